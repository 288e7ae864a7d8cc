/*
 * Fills the injected fields of a LoginFragment. The constructor takes one injector for the
 * BaseFragment part and a provider for each field. injectMembers runs the base injector on the
 * same instance first, then sets api and datastore, asking each provider once per call.
 */
package com.dravolor.bpt_android.ui.login;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.common.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BPTService> apiProvider;
  private final Provider<DataStore> datastoreProvider;

  public LoginFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<BPTService> apiProvider, Provider<DataStore> datastoreProvider) {
    // Each argument is checked in turn, and a null throws AssertionError when the injector is
    // built.
    if (supertypeInjector == null) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if (apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
    if (datastoreProvider == null) {
      throw new AssertionError();
    }
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null fragment fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.api = apiProvider.get();
    instance.datastore = datastoreProvider.get();
  }

  /**
   * Static factory with the same arguments and the same null checks as the constructor.
   */
  public static MembersInjector<LoginFragment> create(MembersInjector<BaseFragment> supertypeInjector,
      Provider<BPTService> apiProvider, Provider<DataStore> datastoreProvider) {  
      return new LoginFragment_MembersInjector(supertypeInjector, apiProvider, datastoreProvider);
  }
}
