/*
 * Checks that SetupVisitJob sends the stored UTM values with a new visit, removes them from the
 * preferences, keeps the visitor, and stores the hash, visitor and country it gets back. It then
 * passes SetupVisitCallback a malformed answer and checks that the stored values do not change.
 */
package com.veltaren.android.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.veltaren.android.StandInTest;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.Visit;
import com.veltaren.android.helper.Constants;

import java.util.Map;

import org.junit.Test;

import unnamed.SetupVisitCallback;

public class SetupVisitJobTest extends StandInTest {

    @Test
    public void sendsTheStoredUtmValuesOnceAndKeepsTheVisit() throws Exception {
        api.country("127.0.0.1", "DE");
        UdemyApplication application = UdemyApplication.getInstance();
        await(() -> UdemyAPIRequestInterceptor.visitToken != null); // the visit set up on start
        String visitor = UdemyAPIRequestInterceptor.visitorToken;
        application.addToSharedPref("utm_source", "newsletter");
        application.addToSharedPref("utm_matchtype", "exact");

        SetupVisitJob job = new SetupVisitJob();
        UdemyApplication.getObjectGraph().get(JobExecuter.class).addJob(job);
        await(() -> api.visits.size() == 2 && UdemyAPIRequestInterceptor.visitToken != null);

        Map<String, String> visit = api.visits.get(1);
        assertEquals("newsletter", visit.get("utm_source"));
        assertEquals("exact", visit.get("utm_matchtype"));
        assertFalse(userInfo().contains("utm_source") || userInfo().contains("utm_matchtype"));
        assertEquals(visitor, visit.get("visitor"));
        assertEquals(visit.get("hash"), UdemyAPIRequestInterceptor.visitToken);
        assertEquals(visit.get("hash"), application.getStringFromSharedPref(Constants.VISIT_TOKEN_KEY));
        assertEquals(visitor, application.getStringFromSharedPref(Constants.VISITOR_TOKEN_KEY));
        assertEquals("DE", application.getStringFromSharedPref(Constants.USER_COUNTRY_KEY));
        // The refresh time stored in the preferences must match the one the interceptor holds.
        assertEquals(UdemyAPIRequestInterceptor.visitLastRefreshTime, SetupVisitJob.getVisitRefreshTimer(application));

        // A blank hash with a different visitor and country; the test expects the stored visit
        // token, the visitor token and the country to stay as they were.
        new SetupVisitCallback(job).handleVisit(new Gson().fromJson(
                "{hash: ' ', visitor: {hash: 'other'}, country: {id: 'FR'}}", Visit.class), null);
        assertEquals(visit.get("hash"), application.getStringFromSharedPref(Constants.VISIT_TOKEN_KEY));
        assertEquals(visitor, UdemyAPIRequestInterceptor.visitorToken);
        assertEquals("DE", application.getStringFromSharedPref(Constants.USER_COUNTRY_KEY));
    }
}
