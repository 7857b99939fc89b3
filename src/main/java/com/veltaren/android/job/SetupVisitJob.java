/*
 * Starts a fresh visit with the API, sending campaign UTM values saved in shared preferences.
 * onAdded runs first: it resets the visit refresh time and drops the stored visit and the
 * interceptor's static visitToken. onRun then reads the UTM values and deletes their keys before
 * it sends the request. The result is delivered asynchronously to a SetupVisitCallback that holds
 * this job. The static timer helpers share the same UserInfo preferences key with the
 * interceptor's visitLastRefreshTime.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;

import javax.inject.Inject;

import unnamed.SetupVisitCallback;

public class SetupVisitJob extends UdemyBaseJob {

    @Inject
    UdemyAPI.UdemyAPIClient api;

    @Inject
    public UdemyApplication application;

    /**
     * Filled by loadUtmParams just before the request. Any value may be null, and it is then
     * passed to getVisitHash as is.
     */
    String utmId = null, utmSource = null, utmTerm = null, utmMedium = null, utmContent = null, utmName = null, utmMatchType = null;

    public SetupVisitJob() {
        super(true, Priority.USER_FACING);
    }

    @Override
    public void onAdded() {
        // The timer is reset as soon as the job is queued, not when the visit request completes.
        updateVisitRefreshTimer(application);
        application.removeFromSharedPref("com.veltaren.android.sa.everydayMindMastery.visit");
        UdemyAPIRequestInterceptor.visitToken = null;
    }

    @Override
    public void onRun() {
        try {
        	// Loading must come before clearing, because clearUtmParams deletes the preference
        	// keys these values are read from.
        	loadUtmParams();
        	clearUtmParams();
        	// The call takes a callback, so onRun returns without waiting for the visit hash, and
        	// only errors thrown while issuing the call are caught here.
        	api.getVisitHash(utmId, utmSource, utmTerm, utmMedium, utmMatchType, utmContent, utmName, new SetupVisitCallback(this));
        } catch (Throwable t) {
        	L.e(t);
        }
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A failed visit setup is never retried by the job queue.
        return false;
    }

    /**
     * Stores the same millisecond timestamp in the interceptor's static field and in preferences,
     * so the in-memory and persisted values agree. commit writes synchronously.
     */
    public static void updateVisitRefreshTimer(Context context) {
        long currentTime = System.currentTimeMillis();
        UdemyAPIRequestInterceptor.visitLastRefreshTime = currentTime;
        SharedPreferences.Editor editor = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
        editor.putLong("com.veltaren.android.sa.everydayMindMastery.visit_refresh_timer", currentTime);
        editor.commit();
    }

    /**
     * Returns 0 when the timer has never been stored.
     */
    public static long getVisitRefreshTimer(Context context) {
        return context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getLong("com.veltaren.android.sa.everydayMindMastery.visit_refresh_timer", 0L);
    }
    
    private void loadUtmParams() {
    	utmId = application.getStringFromSharedPref("utm_id");
    	utmSource = application.getStringFromSharedPref("utm_source");
    	utmTerm = application.getStringFromSharedPref("utm_term");
    	utmMedium = application.getStringFromSharedPref("utm_medium");
    	utmContent = application.getStringFromSharedPref("utm_content");
    	utmName = application.getStringFromSharedPref("utm_name");
    	utmMatchType = application.getStringFromSharedPref("utm_matchtype");
    }
    
    /**
     * Removes every key listed in Constants.UTM_CONSTANTS_ARRAY, which may differ from the seven
     * keys that loadUtmParams reads.
     */
    private void clearUtmParams() {
    	for(int i=0; i<Constants.UTM_CONSTANTS_ARRAY.length; i++)
    		application.removeFromSharedPref(Constants.UTM_CONSTANTS_ARRAY[i]);
    }

}
