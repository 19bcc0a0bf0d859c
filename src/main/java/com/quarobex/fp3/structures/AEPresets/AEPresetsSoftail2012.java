/*
 * Keeps a separate singleton of its own type and overrides nothing, so it returns the same presets
 * as AEPresetsTouring.
 */
package com.quarobex.fp3.structures.AEPresets;

/**
 * Active exhaust duty presets of the CAN Softail 2012 ECU firmware 357/358. Follows
 * AEPresetsTouring, the CAN preset set, by extending it: no values of its own are given anywhere
 * in the sources.
 */
public class AEPresetsSoftail2012 extends AEPresetsTouring {

    private static AEPresetsSoftail2012 prog;

    /**
     * Private, so getInstance is the only source of instances.
     */
    private AEPresetsSoftail2012() {

    }

    public static AEPresetsSoftail2012 getInstance() {
        if (prog == null) {
            prog = new AEPresetsSoftail2012();
        }
        return prog;
    }
}
