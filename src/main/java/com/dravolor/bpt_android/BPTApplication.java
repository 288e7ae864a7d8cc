package com.dravolor.bpt_android;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BPTApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The database layer must be ready before the first query.
        FlowManager.init(this);
    }
}
