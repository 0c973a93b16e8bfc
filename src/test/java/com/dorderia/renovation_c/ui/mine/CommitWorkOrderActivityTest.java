/*
 * Tests the work-order form, started in setUp with the first project of findProjectList as its
 * "projectBean" extra, so each test gets a fresh screen and project. The photo grid ends with an
 * add tile while fewer than nine photos are held. addPhotos taps that tile, picks "select photos"
 * in the popup and answers the picker with that many picture paths. The contact is edited in
 * ModifyInfoActivity, which the test starts and whose result it feeds back by hand. Submitting is
 * confirmed in a dialog, and the saved order is read back from the workOrders rows of Store.
 */
package com.dorderia.renovation_c.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.mine.fragment.activity.CommitWorkOrderActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ModifyInfoActivity;
import com.dorderia.renovation_c.view.imagepreview.ImagePreviewActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D14 submit a work order, D15 its contact name and phone, D16 its photos; the checks: description required, at most 9 photos, name and phone required. */
@RunWith(RobolectricTestRunner.class)
public class CommitWorkOrderActivityTest {
    private CommitWorkOrderActivity screen;
    private ProjectDetailsBean project;

    @AfterClass
    public static void seedAgain() {
        Mine.seedAgain();
    }

    /** Started as the service tab starts it, with a project of the cached project list. */
    @Before
    public void setUp() {
        Mine.login();
        // The permissions are granted before the screen starts, so the photo actions are not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The project is fetched blocking through the API client. Its id is compared with the
        // saved order's projectId later.
        project = AppClient.getInstance().getApiStores().findProjectList(AuthManager.getToken(RuntimeEnvironment.getApplication()))
                .toBlocking().first().getData().getList().get(0);
        screen = Screens.start(CommitWorkOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommitWorkOrderActivity.class).putExtra("projectBean", project));
    }

    private GridView grid() {
        return (GridView) screen.findViewById(R.id.pic_gv);
    }

    private void tapTile(int position) {
        // The tile's view is passed with its position. The 300 settle lets the tap's popup or
        // started screen appear before the next step.
        grid().performItemClick(grid().getChildAt(position), position, position);
        Screens.settle(300);
    }

    /** The add tile, "select photos", and the picker's answer with that many pictures. */
    private Intent addPhotos(int count) {
        // The add tile is the last cell, so count - 1. With 2 photos the grid has 3 cells and the
        // tap goes to cell 2.
        tapTile(grid().getCount() - 1);
        Mine.clickInPopup(R.id.select_photo, null);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) paths.add(Mine.picture("p" + i + ".png").getPath());
        // The picker answers RESULT_OK with the paths under "select_result", and each path names a
        // picture created for the test as p0.png, p1.png and so on.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        Screens.settle();
        return picker.intent;
    }

    private int workOrders() {
        return Store.get().rows("workOrders").size();
    }

    @Test
    public void submitsWithTheEditedContactAndTheKeptPhotos() {
        Screens.click(screen, R.id.tv_action_status);
        // ModifyInfoActivity is started from the recorded for-result intent, and its result code
        // and intent are handed back to the form.
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        ModifyInfoActivity info = Screens.start(ModifyInfoActivity.class, edit.intent);
        Screens.type(info, R.id.et_name, "王五");
        Screens.type(info, R.id.et_phone, "13911112222");
        Screens.click(info, R.id.right_tv);
        shadowOf(screen).receiveResult(edit.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        // The form shows the name, two spaces, then the phone.
        assertEquals("王五  13911112222", Screens.text(screen.getWindow().getDecorView(), R.id.tv_commit_person_name));

        addPhotos(2);
        assertEquals("2/9", Screens.text(screen.getWindow().getDecorView(), R.id.tv_photo_number));
        // Deleting tile 0 of the two added photos leaves 1/9, so the saved order carries one
        // image.
        grid().getChildAt(0).findViewById(R.id.delete_pic).performClick();
        Screens.settle();
        assertEquals("1/9", Screens.text(screen.getWindow().getDecorView(), R.id.tv_photo_number));

        // The description is typed with spaces around it. The saved description has them trimmed.
        Screens.type(screen, R.id.et_remark, "  卧室墙面开裂  ");
        Screens.click(screen, R.id.right_tv);
        Mine.answerDialog(true);
        assertEquals("提交成功!", Screens.toast());
        assertTrue(screen.isFinishing());
        List<JsonObject> rows = Store.get().rows("workOrders");
        JsonObject saved = rows.get(rows.size() - 1);
        assertEquals("卧室墙面开裂", saved.get("description").getAsString());
        assertEquals("王五", saved.get("submitterName").getAsString());
        assertEquals("13911112222", saved.get("submitterUsername").getAsString());
        assertEquals(project.getProjectId(), saved.get("projectId").getAsInt());
        assertEquals(1, saved.getAsJsonArray("workOrderImages").size());
    }

    @Test
    public void requiresADescription() {
        Screens.type(screen, R.id.et_remark, "   ");
        Screens.click(screen, R.id.right_tv);
        Mine.answerDialog(true);
        assertEquals("请填写问题描述!", Screens.toast());
        // The count stays at the two rows held before the test, so nothing was saved.
        assertEquals(2, workOrders());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void takesAtMostNinePhotos() {
        addPhotos(4);
        // After 4 photos, the second picker is told to allow 9 - 4 = 5 more.
        assertEquals(5, addPhotos(5).getIntExtra("max_select_count", 0));
        assertEquals("9/9", Screens.text(screen.getWindow().getDecorView(), R.id.tv_photo_number));
        // At nine photos there is no add tile, so all 9 cells are photos and tile 8 opens the
        // preview.
        assertEquals(9, grid().getCount());
        tapTile(8);
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requiresTheContactNameAndPhone() {
        Screens.click(screen, R.id.tv_action_status);
        ModifyInfoActivity info = Screens.start(ModifyInfoActivity.class, shadowOf(screen).getNextStartedActivity());
        // An empty name is refused first. Then the name is filled and an empty phone is refused,
        // and the screen stays open.
        Screens.type(info, R.id.et_name, "");
        Screens.click(info, R.id.right_tv);
        assertEquals("姓名不能为空!", Screens.toast());
        Screens.type(info, R.id.et_name, "王五");
        Screens.type(info, R.id.et_phone, "");
        Screens.click(info, R.id.right_tv);
        assertEquals("电话不能为空!", Screens.toast());
        assertFalse(info.isFinishing());
    }
}
