/*
 * Shows a borderless, untitled dialog holding one tip text that plays a shake animation. The
 * dialog is shaped as a screen-wide strip, 30 dp tall, anchored near the bottom of the screen.
 * onCreate sets the content first and then reshapes the window through setupWindow, so the layout
 * exists before the window attributes and the animation are applied.
 */
package braberio.renvefen.com.inbox.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import braberio.renvefen.com.inbox.InboxResourceIds.Anim;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.util.DeviceInfo;

public class AllureTipsDialog extends Dialog {

    public AllureTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.dialog_chat_allure_tips);


        setupWindow(getWindow());

        Animation showContentAni = AnimationUtils.loadAnimation(getContext(), Anim.chat_shake);
        // setAnimation only attaches the animation; it starts when the view is next drawn.
        findViewById(Id.chat_allure_tips_tv).setAnimation(showContentAni);

    }

    private void setupWindow(Window window) {
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // FLAG_NOT_FOCUSABLE keeps key input with the window underneath; the translucent format
        // and zero dim leave the screen behind unchanged.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(DeviceInfo.getScreenWidth(getContext()),
                DeviceInfo.dpToPx(getContext(), 30.0F), WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.dimAmount = 0.0f;

        layoutParams.gravity = Gravity.BOTTOM;

        layoutParams.x = 0;

        // With bottom gravity, y is measured upward from the screen bottom, so the strip sits 50
        // dp above it.
        layoutParams.y = DeviceInfo.dpToPx(getContext(), 50.0F);
        window.setAttributes(layoutParams);
    }
}
