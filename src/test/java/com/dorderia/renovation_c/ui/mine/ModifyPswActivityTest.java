/*
 * Tests ModifyPswActivity against user 1's stored password, which Mine.login reseeds as 123456
 * before each test. submit fills the old, new and confirm fields, presses commit and returns the
 * latest toast, so one screen can go through several attempts in a row.
 */
package com.dorderia.renovation_c.ui.mine;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ModifyPswActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D13 change password, and the screen's own checks before it sends anything. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPswActivityTest {

    @AfterClass
    public static void seedAgain() {
        Mine.seedAgain();
    }

    @Before
    public void setUp() {
        Mine.login();
    }

    /**
     * Every call overwrites all three fields, so input from an earlier attempt never carries over.
     */
    private static String submit(ModifyPswActivity screen, String old, String pw, String confirm) {
        Screens.type(screen, R.id.psw_et_one, old);
        Screens.type(screen, R.id.psw_et_two, pw);
        Screens.type(screen, R.id.psw_et_three, confirm);
        Screens.click(screen, R.id.commit_tv);
        return Screens.toast();
    }

    @Test
    public void changesThePasswordOnTheServer() {
        ModifyPswActivity screen = Screens.start(ModifyPswActivity.class, null);
        assertEquals("修改密码成功!", submit(screen, "123456", "abc12345", "abc12345"));
        assertTrue(screen.isFinishing());
        // The stored row holds the new password once the screen finishes.
        assertEquals("abc12345", Mine.user(1).get("password").getAsString());
    }

    @Test
    public void refusesEmptyMismatchedAndBadLengthPasswords() {
        ModifyPswActivity screen = Screens.start(ModifyPswActivity.class, null);
        // Length limits are 6 to 12 characters, so 5 and 13 are refused. A wrong old password
        // passes the screen's checks and is refused by the server. None of these attempts finishes
        // the screen or changes the stored password.
        assertEquals("原始密码为空", submit(screen, "", "abc12345", "abc12345"));
        assertEquals("新密码为空", submit(screen, "123456", "", ""));
        assertEquals("新密码不一致", submit(screen, "123456", "abc12345", "abc12346"));
        assertEquals("密码为6~12位", submit(screen, "123456", "abc12", "abc12"));
        assertEquals("密码为6~12位", submit(screen, "123456", "abcdefghijklm", "abcdefghijklm"));
        assertEquals("原密码错误", submit(screen, "wrong1", "abc12345", "abc12345"));
        assertFalse(screen.isFinishing());
        assertEquals("123456", Mine.user(1).get("password").getAsString());
    }
}
