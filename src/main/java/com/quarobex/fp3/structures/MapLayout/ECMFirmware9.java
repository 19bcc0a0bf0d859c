/*
 * Receives the lists a layout fills (tables, link tables, hidden tables and switches) plus one
 * switch, and changes none of them, so whatever the caller already put in them is all the bike
 * gets.
 */
package com.quarobex.fp3.structures.MapLayout;

import java.util.ArrayList;

/**
 * Layout for J1850 ECM firmware 9 (BikeMaps: switch sector 0x5e, bike sector size 32).
 *
 * Follows no sibling: every layout in this package is a CAN one, and a J1850 image is laid out
 * differently (BikeMaps and DownloadMapAsync put the dealer ID at 0x04 and the access flag at 7 of
 * sector 0 on J1850, against 0x14 and 0x17 on CAN), so no CAN table address can be taken over.
 * With no J1850 address known, this is the plainest working form: the caller's lists are left as
 * they are, with no ECU table or switch added, so the bike shows only what BikeMaps adds for every
 * ECU (the speedometer calibration and the hidden dealer info). The other J1850 layouts of sector
 * size 32 (44, 200, 202/204, 205, 218) extend this class.
 */
public class ECMFirmware9 {

    /**
     * Subclasses pass their arguments here unchanged, so a table added in this constructor would
     * reach every layout that extends this class at once.
     */
    public ECMFirmware9(ArrayList<SingleTableParams> fptables, ArrayList<SingleTableParams> fp_link_tables, ArrayList<SingleTableParams> fp_hidden_tables, ArrayList<SingleSwitchParams> fpswitches, SingleSwitchParams sw) {
        // Nothing to add: no table or switch address is known for this ECU.
    }
}
