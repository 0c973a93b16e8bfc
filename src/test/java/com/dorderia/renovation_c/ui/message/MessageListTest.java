/*
 * Drives the message list of user 1 while a second member of group GROUP is connected as an IM
 * peer, both set up by ImChat before each test. One test shows the list's rows and an unread count
 * that grows with the peer's messages and clears after the chat is read. Others cover project
 * search leading into a chat, and work reminders whose phone tap dials the customer. The last
 * shows that a login of the same user on another device clears the session and posts a notice.
 */
package com.dorderia.renovation_c.ui.message;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderia.renovation_c.BuildConfig;
import com.dorderia.renovation_c.Im.Peer;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.receiver.MyMessageReceiver;
import com.jalvotor.im.dao.entity.ProjectEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static com.dorderia.renovation_c.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message list (from the service tab), project search, work reminders and the other-device notice. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest extends ImChat {
    @Test
    public void listShowsTheProjectsWithUnreadCountsThatReadingTheChatClears() throws Exception {
        // setup() runs the activity up to resumed. The list is awaited rather than read at once,
        // because its rows arrive from the server asynchronously.
        ActivityController<JustMessageActivity> messages = Robolectric.buildActivity(JustMessageActivity.class).setup();
        Screens.settle();
        ListView list = (ListView) messages.get().findViewById(R.id.message_list);
        await(() -> list.getAdapter().getCount() == 2);
        // Row 0 is always the work reminder entry. Row 1 is the only project, which the server
        // lists with customer group GROUP.
        assertEquals("工作提醒", text(list, 0, R.id.tv_project_name));
        assertEquals("阳光花园3-2-1201", text(list, 1, R.id.tv_project_name));
        assertEquals(GROUP, ProjectEntity.getProjectEntityByGroupId(GROUP).getCustomerGroupId());
        // the server's new project can come before the stored page of the same refresh: it stays
        messages.get().displayGroupListView(null);
        // Project 101 is added between two stored-page refreshes. The count must stay 2, so the
        // added project is neither dropped by the second refresh nor listed twice.
        messages.get().addNewGroupListView(Collections.singletonList(project(101)));
        messages.get().displayGroupListView(null);
        assertEquals(2, list.getAdapter().getCount());

        // The list is paused while both texts arrive. The count is awaited on the stored
        // ProjectEntity, and the row is read only after resume and settle.
        messages.pause();
        other.sendText("明天进场", "u1");
        other.sendText("请留门", "u2");
        await(() -> ProjectEntity.getProjectEntityByGroupId(GROUP).getUnreadCustomerNum() == 2);
        messages.resume();
        Screens.settle();
        // Two messages give the badge "2". The last-message line is the sender's name (user 4), a
        // colon, then the newer text.
        assertEquals("2", text(list, 1, R.id.tv_unread_number));
        assertEquals("赵刚:请留门", text(list, 1, R.id.tv_last_message));

        // Robolectric only records the started intent, so the test builds ChatActivity itself from
        // that intent.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(messages.get()).getNextStartedActivity();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, open).setup();
        Screens.settle();
        // rows() joins the row texts in list order, each followed by '|', so both messages appear
        // oldest first.
        assertEquals("明天进场|请留门|", rows(chat.get()));
        chat.pause();
        // Only after the chat has shown the messages does the list's pause and resume reload row
        // 1, and its badge is then hidden.
        messages.pause().resume();
        Screens.settle();
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.tv_unread_number).getVisibility());
    }

    @Test
    public void searchedProjectOpensItsChat() throws Exception {
        Activity messages = Screens.start(JustMessageActivity.class, null);
        // A query with no match puts the query itself into the hint. "阳光" matches the one project,
        // and the chat opened from it shows that project's title and customer number.
        messages.findViewById(R.id.search_project).performClick();
        Activity search = Screens.next(messages);
        Screens.type(search, R.id.edit_search, "没有这个");
        Screens.settle();
        assertEquals("没有找到没有这个相关的结果", ((TextView) search.findViewById(R.id.hint_text)).getText().toString());
        Screens.type(search, R.id.edit_search, "阳光");
        Screens.settle();
        ListView list = (ListView) search.findViewById(R.id.message_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Activity chat = Screens.next(search);
        assertEquals("阳光花园3-2-1201 业主群", ((TextView) chat.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals("客户编号：KH20170001", ((TextView) chat.findViewById(R.id.tv_chat_customer_number)).getText().toString());
    }

    @Test
    public void workRemindersListTheToDoAndCallTheCustomer() throws Exception {
        // CALL_PHONE is granted before the tap, so the phone tap must start ACTION_CALL directly.
        // The test asserts that intent below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity messages = Screens.start(JustMessageActivity.class, null);
        ListView list = (ListView) messages.findViewById(R.id.message_list);
        // Row 0 opens the reminders screen. Its to-do list is awaited at two items, and the second
        // one belongs to the project.
        list.performItemClick(null, 0, 0);
        Activity remind = Screens.next(messages);
        ListView todo = (ListView) remind.findViewById(R.id.listview);
        await(() -> todo.getAdapter().getCount() == 2);
        View row = todo.getAdapter().getView(1, null, todo);
        assertEquals("阳光花园3-2-1201", ((TextView) row.findViewById(R.id.tv_renovation_house_name)).getText().toString());
        row.findViewById(R.id.tv_renovation_contact_phone).performClick();
        Intent call = shadowOf(remind).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
    }

    @Test
    public void loginOnAnotherDeviceLogsOutWithANotice() throws Exception {
        // as the manifest registers it
        RuntimeEnvironment.getApplication().registerReceiver(new MyMessageReceiver(),
                new IntentFilter(BuildConfig.APPLICATION_ID + ".im.receiver.QXMessageReceiver"));
        // The same user ME logs in again under another client id, as a second device would.
        Peer second = Peer.login(ME, "APP_C");
        try {
            await(() -> AuthManager.getToken(RuntimeEnvironment.getApplication()) == null);
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The app must drop its token and post notification 900000009 with the other-device
            // text.
            Notification notice = shadowOf(manager).getNotification(900000009);
            assertEquals("帐号在其他设备上登录", shadowOf(notice).getContentText().toString());
        } finally {
            // The second session is closed even when an assertion fails, so it doesn't outlive
            // this test.
            second.closeBlocking();
        }
    }
}
