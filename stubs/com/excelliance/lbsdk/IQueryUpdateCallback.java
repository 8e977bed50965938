/*
 * Stand-in for the Lebian update service's callback: it hears the result of an update query.
 */
package com.excelliance.lbsdk;

public interface IQueryUpdateCallback {

	void onUpdateResult(int result);
}
