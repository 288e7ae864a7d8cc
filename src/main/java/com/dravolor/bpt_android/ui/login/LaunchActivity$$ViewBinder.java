/*
 * Finds the logo, settings button and login container in the given source through the Finder,
 * stores them in the LaunchActivity fields, and sends settings-button clicks to openSettings. bind
 * hands back an InnerUnbinder that keeps the button view so that unbind can detach its click
 * listener and null the three fields.
 */
package com.dravolor.bpt_android.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravolor.bpt_android.R;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.logo, "field 'ivLogo'");
    // The button view is kept on the unbinder as well, so unbind can reach it to clear the
    // listener.
    view = finder.findRequiredView(source, R.id.settings_button, "field 'ibSettings' and method 'openSettings'");
    target.ibSettings = finder.castView(view, R.id.settings_button, "field 'ibSettings'");
    unbinder.settingsButtonView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so openSettings is not started twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.login_container, "field 'flLogin'");
    target.flLogin = finder.castView(view, R.id.login_container, "field 'flLogin'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LaunchActivity> implements Unbinder {
    View settingsButtonView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, and it nulls target afterwards, so a second call throws IllegalStateException instead
     * of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivLogo = null;
      settingsButtonView.setOnClickListener(null);
      target.ibSettings = null;
      target.flLogin = null;
    }
  }
}
