package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.I;
import com.quarobex.fp3.commands.fp3cmd.L;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Trip;

import java.util.Hashtable;

/**
 * Reads odometer sectors for a list of trip ids and reports the results through ReadOdoListener.
 */
public class ReadOdometerAsync {

    private static final String TAG = "ReadOdometerAsync";

	private AsyncTask<Integer[], Void, Constants.actionResult> readOdo;
	private RunDialog dialog;
	private Activity activity;
	private Hashtable<Integer, Trip> mOdometerTable;
	private ReadOdoListener mListener;

	/**
	 * Create a new ReadOdometerAsync. This will automatically kick off the
	 * command to read odometer data.
	 *
	 * @param activity
	 *            The activity this is called from.
	 * @param listener
	 *            The listener that will be notified when the odometer read
	 *            completes.
	 * @param trips
	 *            The list of trip sectors that should be read.
	 */
	public ReadOdometerAsync(Activity activity, ReadOdoListener listener, Integer[] trips) {
		this.activity = activity;
		mListener = listener;

		// Cancel the current one if there is one.
		if (readOdo != null) {
			readOdo.cancel(true);
			readOdo = null;
		}

		readOdo = new ReadOdo();

		readOdo.execute(trips);
	}


	public interface ReadOdoListener {

		void onSuccess(Hashtable<Integer, Trip> odometerTable);

		void onFail();

	}

	public class ReadOdo extends AsyncTask<Integer[], Void, Constants.actionResult> {

		@Override
		protected Constants.actionResult doInBackground(Integer[]... params) {

			// A null or missing id array fails with L_FAILED before anything is sent.
			if (params == null || params[0] == null)
			{
				return Constants.actionResult.L_FAILED;
			}

			Integer[] trips = params[0];

			L lCommand = new L();

			// Outside demo mode, the L command has to pass before the trips are read
			if(!AppState.getInstance().inDemoMode() && BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED)
			{
                BluetoothSPP.getInstance().write(lCommand.cmd().getBytes());
                Constants.actionResult result = lCommand.parse();
                if (result != Constants.actionResult.PASSED) return Constants.actionResult.L_FAILED;
			}

			mOdometerTable = new Hashtable<>();
			//Iterate through the ids passed to us, and read each one, storing it as it comes in.
			for (Integer id : trips) {
				I sector = new I();

				// Read the sector
				BluetoothSPP.getInstance().write(sector.readCommand(id).getBytes());
				Trip sectorTrip = sector.parse();

				//if the read was successful, add the trip data to the table.
				if (sectorTrip != null) {
					mOdometerTable.put(id, sectorTrip);
				}
			}

			return Constants.actionResult.PASSED;
		}

		@Override
		protected void onPostExecute(Constants.actionResult result) {
			dialog.closeDialog();
			if (mListener != null) {
				if (result != Constants.actionResult.PASSED) {
					mListener.onFail();
				} else {
					mListener.onSuccess(mOdometerTable);
				}
			}

		}

		@Override
		protected void onPreExecute() {
			// Passing readOdo lets the dialog refer to this task; it is set before execute, so it
			// is non-null here.
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_read_odometer),
					activity.getString(R.string.dialog_please_wait_header),
					true,
					1,
					readOdo);
		}

	}
}
