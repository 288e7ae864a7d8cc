/*
 * Keeps the user token, pass token and custom server string in a private preferences file wrapped
 * by EncryptedSharedPreferences. Every setter and clear method writes through one editor, which is
 * created on first use and then reused. Every getter reads the same wrapped store and returns an
 * empty string when the key is absent, so a caller cannot tell an unset value from one stored as
 * empty.
 */
package com.dravolor.bpt_android.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

/**
 * Wrapper class for preferences.
 */
public class DataStore
{
    public static final String PASS_KEY = "bpt_pass_token";
    public static final String USER_KEY = "bpt_user_token";
    public static final String SERVER_KEY = "bpt_server_type";
    SharedPreferences settingsSharedPreferences;
    public static final String PREFERENCES_NAME = "BPTPrefs";
    EncryptedSharedPreferences encryptedSharedPreferences;
    CryptoSharedPreferences.Editor editor;

    @Inject
    public DataStore(Context context)
    {
        // The file name joins the package name and PREFERENCES_NAME with a dot; for a package
        // "com.example.app" the file is "com.example.app.BPTPrefs".
        encryptedSharedPreferences = new EncryptedSharedPreferences(context, context.getSharedPreferences(
            String.format("%s.%s", context.getPackageName(), PREFERENCES_NAME), Context.MODE_PRIVATE));
        settingsSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The cached editor is shared by all setters and clear methods, so their edits go through the
     * same editor object.
     */
    private SharedPreferences.Editor getEditor()
    {
        if (editor == null)
        {
            editor = encryptedSharedPreferences.edit();
        }
        return editor;
    }

    private SharedPreferences getPrefs()
    {
        return encryptedSharedPreferences;
    }

    public void clearUser() {
        // commit waits for the write, so both keys are already gone when clearUser returns; the
        // two removes are written together in one commit.
        getEditor().remove(USER_KEY).remove(PASS_KEY).commit();
    }

    public void setUserToken(String userToken) {
        // apply is used here, unlike the clear methods, so the setter returns without waiting for
        // the write's result.
        getEditor().putString(USER_KEY, userToken).apply();
    }

    public String getUserToken() {
        return getPrefs().getString(USER_KEY, "");
    }

    public void setPassToken(String passToken) {
        getEditor().putString(PASS_KEY, passToken).apply();
    }

    public String getPassToken() {
        return getPrefs().getString(PASS_KEY, "");
    }

    public void clearCustomServer() {
        getEditor().remove(SERVER_KEY).commit();
    }

    public void setCustomServer(String server) {
        getEditor().putString(SERVER_KEY, server).apply();
    }

    public String getCustomServer() {
        return getPrefs().getString(SERVER_KEY, "");
    }


}
