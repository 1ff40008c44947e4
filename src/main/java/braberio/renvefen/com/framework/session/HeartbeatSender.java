/*
 * Reports a heartbeat counter (code 6009) for a self/target pair as soon as it is built, then runs
 * a 22-second countdown that rearms itself on every expiry. Each expiry adds a miss. restart sets
 * the misses back to zero and reports again. The third expiry in a row without a restart posts a
 * ChatUserEvent and leaves the countdown stopped, and stop cancels it.
 */
package braberio.renvefen.com.framework.session;

import android.os.CountDownTimer;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.ChatUserEvent;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;

public class HeartbeatSender {
	private CountDownTimer timer;
	private int missCount = 0;
	private long selfId;
	private long toId;
	private long extraId;
	
	public HeartbeatSender(long selfId, long toId, long extraId){
		this.selfId = selfId;
		this.toId = toId;
		this.extraId = extraId;
		sendHeartbeat();
		startTimer();
	}
	
	public void restart(){
		missCount = 0;
		sendHeartbeat();
	}
	
	public void stop(){
		if(timer != null){
			timer.cancel();
		}
	}
	private void sendHeartbeat(){
		RenveFenApplication.getInstance().reportCounter(toId + "", 6009, selfId, extraId);
		Log.d("AASSXX", "女用户发送心跳： selfid："+selfId +" toId:"+toId);
	}
	private void startTimer() {
		if(timer == null){
			timer = new CountDownTimer(22000L, 1000L) {
	
				@Override
				public void onTick(long millisUntilFinished) {
				}
	
				@Override
				public void onFinish() {
					missCount ++;
					// post the event after three timeouts without a restart
					if(missCount >= 3){
						EventBus.getDefault().post(new ChatUserEvent(toId, selfId, extraId));
					}else{
						// Rearming reuses the same timer object, so only one countdown runs at a
						// time.
						timer.start();
					}
				}
			};
			timer.start();
		}else{
			timer.start();
		}
	}
}
