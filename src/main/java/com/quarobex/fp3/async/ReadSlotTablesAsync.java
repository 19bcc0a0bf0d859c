/*
 * Each constructor captures the currently selected slot, its read offset and a DataManager from
 * Slots, then starts the task at once, so callers must select the slot first. In the background it
 * can read slot 0 sectors for chosen tables, then reads the selected slot's sectors one H command
 * at a time, storing each raw reply and reporting progress to a dialog. Success loads the grids,
 * marks the slot's data available and posts a message to the handler on the UI thread. The first
 * failed H command ends the task, and an error dialog is shown instead.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.mainscreen.editmaps.tables.SpeedLimiter;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Reads all 96 sectors of the selected slot into its DataManager and, optionally, the speed
 * limiter and active exhaust gear tables of slot 0, then posts READ_SLOT_TABLES_ASYNC to the
 * handler.
 */
public class ReadSlotTablesAsync {

	/**
	 * Both this index and slotoffset have 65 added before being passed to cmd.
	 */
	private int SLOT0 = 0;
	/**
	 * This is the selected slot index, except that the last slot uses 25. For example, with 5
	 * slots, selecting 4 gives 25 and selecting 2 gives 2.
	 */
	private int slotoffset;
	private RunDialog dialog;
	private DataManager dataManager;
	private DataManager slot0DataManager;
	private SlotMap activeslot;
	private SlotMap slot0;
	private H sectorCommand;
	private Activity activity;
	private Handler mHandler;

	boolean readSlot0SpeedLimiter = false;

	public ReadSlotTablesAsync(Activity activity, Handler mHandler, boolean speedLimiterOn){
		this.activity = activity;
		this.mHandler = mHandler;
		activeslot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
		slotoffset = Slots.getInstance().getSelectedSlot();
		//if the selected slot is the last one, it is read from offset 25
		if(Slots.getInstance().getSelectedSlot() == Slots.getInstance().getSlotsSize()-1)
			slotoffset = 25;
		dataManager = new DataManager(activeslot);
		// The speed limiter tables are read only when they exist for this bike. The slot 0 manager
		// is created whenever the flag is set, so the exhaust tables are still read.
		readSlot0SpeedLimiter = speedLimiterOn && SpeedLimiter.SpeedLimiterWrapper.Companion.getExist();
		if(speedLimiterOn) {
			slot0 = Slots.getInstance().getSlot(0);
			slot0DataManager = new DataManager(slot0);
		}
		// The string argument is not used by doInBackground.
		new ReadSlotContentProcess().execute("");

	}

	/**
	 * This constructor leaves slot0DataManager null, so the slot 0 pass is skipped.
	 */
	public ReadSlotTablesAsync(Activity activity, Handler mHandler){
		this.activity = activity;
		this.mHandler = mHandler;
		activeslot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
		slotoffset = Slots.getInstance().getSelectedSlot();
		//if the selected slot is the last one, it is read from offset 25
		if(Slots.getInstance().getSelectedSlot() == Slots.getInstance().getSlotsSize()-1)
			slotoffset = 25;
		dataManager = new DataManager(activeslot);
		new ReadSlotContentProcess().execute("");

	}

	private class ReadSlotContentProcess extends AsyncTask<String, Integer, Constants.actionResult> {

		protected Constants.actionResult doInBackground(String... params) {
			// The total is the denominator for progress, and it grows by the number of slot 0
			// tables.
			int totSectors = 96;
			int sectorsRead = 0;


			//Read the Slot0 sectors if the flag is set: the speed limiter tables, when the bike has
			//them, and the active exhaust gear tables, whose Stock setting is taken from slot 0
			if(slot0DataManager != null) {
				List<Integer> slot0Tables = new ArrayList<>();
				if(readSlot0SpeedLimiter) {
					SpeedLimiter.SpeedLimiterWrapper speedLimiterWrapper = new SpeedLimiter.SpeedLimiterWrapper();
					slot0Tables.add(speedLimiterWrapper.getSpeedLimiterFront().getGridMapIndex());
					slot0Tables.add(speedLimiterWrapper.getSpeedLimiterRear().getGridMapIndex());
					slot0Tables.add(speedLimiterWrapper.getSpeedLimiterDisable().getGridMapIndex());
					slot0Tables.add(speedLimiterWrapper.getSpeedLimiterEnable().getGridMapIndex());
				}
				for (int title : new int[]{R.string.active_exhaust_table_gear1, R.string.active_exhaust_table_gear2,
						R.string.active_exhaust_table_gear3, R.string.active_exhaust_table_gear4}) {
					// A table that is not visible returns -1 and is not read.
					int index = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(title);
					if (index != -1) slot0Tables.add(index);
				}

				//updated sector total to account for the slot 0 tables
				totSectors += slot0Tables.size();

				// The set is shared by all slot 0 tables, so a sector used by two tables is
				// fetched only once.
				Set<Integer> sectorsOfSlot0 = new HashSet<>();
				for (int i = 0; i < slot0Tables.size(); i++) {
					int currMap = slot0Tables.get(i);
					ArrayList<int[]> blocks = slot0DataManager.build(Bike.getInstance().getBikeMaps().getTableParams(currMap));
					// a table may run on into the next sector: each sector it uses is read once
					for (int[] block : blocks) {
						// The sector number is the low seven bits of the block's first value.
						int sectorOffset = block[0] & 0x7F;
						if (!sectorsOfSlot0.add(sectorOffset)) continue;

						sectorCommand = new H();
						// The number is zero-padded to two digits, and each digit goes to cmd
						// separately. For example, sector 7 becomes "0" and "7".
						String secCmdHex = String.format(Locale.US, "%02d", sectorOffset);
						BluetoothSPP.getInstance().write(sectorCommand.cmd(secCmdHex.substring(0, 1), secCmdHex.substring(1, 2), SLOT0+65).getBytes());
						String sectorDataRaw = sectorCommand.parse_raw();

						if(sectorCommand.isHCommandFailed())
							return Constants.actionResult.H_FAILED;

						slot0DataManager.storeRawSector(sectorOffset, sectorDataRaw);
					}

					// The table grid is built only after every sector it uses has been stored.
					slot0DataManager.single_table_datatogrid(currMap, Bike.getInstance().getBikeMaps().getTableParams(currMap), blocks, true);
					// Update the progress bar
					publishProgress((int) ((i + sectorsRead) * 100 / totSectors));

				}

				// Progress for the 96 main sectors continues after the slot 0 tables. For example,
				// with 8 tables, sector 0 reports 8 * 100 / 104 = 7.
				sectorsRead += slot0Tables.size();
			}


			// A single H instance is reused for all 96 sectors.
			sectorCommand = new H();
			for (int i = 0; i < 96; i++){
				String secCmdHex = String.format(Locale.US, "%02d", i);
				BluetoothSPP.getInstance().write(sectorCommand.cmd(secCmdHex.substring(0, 1), secCmdHex.substring(1, 2), slotoffset+65).getBytes());
				String sectorDataRaw = sectorCommand.parse_raw();

				// Sectors stored before the failure stay in the DataManager, but the slot is not
				// marked available.
				if(sectorCommand.isHCommandFailed())
					return Constants.actionResult.H_FAILED;

				dataManager.storeRawSector(i, sectorDataRaw);

				//update progress bar
				publishProgress((int) ((i + sectorsRead) * 100 / totSectors));
			}

			dataManager.loadDatatoGrid();
			// ReadMapDealerInfoAsync checks this flag to skip reading the slot again.
			activeslot.setDataAvailable(true);
			return Constants.actionResult.PASSED;
		}

		@Override
		protected void onPostExecute(Constants.actionResult result){
			dialog.closeDialog();

			if(result != Constants.actionResult.PASSED){
				new ErrorDialog(activity, R.string.readmap_fail_title, R.string.readmap_fail_desc);
				
			}

			else {
				// Only the message code is sent. mHandler must be non-null here.
				mHandler.obtainMessage(Constants.name.READ_SLOT_TABLES_ASYNC.getValue()).sendToTarget();


			}
		}

		@Override
		protected void onPreExecute(){
			// This dialog is not cancelable, unlike the odometer dialog. It stays open until
			// onPostExecute closes it.
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_readslotcontent), activity.getString(R.string.dialog_please_wait_header), false, 0, null);
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// The value is a percentage from 0 to 100 computed in doInBackground.
			dialog.updateProgress(values[0]);
		}
	}
}
