package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.OverrideMapDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Slots;

/**
 * Ends an autotune session. It selects the first empty slot on the device, sends the download
 * command, then starts the autotune flash step, offers to overwrite a map, or shows an error.
 */
public class EndAutotuneAsync
{
	private Activity activity;
	private RunDialog dialog;

	private Y selectSlotCommand;
	private D downloadCommand;

	public EndAutotuneAsync(Activity a)
	{
		activity = a;
		new EndAutotune().execute("");
	}

	private class EndAutotune extends AsyncTask<String, Integer, Constants.actionResult>
	{
		@Override
		protected void onPostExecute(Constants.actionResult result)
		{
			dialog.closeDialog();
			// Only a missing empty slot leads to the override dialog. Y_FAILED and D_FAILED stop
			// here with an error and do not go on to FlashAutoTuneAsync.
			if (result == Constants.actionResult.AUTOTUNE_END_EMPTY_SLOT_FAILED)
			{
				new OverrideMapDialog(activity, Constants.name.AUTOTUNE_RETRY);
			}
			else if (result == Constants.actionResult.PASSED)
			{
				new FlashAutoTuneAsync(activity, Constants.name.AUTOTUNE_END);
			}
			else
			{
				new ErrorDialog(activity, R.string.flashautotune_fail_title, R.string.flashautotune_fail_desc, result.name());
			}
		}

		@Override
		protected Constants.actionResult doInBackground(String... params)
		{
			selectSlotCommand = new Y();

// find empty slot
			int open_slot = -1;

			// Slot 0 and the last slot are never picked as the destination.
			for (int index = 1; index < Slots.getInstance().getSlotsSize() - 1; index++)
			{
				boolean empty = Slots.getInstance().getSlot(index).getEmptySlot();
				if (!empty)
				{
					continue;
				}

				// The slot number is sent as a letter: index 1 becomes 'B' and index 3 becomes
				// 'D'.
				String str = selectSlotCommand.cmd("0", "9", Character.toString((char) ('A' + index)), "0");
				BluetoothSPP.getInstance().write(str.getBytes());
				// The parse result is ignored. A failed select is caught only through the abort
				// flag.
				selectSlotCommand.parse();

				if (BluetoothSPP.getInstance().getAbort())
				{
					return Constants.actionResult.Y_FAILED;
				}

				open_slot = index;
				break;
			}

			if (open_slot == -1) return Constants.actionResult.AUTOTUNE_END_EMPTY_SLOT_FAILED;

			downloadCommand = new D();
			BluetoothSPP.getInstance().write(downloadCommand.cmd().getBytes());
			Constants.actionResult d = downloadCommand.parse();
			if (d == Constants.actionResult.D_FAILED) return Constants.actionResult.D_FAILED;

			// The destination is recorded only after D succeeds, so later download steps write
			// into the slot that was chosen.
			Slots.getInstance().setDownloadDestinationSlot(open_slot);
			return Constants.actionResult.PASSED;
		}

		@Override
		protected void onPreExecute()
		{
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_autotune_end), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
		}
	}
}
