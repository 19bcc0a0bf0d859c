/*
 * Builds the J command from a caller value and sends it; parse ignores the reply and fails only
 * when the shared abort flag is set, and demo mode passes without sending.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;

import java.util.Locale;

public class J {

    private String command;

    public J() {
        this.command = "";
    }

    public String cmd(String val) {
        // For example, cmd("5") gives "UJCR50".
        command = String.format(Locale.US, "UJCR%s0", val);
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;
        BluetoothSPP.getInstance().process_result(250, command, true, false);
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.J_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }
    }
}
