/*
 * Runs a fixed series of request/response exchanges with the connected device on a background
 * AsyncTask while a RunDialog is shown, and every constructor starts that task. Each step builds a
 * command object, writes its cmd() bytes through the shared BluetoothSPP instance and then calls
 * parse(); the Bike singleton is read between steps to decide what happens next. The order is E,
 * then V with optional retries, then a second E if the ECU part number is still empty, then D with
 * retries, then L, and finally an odometer-based notification check. The outcome goes back to the
 * caller's Handler as one of two message codes.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.E;
import com.quarobex.fp3.commands.fp3cmd.J;
import com.quarobex.fp3.commands.fp3cmd.L;
import com.quarobex.fp3.commands.fp3cmd.V;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.notification.NotificationWrapper;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.Constants.name;
import com.quarobex.fp3.structures.MapLayout.Bike;

public class InfoAsync {
	private V vinCommand;
	private D dCommand;
	private J infoCommand;
    private E ecuCommand;
	private Boolean refreshSystemInfo = false;
	private Handler mHandler;
	private RunDialog dialog;
	private Activity activity;
    private boolean retry = false;
    private boolean retry_v = false;

	private final static int MAXRETRY = 2;
    private final static int V_MAXRETRY = 2;

    private int flags = 0;

    /**
     * Bit values combined in flags. For example, flags 5 (1 | 4) sets refreshSystemInfo and
     * retry_v and leaves retry false.
     */
    public final static int REFRESH_INFO_FLAG = 1;
    public final static int RETRY_FLAG = 2;
    public final static int RETRY_V_FLAG = 4;

	/**
	 * Leaves refreshSystemInfo, retry and retry_v at false.
	 */
	public InfoAsync(Handler mHandler, Activity activity){

		this.mHandler = mHandler;
		this.activity = activity;
		new InfoProcess().execute("");
	}

    public InfoAsync(Handler mHandler, Activity activity, int flags){
        this.mHandler = mHandler;
        this.activity = activity;
        this.flags = flags;
        this.refreshSystemInfo = ((flags & REFRESH_INFO_FLAG) == REFRESH_INFO_FLAG);
        this.retry = ((flags & RETRY_FLAG) == RETRY_FLAG);
        this.retry_v = ((flags & RETRY_V_FLAG) == RETRY_V_FLAG);
        new InfoProcess().execute("");
    }
	
	/**
	 * With this constructor retry_v stays false, so the V step is never repeated.
	 */
	public InfoAsync(Handler mHandler, Activity activity, boolean refresh, boolean retry){

		this.mHandler = mHandler;
		this.activity = activity;
		refreshSystemInfo = refresh;
		this.retry = retry;
		new InfoProcess().execute("");
	}

	private class InfoProcess extends AsyncTask<String, Integer, actionResult> {

		@Override
		protected void onPreExecute(){
			dialog = new RunDialog(activity,
					App.getContext().getString(R.string.dialog_getting_info),
					App.getContext().getString(R.string.dialog_please_wait_header),
					true,
					0,
					null);
		}

		@Override
		protected void onPostExecute(actionResult result){
			dialog.closeDialog();
			// Any result other than PASSED, including every early return from doInBackground,
			// sends INFO_ASYNC_END; only PASSED sends INFO_ASYNC.
			if(result != actionResult.PASSED){
				mHandler.obtainMessage(name.INFO_ASYNC_END.getValue()).sendToTarget();
			}else {
				mHandler.obtainMessage(name.INFO_ASYNC.getValue()).sendToTarget();
			}
		}

		@Override
		protected actionResult doInBackground(String... arg0) {
            // Get the ECU information first
            ecuCommand = new E();
            BluetoothSPP.getInstance().write(ecuCommand.cmd().getBytes());
            // Only E_FAILED ends the task here; any other result goes on to the V step.
            if(ecuCommand.parse() == actionResult.E_FAILED){ return actionResult.E_FAILED; }

			vinCommand = new V(refreshSystemInfo);
			BluetoothSPP.getInstance().write(vinCommand.cmd().getBytes());
			actionResult result = vinCommand.parse();
            // The VIN counts as good only when parse passed and the VIN held in Bike has exactly
            // 17 characters.
            if (result != actionResult.PASSED ||
                    Bike.getInstance().getVin().isEmpty() ||
                    Bike.getInstance().getVin().length() != 17) {
                if (retry_v) {
                    // This makes at most V_MAXRETRY extra attempts. The 5000 ms pause is skipped
                    // after V_TIMED_OUT, so a timed-out request is resent at once. The retries use
                    // the no-argument V rather than refreshSystemInfo.
                    for (int i = 0; i < V_MAXRETRY; i++) {
                        if (result == actionResult.PASSED &&
                                !Bike.getInstance().getVin().isEmpty() &&
                                Bike.getInstance().getVin().length() == 17) {
                            break;
                        }
                        if (result != actionResult.V_TIMED_OUT) {
                            App.sleep(5000);
                        }
                        vinCommand = new V();
                        BluetoothSPP.getInstance().write(vinCommand.cmd().getBytes());
                        result = vinCommand.parse();
                    }
                }
                // Only a result other than PASSED ends the task here, with that result passed on
                // unchanged.
                if (result != actionResult.PASSED) {
                    return result;
                }
            }
            // The result of this repeat is not checked, so the flow goes on even if it fails.
            if (Bike.getInstance().getEcuPartNumber().length() == 0) {
                ecuCommand = new E();
                BluetoothSPP.getInstance().write(ecuCommand.cmd().getBytes());
                ecuCommand.parse();
            }

			dCommand = new D();
			BluetoothSPP.getInstance().write(dCommand.cmd().getBytes());
			result = dCommand.parse();
            if (result != actionResult.PASSED) {
                // Because result is not PASSED on entry, the first pass always resends. D is sent
                // again up to MAXRETRY times, 100 ms apart.
                for(int retCount = 0; retCount < MAXRETRY; retCount++){
                    if (result == actionResult.PASSED && !Bike.getInstance().getVin().isEmpty() && Bike.getInstance().getVin().length() == 17) {
                        break;
                    }
				    App.sleep(100);
                    dCommand = new D();
                    BluetoothSPP.getInstance().write(dCommand.cmd().getBytes());
                    result = dCommand.parse();
                }
                if (result != actionResult.PASSED) {
                    return result;
                }
            }

            L liveDataCmd = new L();
            BluetoothSPP.getInstance().write(liveDataCmd.cmd().getBytes());
            // The L result is ignored, and the odometer check below reads whatever sensor value
            // Bike holds at that point.
            liveDataCmd.parse();

            if (NotificationWrapper.INSTANCE.shouldPopAutoTuneOdometerNotification(activity,
                    Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition()))) {
                NotificationWrapper.INSTANCE.popAutoTuneNotification(activity);
            }

			return actionResult.PASSED;
		}
	}
}
