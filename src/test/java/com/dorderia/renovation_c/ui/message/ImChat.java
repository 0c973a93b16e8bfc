package com.dorderia.renovation_c.ui.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorderia.renovation_c.BuildConfig;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.login.UserBean;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.core.QXPushService;
import com.jalvotor.im.core.QXSocketClient;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.robolectric.Robolectric;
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
import standin.StandIn;
import standin.Store;
import standin.im.ImStandIn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's user 李明 (1) logged in and online as MainActivity makes him, and a second member of
 * customer group 1001 (赵刚, 4) on his own device as a plain WebSocket peer.
 */
final class ImChat {
    static final long GROUP = 1001, ME = 1, OTHER = 4;

    private ImChat() {
    }

    /** Logs in as LoginActivity does, then binds the IM client as MainActivity does. */
    static void loginAndGoOnline() throws Exception {
        StandIn.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        // an IM client left by an earlier test class goes, as in a fresh process
        dropClient();
        QXIMClient.init(app, MyApplication.mConfig);
        HttpResponse<UserBean> login = AppClient.getInstance().getApiStores()
                .login("13800000001", "123456", null).toBlocking().first();
        assertTrue(login.getMessage(), login.isStatus());
        AuthManager.saveLoginInfo(app, login.getData());
        Robolectric.buildService(QXPushService.class).create().startCommand(0, 1);
        QXIMClient.bind(AuthManager.getToken(app));
        await(() -> ImStandIn.isOnline(ME));
    }

    /** The project as the server lists it (what the list and the search hand to ChatActivity). */
    static ProjectBean project(long projectId) {
        for (ProjectBean p : AppClient.getInstance().getApiStores()
                .getMessageList(AuthManager.getToken(RuntimeEnvironment.getApplication()), 1, 20, null)
                .toBlocking().first().getData().getList()) {
            if (p.getProjectId() == projectId) return p;
        }
        throw new AssertionError("no project " + projectId);
    }

    static Intent chatIntent(ProjectBean project) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.toActivity(from, project);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Closes the IM singleton so that the next test starts as a fresh process would. */
    static void dropClient() throws Exception {
        Field field = QXSocketClient.class.getDeclaredField("instance");
        field.setAccessible(true);
        QXSocketClient client = (QXSocketClient) field.get(null);
        if (client != null) {
            client.close();
            field.set(null, null);
        }
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void await(Condition condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.holds()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** How many messages of the group the app has stored. */
    static int stored() {
        java.util.List<?> list = new com.jalvotor.im.dao.GroupMessageDaoImpl().findListBy(GROUP, ME, null, 0, 100);
        return list == null ? 0 : list.size();
    }

    /** The texts of the chat rows (bubble or notice) in list order. */
    static String rows(Activity chat) {
        ListView list = (ListView) chat.findViewById(com.dorderia.renovation_c.R.id.lv_chat_list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = (TextView) row.findViewById(com.dorderia.renovation_c.R.id.tv_chat_message_txt);
            if (text == null) text = (TextView) row.findViewById(com.dorderia.renovation_c.R.id.tv_cancel_msg_alert);
            if (text == null) text = (TextView) row.findViewById(com.dorderia.renovation_c.R.id.tv_chat_location_address);
            if (text == null) text = (TextView) row.findViewById(com.dorderia.renovation_c.R.id.tv_chat_document_title);
            out.append(text == null ? "[" + row.getClass().getSimpleName() + "]" : text.getText()).append('|');
        }
        return out.toString();
    }

    /** The first view of this type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first TextView under root showing this text. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Another member's device: a plain WebSocket speaking the IM frames. */
    static class Peer extends WebSocketClient {
        private final LinkedBlockingQueue<JSONObject> frames = new LinkedBlockingQueue<>();
        final long userId;
        final String token;

        private Peer(long userId) {
            super(URI.create(BuildConfig.SERVER_WS_URL));
            this.userId = userId;
            this.token = Store.get().issueToken(userId);
        }

        static Peer login(long userId, String sessionType) throws Exception {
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
        JSONObject frame(int id, String clientMessageId) {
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
        String sendText(String text, String clientMessageId) throws Exception {
            JSONObject f = frame(2110, clientMessageId);
            f.put("data", Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP));
            send(f.toJSONString());
            return next(2111).getString("sn");
        }

        /** Uploads a file as the app's chat does and returns the path the server gives. */
        String upload(String name, byte[] bytes) throws Exception {
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), bytes))
                    .build();
            String json = new OkHttpClient().newCall(new Request.Builder()
                    .url("http://api.chat-app.example/api/im/upload/file").post(body).build()).execute().body().string();
            return JSON.parseObject(json).getJSONObject("data").getString("url");
        }

        /** The next frame with this business id, skipping others. */
        JSONObject next(int id) throws Exception {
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
