package braberio.renvefen.com.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.mine.ui.activity.MineChattingActivity;
import braberio.renvefen.com.mine.ui.activity.MineChattingRecordActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * A hostess manages her published chat service: 我的密聊 shows it, closes it after the
 * confirmation and opens it again (开启成功) on the stand-in, and 密聊记录 lists her finished chats.
 */
@RunWith(RobolectricTestRunner.class)
public class MineChattingTest {

    /** 林小雨, a seed hostess. */
    private static final long HOSTESS = 100001L;

    /**
     * The stub holds this very object, so status changes made by its handlers are read from here.
     */
    private JSONObject service;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(HOSTESS);
        // Her service as a publish and one finished chat with 周俊 left it on the stand-in.
        service = new JSONObject(true).fluentPut("id", HOSTESS).fluentPut("price", 20).fluentPut("label", "1-3")
                .fluentPut("remark", "陪你聊聊心事").fluentPut("status", 1).fluentPut("score", 80).fluentPut("num", 1);
        JSONObject user = BackendStub.state().user(HOSTESS);
        user.put("chatting", service);
        JSONArray records = new JSONArray();
        records.add(new JSONObject(true).fluentPut("userId", StartTestSupport.SEED_USER_ID).fluentPut("nickName", "周俊")
                .fluentPut("couponsNumber", 20).fluentPut("score", 0).fluentPut("endTime", "2026-12-01 21:30:00").fluentPut("times", 65));
        user.put("chattingRecords", records);
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void serviceIsClosedAndOpenedAgainAndRecordsListed() {
        MineChattingActivity mine = Robolectric.buildActivity(MineChattingActivity.class).setup().get();
        // The price shows as price + "钻/分钟", so 20 reads "20钻/分钟". Seeing it means the service has
        // loaded.
        StartTestSupport.waitUntil(() -> "20钻/分钟".equals(MineTestSupport.text(mine.priceView)), 10000, "her service");
        assertEquals("我的密聊", MineTestSupport.text(mine.findViewById(ResourceIds.IdRes.baselayout_tv_title)));
        // While the service is open, the button offers closing.
        assertEquals(mine.getString(MineResources.StringIds.mine_action_close_notice), MineTestSupport.text(mine.actionButton));

        // Closing asks first.
        mine.actionButton.performClick();
        // Closing opens a confirmation dialog, and textView20 confirms it.
        StartTestSupport.showingDialog().findViewById(ResourceIds.IdRes.textView20).performClick();
        String openText = mine.getString(MineResources.StringIds.mine_action_open_notice);
        StartTestSupport.waitUntil(() -> openText.equals(MineTestSupport.text(mine.actionButton)), 10000, "the closed service");
        // After the close the stub's object holds status 2.
        assertEquals(2, service.getIntValue("status"));

        // Opening asks nothing; the toast follows the click directly.
        mine.actionButton.performClick();
        StartTestSupport.waitForToast("开启成功");
        assertEquals(1, service.getIntValue("status"));

        mine.findViewById(MineResources.Id2.mine_chatting_count_tv).performClick();
        MineChattingRecordActivity records = Robolectric.buildActivity(MineChattingRecordActivity.class,
                StartTestSupport.waitForStarted(MineChattingRecordActivity.class)).setup().get();
        // The count reads "1" for the single seeded record.
        StartTestSupport.waitUntil(() -> "1".equals(MineTestSupport.text(records.countText)), 10000, "her records");
        // The list is given a fixed 720x1280 size and laid out before its adapter is checked.
        records.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        records.recyclerView.layout(0, 0, 720, 1280);
        assertEquals(1, records.recyclerView.getAdapter().getItemCount());
    }
}
