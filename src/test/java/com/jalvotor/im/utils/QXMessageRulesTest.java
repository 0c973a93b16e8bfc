/*
 * Checks QXBusinessID's id tables and QXSocketClient's dispatch without a network. Frames are
 * posted straight to the client's mStateMessageHandler, and results are read from QXIMClient
 * listeners and from GroupMessageDaoImpl. Each test joins through Im.join and takes the client
 * singleton. Messages sent during a test stay pending until a receipt frame or
 * checkProcessQXGroupMessage settles them. Listeners append short strings to events, so one
 * toString comparison checks both the kind and the order of dispatch. The local await counts
 * events because handling runs on another thread.
 */
package com.jalvotor.im.utils;

import android.os.Message;

import com.dorderia.renovation_c.Im;
import com.dorderia.renovation_c.Screens;
import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.core.QXSocketClient;
import com.jalvotor.im.core.callback.OnExecutiveListener;
import com.jalvotor.im.core.callback.OnOtherPlaceLoginListener;
import com.jalvotor.im.core.callback.OnProjectListener;
import com.jalvotor.im.core.callback.OnProjectMessageListener;
import com.jalvotor.im.core.callback.OnQXCustomerMessageListener;
import com.jalvotor.im.core.callback.OnQXMessageSendStateListener;
import com.jalvotor.im.core.callback.OnQXWorkMessageListener;
import com.jalvotor.im.dao.GroupMessageDaoImpl;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.jalvotor.im.message.cancel.QXCancelMessage;
import com.jalvotor.im.message.executive.NewExecutiveApproveMessage;
import com.jalvotor.im.message.executive.NewExecutiveMessageLogMessage;
import com.jalvotor.im.message.executive.NewExecutiveMessageNoticeMessage;
import com.jalvotor.im.message.executive.NewExecutiveMessageTaskMessage;
import com.jalvotor.im.message.executive.NewExecutiveMessageTaskReplyMessage;
import com.jalvotor.im.message.executive.NewQXExecutiveMessage;
import com.jalvotor.im.message.group.QXGroupDocumentMessage;
import com.jalvotor.im.message.group.QXGroupImageMessage;
import com.jalvotor.im.message.group.QXGroupLocationMessage;
import com.jalvotor.im.message.group.QXGroupMemberMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXGroupVoiceMessage;
import com.jalvotor.im.message.project.QXProjectCreatedMessage;
import com.jalvotor.im.message.project.QXProjectMessage;
import com.jalvotor.im.message.project.QXWorkMessage;
import com.jalvotor.im.message.receipt.QXReceiptSuccessMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Business ids to message classes, receipts, and where QXSocketClient dispatches each frame. */
@RunWith(RobolectricTestRunner.class)
public class QXMessageRulesTest {
    private static final long GROUP = 1001;
    /**
     * Listener callbacks append here off the test thread; it is read only after await has seen
     * enough entries.
     */
    private final List<String> events = new ArrayList<>();
    private QXSocketClient client;

    @Before
    public void joinAsTheAppDoes() throws Exception {
        Im.join();
        // frame() posts to this instance's handler.
        client = QXSocketClient.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        // setUp joins again for every test, so the client is dropped after each.
        Im.dropClient();
    }

    @Test
    public void groupIdsOfBothDirectionsParseToOneClass() {
        // Each row's two ids must parse to the class at the same index; 103 and 104 both give a
        // member message.
        int[][] ids = {{2110, 2113}, {2120, 2123}, {2130, 2133}, {2140, 2143}, {2150, 2153}, {103, 104}};
        Class<?>[] classes = {QXGroupTextMessage.class, QXGroupLocationMessage.class, QXGroupImageMessage.class,
                QXGroupVoiceMessage.class, QXGroupDocumentMessage.class, QXGroupMemberMessage.class};
        for (int i = 0; i < ids.length; i++) {
            for (int id : ids[i]) {
                // The id is used as the assert message, so a failure names the id that broke; only
                // the id field is given.
                assertEquals("" + id, classes[i], QXBusinessID.parseQXGroupMessage(id, "{\"id\":" + id + "}").getClass());
            }
        }
        // 9990 is in the group table as a cancel while 9993 is not and needs parseCancelMessage;
        // 2013 is unknown there and gives null.
        assertEquals(QXCancelMessage.class, QXBusinessID.parseQXGroupMessage(9990, "{\"id\":9990}").getClass());
        assertNull(QXBusinessID.parseQXGroupMessage(9993, "{\"id\":9993}"));
        assertEquals(QXCancelMessage.class, QXBusinessID.parseCancelMessage(9993, "{\"id\":9993}").getClass());
        assertNull(QXBusinessID.parseQXGroupMessage(2013, "{\"id\":2013}"));

        // A full document frame: fileName, size, sn and msgId are read into their getters; url is
        // given but not checked.
        QXGroupDocumentMessage doc = (QXGroupDocumentMessage) QXBusinessID.parseQXGroupMessage(2153,
                "{\"id\":2153,\"fileName\":\"plan.pdf\",\"size\":2048,\"url\":\"f/plan.pdf\",\"sn\":\"s9\",\"msgId\":7}");
        assertEquals("plan.pdf", doc.getFileName());
        assertEquals(2048, doc.getSize());
        assertEquals("s9", doc.getSn());
        assertEquals(7, doc.getMsgId());
    }

    @Test
    public void receiptsAreTiedToTheirOwnIds() {
        // Each success receipt is one above the first group id of its kind (2110 gives 2111), and
        // the error receipt is one above that (2112).
        for (int id : new int[]{2111, 2121, 2131, 2141, 2151}) {
            QXReceiptSuccessMessage ok = QXBusinessID.parseReceiptMessageSuccessMessage(id,
                    "{\"id\":" + id + ",\"clientMessageId\":\"c1\",\"sn\":\"s1\"}");
            assertEquals("c1", ok.getClientMessageId());
            assertEquals("s1", ok.getSn());
            assertEquals("c1", QXBusinessID.parseReceiptMessageErrorMessage(id + 1,
                    "{\"id\":" + (id + 1) + ",\"clientMessageId\":\"c1\"}").getClientMessageId());
        }
        // 2011 and 9991 are not success receipts here, nor is 9992 an error receipt; cancel
        // receipts have their own parsers, which read sn and clientMessageId.
        assertNull(QXBusinessID.parseReceiptMessageSuccessMessage(2011, "{}"));
        assertNull(QXBusinessID.parseReceiptMessageSuccessMessage(9991, "{}"));
        assertNull(QXBusinessID.parseReceiptMessageErrorMessage(9992, "{}"));
        assertEquals("s2", QXBusinessID.parseCancelMessageReceiptSuccess(9991, "{\"sn\":\"s2\"}").getSn());
        assertEquals("c2", QXBusinessID.parseCancelMessageReceiptFail(9992, "{\"clientMessageId\":\"c2\"}").getClientMessageId());
    }

    @Test
    public void pushIdsParseToTheirTypes() {
        // Ids and classes line up by index; each one parses from an empty object.
        int[] executive = {3031, 3040, 3041, 3051, 3061};
        Class<?>[] executiveClasses = {NewExecutiveMessageNoticeMessage.class, NewExecutiveMessageTaskReplyMessage.class,
                NewExecutiveMessageTaskMessage.class, NewExecutiveMessageLogMessage.class, NewExecutiveApproveMessage.class};
        for (int i = 0; i < executive.length; i++) {
            assertEquals(executiveClasses[i], QXBusinessID.parseQXExecutiveMessage(executive[i], "{}").getClass());
        }
        // Project pushes keep their id; 4401 is no project message but is a work message, as are
        // 3021, 5001 and 5002.
        for (int id : new int[]{4001, 4101, 4201, 4301}) {
            assertEquals(id, QXBusinessID.parseQXProjectMessage(id, "{\"id\":" + id + "}").getId());
        }
        assertNull(QXBusinessID.parseQXProjectMessage(4401, "{}"));
        for (int id : new int[]{3021, 4401, 5001, 5002}) {
            assertEquals(id, QXBusinessID.parseWorkMessage(id, "{\"id\":" + id + "}").getId());
        }
        // isCreated follows the id, not the created field: 101 with false gives true, and 102 with
        // true gives false.
        assertTrue(QXBusinessID.parseQXProjectCreatedMessage(101, "{\"created\":false}").isCreated());
        assertFalse(QXBusinessID.parseQXProjectCreatedMessage(102, "{\"created\":true}").isCreated());
    }

    @Test
    public void pushesReachTheirListenersAndCompletionIsStored() throws Exception {
        // Links project 101 in CONSTRUCTION to the group, so the completion push has a row to
        // change.
        ProjectEntity project = new ProjectEntity();
        project.setProjectId(101);
        project.setProjectStatus("CONSTRUCTION");
        project.setCustomerGroupId(GROUP);
        project.save();
        QXIMClient.registerOnExecutiveListener(new OnExecutiveListener() {
            public void onExecutive(NewQXExecutiveMessage m) { events.add("executive " + m.getClass().getSimpleName()); }
        });
        QXIMClient.registerOnProjectMessageListener(new OnProjectMessageListener() {
            public void onProjectMessageReceive(QXProjectMessage m) { events.add("project " + m.getId()); }
        });
        QXIMClient.registerOnProjectCreatedListener(new OnProjectListener() {
            public void onProjectCompleted(QXProjectMessage m) { events.add("completed " + m.getProjectId()); }
            public void onProjectCreated(QXProjectCreatedMessage m) { events.add("created " + m.isCreated()); }
        });
        QXIMClient.registerOnQXWorkMessageListener(new OnQXWorkMessageListener() {
            public void onQXWorkMessage(QXWorkMessage m) { events.add("work " + m.isSaleActive()); }
        });
        QXIMClient.registerOnQXCustomerMessageListener(new OnQXCustomerMessageListener() {
            public void onQXCustomerMessage(int id, String raw) { events.add("custom " + id + " " + raw); }
        });

        // Six frames, one per route: executive 3041, project 4001, completion 4301, work 5001,
        // project created 101 and an unknown 7777.
        frame("{\"id\":3041,\"msgId\":1,\"taskId\":5}");
        frame("{\"id\":4001,\"msgId\":2,\"projectId\":101}");
        // 4301 reaches onProjectCompleted with projectId 101, and the stored row ends as
        // PROJECT_STATUS_BE_COMPLETED, not the ARCHIVE in the frame.
        frame("{\"id\":4301,\"msgId\":3,\"projectId\":101,\"projectStatus\":\"ARCHIVE\"}");
        // pushMessage "sale" is what makes isSaleActive true here.
        frame("{\"id\":5001,\"msgId\":4,\"pushMessage\":\"sale\"}");
        frame("{\"id\":101,\"msgId\":5,\"groupId\":1001}");
        // An id with no parser goes to OnQXCustomerMessageListener with its raw JSON text
        // unchanged.
        frame("{\"id\":7777,\"msgId\":6}");

        // The expected list follows posting order, one handler queue for all six.
        await(6);
        assertEquals("[executive NewExecutiveMessageTaskMessage, project 4001, completed 101, work true, created true, "
                + "custom 7777 {\"id\":7777,\"msgId\":6}]", events.toString());
        assertEquals(ProjectEntity.PROJECT_STATUS_BE_COMPLETED,
                ProjectEntity.getProjectEntityByGroupId(GROUP).getProjectStatus());
    }

    @Test
    public void loginRefusalsAndOtherDevices() throws Exception {
        QXIMClient.registerOnOtherPlaceLoginListener(new OnOtherPlaceLoginListener() {
            public void onLoginError(String error) { events.add("error " + error); }
            public void onOtherPlaceLogin() { events.add("other place"); }
        });
        // Both 1020 frames give the same error key whatever their message text. Four events come
        // from three frames, so one 1020 frame brings two; each await keeps one frame's events
        // ahead of the next frame.
        frame("{\"id\":1020,\"message\":\"token expired\"}");
        await(1);
        frame("{\"id\":1020,\"message\":\"用户不存在\"}");
        await(3);
        // 1040 with no other field is enough for onOtherPlaceLogin.
        frame("{\"id\":1040}");
        await(4);
        assertEquals("[error im.userlogin.userIsNotExsit, error im.userlogin.userIsNotExsit, other place, other place]",
                events.toString());
    }

    @Test
    public void receiptsSettleSendStateAndPendingTimesOutAfterAMinute() throws Exception {
        QXIMClient.registerQXMessageSendStateListener(new OnQXMessageSendStateListener() {
            public void onMessageSendSuccess(QXGroupMessage m) { events.add("ok " + m.getSn()); }
            public void onMessageSendError(QXGroupMessage m) { events.add("failed " + ((QXGroupTextMessage) m).getData()); }
        });
        QXGroupTextMessage delivered = text("delivered");
        QXGroupTextMessage refused = text("refused");
        QXGroupTextMessage unanswered = text("unanswered");
        // Backdated 61 s, past the one-minute limit, so only this message is failed by
        // checkProcessQXGroupMessage; the other two are settled by receipts first.
        unanswered.setSendTime(unanswered.getSendTime() - 61 * 1000);

        // 2111 with delivered's clientMessageId and sn s1 marks it sent; 2112 with refused's marks
        // that one failed.
        frame("{\"id\":2111,\"clientMessageId\":\"" + delivered.getClientMessageId() + "\",\"sn\":\"s1\"}");
        frame("{\"id\":2112,\"clientMessageId\":\"" + refused.getClientMessageId() + "\"}");
        await(2);
        // Called directly; at this point only unanswered is still pending, and it is over a minute
        // old.
        client.checkProcessQXGroupMessage();
        await(3);

        assertEquals("[ok s1, failed refused, failed unanswered]", events.toString());
        // Rows come back in send order: delivered, refused, unanswered. Status 2 is delivered and
        // 3 is failed; rows can lag the callbacks, so the third row's status is polled.
        Screens.await(() -> stored().size() >= 3 && stored().get(2).getStatus() == 3);
        List<QXGroupMessage> rows = stored();
        assertEquals("s1", rows.get(0).getSn());
        assertEquals(2, rows.get(0).getStatus());
        assertEquals(3, rows.get(1).getStatus());
        assertEquals(3, rows.get(2).getStatus());
    }

    /** Sent while no socket exists: saved and kept pending. */
    private static QXGroupTextMessage text(String data) {
        // Member 1 (李明), group type CUSTOMER, fourth argument null.
        QXGroupTextMessage message = QXMessageCreator.createQXGroupTextMessage(GROUP, 1, "李明", null, data, "CUSTOMER");
        QXIMClient.sendMessage(message);
        return message;
    }

    private static List<QXGroupMessage> stored() {
        List<QXGroupMessage> list = new GroupMessageDaoImpl().findListBy(GROUP, 1, null, 0, 20);
        // A null from findListBy becomes an empty list so the poll can call size.
        return list == null ? new ArrayList<QXGroupMessage>() : list;
    }

    /** A text frame as the socket hands it to the IM thread. */
    private void frame(String json) {
        // obtainMessage takes a Message bound to this handler; arg1 4 with a String obj is what
        // the handler reads as a received text frame.
        Message message = client.mStateMessageHandler.obtainMessage();
        message.arg1 = 4;
        message.obj = json;
        client.mStateMessageHandler.sendMessage(message);
    }

    private void await(int eventCount) throws Exception {
        // At least, not exactly: any extra events show up in the later list comparison.
        Screens.await(() -> events.size() >= eventCount);
    }
}
