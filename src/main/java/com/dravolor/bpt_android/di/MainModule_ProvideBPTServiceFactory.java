/*
 * Builds the BPTService by calling MainModule.provideBPTService with the current values of three
 * dependency providers. The component wraps this factory in a ScopedProvider and passes in scoped
 * client, DBContext and DataStore providers. So get runs once, and the service shares those
 * instances with the rest of the component.
 */
package com.dravolor.bpt_android.di;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.api.DynamicHttpClient;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.persistence.database.DBContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModule_ProvideBPTServiceFactory implements Factory<BPTService> {  
  private final MainModule module;
  private final Provider<DynamicHttpClient> clientProvider;
  private final Provider<DBContext> dbProvider;
  private final Provider<DataStore> dsProvider;

  /**
   * Each argument is checked as it is stored; a null means the component was wired in the wrong
   * order, and it fails with AssertionError.
   */
  public MainModule_ProvideBPTServiceFactory(MainModule module, Provider<DynamicHttpClient> clientProvider, Provider<DBContext> dbProvider, Provider<DataStore> dsProvider) {  
    if (module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (clientProvider == null) {
      throw new AssertionError();
    }
    this.clientProvider = clientProvider;
    if (dbProvider == null) {
      throw new AssertionError();
    }
    this.dbProvider = dbProvider;
    if (dsProvider == null) {
      throw new AssertionError();
    }
    this.dsProvider = dsProvider;
  }

  @Override
  public BPTService get() {  
    // The providers are called left to right, so on first use the client is built before DBContext
    // and DataStore.
    BPTService result = module.provideBPTService(clientProvider.get(), dbProvider.get(), dsProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BPTService> create(MainModule module, Provider<DynamicHttpClient> clientProvider, Provider<DBContext> dbProvider, Provider<DataStore> dsProvider) {  
    return new MainModule_ProvideBPTServiceFactory(module, clientProvider, dbProvider, dsProvider);
  }
}
