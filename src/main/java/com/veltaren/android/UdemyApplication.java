/*
 * Holds the state the whole process shares. On start it builds the Dagger object graph from
 * UdemyModule, injects its own API client and job runner, restores the visitor token that the
 * request interceptor sends, and queues a SetupVisitJob. Static getters give the instance and the
 * graph to code that has no context. The class also wraps the user-info preferences, reads the
 * Wi-Fi addresses and posts device parameters as JSON.
 */
package com.veltaren.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.SetupVisitJob;

import dagger.ObjectGraph;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit.mime.TypedByteArray;

public class UdemyApplication extends Application {

    private static UdemyApplication instance;

    private static ObjectGraph objectGraph;

    @Inject
    UdemyAPI.UdemyAPIClient api;

    @Inject
    JobExecuter jobExecuter;

    public String mLoggedUserEmail;

    /**
     * Null until UserFetchTask stores the user it fetched.
     */
    public User mCurrentUser;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached while the graph is built can already call getInstance.
        instance = this;
        // The graph must exist before inject runs and before any job starts, because JobExecuter's
        // injector looks it up on each job.
        objectGraph = ObjectGraph.create(new UdemyModule(this));
        objectGraph.inject(this);
        // Restored before the first job is queued, so that job's request already carries the
        // visitor cookie; it is null when nothing is stored, and the interceptor skips null.
        UdemyAPIRequestInterceptor.visitorToken = getStringFromSharedPref(Constants.VISITOR_TOKEN_KEY);
        jobExecuter.addJob(new SetupVisitJob());
    }

    public static UdemyApplication getInstance() {
        return instance;
    }

    public static ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public static User getCurrentUser(UdemyApplication application) {
        return application.mCurrentUser;
    }

    public boolean isMainApp() {
        return getResources().getBoolean(R.bool.main_app);
    }

    public boolean isUfbApp() {
        return getResources().getBoolean(R.bool.ufb_app);
    }

    private SharedPreferences getUserInfo() {
        return getSharedPreferences(Constants.USER_INFO_PREF_STR, Context.MODE_PRIVATE);
    }

    public void addToSharedPref(String key, String value) {
        // commit writes synchronously, so the value is on disk when the method returns.
        getUserInfo().edit().putString(key, value).commit();
    }

    public void removeFromSharedPref(String key) {
        getUserInfo().edit().remove(key).commit();
    }

    public String getStringFromSharedPref(String key) {
        // Returns null when the key is absent.
        return getUserInfo().getString(key, null);
    }

    /**
     * The addresses of the device's Wi-Fi connection.
     */
    public NetworkInfo getNetworkInfo() {
        WifiInfo wifi = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // formatIpAddress turns the int address into dotted-decimal text.
        return new NetworkInfo(wifi.getMacAddress(), Formatter.formatIpAddress(wifi.getIpAddress()));
    }

    /**
     * Sends the device parameters to the API under the given target, on the caller's thread.
     */
    public static void sendDeviceParameters(UdemyApplication application, String target, JSONObject parameters) {
        // The JSON goes as UTF-8 bytes with a JSON content type rather than as form fields, and
        // the call blocks until the response arrives.
        application.api.sendDeviceParameters(target,
                new TypedByteArray("application/json", parameters.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * An immutable pair of the Wi-Fi MAC and IP address strings; only code in this package can
     * create one.
     */
    public static class NetworkInfo {

        private final String macAddress;

        private final String ipAddress;

        NetworkInfo(String macAddress, String ipAddress) {
            this.macAddress = macAddress;
            this.ipAddress = ipAddress;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getIpAddress() {
            return ipAddress;
        }
    }
}
