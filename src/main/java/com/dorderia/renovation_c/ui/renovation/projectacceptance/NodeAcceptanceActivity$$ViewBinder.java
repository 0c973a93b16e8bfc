/*
 * Connects the views and click handlers that NodeAcceptanceActivity declares to the views of its
 * layout, and undoes that connection later. bind looks up each required view by resource id, casts
 * it to the field's type and stores it on the target. The three clickable views each get a
 * debouncing listener that forwards to the activity's onClick, and they are kept on the returned
 * InnerUnbinder. Calling unbind on that object clears every bound field and detaches those three
 * listeners; a second call throws IllegalStateException.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.widget.pullToRefresh.PullToRefreshLayout;

public class NodeAcceptanceActivity$$ViewBinder<T extends NodeAcceptanceActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found, ready for unbind to detach its listener.
        InnerUnbinder unbinder = createUnbinder(target);

        // findRequiredView fails when the id is absent from source; the quoted description names
        // the field in that failure message.
        target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'textViewTitle'"), R.id.title_tv, "field 'textViewTitle'");
        target.titleBarAddBtn = finder.castView(finder.findRequiredView(source, R.id.add_rl, "field 'titleBarAddBtn'"), R.id.add_rl, "field 'titleBarAddBtn'");
        // add_iv serves as both a field and a click target, so the found view is kept in a local
        // and used for the cast, the unbinder record and the listener.
        View view = finder.findRequiredView(source, R.id.add_iv, "field 'imageViewSearch' and method 'onClick'");
        target.imageViewSearch = finder.castView(view, R.id.add_iv, "field 'imageViewSearch'");
        unbinder.searchIconView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.listViewSiteLive = finder.castView(finder.findRequiredView(source, R.id.lv_list_content, "field 'listViewSiteLive'"), R.id.lv_list_content, "field 'listViewSiteLive'");
        target.ptl = finder.castView(finder.findRequiredView(source, R.id.refresh_view, "field 'ptl'"), R.id.refresh_view, "field 'ptl'");
        target.titleSearchLayout = finder.findRequiredView(source, R.id.il_title_search, "field 'titleSearchLayout'");
        target.titleLayout = finder.findRequiredView(source, R.id.il_title, "field 'titleLayout'");
        target.mSearchTxt = finder.castView(finder.findRequiredView(source, R.id.cet_renovation_search_input, "field 'mSearchTxt'"), R.id.cet_renovation_search_input, "field 'mSearchTxt'");
        target.mNoDataLayout = finder.findRequiredView(source, R.id.il_list_no_data_layout, "field 'mNoDataLayout'");

        // back_rl and tv_search_cancel are bound only for clicks, so they get no field on the
        // target and are reachable only through the unbinder.
        view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_cancel, "method 'onClick'");
        unbinder.searchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        return unbinder;
    }

    /**
     * Overridable hook so a subclass of this binder can supply an InnerUnbinder subclass that
     * clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the three views that carry listeners; unbind(T) reverses bind field by
     * field.
     */
    protected static class InnerUnbinder<T extends NodeAcceptanceActivity> implements Unbinder {
        private T target;

        View backView;

        View searchIconView;

        View searchCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is null after the first unbind, so a repeat
            // call fails at once instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the activity be garbage collected even if this unbinder
            // outlives it.
            target = null;
        }

        protected void unbind(T target) {
            target.textViewTitle = null;
            target.titleBarAddBtn = null;
            searchIconView.setOnClickListener(null);
            target.imageViewSearch = null;
            target.listViewSiteLive = null;
            target.ptl = null;
            target.titleSearchLayout = null;
            target.titleLayout = null;
            target.mSearchTxt = null;
            target.mNoDataLayout = null;

            backView.setOnClickListener(null);
            searchCancelView.setOnClickListener(null);
        }
    }
}
