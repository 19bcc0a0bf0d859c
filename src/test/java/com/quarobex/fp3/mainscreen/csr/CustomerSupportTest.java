package com.quarobex.fp3.mainscreen.csr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerSupportTest {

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
		shadowOf((TelephonyManager) support.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
		support.findViewById(R.id.csr_layout_call).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save_accept).performClick();
		return shadowOf(support).getNextStartedActivity();
	}

	/** Email: the dialog's email button reads the trouble codes from the FP3, then opens the mail app. */
	private static Intent email(CustomerSupport support) {
		support.findViewById(R.id.csr_layout_email).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_save_accept).performClick();
		StandIns.await("the mail app", 15000, () -> shadowOf(support).peekNextStartedActivity() != null);
		return shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void manufacturerSupportCallsAndMailsTheManufacturer() {
		standIns.device.setTroubleCodes(0, "00131");
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);

		Intent dial = call(support);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + support.getString(R.string.csr_number), dial.getDataString());

		Intent mail = email(support);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(support.getString(R.string.csr_email_address), mail.getData().getSchemeSpecificPart());
		assertEquals(Fp3Device.VIN + " - [0]Stock Map", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("P0131"));
	}

	@Test
	public void dealerSupportCallsAndMailsTheDealerOfTheRunningMap() {
		standIns.device.putMap(1, "Canyon Stage 1", 1001, 0x08);
		standIns.device.runMap(1);
		CustomerSupport support = Screens.customerSupport(Screens.connect(), true);
		assertTrue(standIns.server.requests().contains("GET /dealer/api?method=dealerInfo&dealerID=1001"));
		assertEquals("Call Canyon Cycles Support", ((TextView) support.findViewById(R.id.csr_title_call_id)).getText().toString());
		assertTrue(((TextView) support.findViewById(R.id.csr_call_text_id)).getText().toString().startsWith("Speak with Canyon Cycles support."));

		assertEquals("tel:555-0101", call(support).getDataString());
		assertEquals("service@canyon-cycles.test", email(support).getData().getSchemeSpecificPart());
	}

	@Test
	public void dealerSupportIsRefusedForAFreeMap() {
		CustomerSupportSelectionActivity selection = Screens.customerSupportSelection(Screens.connect());
		selection.findViewById(R.id.csr_selection_dealer).performClick();
		StandIns.await("the refusal", 10000,
				() -> selection.getString(R.string.toast_not_a_dealer_map).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf((Activity) selection).getNextStartedActivity());
	}
}
