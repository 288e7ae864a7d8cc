/*
 * Lets Dagger build a DataStore. The constructor rejects a null Context provider with an
 * AssertionError, and each get call builds a new DataStore from the provider's current Context;
 * the factory itself caches nothing.
 */
package com.dravolor.bpt_android.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStore_Factory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  public DataStore_Factory(Provider<Context> contextProvider) {
    if (contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    return new DataStore(contextProvider.get());
  }

  public static Factory<DataStore> create(Provider<Context> contextProvider) {
    return new DataStore_Factory(contextProvider);
  }
}
