// Stand-in for com.facebook.appevents.iap (Facebook Android SDK); holds only the members this project calls.
package com.facebook.appevents.iap;

import android.content.Context;

public class InAppPurchaseAutoLogger {
    /** The billing client version auto-logging runs with; null until it starts. */
    public static volatile InAppPurchaseUtils.BillingClientVersion started;

    /** Starts auto-logging purchases. The billing here answers "unpaid", so there is nothing to log. */
    public static void a(Object owner, InAppPurchaseUtils.BillingClientVersion version, Context context) {
        started = version;
    }
}
