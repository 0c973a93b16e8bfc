/*
 * Connects a MainActivity instance to the views in its layout and releases them again. bind looks
 * up each view by id in the given source, casts it to the field's type and assigns it to the
 * target. The three tab views also get a click listener that forwards to target.OnClick, and they
 * are kept in an InnerUnbinder. The returned unbinder later clears those fields and listeners, and
 * it works only once.
 */
package com.dorderia.renovation_c.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

import sj.keyboard.widget.BadgeView;

public class MainActivity$$ViewBinder<T extends com.dorderia.renovation_c.ui.MainActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> _viewHolder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description in its message when the id is absent,
        // so every view bound here must exist in the target's layout.
        target.mRenovationRedPointView = finder.castView((View) finder.findRequiredView(source, R.id.renovation_red_shot_iv, "field 'mRenovationRedPointView'"), R.id.renovation_red_shot_iv, "field 'mRenovationRedPointView'");
        target.mIvMessageRed = finder.castView((View) finder.findRequiredView(source, R.id.red_shot_iv, "field 'mIvMessageRed'"), R.id.red_shot_iv, "field 'mIvMessageRed'");
        view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage' and method 'OnClick'");
        target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
        _viewHolder.tv_message = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a fast double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_renovation, "field 'mTvRenovation' and method 'OnClick'");
        target.mTvRenovation = finder.castView(view, R.id.tv_renovation, "field 'mTvRenovation'");
        _viewHolder.tv_renovation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_mine, "field 'mTvMine' and method 'OnClick'");
        target.mTvMine = finder.castView(view, R.id.tv_mine, "field 'mTvMine'");
        _viewHolder.tv_mine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
        target.ll_main_layout = finder.castView((View) finder.findRequiredView(source, R.id.rl_main_layout, "field 'll_main_layout'"), R.id.rl_main_layout, "field 'll_main_layout'");
        target.mTabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
        return _viewHolder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target and the three clickable views so their listeners can be removed later
     * without looking the views up again.
     */
    protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.MainActivity> implements Unbinder {
        private T target;

        View tv_message;

        View tv_renovation;

        View tv_mine;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind call finds target null and throws, because the first call cleared it
            // after unbinding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRenovationRedPointView = null;
            target.mIvMessageRed = null;
            // Listeners are removed as well as fields nulled, because each anonymous listener
            // captured the target and would otherwise keep a path back to it.
            tv_message.setOnClickListener(null);
            target.mTvMessage = null;
            tv_renovation.setOnClickListener(null);
            target.mTvRenovation = null;
            tv_mine.setOnClickListener(null);
            target.mTvMine = null;
            target.ll_main_layout = null;
            target.mTabs = null;
        }
    }
}
