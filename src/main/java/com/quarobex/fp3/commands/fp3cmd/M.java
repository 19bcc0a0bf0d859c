/*
 * Builds an M command from two character codes and a process string and sends it. A set abort flag
 * or any status other than "MPY000" gives M_FAILED. cmd must run before parse, and demo mode
 * passes without contacting the device.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class M {

    private String command;

    public M() {
        this.command = "";
    }

    public String cmd(int source, int destination, String process) {
        // Source and destination ints become one character each: cmd(49, 50, "X") gives "UM12X0".
        this.command = String.format(Locale.US, "UM%s%s%s0", String.valueOf((char) source), String.valueOf((char) destination), process);
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;
        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(4000, command, true, false);
        String err_desc = ConvertData.HexToAscii(reply.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E" + "]", "");
        if (BluetoothSPP.getInstance().getAbort() || !reply.get(1).equals("MPY000")) {
            return Constants.actionResult.M_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }
    }

}
