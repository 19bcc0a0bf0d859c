/*
 * Builds the table and switch layout for the ECU version reported by the Bike singleton. The
 * constructor picks a firmware-specific builder, which fills the visible, link and hidden table
 * lists and the switch list passed to it. It then sets the switch-group geometry and sector size
 * for that version. After that it computes the autotune defaults, keeps a separate copy of them as
 * the original settings, and appends a speedometer table and a dealer-info table. It indexes the
 * visible tables by title last. Callers supply the grid structures later through setters and read
 * tables by index, title or description.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class BikeMaps {

	/**
	 * Sized to match template indices 0 through 18 in getAutotuneSettingsBaseOnECUversion; both
	 * autotune arrays use it.
	 */
	private static int AUTOTUNE_SETTINGS_LENGTH = 19;
	private Constants.biketype canbike;
	/**
	 * Visible tables, in the order the firmware builder adds them, with the speedometer
	 * calibration table appended last.
	 */
	private ArrayList<SingleTableParams> params = new ArrayList<SingleTableParams>();
	private ArrayList<SingleTableParams> link_params = new ArrayList<SingleTableParams>();
	/**
	 * Tables kept out of the visible list; the dealer-info table is appended here after the
	 * firmware builder runs.
	 */
	private ArrayList<SingleTableParams> params_hidden = new ArrayList<SingleTableParams>();
	private ArrayList<SingleSwitchParams> switchparams = new ArrayList<SingleSwitchParams>();
	/**
	 * Filled once after init_parameters, so tables added to params later are missing from it; if
	 * two visible tables share a title, the later one wins.
	 */
	private HashMap<Integer, SingleTableParams> titleParamsMap = new HashMap<Integer, SingleTableParams>();
	/**
	 * Scratch reference reused by both table-adding methods; after construction it points at the
	 * dealer-info table.
	 */
	private SingleTableParams table;
	private SingleSwitchParams mapswitch;	// switch group passed to the firmware map builders; never assigned here
	/**
	 * This and the next two fields stay 0 when the ECU version matches no case, because only
	 * matched cases call the setters.
	 */
	private int switchbytesize = 0;
	private int switchsector = 0;
	private int switchsectoroffset = 0;
	/**
	 * None of the grid structures are filled in this class; they stay empty until their setters
	 * are called.
	 */
	private ArrayList<ArrayList<int[]>> gridStructure = new ArrayList<ArrayList<int[]>>();
	private ArrayList<ArrayList<int[]>> gridStructure_link = new ArrayList<ArrayList<int[]>>();
	private ArrayList<ArrayList<int[]>> gridStructure_hidden = new ArrayList<ArrayList<int[]>>();
	private ArrayList<ArrayList<int[]>> gridStructure_switch = new ArrayList<ArrayList<int[]>>();
	private ArrayList<ArrayList<int[]>> csr_gridStructure = new ArrayList<ArrayList<int[]>>();
	private double revadjust = 500.00;
	/**
	 * Kept only for unidentified ECUs; every matched version overwrites it with 24, 32, 40 or 64.
	 */
	private int sectorsize = 40;
	private int[] autotune_settings = new int[AUTOTUNE_SETTINGS_LENGTH];
	/**
	 * Snapshot of autotune_settings taken during init; setAutotuneSettings copies values in, so
	 * later edits to the current array leave this one unchanged.
	 */
	private int[] org_autotune_settings = new int[AUTOTUNE_SETTINGS_LENGTH];
	private boolean isUnidentifiedEcm;
	
	public BikeMaps(Constants.biketype type) {
		
		canbike = type;

		init_parameters();

		// Must run after init_parameters, or the map would miss the firmware tables and the
		// appended speedometer table.
		initTitleParamsMap();

	}

	private void initTitleParamsMap() {
		for (SingleTableParams s : params) {
			titleParamsMap.put(s.getTitle(), s);
		}
	}

	/**
	 * Returns null for an unknown title; hidden, link and switch entries are never in this map, so
	 * their titles also return null.
	 */
	public SingleTableParams getSingleTableParams(int title) {
		// get hashmap and return single table param base on title id
		return titleParamsMap.get(title);
	}
	
	public boolean isUnidentifiedEcm() {
		return isUnidentifiedEcm;
	}
	
	/***************************
	 * private Methods
	 ***************************/
	private void init_parameters() {

		isUnidentifiedEcm = false;
		
		// Each case hands the same shared lists to a firmware builder, which fills them, and then
		// sets the switch-group sector, offset and byte size and the sector size for that
		// firmware; cases that share a builder fall through.
		switch (Bike.getInstance().ecuVersion()) {
		
			case ECU_VERSION_9:
				// The built object itself is not kept; only its effect on the lists passed in
				// matters here.
				new ECMFirmware9(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(32);
				break;
			
			case ECU_VERSION_44:
				new ECMFirmware44(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(32);
				break;
				
			case ECU_VERSION_200 :
				new ECMFirmware200(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(32);
				break;

			case ECU_VERSION_176:
				new ECMFirmware176(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				// Versions 176, 159 and 171 use sector size 24.
				setBikeSectorSize(24);
				break;
			
			case ECU_VERSION_204 :
			case ECU_VERSION_202 :
				new ECMFirmware202_204(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(32);
				break;
				
			case ECU_VERSION_218 :
				new ECMFirmware218(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(32);
				break;
			
			case ECU_VERSION_159:
				new ECMFirmware159(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(24);
				break;
				
			case ECU_VERSION_171:
				new ECMFirmware171(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(24);
				break;
				
			case ECU_VERSION_618:
				new ECMFirmware618(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				// Every version from here down uses sector size 64, except 375, 414/415, 357/358
				// and 374, which use 40, and 241/242 and 205, which use 32.
				setBikeSectorSize(64);
				break;
			
			case ECU_VERSION_614:
			case ECU_VERSION_617:
				new MapTouring2014(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(64);
				break;
				
			case ECU_VERSION_205:
				new ECMFirmware205(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(32);
				break;

			case ECU_VERSION_721:
			case ECU_VERSION_723:
				new ECMFirmware721_723(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(64);
				break;

			case ECU_VERSION_375:
				new MapStreet2015(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(40);
				break;

			case ECU_VERSION_415 :
			case ECU_VERSION_414:
				new ECMFirmware414(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(40);
				break;

			case ECU_VERSION_241 :
			case ECU_VERSION_242:
				new MapSoftail2011(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(32);
				break;

			case ECU_VERSION_357 :
			case ECU_VERSION_358 :
				new MapSoftail2012(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(40);
				break;

			case ECU_VERSION_374:
				new MapSportster2014(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(40);
				break;

			case ECU_VERSION_822:
				new ECMFirmware822(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(64);
				break;
				
			case ECU_VERSION_621:
				new ECMFirmware621(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(64);
				break;

			case ECU_VERSION_823:
				new ECMFirmware823(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(64);
				break;

			case ECU_VERSION_824:
				new ECMFirmware824(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(64);
				break;

			case ECU_VERSION_921:
				new ECMFirmware921(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(64);
				break;

			case ECU_VERSION_941 :
			case ECU_VERSION_942 :
				new ECMFirmware941_942(params, link_params, params_hidden, switchparams, mapswitch);
				setSwitchGroupSector(0x5e);
				setSwitchGroupSectorOffset(0);
				setSwitchGroupByteSize(8);
				setBikeSectorSize(64);
				break;

			default:
				// No tables are added for an unknown version, but the code below still runs, so
				// params ends up holding only the speedometer table and params_hidden only the
				// dealer-info table.
				isUnidentifiedEcm = true;
				break;
		
		}

		/* ************************************************************************************************************************
		 * DO NOT MOVE THIS SECTION
		 ************************************************************************************************************************ */
		this.setAutotuneSettings(getAutotuneSettingsBaseOnECUversion(Bike.getInstance().ecuVersion()));
		
		/* add speedometer calibration table in visible parameters */
		addSpeedometerCalibration();

		/* set autotune settings and original autotune tune settings as default */
		setOrgAutotuneSettings(this.getAutotuneSettings());
		
		// Runs after setMaxRevLimit can see nothing of it, since dealer info goes to the hidden
		// list, which that method does not scan.
		this.addDealerInfo();
		
		/* ************************************************************************************************************************ */
		
		if (Bike.getInstance().getWebModel().equalsIgnoreCase("Sportster")) {
			// Runs only after the firmware tables exist, because it edits whichever rev-limit
			// tables the builder put in params.
			this.setMaxRevLimit(12000);
		}

	}

	/**
	 * Returns a new 19-entry array. For example, version 721 with a wideband connected on a
	 * non-J1850 bike gives [5] and [6] as 0x16 and [7] as 0xc2, which the wideband branch then
	 * overrides to 0x78, and sets [15] to 0x01.
	 */
	public int[] getAutotuneSettingsBaseOnECUversion(Bike.EcuVersion version) {
		
		int[] template = new int[AUTOTUNE_SETTINGS_LENGTH];
		
		// initialize
		for ( int i = 0; i < template.length; i++) template[i] = 0x00;
		
		// set common settings
		template[0] = 0x02;
		template[1] = 0x80;
		template[2] = 0x80;
		template[3] = 0x14;
		template[4] = 0x14;
		
		// set unique settings
		if (version == Bike.EcuVersion.ECU_VERSION_9 || version == Bike.EcuVersion.ECU_VERSION_44 || version == Bike.EcuVersion.ECU_VERSION_205 || version == Bike.EcuVersion.ECU_VERSION_218) {
			// Versions 9, 44, 205 and 218 get 0x42, versions 200, 202 and 204 get 0x29, and all
			// others get 0x16.
			template[5] = 0x42;
			template[6] = 0x42;
		} else if (version == Bike.EcuVersion.ECU_VERSION_204 || version == Bike.EcuVersion.ECU_VERSION_202 || version == Bike.EcuVersion.ECU_VERSION_200) {
			template[5] = 0x29;
			template[6] = 0x29;
		} else {
			template[5] = 0x16;
			template[6] = 0x16;
		}
		
		// set RPM aux output
		if (version == Bike.EcuVersion.ECU_VERSION_159 || version == Bike.EcuVersion.ECU_VERSION_176 || version == Bike.EcuVersion.ECU_VERSION_171 || version == Bike.EcuVersion.ECU_VERSION_241 || version == Bike.EcuVersion.ECU_VERSION_205 || version == Bike.EcuVersion.ECU_VERSION_200 || version == Bike.EcuVersion.ECU_VERSION_202 || version == Bike.EcuVersion.ECU_VERSION_204 || version == Bike.EcuVersion.ECU_VERSION_242) {
			// This value can be replaced further down when a wideband is connected.
			template[7] = 0x92;
		} else if (version == Bike.EcuVersion.ECU_VERSION_721 || version == Bike.EcuVersion.ECU_VERSION_723 || version == Bike.EcuVersion.ECU_VERSION_414 || version == Bike.EcuVersion.ECU_VERSION_415 || version == Bike.EcuVersion.ECU_VERSION_823 || version == Bike.EcuVersion.ECU_VERSION_824 || version == Bike.EcuVersion.ECU_VERSION_822) {
			template[7] = 0xc2;
		} else {
			template[7] = 0xe0;
		}
		
		// set fixed settings
		template[8] = 0x00;
		template[9] = 0x00;
		template[10] = 0xff;
		template[11] = 0x9e;
		template[12] = 0xfc;
		template[13] = 0x64;
		
		// set WOT threshold
		switch(version) {
			case ECU_VERSION_618 :
				template[14] = 0x60;
				break;
			case ECU_VERSION_374 :
				template[14] = 0x6b;
				break;
			default :
				// Tests the version passed in, not the bike's own protocol, so versions 618 and
				// 374 skip this test entirely.
				if(Bike.getInstance().isJ1850(version)) {
					template[14] = 0x60;
				} else {
					template[14] = 0x6d;
				}
		}
		
		// set Wideband flag (if connected)
		template[15] = 0x00; // default off
		// Uses the no-argument isJ1850, which checks the bike itself rather than the version
		// parameter.
		if(Bike.getInstance().connectedToWideband() && !Bike.getInstance().isJ1850()) {
			template[0] = 0x02; // MUST be set to close loop
			if(version == Bike.EcuVersion.ECU_VERSION_721 || version == Bike.EcuVersion.ECU_VERSION_723 || version == Bike.EcuVersion.ECU_VERSION_414 || version == Bike.EcuVersion.ECU_VERSION_415) {
				template[7] = 0x78;
			} else {
				template[7] = 0xB0;
			}
			template[15] = 0x01;
		}
		
		// set AuxRPM2
		template[16] = 0x0B;
		
		// set AuxRPM2_Step
		template[17] = 0xB8;
		
		// set O2 switch value
		template[18] = 0x03;
		
		// The caller receives a fresh array; setAutotuneSettings copies it element by element into
		// the stored array.
		return template;
	}

	/**
	 * Raises or lowers only the maximum of both rev-limit tables and keeps each table's current
	 * minimum.
	 */
	private void setMaxRevLimit(int rev) {
		for (int i = 0; i < params.size(); i++) {
			SingleTableParams param = params.get(i);
			if (param.getTitle() == R.string.table_revlimit || param.getTitle() == R.string.table_revlimit2) {
				param.setTableRange(param.getMin(), rev);
			}
		}
	}

	/**
	 * Adds a single-column, 16-bit table of pulse counts, editable between 900 and 3000 with steps
	 * of ±10 and ±100.
	 */
	private void addSpeedometerCalibration() {
		table = new SingleTableParams();
		table.setTitle(R.string.table_speedometer_calibration_title);
		table.setCategory(R.string.cat_general);
		table.setHeader("");// set table edit grid description, it leave "" empty
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[] { "" });	// 1 column
		table.setYaxisPoints(new String[] { "", "Pulses" });
		table.setTableRange(900.0, 3000.0);
		// A factor of 1.0 and an offset of 0.0 show the raw stored value unchanged.
		table.setConversion(1.0, 0.0);
		table.setSectorOffset(0x5e);
		table.setDataOffset(0x20);
		table.setBytePack(2); // 2 means map is 16bit
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-100.0, -10.0, 10.0, 100.0);
		table.setTablePercentChangeButtonValues(-100.0, -10.0, 10.0, 100.0);
		params.add(table);
	}
	
	/**
	 * Adds a read-only four-column ID row; all change buttons are 0, and the range is one byte, 0
	 * to 255.
	 */
	private void addDealerInfo() {
		table = new SingleTableParams();
		table.setTitle(R.string.table_dealer_title);
		table.setCategory(R.string.table_dealer_title);
		table.setHeader("Dealer Info");
		table.setHeaderDescY("Dealer Info");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[] { "CalID", "CalID", "CalID", "CalID" });	// 4 columns
		table.setYaxisPoints(new String[] { "", "ID" });
		table.setTableRange(0.0, 255.0);
		table.setConversion(1.0, 0.0);
		table.setSectorOffset(0x00);
		// The data offset depends on the bike's protocol, 0x04 for J1850 and 0x14 otherwise.
		if (Bike.getInstance().isJ1850()) {
			table.setDataOffset(0x04);
		} else {
			table.setDataOffset(0x14);
		}
		table.setYHeaderSize(1);
		table.setXheaderSize(4);
		table.setDataType("%d");
		table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0);
		table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0);
		params_hidden.add(table);
	}

	/***************************
	 * public Methods
	 ***************************/
	public SingleTableParams getTableParams(int position) {
		// Index into params; an out-of-range position throws IndexOutOfBoundsException, as do the
		// other indexed getters below.
		return params.get(position);
	}

	public int getTableParamsSize() {
		return params.size();
	}
	
	public SingleTableParams getTableLinkParams(int position) {
		return link_params.get(position);
	}

	public int getTableLinkParamsSize() {
		return link_params.size();
	}

	public SingleTableParams getTableParamsHidden(int position) {
		return params_hidden.get(position);
	}

	public int getTableParamsHiddenSize() {
		return params_hidden.size();
	}
	
	public SingleSwitchParams getSwitchParams(int position) {
		return switchparams.get(position);
	}

	public int getSwitchParamsSize() {
		return switchparams.size();
	}

	public int getSwitchGroupByteSize() {
		return switchbytesize;
	}
	
	public void setSwitchGroupByteSize(int size) {
		switchbytesize = size;
	}
	
	public int getSwitchGroupSector() {
		return switchsector;
	}
	
	public void setSwitchGroupSector(int sector) {
		switchsector = sector;
	}
	
	public int getSwitchGroupSectorOffset() {
		return switchsectoroffset;
	}
	
	public void setSwitchGroupSectorOffset(int offset) {
		switchsectoroffset = offset;
	}
	
	public ArrayList<ArrayList<int[]>> getGridStructure() {
		return gridStructure;
	}

	/**
	 * Copies only the outer list: the inner row lists are the caller's own objects, so changes to
	 * them show through. The other structure setters below work the same way.
	 */
	public void setGridStructure(ArrayList<ArrayList<int[]>> structure) {
		gridStructure.clear();
		for ( int i = 0; i < structure.size(); i++ ) {
			gridStructure.add(structure.get(i));
		}
	}

	public ArrayList<ArrayList<int[]>> getGridStructureLink() {
		return gridStructure_link;
	}

	public void setGridStructureLink(ArrayList<ArrayList<int[]>> structure) {
		gridStructure_link.clear();
		for ( int i = 0; i < structure.size(); i++ ) {
			gridStructure_link.add(structure.get(i));
		}
	}

	public ArrayList<ArrayList<int[]>> getGridStructureHidden() {
		return gridStructure_hidden;
	}

	public void setGridStructureHidden(ArrayList<ArrayList<int[]>> structure) {
		gridStructure_hidden.clear();
		for ( int i = 0; i < structure.size(); i++ ) {
			gridStructure_hidden.add(structure.get(i));
		}
	}

	public ArrayList<ArrayList<int[]>> getSwitchStructure() {
		return gridStructure_switch;
	}

	public void setSwitchStructure(ArrayList<ArrayList<int[]>> structure) {
		gridStructure_switch.clear();
		for ( int i = 0; i < structure.size(); i++ ) {
			gridStructure_switch.add(structure.get(i));
		}
	}

	public ArrayList<ArrayList<int[]>> getCSRGridStructure() {
		return csr_gridStructure;
	}

	public void setCSRGridStructure(ArrayList<ArrayList<int[]>> structure) {
		csr_gridStructure.clear();
		for ( int i = 0; i < structure.size(); i++ ) {
			csr_gridStructure.add(structure.get(i));
		}
	}

	/**
	 * Scans the maps held by the Bike singleton rather than this instance, and returns the last
	 * matching index, or -1 when none match.
	 */
	public int getVisibleTableIndexByTitle(int id) {
		int index = -1;
		for (int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); i++) {
			if (Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == id) {
				index = i;
			}
		}

		return index;
	}

	/**
	 * Same scan as above, but matches on subtitle; also returns the last match, or -1.
	 */
	public int getVisibleTableIndexBySubTitle(int id) {
		int index = -1;
		for (int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); i++) {
			if (Bike.getInstance().getBikeMaps().getTableParams(i).getSubTitle() == id) {
				index = i;
			}
		}

		return index;
	}
	
	/**
	 * Searches the hidden list of the singleton's maps; this is the way to find the dealer-info
	 * table, which getSingleTableParams cannot return.
	 */
	public int getHiddenTableIndexByTitle(int id) {
		int index = -1;
		for (int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsHiddenSize(); i++) {
			if (Bike.getInstance().getBikeMaps().getTableParamsHidden(i).getTitle() == id) {
				index = i;
			}
		}

		return index;
	}

	/**
	 * Matches switches on their description id; returns the last match, or -1.
	 */
	public int getSwitchIndexByDescription(int id) {
		int index = -1;
		for (int i = 0; i < Bike.getInstance().getBikeMaps().getSwitchParamsSize(); i++) {
			if (Bike.getInstance().getBikeMaps().getSwitchParams(i).getDescription() == id) {
				index = i;
			}
		}

		return index;
	}
	
	public double getRevAdjust() {
		return this.revadjust;
	}

	public void setRevAdjust(double value) {
		this.revadjust = value;
	}

	public int getBikeSectorSize() {
		return this.sectorsize;
	}

	public void setBikeSectorSize(int value) {
		this.sectorsize = value;
	}

	public int[] getAutotuneSettings() {
		// Returns the stored array itself, so a caller's writes change the current settings
		// directly.
		return autotune_settings;
	}

	/**
	 * Copies only min(value.length, 19) entries: a 10-entry input updates indices 0 to 9 and
	 * leaves 10 to 18 as they were, and extra entries are ignored.
	 */
	public void setAutotuneSettings(int[] value) {
		for ( int i = 0; i < Math.min(value.length, autotune_settings.length); i++ ) {
			autotune_settings[i] = value[i];
		}
	}

	public int getAutotuneSettings(int index) {
		return autotune_settings[index];
	}

	public void setAutotuneSettings(int index, int value) {
		// The index must be in 0 to 18, or ArrayIndexOutOfBoundsException is thrown.
		autotune_settings[index] = value;
	}

	public int[] getOrgAutotuneSettings() {
		return org_autotune_settings;
	}

	/**
	 * Same bounded element copy as setAutotuneSettings, which keeps the original array separate
	 * from the current one.
	 */
	public void setOrgAutotuneSettings(int[] value) {
		for ( int i = 0; i < Math.min(value.length, org_autotune_settings.length); i++ ) {
			org_autotune_settings[i] = value[i];
		}
	}
	
}
