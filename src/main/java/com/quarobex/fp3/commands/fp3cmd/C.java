/*
 * Builds the "UCP" copy command that SendSlotTables sends after each packet, naming the target
 * slot by its character code. parse returns C_FAILED only when the Bluetooth abort flag is set. In
 * demo mode it returns PASSED without reading a reply.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Locale;

public class C {

	private String command = "";

	public String cmd(int slotpos) {
		String payload;
                
                // For example, slotpos 65, which is destination slot 0, gives "UCP0A0".
                payload = String.format(Locale.US,"UCP%s%s0",String.valueOf(0),String.valueOf((char) slotpos));
		command = payload;
		return payload;
	}

	public actionResult parse() {
            if(AppState.getInstance().inDemoMode()) return actionResult.PASSED;

            ArrayList<String> result;
            result = BluetoothSPP.getInstance().process_result(4000, command, true, false);
            ConvertData.HexToAscii(result.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","");

            if (BluetoothSPP.getInstance().getAbort()) {
                return actionResult.C_FAILED;
            }
            return actionResult.PASSED;
	}

}
