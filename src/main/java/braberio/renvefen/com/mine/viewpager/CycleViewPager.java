/*
 * Fragment that shows a swipeable banner strip with a row of page indicators, which can loop and
 * advance on its own. In loop mode the page list holds a copy of the last banner at index 0 and a
 * copy of the first at the end. onPageSelected maps those copies to the real pages, and the idle
 * scroll state jumps there without animation, which makes the strip wrap. Auto-advance runs as a
 * timer: autoScrollTask, posted on the handler, sends MSG_NEXT or MSG_RESET, and the handler moves
 * one page and posts the task again. onCreateView must run before setBanners or setAutoPlay, since
 * both use the views and handler it creates.
 */
package braberio.renvefen.com.mine.viewpager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.httpclient.entity.PayBannerEntity;
import braberio.renvefen.com.mine.MineResources;

@SuppressLint("NewApi")
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

    private View rootView;
    private BaseViewPager viewPager;

    private BaseViewPager scrollPager;

    private BannerPagerAdapter pagerAdapter;
    private ImageView[] indicators;

    private LinearLayout indicatorLayout;
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<PayBannerEntity> banners;
    private OnBannerClickListener listener;

    /**
     * Auto-advance delay in milliseconds. autoScrollTask also uses it to decide whether the last
     * page move is old enough.
     */
    private int interval = 5000;
    private CycleHandler handler;

    /**
     * Page index in the adapter, counting the wrap copies in loop mode, so the real banners sit at
     * 1 to n.
     */
    private int currentPosition = 0;
    /**
     * True while the user drags, so MSG_NEXT does not move the page under their finger.
     */
    private boolean dragging = false;

    private boolean loop = false;
    private boolean autoPlay = false;

    private FrameLayout contentLayout;

    /**
     * Time of the last page move, manual or automatic. autoScrollTask waits until this is old
     * enough before it advances.
     */
    private long lastScrollTime = 0;

    private int MSG_NEXT = 100;
    private int MSG_RESET = 101;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept when the view is recreated, so it is first
        // detached from any earlier parent. A view that still has a parent cannot be added to
        // another container.
        if (rootView == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(MineResources.LayoutIds.view_cycle_viewpager_contet, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        viewPager = (BaseViewPager) rootView.findViewById(MineResources.Id2.viewPager);
        indicatorLayout = (LinearLayout) rootView.findViewById(MineResources.Id2.layout_viewpager_indicator);
        contentLayout = (FrameLayout) rootView.findViewById(MineResources.Id2.layout_viewager_content);
        // The handler is rebuilt on each onCreateView. Both message branches post autoScrollTask
        // again, so the timer keeps running for as long as autoPlay stays on.
        handler = new CycleHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_NEXT) {
                    if (views.size() == 0) { return; }
                    if (!dragging) {
                        int nextPosition = -1;
                        int total = views.size() + 1;
                        // Example with three banners in loop mode: views has 5 pages, so page 3
                        // moves to page 4, the copy of the first banner. onPageSelected then maps
                        // page 4 to page 1, and the idle state snaps there.
                        nextPosition = (currentPosition + 1) % views.size();
                        viewPager.setCurrentItem(nextPosition, true);
                        if (nextPosition == total) {
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                    lastScrollTime = System.currentTimeMillis();
                    // Any pending task is cancelled before the new one is posted, so only one
                    // timer is queued at a time.
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, interval);
                } else if (msg.what == MSG_RESET) {
                    if (views.size() == 0) { return; }
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, interval);
                }
            }
        };
        return rootView;
    }

    public void setBanners(List<ImageView> views, List<PayBannerEntity> banners, OnBannerClickListener listener) {
        setBannersAtIndex(views, banners, listener, 0);
    }

    /**
     * Replaces the pages and click data and rebuilds the indicators. An empty views list hides the
     * whole content area and returns before a new adapter is set. position is a banner index: it
     * drops to 0 when out of range, and in loop mode it shifts by one to skip the leading copy, so
     * banner 2 opens page 3.
     */
    public void setBannersAtIndex(List<ImageView> views, List<PayBannerEntity> banners, OnBannerClickListener listener,
            int position) {
        this.listener = listener;
        this.banners = banners;
        this.views.clear();
        if (views.size() == 0) {
            contentLayout.setVisibility(View.GONE);
            return;
        } else {
            for (ImageView curView : views) {
                this.views.add(curView);
            }

            // In loop mode the two wrap copies get no dot, so 5 pages give 3 dots. A single dot
            // hides the indicator row.
            indicators = new ImageView[views.size()];
            if (loop) {
                indicators = new ImageView[views.size() - 2];
            }
            if (indicators.length == 1) {
                indicatorLayout.setVisibility(View.GONE);
            } else {
                indicatorLayout.setVisibility(View.VISIBLE);
                indicatorLayout.removeAllViews();
                for (int i = 0; i < indicators.length; i++) {
                    // Without an attached activity the slot stays null, and updateIndicator skips
                    // null slots.
                    if (getActivity() != null) {
                        View indicatorView = LayoutInflater.from(getActivity()).inflate(MineResources.LayoutIds.view_cycle_viewpager_indicator,
                                null);
                        indicators[i] = (ImageView) indicatorView.findViewById(MineResources.Id2.image_indicator);
                        indicatorLayout.addView(indicatorView);
                    }
                }
            }

            pagerAdapter = new BannerPagerAdapter();
            updateIndicator(0);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setOnPageChangeListener(this);
            viewPager.setAdapter(pagerAdapter);

            if (position < 0 || position >= views.size()) {
                position = 0;
            }

            if (loop) {
                position = position + 1;
            }
            viewPager.setCurrentItem(position);
        }
    }

    public void layoutIndicator() {
        RelativeLayout.LayoutParams pageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        pageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(pageParams);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return this.loop;
    }

    /**
     * Besides setting the autoplay flag, this always turns loop mode on. When autoPlay is true it
     * queues the first tick, so it needs the handler made in onCreateView.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        this.loop = true;
        if (autoPlay) {
            handler.postDelayed(autoScrollTask, interval);
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiateBannerView(container, position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;// 让数据实时更新
        };

        /**
         * Pages are the ImageViews passed to setBanners, not inflated here. destroyItem removes
         * them from the container, so the same view can be added again when its page comes back.
         */
        public View instantiateBannerView(ViewGroup container, int position) {
            final ImageView itemView = views.get(position);
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Maps the current page to its banner. In loop mode the offset is one, so
                        // page 1 reports banner 0.
                        listener.onBannerClick(banners.get(loop ? currentPosition - 1 : currentPosition), currentPosition, v);
                    }
                });
            }
            container.addView(itemView);
            return itemView;
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // On idle the pager snaps without animation to currentPosition, which onPageSelected may
        // have moved off a wrap copy; this step completes the loop. The idle time also restarts
        // the autoplay wait.
        if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
            dragging = true;
        } else {
            if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
                if (scrollPager != null) {
                    scrollPager.setScrollable(true);
                }
                lastScrollTime = System.currentTimeMillis();
                viewPager.setCurrentItem(currentPosition, false);
            }
            dragging = false;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // count is the last page index. Example with 5 pages in loop mode: page 0 sets
        // currentPosition to 3, page 4 sets it to 1, and the indicator index is currentPosition
        // minus one.
        int count = views.size() - 1;
        currentPosition = position;
        if (loop) {
            if (position == 0) {
                currentPosition = count - 1;
            } else if (position == count) {
                currentPosition = 1;
            }
            position = currentPosition - 1;
        }
        updateIndicator(position);
    }

    /**
     * Every dot gets the white background, then the selected dot gets the gray one. An index past
     * the end of the array is ignored.
     */
    private void updateIndicator(int position) {
        for (int i = 0; i < indicators.length; i++) {
            if (indicators[i] != null) {
                indicators[i].setBackgroundResource(MineResources.Drawable2.shape_white_round_bg);
            }
        }
        if (indicators.length > position && indicators[position] != null) {
            indicators[position].setBackgroundResource(MineResources.Drawable2.shape_gray_round_bg);
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(PayBannerEntity entity, int position, View view);
    }

    /**
     * Runs on the handler after each interval. With an interval of 3000, it advances only when the
     * last move is more than 2500 ms old. After a manual swipe 1000 ms ago it sends MSG_RESET
     * instead, which only posts the wait again. It stops once the activity is gone or finishing,
     * and does nothing while autoPlay is off.
     */
    final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing()) { return; }
            if (autoPlay) {
                if (System.currentTimeMillis() - lastScrollTime > interval - 500) {
                    handler.sendEmptyMessage(MSG_NEXT);
                } else {
                    handler.sendEmptyMessage(MSG_RESET);
                }
            }
        }
    };

}
