package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The services of the chat screen (inbox): the diamonds the session user holds, shown in the
 * chat's header (get_diamonds_num, as DiamondsEntity reads it: {"sumDiamondsNum"}), from the
 * user's "diamonds" (0 when the record has none); and the assistant account's welcome messages
 * (assistion_message) that the main screen stores as that account's chat.
 */
public class InboxServices {

    /**
     * The assistant's welcome messages, as AssistantMessageEnity reads them: a greeting (type 0),
     * a card opening its neturl in the app's web page (type 2, action 1001) and a card opening the
     * feedback page (type 2, action 1002).
     */
    private static final String ASSISTANT_MESSAGES = "["
            + "{\"content\":\"欢迎来到这里，我是你的小助手\",\"neturl\":\"\",\"actions\":\"\",\"type\":0},"
            + "{\"content\":\"防骗指南：不要轻信转账要求\",\"neturl\":\"http://h5.app.example/lp-ios-h5-msc/fangpian2/\","
            + "\"actions\":\"1001\",\"type\":2},"
            + "{\"content\":\"有问题请告诉我们\",\"neturl\":\"\",\"actions\":\"1002\",\"type\":2}]";

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        stub.on("get_diamonds_num", request -> {
            JSONObject user = request.userId == null ? null : state.user(request.userId);
            if (user == null) {
                return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
            }
            long diamonds;
            synchronized (state) {
                diamonds = user.getLongValue("diamonds");
            }
            return StubReply.ok(new JSONObject().fluentPut("sumDiamondsNum", diamonds));
        });

        stub.on("assistion_message", request -> request.userId == null
                ? StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG)
                : StubReply.ok(JSONArray.parseArray(ASSISTANT_MESSAGES)));
    }
}
