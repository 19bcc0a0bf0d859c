/*
 * One-shot timer: start it as a process begins and interrupt it when the process ends; if the
 * limit passes first, the handler gets a single WATCHDOG message and the thread ends.
 */
package com.quarobex.fp3.bluetooth;

import android.os.Handler;

import com.quarobex.fp3.structures.Constants;

/**
 * Sends WATCHDOG to the handler when a process is still running after its time limit; interrupt()
 * stops it first.
 */
public class WatchdogThread extends Thread {

	private final Handler handler;
	private final long limitMs;

	public WatchdogThread(Handler handler, long limitMs) {
		this.handler = handler;
		this.limitMs = limitMs;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(limitMs);
			handler.sendEmptyMessage(Constants.name.WATCHDOG.getValue());
		} catch (InterruptedException e) {
			// the process ended in time
		}
	}
}
