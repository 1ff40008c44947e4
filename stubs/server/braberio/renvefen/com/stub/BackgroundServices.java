package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONObject;

/**
 * The services the app's background jobs call without a screen: the location LocationManager
 * uploads once per start (upload_user_location), the advert statistics (advert_statistics), the
 * removal of a kept friend (del_keep_friend, beside keep_friend and get_friend in YueServices), and
 * the debug log upload of LogUploader, which the setting sends to "/" here like the file upload.
 *
 * <p>The location is kept on the session user's record as "lat" / "lng" (the position the nearby
 * list measures from, see FindServices) and, when the app matched the city, "province" / "city".
 * Uploaded logs are kept under /logs/ and served back from there.
 */
public class BackgroundServices {

    /** Where an uploaded log is kept: this prefix and the file name it was sent with. */
    public static final String LOG_PATH = "/logs/";

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        // a38 carries the longitude and a40 the latitude (LocationManager sends them so); a67 the
        // province id and a9 the city code, only when the app found the city in its table.
        stub.on("upload_user_location", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONObject me = state.user(request.userId);
            me.put("lng", Double.parseDouble(request.param("a38")));
            me.put("lat", Double.parseDouble(request.param("a40")));
            if (request.firstParam("a67") != null && request.firstParam("a9") != null) {
                me.put("province", Integer.parseInt(request.param("a67")));
                me.put("city", Integer.parseInt(request.param("a9")));
            }
            return StubReply.ok(new JSONObject().fluentPut("id", request.userId));
        });

        // A shown (1), opened (2) or clicked (3) advert a78 of target a272: kept as received
        // (StubState.requests), answered with no body.
        stub.on("advert_statistics", request -> StubReply.ok());

        // The session user no longer keeps friend a25.
        stub.on("del_keep_friend", request -> {
            if (request.userId == null) {
                return notLoggedIn();
            }
            JSONObject friends = state.user(request.userId).getJSONObject("friends");
            if (friends != null) {
                friends.remove(request.param("a25"));
            }
            return StubReply.ok();
        });

        // The log server: a file posted with no upload token and no key is a log (LogUploader
        // names it "Android -<time>.txt"); every other post to "/" is a file upload.
        final ServiceHandler upload = stub.pathHandler("/");
        stub.onPath("/", request -> {
            StubFile log = request.files.get("file");
            if ("POST".equals(request.method) && log != null && isEmpty(request.param("token"))
                    && isEmpty(request.param("key"))) {
                state.putFile(LOG_PATH + log.name, new StubFile(log.name, "text/plain; charset=utf-8", log.bytes));
                return StubReply.text(200, "ok");
            }
            return upload.handle(request);
        });
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    private static StubReply notLoggedIn() {
        return StubReply.error(StartServices.NOT_LOGGED_IN, StartServices.NOT_LOGGED_IN_MSG);
    }
}
