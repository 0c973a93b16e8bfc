/*
 * Runs one WebSocket server on port 30402 that accepts only the path /im; it is started on first
 * use, and a bind that fails is retried up to 20 times. Logins (1001) are checked against tokens
 * in Store and keyed by "userId:userSessionType", and a new login under a key already in use sends
 * 1030 to the earlier socket. Group sends (2110–2150) from members get an id+1 receipt, or an id+2
 * error for non-members; accepted sends are passed on as id+3 to the other members online, and the
 * sender may recall its own message with 9990. The static push methods stamp each frame with an sn
 * and each delivery with a msgId. They, the message handlers and the 50 ms flush timer all lock
 * the Server instance.
 */
package standin.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.Store;

/**
 * Stand-in for the IM server: WebSocket on port 30402, path /im, speaking the client's JSON frames
 * (business id in "id"). Logins are checked against the tokens the HTTP stand-in issued, group
 * membership comes from its Store.
 */
public class ImStandIn {
    public static final int PORT = 30402;
    private static final List<Integer> GROUP_SENDS = Arrays.asList(2110, 2120, 2130, 2140, 2150);
    private static Server server;

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        // the port may still be held for a moment by a run that is ending: try again for a while
        for (int attempt = 0; attempt < 20 && server == null; attempt++) {
            Server s = new Server();
            s.setConnectionLostTimeout(0);
            s.start();
            try {
                s.started.await(10, TimeUnit.SECONDS);
                if (s.listening) {
                    server = s;
                } else {
                    Thread.sleep(500);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        if (server == null) {
            throw new IllegalStateException("IM stand-in cannot listen on port " + PORT);
        }
    }

    /** Whether a login of this user is live (for tests waiting on a client's login). */
    public static boolean isOnline(long userId) {
        Server s = running();
        synchronized (s) {
            return !s.socketsOf(userId).isEmpty();
        }
    }

    /** Push a work reminder (3021 company notice, 4401 problem, 5001 sale campaign, 5002 brand). */
    public static void pushWorkMessage(long userId, int businessId, String pushMessage) {
        JSONObject f = frame(businessId);
        f.put("pushMessage", pushMessage);
        push(userId, f);
    }

    /**
     * Push an executive message: 3031 notice (refId = noticeId), 3040 task reply and 3041 task
     * (taskId), 3051 log (webLogId), 3061 approval (refId unused).
     */
    public static void pushExecutiveMessage(long userId, int businessId, String pushTitle, String pushMessage, int refId) {
        JSONObject f = frame(businessId);
        f.put("pushTitle", pushTitle);
        f.put("pushMessage", pushMessage);
        f.put("sendTime", System.currentTimeMillis());
        f.put("toUserIds", Arrays.asList(userId));
        String key = businessId == 3031 ? "noticeId" : businessId == 3051 ? "webLogId"
                : businessId == 3040 || businessId == 3041 ? "taskId" : null;
        if (key != null) {
            f.put(key, refId);
        }
        push(userId, f);
    }

    /** Push a project stage change: 4001, 4101, 4201 acceptance, 4301 completed (status "ARCHIVE"). */
    public static void pushProjectMessage(long userId, int businessId, long projectId, String message,
                                          int acceptanceId, String projectStatus) {
        JSONObject f = frame(businessId);
        f.put("toUserId", userId);
        f.put("projectId", projectId);
        f.put("message", message);
        f.put("acceptanceId", acceptanceId);
        f.put("projectStatus", projectStatus);
        f.put("sendTime", System.currentTimeMillis());
        push(userId, f);
    }

    /** Tell a group's online members that its project group was created (101) or deleted (102). */
    public static void pushGroupCreated(long groupId, long projectId, boolean created) {
        JSONObject f = frame(created ? 101 : 102);
        f.put("groupId", groupId);
        f.put("projectId", projectId);
        f.put("sendTime", System.currentTimeMillis());
        toGroupOf(groupId, f);
    }

    /** Tell a group's online members that members joined (103) or left (104); text is shown as is. */
    public static void pushMemberChange(long groupId, boolean added, String text) {
        JSONObject f = frame(added ? 103 : 104);
        f.put("groupId", groupId);
        f.put("data", text);
        f.put("sendTime", System.currentTimeMillis());
        toGroupOf(groupId, f);
    }

    private static void push(long userId, JSONObject f) {
        Server s = running();
        synchronized (s) {
            f.put("sn", "sn" + (s.nextSn++));
            for (WebSocket c : s.socketsOf(userId)) {
                s.sendNumbered(c, f);
            }
        }
    }

    private static void toGroupOf(long groupId, JSONObject f) {
        Server s = running();
        synchronized (s) {
            f.put("sn", "sn" + (s.nextSn++));
            s.toGroup(groupId, null, f);
        }
    }

    private static Server running() {
        start();
        return server;
    }

    private static JSONObject frame(int id) {
        JSONObject f = new JSONObject();
        f.put("id", id);
        return f;
    }

    private static void send(WebSocket conn, JSONObject f) {
        if (conn.isOpen()) {
            conn.send(f.toJSONString());
        }
    }

    private static class Server extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);
        private volatile boolean listening;
        private final Set<WebSocket> open = new HashSet<>();
        private final Timer flusher = new Timer("im-stand-in-flush", true);
        /** socket -> "userId:userSessionType" of its login */
        private final Map<WebSocket, String> sessions = new HashMap<>();
        private final Map<String, WebSocket> online = new HashMap<>();
        /** sn -> the accepted group frame */
        private final Map<String, JSONObject> messages = new HashMap<>();
        private long nextMsgId = 1;
        private long nextSn = 1;

        Server() {
            super(new InetSocketAddress(PORT));
        }

        @Override
        public void onStart() {
            listening = true;
            started.countDown();
            // Java-WebSocket 1.3.4's selector can drop the write interest of a frame queued from a
            // worker thread, leaving it unsent until the next frame: signal queued frames again
            flusher.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (Server.this) {
                        for (WebSocket c : open) {
                            if (c.hasBufferedData()) {
                                onWriteDemand(c);
                            }
                        }
                    }
                }
            }, 50, 50);
        }

        @Override
        public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
            open.add(conn);
            if (!"/im".equals(conn.getResourceDescriptor())) {
                conn.close(CloseFrame.POLICY_VALIDATION, "unknown path");
            }
        }

        @Override
        public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
            open.remove(conn);
            String key = sessions.remove(conn);
            if (key != null && online.get(key) == conn) {
                online.remove(key);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                started.countDown();
            } else {
                ex.printStackTrace();
            }
        }

        @Override
        public synchronized void onMessage(WebSocket conn, String text) {
            JSONObject frame = JSON.parseObject(text);
            int id = frame.getIntValue("id");
            if (id == 1) {
                send(conn, frame(2));
            } else if (id == 1001) {
                login(conn, frame);
            } else if (id == 1101) {
                String key = sessions.remove(conn);
                if (key != null && online.get(key) == conn) {
                    online.remove(key);
                }
            } else if (GROUP_SENDS.contains(id)) {
                groupMessage(conn, frame, id);
            } else if (id == 9990) {
                recall(conn, frame);
            }
            // 9999 (a client's receipt of a pushed msgId) needs no answer
        }

        private void login(WebSocket conn, JSONObject frame) {
            Long userId = Store.get().userIdForToken(frame.getString("token"));
            if (userId == null) {
                JSONObject error = frame(1020);
                error.put("message", "用户不存在");
                send(conn, error);
                return;
            }
            String key = userId + ":" + frame.getString("userSessionType");
            WebSocket previous = online.get(key);
            if (previous != null && previous != conn) {
                sessions.remove(previous);
                send(previous, frame(1030));
            }
            String old = sessions.put(conn, key);
            if (old != null && !old.equals(key) && online.get(old) == conn) {
                online.remove(old);
            }
            online.put(key, conn);
            send(conn, frame(1010));
        }

        private void groupMessage(WebSocket conn, JSONObject frame, int id) {
            Long sender = userOf(conn);
            long groupId = frame.getLongValue("groupId");
            if (sender == null || !Store.get().groupMemberIds(groupId).contains(sender)) {
                JSONObject error = frame(id + 2);
                error.put("clientMessageId", frame.getString("clientMessageId"));
                error.put("message", sender == null ? "not logged in" : "not a member of the group");
                send(conn, error);
                return;
            }
            String sn = "sn" + (nextSn++);
            JSONObject receipt = frame(id + 1);
            receipt.put("clientMessageId", frame.getString("clientMessageId"));
            receipt.put("sn", sn);
            send(conn, receipt);

            JSONObject out = new JSONObject(new HashMap<>(frame));
            out.put("id", id + 3);
            out.put("sn", sn);
            out.put("userId", sender);
            if (out.getLongValue("sendTime") <= 0) {
                out.put("sendTime", System.currentTimeMillis());
            }
            messages.put(sn, out);
            List<Long> to = toGroup(groupId, sender, out);
            System.out.println("[stand-in IM] group " + groupId + " " + Store.get().groupMemberIds(groupId) + ": user "
                    + sender + " sent " + sn + ", passed on to the members online " + to + ": " + out.toJSONString());
        }

        private void recall(WebSocket conn, JSONObject frame) {
            Long sender = userOf(conn);
            String sn = frame.getString("sn");
            JSONObject original = sn == null ? null : messages.get(sn);
            if (sender == null || original == null || original.getLongValue("userId") != sender) {
                JSONObject error = frame(9992);
                error.put("clientMessageId", frame.getString("clientMessageId"));
                send(conn, error);
                return;
            }
            messages.remove(sn);
            JSONObject receipt = frame(9991);
            receipt.put("clientMessageId", frame.getString("clientMessageId"));
            receipt.put("sn", sn);
            send(conn, receipt);

            JSONObject out = frame(9993);
            out.put("sn", sn);
            out.put("groupId", original.getLongValue("groupId"));
            out.put("userId", sender);
            out.put("name", original.getString("name"));
            out.put("clientMessageId", original.getString("clientMessageId"));
            out.put("sendTime", System.currentTimeMillis());
            toGroup(original.getLongValue("groupId"), sender, out);
        }

        /** Sends the frame to each member online but {@code except}; returns those it reached. */
        private List<Long> toGroup(long groupId, Long except, JSONObject f) {
            List<Long> reached = new ArrayList<>();
            for (Long member : Store.get().groupMemberIds(groupId)) {
                if (member.equals(except)) continue;
                List<WebSocket> sockets = socketsOf(member);
                for (WebSocket c : sockets) {
                    sendNumbered(c, f);
                }
                if (!sockets.isEmpty()) reached.add(member);
            }
            return reached;
        }

        /** Every pushed frame carries its own msgId, which the client acknowledges with 9999. */
        private void sendNumbered(WebSocket conn, JSONObject f) {
            JSONObject copy = new JSONObject(new HashMap<>(f));
            copy.put("msgId", nextMsgId++);
            send(conn, copy);
        }

        private List<WebSocket> socketsOf(long userId) {
            List<WebSocket> list = new ArrayList<>();
            for (Map.Entry<String, WebSocket> e : online.entrySet()) {
                if (e.getKey().startsWith(userId + ":")) {
                    list.add(e.getValue());
                }
            }
            return list;
        }

        private Long userOf(WebSocket conn) {
            String key = sessions.get(conn);
            return key == null ? null : Long.valueOf(key.substring(0, key.indexOf(':')));
        }
    }
}
