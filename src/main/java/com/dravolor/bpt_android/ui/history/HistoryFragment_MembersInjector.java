/*
 * Fills HistoryFragment's injected fields for Dagger. The constructor rejects any null
 * collaborator with an AssertionError. injectMembers rejects a null fragment, lets the
 * BaseFragment injector fill the inherited fields first, and then assigns api and db from their
 * providers.
 */
package com.dravolor.bpt_android.ui.history;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.persistence.database.DBContext;
import com.dravolor.bpt_android.ui.common.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<BPTService> apiProvider;
  private final Provider<DBContext> dbProvider;

  public HistoryFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BPTService> apiProvider,
      Provider<DBContext> dbProvider) {
    if (supertypeInjector == null) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if (apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
    if (dbProvider == null) {
      throw new AssertionError();
    }
    this.dbProvider = dbProvider;
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own fields, following the class hierarchy.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the providers again, so whether fragments share one service or database
    // object depends on how those providers are scoped.
    instance.api = apiProvider.get();
    instance.db = dbProvider.get();
  }

  public static MembersInjector<HistoryFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<BPTService> apiProvider,
      Provider<DBContext> dbProvider) {
    return new HistoryFragment_MembersInjector(supertypeInjector, apiProvider, dbProvider);
  }
}
