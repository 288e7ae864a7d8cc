/*
 * Lets Dagger build a DBContext from two providers, one for the Context and one for DBFlow's
 * TransactionManager. The constructor checks both providers and fails with an AssertionError if
 * either is null. Every get call asks both providers again and builds a new DBContext, so whether
 * instances are shared depends on how the providers are scoped.
 */
package com.dravolor.bpt_android.persistence.database;

import android.content.Context;

import com.raizlabs.android.dbflow.runtime.TransactionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBContext_Factory implements Factory<DBContext> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  public DBContext_Factory(
      Provider<Context> contextProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    if (contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if (transactionManagerProvider == null) {
      throw new AssertionError();
    }
    this.transactionManagerProvider = transactionManagerProvider;
  }

  @Override
  public DBContext get() {
    return new DBContext(contextProvider.get(), transactionManagerProvider.get());
  }

  public static Factory<DBContext> create(
      Provider<Context> contextProvider,
      Provider<TransactionManager> transactionManagerProvider) {
    return new DBContext_Factory(contextProvider, transactionManagerProvider);
  }
}
