package com.ry.CtM.android.in;

public class JniAndroid {
	/**
	 * Implemented natively and usable only after AppActivity has loaded cocos2dcpp.
	 */
	public static native void addGold(int num); 		// Add money to the game player.
}
