package com.dorderia.renovation_c;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalvotor.im.core.QXConfig;
import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.core.QXSocketClient;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.litepal.LitePalApplication;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM side of the tests: the app's client joined afresh, and other members' devices on the IM stand-in. */
public final class Im {
    public static final long GROUP = 1001;

    private Im() {
    }

    /** Drops the client an earlier test left, then joins as MyApplication does. */
    public static void join() throws Exception {
        dropClient();
        LitePalApplication.initialize(RuntimeEnvironment.getApplication());
        QXConfig config = new QXConfig(BuildConfig.APPLICATION_ID, BuildConfig.SERVER_WS_URL);
        config.setClientName("APP_C");
        QXIMClient.init(RuntimeEnvironment.getApplication(), config);
    }

    /** Closes the socket and thread of the IM singleton so that the next test starts as a fresh process would. */
    public static void dropClient() throws Exception {
        Field field = QXSocketClient.class.getDeclaredField("instance");
        field.setAccessible(true);
        QXSocketClient client = (QXSocketClient) field.get(null);
        if (client != null) {
            client.close();
            field.set(null, null);
        }
    }

    /** Another member's device (赵刚 in customer group 1001): a plain WebSocket speaking the IM frames. */
    public static class Peer extends WebSocketClient {
        private final LinkedBlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
        private final long userId;
        private final String token;

        private Peer(long userId) {
            super(URI.create(BuildConfig.SERVER_WS_URL));
            this.userId = userId;
            this.token = Store.get().issueToken(userId);
        }

        public static Peer login(long userId, String sessionType) throws Exception {
            Peer peer = new Peer(userId);
            assertTrue(peer.connectBlocking());
            JSONObject login = new JSONObject();
            login.put("id", 1001);
            login.put("token", peer.token);
            login.put("userSessionType", sessionType);
            peer.send(login.toJSONString());
            peer.next(1010);
            return peer;
        }

        /** A group frame of this business id from this member, with the common fields. */
        public JSONObject frame(int id, String clientMessageId) {
            JSONObject f = new JSONObject();
            f.put("id", id);
            f.put("groupId", GROUP);
            f.put("userId", userId);
            f.put("name", "赵刚");
            f.put("groupType", "CUSTOMER");
            f.put("sendTime", System.currentTimeMillis());
            f.put("clientMessageId", clientMessageId);
            return f;
        }

        /** Sends a text and returns its sn from the server's receipt. */
        public String sendText(String text, String clientMessageId) throws Exception {
            JSONObject f = frame(2110, clientMessageId);
            f.put("data", Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP));
            send(f.toJSONString());
            return next(2111).getString("sn");
        }

        /** Uploads a file as the app's chat does and returns the path the server gives. */
        public String upload(String name, byte[] bytes) throws Exception {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                    .build();
            String json = new OkHttpClient().newCall(new Request.Builder()
                    .url("http://api.chat-app.example/api/im/upload/file").post(body).build()).execute().body().string();
            return JSON.parseObject(json).getJSONObject("data").getString("url");
        }

        /** The next frame with this business id, skipping others. */
        public JSONObject next(int id) throws Exception {
            for (int i = 0; i < 150; i++) {
                JSONObject f = frames.poll(100, TimeUnit.MILLISECONDS);
                shadowOf(getMainLooper()).idle();
                if (f != null && f.getIntValue("id") == id) return f;
            }
            throw new AssertionError("no frame " + id);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(JSON.parseObject(message));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
