/*
 * Connects the settings screen's views to a SettingsFragment through ButterKnife. bind looks up
 * each required view in source, stores most of them in the target's fields, and attaches listeners
 * that forward editor actions, text changes and clicks to the fragment's handler methods. Every
 * view that gets a listener, plus the text watcher, is recorded in an InnerUnbinder, which bind
 * returns. Calling unbind on that object detaches those listeners and nulls the fragment's view
 * fields, and it may be called only once.
 */
package com.dravolor.bpt_android.ui.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravolor.bpt_android.R;

public class SettingsFragment$$ViewBinder<T extends SettingsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_endpoint, "field 'tvEndpoint'");
    target.tvEndpoint = finder.castView(view, R.id.tv_endpoint, "field 'tvEndpoint'");
    // The description string names every member tied to this view, and ButterKnife uses it when it
    // reports that a required view is absent.
    view = finder.findRequiredView(source, R.id.et_endpoint, "field 'etEndpoint', method 'onEditorAction', and method 'onEndpointTextChanged'");
    target.etEndpoint = finder.castView(view, R.id.et_endpoint, "field 'etEndpoint'");
    // The view is kept here so unbind can detach the editor-action listener and the watcher even
    // after target.etEndpoint has been nulled.
    unbinder.etEndpointView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's result is returned unchanged, so false leaves the action unconsumed and
        // TextView's default handling still runs.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.etEndpointWatcher = new TextWatcher() {
      // Only onTextChanged forwards, passing just the new text. The watcher instance is stored in
      // the unbinder because removeTextChangedListener needs that exact object.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEndpointTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.bt_default, "field 'btDefault' and method 'setDefaultServer'");
    target.btDefault = finder.castView(view, R.id.bt_default, "field 'btDefault'");
    unbinder.btDefaultView = view;
    // DebouncingOnClickListener calls doClick and drops repeat clicks that arrive in quick
    // succession, so one tap leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDefaultServer();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_custom, "field 'btCustom' and method 'setCustomServer'");
    target.btCustom = finder.castView(view, R.id.bt_custom, "field 'btCustom'");
    unbinder.btCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCustomServer();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onCancelPressed'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    unbinder.btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'onChangePressed'");
    target.btChange = finder.castView(view, R.id.bt_change, "field 'btChange'");
    unbinder.btChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePressed();
      }
    });
    // The progress bar gets a field but no listener, so the unbinder does not track it.
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    // The back, licenses and logo views get click listeners but no fragment field, so only the
    // unbinder holds them, for removal in unbind.
    view = finder.findRequiredView(source, R.id.bt_back, "method 'onBackPressed'");
    unbinder.btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_licenses, "method 'onLicensesPressed'");
    unbinder.btLicensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicensesPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo, "method 'onLogoPressed'");
    unbinder.ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoPressed();
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder that reverses extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that got a listener, so that everything bind attached can be
   * reversed.
   */
  protected static class InnerUnbinder<T extends SettingsFragment> implements Unbinder {
    private T target;

    View etEndpointView;

    TextWatcher etEndpointWatcher;

    View btDefaultView;

    View btCustomView;

    View btCancelView;

    View btChangeView;

    View btBackView;

    View btLicensesView;

    View ivLogoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes a second unbind throw instead of working on an already cleared
      // fragment.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Nulling the target after unbind(target) marks the bindings as cleared and drops the
      // reference to the fragment.
      this.target = null;
    }

    protected void unbind(T target) {
      // Views without listeners only have their field nulled. Views with listeners have the
      // listener removed, and their field nulled where one exists.
      target.tvEndpoint = null;
      ((TextView) etEndpointView).setOnEditorActionListener(null);
      ((TextView) etEndpointView).removeTextChangedListener(etEndpointWatcher);
      target.etEndpoint = null;
      btDefaultView.setOnClickListener(null);
      target.btDefault = null;
      btCustomView.setOnClickListener(null);
      target.btCustom = null;
      btCancelView.setOnClickListener(null);
      target.btCancel = null;
      btChangeView.setOnClickListener(null);
      target.btChange = null;
      target.pbLoading = null;
      btBackView.setOnClickListener(null);
      btLicensesView.setOnClickListener(null);
      ivLogoView.setOnClickListener(null);
    }
  }
}
