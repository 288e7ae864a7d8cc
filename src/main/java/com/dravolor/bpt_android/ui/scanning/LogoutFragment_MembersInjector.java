/*
 * Fills LogoutFragment's injected field. injectMembers first lets the BaseFragment injector fill
 * the inherited fields, then sets dataStore from its provider. The constructor rejects a null
 * injector or provider with AssertionError, so a bad setup fails when the injector is built rather
 * than at injection.
 */
package com.dravolor.bpt_android.ui.scanning;

import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.common.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutFragment_MembersInjector
    implements MembersInjector<LogoutFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DataStore> dataStoreProvider;

  public LogoutFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DataStore> dataStoreProvider) {
    if (supertypeInjector == null) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if (dataStoreProvider == null) {
      throw new AssertionError();
    }
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public void injectMembers(LogoutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on each call, so whether two fragments share one DataStore depends on the
    // provider.
    instance.dataStore = dataStoreProvider.get();
  }

  public static MembersInjector<LogoutFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DataStore> dataStoreProvider) {
    return new LogoutFragment_MembersInjector(supertypeInjector, dataStoreProvider);
  }
}
