/*
 * Stand-in for the TalkingData game analytics items: it logs each purchase.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {

	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		Log.i(TalkingDataGA.TAG, "item onPurchase " + item + " " + itemNumber + " " + priceInVirtualCurrency);
	}
}
