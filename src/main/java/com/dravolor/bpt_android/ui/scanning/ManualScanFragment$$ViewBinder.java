/*
 * Connects ManualScanFragment to its layout. bind looks up each required view, casts and stores
 * the ones the fragment keeps as fields, and attaches editor-action, text-change and click
 * listeners that forward to fragment methods. Views that got listeners are also kept in
 * InnerUnbinder so that unbind can detach them after the fragment's fields are cleared. A view
 * missing from the layout stops bind with an error naming the field or method.
 */
package com.dravolor.bpt_android.ui.scanning;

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

public class ManualScanFragment$$ViewBinder<T extends ManualScanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // One lookup serves the field and both listeners, and the text lists all three in a
    // missing-view error.
    view = finder.findRequiredView(source, R.id.et_barcode, "field 'etBarcode', method 'onEditorAction', and method 'barcodeTextChanged'");
    target.etBarcode = finder.castView(view, R.id.et_barcode, "field 'etBarcode'");
    unbinder.etBarcodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value goes back to the TextView, which uses it to tell whether the
        // action was consumed.
        return target.onEditorAction(p0,p1,p2);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.etBarcodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.barcodeTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.bt_scan, "field 'btScan' and method 'scanPressed'");
    target.btScan = finder.castView(view, R.id.bt_scan, "field 'btScan'");
    unbinder.scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    // The cancel button has no fragment field, so only the unbinder holds its view.
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'cancelPressed'");
    unbinder.cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPressed();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ManualScanFragment> implements Unbinder {
    private T target;

    View cancelButtonView;

    View etBarcodeView;

    TextWatcher etBarcodeWatcher;

    View scanButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws here, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * After this runs, the fragment's bound view fields are null and its listeners are removed.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      ((TextView) etBarcodeView).setOnEditorActionListener(null);
      ((TextView) etBarcodeView).removeTextChangedListener(etBarcodeWatcher);
      target.etBarcode = null;
      scanButtonView.setOnClickListener(null);
      target.btScan = null;
      target.pbLoading = null;
      cancelButtonView.setOnClickListener(null);
    }
  }
}
