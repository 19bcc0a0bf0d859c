/*
 * Sends the bike's autotune settings to the device as one W write carrying the settings plus a
 * 16-bit checksum, then sends a Y command, and reports the first failure.
 */
package com.quarobex.fp3.oldcode;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.Locale;

public class SetAutotuneConfig {

    private W writeCommand;
    private Y finalCommand;

    public Constants.actionResult config_autotune() {

        int[] autotuneSettings = Bike.getInstance().getBikeMaps().getAutotuneSettings();
        int autotuneCheckSum = 0;
        for (int element : autotuneSettings) {
            autotuneCheckSum += element;
        }
        // The sum is written as four hex digits and split into high and low bytes; for example,
        // 300 gives "012c", so 0x01 and 0x2c. The split holds only for sums from 0 to 0xFFFF.
        String hexCheckSum = String.format(Locale.US, "%04x", autotuneCheckSum);
        int hexHighByte = Integer.parseInt(hexCheckSum.substring(0, 2), 16);
        int hexLowByte = Integer.parseInt(hexCheckSum.substring(2, 4), 16);

        writeCommand = new W();
        byte[] command = (writeCommand.cmd("1") + String.format(Locale.US, "%064d", 0)).getBytes();

        // Turns each padding '0' character (0x30) into a zero byte, and leaves the first six bytes
        // of the command string as text.
        for (int i = 6; i < command.length; i++) {
            command[i] -= 0x30;
        }
        for (int i = 0; i < autotuneSettings.length; i++) {
            command[i + 6] = (byte) autotuneSettings[i];
        }
        // The checksum goes at the fixed offsets 68 and 69, whatever the number of settings.
        command[68] = (byte) hexHighByte;
        command[69] = (byte) hexLowByte;

        BluetoothSPP.getInstance().write(command);
        if (writeCommand.parse() == Constants.actionResult.W_FAILED) {
            return Constants.actionResult.W_FAILED;
        }

        finalCommand = new Y();
        BluetoothSPP.getInstance().write(finalCommand.cmd("0", "3", "0", "0").getBytes());

        // Y's parse result is ignored here; failure is read from the link's abort flag instead.
        finalCommand.parse();
        if (BluetoothSPP.getInstance().getAbort()) {
            return Constants.actionResult.Y_FAILED;
        }
        return Constants.actionResult.PASSED;
    }

}
