/*
 * Builds command strings for the G operations and checks the device's reply to whichever string
 * was built last. Each builder overwrites the shared command field, so the right builder must be
 * called just before parse. parse's result depends only on the global abort flag and the reply's
 * timeout marker, not on the status code, and demo mode passes without contacting the device.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;

public class G {
    private String command;

    public G() {
        this.command = "";
    }

    public String cmd() {
        this.command = "UGSD00";
        return command;
    }

    public String getEraseGCmd() {
        this.command = "UGSD30";
        return command;
    }

    public String getFlashBootLoaderCmd(int sectorCount, Constants.BootLoaderFile bootLoaderFile) {
        // The sector count is written in uppercase hex with no padding: 26 becomes "1A", so READ
        // gives "UGR1A10".
        String readwritecfg = Integer.toHexString(sectorCount).toUpperCase();
        String readwritecfgopt = "";
        switch (bootLoaderFile) {
            case READ:
                readwritecfgopt = "R";
                break;
            case CONFIG:
                readwritecfgopt = "C";
                break;
            case WRITE:
                readwritecfgopt = "W";
                break;
        }
        this.command = "UG" + readwritecfgopt + readwritecfg + "10";
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;
        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(4000, command, true, false);
        String err_desc = ConvertData.HexToAscii(reply.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E" + "]", "");
        // Abort is checked before the timeout marker, so an aborted exchange reports G_FAILED
        // rather than G_TIMED_OUT.
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.G_FAILED;
        } else if (reply.get(5).equalsIgnoreCase("true")) {
            return Constants.actionResult.G_TIMED_OUT;
        } else {
            return Constants.actionResult.PASSED;
        }
    }
}
