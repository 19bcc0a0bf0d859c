/*
 * Sends a fixed command, stores the decoded third reply line on the Bike singleton through
 * setUnpair, and reports X_FAILED only when the Bluetooth layer aborted. Demo mode returns PASSED
 * without sending.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.ArrayList;

public class X {

    private String x_cmd = "";

    public String cmd() {
        return x_cmd = "UXPR00";
    }

    public Constants.actionResult parse() {

        if (AppState.getInstance().inDemoMode()) {
            return Constants.actionResult.PASSED;
        }

        // The first argument, 100000, is a hundred times the value that S and V pass for their
        // commands.
        ArrayList<String> buffer = BluetoothSPP.getInstance().process_result(100000, x_cmd, true, false);
        // The value is stored before the abort check, so an aborted exchange still overwrites the
        // Bike value with whatever the reply line held.
        Bike.getInstance().setUnpair(ConvertData.HexToAscii(buffer.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]", ""));

        // Check for PASSED or FAILED Command Response
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.X_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }

    }

}
