/*
 * Builds the DBContext by passing the transaction manager from its provider to
 * MainModule.provideDBContext. Both this factory and the transaction manager provider are scoped
 * by the component, so one DBContext is made, and BPTService and HistoryFragment receive it.
 */
package com.dravolor.bpt_android.di;

import com.dravolor.bpt_android.persistence.database.DBContext;
import com.raizlabs.android.dbflow.runtime.TransactionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModule_ProvideDBContextFactory implements Factory<DBContext> {  
  private final MainModule module;
  private final Provider<TransactionManager> tmProvider;

  public MainModule_ProvideDBContextFactory(MainModule module, Provider<TransactionManager> tmProvider) {  
    if (module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (tmProvider == null) {
      throw new AssertionError();
    }
    this.tmProvider = tmProvider;
  }

  @Override
  public DBContext get() {  
    DBContext result = module.provideDBContext(tmProvider.get());
    // A null from the module method is refused with NullPointerException, since the method is not
    // marked @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DBContext> create(MainModule module, Provider<TransactionManager> tmProvider) {  
    return new MainModule_ProvideDBContextFactory(module, tmProvider);
  }
}
