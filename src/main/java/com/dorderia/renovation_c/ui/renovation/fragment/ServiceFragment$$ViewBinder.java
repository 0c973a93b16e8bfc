/*
 * Connects ServiceFragment's title field and three tappable rows to views found by id in the
 * source, routing each row's clicks to onViewClicked with the clicked view. The returned unbinder
 * keeps the row views so that unbind can detach their listeners and clear the title; a second
 * unbind throws.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // The row view is stored on the unbinder rather than on the fragment, because the fragment
        // has no field for it and unbind needs it to remove the listener.
        unbinder.messageView = (View) finder.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
        ((View)unbinder.messageView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three rows share one handler, which tells them apart by view id.
                target.onViewClicked(clickedView);
            }
        });
        unbinder.dialView = (View) finder.findRequiredView(source, R.id.rl_dial, "method 'onViewClicked'");
        ((View)unbinder.dialView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unbinder.submitOrderView = (View) finder.findRequiredView(source, R.id.rl_submit_order, "method 'onViewClicked'");
        ((View)unbinder.submitOrderView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    protected ServiceFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ServiceFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ServiceFragment> implements Unbinder {
        private T target;
        View messageView;
        View dialView;
        View submitOrderView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so any repeated call fails fast here.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * The title is cleared on the fragment, while the three row views only lose their click
         * listeners.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            this.messageView.setOnClickListener(null);
            this.dialView.setOnClickListener(null);
            this.submitOrderView.setOnClickListener(null);
        }
    }
}
