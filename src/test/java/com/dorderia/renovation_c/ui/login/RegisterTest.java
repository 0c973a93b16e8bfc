/*
 * Walks the two-step company registration: the first screen takes the company, contact, phone, SMS
 * code and password and starts the second screen for a result, which needs a business-licence
 * photo before it registers. The success test checks what Store then holds and that handing the
 * second screen's result back finishes the first. The other tests check that a missing photo or a
 * short password stops the flow with a toast and creates nothing.
 */
package com.dorderia.renovation_c.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a company in two steps: the form with the SMS code, then the business-licence photo. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Store has no user with this phone before registering, as licencePhotoIsRequired confirms
     * after its refused attempt.
     */
    private static final String PHONE = "13700000009";

    @Rule
    public final TestRule standIn = Screens.standIn();

    /**
     * Fills step one with valid values and returns the second screen; the password abc123 has six
     * characters, the lower end of the allowed range.
     */
    private static RegistNextActivity fillTheForm(RegisterActivity register) {
        Screens.type(register, R.id.company_et, "示例装饰公司");
        Screens.type(register, R.id.user_et, "周老板");
        Screens.type(register, R.id.phone_et, PHONE);
        // The code is requested before Store.smsCode is asked for it.
        Screens.click(register, R.id.check_tv);
        Screens.type(register, R.id.check_et, Store.get().smsCode(PHONE));
        Screens.type(register, R.id.second_check_et, "abc123");
        Screens.click(register, R.id.next_tv);
        // peek leaves the intent queued, so Screens.next can still start the second screen from it
        // after the request code is checked.
        ShadowActivity.IntentForResult next = shadowOf(register).peekNextStartedActivityForResult();
        assertEquals(RegisterActivity.RESULT_CODE, next.requestCode);
        return (RegistNextActivity) Screens.next(register);
    }

    @Test
    public void companyIsRegisteredWithTheLicencePhoto() throws Exception {
        // Mounted external storage and a provider registered under MediaStore.AUTHORITY are set up
        // before the camera is asked for an output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Screens.MediaScanner.class, MediaStore.AUTHORITY);
        RegisterActivity register = Screens.start(RegisterActivity.class, null);
        RegistNextActivity next = fillTheForm(register);
        // Kept so the second screen's result can later be delivered to the first screen as the
        // answer to this intent.
        Intent sent = next.getIntent();

        Screens.click(next, R.id.click_rl);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo).performClick();
        Intent camera = shadowOf(next).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the camera's part: a 64x48 JPEG is written to the output Uri, so the result is
        // delivered with no data intent.
        try (OutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(next).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.click(next, R.id.register_tv);

        assertEquals("注册公司成功", ShadowToast.getTextOfLatestToast());
        assertTrue(next.isFinishing());
        JsonObject user = Store.get().userByPhone(PHONE);
        assertEquals("周老板", user.get("name").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals(1, Store.get().rows("companies").stream()
                .filter(c -> c.get("companyName").getAsString().equals("示例装饰公司") && !c.get("licence").getAsString().isEmpty()).count());

        // Delivers the second screen's result code to the first, which finishes in response.
        shadowOf(register).receiveResult(sent, shadowOf(next).getResultCode(), null);
        assertTrue(register.isFinishing());
    }

    @Test
    public void licencePhotoIsRequired() {
        RegistNextActivity next = fillTheForm(Screens.start(RegisterActivity.class, null));
        // A hidden image frame means no photo has been chosen.
        assertEquals(View.GONE, next.findViewById(R.id.img_fl).getVisibility());
        Screens.click(next, R.id.register_tv);
        assertEquals("营业执照为空！", ShadowToast.getTextOfLatestToast());
        PopupWindow loading = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // No loading popup may be left showing after the refusal.
        assertFalse(loading != null && loading.isShowing());
        assertEquals(null, Store.get().userByPhone(PHONE));
    }

    @Test
    public void shortPasswordIsRefused() {
        RegisterActivity register = Screens.start(RegisterActivity.class, null);
        Screens.type(register, R.id.company_et, "示例装饰公司");
        Screens.type(register, R.id.user_et, "周老板");
        Screens.type(register, R.id.phone_et, PHONE);
        // No code is requested here; the five-character password abc12 is below the six-character
        // minimum and is refused before anything starts.
        Screens.type(register, R.id.check_et, "123456");
        Screens.type(register, R.id.second_check_et, "abc12");
        Screens.click(register, R.id.next_tv);
        assertEquals("密码为6-12位", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }
}
