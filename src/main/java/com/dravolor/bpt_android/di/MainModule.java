/*
 * Supplies the app's shared objects from one application context. BPTService is assembled from the
 * HTTP client, the DBContext (which needs the transaction manager) and the DataStore, all passed
 * in by the component.
 */
package com.dravolor.bpt_android.di;

import android.content.Context;

import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.api.DynamicHttpClient;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.persistence.database.DBContext;
import com.raizlabs.android.dbflow.runtime.TransactionManager;
import com.squareup.okhttp.Cache;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MainModule {
    private Context context;

    /**
     * Keeping the application context rather than the caller's context stops an activity passed
     * here from being retained by the singletons.
     */
    public MainModule(Context context) {
        // save application context
        this.context = context.getApplicationContext();
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides @Singleton
    public DataStore provideDatastore() {
        return new DataStore(context);
    }

    @Provides @Singleton
    public TransactionManager provideTransactionManager() {
        // Returns the library's shared instance; @Singleton only caches that reference.
        return TransactionManager.getInstance();
    }

    @Provides @Singleton
    public DynamicHttpClient provideHttpClient() {
        // The response cache holds 10 * 1024 * 1024 = 10,485,760 bytes in the app's cache
        // directory.
        DynamicHttpClient client = new DynamicHttpClient();

        // setup a cache @ 10MB
        Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
        client.setCache(cache);

        return client;
    }

    @Provides @Singleton
    public DBContext provideDBContext(TransactionManager tm) {
        return new DBContext(context, tm);
    }

    @Provides @Singleton
    public BPTService provideBPTService(DynamicHttpClient client, DBContext db,
                                        DataStore ds) {
        return new BPTService(client, db, ds);
    }
}
