/*
 * Drives the custom-hobby flow from the profile screen. Each test logs in through Mine.login,
 * opens the user's own profile, follows its hobby row into HobbyActivity, and from there opens
 * CustomHobbyActivity for a result. The fields hobby, toCustom and custom hold that chain. This
 * lets backToHobby pass the custom screen's result code and intent back to the hobby screen
 * through the original request intent. The tests check which typed names come back and what saving
 * the hobby screen writes to user 1's row in the Store.
 */
package com.dorderia.renovation_c.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.ui.mine.fragment.activity.CustomHobbyActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.HobbyActivity;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.view.LabelView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D12 custom hobbies (empty list refused, blanks dropped, duplicates merged, existing names refused), saved with D11. */
@RunWith(RobolectricTestRunner.class)
public class HobbyActivityTest {
    private HobbyActivity hobby;
    /**
     * Holds the request intent of the current trip; backToHobby hands it back so receiveResult can
     * match the result to that request.
     */
    private ShadowActivity.IntentForResult toCustom;
    private CustomHobbyActivity custom;

    @AfterClass
    public static void seedAgain() {
        // Resets the Store because the second test saves new hobbies into user 1's row.
        Mine.seedAgain();
    }

    @Before
    public void setUp() {
        Mine.login();
        // An empty userId extra opens the logged-in user's own profile, the same extra the mine
        // tab puts on its profile row.
        InfoActivity info = Screens.start(InfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class).putExtra("userId", ""));
        Screens.click(info, R.id.ll_hobby);
        hobby = Screens.start(HobbyActivity.class, shadowOf(info).getNextStartedActivity());
        openCustom();
    }

    private void openCustom() {
        Screens.click(hobby, R.id.iv_hobby_add);
        // Each press of the add icon starts a fresh CustomHobbyActivity, so a second trip must
        // call openCustom again to replace both fields.
        toCustom = shadowOf(hobby).getNextStartedActivityForResult();
        custom = Screens.start(CustomHobbyActivity.class, toCustom.intent);
    }

    /** Back on the hobbies screen with the custom screen's result. */
    private void backToHobby() {
        shadowOf(hobby).receiveResult(toCustom.intent, shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
        Screens.settle();
    }

    private void typeRows(String... names) {
        RecyclerView rows = (RecyclerView) custom.findViewById(R.id.rv_custom_hobby);
        // The screen starts with one row, so the loop presses add once less than the number of
        // names. For example, four names give three presses, each followed by a wait so the new
        // row is laid out before it is looked up.
        for (int i = 1; i < names.length; i++) {
            rows.findViewById(R.id.btn_add_hobby).performClick();
            Screens.settle(300);
        }
        // Rows are filled by adapter position only after all are added; findViewByPosition returns
        // null for a position that is not laid out.
        for (int i = 0; i < names.length; i++)
            ((EditText) rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.et_hobby)).setText(names[i]);
    }

    @Test
    public void refusesAnEmptyList() {
        // Saving with the only row still blank is refused with a toast and the screen stays open;
        // filling that one row is then enough to finish.
        Screens.click(custom, R.id.right_tv);
        assertEquals("请填写爱好", Screens.toast());
        assertFalse(custom.isFinishing());
        typeRows("书法");
        Screens.click(custom, R.id.right_tv);
        assertTrue(custom.isFinishing());
    }

    @Test
    public void addsNewNamesOnceAndRefusesExistingOnes() {
        // globalList carries every name the hobby screen already shows, which is what typed names
        // are checked against.
        assertEquals(Arrays.asList("阅读", "旅游", "摄影", "健身", "音乐", "美食", "钓鱼"),
                toCustom.intent.getStringArrayListExtra("globalList"));
        // Traced: the first "书法" is new and kept, the blank row is dropped, the second "书法" merges
        // into the first, and "摄影" is already in globalList. So the toast names "摄影", yet the
        // screen still finishes, returning only ["书法"].
        typeRows("书法", "", "书法", "摄影");
        Screens.click(custom, R.id.right_tv);
        assertEquals("[摄影]已存在", Screens.toast());
        assertTrue(custom.isFinishing());
        ArrayList<String> added = shadowOf(custom).getResultIntent().getStringArrayListExtra("addHobby");
        assertEquals(Arrays.asList("书法"), added);

        backToHobby();
        LabelView labels = (LabelView) hobby.findViewById(R.id.lv_all);
        // The returned name is appended after the seven names already shown.
        assertEquals(Arrays.asList("阅读", "旅游", "摄影", "健身", "音乐", "美食", "钓鱼", "书法"), labels.getLabels());
        // a second trip keeps the first one's additions
        openCustom();
        typeRows("游泳");
        Screens.click(custom, R.id.right_tv);
        backToHobby();
        assertEquals(Arrays.asList("阅读", "旅游", "摄影", "健身", "音乐", "美食", "钓鱼", "书法", "游泳"), labels.getLabels());
        Screens.click(hobby, R.id.right_tv);
        // The selection was never touched, so systemHobbyIds stay at the seeded [1,3].
        // definedHobby grows from the seeded ["钓鱼"] by both trips' names, in the order they were
        // added.
        assertEquals("[\"钓鱼\",\"书法\",\"游泳\"]", Mine.user(1).get("definedHobby").toString());
        assertEquals("[1,3]", Mine.user(1).get("systemHobbyIds").toString());
    }
}
