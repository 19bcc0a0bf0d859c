/*
 * Builds a K command for a given type string and sends it, reporting K_FAILED only if the shared
 * abort flag is set after the exchange. cmd must run first because parse sends the stored command,
 * and demo mode returns PASSED without sending.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class K {

    private String command;

    public K() {
        this.command = "";
    }

    public String cmd(String dtc_type) {
        // The type is followed by two zeros: cmd("A") gives "UKTA00".
        command = String.format(Locale.US, "UKT%s00", dtc_type);
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;
        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(4000, command, true, false);
        String err_desc = ConvertData.HexToAscii(reply.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E" + "]", "");
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.K_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }
    }
}
