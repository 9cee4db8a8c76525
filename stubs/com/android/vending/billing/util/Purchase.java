package com.android.vending.billing.util;

/**
 * Stand-in for the billing helper's purchase: the item bought.
 */
public class Purchase {

    private final String sku;

    /**
     * Takes the sku as given, whereas the Play billing sample's Purchase is built from item type,
     * purchase JSON and signature.
     */
    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
