/*
 * Retrofit calls intercept before each request, so the static fields are read at send time and a
 * change takes effect on the next call.
 */
package com.veltaren.android.client.helper;

import com.veltaren.android.helper.Constants;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import retrofit.RequestInterceptor;

/**
 * Signs each API request with the bearer token and the visit and visitor cookies, when they are set.
 */
public class UdemyAPIRequestInterceptor implements RequestInterceptor {

    public static String visitToken;

    /**
     * Loaded from preferences when the application starts.
     */
    public static String visitorToken;

    public static long visitLastRefreshTime;

    @Override
    public void intercept(RequestFacade request) {
        // isNotBlank skips null, empty and whitespace-only tokens.
        if (StringUtils.isNotBlank(UdemyAPIConstants.bearerToken)) {
            request.addHeader("Authorization", "Bearer " + UdemyAPIConstants.bearerToken);
        }
        List<String> cookies = new ArrayList<String>();
        if (StringUtils.isNotBlank(visitToken)) {
            cookies.add(Constants.UDEMY_VISIT_COOKIE_VALUE + "=" + visitToken);
        }
        if (StringUtils.isNotBlank(visitorToken)) {
            cookies.add(Constants.UDEMY_VISITOR_COOKIE_VALUE + "=" + visitorToken);
        }
        // With both tokens set, the one header holds the two name=value pairs joined by "; "; with
        // neither set, no Cookie header is sent.
        if (!cookies.isEmpty()) {
            request.addHeader("Cookie", StringUtils.join(cookies, "; "));
        }
    }
}
