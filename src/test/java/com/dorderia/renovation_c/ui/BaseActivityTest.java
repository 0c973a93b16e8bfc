/*
 * Checks what BaseActivity gives each screen, using Screen, a minimal subclass, together with its
 * hand-written binder. setContentView is expected to fill title_tv through Screen$$ViewBinder. A
 * Subscription passed to addSubscription should be unsubscribed when the activity is destroyed.
 * AppManager.finishAllActivity should finish every screen that was set up.
 */
package com.dorderia.renovation_c.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import rx.Observable;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What every screen stands on: views bound by setContentView, subscriptions cut on destroy, logout closing all screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen as the app writes them: a layout, a @BindView field, a request added with addSubscription. */
    public static class Screen extends BaseActivity {
        /**
         * Package-private so the binder in the same class can assign it directly.
         */
        TextView title_tv;
        Subscription request;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_suggest);
            // never() keeps the subscription open, so only the activity's cleanup can end it.
            request = Observable.never().subscribe();
            addSubscription(request);
        }
    }

    /** Its binder, in the style of the hand-written X$$ViewBinder files. */
    public static class Screen$$ViewBinder<T extends Screen> implements ViewBinder<T> {
        @Override
        public Unbinder bind(Finder finder, T target, Object source) {
            // findRequiredView fails when the layout has no title_tv, and the description string
            // names the field in that failure.
            View view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
            target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
            // Returns Unbinder.EMPTY because nothing is released on unbind, and the field is
            // simply overwritten on the next bind.
            return Unbinder.EMPTY;
        }
    }

    @Test
    public void setContentViewBindsTheViewsAndDestroyCancelsTheRequests() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // The title text comes from the activity_suggest layout, which shows the field points at
        // the inflated view.
        assertEquals("意见反馈", screen.title_tv.getText().toString());
        assertFalse(screen.request.isUnsubscribed());

        // destroy runs the lifecycle through onDestroy, where BaseActivity unsubscribes what was
        // added.
        controller.destroy();
        assertTrue(screen.request.isUnsubscribed());
    }

    @Test
    public void finishAllActivityClosesEveryOpenScreen() {
        // Two screens are set up and open at the same time before finishAllActivity is called.
        Screen first = Robolectric.buildActivity(Screen.class).setup().get();
        Screen second = Robolectric.buildActivity(Screen.class).setup().get();

        AppManager.getAppManager().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
