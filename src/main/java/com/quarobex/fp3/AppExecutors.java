/*
 * Hands out three shared executors: a single thread that runs disk tasks one at a time in order, a
 * pool of three threads for network calls, and the main thread.
 */
package com.quarobex.fp3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors: one thread for disk work, a pool for network calls, and the main thread.
 */
public class AppExecutors {

	private final Executor diskIO = Executors.newSingleThreadExecutor();
	private final Executor networkIO = Executors.newFixedThreadPool(3);
	/**
	 * Posts each task to the main looper's queue, so it runs later on the UI thread and never
	 * inline in the caller.
	 */
	private final Executor mainThread = new Executor() {
		private final Handler handler = new Handler(Looper.getMainLooper());

		@Override
		public void execute(Runnable command) {
			handler.post(command);
		}
	};

	public Executor diskIO() {
		return diskIO;
	}

	public Executor networkIO() {
		return networkIO;
	}

	public Executor mainThread() {
		return mainThread;
	}
}
