/*
 * Binds the product detail screen's views by id from the given source into the activity's fields,
 * and sends back-row clicks to the activity's onBackClick through a debouncing listener. bind
 * fills the fields and returns an InnerUnbinder that keeps the back view. The first unbind call
 * clears the fields and removes that listener; any later call throws IllegalStateException.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ProductSelectDetailsEditActivity$$ViewBinder<T extends ProductSelectDetailsEditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.mTitleTv = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");

        target.mRecyclerView = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.data_list, "field 'mRecyclerView'"), R.id.data_list, "field 'mRecyclerView'");

        // mNoData is declared as a plain View, so it is stored without a cast.
        target.mNoData = finder.findRequiredView(source, R.id.no_data, "field 'mNoData'");
        // The back row is only a click target, with no field, so only the unbinder keeps it for
        // removing its listener later.
        unbinder.backView = finder.findRequiredView(source, R.id.back_rl, "method 'onBackClick'");

        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });

        return unbinder;
    }

    /**
     * Protected so a subclass can return its own unbinder that clears extra state.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProductSelectDetailsEditActivity> implements Unbinder {
        private T target;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(null == target) {
                throw new IllegalStateException(
                    "Bindings already cleared.");
            }
            unbind(target);
            // Nulling the target makes the check above fail on a second unbind.
            target = null;
        }

        protected void unbind(T target) {
            target.mTitleTv = null;

            target.mRecyclerView = null;

            target.mNoData = null;

            backView.setOnClickListener(null);
        }
    }
}
