/*
 * Shows cached recommended users in a three-column grid and sends greetings to a chosen set of
 * them, at most one per user per day. For each chosen user it looks up the last greeting time in
 * the local store, and sends and records a new greeting when allowed. It ends by stopping
 * application tracking.
 */
package braberio.renvefen.com.yue.presenter;

import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Date;

import braberio.renvefen.com.daobase.db.SayHiInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.chat.RecommendDateCache;
import braberio.renvefen.com.framework.recyclerview.WrapContentGridLayoutManager;
import braberio.renvefen.com.framework.uibase.application.RenveFenApplication;
import braberio.renvefen.com.framework.uibase.common.NetworkComponent;
import braberio.renvefen.com.framework.manager.KeepFriendManager;
import braberio.renvefen.com.httpclient.entity.YueGlobalEntity;
import braberio.renvefen.com.imsocket.SayHiHelper;
import braberio.renvefen.com.imsocket.limit.TimestampedFlag;
import braberio.renvefen.com.yue.adapter.RecommendAdapter;
import braberio.renvefen.com.yue.ui.RecommendActivity;

public class RecommendPresenter extends NetworkComponent {
    private RecommendActivity activity;
    private RecommendAdapter adapter;
    private GridLayoutManager layoutManager;

    public RecommendPresenter(RecommendActivity recommendActivity) {
        activity = recommendActivity;
    }

    /**
     * Fewer than 9 cached entries, or none, leaves the screen unchanged: no adapter is set and the
     * activity's list is not replaced.
     */
    public void showRecommendList() {
        ArrayList<YueGlobalEntity> tmpRecommends = RecommendDateCache.getRecommendDates();
        if (tmpRecommends == null || tmpRecommends.size() < 9) {
            return;
        }

        // The activity and the adapter both hold this same list reference.
        activity.recommendUsers = tmpRecommends;

        layoutManager = new WrapContentGridLayoutManager(activity, 3);
        activity.recyclerView.setLayoutManager(layoutManager);
        activity.recyclerView.setHasFixedSize(true);
        adapter = new RecommendAdapter(activity, tmpRecommends);
        activity.recyclerView.setAdapter(adapter);
    }

    public void sayHiToUsers(ArrayList<TimestampedFlag> enabledRecommends) {
        long currentTime = new Date().getTime();
        for (int i = 0; i < enabledRecommends.size(); i++) {
            // The flag's timestamp field serves as the user id for the lookup, the greeting and
            // the stored time.
            SayHiInfo sayHiInfo = YSDaoMaster.getInstance().queryLastSayHiByUserId(enabledRecommends.get(i).timestamp + "");
            // at most one greeting per user within a day
            if (sayHiInfo == null || sayHiInfo.getLastSayhiTime() <= 0 || currentTime - sayHiInfo.getLastSayhiTime() >= 86400000L) {
                // For example, a last greeting at 1,000 ms and a current time of 86,401,000 ms
                // give a gap of exactly 86,400,000, so the greeting is sent. A missing record or a
                // non-positive stored time also allows it.
                SayHiHelper.sendSayHi(activity, enabledRecommends.get(i).timestamp, enabledRecommends.get(i).enabled, true, true, true);
                // The stored time is updated right after sending, so a repeat call within the day
                // skips this user.
                YSDaoMaster.getInstance().updateUserInfoLastSayHiTime(enabledRecommends.get(i).timestamp);
                KeepFriendManager.getInstance().keepFriend(enabledRecommends.get(i).timestamp, 2, "");
            }
        }
        // Runs once after the loop, even when no greeting was sent or the list is empty.
        RenveFenApplication.getInstance().stopTracking();
    }

}
