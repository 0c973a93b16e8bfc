/*
 * Hosts MineFragment in a plain FragmentActivity after Mine.login. It checks the mine tab's
 * header, work-order counts, cache clearing, logout, and the screens its rows open. The tab reacts
 * to other screens without being rebuilt. A rename in ModifyNameActivity updates the header, and a
 * RefreshUiEvent on RxBus naming CommitWorkOrderActivity reloads the counts from the Store. Row
 * clicks are checked through the intent the host activity records as started. The Store is reset
 * after the class because tests rename user 1 and insert work orders.
 */
package com.dorderia.renovation_c.ui.mine;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.retrofit.ApiStores;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.dorderia.renovation_c.ui.mine.fragment.MineFragment;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RefreshUiEvent;
import com.dorderia.renovation_c.ui.mine.fragment.activity.AboutActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.CommitWorkOrderActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ModifyNameActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ModifyPswActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.MyWorkOrderActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ServiceClauseActivity;
import com.google.gson.JsonObject;
import com.jalvotor.im.dao.entity.GroupMessageEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: D1 profile header (updated after a rename), D2 work-order counts (reloaded after a new work order), D3 clear cache, D4 log out, its rows (D5, D13, D17, D20, D21). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The host activity; intents the fragment starts are recorded on it and read back with
     * shadowOf(main).
     */
    private FragmentActivity main;
    private View mine;

    @AfterClass
    public static void seedAgain() {
        Mine.seedAgain();
    }

    /** The tab as MainActivity holds it: a MineFragment added to a support activity. */
    @Before
    public void setUp() {
        Mine.login();
        main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before the tab is looked
        // up.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        Screens.settle();
        // Taking the root view of a known tab view gives the whole window tree, so later lookups
        // through mine reach every view in the tab.
        mine = main.findViewById(R.id.info_rl).getRootView();
    }

    /**
     * Returns null if the row started nothing, which makes the caller's getComponent throw.
     */
    private Intent clickRow(int id) {
        mine.findViewById(id).performClick();
        Screens.settle(200);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsMyProfileAndWorkOrderCounts() {
        assertEquals("李明", Screens.text(mine, R.id.name_tv));
        assertEquals("男", Screens.text(mine, R.id.tv_sex));
        // Seeded user 1 has two work orders: one being processed and one completed.
        assertEquals("2", Screens.text(mine, R.id.tv_order_num));
        assertEquals("1", Screens.text(mine, R.id.tv_dealing_num));
        assertEquals("1", Screens.text(mine, R.id.tv_complete_num));

        ModifyNameActivity rename = Screens.start(ModifyNameActivity.class,
                new Intent(main, ModifyNameActivity.class).putExtra("name", "李明"));
        Screens.type(rename, R.id.et_modify_name, "李小明");
        Screens.click(rename, R.id.right_tv);
        // The rename screen is started on its own rather than from the tab, yet the header
        // changes, so the update reaches the tab without a result.
        assertEquals("李小明", Screens.text(mine, R.id.name_tv));

        // A copy of work order 2 is inserted. After the refresh event the total goes from 2 to 3
        // and the processing count from 1 to 2, so order 2 is the one being processed.
        JsonObject order = Store.get().row("workOrders", "workOrderId", 2).deepCopy();
        Store.get().insert("workOrders", "workOrderId", order);
        RxBus.get().post(new RefreshUiEvent(CommitWorkOrderActivity.class.getName()));
        Screens.settle();
        assertEquals("3", Screens.text(mine, R.id.tv_order_num));
        assertEquals("2", Screens.text(mine, R.id.tv_dealing_num));
    }

    @Test
    public void clearsTheCacheAfterConfirming() throws IOException {
        File cached = new File(main.getCacheDir(), "picture.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes give the cache a non-zero size before clearing.
            out.write(new byte[4096]);
        }
        mine.findViewById(R.id.setting_rl).performClick();
        Mine.answerDialog(true);
        Screens.settle(2000);
        assertEquals("成功清除缓存！", Screens.toast());
        assertFalse(cached.exists());
        // Clearing needs the dialog's confirm; afterwards the file is gone and the size label
        // reads "0B".
        assertEquals("0B", Screens.text(mine, R.id.cachesize_tv));
    }

    @Test
    public void logsOutAfterConfirming() {
        // A saved LitePal message row lets the test check that logout deletes local message rows.
        new GroupMessageEntity().save();
        // An activity opened apart from the tab must also be finishing after logout, so logout
        // closes more than the tab's host.
        Activity open = Screens.start(ModifyPswActivity.class, null);
        mine.findViewById(R.id.tv_exit_login).performClick();
        Mine.answerDialog(true);
        assertNull(AuthManager.getToken(main));
        assertTrue(DataSupport.findAll(GroupMessageEntity.class).isEmpty());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with ReLogin set to true.
        assertTrue(login.getBooleanExtra("ReLogin", false));
        assertTrue(open.isFinishing());
    }

    @Test
    public void rowsOpenTheirScreens() {
        Intent orders = clickRow(R.id.rl_order_deal);
        assertEquals(MyWorkOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The processing row opens MyWorkOrderActivity at tab index 1.
        assertEquals(1, orders.getIntExtra("pos", -1));
        Intent info = clickRow(R.id.info_rl);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("", info.getStringExtra("userId"));
        // Row ids do not match their screens. draft_rl opens ModifyPswActivity, user_agreement_rl
        // opens AboutActivity, clear_cache_rl opens ServiceClauseActivity, and setting_rl clears
        // the cache.
        assertEquals(ModifyPswActivity.class.getName(), clickRow(R.id.draft_rl).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), clickRow(R.id.user_agreement_rl).getComponent().getClassName());
        Intent clause = clickRow(R.id.clear_cache_rl);
        assertEquals(ServiceClauseActivity.class.getName(), clause.getComponent().getClassName());

        Activity page = Screens.start(ServiceClauseActivity.class, clause);
        assertEquals("服务条款", Screens.text(page.getWindow().getDecorView(), R.id.title_tv));
        WebView web = (WebView) page.findViewById(R.id.id_webview);
        // The clause page loads ApiStores.API_SERVICE_CLAUSE into its WebView.
        assertEquals(ApiStores.API_SERVICE_CLAUSE, shadowOf(web).getLastLoadedUrl());
    }
}
