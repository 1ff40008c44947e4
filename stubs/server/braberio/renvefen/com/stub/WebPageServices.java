package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The H5 pages WebActivity shows, served at the paths ServiceUrls gives their keys: the
 * activity pages (active, new_active) list the women of the seed, each a link that asks the app to
 * open her page through its JS object (JsBridge.openUserHomepage(userId, source)); the service
 * terms and about pages carry their title and a line of text.
 */
public class WebPageServices {

    /** The women an activity page features, at most. */
    static final int FEATURED = 3;
    /** The source an activity page's link gives openUserHomepage. */
    static final int SOURCE_ACTIVITY = 1;

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        ServiceHandler activityPage = request -> {
            StringBuilder links = new StringBuilder();
            int shown = 0;
            for (JSONObject user : state.users()) {
                if (user.getIntValue("sex") != 2 || shown == FEATURED) {
                    continue;
                }
                links.append("<li><a href=\"javascript:JsBridge.openUserHomepage(")
                        .append(user.getLongValue("userId")).append(", ").append(SOURCE_ACTIVITY).append(")\">")
                        .append(user.getString("nickName")).append("</a></li>");
                shown++;
            }
            return page("活动", "<ul>" + links + "</ul>");
        };
        stub.on("active", activityPage);
        stub.on("new_active", activityPage);

        stub.on("service", request -> page("服务协议", "<p>使用本服务即表示您同意本协议。</p>"));
        stub.on("about_me", request -> page("关于我们", "<p>一个认真交友的地方。</p>"));
    }

    private static StubReply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
        return StubReply.raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
