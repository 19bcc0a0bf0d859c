/*
 * Builds the fixed catalogue of tunable tables and switch entries for one map layout, filling
 * lists that the caller passes in. The constructor stores the three table lists and the switch
 * list, then init_parameters creates each SingleTableParams in turn and appends it. Each entry
 * gets a title, a category, either fixed axis labels or axis locations (sector, offset, size,
 * pack, conversion), a value range, a raw-to-display conversion, a print format and edit-button
 * steps. Visible tables go to params, some of those same objects also go to link_params, and four
 * settings tables go only to params_hidden. The field table is a scratch reference reused for
 * every entry, and mapswitch is reused the same way for the four switch entries added at the end.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

public class MapStreet2015 {

	/**
	 * The constructor replaces this with its argument, so the empty list created here is dropped.
	 * After construction it is the caller's list, and every table that is not sent to
	 * params_hidden is appended to it in the order built below.
	 */
	private ArrayList<SingleTableParams> params = new ArrayList<SingleTableParams>();
	/**
	 * The constructor also replaces this with its argument. It holds a subset of the entries in
	 * params as the same object references, not copies, so a change made to one of these tables
	 * through either list shows through both.
	 */
	private ArrayList<SingleTableParams> link_params = new ArrayList<>();
	/**
	 * The constructor replaces this with its argument. It receives four entries: the decel pop
	 * setting, the AE setting, the second rev limit and the calibration ID. None of them is added
	 * to params.
	 */
	private ArrayList<SingleTableParams> params_hidden = new ArrayList<SingleTableParams>();
	/**
	 * Scratch reference that init_parameters points at each new entry before configuring it. Once
	 * construction ends it still refers to the last entry built, the calibration ID table.
	 */
	private SingleTableParams table;
	/**
	 * Has no initializer, so it is whatever the constructor receives. init_parameters calls add on
	 * it only after all tables are built, so a null argument throws NullPointerException at that
	 * point, with the table lists already filled.
	 */
	private ArrayList<SingleSwitchParams> switchparams;
	/**
	 * The constructor stores the argument, but init_parameters overwrites it before any read. It
	 * ends up referring to the cruise control entry, the last switch created.
	 */
	private SingleSwitchParams mapswitch;
	
	/**
	 * Every list argument must be non-null, because init_parameters calls add on each. The lists
	 * are appended to and never cleared, so passing the same lists to a second instance adds a
	 * second full set of entries behind the first.
	 */
	public MapStreet2015(ArrayList<SingleTableParams> params,
			ArrayList<SingleTableParams> link_params, ArrayList<SingleTableParams> params_hidden,
			ArrayList<SingleSwitchParams> switchparams, SingleSwitchParams mapswitch) {
	
		this.params = params;
		this.link_params = link_params;
		this.params_hidden = params_hidden;
		this.switchparams = switchparams;
		this.mapswitch = mapswitch;
		// Must run after the assignments above. init_parameters appends through the fields, so
		// calling it earlier would fill the discarded initializer lists and find switchparams
		// still null.
		init_parameters();
		
	}
	/**
	 * Builds each entry with the same steps: create a new SingleTableParams, call setters, then
	 * add it to one or more lists. The new instance at the start of each block is required.
	 * Because the lists store references, reusing the previous object would overwrite an entry
	 * that has already been added.
	 */
	private void init_parameters()
	{
		// Front VE table. Its range and conversion line up: 255 × 0.5 = 127.5, the upper bound of
		// setTableRange. Many tables below follow the same rule, with upper bound = offset + 255 ×
		// factor.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_frontve);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM/TPS");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("% TPS");
		table.setTableRange(0, 127.5);
		table.setConversion(0.5, 0);
		table.setSectorOffset(0);
		table.setDataOffset(237);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		// Neither axis has fixed labels. Rows come from sector 0 at offset 183, 54 entries read
		// with pack 2. Columns come from sector 0 at offset 166, 17 entries with pack 1. The flag
		// calls mark both headers as read from memory.
		table.setYHeaderSector(0);
		table.setYHeaderOffset(183);
		table.setYHeaderSize(54);	
		
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setXheaderSector(0);
		table.setXheaderOffset(166);
		table.setXheaderSize(17);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		// The factor 0.454545 matches the TPS factor used by the closed-throttle max TPS scalar
		// and the PE TPS scalars below, so every TPS quantity in this layout uses about the same
		// scale.
		table.setXConversion(0.454545, 0);
		params.add(table);
		// The same object was just added to params, so params and link_params share this front VE
		// entry.
		link_params.add(table);
		
		// Rear VE differs from the front table only in its title and data location (sector 2,
		// offset 184). Its axis settings are identical, so both VE tables show the same RPM and
		// TPS breakpoints read from sector 0.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_rearve);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM/TPS");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("% TPS");
		table.setTableRange(0, 127.5);
		table.setConversion(0.5, 0);
		table.setSectorOffset(2);
		table.setDataOffset(184);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		table.setYHeaderSector(0);
		table.setYHeaderOffset(183);
		table.setYHeaderSize(54);	
		
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setXheaderSector(0);
		table.setXheaderOffset(166);
		table.setXheaderSize(17);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(0.454545, 0);
		params.add(table);
		link_params.add(table);
		
		// Only title and category are set, so every other property keeps the default of
		// SingleTableParams. It still goes into both params and link_params.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_decel_pop_dial);//Decel pop knob dial	
		table.setCategory(R.string.cat_air_and_fuel);
		params.add(table);
		link_params.add(table);
		
		// Single-cell settings table at sector 94, offset 130, with all four change-button steps
		// and all four percent steps set to zero. Its category is the title's own string id rather
		// than a cat_ id, and it is kept only in params_hidden.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_decel_pop_setting);//Decel pop setting table	
		table.setCategory(R.string.table_decel_pop_setting);	
		table.setXaxisPoints(new String[]{"Knob Setting"});
		table.setYaxisPoints(new String[]{"","Selection"});
		table.setTableRange(0, 255);
		table.setConversion(1, 0);
		table.setSectorOffset(94);
		table.setDataOffset(130);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(0, 0, 0, 0);
		table.setTablePercentChangeButtonValues(0,0,0,0);
		
		params_hidden.add(table);
		
		
		// Front charge dilution table. The fixed Y labels are the corner label "RPM" plus 17
		// breakpoints from 0 to 6000 in steps of 375 (6000 / 16), which matches
		// setYHeaderSize(17). The range bound 2.55 is 0.01 × 255.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_charge_dilution_eff_frnt);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("% Pressure Increase");	
		table.setXaxisPoints(new String[]{"% Pressure Increase"});
		table.setYaxisPoints(new String[]{"RPM","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
		table.setTableRange(0, 2.55);
		table.setConversion(0.01, 0);
		table.setSectorOffset(14);
		table.setDataOffset(161);
		table.setDataType("%.2f");
		table.setBytePack(1);
		table.setTableChangeButtonValues(-10, -1, 1, 10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_charge_dilution_eff_rear);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("% Pressure Increase");	
		table.setXaxisPoints(new String[]{"% Pressure Increase"});
		table.setYaxisPoints(new String[]{"RPM","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
		table.setTableRange(0, 2.55);
		table.setConversion(0.01, 0);
		table.setSectorOffset(14);
		// The rear table sits at offset 178, 17 bytes after the front table's 161. That gap equals
		// the 17 one-byte rows set by setBytePack(1) and setYHeaderSize(17).
		table.setDataOffset(178);
		table.setDataType("%.2f");
		table.setBytePack(1);
		table.setTableChangeButtonValues(-10, -1, 1, 10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		params.add(table);
		
		// AFR table. The upper bound follows the offset rule: 9.1 + 0.025 × 255 = 15.475, written
		// as 15.5. The kPa column conversion (0.369, 10.3) is shared with the spark and knock
		// tables.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_afr);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM/kPa");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("kPa");
		table.setTableRange(9.1, 15.5);
		table.setConversion(0.025, 9.1);
		table.setSectorOffset(10);
		table.setDataOffset(197);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		// Unlike the VE tables, the AFR axes come from sector 10 (rows at offset 163, 34 entries;
		// columns at offset 146, 17 entries), the same sector that holds its data.
		table.setYHeaderSector(10);
		table.setYHeaderOffset(163);
		table.setYHeaderSize(34);	
		
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setXheaderSector(10);
		table.setXheaderOffset(146);
		table.setXheaderSize(17);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(0.369, 10.3);
		params.add(table);
		link_params.add(table);
		
		// Accel multiplier. The range upper bound comes from 0.015625 × 255 = 3.984, written as
		// 3.98. The rows use fixed labels with Fahrenheit in the text, and no Y header flag is
		// set, so nothing is read from memory for this axis.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_accel);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C Centrigrade (F)");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Multiplier"});
		// The Fahrenheit figures drop the fraction. For example, 16 °C × 9/5 + 32 = 60.8 is shown
		// as "60", and 32 °C gives 89.6, shown as "89".
		table.setYaxisPoints(new String[]{"","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
		table.setTableRange(0, 3.98);
		table.setConversion(0.015625, 0);
		table.setSectorOffset(12);
		table.setDataOffset(159);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		link_params.add(table);
		
		// Decel multiplier. Its factor 0.0078125 is half the accel factor, giving 0.0078125 × 255
		// = 1.992, written as 1.99. It uses the same twelve fixed temperature rows as the accel
		// table.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_decel);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C Centrigrade (F)");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Multiplier"});
		table.setYaxisPoints(new String[]{"","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
		table.setTableRange(0, 1.99);
		table.setConversion(0.0078125, 0);
		table.setSectorOffset(13);
		table.setDataOffset(101);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		link_params.add(table);
		
		// Two rows, labelled Max and Min. The AFR conversion and range match the main AFR table,
		// so a raw byte converts the same way in both. This entry goes only into params.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_closed_loop);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"AFR"});
		table.setYaxisPoints(new String[]{"","Max","Min"});
		table.setTableRange(9.1, 15.5);
		table.setConversion(0.025, 9.1);
		table.setSectorOffset(8);
		table.setDataOffset(41);
		table.setBytePack(1);
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		// The minimum-temperature scalar has range -16 + 1 × 255 = 239. It and its companion below
		// sit at adjacent offsets 31 and 32 of sector 8 and differ in print precision.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_closed_loop_min_temp);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-16, 239);
		table.setConversion(1, -16);
		table.setSectorOffset(8);
		table.setDataOffset(31);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_closed_loop_min_temp_h);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-16, 239);
		table.setConversion(1, -16);
		table.setSectorOffset(8);
		table.setDataOffset(32);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		// Mixed axes. Rows are read from sector 16 at offset 63 (34 entries, pack 2) because the Y
		// flag is set, while the single column uses the fixed label "Ratio". The range 1.99
		// follows from the same 0.0078125 factor as the decel table.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_map_load_norm);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("RPM");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Ratio"});
		table.setTableRange(0, 1.99);
		table.setConversion(0.0078125, 0);	
		table.setSectorOffset(16);
		table.setDataOffset(97);
		table.setBytePack(1);
		table.setYHeaderSize(34);	
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1,-0.1,0.1,1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		table.setYHeaderSector(16);
		table.setYHeaderOffset(63);
		table.setYHeaderPack(2);
		table.setYHeaderFlag(true);
		params.add(table);
		
		// setHide(true) is set on this entry, yet it is added to params and not params_hidden, so
		// it stays in the visible list carrying its own flag. The range upper bound 720 equals
		// 11.25 × 64, not 11.25 × 255.
		table = new SingleTableParams();
		table.setHide(true);
		table.setTitle(R.string.table_intake_valve_open);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Timing (Degrees)"});
		table.setYaxisPoints(new String[]{"","Front","Rear"});
		table.setTableRange(0, 720.0);
		table.setConversion(11.25, 0);
		table.setSectorOffset(14);
		table.setDataOffset(154);
		table.setBytePack(1);
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		params.add(table);
		
		// The close table sits at offset 152, two bytes before the open table's 154. That matches
		// two rows, Front and Rear, stored one byte each.
		table = new SingleTableParams();
		table.setHide(true);
		table.setTitle(R.string.table_intake_valve_cls);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Timing (Degrees)"});
		table.setYaxisPoints(new String[]{"","Front","Rear"});
		table.setTableRange(0, 720.0);
		table.setConversion(11.25, 0);
		table.setSectorOffset(14);
		table.setDataOffset(152);
		table.setBytePack(1);
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		// Front spark table. Its range follows the offset rule: -4 + 0.25 × 255 = 59.75. Its axes
		// (sector 4, rows at offset 175 with 42 entries, columns at offset 158 with 17 entries)
		// are reused by the rear spark table, and the kPa columns are reused by the three spark
		// adjust tables.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_frontspark);
		table.setCategory(R.string.cat_spark);
		table.setHeader("RPM/kPa");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("kPa");	
		table.setTableRange(-4.0, 59.75);
		table.setConversion(0.25, -4.0);
		table.setSectorOffset(4);
		table.setDataOffset(217);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1,-0.25,0.25,1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		table.setYHeaderSector(4);
		table.setYHeaderOffset(175);
		table.setYHeaderSize(42);	
		
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setXheaderSector(4);
		table.setXheaderOffset(158);
		table.setXheaderSize(17);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(0.369, 10.3);
		params.add(table);
		link_params.add(table);
		
		// The rear spark data lives in sector 6 at offset 62, but setYHeaderSector(4) and
		// setXheaderSector(4) below keep its axes in sector 4, so it shares breakpoints with the
		// front table.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_rearspark);
		table.setCategory(R.string.cat_spark);
		table.setHeader("RPM/kPa");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("kPa");	
		table.setTableRange(-4.0, 59.75);
		table.setConversion(0.25, -4.0);
		table.setSectorOffset(6);
		table.setDataOffset(62);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1,-0.25,0.25,1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		table.setYHeaderSector(4);
		table.setYHeaderOffset(175);
		table.setYHeaderSize(42);	
		
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setXheaderSector(4);
		table.setXheaderOffset(158);
		table.setXheaderSize(17);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(0.369, 10.3);
		params.add(table);
		link_params.add(table);
		
		// Engine-temperature spark adjust. The range is -20 + 0.25 × 255 = 43.75. Rows come from
		// sector 18 at offset 82 (26 entries, pack 2) and convert with (1, -16). setAddYFarenheit
		// is set here in place of fixed Fahrenheit labels.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_spark_adj_eng);
		table.setCategory(R.string.cat_spark);
		table.setHeader("°C (F)/kPa");
		table.setHeaderDescY("°C (F)");
		table.setAddYFarenheit(true);
		
		table.setHeaderDescX("kPa");	
		table.setTableRange(-20.0, 43.75);
		table.setConversion(0.25, -20);
		table.setSectorOffset(18);
		table.setDataOffset(108);
		table.setBytePack(1);
		table.setYHeaderSize(26);
		table.setXheaderSize(17);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		//right side y axis values
		table.setYHeaderSector(18);
		table.setYHeaderOffset(82);
		table.setYHeaderPack(2);
		table.setYConversion(1, -16);
		table.setYHeaderFlag(true);
		
		//bottom side xaxis values
		table.setXheaderSector(4);
		table.setXheaderOffset(158);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(0.369, 10.3);
		
		params.add(table);
		
		// Air-temperature spark adjust. Its rows are read from sector 19 at offset 246 (16
		// entries), while its data sits in sector 20. The kPa columns again come from the front
		// spark axis at sector 4, offset 158.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_spark_adj_air);
		table.setCategory(R.string.cat_spark);
		table.setHeader("°C (F)/kPa");
		table.setHeaderDescY("°C (F)");
		table.setAddYFarenheit(true);
		table.setHeaderDescX("kPa");	
		table.setTableRange(-20.0, 43.75);
		table.setConversion(0.25, -20);
		table.setSectorOffset(20);
		table.setDataOffset(6);
		table.setBytePack(1);
		table.setYHeaderSize(16);
		table.setXheaderSize(17);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		//right side y axis values
		table.setYHeaderSector(19);
		table.setYHeaderOffset(246);
		table.setYHeaderPack(2);
		table.setYConversion(1, -16);
		table.setYHeaderFlag(true);
		
		//bottom side xaxis values
		table.setXheaderSector(4);
		table.setXheaderOffset(158);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(0.369, 10.3);
		params.add(table);
		
		// Head-temperature spark adjust. It is set up like the air version except that its rows
		// sit at sector 19, offset 73, and convert with (1, -40) instead of (1, -16).
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_spark_adj_head);
		table.setCategory(R.string.cat_spark);
		table.setHeader("°C (F)/kPa");
		table.setHeaderDescY("°C (F)");
		table.setAddYFarenheit(true);
		table.setHeaderDescX("kPa");	
		table.setTableRange(-20.0, 43.75);
		table.setConversion(0.25, -20);
		table.setSectorOffset(19);
		table.setDataOffset(89);
		table.setBytePack(1);
		table.setYHeaderSize(16);
		table.setXheaderSize(17);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		//right side y axis values
		table.setYHeaderSector(19);
		table.setYHeaderOffset(73);
		table.setYHeaderPack(2);
		table.setYConversion(1, -40);
		table.setYHeaderFlag(true);
		
		//bottom side xaxis values
		table.setXheaderSector(4);
		table.setXheaderOffset(158);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(0.369, 10.3);
		params.add(table);
		
		// Adaptive knock retard. Both axes come from sector 7: rows at offset 203 (10 entries,
		// pack 2) and columns at offset 213 (5 entries, pack 1, kPa conversion). The range 63.75
		// is 0.25 × 255.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_adaptive_knock_retard);
		table.setCategory(R.string.cat_spark);
		table.setHeader("RPM/kPa");
		table.setHeaderDescY("kPa");
		table.setHeaderDescX("RPM");	
		table.setTableRange(0, 63.75);
		table.setConversion(0.25, 0);
		table.setSectorOffset(7);
		table.setDataOffset(218);
		table.setDataType("%.2f");
		table.setBytePack(1);
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		table.setYHeaderSector(7);
		table.setYHeaderOffset(203);
		table.setYHeaderSize(10);
		table.setYHeaderPack(2);	
		table.setYHeaderFlag(true);
		
		table.setXheaderSector(7);
		table.setXheaderOffset(213);
		table.setXheaderSize(5);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(0.369, 10.3);
		params.add(table);
		
		table = new SingleTableParams();
		
		// The bound 31.9 is 0.125 × 255 = 31.875 rounded up, and values print with one decimal.
		table.setTitle(R.string.table_max_knock_retard);
		table.setCategory(R.string.cat_spark);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","Spark Degrees"});
		table.setTableRange(0, 31.9);
		table.setConversion(0.125, 0);
		table.setSectorOffset(4);
		table.setDataOffset(143);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		// Same -16 to 239 temperature scale as the closed-loop minimum, here at sector 4, offset
		// 134. The companion below is at offset 135.
		table.setTitle(R.string.table_knock_cntl_min_temp);
		table.setCategory(R.string.cat_spark);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-16, 239);
		table.setConversion(1, -16);
		table.setSectorOffset(4);
		table.setDataOffset(134);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_knock_cntl_min_temp_h);
		table.setCategory(R.string.cat_spark);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-16, 239);
		table.setConversion(1, -16);
		table.setSectorOffset(4);
		table.setDataOffset(135);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		// Here the bound covers 127 raw steps, not 255: 0.097656 × 127 ≈ 12.402. The maximum below
		// does the same, since 0.25 × 127 = 31.75.
		table.setTitle(R.string.table_idle_spark_cntl_gain);
		table.setCategory(R.string.cat_spark);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","Spark Degrees"});
		table.setTableRange(0, 12.402);
		table.setConversion(0.097656, 0);
		table.setSectorOffset(16);
		table.setDataOffset(133);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_idle_spark_cntl_max);
		table.setCategory(R.string.cat_spark);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","Spark Degrees"});
		table.setTableRange(0, 31.75);
		table.setConversion(0.25, 0);
		table.setSectorOffset(16);
		table.setDataOffset(132);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		// Closed-throttle spark, front. Rows are read from sector 16 at offset 210 (10 entries,
		// pack 2). Columns are read at offset 205 (5 entries, pack 1) and convert with (1, -16),
		// the same scale as the temperature scalars. The rear table reuses both axes and moves its
		// data from offset 220 to 245.
		table.setTitle(R.string.table_closed_thrt_spark_frnt);
		table.setCategory(R.string.cat_spark);
		table.setHeader("RPM/°C");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("°C");	
		table.setTableRange(-4.0, 59.75);
		table.setConversion(0.25, -4.0);
		table.setSectorOffset(16);
		table.setDataOffset(220);
		table.setDataType("%.2f");

		table.setBytePack(1);
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		table.setYHeaderSector(16);
		table.setYHeaderOffset(210);
		table.setYHeaderSize(10);
		table.setYHeaderPack(2);
		table.setYHeaderFlag(true);
		
		table.setXheaderSector(16);
		table.setXheaderOffset(205);
		table.setXheaderSize(5);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(1, -16);
		params.add(table);
			
		
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_closed_thrt_spark_rear);
		table.setCategory(R.string.cat_spark);
		table.setHeader("RPM/°C");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("°C");	
		table.setTableRange(-4.0, 59.75);
		table.setConversion(0.25, -4.0);
		table.setSectorOffset(16);
		table.setDataOffset(245);
		table.setDataType("%.2f");
		table.setBytePack(1);
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		table.setYHeaderSector(16);
		table.setYHeaderOffset(210);
		table.setYHeaderSize(10);
		table.setYHeaderPack(2);
		table.setYHeaderFlag(true);
		
		table.setXheaderSector(16);
		table.setXheaderOffset(205);
		table.setXheaderSize(5);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(1, -16);
		params.add(table);
		
		table = new SingleTableParams();
		
		// The bound 115.91 is 0.45454545 × 255 = 115.909. Three decimals are printed so that
		// single raw steps of about 0.45 stay visible.
		table.setTitle(R.string.table_closed_thrt_max_tps);
		table.setCategory(R.string.cat_spark);
		table.setHeader("Max TPS");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"TPS"});
		table.setYaxisPoints(new String[]{"","Value"});
		table.setTableRange(0, 115.91);
		table.setConversion(0.45454545, 0);
		table.setSectorOffset(16);
		table.setDataOffset(204);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.3f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		// PE AFR table. It has 17 fixed time rows after the corner label "Seconds", spaced about
		// 33.1 / 16 ≈ 2.07 apart and rounded to one decimal. The AFR conversion matches the main
		// AFR table. The PE spark table below uses the same rows with data at sector 16, offset
		// 186.
		table.setTitle(R.string.table_pe_afr);
		table.setCategory(R.string.cat_pe_mode);
		table.setHeader("Seconds");
		table.setHeaderDescY("Seconds");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"AFR"});
		table.setYaxisPoints(new String[]{"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
		table.setTableRange(9.1, 15.5);
		table.setConversion(0.025, 9.1);
		table.setSectorOffset(12);
		table.setDataOffset(11);
		table.setBytePack(1);
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1,-0.1,0.1,1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_pe_spark);
		table.setCategory(R.string.cat_pe_mode);
		table.setHeader("Seconds");
		table.setHeaderDescY("Seconds");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Spark Degrees"});
		table.setYaxisPoints(new String[]{"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
		table.setTableRange(0, 63.75);
		table.setConversion(0.25, 0);
		table.setSectorOffset(16);
		table.setDataOffset(186);
		table.setBytePack(1);
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1,-0.1,0.1,1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);		
		
		table = new SingleTableParams();
		
		// RPM scalar with the bound 50 × 255 = 12750. The disable value is at offset 8 and the
		// enable value at offset 7 of sector 12.
		table.setTitle(R.string.table_pe_disable_rpm);
		table.setCategory(R.string.cat_pe_mode);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","RPM"});
		table.setTableRange(0, 12750);
		table.setConversion(50, 0);
		table.setSectorOffset(12);
		table.setDataOffset(8);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_pe_enable_rpm);
		table.setCategory(R.string.cat_pe_mode);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","RPM"});
		table.setTableRange(0, 12750);
		table.setConversion(50, 0);
		table.setSectorOffset(12);
		table.setDataOffset(7);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		// With factor 0.4545, 100 % is reached near raw 220 (0.4545 × 220 ≈ 99.99), so the range
		// ends at 100 and not at 0.4545 × 255. The enable value sits next to this one at offset 9.
		table.setTitle(R.string.table_pe_disable_tps);
		table.setCategory(R.string.cat_pe_mode);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","Throttle Position %"});
		table.setTableRange(0, 100);
		table.setConversion(0.4545, 0);
		table.setSectorOffset(12);
		table.setDataOffset(10);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_pe_enable_tps);
		table.setCategory(R.string.cat_pe_mode);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","Throttle Position %"});
		table.setTableRange(0, 100);
		table.setConversion(0.4545, 0);
		table.setSectorOffset(12);
		table.setDataOffset(9);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		// Cranking fuel is read with byte pack 2. Its upper bound 131.1 matches 0.004 × 32767 ≈
		// 131.07 rather than 0.004 × 65535. The fixed temperature rows are not evenly spaced (-16,
		// 0, 10, 20 ... 200).
		table.setTitle(R.string.table_cranking_fuel);
		table.setCategory(R.string.cat_startup_idle);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C (F)");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Milliseconds"});
		table.setYaxisPoints(new String[]{"°C","-16 (3)","0 (32)","10 (50)","20 (68)","30 (86)","50 (122)","75 (167)","100 (212)","125 (257)","150 (302)","175 (347)","200 (392)"});
		table.setTableRange(0, 131.1);
		table.setConversion(0.004, 0);
		
		table.setSectorOffset(9);
		table.setDataOffset(66);
		table.setBytePack(2);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		params.add(table);
		
		// Warm-up enrichment uses the AFR step of 0.025 with a zero offset, so its bound is 0.025
		// × 255 = 6.375 instead of the 9.1 to 15.5 span of absolute AFR.
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_warm_up_enrichment);
		table.setCategory(R.string.cat_startup_idle);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C (F)");
		table.setHeaderDescX("");
		table.setXaxisPoints(new String[]{"AFR"});
		table.setYaxisPoints(new String[]{"°C","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
		table.setTableRange(0, 6.375);
		table.setConversion(0.025, 0);
		
		table.setSectorOffset(10);
		table.setDataOffset(88);
		table.setBytePack(1);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1,-0.1,0.1,1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		params.add(table);
		
		table = new SingleTableParams();
		
		// IAC cranking steps. There are no fixed row labels. Rows are read from sector 14 at
		// offset 28 (12 entries, pack 1, conversion (1, -40)), an axis shared with the next two
		// IAC tables and the idle RPM table. Their data offsets 76, 64, 52 and 40 are each 12
		// bytes apart, one byte per row.
		table.setTitle(R.string.table_iac_crank_steps_temp);
		table.setCategory(R.string.cat_startup_idle);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C (F)");
		table.setHeaderDescX("");
		table.setAddYFarenheit(true);
		table.setXaxisPoints(new String[]{"Steps"});
		table.setTableRange(0, 255);
		table.setConversion(1, 0);
		table.setSectorOffset(14);
		table.setDataOffset(76);
		table.setBytePack(1);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		table.setYHeaderSector(14);
		table.setYHeaderOffset(28);
		table.setYHeaderPack(1);	
		table.setYHeaderFlag(true);
		table.setYConversion(1,-40);
		
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_iac_crank_steps_run);
		table.setCategory(R.string.cat_startup_idle);
		table.setHeader("°C Centrigrade (F)");
		table.setHeaderDescY("°C (F)");
		table.setHeaderDescX("");
		table.setAddYFarenheit(true);
		table.setXaxisPoints(new String[]{"Steps"});
		table.setTableRange(0, 255);
		table.setConversion(1, 0);
		table.setSectorOffset(14);
		table.setDataOffset(64);
		table.setBytePack(1);
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		table.setYHeaderSector(14);
		table.setYHeaderOffset(28);
		table.setYHeaderPack(1);	
		table.setYHeaderFlag(true);
		table.setYConversion(1,-40);
		
		params.add(table);
		
		table = new SingleTableParams();
		
		// This block calls setYHeaderSize(12) both before and after the header location, with the
		// same value both times, so the result matches the other IAC tables.
		table.setTitle(R.string.table_iac_warmup);
		table.setCategory(R.string.cat_startup_idle);
		table.setHeader("°C (F)");
		table.setHeaderDescY("°C (F)");
		table.setHeaderDescX("");
		table.setAddYFarenheit(true);
		table.setXaxisPoints(new String[]{"Steps"});
		table.setTableRange(0, 255);
		table.setConversion(1, 0);
		table.setSectorOffset(14);
		table.setDataOffset(52);
		table.setXheaderSize(1);
		table.setYHeaderSize(12);
		table.setDataType("%d");
		table.setYHeaderSector(14);
		table.setYHeaderOffset(28);
		table.setYHeaderSize(12);
		table.setYHeaderPack(1);
		table.setYConversion(1,-40);
		table.setYHeaderFlag(true);
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params.add(table);
		
		table = new SingleTableParams();
		
		// Idle RPM. The upper bound is 8 × 255 = 2040, and the lower bound 800 corresponds to raw
		// 100. Edit steps are ±10 and ±100 RPM to suit that scale. It is the only startup or idle
		// table also added to link_params.
		table.setTitle(R.string.table_idlerpm);
		table.setCategory(R.string.cat_startup_idle);		
		table.setHeader("°C (F)");
		table.setHeaderDescY("°C (F)");
		table.setAddYFarenheit(true);
		table.setHeaderDescX("");
        table.setXaxisPoints(new String[]{"RPM"});
        table.setTableRange(800, 2040);
		table.setConversion(8, 0);
		table.setSectorOffset(14);
		table.setDataOffset(40);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
		table.setDataType("%d");
		table.setYHeaderSector(14);
		table.setYHeaderOffset(28);
		table.setYHeaderPack(1);	
		table.setYHeaderFlag(true);
		table.setYConversion(1,-40);
		table.setTableChangeButtonValues(-100,-10,10,100);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);

		params.add(table);
        link_params.add(table);

		table = new SingleTableParams();
		
		// Hidden single-cell setting in sector 94 at offset 129, next to the decel pop setting at
		// 130, with all change steps zero. Its category is again its own title id.
		table.setTitle(R.string.table_ae_setting);//AE setting table	
		table.setCategory(R.string.table_ae_setting);	
		table.setHeader("Progressivity Setting");	
		table.setXaxisPoints(new String[]{"Knob Setting"});
		table.setYaxisPoints(new String[]{"","Selection"});
		table.setTableRange(0, 255);
		table.setConversion(1, 0);
		table.setSectorOffset(94);
		table.setDataOffset(129);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%d");
		
		table.setTableChangeButtonValues(0, 0, 0, 0);
		table.setTablePercentChangeButtonValues(0,0,0,0);
		
		params_hidden.add(table);
		
		//Scalars
		
		table = new SingleTableParams();
		
		// Injector size scalar in sector 10 at offset 23, read one byte wide and printed with
		// three decimals. It uses the general category and goes only into params.
		table.setTitle(R.string.table_injec_size);
		table.setCategory(R.string.cat_general);		
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","Grams per Second"});
		table.setTableRange(2.55, 15.2);
		table.setConversion(548, 0);
		table.setSectorOffset(10);
		table.setDataOffset(23);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.3f");
		
		table.setTableChangeButtonValues(-1,-0.1,0.1,1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params.add(table);
		
		table = new SingleTableParams();
		
		// Two-byte counts scalar with conversion 1, range 1000 to 3000, at sector 20, offset 195.
		table.setTitle(R.string.table_mpg_adjustment);
		table.setCategory(R.string.cat_general);		
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","Counts"});
		table.setTableRange(1000, 3000);
		table.setConversion(1, 0);
		table.setSectorOffset(20);
		table.setDataOffset(195);
		table.setBytePack(2);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params.add(table);
		
		table = new SingleTableParams();
		
		// Displacement is stored as a two-byte value. The range 50 to 160 corresponds to raw
		// values of about 13110 to 41951 at factor 0.00381397, both inside 0 to 65535. It is
		// shared with link_params.
		table.setTitle(R.string.table_engine_displacement);
		table.setCategory(R.string.cat_general);		
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","Cubic Inches"});
		table.setTableRange(50, 160);
		table.setConversion(0.00381397, 0);
		table.setSectorOffset(10);
		table.setDataOffset(19);
		table.setBytePack(2);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.3f");
		
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params.add(table);
		link_params.add(table);
		
		table = new SingleTableParams();
		
		// Rev limit in sector 10 at offset 2 with conversion 1 and no setBytePack call, so the
		// pack width is the SingleTableParams default. Edit steps of ±100 and ±1000 match the 1000
		// to 12000 RPM range. It is shared with link_params.
		table.setTitle(R.string.table_revlimit);
		table.setCategory(R.string.cat_general);		
		table.setHeader("Rev Limit");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Rev Limit"});
		table.setYaxisPoints(new String[]{"","RPM"});
		table.setTableRange(1000, 12000);
		table.setConversion(1, 0);
		table.setSectorOffset(10);
		table.setDataOffset(2);
		table.setYHeaderSize(1);
		table.setXheaderSize(2);
		table.setDataType("%d");
		
		table.setTableChangeButtonValues(-1000,-100,100,1000);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params.add(table);
		link_params.add(table);
		
		table = new SingleTableParams();
		
		// Second rev limit, hidden. It has 18 alternating column labels, a row count of 9 and a
		// column count of 1, and is read two bytes wide from sector 9 at offset 213.
		table.setTitle(R.string.table_revlimit2);
		table.setCategory(R.string.table_revlimit2);		
		table.setHeader("Rev Limit");
		table.setHeaderDescY("RPM");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2"});
		table.setYaxisPoints(new String[]{"","RPM"});
		table.setTableRange(1000, 12000);
		table.setConversion(1, 0);
		table.setSectorOffset(9);
		table.setDataOffset(213);
		table.setYHeaderSize(9);
		table.setXheaderSize(1);
		table.setBytePack(2);
		table.setDataType("%d");
		
		table.setTableChangeButtonValues(-1000,-100,100,1000);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params_hidden.add(table);
		
		table = new SingleTableParams();
		
		// Gear ratios, six two-byte rows. The bound 0.98302 is 1.49999E-5 × 65535. Six decimals
		// are printed because one raw step is only about 0.000015.
		table.setTitle(R.string.table_gear_ratios);
		table.setCategory(R.string.cat_general);		
		table.setHeader("Gear");
		table.setHeaderDescY("Gear");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Gear Ratio"});
		table.setYaxisPoints(new String[]{"Gear","1st","2nd","3rd","4th","5th","6th"});
		table.setTableRange(0, 0.98302);
		table.setConversion(1.49999E-5, 0);
		table.setSectorOffset(24);
		table.setDataOffset(247);
		table.setBytePack(2);
		table.setYHeaderSize(6);
		table.setXheaderSize(1);
		table.setDataType("%.6f");
		
		table.setTableChangeButtonValues(-0.1,-0.01,0.01,0.1);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params.add(table);
		
		table = new SingleTableParams();
		
		// Listed among the general scalars but categorized as air and fuel. The range -40 + 255 =
		// 215 follows the offset rule for one byte.
		table.setTitle(R.string.table_adpt_control_min_temp);
		table.setCategory(R.string.cat_air_and_fuel);
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");	
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-40, 215);
		table.setConversion(1, -40);
		table.setSectorOffset(10);
		table.setDataOffset(55);
		table.setBytePack(1);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);	
		params.add(table);
		
		table = new SingleTableParams();
		
		// Two-byte temperature with the bound -40 + 65535 = 65495. The off threshold is at sector
		// 11, offset 234, and the on threshold below sits two bytes earlier at 232.
		table.setTitle(R.string.table_eitms_off_temp);
		table.setCategory(R.string.cat_general);		
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-40, 65495);
		table.setConversion(1, -40);
		table.setSectorOffset(11);
		table.setDataOffset(234);
		table.setBytePack(2);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params.add(table);
		
		table = new SingleTableParams();
		
		table.setTitle(R.string.table_eitms_on_temp);
		table.setCategory(R.string.cat_general);		
		table.setHeader("Units");
		table.setHeaderDescY("");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"Value"});
		table.setYaxisPoints(new String[]{"","°C"});
		table.setTableRange(-40, 65495);
		table.setConversion(1, -40);
		table.setSectorOffset(11);
		table.setDataOffset(232);
		table.setBytePack(2);
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setDataType("%.1f");
		
		table.setTableChangeButtonValues(-10,-1,1,10);
		table.setTablePercentChangeButtonValues(-10,-1,1,10);
		
		params.add(table);
		
		table = new SingleTableParams();
		
		// Calibration ID, hidden. It has 12 columns (12 labels, matching setXheaderSize(12)) of
		// raw bytes in sector 0 at offset 24, shown as integers with conversion 1 and no edit
		// steps.
		table.setTitle(R.string.table_calid);
		table.setCategory(R.string.table_calid);		
		table.setHeader("Calibration ID");
		table.setHeaderDescY("Cal");
		table.setHeaderDescX("");
		
		table.setXaxisPoints(new String[]{"CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID"});
		table.setYaxisPoints(new String[]{"","ID"});
		table.setTableRange(0, 255);
		table.setConversion(1, 0);
		table.setSectorOffset(0);
		table.setDataOffset(24);
		table.setYHeaderSize(1);
		table.setXheaderSize(12);
		table.setDataType("%d");
		
		table.setTableChangeButtonValues(0, 0, 0, 0);
		table.setTablePercentChangeButtonValues(0,0,0,0);
		
		params_hidden.add(table);
		
		// Switch entries are created and appended in this order: compression release, jiffy stand,
		// EITMS, cruise control. Each location comes from getPosition on the matching
		// Constants.bikeswitch constant, so positions are defined there and not here.
		mapswitch = new SingleSwitchParams();
    	mapswitch.setDescription(R.string.bike_switch_acr);
    	mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition());
    	switchparams.add(mapswitch);
		
		mapswitch = new SingleSwitchParams();
    	mapswitch.setDescription(R.string.bike_switch_jiffystand);
    	mapswitch.setLocation(Constants.bikeswitch.JIFFY_STAND.getPosition());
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
