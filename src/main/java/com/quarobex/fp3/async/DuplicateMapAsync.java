/*
 * Copies a map from another slot in the background behind a progress dialog. On success it labels
 * the destination slot as a copy and chains into EditMapNameAsync; on failure it shows an error
 * dialog.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.commands.DuplicateMap;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

public class DuplicateMapAsync
{
	private Activity activity;
	private RunDialog dialog;

	private SlotMap activeslot;
	private int from_map;

	private Handler mHandler;

	public DuplicateMapAsync(Activity a, int from, Handler handler)
	{
		activity = a;
		// The destination is whichever slot Slots names when this object is built; a later change
		// to it does not move the copy-of description.
		activeslot = Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot());
		from_map = from;
		mHandler = handler;
		new DuplicateMapProcess().execute("");
	}

	private class DuplicateMapProcess extends AsyncTask<String, Integer, Constants.actionResult>
	{
		@Override
		protected Constants.actionResult doInBackground(String... params)
		{
			Constants.actionResult b;

			DuplicateMap duplicate = new DuplicateMap(activity, from_map);
			b = duplicate.duplicate_map();

			return b;
		}

		@Override
		protected void onPostExecute(Constants.actionResult result)
		{
			dialog.closeDialog();
			if (result == Constants.actionResult.PASSED)
			{
				// The description is set before the name edit starts, with from_map passed as the
				// format argument of editmap_copy_of.
				activeslot.setSlotDescription(activity.getString(R.string.editmap_copy_of, from_map));
				new EditMapNameAsync(activity, mHandler);
			}
			else
			{
				new ErrorDialog(activity, R.string.duplicatemap_fail_title, R.string.duplicatemap_fail_desc);
			}
		}

		@Override
		protected void onPreExecute()
		{
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_copying_map), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
		}
	}
}
