package com.veltaren.android.helper;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.controller.PaymentController;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.CourseEnrollCompleteEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class EnrollPaidCourseHelper {

    @Inject
    UdemyAPI.UdemyAPIClient api;

    @Inject PaymentController paymentController;

    @Inject EventBus eventBus;

    @Inject CourseModel courseModel;

    @Inject UdemyApplication application;

    public EnrollPaidCourseHelper() {
        UdemyApplication.getObjectGraph().inject(this);
    }

    /**
     * A synchronous call to enroll in a paid course. Must be called in a background thread.
     *
     * Notifies the API of the payment, consumes the purchase on success and posts the
     * enroll result. In the case of failure, it does not retry and posts the error directly.
     */
    public void enrollToCourse(String token, String orderId, long courseId, long priceId, String couponCode,
            String referralCode, String currentPrice) {
        // success and error feed the event posted in finally, so each call posts exactly one
        // CourseEnrollCompleteEvent, whether it succeeds or throws.
        boolean success = false;
        String error = "";
        try {
            Course course = courseModel.load(courseId);
            String countryId = application.getStringFromSharedPref("com.veltaren.android.sa.everydayMindMastery.country");
            // A blank stored country falls back to "US", and a blank currency falls back to "USD".
            if (StringUtils.isBlank(countryId)) {
                countryId = "US";
            }
            String currencyCode = StringUtils.isNotBlank(course.getLocalPriceCurrencyCode()) ? course.getLocalPriceCurrencyCode() : "USD";
            float amount = 0;
            if (course.getLocalPriceAmountMicros() != null) {
                // Converts micros to units as a float. For example, 19990000 micros becomes 19.99.
                amount = course.getLocalPriceAmountMicros().longValue() / 1e6f;
            }
            Course enrollCourse = api.enrollPaidCourse(courseId, orderId, priceId, couponCode, referralCode, amount, currencyCode, countryId, currentPrice);
            enrollCourse.setIsMyCourse(true);
            // The course is saved before the purchase is consumed, so a throw from the save skips
            // the consume.
            courseModel.saveMyCourse(enrollCourse);

            //The consume wouldn't happen unless there was a successful course save.
            if (enrollCourse != null) {
                paymentController.consume(token, orderId);
            }

            // Reached only if the API call, the save and the consume all returned without
            // throwing.
            success = true;
        } catch (Throwable t) {
            L.e(t);
            // Stays "" on success. On failure it holds the throwable's message, which may itself
            // be null.
            error = t.getMessage();
        } finally {
            eventBus.post(new CourseEnrollCompleteEvent(courseId, success, error));
        }
    }
}
