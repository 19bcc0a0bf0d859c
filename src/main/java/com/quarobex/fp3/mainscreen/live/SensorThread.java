package com.quarobex.fp3.mainscreen.live;

import android.app.Fragment;
import android.content.Context;
import android.os.Handler;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.L;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;
import java.util.Locale;

/**
 * Polls live sensor data on a background thread and forwards each cycle either to a GUI handler
 * or, when tagged CSR_LIVE, to a web service.
 */
public class SensorThread {
	private Handler mHandler;		//-- for sending message back to caller periodically
	private Constants.name tag = null;
    Fragment hostFragment;
	private RunDialog dialog = null;
	double rpm, hp;
	
    // Command Classes
	private Y    auxDataCommand;
	private L	 liveDataCommand;	
	private ServerAccess csrweb;

	//-- random sensor data generator for demo mode
	private RandomSensorData rand;

	/**
	 * Starting again without killThread leaves the earlier thread running, since mThread is simply
	 * replaced.
	 */
	public void StartThread(Handler GUIHandler) {
        tag = null;
		this.mHandler = GUIHandler;
		rand = new RandomSensorData();
		// The demo-mode generator is created before the thread starts, so the loop's demo branch
		// can use it.
		mThread = new UpdateDataThread();							        
		mThread.start();
	}

	/**
	 * This overload also creates the RandomSensorData used in demo mode.
	 */
	public void StartThread(Handler GUIHandler, Constants.name t) {		
		this.tag = t;
		this.mHandler = GUIHandler;
		rand = new RandomSensorData();
		mThread = new UpdateDataThread();
		mThread.start();
		// csrweb is assigned after the thread starts, so the first CSR_LIVE pass can run before it
		// is set.
		csrweb = new ServerAccess();
	}	
	
	public void killThread() {
		if (mThread != null) {
			mThread.cancel();
		}

	}
	
	//
	// Update thread that polls live sensor data
	//   
	private UpdateDataThread mThread;
    /**
     * Loop ends only when thread_run goes false, through cancel() or a fatal L_FAILED parse.
     */
    public class UpdateDataThread extends Thread {    		
    	/**
    	 * Written by cancel() from another thread and read by the loop; volatile so the loop sees
    	 * the change promptly.
    	 */
    	public volatile boolean thread_run = true;
    	
    	@Override
    	public void run() {    	
    		//-- initialize variables 

    	    liveDataCommand   = new L();        
    	    		
    		while(thread_run) {
    			if(AppState.getInstance().inDemoMode() == false) {
    				//-- if connected, send live data command
	    			if(BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {
                        // A run dialog still open is closed once the link is connected.
                        if(dialog != null) {
                            dialog.closeDialog();
                            dialog = null;
                        }

	    				//-- send live data command to controller
	    				BluetoothSPP.getInstance().write(liveDataCommand.cmd().getBytes());	    				
	    				//-- in some cases, the command will fail fatally, so need to check response
	    				if(liveDataCommand.parse() == Constants.actionResult.L_FAILED) {
	    					// A fatal parse result stops polling for good; a new thread must be
	    					// started to resume.
	    					thread_run = false;
	    				}

					}

					//-- longer polling delay for 614 ECU versions
					if(Bike.getInstance().getEcuVersion().contains("614")) {
						// The poll period depends on whether the ECU version string contains
						// "614": 100 ms if so, otherwise 25 ms. With no connection the loop still
						// sleeps, so it never spins.
						App.sleep(100);
					} else {
						App.sleep(25);
					}
				} else {
    				// Demo mode fills in random values at a slower 250 ms rate.
    				rand.random_live_data();
					App.sleep(250);
    			}

    			// With a null tag, each cycle only asks the GUI handler to refresh. A null handler
    			// sends nothing, and neither does a cycle that ends after the thread was cancelled.
    			if(tag == null) {
    				if(mHandler != null && thread_run)
    					mHandler.obtainMessage(Constants.name.LIVE_DATA_THREAD.getValue()).sendToTarget(); //-- force refresh of data
    			}  else if(tag == Constants.name.CSR_LIVE) {
                    try {
                        // Each raw sensor byte is scaled linearly as raw/255 * (max - min) + min.
                        // For example, raw 128 on a 0..100 gauge gives 50.20. Battery uses
                        // gauges[19] directly instead of a sensor index.
                        String url = App.getContext().getString(R.string.webservice_csrlivedata, App.getContext().getString(R.string.fp3server),
                                Bike.getInstance().getVin(),
                                Integer.toString(Bike.getInstance().getSensor(Constants.sensor.GAUGE_RPM.getPosition())),
                                String.format(Locale.US, "%.2f", (Bike.getInstance().getSensor(Constants.sensor.GAUGE_BATT.getPosition()) * ((Constants.gauges[19].getSensorMax() - Constants.gauges[19].getSensorMin()) / 255.0)) + Constants.gauges[19].getSensorMin()),
                                String.format(Locale.US, "%.2f", ((Constants.gauges[Constants.sensor.GAUGE_MPH.getIndex()].getSensorMax() - Constants.gauges[Constants.sensor.GAUGE_MPH.getIndex()].getSensorMin()) * Bike.getInstance().getSensor(Constants.sensor.GAUGE_MPH.getPosition()) / 255.0) + Constants.gauges[Constants.sensor.GAUGE_MPH.getIndex()].getSensorMin()),
                                String.format(Locale.US, "%.2f", ((Constants.gauges[Constants.sensor.GAUGE_TPS.getIndex()].getSensorMax() - Constants.gauges[Constants.sensor.GAUGE_TPS.getIndex()].getSensorMin()) * Bike.getInstance().getSensor(Constants.sensor.GAUGE_TPS.getPosition()) / 255.0) + Constants.gauges[Constants.sensor.GAUGE_TPS.getIndex()].getSensorMin()),
                                String.format(Locale.US, "%.2f", ((Constants.gauges[Constants.sensor.GAUGE_IAT.getIndex()].getSensorMax() - Constants.gauges[Constants.sensor.GAUGE_IAT.getIndex()].getSensorMin()) * Bike.getInstance().getSensor(Constants.sensor.GAUGE_IAT.getPosition()) / 255.0) + Constants.gauges[Constants.sensor.GAUGE_IAT.getIndex()].getSensorMin()),
                                String.format(Locale.US, "%.2f", ((Constants.gauges[Constants.sensor.GAUGE_MAP.getIndex()].getSensorMax() - Constants.gauges[Constants.sensor.GAUGE_MAP.getIndex()].getSensorMin()) * Bike.getInstance().getSensor(Constants.sensor.GAUGE_MAP.getPosition()) / 255.0) + Constants.gauges[Constants.sensor.GAUGE_MAP.getIndex()].getSensorMin()),
                                String.format(Locale.US, "%.2f", ((Constants.gauges[Constants.sensor.GAUGE_FAS.getIndex()].getSensorMax() - Constants.gauges[Constants.sensor.GAUGE_FAS.getIndex()].getSensorMin()) * Bike.getInstance().getSensor(Constants.sensor.GAUGE_FAS.getPosition()) / 255.0) + Constants.gauges[Constants.sensor.GAUGE_FAS.getIndex()].getSensorMin()),
                                String.format(Locale.US, "%.2f", ((Constants.gauges[Constants.sensor.GAUGE_RAS.getIndex()].getSensorMax() - Constants.gauges[Constants.sensor.GAUGE_RAS.getIndex()].getSensorMin()) * Bike.getInstance().getSensor(Constants.sensor.GAUGE_RAS.getPosition()) / 255.0) + Constants.gauges[Constants.sensor.GAUGE_RAS.getIndex()].getSensorMin())
                        );

                        //   NOTE: Rate limit to once every half second
                        csrweb.getResponseFromUrl(url);
                        // Together with the poll sleep, this caps uploads at about one per half
                        // second.
                        App.sleep(500);
                    }
                    catch (IOException e) {
                        // A failed upload is only logged, and polling goes on.
                        e.printStackTrace();
                    }
    				}
    			}
    	}
    	
		//
		//   Cancel the Thread
		//
    	public void cancel() {		
    		thread_run = false;
    	}    	
    }; //-- end inner class    
    
    /**
     * Combines two hex bytes at characters 10-11 (high) and 12-13 (low). For example, "01" and
     * "2C" give 1*256 + 44 = 300. The string needs at least 14 characters and hex content, or an
     * exception is thrown.
     */
    private void setCellsLearndSensor(String value) {
    	int temp_val = 0;

    	temp_val = (Integer.parseInt(value.substring(10,12), 16) * 256) + (Integer.parseInt(value.substring(12, 14), 16));
    	Bike.getInstance().setSensor(Constants.sensor.GAUGE_CELLS_LEARNED.getPosition(), temp_val);

    }
}
