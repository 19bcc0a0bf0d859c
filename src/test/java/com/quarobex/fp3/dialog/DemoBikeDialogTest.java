/*
 * Checks the demo bike picker that SystemStatus opens when no FP3 is saved. setUp starts StandIns,
 * replaces the saved device with "none", builds SystemStatus and taps its demo row. It then keeps
 * the list from the dialog that opens. One test narrows that list by search and picks the single
 * bike left. The other picks row 0, the custom VIN entry, and walks its length and check digit
 * errors before a valid VIN is taken. Both wait for MainScreen and read the AppState and Bike
 * singletons that the choice filled.
 */
package com.quarobex.fp3.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.bluetooth.BluetoothPreferences;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DemoBikeDialogTest {

	/**
	 * Started afresh in each setUp and stopped in tearDown, so each test begins with the static
	 * state that StandIns.start resets.
	 */
	private StandIns standIns;
	private SystemStatus status;
	/**
	 * The list of the dialog that setUp's tap on the demo row opened; both tests click it, and the
	 * first reads its count after filtering.
	 */
	private ListView bikes;

	@Before
	public void setUp() throws Exception {
		// StandIns.start saves its FP3 as the app's device; SaveFP3 on the next line replaces that
		// with "none", so SystemStatus starts with no FP3 to reach.
		standIns = StandIns.start();
		new BluetoothPreferences().SaveFP3("none", "none"); // no FP3 at hand
		status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		// Guards the hard-coded position: if the status list's rows change order, the test fails
		// here rather than the click at position 3 opening some other row.
		assertEquals(status.getString(R.string.status_txt_demo), ((ListItems) status.getListView().getItemAtPosition(3)).title);
		shadowOf(status.getListView()).performItemClick(3);
		// Read right after the click, so the latest dialog is the one the demo row opened.
		bikes = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void aDemoBikeFromTheListOpensTheMainMenuInDemoMode() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SearchView) dialog.findViewById(R.id.search_view_id)).setQuery("2019 tri glide", false);
		// With the query set, exactly one row must remain, so position 0 in the next click is that
		// bike and not the custom VIN row.
		assertEquals(1, bikes.getCount());
		bikes.performItemClick(null, 0, 0);

		// StandIns.next polls for up to 5 s for SystemStatus to start MainScreen and fails the
		// test on timeout.
		MainScreen main = StandIns.next(status, MainScreen.class, 5000);
		assertTrue(AppState.getInstance().inDemoMode());
		// The Bike singleton now holds the picked bike; its year must match the year in the search
		// text.
		assertEquals("1HD1MA000KK002019", Bike.getInstance().getVin());
		assertEquals("2019", Bike.getInstance().getYear());
		// a demo bike is not paired
		assertEquals(main.getString(R.string.main_txt_lookup), ((ListItems) main.getListView().getItemAtPosition(0)).title);
	}

	@Test
	public void aCustomVinMustHaveTheRightLengthAndCheckDigit() {
		bikes.performItemClick(null, 0, 0); // custom VIN
		// The custom VIN row opens an AlertDialog; editText takes the first EditText under its
		// decor view, whatever its id.
		AlertDialog enter = ShadowAlertDialog.getLatestAlertDialog();
		EditText vin = editText(enter.getWindow().getDecorView());

		// Dropping the first character makes the text one shorter than Fp3Device.VIN, which the
		// positive button rejects with the length error.
		vin.setText(Fp3Device.VIN.substring(1));
		enter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(status.getString(R.string.dialog_demo_custom_vin_length_invalid), vin.getError().toString());

		// Same length, but the ninth character (index 8) becomes "2", so the dialog reports the
		// check digit error; this step holds only while Fp3Device.VIN's ninth character is not 2.
		vin.setText(Fp3Device.VIN.substring(0, 8) + "2" + Fp3Device.VIN.substring(9));
		enter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(status.getString(R.string.dialog_demo_custom_vin_checksum_invalid), vin.getError().toString());
		// A rejected VIN keeps the dialog open, so the same EditText and button serve the next
		// attempt.
		assertTrue(enter.isShowing());

		// The unaltered VIN passes both checks, and the dialog leads on to MainScreen in demo mode
		// with that VIN in Bike.
		vin.setText(Fp3Device.VIN);
		enter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandIns.next(status, MainScreen.class, 5000);
		assertTrue(AppState.getInstance().inDemoMode());
		assertEquals(Fp3Device.VIN, Bike.getInstance().getVin());
	}

	/**
	 * Depth-first search of the view tree: returns the view itself if it is an EditText, else the
	 * first EditText found among its children in child order, else null when the tree holds none.
	 */
	private static EditText editText(View view) {
		if (view instanceof EditText) return (EditText) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = editText(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}
}
