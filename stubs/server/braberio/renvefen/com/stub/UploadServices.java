package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.net.URLConnection;
import java.security.MessageDigest;

/**
 * File upload as NetworkManager.uploadFile does it: get_qiniu_token hands out a token, then the
 * file is posted as a multipart form (token, key, file) to the upload host, which the setting
 * sends to "/" here. The stand-in keeps the file under its key and serves it back at "/" + key,
 * the path of the public url the app builds.
 */
public class UploadServices {

    static void register(BackendStub stub) {
        final StubState state = stub.getState();

        // a224 names the bucket (app-img, app-video ...); the token is good for any of them.
        stub.on("get_qiniu_token", request ->
                StubReply.ok(new JSONObject().fluentPut("token", state.issueUploadToken())));

        stub.onPath("/", request -> {
            if (!"POST".equals(request.method)) {
                return StubReply.text(404, "upload with POST");
            }
            if (!state.uploadTokenValid(request.param("token"))) {
                return StubReply.json(401, "{\"error\":\"invalid or expired token\"}");
            }
            StubFile file = request.files.get("file");
            String key = request.param("key");
            if (file == null || key == null || key.length() == 0) {
                return StubReply.json(400, "{\"error\":\"file or key missing\"}");
            }
            String type = URLConnection.guessContentTypeFromName(key);
            state.putFile("/" + key, new StubFile(key, type != null ? type : file.contentType, file.bytes));
            // This stub's hash is the hex SHA-1 of the bytes, while Qiniu answers with its
            // URL-safe Base64 etag.
            String hash = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(file.bytes)));
            return StubReply.json(200, new JSONObject(true).fluentPut("hash", hash).fluentPut("key", key).toJSONString());
        });
    }
}
