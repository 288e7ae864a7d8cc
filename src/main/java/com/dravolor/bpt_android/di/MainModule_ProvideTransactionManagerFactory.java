/*
 * Obtains the transaction manager through MainModule.provideTransactionManager, which returns the
 * library's shared instance; the DBContext factory reads it through the component's cached
 * provider.
 */
package com.dravolor.bpt_android.di;

import com.raizlabs.android.dbflow.runtime.TransactionManager;

import dagger.internal.Factory;

public final class MainModule_ProvideTransactionManagerFactory implements Factory<TransactionManager> {  
  private final MainModule module;

  public MainModule_ProvideTransactionManagerFactory(MainModule module) {  
    if (module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public TransactionManager get() {  
    TransactionManager result = module.provideTransactionManager();
    // Null is rejected with NullPointerException because the provider method is not marked
    // @Nullable, so DBContext never receives a null manager.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<TransactionManager> create(MainModule module) {  
    return new MainModule_ProvideTransactionManagerFactory(module);
  }
}
