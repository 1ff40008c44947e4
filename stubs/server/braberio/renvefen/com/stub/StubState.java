package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The backend stand-in's memory: users (profiles under the names of the app's UserInfo, plus
 * their password, photos and VIP packages), sessions, the text messages it "sent", upload tokens,
 * stored files, what the collect services were told, and every request it received. It starts
 * from the seed file and changes only through the requests it answers. Every method is
 * synchronized, so a test may read it while the server thread writes.
 */
public class StubState {

    /** A session lives this long after its last use; the app keeps it alive every 55 minutes. */
    static final long SESSION_MILLIS = 60 * 60 * 1000L;
    /** A text-message code is good this long. */
    static final long SMS_MILLIS = 10 * 60 * 1000L;
    /** An upload token is good this long. */
    static final long TOKEN_MILLIS = 60 * 60 * 1000L;

    /** Fields of a user record that are the server's own and never sent as the profile. */
    private static final Set<String> PRIVATE_FIELDS = new HashSet<String>(Arrays.asList(
            "password", "photos", "love", "vipPackages", "lockedReason", "deviceId", "lastLoginDay",
            "albums", "voice", "video", "visitors", "likedBy", "feedback",
            "giftsReceived", "giftsSent", "reports", "giftPack", "exchanges", "friends"));

    private final String baseUrl;
    private final JSONObject config;
    private final Map<Long, JSONObject> users = new LinkedHashMap<Long, JSONObject>();
    private final Map<String, long[]> sessions = new HashMap<String, long[]>();
    private final List<Sms> sms = new ArrayList<Sms>();
    private final Map<String, Long> uploadTokens = new HashMap<String, Long>();
    private final Map<String, StubFile> files = new HashMap<String, StubFile>();
    private final List<Map<String, String>> collected = new ArrayList<Map<String, String>>();
    private final List<StubRequest> requests = new ArrayList<StubRequest>();
    private final SecureRandom random = new SecureRandom();

    /**
     * A text message the stand-in "sent" to a phone, as the phone would show it.
     */
    public static class Sms {
        public final String phone;
        public final String code;
        public final String text;
        public final String purpose;
        final long sentAt;
        boolean used;

        Sms(String phone, String code, String purpose, long sentAt) {
            this.phone = phone;
            this.code = code;
            this.purpose = purpose;
            this.sentAt = sentAt;
            this.text = "【验证码】您的验证码是" + code + "，10分钟内有效，请勿告诉他人。";
        }
    }

    /**
     * Reads the seed (users, cities, service settings) and draws each user's photos as small PNG
     * files served under /files/photos/. baseUrl is "http://127.0.0.1:PORT".
     */
    StubState(File seedFile, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
        config = seed.getJSONObject("config");
        JSONArray seedUsers = seed.getJSONArray("users");
        for (int i = 0; i < seedUsers.size(); i++) {
            JSONObject user = seedUsers.getJSONObject(i);
            JSONArray colors = user.getJSONArray("photos");
            JSONArray photos = new JSONArray();
            for (int p = 0; colors != null && p < colors.size(); p++) {
                String path = "/files/photos/" + user.getLongValue("userId") + "-" + (p + 1) + ".png";
                files.put(path, new StubFile(path, "image/png",
                        png(96, Integer.parseInt(colors.getString(p).substring(1), 16))));
                photos.add(url(path));
            }
            user.put("photos", photos);
            if (photos.size() > 0) {
                user.put("photoUrl", photos.getString(0));
                user.put("photoUrlBig", photos.getString(0));
            }
            users.put(user.getLong("userId"), user);
        }
    }

    /** The absolute url of a path on the stand-in. */
    public String url(String path) {
        return baseUrl + path;
    }

    /** The "config" part of the seed: version, system switches, block mode, robot settings ... */
    public synchronized JSONObject config() {
        return config;
    }

    public synchronized JSONObject user(long userId) {
        return users.get(userId);
    }

    public synchronized List<JSONObject> users() {
        return new ArrayList<JSONObject>(users.values());
    }

    /**
     * The user whose account name or mobile number is account, or null.
     */
    public synchronized JSONObject userByAccount(String account) {
        for (JSONObject user : users.values()) {
            if (account.equals(user.getString("userName")) || account.equals(user.getString("phoneMobile"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * Adds a user with the next free id; fields are under the profile names.
     */
    public synchronized JSONObject addUser(JSONObject fields) {
        long userId = 100001;
        for (Long id : users.keySet()) {
            userId = Math.max(userId, id + 1);
        }
        fields.put("userId", userId);
        users.put(userId, fields);
        return fields;
    }

    /**
     * The profile as the app's UserInfo reads it: the record without the server's own fields.
     */
    public synchronized JSONObject profile(long userId) {
        JSONObject profile = new JSONObject(true);
        for (Map.Entry<String, Object> entry : users.get(userId).entrySet()) {
            if (!PRIVATE_FIELDS.contains(entry.getKey())) {
                profile.put(entry.getKey(), entry.getValue());
            }
        }
        return profile;
    }

    public synchronized String openSession(long userId) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionId, new long[]{userId, System.currentTimeMillis()});
        return sessionId;
    }

    /**
     * The user of a session that is still alive, which this use keeps alive; null for an unknown
     * or expired session.
     */
    public synchronized Long sessionUser(String sessionId) {
        long[] session = sessionId == null ? null : sessions.get(sessionId);
        long now = System.currentTimeMillis();
        if (session == null || now - session[1] > SESSION_MILLIS) {
            sessions.remove(sessionId);
            return null;
        }
        session[1] = now;
        return session[0];
    }

    /**
     * Lets sessionId run out, as if it had not been used for longer than SESSION_MILLIS (the app
     * finds out at its next request).
     */
    public synchronized void expireSession(String sessionId) {
        long[] session = sessions.get(sessionId);
        if (session != null) {
            session[1] -= SESSION_MILLIS + 1;
        }
    }

    /**
     * "Sends" a fresh four-digit code to phone (null when the request did not say which).
     */
    public synchronized Sms sendSms(String phone, String purpose) {
        Sms message = new Sms(phone, String.format("%04d", random.nextInt(10000)), purpose, System.currentTimeMillis());
        sms.add(message);
        return message;
    }

    /**
     * Uses up the unused, unexpired message that carries code; null if there is none.
     */
    public synchronized Sms takeSms(String code) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            Sms message = sms.get(i);
            if (message.code.equals(code) && !message.used
                    && System.currentTimeMillis() - message.sentAt <= SMS_MILLIS) {
                message.used = true;
                return message;
            }
        }
        return null;
    }

    /** The last text message sent, or null. */
    public synchronized Sms lastSms() {
        return sms.isEmpty() ? null : sms.get(sms.size() - 1);
    }

    public synchronized String issueUploadToken() {
        String token = "upload-" + UUID.randomUUID();
        uploadTokens.put(token, System.currentTimeMillis() + TOKEN_MILLIS);
        return token;
    }

    public synchronized boolean uploadTokenValid(String token) {
        Long expiry = token == null ? null : uploadTokens.get(token);
        return expiry != null && System.currentTimeMillis() < expiry;
    }

    public synchronized void putFile(String path, StubFile file) {
        files.put(path, file);
    }

    /** The file served at path, or null. */
    public synchronized StubFile file(String path) {
        return files.get(path);
    }

    /** Keeps what a collect service was told (device params, user type). */
    public synchronized void collect(Map<String, String> params) {
        collected.add(new LinkedHashMap<String, String>(params));
    }

    public synchronized List<Map<String, String>> collected() {
        return new ArrayList<Map<String, String>>(collected);
    }

    synchronized void record(StubRequest request) {
        requests.add(request);
    }

    /** Every request received for serviceKey, oldest first. */
    public synchronized List<StubRequest> requests(String serviceKey) {
        List<StubRequest> found = new ArrayList<StubRequest>();
        for (StubRequest request : requests) {
            if (serviceKey.equals(request.serviceKey)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Every request received at path (services outside ServiceUrls, such as the adverts), oldest first. */
    public synchronized List<StubRequest> requestsAt(String path) {
        List<StubRequest> found = new ArrayList<StubRequest>();
        for (StubRequest request : requests) {
            if (path.equals(request.path)) {
                found.add(request);
            }
        }
        return found;
    }

    /**
     * The newest file upload (a multipart POST to "/" with a key) whose file has size bytes, or
     * null: how a service that is told only a file's size finds the file.
     */
    public synchronized StubRequest lastUploadOfSize(long size) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            StubRequest request = requests.get(i);
            StubFile file = request.files.get("file");
            if ("/".equals(request.path) && request.param("key") != null && file != null && file.bytes.length == size) {
                return request;
            }
        }
        return null;
    }

    /** The list kept under name on a record, made on first use. */
    static JSONArray list(JSONObject record, String name) {
        JSONArray list = record.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            record.put(name, list);
        }
        return list;
    }

    /** "yyyy-MM-dd HH:mm:ss", the form the app's dates come in. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A size x size PNG: a disc of a lighter shade on the colour rgb, a small stand-in for a
     * portrait.
     */
    static byte[] png(int size, int rgb) throws IOException {
        int light = ((((rgb >> 16) & 0xff) + 255) / 2 << 16) | ((((rgb >> 8) & 0xff) + 255) / 2 << 8)
                | ((rgb & 0xff) + 255) / 2;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
        double centre = size / 2.0;
        for (int y = 0; y < size; y++) {
            deflater.write(0);
            for (int x = 0; x < size; x++) {
                double dx = x + 0.5 - centre;
                double dy = y + 0.5 - centre;
                int colour = dx * dx + dy * dy < size * size / 9.0 ? light : rgb;
                deflater.write(colour >> 16);
                deflater.write(colour >> 8);
                deflater.write(colour);
            }
        }
        deflater.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
