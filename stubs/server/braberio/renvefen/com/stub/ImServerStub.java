package braberio.renvefen.com.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import braberio.renvefen.com.httpclient.url.ServiceUrls;

/**
 * The IM server stand-in: a TCP server on 127.0.0.1 speaking the frames of the app's SocketClient
 * (a 4-byte big-endian length, then the UTF-8 JSON {"type", "code", "object"}; SocketClient's
 * comment lists the frame types).
 *
 * <p>A login (2001) is checked against an account table: the user id and its password, from the
 * backend stand-in's users (forBackend) or from a map; the answer is code 200, 401 for a wrong
 * password or 404 for an unknown user, and after a good one the messages held for the user come
 * as one 1009 frame (newest first). A message (1000) or command (6000, the paid-chat commands
 * 6002-6009) gets the sender's id and the server time ("msgTime") stamped on it, is echoed to the
 * sender as its acknowledgement and relayed to the receiver; a message to a user who is away is
 * held until their login. History (4001) answers the user's messages in the asked span, newest
 * first; delete (7000) removes the given message ids of the user and answers with them; the
 * heartbeat (3001) is echoed. Everything is kept in memory.
 *
 * <p>start() listens on a free port and sets the System property IM_PORT, which ServiceUrls reads
 * for the IM port (the IM host comes from ServiceUrls.LOCAL_HOST, which BackendStub sets).
 */
public class ImServerStub {

    /** The System property ServiceUrls.getImPort reads. */
    public static final String IM_PORT = ServiceUrls.IM_PORT;

    private static final int MAX_FRAME = 4 * 1024 * 1024;

    /** The password of a user id, null for a user the server does not know. */
    private final Function<Long, String> passwords;

    private ServerSocket serverSocket;
    private final Map<Long, Client> online = new HashMap<Long, Client>();
    private final Map<Long, List<JSONObject>> held = new HashMap<Long, List<JSONObject>>();
    private final List<JSONObject> messages = new ArrayList<JSONObject>();
    private final List<JSONObject> commands = new ArrayList<JSONObject>();
    private final Set<Client> clients = new HashSet<Client>();

    /**
     * Logins checked against passwords (user id to password), read at each login, so users added
     * later can log in.
     */
    public ImServerStub(final Map<Long, String> passwords) {
        this.passwords = passwords::get;
    }

    private ImServerStub(Function<Long, String> passwords) {
        this.passwords = passwords;
    }

    /**
     * Logins checked against the users of the backend stand-in's state (their "password").
     */
    public static ImServerStub forBackend(final StubState state) {
        return new ImServerStub(userId -> {
            JSONObject user = state.user(userId);
            return user != null ? user.getString("password") : null;
        });
    }

    /**
     * Listens on a free loopback port, points the app's IM port at it and returns the port.
     */
    public synchronized int start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread acceptor = new Thread(this::acceptLoop, "im-stub-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        System.setProperty(IM_PORT, String.valueOf(getPort()));
        return getPort();
    }

    public synchronized int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * Closes the server and every connection (the clients see the server go down) and clears the
     * port setting. What it held is kept.
     */
    public void stop() {
        List<Client> open;
        synchronized (this) {
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException e) {
                // closing anyway
            }
            open = new ArrayList<Client>(clients);
            clients.clear();
            online.clear();
        }
        for (Client client : open) {
            client.close();
        }
        System.clearProperty(IM_PORT);
    }

    public synchronized boolean isOnline(long userId) {
        return online.containsKey(userId);
    }

    /** The messages held for a user who is away, oldest first. */
    public synchronized List<JSONObject> heldFor(long userId) {
        List<JSONObject> list = held.get(userId);
        return list != null ? new ArrayList<JSONObject>(list) : new ArrayList<JSONObject>();
    }

    /** Every message (1000) the server took, oldest first, less the deleted ones. */
    public synchronized List<JSONObject> messages() {
        return new ArrayList<JSONObject>(messages);
    }

    /** Every command (6000) the server took, oldest first. */
    public synchronized List<JSONObject> commands() {
        return new ArrayList<JSONObject>(commands);
    }

    /**
     * Sends a notice to a user who is online: frame type 10000 (user notice) or 10009 (system
     * notice), body in the fields of a message (fromId, toId, msgId, type, text, parm ...).
     * False when the user is away.
     */
    public boolean notifyUser(long userId, int frameType, JSONObject body) {
        Client client;
        synchronized (this) {
            client = online.get(userId);
        }
        if (client == null) {
            return false;
        }
        if (body.getString("msgId") == null) {
            body.put("msgId", UUID.randomUUID().toString());
        }
        body.put("toId", String.valueOf(userId));
        body.put("msgTime", String.valueOf(System.currentTimeMillis()));
        client.send(frame(frameType, 200, body));
        return true;
    }

    private void acceptLoop() {
        while (true) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            Client client;
            try {
                client = new Client(socket);
            } catch (IOException e) {
                closeSocket(socket);
                continue;
            }
            synchronized (this) {
                clients.add(client);
            }
            Thread thread = new Thread(client, "im-stub-client");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private static JSONObject frame(int type, int code, Object object) {
        JSONObject frame = new JSONObject(true);
        frame.put("type", type);
        frame.put("code", code);
        if (object != null) {
            frame.put("object", object);
        }
        return frame;
    }

    private void handle(Client client, JSONObject frame) {
        int type = frame.getIntValue("type");
        JSONObject body = frame.get("object") instanceof JSONObject ? frame.getJSONObject("object") : new JSONObject();
        if (type == 2001) {
            login(client, body);
            return;
        }
        if (type == 3001) {
            client.send(frame(3001, 200, null));
            return;
        }
        if (client.userId == null) {
            // Nothing but the login and the heartbeat before a login.
            return;
        }
        switch (type) {
            case 1000:
            case 6000:
                relay(client, type, body);
                break;
            case 4001:
                client.send(frame(4001, 200, history(client.userId, body)));
                break;
            case 7000:
                delete(client.userId, body.getString("msgIds"));
                client.send(frame(7000, 200, new JSONObject(true)
                        .fluentPut("userId", String.valueOf(client.userId))
                        .fluentPut("msgIds", body.getString("msgIds"))));
                break;
            default:
                break;
        }
    }

    private void login(Client client, JSONObject body) {
        Long userId;
        try {
            userId = Long.valueOf(body.getString("username"));
        } catch (NumberFormatException e) {
            userId = null;
        }
        String password = userId != null ? passwords.apply(userId) : null;
        if (password == null) {
            client.send(frame(2001, 404, new JSONObject().fluentPut("text", "no such account")));
            return;
        }
        if (!password.equals(body.getString("password"))) {
            client.send(frame(2001, 401, new JSONObject().fluentPut("text", "wrong password")));
            return;
        }
        List<JSONObject> waiting;
        Client earlier;
        synchronized (this) {
            client.userId = userId;
            earlier = online.put(userId, client);
            waiting = held.remove(userId);
        }
        if (earlier != null && earlier != client) {
            // A second login of the same user takes over; the earlier connection is closed.
            earlier.close();
        }
        client.send(frame(2001, 200, new JSONObject().fluentPut("userId", String.valueOf(userId)).fluentPut("text", "ok")));
        if (waiting != null && !waiting.isEmpty()) {
            JSONArray newestFirst = new JSONArray();
            for (int i = waiting.size() - 1; i >= 0; i--) {
                newestFirst.add(waiting.get(i));
            }
            client.send(frame(1009, 200, newestFirst));
        }
    }

    private void relay(Client sender, int type, JSONObject body) {
        body.put("fromId", String.valueOf(sender.userId));
        if (body.getString("msgId") == null) {
            body.put("msgId", UUID.randomUUID().toString());
        }
        body.put("msgTime", String.valueOf(System.currentTimeMillis()));
        Long toId;
        try {
            toId = Long.valueOf(body.getString("toId"));
        } catch (NumberFormatException e) {
            toId = null;
        }
        Client receiver;
        synchronized (this) {
            receiver = toId != null ? online.get(toId) : null;
            if (type == 1000) {
                messages.add(body);
                if (receiver == null && toId != null) {
                    List<JSONObject> list = held.get(toId);
                    if (list == null) {
                        list = new ArrayList<JSONObject>();
                        held.put(toId, list);
                    }
                    list.add(body);
                }
            } else {
                commands.add(body);
            }
        }
        sender.send(frame(type, 200, body));
        if (receiver != null) {
            receiver.send(frame(type, 200, body));
        }
    }

    private synchronized JSONArray history(long userId, JSONObject body) {
        long start = body.getLong("startTime") != null ? body.getLong("startTime") : 0;
        long end = body.getLong("endTime") != null ? body.getLong("endTime") : Long.MAX_VALUE;
        JSONArray newestFirst = new JSONArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JSONObject message = messages.get(i);
            long time = message.getLongValue("msgTime");
            if (involves(message, userId) && time >= start && time <= end) {
                newestFirst.add(message);
            }
        }
        return newestFirst;
    }

    private synchronized void delete(long userId, String msgIds) {
        if (msgIds == null) {
            return;
        }
        Set<String> ids = new HashSet<String>();
        for (String id : Arrays.asList(msgIds.split(","))) {
            ids.add(id.trim());
        }
        removeFrom(messages, ids, userId);
        for (List<JSONObject> list : held.values()) {
            removeFrom(list, ids, userId);
        }
    }

    private static void removeFrom(List<JSONObject> list, Set<String> ids, long userId) {
        for (Iterator<JSONObject> it = list.iterator(); it.hasNext(); ) {
            JSONObject message = it.next();
            if (ids.contains(message.getString("msgId")) && involves(message, userId)) {
                it.remove();
            }
        }
    }

    private static boolean involves(JSONObject message, long userId) {
        String id = String.valueOf(userId);
        return id.equals(message.getString("fromId")) || id.equals(message.getString("toId"));
    }

    /**
     * One connection: reads frames until it closes, then the user is away.
     */
    private class Client implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        volatile Long userId;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    if (length < 0 || length > MAX_FRAME) {
                        break;
                    }
                    byte[] bytes = new byte[length];
                    in.readFully(bytes);
                    handle(this, JSON.parseObject(new String(bytes, StandardCharsets.UTF_8)));
                }
            } catch (Exception e) {
                // the connection ended
            } finally {
                close();
            }
        }

        void send(JSONObject frame) {
            byte[] bytes = JSON.toJSONString(frame).getBytes(StandardCharsets.UTF_8);
            try {
                synchronized (out) {
                    out.writeInt(bytes.length);
                    out.write(bytes);
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            synchronized (ImServerStub.this) {
                clients.remove(this);
                if (userId != null && online.get(userId) == this) {
                    online.remove(userId);
                }
            }
            closeSocket(socket);
        }
    }

    private static void closeSocket(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // closing anyway
        }
    }
}
