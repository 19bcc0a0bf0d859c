/*
 * Prepares fixed six-character "U1" commands for GPS, time and wideband operations. Each builder
 * stores its text in cmd1_cmd, so parse waits for the reply to whichever command was prepared
 * last. Until a builder, getTimeArray or send runs, the initial value "U11100" is used. send
 * writes a wideband command straight to the link, and getTimeArray supplies the current time as
 * six bytes.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants.WIDEBAND_COMMANDS;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.ConvertData;

import java.util.ArrayList;
import java.util.Calendar;

public class Command_1 {

	private String cmd1_cmd = "U11100";
    public String cmdSendGpsToFp3() {
        String payload = "U14000";
        cmd1_cmd = payload;
        return payload;
    }
    public String cmdSendGpsToFpwbFromFp3() {
        String payload = "U12000";
        cmd1_cmd = payload;
        return payload;
    }
    public String cmdSendTimeToFp3() {
        String payload = "U14100";
        cmd1_cmd = payload;
        return payload;
    }
    public String cmdSendTimeToFpwbFromFp3() {
        String payload = "U12200";
        cmd1_cmd = payload;
        return payload;
    }
    /**
     * Also stores the time command, so a later parse waits for the right reply. The year is
     * reduced modulo 1000 before the byte cast, so a remainder above 127 comes out negative. MONTH
     * is zero-based, and the +1 gives 1 to 12.
     */
    public byte[] getTimeArray(){
        byte[] timearray = new byte[6];
        Calendar curr = Calendar.getInstance();
        String payload = "U14100";
        cmd1_cmd = payload;
        timearray[0] = (byte) (curr.get(Calendar.YEAR)%1000);
        timearray[1] = (byte) (curr.get(Calendar.MONTH)+1);
        timearray[2] = (byte) curr.get(Calendar.DAY_OF_MONTH);
        timearray[3] = (byte) curr.get(Calendar.HOUR_OF_DAY);
        timearray[4] = (byte) curr.get(Calendar.MINUTE);
        timearray[5] = (byte) curr.get(Calendar.SECOND);

        return timearray;
    }

	public actionResult parse() {
            if(AppState.getInstance().inDemoMode()) return actionResult.PASSED;

            ArrayList<String> result;
            // Uses a much longer wait value than the other command classes, and passes false as
            // the third flag where they pass true.
            result = BluetoothSPP.getInstance().process_result(150000, cmd1_cmd, false, false);
            ConvertData.HexToAscii(result.get(2)).replaceAll("[^\\x0A\\x0D\\x20-\\x7E]","");

            if (BluetoothSPP.getInstance().getAbort()) {
                return actionResult.c1_FAILED;
            }
            return actionResult.PASSED;
	}

	/**
	 * Enum values not listed here fall to default and resend whatever cmd1_cmd already held. The
	 * method writes without waiting, so callers call parse afterwards to read the reply.
	 */
	public void send(WIDEBAND_COMMANDS payload) {

        switch ( payload ) {
	        case WB_SeedKey:
	        	cmd1_cmd = "U13000";
	            break;
	        case WB_Transfer:
	        	cmd1_cmd = "U13100";
	            break;
	        case WB_Flash:
	        	cmd1_cmd = "U13200";
	            break;
            case WB_GetFirmWareVersion:
                cmd1_cmd = "U11300";
                break;
            default:
                break;
	    }
		BluetoothSPP.getInstance().write(cmd1_cmd.getBytes());

	}

}
