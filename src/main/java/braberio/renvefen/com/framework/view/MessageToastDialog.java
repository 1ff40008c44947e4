/*
 * Shows an incoming-message notice as a title-less strip, full screen width and 50 dp tall, pinned
 * to the top of the screen, with a nickname, emoji-spanned text and a rounded avatar. Views are
 * inflated in the constructor, so bindData can be called before the dialog is ever shown.
 * updateAndShow binds and then either shows the strip or restarts its timer, and the timer
 * dismisses the strip about two seconds after it starts. Tapping the strip stops the timer and
 * dismisses, and for any chat id other than -10002 and -10001 it routes to a chat or video-chat
 * screen using the values saved by the last bindData.
 */
package braberio.renvefen.com.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.ResourceIds.LayoutRes;
import braberio.renvefen.com.framework.ResourceIds.StyleRes;
import braberio.renvefen.com.framework.chat.EmojiSpanner;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.imageloader.image.DisplayOptions;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;

public class MessageToastDialog extends Dialog implements View.OnClickListener{
	private LoaderImageView avatarIv;
	private TextView nicknameTv;
	private TextView msgTv;
	private View messageLayout;
	private String chatNickName;
	private long chatId;
	private String avatarUrl;
	private String message;
    private String userType;
    private int chatType;
	private Context context;
	private Handler handler = new Handler();
	/**
	 * Works as a two-second delay, not a full minute. CountDownTimer delivers a first tick at
	 * start with about 60000 ms left, which fails the check. The next tick comes about 2000 ms
	 * later at or below 58000 ms, so it cancels the timer and dismisses, and onFinish is not
	 * reached in normal use.
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(60000, 2000) {
		
		@Override
		public void onTick(long millisUntilFinished) {
			if(millisUntilFinished <= (60000 - 2000)){
				countDownTimer.cancel();
				dismissSafely();				
			}
		}
		
		@Override
		public void onFinish() {
		}
	};

	public MessageToastDialog(Context context) {
		super(context, StyleRes.DialogPanel);
		this.context = context;
		initViews();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}

	@Override
	public void onClick(View view) {
		if(view.getId() == IdRes.mts_in_ll){			
			countDownTimer.cancel();
			dismissSafely();
			// The ids -10002 and -10001 only dismiss. Any other id puts chatId, nickname, avatar
			// URL and user type into JSON, then dispatches a VCHAT uri when chatType is 1 and a
			// CHAT uri otherwise.
			if(chatId != -10002L && chatId != -10001L){
                Map<String, String> params = new HashMap<String, String>();
                params.put("chatId", String.valueOf(chatId));
                params.put("chatNickName", chatNickName);
                params.put("chatAvatarUrl", avatarUrl);
				params.put("chatUserType",userType);
                JSONObject jsonObject = new JSONObject(params);
                String uri;
                if(chatType == 1){
                    uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.VCHAT,jsonObject);
                    UriRouter.getInstance().dispatch(context, uri);
                }else {
                    uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.CHAT, jsonObject);
                    UriRouter.getInstance().dispatch(context, uri);
                }
			}
		}
	}

	private void initViews(){
	    // Must run before setContentView. setCancelable(false) below stops the back key from
	    // closing the strip, so only the timer or a tap can close it.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(LayoutRes.layout_message_toast);
		messageLayout = findViewById(IdRes.mts_in_ll);
		messageLayout.setOnClickListener(this);
		msgTv = (TextView) findViewById(IdRes.mts_msg_tv);
		nicknameTv = (TextView) findViewById(IdRes.mts_nickname_tv);
		avatarIv = (LoaderImageView) findViewById(IdRes.mts_avatar_iv);
		setCancelable(false);
		initWindow();
	}

	private void initWindow(){
		int w = DeviceInfo.getScreenWidth(getContext());
		int h = DeviceInfo.dpToPx(getContext(), 50.0F);
		// These attributes replace the window's defaults. FLAG_NOT_FOCUSABLE keeps key input with
		// the window underneath and lets touches outside the strip pass through to it.
		LayoutParams params = new LayoutParams(w, h, LayoutParams.TYPE_APPLICATION, LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.CENTER_VERTICAL | Gravity.TOP;
		getWindow().setAttributes(params);
	}

	private void dismissSafely(){
		try {
			if(isShowing()){
				dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void bindData(String nickname, String title, String avatarUrl, long chatId,String userType,int chatType){
		this.chatNickName = nickname;
		this.message = title;
		this.avatarUrl = avatarUrl;
		this.chatId = chatId;
		this.userType = userType;
        this.chatType = chatType;
		nicknameTv.setText(nickname);
		msgTv.setText(EmojiSpanner.spanEmoji(getContext(), title));
	    DisplayOptions options = new DisplayOptions.Builder()
		.setCornerRadius(10)
		.build();
		ImageManager.getInstance().display(avatarIv, avatarUrl, options);
	}
	
	public void updateAndShow(String nickname, String title, String avatarUrl, long chatId,String userType,int chatType) {
		bindData(nickname,title,avatarUrl,chatId,userType,chatType);
		// When the strip is already visible, only its content changes and the timer restarts, so
		// each new message gets its own full display time.
		if (isShowing()) {
			countDownTimer.cancel();
			countDownTimer.start();
		} else {
			showWithTimer();
		}
	}
	
	public void showWithTimer(){
		try {
			// If show throws, the error is printed and the timer is never started.
			show();
			countDownTimer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
