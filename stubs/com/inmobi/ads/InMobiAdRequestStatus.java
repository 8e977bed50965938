/*
 * Stand-in for the InMobi ad network's request status: why an ad did not load.
 */
package com.inmobi.ads;

public class InMobiAdRequestStatus {

	private final String mMessage;

	public InMobiAdRequestStatus(String message) {
		mMessage = message;
	}

	@Override
	public String toString() {
		return mMessage;
	}
}
