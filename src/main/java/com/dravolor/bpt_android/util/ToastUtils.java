/*
 * Shows a toast with the given text from any Context, right away; make uses the long duration and
 * makeShort the short one.
 */
package com.dravolor.bpt_android.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void make(Context context, String message) {
        Toast t = Toast.makeText(context, message, Toast.LENGTH_LONG);
        t.show();
    }

    public static void makeShort(Context context, String message) {
        Toast t = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        t.show();
    }

}
