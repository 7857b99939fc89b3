package com.veltaren.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.BillingService;
import com.veltaren.android.StandInTest;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.CourseEnrollCompleteEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EnrollPaidCourseHelperTest extends StandInTest {

    final List<CourseEnrollCompleteEvent> events = new ArrayList<CourseEnrollCompleteEvent>();

    /**
     * The assertions read events right after enrollToCourse returns, so the test expects the event
     * to be posted and delivered before that call returns.
     */
    public void onEvent(CourseEnrollCompleteEvent event) {
        events.add(event);
    }

    @Test
    public void enrolsAfterAPurchaseAndPostsTheResult() {
        api.user(3, "token-3").course(30, "EUR", 19990000L);
        UdemyAPIConstants.bearerToken = "token-3";
        CourseModel courseModel = UdemyApplication.getObjectGraph().get(CourseModel.class);
        courseModel.saveMyCourse(new Course(30L, "EUR", 19990000L, false, 0));
        BillingService.recordPurchase("purchase-1");
        EventBus.getDefault().register(this);
        try {
            new EnrollPaidCourseHelper().enrollToCourse("purchase-1", "order-1", 30, 300, null, null, "19.99");
            assertTrue(events.get(0).success);
            assertTrue(courseModel.load(30).isMyCourse());
            Map<String, String> enrolment = api.enrolments.get(0);
            assertEquals("order-1 300 19.99 EUR US", enrolment.get("order_id") + " " + enrolment.get("price_id") + " "
                    + enrolment.get("amount") + " " + enrolment.get("currency_code") + " " + enrolment.get("country_id"));
            assertNotEquals(BillingService.BILLING_RESPONSE_RESULT_OK, new BillingService().consumePurchase(3, "", "purchase-1"));

            new EnrollPaidCourseHelper().enrollToCourse("purchase-2", "order-2", 30, 300, null, null, "19.99");
            assertFalse(events.get(1).success);
            assertTrue(events.get(1).error.contains("order-2"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
