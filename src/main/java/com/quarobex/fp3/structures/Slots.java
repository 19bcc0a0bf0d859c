package com.quarobex.fp3.structures;

/**
 * This is a singleton model that holds all of the data for each slot.
 * slot 0 is the original flash content as read from the bike.
 * the remaining slots represent the user slots.
 */
public class Slots {

	/**
	 * Slot 0 holds the flash read from the bike, and slots 1..7 are user slots, giving 8 in total.
	 */
	private static final int USER_SLOTS_SIZE = 7;
	private static final int SLOTS_AVAILABLE = USER_SLOTS_SIZE + 1;
	
	private static SlotMap[] slotsarray;
	/**
	 * -1 means no destination or selection has been set yet. These values are static, so they
	 * survive wipeInstance.
	 */
	private static int downloadtoslot=-1;
    private static int selectedmap=-1;
	private static Slots slots = null;
	private boolean overwriteStock = false;
	private SlotMap autoTuneChanges;
	private int tableIndex;

	protected Slots() {
		
	}
	
	/**
	 * The first call builds all 8 slots and initializes their grids. This needs Bike's map
	 * parameters to be ready by then; otherwise those arrays stay null until first access. Only
	 * slot 0 starts as non-empty.
	 */
	public static Slots getInstance() {
		if (slots == null) {
			slots = new Slots();
			slotsarray = new SlotMap[SLOTS_AVAILABLE];
			for (int i=0; i < SLOTS_AVAILABLE; i++) {
				slotsarray[i] = new SlotMap();
				slotsarray[i].initGridMaps();
				slotsarray[i].initHiddenGridMaps();
				slotsarray[i].initSlotSwitches();
			}
			slotsarray[0].setEmptySlot(false);
		}
		return slots;
	}

	/**
	 * The next getInstance call rebuilds every slot from scratch. Other references to the old
	 * Slots object still see the old static slot array until then.
	 */
	public void wipeInstance() {
		slots = null;
	}

	public int getSlotsSize()
	{
		return slotsarray.length;
	}

    /**
     * Both Y and Z resolve to the last slot, index 7 with the current sizes.
     */
    public int getYSlotsIndex() { return slotsarray.length - 1; }

    public int getZSlotsIndex() { return slotsarray.length - 1; }

	public SlotMap getSlot(int index) {
		return slotsarray[index];
	}

	// destination slot to download data to
	public void setDownloadDestinationSlot(int index) {
		downloadtoslot = index;
	}

	// destination slot to download data to
	public int getDownloadDestinationSlot() {
		return downloadtoslot;
	}

    // selected map
    public void setSelectedSlot(int val) {
        selectedmap = val;
    }

    // selected map
    public int getSelectedSlot() {
        return selectedmap;
    }

	public boolean getOverwriteStock() {
		return overwriteStock;
	}

	public void setOverwriteStock(boolean overwrite) {
		this.overwriteStock = overwrite;
	}
	
	public SlotMap getAutoTuneChanges() {
		return autoTuneChanges;
	}

	public void setAutoTuneChanges(SlotMap autoTuneChanges) {
		this.autoTuneChanges = autoTuneChanges;
	}

	public void setAutoTuneChangesTableIndex(int index) {
		this.tableIndex = index;
	}

	public int getAutoTuneChangesTableIndex() {
		return this.tableIndex;
	}

	/**
	 * get the number of user slots
	 */
	public int getNumberOfUserSlots() {
		return USER_SLOTS_SIZE;
	}
	
}
