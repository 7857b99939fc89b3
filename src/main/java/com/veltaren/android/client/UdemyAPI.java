/*
 * Declares the version 1.1 REST endpoints as a Retrofit interface, which UdemyModule turns into a
 * client. Methods with a return value block and return the parsed body; getVisitHash returns at
 * once and hands the Visit to its callback.
 */
package com.veltaren.android.client;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.dao.model.Visit;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.mime.TypedInput;

public class UdemyAPI {

    public interface UdemyAPIClient {

        @GET("/api-1.1/users/me")
        User getCurrentUser();

        /**
         * A form-encoded POST: the seven campaign values go in the utm_ fields.
         */
        @FormUrlEncoded
        @POST("/api-1.1/visits")
        void getVisitHash(@Field("utm_id") String id, @Field("utm_source") String source, @Field("utm_term") String term,
                @Field("utm_medium") String medium, @Field("utm_matchtype") String matchType,
                @Field("utm_content") String content, @Field("utm_name") String name, Callback<Visit> callback);

        @GET("/api-1.1/users/{id}/fraud")
        User checkFraudUser(@Path("id") Long userId);

        /**
         * The course id goes in the path, and the order, price, coupon, referral, currency and
         * country details go as form fields; the enrolled course comes back.
         */
        @FormUrlEncoded
        @POST("/api-1.1/courses/{id}/enrollments")
        Course enrollPaidCourse(@Path("id") long courseId, @Field("order_id") String orderId, @Field("price_id") long priceId,
                @Field("coupon_code") String couponCode, @Field("referral_code") String referralCode,
                @Field("amount") float amount, @Field("currency_code") String currencyCode,
                @Field("country_id") String countryId, @Field("current_price") String currentPrice);

        /**
         * A raw body: the caller supplies the bytes and the content type, and the Response comes
         * back unparsed.
         */
        @POST("/api-1.1/device-events/{target}")
        Response sendDeviceParameters(@Path("target") String target, @Body TypedInput parameters);
    }
}
