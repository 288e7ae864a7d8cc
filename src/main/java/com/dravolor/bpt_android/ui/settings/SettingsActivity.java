/*
 * Shows SettingsFragment as the whole content of a plain activity; start opens it from any
 * Context.
 */
package com.dravolor.bpt_android.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravolor.bpt_android.ui.common.BaseActivity;

/**
 * Hosts SettingsFragment.
 */
public class SettingsActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the framework restores the fragment itself, so adding it only on a
        // fresh start avoids two stacked copies.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
