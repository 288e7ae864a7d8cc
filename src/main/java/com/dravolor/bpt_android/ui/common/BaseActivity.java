package com.dravolor.bpt_android.ui.common;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities. Subclasses bind their own views and inject themselves.
 */
public class BaseActivity extends AppCompatActivity {
}
