/*
 * Holds the slot, the two table indices and the camshaft list it shares with ReadCamshaftAsync.
 * onCreate builds a custom Camshaft from the slot's current cells, so the label is right before
 * loading finishes, then starts the loader on the same list. updateUI rebuilds the rows from that
 * list whenever it is called. List taps and the manual dialog both end in applyCamshaft, the one
 * place that writes the slot, so cells, cam key and save mark always change together.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.ReadCamshaftAsync;
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.CamshaftCalibrationActivity;
import com.quarobex.fp3.model.Camshaft;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

/**
 * Camshaft screen of the selected slot, opened from the camshaft row that stands for the intake
 * valve open and close tables. ReadCamshaftAsync fills the list (the bike's OEM camshaft, then the
 * server's camshafts for this VIN) and reports the current selection. Picking a camshaft, or
 * entering its values by hand, writes the front and rear values into cells (1,0) and (2,0) of the
 * intake valve open and close tables, records its key as the slot's cam key (sent to the FP3 with
 * the map) and marks the slot for saving. The manual dialog's test button opens the camshaft
 * calibration tool, which finds the intake open setting on the running engine.
 */
public class CamshaftActivity extends ListActivity {

	/**
	 * Passed by reference to ReadCamshaftAsync in onCreate; row positions follow its order.
	 */
	private final ArrayList<Camshaft> camshaftList = new ArrayList<>();
	private SlotMap selectedSlot;
	/**
	 * Visible table indices, looked up once; in each table cell (1,0) holds the front value and
	 * cell (2,0) the rear.
	 */
	private int ioTableIndex;
	private int icTableIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camshaft);

		selectedSlot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
		ioTableIndex = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_intake_valve_open);
		icTableIndex = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_intake_valve_cls);

		findViewById(R.id.btn_camshaft_manual).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showManualDialog();
			}
		});

		// Until the loader matches the slot's cam key, the slot's own values count as custom.
		Camshaft current = new Camshaft();
		current.setKey(selectedSlot.getCamKey());
		current.setManufacture(getString(R.string.text_custom));
		current.setModel("");
		current.setIoFront(selectedSlot.getGridmap(ioTableIndex).getData(1, 0));
		current.setIoRear(selectedSlot.getGridmap(ioTableIndex).getData(2, 0));
		current.setIcFront(selectedSlot.getGridmap(icTableIndex).getData(1, 0));
		current.setIcRear(selectedSlot.getGridmap(icTableIndex).getData(2, 0));
		updateCurrentSelection(current);

		new ReadCamshaftAsync(this, camshaftList, current, selectedSlot.getCamKey());
	}

	@Override
	public void onStart() {
		super.onStart();
		ActionBarTitle.getInstance().setTitleLayout(getString(R.string.camshaft_screen_title), this, true);
		// Only API 21 and up get a finish handler on the title back view.
		if (Build.VERSION.SDK_INT > 20) ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
		ActionBarTitle.getInstance().clearTitleLayout();
	}

	/**
	 * Shows the loaded camshafts, one row each, and moves the list to the current one if it is
	 * among them.
	 */
	public void updateUI(Camshaft current) {
		ArrayList<String> rows = new ArrayList<>();
		for (Camshaft camshaft : camshaftList) {
			rows.add(getName(camshaft));
		}
		// Rows are built in camshaftList order, so a row's position in onListItemClick is its list
		// index.
		setListAdapter(new ArrayAdapter<>(this, R.layout.list_camshaft, R.id.textview1, rows));
		// contains and indexOf compare with Camshaft.equals. A current camshaft that is not in the
		// list leaves the scroll where it is.
		if (camshaftList.contains(current)) {
			getListView().setSelection(camshaftList.indexOf(current));
		}
	}

	/**
	 * The label is the name followed by intake open front/rear and then intake close front/rear,
	 * each value shown with %s.
	 */
	public void updateCurrentSelection(Camshaft current) {
		((TextView) findViewById(R.id.camshaft_current_selection)).setText(String.format(Locale.US, "%s (%s/%s, %s/%s)",
				getName(current), current.getIoFront(), current.getIoRear(), current.getIcFront(), current.getIcRear()));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		applyCamshaft(camshaftList.get(position));
	}

	private String getName(Camshaft camshaft) {
		// trim drops the trailing space when the model is empty, as it is for custom camshafts.
		return (camshaft.getManufacture() + " " + camshaft.getModel()).trim();
	}

	private void applyCamshaft(Camshaft camshaft) {
		selectedSlot.getGridmap(ioTableIndex).setData(1, 0, camshaft.getIoFront());
		selectedSlot.getGridmap(ioTableIndex).setData(2, 0, camshaft.getIoRear());
		selectedSlot.getGridmap(icTableIndex).setData(1, 0, camshaft.getIcFront());
		selectedSlot.getGridmap(icTableIndex).setData(2, 0, camshaft.getIcRear());
		// The cam key, the modified flag and the camshaft object are set along with the cells. The
		// save mark then flags the slot as changed.
		selectedSlot.setCamKey(camshaft.getKey());
		selectedSlot.setCamModified(true);
		selectedSlot.setCamshaft(camshaft);
		selectedSlot.setSaveSlot(true);
		Timber.d("Camshaft %s applied to slot %d", getName(camshaft), Slots.getInstance().getSelectedSlot());
		updateCurrentSelection(camshaft);
	}

	/**
	 * Manual entry of the front and rear intake valve open and close values, prefilled from the
	 * slot; each value is held to its table's range. A manual camshaft has the blank cam key the
	 * slot starts with, so it matches no listed camshaft.
	 */
	private void showManualDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_camshaft);

		final EditText ioFront = dialog.findViewById(R.id.camshaft_intake_valve_open_1);
		final EditText ioRear = dialog.findViewById(R.id.camshaft_intake_valve_open_2);
		final EditText icFront = dialog.findViewById(R.id.camshaft_intake_valve_cls_1);
		final EditText icRear = dialog.findViewById(R.id.camshaft_intake_valve_cls_2);
		ioFront.setText(String.valueOf(selectedSlot.getGridmap(ioTableIndex).getData(1, 0)));
		ioRear.setText(String.valueOf(selectedSlot.getGridmap(ioTableIndex).getData(2, 0)));
		icFront.setText(String.valueOf(selectedSlot.getGridmap(icTableIndex).getData(1, 0)));
		icRear.setText(String.valueOf(selectedSlot.getGridmap(icTableIndex).getData(2, 0)));

		dialog.findViewById(R.id.savemap_accept).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SingleTableParams io = Bike.getInstance().getBikeMaps().getTableParams(ioTableIndex);
				SingleTableParams ic = Bike.getInstance().getBikeMaps().getTableParams(icTableIndex);
				Camshaft camshaft = new Camshaft();
				// All four fields are parsed into a fresh Camshaft before the slot is touched. One
				// empty or non-numeric entry returns with no cell changed and the dialog still
				// open.
				try {
					camshaft.setIoFront(inRange(io, ioFront));
					camshaft.setIoRear(inRange(io, ioRear));
					camshaft.setIcFront(inRange(ic, icFront));
					camshaft.setIcRear(inRange(ic, icRear));
				} catch (NumberFormatException e) {
					Timber.d(e);
					return;
				}
				camshaft.setKey(" ");
				camshaft.setManufacture(getString(R.string.text_custom));
				camshaft.setModel("");
				applyCamshaft(camshaft);
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.savemap_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.findViewById(R.id.camshaft_test_data_id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed first so it is not left open over this activity while the
				// calibration screen runs.
				dialog.dismiss();
				startActivity(new Intent(CamshaftActivity.this, CamshaftCalibrationActivity.class));
			}
		});

		// Shown only while the activity is not finishing, since the dialog's window belongs to it.
		if (!isFinishing())
			dialog.show();
	}

	private double inRange(SingleTableParams params, EditText field) {
		double value = Double.parseDouble(field.getText().toString().trim());
		// Clamps the value into the table's min..max; with a range of 0 to 60, 75 becomes 60 and
		// −5 becomes 0. Text that is not a number throws NumberFormatException to the caller.
		return Math.max(params.getMin(), Math.min(params.getMax(), value));
	}
}
