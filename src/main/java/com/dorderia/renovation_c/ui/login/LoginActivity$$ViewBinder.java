/*
 * Wires the login screen's views into a LoginActivity. bind looks up each required view by id in
 * source, casts it and stores it in the matching field of the target. It also gives the six
 * clickable ids a debouncing listener that forwards to target.onClick. Each clickable view is
 * recorded on an InnerUnbinder, which bind returns. Calling unbind on that object clears those
 * listeners and nulls the ten view fields on the target; a second call throws.
 */
package com.dorderia.renovation_c.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorderia.renovation_c.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, final T target, Object source) {
      // The unbinder is created before any lookup so that each clickable view can be recorded on
      // it as soon as it is found. createUnbinder is the point where a subclass can supply its own
      // InnerUnbinder.
      InnerUnbinder<T> unbinder = createUnbinder(target);
      /*----------字段绑定-----------*/
      View view;
      // The quoted description names this binding, field 'phone_et', for the finder's lookup and
      // cast. castView checks that the found view really is an EditText before it is stored.
      target.phone_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_et, "field 'phone_et'"), R.id.phone_et, "field 'phone_et'");
      target.psw_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.psw_et, "field 'psw_et'"), R.id.psw_et, "field 'psw_et'");
      // eye_iv is both a field and a click target, so one lookup serves the cast, the unbinder
      // record and the listener.
      view = (View) finder.findRequiredView(source, R.id.eye_iv, "field 'eye_iv' and method 'onClick'");
      target.eye_iv = (ImageView) finder.castView(view, R.id.eye_iv, "field 'eye_iv'");
      unbinder.eyeView = view;
      // DebouncingOnClickListener passes a click to doClick only while no other debounced click is
      // being handled, so a rapid double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      target.yes_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yes_iv, "field 'yes_iv'"), R.id.yes_iv, "field 'yes_iv'");
      target.phone_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.phone_iv, "field 'phone_iv'"), R.id.phone_iv, "field 'phone_iv'");
      target.psw_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.psw_iv, "field 'psw_iv'"), R.id.psw_iv, "field 'psw_iv'");
      target.phone_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.phone_rl, "field 'phone_rl'"), R.id.phone_rl, "field 'phone_rl'");
      target.psw_rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.psw_rl, "field 'psw_rl'"), R.id.psw_rl, "field 'psw_rl'");
      view = (View) finder.findRequiredView(source, R.id.x_iv, "field 'x_iv' and method 'onClick'");
      target.x_iv = (ImageView) finder.castView(view, R.id.x_iv, "field 'x_iv'");
      unbinder.xView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      view = (View) finder.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'onClick'");
      target.login_tv = (TextView) finder.castView(view, R.id.login_tv, "field 'login_tv'");
      unbinder.loginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      /*----------点击方法绑定-----------*/
      view = (View) finder.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
      // forget_tv, register_rl and remmber_ll have no field on the target. They are looked up only
      // to attach listeners and are stored on the unbinder so that unbind can detach them.
      unbinder.forgetView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      view = (View) finder.findRequiredView(source, R.id.register_rl, "method 'onClick'");
      unbinder.registerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      view = (View) finder.findRequiredView(source, R.id.remmber_ll, "method 'onClick'");
      unbinder.rememberView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onClick(p0);
         }
      });
      return unbinder;
   }

   /**
    * Overridable factory: bind works with whatever InnerUnbinder subclass this returns.
    */
   protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder<>(target);
   }

   /**
    * Holds the target and the six clickable views until unbind runs; target doubles as the "still
    * bound" marker.
    */
   protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
      View eyeView;
      View xView;
      View loginView;
      View forgetView;
      View registerView;
      View rememberView;
      private T target;

      protected InnerUnbinder(T target) {
         this.target = target;
      }

      @Override
      public final void unbind() {
         // A null target means bindings were already cleared, so a repeated unbind fails fast
         // instead of touching released views.
         if (target == null) throw new IllegalStateException("Bindings already cleared.");
         // The final method keeps the once-only guard, while the protected unbind(T) below is the
         // part a subclass can extend to clear more.
         unbind(target);
         target = null;
      }

      /**
       * Detaching listeners matters because each anonymous listener captures target. Without this
       * a view would keep the activity reachable after unbind.
       */
      protected void unbind(final T target) {
         eyeView.setOnClickListener(null);
         xView.setOnClickListener(null);
         loginView.setOnClickListener(null);
         forgetView.setOnClickListener(null);
         registerView.setOnClickListener(null);
         rememberView.setOnClickListener(null);
         target.phone_et = null;
         target.psw_et = null;
         target.eye_iv = null;
         target.yes_iv = null;
         target.phone_iv = null;
         target.psw_iv = null;
         target.phone_rl = null;
         target.psw_rl = null;
         target.x_iv = null;
         target.login_tv = null;
      }
   }
}
