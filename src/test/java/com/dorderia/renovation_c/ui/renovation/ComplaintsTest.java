/*
 * Robolectric tests for the complaint flow. One test opens the progress timeline, files a
 * complaint with a remark and one gallery photo, and checks the saved row in the complaints table.
 * Another checks that a blank form is refused, and a third opens one complaint and reads it back.
 * Saved data is checked through `Store` rows rather than the UI alone, so each assertion compares
 * the table before and after the action.
 */
package com.dorderia.renovation_c.ui.renovation;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ComplaintsActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.CreateComplaintsActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ProjectProgressActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Store;

import static com.dorderia.renovation_c.Screens.text;
import static com.dorderia.renovation_c.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filing a complaint from the progress timeline and reading one. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {
    private Application app;

    @Rule
    public final TestRule standIn = Screens.standIn();

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        Customer.login();
    }


    /**
     * Reads the table again on every call, so sizes taken before and after an action reflect the
     * current rows.
     */
    private static List<JsonObject> complaints() {
        return Store.get().rows("complaints");
    }

    @Test
    public void complaintWithTextAndAPhotoIsSavedAndTheTimelineReloads() throws Exception {
        // The permissions are granted before the activity starts, so any camera or storage check
        // in the photo flow below finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectProgressActivity progress = Screens.start(ProjectProgressActivity.class,
                new Intent(app, ProjectProgressActivity.class).putExtra("SITE_PROJECT_KEY", Customer.project101()));
        ListView timeline = progress.findViewById(R.id.content_view);
        assertEquals(3 + 1, timeline.getCount());
        Screens.click(progress, R.id.add_rl);
        CreateComplaintsActivity form = (CreateComplaintsActivity) Screens.next(progress);
        assertEquals("投诉意见", text(form, R.id.title_tv));

        GridView photos = form.findViewById(R.id.pic_gv);
        // Clicking cell 0 of the photo grid opens a PopupWindow, fetched through the shadow
        // application as the latest one shown.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.select_photo).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(9, gallery.getIntExtra("max_select_count", 0));
        // A real 40x30 PNG is written to the cache directory, so the path returned as the gallery
        // result names a file that exists and decodes.
        File photo = new File(app.getCacheDir(), "crack.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The grid now holds the picked photo plus one further cell, hence 1 + 1.
        assertEquals(1 + 1, photos.getAdapter().getCount());

        Screens.type(form, R.id.et_remark, "墙面开裂");
        Screens.click(form, R.id.right_tv);
        assertEquals("提交成功!", toast());
        assertTrue(form.isFinishing());
        // The new complaint is taken to be the last row of the table.
        JsonObject saved = complaints().get(complaints().size() - 1);
        assertEquals("墙面开裂", saved.get("complaintContext").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());
        assertEquals(4 + 1, timeline.getCount());
    }

    @Test
    public void complaintWithNeitherTextNorPhotoIsRefused() {
        CreateComplaintsActivity form = Screens.start(CreateComplaintsActivity.class,
                new Intent(app, CreateComplaintsActivity.class).putExtra("SITE_PROJECT_ID_KEY", 101));
        int before = complaints().size();
        // A remark of only spaces counts as empty here: no row is added and the form stays open.
        Screens.type(form, R.id.et_remark, "   ");
        Screens.click(form, R.id.right_tv);
        assertEquals("至少填写一项", toast());
        assertFalse(form.isFinishing());
        assertEquals(before, complaints().size());
    }

    @Test
    public void aComplaintShowsItsText() {
        ComplaintsActivity complaint = Screens.start(ComplaintsActivity.class,
                new Intent(app, ComplaintsActivity.class).putExtra("SITE_PROJECT_ID_KEY", 301));
        assertEquals("工人中午施工噪音大", text(complaint, R.id.complaints_text));
        // The time is only checked to be non-empty, not compared to a formatted value.
        assertFalse(text(complaint, R.id.tv_complaint_time).isEmpty());
    }
}
