/*
 * Fills the injected fields of a LaunchActivity. The constructor takes one injector for the
 * BaseActivity part and a provider for each field. injectMembers runs the base injector on the
 * same instance first, then sets dataStore and api, asking each provider once per call.
 */
package com.dravolor.bpt_android.ui.login;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DataStore> dataStoreProvider;
  private final Provider<BPTService> apiProvider;

  public LaunchActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<DataStore> dataStoreProvider, Provider<BPTService> apiProvider) {
    // Each argument is checked in turn, and a null throws AssertionError at construction time
    // rather than on the first injection.
    if (supertypeInjector == null) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if (dataStoreProvider == null) {
      throw new AssertionError();
    }
    this.dataStoreProvider = dataStoreProvider;
    if (apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // A null instance fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.dataStore = dataStoreProvider.get();
    instance.api = apiProvider.get();
  }

  /**
   * Static factory with the same arguments and the same null checks as the constructor.
   */
  public static MembersInjector<LaunchActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<DataStore> dataStoreProvider, Provider<BPTService> apiProvider) {  
      return new LaunchActivity_MembersInjector(supertypeInjector, dataStoreProvider, apiProvider);
  }
}
