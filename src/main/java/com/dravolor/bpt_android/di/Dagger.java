/*
 * Keeps one MainComponent for the process, built on the first call; later calls return it and
 * ignore their context argument.
 */
package com.dravolor.bpt_android.di;

import android.content.Context;

public class Dagger {
    private static MainComponent mainComponent;

    public static MainComponent mainComponent(Context context) {
        if(mainComponent == null) {
            mainComponent = DaggerMainComponent.builder()
                    .mainModule(new MainModule(context))
                    .build();
        }
        return mainComponent;
    }
}
