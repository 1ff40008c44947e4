/*
 * Sends greeting messages. Candidate greeting texts are cached in preferences under indexed keys,
 * and a greeting is picked at random, with "Hi" as the fallback. Each greeting becomes a Message
 * that is handed to MessageBroadcaster as a local broadcast. Eligibility depends on UserSession's
 * VIP count and YSDaoMaster's remaining quota. A batch variant sends greetings one by one on a
 * background thread.
 */
package braberio.renvefen.com.imsocket;

import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.event.TokenTimeEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.httpclient.entity.GetMessageEntity;
import braberio.renvefen.com.imsocket.limit.TimestampedFlag;

public class SayHiHelper {


    /**
     * Writes entry i to the key "sy_say_hi_key_i" for indices 0 to size-1. Keys at other indices
     * are left untouched, and null or empty input writes nothing.
     */
    public static void cacheSayHiContents(ArrayList<GetMessageEntity> data){
        if(data!=null&&data.size()!=0){
            for(int i=0;i<data.size();i++){
                GetMessageEntity entity=data.get(i);
                PrefsFacade.putString2("sy_say_hi_key_"+i,entity.content);
            }
        }
    }

    /**
     * Posts a TokenTimeEvent carrying the new uuid and the target before the message is broadcast,
     * so subscribers see the id first. The message is pre-marked as read, with type "1001", tag
     * 1001 and extraType 3.
     */
    public static void sendTextToUser(Context context,long toUid,String content){
        String uuid=java.util.UUID.randomUUID().toString();
        EventBus.getDefault().post(new TokenTimeEvent(uuid,toUid));
        Message msg = new Message();
        msg.setIsRead(1);
        msg.setToId(toUid);
        msg.setFromId(UserSession.getInstance().getUserId());
        msg.setMsgId(uuid);
        msg.setMsgTime(String.valueOf(new Date().getTime()));
        msg.setText(content);
        msg.setType("1001");
        msg.setExtraType(3);
        msg.setTag(1001);
        msg.setMagWay(2);
        MessageBroadcaster.broadcastMessage(context, msg);
    }

    /**
     * The check passes when the VIP count is -1, or when the DAO reports more than zero sends left
     * for that count.
     */
    public static boolean canSayHi(long uid){
        if(UserSession.getInstance().getVipNum1017()==-1
                ||YSDaoMaster.getInstance().canSayHiLeftCount(UserSession.getInstance().getVipNum1017())>0)
            return true;
        return false;
    }

    public static void sendSayHi(Context context,long toUid,boolean limitInValidSex,boolean isVideoMsg,boolean isVoiceMsg,boolean exceptLogin){
        if(toUid>0){
            // try ever smaller key ranges until a cached greeting is found
            String sayHiContent= PrefsFacade.getString2("sy_say_hi_key_"+Math.abs(new Random().nextInt(100))%20);
            // Each retry draws a new random number, so the attempts are independent. For example,
            // a draw of 47 gives 47%20=7, and a later draw of 63 gives 63%10=3. If only keys 0 and
            // 1 are cached, the final %2 attempt always hits one of them.
            if(TextUtils.isEmpty(sayHiContent))
                sayHiContent= PrefsFacade.getString2("sy_say_hi_key_"+Math.abs(new Random().nextInt(100))%10);
            if(TextUtils.isEmpty(sayHiContent))
                sayHiContent= PrefsFacade.getString2("sy_say_hi_key_"+Math.abs(new Random().nextInt(100))%5);
            if(TextUtils.isEmpty(sayHiContent))
                sayHiContent= PrefsFacade.getString2("sy_say_hi_key_"+Math.abs(new Random().nextInt(100))%3);
            if(TextUtils.isEmpty(sayHiContent))
                sayHiContent= PrefsFacade.getString2("sy_say_hi_key_"+Math.abs(new Random().nextInt(100))%2);
            if(TextUtils.isEmpty(sayHiContent)){
                sayHiContent= "Hi";
            }
            Message msg = new Message();
            msg.setIsRead(1);
            msg.setToId(toUid);
            msg.setFromId(UserSession.getInstance().getUserId());
            msg.setMsgId(UUID.randomUUID().toString());
            msg.setMsgTime(String.valueOf(new Date().getTime()));

            msg.setText(sayHiContent);
            msg.setType("1001");
            // The later assignments override earlier ones. exceptLogin (5) wins over voice (4),
            // and voice wins over video (3) or default (1). For example, video and voice both true
            // gives 4.
            if(isVideoMsg){
                msg.setExtraType(3);
            }else{
                msg.setExtraType(1);
            }
            if(isVoiceMsg){

                msg.setExtraType(4);
            }

            if( exceptLogin){
                msg.setExtraType(5);
            }
            msg.setTag(1001);
            msg.setMagWay(2);
            if(exceptLogin){
                msg.setTag(1007);
            }
            // If the sender is not VIP privileged, has sex 1, and the limit flag is set, the
            // greeting is not broadcast at all. Instead, reportFlags is called with false and the
            // video and voice flags. A toUid of 0 or less skips everything.
            if(limitInValidSex&&!UserSession.getInstance().isVipPrivileged()&& UserSession.getInstance().getSex()==1){
                RenveFenApplication.getInstance().reportFlags(toUid, false, isVideoMsg, isVoiceMsg);
                msg.setExtraType(3);
            }else
                MessageBroadcaster.broadcastMessage(context, msg);
        }
    }

    /**
     * Each entry's timestamp is used as the target uid, enabled as the limit flag, and flagged as
     * the video flag. Sends are spaced 800 ms apart, so 10 entries take about 8 seconds. The list
     * is read from the worker thread, so the caller must not change it meanwhile.
     */
    public static void sendSayHiBatch(final Context context,final ArrayList<TimestampedFlag> data){
        if(data!=null&&data.size()!=0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for(int i=0;i<data.size();i++){
                        sendSayHi(context,data.get(i).timestamp,data.get(i).enabled,data.get(i).flagged,false,false);
                        try {
                            // An interruption is caught and printed, and the loop goes on to the
                            // next entry.
                            Thread.sleep(800);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }).start();



        }
    }
}
