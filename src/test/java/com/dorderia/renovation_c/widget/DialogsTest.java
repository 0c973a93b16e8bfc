/*
 * Each test builds a plain Activity under Robolectric, opens one dialog on it and clicks one
 * button by view id. It then checks two things: what the listener recorded in calls, and that the
 * dialog is no longer showing. Comparing calls.toString() against a one-entry list checks both
 * that the expected callback ran exactly once and that no other callback ran.
 */
package com.dorderia.renovation_c.widget;

import android.app.Activity;

import com.dorderia.renovation_c.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The confirm dialogs behind logout, cache clearing, resend and submit: each button reports once, then the dialog closes. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Wires each callback to append its name to calls. The dialog is shown before it is returned
     * because every test clicks it and then checks isShowing.
     */
    private NormalDialog normalDialog() {
        NormalDialog dialog = new NormalDialog(activity);
        dialog.setMessage("确定退出？");
        dialog.setClickListener(new NormalDialog.DialogClickListener() {
            @Override
            public void cancelListener() {
                calls.add("cancel");
            }

            @Override
            public void enterListener() {
                calls.add("enter");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void enterReportsOnlyEnter() {
        NormalDialog dialog = normalDialog();
        dialog.findViewById(R.id.enter_tv).performClick();
        // Comparing the whole list proves enter fired once and cancel never did.
        assertEquals("[enter]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelReportsCancelOnce() {
        NormalDialog dialog = normalDialog();
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertEquals("[cancel]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogReportsEnter() {
        // The one-button variant: its listener has only enterListener, so no cancel can be
        // recorded.
        NormalConfirmDialog dialog = new NormalConfirmDialog(activity);
        dialog.setClickListener(new NormalConfirmDialog.DialogClickListener() {
            @Override
            public void enterListener() {
                calls.add("enter");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.enter_tv).performClick();
        assertEquals("[enter]", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
