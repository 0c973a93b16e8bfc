/*
 * Wires NewRenovationFragment's title text, grid list and banner to views looked up by id in the
 * given source. It returns an unbinder that later clears those three fields, so bind must run
 * before the fragment touches them, and they are null again after unbind.
 */
package com.dorderia.renovation_c.ui.renovation.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dorderia.renovation_c.R;

public class NewRenovationFragment$$ViewBinder<T extends NewRenovationFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that it holds the target. findRequiredView fails when
        // an id is absent from the source, and castView checks the view's type; the quoted field
        // name appears in either error.
        InnerUnbinder unbinder = createUnbinder(target);
        target.renovationTitle = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.tv_renovation_home_title, "field 'renovationTitle'"), R.id.tv_renovation_home_title, "field 'renovationTitle'");
        target.rv_renovation = (RecyclerView) finder.castView((View) finder.findRequiredView
                (source, R.id.rv_renovation, "field 'rv_renovation'"), R.id.rv_renovation, "field 'rv_renovation'");
        target.mConvenientBanner = (ConvenientBanner) finder.castView((View) finder.findRequiredView
                (source, R.id.cb_renovation, "field 'mConvenientBanner'"), R.id.cb_renovation, "field 'mConvenientBanner'");
        return unbinder;
    }

    protected NewRenovationFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new NewRenovationFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends NewRenovationFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws rather than clearing
            // the fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.renovationTitle = null;
            target.rv_renovation = null;
            target.mConvenientBanner = null;
        }
    }
}
