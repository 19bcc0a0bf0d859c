/*
 * Builds read, write and flash commands for a numbered sector, and parses replies holding 32-bit
 * counters. The builders store the command in a field that parseRead and parse send, so a builder
 * must run first. parse pulls two counters and a text field out of one hex reply and wraps them in
 * a Trip. It returns null if either counter can't be read. In demo mode both parse methods only
 * set FP3's paired message from the Bike pairing state.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.async.SaveOdometerAsync;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Trip;

import java.util.ArrayList;

public class I {

    /**
     * Added to the sector number in the read and flash commands; it equals decimal 18.
     */
    public static final int I_CMD_SECTOR_START_INDEX =  0x12;

    private String command;
    private long result;

    public I() {
        this.command = "";
    }

    public String readCommand(final int sector) {
        // The sum is appended in decimal, so the width grows with the value: sector 2 gives "020"
        // and the command "UI0200".
        String hexAscii = "0" + (sector + I_CMD_SECTOR_START_INDEX);
        this.command = "UI" + hexAscii + "0";
        return command;
    }

    public String writeCommand(final int size) {
        this.command = "UWRM0" + size;
        return command;
    }

    public String flashCommand(final int sector) {
        // Same decimal sum without the leading zero: sector 0 gives "UI1180".
        String hexAscii = "" + (sector + I_CMD_SECTOR_START_INDEX);
        this.command = "UI1" + hexAscii + "0";
        return command;
    }

    @Deprecated
    public String readCommand() {
        this.command = "UI0170";
        return command;
    }
    @Deprecated
    public String writeCommand() {
        this.command = "UWRM01";
        return command;
    }
    @Deprecated
    public String flashCommand() {
        this.command = "UI1170";
        return command;
    }
    @Deprecated
    public double getResult() {
        return result;
    }

    @Deprecated
    public Constants.actionResult parseRead() {

        if (AppState.getInstance().inDemoMode()) {
            if (!Bike.getInstance().isPaired()) {
                FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.notpairedmsg));
            } else {
                FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.pairedmsg));
            }
            return Constants.actionResult.PASSED;
        }

        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(250, command, false, false);
        try {
            String value = reply.get(2);
            // The first 8 hex chars form a big-endian 32-bit value: "0001E240" gives 1*65536 +
            // 226*256 + 64 = 123456.
            int high = Integer.parseInt(value.substring(0, 2), 16);
            int midHigh = Integer.parseInt(value.substring(2, 4), 16);
            int midLow = Integer.parseInt(value.substring(4, 6), 16);
            int low = Integer.parseInt(value.substring(6, 8), 16);
            result = high * 16777216 + midHigh * 65536 + midLow * 256 + low;
            // result is stored before the abort check, so it is updated even when I_FAILED is
            // returned.
            if (BluetoothSPP.getInstance().getAbort()) {
                return Constants.actionResult.I_FAILED;
            }
        } catch (Exception e) {
            // Reached for short or non-hex data and for a reply list too short to have element 2.
            return Constants.actionResult.I_FAILED;
        }
        return Constants.actionResult.PASSED;
    }

    public Trip parse() {

        if (AppState.getInstance().inDemoMode()) {
            if (!Bike.getInstance().isPaired()) {
                FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.notpairedmsg));
            } else {
                FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.pairedmsg));
            }
            return null;
        }

        long odometer;
        long trip;
        String vin = "";

        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(250, command, false, false);

        String value = reply.get(2);
        try {
            int high = Integer.parseInt(value.substring(0, 2), 16);
            int midHigh = Integer.parseInt(value.substring(2, 4), 16);
            int midLow = Integer.parseInt(value.substring(4, 6), 16);
            int low = Integer.parseInt(value.substring(6, 8), 16);
            odometer = high * 16777216 + midHigh * 65536 + midLow * 256 + low;
        } catch (Exception e) {
            return null;
        }

        try {
            // The second counter sits at hex chars 32 to 40, in the same byte order.
            int high = Integer.parseInt(value.substring(32, 34), 16);
            int midHigh = Integer.parseInt(value.substring(34, 36), 16);
            int midLow = Integer.parseInt(value.substring(36, 38), 16);
            int low = Integer.parseInt(value.substring(38, 40), 16);
            trip = high * 16777216 + midHigh * 65536 + midLow * 256 + low;
        } catch (Exception e) {
            return null;
        }

        try {
            // Takes hex chars 256 to 512 and cuts them at the first "00"; if no "00" is found,
            // substring throws and the text falls back to empty.
            vin = value.substring(256, 512);
            String terminator = "00";
            vin = vin.substring(0,vin.indexOf(terminator));
            // Every "FF" substring is removed and the result trimmed before the remaining hex is
            // decoded as UTF-8.
            vin = vin.replaceAll("[^\\x0A\\x0D\\x20-\\x7E\\xFF" + "]", "").replace("FF","").trim();
            vin = ConvertData.HexToUTF8(vin);
        } catch (Exception e) {
            vin = "";
        }

        // A failure reading the text field does not fail the parse; the Trip is then built with an
        // empty string.
        return new Trip(value, odometer, 0L, 0.0, 0.00, trip, 0L, 0.0, 0.00, vin);
    }

    public Constants.actionResult sendDataToFp3(double odometerStart) {
        // Delegates with null and 0 as the other arguments and reports PASSED whatever that call
        // does.
        SaveOdometerAsync.sendDataToFp3(null, odometerStart, 0);
        return Constants.actionResult.PASSED;
    }
}
