/*
 * Calls the login, rename and user-info endpoints through AppClient's ApiStores against the server
 * StandIn starts, blocking on each Observable. A successful login is stored with AuthManager
 * before the later calls are made. The class restores Store's data when it finishes, so a changed
 * name does not carry into other test classes.
 */
package com.dorderia.renovation_c.retrofit;

import android.text.TextUtils;

import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.job.User;
import com.dorderia.renovation_c.pojo.login.UserBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import standin.StandIn;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login and profile calls through the app's own AppClient against the stand-in backend (user 13800000001 of standin-data.json). */
@RunWith(RobolectricTestRunner.class)
public class StandInLoginTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server before any test in the class runs.
        StandIn.startOnce();
    }

    @AfterClass
    public static void seedAgain() {
        // The rename changes the user's record, so resetting Store puts the seeded data back for
        // later classes.
        Store.get().reset();
    }

    private static <T> HttpResponse<T> call(Observable<HttpResponse<T>> request) {
        // Waits for the first emission, so a request error is thrown into the test instead of
        // reaching a callback.
        return request.toBlocking().first();
    }

    @Test
    public void loginThenRenameShowsInTheNextUserInfo() {
        ApiStores api = AppClient.getInstance().getApiStores();
        HttpResponse<UserBean> login = call(api.login("13800000001", "123456", null));
        assertTrue(login.getMessage(), login.isStatus());
        // Stores the login result with AuthManager before the next calls, which are then made as
        // the logged-in user.
        AuthManager.saveLoginInfo(RuntimeEnvironment.getApplication(), login.getData());

        assertTrue(call(api.updateName("李明明")).isStatus());
        HttpResponse<User> info = call(api.getUserInfo());
        assertTrue(info.getMessage(), info.isStatus());
        // The name read back shows the rename took effect on the same user, and the username stays
        // the login number.
        assertEquals("李明明", info.getData().getName());
        assertEquals("13800000001", info.getData().getUsername());
    }

    @Test
    public void wrongPasswordIsRefusedWithAMessage() {
        // A wrong password is answered as a normal response with status false and a non-empty
        // message, not as an error.
        HttpResponse<UserBean> login = call(AppClient.getInstance().getApiStores().login("13800000001", "wrong-password", null));
        assertFalse(login.isStatus());
        assertFalse(TextUtils.isEmpty(login.getMessage()));
    }
}
