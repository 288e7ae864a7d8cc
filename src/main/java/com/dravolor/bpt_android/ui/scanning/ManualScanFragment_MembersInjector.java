/*
 * Fills ManualScanFragment's injected field. injectMembers runs the BaseFragment injector for the
 * inherited fields and then sets api from its provider. A null injector or provider fails
 * construction with AssertionError, and a null fragment fails injection with NullPointerException.
 */
package com.dravolor.bpt_android.ui.scanning;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.ui.common.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualScanFragment_MembersInjector
    implements MembersInjector<ManualScanFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BPTService> apiProvider;

  public ManualScanFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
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
  public void injectMembers(ManualScanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on each injection, so whether fragments share one BPTService is up to the
    // provider.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<ManualScanFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BPTService> apiProvider) {
    return new ManualScanFragment_MembersInjector(supertypeInjector, apiProvider);
  }
}
