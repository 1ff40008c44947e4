package braberio.renvefen.com.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.network.NetworkManager;
import braberio.renvefen.com.framework.uibase.ui.TitleBarCommon;
import braberio.renvefen.com.httpclient.alias.EnumConfigCallback;
import braberio.renvefen.com.httpclient.params.NetWorkRequetParams;
import braberio.renvefen.com.httpclient.responseentity.BaseRsp;
import braberio.renvefen.com.httpclient.url.UrlManager;
import braberio.renvefen.com.mine.presenter.ChattingVoicePresenter;
import braberio.renvefen.com.mine.ui.activity.ChattingAddLabelActivity;
import braberio.renvefen.com.mine.ui.activity.ChattingEditServiceActivity;
import braberio.renvefen.com.mine.ui.activity.ChattingRecordVoiceActivity;
import braberio.renvefen.com.mine.ui.activity.MineChattingActivity;
import braberio.renvefen.com.mine.ui.activity.MineReleaseChattingActivity;
import braberio.renvefen.com.prefs.PrefsFacade;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;

/**
 * A hostess publishes her paid-chat service: price, one to three labels picked on the label
 * screen (TagFlowLayout over the "chat_label" system table), a description and a recorded voice
 * greeting, saved on the stand-in by save_chatting; and the label screen keeps at least one label.
 */
@RunWith(RobolectricTestRunner.class)
public class ChattingPublishTest {

    /** 林小雨, a seed hostess without a published service. */
    private static final long HOSTESS = 100001L;

    private MineReleaseChattingActivity release;

    @Before
    public void setUp() throws Exception {
        MineTestSupport.signIn(HOSTESS);
        // The system tables (labels, default price, earnings scale) as the start stores them.
        NetworkManager.getInstance().request("test", new NetWorkRequetParams(
                UrlManager.getInstance().getServiceUrl("system_configuration_parameters"), 2, new HashMap<String, String>()),
                new EnumConfigCallback<BaseRsp>() {
                });
        StartTestSupport.waitUntil(() -> PrefsFacade.getString2("chat_label") != null
                && PrefsFacade.getString2("chat_enum") != null, 10000, "the system tables");
        release = Robolectric.buildActivity(MineReleaseChattingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StartTestSupport.tearDown();
    }

    @Test
    public void serviceWithLabelsDescriptionAndVoiceIsPublished() throws Exception {
        // The default price comes from the system table; she asks for 20.
        assertEquals("10", release.priceEdit.getText().toString());
        release.priceEdit.setText("20");
        StartTestSupport.waitUntil(() -> release.earningsText.getText().toString().contains("5-50"), 10000, "the price range");

        // Labels: 情感倾诉 and 幽默风趣 (the expired 午夜电台 is not offered).
        ChattingAddLabelActivity labels = open(MineResources.Id2.release_chatting_addLabel_rl, ChattingAddLabelActivity.class);
        assertEquals(4, labels.labelFlowLayout.getChildCount());
        labels.labelFlowLayout.getChildAt(0).performClick();
        labels.labelFlowLayout.getChildAt(2).performClick();
        save(labels);
        assertEquals("已选择2个标签", MineTestSupport.text(release.labelText));

        ChattingEditServiceActivity service = open(MineResources.Id2.release_chatting_service_rl, ChattingEditServiceActivity.class);
        service.remarkEdit.setText("陪你聊聊心事，晚上十点后在线");
        save(service);
        assertEquals("已填写", MineTestSupport.text(release.remarkText));

        // A 4.5 s greeting, submitted and uploaded.
        ChattingRecordVoiceActivity voice = open(MineResources.Id2.release_chatting_recordVoice_rl, ChattingRecordVoiceActivity.class);
        voice.recordingImage.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        long now = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        File take = new File(voicePath(voice));
        // The microphone writes nothing under Robolectric: the take's bytes are put where the
        // recorder wrote it.
        Files.write(take.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4});
        voice.submitRecordText.performClick();
        StartTestSupport.waitUntil(voice::isFinishing, 10000, "the voice upload (last toast: " + StartTestSupport.latestToastText() + ")");
        assertEquals("已录制", MineTestSupport.text(release.voiceText));

        release.findViewById(MineResources.Id2.release_chatting_tv).performClick();

        StartTestSupport.waitForToast("蜜聊发布成功");
        JSONObject chatting = BackendStub.state().user(HOSTESS).getJSONObject("chatting");
        assertEquals(20, chatting.getIntValue("price"));
        assertEquals("1-3", chatting.getString("label"));
        assertEquals("陪你聊聊心事，晚上十点后在线", chatting.getString("remark"));
        assertTrue(chatting.getString("url"), chatting.getString("url").endsWith(take.getName()));
        assertEquals(4, chatting.getIntValue("timelength"));
        assertEquals(1, chatting.getIntValue("status"));
        StartTestSupport.waitForStarted(MineChattingActivity.class);
    }

    @Test
    public void labelsCannotBeSavedEmpty() {
        ChattingAddLabelActivity labels = open(MineResources.Id2.release_chatting_addLabel_rl, ChattingAddLabelActivity.class);

        title(labels).getRightTextView().performClick();

        StartTestSupport.waitForToast("标签至少选择1个");
        assertTrue(!labels.isFinishing());
    }

    @Test
    public void recordingWithoutTheMicrophonePermissionAsksForIt() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ChattingRecordVoiceActivity voice = open(MineResources.Id2.release_chatting_recordVoice_rl, ChattingRecordVoiceActivity.class);
        voice.recordingImage.performLongClick();

        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(voice).getLastRequestedPermission().requestedPermissions);
    }

    /** Taps the row of the release screen and builds the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        release.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, StartTestSupport.waitForStarted(screen)).setup().get();
    }

    /** The title bar's 保存, then the screen is gone as its finish leaves it. */
    private static void save(Activity screen) {
        title(screen).getRightTextView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static TitleBarCommon title(Activity screen) {
        return (TitleBarCommon) screen.findViewById(ResourceIds.IdRes.head_common_layout);
    }

    private static String voicePath(ChattingRecordVoiceActivity voice) throws Exception {
        Field presenterField = ChattingRecordVoiceActivity.class.getDeclaredField("voicePresenter");
        presenterField.setAccessible(true);
        Field pathField = ChattingVoicePresenter.class.getDeclaredField("voicePath");
        pathField.setAccessible(true);
        return (String) pathField.get(presenterField.get(voice));
    }
}
