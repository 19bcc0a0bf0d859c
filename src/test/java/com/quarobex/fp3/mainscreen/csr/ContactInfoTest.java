/*
 * Drives the customer support contact-info screen under Robolectric. Details stored on the server
 * stub for the FP3's VIN are shown, edited and saved back, then read again on a fresh screen. Each
 * test gets new stubs in setUp and stops them in tearDown, so server state set in one test never
 * reaches another.
 */
package com.quarobex.fp3.mainscreen.csr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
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

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoTest {

	/**
	 * Holds the device and server stubs that the test configures before opening screens and
	 * inspects afterwards.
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

	/**
	 * Taps the contact info row, then waits up to 5000 ms for the next started activity, which
	 * must be a ContactInfoActivity.
	 */
	private static ContactInfoActivity open(CustomerSupport support) {
		support.findViewById(R.id.csr_layout_contact_info_id).performClick();
		return StandIns.next(support, ContactInfoActivity.class, 5000);
	}

	/**
	 * Returns the current text of the view with that id; the id must belong to a TextView or the
	 * cast throws.
	 */
	private static String text(ContactInfoActivity info, int id) {
		return ((TextView) info.findViewById(id)).getText().toString();
	}

	@Test
	public void readsEditsAndSavesTheCustomersDetails() {
		Map<String, String> saved = new LinkedHashMap<>();
		saved.put("fullName", "Dana Rider");
		saved.put("city", "Sampletown");
		saved.put("phone", "555-0199");
		saved.put("contactPreferences", "Email");
		// Seeded before the screen opens, so the screen's first read for this VIN finds these four
		// fields and no email.
		standIns.server.setContactInfo(Fp3Device.VIN, saved);
		CustomerSupport support = Screens.customerSupport(Screens.connect(), false);

		ContactInfoActivity info = open(support);
		// The details arrive asynchronously, so the name field is polled for up to 10 s before the
		// other fields are asserted.
		StandIns.await("the saved details", 10000, () -> text(info, R.id.contact_info_edit_name_id).equals("Dana Rider"));
		assertEquals("Sampletown", text(info, R.id.contact_info_edit_city_id));

		// The same right button first switches the screen into editing and later saves the edits.
		info.findViewById(R.id.right_button_id).performClick(); // Edit
		((TextView) info.findViewById(R.id.contact_info_edit_phone_id)).setText("555-0123");
		((TextView) info.findViewById(R.id.contact_info_edit_email_id)).setText("dana@rider.test");
		// The preference field opens a list dialog; item index 1 is chosen, and the assertions
		// below expect it to store "Phone".
		info.findViewById(R.id.contact_info_edit_contact_pref_id).performClick();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1); // Phone
		info.findViewById(R.id.right_button_id).performClick(); // Save

		// Saving is asynchronous; the wait ends once the server holds the new phone, and then the
		// unedited name must still be the seeded value next to the new email and preference.
		StandIns.await("the update", 10000, () -> "555-0123".equals(standIns.server.contactInfo(Fp3Device.VIN).get("phone")));
		Map<String, String> updated = standIns.server.contactInfo(Fp3Device.VIN);
		assertEquals("Dana Rider", updated.get("fullName"));
		assertEquals("dana@rider.test", updated.get("email"));
		assertEquals("Phone", updated.get("contactPreferences"));

		// Finishing and reopening makes the new screen read from the server again, so the checks
		// below prove the saved values round-trip rather than reflect the old views.
		info.finish();
		ContactInfoActivity again = open(support);
		StandIns.await("the details read back", 10000, () -> text(again, R.id.contact_info_edit_phone_id).equals("555-0123"));
		assertEquals("Phone", text(again, R.id.contact_info_edit_contact_pref_id));
	}
}
