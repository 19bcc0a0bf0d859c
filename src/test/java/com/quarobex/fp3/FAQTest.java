/*
 * Opens the FAQ from SystemStatus and from CustomerSupport and checks its questions and its two
 * contact buttons. The questions come from the harness server, so the screen is read only once its
 * list holds them. The buttons are checked through the intents they start.
 */
package com.quarobex.fp3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.csr.CustomerSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FAQTest {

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

	/**
	 * Taps the FAQ row by its text, takes the FAQ activity the status screen starts, then waits up
	 * to 10 s for both of the server's questions.
	 */
	private static FAQ openFromSystemStatus() {
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		Screens.tapRow(status, status.getString(R.string.status_txt_faq));
		FAQ faq = StandIns.next(status, FAQ.class, 5000);
		StandIns.await("the FAQ", 10000, () -> Screens.rows(faq).size() == 2);
		return faq;
	}

	@Test
	public void systemStatusRowListsTheServersQuestions() {
		FAQ faq = openFromSystemStatus();
		// equals requires exactly these two questions, in this order, and nothing else.
		assertEquals(Arrays.asList("How do I pair my bike?", "Can I go back to my stock map?"), Screens.rows(faq));
	}

	@Test
	public void customerSupportRowOpensTheFaq() {
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);
		support.findViewById(R.id.csr_layout_faq).performClick();
		FAQ faq = StandIns.next(support, FAQ.class, 5000);
		// Only one question is awaited here, and a wait that runs past 10 s fails the test.
		StandIns.await("the FAQ", 10000, () -> Screens.rows(faq).contains("Can I go back to my stock map?"));
	}

	@Test
	public void callAndEmailButtonsOpenTheDialerAndTheMailApp() {
		FAQ faq = openFromSystemStatus();
		// The SIM country is set to us before the call button is pressed; with it, the dialled
		// number must be csr_number.
		shadowOf((TelephonyManager) faq.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
		faq.findViewById(R.id.listview_button).performClick();
		Intent dial = shadowOf(faq).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + faq.getString(R.string.csr_number), dial.getDataString());

		faq.findViewById(R.id.listview_button2).performClick();
		// The mail intent is taken from the started intent's EXTRA_INTENT, the way a chooser
		// carries it; the scheme-specific part of its mailto data is the address.
		Intent mail = shadowOf(faq).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(faq.getString(R.string.csr_email_address), mail.getData().getSchemeSpecificPart());
		assertEquals(faq.getString(R.string.title_faq), mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
