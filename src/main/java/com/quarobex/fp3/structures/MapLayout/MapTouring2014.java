/*
 * Builds the fixed layout description for one calibration map. On construction it fills lists
 * supplied by the caller with SingleTableParams entries. Each entry gives a table's title,
 * category, the sector and offset of its data and axis headers, how raw values convert to shown
 * units, the allowed range, the display format and the edit step sizes. It also adds six
 * SingleSwitchParams switch entries. The constructor stores the caller's lists and then runs
 * init_parameters once, which appends everything in a fixed order, so callers see the results only
 * through the lists they passed in. Most tables go to the main list, some also go to the linked
 * list, and a few go only to the hidden list.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * Has no behaviour beyond construction; everything it produces reaches the caller through the four
 * lists handed to the constructor, which it keeps by reference.
 */
public class MapTouring2014 {
  
  /**
   * The constructor replaces this empty initial list with the caller's list before any add, so the
   * entries land in the caller's list.
   */
  private ArrayList<SingleTableParams> params = new ArrayList<>();
  /**
   * A subset of the tables in params. These are the same objects, not copies, so a change made
   * through either list shows in both.
   */
  private ArrayList<SingleTableParams> link_params = new ArrayList<>();
  /**
   * Holds entries that never go into params: the knob selections, the TPS select, the duplicate
   * rev limit and the calibration ID.
   */
  private ArrayList<SingleTableParams> params_hidden = new ArrayList<>();

  /**
   * Has no initializer, so a null argument makes the first switch add at the end of
   * init_parameters throw a NullPointerException.
   */
  private ArrayList<SingleSwitchParams> switchparams;
  /**
   * Scratch reference reused for every table built in init_parameters. After construction it still
   * points at the last one created, the active-exhaust setting entry.
   */
  private SingleTableParams table;
  /**
   * Scratch reference for switch entries. init_parameters assigns a fresh object to it for each
   * switch, so it ends on the cruise-control entry.
   */
  private SingleSwitchParams mapswitch;
  
  /**
   * Fills the lists it is given instead of returning new ones. Each of the four lists must be
   * non-null and modifiable, because init_parameters calls add on every one of them.
   */
  public MapTouring2014(ArrayList<SingleTableParams> params,
	      ArrayList<SingleTableParams> link_params,
	      ArrayList<SingleTableParams> params_hidden,
	      ArrayList<SingleSwitchParams> params_switches,
	      SingleSwitchParams switchmap) {
	
    // These assignments must come before init_parameters runs. Otherwise the adds would go to the
    // field-initializer lists instead of the caller's, or fail on the still-null switch list.
    this.params = params;
    this.link_params = link_params;
    this.params_hidden = params_hidden;
    this.switchparams = params_switches;
    this.mapswitch = switchmap;
	    
	// Call this once per instance: it only appends and never clears, so a second call would add a
	// second copy of every entry.
	init_parameters();
  }
  
  /**
   * Builds every entry in one pass. Each block creates a new SingleTableParams, sets its fields,
   * then adds it to one or more lists. A block must start with new because the list holds the
   * object by reference, so setting fields on the previous object would change an entry already
   * listed. Entries keep the order of the blocks and are appended after whatever the lists already
   * held.
   */
  private void init_parameters(){
	  //Blade Control Multiplier for TPS
	  table = new SingleTableParams();

	  // The two blade-control tables share this title and differ only by subtitle. Only the first
	  // four entries in the method set a subtitle.
	  table.setTitle(R.string.table_progressivity);
	  table.setSubTitle(R.string.prog_table_bladecontrol1);
	  table.setCategory(R.string.cat_air_and_fuel);
	  table.setSectorOffset(35);
	  table.setDataOffset(155);
	  // Header offsets here step by the header size: columns start at 87, rows at 121 (87 + 34),
	  // and the data at 155 (121 + 34).
	  table.setHeader("RPM/TPS");
	  table.setHeaderDescY("RPM");
	  table.setHeaderDescX("% TPS");
	  table.setDataType("%.1f");
	  table.setConversion(1.0,0.0);
	  table.setTableRange(0.0, 100.0);
	  // The four step values, from largest decrease to largest increase, are used by the table's
	  // adjust buttons. The percent set is -10, -1, 1, 10 on every table except the zero-step
	  // hidden entries.
	  table.setTableChangeButtonValues(-10, -2.5, 2.5, 10 );
	  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
	  table.setYHeaderSector(35);
	  table.setYHeaderOffset(121);
	  table.setYHeaderSize(34);
	  // No axis in this file both sets its header flag and passes a label array. Flagged axes give
	  // a sector, offset, size and pack instead of fixed labels.
	  table.setYHeaderFlag(true);
	  table.setYHeaderPack(2);
	  table.setXheaderSector(35);
	  table.setXheaderOffset(87);
	  table.setXheaderSize(34);
	  table.setXheaderFlag(true);
	  table.setXheaderPack(2);
	  // 0.001526 is about 100/65535, so a column header of 65535 shows as roughly 100.0 % on the %
	  // TPS axis, and 32768 as about 50.0 %.
	  table.setXConversion(0.001526,0.0);
	  table.setBytePack(2);
	  
	  params.add(table);
	  
	  //Blade Control Multiplier for RPM
	  table = new SingleTableParams();
	  table.setTitle(R.string.table_progressivity);
	  table.setSubTitle(R.string.prog_table_bladecontrol2);
	  table.setCategory(R.string.cat_air_and_fuel);
	  // The data is in sector 38, but both axis headers are read from sector 37 (columns at 221,
	  // rows at 255), so data and breakpoints need not share a sector.
	  table.setSectorOffset(38);
	  table.setDataOffset(33);
	  table.setHeader("RPM/TPS");
	  table.setHeaderDescY("RPM");
	  table.setHeaderDescX("% TPS");
	  table.setDataType("%.1f");
	  table.setConversion(1.0,0.0);
	  table.setTableRange(0.0, 100.0);
	  table.setTableChangeButtonValues(-10, -2.5, 2.5, 10 );
	  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
	  table.setYHeaderSector(37);
	  table.setYHeaderOffset(255);
	  table.setYHeaderSize(34);
	  table.setYHeaderFlag(true);
	  table.setYHeaderPack(2);
	  table.setXheaderSector(37);
	  table.setXheaderOffset(221);
	  table.setXheaderSize(34);
	  table.setXheaderFlag(true);
	  table.setXheaderPack(2);
	  table.setXConversion(0.001526,0.0);
	  table.setBytePack(2);
	  
	  params.add(table);
	  
	  table = new SingleTableParams();
	  table.setTitle(R.string.table_progressivity);
	  table.setSubTitle(R.string.prog_table_switchovergear);
	  table.setCategory(R.string.cat_air_and_fuel);
	  // Shares sector 35 with the first blade-control table, whose data starts later at offset
	  // 155; this single cell sits at 70.
	  table.setSectorOffset(35);
	  table.setDataOffset(70);
	  table.setDataType("%d");
	  table.setHeader("");
	  table.setHeaderDescY("");
	  table.setHeaderDescX("");
	  
	  
	  // A single cell: one column labelled '#' and one row labelled 'Gear', with the Y array's
	  // empty first entry as the corner label. Values are whole numbers from 0 to 6.
	  table.setXaxisPoints(new String[]{"#"});
	  table.setYaxisPoints(new String[]{"","Gear"});
	  
	  table.setTableRange(0, 6);
	  table.setConversion(1,0);
	  table.setTableChangeButtonValues(-3, -1, 1,3 );
	  table.setTablePercentChangeButtonValues(-10, -1, 1,10);
	  table.setYHeaderSize(1);
	  table.setXheaderSize(1);
	  
	  params.add(table); 
	  
	  table = new SingleTableParams();
	  table.setTitle(R.string.table_progressivity);
	  table.setSubTitle(R.string.prog_table_speedlimiter);
	  table.setCategory(R.string.cat_air_and_fuel);
	  // Stored in sector 43, the same sector as the rev limits, max knock retard and knock
	  // temperatures further down.
	  table.setSectorOffset(43);
	  table.setDataOffset(4);
	  table.setDataType("%d");
	  table.setHeader("Gear");
	  table.setHeaderDescY("Gear");
	  table.setHeaderDescX("");
	  table.setConversion(1,0);
	  table.setTableRange(0, 255);
	  table.setTableChangeButtonValues(-25, -5, 5, 25 );
	  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
	  table.setXaxisPoints(new String[]{"Throttle Position"});
	  // Seven row labels for gears 0 to 6 follow the empty corner entry, matching the Y header
	  // size of 7 set below.
	  table.setYaxisPoints(new String[]{"","0","1","2","3","4","5","6"});
	  table.setYHeaderSize(7);
	  table.setXheaderSize(1);
	  table.setBytePack(2);
	  params.add(table); 
	  
	  
	
	// front VE
		table =  new SingleTableParams();
		// Also added to link_params below, as is the rear table, so both lists hold this same
		// object.
		table.setTitle(R.string.table_frontve);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM/TPS");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("% TPS");
		// 127.5 is 255 × 0.5, so raw 0 to 255 map onto the whole range at the 0.5 scale set next;
		// raw 200 shows as 100.0.
		table.setTableRange(0.0,127.5);
		table.setConversion(0.5,0.0);
		table.setSectorOffset(12);
		table.setDataOffset(151);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10, -2.5, 2.5, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );

		table.setYHeaderSector(12);
		table.setYHeaderOffset(97);
		// 54 rows against 34 columns. The rear VE table repeats these sizes and locations exactly.
		table.setYHeaderSize(54);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);

		table.setXheaderSector(12);
		table.setXheaderOffset(63);
		table.setXheaderSize(34);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		// 0.00390625 is 1/256, so a column header of 12800 shows as 50.0 % TPS.
		table.setXConversion(0.00390625, 0.0);

		params.add(table);
		link_params.add(table);

		// Rear VE
		table =  new SingleTableParams();
		// The data lives in sector 14, but both axis headers point into sector 12 at the front
		// table's offsets 97 and 63. Front and rear therefore read the same breakpoints, and
		// moving one table's header location without the other would split them.
		table.setTitle(R.string.table_rearve);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM/TPS");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("% TPS");
		table.setTableRange(0.0,127.5);
		table.setConversion(0.5,0.0);
		table.setSectorOffset(14);
		table.setDataOffset(98);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10, -2.5, 2.5, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );

		table.setYHeaderSector(12);
		table.setYHeaderOffset(97);
		table.setYHeaderSize(54);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);

		table.setXheaderSector(12);
		table.setXheaderOffset(63);
		table.setXheaderSize(34);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625, 0.0);

		params.add(table);
		link_params.add(table);

		// Decel Pop Dial Control
		table = new SingleTableParams();
		table.setTitle(R.string.table_decel_pop_dial);
		table.setCategory(R.string.cat_air_and_fuel);

		params.add(table);
		link_params.add(table);

		// Decel Pop Setting
		table =  new SingleTableParams();
		// Hidden knob selection in sector 94. The three knob entries use adjacent offsets there:
		// 128 for progressivity, 129 for active exhaust and 130 for this one.
		table.setTitle(R.string.table_decel_pop_setting);
		table.setCategory(R.string.table_decel_pop_setting);
		table.setXaxisPoints(new String[]{"Knob Setting"});
		table.setYaxisPoints(new String[]{"","Selection"});
		table.setTableRange(0.0,255.0);
		table.setConversion(1.0,0.0);
		table.setSectorOffset(94);
		table.setDataOffset(130);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%d");
		// Zero steps appear only on entries placed in params_hidden; every table added to params
		// has non-zero steps.
		table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
		table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
		params_hidden.add(table);

		table =  new SingleTableParams();
		// Hidden one-cell value in sector 19 at offset 230, shown as a whole number from 0 to 255.
		table.setTitle(R.string.table_tps_select);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("TPS Select");
		table.setXaxisPoints(new String[]{"TPS Select"});
		table.setYaxisPoints(new String[]{"","State"});
		table.setTableRange(0.0,255.0);
		table.setConversion(1.0,0.0);
		table.setSectorOffset(19);
		table.setDataOffset(230);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
		table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
		params_hidden.add(table);
		// Charge dilution factors  front
		table = new SingleTableParams();
		// 17 RPM rows from 0 to 6000 in steps of 375 (6000 / 16), after the 'RPM' corner label,
		// against a single pressure column.
		table.setTitle(R.string.table_charge_dilution_eff_frnt);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("% Pressure Increase");
		table.setXaxisPoints(new String[]{"% Pressure Increase"});
		table.setYaxisPoints(new String[]{"RPM","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000",});
		// 2.55 is 255 × 1/100, the largest one-byte value at the scale set next; values show with
		// two decimals, so raw 80 shows as 0.80.
		table.setTableRange(0.0,2.55);
		table.setConversion(1.0/100.0,0.0);
		table.setSectorOffset(22);
		table.setDataOffset(1);
		table.setDataType("%.2f");
		table.setBytePack(1);
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		params.add(table);

		// Charge dilution factors  rear
		table = new SingleTableParams();

		// Same axes and scaling as the front table. Its data starts at offset 18, right after the
		// front table's 17 cells at offsets 1 to 17.
		table.setTitle(R.string.table_charge_dilution_eff_rear);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("% Pressure Increase");
		table.setXaxisPoints(new String[]{"% Pressure Increase"});
		table.setYaxisPoints(new String[]{"RPM","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000",});
		table.setTableRange(0.0,2.55);
		table.setConversion(1.0/100.0,0.0);
		table.setSectorOffset(22);
		table.setDataOffset(18);
		table.setDataType("%.2f");
		table.setBytePack(1);
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		params.add(table);


		// AFR
		table = new SingleTableParams();

		table.setTitle(R.string.table_afr);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM/kPa");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("kPa");
		// The range ends match scale then offset: 0/40 + 9.1 = 9.1 and 256/40 + 9.1 = 15.5. Raw
		// 255 gives 15.475, and raw 200 gives 14.1.
		table.setTableRange(9.1,15.5);
		table.setConversion(1.0/40.0,9.1);
		table.setSectorOffset(8);
		table.setDataOffset(12);
		table.setDataType("%.2f");

		table.setTableChangeButtonValues(-1, -0.1, 0.1, 1 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );

		// The headers come from sector 7 while the data is in sector 8. Columns start at 200 and
		// rows at 234, which is 200 plus the 34 columns.
		table.setYHeaderSector(7);
		table.setYHeaderOffset(234);
		table.setYHeaderSize(34);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);

		table.setXheaderSector(7);
		table.setXheaderOffset(200);
		table.setXheaderSize(34);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625, 0.0);

		params.add(table);
		link_params.add(table);

		//Accel Enrichment Multipliers
		table =  new SingleTableParams();
		// Twelve temperature rows from -16 to 160 °C in 16-degree steps, with Fahrenheit in
		// brackets from × 1.8 + 32 (for example, 48 °C gives 118.4, shown as 118).
		table.setTitle(R.string.table_accel);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C Centrigrade (F)");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Multiplier"});
		table.setYaxisPoints(new String[]{"","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
		// 3.98 sits just under 255/64 = 3.984, the top of a one-byte value at 1/64 scale; raw 64
		// shows as 1.00.
		table.setTableRange(0.0,3.98);
		table.setConversion(1.0/64.0,0.0);
		table.setSectorOffset(10);
		table.setDataOffset(222);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table);
		link_params.add(table);

		//decel Enrichment Multipliers
		table =  new SingleTableParams();
		// Same temperature rows as the accel table but at 1/128 scale, so the 1.99 cap sits just
		// under 255/128 = 1.992, and raw 128 shows as 1.00.
		table.setTitle(R.string.table_decel);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C Centrigrade (F)");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Multiplier"});
		table.setYaxisPoints(new String[]{"","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
		table.setTableRange(0.0,1.99);
		table.setConversion(1.0/128.0,0.0);
		table.setSectorOffset(11);
		table.setDataOffset(173);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table);
		link_params.add(table);

		//Closed loop table
	 	table =  new SingleTableParams();
	 	// Two cells, Max then Min, starting at offset 132 of sector 9, with the same 1/40 scale
	 	// and 9.1 offset as the main AFR table.
	 	table.setTitle(R.string.table_closed_loop);
	 	table.setCategory(R.string.cat_air_and_fuel);
	 	table.setHeader("");
		table.setHeaderDescY("");
	 	table.setHeaderDescX("");
	 	table.setXaxisPoints(new String[]{"AFR"});
	 	table.setYaxisPoints(new String[]{"","Max","Min"});
	 	table.setTableRange(9.1,15.5);
	 	table.setConversion(1.0/40.0,9.1);
	 	table.setSectorOffset(9);
	 	table.setDataOffset(132);
	 	table.setBytePack(1);
	 	table.setYHeaderSize(2);
	 	table.setXheaderSize(1);
	 	table.setDataType("%.2f");
	 	table.setTableChangeButtonValues(-1, -0.1, 0.1, 1 );
	 	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
	 	params.add(table);

		//closed loop minimum temp
		table =  new SingleTableParams();
		// This value and its hysteresis at 121 are adjacent cells in sector 9. 239 is 255 - 16, so
		// raw 0 to 255 map to -16 to 239 °C, and raw 100 shows as 84.0.
		table.setTitle(R.string.table_closed_loop_min_temp);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-16.0,239.0);
		table.setConversion(1.0,-16.0);
		table.setSectorOffset(9);
		table.setDataOffset(120);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10.0, -1.0, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table);

		//closed loop minimum temp hysteresis
		table =  new SingleTableParams();
		// Same scaling and limits as the minimum temperature just above; only the offset differs,
		// 121 instead of 120.
		table.setTitle(R.string.table_closed_loop_min_temp_h);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-16.0,239.0);
		table.setConversion(1.0,-16.0);
		table.setSectorOffset(9);
		table.setDataOffset(121);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10.0, -1.0, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table);

		//Load Norm Slope   
		table =  new SingleTableParams();
		// Rows are flagged headers at sector 24 offset 198, while the single column uses the fixed
		// label 'Ratio'. The 1.99 cap sits just under 255/128 = 1.992.
		table.setTitle(R.string.table_map_load_norm);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Ratio"});
		table.setTableRange(0.0,1.99);
		table.setConversion(1.0/128.0,0.0);
		table.setSectorOffset(24);
		table.setDataOffset(232);
		table.setBytePack(1);
		table.setYHeaderSize(34);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1, -0.1, 0.1, 1 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		table.setYHeaderSector(24);
		table.setYHeaderOffset(198);
		table.setYHeaderPack(2);
		table.setYHeaderFlag(true);
		params.add(table);
		
		//Intake Valve Opening Timing  
		table =  new SingleTableParams();
		// Hidden through this flag rather than by going into params_hidden. Both intake-valve
		// tables stay in params with the flag set.
		table.setHide(true);
		table.setTitle(R.string.table_intake_valve_open);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Timing (Degrees)"});
		table.setYaxisPoints(new String[]{"","Front","Rear"});
		table.setTableRange(0.0,720.0);
		// 45/4 = 11.25 degrees per raw step: 720 is 64 × 11.25, and raw 16 shows as 180.0.
		table.setConversion(45.0/4.0,0.0);
		table.setSectorOffset(21);
		table.setDataOffset(248);
		table.setBytePack(1);
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table);
		
		//Intake Valve Closing Timing  
		table =  new SingleTableParams();
		table.setHide(true);

		table.setTitle(R.string.table_intake_valve_cls);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Timing (Degrees)"});
		table.setYaxisPoints(new String[]{"","Front","Rear"});
		table.setTableRange(0.0,720.0);
		table.setConversion(45.0/4.0,0.0);
		table.setSectorOffset(21);
		// Closing timing starts at 246 and opening timing at 248, two rows (front and rear) each
		// in sector 21.
		table.setDataOffset(246);
		table.setBytePack(1);
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table);



		//spark table front
		  table = new SingleTableParams();
		  table.setTitle(R.string.table_frontspark);
		  table.setCategory(R.string.cat_spark);
		  table.setHeader("RPM/kPa");
		  table.setHeaderDescY("RPM");
		  table.setHeaderDescX("kPa");
		  // The range matches raw 0 to 255 at quarter-degree steps: 0 × 0.25 - 4 = -4 and 255 ×
		  // 0.25 - 4 = 59.75; raw 100 shows as 21.00.
		  table.setTableRange(-4.0,59.75);
		  table.setConversion(1.0/4.0,-4.0);
		  table.setSectorOffset(31);
		  table.setDataOffset(215);
		  table.setDataType("%.2f");
		  table.setTableChangeButtonValues(-1, -0.25, 0.25, 1 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
		  table.setYHeaderSector(31);
		  table.setYHeaderOffset(173);
		  // 42 rows against 34 columns. The rear spark table and the three spark-adjust tables
		  // reuse this sector-31 column header at offset 139.
		  table.setYHeaderSize(42);
		  table.setYHeaderFlag(true);
		  table.setYHeaderPack(2);
		  table.setXheaderSector(31);
		  table.setXheaderOffset(139);
		  table.setXheaderSize(34);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(2);
		  table.setXConversion(0.00390625, 0.0);

		  params.add(table);
		  link_params.add(table);
		  // spark table rear
		  table = new SingleTableParams();
		  table.setTitle(R.string.table_rearspark);
		  table.setCategory(R.string.cat_spark);
		  table.setHeader("RPM/kPa");
		  table.setHeaderDescY("RPM");
		  table.setHeaderDescX("kPa");
		  table.setTableRange(-4.0,59.75);
		  table.setConversion(1.0/4.0,-4.0);
		  // The data is in sector 33, but the headers are read from sector 31 at the front table's
		  // offsets, so both spark tables share their breakpoints.
		  table.setSectorOffset(33);
		  table.setDataOffset(60);
		  table.setDataType("%.2f");
		  table.setTableChangeButtonValues(-1, -0.25, 0.25, 1 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
		  table.setYHeaderSector(31);
		  table.setYHeaderOffset(173);
		  table.setYHeaderSize(42);
		  table.setYHeaderFlag(true);
		  table.setYHeaderPack(2);
		  table.setXheaderSector(31);
		  table.setXheaderOffset(139);
		  table.setXheaderSize(34);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(2);
		  table.setXConversion(0.00390625, 0.0);

		  params.add(table);
		  link_params.add(table);

		  // Spark Adjust Engine Temperature table

		  table = new SingleTableParams();
		  table.setTitle(R.string.table_spark_adj_eng);
		  table.setCategory(R.string.cat_spark);
		  table.setHeader("°C (F)/kPa");
		  table.setHeaderDescY("°C (F)");
		  table.setAddYFarenheit(true);
		  table.setHeaderDescX("kPa");
		  // 43.75 is 255/4 - 20, the top of one byte at quarter steps offset by -20; raw 80 shows
		  // as 0.00.
		  table.setTableRange(-20.0 ,43.75 );
		  table.setConversion(1.0/4.0,-20.0);
		  table.setSectorOffset(29);
		  table.setDataOffset(115);
		  table.setBytePack(1);
		  table.setYHeaderSize(26);
		  table.setXheaderSize(34);
		  table.setDataType("%.2f");
		  table.setTableChangeButtonValues(-10, -1, 1, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );

		  table.setYHeaderSector(29);
		  table.setYHeaderOffset(89);
		  table.setYHeaderPack(2);
		  // Rows are read as raw minus 16 here and in the air-temperature table, but as raw minus
		  // 40 in the head-temperature table. The same raw header 56 shows as 40 here and 16
		  // there.
		  table.setYConversion(1,-16);
		  table.setYHeaderFlag(true);

		  // Columns reuse the front spark table's kPa breakpoints in sector 31 even though this
		  // table's data is in sector 29.
		  table.setXheaderSector(31);
		  table.setXheaderOffset(139);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(2);
		  table.setXConversion(0.00390625, 0.0);

		  params.add(table);

		  // Spark Adjust Air Temperature table

		  table = new SingleTableParams();
		  table.setTitle(R.string.table_spark_adj_air);
		  table.setCategory(R.string.cat_spark);
		  table.setHeader("°C (F)/kPa");
		  table.setHeaderDescY("°C (F)");
		  table.setAddYFarenheit(true);
		  table.setHeaderDescX("kPa");
		  table.setTableRange(-20.0 ,43.75 );
		  table.setConversion(1.0/4.0,-20.0);
		  table.setSectorOffset(30);
		  table.setDataOffset(248);
		  table.setBytePack(1);
		  // 16 rows here and in the head-temperature table, against 26 in the engine-temperature
		  // table.
		  table.setYHeaderSize(16);
		  table.setXheaderSize(34);
		  table.setDataType("%.2f");
		  table.setTableChangeButtonValues(-10, -1, 1, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );

		  table.setYHeaderSector(30);
		  table.setYHeaderOffset(232);
		  table.setYHeaderPack(2);
		  table.setYConversion(1,-16);
		  table.setYHeaderFlag(true);

		  table.setXheaderSector(31);
		  table.setXheaderOffset(139);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(2);
		  table.setXConversion(0.00390625, 0.0);

		  params.add(table);

		  //Spark Adjust Head Temperature table

		  table = new SingleTableParams();
		  table.setTitle(R.string.table_spark_adj_head);
		  table.setCategory(R.string.cat_spark);
		  table.setHeader("°C (F)/kPa");
		  table.setHeaderDescY("°C (F)");
		  table.setAddYFarenheit(true);
		  table.setHeaderDescX("kPa");
		  table.setTableRange(-20.0 ,43.75 );
		  table.setConversion(1.0/4.0,-20.0);
		  table.setSectorOffset(30);
		  table.setDataOffset(96);
		  table.setBytePack(1);
		  table.setYHeaderSize(16);
		  table.setXheaderSize(34);
		  table.setDataType("%.2f");
		  table.setTableChangeButtonValues(-10, -1, 1, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );

		  table.setYHeaderSector(30);
		  table.setYHeaderOffset(80);
		  table.setYHeaderPack(2);
		  // Uses an offset of -40 where the other two spark-adjust tables use -16, so this table's
		  // row labels come out 24 degrees lower for the same raw header.
		  table.setYConversion(1,-40);
		  table.setYHeaderFlag(true);
		  table.setXheaderSector(31);
		  table.setXheaderOffset(139);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(2);
		  table.setXConversion(0.00390625, 0.0);

		  params.add(table);

		//Adaptive Knock retard
		table =  new SingleTableParams();
		table.setTitle(R.string.table_adaptive_knock_retard);
		table.setCategory(R.string.cat_spark);
	    table.setHeader("RPM/kPa");
		table.setHeaderDescY("kPa");
		table.setHeaderDescX("RPM");
		// 63.75 is 255/4 with no offset, so raw 40 shows as 10.00.
		table.setTableRange(0.0,63.75);
		table.setConversion(1.0/4.0,0.0);
		table.setSectorOffset(34);
		table.setDataOffset(226);
		table.setDataType("%.2f");
		table.setBytePack(1);
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		table.setYHeaderSector(34);
		// A ten-by-ten grid whose headers both sit in sector 34: rows at 206, columns at 216 (206
		// + 10), and the data follows at 226 (216 + 10).
		table.setYHeaderOffset(206);
		table.setYHeaderSize(10);
		table.setYHeaderPack(2);
		table.setYHeaderFlag(true);
		
		table.setXheaderSector(34);
		table.setXheaderOffset(216);
		table.setXheaderSize(10);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625, 0.0);
		
		params.add(table);
		
		//Max Knock Retard
		table =  new SingleTableParams();
	   table.setTitle(R.string.table_max_knock_retard);
	   table.setCategory(R.string.cat_spark);
	   table.setHeader("Units");
	  	table.setHeaderDescY("");
	  	table.setHeaderDescX("");
	  	table.setXaxisPoints(new String[]{"Value"});
	  	table.setYaxisPoints(new String[]{"","Spark Degrees"});
	  	table.setTableRange(0.0,31.9);
	  	// 0.125 per step: the 31.9 cap is just above 255 × 0.125 = 31.875, and raw 80 shows as
	  	// 10.0.
	  	table.setConversion(0.125,0.0);
	   table.setSectorOffset(43);
	  	table.setDataOffset(167);
	  	table.setBytePack(1);
	  	table.setYHeaderSize(1);
	  	table.setXheaderSize(1);
	  	table.setDataType("%.1f");
	  	table.setTableChangeButtonValues(-10, -1, 1, 10 );
	  	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
	  	params.add(table);

		// Knock Control Minimum Temp
		table =  new SingleTableParams();
		// This value and its hysteresis sit in adjacent cells 157 and 158 of sector 43, both
		// mapping raw 0 to 255 onto -16 to 239 °C.
		table.setTitle(R.string.table_knock_cntl_min_temp);
		table.setCategory(R.string.cat_spark);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-16.0,239.0);
		table.setConversion(1.0,-16.0);
		table.setSectorOffset(43);
		table.setDataOffset(157);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table);

		// Knock Control Minimum Temp Hysteresis
		table =  new SingleTableParams();
		table.setTitle(R.string.table_knock_cntl_min_temp_h);
		table.setCategory(R.string.cat_spark);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-16.0,239.0);
		table.setConversion(1.0,-16.0);
		table.setSectorOffset(43);
		table.setDataOffset(158);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table);

//idle spark control gain
	   table =  new SingleTableParams();
	   table.setTitle(R.string.table_idle_spark_cntl_gain);
	   table.setCategory(R.string.cat_spark);
	   table.setHeader("Units");
	  	table.setHeaderDescY("");
	  	table.setHeaderDescX("");
	  	table.setXaxisPoints(new String[]{"Value"});
	  	table.setYaxisPoints(new String[]{"","Spark Degrees"});
	  	// 12.402 equals 127 × 0.097656 rather than 255 × 0.097656 (about 24.9), so only raw values
	  	// up to 127 fall in range.
	  	table.setTableRange(0.0,12.402);
	  	table.setConversion(0.097656,0.0);
	   table.setSectorOffset(27);
	  	table.setDataOffset(57);
	  	table.setBytePack(1);
	  	table.setYHeaderSize(1);
	  	table.setXheaderSize(1);
	  	table.setDataType("%.2f");
	  	table.setTableChangeButtonValues(-10, -1, 1, 10 );
	  	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
	  	params.add(table);
	  	
	  	//idle spark control max
		   table =  new SingleTableParams();
		   table.setTitle(R.string.table_idle_spark_cntl_max);
		   table.setCategory(R.string.cat_spark);
		   table.setHeader("Units");
		  	table.setHeaderDescY("");
		  	table.setHeaderDescX("");
		  	table.setXaxisPoints(new String[]{"Value"});
		  	table.setYaxisPoints(new String[]{"","Spark Degrees"});
		  	// 31.75 is 127 × 0.25. This cell at offset 56 sits just before the gain at 57.
		  	table.setTableRange(0.0,31.75);
		  	table.setConversion(0.25,0.0);
		   table.setSectorOffset(27);
		  	table.setDataOffset(56);
		  	table.setBytePack(1);
		  	table.setYHeaderSize(1);
		  	table.setXheaderSize(1);
		  	table.setDataType("%.2f");
		  	table.setTableChangeButtonValues(-10, -1, 1, 10 );
		  	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		  	params.add(table);
		  	
		  	//close throttle spark advance front
		  	table = new SingleTableParams();
			  table.setTitle(R.string.table_closed_thrt_spark_frnt);
			  table.setCategory(R.string.cat_spark);
			  table.setHeader("RPM/°C");
			  table.setHeaderDescY("RPM");
			  table.setHeaderDescX("°C");
			  // Shares the -4 to 59.75 range and quarter-degree scale with the main spark tables,
			  // but uses its own, smaller axes.
			  table.setTableRange(-4.0,59.75);
			  table.setConversion(1.0/4.0,-4.0);
			  table.setSectorOffset(27);
			  table.setDataOffset(194);
			  table.setDataType("%.2f");
			  table.setBytePack(1);
			  table.setTableChangeButtonValues(-10, -1, 1, 10 );
			  table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
			  table.setYHeaderSector(27);
			  table.setYHeaderOffset(184);
			  table.setYHeaderSize(10);
			  table.setYHeaderPack(2);
			  table.setYHeaderFlag(true);
			  table.setXheaderSector(27);
			  // Columns are five temperature headers at 179, read with pack 1 as raw minus 16.
			  // Rows are ten RPM headers at 184 (179 + 5), and the front data starts at 194 (184 +
			  // 10).
			  table.setXheaderOffset(179);
			  table.setXheaderSize(5);
			  table.setXheaderFlag(true);
			  table.setXheaderPack(1);
			  table.setXConversion(1, -16.0);

			  params.add(table);
			  
			  //close throttle spark advance rear
			  
			  table = new SingleTableParams();
			  table.setTitle(R.string.table_closed_thrt_spark_rear);
			  table.setCategory(R.string.cat_spark);
			  table.setHeader("RPM/°C");
			  table.setHeaderDescY("RPM");
			  table.setHeaderDescX("°C");
			  table.setTableRange(-4.0,59.75);
			  table.setConversion(1.0/4.0,-4.0);
			  table.setSectorOffset(27);
			  // Reuses the front table's header offsets 184 and 179 in sector 27; only the data
			  // offset differs.
			  table.setDataOffset(219);
			  table.setDataType("%.2f");
			  table.setBytePack(1);
			  table.setTableChangeButtonValues(-10, -1, 1, 10 );
			  table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
			  table.setYHeaderSector(27);
			  table.setYHeaderOffset(184);
			  table.setYHeaderSize(10);
			  table.setYHeaderPack(2);
			  table.setYHeaderFlag(true);
			  table.setXheaderSector(27);
			  table.setXheaderOffset(179);
			  table.setXheaderSize(5);
			  table.setXheaderFlag(true);
			  table.setXheaderPack(1);
			  table.setXConversion(1, -16.0);

			  params.add(table);

			

			  //close throttle Max TPS before dropping closed throttle control 
			  
			  table =  new SingleTableParams();
			  table.setTitle(R.string.table_closed_thrt_max_tps);
			  table.setCategory(R.string.cat_spark);
			 table.setHeader("Max TPS");
				table.setHeaderDescY("");
				table.setHeaderDescX("");
				table.setXaxisPoints(new String[]{"TPS"});
				table.setYaxisPoints(new String[]{"","Value"});
				// 99.609 is 255 × 0.390625 (100/256), shown to three decimals, so raw 128 shows as
				// 50.000.
				table.setTableRange(0.0,99.609);
				table.setConversion(0.390625,0.0);
				table.setSectorOffset(27);
				table.setDataOffset(178);
				table.setBytePack(1);
				table.setYHeaderSize(1);
				table.setXheaderSize(1);
				table.setDataType("%.3f");
				table.setTableChangeButtonValues(-10, -1, 1, 10 );
				table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
				params.add(table);
				
			// PE mode
			  table =  new SingleTableParams();
			  table.setTitle(R.string.table_pe_afr);
			  table.setCategory(R.string.cat_pe_mode);
			 table.setHeader("Seconds");
				table.setHeaderDescY("Seconds");
				table.setHeaderDescX("");
				table.setXaxisPoints(new String[]{"AFR"});
				// 17 time rows from 0 to 33.1 s, about 2.07 s apart (33.1 / 16), after the
				// 'Seconds' corner label.
				table.setYaxisPoints(new String[]{"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
			 	table.setTableRange(9.1,15.5);
			 	// Same 1/40 scale and 9.1 offset as the main AFR table, so raw 200 shows as 14.10.
			 	table.setConversion(1.0/40.0,9.1);
			 	table.setSectorOffset(9);
			 	table.setDataOffset(52);
			 	table.setBytePack(1);
			 	table.setYHeaderSize(17);
			 	table.setXheaderSize(1);
			 	table.setDataType("%.2f");
			 	table.setTableChangeButtonValues(-1, -0.1, 0.1, 1 );
			 	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
			 	params.add(table);
			 	
			 	//PE Mode spark
			 	table =  new SingleTableParams();
				  // Uses the same 17 time labels as the PE AFR table, but is stored in sector 27
				  // at 94, apart from the sector-9 PE entries.
				  table.setTitle(R.string.table_pe_spark);
				  table.setCategory(R.string.cat_pe_mode);
				 table.setHeader("Seconds");
					table.setHeaderDescY("Seconds");
					table.setHeaderDescX("");
					table.setXaxisPoints(new String[]{"Spark Degrees"});
					table.setYaxisPoints(new String[]{"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
				 	table.setTableRange(0.0,63.75);
				 	table.setConversion(0.25,0.0);
				 	table.setSectorOffset(27);
				 	table.setDataOffset(94);
				 	table.setBytePack(1);
				 	table.setYHeaderSize(17);
				 	table.setXheaderSize(1);
				 	table.setDataType("%.2f");
				 	table.setTableChangeButtonValues(-1, -0.1, 0.1, 1 );
				 	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
				 	params.add(table);
				 	
				 	//Pe Disable RPM
				 	table =  new SingleTableParams();
					  // The PE thresholds sit together in sector 9: enable RPM at 46, disable RPM
					  // at 47, enable TPS at 48, disable TPS at 50, and the PE AFR table from 52.
					  table.setTitle(R.string.table_pe_disable_rpm);
					  table.setCategory(R.string.cat_pe_mode);
					 table.setHeader("Units");
						table.setHeaderDescY("");
						table.setHeaderDescX("");
						table.setXaxisPoints(new String[]{"Value"});
						table.setYaxisPoints(new String[]{"","RPM"});
					 	table.setTableRange(0.0,12750.0);//byte max*50
					 	table.setConversion(50,0.0);
					 	table.setSectorOffset(9);
					 	table.setDataOffset(47);
					 	table.setBytePack(1);
					 	table.setYHeaderSize(1);
					 	table.setXheaderSize(1);
					 	table.setDataType("%.1f");
					 	table.setTableChangeButtonValues(-10, -1, 1, 10 );
					 	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
					 	params.add(table);
					 	
					 	//Pe enable RPM
					 		table =  new SingleTableParams();
						  table.setTitle(R.string.table_pe_enable_rpm);
						  table.setCategory(R.string.cat_pe_mode);
						 table.setHeader("Units");
							table.setHeaderDescY("");
							table.setHeaderDescX("");
							table.setXaxisPoints(new String[]{"Value"});
							table.setYaxisPoints(new String[]{"","RPM"});
						 	table.setTableRange(0.0,12750.0);//byte max*50
						 	table.setConversion(50.0,0.0);
						 	table.setSectorOffset(9);
						 	table.setDataOffset(46);
						 	table.setBytePack(1);
						 	table.setYHeaderSize(1);
						 	table.setXheaderSize(1);
						 	table.setDataType("%.1f");
						 	table.setTableChangeButtonValues(-10, -1, 1, 10 );
						 	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
						 	params.add(table);
						 	
						//pe disable tps
						 	table =  new SingleTableParams();
							  table.setTitle(R.string.table_pe_disable_tps);
							  table.setCategory(R.string.cat_pe_mode);
							 table.setHeader("Units");
								table.setHeaderDescY("");
								table.setHeaderDescX("");
								table.setXaxisPoints(new String[]{"Value"});
								table.setYaxisPoints(new String[]{"","Throttle Position %"});
							 	table.setTableRange(0.0,100.0);
							 	// 1/256 scale: raw 25600 shows as 100 % and raw 12800 as 50 %.
							 	// '%.0f' rounds the shown value to a whole percent.
							 	table.setConversion(1.0/256.0,0.0);
							 	table.setSectorOffset(9);
							 	table.setDataOffset(50);
							 	table.setBytePack(2);
							 	table.setYHeaderSize(1);
							 	table.setXheaderSize(1);
							 	table.setDataType("%.0f");
							 	table.setTableChangeButtonValues(-10, -1, 1, 10 );
							 	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
							 	params.add(table);
							 	
							 	//Pe enable tps
							 		table =  new SingleTableParams();
								  table.setTitle(R.string.table_pe_enable_tps);
								  table.setCategory(R.string.cat_pe_mode);
								 table.setHeader("Units");
									table.setHeaderDescY("");
									table.setHeaderDescX("");
									table.setXaxisPoints(new String[]{"Value"});
									table.setYaxisPoints(new String[]{"","Throttle Position %"});
								 	table.setTableRange(0.0,100.0);
								 	table.setConversion(1.0/256.0,0.0);
								 	table.setSectorOffset(9);
								 	table.setDataOffset(48);
								 	table.setBytePack(2);
								 	table.setYHeaderSize(1);
								 	table.setXheaderSize(1);
								 	table.setDataType("%.0f");
								 	table.setTableChangeButtonValues(-10, -1, 1, 10 );
								 	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
								 	params.add(table);
		  
		// Cranking Fuel Table
		  table =  new SingleTableParams();
		  table.setTitle(R.string.table_cranking_fuel);
		   table.setCategory(R.string.cat_startup_idle);
		   table.setHeader("°C Centrigrade (F)");
		   table.setHeaderDescY("°C (F)");
		   table.setHeaderDescX("");
		   table.setXaxisPoints(new String[]{"Milliseconds"});
		   // Same twelve temperature rows as the enrichment tables, but the Fahrenheit figures
		   // here are rounded, so 32 °C reads 90 instead of 89.
		   table.setYaxisPoints(new String[] { "°C","-16 (3)","0 (32)","16 (61)","32 (90)","48 (118)","64 (147)","80 (176)","96 (205)","112 (234)","128 (262)","144 (291)","160 (320)" });
		   // Two-byte values at 1/250: 131.1 is about 32767/250 = 131.07 ms, and raw 2500 shows as
		   // 10.0.
		   table.setTableRange(0.0,131.1);
		   table.setConversion(1.0/250.0,0.0);
		   table.setSectorOffset(10);
		   table.setDataOffset(111);
		   table.setBytePack(2);
		   table.setYHeaderSize(12);
		   table.setXheaderSize(1);
		   table.setDataType("%.1f");
		   table.setTableChangeButtonValues(-10, -1, 1, 10 );
		   table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		   params.add(table);

		//Warm up Enrichment
		table =  new SingleTableParams();
		 table.setTitle(R.string.table_warm_up_enrichment);
		 table.setCategory(R.string.cat_startup_idle);
		  table.setHeader("°C Centrigrade (F)");
		  table.setHeaderDescY("°C (F)");
		  table.setHeaderDescX("");
		  table.setAddYFarenheit(true);
		  table.setXaxisPoints(new String[]{"AFR"});
		  table.setYaxisPoints(new String[] { "°C","-16 (3)","0 (32)","16 (61)","32 (90)","48 (118)","64 (147)","80 (176)","96 (205)","112 (234)","128 (262)","144 (291)","160 (320)" });
		  // 6.375 is 255 × 1/40, so raw 40 shows as 1.00.
		  table.setTableRange(0.0,6.375);
		  table.setConversion(1.0/40.0,0.0);
		  table.setSectorOffset(7);
		  table.setDataOffset(135);
		  table.setBytePack(1);
		  table.setYHeaderSize(12);
		  table.setXheaderSize(1);
		  table.setDataType("%.2f");
		  table.setTableChangeButtonValues(-1, -0.1, 0.1, 1 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		  params.add(table);

		//IAC crank steps run
		table =  new SingleTableParams();
		table.setTitle(R.string.table_iac_crank_steps_run);
		table.setCategory(R.string.cat_startup_idle);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C (F)");
		table.setHeaderDescX("");
		table.setAddYFarenheit(true);
		table.setXaxisPoints(new String[]{"Steps"});
		table.setTableRange(0.0,255.0);
		table.setConversion(1.0,0.0);
		table.setSectorOffset(20);
		table.setDataOffset(160);
		table.setBytePack(1);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		// The three IAC tables and idle RPM all read 12 temperature rows from sector 20 offset 124
		// as raw minus 40, so raw 56 shows as 16 °C. Their data offsets 136, 148, 160 and 172 are
		// 12 apart, and 136 is 124 + 12.
		table.setYHeaderSector(20);
		table.setYHeaderOffset(124);
		table.setYHeaderPack(1);
		table.setYHeaderFlag(true); 
		table.setYConversion(1.0,-40.0);
		params.add(table);
		
		//IAC crank steps temp
		table =  new SingleTableParams();
		table.setTitle(R.string.table_iac_crank_steps_temp);
		table.setCategory(R.string.cat_startup_idle);

		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C (F)");
		table.setHeaderDescX("");
		table.setAddYFarenheit(true);
		table.setXaxisPoints(new String[]{"Steps"});
		table.setTableRange(0.0,255.0);
		table.setConversion(1.0,0.0);
		table.setSectorOffset(20);
		table.setDataOffset(172);
		table.setBytePack(1);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		table.setYHeaderSector(20);
		table.setYHeaderOffset(124);
		table.setYHeaderPack(1);
		table.setYHeaderFlag(true);
		table.setYConversion(1.0,-40.0);
		params.add(table);

		// IAC ECT Tapers
		table =  new SingleTableParams();
		table.setTitle(R.string.table_iac_warmup);
		table.setCategory(R.string.cat_startup_idle);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C (F)");
		table.setHeaderDescX("");
		table.setAddYFarenheit(true);
		table.setXaxisPoints(new String[]{"Steps"});
		table.setTableRange(0.0,255.0);
		table.setConversion(1.0,0.0);
		table.setSectorOffset(20);
		table.setDataOffset(148);
		table.setBytePack(1);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10, -1, 1, 10 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		table.setYHeaderSector(20);
		table.setYHeaderOffset(124);
		table.setYHeaderPack(1);
		table.setYHeaderFlag(true);
		table.setYConversion(1.0,-40.0);
		params.add(table);

		// Idle RPM 
		table =  new SingleTableParams();
		table.setTitle(R.string.table_idlerpm);
		table.setCategory(R.string.cat_startup_idle);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C Centrigrade (F)");
		table.setAddYFarenheit(true);
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"RPM"});
		table.setTableRange(800.0,2040.0);
		// Scale 8 without offset: 2040 is 255 × 8 and 800 is raw 100, so raw values below 100 fall
		// under the range. This table is listed in link_params as well.
		table.setConversion(8.0,0.0);
		table.setSectorOffset(20);
		table.setDataOffset(136);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setYHeaderSector(20);
		table.setYHeaderOffset(124);
		table.setYHeaderPack(1);
		table.setYHeaderFlag(true);
		table.setYConversion(1.0,-40.0);
		table.setTableChangeButtonValues(-100, -10, 10, 100 );
		table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		params.add(table); 
		link_params.add(table); 
		
		//Active Exhaust Valve Duty Table gear 1
		 table =  new SingleTableParams();
		  table.setTitle(R.string.active_exhaust_table_gear1);
		  // The four gear duty tables all use this category resource.
		  table.setCategory(R.string.table_active_exhaust_duty);
		  table.setSectorOffset(41);
		  table.setDataOffset(252);
		  table.setHeader("RPM/TPS");
		  table.setHeaderDescY("RPM");
		  table.setHeaderDescX("% TPS");
		  table.setDataType("%.1f");
		  // 0.39215686 is 100/255, so raw 255 shows as 100.0 % and raw 51 as 20.0 %. The column
		  // headers below use the same factor.
		  table.setConversion(0.39215686,0.0);
		  table.setTableRange(0.0,100.0);
		  table.setTableChangeButtonValues(-10, -2.5, 2.5, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 ); 
		  table.setYHeaderSector(41);
		  // All four gear tables read 16 rows from offset 228 and 8 columns from 244 (228 + 16) in
		  // sector 41. Gear 1's data follows at 252 (244 + 8).
		  table.setYHeaderOffset(228);
		  table.setYHeaderSize(16);
		  table.setYHeaderFlag(true);
		  table.setYHeaderPack(2);
		  table.setXheaderSector(41);
		  table.setXheaderOffset(244);
		  table.setXheaderSize(8);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(1);
		  table.setBytePack(1);
		  table.setXConversion(0.39215686,0.0);
		  params.add(table);
		  link_params.add(table);
		  
		//Active Exhaust Valve Duty Table gear 2
		  table =  new SingleTableParams();
		  table.setTitle(R.string.active_exhaust_table_gear2);
		  table.setCategory(R.string.table_active_exhaust_duty);
		  // Gears 2 to 4 keep their data in sector 42 at 60, 124 and 188, which are 64 apart,
		  // while still reading the sector-41 headers.
		  table.setSectorOffset(42);
		  table.setDataOffset(60);
		  table.setHeader("RPM/TPS");
		  table.setHeaderDescY("RPM");
		  table.setHeaderDescX("% TPS");
		  table.setDataType("%.1f");
		  table.setConversion(0.39215686,0.0);
		  table.setTableRange(0.0,100.0);
		  table.setTableChangeButtonValues(-10, -2.5, 2.5, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 ); 
		  table.setYHeaderSector(41);
		  table.setYHeaderOffset(228);
		  table.setYHeaderSize(16);
		  table.setYHeaderFlag(true);
		  table.setYHeaderPack(2);
		  table.setXheaderSector(41);
		  table.setXheaderOffset(244);
		  table.setXheaderSize(8);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(1);
		  table.setBytePack(1);
		  table.setXConversion(0.39215686,0.0);
		  params.add(table);
		  link_params.add(table);

		//Active Exhaust Valve Duty Table gear 3
		  table =  new SingleTableParams();
		  table.setTitle(R.string.active_exhaust_table_gear3);
		  table.setCategory(R.string.table_active_exhaust_duty);
		  table.setSectorOffset(42);
		  table.setDataOffset(124);
		  table.setHeader("RPM/TPS");
		  table.setHeaderDescY("RPM");
		  table.setHeaderDescX("% TPS");
		  table.setDataType("%.1f");
		  table.setConversion(0.39215686,0.0);
		  table.setTableRange(0.0,100.0);
		  table.setTableChangeButtonValues(-10, -2.5, 2.5, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 ); 
		  table.setYHeaderSector(41);
		  table.setYHeaderOffset(228);
		  table.setYHeaderSize(16);
		  table.setYHeaderFlag(true);
		  table.setYHeaderPack(2);
		  table.setXheaderSector(41);
		  table.setXheaderOffset(244);
		  table.setXheaderSize(8);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(1);
		  table.setBytePack(1);
		  table.setXConversion(0.39215686,0.0);
		  params.add(table);
		  link_params.add(table);

		//Active Exhaust Valve Duty Table gear 4
		  table =  new SingleTableParams();
		  table.setTitle(R.string.active_exhaust_table_gear4);
		  table.setCategory(R.string.table_active_exhaust_duty);
		  table.setSectorOffset(42);
		  table.setDataOffset(188);
		  table.setHeader("RPM/TPS");
		  table.setHeaderDescY("RPM");
		  table.setHeaderDescX("% TPS");
		  table.setDataType("%.1f");
		  table.setConversion(0.39215686,0.0);
		  table.setTableRange(0.0,100.0);
		  table.setTableChangeButtonValues(-10, -2.5, 2.5, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 ); 
		  table.setYHeaderSector(41);
		  table.setYHeaderOffset(228);
		  table.setYHeaderSize(16);
		  table.setYHeaderFlag(true);
		  table.setYHeaderPack(2);
		  table.setXheaderSector(41);
		  table.setXheaderOffset(244);
		  table.setXheaderSize(8);
		  table.setXheaderFlag(true);
		  table.setXheaderPack(1);
		  table.setBytePack(1);
		  table.setXConversion(0.39215686,0.0);
		  params.add(table);
		  link_params.add(table);
		  
		//**** General Settings

		// Injector Size
		 table =  new SingleTableParams();
		 table.setTitle(R.string.table_injec_size);
		 table.setCategory(R.string.cat_general);
		 table.setHeader("Units");
		   table.setHeaderDescY("");
		   table.setHeaderDescX("");
		   table.setXaxisPoints(new String[]{"Value"});
		   table.setYaxisPoints(new String[]{"","Grams per Second"});
		   table.setTableRange(2.55,15.2);
		   table.setConversion(548.0,0.0);
		   table.setSectorOffset(7);
		   table.setDataOffset(69);
		   table.setBytePack(1);
		   table.setYHeaderSize(1);
		   table.setXheaderSize(1);
		   table.setDataType("%.3f");
		   table.setTableChangeButtonValues(-1, -0.1, 0.1, 1 );
		   table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		  params.add(table);

		// MPG adjustment
		  table =  new SingleTableParams();
		  table.setTitle(R.string.table_mpg_adjustment);
		  table.setCategory(R.string.cat_general);
		  table.setHeader("Units");
		 	table.setHeaderDescY("");
		 	table.setHeaderDescX("");
		 	table.setXaxisPoints(new String[]{"Value"});
		 	table.setYaxisPoints(new String[]{"","Counts"});
		 	table.setTableRange(1000.0,3000.0);
		 	table.setConversion(1.0,0.0);
		 	table.setSectorOffset(10);
		 	table.setDataOffset(171);
		 	table.setBytePack(2);
		 	table.setYHeaderSize(1);
		 	table.setXheaderSize(1);
		 	table.setDataType("%.1f");
		 	table.setTableChangeButtonValues(-10, -1, 1, 10 );
		 	table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		   params.add(table);

		// Engine Displacement
		  table =  new SingleTableParams();
		  table.setTitle(R.string.table_engine_displacement);
		  table.setCategory(R.string.cat_general);
		  table.setHeader("Units");
		  table.setHeaderDescY("");
		  table.setHeaderDescX("");
		  table.setXaxisPoints(new String[]{"Value"});
		  table.setYaxisPoints(new String[]{"","Cubic Inches"});
		  table.setTableRange(50.0,160.0);
		  table.setConversion(0.00381397,0.0);
		  table.setSectorOffset(7);
		  table.setDataOffset(66);
		  table.setBytePack(2);
		  table.setYHeaderSize(1);
		  table.setXheaderSize(1);
		  table.setDataType("%.3f");
		  table.setTableChangeButtonValues(-10, -1, 1, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		  params.add(table);
		  // Engine displacement is one of the entries also added to link_params.
		  link_params.add(table);
		  
		  // Rev Limit
		  table =  new SingleTableParams();
		  table.setTitle(R.string.table_revlimit);
		  table.setCategory(R.string.cat_general);
		  table.setHeader("Rev Limit");
		  table.setHeaderDescY("RPM");
		  table.setHeaderDescX("");
		 table.setXaxisPoints(new String[]{"Rev Limit"});
		 table.setYaxisPoints(new String[]{"","RPM"});
		 table.setTableRange(1000.0,7100.0);
		 table.setSectorOffset(43);
		 table.setDataOffset(145);
		 table.setYHeaderSize(1);
		 table.setXheaderSize(2);
		 table.setDataType("%d");
		 table.setTableChangeButtonValues(-1000, -100, 100, 1000 );
		 table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		 params.add(table);
		 link_params.add(table);
		 
		 // Rev Limit (Duplicate)
		 table =  new SingleTableParams();
		 // Placed only in params_hidden, at offset 64 of sector 43, beside the visible rev limit
		 // at 145.
		 table.setTitle(R.string.table_revlimit2);
		 table.setCategory(R.string.table_revlimit2);
		 table.setHeader("Rev Limit");
		 table.setHeaderDescY("RPM");
		 table.setHeaderDescX("");
		 // Eighteen labels alternating 'Rev Limit' and 'Rev Limit2'.
		 String[] revcats = {"Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2"};
		table.setXaxisPoints(revcats);
		 table.setYaxisPoints(new String[]{"","RPM"});
		 table.setTableRange(1000.0,7100.0);
		 table.setConversion(1.0,0.0);
		 table.setSectorOffset(43);
		 table.setDataOffset(64);
		 table.setYHeaderSize(9);
		 table.setXheaderSize(1);
		 table.setBytePack(2);
		 table.setDataType("%d");
		 table.setTableChangeButtonValues(-1000, -100, 100, 1000 );
		 table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		 params_hidden.add(table);
		 //Gear Ratios
		 table =  new SingleTableParams();
		 table.setTitle(R.string.table_gear_ratios);
		 table.setCategory(R.string.cat_general);
		 table.setHeader("Gear");
		  table.setHeaderDescY("Gear");
		  table.setHeaderDescX("");
		  table.setXaxisPoints(new String[]{"Gear Ratio"});
		  table.setYaxisPoints(new String[]{"Gear","1st","2nd","3rd","4th","5th","6th"});
		  // 0.98302 is about 65535 × 0.0000149999, so the range spans the full two-byte raw span.
		  // Six rows cover first to sixth gear, shown to six decimals.
		  table.setTableRange(0.0,0.98302);
		  table.setConversion(0.0000149999,0.0);
		  table.setSectorOffset(19);
		  table.setDataOffset(239);
		  table.setBytePack(2);
		  table.setYHeaderSize(6);
		  table.setXheaderSize(1);
		  table.setDataType("%.6f");
		  table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		  params.add(table);
		  
		//Adaptive control min temp
		  table =  new SingleTableParams();
		  table.setTitle(R.string.table_adpt_control_min_temp);
		  // Filed under air and fuel although it sits among the general settings. -40 to 215 is
		  // raw 0 to 255 minus 40.
		  table.setCategory(R.string.cat_air_and_fuel);
		  table.setHeader("Units");
		  table.setHeaderDescY("");
		  table.setHeaderDescX("");
		  table.setXaxisPoints(new String[]{"Value"});
		  table.setYaxisPoints(new String[]{"","°C"});
		  table.setTableRange(-40.0,215.0);
		  table.setConversion(1.0,-40.0);
		  table.setSectorOffset(7);
		  table.setDataOffset(100);
		  table.setBytePack(1);
		  table.setYHeaderSize(1);
		  table.setXheaderSize(1);
		  table.setDataType("%.1f");
		  table.setTableChangeButtonValues(-10, -1, 1, 10 );
		  table.setTablePercentChangeButtonValues(-10, -1, 1, 10 );
		  params.add(table);
		  
		//Calibration ID
	 	table =  new SingleTableParams();
	 	// Twelve one-value columns read from sector 0 at offset 24, kept hidden and given zero
	 	// steps.
	 	table.setTitle(R.string.table_calid);
	 	table.setCategory(R.string.table_calid);
	 	table.setHeader("Calibration ID");
		table.setHeaderDescY("Cal");
	 	table.setHeaderDescX("");
	 	table.setXaxisPoints(new String[]{"CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID"});
	 	table.setYaxisPoints(new String[]{"","ID"});
	 	table.setTableRange(0.0,255.0);
	 	table.setConversion(1.0,0.0);
	 	table.setSectorOffset(0);
	 	table.setDataOffset(24);
	 	table.setYHeaderSize(1);
	 	table.setXheaderSize(12);
	 	table.setDataType("%d");
	 	table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
	 	table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
	 	params_hidden.add(table);

		//Progressivity Setting
		table =  new SingleTableParams();
		table.setTitle(R.string.table_prog_setting);
		table.setCategory(R.string.table_prog_setting);
		table.setHeader("Progressivity Setting");
			table.setXaxisPoints(new String[]{"Knob Setting"});
		table.setYaxisPoints(new String[]{"","Selection"});
		table.setTableRange(0.0,255.0);
		table.setConversion(1.0,0.0);
		table.setSectorOffset(94);
		// Progressivity knob selection, at the first of the three adjacent knob offsets 128, 129
		// and 130 in sector 94.
		table.setDataOffset(128);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
		table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
		params_hidden.add(table);

		//Active Exhaust Setting
		table =  new SingleTableParams();
		table.setTitle(R.string.table_ae_setting);
		table.setCategory(R.string.table_ae_setting);
		table.setHeader("Active Exhaust Setting");
		table.setXaxisPoints(new String[]{"Knob Setting"});
		table.setYaxisPoints(new String[]{"","Selection"});
		table.setTableRange(0.0,255.0);
		table.setConversion(1.0,0.0);
		table.setSectorOffset(94);
		table.setDataOffset(129); 
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
		table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0 );
		params_hidden.add(table);



		//******************************  SWITCH MAPPING FOR EDITTER
		mapswitch = new SingleSwitchParams(); 
		// Each switch entry pairs a text resource with the position that Constants.bikeswitch
		// reports for it. The six entries are appended to the caller's switch list in this order.
		mapswitch.setDescription(R.string.bike_switch_acr); 
		mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition()); 
		switchparams.add(mapswitch); 

		// A new object must be created before each switch's fields are set, because the previous
		// one is already held by the list.
		mapswitch = new SingleSwitchParams();
		mapswitch.setDescription(R.string.bike_switch_jiffystand); 
		mapswitch.setLocation(Constants.bikeswitch.JIFFY_STAND.getPosition()); 
		switchparams.add(mapswitch);

		mapswitch = new SingleSwitchParams();
		mapswitch.setDescription(R.string.bike_switch_active_intake); 
		mapswitch.setLocation(Constants.bikeswitch.ACTIVE_INTAKE.getPosition()); 
		switchparams.add(mapswitch); 

		mapswitch = new SingleSwitchParams(); 
		mapswitch.setDescription(R.string.bike_switch_active_exhaust); 
		mapswitch.setLocation(Constants.bikeswitch.ACTIVE_EXHAUST.getPosition()); 
		switchparams.add(mapswitch);

		mapswitch = new SingleSwitchParams(); 
		mapswitch.setDescription(R.string.bike_switch_active_eitms); 
		mapswitch.setLocation(Constants.bikeswitch.EITMS.getPosition()); 
		switchparams.add(mapswitch); 

		mapswitch = new SingleSwitchParams();
		mapswitch.setDescription(R.string.bike_switch_cruise_control);  
		mapswitch.setLocation(Constants.bikeswitch.CRUISE_CONTROL.getPosition()); 
		switchparams.add(mapswitch); 
  }

}
