/*
 * Builds a user profile page as a fragment. initView looks up every view into public fields, hands
 * itself to a UserPageFragment presenter, calls refresh and wires clicks that mostly delegate to
 * the presenter. Later steps are driven by CursorEvents on the default EventBus, received only
 * between onResume and onPause. Cursor 1 refreshes again, cursor 2 fills the tab pager with the
 * basic-data and private-date tabs, and cursor 3 moves to the second tab and scrolls down. The
 * horizontal gift gallery asks the presenter for more gifts once it is scrolled to its end.
 */
package braberio.renvefen.com.mine.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import braberio.renvefen.com.framework.event.CursorEvent;
import braberio.renvefen.com.framework.recyclerview.LoadMoreRecyclerView;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.imageloader.image.LoaderImageView;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.presenter.UserPageFragment;
import braberio.renvefen.com.mine.ui.widget.MyScrollView;
import braberio.renvefen.com.mine.ui.widget.MyViewPager;
import braberio.renvefen.com.mine.ui.widget.UserPagerTabStrip;
import braberio.renvefen.com.util.DeviceInfo;

public class UserPageActivity extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Constructed in initView with this fragment, so the public view fields below are what it
     * reads and fills.
     */
    private UserPageFragment presenter;

    /**
     * 用户个人资料
     */
    public LoaderImageView userIcon;
    public TextView userName;
    public TextView userAddress;
    public TextView userDistance;
    public TextView userLoveTv;
    public TextView userQqTv;
    public LoadMoreRecyclerView personAlbum;
    public View galleryView;
    public TextView galleryTv;


    /**
     * 用户动态资料
     */
    public TextView loveTv;
    public View helloView;
    public View sendMsgView;
    public View sendGiftView;
    public MyScrollView scrollView;
    public View qqLayout;
    public View addressLayout;
    public View distanceLayout;


    /**
     * tabs & fragment
     */
    public UserPagerTabStrip tabStrip;
    public MyViewPager pager;


    /**
     * gift
     */
    public LoadMoreRecyclerView giftGallery;
    public TextView giftTitle;
    public View bottomLayout;
    public View giftLayout;
    public TextView giftCountTv;
    public View giftPanel;


    /**
     * Created on the first cursor-2 event and reused for later ones.
     */
    private UserPageFragment.TabPagerAdapter pagerAdapter;


    /**
     * Overrides the base class hook: the layout comes from getLayoutId, and titleBar is inherited
     * from BaseFragment.
     */
    @Override
    protected void initView(View root) {
        titleBar.setCustomTitleBar(Color.WHITE);
        presenter = new UserPageFragment(this);
        userIcon = (LoaderImageView) root.findViewById(R.id.user_icon);
        userName = (TextView) root.findViewById(R.id.user_name);
        userAddress = (TextView) root.findViewById(R.id.user_address);
        userDistance = (TextView) root.findViewById(R.id.user_dis);
        userLoveTv = (TextView) root.findViewById(R.id.user_love_tv);
        userQqTv = (TextView) root.findViewById(R.id.user_qq_tv);
        personAlbum = (LoadMoreRecyclerView) root.findViewById(R.id.person_album);
        galleryView = root.findViewById(R.id.user_page_gallery_view);
        galleryTv = (TextView) root.findViewById(R.id.user_page_gallery_tv);
        loveTv = (TextView) root.findViewById(R.id.love);
        helloView = root.findViewById(R.id.hello);
        sendMsgView = root.findViewById(R.id.send_msg);
        scrollView = (MyScrollView) root.findViewById(R.id.mScrollView);
        qqLayout = root.findViewById(R.id.user_qq_ll);
        addressLayout = root.findViewById(R.id.point_address_ll);
        distanceLayout = root.findViewById(R.id.point_distance_ll);
        tabStrip = (UserPagerTabStrip) root.findViewById(R.id.user_pager_tab);
        pager = (MyViewPager) root.findViewById(R.id.user_page_pager);
        giftGallery = (LoadMoreRecyclerView) root.findViewById(R.id.user_gift_gallery);
        sendGiftView = root.findViewById(R.id.send_gift);
        giftTitle = (TextView) root.findViewById(R.id.user_gift_title);
        giftLayout = root.findViewById(R.id.user_gift_ll);
        bottomLayout = root.findViewById(R.id.user_page_bottomLay);
        giftCountTv = (TextView) root.findViewById(R.id.user_gift_count_tv);
        // giftPanel and giftLayout both look up user_gift_ll, so they hold the same view.
        giftPanel = root.findViewById(R.id.user_gift_ll);

        presenter.refresh();
        giftGallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end is reached when the visible width plus the scrolled offset equals the
                // total content width. With extent 1080, offset 920 and range 2000 the check holds
                // and more gifts load; with offset 900 it does not. Checking only on
                // SCROLL_STATE_IDLE loads once when scrolling stops, not on every scroll frame.
                int extent = recyclerView.computeHorizontalScrollExtent();
                int scrollX = recyclerView.computeHorizontalScrollOffset();
                int range = recyclerView.computeHorizontalScrollRange();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && extent + scrollX == range) {
                    //滑动到底部了
                    presenter.loadMoreGifts();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        qqLayout.setOnClickListener(this);
        loveTv.setOnClickListener(this);
        galleryView.setOnClickListener(this);
        sendMsgView.setOnClickListener(this);
        helloView.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        sendGiftView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.love) {
            presenter.toggleAttention();

        } else if (v.getId() == R.id.hello) {
            presenter.sayHi();

        } else if (v.getId() == R.id.send_msg) {
            presenter.openChat();

        } else if (v.getId() == R.id.phone_tv) {
            presenter.openVipPage();

        } else if (v.getId() == R.id.user_qq_ll) {
            // With VIP role 1008 the QQ row jumps down to the tab content; without it the
            // presenter shows a contact dialog instead.
            if (UserSession.getInstance().isVipRoleEnabled(1008)) {
                // Only tab 0 is switched to page 1; any other current tab is left as it is.
                if (tabStrip.getCurTab() == 0) {
                    pager.setCurrentItem(1);
                }
                // The scroll is posted 100 ms later on a handler bound to the main thread instead
                // of running inline, so it runs after this click and the page switch have been
                // handled. It then scrolls down by the device screen height.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, DeviceInfo.getScreenHeight(getContext()));
                    }
                }, 100);
            } else {
                presenter.showContactDialog();
            }
        } else if (v.getId() == R.id.user_icon) {
            // The image page gets index "0" as a string, the session user's id from UserSession
            // turned into a string by concatenating it with "", and the presenter's photo URLs.
            // The map becomes a JSON object, is encoded into an IMAGEPAGE uri and is dispatched
            // through UriRouter.
            Map<String, Object> m = new HashMap<>();
            m.put("imagePageIndex", "0");
            m.put("imagePageUserId", "" + UserSession.getInstance().getUserId());
            m.put("imagePageList", presenter.getPhotoUrl());
            String uri = UIInterpreterParam.buildUriForPath(UIInterpreterParam.UIPath.IMAGEPAGE, new JSONObject(m));
            UriRouter.getInstance().dispatch(getContext(), uri);
        } else if (v.getId() == R.id.send_gift) {
            presenter.sendGift();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_pager_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so CursorEvents arrive only while the fragment is
        // resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.registerEvents();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each scroll step of the pager asks the enclosing scroll view to re-measure and redraw,
        // so that view's layout follows the pager while pages move.
        scrollView.requestLayout();
        scrollView.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userPageEvent(CursorEvent event) {
        if (event == null) {
            return;
        }
        // Cursor 1 reloads the profile, 2 builds the tabs and 3 jumps to the tab content; any
        // other value is ignored.
        if (event.cursor == 1) {
            presenter.refresh();
        } else if (event.cursor == 2) {
            Bundle bundle = presenter.getBundle();
            // These steps run on every cursor-2 event. The adapter is created only once, but both
            // tabs are added each time the event arrives.
            pager.addOnPageChangeListener(this);
            pager.setOffscreenPageLimit(0);
            if (pagerAdapter == null) {
                pagerAdapter = new UserPageFragment.TabPagerAdapter(getFragmentManager(), pager, getContext());
            }
            // The tab strip is attached to the pager before the tabs are added, and both tabs
            // receive the same bundle from the presenter.
            tabStrip.setViewPager(pager);
            pagerAdapter.addTab(UserBasicDataFragment.class, bundle);
            pagerAdapter.addTab(SimiDateFragment.class, bundle);
        } else if (event.cursor == 3) {
            // Same move as a tap on the QQ row with role 1008, but here it runs without any VIP
            // check.
            if (tabStrip.getCurTab() == 0) {
                pager.setCurrentItem(1);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, DeviceInfo.getScreenHeight(getContext()));
                }
            }, 100);
        }
    }


}
