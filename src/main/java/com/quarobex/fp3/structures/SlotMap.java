package com.quarobex.fp3.structures;

import android.widget.LinearLayout;

import com.quarobex.fp3.model.Camshaft;
import com.quarobex.fp3.structures.MapLayout.Bike;

/**
 * One slot's data: its ECU maps, hidden maps, switch banks, raw table strings, alert flags and
 * camshaft selection. The selection indices below are static, so they are shared by every SlotMap
 * and every MapTable.
 */
public class SlotMap {
	
	/**
	 * Each MapTable allocates five GRIDSIZE x GRIDSIZE arrays, so a 60 x 60 grid gives 3600 cells
	 * per array. Row and column arguments must lie in 0..59.
	 */
	private static final int GRIDSIZE = 60;

	// ECU map grid view selection values
	private static int index;
	/**
	 * Like index, these are static. The last getHiddenGridMap or getSwitchBank call on any slot
	 * sets them for all slots.
	 */
	private static int index_hidden;
	private static int index_switch;

	// slot data
	private String mapSlotTite = "";
	private String mapSlotDescription = "";
	private boolean emptySlot = true;
	/**
	 * Setting this to true also clears emptySlot; see setDataAvailable.
	 */
	private boolean data_available = false;
	private boolean saveSlot = false;
    private boolean progressivity_save_alert = false;
    private boolean idle_under_900_alert = false;

	/**
	 * Standard ECU maps.
	 */
	private MapTable[] slotmaps;
	
	/**
	 * Hidden ECU maps.
	 */
	private MapTable[] slotmaps_hidden;
	

	/**
	 * This holds the switch data
	 */
	private SwitchTable[] slot_switches;

	/**
	 * This holds the ECU table data for this Slot.
	 */
	private String[][] slotTables = new String[96][256];

    // hold shift program selection
    private int prog_selected = 10;


    /**
     * Holds the Cam Key selection for this slot.
     */
    private String camKey = " ";
    private String camKeyOrg = " ";
    private boolean camModified = false;


    // cam properties
    private Camshaft camshaft = new Camshaft();
	
	/**
	 * Default constructor
	 */
	public SlotMap() {
	}
	
	/**
	 * Read by MapTable.getMin and getMax for tables not created by initGridMaps. For those, the
	 * map index last fetched through getGridmap, on any slot, decides which table parameters apply.
	 */
	private static int getMapIndex() {
		return index;
	}

	private static void setMapIndex(int i) {
		index = i;
	}

	private static int getHiddenMapIndex() {
		return index_hidden;
	}

	private static void setHiddenMapIndex(int i) {
		index_hidden = i;
	}

	private static int getSwitchTableIndex() {
		return index_switch;
	}

	private static void setSwitchTableIndex(int i) {
		index_switch = i;
	}	
	
	
	/**
	 * The array length comes from the current bike's table parameter count, so Bike must be
	 * configured before this is called. If any exception is thrown, it is swallowed. slotmaps then
	 * stays null, or keeps its previous array if the allocation itself failed, and getGridmap
	 * tries again.
	 */
	public void initGridMaps() {
		try {
			slotmaps = new MapTable[Bike.getInstance().getBikeMaps().getTableParamsSize()];
			for (int i=0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); i++) {
				slotmaps[i] = new MapTable();
				slotmaps[i].tableIndex = i;
			}
		}
		catch (Exception e) {
			
		}
	}
	
	/**
	 * Same pattern as initGridMaps, sized by the hidden table parameter count. If it fails,
	 * slotmaps_hidden stays null or keeps its previous value.
	 */
	public void initHiddenGridMaps() {
		try {
			slotmaps_hidden = new MapTable[Bike.getInstance().getBikeMaps().getTableParamsHiddenSize()];
			for (int i=0; i < Bike.getInstance().getBikeMaps().getTableParamsHiddenSize(); i++) {
				slotmaps_hidden[i] = new MapTable();
			}
		}
		catch (Exception e) {
			
		}
	}	

	/**
	 * Same pattern, sized by the switch parameter count. If it fails, slot_switches stays null or
	 * keeps its previous value.
	 */
	public void initSlotSwitches() {
		try {
			slot_switches = new SwitchTable[Bike.getInstance().getBikeMaps().getSwitchParamsSize()];
			for (int i=0; i < Bike.getInstance().getBikeMaps().getSwitchParamsSize(); i++) {
				slot_switches[i] = new SwitchTable();
			}
		}
		catch (Exception e) {
			
		}
	}	
	
	/**
	 * Initializes lazily if the array is still null. It records item as the shared map index
	 * before indexing, so an out-of-range item still changes the index before the array access
	 * throws.
	 */
	public MapTable getGridmap(int item) {
		if (this.slotmaps==null)
			initGridMaps();
		setMapIndex(item);
		return slotmaps[item];
	}

	/**
	 * Hidden-map counterpart of getGridmap; it also updates the shared hidden index first.
	 */
	public MapTable getHiddenGridMap(int item) {
		if (this.slotmaps_hidden==null)
			initHiddenGridMaps();
		setHiddenMapIndex(item);
		return slotmaps_hidden[item];
	}

	/**
	 * Switch-bank counterpart of getGridmap; it also updates the shared switch index first.
	 */
	public SwitchTable getSwitchBank(int item) {
		if (this.slot_switches==null)
			initSlotSwitches();
		setSwitchTableIndex(item);
		return slot_switches[item];
	}	
	
	/**
     * Get the title of this slot.
     * @return String title
     */
    public String getSlotTitle() {
    	return this.mapSlotTite;
    }
    
	/**
     * Set the title of this slot.
     */
    public void setSlotTitle(String title) {
    	this.mapSlotTite = title;
    } 	

    /**
     * Get the description of this slot.
     * @return String description
     */
    public String getSlotDescription() {
    	return this.mapSlotDescription;
    }
    
	/**
     * Set the description of this slot.
     */
    public void setSlotDescription(String desc) {
    	this.mapSlotDescription = desc;
    }     	

    /**
     * Get the empty state of this slot.
     * @return boolean emptySlot
     */
    public boolean getEmptySlot() {
    	return this.emptySlot;
    }    
    
    /**
     * Set the empty state of this slot.
     */
    public void setEmptySlot(boolean state) {
    	this.emptySlot = state;
    }     	

    
    /**
     * Get the data available state of this slot.
     * @return boolean data_available
     */
    public boolean getDataAvailable() {
    	return this.data_available;
    }    
    
    /**
     * Set the data available state of this slot; available data marks the slot as not empty.
     */
    public void setDataAvailable(boolean state) {
    	// Only true changes emptySlot. Passing false leaves emptySlot as it was, so clearing data
    	// does not mark the slot empty again.
    	this.data_available = state;
    	if (state)
    		setEmptySlot(false);
    }       

    /**
     * Get the save state of this slot.
     * @return boolean saveSlot
     */
    public boolean getSaveSlot() {
    	return this.saveSlot;
    }    
    
    /**
     * Set the save state of this slot.
     */
    public void setSaveSlot(boolean state) {
    	this.saveSlot = state; 
    }


    /**
     * Get the Progressivity Save Alert Status of this slot.
     * @return boolean progressivity_save_alert
     */
    public boolean getProgressivitySaveAlert() {
    	return this.progressivity_save_alert;
    }

    /**
     * Set the Progressivity Save Alert Status of this slot.
     */
    public void setProgressivitySaveAlert(boolean state) {
    	this.progressivity_save_alert = state;
    }


    /**
     * Get the Idle Below 900 RPM Alert Status of this slot.
     * @return boolean idle_under_900_alert
     */
    public boolean getIdleBelow900Alert() {
        return this.idle_under_900_alert;
    }

    /**
     * Set the Idle Below 900 RPM Alert Status of this slot.
     */
    public void setIdleBelow900Alert(boolean state) {
        this.idle_under_900_alert = state;
    }


    /**
     * get the table data stored in this slot
     */
    public String getSlotTable(int row, int col) {
    	// Fixed 96 x 256 storage; row must lie in 0..95 and col in 0..255. Cells never written
    	// return null.
    	return slotTables[row][col];
    }
    
    /**
     * set the table data stored in this slot
     */
    public void setSlotTable(int row, int col, String val) {
    	slotTables[row][col] = val;
    }


    /**
     * Holds the shift program selected value stored as part of this slot.
     * @return int program selected
     */
    public int getProgSelected() {
        return this.prog_selected;
    }

    public void setProgSelected(int val) {
        this.prog_selected = val;
    }

    /**
     * Get the desired camKey for this slot.
     * @return the camKey code for this camshaft
     */
    public String getCamKey() {
        return camKey;
    }


    /**
     * Set the current active camKey in this slot.
     */
    public void setCamKey(String camKey) {
        this.camKey = camKey;
    }

    /**
     * Get the original camKey for this ECU.
     * @return the original camKey code for this camshaft
     */
    public String getCamKeyOrg() {
        return camKeyOrg;
    }


    /**
     * Set the original camKey in this slot.
     */
    public void setCamKeyOrg(String camKeyOrg) {
        this.camKeyOrg = camKeyOrg;
    }

    /**
     * Get modified camKey status for this camshaft.
     * @return true when camshaft has been changed
     */
    public boolean isCamModified() {
        return camModified;
    }


    /**
     * Set the camshaft has been modified
     */
    public void setCamModified(boolean camModified) {
        this.camModified = camModified;
    }

    /**
     * get the camshaft object for a slot
     */
    public Camshaft getCamshaft() {
        return camshaft;
    }
    
    /**
     * Set the camshaft object that represents the properties of the camshaft.
     */
    public void setCamshaft(Camshaft camshaft) {
    	this.camshaft = camshaft;
    }

    
    
	/**
	 * Inner, non-static class, so each SwitchTable is tied to the SlotMap that created it. The app
	 * state and the web state are stored independently.
	 */
	public class SwitchTable {

		private boolean switchstate = false;
		private boolean switchstate_web = false;

		public SwitchTable() {
		}

		/**
	     * get the switch state.
	     * @return boolean switchstate
	     */
	    public boolean getSwitchState() {
	    	return this.switchstate;
	    }
	    
	    /**
	     * set the switch state.
	     */
	    public void setSwitchState(boolean state) {
	    	this.switchstate = state; 
	    }    
	    
	    /**
	     * get the webswitch state.
	     * @return boolean switchstate_web
	     */
	    public boolean getWebSwitchState() {
	    	return this.switchstate_web;
	    }
	    
	    /**
	     * set the webswitch state.
	     */
	    public void setWebSwitchState(boolean state) {
	    	this.switchstate_web = state;
	    } 		
		
	}
    
	
	/**
	 * This is a model that represents a single ECU map in a given slot.
	 */
	public class MapTable {

		/**
		 * View references are kept per cell so the grid widgets can be reached again later. These
		 * hold Android views and live as long as the slot does.
		 */
		private LinearLayout[][] gridview = new LinearLayout[GRIDSIZE][GRIDSIZE];
		private double[][] mapview = new double[GRIDSIZE][GRIDSIZE];
		/**
		 * Backup copy of mapview, filled only through setDataBackup. Nothing here copies between
		 * the two arrays.
		 */
		private double[][] mapview2 = new double[GRIDSIZE][GRIDSIZE];
		private int[][] mapcolor = new int[GRIDSIZE][GRIDSIZE];
		private int[][] mapLearned = new int[GRIDSIZE][GRIDSIZE];
		private String[] values;
		private String[] breakpoints;
		private int tableIndex = -1;
		
		public MapTable () {
			
		}

		private int paramsIndex() {
			return tableIndex >= 0 ? tableIndex : SlotMap.getMapIndex();
		}
		
		/**
		 * @return the min value in the grid box
		 */
		public double getMin() {
			// Tables created by initGridMaps use their own position. Others read the static index
			// from the most recent getGridmap call.
			return Bike.getInstance().getBikeMaps().getTableParams(paramsIndex()).getMin();
		}

		
		/**
		 * @return the max value in the grid box
		 */
		public double getMax() {
			return Bike.getInstance().getBikeMaps().getTableParams(paramsIndex()).getMax();
		}
		
		/**
		 * Setter for the layout grid box
		 */
		public void setLayout(int row, int col, LinearLayout view) {
			gridview[row][col] = view;
		}
		
		/**
		 * Getter for the layout grid box
		 */
		public LinearLayout getLayout(int row, int col) {
			return gridview[row][col];
		}
		
		/**
		 * Setter for the data value in the grid box
		 */
		public void setData(int row, int col, double data) {
			mapview[row][col] = data;
		}		
	
		/**
		 * Getter for the value in the grid box
		 */
		public double getData(int row, int col) {
			return mapview[row][col];
		}

		/**
		 * Setter for the data backup value in the grid box
		 */
		public void setDataBackup(int row, int col, double data) {
			mapview2[row][col] = data;
		}
	
		/**
		 * getter for the backup value in the grid box
		 */
		public double getDataBackup(int row, int col) {
			return mapview2[row][col];
		}
		
		/**
		 * Setter for the color of the grid box
		 */
		public void setColor(int row, int col, int data) {
			mapcolor[row][col] = data;
		}		
		
		/**
		 * Getter for the color of the grid box
		 */
		public int getColor(int row, int col) {
			return mapcolor[row][col];
		}

		/**
		 * Getter for the map values
		 */
		public String[] getValues() {
			// Returns the stored array reference itself, so changes made by the caller show
			// through.
			return this.values;
		}
		
		/**
		 * Setter for the map values
		 */
		public void setValues(String[] val) {
			this.values = val;
		}

		
		/**
		 * Getter for the map breakpoints
		 */
		public String[] getBreakpoints() {
			return this.breakpoints;
		}
		
		/**
		 * Setter for the map breakpoints
		 */
		public void setBreakpoints(String[] val) {
			this.breakpoints = val;
		}
		
		/**
		 * Setter for the auto tune was used to learn this value
		 */
		public void setMapLearned(int row, int col, int data) {
            mapLearned[row][col] = data;
        }
		
		/**
		 * Getter for the auto tune was used to learn this value
		 */
		public int getMapLearned(int row, int col) {
			return mapLearned[row][col];
		}		
	}

}
