/*
 * Builds a command from a size argument, sends it and maps the Bluetooth abort flag and the
 * reply's timeout flag to a result. Demo mode returns PASSED without sending.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class W {

    private String w_cmd = "";

    public String cmd(String size) {
        // For example, a size of "4" gives "UWRM04".
        return w_cmd = String.format(Locale.US, "UWRM0%s", size);
    }

    public Constants.actionResult parse() {

        if (AppState.getInstance().inDemoMode()) {
            return Constants.actionResult.PASSED;
        }

        // The stored w_cmd is sent, so cmd() must be called first or an empty command goes out.
        ArrayList<String> buffer = BluetoothSPP.getInstance().process_result(4000,w_cmd,false,false);

        ConvertData.HexToAscii(buffer.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]", "");

        // Check for PASSED or FAILED Command Response
        if (BluetoothSPP.getInstance().getAbort()) {
            // Abort is checked before timeout, so an aborted exchange reports W_FAILED even when
            // the timeout flag is also "true".
            return Constants.actionResult.W_FAILED;
        } else if (buffer.get(5).equalsIgnoreCase("true")){
            return Constants.actionResult.W_TIMED_OUT;
        }
        else {
            // Any other reply counts as PASSED, whatever the content of its result line.
            return Constants.actionResult.PASSED;
        }

    }

}
