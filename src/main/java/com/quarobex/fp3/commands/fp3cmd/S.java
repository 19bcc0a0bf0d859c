/*
 * Builds a command string from one argument and keeps it in s_cmd. parse() then sends that command
 * through the shared BluetoothSPP instance and returns the third line of the reply.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;

import java.util.ArrayList;
import java.util.Locale;

public class S {

    private String s_cmd = "";

    public String cmd(String val0) {
        // For example, an argument of "AB" produces and stores "USAB".
        return s_cmd = String.format(Locale.US, "US%1$s", val0);
    }

    public String parse() {
        ArrayList<String> buffer = BluetoothSPP.getInstance().process_result(1000,s_cmd,false,true);
        // Keep Just The Result Line
        try {
            // If reading index 2 fails for any reason, such as a reply list shorter than three
            // entries, the method returns an empty string instead of throwing.
            return buffer.get(2);
        } catch(Exception e) {
            return "";
        }
    }

}
