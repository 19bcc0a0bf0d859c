/*
 * Takes the table and switch lists of a bike layout and returns without touching them, so after
 * construction the lists hold the same entries as before.
 */
package com.quarobex.fp3.structures.MapLayout;

import java.util.ArrayList;

/**
 * Layout for J1850 ECM firmware 159 (BikeMaps: switch sector 0x5e, bike sector size 24).
 *
 * Follows no sibling: no layout in this package is J1850 or has sector size 24, and a J1850 image
 * is laid out differently from a CAN one (dealer ID at 0x04 and access flag at 7 of sector 0,
 * against 0x14 and 0x17 on CAN), so no CAN table address can be taken over. With no address
 * known, this is the plainest working form: the caller's lists are left as they are, with no ECU
 * table or switch added, so the bike shows only what BikeMaps adds for every ECU. The other J1850
 * layouts of sector size 24 (171, 176) extend this class.
 */
public class ECMFirmware159 {

    /**
     * ECMFirmware171 and ECMFirmware176 pass their arguments straight here, so anything added to
     * this body applies to all three firmware versions.
     */
    public ECMFirmware159(ArrayList<SingleTableParams> fptables, ArrayList<SingleTableParams> fp_link_tables, ArrayList<SingleTableParams> fp_hidden_tables, ArrayList<SingleSwitchParams> fpswitches, SingleSwitchParams sw) {
        // Nothing to add: no table or switch address is known for this ECU.
    }
}
