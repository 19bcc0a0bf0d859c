/*
 * Requests ECU identity with "UECM00" and splits the hex reply by fixed offsets into Bike's part
 * number, version, calibration, and security seed, key and mask. A short or malformed reply
 * throws, which returns E_FAILED, and the fields set before that point stay. Demo mode passes
 * without reading anything.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.ArrayList;

public class E {

    private String command = "";

    public String cmd() {
        String payload = "UECM00";
        command = payload;
        return payload;
    }

    public actionResult parse() {
        if(AppState.getInstance().inDemoMode()) return actionResult.PASSED;

        ArrayList<String> result;
        result = BluetoothSPP.getInstance().process_result(1000, command, true, false);
        try {
            Bike.getInstance().setEcuPartNumber(ConvertData.HexToAscii(result.get(2).substring(0, 24)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]",""));
            // The 2-byte version is converted to decimal text, so "0102" becomes "258".
            Bike.getInstance().setEcuVersion(String.valueOf(Integer.parseInt(result.get(2).substring(24, 28),16)));
            Bike.getInstance().setEcuCalibration(ConvertData.HexToAscii(result.get(2).substring(28, 52)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]",""));
            // Seed, key and mask are kept as raw hex text, and the key is wrapped in a one-element
            // list.
            Bike.getInstance().setSecuritySeed(result.get(2).substring(52, 56));
            ArrayList<String> temp = new ArrayList<>();
            temp.add(result.get(2).substring(56, 60));
            Bike.getInstance().setSecurityKey(temp);
            Bike.getInstance().setSecurityMask(result.get(2).substring(60, 80));

            if (BluetoothSPP.getInstance().getAbort()) {
                return actionResult.E_FAILED;
            }
            return actionResult.PASSED;
        } catch ( Exception e) {
            return actionResult.E_FAILED;
        }
        
    }
}
