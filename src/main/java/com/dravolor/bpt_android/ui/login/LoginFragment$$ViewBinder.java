/*
 * Binds the five login-form views to LoginFragment fields and connects their events. A click on
 * the login button calls login, any text change in the user or password field calls
 * userTextChanged, and editor actions on the password field go to onEditorAction. The returned
 * InnerUnbinder keeps every view that received a listener, along with both TextWatcher objects.
 * This lets unbind detach each listener before it nulls the fields, and unbind may run only once.
 */
package com.dravolor.bpt_android.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dravolor.bpt_android.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The error text names every member tied to this id, so a missing view reports all of them
    // together.
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'login'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    unbinder.loginButtonView = view;
    // Debounced, so a quick double tap does not start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.user_edit_text, "field 'userEditText' and method 'userTextChanged'");
    target.userEditText = finder.castView(view, R.id.user_edit_text, "field 'userEditText'");
    // Kept so that unbind can remove the watcher from this exact view.
    unbinder.userEditTextView = view;
    ((TextView) view).addTextChangedListener(unbinder.userEditTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, so the button state is rechecked once per edit. The before
        // and after callbacks do nothing.
        target.userTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The password field gets two listeners: one for editor actions (such as the keyboard's Done
    // key) and one for text changes.
    view = finder.findRequiredView(source, R.id.password_edit_text, "field 'passwordEditText', method 'onEditorAction', and method 'userTextChanged'");
    target.passwordEditText = finder.castView(view, R.id.password_edit_text, "field 'passwordEditText'");
    unbinder.passwordEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean tells the TextView whether the action was consumed. LoginFragment returns
        // false, so the action stays unconsumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    ((TextView) view).addTextChangedListener(unbinder.passwordEditTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Both watchers call the same method, so an edit in either field re-checks both fields
        // together.
        target.userTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
    // The checkbox and spinner get no listener, so the unbinder keeps no view for them.
    view = finder.findRequiredView(source, R.id.remember_user_checkbox, "field 'retainUserCheckbox'");
    target.retainUserCheckbox = finder.castView(view, R.id.remember_user_checkbox, "field 'retainUserCheckbox'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginFragment> implements Unbinder {
    View loginButtonView;
    View userEditTextView;
    View passwordEditTextView;
    /**
     * removeTextChangedListener needs the same watcher instance that was added, so both watchers
     * are stored here.
     */
    TextWatcher userEditTextWatcher;
    TextWatcher passwordEditTextWatcher;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed first, through the stored views, and then the fields are set to null.
     */
    protected void unbind(T target) {
      loginButtonView.setOnClickListener(null);
      target.loginButton = null;
      ((TextView) userEditTextView).removeTextChangedListener(userEditTextWatcher);
      target.userEditText = null;
      ((TextView) passwordEditTextView).setOnEditorActionListener(null);
      ((TextView) passwordEditTextView).removeTextChangedListener(passwordEditTextWatcher);
      target.passwordEditText = null;
      target.retainUserCheckbox = null;
      target.spinner = null;
    }
  }
}
