/*
 * Fills ScannerActivity's injected members. injectMembers first runs the BaseActivity injector and
 * then sets api from its provider, so base-class members are in place before api. Both
 * dependencies are checked for null when the injector is built, so a missing one fails at
 * construction rather than at injection.
 */
package com.dravolor.bpt_android.ui.scanning;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.ui.common.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BPTService> apiProvider;

  public ScannerActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<BPTService> apiProvider) {
    if (supertypeInjector == null) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if (apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() call is made on each injection, so it is the provider that decides whether
    // activities share a BPTService.
    instance.api = apiProvider.get();
  }

  /**
   * Static factory that passes its arguments to the constructor, including its null checks.
   */
  public static MembersInjector<ScannerActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<BPTService> apiProvider) {
    return new ScannerActivity_MembersInjector(supertypeInjector, apiProvider);
  }
}
