/*
 * Stand-in for the Apsalar analytics SDK, an outside service that isn't rebuilt here: it only
 * writes each event and its payload to the log under the tag "Apsalar".
 */
package com.apsalar.sdk;

import android.util.Log;

import org.json.JSONObject;

public class Apsalar {

    public static void event(String name, JSONObject payload) {
        Log.i("Apsalar", name + " " + payload);
    }
}
