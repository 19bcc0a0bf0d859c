/*
 * Runs EditMapName in the background behind a progress dialog. On success it either notifies the
 * caller's Handler or, in demo mode, reconfigures the EditMaps screen; on failure it shows an
 * error dialog.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.R;
import com.quarobex.fp3.commands.EditMapName;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.editmaps.EditMaps;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;

import java.io.UnsupportedEncodingException;

public class EditMapNameAsync
{
	private Activity activity;
	private RunDialog dialog;

	private Handler mHandler;

	public EditMapNameAsync(Activity a, Handler handler)
	{
		activity = a;
		mHandler = handler;
		new UpdateMapName().execute("");
	}

	private class UpdateMapName extends AsyncTask<String, Integer, Constants.actionResult>
	{
		@Override
		protected Constants.actionResult doInBackground(String... params)
		{
			// Stays null if an UnsupportedEncodingException is thrown, and onPostExecute treats
			// null like any other result that is not PASSED.
			Constants.actionResult b = null;

			try
			{
				EditMapName editmap = new EditMapName();
				b = editmap.edit_name();
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}

			return b;
		}

		@Override
		protected void onPostExecute(Constants.actionResult result)
		{
			dialog.closeDialog();
			if (result == Constants.actionResult.PASSED)
			{
				// Outside demo mode the Handler receives EDITMAP_NAME_ASYNC as an empty message;
				// in demo mode the activity is cast to EditMaps, so it must be one.
				if (!AppState.getInstance().inDemoMode())
				{
					mHandler.sendEmptyMessage(Constants.name.EDITMAP_NAME_ASYNC.getValue());
				}
				else
				{
					((EditMaps) activity).configure_demomode();
				}
			}
			else
			{
				new ErrorDialog(activity, R.string.editname_fail_title, R.string.editname_fail_desc);
			}
		}

		@Override
		protected void onPreExecute()
		{
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_editname), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
		}
	}

}
