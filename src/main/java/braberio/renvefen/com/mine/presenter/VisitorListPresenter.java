/*
 * Fills the header and a four-column avatar grid on PersonFocusFragment. The "visitor_page_type"
 * argument selects visitors (pageType 1) or the charm-signal list (pageType 2). initPage sets the
 * icon and label, then gets a total either from the fragment's visitorOrLoveCount string or from a
 * count request. It caps that total at 8 in displayCount and only then requests the user list.
 * Each list response clears visitors, copies up to displayCount entries into it and installs a new
 * grid adapter over it. The helper callbacks call super first, so the base callback handling runs
 * before the view is updated.
 */
package braberio.renvefen.com.mine.presenter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.uibase.ui.BaseFragment;
import braberio.renvefen.com.httpclient.alias.BaseRspCallback;
import braberio.renvefen.com.httpclient.alias.FastJsonParser;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.UserInfoRsp;
import braberio.renvefen.com.httpclient.responseentity.VisitorCountRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.ui.PersonFocusFragment;
import braberio.renvefen.com.mine.ui.adapter.FocusImageAdapter;
import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.prefs.PrefsFacade;

public class VisitorListPresenter extends NetworkComponent {
    private FocusImageAdapter visitorAdapter;
    /**
     * One list instance, emptied and refilled on every list response and handed to each new
     * adapter.
     */
    private List<UserInfo> visitors = new ArrayList<UserInfo>();
    private PersonFocusFragment view;
    private GridLayoutManager gridLayoutManager;
    /**
     * Stays 0 when the argument is missing; neither branch in initPage then runs and nothing is
     * loaded.
     */
    private int pageType;//1,访客  2,我的魅力信号

    /**
     * Set by the count step before the list request is sent; updateVisitors may lower it further
     * to the response size.
     */
    private int displayCount;

    /**
     * The cast throws ClassCastException unless the fragment is a PersonFocusFragment.
     */
    public VisitorListPresenter(BaseFragment view) {
        this.view = (PersonFocusFragment) view;
    }

    public void initPage() {
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            pageType = bundle.getInt("visitor_page_type");
        }

        // The nickname is only written when it is non-blank; otherwise the view keeps its current
        // text.
        if (UserSession.getInstance().getUserInfo() != null) {
            UserInfo userInfo = UserSession.getInstance().getUserInfo();
            if (!StringUtils.isWhitespaceOnly(userInfo.getNickName())) {
                view.focusName.setText(userInfo.getNickName());
            }
        }

        if (pageType == 1) {
            view.focusIcon.setImageResource(MineResources.DrawableIds.notvip_victors_bg);
            view.visitorText.setText(view.getString(MineResources.StringIds.mine_msg_visitor_tv));
            //注册5分钟内的用户不显示访客数
            if (isNewUserRecently()) {
                // Such a user sees "0", and no visitor list request is made, so the grid stays
                // empty.
                view.visitorCount.setText("0");
            } else {
                loadVisitorCount();
            }
        } else if (pageType == 2) {
            view.focusIcon.setImageResource(MineResources.DrawableIds.w_me_skgw_pic);
            view.visitorText.setText(view.getString(MineResources.StringIds.mine_msg_love_tv));
            loadTouchCount();
        }
    }

    /**
     * Prefers the count the fragment already holds, which must parse as an int; for example "12"
     * gives displayCount 8 and "5" gives 5. Without it, the count is requested from the server.
     */
    public void loadVisitorCount() {
        if (!StringUtils.isWhitespaceOnly(view.visitorOrLoveCount)) {
            view.visitorCount.setText(view.visitorOrLoveCount);
            int total = Integer.parseInt(view.visitorOrLoveCount);
            if (total >= 8) {
                displayCount = 8;
            } else {
                displayCount = total;
            }
            loadRecentVisitors();
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("total_number_visitors"), 2, params);
            // The visitor list is requested only after a successful count response; an error or a
            // failed result stops the chain there.
            sendRequest(requetParams, new BaseRspCallback<VisitorCountRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(VisitorCountRsp response, int id) {
                    onVisitorCount(response, id);
                }

                public void onVisitorCount(VisitorCountRsp rsp, int id) {
                    super.onResponse(rsp, id);
                    if (rsp != null && rsp.isSucc()) {
                        view.visitorCount.setText(rsp.getBody().count + "");
                        if (rsp.getBody().count >= 8) {
                            displayCount = 8;
                        } else {
                            displayCount = rsp.getBody().count;
                        }
                        loadRecentVisitors();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }
            });
        }
    }

    private void loadRecentVisitors() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The same fixed parameter is sent for the attention list request.
        params.put("a95", "1");
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("read_my_recent_visitors_query"), 2, params);
        // Both the error and the response paths call loadMoreComplete, so the list's loading state
        // ends in either case.
        sendRequest(requetParams, new BaseRspCallback<UserInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoRsp response, int id) {
                onRecentVisitors(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.focusRecyclerView.loadMoreComplete();
            }

            public void onRecentVisitors(UserInfoRsp rsp, int id) {
                super.onResponse(rsp, id);
                view.focusRecyclerView.loadMoreComplete();
                if (rsp != null && rsp.isSucc()) {
                    updateVisitors(rsp);
                    showVisitorGrid();
                }
            }
        });
    }

    /**
     * Mirrors loadVisitorCount for the charm-signal page: same cap of 8, but uses the touch-count
     * service and then loadAttentionList.
     */
    private void loadTouchCount() {
        if (!StringUtils.isWhitespaceOnly(view.visitorOrLoveCount)) {
            view.visitorCount.setText(view.visitorOrLoveCount);
            int total = Integer.parseInt(view.visitorOrLoveCount);
            if (total >= 8) {
                displayCount = 8;
            } else {
                displayCount = total;
            }
            loadAttentionList();
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("total_number_touches"), 2, params);
            sendRequest(requetParams, new BaseRspCallback<VisitorCountRsp>(new FastJsonParser()) {
                @Override
                public void onResponse(VisitorCountRsp response, int id) {
                    onTouchCount(response, id);
                }

                public void onTouchCount(VisitorCountRsp rsp, int id) {
                    super.onResponse(rsp, id);
                    if (rsp != null && rsp.isSucc()) {
                        view.visitorCount.setText(rsp.getBody().count + "");
                        if (rsp.getBody().count >= 8) {
                            displayCount = 8;
                        } else {
                            displayCount = rsp.getBody().count;
                        }
                        loadAttentionList();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }
            });
        }
    }

    /**
     * Requests the attention list with two fixed parameters; success replaces the grid contents
     * just as the visitor list does.
     */
    private void loadAttentionList() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a95", "1");
        params.put("a78", "2");
        NetWorkRequetParams requetParams = new NetWorkRequetParams(UrlManager.getInstance().getServiceUrl("pay_attention_query"), 2, params);
        sendRequest(requetParams, new BaseRspCallback<UserInfoRsp>(new FastJsonParser()) {
            @Override
            public void onResponse(UserInfoRsp response, int id) {
                onAttentionList(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.focusRecyclerView.loadMoreComplete();
            }

            public void onAttentionList(UserInfoRsp rsp, int id) {
                super.onResponse(rsp, id);
                view.focusRecyclerView.loadMoreComplete();
                if (rsp != null && rsp.isSucc()) {
                    updateVisitors(rsp);
                    showVisitorGrid();
                }
            }
        });
    }

    /**
     * removeAll with the list itself empties it. Then at most displayCount entries are copied:
     * with displayCount 8, a body of 5 users adds 5 and a body of 10 adds the first 8. An empty or
     * null body leaves the grid empty.
     */
    private void updateVisitors(UserInfoRsp rsp) {
        if (visitors != null) {
            visitors.removeAll(visitors);
        }
        if (rsp.getBody() != null && rsp.getBody().size() > 0) {
            if (rsp.getBody().size() < displayCount)
                displayCount = rsp.getBody().size();
            for (int i = 0; i < displayCount; i++) {
                visitors.add(rsp.getBody().get(i));
            }
        }
    }

    private void showVisitorGrid() {
        // A new four-span layout manager and a new adapter are created on every response, not
        // reused.
        gridLayoutManager = new GridLayoutManager(view.getActivity(), 4);
        view.focusRecyclerView.setLayoutManager(gridLayoutManager);
        view.focusRecyclerView.setHasFixedSize(true);
        visitorAdapter = new FocusImageAdapter(view, visitors);
        view.focusRecyclerView.setAdapter(visitorAdapter);
    }

    /**
     * True only when a registration time is stored, it is under 300000 ms (five minutes) old, and
     * the session sex is 1. The default -1 means no stored time, which counts as not new.
     */
    private boolean isNewUserRecently() {
        long regist = PrefsFacade.getLong("user_regist_time_" + UserSession.getInstance().getUserId(), -1L);
        long now = new Date().getTime();
        return regist != -1L && now - regist < 300000L && UserSession.getInstance().getSex() == 1;
    }
}
