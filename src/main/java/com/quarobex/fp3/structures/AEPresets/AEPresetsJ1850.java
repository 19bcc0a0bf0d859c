/*
 * Holds its own singleton, separate from the one in AEPresetsTouring, and adds no method, so every
 * preset it returns comes from the inherited code.
 */
package com.quarobex.fp3.structures.AEPresets;

/**
 * Active exhaust duty presets of the J1850 bikes. Follows AEPresetsTouring by extending it: no
 * J1850 preset values are given anywhere in the sources and there is no J1850 preset set to
 * follow, and the rule AEPresetsTouring applies (off 0 %, open 100 %, stock from the slot 0 map)
 * takes no value from a CAN layout.
 */
public class AEPresetsJ1850 extends AEPresetsTouring {

    private static AEPresetsJ1850 prog;

    /**
     * Private, so getInstance is the only way to get one.
     */
    private AEPresetsJ1850() {

    }

    public static AEPresetsJ1850 getInstance() {
        if (prog == null) {
            prog = new AEPresetsJ1850();
        }
        return prog;
    }
}
