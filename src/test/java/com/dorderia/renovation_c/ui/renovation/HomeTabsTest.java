/*
 * Robolectric tests that start MainActivity and the web, model-site and message screens it leads
 * to, then check what the home grid, banner and service rows show and which screen each tap
 * starts. Most tests read the intent a tap started through Customer.started, and launch that
 * screen with Screens.start only when its content must be checked. The red dots on grid tiles
 * follow two counts kept in SharePreferencesUtils: one test seeds them directly, another fills
 * them through work messages pushed over IM.
 */
package com.dorderia.renovation_c.ui.renovation;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorderia.renovation_c.Im;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.ui.MainActivity;
import com.dorderia.renovation_c.ui.message.JustMessageActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.CommitWorkOrderActivity;
import com.dorderia.renovation_c.ui.renovation.fragment.CommonWebViewActivity;
import com.dorderia.renovation_c.ui.renovation.fragment.WebViewActivity;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.view.imagepreview.ImagePreviewActivity;
import com.jalvotor.im.core.QXPushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import standin.im.ImStandIn;

import static com.dorderia.renovation_c.Screens.text;
import static com.dorderia.renovation_c.Screens.toast;
import static com.dorderia.renovation_c.ui.renovation.Customer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home and service tabs of MainActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Set anew in each setup; it is used to build intents, grant permissions and read the
     * preference counts.
     */
    private Application app;

    /**
     * Runs before every test, so each test starts logged in through Customer.login, which also
     * rearms Screens' click handling.
     */
    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        Customer.login();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a tile that is not laid out, so this
     * throws unless the grid has been drawn.
     */
    private static View dot(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rv_renovation);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.red_shot_iv);
    }

    /**
     * Clicks the item view of the tile at that position and has the same laid-out precondition as
     * dot.
     */
    private static void tapTile(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rv_renovation);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reads the last URL the shadow WebView was asked to load; the cast assumes id_webview is a
     * WebView.
     */
    private static String loadedUrl(android.app.Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl();
    }

    @Test
    public void bannerComesFromTheServerAndATapOpensItsLink() {
        MainActivity main = Screens.start(MainActivity.class, null);
        // The banner widget's first child is taken to be its ViewPager, whose 2 pages are the
        // banners the server returns.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.cb_renovation)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());

        // The first page opens CommonWebViewActivity; that intent is then started for real so the
        // URL it loads can be read.
        pager.getChildAt(0).performClick();
        Intent web = started(main);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        CommonWebViewActivity page = Screens.start(CommonWebViewActivity.class, web);
        assertEquals("https://web.renovation.example/AppPage/salesPromotion.html", loadedUrl(page));
    }

    @Test
    public void brandAndPromotionPagesGetTheTokenAndClearTheirDots() {
        // Both counts are set before the activity is built, so the dots are already lit when the
        // grid first draws.
        SharePreferencesUtils.putShiLiLongFaNumber(app, 1);
        SharePreferencesUtils.putSaleCampaignNumber(app, 1);
        // Built through a controller rather than Screens.start, so the test can later drive the
        // pause, stop and restart cycle by hand.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Screens.settle();
        assertEquals(View.VISIBLE, dot(main, 3).getVisibility());

        // Tile 3 is the brand page and tile 5 the promotion page, as the titles checked below
        // show; each URL carries the login token as a query parameter.
        tapTile(main, 3);
        WebViewActivity brand = (WebViewActivity) Screens.next(main);
        assertEquals("https://web.renovation.example/AppPage/strength.html?token=" + Customer.token(), loadedUrl(brand));
        assertEquals("实力展示", text(brand, R.id.title_tv));
        tapTile(main, 5);
        WebViewActivity sale = (WebViewActivity) Screens.next(main);
        assertEquals("https://web.renovation.example/AppPage/salesPromotion.html?token=" + Customer.token(), loadedUrl(sale));
        assertEquals("促销活动", text(sale, R.id.title_tv));

        // Running the activity back through restart and resume makes it redraw the grid; after
        // opening both pages the dots on tiles 3 and 5 are expected to be gone.
        controller.pause().stop().restart().start().resume();
        Screens.settle(200);
        assertEquals(View.GONE, dot(main, 3).getVisibility());
        assertEquals(View.GONE, dot(main, 5).getVisibility());
    }

    @Test
    public void workMessagesFromTheImServerLightTheDots() throws Exception {
        MainActivity main = Screens.start(MainActivity.class, null);
        // Starting QXPushService by hand connects the IM client, and the await holds the pushes
        // back until ImStandIn reports user 1 online.
        Robolectric.buildService(QXPushService.class).create().startCommand(0, 1);
        try {
            Screens.await(() -> ImStandIn.isOnline(1));
            // The two pushed messages must each light one dot and raise each count from 0 to
            // exactly 1.
            ImStandIn.pushWorkMessage(1, 5001, "双十一促销");
            ImStandIn.pushWorkMessage(1, 5002, "实力品牌上新");
            Screens.settle();
            assertEquals(View.VISIBLE, dot(main, 5).getVisibility());
            assertEquals(View.VISIBLE, dot(main, 3).getVisibility());
            assertEquals(1, SharePreferencesUtils.getSaleCampaignNumber(app));
            assertEquals(1, SharePreferencesUtils.getShiLiLongFaNumber(app));
        } finally {
            // Dropping the IM client in finally ends the connection even when an assertion fails,
            // so it does not carry into later tests.
            Im.dropClient();
        }
    }

    @Test
    public void aSharePageSharesItsUrlThroughTheSharePanel() {
        // The issharepage=true query is what makes the screen treat the page as shareable.
        String url = "https://web.renovation.example/AppPage/case.html?caseId=3&issharepage=true";
        WebViewActivity web = Screens.start(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", url));
        // The share button stays hidden until the page has finished loading.
        assertEquals(View.GONE, web.findViewById(R.id.add_rl).getVisibility());
        WebView view = web.findViewById(R.id.id_webview);
        // The shadow WebView never finishes a load by itself, so onPageFinished is called directly
        // on the screen's WebViewClient to show the button.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        assertEquals(View.VISIBLE, web.findViewById(R.id.add_rl).getVisibility());

        Screens.click(web, R.id.add_rl);
        PopupWindow panel = shadowOf(app).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // The panel's first child holds the platform buttons; index 0 is labelled for WeChat, and
        // tapping it is expected to end in the share-failure toast.
        ViewGroup platforms = (ViewGroup) ((ViewGroup) panel.getContentView()).getChildAt(0);
        assertEquals("微信", ((TextView) platforms.getChildAt(0)).getText());
        platforms.getChildAt(0).performClick();
        Screens.settle(200);
        assertEquals("分享失败", toast());
    }

    @Test
    public void sampleSiteTileOnlyAnnouncesItself() {
        MainActivity main = Screens.start(MainActivity.class, null);
        // Tile 4 only shows a toast, so no intent is started and started returns null.
        tapTile(main, 4);
        assertEquals("敬请期待", toast());
        assertNull(started(main));
    }

    @Test
    public void modelSiteDetailsComeFromTheServer() {
        // Both ids go in as strings; the texts checked below are what the server returns for model
        // site 1.
        Intent open = new Intent(app, ModelSiteDetailsActivity.class).putExtra("modelSiteId", "1").putExtra("companyId", "1");
        ModelSiteDetailsActivity site = Screens.start(ModelSiteDetailsActivity.class, open);
        assertEquals("示范装饰公司", text(site, R.id.company_name));
        assertEquals("三室两厅两卫 · 现代简约", text(site, R.id.sample_des));
        assertEquals("小区: 浙江省杭州市西湖区阳光花园", text(site, R.id.village_name));
        assertEquals("预算: 全包25万", text(site, R.id.budget));
        // The counter shows the current picture out of the two the server lists, the same two URLs
        // the preview screen receives.
        assertEquals("1/2", text(site, R.id.picture_size));

        Screens.click(site, R.id.picture);
        Intent browser = started(site);
        assertEquals(ImagePreviewActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(Arrays.asList("http://uploads.renovation.example/modelsite/1-1.png", "http://uploads.renovation.example/modelsite/1-2.png"),
                browser.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS));
    }

    @Test
    public void messageRowOpensTheCustomerServiceMessages() {
        MainActivity main = Screens.start(MainActivity.class, null);
        // tv_renovation switches MainActivity to the tab that holds the message, dial and
        // work-order rows.
        Screens.click(main, R.id.tv_renovation);
        Screens.click(main, R.id.rl_message);
        assertEquals(JustMessageActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void hotlineIsFetchedOnceThenCalled() {
        // CALL_PHONE is granted up front, so the dial row is expected to start an ACTION_CALL
        // intent directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = Screens.start(MainActivity.class, null);
        Screens.click(main, R.id.tv_renovation);
        Screens.click(main, R.id.rl_dial);
        Intent call = started(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
        // After the call the fetched number is kept where Utils.getPhoneNumber reads it.
        assertEquals("400-800-1234", Utils.getPhoneNumber(app));
    }

    @Test
    public void workOrderStartsWithTheProjectPickedFromTheCachedList() {
        MainActivity main = Screens.start(MainActivity.class, null);
        Screens.click(main, R.id.tv_renovation);
        Screens.click(main, R.id.rl_submit_order);
        // The picker dialog lists the account's two projects; clicking position 1 picks the second
        // one, project 102.
        ListView projects = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(2, projects.getAdapter().getCount());
        projects.performItemClick(projects.getChildAt(1), 1, 1);

        Intent order = started(main);
        assertEquals(CommitWorkOrderActivity.class.getName(), order.getComponent().getClassName());
        // The picked project reaches CommitWorkOrderActivity as a parcelable ProjectDetailsBean
        // under "projectBean".
        assertEquals(102, ((ProjectDetailsBean) order.getParcelableExtra("projectBean")).getProjectId());
    }
}
