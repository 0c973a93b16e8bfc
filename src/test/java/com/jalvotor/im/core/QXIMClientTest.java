/*
 * Runs the IM client end to end. Each test starts ImStandIn, joins through Im.join, starts
 * QXPushService and registers send-state, receive and login listeners that append to per-test
 * lists; member 4 then logs in as a separate Peer. Tests that need the app's own connection call
 * bindAndWaitOnline first, and every result is polled with await, since frames cross threads and a
 * socket. Checks look in three places: the listener lists, the frames the peer reads by business
 * id, and rows from GroupMessageDaoImpl found by sn. tearDown closes the peer, drops the client
 * and waits until ImStandIn no longer has member 1 online.
 */
package com.jalvotor.im.core;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.dorderia.renovation_c.BuildConfig;
import com.dorderia.renovation_c.Im;
import com.dorderia.renovation_c.Im.Peer;
import com.jalvotor.im.core.callback.OnMessageReceiveListener;
import com.jalvotor.im.core.callback.OnOtherPlaceLoginListener;
import com.jalvotor.im.core.callback.OnQXMessageSendStateListener;
import com.jalvotor.im.dao.GroupMessageDaoImpl;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.jalvotor.im.message.cancel.QXCancelMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.utils.QXMessageCreator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Store;
import standin.im.ImStandIn;

import static android.os.Looper.getMainLooper;
import static com.dorderia.renovation_c.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The IM client joined as MyApplication joins it, against the IM stand-in, with member 4 of
 * customer group 1001 connected as a plain WebSocket peer. The app's user is member 1 (李明).
 */
@RunWith(RobolectricTestRunner.class)
public class QXIMClientTest {
    private static final long GROUP = Im.GROUP, ME = 1, OTHER = 4;

    /**
     * Filled by callbacks on other threads and read only through await; each test instance gets
     * fresh lists.
     */
    private final List<QXGroupMessage> sent = new ArrayList<>(), failed = new ArrayList<>();
    private final List<QXGroupMessage> received = new ArrayList<>(), canceled = new ArrayList<>();
    private final List<String> loginEvents = new ArrayList<>();
    private Peer other;
    private Application app;

    @Before
    public void joinAsTheAppDoes() throws Exception {
        ImStandIn.start();
        Im.join();
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(QXPushService.class).create().startCommand(0, 1);
        QXIMClient.registerQXMessageSendStateListener(new OnQXMessageSendStateListener() {
            public void onMessageSendSuccess(QXGroupMessage m) { sent.add(m); }
            public void onMessageSendError(QXGroupMessage m) { failed.add(m); }
        });
        QXIMClient.registerMessageReceiveListener(new OnMessageReceiveListener() {
            public void onQXMessageReceive(QXGroupMessage m) { received.add(m); }
            public void onQXMessageCanceled(QXGroupMessage m) { canceled.add(m); }
        });
        QXIMClient.registerOnOtherPlaceLoginListener(new OnOtherPlaceLoginListener() {
            public void onLoginError(String error) { loginEvents.add("error " + error); }
            public void onOtherPlaceLogin() { loginEvents.add("other place"); }
        });
        // Member 4 is logged in from the start, so frames the app sends have a reader the test can
        // check.
        other = Peer.login(OTHER, "APP_B");
    }

    @After
    public void tearDown() throws Exception {
        // other is still null if setup threw before the login, hence the guard.
        if (other != null) {
            other.close();
        }
        Im.dropClient();
        // Waiting for member 1 to drop keeps this test's login from satisfying the next test's
        // online check.
        await(() -> !ImStandIn.isOnline(ME));
    }

    @Test
    public void loggedInTextIsAcknowledgedAndReachesTheOtherMember() throws Exception {
        bindAndWaitOnline();
        QXIMClient.sendMessage(QXMessageCreator.createQXGroupTextMessage(GROUP, ME, "李明", null, "你好", "CUSTOMER"));

        // The success callback hands back the message with an sn set, which is then matched
        // against the peer's frame and the stored row.
        await(() -> sent.size() == 1);
        QXGroupMessage mine = sent.get(0);
        assertNotNull(mine.getSn());
        // The peer reads the frame with id 2113; its data field is Base64 of the UTF-8 text with
        // no line wraps.
        JSONObject frame = other.next(2113);
        assertEquals("你好", new String(Base64.decode(frame.getString("data"), Base64.NO_WRAP), "UTF-8"));
        assertEquals(mine.getSn(), frame.getString("sn"));
        assertEquals(ME, frame.getLongValue("userId"));
        // Status 2 is what a delivered row gets in QXMessageRulesTest, where refused and timed-out
        // rows get 3; the row may lag the callback, so it is polled.
        await(() -> storedStatus(mine.getSn()) == 2);
        assertTrue(failed.isEmpty());
    }

    @Test
    public void textFromTheOtherMemberReachesTheListenerAndIsStored() throws Exception {
        bindAndWaitOnline();
        // The returned sn is how the listener entry and the stored row are matched; c-1 is the
        // message's clientMessageId.
        String sn = other.sendText("收到了", "c-1");

        await(() -> received.size() == 1);
        QXGroupTextMessage message = (QXGroupTextMessage) received.get(0);
        assertEquals("收到了", message.getData());
        assertEquals(sn, message.getSn());
        assertEquals(OTHER, message.getUserId());
        // Rows are looked up by sn among the first 50 that findListBy returns for GROUP and member
        // 1.
        await(() -> stored(sn) != null);
        assertEquals("收到了", ((QXGroupTextMessage) stored(sn)).getData());
        // A received message is stored with the same status 2 as an acknowledged own message.
        assertEquals(2, stored(sn).getStatus());
    }

    @Test
    public void ownRecallIsConfirmedStoredAndToldToTheOthers() throws Exception {
        // A project tied to the group must exist so the recall has a row whose last message and
        // time can be checked at the end.
        ProjectEntity project = new ProjectEntity();
        project.setProjectId(101);
        project.setCustomerGroupId(GROUP);
        project.save();
        bindAndWaitOnline();
        QXIMClient.sendMessage(QXMessageCreator.createQXGroupTextMessage(GROUP, ME, "李明", null, "发错了", "CUSTOMER"));
        await(() -> sent.size() == 1);
        QXGroupMessage mine = sent.get(0);
        // The text frame is read off first, before the recall is sent.
        other.next(2113);

        // Taken before the recall, so the stored last-message time must not be older than this.
        long recalledAt = System.currentTimeMillis();
        QXCancelMessage cancel = new QXCancelMessage();
        // The recall names the sent message by both its clientMessageId and its sn.
        cancel.setClientMessageId(mine.getClientMessageId());
        cancel.setSn(mine.getSn());
        cancel.setGroupId(GROUP);
        cancel.setGroupType("CUSTOMER");
        cancel.setUserId(ME);
        cancel.setName("李明");
        QXIMClient.sendMessage(cancel);

        // The recall also comes back through onMessageSendSuccess, as the second entry.
        await(() -> sent.size() == 2);
        assertTrue(sent.get(1) instanceof QXCancelMessage);
        // The other member gets a 9993 frame with the recalled sn; QXMessageRulesTest shows 9993
        // parses to QXCancelMessage only through parseCancelMessage.
        assertEquals(mine.getSn(), other.next(9993).getString("sn"));
        // The row under the same sn is now read back as a QXCancelMessage.
        await(() -> stored(mine.getSn()) instanceof QXCancelMessage);
        ProjectEntity after = ProjectEntity.getProjectEntityByGroupId(GROUP);
        // The project's last message is the sender's name, a colon and the recall notice.
        assertEquals("李明: 撤销了一条消息", after.getLastMessage());
        assertTrue(after.getLastMessageTime() >= recalledAt);
        assertTrue(failed.isEmpty());
    }

    @Test
    public void recallByTheOtherMemberReachesTheListenerAndTheStore() throws Exception {
        bindAndWaitOnline();
        String sn = other.sendText("撤回我", "c-2");
        await(() -> stored(sn) instanceof QXGroupTextMessage);

        JSONObject recall = new JSONObject();
        // 9990 is the id parseQXGroupMessage turns into a QXCancelMessage; the peer then reads a
        // 9991 frame carrying the same sn.
        recall.put("id", 9990);
        recall.put("clientMessageId", "c-2");
        recall.put("sn", sn);
        recall.put("groupId", GROUP);
        other.send(recall.toJSONString());
        assertEquals(sn, other.next(9991).getString("sn"));

        await(() -> canceled.size() == 1);
        assertEquals(sn, canceled.get(0).getSn());
        await(() -> stored(sn) instanceof QXCancelMessage);
    }

    @Test
    public void secondLoginOfTheSameUserGivesTheFirstTheOtherPlaceNotice() throws Exception {
        bindAndWaitOnline();
        // Logging member 1 in again from a second peer is what triggers both onOtherPlaceLogin and
        // the broadcast checked below.
        Peer second = Peer.login(ME, "APP_C");
        try {
            await(() -> loginEvents.contains("other place"));
            // Only the newest broadcast is checked. Its action is the application id plus
            // .im.receiver.QXMessageReceiver, key_type names the event, and setPackage limits
            // delivery to the app itself.
            Intent broadcast = lastBroadcast();
            assertEquals(BuildConfig.APPLICATION_ID + ".im.receiver.QXMessageReceiver", broadcast.getAction());
            assertEquals("login_in_other_device", broadcast.getStringExtra("key_type"));
            assertEquals(BuildConfig.APPLICATION_ID, broadcast.getPackage());
        } finally {
            second.close();
        }
    }

    @Test
    public void unknownTokenIsRefused() throws Exception {
        // The token is bound directly without bindAndWaitOnline, because the login is expected to
        // fail.
        QXIMClient.bind("not-a-token");
        // Lets 500 ms of main-looper time pass so that anything posted there in that window runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> loginEvents.contains("error im.userlogin.userIsNotExsit"));
        assertFalse(ImStandIn.isOnline(ME));
    }

    /** Until the stand-in has the login and the client has handled its answer (1010, which it only logs). */
    private void bindAndWaitOnline() throws Exception {
        // issueToken gives member 1 a token the server accepts.
        QXIMClient.bind(Store.get().issueToken(ME));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> ImStandIn.isOnline(ME) && logged("长链接登录成功"));
    }

    private static boolean logged(String text) {
        // Robolectric's ShadowLog keeps the android.util.Log calls; only an exact message match
        // under tag QXIM counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QXIM")) {
            if (text.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    private Intent lastBroadcast() {
        List<Intent> intents = shadowOf(app).getBroadcastIntents();
        // Throws IndexOutOfBoundsException when nothing was broadcast.
        return intents.get(intents.size() - 1);
    }

    private static QXGroupMessage stored(String sn) {
        // Up to 50 rows for GROUP and member ME from offset 0; the third argument is null and the
        // result may be null.
        List<QXGroupMessage> list = new GroupMessageDaoImpl().findListBy(GROUP, ME, null, 0, 50);
        if (list != null) {
            for (QXGroupMessage m : list) {
                if (sn.equals(m.getSn())) {
                    return m;
                }
            }
        }
        return null;
    }

    private static int storedStatus(String sn) {
        QXGroupMessage m = stored(sn);
        // -1 means no row yet, so a poll for status 2 keeps waiting instead of failing.
        return m == null ? -1 : m.getStatus();
    }
}
