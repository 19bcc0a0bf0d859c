/*
 * Builds a "UB" command naming a slot position and waits for its reply through process_result. The
 * result depends only on the Bluetooth layer's abort flag, and demo mode passes without reading
 * anything.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class B {

    private String command = "";

    public String cmd(int slotpos) {
        String payload;
        // The slot position is sent as the single character with that code, so slotpos 66 produces
        // "UB00B0".
        payload = String.format(Locale.US,"UB0%s%s0",String.valueOf(0),String.valueOf((char) slotpos));
        command = payload;
        return payload;
    }

    public actionResult parse() {
        if(AppState.getInstance().inDemoMode()) return actionResult.PASSED;

        ArrayList<String> result;
        result = BluetoothSPP.getInstance().process_result(4000, command, true, false);
        ConvertData.HexToAscii(result.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","");

        // Failure is judged only by the abort flag, not by the content of the reply.
        if (BluetoothSPP.getInstance().getAbort()) {
            return actionResult.B_FAILED;
        }
        return actionResult.PASSED;
    }

}
