/*
 * Binds the project progress screen's views by id into the activity's fields. It routes clicks on
 * four views (customer phone, add row, back row and project details row) to the activity's single
 * onClick(View), each through a debouncing listener. The customer phone and add row are both
 * fields and click targets, so each is looked up once and the result serves both roles.
 * InnerUnbinder keeps all four clicked views so unbind can remove their listeners. The first
 * unbind clears fields and listeners; any later call throws IllegalStateException.
 */
package com.dorderia.renovation_c.ui.renovation.projectprogress;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class ProjectProgressActivity$$ViewBinder<T extends ProjectProgressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.mTitleTv = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");

        target.mAddIv = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.add_iv, "field 'mAddIv'"), R.id.add_iv, "field 'mAddIv'");

        target.mCustomerState = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.customer_state, "field 'mCustomerState'"), R.id.customer_state, "field 'mCustomerState'");

        // mStateLayout is a plain View, so no cast is needed.
        target.mStateLayout = finder.findRequiredView(source, R.id.state_layout, "field 'mStateLayout'");

        target.mListView = (ListView) finder.castView((View)finder.findRequiredView(source, R.id.content_view, "field 'mListView'"), R.id.content_view, "field 'mListView'");

        target.mHouseAddress = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.house_address, "field 'mHouseAddress'"), R.id.house_address, "field 'mHouseAddress'");

        target.mHouseSize = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.house_size, "field 'mHouseSize'"), R.id.house_size, "field 'mHouseSize'");

        target.mCustomerName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.customer_name, "field 'mCustomerName'"), R.id.customer_name, "field 'mCustomerName'");
        // The description names both the field and the method, so a missing view is reported
        // against both uses.
        unbinder.customerPhoneView = finder.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhone' and method 'onClick'");
        target.mCustomerPhone = (TextView) finder.castView(unbinder.customerPhoneView, R.id.customer_phone, "field 'mCustomerPhone'");

        unbinder.customerPhoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed along so onClick can switch on its id.
                target.onClick(p0);
            }
        });

        unbinder.addRlView = finder.findRequiredView(source, R.id.add_rl, "field 'add_rl' and method 'onClick'");
        // add_rl is declared as a View, so the found view is stored without a cast.
        target.add_rl = unbinder.addRlView;

        unbinder.addRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The refresh layout is cast to PullToRefreshLayout so the activity can attach its refresh
        // listener.
        target.ptl = (PullToRefreshLayout) finder.castView((View)finder.findRequiredView(source, R.id.refresh_view, "field 'ptl'"), R.id.refresh_view, "field 'ptl'");
        // The back row and the details row are only click targets, so only the unbinder keeps
        // them.
        unbinder.backView = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");

        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        unbinder.detailsLayoutView = finder.findRequiredView(source, R.id.project_details_layout, "method 'onClick'");

        unbinder.detailsLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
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

    /**
     * Keeps the target until unbind, plus the four clickable views, because their listeners must
     * be removed there.
     */
    protected static class InnerUnbinder<T extends ProjectProgressActivity> implements Unbinder {
        private T target;

        View customerPhoneView;

        View addRlView;

        View backView;

        View detailsLayoutView;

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

            target.mAddIv = null;

            target.mCustomerState = null;

            target.mStateLayout = null;

            target.mListView = null;

            target.mHouseAddress = null;

            target.mHouseSize = null;

            target.mCustomerName = null;

            // Removing each listener stops the view from keeping a reference to the activity after
            // unbind.
            customerPhoneView.setOnClickListener(null);

            target.mCustomerPhone = null;

            addRlView.setOnClickListener(null);

            target.add_rl = null;

            target.ptl = null;

            backView.setOnClickListener(null);

            detailsLayoutView.setOnClickListener(null);
        }
    }
}
