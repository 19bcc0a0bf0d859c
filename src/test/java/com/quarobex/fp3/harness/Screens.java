/*
 * Drives the app through Robolectric the way a user would, for tests that have StandIns running.
 * connect and demoMainScreen build SystemStatus and wait, through StandIns.next, for the
 * MainScreen it starts. tapRow, click, clickText and touch deliver taps, while frame and
 * StandIns.await move the paused main looper so posted layout and callbacks run. The map helpers
 * pick a table and find a row header by where its cell sits. slotOnFp3 rebuilds a SlotMap from a
 * slot's raw sectors with the app's own DataManager.
 */
package com.quarobex.fp3.harness;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.mainscreen.csr.CustomerSupport;
import com.quarobex.fp3.mainscreen.csr.CustomerSupportSelectionActivity;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.mainscreen.editmaps.tables.Table;
import com.quarobex.fp3.mainscreen.editmaps.tables.TableFixHeaders;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.stub.Fp3Device;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.Locale;

/**
 * The user's way through the app: start at SystemStatus and let it connect to the FP3 stand-in until the main
 * menu opens (or go into demo mode), open customer support from it, tap a row of a list screen by its title,
 * and the taps, dialogs and tables of the map screens.
 */
public final class Screens {

	private Screens() {
	}

	/** SystemStatus connects to the saved FP3 and reads the bike; returns the main menu it opens. */
	public static MainScreen connect() {
		return connect(new Intent(RuntimeEnvironment.getApplication(), SystemStatus.class));
	}

	/**
	 * As connect(), SystemStatus started with this intent (SplashScreen's). The main menu then covers SystemStatus,
	 * which pauses it (its polling no longer asks the FP3 about the wideband between the main menu's commands).
	 */
	public static MainScreen connect(Intent intent) {
		ActivityController<SystemStatus> status = Robolectric.buildActivity(SystemStatus.class, intent).setup();
		// Polls for up to 30 s for SystemStatus to start MainScreen, then builds MainScreen from
		// that same intent.
		MainScreen main = StandIns.next(status.get(), MainScreen.class, 30000);
		// Paused and stopped but not destroyed, so SystemStatus stays under the main menu as it
		// would on a device.
		status.pause().stop();
		return main;
	}

	/** From the main menu's Customer support row, the dealer's or the manufacturer's support screen. */
	public static CustomerSupport customerSupport(MainScreen main, boolean dealer) {
		CustomerSupportSelectionActivity selection = customerSupportSelection(main);
		// Both buttons sit on the same selection screen; the flag only picks which one is clicked,
		// and either must start CustomerSupport within 15 s.
		selection.findViewById(dealer ? R.id.csr_selection_dealer : R.id.csr_selection_vh).performClick();
		return StandIns.next(selection, CustomerSupport.class, 15000);
	}

	/** The main menu's Customer support row opens the choice of dealer or manufacturer support. */
	public static CustomerSupportSelectionActivity customerSupportSelection(MainScreen main) {
		// Matches the row by its localized title, not by position, so reordering the main menu
		// does not break callers.
		tapRow(main, main.getString(R.string.main_txt_support));
		return StandIns.next(main, CustomerSupportSelectionActivity.class, 10000);
	}

	/** Taps the row of the screen's list (android.R.id.list) whose item has this title. */
	public static void tapRow(Activity screen, String title) {
		ListView list = screen.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		// The adapter's items must be ListItems; the first one whose title matches is clicked, so
		// with duplicate titles the earliest row always wins.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (title.equals(((ListItems) adapter.getItem(i)).title)) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		// fail throws, so this is reached only when no row matched; the message names the screen
		// class.
		fail("no row \"" + title + "\" on " + screen.getClass().getSimpleName());
	}

	/** The titles of the rows of the screen's list. */
	public static java.util.List<String> rows(Activity screen) {
		// Reads the adapter rather than the child views, so rows that are not laid out are listed
		// too.
		ListAdapter adapter = ((ListView) screen.findViewById(android.R.id.list)).getAdapter();
		java.util.List<String> titles = new java.util.ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) titles.add(((ListItems) adapter.getItem(i)).title);
		return titles;
	}

	/**
	 * Starts the app at SystemStatus with no FP3 chosen yet, picks Demo Mode and the first demo
	 * bike, and returns the main menu that opens.
	 */
	public static MainScreen demoMainScreen() {
		// Clearing DEFAULT_BT removes the FP3 that StandIns.start saved there, so SystemStatus
		// starts with no device chosen.
		RuntimeEnvironment.getApplication().getSharedPreferences("DEFAULT_BT", Context.MODE_PRIVATE).edit().clear().commit();
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		// Lets SystemStatus's posted layout run before its list is tapped.
		frame();
		tapRow(status, status.getString(R.string.status_txt_demo));
		// Position 1 is the first demo bike, because position 0 of the demo dialog's list is the
		// custom VIN entry.
		click((ListView) dialog().findViewById(android.R.id.list), 1);
		return StandIns.next(status, MainScreen.class, 10000);
	}

	/** Taps the list row at the given position. */
	public static void click(ListView list, int position) {
		// populateItems creates the list's child views, so getChildAt(position) gives a row view
		// to pass to the click listener.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	/**
	 * Lets the screen draw a frame: the main looper's clock moves on, so the layout passes it has
	 * scheduled run (in the paused looper mode the clock stands still otherwise).
	 */
	public static void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Taps the view that shows the given text (or the nearest parent of it that takes taps). */
	public static void clickText(View root, String text) {
		// Draws first, so views added by the last action are in the tree that find walks.
		frame();
		View view = find(root, text);
		if (view == null) throw new AssertionError("no view shows \"" + text + "\"");
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
		view.performClick();
	}

	/**
	 * Depth-first search for the first TextView (Buttons and EditTexts included) whose text equals
	 * the given text character for character; children are searched in order, so the earliest
	 * match in layout order wins, and null means none.
	 */
	public static View find(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** A finger put down on the view (for the views that act on touch rather than on a click). */
	public static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// Only a down event is sent, with no up after it, at point (1, 1) near the view's top-left
		// corner.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
		view.dispatchTouchEvent(down);
		// The event came from the pool through obtain, so it goes back once dispatched.
		down.recycle();
	}

	/** The screen comes back to the front when the one above it has closed (Back). */
	public static void backTo(Activity activity) {
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		// Restart, start, resume is the order Android uses when a stopped activity returns to the
		// front; the activity passed in is expected to be stopped already.
		instrumentation.callActivityOnRestart(activity);
		instrumentation.callActivityOnStart(activity);
		instrumentation.callActivityOnResume(activity);
	}

	/** Picks a table by its name in the table editor's list of tables, and waits for its grid. */
	public static void openTable(Table table, String name) {
		// Selects the table by its label in the top navigation bar.
		clickText(table.findViewById(R.id.top_navigation), name);
		TableFixHeaders grid = table.findViewById(R.id.table);
		// More than one child means the grid has cells beyond its first; frame runs on each poll
		// because the grid fills on layout passes that need the looper clock to move.
		StandIns.await(name + " shown", 5000, () -> {
			frame();
			return grid.getVisibility() == View.VISIBLE && grid.getChildCount() > 1;
		});
	}

	/** The header of a row of the table shown: the cell at its left edge that shows the row's value. */
	public static View rowHeader(Table table, String value) {
		ViewGroup grid = table.findViewById(R.id.table);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			TextView text = cell.findViewById(android.R.id.text1);
			// A row header sits at the grid's left edge (left 0) below the header row (top above
			// 0), so the corner cell at top 0 is skipped; the TextView is returned, not its cell.
			if (cell.getLeft() == 0 && cell.getTop() > 0 && text != null && value.contentEquals(text.getText())) return text;
		}
		throw new AssertionError("no row " + value);
	}

	/** The dialog showing now (the latest one opened). */
	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * The map a slot of the FP3 stand-in holds, read back the way the app reads a slot (its 96
	 * sectors through the app's DataManager into a SlotMap).
	 */
	public static SlotMap slotOnFp3(Fp3Device device, int slot) {
		// A fresh SlotMap with its grids, hidden grids and slot switches set up before DataManager
		// reads into it.
		SlotMap map = new SlotMap();
		map.initGridMaps();
		map.initHiddenGridMaps();
		map.initSlotSwitches();
		DataManager reader = new DataManager(map);
		// A slot is read as 96 sectors, numbered 0 to 95, each handed to storeRawSector in turn.
		for (int s = 0; s < 96; s++) {
			StringBuilder hex = new StringBuilder();
			// Each byte becomes two upper-case hex digits; b & 0xFF first maps negative bytes into
			// 0 to 255, so byte -1 gives "FF" rather than a sign-extended value, and Locale.US
			// keeps the digits ASCII.
			for (byte b : device.sector(slot, s)) hex.append(String.format(Locale.US, "%02X", b & 0xFF));
			reader.storeRawSector(s, hex.toString());
		}
		// Runs only after all 96 sectors are stored, and turns them into the map's grids.
		reader.loadDatatoGrid();
		return map;
	}
}
