/*
 * Runs a background loop that obtains a speed value on each pass and posts it as the double
 * "reportedSpeed" in a Message to the Handler passed to StartThread. Outside demo mode, the speed
 * comes from a Bluetooth poll command and a gauge sensor; in demo mode it is simulated.
 * StartThread must run before stopThread has any effect. Stopping sets flags that end the loop
 * after the current pass.
 */
package com.quarobex.fp3.mainscreen.editmaps.speedometerCalibration;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quarobex.fp3.App;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.L;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

public class SpeedometerThread {
    private Handler mHandler;
    private UpdateDataThread mThread;
    private boolean threadRun;

    private L pollCommand;
    private double mph;
    /**
     * Threshold for the demo ramp: once the simulated speed passes it, the value is held near 5
     * above it.
     */
    private double minCalimbrateSpeed = 60.0;
    private Activity activity;

    public SpeedometerThread(SpeedCalActivity activity) {
        this.activity = activity;
    }

    public void StartThread (Handler handler) {
        mHandler = handler;

        // Each call creates and starts a new thread and replaces mThread, so stopThread only
        // reaches the latest one.
        mThread = new UpdateDataThread();
        mThread.start();
    }

    public void stopThread() {
        if (mThread != null) {
            mThread.doStopThread();
        }
    }

    public class UpdateDataThread extends Thread {
        private volatile boolean stopRequested = false;

        @Override
        public void run (){
            double reportedSpeed = 0.0;
            double simulatedSpeed = 0.0;
            Message msg;
            Bundle data;

            Looper.prepare();

            pollCommand = new L();
            threadRun = true;
            // A stop request from another thread is held in the volatile stopRequested flag, so
            // it is seen even if it arrives before this point.
            while (threadRun && !stopRequested) {
                msg = mHandler.obtainMessage();
                data = new Bundle();
                if (! AppState.getInstance().inDemoMode()) {
                    // When Bluetooth is not connected, nothing is polled, and the message repeats
                    // the previous reportedSpeed.
                    if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {
                        BluetoothSPP.getInstance().write(pollCommand.cmd().getBytes());
                        // On L_FAILED, the loop ends after this pass; the sensor is still read and
                        // this pass's message is still sent.
                        if (pollCommand.parse() == Constants.actionResult.L_FAILED) {
                            threadRun = false;
                        }

                        mph = Bike.getInstance().getSensor(Constants.sensor.GAUGE_MPH.getPosition());
                        // Scale the raw 0-255 gauge value to the reported speed
                        reportedSpeed = mph * 158.45 / 255.0;
                    }
                } else {
                    // Simulate movement in demo mode
                    simulatedSpeed = simulatedSpeed + 1.0;
                    if (simulatedSpeed > minCalimbrateSpeed) {
                        // Starting from 0, the ramp first passes 60 at 61, which becomes 65 plus
                        // randomNumber(-25, 25) / 100. The next pass adds 1 and exceeds 60 again,
                        // so from then on each value is reset near 65.
                        simulatedSpeed = minCalimbrateSpeed + 5.0 + Util.getInstance().randomNumber(-25, 25) / 100.0 ;
                    }
                    App.sleep(100);
                    reportedSpeed = simulatedSpeed;
                }

                data.putDouble("reportedSpeed", reportedSpeed);

                msg.setData(data);
                mHandler.sendMessage(msg);
            }
        }
        /**
         * Reached from another thread via stopThread; the loop exits at its next condition check.
         */
        public void doStopThread() {
            stopRequested = true;
            threadRun = false;
        }
    }
}
