// Stand-in for com.facebook.appevents.iap (Facebook Android SDK); holds only the members this project calls.
package com.facebook.appevents.iap;

public class InAppPurchaseUtils {
    public enum BillingClientVersion {
        NONE, V1, V2_V4, V5_V7
    }
}
