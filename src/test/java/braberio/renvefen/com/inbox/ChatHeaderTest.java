package braberio.renvefen.com.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import braberio.renvefen.com.daobase.db.Message;
import braberio.renvefen.com.daobase.db.UserInfo;
import braberio.renvefen.com.daobase.db.YSDaoMaster;
import braberio.renvefen.com.framework.ResourceIds.IdRes;
import braberio.renvefen.com.framework.session.AssistantUserInfo;
import braberio.renvefen.com.framework.session.UserSession;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam;
import braberio.renvefen.com.framework.uriprotocol.UIInterpreterParam.UIParam;
import braberio.renvefen.com.inbox.ui.ChatActivity;
import braberio.renvefen.com.mine.MineResources;
import braberio.renvefen.com.mine.MineTestSupport;
import braberio.renvefen.com.mine.ui.activity.MineDiamondActivity;
import braberio.renvefen.com.mine.ui.activity.OpenSendMsgActivity;
import braberio.renvefen.com.mine.ui.activity.OpenVipActivity;
import braberio.renvefen.com.framework.web.WebActivity;
import braberio.renvefen.com.mine.ui.activity.PayCounterActivity;
import braberio.renvefen.com.mine.ui.activity.SuggetActivity;
import braberio.renvefen.com.mine.ui.activity.UserPagerActivity;
import braberio.renvefen.com.stub.BackendStub;
import braberio.renvefen.com.zhiyue.StartTestSupport;
import braberio.renvefen.com.zhiyue.main.ZYApplication;

/**
 * The chat's links: the header's contact links send a man without VIP to the VIP page and a
 * VIP holding the contact privilege (role 1008) to the other user's page, the diamonds link shows
 * the stand-in's balance and opens the diamond page, the assistant's cards open their pages; and
 * the message packages: the chat's buy-package dialog opens OpenSendMsgActivity with the
 * stand-in's message packs, a pack goes to the pay counter (where paying ends unpaid, VipPayTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZYApplication.class)
public class ChatHeaderTest {
    /** A seed woman the chats are with. */
    private static final long PEER = 100003L;
    /** The account the main screen made the assistant (official_options). */
    private static final long ASSISTANT = 100006L;

    /** The chat a test opened: destroyed after it, so it leaves EventBus. */
    private ActivityController<ChatActivity> chat;

    /** Signs userId in as the login leaves the app, with the database the chat reads. */
    private void signIn(long userId) throws Exception {
        // Sign-in first, then a fresh database (nanoTime suffix), so rows from earlier tests never
        // show in this chat.
        MineTestSupport.signIn(userId);
        YSDaoMaster.getInstance().initDao(StartTestSupport.application(), "chathead" + System.nanoTime());
        // The peer's profile gives the chat header its nickname.
        UserInfo peer = new UserInfo(PEER);
        peer.setNickName("陈美琳");
        YSDaoMaster.getInstance().insertOrReplace(peer);
    }

    @After
    public void tearDown() {
        if (chat != null) {
            // Null when a test failed before openChat built the chat.
            chat.pause().stop().destroy();
        }
        // The assistant lives in the session singleton; cleared so it does not carry into the next
        // test.
        UserSession.getInstance().setAssistant(null);
        YSDaoMaster.getInstance().closeDao();
        StartTestSupport.tearDown();
    }

    @Test
    public void contactLinkOffersVipToAManWithoutIt() throws Exception {
        signIn(MineTestSupport.PLAIN_USER);
        ChatActivity screen = openChat();
        screen.findViewById(InboxResourceIds.Id.dialog_lookQQ_tv).performClick();

        // A plain user gets this dialog instead of the other user's page.
        Dialog dialog = StartTestSupport.showingDialog();
        assertNotNull(dialog);
        assertEquals(screen.getString(MineResources.StringIds.user_page_dialog_openVip),
                ((TextView) dialog.findViewById(IdRes.textView20)).getText().toString());
        // Clicking the offer text is what opens OpenVipActivity.
        dialog.findViewById(IdRes.textView20).performClick();
        StartTestSupport.waitForStarted(OpenVipActivity.class);
    }

    @Test
    public void contactLinkOpensTheUserPageForAVipWithTheContactPrivilege() throws Exception {
        // Started before signIn, so the added role is in the config the login reads. Only this
        // test adds role 1008, so VIP_USER holds the contact privilege only here.
        BackendStub.start();
        BackendStub.state().config().getJSONArray("vipRoles").add(new JSONObject().fluentPut("roleCode", 1008).fluentPut("num", -1));
        signIn(MineTestSupport.VIP_USER);
        ChatActivity screen = openChat();
        screen.findViewById(InboxResourceIds.Id.dialog_lookWX_tv).performClick();

        Intent page = StartTestSupport.waitForStarted(UserPagerActivity.class);
        assertEquals(String.valueOf(PEER), UIInterpreterParam.getParamFromIntent(UIParam.USER_PAGER_ID, page));
        assertEquals("1", UIInterpreterParam.getParamFromIntent(UIParam.USER_PAGER_TYPE, page));
    }

    @Test
    public void diamondsLinkShowsTheBalanceAndOpensTheDiamondPage() throws Exception {
        BackendStub.start();
        // Set before signIn, so the balance the chat fetches is 120.
        BackendStub.state().user(MineTestSupport.PLAIN_USER).put("diamonds", 120);
        signIn(MineTestSupport.PLAIN_USER);
        final ChatActivity screen = openChat();
        // Label and number are joined with no separator, e.g. the label followed directly by
        // "120".
        final String balance = screen.getString(InboxResourceIds.StringIds.inbox_msg_chat_diamondstab) + 120;
        // The balance comes from a request, so it is polled for up to 10 s.
        StartTestSupport.waitUntil(() -> balance.equals(screen.diamondsView.getText().toString()), 10000, "the balance");

        screen.diamondsView.performClick();
        Intent page = StartTestSupport.waitForStarted(MineDiamondActivity.class);
        assertEquals("1", UIInterpreterParam.getParamFromIntent(UIParam.ISFROM, page));
    }

    @Test
    public void buyPackageDialogListsTheMessagePacksAndAPackGoesToTheCounter() throws Exception {
        signIn(MineTestSupport.PLAIN_USER);
        ChatActivity screen = openChat();
        ((EditText) screen.findViewById(InboxResourceIds.Id.vci_input_et)).setText("晚上一起吃饭吗");
        // For a plain user the send opens the buy-package dialog; its textView20 leads on to the
        // packages.
        screen.findViewById(InboxResourceIds.Id.vci_send_tv).performClick();
        StartTestSupport.waitUntil(() -> StartTestSupport.showingDialog() != null, 10000, "the buy-package dialog");
        StartTestSupport.showingDialog().findViewById(IdRes.textView20).performClick();

        Intent toPackages = StartTestSupport.waitForStarted(OpenSendMsgActivity.class);
        // waitForStarted gives only the Intent; the packages screen is built from it here.
        OpenSendMsgActivity packages = Robolectric.buildActivity(OpenSendMsgActivity.class, toPackages).setup().get();
        final RecyclerView list = packages.messageList;
        // Exactly one row: the single pack the stub offers.
        StartTestSupport.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 1, 10000, "the message packs");
        assertEquals("招呼包30次", ((TextView) list.getChildAt(0).findViewById(MineResources.Id2.sendmsg_package_month)).getText().toString());
        assertEquals("￥12.00", ((TextView) list.getChildAt(0).findViewById(MineResources.Id2.sendmsg_package_month_money)).getText().toString());

        list.getChildAt(0).findViewById(MineResources.Id2.sendMsg_Rl).performClick();
        Intent toCounter = StartTestSupport.waitForStarted(PayCounterActivity.class);
        // 12.0 matches the "￥12.00" shown in the row, compared as a double within 0.001.
        assertEquals(12.0, toCounter.getDoubleExtra("PAY_COUNTER_PRICE", 0), 0.001);
        assertEquals(1, toCounter.getIntExtra("PAY_COUNTER_PAGE_TYPE", 0));
    }

    @Test
    public void assistantCardsOpenTheAntiFraudPageAndTheFeedbackPage() throws Exception {
        signIn(MineTestSupport.PLAIN_USER);
        AssistantUserInfo assistant = new AssistantUserInfo();
        assistant.setAssistantUserId(ASSISTANT);
        // Set before the chat opens, so the assistant's messages show as cards.
        UserSession.getInstance().setAssistant(assistant);
        // Two cards as the main screen stores the assistant's messages.
        String antiFraud = "http://h5.app.example/lp-ios-h5-msc/fangpian2/";
        // Times 1000 and 2000 set the cards' order. Action 1001 with a url opens WebActivity;
        // action 1002 with an empty url opens SuggetActivity.
        YSDaoMaster.getInstance().insertOrReplace(card("a-1", "防骗指南：不要轻信转账要求", antiFraud, "1001", 1000L));
        YSDaoMaster.getInstance().insertOrReplace(card("a-2", "有问题请告诉我们", "", "1002", 2000L));

        ChatActivity screen = openChat(ASSISTANT, "小助手");
        final RecyclerView list = screen.chatRecyclerView;
        // The cards come from the database after setup, so the list is polled.
        StartTestSupport.waitUntil(() -> cardSaying(list, "有问题请告诉我们") != null, 10000, "the assistant's cards");
        cardSaying(list, "防骗指南：不要轻信转账要求").performClick();
        Intent web = StartTestSupport.waitForStarted(WebActivity.class);
        assertEquals(antiFraud, web.getStringExtra("WEBVIEW_URL"));

        cardSaying(list, "有问题请告诉我们").performClick();
        StartTestSupport.waitForStarted(SuggetActivity.class);
    }

    /** An assistant card: type 2 (timeLength), its action (fileName) and link (url). */
    private static Message card(String msgId, String text, String url, String action, long time) {
        Message message = new Message();
        message.setIsRead(1);
        message.setToId(MineTestSupport.PLAIN_USER);
        message.setFromId(ASSISTANT);
        message.setMsgId(msgId);
        message.setMsgTime(String.valueOf(time));
        message.setText(text);
        message.setType("1001");
        message.setUrl(url);
        message.setFileName(action);
        message.setTimeLength(2L);
        return message;
    }

    /** The message body of the list row whose assistant card shows text, or null. */
    private static android.view.View cardSaying(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without the assistant text view give null and are skipped.
            TextView card = (TextView) list.getChildAt(i).findViewById(InboxResourceIds.Id.ichatr_assistant_tv);
            if (card != null && text.equals(card.getText().toString())) {
                // The body is returned instead of the text, because the body is what takes the
                // click.
                return list.getChildAt(i).findViewById(InboxResourceIds.Id.ichatr_msgbody_rl);
            }
        }
        return null;
    }

    private ChatActivity openChat() {
        return openChat(PEER, "陈美琳");
    }

    private ChatActivity openChat(long chatId, String nickName) {
        // Robolectric only records the start, so the chat is built from the recorded Intent.
        ChatActivity.start(StartTestSupport.application(), nickName, "", chatId, 1);
        Intent intent = StartTestSupport.waitForStarted(ChatActivity.class);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return chat.get();
    }
}
