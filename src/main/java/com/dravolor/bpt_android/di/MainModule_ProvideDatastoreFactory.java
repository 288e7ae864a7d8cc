/*
 * Builds the DataStore through MainModule.provideDatastore, which takes no dependencies; the
 * component's ScopedProvider makes the first result the only one.
 */
package com.dravolor.bpt_android.di;

import com.dravolor.bpt_android.persistence.DataStore;

import dagger.internal.Factory;

public final class MainModule_ProvideDatastoreFactory implements Factory<DataStore> {  
  private final MainModule module;

  public MainModule_ProvideDatastoreFactory(MainModule module) {  
    if (module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public DataStore get() {  
    DataStore result = module.provideDatastore();
    // A null from the module method is rejected because the method is not marked @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DataStore> create(MainModule module) {  
    return new MainModule_ProvideDatastoreFactory(module);
  }
}
