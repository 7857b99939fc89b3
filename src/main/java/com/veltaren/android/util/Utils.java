/*
 * Gives jobs a rate limit kept in preferences: one check both tests the time and, when it passes,
 * records it.
 */
package com.veltaren.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;

public class Utils {

    /**
     * True when nothing is stored under the key in "UserInfo" or at least that many minutes have
     * passed since the stored time; the current time is then stored.
     */
    public static boolean isJobTimeoutReached(String key, int minutes) {
        SharedPreferences pref = UdemyApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // The long multiplier avoids int overflow; 30 minutes is 1,800,000 ms, so with a stored
        // time 10 minutes old this returns false.
        if (pref.contains(key) && now - pref.getLong(key, 0L) < minutes * 60000L) {
            return false;
        }
        // Storing the time only on success means that a run of refused checks does not push the
        // window forward.
        pref.edit().putLong(key, now).commit();
        return true;
    }
}
