package braberio.renvefen.com.imsocket.socket;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import braberio.renvefen.com.imsocket.callback.CallbackRegistry;
import braberio.renvefen.com.imsocket.callback.ConnectionCallback;
import braberio.renvefen.com.imsocket.callback.LoginCallback;
import braberio.renvefen.com.imsocket.callback.MessageCallback;
import braberio.renvefen.com.imsocket.client.domain.Message;
import braberio.renvefen.com.imsocket.client.domain.MessageType;
import braberio.renvefen.com.imsocket.client.util.MessageHelp;

/**
 * The IM connection: one TCP socket to the IM server, logged in as one user, kept up until
 * logout. Frames read from the socket go to the callbacks of its CallbackRegistry (IMCoreService
 * registers the *Impl classes, which hand them on to the service).
 *
 * <p>Wire format, both ways: each frame is a 4-byte big-endian length followed by that many bytes
 * of UTF-8 JSON of a Message, {"type": frame type, "code": result code, "object": payload}.
 * <ul>
 * <li>2001 login, payload MessageLogin. The server answers 2001 with code 200 (logged in), 401
 * (wrong password) or 404 (no such account), payload {"userId", "text"}; at a successful login it
 * then sends 1009 with the messages held for the user while away (a JSON array, newest first).</li>
 * <li>1000 message / 6000 command, payload MessageBody. The server stamps "msgTime" (epoch ms as
 * text) and the sender's id on it, relays it to the receiver (a 1000 message to a user who is away
 * is held for their next login), and echoes it to the sender as the delivery
 * acknowledgement: a 1000/6000 frame whose fromId is the user's own id is an acknowledgement.</li>
 * <li>4001 history, payload MessageHistory: answered with the messages of the user in that span
 * (a JSON array, newest first). 7000 delete, payload MessageDelete: answered with the same
 * payload once the server has deleted them.</li>
 * <li>10000 user notice and 10009 system notice come from the server, payload as a MessageBody.
 * 3001 is the heartbeat, echoed by the server.</li>
 * </ul>
 *
 * <p>A broken connection is reported through onDisconnected and opened again after
 * RECONNECT_DELAY_MS, logging in again, until logout or until the server refuses the login.
 */
public class SocketClient {

    private static final String TAG = "SocketClient";

    /** Wait before opening a broken connection again. */
    public static final long RECONNECT_DELAY_MS = 3000;
    /** A heartbeat goes out after this long without a frame from the server. */
    static final int HEARTBEAT_MS = 30000;
    static final int CONNECT_TIMEOUT_MS = 10000;
    /** Larger frames are taken as a broken stream. */
    static final int MAX_FRAME = 4 * 1024 * 1024;

    private static final SocketClient instance = new SocketClient();

    private final CallbackRegistry callbackRegistry = new CallbackRegistry();

    /**
     * Every method reads this once into a local, so a login that swaps it in the meantime cannot
     * mix two sessions in one call.
     */
    private volatile Connection connection;

    /**
     * The client the app's IM service uses.
     */
    public static SocketClient getInstance() {
        return instance;
    }

    /**
     * A client of its own, e.g. for a second user of the same server; the app uses getInstance().
     */
    public SocketClient() {
    }

    public CallbackRegistry getCallbackRegistry() {
        return callbackRegistry;
    }

    /**
     * The user this client logs in as; 0 before the first login. MessageHelp takes it as the
     * sender of every message it builds.
     */
    public long getUserId() {
        Connection current = connection;
        // Logout keeps the connection object, so after logout this still returns the last user.
        return current != null ? current.userId : 0;
    }

    /**
     * Connects to host:port and logs in as userId on a thread of its own; the results come through
     * the callbacks. A connection this client still had is closed first. The app id goes as the
     * client version id, the version name as the device info and the channel as the client type.
     */
    public synchronized void login(String host, int port, long userId, String password, int appId, String version,
                                   String channel) {
        // The old session is marked stopped before the new one starts, so its thread ends instead
        // of reconnecting alongside the new one.
        logout();
        connection = new Connection(host, port, userId, password, appId, version, channel);
        Thread thread = new Thread(connection, "im-socket-" + userId);
        // A daemon thread, so the socket thread alone does not keep the process alive.
        thread.setDaemon(true);
        // Set before start; login and logout are synchronized, so logout always finds the thread
        // to interrupt.
        connection.thread = thread;
        thread.start();
    }

    /**
     * Closes the connection for good: no reconnect, no onDisconnected.
     */
    public synchronized void logout() {
        Connection current = connection;
        if (current != null) {
            current.stop();
        }
    }

    public boolean isConnected() {
        Connection current = connection;
        // True while a connect is still in progress, because run sets the socket before
        // connecting.
        return current != null && current.socket != null && !current.stopped;
    }

    public boolean isLoggedIn() {
        Connection current = connection;
        return current != null && current.loggedIn && !current.stopped;
    }

    /**
     * Writes message to the server. False when the client is not logged in or the write failed
     * (the connection is then closed and opened again), so the caller can report the message as
     * not sent. It blocks while writing: call it off the main thread.
     */
    public boolean send(Message message) {
        Connection current = connection;
        // Before the server's 200 answer loggedIn is false, so sends are refused rather than
        // written ahead of the login.
        if (current == null || !current.loggedIn || current.stopped) {
            return false;
        }
        try {
            current.write(message);
            return true;
        } catch (IOException e) {
            Log.d(TAG, "send failed: " + e);
            // Closing makes the blocked read fail, so run opens the connection again.
            current.closeSocket();
            return false;
        }
    }

    /**
     * One login session: the socket, opened again after each break until stop().
     */
    private class Connection implements Runnable {
        final String host;
        final int port;
        final long userId;
        final String password;
        final int appId;
        final String version;
        final String channel;

        volatile Socket socket;
        volatile DataOutputStream out;
        volatile boolean loggedIn;
        volatile boolean stopped;
        Thread thread;
        /** Keeps the frames of two writers apart; closing does not wait for it. */
        private final Object writeLock = new Object();

        /** What onConnected/onDisconnected said last, so a server that stays down is reported once. */
        private Boolean reportedUp;

        Connection(String host, int port, long userId, String password, int appId, String version, String channel) {
            this.host = host;
            this.port = port;
            this.userId = userId;
            this.password = password;
            this.appId = appId;
            this.version = version;
            this.channel = channel;
        }

        @Override
        public void run() {
            while (!stopped) {
                try {
                    Socket s = new Socket();
                    // Held before connecting, so a stop() or the finally below closes it in any case.
                    socket = s;
                    s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                    // A read blocks at most HEARTBEAT_MS; the resulting timeout drives the
                    // heartbeat in readLoop.
                    s.setSoTimeout(HEARTBEAT_MS);
                    out = new DataOutputStream(s.getOutputStream());
                    // A stop during connect may already have closed the socket; checking here
                    // keeps the login frame from going out after it.
                    if (stopped) {
                        break;
                    }
                    // Reported once the TCP connect succeeds, before the login is answered.
                    reportConnected(true);
                    write(MessageHelp.createLoginMessage(String.valueOf(userId), password, appId, version, channel));
                    readLoop(new DataInputStream(s.getInputStream()));
                } catch (Exception e) {
                    // Every failure ends in a reconnect: a thrown callback must not end the thread.
                    Log.d(TAG, "connection " + host + ":" + port + " ended: " + e);
                } finally {
                    // Cleared on every exit, so send refuses while the client reconnects.
                    loggedIn = false;
                    closeSocket();
                }
                if (stopped) {
                    break;
                }
                // Only reached without a stop, so logout and a refused login never report
                // onDisconnected.
                reportConnected(false);
                try {
                    Thread.sleep(RECONNECT_DELAY_MS);
                } catch (InterruptedException e) {
                    // stop interrupts the thread, which ends the wait early and leaves the loop.
                    break;
                }
            }
        }

        private void readLoop(DataInputStream in) throws IOException {
            // The first 30000 ms of silence sends a heartbeat; another 30000 ms without any frame
            // throws, so a silent server is dropped after about 60 s.
            boolean heartbeatPending = false;
            while (!stopped) {
                Message message;
                try {
                    message = readFrame(in);
                } catch (SocketTimeoutException e) {
                    if (heartbeatPending) {
                        throw new IOException("no answer to the heartbeat");
                    }
                    write(new Message(MessageType.HEART_IDEL));
                    heartbeatPending = true;
                    continue;
                }
                // Any frame counts as an answer, not only the 3001 echo.
                heartbeatPending = false;
                dispatch(message);
            }
        }

        private void dispatch(Message message) {
            MessageCallback messageCallback = callbackRegistry.getMessageCallback();
            switch (message.getType()) {
                case MessageType.CMD_LOGIN:
                    LoginCallback loginCallback = callbackRegistry.getLoginCallback();
                    if (message.getCode() == 200) {
                        // Send accepts messages only from this point on.
                        loggedIn = true;
                        if (loginCallback != null) {
                            loginCallback.onSuccess();
                        }
                    } else {
                        // A refused login stays refused: the client stops instead of trying again.
                        stopped = true;
                        // readLoop sees stopped and returns, and the finally in run closes the
                        // socket.
                        Object body = message.getObject();
                        String text = body instanceof JSONObject ? ((JSONObject) body).getString("text") : null;
                        if (loginCallback != null) {
                            loginCallback.onError(message.getCode(), text);
                        }
                    }
                    break;
                case MessageType.MSG:
                    if (messageCallback != null) {
                        // An echo of one of the user's own messages is the delivery
                        // acknowledgement.
                        if (isOwn(message)) {
                            messageCallback.onMessageDeliveryAckReceived(message);
                        } else {
                            messageCallback.onMessageReceived(message);
                        }
                    }
                    break;
                case MessageType.CMD:
                    // The echo of an own command needs no report: the paid chat keeps its own timers.
                    if (messageCallback != null && !isOwn(message)) {
                        messageCallback.onCmdMessageReceived(message);
                    }
                    break;
                case MessageType.MSG_OFF_LINE:
                    if (messageCallback != null) {
                        messageCallback.onMessageOffLine(message);
                    }
                    break;
                case MessageType.MSG_HISTORY:
                    if (messageCallback != null) {
                        messageCallback.onMessageHistory(message);
                    }
                    break;
                case MessageType.MSG_DELETE:
                    if (messageCallback != null) {
                        messageCallback.onMessageDelete(message);
                    }
                    break;
                case MessageType.MSG_USER_NOTIFICATION:
                    if (messageCallback != null) {
                        messageCallback.onUserNotification(message);
                    }
                    break;
                case MessageType.MSG_SYSTEM_NOTIFICATION:
                    if (messageCallback != null) {
                        messageCallback.onSystemNotification(message);
                    }
                    break;
                default:
                    // 3001: the heartbeat answer, already counted by readLoop.
                    break;
            }
        }

        private boolean isOwn(Message message) {
            Object body = message.getObject();
            // The fromId is compared with the user id as decimal text; a payload that is not a
            // JSON object never counts as own.
            return body instanceof JSONObject && String.valueOf(userId).equals(((JSONObject) body).getString("fromId"));
        }

        private void reportConnected(boolean up) {
            // reportedUp starts null, so a new session always reports its first state; repeated
            // failures then report the disconnect only once.
            if (reportedUp != null && reportedUp == up) {
                return;
            }
            reportedUp = up;
            ConnectionCallback callback = callbackRegistry.getConnectionCallback();
            if (callback != null) {
                if (up) {
                    callback.onConnected();
                } else {
                    callback.onDisconnected();
                }
            }
        }

        void write(Message message) throws IOException {
            // Serialized before taking the lock, so the lock covers only the write itself.
            byte[] bytes = JSON.toJSONString(message).getBytes(StandardCharsets.UTF_8);
            synchronized (writeLock) {
                // Read under the lock; once closeSocket has cleared it, the write fails instead of
                // writing to a closed stream.
                DataOutputStream stream = out;
                if (stream == null) {
                    throw new IOException("not connected");
                }
                // The length prefix counts UTF-8 bytes, not chars: "é" is one char but 2 bytes.
                stream.writeInt(bytes.length);
                stream.write(bytes);
                stream.flush();
            }
        }

        void closeSocket() {
            Socket s = socket;
            // Cleared before closing, so a write that runs next fails with "not connected";
            // closing does not take writeLock, so it also breaks a write that is blocked.
            socket = null;
            out = null;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    // closing anyway
                }
            }
        }

        void stop() {
            // Set before closing, so the read failure this close causes ends run rather than
            // starting a reconnect.
            stopped = true;
            closeSocket();
            if (thread != null) {
                thread.interrupt();
            }
        }
    }

    /**
     * Reads one frame: the length, then the JSON of the Message.
     */
    static Message readFrame(DataInputStream in) throws IOException {
        // readInt reads 4 bytes big-endian, matching writeInt in write.
        int length = in.readInt();
        // A negative length or one over 4 MiB (4194304 bytes) means the stream is out of step, so
        // it is read as broken.
        if (length < 0 || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] bytes = new byte[length];
        // Blocks until every byte has arrived; end of stream throws EOFException.
        in.readFully(bytes);
        return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8), Message.class);
    }
}
