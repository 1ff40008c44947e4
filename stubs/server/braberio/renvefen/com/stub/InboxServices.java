package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONObject;

/**
 * The services of the chat screen (inbox): the diamonds the session user holds, shown in the
 * chat's header (get_diamonds_num, as DiamondsEntity reads it: {"sumDiamondsNum"}), from the
 * user's "diamonds" (0 when the record has none).
 */
public class InboxServices {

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
    }
}
