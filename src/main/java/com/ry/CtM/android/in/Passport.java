/*
 * Holds SKU strings; AppActivity.pay buys SKU_Str[point], so valid billing indices run from 0 to
 * 5.
 */
package com.ry.CtM.android.in;

public class Passport {

	public final static String SKU_5000 = "sku10";
	public final static String SKU_12000 = "sku10";
	public final static String SKU_20000 = "sku10";
	public final static String SKU_UNLOCK_WEAPON = "SKU_UNLOCK_WEAPON";
	public final static String SKU_UNLOCK_ENDLESS = "SKU_UNLOCK_ENDLESS";

	/**
	 * The array position is the billing point number passed to sendSMSBillingPoint.
	 */
	public final static String SKU_Str[] = new String[] { "sku10", "sku11", "sku12", "sku13",
			"sku14", "sku15" };
}
