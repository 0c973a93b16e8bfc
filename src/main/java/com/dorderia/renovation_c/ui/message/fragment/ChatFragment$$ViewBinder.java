/*
 * Finds each required view of a ChatFragment through the Finder, casts it into the matching
 * fragment field, and attaches touch or debounced click listeners that call the fragment's handler
 * methods. Views that get a listener are also kept on an InnerUnbinder, which bind returns.
 * Calling unbind on it detaches those listeners and nulls the fragment fields. Calling it a second
 * time throws.
 */
package com.dorderia.renovation_c.ui.message.fragment;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be recorded on it as
        // it is bound, and unbind can later detach exactly those listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ekBar = finder.castView(finder.findRequiredView(source, R.id.ek_bar, "field 'ekBar'"), R.id.ek_bar, "field 'ekBar'");
        View view;
        view = finder.findRequiredView(source, R.id.lv_chat_list, "field 'mListView' and method 'onListViewTouch'");
        target.mListView = finder.castView(view, R.id.lv_chat_list, "field 'mListView'");
        unbinder.listView = view;
        // Touch events on the chat list go to onListViewTouch, and its boolean result decides
        // whether the event counts as consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onListViewTouch(event);
            }
        });
        target.refreshProgressBar = finder.castView(finder.findRequiredView(source, R.id.pull_refresh_progress_bar, "field 'refreshProgressBar'"), R.id.pull_refresh_progress_bar, "field 'refreshProgressBar'");
        view = finder.findRequiredView(source, R.id.rl_chat_customer_house, "field 'chatCustomerHouse' and method 'onProjectInfoClick'");
        target.chatCustomerHouse = finder.castView(view, R.id.rl_chat_customer_house, "field 'chatCustomerHouse'");
        unbinder.customerHouseView = view;
        // The header layout here and tv_right below both call onProjectInfoClick.
        // DebouncingOnClickListener drops a click that follows another one too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProjectInfoClick();
            }
        });
        target.tvChatProjectName = finder.castView(finder.findRequiredView(source, R.id.tv_chat_house_address, "field 'tvChatProjectName'"), R.id.tv_chat_house_address, "field 'tvChatProjectName'");
        target.tvChatCustomerNum = finder.castView(finder.findRequiredView(source, R.id.tv_chat_customer_number, "field 'tvChatCustomerNum'"), R.id.tv_chat_customer_number, "field 'tvChatCustomerNum'");
        // No fragment field receives this view; only its click listener is bound, so the unbinder
        // reference is the only way to clear it later.
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onProjectInfoClick'");
        unbinder.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProjectInfoClick();
            }
        });


        view = finder.findRequiredView(source, R.id.btn_voice_or_text, "method 'onVoiceButtonClick'");
        unbinder.voiceOrTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVoiceButtonClick(clickedView);
            }
        });


        view = finder.findRequiredView(source, R.id.btn_voice, "method 'onVoiceBtnTouch'");
        unbinder.voiceButtonView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onVoiceBtnTouch(event);
            }
        });

        return unbinder;
    }

    /**
     * Kept as a separate method so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound fragment plus every view that received a listener, so unbind can undo bind
     * without looking the views up again.
     */
    protected static class InnerUnbinder<T extends ChatFragment> implements Unbinder {
        private T fragment;
        View listView;
        View customerHouseView;
        View rightView;
        View voiceOrTextView;
        View voiceButtonView;

        protected InnerUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // A null fragment means unbind already ran, so a repeated call fails instead of
            // touching released views.
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(fragment);
            fragment = null;
        }

        /**
         * Clears each listener before nulling its field. tv_right, btn_voice_or_text and btn_voice
         * have no fields, so only their listeners are cleared.
         */
        protected void unbind(T fragment) {
            fragment.ekBar = null;
            listView.setOnTouchListener(null);
            fragment.mListView = null;
            fragment.refreshProgressBar = null;
            customerHouseView.setOnClickListener(null);
            fragment.chatCustomerHouse = null;
            fragment.tvChatProjectName = null;
            fragment.tvChatCustomerNum = null;
            rightView.setOnClickListener(null);
            voiceOrTextView.setOnClickListener(null);
            voiceButtonView.setOnTouchListener(null);
        }
    }
}
