package braberio.renvefen.com.inbox.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.daobase.db.entity.QueryTotalUnreadEntity;
import braberio.renvefen.com.framework.event.RecentActionEvent;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.inbox.InboxResourceIds.DrawableResourceIds;
import braberio.renvefen.com.inbox.InboxResourceIds.Id;
import braberio.renvefen.com.inbox.InboxResourceIds.LayoutResources;
import braberio.renvefen.com.inbox.InboxResourceIds.StringIds;
import braberio.renvefen.com.inbox.view.InBoxChatDelPopWindow;
import braberio.renvefen.com.inbox.view.InBoxPagerTabStrip;
import braberio.renvefen.com.mine.ui.PersonFocusFragment;

/**
 * The /inbox tab of the main screen: a tab strip over a pager of chats, paid chats (VChat),
 * greetings, who likes me and visitors. The paid-chat page is left out while the assistant is
 * enabled, which puts greetings at page 1 as InboxFragment expects. The title's menu icon opens
 * InBoxChatDelPopWindow, whose entries reach the list of the current page as a RecentActionEvent
 * (1 batch delete, 2 delete all, 3 mark all read).
 */
public class InboxTabsFragment extends BaseFragment implements InBoxChatDelPopWindow.ChatDelListener {

    private InBoxPagerTabStrip tabStrip;
    private ViewPager viewPager;
    private InBoxChatDelPopWindow delPopWindow;
    /** The recent type (1 chats, 2 greetings, 3 paid chats) of each page; 0 for pages without a list. */
    private final List<Integer> pageRecentTypes = new ArrayList<>();
    private int currentPage = 0;
    private int vchatUnread = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutResources.fragment_new_inbox;
    }

    @Override
    protected void initView(View view) {
        titleBar.setCustomTitleBar(-1);
        titleBar.hideBackButton();
        titleBar.setTitle(StringIds.inbox_msg_chat_tab);
        titleBar.setRightIcon(DrawableResourceIds.w_mess_icon_gd);
        titleBar.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelMenu(v);
            }
        });

        boolean blockVChat = UserSession.getInstance().isAssistantEnabled();
        tabStrip = (InBoxPagerTabStrip) view.findViewById(Id.inbox_new_tabs);
        viewPager = (ViewPager) view.findViewById(Id.inbox_new_pager);
        tabStrip.setBlockVChat(blockVChat);

        final List<Fragment> pages = new ArrayList<>();
        pages.add(inboxPage(1));
        pageRecentTypes.add(1);
        if (!blockVChat) {
            pages.add(new InboxListFragment());
            pageRecentTypes.add(3);
        }
        pages.add(inboxPage(2));
        pageRecentTypes.add(2);
        pages.add(focusPage(2));
        pageRecentTypes.add(0);
        pages.add(focusPage(1));
        pageRecentTypes.add(0);

        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        tabStrip.setViewPager(viewPager);
        tabStrip.setListener(new InBoxPagerTabStrip.TabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                currentPage = index;
            }
        });
    }

    private static InboxFragment inboxPage(int recentMsgType) {
        InboxFragment fragment = new InboxFragment();
        Bundle args = new Bundle();
        args.putInt("recent_msg_type", recentMsgType);
        fragment.setArguments(args);
        return fragment;
    }

    /** fragmentType 2 is the likes page, 1 the visitors page; the page type follows loveMeType. */
    private static PersonFocusFragment focusPage(int fragmentType) {
        PersonFocusFragment fragment = new PersonFocusFragment();
        Bundle args = new Bundle();
        args.putInt("visitor_page_type", fragmentType == 2 ? 2 : 1);
        args.putInt("visit_or_love_fragment_type", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The menu's entries are enabled only on a chat list page: batch and one-key delete when the
     * list has chats, one-key read when it has unread messages.
     */
    private void showDelMenu(View anchor) {
        if (delPopWindow == null) {
            delPopWindow = new InBoxChatDelPopWindow(getContext());
            delPopWindow.setListener(this);
        }
        int type = currentRecentType();
        boolean hasChats = type != 0;
        int unread = type == 1 ? tabStrip.getRecentChatUnread()
                : type == 2 ? tabStrip.getRecentSayhiUnread() : type == 3 ? vchatUnread : 0;
        delPopWindow.show(anchor, hasChats, hasChats, unread > 0);
    }

    private int currentRecentType() {
        return currentPage < pageRecentTypes.size() ? pageRecentTypes.get(currentPage) : 0;
    }

    @Override
    public void onBatchDelete() {
        EventBus.getDefault().post(new RecentActionEvent(currentRecentType(), 1));
    }

    @Override
    public void onOneKeyDelete() {
        EventBus.getDefault().post(new RecentActionEvent(currentRecentType(), 2));
    }

    @Override
    public void onOneKeyRead() {
        EventBus.getDefault().post(new RecentActionEvent(currentRecentType(), 3));
    }

    /**
     * MainPresenter.refreshUnreadCount posts the totals after each count; they go to the tab badges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QueryTotalUnreadEntity unread) {
        if (tabStrip == null) {
            return;
        }
        tabStrip.updateRecentChatUnread(unread.getmTotalChatUnread());
        tabStrip.updateRecentSayhiUnread(unread.getmTotalSayHiUnread());
        vchatUnread = unread.getTotalRecentVChatUnread();
        tabStrip.updateVChatUnread(vchatUnread);
    }
}
