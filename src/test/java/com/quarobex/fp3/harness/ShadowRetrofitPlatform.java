package com.quarobex.fp3.harness;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit calls back on the main thread on Android, where it finds the Dalvik VM; on the tests' JVM
 * it would call back on OkHttp's thread, and the screens would change their views from there.
 */
@Implements(className = "retrofit2.Platform")
public class ShadowRetrofitPlatform {

	@Implementation
	protected Executor defaultCallbackExecutor() {
		return new Handler(Looper.getMainLooper())::post;
	}
}
