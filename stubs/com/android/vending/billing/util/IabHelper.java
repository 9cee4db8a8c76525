package com.android.vending.billing.util;

import android.content.Intent;

/**
 * Stand-in for the in-app billing helper (no Play Store here): it takes the results of its purchase
 * request.
 */
public class IabHelper {

    public static final int PURCHASE_REQUEST_CODE = 10001;

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Compares with a fixed code and handles nothing; the Play billing sample's IabHelper
        // compares with the code given to launchPurchaseFlow and reports the purchase to its
        // listener.
        return requestCode == PURCHASE_REQUEST_CODE;
    }
}
