/*
 * Sends a command built from one value, ignores the reply content and returns Z_FAILED only when
 * the abort flag is set after the exchange. Demo mode returns PASSED without sending.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;

import java.util.Locale;

public class Z {

    private String z_cmd = "";

    public String cmd(String val) {
        // For example, a value of "5" gives "UZT050".
        return z_cmd = String.format(Locale.US, "UZT0%s0", val);
    }

    public Constants.actionResult parse() {

        if (AppState.getInstance().inDemoMode()) {
            return Constants.actionResult.PASSED;
        }

        // The returned reply list is discarded, so only the exchange itself and the abort flag it
        // leaves behind affect the result.
        BluetoothSPP.getInstance().process_result(10000, z_cmd,true,false);
        // Check for PASSED or FAILED Command Response
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.Z_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }

    }

}
