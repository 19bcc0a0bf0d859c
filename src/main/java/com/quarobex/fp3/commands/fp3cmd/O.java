/*
 * Builds an O command around a caller string and sends it; the outcome depends only on the shared
 * abort flag, and demo mode passes without contact. parse sends whatever cmd stored last, so cmd
 * must run first.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class O {

    private String command;

    public O() {
        this.command = "";
    }

    public String cmd(String otCommand) {
        // For example, cmd("AB") gives "UOTAB0".
        this.command = String.format(Locale.US, "UOT%s0", otCommand);
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;

        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(10000, command, false, false);
        String err_desc = ConvertData.HexToAscii(reply.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E" + "]", "");
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.O_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }
    }

}
