/*
 * Pairs the id of the user being chatted with and a list of RobotMessage entries with optional
 * start and end time strings. Either the empty constructor plus setters or the two-argument
 * constructor fills it; the two-argument form leaves both times null. toString prints the id, both
 * times and the list, and the list's text depends on each RobotMessage's own toString.
 */
package braberio.renvefen.com.httpclient.entity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.entity.RobotMessage;

/**
 * Description:获取机器人信息
 */
public class GetRobotEntity {
    private long fromUserId;//与之聊天者的id
    private ArrayList<RobotMessage> listMessage;//消息
    private String startTime;
    private String endTime;

    public GetRobotEntity(){

    }

    /**
     * Keeps the given list by reference, so later changes to it show through getListMessage.
     */
    public GetRobotEntity(long fromUserId,ArrayList<RobotMessage> listMessage){
        this.fromUserId = fromUserId;
        this.listMessage = listMessage;
    }
    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public ArrayList<RobotMessage> getListMessage() {
        return listMessage;
    }

    public void setListMessage(ArrayList<RobotMessage> listMessage) {
        this.listMessage = listMessage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "GetRobotEntity{" +
                "fromUserId=" + fromUserId +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", listMessage=" + listMessage +
                '}';
    }
}
