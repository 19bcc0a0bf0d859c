/*
 * Looks up acceleration-enrichment (AE) preset values for gears 1 to 4 by sending each request to
 * a preset source chosen for the current bike. Each gear method first asks the Bike singleton
 * whether it uses J1850; if so, AEPresetsJ1850 answers, and otherwise the ECU version decides: 241
 * and 242 go to AEPresetsSoftail2011, 357 and 358 go to AEPresetsSoftail2012, and 614, 617, 618
 * and any other version go to AEPresetsTouring. The bike type, selector and two indexes pass
 * through unchanged, and the chosen source's value is returned as is. The class also exposes two
 * fixed map indexes, current and off.
 */
package com.quarobex.fp3.structures.AEPresets;

import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

/**
 * Selects the AE preset values for the ECU of the current bike.
 *
 */
public class AEPresets {

	/**
	 * Private and never reassigned in this class, so getCurrentMap returns 4 on every instance.
	 */
	private int currentmap = 4;
	/**
	 * Likewise fixed, so getOffMap returns 1 on every instance.
	 */
	private int offmap=1;
	/**
	 * Shared instance: null before the first getInstance call and again after wipeInstance.
	 */
	private static AEPresets prog;
	
	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private AEPresets() {
		
	}

	/**
	 * The first call creates the instance and later calls return that same object until
	 * wipeInstance clears it.
	 */
	public static AEPresets getInstance() {
		if (prog == null) {
			prog = new AEPresets();
		}
		return prog;
	}

	/*
	 * wipe out the current instance.
	 */
	public void wipeInstance() {
		// Only the static reference is dropped, so the next getInstance builds a new object while
		// callers still holding the old one keep using it.
		prog = null;
	}

    public double getAEGear1Settings(Constants.biketype type, 
    								  int aeSelector, 
    								  int index1, 
    								  int index2) {
        // The J1850 test comes before the version switch, so a J1850 bike gets J1850 presets
        // whatever ecuVersion reports.
        if (Bike.getInstance().isJ1850()) {
            return AEPresetsJ1850.getInstance().getAEGear1Control(type, aeSelector, index1, index2);
        }
        // For example, a non-J1850 bike reporting ECU_VERSION_357 reaches the Softail2012 case and
        // returns AEPresetsSoftail2012's gear 1 value.
        switch (Bike.getInstance().ecuVersion()) {
            case ECU_VERSION_618:
                return AEPresetsTouring.getInstance().getAEGear1Control(type, aeSelector, index1, index2);
            case ECU_VERSION_241:
            case ECU_VERSION_242:
                return AEPresetsSoftail2011.getInstance().getAEGear1Control(type, aeSelector, index1, index2);
            case ECU_VERSION_357:
            case ECU_VERSION_358:
                return AEPresetsSoftail2012.getInstance().getAEGear1Control(type, aeSelector, index1, index2);
            case ECU_VERSION_614:
            case ECU_VERSION_617:
                return AEPresetsTouring.getInstance().getAEGear1Control(type, aeSelector, index1, index2);
            // Any version without its own case falls back to the touring presets, the same source
            // used for 614, 617 and 618.
            default:
                return AEPresetsTouring.getInstance().getAEGear1Control(type, aeSelector, index1, index2);
        }
    }

	/**
	 * Same dispatch as gear 1, but each source is asked for its gear 2 value.
	 */
	public double getAEGear2Settings(Constants.biketype type, 
									  int aeSelector,  
									  int index1, 
									  int index2) {
        if (Bike.getInstance().isJ1850()) {
            return AEPresetsJ1850.getInstance().getAEGear2Control(type, aeSelector, index1, index2);
        }
        switch (Bike.getInstance().ecuVersion()) {
            case ECU_VERSION_618:
                return AEPresetsTouring.getInstance().getAEGear2Control(type, aeSelector, index1, index2);
            case ECU_VERSION_241:
            case ECU_VERSION_242:
                return AEPresetsSoftail2011.getInstance().getAEGear2Control(type, aeSelector, index1, index2);
            case ECU_VERSION_357:
            case ECU_VERSION_358:
                return AEPresetsSoftail2012.getInstance().getAEGear2Control(type, aeSelector, index1, index2);
            case ECU_VERSION_614:
            case ECU_VERSION_617:
                return AEPresetsTouring.getInstance().getAEGear2Control(type, aeSelector, index1, index2);
            default:
                return AEPresetsTouring.getInstance().getAEGear2Control(type, aeSelector, index1, index2);
        }
    }

	/**
	 * Same dispatch as gear 1, calling each source's gear 3 method.
	 */
	public double getAEGear3Settings(Constants.biketype type, 
									  int aeSelector, 
									  int index1, 
									  int index2) {
        if (Bike.getInstance().isJ1850()) {
            return AEPresetsJ1850.getInstance().getAEGear3Control(type, aeSelector, index1, index2);
        }
        switch (Bike.getInstance().ecuVersion()) {
            case ECU_VERSION_618:
                return AEPresetsTouring.getInstance().getAEGear3Control(type, aeSelector, index1, index2);
            case ECU_VERSION_241:
            case ECU_VERSION_242:
                return AEPresetsSoftail2011.getInstance().getAEGear3Control(type, aeSelector, index1, index2);
            case ECU_VERSION_357:
            case ECU_VERSION_358:
                return AEPresetsSoftail2012.getInstance().getAEGear3Control(type, aeSelector, index1, index2);
            case ECU_VERSION_614:
            case ECU_VERSION_617:
                return AEPresetsTouring.getInstance().getAEGear3Control(type, aeSelector, index1, index2);
            default:
                return AEPresetsTouring.getInstance().getAEGear3Control(type, aeSelector, index1, index2);
        }
    }

	/**
	 * Same dispatch as gear 1, calling each source's gear 4 method.
	 */
	public double getAEGear4Settings(Constants.biketype type, 
			  						  int aeSelector,  
			  						  int index1, 
			  						  int index2) {
        if (Bike.getInstance().isJ1850()) {
            return AEPresetsJ1850.getInstance().getAEGear4Control(type, aeSelector, index1, index2);
        }
        switch (Bike.getInstance().ecuVersion()) {
            case ECU_VERSION_618:
                return AEPresetsTouring.getInstance().getAEGear4Control(type, aeSelector, index1, index2);
            case ECU_VERSION_241:
            case ECU_VERSION_242:
                return AEPresetsSoftail2011.getInstance().getAEGear4Control(type, aeSelector, index1, index2);
            case ECU_VERSION_357:
            case ECU_VERSION_358:
                return AEPresetsSoftail2012.getInstance().getAEGear4Control(type, aeSelector, index1, index2);
            case ECU_VERSION_614:
            case ECU_VERSION_617:
                return AEPresetsTouring.getInstance().getAEGear4Control(type, aeSelector, index1, index2);
            default:
                return AEPresetsTouring.getInstance().getAEGear4Control(type, aeSelector, index1, index2);
        }
    }

    /**
	 * get the current map index
	 */
	public int getCurrentMap() {
		return currentmap;
	}
	
	/**
	 * get the off map index
	 */
	public int getOffMap() {
		return offmap;
	}

}
