/*
 * Performs field injection for SettingsFragment under Dagger. injectMembers first applies
 * BaseFragment's injection to the instance, then sets its api field from the BPTService provider.
 */
package com.dravolor.bpt_android.ui.settings;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.ui.common.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BPTService> apiProvider;

  public SettingsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<BPTService> apiProvider) {
    // Null arguments fail at construction with AssertionError rather than later, during injection.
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
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether calls share one BPTService depends on the
    // provider's scope.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<SettingsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<BPTService> apiProvider) {
    return new SettingsFragment_MembersInjector(supertypeInjector, apiProvider);
  }
}
