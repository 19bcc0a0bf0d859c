/*
 * Sends a fixed command, decodes a 17-character value from the reply and stores it on the Bike
 * singleton. Unless refreshSystemInfo is set, a value that differs from the stored one first wipes
 * the Slots, Bike and AppState singletons and then stores the new value and the injector size. The
 * result is PASSED, V_TIMED_OUT or V_FAILED; demo mode returns PASSED without sending anything.
 * cmd() must run before parse() so that v_cmd holds the command.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;

public class V {

    private String v_cmd = "";
    /**
     * When true, parse() always overwrites the stored value and injector size and never compares
     * or wipes.
     */
    private Boolean refreshSystemInfo = false;

    public V() {
    }

    public V(Boolean refreshSystemInfo) {
        this.refreshSystemInfo = refreshSystemInfo;
    }

    public String cmd() {
        v_cmd = "UVIN10";
        return v_cmd;
    }

    public Constants.actionResult parse() {

        if (AppState.getInstance().inDemoMode()) {
            return Constants.actionResult.PASSED;
        }

        String vin = "";
        ArrayList<String> buffer =  BluetoothSPP.getInstance().process_result(1000, v_cmd, true, false);

        try {

            // Index 5 holds the timeout flag and is checked before any data is read, so a
            // timed-out reply never touches Bike.
            if(buffer.get(5).equalsIgnoreCase("true")) {
                return Constants.actionResult.V_TIMED_OUT;
            }

            // Only the first 34 hex characters (17 bytes) are decoded. A line shorter than 34
            // characters makes substring throw, which leads to V_FAILED.
            String hexData = ConvertData.HexToAscii(buffer.get(2).substring(0, 34)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]", "").trim();
            // After filtering and trimming, a length other than 17 or 0 leaves vin empty. For
            // example, a 10-character result is stored or compared as "".
            if(hexData.length() == 17 || hexData.length() == 0) {
                vin = hexData;
            }

            if (refreshSystemInfo) {
                Bike.getInstance().setVin(vin);
                Bike.getInstance().setInjectorSize(Bike.getInstance().getBikeType());
            } else {
                if (!vin.equals(Bike.getInstance().getVin())) {
                    // The wipes run before setVin so that the new value survives the reset, and
                    // the injector size is taken from the bike type afterwards.
                    Slots.getInstance().wipeInstance();
                    Bike.getInstance().wipeInstance();
                    AppState.getInstance().wipeInstance();
                    Bike.getInstance().setVin(vin);
                    Bike.getInstance().setInjectorSize(Bike.getInstance().getBikeType());
                }
            }

        } catch(Exception e) {
            // Any exception in the block above, including a short reply list or a substring
            // failure, ends here as V_FAILED.
            return Constants.actionResult.V_FAILED;
        }

        // Check for PASSED or FAILED Command Response
        if(!BluetoothSPP.getInstance().getAbort() && (buffer.get(1).equals("VIN000") || buffer.get(1).equals("VIN0DD"))) {
            // This point is reached only after Bike was updated, so a later V_FAILED still leaves
            // the new value stored.
            return Constants.actionResult.PASSED;
        } else {
            return Constants.actionResult.V_FAILED;
        }

    }

}
