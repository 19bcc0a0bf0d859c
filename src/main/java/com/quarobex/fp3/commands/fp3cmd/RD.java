/*
 * Builds an R command around a caller string, sends it and ignores the reply, failing only if the
 * shared abort flag is set; demo mode passes without sending.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;

import java.util.Locale;

public class RD {

    private String command;

    public RD() {
        this.command = "";
    }

    public String cmd(String val) {
        // For example, cmd("12") gives "UR00120".
        this.command = String.format(Locale.US, "UR00%s0", val);
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;


        BluetoothSPP.getInstance().process_result(250, command, false, false);
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.R_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }
    }

}
