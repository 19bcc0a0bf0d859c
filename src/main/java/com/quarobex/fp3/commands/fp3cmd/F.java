/*
 * Builds the flash command string, sends it over the shared BluetoothSPP connection and turns the
 * device's reply into an action result. cmd stores the string in the command field, and parse or
 * parse2 send whatever that field holds, so cmd must run first. Both parse methods skip the device
 * in demo mode and report PASSED. On failure they leave the device's error text in
 * Constants.flash_error for callers to read.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class F {

    private String command;

    public F() {
        this.command = "";
    }

    public String cmd(String flashtype, int slot) {
        // The slot int is sent as a single character, not as digits: cmd("X", 49) gives "UFLX10".
        this.command = String.format(Locale.US, "UFL%s%s0", flashtype, String.valueOf((char) slot));
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;
        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(10000, command, true, false);
        // Reply element 2 holds hex; it is decoded to text, then every character except LF, CR and
        // printable ASCII is removed.
        String err_desc = ConvertData.HexToAscii(reply.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E" + "]", "");
        if (!reply.get(1).equals("ECM000")) {
            Constants.flash_error = err_desc; // Error text returned by the device.
            return Constants.actionResult.F_FAILED;
        } else {
            return Constants.actionResult.PASSED;
        }
    }

    public Constants.actionResult parse2() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;
        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(10000, command, true, false);
        String err_desc = ConvertData.HexToAscii(reply.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E" + "]", "");
        // The timeout marker is checked before abort and status, so a timed-out reply yields
        // F_TIMED_OUT even if the abort flag is set.
        if (reply.get(5).equalsIgnoreCase("true")) {
            return Constants.actionResult.F_TIMED_OUT;
        } else if (BluetoothSPP.getInstance().getAbort() || !reply.get(1).equals("ECM000")) {
            Constants.flash_error = err_desc; // Error text returned by the device.
            // An abort takes precedence over a bad status code, and the error text is recorded in
            // both cases.
            if (BluetoothSPP.getInstance().getAbort()) {
                return Constants.actionResult.PROCESS_ABORTED;
            }
            if (!reply.get(1).equals("ECM000")) {
                return Constants.actionResult.F_FAILED;
            }
        }
        return Constants.actionResult.PASSED;
    }
}
