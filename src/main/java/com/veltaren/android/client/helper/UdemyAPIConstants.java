/*
 * Holds the bearer token that the request interceptor reads on every call.
 */
package com.veltaren.android.client.helper;

public class UdemyAPIConstants {

    /**
     * The signed-in user's token, or null when nobody is signed in.
     */
    public static String bearerToken;
}
