/*
 * Builds a command that names a receiver by letter, sends it, and returns the raw third reply line
 * without decoding it.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;

import java.util.ArrayList;
import java.util.Locale;

public class X_DEALER {

    private String x_cmd = "";

    public String cmd(int receiver) {
        // Adding 65 maps 0 to 'A' and 1 to 'B', so a receiver of 2 gives "UX00C0".
        return x_cmd = String.format(Locale.US, "UX00%s0" , String.valueOf((char) (receiver + 65)) );
    }

    public String parse() {
        ArrayList<String> buffer = BluetoothSPP.getInstance().process_result(1000,x_cmd,false,false);
        return buffer.get(2);
    }

}
