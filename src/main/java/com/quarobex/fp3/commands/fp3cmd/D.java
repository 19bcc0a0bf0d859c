/*
 * Sends the "UDEV00" status request and decodes the reply's fixed-offset hex fields, two
 * characters per byte, into the Bike and FP3 singletons. These include the active slot, paired
 * state and message, flags, version strings, odometer values, flash count, rev-limit deltas,
 * linked VIN, MAC address and wideband status. In demo mode only the paired message is set, from
 * Bike's stored pairing. Any exception, including a reply too short for an offset, returns
 * D_FAILED and leaves the fields already written in place.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;

public class D {

    private static final String TAG = "D";
    private String command = "";

    public String cmd() {
        String payload = "UDEV00";
        command = payload;
        return payload;
    }

    public actionResult parse() {
        if(AppState.getInstance().inDemoMode()) {
            if (!Bike.getInstance().isPaired()) {
                FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.notpairedmsg));
            } else {
                FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.pairedmsg));
            }
            return actionResult.PASSED;
        }

        ArrayList<String> result;
        // Index 2 of the result holds the hex reply, and index 5 holds the timed-out flag as text.
        result = BluetoothSPP.getInstance().process_result(250, command, false, false);

		String getData;
        
        //Return if error
        try {
            getData = result.get(2);

            //Check if command timed out, also mean wideband is disconnected
            if(result.get(5).equalsIgnoreCase("true"))
            {
                Bike.getInstance().setConnectedToWideband(false);
                return actionResult.D_TIMED_OUT;
            }

            // For example, "42" gives 66 − 65 = 1. A parsed value of 25 is mapped to the last slot
            // index instead.
            int sList = Integer.parseInt(getData.substring(6, 8), 16) - 65; //slot 1 = A
            if (sList == 25) {
                sList = Slots.getInstance().getSlotsSize()-1;
            }
            Bike.getInstance().setActiveSlot(sList);
            
            //Check for FP3 hardware failure
            FP3.getInstance().setHardwareFailure(getData.substring(8, 10));

            // If Bike stores the slot unchanged, this branch is reached when the slot byte is FF,
            // since 255 − 65 = 190.
            if (Bike.getInstance().getActiveSlot() == 0xBE) {
                FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.notpairedmsg));
                Bike.getInstance().setPaired(false);
                Bike.getInstance().setOtherBikePaired(false);
            } else if (Bike.getInstance().getActiveSlot() != 0xBE) {
                Bike.getInstance().setPaired(true);
                // If bike paired, check if bike paired to your bike
                if (getData.substring(12, 14).equals("31")) {
                    Bike.getInstance().setOtherBikePaired(false);
                    FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.pairedmsg));
                } else {
                    Bike.getInstance().setOtherBikePaired(true);
                    FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.wrongbikemsg));
                }
            }

            FP3.getInstance().setAutotuneFlag(getData.substring(18, 20).equals("31"));
            Bike.getInstance().setCalIDChanged(getData.substring(20, 22).equals("31"));
            FP3.getInstance().setCanLiveFlag(getData.substring(22, 24).equals("31"));
            FP3.getInstance().setCarbUnit(getData.substring(24, 26).equals("31"));
            FP3.getInstance().setReadBootLoaderFlag(getData.substring(26, 28).equals("30"));
            FP3.getInstance().setWriteBootLoaderFlag(getData.substring(28, 30).equals("30"));
            FP3.getInstance().setConfigBootLoaderFlag(getData.substring(30, 32).equals("30"));
            // Characters 42 to 84 hold 21 bytes of text. Non-printable characters are removed and
            // the result is trimmed.
            FP3.getInstance().setFirmware(ConvertData.HexToAscii(getData.substring(42, 84)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","").trim());
            
            //Make sure firmware is correct format
            //e.g.: "061315.0"
            if(FP3.getInstance().getFirmware().length() != 7){
                String fwtemp = FP3.getInstance().getFirmware() + ".0";
                FP3.getInstance().setFirmware(fwtemp);
            }
            
            FP3.getInstance().setHardware(ConvertData.HexToAscii(getData.substring(84, 126)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","").trim());

            FP3.getInstance().setBluetoothversion(ConvertData.HexToAscii(getData.substring(126, 168)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","").trim());
            // Both odometers and the flash count are read as 4-byte big-endian hex numbers. The
            // filter and trim leave hex digits unchanged.
            Bike.getInstance().setOdometer_meters(Long.parseLong(getData.substring(210, 218).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","").trim(), 16));
            FP3.getInstance().setLast_flashed_odometer(Long.parseLong(getData.substring(218 , 226).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","").trim(), 16));
            FP3.getInstance().setFlash_count(Integer.parseInt(getData.substring(226, 234).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","").trim(), 16));

            //Get rev limiter deltas
            for (int r = 0; r < 9; r++) {
                // Nine 16-bit values sit at characters 340 to 375, four hex characters each, and
                // are cast to short. For example, "FFF6" becomes −10.
                int index = 340 + (r * 4);
                short rr = (short) (Integer.parseInt(getData.substring(index, index + 2), 16) * 256 + Integer.parseInt(getData.substring(index + 2, index + 4), 16));
                Bike.getInstance().setRevLimitDeltaArray(r, rr);
            }

            // Unlike the other strings, this one is neither filtered nor trimmed, so any padding
            // takes part in the case-insensitive comparison below.
            FP3.getInstance().setLinkedVin(ConvertData.HexToAscii(getData.substring(256, 290)));
            //Get Vin that FP3 is currently linked to
            final String linkedVin = FP3.getInstance().getLinkedVin();

            //Get the Vin for the currently active Map
            final String activeMapVin = Bike.getInstance().getVin();

            // Only compare VIN codes in the following conditions:
            // - If bike is paired
            // - If linkedVin != null
            // - If activeMapVin != null
            if (Bike.getInstance().isPaired() && (linkedVin != null) && (activeMapVin != null)) {
                if (linkedVin.equalsIgnoreCase(activeMapVin)) {
                    Bike.getInstance().setOtherBikePaired(false);
                    FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.pairedmsg));
                } else {
                    Bike.getInstance().setOtherBikePaired(true);
                    FP3.getInstance().setPairedMsg(App.getContext().getString(R.string.wrongbikemsg));
                }
            }

            FP3.getInstance().setMacAddress(ConvertData.HexToAscii(getData.substring(290, 314)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","").trim());

            //Check if we have a wideband conected to to the main FP3 bluetooth module
            if(getData.substring(314, 316).equals("01")) {
                Bike.getInstance().setConnectedToWideband(true);
                Bike.getInstance().setWbFirmwareVersion(Util.getInstance().formatVersion(ConvertData.HexToAscii(getData.substring(316, 324))));
                Bike.getInstance().setWbHardwareVersion(Util.getInstance().formatVersion(ConvertData.HexToAscii(getData.substring(324, 330))));
            } else {
                Bike.getInstance().setConnectedToWideband(false);
                Bike.getInstance().setWbFirmwareVersion("");
                Bike.getInstance().setWbHardwareVersion("");
            }

            //Check for communication timeout
            if (BluetoothSPP.getInstance().getAbort()) {
                return actionResult.D_FAILED;
            }

            return actionResult.PASSED;
        } catch ( Exception e) {
            return actionResult.D_FAILED;
        }
    }
}
