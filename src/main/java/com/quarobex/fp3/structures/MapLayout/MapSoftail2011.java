/*
 * A layout whose constructor receives the caller's table, link table, hidden table and switch
 * lists and one switch, and leaves them all untouched, so building it changes nothing the caller
 * can see.
 */
package com.quarobex.fp3.structures.MapLayout;

import java.util.ArrayList;

/**
 * Layout for the CAN Softail 2011 ECM firmware 241/242 (BikeMaps: switch sector 0x5e, bike sector
 * size 32).
 *
 * Follows no sibling: the CAN layouts in this package have sector size 40 or 64, none 32, and the
 * nearest one by model, MapSoftail2012 (firmware 357/358, sector size 40), belongs to other
 * firmware, whose addresses cannot be assumed to hold here (AEPresets, too, keeps 241/242 apart
 * from 357/358). With no address known, this is the plainest working form: the caller's lists are
 * left as they are, with no ECU table or switch added, so the bike shows only what BikeMaps adds
 * for every ECU (the speedometer calibration and the hidden dealer info).
 */
public class MapSoftail2011 {

    public MapSoftail2011(ArrayList<SingleTableParams> fptables, ArrayList<SingleTableParams> fp_link_tables, ArrayList<SingleTableParams> fp_hidden_tables, ArrayList<SingleSwitchParams> fpswitches, SingleSwitchParams sw) {
        // Nothing to add: no table or switch address is known for this ECU.
    }
}
