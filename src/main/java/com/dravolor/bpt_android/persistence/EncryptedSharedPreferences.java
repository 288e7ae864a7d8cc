package com.dravolor.bpt_android.persistence;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The encrypted preferences DataStore keeps its tokens in; see CryptoSharedPreferences.
 */
public class EncryptedSharedPreferences extends CryptoSharedPreferences {

    public EncryptedSharedPreferences(Context context, SharedPreferences prefs) {
        super(context, prefs);
    }
}
