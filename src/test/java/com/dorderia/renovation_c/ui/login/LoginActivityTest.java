/*
 * Drives the login screen through Robolectric: each test starts a LoginActivity, types into its
 * fields through Screens, clicks, then reads the toast, the activities it started, the token kept
 * by AuthManager and the config preferences. A successful login must open MainActivity, finish the
 * login screen, store a token that Store maps to user 1 and keep the phone and password for the
 * next start. The refusal tests expect no started activity and a specific toast for each failed
 * check.
 */
package com.dorderia.renovation_c.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.ui.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in (user 13800000001 / 123456 of standin-data.json), the remembered password, and the login screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Applied around every test; the accounts and tokens the assertions check are read back
     * through Store.get().
     */
    @Rule
    public final TestRule standIn = Screens.standIn();

    @After
    public void notDownloading() {
        // The flag is static, so without this reset the true value set by
        // noLoginWhileANewVersionDownloads could reach later tests and refuse their logins.
        MyApplication.versionDownloadingFlag = false;
    }

    private static SharedPreferences config() {
        // The file the login screen keeps the remembered phone and password in, under the keys
        // phone and password.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static LoginActivity logIn(String phone, String password) {
        // Starts a new login screen with no intent extras and returns it after the click, so
        // callers can inspect its toasts and started activities.
        LoginActivity login = Screens.start(LoginActivity.class, null);
        Screens.type(login, R.id.phone_et, phone);
        Screens.type(login, R.id.psw_et, password);
        Screens.click(login, R.id.login_tv);
        return login;
    }

    private static String nextScreen(LoginActivity login) {
        // getNextStartedActivity removes each intent it returns, so this drains the queue: intents
        // without an explicit component are skipped, the first class name found is returned, and
        // null means nothing explicit was started.
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; )
            if (next.getComponent() != null) return next.getComponent().getClassName();
        return null;
    }

    @Test
    public void loginOpensTheMainScreenAndRemembersThePassword() {
        LoginActivity login = logIn("13800000001", "123456");
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertTrue(login.isFinishing());
        String token = AuthManager.getToken(login);
        assertEquals(Long.valueOf(1), Store.get().userIdForToken(token));
        assertEquals("13800000001", config().getString("phone", ""));
        assertEquals("123456", config().getString("password", ""));

        // A second start reads config back into the fields, showing the remembered values are used
        // and not only stored.
        LoginActivity again = Screens.start(LoginActivity.class, null);
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.phone_et)).getText().toString());
        assertEquals("123456", ((TextView) again.findViewById(R.id.psw_et)).getText().toString());
    }

    @Test
    public void storedTokenAndNoNewerVersionGoStraightToTheMainScreen() {
        // The token left by Screens.login lets the screen forward on its own, with no typing or
        // click.
        Screens.login("13800000001", "123456");
        LoginActivity login = Screens.start(LoginActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void withoutRememberTheSavedPasswordIsCleared() {
        // commit() writes synchronously, so the remembered values are present before the activity
        // reads them when it starts.
        config().edit().putString("phone", "13800000001").putString("password", "123456").commit();
        LoginActivity login = Screens.start(LoginActivity.class, null);
        ImageView box = (ImageView) login.findViewById(R.id.yes_iv);
        // Remembered values show the box checked; the click below unchecks it.
        assertEquals(R.drawable.remmber_focus, shadowOf(box.getDrawable()).getCreatedFromResId());
        Screens.click(login, R.id.remmber_ll);
        assertEquals(R.drawable.remmber_normal, shadowOf(box.getDrawable()).getCreatedFromResId());
        Screens.click(login, R.id.login_tv);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        // A null default shows the keys were overwritten with empty strings rather than removed,
        // since a removed key would return null.
        assertEquals("", config().getString("phone", null));
        assertEquals("", config().getString("password", null));
    }

    @Test
    public void clearButtonEmptiesThePhoneField() {
        LoginActivity login = Screens.start(LoginActivity.class, null);
        // The phone row starts on its grey background; typing makes the clear icon visible and
        // clearing hides it again.
        assertEquals(R.drawable.rect_gray_radius999, shadowOf(login.findViewById(R.id.phone_rl).getBackground()).getCreatedFromResId());
        Screens.type(login, R.id.phone_et, "13800000001");
        assertEquals(View.VISIBLE, login.findViewById(R.id.x_iv).getVisibility());
        Screens.click(login, R.id.x_iv);
        assertEquals("", ((TextView) login.findViewById(R.id.phone_et)).getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.x_iv).getVisibility());
    }

    @Test
    public void emptyPhoneIsRefused() {
        // A single space counts as no phone number.
        assertNull(nextScreen(logIn(" ", "123456")));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsRefused() {
        assertNull(nextScreen(logIn("13800000001", "")));
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badPhoneFormatIsRefused() {
        // Seven digits fail the format check even though the field is not empty.
        assertNull(nextScreen(logIn("1380000", "123456")));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkIsRefused() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the default network inactive, which the screen's network check reports as
        // unavailable.
        shadowOf(cm).setDefaultNetworkActive(false);
        assertNull(nextScreen(logIn("13800000001", "123456")));
        assertEquals("网络不可用,请检测网络!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noLoginWhileANewVersionDownloads() {
        // While this static flag is true the login click is refused; the @After method resets it.
        MyApplication.versionDownloadingFlag = true;
        assertNull(nextScreen(logIn("13800000001", "123456")));
        assertEquals("正在更新版本,请稍后", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = logIn("13800000001", "654321");
        assertNull(nextScreen(login));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves no token behind.
        assertNull(AuthManager.getToken(login));
    }
}
