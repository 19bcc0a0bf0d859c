/*
 * Builds BluetoothConnTutorialActivity directly and walks its six-page ViewPager. It uses a
 * synthetic swipe and the next, previous and skip buttons, checks the current page after each
 * step, and checks that skip finishes the activity.
 */
package com.quarobex.fp3.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarobex.fp3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Nothing in the app opens the tutorial (see the README), so the test starts it as the system would. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothConnTutorialTest {

	/** A finger drags the page from right to left, as a swipe to the next page does. */
	private static void swipeLeft(ViewPager pager) {
		// All events share down time t; event times rise 10 ms per move.
		long t = SystemClock.uptimeMillis();
		// For a pager of width W: down at 0.9W, then eight moves of 0.1W reaching 0.1W at t + 80.
		// The up comes at 0.9W - 0.8W = 0.1W at t + 90, a leftward drag of 0.8W.
		float y = pager.getHeight() / 2f, right = pager.getWidth() * 0.9f;
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
		for (int i = 1; i <= 8; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, right - i * pager.getWidth() * 0.1f, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, right - pager.getWidth() * 0.8f, y, 0));
		// Runs the main looper's pending work so the pager settles before its current item is
		// read.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void sixPagesSwipedAndClosed() {
		BluetoothConnTutorialActivity tutorial = Robolectric.buildActivity(BluetoothConnTutorialActivity.class).setup().get();
		ViewPager pager = tutorial.findViewById(R.id.viewpager_bluetooth_conn_tutorial);
		assertEquals(6, pager.getAdapter().getCount());
		assertEquals(6, ((TabLayout) tutorial.findViewById(R.id.layout_indicator)).getTabCount());
		assertEquals("Install the FP3", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

		swipeLeft(pager);
		assertEquals(1, pager.getCurrentItem());
		tutorial.findViewById(R.id.btn_next).performClick();
		assertEquals(2, pager.getCurrentItem());
		tutorial.findViewById(R.id.btn_prev).performClick();
		assertEquals(1, pager.getCurrentItem());
		// Six clicks from page 1 would ask for page 7; the pager stops at the last index, 5.
		for (int i = 0; i < 6; i++) tutorial.findViewById(R.id.btn_next).performClick();
		assertEquals(5, pager.getCurrentItem());
		boolean lastPage = false;
		// The pager holds only pages near the current one, and child order need not follow page
		// order, so every child is searched.
		for (int i = 0; i < pager.getChildCount(); i++) {
			lastPage |= "Select FP3 Device".equals(((TextView) pager.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
		}
		assertTrue(lastPage);

		tutorial.findViewById(R.id.btn_skip).performClick();
		assertTrue(tutorial.isFinishing());
	}
}
