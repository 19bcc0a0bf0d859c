/*
 * Covers the customer support screen's actions: calling and mailing the manufacturer or the
 * running map's dealer, refusing dealer support, uploading the running map, downloading a map sent
 * back, and stopping the ECU content upload at a refused seed key. Each test sets up the device
 * and server stubs, opens the screen through Screens, taps a row and then polls with
 * StandIns.await for the asynchronous result. Results are checked on started intents, dialogs and
 * toasts, or on what the stubs recorded. Dealer support is selected only in the test that passes
 * true to Screens.customerSupport.
 */
package com.quarobex.fp3.mainscreen.csr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.stub.Fp3Device;
import com.quarobex.fp3.stub.ServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest {

	/**
	 * Holds the device and server stubs, started fresh for every test and stopped after it.
	 */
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

	/** Call: the dialog's call button dials; the number as placed from the US. */
	private static Intent call(CustomerSupport support) {
		// The SIM country is set before the tap so the number is placed as from the US; the dial
		// intent is only recorded by Robolectric, never run.
		shadowOf((TelephonyManager) support.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
		support.findViewById(R.id.csr_layout_call).performClick();
		// Confirms the dialog the call row opens; the started intent is taken right away because
		// dialing needs no background work.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save_accept).performClick();
		return shadowOf(support).getNextStartedActivity();
	}

	/** Email: the dialog's email button reads the trouble codes from the FP3, then opens the mail app. */
	private static Intent email(CustomerSupport support) {
		support.findViewById(R.id.csr_layout_email).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save_accept).performClick();
		// Mail opens only after the trouble codes are read from the FP3, so the test polls up to
		// 15 s; the mail intent comes wrapped in EXTRA_INTENT of the started intent.
		StandIns.await("the mail app", 15000, () -> shadowOf(support).peekNextStartedActivity() != null);
		return shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void manufacturerSupportCallsAndMailsTheManufacturer() {
		// A trouble code stored at index 0 as "00131", which the mail body is expected to carry as
		// "P0131".
		standIns.device.setTroubleCodes(0, "00131");
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);

		Intent dial = call(support);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + support.getString(R.string.csr_number), dial.getDataString());

		Intent mail = email(support);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(support.getString(R.string.csr_email_address), mail.getData().getSchemeSpecificPart());
		// The subject is the VIN, " - ", the running slot in brackets and its map name; with
		// nothing else set up, slot 0 holding the stock map gives "[0]Stock Map".
		assertEquals(Fp3Device.VIN + " - [0]Stock Map", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("P0131"));
	}

	@Test
	public void dealerSupportCallsAndMailsTheDealerOfTheRunningMap() {
		// Puts a map tied to dealer 1001 in slot 1 and makes it run, so dealer support has a
		// dealer to look up.
		standIns.device.putMap(1, "Canyon Stage 1", 1001, 0x08);
		standIns.device.runMap(1);
		CustomerSupport support = Screens.customerSupport(Screens.connect(), true);
		// The dealer lookup happens while the screen opens, before any tap, and the title and text
		// are filled from its answer.
		assertTrue(standIns.server.requests().contains("GET /dealer/api?method=dealerInfo&dealerID=1001"));
		assertEquals("Call Canyon Cycles Support", ((TextView) support.findViewById(R.id.csr_title_call_id)).getText().toString());
		assertTrue(((TextView) support.findViewById(R.id.csr_call_text_id)).getText().toString().startsWith("Speak with Canyon Cycles support."));

		// The number and the address come from the dealer info on the server stub, not from the
		// app's string resources.
		assertEquals("tel:555-0101", call(support).getDataString());
		assertEquals("service@canyon-cycles.test", email(support).getData().getSchemeSpecificPart());
	}

	@Test
	public void dealerSupportIsRefusedForAFreeMap() {
		// No map is added to the device here, and the dealer row is expected to answer with a
		// toast instead of opening a screen.
		CustomerSupportSelectionActivity selection = Screens.customerSupportSelection(Screens.connect());
		selection.findViewById(R.id.csr_selection_dealer).performClick();
		StandIns.await("the refusal", 10000,
				() -> selection.getString(R.string.toast_not_a_dealer_map).equals(ShadowToast.getTextOfLatestToast()));
		// getNextStartedActivity is null when nothing was started, which proves the refusal
		// stopped the way to dealer support.
		assertNull(shadowOf((Activity) selection).getNextStartedActivity());
	}

	/** Upload: the running map (slot 0, the stock map) goes to support as it is on the FP3. */
	@Test
	public void uploadsTheRunningMap() {
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);
		support.findViewById(R.id.csr_layout_upload).performClick();
		// The upload reads the slot from the FP3 in the background, so it gets up to 30 s.
		StandIns.await("the upload", 30000, () -> !standIns.server.uploads().isEmpty());
		ServerStub.Upload upload = standIns.server.uploads().get(0);
		// The expected bytes are slot 0's 96 sectors read from the device stub in order and
		// joined; the upload must match them byte for byte.
		ByteArrayOutputStream slot = new ByteArrayOutputStream();
		for (int s = 0; s < 96; s++) slot.writeBytes(standIns.device.sector(0, s));
		assertTrue(Arrays.equals(slot.toByteArray(), upload.data));
		assertEquals(Fp3Device.VIN, upload.fields.get("vin"));
		assertEquals("Stock Map", upload.fields.get("name"));
	}

	/** Download: the map support sent back for this bike goes into the first empty slot and is run. */
	@Test
	public void downloadsTheMapSupportSentBack() {
		// The server has map "1002" waiting for this VIN, and the device stub is given a restart
		// delay of 200.
		standIns.server.setCsrMap(Fp3Device.VIN, "1002");
		standIns.device.setRestartDelay(200);
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);
		support.findViewById(R.id.csr_layout_downlaod).performClick();
		// The download continues in ProcessStatus, which asks for a warning dialog to be accepted
		// before the flash starts.
		ProcessStatus process = StandIns.next(support, ProcessStatus.class, 30000);
		StandIns.await("the warning", 10000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept).performClick();
		TextView complete = process.findViewById(R.id.process_complete);
		// Flashing is slow, so up to 90 s; process_complete becoming visible marks the end.
		StandIns.await("the flash", 90000, () -> complete.getVisibility() == View.VISIBLE);
		// Slot 0 holds the stock map, so slot 1 is the first empty slot; it gets the downloaded
		// map and becomes the active slot.
		assertEquals("RL 114 2-1 Race", standIns.device.slotName(1));
		assertEquals(1, standIns.device.activeSlot());
	}

	/** Download with no map waiting for this bike: the app says it is not ready yet, and nothing is written. */
	@Test
	public void aDownloadWithNoMapWaitingSaysItIsNotReady() {
		// No map is put on the server for this VIN, unlike the download test above.
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);
		support.findViewById(R.id.csr_layout_downlaod).performClick();
		StandIns.await("the answer", 30000, () -> ShadowToast.getLatestToast() != null);
		// The toast uses a custom layout, so its text is read from txtCustomToast in the toast's
		// view.
		TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txtCustomToast);
		assertEquals(support.getString(R.string.toast_csr_download_notready), toast.getText().toString());
		// Slot 1 keeps an empty name, which shows that nothing was flashed.
		assertEquals("", standIns.device.slotName(1));
	}

	/** ECU content on the bike the FP3 is paired to: the read-out needs the ECU unlocked, and the key server refuses. */
	@Test
	public void theEcuContentUploadStopsAtTheRefusedSeedKey() {
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);
		support.findViewById(R.id.csr_layout_upload_ecu_content).performClick();
		// dialogText gives "" while no dialog is showing, so the poll keeps waiting instead of
		// failing on a null dialog.
		StandIns.await("the refusal", 30000, () -> dialogText(R.id.standard_title_dialog).equals(support.getString(R.string.seedkey_error)));
		assertTrue(dialogText(R.id.error_desc).contains("refused"));
		assertTrue(standIns.server.uploads().isEmpty());
	}

	/**
	 * Reads the text at that id from the most recent dialog only while it is showing; it returns
	 * "" when there is no dialog, the dialog is dismissed or the view is missing, so callers can
	 * poll with equals.
	 */
	private static String dialogText(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		TextView t = d == null || !d.isShowing() ? null : d.findViewById(id);
		return t == null ? "" : t.getText().toString();
	}
}
