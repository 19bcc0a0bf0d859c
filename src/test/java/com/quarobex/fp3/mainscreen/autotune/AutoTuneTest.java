/*
 * Drives the autotune screens end to end under Robolectric, against the device and server that
 * StandIns starts. Each test connects through SystemStatus and opens MainScreen's autotune item.
 * It then follows the app from screen to screen: it catches each started intent and builds the
 * next activity from it. Finally it checks the device's autotune flag, active slot, slot names,
 * settings sector and VE cells. The app works on background threads, so every wait polls through
 * StandIns.await. Every activity a test builds is recorded in opened, so tearDown can close them
 * before stopping StandIns. Dialogs are found among Robolectric's shown dialogs by title string or
 * by a view id they hold.
 */
package com.quarobex.fp3.mainscreen.autotune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.notification.NotificationWrapper;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The autotune job on the FP3 stand-in: start it, follow its progress, apply, end or turn it off. */
@RunWith(RobolectricTestRunner.class)
public class AutoTuneTest {

	/**
	 * Created fresh in setUp for each test and stopped in tearDown.
	 */
	private StandIns standIns;
	/** The screens a test opened, closed in reverse order after it (which ends their threads). */
	private final List<ActivityController<?>> opened = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		// The device is paired so that openAutotune's wait for a connected link can succeed.
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		// Newest first, so each screen closes before the one that started it, and all of them
		// close before StandIns stops under them.
		for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
		standIns.stop();
	}

	@Test
	public void startsAutotuneWithTheChosenSettingsOnTheBaseMap() {
		AutoTunePageViewController page = openAutotune();
		// No autotune is running on the device, so the page goes straight on to the set-up process
		// screen.
		ProcessStatus process = next(page, ProcessStatus.class, 10000);

		// base map: the stock map in slot 0
		clickRow(dialog(R.string.dialog_basemap_title), 0);
		// the tutorial, then back to the set-up menu
		clickRow(dialog(R.string.autotune_setup), 2);
		// Row 2 makes the process screen start the tutorial for a result.
		AutoTuneTutorial tutorial = next(process, AutoTuneTutorial.class, 10000);
		assertEquals(3, ((ViewPager) tutorial.findViewById(R.id.viewPager)).getAdapter().getCount());
		tutorial.finish();
		// The tutorial was built on its own, so finishing it carries no result back to the process
		// screen. The test delivers RESULT_OK to the process screen itself, which brings back the
		// set-up menu.
		shadowOf(process).receiveResult(shadowOf(process).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

		clickRow(dialog(R.string.autotune_setup), 1);
		// Each setValue opens one row's cell dialog and types the value; row 4 then confirms the
		// advanced set-up.
		Dialog advanced = dialog(R.string.advanced_setup);
		setValue(advanced, 0, R.string.start_temperature, "180");
		setValue(advanced, 1, R.string.desired_afr, "14.7");
		setValue(advanced, 2, R.string.o2_voltage, "0.9");
		setValue(advanced, 3, R.string.number_of_samples, "4");
		clickRow(advanced, 4);
		// Accepting the start warning is what lets the process write to the device.
		accept();

		awaitComplete(process);
		assertTrue(standIns.device.autotune());
		// The autotune runs in slot 7 under the name AutoTune.
		assertEquals(7, standIns.device.activeSlot());
		assertEquals("AutoTune", standIns.device.slotName(7));
		// Sector 93 of slot 7 holds the settings, and byte 0 is the sample count entered as 4.
		byte[] settings = standIns.device.sector(7, 93);
		assertEquals(4, settings[0]);
		// The temperature byte: (180 − 3) × 255 / 459 = 45135 / 459 = 98 after integer division.
		// It is compared unsigned through & 0xFF.
		assertEquals((180 - 3) * 255 / 459, settings[14] & 0xFF);
		// Every setting the app kept in Bike must equal the byte written to the device, read
		// unsigned.
		int[] sent = Bike.getInstance().getBikeMaps().getAutotuneSettings();
		for (int i = 0; i < sent.length; i++) assertEquals("setting " + i, sent[i], settings[i] & 0xFF);
		// the reminder is due 200 miles on
		StandIns.await("the reminder odometer", 5000, () -> reminderAt(process) == 12345678 + 321800);
	}

	@Test
	public void cancelOnTheStartWarningLeavesTheSetUpWithoutStarting() {
		// Row 0 of the set-up menu is the quick set-up, which goes straight to the start warning.
		ProcessStatus process = next(openAutotune(), ProcessStatus.class, 10000);
		clickRow(dialog(R.string.dialog_basemap_title), 0);
		clickRow(dialog(R.string.autotune_setup), 0); // quick set-up
		// That dialog has no title to match, so it is found by its cancel button.
		dialog(R.id.warning_cancel).findViewById(R.id.warning_cancel).performClick();
		// Cancelling finishes the process screen, and the device never starts the autotune.
		assertTrue(process.isFinishing());
		assertFalse(standIns.device.autotune());
	}

	@Test
	public void showsTheLearningProgressAndTheLiveGauges() {
		// An autotune is already running, so the page shows its progress instead of the set-up.
		standIns.device.setAutotune(0);
		// Two learned cells, so the tracker should draw exactly two cells in the learned colour.
		standIns.device.setLearned(2, 3, 5);
		standIns.device.setLearned(6, 0, 10);
		AutoTunePageViewController page = openAutotune();

		ProgressTracker tracker = page.findViewById(R.id.mysurface);
		int learnedColour = page.getColor(R.color.bothve_cell);
		// Polled, because the learned cells arrive over the link only after the page has opened.
		StandIns.await("the learned cells", 10000, () -> cellsDrawn(tracker, learnedColour) == 2);

		// the pages beside it read the live sensors
		standIns.device.setOdometer(12400000);
		((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
		// Moving to the next page starts the gauge reads; the odometer set on the device has to
		// show up in Bike's sensor array.
		StandIns.await("the live sensors", 10000, () -> Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition()) == 12400000);
	}

	@Test
	public void previewsTheLearnedChangesPageByPageThenAppliesThem() {
		standIns.device.setAutotune(0);
		standIns.device.setLearned(6, 0, 10);
		AutoTunePageViewController page = openAutotune();
		page.findViewById(R.id.autotune_preview).performClick();

		// The longer wait covers reading the tables before the preview opens.
		AutoTunePreviewPageViewController preview = next(page, AutoTunePreviewPageViewController.class, 30000);
		ViewPager pager = preview.findViewById(R.id.autotune_table_preview_page_view_controller_view_pager);
		// Two pages: the front VE table, then the rear.
		assertEquals(2, pager.getAdapter().getCount());
		for (int p = 0; p < 2; p++) {
			pager.setCurrentItem(p);
			// Idling the main looper lets page p's fragment create its view before the test looks
			// it up.
			shadowOf(Looper.getMainLooper()).idle();
			// the front, then the rear VE table: only the learned cell shows a change, a rise
			View table = ((AutoTunePreviewFragment) preview.getSupportFragmentManager().getFragments().get(p)).getView().findViewById(R.id.mysurface);
			// Only texts with a decimal point count as change values, and each table must show
			// exactly one.
			List<String> changes = drawnTexts(table).stream().filter(t -> t.contains(".")).collect(Collectors.toList());
			assertEquals(1, changes.size());
			double change = Double.parseDouble(changes.get(0));
			// The change must be a rise no larger than the 10 that was learned.
			assertTrue(change > 0 && change <= 10);
		}

		preview.findViewById(R.id.autotune_preview).performClick();
		// Continue applies the changes and keeps the autotune running.
		dialog(R.id.dialog_autotune_continue_button).findViewById(R.id.dialog_autotune_continue_button).performClick();
		ProcessStatus process = next(preview, ProcessStatus.class, 10000);
		accept();
		awaitComplete(process);
		// The changes land in slot 7, and the autotune carries on there.
		assertApplied(7);
		assertTrue(standIns.device.autotune());
		assertEquals(7, standIns.device.activeSlot());
	}

	@Test
	public void appliesTheLearnedChangesDirectly() {
		standIns.device.setAutotune(0);
		standIns.device.setLearned(6, 0, 10);
		AutoTunePageViewController page = openAutotune();
		page.findViewById(R.id.autotune_applychanges).performClick();
		dialog(R.id.dialog_autotune_continue_button).findViewById(R.id.dialog_autotune_continue_button).performClick();

		ProcessStatus process = next(page, ProcessStatus.class, 10000);
		accept();
		awaitComplete(process);
		assertApplied(7);
		assertTrue(standIns.device.autotune());
	}

	@Test
	public void endsTheAutotuneIntoANewMap() {
		standIns.device.setAutotune(0);
		standIns.device.setLearned(6, 0, 10);
		AutoTunePageViewController page = openAutotune();
		page.findViewById(R.id.autotune_applychanges).performClick();
		// Finish, unlike continue, ends the autotune and saves the tuned map as a new one.
		dialog(R.id.dialog_autotune_finish_button).findViewById(R.id.dialog_autotune_finish_button).performClick();

		ProcessStatus process = next(page, ProcessStatus.class, 10000);
		accept();
		awaitComplete(process);
		// the tuned map goes into the first empty slot and runs there
		assertFalse(standIns.device.autotune());
		assertEquals(1, standIns.device.activeSlot());
		assertEquals("AutoTune", standIns.device.slotName(1));
		assertApplied(1);
	}

	@Test
	public void turnsTheAutotuneOffBackToTheBaseMap() {
		standIns.device.setAutotune(0);
		AutoTunePageViewController page = openAutotune();
		page.findViewById(R.id.autotune_turnoff).performClick();
		// The turn-off warning is accepted before the process screen is looked for.
		accept();

		ProcessStatus process = next(page, ProcessStatus.class, 10000);
		awaitComplete(process);
		assertFalse(standIns.device.autotune());
		// With the autotune off, the device runs slot 0 again.
		assertEquals(0, standIns.device.activeSlot());
	}

	// ---------------------------------------------------------------- helpers

	/** Connects, opens the main menu and its Auto tune item. */
	private AutoTunePageViewController openAutotune() {
		// setup() takes SystemStatus through create, start and resume, which begins the
		// connection.
		ActivityController<SystemStatus> status = Robolectric.buildActivity(SystemStatus.class).setup();
		opened.add(status);
		StandIns.await("the link", 20000, () -> BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED);
		// SystemStatus starts MainScreen once it has connected.
		MainScreen main = next(status.get(), MainScreen.class, 30000);
		clickItem(main, R.string.main_txt_autotune);
		// the app reads the tables and opens the page; once it has read them (they stay in
		// the process), it shows the autotune warning first
		StandIns.await("the autotune page or its warning", 60000, () -> starts(main, AutoTunePageViewController.class) || warning() != null);
		// The warning is dismissed through its upload_error button, after which the page is
		// started.
		if (warning() != null) warning().findViewById(R.id.upload_error).performClick();
		return next(main, AutoTunePageViewController.class, 60000);
	}

	/**
	 * Returns the first showing dialog that holds an upload_error view, or null when none is
	 * showing.
	 */
	private static Dialog warning() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.upload_error) != null) return d;
		}
		return null;
	}

	/**
	 * Only peeks, leaving the intent queued, so it can be polled again and again until next takes
	 * the intent.
	 */
	private static boolean starts(Activity from, Class<? extends Activity> type) {
		Intent i = shadowOf(from).peekNextStartedActivity();
		return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName());
	}

	/** As StandIns.next, keeping the screen to close it after the test. */
	private <T extends Activity> T next(Activity from, Class<T> type, long ms) {
		StandIns.await(type.getSimpleName() + " to start", ms, () -> starts(from, type));
		// Built from the started intent itself, so its extras reach the new activity. Taking the
		// intent off the queue lets a later next on the same screen see the following one.
		ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
		opened.add(controller);
		return controller.get();
	}

	private static void awaitComplete(Activity process) {
		// The process screen's complete button turning visible is the only sign of completion that
		// the tests wait for.
		StandIns.await("the process to complete", 90000, () -> process.findViewById(R.id.processcomplete_button).getVisibility() == View.VISIBLE);
	}

	/**
	 * Gives −1 when no reminder is stored, which never equals an odometer the tests expect, so the
	 * wait keeps polling.
	 */
	private static long reminderAt(Context context) {
		return context.getSharedPreferences(NotificationWrapper.NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE)
				.getLong(NotificationWrapper.NOTIFICATION_AUTOTUNE_ALARM_AT_ODOMETER_METER, -1);
	}

	private static void accept() {
		dialog(R.id.warning_accept).findViewById(R.id.warning_accept).performClick();
	}

	/** The learned +10 % reached the map in the slot: front cell 35 (17.5) to 38, rear 95 to 104, the others kept. */
	private void assertApplied(int slot) {
		// 35 × 1.1 = 38.5 and 95 × 1.1 = 104.5, and both expected values drop the half.
		assertEquals(38, standIns.device.veCell(slot, 0, 6, 0));
		assertEquals(104, standIns.device.veCell(slot, 1, 6, 0));
		// A neighbouring cell in the slot must still match the base map in slot 0.
		assertEquals(standIns.device.veCell(0, 0, 6, 1), standIns.device.veCell(slot, 0, 6, 1));
	}

	private static List<String> drawnTexts(View view) {
		// The bitmap only gives the canvas a target; ShadowLegacyCanvas records the draw calls
		// that the test reads.
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowLegacyCanvas shadow = Shadow.extract(canvas);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
		return texts;
	}

	/** How many cells the tracker draws in the colour. */
	private static int cellsDrawn(ProgressTracker tracker, int colour) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		tracker.draw(canvas);
		ShadowLegacyCanvas shadow = Shadow.extract(canvas);
		int n = 0;
		// Counts paths drawn with a paint of the given colour, each cell being drawn as one path.
		for (int i = 0; i < shadow.getPathPaintHistoryCount(); i++) {
			if (shadow.getDrawnPathPaint(i).getColor() == colour) n++;
		}
		return n;
	}

	private void setValue(Dialog list, int row, int title, String value) {
		clickRow(list, row);
		Dialog cell = dialog(title);
		((EditText) cell.findViewById(R.id.percent)).setText(value);
		cell.findViewById(R.id.tablecell_done).performClick();
	}

	private static void clickItem(ListActivity activity, int title) {
		String text = activity.getString(title);
		ListView list = activity.getListView();
		// Matches on the ListItems title, and fails the test if no row carries that text.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(((ListItems) list.getAdapter().getItem(i)).title)) {
				shadowOf(list).performItemClick(i);
				return;
			}
		}
		throw new AssertionError("no item " + text);
	}

	private static void clickRow(Dialog dialog, int row) {
		ListView list = dialog.findViewById(android.R.id.list);
		// No layout pass has run, so populateItems creates the row views that the click needs.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(row);
	}

	/** The showing dialog with the given title (a string id) or holding the given view (a view id). */
	private static Dialog dialog(int titleOrView) {
		// A one-element array lets the lambda hand the found dialog back out.
		Dialog[] found = new Dialog[1];
		StandIns.await("dialog " + titleOrView, 30000, () -> {
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			// Newest first, so when several dialogs match, the one on top wins.
			for (int i = shown.size() - 1; i >= 0; i--) {
				Dialog d = shown.get(i);
				if (d.isShowing() && matches(d, titleOrView)) {
					found[0] = d;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	private static boolean matches(Dialog d, int titleOrView) {
		// The resource type of the id decides the mode: a view id is looked for inside the dialog,
		// and any other id is read as a title string.
		if (d.getContext().getResources().getResourceTypeName(titleOrView).equals("id")) return d.findViewById(titleOrView) != null;
		TextView title = d.findViewById(R.id.standard_title_dialog);
		return title != null && title.getText().toString().equals(d.getContext().getString(titleOrView));
	}
}
