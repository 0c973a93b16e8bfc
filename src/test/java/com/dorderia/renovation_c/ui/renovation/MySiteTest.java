/*
 * Robolectric tests that go from the home grid and MySiteFunctionActivity into the project screens
 * of the logged-in account, checking the lists loaded from the server, the screen each tap starts
 * and the extras it carries. Project 101 is fetched through Customer.project101 and passed under
 * PARCELABLE_BEAN_KEY, so every screen opened from a function tile works on that project. Setup
 * logs in and grants CALL_PHONE, which lets the phone taps in several tests yield intents with
 * tel: data. List sizes are written as sums such as 3 + 1: the item rows plus one more row the
 * list holds.
 */
package com.dorderia.renovation_c.ui.renovation;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.pojo.renovation.ProjectBean;
import com.dorderia.renovation_c.ui.MainActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.MaterialManagementActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.MyHouseKeeperActivity;
import com.dorderia.renovation_c.ui.renovation.mysite.WarrantyServiceActivity;
import com.dorderia.renovation_c.ui.renovation.projectacceptance.AcceptanceProcessActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ConstructionPlanListActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ConstructionProgressActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.CreateComplaintsActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.CustomerInforDetailsActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.ProjectProgressActivity;
import com.dorderia.renovation_c.ui.renovation.sitelive.MySiteActivity;
import com.dorderia.renovation_c.ui.renovation.sitelive.MySiteFunctionActivity;
import com.dorderia.renovation_c.ui.renovation.sitelive.SiteDetailActivity;
import com.dorderia.renovation_c.ui.renovation.sitelive.SiteLiveActivity;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorderia.renovation_c.Screens.row;
import static com.dorderia.renovation_c.Screens.text;
import static com.dorderia.renovation_c.Screens.toast;
import static com.dorderia.renovation_c.ui.renovation.Customer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's "my site / housekeeper / warranty" tiles and the screens behind them, for project 101. */
@RunWith(RobolectricTestRunner.class)
public class MySiteTest {
    /**
     * Set anew in each setup; it is used to build the intents that open the screens and to find
     * the latest popup window.
     */
    private Application app;

    /**
     * Every test starts logged in, with CALL_PHONE granted so the phone rows start call intents.
     */
    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        Customer.login();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** MySiteFunctionActivity for project 101, as MySiteActivity TYPE 0 opens it. */
    private MySiteFunctionActivity functions() {
        // Each call fetches project 101 from the server again and starts a fresh function screen.
        return Screens.start(MySiteFunctionActivity.class,
                new Intent(app, MySiteFunctionActivity.class).putExtra("PARCELABLE_BEAN_KEY", Customer.project101()));
    }

    /**
     * Clicks the tile at that adapter position and returns the intent it started, or null when the
     * tap started nothing; the tile must already be laid out, or the view holder is null.
     */
    private static Intent tapTile(MySiteFunctionActivity functions, int tile) {
        ((RecyclerView) functions.findViewById(R.id.rv_renovation)).findViewHolderForAdapterPosition(tile).itemView.performClick();
        return started(functions);
    }

    /**
     * Opens a fresh function screen and returns the intent that one tile starts, so the test can
     * start the target screen with exactly that intent.
     */
    private Intent siteFunction(int tile) {
        return tapTile(functions(), tile);
    }

    /**
     * Sends a down at fromY to onInterceptTouchEvent and an up at toY to onTouchEvent, with no
     * move events in between; from 500 to 100 the finger travels 400 up, which the test uses as a
     * pull for the next page.
     */
    private static void pull(PullToRefreshLayout layout, float fromY, float toY) {
        layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, toY, 0));
        Screens.settle();
    }

    @Test
    public void myProjectsArePagedAndARowOpensTheSiteFunctions() {
        MainActivity main = Screens.start(MainActivity.class, null);
        ((RecyclerView) main.findViewById(R.id.rv_renovation)).findViewHolderForAdapterPosition(0).itemView.performClick();
        MySiteActivity sites = (MySiteActivity) Screens.next(main);
        assertEquals("我的工地", text(sites, R.id.title_tv));
        ListView list = sites.findViewById(R.id.lv_site_live_list);
        // Two projects plus one more row gives 3.
        assertEquals(3, list.getCount());
        assertEquals("阳光花园3-2-1201", ((TextView) row(list, 1).findViewById(R.id.tv_renovation_house_name)).getText());

        // Asking for another page brings the end-of-list toast and leaves the count at 3, so no
        // rows are added or repeated.
        pull((PullToRefreshLayout) sites.findViewById(R.id.refresh_view), 500, 100);
        assertEquals("抱歉，我是有底线的", toast());
        assertEquals(3, list.getCount());

        // The phone in row 1 dials the account's own number.
        row(list, 1).findViewById(R.id.tv_renovation_contact_phone).performClick();
        assertEquals("tel:13800000001", started(sites).getDataString());
        // Row 2 is project 102, which is handed to the function screen as a ProjectBean.
        list.performItemClick(row(list, 2), 2, 0);
        Intent functions = started(sites);
        assertEquals(MySiteFunctionActivity.class.getName(), functions.getComponent().getClassName());
        assertEquals(102, ((ProjectBean) functions.getParcelableExtra("PARCELABLE_BEAN_KEY")).getProjectId());
    }

    @Test
    public void siteFunctionTilesOpenTheirScreensForTheProject() {
        // Listed in tile order, index 0 to 5, so tile i must start screens[i].
        Class<?>[] screens = {ProjectProgressActivity.class, ConstructionProgressActivity.class, ConstructionPlanListActivity.class,
                SiteDetailActivity.class, MaterialManagementActivity.class, AcceptanceProcessActivity.class};
        MySiteFunctionActivity functions = functions();
        // getNextStartedActivity consumes the intent it returns, so each assertion reads the one
        // the latest tap started.
        for (int tile = 0; tile < screens.length; tile++)
            assertEquals(screens[tile].getName(), tapTile(functions, tile).getComponent().getClassName());
        // Besides the bean, the materials tile passes the project id as an int; 101 matches the
        // project given to functions.
        assertEquals(101, tapTile(functions, 4).getIntExtra("SITE_PROJECT_ID_KEY", 0));
    }

    @Test
    public void progressTimelineShowsTheProjectTagsAndCallsTheCustomer() {
        ProjectProgressActivity progress = (ProjectProgressActivity) Screens.start(ProjectProgressActivity.class, siteFunction(0));
        assertEquals("李明", text(progress, R.id.customer_name));
        ListView tags = progress.findViewById(R.id.content_view);
        // Three tags plus one more row.
        assertEquals(3 + 1, tags.getCount());

        Screens.click(progress, R.id.customer_phone);
        assertEquals("tel:13800000001", started(progress).getDataString());
        Screens.click(progress, R.id.project_details_layout);
        // The project-details row passes the id under "projectid", the same key the
        // customer-documents test below supplies.
        assertEquals(101, started(progress).getIntExtra("projectid", -1));
    }

    @Test
    public void myPlanListsTheProgressPostsAndSharesOne() {
        ConstructionProgressActivity plan = (ConstructionProgressActivity) Screens.start(ConstructionProgressActivity.class, siteFunction(1));
        ListView posts = plan.findViewById(R.id.content_view);
        // Two progress posts plus one more row; row 0 holds the first post.
        assertEquals(2 + 1, posts.getCount());
        assertEquals("泥木阶段", ((TextView) row(posts, 0).findViewById(R.id.item_title)).getText());

        row(posts, 1).findViewById(R.id.share_btn).performClick();
        PopupWindow panel = shadowOf(app).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        ((ViewGroup) ((ViewGroup) panel.getContentView()).getChildAt(0)).getChildAt(2).performClick();
        Screens.settle(200);
        assertEquals("分享失败", toast());
    }

    @Test
    public void constructionPlanListsThePhases() {
        ConstructionPlanListActivity plan = (ConstructionPlanListActivity) Screens.start(ConstructionPlanListActivity.class, siteFunction(2));
        ListView phases = plan.findViewById(R.id.plan_list);
        // Four phases plus one more row; row 0 holds the first phase.
        assertEquals(4 + 1, phases.getCount());
        assertEquals("水电阶段", ((TextView) row(phases, 0).findViewById(R.id.title)).getText());
    }

    @Test
    public void housekeeperOpensTheDocumentsAndTheComplaintForm() {
        // The housekeeper screen gets only the int project id, not a bean.
        MyHouseKeeperActivity keeper = Screens.start(MyHouseKeeperActivity.class,
                new Intent(app, MyHouseKeeperActivity.class).putExtra("SITE_PROJECT_ID_KEY", 101));
        Screens.click(keeper, R.id.rl_my_document);
        Intent documents = started(keeper);
        assertEquals(CustomerInforDetailsActivity.class.getName(), documents.getComponent().getClassName());
        assertEquals(101, documents.getIntExtra("projectid", -1));
        Screens.click(keeper, R.id.rl_complaint_opinion);
        Intent complaint = started(keeper);
        assertEquals(CreateComplaintsActivity.class.getName(), complaint.getComponent().getClassName());
        // The same id 101 travels under two keys: "projectid" for the documents and
        // SITE_PROJECT_ID_KEY for the complaint form.
        assertEquals(101, complaint.getIntExtra("SITE_PROJECT_ID_KEY", -1));
    }

    @Test
    public void customerDocumentsShowTheProjectReadOnly() {
        CustomerInforDetailsActivity details = Screens.start(CustomerInforDetailsActivity.class,
                new Intent(app, CustomerInforDetailsActivity.class).putExtra("projectid", 101));
        assertEquals("李明", text(details, R.id.customer_name_edit));
        assertEquals("浙江省 杭州市 西湖区", text(details, R.id.address_provinces));
        assertEquals("三室两厅/两卫", text(details, R.id.house_layout_details));
        assertEquals("186000", text(details, R.id.signing_amount_edit));
        // The amount is shown but the field is disabled, so the documents cannot be edited here.
        assertFalse(details.findViewById(R.id.signing_amount_edit).isEnabled());
    }

    @Test
    public void customerDocumentsWithoutAProjectAreRefused() {
        // With no "projectid" extra the screen loads nothing and shows the failure toast.
        Screens.start(CustomerInforDetailsActivity.class, new Intent(app, CustomerInforDetailsActivity.class));
        assertEquals("获取用户信息失败", toast());
    }

    @Test
    public void siteLivePostsOfTheProjectAndACallToTheCustomer() {
        SiteDetailActivity site = (SiteDetailActivity) Screens.start(SiteDetailActivity.class, siteFunction(3));
        assertEquals("阳光花园3-2-1201", text(site, R.id.house_address));
        ListView posts = site.findViewById(R.id.list_content_view);
        // Here the extra row comes first, so row 1 holds the first of the two posts.
        assertEquals(1 + 2, posts.getCount());
        assertEquals("瓷砖进场,开始铺贴", ((TextView) row(posts, 1).findViewById(R.id.content_tv)).getText());

        Screens.click(site, R.id.customer_phone);
        assertEquals("tel:13800000001", started(site).getDataString());
    }

    @Test
    public void siteSearchFindsProjectsWithLivePosts() {
        SiteLiveActivity sites = Screens.start(SiteLiveActivity.class, null);
        ListView list = sites.findViewById(R.id.lv_site_live_list);
        assertEquals(1 + 2, list.getCount());
        // The keyword is typed with spaces around it and is still expected to narrow the list to
        // one project.
        Screens.type(sites, R.id.cet_renovation_search_input, " 翠湖 ");
        // The search is started by an Enter key-up sent to the field.
        sites.findViewById(R.id.cet_renovation_search_input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle();
        assertEquals(1 + 1, list.getCount());

        list.performItemClick(row(list, 1), 1, 0);
        Intent site = started(sites);
        // The match is project 102, passed under SITE_PROJECT_KEY, a different key from the
        // function screen's.
        assertEquals(102, ((ProjectBean) site.getParcelableExtra("SITE_PROJECT_KEY")).getProjectId());
    }

    @Test
    public void mainMaterialsOfTheProject() {
        MaterialManagementActivity materials = (MaterialManagementActivity) Screens.start(MaterialManagementActivity.class, siteFunction(4));
        RecyclerView types = materials.findViewById(R.id.rv_material_management);
        // The server lists three material types for project 101.
        assertEquals(3, types.getAdapter().getItemCount());
    }

    @Test
    public void warrantyServiceIsNotOpenYet() {
        // Started without extras; the rl_my_document row here only shows a toast.
        WarrantyServiceActivity warranty = Screens.start(WarrantyServiceActivity.class, null);
        Screens.click(warranty, R.id.rl_my_document);
        assertEquals("敬请期待", toast());
    }
}
