/*
 * Holds the base64 key that AppActivity passes to the billing helper.
 */
package com.ry.CtM.android.in;

public class AppProperties {
	public static final String BASE_64_KEY = "YOUR_BASE64_PUBLIC_KEY";
}
