package braberio.renvefen.com.stub;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the stand-in sends back. A service answer is the envelope the response classes read
 * (code, msg, body and any further top-level fields such as hasNext), which BackendStub aliases
 * and ciphers or sends plain as the service was registered; a raw answer is sent as it is.
 */
public class StubReply {
    /** Code of an answer the server accepted; BaseRsp.isSucc() checks for it. */
    public static final int OK = 200;

    final int status;
    final String contentType;
    final byte[] bytes;
    final Map<String, Object> envelope;

    private StubReply(int status, String contentType, byte[] bytes, Map<String, Object> envelope) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes;
        this.envelope = envelope;
    }

    /**
     * Success with a body (a map, list or bean in the shape of the response class's body).
     */
    public static StubReply ok(Object body) {
        StubReply reply = service(OK, null);
        reply.envelope.put("body", body);
        return reply;
    }

    public static StubReply ok() {
        return service(OK, null);
    }

    /**
     * A business error: the callbacks toast msg (a msg containing "用户未" makes the app log in
     * again instead).
     */
    public static StubReply error(int code, String msg) {
        return service(code, msg);
    }

    private static StubReply service(int code, String msg) {
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        return new StubReply(200, null, null, envelope);
    }

    /**
     * Adds a top-level field beside code, msg and body.
     */
    public StubReply with(String key, Object value) {
        envelope.put(key, value);
        return this;
    }

    /**
     * A message for a successful answer.
     */
    public StubReply msg(String msg) {
        envelope.put("msg", msg);
        return this;
    }

    /**
     * Bytes sent as they are, with an HTTP status (files, the probe page, the upload answer).
     */
    public static StubReply raw(int status, String contentType, byte[] bytes) {
        return new StubReply(status, contentType, bytes, null);
    }

    public static StubReply text(int status, String text) {
        return raw(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static StubReply json(int status, String json) {
        return raw(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    boolean isService() {
        return envelope != null;
    }
}
