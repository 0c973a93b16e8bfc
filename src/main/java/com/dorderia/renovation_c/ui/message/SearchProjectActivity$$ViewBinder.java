/*
 * Binds the search screen's views into a SearchProjectActivity and routes clicks on the clear and
 * back views to its onClick, then returns an unbinder that undoes this. bind looks up each
 * required view by id and casts it into the target's field. It keeps the two clickable views on
 * the unbinder so their listeners can be removed later. unbind may run only once, because it drops
 * its target reference after the first call.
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

public class SearchProjectActivity$$ViewBinder<T extends SearchProjectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mEditText = finder.castView(finder.findRequiredView(source, R.id.edit_search, "field 'mEditText'"), R.id.edit_search, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.clear_message_search, "field 'mClear' and method 'onClick'");
    target.mClear = finder.castView(view, R.id.clear_message_search, "field 'mClear'");
    // Kept on the unbinder so unbind can detach the click listener even after mClear is nulled.
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.message_list, "field 'mListView'"), R.id.message_list, "field 'mListView'");
    target.mHintText = finder.castView(finder.findRequiredView(source, R.id.hint_text, "field 'mHintText'"), R.id.hint_text, "field 'mHintText'");
    // The back view has a click handler but no field, so the unbinder is its only reference.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SearchProjectActivity> implements Unbinder {
    private T target;

    View clearView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After a first unbind the target is null, so a second call fails here rather than touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEditText = null;
      clearView.setOnClickListener(null);
      target.mClear = null;
      target.mListView = null;
      target.mHintText = null;
      backView.setOnClickListener(null);
    }
  }
}
