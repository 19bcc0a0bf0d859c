/*
 * Test helpers that reach Edit maps and a slot's tables the way a user would, and that find and
 * click views by their visible text. listSlots connects, opens Edit maps and waits until the slot
 * is no longer empty in the shared Slots, and openTables builds on it. nextController lets a test
 * keep the controller of an activity it will pause. clickText taps a label even when the label's
 * own view isn't clickable. Every wait goes through StandIns.await and fails after its time limit.
 */
package com.quarobex.fp3.mainscreen.editmaps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.editmaps.tables.Table;
import com.quarobex.fp3.structures.Slots;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The way a user reaches a map's tables on the FP3 stand-in: the app connects (Screens.connect),
 * "Edit maps" on the paired main menu, then the slot's row; and clicks on what the screens show.
 */
public final class MapScreens {

	private MapScreens() {
	}

	/** Connects to the stand-in (already paired) and lists the slots, up to the slot's name. */
	public static EditMaps listSlots(int slot) {
		MainScreen main = Screens.connect();
		Screens.tapRow(main, main.getString(R.string.main_txt_editmap));
		EditMaps maps = StandIns.next(main, EditMaps.class, 10000);
		// The wait is on the Slots data, not on the list view, so a slot that stays empty makes
		// this time out after 20 seconds.
		StandIns.await("the slot names", 20000, () -> !Slots.getInstance().getSlot(slot).getEmptySlot());
		return maps;
	}

	/** Connects to the stand-in (already paired) and opens the tables of the map in the slot. */
	public static Table openTables(int slot) {
		EditMaps maps = listSlots(slot);
		// The slot number is used as the list position, so row n is slot n.
		shadowOf(maps.getListView()).performItemClick(slot);
		return StandIns.next(maps, Table.class, 60000);
	}

	/** As StandIns.next, but keeps the screen's controller, for a test that sends it to the background. */
	public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type, long ms) {
		StandIns.await(type.getSimpleName() + " to start", ms, () -> {
			Intent i = shadowOf(from).peekNextStartedActivity();
			return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
		});
		// The peek inside the wait leaves the intent queued, and getNextStartedActivity takes it.
		// setup then runs the activity through to resumed and returns the controller, so the
		// caller can pause it later.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
	}

	/** Clicks the shown text, or the nearest clickable view holding it (a list or grid item). */
	public static void clickText(Activity activity, String text) {
		StandIns.await("\"" + text + "\" on screen", 5000, () -> shows(activity, text));
		View v = find(activity.getWindow().getDecorView(), text);
		while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
	}

	/** Whether the text is on screen. */
	public static boolean shows(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text) != null;
	}

	private static View find(View v, String text) {
		// Only a view that is shown counts, and the first match in depth-first order wins.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}
}
