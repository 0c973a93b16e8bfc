/*
 * Checks the profile screen InfoActivity against user rows in the Store: the own profile opened
 * with an empty userId, a read-only view of user 3, and each editing path. Edits that go through
 * another screen follow one pattern. The test reads the intent InfoActivity started for a result,
 * starts it for real with follow, acts on it, then hands its result code and intent back with
 * result so the profile refreshes. Popups and wheel pickers are answered through Mine helpers.
 * Each edit asserts both the stored row and the label on screen.
 */
package com.dorderia.renovation_c.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.ui.mine.fragment.activity.HobbyActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.ModifyNameActivity;
import com.dorderia.renovation_c.view.LabelView;
import com.dorderia.renovation_c.view.imagepreview.cropImage.ClipPictureActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D5 my profile and another user's, D6 avatar, D7 name, D8 gender, D9 birthday, D10 age range, D11 hobbies. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    /**
     * Rebuilt before every test, after Mine.login has reset the Store, so each test sees the
     * seeded user 1.
     */
    private InfoActivity info;

    @AfterClass
    public static void seedAgain() {
        Mine.seedAgain();
    }

    @Before
    public void setUp() {
        Mine.login();
        info = InfoActivity.class.cast(Screens.start(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("userId", "")));
    }

    private String text(int id) {
        return Screens.text(info.getWindow().getDecorView(), id);
    }

    /** Starts the screen info started for a result, for real, and returns it. */
    private Activity follow(ShadowActivity.IntentForResult started) {
        return Screens.start(started.intent);
    }

    private void result(ShadowActivity.IntentForResult started, Activity from) {
        // The request intent is passed back so Robolectric can find the request code InfoActivity
        // used; the result code and data come from the child's own setResult.
        shadowOf(info).receiveResult(started.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Screens.settle();
    }

    @Test
    public void showsMyProfileWithHobbies() {
        // Values come from user 1's seeded row. The birthday is shown as month-day and the age
        // range with a suffix.
        assertEquals("李明", text(R.id.tv_name));
        assertEquals("13800000001", text(R.id.tv_phone));
        assertEquals("男", text(R.id.tv_sex));
        assertEquals("5-12", text(R.id.tv_birthday));
        assertEquals("30-40岁", text(R.id.tv_age));
        // Labels list the selected system hobbies first, then the defined ones; here the defined
        // one is "钓鱼".
        assertEquals(Arrays.asList("阅读", "摄影", "钓鱼"), ((LabelView) info.findViewById(R.id.lv_hobby)).getLabels());
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_self).getVisibility());
    }

    @Test
    public void showsAnotherUserReadOnly() {
        // A non-empty userId opens another user's profile. The other-user block shows, the own
        // block is gone, and the name row does not take clicks.
        InfoActivity other = Screens.start(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("userId", "3"));
        assertEquals("陈晓", Screens.text(other.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("设计师", Screens.text(other.getWindow().getDecorView(), R.id.tv_position));
        assertEquals(View.VISIBLE, other.findViewById(R.id.rl_other).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.rl_self).getVisibility());
        assertFalse(other.findViewById(R.id.rl_name).isClickable());
    }

    @Test
    public void editsTheName() {
        Screens.click(info, R.id.rl_name);
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        // The name row starts the rename screen for a result, passing the current name as an
        // extra.
        assertEquals("李明", started.intent.getStringExtra("name"));
        Activity edit = follow(started);
        Screens.type(edit, R.id.et_modify_name, "李小明");
        Screens.click(edit, R.id.right_tv);
        // The Store holds the new name as soon as the rename screen saves. The profile label only
        // changes once the result is handed back.
        assertEquals("李小明", Mine.user(1).get("name").getAsString());
        assertTrue(edit.isFinishing());
        result(started, edit);
        assertEquals("李小明", text(R.id.tv_name));
    }

    @Test
    public void changesGenderBirthdayAndAgeRange() {
        Screens.click(info, R.id.rl_sex);
        // With a text argument, clickInPopup finds the popup item by its label and ignores the id.
        // Gender is then stored as the enum string FEMALE.
        Mine.clickInPopup(0, "女");
        assertEquals("FEMALE", Mine.user(1).get("gender").getAsString());
        assertEquals("女", text(R.id.tv_sex));

        Screens.click(info, R.id.rl_birthday);
        // pick sets the picker's wheels in order, month then day, and presses the confirm button.
        Mine.pick(info, 7, 9);
        assertEquals(7, Mine.user(1).get("birthMonth").getAsInt());
        assertEquals(9, Mine.user(1).get("birthDay").getAsInt());
        assertEquals("7-9", text(R.id.tv_birthday));

        Screens.click(info, R.id.rl_age);
        // A single wheel set to 7 is stored as ageRange "25" and shown as "25岁", so the wheel
        // value is not the stored value.
        Mine.pick(info, 7);
        assertEquals("25", Mine.user(1).get("ageRange").getAsString());
        assertEquals("25岁", text(R.id.tv_age));
    }

    @Test
    public void changesTheAvatarFromTheGallery() {
        // Granted before the popup is used; the next started intent is expected to be the
        // gallery's GET_CONTENT.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(info, R.id.rl_avatar);
        Mine.clickInPopup(R.id.select_photo, null);
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery's answer is fed in by hand with a file Uri to the PNG from Mine.picture. The
        // profile then starts ClipPictureActivity for cropping.
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Mine.picture("gallery.png"))));
        ShadowActivity.IntentForResult clip = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ClipPictureActivity.class.getName(), clip.intent.getComponent().getClassName());
        Activity crop = follow(clip);
        // The crop screen's confirm button is found by its text, then its result is handed back,
        // which leads to the upload and its toast.
        Screens.withText(crop.getWindow().getDecorView(), "确定").performClick();
        result(clip, crop);
        Screens.settle();
        assertEquals("修改头像成功！", Screens.toast());
        String avatar = Mine.user(1).get("avatar").getAsString();
        // The new path must sit under avatar/ and differ from the seeded avatar/u1.png.
        // AuthManager must cache the same value.
        assertTrue(avatar, avatar.startsWith("avatar/") && !avatar.equals("avatar/u1.png"));
        assertEquals(avatar, AuthManager.getAvatar(info));
    }

    @Test
    public void choosesHobbies() {
        Screens.click(info, R.id.ll_hobby);
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(HobbyActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity hobby = follow(started);
        // Clicking an unselected label selects it and clicking a selected one clears it. The ids
        // go from [1,3] to [3,2]: 旅游 (2) is appended and 阅读 (1) removed.
        Screens.withText(hobby.findViewById(R.id.lv_all), "旅游").performClick();
        Screens.withText(hobby.findViewById(R.id.lv_all), "阅读").performClick();
        Screens.click(hobby, R.id.right_tv);
        assertEquals("保存成功", Screens.toast());
        assertEquals("[3,2]", Mine.user(1).get("systemHobbyIds").toString());
        assertEquals("[\"钓鱼\"]", Mine.user(1).get("definedHobby").toString());
        result(started, hobby);
        // Labels follow the stored id order, 3 then 2, followed by the defined hobby.
        assertEquals(Arrays.asList("摄影", "旅游", "钓鱼"), ((LabelView) info.findViewById(R.id.lv_hobby)).getLabels());
    }
}
