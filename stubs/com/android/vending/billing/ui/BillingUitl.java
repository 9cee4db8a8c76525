package com.android.vending.billing.ui;

import android.app.Activity;
import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;

/**
 * Stand-in for the billing helper. There is no store here, so every purchase is answered at once,
 * unpaid.
 */
public class BillingUitl {

    public interface PurchaseSuccess {
        void dealWithPurchaseSuccess(Purchase purchase);

        void dealWithPurchaseFailure(Purchase purchase);
    }

    private final PurchaseSuccess purchaseSuccess;
    private final IabHelper mHelper = new IabHelper();

    public BillingUitl(Activity activity, PurchaseSuccess purchaseSuccess, String base64Key) {
        this.purchaseSuccess = purchaseSuccess;
    }

    public void purchaseItem(String sku) {
        Log.i("BillingUitl", "purchaseItem " + sku + ": no store, unpaid");
        purchaseSuccess.dealWithPurchaseFailure(new Purchase(sku));
    }

    public IabHelper getmHelper() {
        return mHelper;
    }
}
