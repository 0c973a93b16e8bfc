/*
 * Connects an EvaluateActivity to its layout. bind looks up each required view by id and casts it
 * into the activity's fields. It also wires the submit and back views to the activity's onClick
 * through debouncing listeners. Both clickable views are kept on the returned unbinder, so unbind
 * can detach their listeners and null the fields. unbind works once per bind: a second call finds
 * the target already cleared and throws.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.ItemsGridView;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.textViewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
        target.mRemark = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'"), R.id.et_remark, "field 'mRemark'");
        // One lookup serves both the mCommit field and the click listener, and the description
        // string names both uses so a failed lookup reports them together.
        View view = (View) finder.findRequiredView(source, R.id.right_tv, "field 'mCommit' and method 'onClick'");
        target.mCommit = (TextView) finder.castView(view, R.id.right_tv, "field 'mCommit'");
        unbinder.commitView = view;
        // Repeated clicks in quick succession are ignored by the debouncing listener; the rest are
        // forwarded to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pic_gv = (ItemsGridView) finder.castView((View) finder.findRequiredView(source, R.id.pic_gv, "field 'pic_gv'"), R.id.pic_gv, "field 'pic_gv'");
        target.tv_txt_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_txt_number, "field 'tv_txt_number'"), R.id.tv_txt_number, "field 'tv_txt_number'");
        target.tv_photo_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_photo_number, "field 'tv_photo_number'"), R.id.tv_photo_number, "field 'tv_photo_number'");
        // The back view has no field; the unbinder reference is the only handle kept for it, so
        // its listener can be removed later.
        view = (View) finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends EvaluateActivity> implements Unbinder {
        private T target;
        View commitView;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, which makes unbind single-use.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.textViewTitle = null;
            target.mRemark = null;
            // Listeners are cleared through the stored views rather than the fields, because the
            // back view has no field and the fields are being nulled here.
            this.commitView.setOnClickListener(null);
            target.mCommit = null;
            target.pic_gv = null;
            target.tv_txt_number = null;
            target.tv_photo_number = null;
            this.backView.setOnClickListener(null);
        }
    }
}
