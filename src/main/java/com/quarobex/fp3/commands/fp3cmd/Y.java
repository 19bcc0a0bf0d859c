/*
 * Joins four arguments after "UY" to form the command, sends it, and returns the third reply line
 * as it arrives, without hex decoding.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;

import java.util.ArrayList;
import java.util.Locale;

public class Y {

    private String y_cmd = "";

    public String cmd(String val0, String val1, String val2, String val3) {
        // No separators are inserted, so "1", "2", "3", "4" gives "UY1234".
        return y_cmd = String.format(Locale.US, "UY%s%s%s%s", val0, val1, val2, val3);
    }

    public String parse() {
        ArrayList<String> buffer = BluetoothSPP.getInstance().process_result(10000,y_cmd,false,false);
        // Keep Just The Result Line
        return buffer.get(2);
    }

}
