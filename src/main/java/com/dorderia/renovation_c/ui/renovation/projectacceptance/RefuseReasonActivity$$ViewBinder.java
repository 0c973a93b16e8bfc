/*
 * Connects RefuseReasonActivity's title, submit text and reason input fields to its layout. Clicks
 * on the submit text and the back button go to the activity's onClick through debouncing
 * listeners. The returned InnerUnbinder keeps those two clickable views so that unbind can detach
 * their listeners and null the fields; unbinding twice throws IllegalStateException.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class RefuseReasonActivity$$ViewBinder<T extends RefuseReasonActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");

        // right_tv is both a field and a click target, so one lookup serves the cast, the unbinder
        // record and the listener.
        View view = finder.findRequiredView(source, R.id.right_tv, "field 'textViewRight' and method 'onClick'");
        target.textViewRight = finder.castView(view, R.id.right_tv, "field 'textViewRight'");
        unbinder.rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRefuseReason = finder.castView(finder.findRequiredView(source, R.id.et_refuse_reason, "field 'mRefuseReason'"), R.id.et_refuse_reason, "field 'mRefuseReason'");

        // back_rl has no field on the target, only a click handler, so the unbinder holds the only
        // reference to it.
        view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RefuseReasonActivity> implements Unbinder {
        private T target;

        View backView;

        View rightTextView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already cleared by an earlier call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.textViewTitle = null;
            // Listeners are detached through the views the unbinder recorded, since back_rl has no
            // field to reach it by.
            rightTextView.setOnClickListener(null);
            target.textViewRight = null;
            target.mRefuseReason = null;

            backView.setOnClickListener(null);
        }
    }
}
