/*
 * Fills in ForgetActivity through the Screens helpers and checks the toast each action shows.
 * submit types the code and both passwords, then presses yes_tv. The phone is typed separately so
 * the empty-phone case can be tested. The SMS code and the stored password are read from Store, to
 * see what the server issued and whether a reset reached it.
 */
package com.dorderia.renovation_c.ui.login;

import android.os.Looper;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resetting a forgotten password with the SMS code (customer 13800000002 of standin-data.json), and the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {
    private static final String PHONE = "13800000002";

    @Rule
    public final TestRule standIn = Screens.standIn();

    /**
     * Reads the password Store holds for the phone, which changes only when a reset got through.
     */
    private static String password() {
        return Store.get().userByPhone(PHONE).get("password").getAsString();
    }

    private static void submit(ForgetActivity forget, String code, String first, String second) {
        Screens.type(forget, R.id.check_et, code);
        Screens.type(forget, R.id.first_check_et, first);
        Screens.type(forget, R.id.second_check_et, second);
        Screens.click(forget, R.id.yes_tv);
    }

    @Test
    public void smsCodeResetsThePassword() {
        ForgetActivity forget = Screens.start(ForgetActivity.class, null);
        Screens.type(forget, R.id.phone_et, PHONE);
        // Requesting a code starts a countdown on the same button, and a second click during the
        // countdown leaves the code unchanged.
        Screens.click(forget, R.id.check_tv);
        assertEquals("验证码已发送！", ShadowToast.getTextOfLatestToast());
        String code = Store.get().smsCode(PHONE);
        TextView codeButton = (TextView) forget.findViewById(R.id.check_tv);
        assertTrue(codeButton.getText().toString().endsWith("秒后重发"));
        Screens.click(forget, R.id.check_tv);
        assertEquals(code, Store.get().smsCode(PHONE));
        // After 60 seconds of looper time the button shows its first text again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", codeButton.getText().toString());

        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        submit(forget, "000000".equals(code) ? "111111" : "000000", "abcdef", "abcdef");
        // The server's refusal text is shown after the failure prefix.
        assertEquals("密码重置失败:验证码错误", ShadowToast.getTextOfLatestToast());
        submit(forget, code, "abcdef", "abcdef");
        assertEquals("密码重置成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());
        assertEquals("abcdef", password());
    }

    @Test
    public void emptyFieldsAreRefused() {
        ForgetActivity forget = Screens.start(ForgetActivity.class, null);
        // No phone has been typed yet, so the phone check fails first even though the other fields
        // are filled.
        submit(forget, "123456", "abcdef", "abcdef");
        assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());
        Screens.type(forget, R.id.phone_et, PHONE);
        submit(forget, "", "abcdef", "abcdef");
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
        // An empty confirmation field is reported as an empty password.
        submit(forget, "123456", "abcdef", "");
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void differentPasswordsAreRefused() {
        ForgetActivity forget = Screens.start(ForgetActivity.class, null);
        Screens.type(forget, R.id.phone_et, PHONE);
        submit(forget, "123456", "abcdef", "abcdeg");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordMustHave6To12Characters() {
        ForgetActivity forget = Screens.start(ForgetActivity.class, null);
        Screens.type(forget, R.id.phone_et, PHONE);
        // Five letters is one too few and thirteen is one too many, and both are refused by the
        // length check.
        submit(forget, "123456", "abcde", "abcde");
        assertEquals("密码为6-12位", ShadowToast.getTextOfLatestToast());
        submit(forget, "123456", "abcdefghijklm", "abcdefghijklm");
        assertEquals("密码为6-12位", ShadowToast.getTextOfLatestToast());
        // Store still holds the seeded 654321, so neither the too-short nor the too-long input
        // changed the password.
        assertEquals("654321", password());
    }
}
