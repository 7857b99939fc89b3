/*
 * Stand-in for Google Play's in-app billing service, which isn't rebuilt here. It knows no
 * purchase, so it answers unpaid and refuses every consume, unless a test itself records a
 * purchase with recordPurchase.
 */
package com.android.vending.billing;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BillingService {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;

    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    private static final Set<String> purchases = Collections.synchronizedSet(new HashSet<String>());

    /**
     * For tests only: records a purchase that can then be consumed once.
     */
    public static void recordPurchase(String purchaseToken) {
        purchases.add(purchaseToken);
    }

    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return purchases.remove(purchaseToken) ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
    }
}
