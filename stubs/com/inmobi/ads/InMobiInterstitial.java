/*
 * Stand-in for the InMobi ad network's full-screen ad: there is no ad server here, so a load
 * succeeds once the SDK has its account key, and a shown ad plays through at once and is closed.
 * Every answer comes through the listener on the main looper.
 */
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Show calls onAdWillDisplay at once, then posts displayed, an empty reward map and dismissed in
 * one turn of the main looper, so no ad ever stays on screen as it does with the InMobi SDK.
 */
public class InMobiInterstitial {

	public interface InterstitialAdListener2 {
		void onAdDismissed(InMobiInterstitial interstitial);
		void onAdDisplayFailed(InMobiInterstitial interstitial);
		void onAdDisplayed(InMobiInterstitial interstitial);
		void onAdInteraction(InMobiInterstitial interstitial, Map<Object, Object> params);
		void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status);
		void onAdLoadSucceeded(InMobiInterstitial interstitial);
		void onAdReceived(InMobiInterstitial interstitial);
		void onAdRewardActionCompleted(InMobiInterstitial interstitial, Map<Object, Object> rewards);
		void onAdWillDisplay(InMobiInterstitial interstitial);
		void onUserLeftApplication(InMobiInterstitial interstitial);
	}

	private final long mPlacementId;
	private final InterstitialAdListener2 mListener;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Map<Object, Object> mRewards = new HashMap<Object, Object>();
	private Map<String, String> mExtras = null;
	private boolean mReady = false;

	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener2 listener) {
		mPlacementId = placementId;
		mListener = listener;
		Log.i("InMobiInterstitial", "created placement " + placementId);
	}

	public void setExtras(Map<String, String> extras) {
		mExtras = extras;
		Log.i("InMobiInterstitial", "placement " + mPlacementId + " extras " + extras);
	}

	public void load() {
		Log.i("InMobiInterstitial", "load placement " + mPlacementId + " extras " + mExtras);
		final InMobiInterstitial ad = this;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!InMobiSdk.isInitialized()) {
					mListener.onAdLoadFailed(ad, new InMobiAdRequestStatus("SDK not initialised"));
					return;
				}
				mListener.onAdReceived(ad);
				mReady = true;
				mListener.onAdLoadSucceeded(ad);
			}
		});
	}

	public boolean isReady() {
		return mReady;
	}

	public void show() {
		Log.i("InMobiInterstitial", "show placement " + mPlacementId + " ready " + mReady);
		if (!mReady) {
			mListener.onAdDisplayFailed(this);
			return;
		}
		mReady = false;
		final InMobiInterstitial ad = this;
		mListener.onAdWillDisplay(ad);
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mListener.onAdDisplayed(ad);
				mListener.onAdRewardActionCompleted(ad, mRewards);
				mListener.onAdDismissed(ad);
			}
		});
	}
}
