/*
 * Maps an active exhaust selector and a table cell to a duty value for one of four gear tables.
 * Each public gear method passes its table's title string resource to getAEControl, which returns
 * 0.0 or 100.0 for the fixed settings and, for stock, reads the cell from slot 0's grid map, found
 * by that title.
 */
package com.quarobex.fp3.structures.AEPresets;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

/**
 * Active exhaust duty presets of the CAN bikes, and the set AEPresets falls back to for any ECU
 * version it does not list. The AE dial asks for its three fixed settings (custom, 4, is restored
 * by the dial itself) cell by cell, [row][column] of the four gear tables, in percent duty.
 *
 * Follows no sibling: no preset values are given anywhere in the sources, so each setting takes
 * the plainest value its meaning allows. Setting 1 (off, valve closed; the dial also turns the
 * active exhaust switch off) gives 0 %, setting 3 (open) gives 100 %, and setting 2 (stock) gives
 * the same cell of the same gear table in slot 0, the slot that holds the bike's stock map (as
 * SpeedLimiter takes its OEM value from slot 0). Any other setting counts as off. The other CAN
 * preset sets extend this class.
 */
public class AEPresetsTouring {

    private static final int AE_OFF = 1;
    private static final int AE_STOCK = 2;
    private static final int AE_OPEN = 3;

    private static AEPresetsTouring prog;

    /**
     * Protected so the per-ECU preset classes can extend it, while outside code goes through
     * getInstance.
     */
    protected AEPresetsTouring() {

    }

    public static AEPresetsTouring getInstance() {
        if (prog == null) {
            prog = new AEPresetsTouring();
        }
        return prog;
    }

    public double getAEGear1Control(Constants.biketype type, int aeSelector, int index1, int index2) {
        return getAEControl(R.string.active_exhaust_table_gear1, aeSelector, index1, index2);
    }

    public double getAEGear2Control(Constants.biketype type, int aeSelector, int index1, int index2) {
        return getAEControl(R.string.active_exhaust_table_gear2, aeSelector, index1, index2);
    }

    public double getAEGear3Control(Constants.biketype type, int aeSelector, int index1, int index2) {
        return getAEControl(R.string.active_exhaust_table_gear3, aeSelector, index1, index2);
    }

    public double getAEGear4Control(Constants.biketype type, int aeSelector, int index1, int index2) {
        return getAEControl(R.string.active_exhaust_table_gear4, aeSelector, index1, index2);
    }

    /**
     * Row comes before column in the getData call. Selector 3 gives 100.0 for any cell, selector 7
     * falls to 0.0, and selector 2 at row 4, column 6 gives whatever slot 0 holds at [4][6] of the
     * gear table with that title.
     */
    private double getAEControl(int title, int aeSelector, int row, int column) {
        switch (aeSelector) {
            case AE_STOCK:
                // The lookup runs on every call, so an edit to slot 0's map shows up at once; it
                // needs slot 0 to be loaded and a visible table with that title.
                return Slots.getInstance().getSlot(0).getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(title)).getData(row, column);
            case AE_OPEN:
                return 100.0;
            case AE_OFF:
            default:
                return 0.0;
        }
    }
}
