package com.branenor.common;

import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's side: Android lets an app that targets an SDK below 21 start a service with an
 * implicit intent, as MainActivity.startPush does; Robolectric refuses it whatever the target.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowImplicitServiceContextImpl extends ShadowContextImpl {

	@Implementation
	@Override
	protected void validateServiceIntent(Intent service) {
	}
}
