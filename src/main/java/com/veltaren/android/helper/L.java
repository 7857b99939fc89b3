/*
 * Logs under one tag; d builds its message with String.format.
 */
package com.veltaren.android.helper;

import android.util.Log;

public class L {

    static final String TAG = "Veltaren";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void e(Throwable t) {
        // valueOf turns a null message into the text "null", because Log needs a message.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
