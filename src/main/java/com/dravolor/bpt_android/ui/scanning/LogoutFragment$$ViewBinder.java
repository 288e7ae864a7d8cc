/*
 * Wires the logout screen's two buttons to LogoutFragment. bind finds each required view in the
 * given source, keeps it in an InnerUnbinder and sets a debouncing click listener that calls the
 * matching fragment method. The returned unbinder later clears both listeners.
 */
package com.dravolor.bpt_android.ui.scanning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravolor.bpt_android.R;

public class LogoutFragment$$ViewBinder<T extends LogoutFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout lacks this id, and the quoted text names the binding
    // in that error.
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancelPressed'");
    unbinder.cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.logout_button, "method 'logoutPressed'");
    unbinder.logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutPressed();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the button views that bind touched so that unbind can reach them, because LogoutFragment
   * has no view fields of its own.
   */
  protected static class InnerUnbinder<T extends LogoutFragment> implements Unbinder {
    private T target;

    View cancelButtonView;

    View logoutButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      cancelButtonView.setOnClickListener(null);
      logoutButtonView.setOnClickListener(null);
    }
  }
}
