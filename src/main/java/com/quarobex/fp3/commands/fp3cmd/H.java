/*
 * Sends an H request and returns the reply's data, recording any failure in fields that the caller
 * reads afterwards. cmd or getAutotuneSettingsCommand sets the command, then parse_slot or
 * parse_raw sends it. Neither parse method has a demo-mode shortcut, so both always go to the
 * device. Failures are checked in order: timeout, mismatch between reply elements 3 and 4, then
 * empty data.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class H {
    /**
     * Only ever set to true by the parse methods, so it stays set across calls until a caller
     * clears it with sethCommandFailed(false).
     */
    private boolean hCommandFailed = false;
    private String errorDesc = "";
    private String command;

    public H() {
        this.command = "";
    }

    public boolean isHCommandFailed() {
        return hCommandFailed;
    }

    public void sethCommandFailed(boolean hCommandFailed) {
        this.hCommandFailed = hCommandFailed;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String cmd(String valhi, String vallo, int slot) {
        // The slot int becomes one character: cmd("1", "2", 65) gives "UH12A0".
        this.command = String.format(Locale.US, "UH%s%s%s0", valhi, vallo, String.valueOf((char) slot));
        return command;
    }

    public String getAutotuneSettingsCommand() {
        this.command = "UH93Z0";
        return command;
    }

    public String parse_slot() {
        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(1000, command, false, true);
        if (reply.get(5).equalsIgnoreCase("true")) {
            sethCommandFailed(true);
            errorDesc = "H command timed out.";
            // The decoded data is returned even on failure, so callers must check isHCommandFailed
            // and getErrorDesc rather than the return value.
            return ConvertData.HexToUTF8(reply.get(2));
        } else if (!reply.get(3).equals(reply.get(4))) {
            sethCommandFailed(true);
            errorDesc = "CHECKSUM ERROR.";
            return ConvertData.HexToUTF8(reply.get(2));
        } else if (reply.get(2).isEmpty()) {
            sethCommandFailed(true);
            errorDesc = "Datamsg is empty";
            return ConvertData.HexToUTF8(reply.get(2));
        } else {
            return ConvertData.HexToUTF8(reply.get(2));
        }
    }

    public String parse_raw() {
        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(1000, command, false, true);
        if (reply.get(5).equalsIgnoreCase("true")) {
            sethCommandFailed(true);
            errorDesc = "H command timed out.";
            return ConvertData.HexToUTF8(reply.get(2));
        } else if (!reply.get(3).equals(reply.get(4))) {
            sethCommandFailed(true);
            errorDesc = "CHECKSUM ERROR.";
            return ConvertData.HexToUTF8(reply.get(2));
        } else if (reply.get(2).isEmpty()) {
            sethCommandFailed(true);
            errorDesc = "Datamsg is empty";
            return ConvertData.HexToUTF8(reply.get(2));
        } else {
            // Only this success path returns the hex string as received; every failure path above
            // returns it decoded as UTF-8.
            return reply.get(2);
        }
    }
}
