/*
 * Connects ScannerActivity's layout to its fields and click handlers, and later undoes that link.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * the target. The five clickable views get listeners that call the matching activity method, and
 * they are also kept on the returned unbinder. InnerUnbinder.unbind then clears every field that
 * bind set and removes those five listeners, so bind must run first and unbind may run only once.
 */
package com.dravolor.bpt_android.ui.scanning;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravolor.bpt_android.R;
import com.journeyapps.barcodescanner.BarcodeView;

public class ScannerActivity$$ViewBinder<T extends ScannerActivity> implements ViewBinder<T> {
  /**
   * source is where views are looked up and target is where they are stored, so the two can
   * differ. The description string passed with each id names the field or method that needed the
   * view, so a failed lookup reports which binding broke.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.scan_title_text_view, "field 'title'");
    target.title = finder.castView(view, R.id.scan_title_text_view, "field 'title'");
    view = finder.findRequiredView(source, R.id.barcode_view, "field 'barcodeView'");
    target.barcodeView = finder.castView(view, R.id.barcode_view, "field 'barcodeView'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.toggle_flash_button, "field 'flashButton' and method 'toggleFlash'");
    target.flashButton = finder.castView(view, R.id.toggle_flash_button, "field 'flashButton'");
    // The unbinder keeps its own reference to each clicked view so unbind can detach the listener
    // after the activity field has been nulled.
    unbinder.flashButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        // Only the flash handler forwards the clicked view; the other handlers call argument-free
        // activity methods.
        target.toggleFlash(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toggle_scan_mode_button, "field 'scanModeButton' and method 'toggleScanMode'");
    target.scanModeButton = finder.castView(view, R.id.toggle_scan_mode_button, "field 'scanModeButton'");
    unbinder.scanModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.toggleScanMode();
      }
    });
    view = finder.findRequiredView(source, R.id.scanning_label, "field 'scanningLabel'");
    target.scanningLabel = finder.castView(view, R.id.scanning_label, "field 'scanningLabel'");
    view = finder.findRequiredView(source, R.id.scanning_dots, "field 'dots'");
    target.dots = finder.castView(view, R.id.scanning_dots, "field 'dots'");
    view = finder.findRequiredView(source, R.id.camera_guides, "field 'cameraGuides'");
    target.cameraGuides = finder.castView(view, R.id.camera_guides, "field 'cameraGuides'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    // header and footer are declared as plain View, so no cast is needed.
    target.header = view;
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = view;
    // The logout, history and manual buttons are bound only for clicks. No activity field holds
    // them, so the unbinder's copy is the only reference unbind can use to remove their listeners.
    view = finder.findRequiredView(source, R.id.logout_button, "method 'logout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.history_details_button, "method 'navigateToHistory'");
    unbinder.historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.navigateToHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.toggle_manual_button, "method 'openManualEntry'");
    unbinder.manualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.openManualEntry();
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScannerActivity> implements Unbinder {
    /**
     * Non-null until the first unbind, so it also marks whether the bindings are still live.
     */
    private T target;

    View flashButtonView;

    View scanModeView;

    View logoutView;

    View historyView;

    View manualView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(T) has run, so an override of unbind(T) still receives the live
      // target.
      target = null;
    }

    /**
     * Each clickable view's listener is removed alongside its field, and the views with no field
     * are handled at the end.
     */
    protected void unbind(T target) {
      target.title = null;
      target.barcodeView = null;
      target.spinner = null;
      flashButtonView.setOnClickListener(null);
      target.flashButton = null;
      scanModeView.setOnClickListener(null);
      target.scanModeButton = null;
      target.scanningLabel = null;
      target.dots = null;
      target.cameraGuides = null;
      target.header = null;
      target.footer = null;
      logoutView.setOnClickListener(null);
      historyView.setOnClickListener(null);
      manualView.setOnClickListener(null);
    }
  }
}
