/*
 * Robolectric shadow for the Stripe SDK's StripeRequest, found by class name, whose getUrl returns
 * the real URL passed through StandIns.toStripeStandIn.
 */
package com.quarobex.fp3.harness;

import static org.robolectric.util.reflector.Reflector.reflector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The Stripe SDK's requests go to the Stripe stand-in on this machine: each request's URL has the
 * stand-in's address in place of the stripe.com host.
 */
@Implements(className = "com.stripe.android.StripeRequest")
public class ShadowStripeRequest {

	/**
	 * The shadowed StripeRequest, set by Robolectric.
	 */
	@RealObject
	private Object request;

	@Implementation
	protected String getUrl() {
		// The @Direct reflector call runs the real getUrl, not this shadow method, which would
		// otherwise call itself without end.
		return StandIns.toStripeStandIn(reflector(StripeRequestReflector.class, request).getUrl());
	}

	@ForType(className = "com.stripe.android.StripeRequest")
	interface StripeRequestReflector {
		@Direct
		String getUrl();
	}
}
