/*
 * Covers start-up: what MyApplication sets up when the test application is created, and when
 * LoadingActivity moves on to GuideActivity. It also covers GuideActivity's three pages with its
 * first-run flag, and GuideLayout's paging by swipe. Time is moved with the main looper's idleFor,
 * so delays are checked to the millisecond without real waiting.
 */
package com.dorderia.renovation_c.ui.guidepage;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dorderia.renovation_c.BuildConfig;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.retrofit.HeaderInterceptor;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.core.QXPushService;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.renovation.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.Interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the application, the splash, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsTheImClientTheDatabaseAndTheHttpHeaders() {
        // Robolectric creates the manifest's application class, so it can be cast to MyApplication
        // and its onCreate has already run.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, MyApplication.getContext());
        assertEquals("APP_C", MyApplication.mConfig.getClientName());
        assertEquals(BuildConfig.APPLICATION_ID, QXIMClient.getConfig().getPackageName());
        // The application started QXPushService, which getNextStartedService reports as the next
        // service started.
        assertEquals(QXPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The ProjectEntity table can be queried and holds no rows.
        assertEquals(0, DataSupport.findAll(ProjectEntity.class).size());
        boolean headers = false;
        // Scans OkGo's client interceptors for a HeaderInterceptor, without checking where it sits
        // among them.
        for (Interceptor i : OkGo.getInstance().getOkHttpClient().interceptors()) headers |= i instanceof HeaderInterceptor;
        assertTrue(headers);
    }

    @Test
    public void splashOpensTheGuideAfterOneSecond() {
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // At 900 ms nothing has started yet. The further 100 ms reaches one second, which starts
        // GuideActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void lastGuidePageOpensLoginAndLaterStartsSkipTheGuide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewGroup pages = (ViewGroup) guide.findViewById(R.id.switchLayoutID);
        // There are three guide pages, and clicking the third one (index 2) ends the guide.
        assertEquals(3, pages.getChildCount());

        pages.getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The click stores IsAppFirstIn as false in the config preferences, where an absent value
        // reads as true.
        assertFalse(guide.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("IsAppFirstIn", true));

        // A second GuideActivity reads that flag, never sets up the pages, and goes straight to
        // LoginActivity.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertNull(again.findViewById(R.id.switchLayoutID));
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aSwipeOnTheLastGuidePageGoesBackAPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        GuideLayout pages = (GuideLayout) guide.findViewById(R.id.switchLayoutID);
        // Moves to the last page and lays out again so the scroll settles at two page widths.
        pages.snapToScreen(2);
        pages.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int width = pages.getWidth();
        assertEquals(2 * width, pages.getScrollX());

        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Sends four events 10 ms apart: down at x 50, moves to 100 and 150, and up at 200. This
        // is a 150 px rightward drag that should go back one page.
        for (int i = 0; i < actions.length; i++)
            pages.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, actions[i], 50 + 50 * i, 100, 0));
        pages.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(guide).getNextStartedActivity());
        // The scroll ends at one page width, which is page index 1, and no activity is started,
        // unlike a click on the last page.
        assertEquals(width, pages.getScrollX());
    }
}
