/*
 * Builds a "UA" command that carries an action digit and parses the device's reply. The reply's
 * printable ASCII text is kept for getResult, and its first 32 hex characters go to
 * Constants.resultcmd. cmd must run before parse, because parse hands the stored command text to
 * process_result.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class A {

    private String command = "";
    String temp;

    public String cmd(int path_number, int action) {
        String payload;
        // The path digit is fixed at 0, so an action of 3, for example, gives "UA0030".
        payload = String.format(Locale.US,"UA0%s%s0",String.valueOf(0),String.valueOf(action));
        command = payload;
        return payload;
    }

    public actionResult parse() {
        if(AppState.getInstance().inDemoMode()) return actionResult.PASSED;

        ArrayList<String> result;
        result = BluetoothSPP.getInstance().process_result(4000, command, true, false);

        temp = ConvertData.HexToAscii(result.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","");
        // A reply shorter than 32 characters throws from substring. There is no catch here, so the
        // exception reaches the caller.
        Constants.resultcmd = result.get(2).substring(0, 32);

        if (BluetoothSPP.getInstance().getAbort()) {
            return actionResult.A_FAILED;
        }
        return actionResult.PASSED;
    }

    public String getResult(){
        return temp;
    }
}
