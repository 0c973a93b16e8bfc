/*
 * Checks the about, feedback and settings screens, logging in through Mine.login before each test
 * and calling Mine.seedAgain after the class, since the tests change the appVersions and opinions
 * rows of Store. The about tests read the shown hotline and version, then run the update path.
 * That path goes from the version dialog to UpdateAppService to the install intent of the
 * downloaded file. Feedback must not be blank. Each settings row opens its screen, and log out
 * clears the token and asks for a new login.
 */
package com.dorderia.renovation_c.ui.mine;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.appupdate.UpdateAppService;
import com.dorderia.renovation_c.ui.mine.fragment.activity.AboutActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ModifyPswActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.SettingActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.SuggestActivity;
import com.dorderia.renovation_c.utils.MD5;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D20 about (hotline, version, manual update check), D22 feedback (content required), D23 settings rows and log out. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingSuggestTest {

    @AfterClass
    public static void seedAgain() {
        Mine.seedAgain();
    }

    @Before
    public void setUp() {
        Mine.login();
    }

    @Test
    public void aboutShowsTheCompanyAndCallsTheHotline() {
        AboutActivity about = Screens.start(AboutActivity.class, null);
        View root = about.getWindow().getDecorView();
        assertEquals("示范装饰", Screens.text(root, R.id.wechat_tv));
        assertEquals("@示范装饰", Screens.text(root, R.id.weibo_tv));
        // With the seeded version row, a manual check finds nothing newer and only toasts.
        assertEquals("V2.0.0", Screens.text(root, R.id.v_tv));
        Screens.click(about, R.id.version_rl);
        assertEquals("已是最新版本", Screens.toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.click(about, R.id.service_hont_line_tv);
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }

    @Test
    public void aboutOffersANewerVersion() throws Exception {
        // The first appVersions row is raised to code 201, name 2.0.1, before the screen starts,
        // so the screen fetches a newer version than the app's own.
        JsonObject version = Store.get().rows("appVersions").get(0);
        version.addProperty("versionCode", 201);
        version.addProperty("versionName", "2.0.1");
        AboutActivity about = Screens.start(AboutActivity.class, null);
        assertEquals("最新版本 2.0.1", Screens.text(about.getWindow().getDecorView(), R.id.version_tv));
        Screens.click(about, R.id.version_rl);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.withText(dialog.getWindow().getDecorView(), "发现新版本 2.0.1") != null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        Intent download;
        // Other services may have been started on the way, so started services are drained until
        // the one for UpdateAppService.
        do {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UpdateAppService.class.getName().equals(download.getComponent().getClassName()));
        assertEquals("http://uploads.renovation.example/apk/renovation_c-2.0.0.apk", download.getStringExtra("path"));

        // The service is created and given a start command by hand, because Robolectric records
        // started services without running them.
        Robolectric.buildService(UpdateAppService.class, download).create().startCommand(0, 1);
        // the download is over when the service clears the app's downloading flag
        Screens.await(() -> {
            // Each poll first runs queued work for 100, so the download can move on between checks
            // of the flag.
            Screens.settle(100);
            return !MyApplication.versionDownloadingFlag;
        });
        Intent install = null;
        // All started activities are drained, and the last ACTION_VIEW among them is kept as the
        // install request.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (Intent.ACTION_VIEW.equals(i.getAction())) install = i;
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file's MD5 must equal the "MD5" extra handed to the service, so a partly
        // written file fails here.
        assertEquals(download.getStringExtra("MD5"), MD5.getMD5(MD5.getBytes(install.getData().getPath())));
    }

    @Test
    public void sendsFeedbackWithContentOnly() {
        SuggestActivity suggest = Screens.start(SuggestActivity.class, null);
        // Two spaces count as no content: the toast shows and the screen stays open.
        Screens.type(suggest, R.id.suggest_et, "  ");
        Screens.click(suggest, R.id.right_tv);
        assertEquals("请填写内容", Screens.toast());
        assertFalse(suggest.isFinishing());

        Screens.type(suggest, R.id.suggest_et, "希望增加夜间模式");
        Screens.click(suggest, R.id.right_tv);
        assertEquals("上传意见成功!", Screens.toast());
        assertTrue(suggest.isFinishing());
        List<JsonObject> opinions = Store.get().rows("opinions");
        // The new opinion is the last row of the opinions table.
        assertEquals("希望增加夜间模式", opinions.get(opinions.size() - 1).get("opinionContent").getAsString());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLogOut() {
        SettingActivity setting = Screens.start(SettingActivity.class, null);
        Screens.click(setting, R.id.psw_rl);
        assertEquals(ModifyPswActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        Screens.click(setting, R.id.sujest_rl);
        assertEquals(SuggestActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        Screens.click(setting, R.id.about_rl);
        assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        // Confirming the log-out dialog must clear the token, start a screen with ReLogin true and
        // finish settings.
        Screens.click(setting, R.id.exit_rl);
        Mine.answerDialog(true);
        assertNull(AuthManager.getToken(setting));
        assertTrue(shadowOf(setting).getNextStartedActivity().getBooleanExtra("ReLogin", false));
        assertTrue(setting.isFinishing());
    }
}
