/*
 * Drives the nearby-users list in NearByFragment: it fetches pages from the "nearby" service,
 * merges them into users without duplicate user IDs, and sends batched say-hi messages to users
 * visible on screen. loadUsers checks the network, then builds request parameters from UserSession
 * location, the selected or profile city, sex, VIP state and a per-user day count and timestamp
 * from PrefsFacade. Its callback merges the result, rebuilds or updates the adapter, marks users
 * greeted within the last day, and writes the list to the database on a background thread.
 * Pull-to-refresh and loadMore both go through loadUsers, using the pageNum and hasNext that each
 * response overwrites. sayHiToVisibleUsers reads positions from the layout manager made in
 * initRecyclerView, so it does nothing until an adapter exists.
 */
package braberio.renvefen.com.find.condition;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import braberio.renvefen.com.daobase.db.SayHiInfo;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.find.ResourceIds;
import braberio.renvefen.com.find.adapter.NearbyUserAdapter;
import braberio.renvefen.com.find.ui.fragment.NearByFragment;
import braberio.renvefen.com.framework.chat.SayHiCount;
import braberio.renvefen.com.framework.manager.KeepFriendManager;
import braberio.renvefen.com.framework.recyclerview.WrapContentLinearLayoutManager;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UriRouter;
import braberio.renvefen.com.framework.view.loading.LoadingDialogHelper;
import braberio.renvefen.com.framework.view.loading.NearbyPromptDialog;
import braberio.renvefen.com.framework.view.loading.PromptDialog;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.UserInfoRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.imsocket.SayHiHelper;
import braberio.renvefen.com.imsocket.limit.TimestampedFlag;
import braberio.renvefen.com.util.Logger;
import braberio.renvefen.com.util.NetworkUtils;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.util.ToastUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

public class NearbyPresenter extends NetworkComponent {
    /**
     * Shared with the adapter and null until the first non-empty merge; mergeUsers only adds
     * entries, so a pull-to-refresh merges page 1 into the existing list instead of replacing it.
     */
    public ArrayList<UserInfo> users;
    private int pageNum = 1;
    /**
     * 0 makes loadMore show a toast instead of loading; refresh sets it to 1, and each response
     * with a body overwrites it.
     */
    private int hasNext = 0;
    private NearByFragment view;
    private LinearLayoutManager layoutManager;
    private NearbyUserAdapter adapter;
    // 累计打招呼人数
    private int sayHiCount;
    /**
     * Created on first use and reused for later prompts.
     */
    private PromptDialog sayHiDialog;
    /**
     * Refilled from the database by each markSayHiState call.
     */
    private ArrayList<SayHiInfo> sayHiList;
    /**
     * Reset to null when dismissed, so the next showLocationDialog builds a new dialog.
     */
    private NearbyPromptDialog loadingDialog;



    public NearbyPresenter(NearByFragment view) {
        this.view = view;
    }

    /**
     * A refresh restarts at page 1 with append set to true, so the result is merged and the
     * adapter rebuilt; no loading dialog is requested because the swipe spinner is already
     * showing.
     */
    public void bindRefresh() {
        view.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1; //加载第一页
                hasNext = 1;
                loadUsers(pageNum, false, true);
            }
        });
    }

    /* 如果用户没有开启gps,显示提示页面让用户开启gps
    *  */
    public void requestLocationOrLoad() {
        // With a known location this loads the current page with a loading dialog; without one it
        // turns the empty view into a GPS prompt with no retry button and hides the say-hello
        // view.
        if (UserSession.getInstance().hasLocation()) {
            loadUsers(pageNum, true, false);
        } else {
            view.noNetworkView.setVisibility(View.VISIBLE);
            view.noNetworkView.setEmptyMode(true);
            view.noNetworkView.setRetryVisible(false);
            view.noNetworkView.setEmptyTv(view.getResources().getString(ResourceIds.StringIds.open_gps));
            view.noNetworkView.setEmptyImg(ResourceIds.MipmapIds.w_fj_pic_gps);
            view.noNetworkView.setEmptyHints(view.getString(ResourceIds.StringIds.nearby_msg_dlg_location), null);
            view.sayHelloTv.setVisibility(View.GONE);
        }

    }

    /**
     * @param page        page num,分页的页码
     * @param showLoading if show loading while loading the user list,显示加载动画
     * @param append      true to rebuild the list view after merging, false to update the existing adapter
     */
    public void loadUsers(int page, final boolean showLoading, final boolean append) {
        // When offline, the empty view is shown only if nothing has been loaded yet, so a list
        // that is already on screen stays visible; both spinners are stopped either way.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            ToastUtils.showNoNetworkToast(view.getContext());
            if(users == null || users.size() == 0){
                view.noNetworkView.setVisibility(View.VISIBLE);
                view.noNetworkView.setEmptyMode(false);
                view.sayHelloTv.setVisibility(View.GONE);
            }
            view.recyclerView.loadMoreComplete();
            view.refreshLayout.setRefreshing(false);
        } else {
            if (showLoading)
                LoadingDialogHelper.showLoadingWithDefaultMessage(view.getActivity());

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("a95", page + ""); // 页数
            // Missing coordinates are sent as empty strings rather than left out.
            params.put("a38", UserSession.getInstance().getLongitude() == null ? "" : UserSession.getInstance().getLongitude()); // A38 当前经度
            params.put("a40", UserSession.getInstance().getLatitude() == null ? "" : UserSession.getInstance().getLatitude()); // A40 当前纬度
            //当用户更改了城市,则传用户的,不传定位的
            String pointCity = "";
            String pointProvince = "";
            // The user's selected city and province are used only when both codes differ from -1;
            // otherwise both fall back to the profile's point city and province, or to empty
            // strings when there is no user info.
            if (-1 != UserSession.getInstance().getSelectedCityCode() && -1 != UserSession.getInstance().getSelectedProvinceCode()) {
                pointCity = String.valueOf(UserSession.getInstance().getSelectedCityCode());
                pointProvince = String.valueOf(UserSession.getInstance().getSelectedProvinceCode());
            }
            if (TextUtils.isEmpty(pointCity)) {
                pointCity = UserSession.getInstance().getUserInfo() == null ? "" : (UserSession.getInstance().getUserInfo().getPointCity() + "");
                pointProvince = UserSession.getInstance().getUserInfo() == null ? "" : (UserSession.getInstance().getUserInfo().getPointProvince() + "");
            }

            params.put("a9", pointCity); //用户实际所在的地市代码
            params.put("a67", pointProvince); // 用户实际所在的省份代码
            params.put("a69", UserSession.getInstance().getSex() + ""); // 推荐用户性别

            // Both preference keys end with the user ID, so each account keeps its own stored day
            // count and timestamp.
            String rebot_day = "recom_rebot_day_" + UserSession.getInstance().getUserId();
            String rebot_day_time = "recom_rebot_day_time_" + UserSession.getInstance().getUserId();

            int day = PrefsFacade.getInt2(rebot_day, -1);
            long timeMillis = PrefsFacade.getLong2(rebot_day_time, -1L);
            long now = new Date().getTime();

            //vip用户无限制推接口去掉判断
            if (UserSession.getInstance().isVipPrivileged() || UserSession.getInstance().isVip()) {
                params.put("a216", "1");
            } else {
                if (day == -1) {
                    params.put("a144", "2");
                } else {
                    long l = now - timeMillis;
                    if (l > day * 1000 * 60 * 60 * 24) {
                        params.put("a144", "1");
                    } else {
                        params.put("a144", "2");
                    }
                }
            }

            NetWorkRequetParams netWorkRequetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("nearby"), 2, params);
            sendRequest(netWorkRequetParams, new BaseRspCallback<UserInfoRsp>(new FastJsonParser()) {

                @Override
                public void onResponse(UserInfoRsp jsonObject, int id) {
                    super.onResponse(jsonObject, id);
                    // Spinners are stopped before the body is checked, so they stop on every
                    // response.
                    view.recyclerView.loadMoreComplete();
                    view.refreshLayout.setRefreshing(false);
                    if (showLoading)
                        LoadingDialogHelper.dismissLoading();
                    // Paging state is taken from any response with a body, even before isSucc is
                    // checked.
                    if (jsonObject != null && jsonObject.getBody() != null) {
                        pageNum = jsonObject.getPageNum();
                        hasNext = jsonObject.getHasNext();
                        if (jsonObject.isSucc()) {
                            // On the first load or an append, the merged list either shows the
                            // empty view or shows the list and rebuilds the adapter; on a
                            // load-more (append false with a list present) the merged list is
                            // handed to the existing adapter.
                            if (users == null || append) {
                                mergeUsers(jsonObject.getBody());
                                if (users == null || users.size() == 0) {
                                    view.sayHelloTv.setVisibility(View.GONE);
                                    view.recyclerView.setVisibility(View.GONE);
                                    view.noNetworkView.setVisibility(View.VISIBLE);
                                    view.noNetworkView.setEmptyMode(false);
                                } else {
                                    updateVipBanner();
                                    view.recyclerView.setVisibility(View.VISIBLE);
                                    view.noNetworkView.setVisibility(View.GONE);
                                    initRecyclerView();
                                }
                            } else {
                                mergeUsers(jsonObject.getBody());
                                if (adapter != null) {
                                    adapter.setUsers(users);
                                }
                            }
                            // Runs on the whole merged list, so earlier entries are checked
                            // against the database again along with the new ones.
                            markSayHiState(users);
                            saveUsersToDb(users);
                        }
                    }
                }

                @Override
                public void onError(okhttp3.Call request, Exception e, int id) {
                    Logger.logWarn(e.toString());
                    // The empty view replaces the list only when the failed request was for page 1
                    // and nothing has been loaded.
                    if(pageNum == 1 && users == null){
                        view.sayHelloTv.setVisibility(View.GONE);
                        view.recyclerView.setVisibility(View.GONE);
                        view.noNetworkView.setVisibility(View.VISIBLE);
                        view.noNetworkView.setEmptyMode(false);
                    }
                    if (showLoading)
                        LoadingDialogHelper.dismissLoading();
                    view.recyclerView.loadMoreComplete();
                    view.refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Appends each incoming user whose ID is not already in users, using a linear scan per entry.
     * Because users grows during the loop, duplicates inside one batch are caught too: users [1,2]
     * merged with [2,3,3] gives [1,2,3]. Null or empty input leaves users unchanged, and possibly
     * still null.
     */
    private void mergeUsers(ArrayList<UserInfo> moreUsers) {
        if (moreUsers == null || moreUsers.size() == 0)
            return;
        if (users == null)
            users = new ArrayList<UserInfo>();
        for (UserInfo info : moreUsers) {
            boolean isExist = false;
            Iterator iterator = users.iterator();
            while (iterator.hasNext()) {
                UserInfo tmp = (UserInfo) iterator.next();
                if (tmp.getUserId().equals(info.getUserId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist)
                users.add(info);
        }
    }

    /**
     * Replaces any previous layout manager and adapter with new ones over users;
     * sayHiToVisibleUsers reads visible positions from this layoutManager.
     */
    public void initRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(view.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        view.recyclerView.setLayoutManager(layoutManager);
        view.recyclerView.setHasFixedSize(true);
        adapter = new NearbyUserAdapter(view, users);
        view.recyclerView.setAdapter(adapter);
    }

    /**
     * Requests the page after the server-reported one with append false, so the existing adapter
     * is updated in place.
     */
    public void loadMore() {
        if (hasNext != 0) {
            loadUsers(pageNum + 1, false, false);
        } else {
            ToastUtils.showToast(view.getActivity(), view.getString(ResourceIds.StringIds.load_more_war));
        }
    }

    /**
     * Reuses a dialog that is still open. Confirming starts the system location settings, and a
     * failure to start it is caught and logged; cancel does nothing.
     */
    public void showLocationDialog() {
        if (loadingDialog == null) {
            loadingDialog = new NearbyPromptDialog(view.getContext());
        }

        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loadingDialog = null;
            }
        });
        loadingDialog.showWithListener(view.getResources().getString(ResourceIds.StringIds.dialog_title), new NearbyPromptDialog.NearbyPromptListener() {

            @Override
            public void onConfirm() {
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    view.startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onCancel() {

            }
        }, true);
        loadingDialog.setButtonTexts(view.getString(ResourceIds.StringIds.app_action_cancel), view.getString(ResourceIds.StringIds.nearby_action_dlg_toSett));
    }

    /**
     * 对于屏幕上可见的头像,向他们打招呼,打招呼的接口是批量的
     */
    public void sayHiToVisibleUsers() {
        // Nothing can be greeted until a list and its adapter are on screen.
        if (users == null || users.size() == 0 || adapter == null || adapter.getItemCount() == 0)
            return;
        boolean showMsg = false; //是否显示打招呼超限的消息
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Sized for every position from firstVisible to lastVisible inclusive; for example,
        // positions 2 to 5 give a length of 4. Slots that are not filled below keep the value 0.
        final long[] ids = new long[lastVisible - firstVisible + 1];
        ArrayList<TimestampedFlag> userList = new ArrayList<TimestampedFlag>();
        // The remaining say-hi allowance comes from the database, based on the VIP number; at 0
        // only the prompt dialog is shown and nothing is sent.
        final int canSayCnt = YSDaoMaster.getInstance().canSayHiLeftCount(UserSession.getInstance().getVipNum1017());
        if (canSayCnt == 0) {
            // 已经没有打招呼的机会，弹窗提示
            showSayHiDialog();
        } else {
            // Stops if the list is shorter than the last visible position, so the get calls below
            // stay in range.
            if (users == null || users.size() < lastVisible) {
                return;
            }
            int hiCnt = 0;
            for (int i = 0; i < lastVisible - firstVisible; i++) {
                if (users.get(firstVisible + i).isCanSayHi()) {
                    sayHiCount++;
                    hiCnt++;
                    // 打招呼的人员超过了可打招呼数量，则不再打招呼，显示打开会员弹窗
                    if (hiCnt > canSayCnt && canSayCnt > 0) {
                        showMsg = true;
                        break;
                    }

                    // sayHiCount keeps accumulating across calls on this presenter, so once it
                    // passes 20, no further users are queued.
                    if (sayHiCount > 20) {
                        break;
                    } else {
                        // Each queued user is recorded in ids and userList, marked as no longer
                        // greetable, and has its see level set to 4 in the database.
                        ids[i] = users.get(firstVisible + i).getUserId();

                        userList.add(
                                new TimestampedFlag(users.get(firstVisible + i).getUserId(),
                                        (users.get(firstVisible + i).getIsFeeRebot() == 1)));
                        //更新未打招呼标志位
                        users.get(firstVisible + i).setCanSayHi(false);
                        YSDaoMaster.getInstance().updateSeeLevelDB(users.get(firstVisible + i).getUserId(), 4);
                    }
                }
            }
            // Publishes the running count, sends the queued batch and redraws the list so the
            // cleared flags show.
            SayHiCount.setSayHiCount(sayHiCount);
            // 发送批量打招呼请求
            SayHiHelper.sendSayHiBatch(view.getContext(), userList);
            adapter.notifyDataSetChanged();
            // 打招呼数量超过限制，显示打开vip弹窗
            if (showMsg)
                showSayHiDialog();
            // Record the say-hi time and keep the friend state in the background

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the UI thread and reads the final ids array as it was filled in the
                    // loop above.
                    YSDaoMaster.getInstance().updateUserInfoLastSayHiTime(ids);
                    for (int i = 0; i < ids.length; i++) {
                        KeepFriendManager.getInstance().keepFriend(ids[i], 1, "");
                    }
                }
            }).start();
        }
    }

    /**
     * The shallow clone lets the worker thread iterate its own list while the UI thread keeps
     * merging into users; the UserInfo objects themselves are still shared. The catch covers only
     * starting the thread.
     */
    private void saveUsersToDb(ArrayList<UserInfo> users) {
        if (users == null || users.size() == 0)
            return;
        final ArrayList<UserInfo> copy = (ArrayList<UserInfo>) users.clone();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (UserInfo info : copy) {
                        YSDaoMaster.getInstance().insertOrReplace(info);
                    }
                }
            }).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置用户是否给已经打过招呼
     * @param users
     */
    private void markSayHiState(ArrayList<UserInfo> users) {
        // Any user greeted less than one day ago (86,400,000 ms) gets canSayHi set to false; this
        // method never sets it back to true, and users with a null ID are skipped.
        if (users == null || users.size() == 0)
            return;

        sayHiList = YSDaoMaster.getInstance().queryLastSayHi();
        long now = new Date().getTime();
        long oneDay = 1000 * 60 * 60 * 24;
        for (UserInfo info : users) {
            for (SayHiInfo say : sayHiList) {
                if (info.getUserId() != null && info.getUserId().longValue() == say.getUserId()) {
                    if ((now - say.getLastSayhiTime()) < oneDay) {
                        info.setCanSayHi(false);
                    }
                }
            }
        }
    }

    private void updateVipBanner() {

        // With sex 1 the say-hello view is hidden; any other value shows it.
        if (UserSession.getInstance().getSex() == 1) {
            view.sayHelloTv.setVisibility(View.GONE);
            return;
        } else {
            view.sayHelloTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 引导打开vip
     */
    public void openVip() {
        // Builds the internal OPEN_VIP URI with no parameters and hands it to UriRouter for
        // dispatch from the fragment's activity.
        String internalUri = UIInterpreterParam.buildUri(
                UIInterpreterParam.UIPath.OPEN_VIP, null);
        UriRouter.getInstance().dispatch(view.getActivity(), internalUri);
    }

    /**
     * The message is formatted with the nickname and VIP number; confirming opens the VIP page.
     * The button texts and content text are set after the dialog is shown.
     */
    public void showSayHiDialog() {
        if (sayHiDialog == null) {
            sayHiDialog = new PromptDialog(view.getContext());
        }
        String contentStr = StringUtils.getFormattedString(view.getContext(), new String[]{UserSession
                .getInstance().getNickName(), UserSession.getInstance().getVipNum1017() + ""}, ResourceIds.StringIds.user_page_dialog_sayhi_tv);

        sayHiDialog.showWithCloseButton(contentStr, new PromptDialog.PromptListener() {

            @Override
            public void onConfirm() {
                openVip();
            }

            @Override
            public void onCancel() {

            }
        }, false, false, true);
        sayHiDialog.setButtonTexts("", view.getString(ResourceIds.StringIds.user_page_dialog_openVip));
        sayHiDialog.setContentText(view.getString(ResourceIds.StringIds.user_page_dialog_sayhi_end));
    }
}
