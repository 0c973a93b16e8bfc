/*
 * Exercises the chat info screen of the group built by ImChat and the GroupMessageDaoImpl queries
 * behind its search and history. The first test goes through the UI: messages from the other
 * member are stored, the chat and its info screen are opened, then muting, the logo, searching,
 * jumping to a hit and clearing the history are checked, including their effect on the chat that
 * is still open. The second test saves rows directly and checks the paging, like-search and
 * from-a-hit queries with concrete positions.
 */
package com.dorderia.renovation_c.ui.message;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.view.SwitchButton;
import com.jalvotor.im.dao.GroupMessageDaoImpl;
import com.jalvotor.im.dao.entity.GroupMessageEntity;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.utils.QXMessageCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.dorderia.renovation_c.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat info of group 1001: mute, the company logo, searching the history and jumping to a hit, clearing it. */
@RunWith(RobolectricTestRunner.class)
public class ChatInfoTest extends ImChat {
    @Test
    public void muteSearchJumpToAHitAndClearTheHistory() throws Exception {
        // Stores project 101 locally; the mute step later reads its disturb flag back by group id.
        project(101).toProjectEntity().insert();
        for (int i = 1; i <= 3; i++) other.sendText("报价第" + i + "版", "q" + i);
        other.sendText("好的", "ok");
        // The four messages arrive asynchronously, so the screens open only once all are stored.
        await(() -> stored() == 4);
        Activity chat = Screens.start(ChatActivity.class, chatIntent(project(101)));
        chat.findViewById(R.id.tv_chat_info).performClick();
        Activity info = Screens.next(chat);

        ImageView logo = (ImageView) info.findViewById(R.id.iv_photo);
        // The logo loads asynchronously through Glide.
        await(() -> logo.getDrawable() instanceof GlideDrawable);

        ((SwitchButton) info.findViewById(R.id.sb_tint_color_2)).setChecked(true);
        // Muting is recorded twice: in the shared preferences under key_group_1001 and on the
        // stored project.
        assertTrue(info.getSharedPreferences(info.getString(R.string.SharedPreferences_name), Context.MODE_PRIVATE)
                .getBoolean("key_group_1001", false));
        assertTrue(ProjectEntity.getProjectEntityByGroupId(GROUP).isDisturbFlag());

        info.findViewById(R.id.search_message).performClick();
        Activity search = Screens.next(info);
        ListView hits = (ListView) search.findViewById(R.id.message_list);
        Screens.type(search, R.id.edit_search, "报价");
        // Three messages contain the query and the newest is listed first.
        assertEquals(3, hits.getAdapter().getCount());
        assertEquals("报价第3版", text(hits, 0, R.id.tv_last_message));
        assertEquals("赵刚", text(hits, 0, R.id.tv_chat_info_name));
        Screens.type(search, R.id.edit_search, "没说过的话");
        assertEquals(View.VISIBLE, search.findViewById(R.id.hint_text).getVisibility());
        assertEquals("没有找到没说过的话相关的结果", ((TextView) search.findViewById(R.id.hint_text)).getText().toString());
        Screens.type(search, R.id.edit_search, "第2版");
        // Clicking the single hit starts ChatActivity, and the chat opened earlier now lists from
        // the hit to the newest message.
        hits.performItemClick(null, 0, 0);
        Screens.settle(500);
        assertEquals(ChatActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertEquals("报价第2版|报价第3版|好的|", rows(chat));

        info.findViewById(R.id.clear_message).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.enter_tv).performClick();
        await(() -> "删除数据成功".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the DAO returns null rather than an empty list for this group.
        assertNull(new GroupMessageDaoImpl().findListBy(GROUP, ME, null, 0, 10));
        assertEquals("", rows(chat));
    }

    @Test
    public void historyPagesEndWithTheNewestAndAHitOpensTheRestAfterIt() {
        // 25 rows m1..m25 in the group and one in group 1003 that no query below may return.
        for (int i = 1; i <= 25; i++) save(GROUP, "m" + i);
        save(1003, "m-other-group");
        GroupMessageDaoImpl dao = new GroupMessageDaoImpl();

        // Offset counts back from the newest row and each page is oldest first: offset 0 with
        // limit 20 gives m6..m25, offset 20 gives the remaining m1..m5.
        assertEquals("m6", data(dao.findListBy(GROUP, ME, null, 0, 20).get(0)));
        assertEquals("m25", data(dao.findListBy(GROUP, ME, null, 0, 20).get(19)));
        List<QXGroupMessage> older = dao.findListBy(GROUP, ME, null, 20, 20);
        assertEquals(5, older.size());
        assertEquals("m1", data(older.get(0)));

        // m2 matches m2 and m20..m25, seven rows, ordered newest first.
        List<QXGroupTextMessage> like = dao.findListByLike(GROUP, "m2");
        assertEquals(7, like.size());
        assertEquals("m25", like.get(0).getData());
        assertEquals("m2", like.get(6).getData());

        // like.get(2) is m23, so the rows from that key onward are m23, m24 and m25.
        List<QXGroupMessage> fromHit = dao.findListByPrimaryKey(GROUP, like.get(2).getPrimaryKey());
        assertEquals("m23|m24|m25|", data(fromHit.get(0)) + "|" + data(fromHit.get(1)) + "|" + data(fromHit.get(2)) + "|");
        assertEquals(3, fromHit.size());
    }

    private static void save(long group, String text) {
        QXGroupTextMessage m = QXMessageCreator.createQXGroupTextMessage(group, OTHER, "赵刚", null, text, "CUSTOMER");
        // Each row gets its own sn built from its text.
        m.setSn("sn-" + text);
        new GroupMessageEntity(m).save();
    }

    private static String data(QXGroupMessage m) {
        return ((QXGroupTextMessage) m).getData();
    }
}
