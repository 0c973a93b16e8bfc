/*
 * Binds the personnel screen's list, title label and right-hand label into the activity. It also
 * forwards back-area clicks to onBackClick through a debouncing listener. The returned unbinder
 * keeps the back view so unbind can clear the three fields and remove that listener. A repeat
 * unbind throws, because the first one nulls the target.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class PersonnelArrangementActivity$$ViewBinder<T extends PersonnelArrangementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the back view can be recorded on it during binding.
    InnerUnbinder unbinder = createUnbinder(target);
    // Any of these ids missing from the layout, or a view of the wrong type, makes binding throw
    // with the field name in the message.
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.person_list, "field 'mListView'"), R.id.person_list, "field 'mListView'");
    target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");
    target.righTtv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right_tv, "field 'righTtv'"), R.id.right_tv, "field 'righTtv'");
    unbinder.backView = (View) finder.findRequiredView(source, R.id.back_rl, "method 'onBackClick'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PersonnelArrangementActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so this check rejects later calls.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mListView = null;
      target.mTitleTv = null;
      target.righTtv = null;

      // Clearing the listener removes the anonymous class's reference to the activity.
      backView.setOnClickListener(null);
    }
  }
}
