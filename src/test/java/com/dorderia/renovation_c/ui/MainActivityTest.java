/*
 * Runs MainActivity with the rule from Screens.standIn and the Screens helpers that log in, start
 * screens and click views. open logs in and then starts the screen. shown looks a fragment up by
 * its class name as tag and reports whether it is added and not hidden. The tests cover the
 * project cache and IM token set at start, tab switching, the double-back exit, a lapsed token
 * sending the user to login, and the title staying under the status bar once window insets are
 * applied.
 */
package com.dorderia.renovation_c.ui;

import android.content.Intent;
import android.graphics.Insets;
import android.support.v4.app.Fragment;
import android.view.WindowInsets;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.dorderia.renovation_c.ui.mine.fragment.MineFragment;
import com.dorderia.renovation_c.ui.renovation.fragment.NewRenovationFragment;
import com.dorderia.renovation_c.ui.renovation.fragment.ServiceFragment;
import com.dorderia.renovation_c.utils.ProjectBeanUtils;
import com.jalvotor.im.core.QXIMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen of customer 13800000001: the project list, the IM login, the three tabs, leaving, a lapsed session, and the content kept below the status bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final TestRule standIn = Screens.standIn();

    /**
     * Logging in first gives MainActivity a valid token. lapsedSessionLogsOut skips this step and
     * starts with a token the server refuses.
     */
    private static MainActivity open() {
        Screens.login("13800000001", "123456");
        return Screens.start(MainActivity.class, null);
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        // Fragments are looked up by their class name used as tag, and all three tab fragments are
        // expected to be added at start. A hidden fragment counts as not shown.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        return f.isAdded() && !f.isHidden();
    }

    @Test
    public void mainScreenCachesTheProjectsBindsImAndShowsTheHomeTab() {
        MainActivity main = open();
        // The cached project list has as many entries as Store holds for user id 1.
        assertEquals(Store.get().projectsOf(1).size(), ProjectBeanUtils.getInstance().getBean().size());
        // The IM client is configured with the same token AuthManager saved at login.
        assertEquals(AuthManager.getToken(main), QXIMClient.getConfig().getToken());
        assertTrue(shown(main, NewRenovationFragment.class));
        assertFalse(shown(main, ServiceFragment.class));
        assertFalse(shown(main, MineFragment.class));
        // The home tab's button is tv_message, and it is selected while NewRenovationFragment is
        // shown.
        assertTrue(main.findViewById(R.id.tv_message).isSelected());
    }

    @Test
    public void tabsSwitchTheFragments() {
        MainActivity main = open();
        // tv_mine shows MineFragment and moves the selection off tv_message.
        Screens.click(main, R.id.tv_mine);
        assertTrue(shown(main, MineFragment.class));
        assertFalse(shown(main, NewRenovationFragment.class));
        assertTrue(main.findViewById(R.id.tv_mine).isSelected());
        assertFalse(main.findViewById(R.id.tv_message).isSelected());

        // tv_renovation shows ServiceFragment, not NewRenovationFragment.
        Screens.click(main, R.id.tv_renovation);
        assertTrue(shown(main, ServiceFragment.class));
        assertFalse(shown(main, MineFragment.class));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = open();
        // The first back press only shows a toast, and the second one finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void lapsedSessionLogsOut() {
        // Writes a token the server does not accept, without logging in, so the screen's first
        // requests come back with code 1001.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_info", 0).edit().putString("token", "lapsed").commit();
        MainActivity main = Screens.start(MainActivity.class, null);
        // The lapsed session opens LoginActivity with ReLogin set to true and finishes the main
        // screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ReLogin", false));
        assertTrue(main.isFinishing());
        assertNull(AuthManager.getToken(main));
        assertNull(shadowOf(main).getNextStartedActivity()); // one login screen, though every request answered 1001
    }

    @Test
    public void contentStaysBelowTheStatusBar() {
        MainActivity main = open();
        // Reads the platform's status bar height in pixels by its resource name, then applies it
        // as the top status-bar inset.
        int bar = main.getResources().getDimensionPixelSize(main.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        main.getWindow().getDecorView().dispatchApplyWindowInsets(
                new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, bar, 0, 0)).build());
        // settle lets layout and pending posts run before any position is read.
        Screens.settle(100);
        int[] title = new int[2];
        main.findViewById(R.id.tv_renovation_home_title).getLocationOnScreen(title);
        // title[1] is the title's y position on screen and must be at or below the bar height. For
        // example, a 63 px bar needs y to be 63 or more.
        assertTrue(title[1] >= bar);
    }
}
