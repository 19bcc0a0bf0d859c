/*
 * Checks two notes the server sends. The holiday note appears when SystemStatus starts and must
 * not return once it is accepted with its box checked. A note for the device's VIN appears once
 * after connecting and is deleted on the server when discarded. Both cases wait for a dialog whose
 * given text view shows the expected text.
 */
package com.quarobex.fp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServerNotesTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	private static Dialog awaitDialog(int textId, String text) {
		// The latest dialog must be showing and hold textId with exactly this text; an earlier
		// dialog, or one with other text, keeps the wait going for up to 10 s.
		StandIns.await("the note", 10000, () -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(textId) != null
				&& text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(textId)).getText().toString()));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void holidayNoteShowsAtStartUntilAccepted() {
		standIns.server.setHolidayNote("7", "Closed for the holidays until January 2.");
		ActivityController<SystemStatus> first = Robolectric.buildActivity(SystemStatus.class).setup();
		Dialog note = awaitDialog(R.id.table_info_dialog, "Closed for the holidays until January 2.");
		((CheckBox) note.findViewById(R.id.dialog_csr_info_checkBox)).setChecked(true);
		note.findViewById(R.id.table_info_accept).performClick();
		assertFalse(note.isShowing());
		// The first activity is ended before the second is built, so the second is a new start.
		first.pause().stop().destroy();

		SystemStatus second = Robolectric.buildActivity(SystemStatus.class).setup().get();
		// Waits for the check to finish, so isDialogVisible is read only after the second start
		// has decided about the note.
		StandIns.await("the holiday note check", 10000,
				() -> second.checkHolidayNoteAsync.getStatus() == AsyncTask.Status.FINISHED);
		assertFalse(second.checkHolidayNoteAsync.isDialogVisible());
	}

	@Test
	public void vinNoteShowsOnceAfterConnectingAndIsDeletedWhenDiscarded() {
		standIns.server.setNote(Fp3Device.VIN, "Please bring the bike in for the recall check.");
		MainScreen main = Screens.connect();
		Dialog note = awaitDialog(R.id.description_dialog, "Please bring the bike in for the recall check.");
		// Showing the note must also have cleared AppState's pending flag.
		assertFalse(AppState.getInstance().getNotePending());

		note.findViewById(R.id.deletemap_accept).performClick(); // Discard
		// The server's note for the VIN is polled for up to 10 s until it is gone.
		StandIns.await("the note's deletion", 10000, () -> standIns.server.note(Fp3Device.VIN) == null);
		assertFalse(note.isShowing());
		main.finish();
	}
}
