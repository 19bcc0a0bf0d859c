package com.quarobex.fp3.mainscreen.csr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.stub.Fp3Device;
import com.quarobex.fp3.stub.ServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		standIns.device.setRestartDelay(200);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/**
	 * The full support menu, as the paired main menu opens it (there the Play in-app update check comes first, which
	 * has no Play Store to answer under Robolectric, so the test starts the screen that item starts).
	 */
	private CustomerSupport support() {
		MainScreen main = StandIns.mainScreen(40000);
		CustomerSupportSelectionActivity selection = Robolectric.buildActivity(CustomerSupportSelectionActivity.class,
				new Intent(main, CustomerSupportSelectionActivity.class)).setup().get();
		selection.findViewById(R.id.csr_selection_vh).performClick();
		return StandIns.next(selection, CustomerSupport.class, 10000);
	}

	/** Upload: the running map (slot 0, the stock map) goes to support as it is on the FP3. */
	@Test
	public void uploadsTheRunningMap() {
		CustomerSupport support = support();
		support.findViewById(R.id.csr_layout_upload).performClick();
		StandIns.await("the upload", 30000, () -> !standIns.server.uploads().isEmpty());
		ServerStub.Upload upload = standIns.server.uploads().get(0);
		ByteArrayOutputStream slot = new ByteArrayOutputStream();
		for (int s = 0; s < 96; s++) slot.writeBytes(standIns.device.sector(0, s));
		assertTrue(Arrays.equals(slot.toByteArray(), upload.data));
		assertEquals(Fp3Device.VIN, upload.fields.get("vin"));
		assertEquals("Stock Map", upload.fields.get("name"));
	}

	/** Download: the map support sent back for this bike goes into the first empty slot and is run. */
	@Test
	public void downloadsTheMapSupportSentBack() {
		standIns.server.setCsrMap(Fp3Device.VIN, "1002");
		CustomerSupport support = support();
		support.findViewById(R.id.csr_layout_downlaod).performClick();
		ProcessStatus process = StandIns.next(support, ProcessStatus.class, 30000);
		StandIns.await("the warning", 10000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept).performClick();
		TextView complete = process.findViewById(R.id.process_complete);
		StandIns.await("the flash", 90000, () -> complete.getVisibility() == View.VISIBLE);
		assertEquals("RL 114 2-1 Race", standIns.device.slotName(1));
		assertEquals(1, standIns.device.activeSlot());
	}

	/** Download with no map waiting for this bike: the app says it is not ready yet, and nothing is written. */
	@Test
	public void aDownloadWithNoMapWaitingSaysItIsNotReady() {
		CustomerSupport support = support();
		support.findViewById(R.id.csr_layout_downlaod).performClick();
		StandIns.await("the answer", 30000, () -> ShadowToast.getLatestToast() != null);
		TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txtCustomToast);
		assertEquals(support.getString(R.string.toast_csr_download_notready), toast.getText().toString());
		assertEquals("", standIns.device.slotName(1));
	}

	/** ECU content on the bike the FP3 is paired to: the read-out needs the ECU unlocked, and the key server refuses. */
	@Test
	public void theEcuContentUploadStopsAtTheRefusedSeedKey() {
		CustomerSupport support = support();
		support.findViewById(R.id.csr_layout_upload_ecu_content).performClick();
		StandIns.await("the refusal", 30000, () -> dialogText(R.id.standard_title_dialog).equals(support.getString(R.string.seedkey_error)));
		assertTrue(dialogText(R.id.error_desc).contains("refused"));
		assertTrue(standIns.server.uploads().isEmpty());
	}

	private static String dialogText(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		TextView t = d == null || !d.isShowing() ? null : d.findViewById(id);
		return t == null ? "" : t.getText().toString();
	}
}
