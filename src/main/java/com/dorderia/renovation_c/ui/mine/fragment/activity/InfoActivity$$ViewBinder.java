/*
 * Binds the profile screen's layout views to InfoActivity. bind looks up each required view by id
 * in the source and casts it into the matching target field. For seven ids it also attaches a
 * click listener that forwards to target.onViewClick. The InnerUnbinder that bind returns keeps
 * those seven clicked views, so unbind can detach their listeners and null every field set here.
 * After the first unbind the target reference is cleared, so a second call throws.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.view.LabelView;

/**
 * The type bound ties the binder to InfoActivity or a subclass, which gives direct access to its
 * package-visible view fields and onViewClick.
 */
public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field in that error, so a layout missing a view fails here at bind time
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        // rl_avatar is both a field and a click target: the same view is cast into mRlAvatar and
        // also kept on the unbinder so its listener can be removed later.
        view = finder.findRequiredView(source, R.id.rl_avatar, "field 'mRlAvatar' and method 'onViewClick'");
        target.mRlAvatar = finder.castView(view, R.id.rl_avatar, "field 'mRlAvatar'");
        unbinder.avatarView = view;
        // Every listener here forwards to the same onViewClick, which tells rows apart by view id.
        // The debouncing base class drops clicks that repeat in quick succession before they reach
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_next_avatar, "field 'mIvNextAvatar'");
        target.mIvNextAvatar = finder.castView(view, R.id.iv_next_avatar, "field 'mIvNextAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.rl_sex, "field 'mRlSex' and method 'onViewClick'");
        target.mRlSex = finder.castView(view, R.id.rl_sex, "field 'mRlSex'");
        unbinder.sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_next_sex, "field 'mIvNextSex'");
        target.mIvNextSex = finder.castView(view, R.id.iv_next_sex, "field 'mIvNextSex'");
        view = finder.findRequiredView(source, R.id.iv_next_name, "field 'mIvNextName'");
        target.mIvNextName = finder.castView(view, R.id.iv_next_name, "field 'mIvNextName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
        target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
        view = finder.findRequiredView(source, R.id.rl_age, "field 'mRlAge' and method 'onViewClick'");
        target.mRlAge = finder.castView(view, R.id.rl_age, "field 'mRlAge'");
        unbinder.ageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onViewClick'");
        target.mRlName = finder.castView(view, R.id.rl_name, "field 'mRlName'");
        unbinder.nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_hobby, "field 'mLvHobby'");
        target.mLvHobby = finder.castView(view, R.id.lv_hobby, "field 'mLvHobby'");
        view = finder.findRequiredView(source, R.id.rl_self, "field 'mRlSelf'");
        target.mRlSelf = finder.castView(view, R.id.rl_self, "field 'mRlSelf'");
        view = finder.findRequiredView(source, R.id.rl_other, "field 'mRlOther'");
        target.mRlOther = finder.castView(view, R.id.rl_other, "field 'mRlOther'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
        target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
        view = finder.findRequiredView(source, R.id.tv_point, "field 'mTvPoint'");
        target.mTvPoint = finder.castView(view, R.id.tv_point, "field 'mTvPoint'");
        // back_rl, rl_birthday and ll_hobby have no field in the activity, so the unbinder's
        // reference is the only way to reach them when clearing their listeners.
        view = finder.findRequiredView(source, R.id.back_rl, "method 'onViewClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_birthday, "method 'onViewClick'");
        unbinder.birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hobby, "method 'onViewClick'");
        unbinder.hobbyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The caller must keep this unbinder and call unbind once, since it holds the only
        // references to the views without fields.
        return unbinder;
    }

    /**
     * Returning a new InnerUnbinder per bind keeps each binding's clicked views separate.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the seven views that got click listeners. A null target marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity> implements Unbinder {
        private T target;

        /**
         * Each of these views is set during bind and read in unbind(T); none may be null by then,
         * because bind assigns all seven or throws.
         */
        View avatarView;

        View sexView;

        View ageView;

        View nameView;

        View backView;

        View birthdayView;

        View hobbyView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled only after unbind(target) finishes, so a failure while clearing
         * leaves the state unchanged. Any later call then throws.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Clears each field bound in bind and detaches each listener through the stored views.
         * After this, code in the activity that touches these fields gets a NullPointerException.
         */
        protected void unbind(T target) {
            target.mTitleTv = null;
            target.mIvAvatar = null;
            avatarView.setOnClickListener(null);
            target.mRlAvatar = null;
            target.mIvNextAvatar = null;
            target.mTvName = null;
            target.mTvSex = null;
            sexView.setOnClickListener(null);
            target.mRlSex = null;
            target.mIvNextSex = null;
            target.mIvNextName = null;
            target.mTvPhone = null;
            target.mTvBirthday = null;
            target.mTvAge = null;
            ageView.setOnClickListener(null);
            target.mRlAge = null;
            nameView.setOnClickListener(null);
            target.mRlName = null;
            target.mLvHobby = null;
            target.mRlSelf = null;
            target.mRlOther = null;
            target.mTvPosition = null;
            target.mTvPoint = null;
            backView.setOnClickListener(null);
            birthdayView.setOnClickListener(null);
            hobbyView.setOnClickListener(null);
        }
    }
}
