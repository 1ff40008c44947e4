/*
 * Shows one advert as a centred popup with its image, a close button and a download button. show()
 * takes the advert at position, clamped to the last one, loads its pop image and shows the dialog.
 * An empty or null list sets skipped and dismisses instead, so the listener is not told. The
 * download button starts DownloadService for that same advert, then dismisses. Window and layout
 * sizes are derived from screen width.
 */
package com.renvefen.advert.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvefen.advert.R;

import braberio.renvefen.com.framework.upapp.DownloadService;
import braberio.renvefen.com.imageloader.image.ImageManager;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.util.DeviceInfo;

/**
 * @Description : 显示弹窗广告
 */

public class PopAdDialog extends BaseAdvertDialog implements
        DialogInterface.OnDismissListener, View.OnClickListener {

    private ImageView closeView;
    private TextView downloadView;
    private LoaderImageView popImage;

    /**
     * The clamped index actually displayed; startDownload uses it so the download matches the
     * image.
     */
    private int position2;

    public PopAdDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popad_close_iv) {
            dismiss();
        } else if (v.getId() == R.id.popad_downtv) {
            startDownload();
            dismiss();
        }
    }

    @Override
    public void show() {
        if (bindAdvert()) {
            super.show();
        } else {
            skipped = true;
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!skipped && listener != null) {
            listener.onDismissed();
        }
    }

    private void initViews() {
        // Android requires window features to be requested before setContentView. The transparent
        // background leaves only the layout visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        configWindow(window);

        setContentView(R.layout.dialog_pop_adert);

        closeView = (ImageView) findViewById(R.id.popad_close_iv);
        downloadView = (TextView) findViewById(R.id.popad_downtv);
        popImage = (LoaderImageView) findViewById(R.id.popad_iv);

        closeView.setOnClickListener(this);
        downloadView.setOnClickListener(this);

        layoutViews(
                (RelativeLayout) findViewById(R.id.popad_out_out_rl),
                (RelativeLayout) findViewById(R.id.popad_out_rl)
        );
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
    }

    private void layoutViews(RelativeLayout out, RelativeLayout inner) {
        // E.g. a 1080px-wide screen gives popWidth 720 and popheight 11 * 1080 / 21 = 565.7,
        // truncated to 565; the outer box adds 20dp to each.
        int popWidth = (int) (2 * DeviceInfo.getScreenWidth(getContext()) / 3.0f);
        int outWidth = popWidth + DeviceInfo.dpToPx(getContext(), 20.0F);
        int popheight = (int) (11 * DeviceInfo.getScreenWidth(getContext()) / 21.0f);
        int outheight = popheight + DeviceInfo.dpToPx(getContext(), 20.0F);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(outWidth, outheight);
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(popWidth, popheight);
        innerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        out.setLayoutParams(params);
        inner.setLayoutParams(innerParams);
    }

    /**
     * 配置window的类型、位置和大小
     */
    private void configWindow(Window window) {

        int popWidth = (int) (2 * DeviceInfo.getScreenWidth(getContext()) / 3.0f);
        // The window adds 25dp to each side length against the outer layout's 20dp.
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind.
        int outWidth = popWidth + DeviceInfo.dpToPx(getContext(), 25.0F);

        int popheight = (int) (11 * DeviceInfo.getScreenWidth(getContext()) / 21.0f);
        int outheight = popheight + DeviceInfo.dpToPx(getContext(), 25.0F);

        WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(outWidth, outheight, WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
    }

    private boolean bindAdvert() {
        if (adverts != null && adverts.size() > 0) {
            // An out-of-range position falls back to the last advert, e.g. position 5 with 3
            // adverts gives position2 = 2.
            if (position < adverts.size()) {
                position2 = position;
            } else {
                position2 = adverts.size() - 1;
            }
            ImageManager.getInstance().display(popImage, adverts.get(position2).getPopImg());
            return true;
        } else {
            return false;
        }
    }

    private void startDownload() {
        // Has no bounds check; it relies on position2 having been set by a successful bindAdvert,
        // which is the only path that shows the button.
        Intent indown = new Intent(getContext(), DownloadService.class);
        indown.putExtra("appName", adverts.get(position2).getName());
        indown.putExtra("downurl", adverts.get(position2).getDownurl());
        getContext().startService(indown);
    }
}
