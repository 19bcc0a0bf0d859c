/*
 * Writes trip records to the device over Bluetooth, one per requested index, and reports the
 * outcome to a listener. The constructor starts SaveOdo. In the background, SaveOdo returns PASSED
 * at once in demo mode. Otherwise it requires a CONNECTED link and an L command that parses as
 * PASSED. It then sends each trip from the table through sendDataToFp3, which lays out a 320-byte
 * sector packet with a trailing checksum and writes a write command, the packet and a flash
 * command. When done, onPostExecute closes the progress dialog and then calls onSuccess or onFail.
 */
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
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Trip;

import java.util.Hashtable;

public class SaveOdometerAsync {

    private static final String TAG = "SaveOdometerAsync";

    private RunDialog mDialog;
    /**
     * The running task; it is also handed to the dialog in onPreExecute, so it must be assigned
     * before execute runs.
     */
    private AsyncTask<Integer[], Void, Constants.actionResult> mSaveOdo;
    private Activity mActivity;
    private Hashtable<Integer, Trip> mTripTable;
    private SaveOdoListener mListener;
    /**
     * When true, each trip's stored start odometer is resent unchanged instead of being reset to
     * the current gauge reading.
     */
    private boolean mTripNameChangeOnly = false;

    /**
     * Each value in indexes is both a key into tripTable and the sector index passed to
     * sendDataToFp3.
     */
    public SaveOdometerAsync(Activity acitivity, SaveOdoListener listener, Integer[] indexes, Hashtable<Integer, Trip> tripTable) {
        mActivity = acitivity;
        mListener = listener;
        mTripTable = tripTable;

        if (mSaveOdo != null) {
            mSaveOdo.cancel(true);
            mSaveOdo = null;
        }

        // assign before executing so onPreExecute can hand the task to the dialog
        (mSaveOdo = new SaveOdo()).execute(indexes);
    }

    public SaveOdometerAsync(Activity acitivity, SaveOdoListener listener, Integer[] indexes, Hashtable<Integer, Trip> tripTable, boolean tripNameChangeOnly) {
        mActivity = acitivity;
        mListener = listener;
        mTripTable = tripTable;

        if (mSaveOdo != null) {
            mSaveOdo.cancel(true);
            mSaveOdo = null;
        }

        // Set before execute so the background loop sees the chosen mode.
        mTripNameChangeOnly = tripNameChangeOnly;

        (mSaveOdo = new SaveOdo()).execute(indexes);
    }

    /**
     * Builds one sector packet from the trip, the odometer and the index, and writes it. A null
     * trip is replaced by an empty Trip. There is no failure path, so it returns PASSED once the
     * writes are issued.
     */
    public static Constants.actionResult sendDataToFp3(Trip trip, double odometer, int index) {

        if (trip == null) {
            trip = new Trip();
        }

        byte sectorCodeBeginning = (byte) 0x00;

        // The sector byte is index plus 0x12, e.g. index 0 gives 0x12 and index 3 gives 0x15; OR
        // with the zero beginning byte leaves it unchanged, and it is a byte, so large indexes
        // wrap.
        byte peripheralSector = (byte) (index + (byte) 0x12);
        byte sectorCode = (byte) (sectorCodeBeginning | peripheralSector);

        // The last two bytes, 318 and 319, are reserved for the checksum written at the end.
        byte[] data = new byte[320];

        for (int j = 0; j < data.length; j++) {
            data[j] = 0x00;
        }

        // sector code
        data[0] = 0x02; // 0
        data[1] = sectorCode; // 1

        data[2] = (byte) 0x00; // 2
        data[3] = (byte) 0x30; // 3

        // The odometer is truncated toward zero and stored big-endian in bytes 4–7, e.g. 12345.9
        // becomes 12345 = 0x00003039, giving 00 00 30 39.
        int odo = (int) odometer;

        data[4] = (byte) ((odo >> 24) & 0xFF);
        data[5] = (byte) ((odo >> 16) & 0xFF);
        data[6] = (byte) ((odo >> 8) & 0xFF);
        data[7] = (byte) (odo & 0xFF);
        // End odometer


        //  Start UTC time
        int UTC = (int) trip.getUTC();

        // Start UTC is cast to int and stored big-endian in bytes 8–11.
        data[8] = (byte) ((UTC >> 24) & 0xFF);
        data[9] = (byte) ((UTC >> 16) & 0xFF);
        data[10] = (byte) ((UTC >> 8) & 0xFF);
        data[11] = (byte) (UTC & 0xFF);

        // Start longitude double
        long longitudeBits = Double.doubleToLongBits(trip.getLongitude());

        // The longitude's IEEE 754 bits go out most significant byte first in bytes 12–19, e.g.
        // 1.0 is 0x3FF0000000000000, giving 3F F0 followed by six zero bytes.
        data[12] = (byte) ((longitudeBits >> 56) & 0xFFL);
        data[13] = (byte) ((longitudeBits >> 48) & 0xFFL);
        data[14] = (byte) ((longitudeBits >> 40) & 0xFFL);
        data[15] = (byte) ((longitudeBits >> 32) & 0xFFL);
        data[16] = (byte) ((longitudeBits >> 24) & 0xFFL);
        data[17] = (byte) ((longitudeBits >> 16) & 0xFFL);
        data[18] = (byte) ((longitudeBits >> 8) & 0xFFL);
        data[19] = (byte) (longitudeBits & 0xFFL);

        // Start latitude double
        long latitudeBits = Double.doubleToLongBits(trip.getLatitude());

        // Latitude goes the same way into bytes 20–27.
        data[20] = (byte) ((latitudeBits >> 56) & 0xFFL);
        data[21] = (byte) ((latitudeBits >> 48) & 0xFFL);
        data[22] = (byte) ((latitudeBits >> 40) & 0xFFL);
        data[23] = (byte) ((latitudeBits >> 32) & 0xFFL);
        data[24] = (byte) ((latitudeBits >> 24) & 0xFFL);
        data[25] = (byte) ((latitudeBits >> 16) & 0xFFL);
        data[26] = (byte) ((latitudeBits >> 8) & 0xFFL);
        data[27] = (byte) (latitudeBits & 0xFFL);

        long prevOdo = trip.getPrevOdo();

        // Only the low 32 bits of the long previous odometer are kept, big-endian in bytes 28–31.
        data[28] = (byte) ((prevOdo >> 24) & 0xFFL);
        data[29] = (byte) ((prevOdo >> 16) & 0xFFL);
        data[30] = (byte) ((prevOdo >> 8) & 0xFFL);
        data[31] = (byte) (prevOdo & 0xFFL);

        int prevUTC = (int) trip.getPrevUTC();

        // Previous UTC, cast to int, fills bytes 32–35.
        data[32] = (byte) ((prevUTC >> 24) & 0xFF);
        data[33] = (byte) ((prevUTC >> 16) & 0xFF);
        data[34] = (byte) ((prevUTC >> 8) & 0xFF);
        data[35] = (byte) (prevUTC & 0xFF);

        // Start Prev latitude/longitude double
        long prevLongitudeBits = Double.doubleToLongBits(trip.getPrevLongitude());

        // Previous longitude fills bytes 36–43, and previous latitude, below, fills bytes 44–51,
        // in the same byte order as the start coordinates.
        data[36] = (byte) ((prevLongitudeBits >> 56) & 0xFFL);
        data[37] = (byte) ((prevLongitudeBits >> 48) & 0xFFL);
        data[38] = (byte) ((prevLongitudeBits >> 40) & 0xFFL);
        data[39] = (byte) ((prevLongitudeBits >> 32) & 0xFFL);
        data[40] = (byte) ((prevLongitudeBits >> 24) & 0xFFL);
        data[41] = (byte) ((prevLongitudeBits >> 16) & 0xFFL);
        data[42] = (byte) ((prevLongitudeBits >> 8) & 0xFFL);
        data[43] = (byte) (prevLongitudeBits & 0xFFL);

        long prevLatitudeBits = Double.doubleToLongBits(trip.getPrevLatitude());

        data[44] = (byte) ((prevLatitudeBits >> 56) & 0xFFL);
        data[45] = (byte) ((prevLatitudeBits >> 48) & 0xFFL);
        data[46] = (byte) ((prevLatitudeBits >> 40) & 0xFFL);
        data[47] = (byte) ((prevLatitudeBits >> 32) & 0xFFL);
        data[48] = (byte) ((prevLatitudeBits >> 24) & 0xFFL);
        data[49] = (byte) ((prevLatitudeBits >> 16) & 0xFFL);
        data[50] = (byte) ((prevLatitudeBits >> 8) & 0xFFL);
        data[51] = (byte) (prevLatitudeBits & 0xFFL);
        // End prev coordinates


        // sector code
        data[52] = (byte) (sectorCodeBeginning | peripheralSector | (byte) 0x80);
        // Byte 52, just above, repeats the sector byte with bit 0x80 set, e.g. 0x12 becomes 0x92;
        // this byte follows it.
        data[53] = (byte) 0x80;
        // Length is the name's byte count plus one, e.g. "Ride" gives 5; getBytes uses the
        // platform default charset.
        data[54] = (byte) (trip.getName().getBytes().length + 1); // packet length

        // Name bytes start at 55, so a name over 265 bytes runs past the array and throws, and one
        // of 264–265 bytes reaches slots that the checksum then overwrites.
        for (int i = 55; i < (trip.getName().getBytes().length + 55); i++) {
            data[i] = trip.getName().getBytes()[i - 55];
        }

        // Clears from the end of the name up to byte 181; the loop does nothing when the name
        // reaches that far.
        for (int i = trip.getName().getBytes().length + 55; i < 182; i++) {
            data[i] = 0x00;
        }

        // Sums bytes 0–317 as signed Java bytes, so 0x80 adds -128; masking keeps the low 16 bits,
        // e.g. a sum of -126 becomes 0xFF82.
        int checksum = 0;

        for (int i = 0; i < data.length - 2; i++) {
            int val = data[i];
            checksum += val;
        }

        checksum = checksum & 0xFFFF;

        // The high byte goes to 318 and the low byte to 319, e.g. 0xFF82 gives FF then 82.
        int upperHalf = checksum >> 8;
        int lowerHalf = (checksum & 0xFF);

        data[data.length - 2] = (byte) upperHalf;
        data[data.length - 1] = (byte) lowerHalf;

        I sectorCmd = new I();

        // Writes go in this order: the write command built with 5, then the raw packet, then the
        // flash command for the same index.
        byte[] writeCmd = sectorCmd.writeCommand(5).getBytes();
        BluetoothSPP.getInstance().write(writeCmd);

        BluetoothSPP.getInstance().write(data);

        String flashCmd = sectorCmd.flashCommand(index);

        BluetoothSPP.getInstance().write(flashCmd.getBytes());

        return Constants.actionResult.PASSED;
    }

    /**
     * Runs the save off the UI thread with the indexes passed to execute; indices[0] holds that
     * array.
     */
    public class SaveOdo extends AsyncTask<Integer[], Void, Constants.actionResult> {

        @Override
        protected Constants.actionResult doInBackground(Integer[]... indices) {

            // A null index array fails before anything is sent.
            if (indices == null || indices[0] == null) {
                return Constants.actionResult.L_FAILED;
            }

            L cmd = new L();

            // Demo mode reports success without any Bluetooth traffic.
            if (AppState.getInstance().inDemoMode()) {
                return Constants.actionResult.PASSED;
            }

            // make sure we're connected...
            if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {
                // The L command must be sent and parse as PASSED before any sector is written; if
                // the link is not CONNECTED, the task fails at once.
                BluetoothSPP.getInstance().write(cmd.cmd().getBytes());

                if (cmd.parse() != Constants.actionResult.PASSED) {
                    return Constants.actionResult.L_FAILED;
                }
            } else {
                return Constants.actionResult.L_FAILED;
            }

            for (int index : indices[0]) {

                // A missing key yields null, and both branches call a method on t before
                // sendDataToFp3, so every index must exist in the table.
                Trip t = mTripTable.get(index);

                if (!mTripNameChangeOnly) {

                    // Reset start of trip
                    t.setTripStartOdometer(Bike.getInstance().
                            getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition()));

                    // Reads the gauge a second time to build the packet, rather than reusing the
                    // value just stored.
                    sendDataToFp3(t, Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition())
                            , index);
                } else {
                    // Name-only changes resend the trip's stored start odometer, so only the name
                    // and other trip fields change on the device.
                    sendDataToFp3(t, t.getTripStartOdometer(), index);
                }
            }

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPreExecute() {
            // mSaveOdo is already assigned by the constructor, so the dialog gets the running
            // task.
            mDialog = new RunDialog(mActivity, mActivity.getString(R.string.dialog_read_odometer)
                    , mActivity.getString(R.string.dialog_please_wait_header),
                    true, 1, mSaveOdo);
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            // The dialog is closed before the listener runs, so listener code finds it gone.
            mDialog.closeDialog();

            if (mListener != null) {
                // Any result other than PASSED, such as L_FAILED, goes to onFail; with no listener
                // the result is dropped.
                if (result != Constants.actionResult.PASSED) {
                    mListener.onFail();
                } else {
                    mListener.onSuccess();
                }
            }
        }

    }

    /**
     * Both methods are called from onPostExecute, so they run on the UI thread.
     */
    public interface SaveOdoListener {
        public void onSuccess();

        public void onFail();
    }
}
