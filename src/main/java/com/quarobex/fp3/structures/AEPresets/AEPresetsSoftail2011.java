/*
 * Keeps a singleton of its own type and overrides nothing, so its presets are exactly those
 * AEPresetsTouring computes.
 */
package com.quarobex.fp3.structures.AEPresets;

/**
 * Active exhaust duty presets of the CAN Softail 2011 ECU firmware 241/242. Follows
 * AEPresetsTouring, the CAN preset set, by extending it: no values of its own are given anywhere
 * in the sources.
 */
public class AEPresetsSoftail2011 extends AEPresetsTouring {

    private static AEPresetsSoftail2011 prog;

    /**
     * Private, so instances come only from getInstance.
     */
    private AEPresetsSoftail2011() {

    }

    public static AEPresetsSoftail2011 getInstance() {
        if (prog == null) {
            prog = new AEPresetsSoftail2011();
        }
        return prog;
    }
}
