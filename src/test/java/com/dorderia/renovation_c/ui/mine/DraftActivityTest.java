/*
 * Tests the draft box and a draft's preview with acceptance drafts that draft() saves for user 1
 * before each screen starts. A draft carries project 101, acceptance 202, a comment, an address, a
 * location and zero or one picture path. Sending a checked draft adds a log to acceptance 202 in
 * Store and removes the draft locally. A draft with latitude 0 is refused with a location-failure
 * toast and kept, and a swipe's delete button removes it.
 */
package com.dorderia.renovation_c.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.entity.ProjectDraftEntity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.DraftActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.PreviewDraftActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.ArrayList;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D24 the draft box (send a selected draft, its checks, swipe to delete) and D25 a draft's preview. */
@RunWith(RobolectricTestRunner.class)
public class DraftActivityTest {
    /**
     * Each test starts the box only after saving its draft.
     */
    private DraftActivity box;

    /** A draft of an acceptance result that could not be sent, kept as the acceptance screen keeps it. */
    private static ProjectDraftEntity draft(double latitude, String picture) {
        ProjectDraftEntity d = new ProjectDraftEntity();
        d.setUserId(1);
        d.setProjectId(101);
        d.setAcceptanceId(202);
        d.setUrl("https://api.acceptance-service.example/api/client/project/acceptance/addPassLog.do");
        d.setProjectName("阳光花园3-2-1201");
        d.setUnitAreaType("三室两厅");
        d.setCustomerName("李明");
        d.setComment("泥木合格");
        d.setCreateTime(1512000000000L);
        // A null picture gives an empty path list rather than a null one.
        d.setImagePaths(picture == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(picture)));
        d.setAddress("杭州市西湖区文三路100号");
        // Latitude 0 is the no-location case of keepsADraftWithoutLocationAndDeletesItBySwiping.
        // 30.28 is a usable location.
        d.setLatitude(latitude);
        d.setLongitude(120.13);
        // Saved for user 1, the id the box is queried with below.
        d.saveAcceptanceToDraft();
        return d;
    }

    @AfterClass
    public static void seedAgain() {
        Mine.seedAgain();
    }

    @Before
    public void setUp() {
        Mine.login();
    }

    private View row(int position) {
        // getChildAt counts laid-out rows, which with one draft is row 0.
        return ((ListView) box.findViewById(R.id.listview)).getChildAt(position);
    }

    @Test
    public void sendsTheSelectedDraftAndDeletesIt() {
        draft(30.28, Mine.picture("site.png").getPath());
        box = Screens.start(DraftActivity.class, null);
        assertEquals("客户姓名：李明", Screens.text(row(0), R.id.tv_renovation_customer_name));
        // Send with nothing checked only toasts "还未选择".
        Screens.click(box, R.id.right_tv);
        assertEquals("还未选择", Screens.toast());

        row(0).findViewById(R.id.checkbox).performClick();
        Screens.click(box, R.id.right_tv);
        Screens.settle();
        assertEquals("提交成功!", Screens.toast());
        // The newest entry of acceptance 202's acceptanceLogList holds the draft's comment,
        // address and its one picture.
        JsonArray logs = Store.get().row("acceptances", "acceptanceId", 202).getAsJsonArray("acceptanceLogList");
        JsonObject log = logs.get(logs.size() - 1).getAsJsonObject();
        assertEquals("泥木合格", log.get("acceptanceLogRemark").getAsString());
        assertEquals("杭州市西湖区文三路100号", log.get("location").getAsString());
        assertEquals(1, log.getAsJsonArray("images").size());
        // After the send, the draft is gone both from storage and from the box's list.
        assertTrue(ProjectDraftEntity.getAllProjectDraftEntity(1).isEmpty());
        assertEquals(0, ((ListView) box.findViewById(R.id.listview)).getCount());
    }

    @Test
    public void keepsADraftWithoutLocationAndDeletesItBySwiping() {
        draft(0, null);
        box = Screens.start(DraftActivity.class, null);
        row(0).findViewById(R.id.checkbox).performClick();
        Screens.click(box, R.id.right_tv);
        // Latitude 0 blocks the send, and the draft stays stored.
        assertEquals("定位失败!", Screens.toast());
        assertEquals(1, ProjectDraftEntity.getAllProjectDraftEntity(1).size());

        // The swipe menu's delete button is found by its text "删除".
        Screens.withText(row(0), "删除").performClick();
        Screens.settle();
        assertEquals("删除成功", Screens.toast());
        assertTrue(ProjectDraftEntity.getAllProjectDraftEntity(1).isEmpty());
    }

    @Test
    public void previewsADraft() {
        draft(30.28, null);
        box = Screens.start(DraftActivity.class, null);
        ListView list = (ListView) box.findViewById(R.id.listview);
        // The item click opens the preview, which the test starts itself from the recorded intent.
        list.performItemClick(row(0), 0, 0);
        PreviewDraftActivity preview = Screens.start(PreviewDraftActivity.class, shadowOf(box).getNextStartedActivity());
        View root = preview.getWindow().getDecorView();
        assertEquals("验收详情", Screens.text(root, R.id.title_tv));
        assertEquals("李明", Screens.text(root, R.id.name_tv));
        assertEquals("泥木合格", Screens.text(root, R.id.content_tv));
        assertEquals("杭州市西湖区文三路100号", Screens.text(root, R.id.tv_location));
        Screens.click(preview, R.id.head_iv);
        // The avatar tap passes the draft's user id 1 as the string extra "userId".
        assertEquals("1", shadowOf(preview).getNextStartedActivity().getStringExtra("userId"));
    }
}
