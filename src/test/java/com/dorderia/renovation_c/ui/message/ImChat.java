package com.dorderia.renovation_c.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderia.renovation_c.Im;
import com.dorderia.renovation_c.Im.Peer;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.core.QXPushService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Store;
import standin.im.ImStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's user 李明 (1) logged in and online as MainActivity makes him, and a second member of
 * customer group 1001 (赵刚, 4) on his own device as a plain WebSocket peer.
 */
public abstract class ImChat {
    static final long GROUP = Im.GROUP, ME = 1, OTHER = 4;

    Peer other;

    @Before
    public void online() throws Exception {
        loginAndGoOnline();
        other = Peer.login(OTHER, "APP_B");
    }

    @After
    public void offline() throws Exception {
        other.closeBlocking();
        Im.dropClient();
    }

    @AfterClass
    public static void seedAgain() {
        Store.get().reset();
    }

    /** Logs in as LoginActivity does, then binds the IM client as MainActivity does. */
    static void loginAndGoOnline() throws Exception {
        // an IM client left by an earlier test class goes, as in a fresh process
        Im.join();
        Screens.login("13800000001", "123456");
        Robolectric.buildService(QXPushService.class).create().startCommand(0, 1);
        QXIMClient.bind(AuthManager.getToken(RuntimeEnvironment.getApplication()));
        Screens.await(() -> ImStandIn.isOnline(ME));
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
            View row = Screens.row(list, i);
            TextView text = (TextView) row.findViewById(com.dorderia.renovation_c.R.id.tv_chat_message_txt);
            if (text == null) text = (TextView) row.findViewById(com.dorderia.renovation_c.R.id.tv_cancel_msg_alert);
            if (text == null) text = (TextView) row.findViewById(com.dorderia.renovation_c.R.id.tv_chat_location_address);
            if (text == null) text = (TextView) row.findViewById(com.dorderia.renovation_c.R.id.tv_chat_document_title);
            out.append(text == null ? "[" + row.getClass().getSimpleName() + "]" : text.getText()).append('|');
        }
        return out.toString();
    }

    /** The text of view {@code id} in row {@code position} of the list. */
    static String text(ListView list, int position, int id) {
        return Screens.text(Screens.row(list, position), id);
    }
}
