package com.dravolor.bpt_android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.ContentFrameLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.di.Dagger;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.common.BaseActivity;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity;
import com.dravolor.bpt_android.ui.settings.SettingsActivity;
import com.dravolor.bpt_android.util.TimeMachine;
import com.dravolor.bpt_android.util.UiUtils;

import javax.inject.Inject;

/**
 * Splash screen that waits two seconds, then either opens the scanner with the stored credentials
 * or slides in the login form.
 */
public class LaunchActivity extends BaseActivity {

    public static void start(Context context) {
        Intent i = new Intent(context, LaunchActivity.class);
        context.startActivity(i);
    }

    @Inject BPTService api;
    @Inject DataStore dataStore;

    @BindView(R.id.logo) ImageView ivLogo;
    @BindView(R.id.settings_button) ImageButton ibSettings;
    @BindView(R.id.login_container) FrameLayout flLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        Dagger.mainComponent(this).inject(this);

        // This runs until the login form is shown, so an activity recreated during the splash
        // schedules its own navigation. A destroyed activity's delayed step does nothing.
        if (getFragmentManager().findFragmentById(R.id.login_container) == null) {
            String user = dataStore.getUserToken();
            String pass = dataStore.getPassToken();
            // Both stored tokens must be non-empty. If either is missing or empty, the login form
            // is shown instead.
            if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(pass)) {
                api.setUser(user);
                api.setPass(pass);
                TimeMachine.sendMessageToTheFuture(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed step can fire after the user has already left this screen.
                        // Skipping it then keeps a finishing activity from starting the scanner.
                        if (!isFinishing() && !isDestroyed()) {
                            navigateToScanner();
                        }
                    }
                }, 2000);
            } else {
                TimeMachine.sendMessageToTheFuture(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing() && !isDestroyed()) {
                            navigateToLogin();
                        }
                    }
                }, 2000);
            }

        } else {
            // The restored login form needs the settings button and the logo above it again.
            ibSettings.setVisibility(View.VISIBLE);
            ivLogo.post(new Runnable() {
                @Override
                public void run() {
                    moveViewToTop(ivLogo);
                }
            });
        }
    }

    /**
     * Adds a new LoginFragment to the container, lifts the logo above it and fades the settings
     * button in over 800 ms. The form is added also when the splash ends in the background.
     */
    private void navigateToLogin() {
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.slide_in_up, R.animator.fade_out)
                .add(R.id.login_container, new LoginFragment())
                .commitAllowingStateLoss();
        moveViewToTop(ivLogo);
        ibSettings.setVisibility(View.VISIBLE);
        AlphaAnimation s = new AlphaAnimation(0.0f, 1.0f);
        s.setDuration(800);
        s.setFillAfter(true);
        ibSettings.startAnimation(s);
    }

    /**
     * Finishing takes the launch screen out of the back stack, so pressing back in the scanner
     * does not return here.
     */
    private void navigateToScanner() {
        ScannerActivity.start(LaunchActivity.this);
        finish();
    }

    @OnClick(R.id.settings_button)
    public void openSettings() {
        SettingsActivity.start(this);
    }

    /**
     * Example: login container top 1000, contentViewY 50, view height 200 and 16dp = 48px give
     * finalY 798. A view now at screen y 400 then moves 398 px down.
     */
    private void moveViewToTop(View v) {
        // height taken above the content view (status bar) in screen coordinates
        ContentFrameLayout contentView = (ContentFrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        DisplayMetrics dimen = UiUtils.getScreenSize(this);
        // Measured heights are 0 before the first layout pass. This method is reached only from
        // steps posted in onCreate, which run after it.
        int contentViewY = dimen.heightPixels - contentView.getMeasuredHeight();
        int[] ivLoc = new int[2];
        v.getLocationOnScreen(ivLoc);
        int llLoginY = flLogin.getTop();
        int finalY = llLoginY - contentViewY - v.getMeasuredHeight() + UiUtils.dpToPx(16);
        TranslateAnimation a = new TranslateAnimation(0.0f, 0.0f, 0.0f, finalY - ivLoc[1]);
        a.setDuration(800);
        // The view keeps being drawn at the end position. Its layout position does not change, so
        // touches still land at the old place.
        a.setFillAfter(true);
        a.setInterpolator(new FastOutSlowInInterpolator());
        v.startAnimation(a);
    }
}
