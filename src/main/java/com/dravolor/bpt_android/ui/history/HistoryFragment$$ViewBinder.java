/*
 * Connects HistoryFragment's views and back button through Butter Knife. bind resolves four
 * required views into the fragment's fields and fails if any of them is missing from the layout.
 * It then attaches a debouncing click listener to bt_back that calls onBack. The returned unbinder
 * keeps the button view so it can detach that listener later.
 */
package com.dravolor.bpt_android.ui.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravolor.bpt_android.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
    target.rvHistory = finder.castView(view, R.id.rv_history, "field 'rvHistory'");
    view = finder.findRequiredView(source, R.id.tv_no_history, "field 'tvNoHistory'");
    target.tvNoHistory = finder.castView(view, R.id.tv_no_history, "field 'tvNoHistory'");
    view = finder.findRequiredView(source, R.id.bt_back, "method 'onBack'");
    // The button is stored on the unbinder because the fragment has no field for it, and unbind
    // needs it to remove the listener.
    unbinder.btBack = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps on
    // back trigger onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HistoryFragment> implements Unbinder {
    private T target;

    View btBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCount = null;
      target.pbLoading = null;
      target.rvHistory = null;
      target.tvNoHistory = null;
      // Removing the listener drops the anonymous listener's reference to the fragment, so the
      // button no longer reaches the fragment after unbinding.
      btBack.setOnClickListener(null);
    }
  }
}
