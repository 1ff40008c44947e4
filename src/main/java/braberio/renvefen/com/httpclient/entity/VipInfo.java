/*
 * Public-field record of a user's membership details: codes, start and end times as strings,
 * display names, a discount and price as doubles, free-use counters and a nested list of VipCode
 * entries. No method touches them.
 */
package braberio.renvefen.com.httpclient.entity;

import java.util.ArrayList;

/**
 * Description: vip信息
 */
public class VipInfo {
    public long userId;//用户id
    public String advance;
    public int code;
    public int detailCode;
    public String endTime;//到期时间
    public String giveDetailName;
    public String  presentDes;
    public int vipLable;
    public String imgUrl;//图片地址
    public String  mem;
    public double discount;
    public String startTime;
    public String showName;
    public int  seeVoiceNum; //语音免费次数
    public  int seeVideoNum; //视频免费次数
    public  int seePhotoNum; //看相册次数
    public  int  month;
    public int  id;
    public String  name;
    public int vipCode;
    public double  price;
    public ArrayList<VipCode> list;
}
