/*
 * Passes all five arguments unchanged to the ECMFirmware9 constructor with no step of its own, so
 * the lists end up just as that constructor leaves them.
 */
package com.quarobex.fp3.structures.MapLayout;

import java.util.ArrayList;

/**
 * Layout for J1850 ECM firmware 205 (BikeMaps: bike sector size 32). Follows ECMFirmware9, the
 * J1850 layout of the same sector size, by extending it; see there why it adds no tables.
 */
public class ECMFirmware205 extends ECMFirmware9 {

    public ECMFirmware205(ArrayList<SingleTableParams> fptables, ArrayList<SingleTableParams> fp_link_tables, ArrayList<SingleTableParams> fp_hidden_tables, ArrayList<SingleSwitchParams> fpswitches, SingleSwitchParams sw) {
        super(fptables, fp_link_tables, fp_hidden_tables, fpswitches, sw);
    }
}
