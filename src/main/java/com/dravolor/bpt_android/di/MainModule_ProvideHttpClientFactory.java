/*
 * Builds the DynamicHttpClient, with its 10 MB cache, through MainModule.provideHttpClient; the
 * component caches the first result, so BPTService gets one shared client.
 */
package com.dravolor.bpt_android.di;

import com.dravolor.bpt_android.api.DynamicHttpClient;

import dagger.internal.Factory;

public final class MainModule_ProvideHttpClientFactory implements Factory<DynamicHttpClient> {  
  private final MainModule module;

  public MainModule_ProvideHttpClientFactory(MainModule module) {  
    if (module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public DynamicHttpClient get() {  
    // Each call here would make a new client and cache object; only the ScopedProvider wrapper
    // keeps it to one.
    DynamicHttpClient result = module.provideHttpClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DynamicHttpClient> create(MainModule module) {  
    return new MainModule_ProvideHttpClientFactory(module);
  }
}
