/*
 * Collects one user's profile query result: counters and flags, a UserInfo, LoveInfo, photo lists,
 * video and voice entries, third-party accounts and two pages of gift records with paging values
 * and a total. Some members are public fields and some are private with accessors. Callers reach
 * the public ones directly, or through a getter where one exists. They reach the private ones only
 * through their getter and setter. Lists are stored and returned by reference, never copied.
 */
package braberio.renvefen.com.httpclient.entity;

import java.util.ArrayList;

import braberio.renvefen.com.daobase.db.LoveInfo;
import braberio.renvefen.com.daobase.db.PhotoList;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.UserVideoEntity;
import braberio.renvefen.com.daobase.db.UserVoiceEntity;

/**
 * Description: 查询个人信息
 */
public class UserInforQueryEntity  {
    public int flag ;
    public int safe;//靠谱值
    public boolean attenFlag;//是否关注
    public UserInfo userInfo;//个人信息
    public ArrayList<PhotoList> photoList;//头像列表
    public LoveInfo loveInfo;//恋爱信息
    /**
     * Public with no accessor, like userVideo, thirdPartyUserList, userVoice and
     * gavePresentHasNext, so these are read and written only as fields.
     */
    public ArrayList<PhotoList> Photolistsm;
    public UserVideoEntity userVideo;

    public ArrayList<ThirdPartyEntity>thirdPartyUserList;
    public UserVoiceEntity userVoice;

    public ArrayList<UserGiftEntity> listGavePresent;
    public int gavePresentHasNext;
    /**
     * Private, unlike the matching gave-present members; only getListAcceptPresent and
     * setListAcceptPresent reach it.
     */
    private ArrayList<UserGiftEntity> listAcceptPresent;
    private int acceptPresentHasNext;
    /**
     * Total kept separately as a long; nothing here derives it from the two lists, so it can
     * differ from their sizes.
     */
    private long allPresentNum;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getSafe() {
        return safe;
    }

    public void setSafe(int safe) {
        this.safe = safe;
    }

    public boolean isAttenFlag() {
        return attenFlag;
    }

    public void setAttenFlag(boolean attenFlag) {
        this.attenFlag = attenFlag;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ArrayList<PhotoList> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(ArrayList<PhotoList> photoList) {
        this.photoList = photoList;
    }

    public LoveInfo getLoveInfo() {
        return loveInfo;
    }

    public void setLoveInfo(LoveInfo loveInfo) {
        this.loveInfo = loveInfo;
    }

    public ArrayList<UserGiftEntity> getListGavePresent() {
        return listGavePresent;
    }

    public void setListGavePresent(ArrayList<UserGiftEntity> listGavePresent) {
        this.listGavePresent = listGavePresent;
    }

    public int getAcceptPresentHasNext() {
        return acceptPresentHasNext;
    }

    public void setAcceptPresentHasNext(int acceptPresentHasNext) {
        this.acceptPresentHasNext = acceptPresentHasNext;
    }

    public ArrayList<UserGiftEntity> getListAcceptPresent() {
        return listAcceptPresent;
    }

    public void setListAcceptPresent(ArrayList<UserGiftEntity> listAcceptPresent) {
        this.listAcceptPresent = listAcceptPresent;
    }

    public long getAllPresentNum() {
        return allPresentNum;
    }

    public void setAllPresentNum(long allPresentNum) {
        this.allPresentNum = allPresentNum;
    }

    /**
     * Prints only flag, safe, attenFlag, userInfo, photoList and loveInfo; the media, third-party
     * and gift members never appear in the output.
     */
    @Override
    public String toString() {
        return "UserInforQueryEntity{" +
                "flag=" + flag +
                ", safe=" + safe +
                ", attenFlag=" + attenFlag +
                ", userInfo=" + userInfo +
                ", photoList=" + photoList +
                ", loveInfo=" + loveInfo +
                '}';
    }
}
