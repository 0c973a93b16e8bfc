/*
 * Connects a HobbyActivity to its layout. bind fills the title, submit and label-view fields, and
 * routes clicks on the submit, back and add views to onViewClicked through debouncing listeners.
 * All three clicked views are stored on the returned unbinder, so unbind can remove their
 * listeners after nulling the fields. A second unbind call throws because the target is already
 * cleared.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.LabelView;

public class HobbyActivity$$ViewBinder<T extends HobbyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");
        View view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'");
        // Stored because unbind clears listeners through these references rather than through the
        // fields.
        unbinder.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLvAll = finder.castView(finder.findRequiredView(source, R.id.lv_all, "field 'mLvAll'"), R.id.lv_all, "field 'mLvAll'");
        // The back view, like the add view below, has no field; the unbinder reference is its only
        // handle.
        view = finder.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_hobby_add, "method 'onViewClicked'");
        unbinder.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable, so a subclass binder can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HobbyActivity> implements Unbinder {
        private T target;
        View commitView;
        View backView;
        View addView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Single use: the target is nulled right after the fields are cleared.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTitleTv = null;
            commitView.setOnClickListener(null);
            target.mRightTv = null;
            target.mLvAll = null;
            backView.setOnClickListener(null);
            addView.setOnClickListener(null);
        }
    }
}
