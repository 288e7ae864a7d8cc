/*
 * Declares the component contract: one field-injection method per activity or fragment type, with
 * the values coming from MainModule.
 */
package com.dravolor.bpt_android.di;

import com.dravolor.bpt_android.ui.history.HistoryFragment;
import com.dravolor.bpt_android.ui.login.LaunchActivity;
import com.dravolor.bpt_android.ui.login.LoginFragment;
import com.dravolor.bpt_android.ui.scanning.LogoutFragment;
import com.dravolor.bpt_android.ui.scanning.ManualScanFragment;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity;
import com.dravolor.bpt_android.ui.settings.SettingsFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(
    modules = { MainModule.class }
)
@Singleton
public interface MainComponent {
    void inject(LaunchActivity activity);
    void inject(ScannerActivity activity);
    void inject(LogoutFragment fragment);
    void inject(LoginFragment fragment);
    void inject(ManualScanFragment fragment);
    void inject(HistoryFragment fragment);
    void inject(SettingsFragment fragment);
}
