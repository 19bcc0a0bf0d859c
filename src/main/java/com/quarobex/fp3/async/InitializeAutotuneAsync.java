/*
 * Prepares the device for an autotune run and, if every step passes, hands off to
 * FlashAutoTuneAsync on the UI thread; otherwise an ErrorDialog shows the name of the failing
 * result. doInBackground sends several Y slot commands, then a W packet carrying the Bike autotune
 * settings plus a two-byte checksum. Next come two ReadAllSlotSectors passes that share the
 * RunDialog, a Z start command and a final D. After each Y write it checks the BluetoothSPP abort
 * flag and returns Y_FAILED if that flag is set. W, Z and D stop the task only on their own
 * *_FAILED result.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.ReadAllSlotSectors;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.commands.fp3cmd.Z;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.Constants.name;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.Locale;

public class InitializeAutotuneAsync{
	private Activity activity;
	private int selection;
	private Y slotCommand;
	private W autotuneSettingsCommand;
	private Z autotuneStartCommand;
	private D dCommand;
	private RunDialog dialog;

	/**
	 * selection chooses the letter sent in the first Y command, and the task starts at once.
	 */
	public InitializeAutotuneAsync(Activity activity, int selection){
		this.activity = activity;
		this.selection = selection;
		new InitAutotune().execute("");
	}

	private class InitAutotune extends AsyncTask<String, Integer, actionResult> {

		@Override
		protected void onPostExecute(actionResult result){
			dialog.closeDialog();
			// Flashing follows only when every step passed.
			if (result != actionResult.PASSED) {
				new ErrorDialog(activity, R.string.flashautotune_fail_title, R.string.flashautotune_fail_desc, result.name());
				return;
			}
			new FlashAutoTuneAsync(activity, name.AUTOTUNE);
		}

		@Override
		protected actionResult doInBackground(String... params) {

			// In demo mode the task only waits 2 s and reports PASSED, so flashing still follows.
			if (AppState.getInstance().inDemoMode()) {
				App.sleep(2000);
				return actionResult.PASSED;
			}

			slotCommand = new Y();
			// Adding 65 gives an uppercase ASCII letter; for example selection 0 gives 'A' and 2
			// gives 'C'.
			BluetoothSPP.getInstance().write(slotCommand
					.cmd("0", "0", Character.toString((char) (selection + 65)), "0")
					.getBytes());
			slotCommand.parse();

			if(BluetoothSPP.getInstance().getAbort()){ return actionResult.Y_FAILED;}

			int[] settings = Bike
					.getInstance()
					.getBikeMaps()
					.getAutotuneSettings();

			// The sum must lie in 0..0xFFFF to split into exactly two checksum bytes. For example,
			// 300 formats as 012c, giving cs0 = 1 and cs1 = 44.
			int settingsSum = 0;
			for (int a: settings) {
				settingsSum += a;
			}

			String settingsSumHex = String.format(Locale.US, "%04x", settingsSum);

			int cs0 = (int) Integer.parseInt(settingsSumHex.substring(0, 2), 16);
			int cs1 = (int) Integer.parseInt(settingsSumHex.substring(2, 4), 16);

			// turn the "0" padding after the command header into raw zero bytes,
			// then fill in the settings and the two checksum bytes
			autotuneSettingsCommand = new W();
			// Appending 64 ASCII '0' characters leaves room for the payload. With a 6-byte header
			// the buffer is 70 bytes, so indices 68 and 69 are its last two.
			byte[] cmd = (autotuneSettingsCommand.cmd("1") + String.format(Locale.US, "%064d", 0)).getBytes();
			// 48 is ASCII '0', so each padding byte becomes 0.
			for (int x = 6; x < cmd.length; x++) { cmd[x] -= 48; }

			// Each setting is cut to one byte. settings must have at most 62 entries so it stays
			// clear of the checksum bytes at 68 and 69.
			for (int x = 0; x < settings.length; x++) { cmd[x + 6] = (byte) settings[x]; }
			cmd[68] = (byte)cs0;
			cmd[69] = (byte)cs1;

			BluetoothSPP.getInstance().write(cmd);

			if(autotuneSettingsCommand.parse() == actionResult.W_FAILED){ return actionResult.W_FAILED;}

			//apply initial maps
			slotCommand = new Y();
			BluetoothSPP.getInstance().write(slotCommand
					.cmd("0", "3", "0", "0")
					.getBytes());
			slotCommand.parse();

			if(BluetoothSPP.getInstance().getAbort()){ return actionResult.Y_FAILED;}

			ReadAllSlotSectors readBikeMaps = new ReadAllSlotSectors(dialog, "Z");
			readBikeMaps.read_slot();

			BluetoothSPP.getInstance().write(slotCommand
					.cmd("0", "0", "4", "0")
					.getBytes());
			slotCommand.parse();

			if(BluetoothSPP.getInstance().getAbort()){ return actionResult.Y_FAILED;}

			BluetoothSPP.getInstance().write(slotCommand
					.cmd("0", "0", "8", "0")
					.getBytes());
			slotCommand.parse();

			if(BluetoothSPP.getInstance().getAbort()){ return actionResult.Y_FAILED;}

			readBikeMaps = new ReadAllSlotSectors(dialog, "Z");
			readBikeMaps.read_slot();

			//start autotune
			autotuneStartCommand = new Z();
			BluetoothSPP.getInstance().write(autotuneStartCommand
					.cmd("1")
					.getBytes());

			if(autotuneStartCommand.parse() == actionResult.Z_FAILED){ return actionResult.Z_FAILED; }

			BluetoothSPP.getInstance().write(slotCommand
					.cmd("0", "1", "0", "0")
					.getBytes());

			slotCommand.parse();

			if(BluetoothSPP.getInstance().getAbort()){ return actionResult.Y_FAILED;}

			dCommand = new D();
			BluetoothSPP.getInstance().write(dCommand.cmd().getBytes());
			// Only D_FAILED stops the task here; any other D result counts as success.
			if(dCommand.parse() == actionResult.D_FAILED){ return actionResult.D_FAILED; }

			return actionResult.PASSED;
		}

		@Override
		protected void onPreExecute(){
			dialog = new RunDialog(activity,
					activity.getString(R.string.dialog_autotune_init),
					activity.getString(R.string.dialog_please_wait_header),
					true,
					0,
					null);
		}
	}
}
