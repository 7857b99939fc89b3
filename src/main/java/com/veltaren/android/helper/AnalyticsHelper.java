/*
 * Collects device, app, locale and network details into a JSONObject for analytics, and sends a
 * user-identify event to Apsalar. Both methods read from the UdemyApplication singleton, so that
 * instance must exist before either is called. Each method catches every Throwable and logs it
 * through L, so callers never see an exception. getDeviceParameters signals failure by returning
 * null instead of a partly filled object.
 */
package com.veltaren.android.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.apsalar.sdk.Apsalar;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.model.User;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class AnalyticsHelper {

    /**
     * Returns a fresh object on every call, or null if any step throws. A caller must null-check
     * the result before it reads keys from it.
     */
    public static JSONObject getDeviceParameters(String userId) {
        JSONObject deviceParameters = new JSONObject();
        try {

            // A null userId is stored as an empty string, so the user_id key is always present in
            // a successful result.
            if (userId == null) {
                deviceParameters.put("user_id", "");
            } else {
                deviceParameters.put("user_id", userId);
            }

            deviceParameters.put("udid", Settings.Secure.getString(UdemyApplication.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
            String device_token = UdemyApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("com.veltaren.android.sa.everydayMindMastery.device_token", null);
            final PackageManager pm = UdemyApplication.getInstance().getPackageManager();
            ApplicationInfo ai = null;
            // A failed label lookup is swallowed here so that app_name falls back to "(unknown)"
            // instead of failing the whole object.
            try {
                ai = pm.getApplicationInfo(UdemyApplication.getInstance().getPackageName(), 0);
            } catch (Exception ex) {
                //Do nothing
            }
            final String appName = (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
            deviceParameters.put("app_name", appName);
            deviceParameters.put("appid", UdemyApplication.getInstance().getPackageName());
            String mac = UdemyApplication.getInstance().getNetworkInfo().getMacAddress();
            String ip = UdemyApplication.getInstance().getNetworkInfo().getIpAddress();
            deviceParameters.put("mac", mac);
            deviceParameters.put("ip_address", ip);
            deviceParameters.put("device", android.os.Build.MODEL);
            deviceParameters.put("system_version", android.os.Build.VERSION.RELEASE);
            // Unlike the label lookup, a failure of getPackageInfo reaches the outer catch, and
            // the method then returns null.
            deviceParameters.put("app_version", UdemyApplication.getInstance().getPackageManager().getPackageInfo(UdemyApplication.getInstance().getPackageName(), 0).versionName);
            deviceParameters.put("system_name", "Android OS");
            deviceParameters.put("country", Locale.getDefault().getCountry());
            deviceParameters.put("lang", Locale.getDefault().getLanguage());
            deviceParameters.put("timezone", TimeZone.getDefault().getDisplayName());
            // getRawOffset is in milliseconds and ignores daylight saving, so a zone two hours
            // ahead of GMT gives 7200000 all year.
            deviceParameters.put("gmtoffset", TimeZone.getDefault().getRawOffset());
            deviceParameters.put("a_id", "");
            deviceParameters.put("v_id", "");
            deviceParameters.put("ate", "0");
            // The token is read from the UserInfo preferences, and the key is left out entirely
            // when the token is null, empty or whitespace.
            if (StringUtils.isNotBlank(device_token)) {
                deviceParameters.put("deviceToken", device_token);
            }

        } catch (Throwable t) {
            L.e(t);
            // Discards whatever was already filled in, so a caller gets either a complete object
            // or null.
            deviceParameters = null;
        }
        return deviceParameters;
    }


    public static void identifyUser(String email, User user) {
        // Does nothing for a null user or when the app is not the main app. A null id from getId
        // throws inside the try, and it is only logged.
        if (user != null && UdemyApplication.getInstance().isMainApp()) {
            try {
                JSONObject identifyUserPayload = new JSONObject();
                identifyUserPayload.put("email", email);
                identifyUserPayload.put("userId", user.getId().longValue());

                Apsalar.event("user_identify", identifyUserPayload);
            } catch (Throwable t) {
                L.e(t);
            }
        }
    }
}
