/*
 * Shows a paged list of users in a fragment: recent visitors when pageType is 1, otherwise the
 * attention list. loadData reads the fragment arguments and calls one loader, and reaching the
 * bottom of the list calls loadNextPage for the next page while hasNext is non-zero. Each response
 * is stored in the database on a background thread and appended to userList without duplicate user
 * ids. On the first successful response, the fragment shows either an empty view or a newly built
 * adapter; later responses only notify that adapter. For visitors, appendUsers stops at the first
 * new user created more than 30 days ago, sets hasNext to 0 and sets reachedLimit, which shows the
 * adapter footer.
 */
package braberio.renvefen.com.mine.presenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.recyclerview.LoadMoreListener;
import braberio.renvefen.com.framework.uibase.common.ConfigComponent;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.UserInfoRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.R;
import braberio.renvefen.com.mine.ui.PersonFocusFragment;
import braberio.renvefen.com.mine.ui.activity.PersonDateActivity;
import braberio.renvefen.com.mine.ui.adapter.UserListAdapter;
import braberio.renvefen.com.util.DateUtils;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;

public class UserListPresenter extends ConfigComponent implements View.OnClickListener {

    private PersonFocusFragment fragment;
    /**
     * Read from the "visitor_page_type" argument; 1 selects visitors and any other value the
     * attention list.
     */
    private int pageType;
    /**
     * Stays null until the first successful response with a body; null versus non-null picks the
     * first-load path or the append path.
     */
    private List<UserInfo> userList;
    private UserListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String fromType;
    /**
     * Zero stops loadNextPage, which then shows a toast instead.
     */
    private int hasNext;
    private int pageNum = 1;
    /**
     * Set only by appendUsers and never cleared.
     */
    private boolean reachedLimit = false;

    public UserListPresenter(PersonFocusFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 初始化加载在回调
     */
    private void initLoadMore() {
        //滑动到底部是否加载更多
        fragment.recyclerView.setLoadMoreState(false, false);
        // Load-more state is set off first, then the listener routes bottom-of-list events to
        // loadNextPage.
        fragment.recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多时触发
                loadNextPage();
            }
        });
    }

    /**
     * 初始化数据
     */
    public void loadData() {
        // The load-more listener is registered before any request goes out.
        initLoadMore();
        Bundle bundle = fragment.getArguments();
        // With no arguments nothing is loaded; only the button click listener is set.
        if (bundle != null) {
            pageType = bundle.getInt("visitor_page_type");
            //列表来自用户还是缘分
            fromType = bundle.getString("visitor_or_love_from_type");
            if (!NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                ToastUtils.showNoNetworkToast(fragment.getContext());
                // The failed view replaces the list only if nothing has been shown yet, and its
                // retry is hidden.
                if (userList == null||userList.size()==0){
                    fragment.loadFailedView.setVisibility(View.VISIBLE);
                    fragment.loadFailedView.setRetryVisible(false);
                    fragment.recyclerView.setVisibility(View.GONE);
                }
                fragment.recyclerView.loadMoreComplete();
            } else {
                //加载用户列表
                if (pageType == 1) {
                    //查看最近访客过
                    loadVisitorList();
                } else {
                    //查看我关注过
                    loadAttentionList();
                }
                // The loading dialog is dismissed by the loader's onError or onResponse.
                LoadingDialogHelper.showLoading(fragment.getActivity());
            }
        }
        fragment.defaultButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //点击前往与查看更多会员
        if(v.getId()==R.id.focus_default_tv){
            PersonDateActivity.startPersonDate(fragment.getContext());
        }
    }

    //关注过
    private void loadAttentionList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("a78", "2");
        // a95 carries pageNum, which loadNextPage raises by one while this map is built.
        params.put("a95", pageNum + "");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_attention_query"), 2, params);
        BaseRspCallback<UserInfoRsp> baseRspCallback = new BaseRspCallback<UserInfoRsp>(new FastJsonParser()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
                fragment.recyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(UserInfoRsp response, int id) {
                super.onResponse(response, id);
                LoadingDialogHelper.dismissLoading();
                fragment.recyclerView.loadMoreComplete();
                // A response with a null body is ignored entirely, so pageNum and hasNext keep
                // their old values.
                if (response != null && response.getBody() != null) {
                    // pageNum and hasNext are updated even when isSucc is false.
                    pageNum = response.getPageNum();
                    hasNext = response.getHasNext();
                    if (response.isSucc()) {
                        //数据保存在数据库里
                        saveUsersToDb(response.getBody());
                        ArrayList<UserInfo> UserList = new ArrayList<>();
                        if(response.getBody()!=null){
                            UserList = response.getBody();
                        }
                        if (userList == null) {
                            userList = new ArrayList<>();
                            // appendUsers compares against userList, so the list must exist before
                            // the call.
                            appendUsers(UserList);
                            // Checks the size after deduplication, so a page of only duplicates
                            // still counts as empty.
                            if (userList.size() == 0) {
                                fragment.defaultBg.setImageResource(R.drawable.w_w_xhwdr_chahua);
                                fragment.defaultTextBg.setImageResource(R.drawable.w_w_xhwdr_chahua_wz);
                                fragment.defaultButton.setText(fragment.getResources().getString(R.string.focus_btu_text));
                                fragment.recyclerView.setVisibility(View.GONE);
                                fragment.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                fragment.recyclerView.setVisibility(View.VISIBLE);
                                fragment.emptyView.setVisibility(View.GONE);
                                fragment.loadFailedView.setVisibility(View.GONE);
                                // Mode 2 marks attention rows; the visitor loader passes 1.
                                setupAdapter(2);
                            }
                        } else {
                            appendUsers(UserList);
                            if (adapter != null) {
                                // The existing adapter is notified rather than rebuilt, so later
                                // pages keep the same adapter.
                                adapter.notifyDataSetChanged();
                                adapter.setViewMode(2);
                            }
                        }
                    }
                }
            }
        };
        sendRequest(netWorkRequetParams, baseRspCallback);
    }

    //最近访客
    private void loadVisitorList() {
        HashMap<String, String> params = new HashMap<>();
        // Unlike the attention request, only the page number is sent.
        params.put("a95", pageNum + "");
        NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("read_my_recent_visitors_query"), 2, params);
        BaseRspCallback<UserInfoRsp> baseRspCallback = new BaseRspCallback<UserInfoRsp>(new FastJsonParser()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialogHelper.dismissLoading();
                fragment.recyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(UserInfoRsp response, int id) {
                super.onResponse(response, id);
                LoadingDialogHelper.dismissLoading();
                fragment.recyclerView.loadMoreComplete();
                if (response != null && response.getBody() != null) {
                    hasNext = response.getHasNext();
                    pageNum = response.getPageNum();
                    if (response.isSucc()) {
                        //数据保存在数据库里
                        saveUsersToDb(response.getBody());
                        ArrayList<UserInfo> UserList = new ArrayList<>();
                        if(response.getBody()!=null){
                            UserList = response.getBody();
                        }
                        if (userList == null) {
                            userList = new ArrayList<>();
                            appendUsers(UserList);
                            if (userList.size() == 0) {
                                fragment.defaultBg.setImageResource(R.drawable.w_w_zjfk_chahua);
                                fragment.defaultTextBg.setImageResource(R.drawable.w_w_zjfk_chahua_wz);
                                fragment.defaultButton.setText(fragment.getResources().getString(R.string.visitors_btu_text));
                                fragment.recyclerView.setVisibility(View.GONE);
                                fragment.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                fragment.recyclerView.setVisibility(View.VISIBLE);
                                fragment.emptyView.setVisibility(View.GONE);
                                fragment.loadFailedView.setVisibility(View.GONE);
                                // Mode 1 marks visitor rows; refreshAdapter later passes pageType,
                                // which is also 1 for visitors.
                                setupAdapter(1);
                            }
                        } else {
                            appendUsers(UserList);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                adapter.setViewMode(1);
                            }
                        }
                        // reachedLimit is set by appendUsers once an older-than-30-days visitor is
                        // seen, and shows the footer from then on.
                        if (adapter!=null){
                            adapter.setFooterVisible(reachedLimit);
                        }
                    }
                }
            }
        };
        sendRequest(netWorkRequetParams, baseRspCallback);
    }

    // 加载下一页
    private void loadNextPage() {
        // hasNext is 0 before any response and after appendUsers hits the age limit.
        if (hasNext != 0) {
            // Increments only while the request is built; a successful response then sets pageNum
            // to the server's page number.
            pageNum++;
            if (pageType == 1) {
                loadVisitorList();
            } else {
                loadAttentionList();
            }
            // Restoring the value means a failed request leaves pageNum where it was.
            pageNum--;
        } else {
            ToastUtils.showToast(fragment.getActivity(), fragment.getString(R.string.load_more_war));
        }
    }

    //初始化Recyclerview
    private void setupAdapter(final int fromInt) {
        // A vertical linear layout; a new manager and adapter are built each time this runs.
        layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment.recyclerView.setLayoutManager(layoutManager);
        fragment.recyclerView.setHasFixedSize(true);
        // fromType from the arguments is passed through to the adapter unchanged.
        adapter = new UserListAdapter(fragment.getContext(), userList, fromInt,fromType);
        fragment.recyclerView.setAdapter(adapter);
    }

    //数据保存在数据库里
    private void saveUsersToDb(final ArrayList<UserInfo> users){
        // Null or empty lists start no thread; otherwise a new thread runs insertOrReplace for
        // each user, and nothing waits for it to finish.
        if(users != null && users.size() != 0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for(UserInfo user : users){
                        YSDaoMaster.getInstance().insertOrReplace(user);
                    }
                }
            }).start();
        }
    }

    //去重添加用户
    private void appendUsers(List<UserInfo> list) {
        // Null or empty input changes nothing, including hasNext.
        if (list == null || list.size() == 0) {
            return;
        }
        for (UserInfo user : list) {
            boolean isExist = false;
            // Each incoming user is compared by userId with every entry already kept; a user with
            // a null userId never matches and is always added.
            for (UserInfo item : userList) {
                if (item != null && item.getUserId() != null && item.getUserId().equals(user.getUserId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {

                //当创建时间距离现在小于30天则加载下一页,否则停止加载
                if(pageType==1&&!StringUtils.isWhitespaceOnly(user.getCreateTime())){
                    try {
                        long diff = DateUtils.daysBetween(user.getCreateTime(),DateUtils.currentDateTime());
                        // For example, a difference of 31 days stops loading, while exactly 30
                        // still adds the user.
                        if(diff>30){
                            hasNext = 0;
                            reachedLimit = true;
                            // The break drops this user and the rest of the page; users added
                            // before it stay.
                            break;
                        }
                    } catch (ParseException e) {
                        // An unparsable createTime is logged and the user is still added.
                        e.printStackTrace();
                    }
                }
                userList.add(user);
            }
        }
    }

    /**
     * 刷新适配器
     */
    public void refreshAdapter(){
        // Does nothing before the first adapter exists; otherwise pageType is passed as the view
        // mode.
        if(adapter!=null){
            adapter.setViewMode(pageType);
        }
    }
}
