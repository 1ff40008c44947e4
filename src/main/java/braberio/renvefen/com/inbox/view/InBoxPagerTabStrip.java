/*
 * A tab bar tied to a ViewPager for the inbox sections: chat, say-hi, love, visit and, unless
 * blocked, video chat. A tap goes through onClick, which maps the row to a page index, moves the
 * indicator via selectTab and moves the pager. Page changes come back through onPageSelected,
 * which posts a PagerSelectEvent on the default EventBus, tells the TabSelectListener and updates
 * the indicator without moving the pager again. With blockVChat the indices are chat 0, say-hi 1,
 * love 2, visit 3; without it, video chat takes 1 and the rest shift up by one. Unread badges show
 * at most "99".
 */
package braberio.renvefen.com.inbox.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import braberio.renvefen.com.framework.event.PagerSelectEvent;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;

public class InBoxPagerTabStrip extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;

    /**
     * -1 means nothing is selected yet, so the first tap on any tab, chat at 0 included, passes
     * the inequality check.
     */
    private int selectedIndex = -1;

    private TextView chatUnreadTv;
    private TextView sayhiUnreadTv;
    private TextView vchatUnreadTv;
    private View chatTabView;
    private View sayhiTabView;
    private View loveTabView;
    private View vchatTabView;
    private View visitTabView;

    private TabSelectListener listener;

    /**
     * These hold the last values passed in, uncapped: 150 is stored as 150 while the badge shows
     * "99".
     */
    private int recentChatUnread = 0;
    private int recentSayhiUnread = 0;
    private int vchatUnread = 0;

    /**
     * Changes the index of every tab after chat.
     */
    private boolean blockVChat = false;

    public InBoxPagerTabStrip(Context context) {
        super(context);

        initView(context);
    }

    public InBoxPagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public InBoxPagerTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Can only hide the video-chat views; passing false does not show again views hidden earlier.
     */
    public void setBlockVChat(boolean block) {
        this.blockVChat = block;
        updateVChatVisibility();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutResources.view_inbox_tab_strip, this);

        chatUnreadTv = (TextView) findViewById(Id.vibn_unread_chat_tv);
        sayhiUnreadTv = (TextView) findViewById(Id.vibn_unread_sayhi_tv);
        vchatUnreadTv = (TextView) findViewById(Id.vibn_unread_vchat_tv);
        chatTabView = findViewById(Id.vibn_b_chat_view);
        sayhiTabView = findViewById(Id.vibn_b_sayhi_view);
        loveTabView = findViewById(Id.vibn_b_love_view);
        visitTabView = findViewById(Id.vibn_b_visit_view);
        vchatTabView = findViewById(Id.vibn_b_vchat_view);
        findViewById(Id.vibn_chat_out_ll).setOnClickListener(this);
        findViewById(Id.vibn_sayhi_out_ll).setOnClickListener(this);
        findViewById(Id.vibn_love_out_ll).setOnClickListener(this);
        findViewById(Id.vibn_visit_out_ll).setOnClickListener(this);
        findViewById(Id.vchat_out_ll).setOnClickListener(this);
    }

    private void updateVChatVisibility() {
        if (blockVChat) {
            findViewById(Id.vchat_out_ll).setVisibility(GONE);
            vchatTabView.setVisibility(GONE);
        }
    }

    private void selectTab(int index, boolean setViewPager) {
        // Each branch shows one indicator and makes the rest INVISIBLE, which keeps their space so
        // the row does not reflow. The blocked branch leaves vchatTabView alone, since blockVChat
        // becomes true only through setBlockVChat, which has already set it GONE. An index outside
        // the branch range changes nothing.
        if (blockVChat) {
            if (index == 0) {
                chatTabView.setVisibility(VISIBLE);
                sayhiTabView.setVisibility(INVISIBLE);
                loveTabView.setVisibility(INVISIBLE);
                visitTabView.setVisibility(INVISIBLE);
            } else if (index == 1) {
                chatTabView.setVisibility(INVISIBLE);
                sayhiTabView.setVisibility(VISIBLE);
                loveTabView.setVisibility(INVISIBLE);
                visitTabView.setVisibility(INVISIBLE);
            } else if (index == 2) {
                chatTabView.setVisibility(INVISIBLE);
                sayhiTabView.setVisibility(INVISIBLE);
                loveTabView.setVisibility(VISIBLE);
                visitTabView.setVisibility(INVISIBLE);

            } else if (index == 3) {

                chatTabView.setVisibility(INVISIBLE);
                sayhiTabView.setVisibility(INVISIBLE);
                loveTabView.setVisibility(INVISIBLE);
                visitTabView.setVisibility(VISIBLE);
            }
        } else {
            if (index == 0) {
                chatTabView.setVisibility(VISIBLE);
                vchatTabView.setVisibility(INVISIBLE);
                sayhiTabView.setVisibility(INVISIBLE);
                loveTabView.setVisibility(INVISIBLE);
                visitTabView.setVisibility(INVISIBLE);
            } else if (index == 1) {
                chatTabView.setVisibility(INVISIBLE);
                vchatTabView.setVisibility(VISIBLE);
                sayhiTabView.setVisibility(INVISIBLE);
                loveTabView.setVisibility(INVISIBLE);
                visitTabView.setVisibility(INVISIBLE);
            } else if (index == 2) {
                chatTabView.setVisibility(INVISIBLE);
                vchatTabView.setVisibility(INVISIBLE);
                sayhiTabView.setVisibility(VISIBLE);
                loveTabView.setVisibility(INVISIBLE);
                visitTabView.setVisibility(INVISIBLE);
            } else if (index == 3) {
                chatTabView.setVisibility(INVISIBLE);
                vchatTabView.setVisibility(INVISIBLE);
                sayhiTabView.setVisibility(INVISIBLE);
                loveTabView.setVisibility(VISIBLE);
                visitTabView.setVisibility(INVISIBLE);
            } else if (index == 4) {
                chatTabView.setVisibility(INVISIBLE);
                vchatTabView.setVisibility(INVISIBLE);
                sayhiTabView.setVisibility(INVISIBLE);
                loveTabView.setVisibility(INVISIBLE);
                visitTabView.setVisibility(VISIBLE);
            }
        }

        // onClick passes true so a tap moves the pager; onPageSelected passes false because the
        // pager already shows that page.
        if (setViewPager) {
            setCurrentPage(index);
        }
    }

    private void setCurrentPage(int page) {
        // Until setViewPager is called, taps move only the indicator.
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Registers this strip for page changes; the pager passed in must not be null.
        this.viewPager.addOnPageChangeListener(this);
    }

    public int getRecentChatUnread() {
        return recentChatUnread;
    }

    public int getRecentSayhiUnread() {
        return recentSayhiUnread;
    }

    /**
     * 目前这个值没有用到
     * @param unread
     */
    public void setVChatUnRead(int unread){
        this.vchatUnread = unread;
    }

    public void updateRecentChatUnread(int unread) {

        // Zero or less hides the badge, and 99 or more shows "99". For example, 5 shows "5" and
        // 120 shows "99".
        if (unread <= 0) {
            chatUnreadTv.setVisibility(INVISIBLE);
        } else if (unread >= 99) {
            chatUnreadTv.setVisibility(VISIBLE);
            chatUnreadTv.setText("99");
        } else {
            chatUnreadTv.setVisibility(VISIBLE);
            chatUnreadTv.setText(unread + "");
        }

        this.recentChatUnread = unread;
    }

    public void updateRecentSayhiUnread(int unread) {

        // Uses the same capping as the chat badge.
        if (unread <= 0) {
            sayhiUnreadTv.setVisibility(INVISIBLE);
        } else if (unread >= 99) {
            sayhiUnreadTv.setVisibility(VISIBLE);
            sayhiUnreadTv.setText("99");
        } else {
            sayhiUnreadTv.setVisibility(VISIBLE);
            sayhiUnreadTv.setText(unread + "");
        }

        this.recentSayhiUnread = unread;
    }

    public void updateVChatUnread(int unread) {

        // Uses the same capping as the chat badge.
        if (unread <= 0) {
            vchatUnreadTv.setVisibility(INVISIBLE);
        } else if (unread >= 99) {
            vchatUnreadTv.setVisibility(VISIBLE);
            vchatUnreadTv.setText("99");
        } else {
            vchatUnreadTv.setVisibility(VISIBLE);
            vchatUnreadTv.setText(unread + "");
        }

        this.vchatUnread = unread;
    }

    public void setListener(TabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The index is stored before the pager moves. setCurrentItem then triggers onPageSelected,
        // which posts the event and notifies the listener with the same index. A repeat tap on the
        // current tab does nothing.
        if (v.getId() == Id.vibn_chat_out_ll) {
            if (selectedIndex != 0) {
                selectedIndex = 0;
                selectTab(selectedIndex, true);
            }
        } else if (v.getId() == Id.vibn_sayhi_out_ll) {
            // Say-hi is index 1 when video chat is blocked and 2 otherwise, because video chat
            // takes 1.
            if (blockVChat) {
                if (selectedIndex != 1) {
                    selectedIndex = 1;
                    selectTab(selectedIndex, true);
                }
            } else {
                if (selectedIndex != 2) {
                    selectedIndex = 2;
                    selectTab(selectedIndex, true);
                }
            }

        } else if (v.getId() == Id.vibn_love_out_ll) {
            if (blockVChat) {
                if (selectedIndex != 2) {
                    selectedIndex = 2;
                    selectTab(selectedIndex, true);
                }
            } else {
                if (selectedIndex != 3) {
                    selectedIndex = 3;
                    selectTab(selectedIndex, true);
                }
            }

        } else if (v.getId() == Id.vibn_visit_out_ll) {
            if (blockVChat) {
                if (selectedIndex != 3) {
                    selectedIndex = 3;
                    selectTab(selectedIndex, true);
                }
            } else {
                if (selectedIndex != 4) {
                    selectedIndex = 4;
                    selectTab(selectedIndex, true);
                }
            }


        } else if (v.getId() == Id.vchat_out_ll) {
            // This row is visible only when video chat is not blocked, and it always maps to index
            // 1.
            if (selectedIndex != 1) {
                selectedIndex = 1;
                selectTab(selectedIndex, true);
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Fires for both taps and swipes, before the listener call and before selectedIndex is
        // updated.
        EventBus.getDefault().post(new PagerSelectEvent(position));

        if (listener != null) {
            listener.onTabSelected(position);
        }
        // Keeps selectedIndex in step with swipes, so a later tap on the tab just swiped to is
        // ignored.
        selectedIndex = position;
        selectTab(selectedIndex, false);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 选择监听
     */
    public interface TabSelectListener {

        /**
         * Receives the pager position, which follows the same index mapping as selectTab.
         */
        void onTabSelected(int index);
    }
}
