/*
 * Builds one of two P commands and sends it; PASSED requires the "PAR000" status and no abort.
 * Both builders overwrite the same field, so parse sends whichever ran last, and demo mode passes
 * without contact.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;

public class P {

    private String command;

    public P() {
        this.command = "";
    }

    public String cmd() {
        this.command = "UPAR00";
        return command;
    }

    public String uploadECUContent() {
        this.command = "UPAR10";
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;

        ArrayList<String> reply = null;
        reply = BluetoothSPP.getInstance().process_result(100000, command, true, false);
        String err_desc = ConvertData.HexToAscii(reply.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E" + "]", "");
        // An abort and a wrong status both give P_FAILED, so callers cannot tell the two apart
        // from the result.
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.P_FAILED;
        } else if (!reply.get(1).equals("PAR000")) {
            return Constants.actionResult.P_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }
    }

}
