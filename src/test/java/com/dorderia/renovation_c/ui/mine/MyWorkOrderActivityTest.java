/*
 * Tests MyWorkOrderActivity's three tabs of user 1's work orders, paging, the detail screen and
 * evaluation. setUp inserts extra completed orders so the completed tab spans two pages, then
 * opens the screen on tab index 2. Tab contents are reached through the fragments that the
 * ViewPager's FragmentPagerAdapter tags. Loading more is triggered by synthetic touch events on
 * PullToRefreshLayout. The Store is reset after the class because rows are inserted and evaluated.
 */
package com.dorderia.renovation_c.ui.mine;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.ui.mine.fragment.activity.EvaluateActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.MyWorkOrderActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.WorkOrderDetailActivity;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D17 my work orders in three tabs with paging, D18 a work order's detail, D19 evaluating a completed one (comment required). */
@RunWith(RobolectricTestRunner.class)
public class MyWorkOrderActivityTest {
    private MyWorkOrderActivity screen;

    @AfterClass
    public static void seedAgain() {
        Mine.seedAgain();
    }

    /** 11 more completed work orders of user 1 (older than the seeded two), so the completed tab has two pages; opened on that tab. */
    @Before
    public void setUp() {
        Mine.login();
        for (int i = 0; i < 11; i++) {
            // Copies of completed order 1 get their own description, an empty image list and a
            // submitTime that falls by one per copy, so they sort after the seeded rows.
            JsonObject w = Store.get().row("workOrders", "workOrderId", 1).deepCopy();
            w.addProperty("description", "旧问题" + i);
            w.addProperty("submitTime", 1500000000000L - i);
            w.add("workOrderImages", new JsonArray());
            Store.get().insert("workOrders", "workOrderId", w);
        }
        screen = Screens.start(MyWorkOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWorkOrderActivity.class).putExtra("pos", 2));
    }

    private View tab(int pos) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments. This only works while the pager uses that adapter and the tab's fragment has
        // been created.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pos).getView();
    }

    private ListView list(int pos) {
        return (ListView) tab(pos).findViewById(R.id.listView);
    }

    private void pullUp(int pos) {
        PullToRefreshLayout ptl = (PullToRefreshLayout) tab(pos).findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        // Down at y 400, then move and up at y 50, is a 350-pixel upward drag, read as pull-up to
        // load more. The down goes through onInterceptTouchEvent as a parent would deliver it.
        ptl.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        ptl.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 50, 0));
        ptl.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 50, 0));
        Screens.settle();
    }

    @Test
    public void listsTheThreeTabsAndLoadsMorePages() {
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // The page size is 10. Tab 0 shows 10 of 13 orders (2 seeded plus 11 copies), tab 1 its
        // single processing order, and tab 2 10 of 12 completed orders.
        assertEquals(10, list(0).getCount());
        assertEquals(1, list(1).getCount());
        assertEquals("处理中", Screens.text(list(1).getChildAt(0), R.id.tv_work_order_status));
        // The evaluate button is hidden on processing orders and shown on completed ones.
        assertEquals(View.GONE, list(1).getChildAt(0).findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals(10, list(2).getCount());
        // The seeded completed order stays at the top because every copy is older.
        assertEquals("卫生间地漏返味", Screens.text(list(2).getChildAt(0), R.id.tv_description));
        assertEquals("合同编号 HT20170002", Screens.text(list(2).getChildAt(0), R.id.tv_constract_number));
        assertEquals(View.VISIBLE, list(2).getChildAt(0).findViewById(R.id.tv_evaluate).getVisibility());
        pullUp(2);
        // The second page adds the remaining 2 completed orders, so 10 + 2 = 12.
        assertEquals(12, list(2).getCount());
    }

    @Test
    public void opensAWorkOrderDetail() {
        // The click passes the row's workOrderId, 2 for the processing order, to the detail
        // screen.
        list(1).performItemClick(list(1).getChildAt(0), 0, 0);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("workOrderId", -1));
        WorkOrderDetailActivity detail = Screens.start(WorkOrderDetailActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        assertEquals("阳光花园3-2-1201", Screens.text(root, R.id.tv_project_name));
        // The submitter's name and phone are joined by two spaces.
        assertEquals("李明  13800000001", Screens.text(root, R.id.tv_commit_person_name));
        assertEquals("处理中", Screens.text(root, R.id.tv_action_status));
        assertEquals("问题描述:", Screens.text(root, R.id.tv_type));
        assertEquals("客厅插座位置需调整", Screens.text(root, R.id.tv_problem_description));
    }

    @Test
    public void evaluatesACompletedOrderThenReloadsTheFirstPages() {
        // Loading the second page first lets the test see that returning from evaluation resets
        // the list to one page.
        pullUp(2);
        list(2).getChildAt(0).findViewById(R.id.tv_evaluate).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, started.intent.getIntExtra("workOrderId", -1));
        EvaluateActivity evaluate = Screens.start(EvaluateActivity.class, started.intent);
        // A whitespace-only comment counts as empty and is refused.
        Screens.type(evaluate, R.id.et_remark, "  ");
        Screens.click(evaluate, R.id.right_tv);
        assertEquals("请填写评价!", Screens.toast());
        assertFalse(evaluate.isFinishing());

        Screens.type(evaluate, R.id.et_remark, "处理及时,很满意");
        Screens.click(evaluate, R.id.right_tv);
        assertEquals("提交成功!", Screens.toast());
        assertTrue(evaluate.isFinishing());
        JsonObject saved = Store.get().row("workOrders", "workOrderId", 1);
        assertTrue(saved.get("hasEvaluate").getAsBoolean());
        assertEquals("处理及时,很满意", saved.get("evaluate").getAsString());

        // The result comes back with null data; only the result code is passed on.
        shadowOf(screen).receiveResult(started.intent, shadowOf(evaluate).getResultCode(), null);
        Screens.settle();
        // After the result the tab reloads from its first page, so 12 rows drop to 10, and order 1
        // no longer shows the evaluate button because it is now evaluated.
        assertEquals(10, list(2).getCount());
        assertEquals(View.GONE, list(2).getChildAt(0).findViewById(R.id.tv_evaluate).getVisibility());
    }
}
