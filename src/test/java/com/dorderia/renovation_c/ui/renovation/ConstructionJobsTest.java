/*
 * Robolectric tests for the screens of projects under construction: the project cards, one
 * project's function grid and stages, materials and orders, contract appendices, costs and payment
 * records, the schedule and its chart, and archived files. The server is started once per class.
 * Before each test `login` resets the `Store` and signs in, so tests may edit rows (add a tag,
 * clear `hasSigned`) before starting an activity. After the class the `Store` is reset again. The
 * static helpers do the UI work: `pull` makes a drag gesture, `item` binds a RecyclerView row
 * without layout, `tap` re-arms click debouncing and settles, and `project` loads a
 * `ProjectDetailsBean` for the `PROJECT_BEAN` extras.
 */
package com.dorderia.renovation_c.ui.renovation;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.ui.player.VideoPlayerActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.ConstructionScheduleActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.ConstructionScheduleDetailActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.PersonnelArrangementActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.UnderConstructionProjectActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.AppendicesOfAcontractActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ArchiveFilesActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ConstructionProgressActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ContributionRecordActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.MaterialStatisticsActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ProductSelectDetailsEditActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ProjectCostInformationActivity;
import com.dorderia.renovation_c.utils.ProjectBeanUtils;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.view.imagepreview.ImagePreviewActivity;
import com.google.gson.JsonObject;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.MyConstructionActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.NewMaterialManagementActivity;
import com.dorderia.renovation_c.ui.renovation.sitelive.SiteDetailActivity;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

import static com.dorderia.renovation_c.Screens.row;
import static com.dorderia.renovation_c.Screens.rows;
import static com.dorderia.renovation_c.Screens.text;
import static com.dorderia.renovation_c.Screens.texts;
import static com.dorderia.renovation_c.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Projects under construction (李明, projects 101 and 102 of the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ConstructionJobsTest {

    @BeforeClass
    public static void server() {
        StandIn.startOnce();
    }

    /**
     * The reset after the class undoes the edits made by the last test, so classes run later see
     * the seeded rows.
     */
    @AfterClass
    public static void seedAgain() {
        Store.get().reset();
    }

    @Before
    public void login() {
        login("13800000001", "123456");
    }

    /**
     * This is static and package-visible, so it can be called with other credentials. The `Store`
     * is reset before signing in, so any row changed by an earlier test is back to its seeded
     * value.
     */
    static void login(String phone, String password) {
        Store.get().reset();
        Screens.login(phone, password);
    }

    /** Pulls a PullToRefreshLayout down far enough to refresh. */
    static void pull(View layout) {
        // All four events share the down time `t`, 50 apart. The pointer goes down at y=10, moves
        // to 300 and then 900, and lifts at 900, an 890-pixel drag. `settle` then lets the refresh
        // callbacks run.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 900, 0));
        Screens.settle();
    }

    /** The item view of a RecyclerView's adapter position, bound (no layout needed). */
    @SuppressWarnings("unchecked")
    static View item(RecyclerView list, int position) {
        // The adapter builds and binds the holder directly, so the view exists without the
        // RecyclerView measuring or laying out. The view is never attached, which is why `tap`
        // re-arms clicks first. The raw `Adapter` type is what needs the unchecked suppression.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Clicks a view. Butterknife's click debouncing is re-armed first: a click on a view that was never attached leaves it off. */
    static void tap(View v) {
        Screens.rearmClicks();
        v.performClick();
        Screens.settle(300);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static ProjectDetailsBean project(int id) {
        // `toBlocking().first()` waits for the first emitted response, and `getData()` takes its
        // payload. The call goes through the same API client the app uses.
        return AppClient.getInstance().getApiStores().findProjectOneList(id).toBlocking().first().getData();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void myProjectsAsCardsOpenTheScreenOfEachMode() {
        // Indexed by `mode - 1`: mode 1 opens material management, mode 2 the project under
        // construction, mode 3 the site detail, and mode 4 acceptance.
        Class<?>[] next = {NewMaterialManagementActivity.class, UnderConstructionProjectActivity.class,
                SiteDetailActivity.class, AcceptanceProcessActivity.class};
        // Even with the shared `ProjectBeanUtils` list emptied and no `TITLE_NAME` extra, the
        // first start must still list two projects.
        ProjectBeanUtils.getInstance().setBean(new ArrayList<ProjectDetailsBean>());
        Activity opened = Screens.start(MyConstructionActivity.class, intent(MyConstructionActivity.class).putExtra("EVENT_TYPE", 1));
        assertEquals(2, ((ListView) opened.findViewById(R.id.content_view)).getAdapter().getCount());
        for (int mode = 1; mode <= 4; mode++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyConstructionActivity.class)
                    .putExtra("EVENT_TYPE", mode).putExtra("TITLE_NAME", "我的工地");
            Activity cards = Screens.start(MyConstructionActivity.class, intent);
            // Only mode 1 is also pulled to refresh, and the count must still be 2 afterwards, so
            // a refresh must not append duplicates.
            if (mode == 1) pull(cards.findViewById(R.id.refresh_view));
            ListView list = (ListView) cards.findViewById(R.id.content_view);
            assertEquals(2, list.getAdapter().getCount());
            String card = texts(row(list, 0));
            // The first card must carry the contract number, the customer's name and the
            // customer's phone.
            assertTrue(card, card.contains("HT20170001") && card.contains("李明") && card.contains("13800000001"));
            tap(row(list, 0));
            // `getNextStartedActivity` consumes the recorded intent, so each loop pass checks only
            // the activity started by its own tap.
            Intent started = shadowOf(cards).getNextStartedActivity();
            assertEquals(next[mode - 1].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void projectUnderConstructionShowsCustomerGridAndTags() {
        JsonObject p = Store.get().row("projects", "projectId", 101), who = new JsonObject();
        who.addProperty("name", "赵刚");
        who.addProperty("position", "项目经理");
        who.addProperty("departmentName", "工程部");
        Store.get().addTag(p, "ACCEPTANCE", 1510880400000L, who);
        Activity a = Screens.start(UnderConstructionProjectActivity.class, intent(UnderConstructionProjectActivity.class).putExtra("projectId", 101));
        assertEquals("阳光花园", text(a, R.id.title_tv));
        assertEquals("合同编号: HT20170001", text(a, R.id.tv_contract_number));
        assertEquals("三室两厅两卫/120.5m²", text(a, R.id.tv_house_info));
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.rv_function);
        // Grid positions each behave differently. Position 0 opens the appendices, position 4 only
        // shows a toast, and position 5 opens the schedule with `PROJECTMANAGERVERSION` set to 1.
        tap(item(grid, 0));
        assertEquals(AppendicesOfAcontractActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(item(grid, 4));
        assertEquals("暂未开放", toast());
        tap(item(grid, 5));
        Intent schedule = shadowOf(a).getNextStartedActivity();
        assertEquals(ConstructionScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals(1, schedule.getIntExtra("PROJECTMANAGERVERSION", 0));

        ListView stages = (ListView) a.findViewById(R.id.list_construction_stage);
        assertEquals(3, stages.getAdapter().getCount());
        tap(a.findViewById(R.id.tv_construction_stage));
        assertEquals(View.VISIBLE, stages.getVisibility());
        View inConstruction = null;
        // The loop keeps the last stage row whose text contains the construction-progress label.
        // The test relies on one of the three rows carrying it.
        for (int i = 0; i < 3; i++) if (texts(row(stages, i)).contains("施工进度")) inConstruction = row(stages, i);
        tap(inConstruction.findViewById(R.id.details_button));
        Intent progress = shadowOf(a).getNextStartedActivity();
        assertEquals(ConstructionProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(101, progress.getIntExtra("SITE_PROJECT_ID_KEY", 0));
        assertTrue(a.findViewById(R.id.tv_acceptance).isEnabled());
        tap(row((ListView) a.findViewById(R.id.list_acceptance), 0).findViewById(R.id.details_button));
        assertEquals(AcceptanceProcessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unsignedProjectKeepsDocumentsClosedButShowsItsPeople() {
        // With `hasSigned` false, grid position 0 only shows a toast and starts nothing, yet
        // position 2 still opens the personnel list. That list shows both people and the `--`
        // placeholder.
        Store.get().row("projects", "projectId", 101).addProperty("hasSigned", false);
        Activity a = Screens.start(UnderConstructionProjectActivity.class, intent(UnderConstructionProjectActivity.class).putExtra("projectId", 101));
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.rv_function);
        tap(item(grid, 0));
        assertEquals("资料暂未生成", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(item(grid, 2));
        Activity people = Screens.next(a);
        assertTrue(people instanceof PersonnelArrangementActivity);
        ListView list = (ListView) people.findViewById(R.id.person_list);
        String all = rows(list);
        assertTrue(all, all.contains("陈晓") && all.contains("赵刚") && all.contains("--"));
    }

    @Test
    public void materialsByTypeTheirItemsAndOrders() {
        // `CALL_PHONE` is granted so the phone button on a material tile can start its `tel:`
        // intent.
        grant(Manifest.permission.CALL_PHONE);
        Activity types = Screens.start(NewMaterialManagementActivity.class, intent(NewMaterialManagementActivity.class).putExtra("PROJECT_ID", "101"));
        RecyclerView grid = (RecyclerView) types.findViewById(R.id.product_list);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The three material types include one with no materials: tapping it shows a toast and
        // opens nothing, while type 0 opens its item list.
        tap(item(grid, 2));
        assertEquals("暂无该类主材", toast());
        tap(item(grid, 0));
        Activity items = Screens.next(types);
        assertTrue(items instanceof ProductSelectDetailsEditActivity);
        assertEquals("瓷砖", text(items, R.id.title_tv));
        View tile = item((RecyclerView) items.findViewById(R.id.data_list), 0);
        assertTrue(texts(tile), texts(tile).matches(".*诺贝尔.*800x800 抛釉砖.*18000.*"));
        tap(tile.findViewById(R.id.tel_button));
        assertEquals("tel:0571-88880001", shadowOf(items).getNextStartedActivity().getData().toString());

        tap(types.findViewById(R.id.right_tv));
        Activity orders = Screens.next(types);
        assertTrue(orders instanceof MaterialStatisticsActivity);
        assertEquals("27600", text(orders, R.id.money));
        ListView table = (ListView) orders.findViewById(R.id.data_list);
        assertEquals(1 + 1 + 2, table.getAdapter().getCount());
        assertTrue(texts(row(table, 2)), texts(row(table, 2)).contains("诺贝尔"));

        // The project id is passed as a string. An empty one is rejected with an error toast when
        // the screen starts.
        Screens.start(NewMaterialManagementActivity.class, intent(NewMaterialManagementActivity.class).putExtra("PROJECT_ID", ""));
        assertEquals("项目id错误", toast());
    }

    @Test
    public void contractAppendicesShowTheirGroupsAndRequireTheFirstThree() {
        Activity a = Screens.start(AppendicesOfAcontractActivity.class, intent(AppendicesOfAcontractActivity.class).putExtra("PROJECT_BEAN", project(101)));
        RecyclerView groups = (RecyclerView) a.findViewById(R.id.data_list);
        assertEquals(7, groups.getAdapter().getItemCount());
        AbsListView customerInfo = (AbsListView) item(groups, 1).findViewById(R.id.pic_gv);
        assertEquals(1, customerInfo.getAdapter().getCount());
        // The first tap switches the screen into edit mode and relabels the button to save. The
        // second tap validates the appendices and stops at the missing payment-ratio one.
        tap(a, R.id.right_tv);
        assertEquals("保存", text(a, R.id.right_tv));
        tap(a, R.id.right_tv);
        assertEquals("请完善工程支付比例附件", toast());
    }

    @Test
    public void costInformationIsCalculatedAndOpensThePaymentRecords() {
        Activity a = Screens.start(ProjectCostInformationActivity.class, intent(ProjectCostInformationActivity.class).putExtra("PROJECT_BEAN", project(101)));
        // These are the values stored for project 101. Down, interim and final payment add up to
        // the collection total: 111800 + 60500 + 8752 = 181052. The grand total shows the same
        // figure.
        assertEquals("15200.00", text(a, R.id.management_expense_details));
        assertEquals("5852.00", text(a, R.id.tax_details));
        assertEquals("181052.00", text(a, R.id.collection_details_details));
        assertEquals("111800.00", text(a, R.id.down_payment_details));
        assertEquals("60500.00", text(a, R.id.interim_collection_details));
        assertEquals("8752.00", text(a, R.id.final_payment_details));
        assertEquals("181052.00", text(a, R.id.total_money_details));

        tap(a, R.id.payment_records);
        Activity records = Screens.next(a);
        assertTrue(records instanceof ContributionRecordActivity);
        ListView list = (ListView) records.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // This ListView has laid-out children, so its rows can be read with `getChildAt`, unlike
        // the RecyclerView items built by `item`.
        View first = list.getChildAt(0);
        assertTrue(texts(first), texts(first).matches(".*首期收款明细.*96000.*首期款.*"));
        ViewGroup images = (ViewGroup) first.findViewById(R.id.igv_imgs);
        assertEquals(1, images.getChildCount());
        View cell = images.getChildAt(0);
        // The photo view must be found inside the image cell and must not be the cell itself.
        assertTrue(cell.findViewById(R.id.photo) != null && cell.findViewById(R.id.photo) != cell);
    }

    @Test
    public void costCalculatorRulesAndRequiredFieldsOfASignedProject() {
        Activity a = Screens.start(ProjectCostInformationActivity.class, intent(ProjectCostInformationActivity.class).putExtra("PROJECT_BEAN", project(101)));
        tap(a, R.id.edit_button);
        assertEquals("保存", text(a, R.id.edit_button));
        // In edit mode each typed value recalculates the other fields at once. Direct cost 10000
        // and design fee 2000 give management 1000 and tax 385, so collection = 10000 + 2000 +
        // 1000 + 385 = 13385. That equals 8800 + 3900 + 685, and adding other collections of 500
        // gives a total of 13885.
        Screens.type(a, R.id.direct_engineering_cost_details, "10000");
        Screens.type(a, R.id.design_fee_details, "2000");
        assertEquals("1000.00", text(a, R.id.management_expense_details));
        assertEquals("385.00", text(a, R.id.tax_details));
        assertEquals("13385.00", text(a, R.id.collection_details_details));
        assertEquals("8800.00", text(a, R.id.down_payment_details));
        assertEquals("3900.00", text(a, R.id.interim_collection_details));
        assertEquals("685.00", text(a, R.id.final_payment_details));
        Screens.type(a, R.id.other_collections_details, "500");
        assertEquals("13885.00", text(a, R.id.total_money_details));
        // A lone `.` is not a usable number. Saving is refused with the design-fee toast and the
        // button stays on save, so the screen remains in edit mode.
        Screens.type(a, R.id.design_fee_details, ".");
        tap(a, R.id.edit_button);
        assertEquals("请完善设计费", toast());
        assertEquals("保存", text(a, R.id.edit_button));
    }

    @Test
    public void scheduleTableAndItsChart() {
        Activity a = Screens.start(ConstructionScheduleActivity.class, intent(ConstructionScheduleActivity.class)
                .putExtra("SITE_PROJECT_ID_KEY", 101).putExtra("PROJECTMANAGERVERSION", 1).putExtra("projectManagerName", "赵刚"));
        ListView table = (ListView) a.findViewById(R.id.listView);
        // The table has 4 + 1 rows: the first is the water-and-electricity stage and the last,
        // index 4, is the completion row.
        assertEquals(4 + 1, table.getAdapter().getCount());
        assertTrue(texts(row(table, 0)), texts(row(table, 0)).contains("水电阶段"));
        assertTrue(texts(row(table, 4)), texts(row(table, 4)).contains("工程完工"));
        tap(a, R.id.iv_histogram);
        Activity chart = Screens.next(a);
        assertTrue(chart instanceof ConstructionScheduleDetailActivity);
        // The expected range is built with the same `TimeUtils` format as the screen, so the
        // assertion does not depend on how the device formats dates.
        assertEquals(TimeUtils.timeFormatData(1510704000000L, TimeUtils.FORMAT_yMMDD_) + "-"
                + TimeUtils.timeFormatData(1522512000000L, TimeUtils.FORMAT_yMMDD_), text(chart, R.id.tv_time));

        // Project 102 has no schedule, so only the no-data layout is expected.
        Activity none = Screens.start(ConstructionScheduleActivity.class, intent(ConstructionScheduleActivity.class)
                .putExtra("SITE_PROJECT_ID_KEY", 102).putExtra("PROJECTMANAGERVERSION", 1));
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void archivedFilesOpenImagesAndPlayVideos() {
        Activity a = Screens.start(ArchiveFilesActivity.class, intent(ArchiveFilesActivity.class).putExtra("project_id", 102));
        View archive = row((ListView) a.findViewById(R.id.content_view), 0);
        assertTrue(texts(archive).startsWith("竣工验收资料|"));
        RecyclerView tiles = (RecyclerView) archive.findViewById(R.id.archive_files_image);
        // Tile 1 is an image: tapping it opens the preview, whose URL list at the passed index
        // must be the project's completion image. Tile 0 is a video: its video badge is visible
        // and a tap opens the player on the video URL.
        assertEquals(2, tiles.getAdapter().getItemCount());
        tap(item(tiles, 1).findViewById(R.id.photo));
        Intent browse = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals("http://uploads.example/completion/102-1.png",
                browse.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS).get(browse.getIntExtra(ImagePreviewActivity.EXTRA_IMAGE_INDEX, -1)));
        View video = item(tiles, 0);
        assertEquals(View.VISIBLE, video.findViewById(R.id.video).getVisibility());
        tap(video.findViewById(R.id.photo));
        Activity player = Screens.next(a);
        assertTrue(player instanceof VideoPlayerActivity);
        assertEquals("http://uploads.example/completion/102-2.mp4",
                shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString());

        // Without a `project_id` extra, the screen shows the failure toast.
        Screens.start(ArchiveFilesActivity.class, intent(ArchiveFilesActivity.class));
        assertEquals("获取信息失败", toast());
    }
}
