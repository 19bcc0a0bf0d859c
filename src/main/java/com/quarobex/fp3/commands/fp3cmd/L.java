/*
 * Polls the device for live data and writes each decoded value into a numbered sensor slot on the
 * Bike singleton, then derives the eco gauge from four of them. cmd picks one of two commands
 * depending on a one-shot reset flag in LiveObjects, and parse sends it and decodes fixed-position
 * hex fields. Any exception during decoding ends in L_FAILED, leaves the slots already written as
 * they are and skips the eco step. Demo mode returns PASSED without touching the sensors.
 */
package com.quarobex.fp3.commands.fp3cmd;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.mainscreen.live.LiveObjects;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.ArrayList;

import timber.log.Timber;

public class L {

    private String command;

    public L() {
        this.command = "";
    }

    public String cmd() {
        // The reset flag is cleared as soon as this command is built, so only the next poll
        // carries the reset.
        if (LiveObjects.getResetTripOdo()) {
            command = "ULV110";
            LiveObjects.setResetTripOdo(false);
        } else {
            command = "ULV100";
        }
        return command;
    }

    public Constants.actionResult parse() {
        if (AppState.getInstance().inDemoMode()) return Constants.actionResult.PASSED;
        ArrayList<String> reply;
        reply = BluetoothSPP.getInstance().process_result(500, command, false, false);
        // Only LF, CR and printable ASCII are kept, so the character offsets below count within
        // the filtered string.
        String ldata = reply.get(2).replaceAll("[^\\x0A\\x0D\\x20-\\x7E" + "]", "");

        try {
            // Slots 0 to 21 each take one byte, read as two hex chars starting at char 2*i.
            for (int i = 0; i < 22; i++) {
                Bike.getInstance().setSensor(i, Integer.parseInt(ldata.substring(i * 2, (i * 2) + 2), 16));
            }

            // Slots 22, 28 and 30 take four hex chars, which cover the byte position of the
            // following slot; slots 23, 29 and 31 are therefore set to zero.
            Bike.getInstance().setSensor(22, Integer.parseInt(ldata.substring(44, 48), 16));
            Bike.getInstance().setSensor(23, 0);
            Bike.getInstance().setSensor(24, Integer.parseInt(ldata.substring(48, 50), 16));
            Bike.getInstance().setSensor(25, Integer.parseInt(ldata.substring(50, 52), 16));
            Bike.getInstance().setSensor(26, Integer.parseInt(ldata.substring(52, 54), 16));
            Bike.getInstance().setSensor(27, Integer.parseInt(ldata.substring(54, 56), 16));
            Bike.getInstance().setSensor(28, Integer.parseInt(ldata.substring(56, 60), 16));
            Bike.getInstance().setSensor(29, 0);
            Bike.getInstance().setSensor(30, Integer.parseInt(ldata.substring(60, 64), 16));
            Bike.getInstance().setSensor(31, 0);
            // Slots 32 to 71 use the one-byte layout again at char 2*i, so the fixed part needs at
            // least 144 chars; a shorter message throws and ends in L_FAILED.
            for (int i = 32; i < 72; i++) {
                Bike.getInstance().setSensor(i, Integer.parseInt(ldata.substring(i * 2, (i * 2) + 2), 16));
            }

            // These are written after the loop, so if their positions fall within 32 to 71 they
            // replace the values set there.
            Bike.getInstance().setSensor(Constants.sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition(), Integer.parseInt(ldata.substring(100,102),16));
            Bike.getInstance().setSensor(Constants.sensor.GAUGE_O2_VOLTAGE_REAR.getPosition(), Integer.parseInt(ldata.substring(102,104),16));

            // The extended block reads up to char 216, so a message of 129 to 215 chars throws
            // here after the fixed slots are already set.
            if(ldata.length() > 128)
            {
                Bike.getInstance().setSensor(73, Integer.parseInt(ldata.substring(168, 170),16));
                // Eight-char fields go through Integer.parseInt, which accepts values only up to
                // 7FFFFFFF; a larger value throws and fails the whole parse.
                Bike.getInstance().setSensor(74, Integer.parseInt(ldata.substring(170, 178), 16));
                Bike.getInstance().setSensor(75, Integer.parseInt(ldata.substring(178, 186), 16));
                // The all-F pattern is mapped to zero instead of being parsed.
                if(ldata.substring(186, 194).equals("FFFFFFFF"))
                    Bike.getInstance().setSensor(76, 0);
                else
                    Bike.getInstance().setSensor(76, Integer.parseInt(ldata.substring(186, 194), 16));
                Bike.getInstance().setSensor(77, Integer.parseInt(ldata.substring(194, 200), 16));

                Bike.getInstance().setSensor(78, Integer.parseInt(ldata.substring(160,168),16));

                Bike.getInstance().setSensor(80, Integer.parseInt(ldata.substring(202, 206),16));
                Bike.getInstance().setSensor(81, Integer.parseInt(ldata.substring(206,210),16));


                Bike.getInstance().setSensor(Constants.sensor.GAUGE_HEATER_STATUS.getPosition(), Integer.parseInt(ldata.substring(210,212),16));


                setCellsLearndSensor(ldata);
            }

            // The abort flag is checked only after every slot is written, so an aborted poll still
            // updates the sensors.
            if (BluetoothSPP.getInstance().getAbort()) {
                return Constants.actionResult.L_FAILED;
            }
        } catch (Exception e) {
            // A parse error stops the sensor updates partway, so the eco step is skipped and the
            // command fails.
            Timber.e(e);
            return Constants.actionResult.L_FAILED;
        }

        // Eco data calculations

        double RPM = Bike.getInstance().getSensor(Constants.sensor.GAUGE_RPM.getPosition());

        // Each raw byte is scaled linearly onto its gauge's range as min + (max - min) * raw /
        // 255, so raw 51 on a 0 to 100 gauge gives 20; RPM above is used unscaled.
        double MAP = Constants.getGaugeByPosition(Constants.sensor.GAUGE_MAP.getPosition()).getSensorMin() + (Constants.getGaugeByPosition(Constants.sensor.GAUGE_MAP.getPosition()).getSensorMax() - Constants.getGaugeByPosition(Constants.sensor.GAUGE_MAP.getPosition()).getSensorMin()) * (Bike.getInstance().getSensor(Constants.sensor.GAUGE_MAP.getPosition())/255.0);
        double AFR = Constants.getGaugeByPosition(Constants.sensor.GAUGE_D_AFR.getPosition()).getSensorMin() + (Constants.getGaugeByPosition(Constants.sensor.GAUGE_D_AFR.getPosition()).getSensorMax() - Constants.getGaugeByPosition(Constants.sensor.GAUGE_D_AFR.getPosition()).getSensorMin()) * (Bike.getInstance().getSensor(Constants.sensor.GAUGE_D_AFR.getPosition())/255.0);
        double Velocity = Constants.getGaugeByPosition(Constants.sensor.GAUGE_MPH.getPosition()).getSensorMin() + (Constants.getGaugeByPosition(Constants.sensor.GAUGE_MPH.getPosition()).getSensorMax() - Constants.getGaugeByPosition(Constants.sensor.GAUGE_MPH.getPosition()).getSensorMin()) * (Bike.getInstance().getSensor(Constants.sensor.GAUGE_MPH.getPosition())/255.0);

        // All four conditions must hold for the eco slot to be 255; if any one fails, it is set to
        // 0.
        if(RPM < Constants.ECO_RPM_CUTOFF && MAP < Constants.ECO_MAP_CUTOFF && AFR > Constants.ECO_AFR_CUTOFF && Velocity > Constants.ECO_SPEED_CUTOFF){
            Bike.getInstance().setSensor(Constants.sensor.GAUGE_ECO.getPosition(), 255);
        }
        else{
            Bike.getInstance().setSensor(Constants.sensor.GAUGE_ECO.getPosition(), 0);
        }


        return Constants.actionResult.PASSED;
    }

    private void setCellsLearndSensor(String lDataMsg) {
        int cells_learned;
        int cells_learned_h;
        int cells_learned_l;
        cells_learned_h = Integer.parseInt(lDataMsg.substring(212,214), 16);
        cells_learned_l = Integer.parseInt(lDataMsg.substring(214,216), 16);
        // The two bytes combine big-endian: "0102" at chars 212 to 216 gives 256*1 + 2 = 258.
        cells_learned = 256*cells_learned_h + cells_learned_l;

        Bike.getInstance().setSensor(Constants.sensor.GAUGE_CELLS_LEARNED.getPosition(), cells_learned); // cells learned
    }
}
