/*
 * Implements MainComponent by wiring MainModule's provider methods into cached providers and
 * per-class injectors. Builder checks that a module was supplied, the private constructor then
 * runs initialize once, and each inject call hands its target to the matching injector. Providers
 * are created in dependency order and wrapped so each object is built at most once per component,
 * on first demand. The first injection that needs BPTService therefore also builds the HTTP
 * client, the transaction manager, the DBContext and the DataStore.
 */
package com.dravolor.bpt_android.di;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.api.DynamicHttpClient;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.persistence.database.DBContext;
import com.dravolor.bpt_android.ui.history.HistoryFragment;
import com.dravolor.bpt_android.ui.history.HistoryFragment_MembersInjector;
import com.dravolor.bpt_android.ui.login.LaunchActivity;
import com.dravolor.bpt_android.ui.login.LaunchActivity_MembersInjector;
import com.dravolor.bpt_android.ui.login.LoginFragment;
import com.dravolor.bpt_android.ui.login.LoginFragment_MembersInjector;
import com.dravolor.bpt_android.ui.scanning.LogoutFragment;
import com.dravolor.bpt_android.ui.scanning.LogoutFragment_MembersInjector;
import com.dravolor.bpt_android.ui.scanning.ManualScanFragment;
import com.dravolor.bpt_android.ui.scanning.ManualScanFragment_MembersInjector;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity_MembersInjector;
import com.dravolor.bpt_android.ui.settings.SettingsFragment;
import com.dravolor.bpt_android.ui.settings.SettingsFragment_MembersInjector;
import com.raizlabs.android.dbflow.runtime.TransactionManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Each Provider field holds a ScopedProvider, so every injector sharing it receives the same
   * instance.
   */
  private Provider<DataStore> provideDatastoreProvider;
  private Provider<DynamicHttpClient> provideHttpClientProvider;
  private Provider<DBContext> provideDBContextProvider;
  private Provider<BPTService> provideBPTServiceProvider;
  /**
   * Each injector sets the injectable members of one activity or fragment type from the providers
   * passed at creation.
   */
  private MembersInjector<LaunchActivity> launchActivityMembersInjector;
  private MembersInjector<ScannerActivity> scannerActivityMembersInjector;
  private MembersInjector<LogoutFragment> logoutFragmentMembersInjector;
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;
  private MembersInjector<ManualScanFragment> manualScanFragmentMembersInjector;
  private MembersInjector<HistoryFragment> historyFragmentMembersInjector;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private Provider<TransactionManager> provideTransactionManagerProvider;

  /**
   * Only Builder.build calls this, after checking its module, so a null builder is an internal
   * error rather than a caller mistake.
   */
  private DaggerMainComponent(Builder builder) {  
    if (builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: the factory constructors throw AssertionError on a null provider, so every
   * provider must be assigned before it is passed on. For example, the transaction manager comes
   * before DBContext, and the client, DBContext and DataStore all come before BPTService.
   */
  private void initialize(final Builder builder) {  
    // ScopedProvider caches the first get() result, which is how the module's @Singleton methods
    // yield one object per component.
    this.provideDatastoreProvider = ScopedProvider.create(MainModule_ProvideDatastoreFactory.create(builder.mainModule));
    this.provideHttpClientProvider = ScopedProvider.create(MainModule_ProvideHttpClientFactory.create(builder.mainModule));
    this.provideTransactionManagerProvider = ScopedProvider.create(MainModule_ProvideTransactionManagerFactory.create(builder.mainModule));
    this.provideDBContextProvider = ScopedProvider.create(MainModule_ProvideDBContextFactory.create(builder.mainModule, provideTransactionManagerProvider));
    this.provideBPTServiceProvider = ScopedProvider.create(MainModule_ProvideBPTServiceFactory.create(builder.mainModule, provideHttpClientProvider, provideDBContextProvider, provideDatastoreProvider));
    // The noOp first argument is the supertype injector, which sets nothing here; LaunchActivity
    // then receives the shared DataStore and BPTService.
    this.launchActivityMembersInjector = LaunchActivity_MembersInjector.create(MembersInjectors.noOp(), provideDatastoreProvider, provideBPTServiceProvider);
    this.scannerActivityMembersInjector = ScannerActivity_MembersInjector.create(MembersInjectors.noOp(), provideBPTServiceProvider);
    this.logoutFragmentMembersInjector = LogoutFragment_MembersInjector.create(MembersInjectors.noOp(), provideDatastoreProvider);
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(MembersInjectors.noOp(), provideBPTServiceProvider, provideDatastoreProvider);
    this.manualScanFragmentMembersInjector = ManualScanFragment_MembersInjector.create(MembersInjectors.noOp(), provideBPTServiceProvider);
    // History also gets the DBContext directly, the same instance BPTService was built with.
    this.historyFragmentMembersInjector = HistoryFragment_MembersInjector.create(MembersInjectors.noOp(), provideBPTServiceProvider, provideDBContextProvider);
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(MembersInjectors.noOp(), provideBPTServiceProvider);
  }

  @Override
  public void inject(LaunchActivity activity) {  
    launchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScannerActivity activity) {  
    scannerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LogoutFragment fragment) {  
    logoutFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {  
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ManualScanFragment fragment) {  
    manualScanFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HistoryFragment fragment) {  
    historyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {  
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MainModule mainModule;
    
    private Builder() {  
    }
    
    /**
     * Fails with IllegalStateException until mainModule has been called, since the component has
     * no default module to fall back on.
     */
    public MainComponent build() {  
      if (mainModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      return new DaggerMainComponent(this);
    }
    
    /**
     * Rejects null immediately; a second call replaces the module, and returning this allows the
     * chained style Dagger.mainComponent uses.
     */
    public Builder mainModule(MainModule mainModule) {  
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
      return this;
    }
  }
}
