/*
 * Shows a list of adverts in a 72dp dialog at the bottom of the screen, with a pager that moves to
 * the next page every 3 seconds, a dot indicator and a download button on each page. show() binds
 * the adverts first; if there are none it sets skipped and dismisses, so the listener is not told.
 * A swipe and a timer advance both reach onPageSelected, which moves the indicator and restarts
 * the timer. A download tap starts DownloadService and closes the dialog; dismissal cancels the
 * timer. setAdverts must be called before show().
 */
package com.renvefen.advert.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * @Description : 底部广告的显示
 */

public class BannerAdDialog extends BaseAdvertDialog implements
        DialogInterface.OnDismissListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * One 3-second countdown: startTimer creates it, each page selection restarts it and dismissal
     * cancels it.
     */
    private CountDownTimer timer = null;
    /**
     * Index of the visible page, kept in step with the indicator and advanced by the timer.
     */
    private int currentPage = 0;

    private ViewPager viewPager;

    private ImageView closeImage;

    private BannerButtonStrip bannerStrip;

    private BannerPagerAdapter adapter;

    public BannerAdDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    private void initViews(Context context) {
        Window window = getWindow();
        configWindow(window);
        setContentView(R.layout.dialog_banner_adert);
        setCancelable(true);
        // The back key cancels the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);

        viewPager = (ViewPager) findViewById(R.id.dba_pager);
        bannerStrip = (BannerButtonStrip) findViewById(R.id.dba_bannerbstrip);
        closeImage = (ImageView) findViewById(R.id.dba_close_img);
        closeImage.setOnClickListener(this);

        // The pager and its outer frame are both set to full screen width by 72dp, matching the
        // window height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceInfo.getScreenWidth(getContext()), DeviceInfo.dpToPx(getContext(), 72.0F));
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(DeviceInfo.getScreenWidth(getContext()), DeviceInfo.dpToPx(getContext(), 72.0F));
        findViewById(R.id.dba_out_rl).setLayoutParams(layoutParams1);
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * 配置window的类型、位置和大小
     */
    private void configWindow(Window window) {
        // The window is anchored to the bottom of the screen. FLAG_NOT_FOCUSABLE keeps key focus
        // off the dialog and lets touches outside it reach the window behind.
        int height = DeviceInfo.dpToPx(getContext(), 72.0F);
        WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height, WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        // Under BOTTOM gravity, y lifts the window 54dp above the screen's bottom edge.
        params.y = DeviceInfo.dpToPx(getContext(), 54.0F);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DeviceInfo.dpToPx(getContext(), 72.0F);
        window.setAttributes(params);
    }

    private boolean bindAdverts() {
        if (adverts != null && adverts.size() > 0) {
            // Keeps every page alive beside the current one. With one advert the limit is 0, which
            // ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(adverts.size() - 1);
            if (adapter == null) {
                adapter = new BannerPagerAdapter();
            }
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(this);
            // The count must come before the index: setmCount builds the dots and setmCurIndex
            // colours them, and colouring does nothing while no dots exist.
            bannerStrip.setmCount(adverts.size());
            bannerStrip.setmCurIndex(currentPage);
            startTimer();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void show() {
        if (bindAdverts()) {
            super.show();
        } else {
            // skipped is set before dismiss so onDismiss does not report a dismissal for a dialog
            // that was never shown.
            skipped = true;
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dba_close_img) {
            dismiss();
        } else if (v.getId() == R.id.lbad_down_tv) {
            Object tag = v.getTag();
            if (tag instanceof Integer) {
                startDownload((Integer) tag);
                dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (timer != null) {
            // Cancelling stops a pending onFinish from moving the pager after the dialog is gone.
            timer.cancel();
        }
        if (!skipped && listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reached both from a user swipe and from the timer's setCurrentItem. The restart gives
        // each newly selected page a full 3 seconds.
        currentPage = position;
        bannerStrip.setmCurIndex(currentPage);
        // 重置定时器
        timer.cancel();
        timer.start();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void startDownload(int position) {
        // The size check drops positions past the end of the list. The advert's name and URL go to
        // DownloadService as the "appName" and "downurl" extras.
        if (adverts != null && adverts.size() > position) {
            Intent indown = new Intent(getContext(), DownloadService.class);
            indown.putExtra("appName", adverts.get(position).getName());
            indown.putExtra("downurl", adverts.get(position).getDownurl());
            getContext().startService(indown);
        }
    }

    private void bindItem(int position, View itemView) {
        // Each page is 64dp tall inside the 72dp pager. Texts and image are filled only when
        // position lies within the list.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceInfo.getScreenWidth(getContext()), DeviceInfo.dpToPx(getContext(), 64.0F));
        itemView.setLayoutParams(layoutParams);
        TextView nameTV = (TextView) itemView.findViewById(R.id.lbad_name_tv);
        TextView discriptTV = (TextView) itemView.findViewById(R.id.lbad_destriec_tv);
        LoaderImageView imageView = (LoaderImageView) itemView.findViewById(R.id.lbad_iv);
        TextView downTV = (TextView) itemView.findViewById(R.id.lbad_down_tv);
        downTV.setTag(position);
        downTV.setOnClickListener(this);
        if (adverts != null && adverts.size() > position) {
            nameTV.setText(adverts.get(position).getName());
            discriptTV.setText(adverts.get(position).getDiscribe());
            ImageManager.getInstance().display(imageView, adverts.get(position).getBannerImg());
        }
    }

    /**
     * Cancels any earlier timer so only one countdown runs at a time.
     */
    private void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The interval equals the total length, so onTick does no work and onFinish fires once
        // after 3 seconds; onPageSelected then restarts it.
        timer = new CountDownTimer(3000L, 3000L) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                currentPage += 1;
                // Wraps to the first page, e.g. with 3 adverts, page 2 becomes 3, which is at
                // least 3, so it resets to 0.
                if (currentPage >= adverts.size()) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage);
            }
        };
        timer.start();
    }


    public class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the dialog's adverts field directly, so the page count follows the current
            // list.
            return adverts == null ? 0 : adverts.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent; bindItem then sets the layout params before the view is
            // added to the pager.
            View infallate = LayoutInflater.from(getContext()).inflate(R.layout.layout_banner_ad, null);
            bindItem(position, infallate);
            container.addView(infallate);
            return infallate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // PagerAdapter's default for this overload calls the View overload below, which is
            // empty.
            super.destroyItem(container, position, object);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
        }

    }
}
