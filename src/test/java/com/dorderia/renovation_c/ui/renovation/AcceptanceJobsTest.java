/*
 * Covers node acceptance from both sides and the tools around it. The customer account 13800000001
 * answers an invitation to acceptance 202 of project 101. The account 13800000002 records the
 * result of acceptance 203 of project 103. The file also tests the draft box and the map screen.
 * Screens are started directly with extras built from blocking API calls, and results between
 * screens are handed back by hand through forResult and back. Logins, grants, intents, pulls and
 * taps come from ConstructionJobsTest's static helpers. The server starts once per class, the
 * latitude property is cleared after each test, and the Store is reset after the class.
 */
package com.dorderia.renovation_c.ui.renovation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.entity.ProjectDraftEntity;
import com.dorderia.renovation_c.pojo.message.bean.ProjectBean;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.retrofit.ApiStores;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.ChatMapActivity;
import com.dorderia.renovation_c.ui.message.WorkRemindActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.DraftActivity;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceDetailActivity;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceResultActivity;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.NodeAcceptanceActivity;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.RefuseReasonActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandIn;
import standin.Store;

import static com.dorderia.renovation_c.Screens.rows;
import static com.dorderia.renovation_c.Screens.text;
import static com.dorderia.renovation_c.Screens.texts;
import static com.dorderia.renovation_c.Screens.toast;
import static com.dorderia.renovation_c.ui.renovation.ConstructionJobsTest.grant;
import static com.dorderia.renovation_c.ui.renovation.ConstructionJobsTest.intent;
import static com.dorderia.renovation_c.ui.renovation.ConstructionJobsTest.login;
import static com.dorderia.renovation_c.ui.renovation.ConstructionJobsTest.pull;
import static com.dorderia.renovation_c.ui.renovation.ConstructionJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Node acceptance (李明 invited to 202 of project 101; 王芳 to check 203 of project 103), drafts and the map. */
@RunWith(RobolectricTestRunner.class)
public class AcceptanceJobsTest {

    @BeforeClass
    public static void server() {
        StandIn.startOnce();
    }

    @After
    public void fixAgain() {
        // One test sets this property to break the location fix; clearing it after every test
        // keeps it from reaching the next test.
        System.clearProperty("stand-in.latitude");
    }

    @AfterClass
    public static void seedAgain() {
        // Tests write acceptance statuses, logs and refusal reasons into the Store, so the seeded
        // rows are restored for later classes.
        Store.get().reset();
    }

    private static JsonObject acceptance(int id) {
        return Store.get().row("acceptances", "acceptanceId", id);
    }

    private static JsonObject acceptor(int acceptanceId, int userId) {
        // Returns null when the user has no entry in the acceptanceUserList, so a caller's get()
        // then throws.
        for (com.google.gson.JsonElement e : acceptance(acceptanceId).getAsJsonArray("acceptanceUserList"))
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        return null;
    }

    private static com.dorderia.renovation_c.pojo.renovation.ProjectBean project(int id) {
        // Calls the app's own Retrofit interface with the saved token and blocks for the first
        // emission, so a login must come first.
        return AppClient.getInstance().getApiStores().getPreProjectProcess(ApiStores.API_PROJECT_PROGRESS_URL,
                AuthManager.getToken(RuntimeEnvironment.getApplication()), id).toBlocking().first().getData();
    }

    private static Activity detail(int acceptanceId, int projectId) {
        // The detail screen needs two parcelable extras, the acceptance detail bean and the
        // project. Both are fetched from the server rather than built by hand.
        AcceptInvitationBean bean = AppClient.getInstance().getApiStores().getAcceptanceDetailList(acceptanceId,
                AuthManager.getToken(RuntimeEnvironment.getApplication())).toBlocking().first().getData();
        return Screens.start(AcceptanceDetailActivity.class, intent(AcceptanceDetailActivity.class)
                .putExtra("ACCEPTANCE_PROCESS_KEY", project(projectId)).putExtra("ACCEPTANCE_PROCESS_ACCEPTINVITATION_KEY", bean));
    }

    private static Activity result(int acceptanceId, int projectId) {
        // Opens the result screen directly with the acceptance id and project, without going
        // through the detail screen.
        return Screens.start(AcceptanceResultActivity.class, intent(AcceptanceResultActivity.class)
                .putExtra("ACCEPTANCE_DETAIL_ID_KEY", acceptanceId).putExtra("PARCELABLE_BEAN_KEY", project(projectId)));
    }

    /** Starts the activity {@code from} started for a result; {@link #back} hands its result over. */
    private static Activity forResult(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // Checking the component first makes a wrong screen fail here, not at a later lookup.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Screens.start(type, started.intent);
    }

    private static void back(Activity child, Activity to) {
        // Uses the child's own intent as the request intent; this is the intent forResult started
        // it with, so receiveResult finds the right request code.
        assertTrue(child.isFinishing());
        shadowOf(to).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Screens.settle();
    }

    /** Taps OK in the dialog shown last. */
    private static void confirm() {
        // enter_tv is the OK button of the confirmation dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.enter_tv));
        Screens.settle();
    }

    /** Answers the permission request the screen made last, granted. */
    private static void allow(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        grant(asked.requestedPermissions);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every requested permission
        // is reported granted to the screen's callback.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Screens.settle(300);
    }

    /** The number of the call the screen placed (the permission screen may also be among the started). */
    private static String called(Activity a) {
        String number = null;
        // Drains the whole queue of started intents and keeps the data Uri of the last
        // ACTION_CALL; it returns null when no call was placed.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (Intent.ACTION_CALL.equals(i.getAction())) number = i.getData().toString();
        return number;
    }

    @Test
    public void nodeAcceptanceProjectsSearchAndCallTheCustomer() {
        login("13800000001", "123456");
        Activity a = Screens.start(NodeAcceptanceActivity.class, null);
        ListView list = (ListView) a.findViewById(R.id.lv_list_content);
        String rows = rows(list);
        assertTrue(rows, rows.contains("阳光花园3-2-1201") && rows.contains("泥木验收") && rows.contains("翠湖苑8-1-601"));
        // Counts written as 1 + 1 show one extra adapter entry ahead of the projects, so position
        // 1 is the first project row. Its phone view comes from a freshly built getView.
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_renovation_contact_phone));
        // Tapping the phone asks for a permission first; allow grants it and replays the callback
        // before the call intent is read.
        allow(a);
        assertEquals("tel:13800000001", called(a));

        EditText search = (EditText) a.findViewById(R.id.cet_renovation_search_input);
        search.setText("翠湖");
        // Enter released on the search box runs the search; only the not-started project matches.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle();
        assertEquals(1 + 1, list.getAdapter().getCount());
        assertTrue(rows(list), rows(list).contains("翠湖苑8-1-601") && rows(list).contains("未开始"));
        // The click opens AcceptanceProcessActivity with project 102 as the NODE_ACCEPTANCE_KEY
        // extra.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Intent progress = shadowOf(a).getNextStartedActivity();
        assertEquals(AcceptanceProcessActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(102, ((com.dorderia.renovation_c.pojo.renovation.ProjectBean) progress.getParcelableExtra("NODE_ACCEPTANCE_KEY")).getProjectId());
    }

    @Test
    public void toDoListOfTheMessageTabRefreshesAndCalls() {
        login("13800000001", "123456");
        // An empty ProjectBean is enough for the to-do screen's key_project extra.
        Activity a = Screens.start(WorkRemindActivity.class, intent(WorkRemindActivity.class).putExtra("key_project", new ProjectBean()));
        ListView list = (ListView) a.findViewById(R.id.listview);
        assertEquals(1 + 1, list.getAdapter().getCount());
        ViewGroup refresh = (ViewGroup) a.findViewById(R.id.refresh_view);
        pull(refresh);
        // After the pull the header's height is back to 0, so the refresh finished and collapsed.
        assertEquals(0, refresh.getChildAt(0).getLayoutParams().height);
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_renovation_contact_phone));
        allow(a);
        assertEquals("tel:13800000001", called(a));
    }

    @Test
    public void progressDetailsAndAcceptingAnInvitation() {
        login("13800000001", "123456");
        // Granted up front, so the process screen places the call with no permission round trip,
        // unlike the tests that go through allow.
        grant(Manifest.permission.CALL_PHONE);
        Activity progress = Screens.start(AcceptanceProcessActivity.class,
                intent(AcceptanceProcessActivity.class).putExtra("NODE_ACCEPTANCE_KEY", project(101)));
        tap(progress, R.id.customer_phone);
        assertEquals("tel:13800000001", called(progress));
        ListView list = (ListView) progress.findViewById(R.id.lv_content_view);
        String rows = rows(list);
        // The pattern fixes the row order: the node awaiting confirmation comes before the node
        // that has passed.
        assertTrue(rows, rows.matches(".*泥木验收.*确认.*水电验收.*验收通过.*"));

        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.details_button));
        Activity detail = Screens.next(progress);
        assertTrue(detail instanceof AcceptanceDetailActivity);
        assertEquals("泥木验收", text(detail, R.id.tv_phase_name));
        assertTrue(rows((ListView) detail.findViewById(R.id.lv_invitation)).contains("待[ 客户 李明 ] 确认邀请"));
        tap(detail, R.id.tv_accept);
        Screens.settle();
        // Accepting marks user 1 as ACCEPT in acceptance 202's user list and moves the acceptance
        // to TO_BE_ACCEPTANCE.
        assertEquals("ACCEPT", acceptor(202, 1).get("acceptStatus").getAsString());
        assertEquals("TO_BE_ACCEPTANCE", acceptance(202).get("acceptanceStatus").getAsString());
        assertTrue(rows((ListView) detail.findViewById(R.id.lv_invitation)).contains("邀请成功"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_accept).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_acceptance).getVisibility());
        // The process screen started earlier now shows the node waiting for acceptance without
        // being restarted.
        assertTrue(rows(list), rows(list).matches(".*泥木验收.*待 \\[.* 验收.*"));
    }

    @Test
    public void refusingAnInvitationNeedsAReason() {
        login("13800000001", "123456");
        Activity detail = detail(202, 101);
        tap(detail, R.id.tv_refuse);
        Activity refuse = forResult(detail, RefuseReasonActivity.class);
        ((EditText) refuse.findViewById(R.id.et_refuse_reason)).setText("   ");
        tap(refuse, R.id.right_tv);
        assertEquals("拒绝理由不能为空!", toast());
        assertEquals("NOT_OPERATING", acceptor(202, 1).get("acceptStatus").getAsString());

        ((EditText) refuse.findViewById(R.id.et_refuse_reason)).setText("那天出差");
        tap(refuse, R.id.right_tv);
        Screens.settle();
        assertEquals("那天出差", acceptor(202, 1).get("acceptanceRefusalReasons").getAsString());
        // The detail screen shows the reason and the failed invitation only after the refusal
        // screen's result is handed back.
        back(refuse, detail);
        String rows = rows((ListView) detail.findViewById(R.id.lv_invitation));
        assertTrue(rows, rows.contains("拒绝理由:那天出差") && rows.contains("邀请失败"));
    }

    @Test
    public void passIsRecordedWithRemarkPhotoAndLocation() throws Exception {
        login("13800000002", "654321");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is mounted and a content provider is registered under
        // MediaStore.AUTHORITY before the screen starts, for the camera step below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Screens.MediaScanner.class, MediaStore.AUTHORITY);
        Activity detail = detail(203, 103);
        tap(detail, R.id.tv_acceptance);
        Activity a = forResult(detail, AcceptanceResultActivity.class);
        // The location shown is 39.908692, 116.397477, and the same string is later stored as the
        // log's location.
        assertTrue(text(a, R.id.tv_my_location), text(a, R.id.tv_my_location).contains("39.908692, 116.397477"));
        Screens.type(a, R.id.et_remark, "水电合格");
        android.widget.AbsListView pics = (android.widget.AbsListView) a.findViewById(R.id.pic_gv);
        // The last grid cell is the add cell. The count is 1 before and 2 after one photo, while
        // the log stores one image.
        pics.performItemClick(pics.getChildAt(pics.getChildCount() - 1), pics.getAdapter().getCount() - 1, 0);
        Screens.settle(300);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The camera intent names its output file in EXTRA_OUTPUT, and the test writes a 20x20
        // JPEG there itself. The result data passed back is null, so the screen has to read the
        // photo from that path.
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        new File(shot.getPath()).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot.getPath())) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, pics.getAdapter().getCount());

        tap(a, R.id.tv_acceptance_pass);
        // Passing asks for confirmation. The log then records PASS with the remark, location and
        // one image, and the acceptance becomes ACCEPTANCE_PASSED.
        confirm();
        JsonObject log = acceptance(203).getAsJsonArray("acceptanceLogList").get(0).getAsJsonObject();
        assertEquals("PASS", log.get("acceptanceLogType").getAsString());
        assertEquals("水电合格", log.get("acceptanceLogRemark").getAsString());
        assertEquals("39.908692, 116.397477", log.get("location").getAsString());
        assertEquals(1, log.getAsJsonArray("images").size());
        assertEquals("ACCEPTANCE_PASSED", acceptance(203).get("acceptanceStatus").getAsString());
        back(a, detail);
        String logs = rows((ListView) detail.findViewById(R.id.lv_acceptance_log));
        assertTrue(logs, logs.contains("验收通过") && logs.contains("水电合格"));
    }

    @Test
    public void aFailureNeedsARemarkOrAPhoto() {
        login("13800000002", "654321");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity a = result(203, 103);
        tap(a, R.id.tv_acceptance_fail);
        // With neither remark nor photo, failing is refused after the confirm. The log list stays
        // empty and the screen stays open.
        confirm();
        assertEquals("至少填写一项", toast());
        assertEquals(0, acceptance(203).getAsJsonArray("acceptanceLogList").size());
        assertFalse(a.isFinishing());
    }

    @Test
    public void withoutALocationFixTheResultIsKeptAsADraftToSendLater() {
        login("13800000002", "654321");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Latitude 0 makes the fix fail. After the fail confirm, a second dialog offers to keep a
        // draft, and confirming it saves and closes the screen without sending.
        System.setProperty("stand-in.latitude", "0");
        Activity a = result(203, 103);
        Screens.type(a, R.id.et_remark, "墙面开裂");
        tap(a, R.id.tv_acceptance_fail);
        confirm();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("定位失败,是否存至草稿箱？"));
        confirm();
        assertEquals("保存成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(0, acceptance(203).getAsJsonArray("acceptanceLogList").size());

        Activity box = Screens.start(DraftActivity.class, null);
        assertTrue(rows((ListView) box.findViewById(R.id.listview)).contains("金色家园1-1-302"));
        // The draft is stored locally under id 2, and the draft box lists it by the project's
        // address.
        int draft = ProjectDraftEntity.getAllProjectDraftEntity(2).get(0).getId();

        System.clearProperty("stand-in.latitude");
        // Reopening with ISDRAFT and DRAFT_ID restores the remark. With the property cleared,
        // iv_refresh gets a fix, and sending the failure then records FAILURE and deletes the
        // draft.
        Activity again = Screens.start(AcceptanceResultActivity.class, intent(AcceptanceResultActivity.class)
                .putExtra("ACCEPTANCE_DETAIL_ID_KEY", 203).putExtra("PARCELABLE_BEAN_KEY", project(103))
                .putExtra("ISDRAFT", true).putExtra("DRAFT_ID", draft));
        assertEquals("墙面开裂", text(again, R.id.et_remark));
        tap(again, R.id.iv_refresh);
        Screens.settle(300);
        tap(again, R.id.tv_acceptance_fail);
        confirm();
        JsonObject log = acceptance(203).getAsJsonArray("acceptanceLogList").get(0).getAsJsonObject();
        assertEquals("FAILURE", log.get("acceptanceLogType").getAsString());
        assertEquals("墙面开裂", log.get("acceptanceLogRemark").getAsString());
        assertTrue(ProjectDraftEntity.getAllProjectDraftEntity(2).isEmpty());
    }

    @Test
    public void mapShowsARecordedLocationAndPicksAPlaceFromTheList() {
        login("13800000001", "123456");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity detail = detail(201, 101);
        ListView logs = (ListView) detail.findViewById(R.id.lv_acceptance_log);
        // A log's location opens ChatMapActivity for viewing: the recorded address is shown and
        // the send layout is hidden.
        tap(logs.getAdapter().getView(0, null, logs).findViewById(R.id.tv_location));
        Activity shown = Screens.next(detail);
        assertTrue(shown instanceof ChatMapActivity);
        assertEquals("杭州市西湖区文三路100号", text(shown, R.id.to_address));
        assertEquals(View.GONE, shown.findViewById(R.id.send_layout).getVisibility());
        MapView map = (MapView) shown.findViewById(R.id.map);
        assertTrue(texts(map), texts(map).contains("位置|杭州市西湖区文三路100号|"));

        Activity pick = Screens.start(ChatMapActivity.class, null);
        ListView places = (ListView) pick.findViewById(R.id.position_list);
        // Started with no extras, the map lists one extra entry plus 20 places.
        assertEquals(1 + 20, places.getAdapter().getCount());
        // A null view with position 3 is enough for the click; the chosen address then starts with
        // "Place 3".
        places.performItemClick(null, 3, 3);
        Screens.settle();
        String chosen = text(pick, R.id.address);
        assertTrue(chosen, chosen.startsWith("Place 3"));
        tap(pick, R.id.btn);
        Screens.settle();
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(chosen, result.getStringExtra(ChatMapActivity.KEY_ADDRESS));
        // The returned latitude is within 0.05 of 39.908692, and imagepath names a file that
        // exists.
        assertTrue(Math.abs(result.getDoubleExtra(ChatMapActivity.KEY_LATITUDE, 0) - 39.908692) < 0.05);
        assertTrue(new File(result.getStringExtra("imagepath")).exists());
    }
}
