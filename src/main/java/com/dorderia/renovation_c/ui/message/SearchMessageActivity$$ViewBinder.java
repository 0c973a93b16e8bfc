/*
 * Binds SearchMessageActivity's search field, clear icon, result list and hint text through Butter
 * Knife. It routes clicks on the clear icon and back view to the activity's onClick, each through
 * a debounced listener. bind returns an InnerUnbinder that keeps both clicked views, so unbind can
 * null the four fields and detach both listeners.
 */
package com.dorderia.renovation_c.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class SearchMessageActivity$$ViewBinder<T extends SearchMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'mEditText'"), R.id.edit_search, "field 'mEditText'");
    // The clear icon is both a field and a click target, so it is looked up once and that same
    // view is cast into mClear and given the listener.
    view = (View) finder.findRequiredView(source, R.id.clear_message_search, "field 'mClear' and method 'onClick'");
    target.mClear = (ImageView) finder.castView(view, R.id.clear_message_search, "field 'mClear'");
    unbinder.clearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.message_list, "field 'mListView'"), R.id.message_list, "field 'mListView'");
    target.mHintText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hint_text, "field 'mHintText'"), R.id.hint_text, "field 'mHintText'");
    view = (View) finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    // Kept on the unbinder only so unbind can reach the view to remove its listener, since the
    // back view has no field on the activity.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder to be used for binding views in {@code bind}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchMessageActivity> implements Unbinder {
    private T target;

    View clearSearchView;
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEditText = null;
      target.mClear = null;
      target.mListView = null;
      target.mHintText = null;

      // Detaching the listeners drops the references they hold to the activity.
      clearSearchView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
