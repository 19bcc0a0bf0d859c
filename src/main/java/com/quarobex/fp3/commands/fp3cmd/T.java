/*
 * Builds a command from one argument and stores it in t_cmd. parse() sends that command and turns
 * the third reply line into an array of underscore-separated items, returning an empty array on
 * any failure.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class T {

    private String t_cmd = "";

    public String cmd(String val0) {
        // For example, "05" becomes "UTT0500".
        return t_cmd = String.format(Locale.US, "UTT%s00", val0);
    }

    public String[] parse() {
        String[] dtc = new String[0];
        ArrayList<String> buffer = BluetoothSPP.getInstance().process_result(4000,t_cmd,true,false);
        try {
            // The reply line is converted from hex to text, every character except LF, CR and
            // space through tilde is removed, and the result is split on spaces.
            String[] fields = ConvertData.HexToAscii(buffer.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]", "").split(" ");
            // Only the third space-separated field is used. For example, "A B C_D" yields {"C",
            // "D"}, while a reply with two fields or fewer returns the empty array.
            if(fields.length > 2){
                dtc = fields[2].split("_");
            }
            return dtc;
        }catch (Exception e) {
            return dtc;
        }
    }

}
