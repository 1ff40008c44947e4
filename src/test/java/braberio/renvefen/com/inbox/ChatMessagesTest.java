package braberio.renvefen.com.inbox;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.ResourceIds;
import braberio.renvefen.com.framework.event.ErrorEvent;
import braberio.renvefen.com.framework.media.VideoPlayerDialog;
import braberio.renvefen.com.framework.media.VideoRecorderDialog;
import braberio.renvefen.com.framework.media.VoiceRecorder;
import braberio.renvefen.com.framework.photo.PhotoActivity;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.imsocket.ImTestSupport;
import braberio.renvefen.com.imsocket.client.domain.Message;
import braberio.renvefen.com.imsocket.client.domain.body.MessageBody;
import braberio.renvefen.com.imsocket.service.IMCoreSendService;
import braberio.renvefen.com.imsocket.socket.SocketClient;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.inbox.ui.InboxFragment;
import braberio.renvefen.com.inbox.view.ChatInputView;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.stub.StubFile;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen between two users on the IM stand-in: the app's user, a man who
 * bought the message package (seed 100012, role 1011), signed in with the send, receive and IM
 * services running; the other user (苏晴) on a second SocketClient. Text, emoji, voice, photos
 * and a short video go out of the real ChatActivity and reach her; her reply comes back
 * into the same chat, and a video she sends plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZYApplication.class)
public class ChatMessagesTest {
    private static final long ME = 100012L;
    private static final String MY_ACCOUNT = "13900000012";
    private static final String MY_PASSWORD = "tao1357";
    private static final long PEER = 100002L;
    private static final String PEER_PASSWORD = "qing357";

    private Application app;
    private ImTestSupport im;
    private ServiceController<IMCoreSendService> sendService;
    private ActivityController<ChatActivity> chat;

    @Before
    public void setUp() throws Exception {
        // ImTestSupport is built after this; its constructor needs the backend stub up.
        StartTestSupport.setUp();
        im = new ImTestSupport();
        app = im.app;
        signIn();
        // Her profile gives the chat and the recent list her nickname.
        UserInfo peerProfile = new UserInfo(PEER);
        peerProfile.setNickName("苏晴");
        YSDaoMaster.getInstance().insertOrReplace(peerProfile);
        im.startReceiver();
        // Kept in a field so tearDown can destroy it. The chat's sends need it running.
        sendService = Robolectric.buildService(IMCoreSendService.class).create().startCommand(0, 1);
        im.peerLogIn(PEER, PEER_PASSWORD);
        // Both users are online before any test step. The app's client was logged in by the
        // account login in signIn.
        im.pumpUntil(() -> SocketClient.getInstance().isLoggedIn() && im.server.isOnline(ME));
    }

    @After
    public void tearDown() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        // Destroyed before im.tearDown closes the database and stops the stubs.
        sendService.destroy();
        im.tearDown();
    }

    @Test
    public void typedTextReachesTheOtherUserAndHerReplyShowsInTheSameChat() throws Exception {
        ChatActivity screen = openChat();
        EditText input = (EditText) screen.findViewById(InboxResourceIds.Id.vci_input_et);
        input.setText("晚上一起吃饭吗");
        screen.findViewById(InboxResourceIds.Id.vci_send_tv).performClick();

        JSONObject sent = awaitPeerMessage(1001);
        assertEquals("晚上一起吃饭吗", sent.getString("text"));
        assertEquals(String.valueOf(ME), sent.getString("fromId"));
        // The input is cleared once the text has gone out.
        assertEquals("", input.getText().toString());
        RecyclerView list = screen.chatRecyclerView;
        // ichats_ ids are the sent rows and ichatr_ ids the received ones.
        assertTrue(rowTexts(list, InboxResourceIds.Id.ichats_text_tv).contains("晚上一起吃饭吗"));
        // The messages tab lists her with the text just sent.
        RecyclerView recent = openInbox().recyclerView;
        // The fragment loads recent chats after it is added, so the list is polled.
        im.pumpUntil(() -> recent.getChildCount() >= 1);
        assertEquals("晚上一起吃饭吗", ((TextView) recent.getChildAt(0).findViewById(InboxResourceIds.Id.irc_message_tv)).getText().toString());

        assertTrue(im.peer.send(ImTestSupport.text(PEER, ME, "r-1", "好呀，七点见")));
        im.pumpUntil(() -> rowTexts(list, InboxResourceIds.Id.ichatr_text_tv).contains("好呀，七点见"));
        // Her reply adds a row without replacing the sent one.
        assertTrue(rowTexts(list, InboxResourceIds.Id.ichats_text_tv).contains("晚上一起吃饭吗"));
    }

    @Test
    public void emojiChosenFromThePanelReachesTheOtherUser() throws Exception {
        ChatActivity screen = openChat();
        screen.findViewById(InboxResourceIds.Id.vci_enjoy_iv).performClick();
        assertEquals(View.VISIBLE, screen.chatInputView.emojiLayout.getVisibility());
        // Lets the emoji pages lay out before the first cell is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The first cell of the first page: U+1F603.
        ViewPager pages = (ViewPager) screen.findViewById(R.id.vp_emoji_pages);
        GridView page = (GridView) pages.getChildAt(0);
        page.performItemClick(page.getChildAt(0), 0, 0);
        String smile = new String(Character.toChars(0x1f603));
        assertEquals(smile, screen.chatInputView.inputEdit.getText().toString());
        screen.findViewById(InboxResourceIds.Id.vci_send_tv).performClick();

        assertEquals(smile, awaitPeerMessage(1001).getString("text"));
    }

    @Test
    public void heldVoiceTakeIsUploadedAndReachesTheOtherUser() throws Exception {
        ChatActivity screen = openChat();
        ChatInputView inputView = screen.chatInputView;
        screen.findViewById(InboxResourceIds.Id.vci_voice_iv).performClick();
        assertEquals(View.VISIBLE, inputView.pressVoiceText.getVisibility());

        // The long press starts the take and fixes the file the recorder writes.
        inputView.pressVoiceText.performLongClick();
        // The microphone writes nothing under Robolectric: the take's bytes are put where the
        // recorder writes it.
        File take = recorderFile(inputView);
        // The AMR file header "#!AMR\n" followed by 8 filler bytes, 14 bytes in all.
        Files.write(take.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3, 4, 5, 6, 7, 8});
        // 2500 ms of main-looper time pass, so the take reports timeLength 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        long now = SystemClock.uptimeMillis();
        // Releasing, dispatched to the input view, ends the take and sends it.
        inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));

        JSONObject voice = awaitPeerMessage(5003);
        assertEquals(take.getName(), voice.getString("fileName"));
        assertEquals(2, voice.getIntValue("timeLength"));
        // The url is where the upload put the file on the stand-in.
        String url = voice.getString("url");
        assertTrue(url, url.endsWith("/" + take.getName()));
        assertTrue(url, BackendStub.state().file(url.substring(url.indexOf('/', url.indexOf("//") + 2))) != null);
    }


    @Test
    public void photoPickedInTheGalleryIsUploadedAndReachesTheOtherUser() throws Exception {
        ChatActivity screen = openChat();
        screen.findViewById(InboxResourceIds.Id.vci_add_media_iv).performClick();
        screen.findViewById(InboxResourceIds.Id.vci_input_imageselet_iv).performClick();
        pickInGallery();

        JSONObject image = awaitPeerMessage(5001);
        // The file on the stand-in is the picked photo the message names, by its checksum.
        StubFile uploaded = uploadedFile(image.getString("url"), image.getString("fileName"));
        // The checksum in the message must match the bytes that were uploaded.
        assertEquals(image.getString("imgMD5"), DigestUtils.md5Hex(uploaded.bytes));
    }

    /** The secret-photo button sends the picked photo as type 5005, not as a plain image. */
    @Test
    public void secretPhotoGoesOutAsType5005() throws Exception {
        ChatActivity screen = openChat();
        screen.findViewById(InboxResourceIds.Id.vci_add_media_iv).performClick();
        screen.findViewById(InboxResourceIds.Id.vci_input_secret_iv).performClick();
        pickInGallery();

        JSONObject secret = awaitPeerMessage(5005);
        StubFile uploaded = uploadedFile(secret.getString("url"), secret.getString("fileName"));
        assertEquals(secret.getString("imgMD5"), DigestUtils.md5Hex(uploaded.bytes));
        // Nothing arrived as a plain image (5001).
        assertTrue(peerReceivedNo(5001));
    }

    @Test
    public void heldVideoTakeIsUploadedWithItsCoverAndReachesTheOtherUser() throws Exception {
        ChatActivity screen = openChat();
        screen.findViewById(InboxResourceIds.Id.vci_add_media_iv).performClick();
        screen.findViewById(InboxResourceIds.Id.vci_input_videoselect_iv).performClick();
        // The video button shows VideoRecorderDialog in the chat instead of starting an activity.
        Dialog recorder = ShadowDialog.getLatestDialog();
        assertTrue(recorder instanceof VideoRecorderDialog && recorder.isShowing());

        recorder.findViewById(ResourceIds.IdRes.dcr_recorder_tv).performLongClick();
        File take = videoFile(recorder.findViewById(ResourceIds.IdRes.dcr_surfaceview));
        // A 2500 ms clip, matching the 2.5 s idled below and giving timeLength 2.
        StartTestSupport.writeVideoTake(take, 2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        long now = SystemClock.uptimeMillis();
        recorder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Releasing closes the recorder dialog.
        assertFalse(recorder.isShowing());

        JSONObject video = awaitPeerMessage(5002);
        assertEquals(2, video.getIntValue("timeLength"));
        // length is the file's size in bytes, and the uploaded copy has the same size.
        assertEquals(take.length(), video.getLongValue("length"));
        assertEquals(take.length(), uploadedFile(video.getString("url"), take.getName()).bytes.length);
        // The cover went up first, as a picture the stand-in serves.
        StubFile cover = uploadedFile(video.getString("coverImg"), take.getName().replace(".mp4", ".png"));
        assertTrue(BitmapFactory.decodeByteArray(cover.bytes, 0, cover.bytes.length) != null);
    }

    /** Her video shows in the chat, and a tap fetches it from the stand-in and plays it. */
    @Test
    public void receivedVideoPlaysInTheDialog() throws Exception {
        String path = "/files/video/r-5002.mp4";
        // The first 8 bytes of an MP4 box header. played.length() == 8 below shows the download
        // wrote all of them.
        BackendStub.state().putFile(path, new StubFile(path, "video/mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        ChatActivity screen = openChat();
        // The text builder with an empty text, turned into a 5002 carrying the url of the file put
        // above.
        Message video = ImTestSupport.text(PEER, ME, "r-5002", "");
        ((MessageBody) video.getObject()).setType(5002);
        ((MessageBody) video.getObject()).setUrl(BackendStub.state().url(path));
        assertTrue(im.peer.send(video));
        RecyclerView list = screen.chatRecyclerView;
        im.pumpUntil(() -> list.getChildCount() > 0
                && list.getChildAt(list.getChildCount() - 1).findViewById(InboxResourceIds.Id.ichatr_msgbody_rl) != null);

        list.getChildAt(list.getChildCount() - 1).findViewById(InboxResourceIds.Id.ichatr_msgbody_rl).performClick();
        // The download is saved in external files under the msgId's name.
        File played = new File(screen.getExternalFilesDir(null), "r-5002.mp4");
        // The player gets the file once the download's answer reaches the main thread.
        final Dialog[] player = new Dialog[1];
        im.pumpUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // getShownDialogs lists every dialog shown so far, so the last VideoPlayerDialog
                // is kept.
                player[0] = dialog instanceof VideoPlayerDialog ? dialog : player[0];
            }
            return played.length() == 8 && player[0] != null && shadowOf((VideoView) player[0]
                    .findViewById(ResourceIds.IdRes.dcp_videoplayview)).getVideoPath() != null;
        });
        assertTrue(player[0].isShowing());
        VideoView view = (VideoView) player[0].findViewById(ResourceIds.IdRes.dcp_videoplayview);
        assertEquals(played.getPath(), shadowOf(view).getVideoPath());
    }

    /**
     * He logs in on the account login screen, which logs his IM client in and leaves in the
     * session what the chat reads: the profile (a man) and the privileges of his packages, here
     * the message package.
     */
    private void signIn() {
        im.accountLogIn(MY_ACCOUNT, MY_PASSWORD);
        // The login posts ErrorEvent once it has stored the privileges.
        StartTestSupport.waitUntil(() -> EventBus.getDefault().getStickyEvent(ErrorEvent.class) != null, 10000, "the privileges");
        // 1 is the man described above, and the message package gives the VIP privilege.
        assertEquals(1, UserSession.getInstance().getSex());
        assertTrue(UserSession.getInstance().isVipPrivileged());
    }

    private ChatActivity openChat() {
        ChatActivity.start(app, "苏晴", "", PEER, 1);
        Intent intent = StartTestSupport.waitForStarted(ChatActivity.class);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return chat.get();
    }

    /** The messages tab (recent chats, type 1) in a host screen. */
    private InboxFragment openInbox() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InboxFragment inbox = new InboxFragment();
        Bundle args = new Bundle();
        args.putInt("recent_msg_type", 1);
        inbox.setArguments(args);
        // commitNow, so the fragment's view exists before recyclerView is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, inbox).commitNow();
        return inbox;
    }

    /** The body of the first message of this type that reached the other user. */
    private JSONObject awaitPeerMessage(final int type) throws Exception {
        final JSONObject[] found = new JSONObject[1];
        im.pumpUntil(() -> {
            synchronized (im.peerReceived) {
                for (Message message : im.peerReceived) {
                    JSONObject body = (JSONObject) message.getObject();
                    if (body.getIntValue("type") == type) {
                        // Returns the first body of this type; later ones are ignored.
                        found[0] = body;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    private static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(textId);
            // Hidden text views are skipped.
            if (text instanceof TextView && text.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    /** The clip the chat's recorder is writing. */
    private static File recorderFile(ChatInputView inputView) throws Exception {
        // The file is private to the recorder, so it is read by reflection.
        Field recorderField = ChatInputView.class.getDeclaredField("voiceRecorder");
        recorderField.setAccessible(true);
        Field fileField = VoiceRecorder.class.getDeclaredField("file");
        fileField.setAccessible(true);
        return (File) fileField.get(recorderField.get(inputView));
    }

    /**
     * The user picks a photo in the gallery from the picker the chat opened; the picker's
     * compression runs in place.
     */
    private void pickInGallery() throws Exception {
        // Each AsyncTask runs inline on submit, so the compression finishes inside this method.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class,
                StartTestSupport.waitForStarted(PhotoActivity.class)).setup().get();
        picker.findViewById(ResourceIds.IdRes.photo_slecet_photo_btn).performClick();
        // The gallery request the picker made; its result is delivered below.
        ShadowActivity.IntentForResult galleryRequest = shadowOf(picker).getNextStartedActivityForResult();
        File photo = new File(picker.getCacheDir(), "gallery_photo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // A 300 x 400 JPEG at quality 90, returned to the picker as a file Uri.
        Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(picker).receiveResult(galleryRequest.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Idling runs the result handling and the send it starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file the stand-in keeps at this url, which ends in the name it was sent with. */
    private static StubFile uploadedFile(String url, String fileName) {
        assertTrue(url, url.endsWith("/" + fileName));
        StubFile file = BackendStub.state().file(url.substring(url.indexOf('/', url.indexOf("//") + 2)));
        assertTrue(url, file != null);
        return file;
    }

    private boolean peerReceivedNo(int type) {
        synchronized (im.peerReceived) {
            for (Message message : im.peerReceived) {
                if (((JSONObject) message.getObject()).getIntValue("type") == type) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The clip the video recorder view is writing. */
    private static File videoFile(View recorderView) throws Exception {
        // videoFile is declared on the view's superclass, so the lookup has to go there;
        // getClass() alone would not find it.
        Field fileField = recorderView.getClass().getSuperclass().getDeclaredField("videoFile");
        fileField.setAccessible(true);
        return (File) fileField.get(recorderView);
    }
}
