/*
 * Consumes Google Play purchases through the billing service, passing the app's package name with
 * each call.
 */
package com.veltaren.android.controller;

import com.android.vending.billing.BillingService;
import com.veltaren.android.UdemyApplication;

public class PaymentController {

    static final int BILLING_API_VERSION = 3;

    final UdemyApplication application;

    final BillingService billingService = new BillingService();

    public PaymentController(UdemyApplication application) {
        this.application = application;
    }

    /**
     * Consumes the purchase at Google Play billing; throws when billing refuses.
     */
    public void consume(String token, String orderId) {
        // The token names the purchase; orderId appears only in the error message.
        int response = billingService.consumePurchase(BILLING_API_VERSION, application.getPackageName(), token);
        // Any code other than OK throws, so the caller learns that the purchase was not consumed.
        if (response != BillingService.BILLING_RESPONSE_RESULT_OK) {
            throw new IllegalStateException("Billing refused to consume order " + orderId + ": response " + response);
        }
    }
}
