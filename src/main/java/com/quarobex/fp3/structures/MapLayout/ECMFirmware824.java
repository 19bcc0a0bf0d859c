/*
 * Builds the parameter layout for ECM firmware 824 by appending table descriptors and switch
 * descriptors to lists that the caller passes in. The constructor stores those lists and then runs
 * initParameters followed by initSwitchs, so the filled lists are the real result and the object
 * keeps nothing else of use. Each table descriptor records where its values sit (sector, data
 * offset, byte pack), a conversion pair, a display range, a print format, button steps, and axes
 * that are either read from sectors or given as fixed text labels. Each descriptor goes into the
 * visible list, the hidden list, or both the visible and linked lists, and a linked entry is one
 * shared object in two lists.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/*
 * Map layout for ECM firmware 824. Fills the given lists params, link_params, params_hidden
 * and switchparams with the table and switch descriptions shown in the ExpandListView.
 */
public class ECMFirmware824 {
	
	/**
	 * Scratch reference that initParameters points at each new descriptor in turn; after a
	 * descriptor is added to a list, the next new SingleTableParams() only rebinds this field, and
	 * the list keeps the earlier object.
	 */
	private SingleTableParams table;
	/**
	 * These initial empty lists are replaced by the caller's lists in the constructor, so every
	 * descriptor built below lands in lists the caller owns and can read once construction
	 * returns.
	 */
	private ArrayList<SingleTableParams> params = new ArrayList<SingleTableParams>();
	private ArrayList<SingleTableParams> link_params = new ArrayList<SingleTableParams>();
	private ArrayList<SingleTableParams> params_hidden = new ArrayList<SingleTableParams>(); // hidden parameters
	/**
	 * Receives the switch descriptors appended by initSwitchs; it has no initializer of its own,
	 * so it holds whatever list the constructor assigns.
	 */
	private ArrayList<SingleSwitchParams> switchparams;
	/**
	 * Scratch reference reused by initSwitchs; each switch is given its own new instance before it
	 * is added, so the entries in switchparams are distinct objects.
	 */
	private SingleSwitchParams mapswitch;
	

	// Constructor
	public ECMFirmware824(ArrayList<SingleTableParams> params, ArrayList<SingleTableParams> link_params, 
			ArrayList<SingleTableParams> params_hidden, ArrayList<SingleSwitchParams> switchparams,
			SingleSwitchParams mapswitch){
		this.switchparams = new ArrayList<SingleSwitchParams>();
		// The lists are kept by reference, not copied, so the adds below change the caller's lists
		// directly. Passing null for any of them makes the first add to that list throw a
		// NullPointerException, and passing the same lists to a second instance appends a second
		// full set of entries after the first.
		this.params = params;
		this.link_params = link_params;
		this.params_hidden = params_hidden;
		this.switchparams = switchparams; 
		this.mapswitch = mapswitch;
		
		// Tables are built before switches, and the two methods write to different lists. If
		// building the tables throws, for example while resolving a string resource, the
		// constructor exits before any switch is added.
		initParameters();
		initSwitchs();
	
	}

	/**
	 * Appends six switch descriptors to switchparams in a fixed order: auto compression release,
	 * jiffy stand, active intake, active exhaust, EITMS and cruise control. Each one pairs a
	 * string resource for its label with the position returned by the matching
	 * Constants.bikeswitch value, so the position numbers are defined in Constants rather than
	 * here, and list order follows the order of these blocks.
	 */
	private void initSwitchs() {
		
		// A fresh instance for each switch is required; reusing one object would leave
		// switchparams holding six references to the same descriptor, showing only the last label
		// and position set.
		mapswitch = new SingleSwitchParams();
		mapswitch.setDescription(R.string.bike_switch_acr);
		mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition());		
		switchparams.add(mapswitch);
		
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

	/**
	 * Builds every table descriptor and sorts each into params (visible), params_hidden (kept out
	 * of the visible list) or both params and link_params. Within each list, entries keep the
	 * order of these add calls, so moving a block reorders that list. Descriptors that set both
	 * header flags read their axes from sector, offset, size and pack values; the rest supply
	 * fixed labels through setXaxisPoints and setYaxisPoints, with the Y labels starting at a
	 * corner entry.
	 */
	private void initParameters() {
	    
		// add table params
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_progressivity); 
		// Blade control 1: two bytes per value, one decimal in the printed format, and a 0 to 100
		// range paired with the conversion (1, 0).
		table.setSubTitle(R.string.prog_table_bladecontrol1);
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("RPM / TPS");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("%"); 
		table.setTableRange(0d, 100d);		
		table.setConversion(1d,0d);		
		table.setSectorOffset(37);
		table.setDataOffset(162);
		table.setBytePack(2);
		table.setDataType("%.1f");
		// Each change-button set runs in ascending order, with the outer values as coarse steps
		// and the inner ones as fine steps; the percent buttons are −10, −1, 1 and 10 in every
		// table this method builds.
		table.setTableChangeButtonValues(-10d, -2.5d, 2.5d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(37);
		// The X header starts at offset 110 and holds 24 points, ending at 134 where the Y header
		// starts; 134 plus its 28 points reaches 162, the data offset, so X axis, Y axis and data
		// follow each other in sector 37. If a size changes, these sums must be kept in step.
		table.setYHeaderOffset(134);
		table.setYHeaderSize(28);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d,0d);
		
		table.setXheaderSector(37);
		table.setXheaderOffset(110);
		table.setXheaderSize(24);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		// 0.0015259 times 65535, the largest two-byte value, is about 99.9999, which lines up with
		// the percent label on the X axis.
		table.setXConversion(0.0015259d,0d); 
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_progressivity); 
		table.setSubTitle(R.string.prog_table_bladecontrol2);
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("RPM / TPS");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("%"); 
		table.setTableRange(0d, 100d);		
		table.setConversion(1d,0d);		
		// Same shape as blade control 1, but the data and Y header sit in sector 39 while the X
		// header starts in sector 38.
		table.setSectorOffset(39);
		table.setDataOffset(38);
		table.setBytePack(2);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10d, -2.5d, 2.5d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(39);
		table.setYHeaderOffset(10);
		table.setYHeaderSize(28);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d,0d);
		
		table.setXheaderSector(38);
		// 242 + 24 = 266, which is 256 + 10, and 10 is the Y header offset in sector 39; then 10 +
		// 28 = 38 gives the data offset in that same sector.
		table.setXheaderOffset(242);
		table.setXheaderSize(24);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.0015259d,0d); 
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_progressivity); 
		table.setSubTitle(R.string.prog_table_switchovergear);
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 6d);		
		table.setConversion(1d,0d);		
		table.setSectorOffset(37);
		table.setDataOffset(93);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-2d, -1d, 1d, 2d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		// A single-cell table with X and Y sizes of 1 and fixed labels, the pattern that the
		// one-value settings below follow; the Y labels are an empty corner entry and then the
		// single row label "Gear".
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "#"});
		table.setYaxisPoints(new String[] {"", "Gear"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_progressivity); 
		table.setSubTitle(R.string.prog_table_speedlimiter);
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("Gear");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);		
		// 1.953125 is 500/256, so a raw 128 gives 128 × 1.953125 = 250 under this factor, while
		// the display range stays 0 to 255.
		table.setConversion(1.953125d,0d);		
		table.setSectorOffset(60);
		table.setDataOffset(168);
		table.setBytePack(2);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Seven rows matched by eight Y labels: the corner label "Gear" first, then gears 0 to 6,
		// against a single throttle-position column.
		table.setYHeaderSize(7);
		table.setXheaderSize(1);
	
		table.setXaxisPoints(new String[] { "Throttle Position"});
		table.setYaxisPoints(new String[] {"Gear", "0", "1", "2", "3", "4", "5", "6"});
		
		params.add(table);
			
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_frontve); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("RPM / TPS");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("%"); 
		// 127.5 is 255 × 0.5, the top of a one-byte value under this factor, so the range and the
		// conversion have to change together; the ±2.5 fine buttons equal five raw steps.
		table.setTableRange(0d, 127.5d);		
		table.setConversion(0.5d,0d);		
		table.setSectorOffset(16);
		table.setDataOffset(221);
		table.setBytePack(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10d, -2.5d, 2.5d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(16);
		// 149 + 30 = 179, the Y header offset, and 179 + 42 = 221, the data offset, so both axes
		// and the data follow each other in sector 16.
		table.setYHeaderOffset(179);
		table.setYHeaderSize(42);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d, 0d);
		
		table.setXheaderSector(16);
		table.setXheaderOffset(149);
		table.setXheaderSize(30);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		// 0.00390625 is 1/256, so a two-byte raw value of 25600 reads as 100 on the X axis.
		table.setXConversion(0.00390625d,0d); 
		
		params.add(table);
		
		// The same object now sits in params and link_params, so a change made through either list
		// is seen in both.
		link_params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_rearve); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("RPM / TPS");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("%"); 
		table.setTableRange(0d, 127.5d);		
		table.setConversion(0.5d,0d);		
		// The data comes from sector 18, but both axes are read from the same sector 16 offsets
		// the front table uses, so the two VE tables share one set of breakpoints.
		table.setSectorOffset(18);
		table.setDataOffset(24);
		table.setBytePack(1);
		table.setDataType("%.1f");
		table.setTableChangeButtonValues(-10d, -2.5d, 2.5d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(16);
		table.setYHeaderOffset(179);
		table.setYHeaderSize(42);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d, 0d);
		
		table.setXheaderSector(16);
		table.setXheaderOffset(149);
		table.setXheaderSize(30);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625d,0d); 
		
		params.add(table);
		
		link_params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_charge_dilution_eff_frnt); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("RPM/%");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("%"); 
		// 2.55 is 255 × 0.01, the top of a one-byte value under this factor, and %.2f prints the
		// two decimals that the factor produces.
		table.setTableRange(0d, 2.55d);		
		table.setConversion(0.01d,0d);		
		table.setSectorOffset(22);
		table.setDataOffset(18);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-0.1d, -0d, 0d, 0.1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Seventeen rows matched by eighteen Y labels, corner label first; the row labels step by
		// 375 from 0 to 6000 and are fixed text, not values read from a sector.
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Pressure Increase (%)"});
		table.setYaxisPoints(new String[] {"RPM/%", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_charge_dilution_eff_rear); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("RPM/%");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("%"); 
		table.setTableRange(0d, 2.55d);		
		table.setConversion(0.01d,0d);		
		table.setSectorOffset(22);
		// The rear table differs from the front one only in data offset: 35 against 18, which is
		// 17 apart, one byte for each of the 17 rows.
		table.setDataOffset(35);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-0.1d, -0d, 0d, 0.1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Pressure Increase (%)"});
		table.setYaxisPoints(new String[] {"RPM/%", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_afr); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("RPM / kPa");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("kPa"); 
		table.setTableRange(11.8d, 15.4d);		
		// 0.01428571 is about 1/70, with 11.8 as the second argument: 255 × 0.01428571 + 11.8 is
		// about 15.44, close to the 15.4 range top, and the 11.8 range bottom equals that second
		// argument.
		table.setConversion(0.01428571d, 11.8d);		
		table.setSectorOffset(8);
		table.setDataOffset(248);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1d, -0.1d, 0.1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(8);
		// 194 + 24 = 218, the Y header offset, and 218 + 30 = 248, the data offset, so both axes
		// and the data follow each other in sector 8.
		table.setYHeaderOffset(218);
		table.setYHeaderSize(30);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d,0d);
		
		table.setXheaderSector(8);
		table.setXheaderOffset(194);
		table.setXheaderSize(24);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625d,0d); 
		
		params.add(table);
		
		link_params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_decel_pop_dial); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);		
		table.setConversion(1d,0d);		
		table.setSectorOffset(94);
		// Sector 94 offset 130 is also the location of the hidden decel pop setting below, so both
		// descriptors address the same position; only this one is visible and linked.
		table.setDataOffset(130);
		table.setBytePack(1);
		table.setDataType("%d");
		// The coarse and fine steps are both 1, so each press of any button changes the value by
		// exactly one.
		table.setTableChangeButtonValues(-1d, -1d, 1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { ""});
		table.setYaxisPoints(new String[] {"", ""});
	
		params.add(table);
				
		link_params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_decel_pop_setting); 
		// The category uses the same string resource as the title, unlike the visible tables,
		// which use a cat_ resource.
		table.setCategory(R.string.table_decel_pop_setting); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);		
		table.setConversion(1d,0d);		
		table.setSectorOffset(94);
		// The same sector and offset as the visible decel pop dial above, with the same range,
		// conversion and format.
		table.setDataOffset(130);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1d, -1d, 1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { ""});
		table.setYaxisPoints(new String[] {"", ""});
	
		params_hidden.add(table);
		
		// Accel multiplier table at sector 15 offset 0, with one value per temperature row against
		// a single Multiplier column.
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_accel); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("\u00b0C Centigrade (F)");
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 3.98d);		
		// 0.015625 is 1/64, and 255/64 = 3.984, which appears as the 3.98 range top.
		table.setConversion(0.015625d,0d);	
		table.setSectorOffset(15);
		table.setDataOffset(0);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-0.1d, -0d, 0d, 0.1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Twelve temperature rows with fixed Celsius and Fahrenheit text labels; the corner label
		// repeats the header string exactly.
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Multiplier"});
		table.setYaxisPoints(new String[] { "\u00b0C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", 
				   "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_decel); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("\u00b0C Centigrade (F)");
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 1.99d);		
		// 0.0078125 is 1/128, half the accel factor, so 255/128 = 1.992 appears as the 1.99 range
		// top.
		table.setConversion(0.0078125d,0d);		
		table.setSectorOffset(15);
		table.setDataOffset(255);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-0.1d, -0d, 0d, 0.1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Multiplier"});
		table.setYaxisPoints(new String[] { "\u00b0C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", 
				   "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_closed_loop); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(9.1d, 15.47d);		
		// Two-byte values with a zero second argument: the range ends of 9.1 and 15.47 correspond
		// to raw values of about 621 and 1056 under 0.01465.
		table.setConversion(0.01465d,0d);		
		table.setSectorOffset(10);
		table.setDataOffset(92);
		table.setBytePack(2);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1d, -0.1d, 0.1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Two rows labelled Min and Max follow an empty corner entry, both in the single AFR
		// column.
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "AFR"});
		table.setYaxisPoints(new String[] {"", "Min", " Max"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_closed_loop_min_temp); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(-16d, 239d);		
		// Raw 0 plus −16 gives −16, and 255 − 16 gives 239, the two range bounds, so the range
		// spans exactly one byte's 256 values.
		table.setConversion(1d,-16d);		
		table.setSectorOffset(10);
		table.setDataOffset(79);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "\u00b0C"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_map_load_norm); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("RPM / kPa");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("kPa"); 
		table.setTableRange(0d, 1.99d);		
		// The same 1/128 factor and 1.99 range top as the decel table, applied to 17 RPM rows.
		table.setConversion(0.0078125d,0d);		
		table.setSectorOffset(10);
		table.setDataOffset(249);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1d, -0.1d, 0.1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Seventeen RPM rows from 1000 to 9000 in steps of 500, given as fixed labels against one
		// MAP column.
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "MAP"});
		table.setYaxisPoints(new String[] {"RPM / kPa", "1000", "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000", "5500", "6000", "6500", "7000", "7500", "8000", "8500", "9000"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_intake_valve_open); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 720d);		
		// 11.25 × 64 = 720, the range top, so only raw values up to 64 stay inside the range even
		// though one byte holds up to 255.
		table.setConversion(11.25d,0d);		
		table.setSectorOffset(22);
		// Open sits at offset 9 and close at offset 7 in the same sector, two apart, matching the
		// two one-byte rows each of these tables holds.
		table.setDataOffset(9);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-11.2d, -1d, 1d, 11.2d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Timing (Degree)"});
		table.setYaxisPoints(new String[] {"", "Open Front", " Open Rear"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_intake_valve_cls); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 720d);		
		table.setConversion(11.25d,0d);		
		table.setSectorOffset(22);
		table.setDataOffset(7);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-11.2d, -1d, 1d, 11.2d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Timing (Degree)"});
		table.setYaxisPoints(new String[] {"", "Open Front", " Open Rear"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_adpt_control_min_temp); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(-40d, 215d);		
		// A two-byte value whose second argument is −40: raw 0 gives −40 and raw 255 gives 215,
		// the range top.
		table.setConversion(1d,-40d);		
		table.setSectorOffset(8);
		table.setDataOffset(18);
		table.setBytePack(2);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "\u00b0C"});
	
		params.add(table);
		

		// 0 = TPS, 1 = MAP
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_tps_select); 
		table.setCategory(R.string.cat_air_and_fuel); 
		table.setHeader("Select");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		// The range 0 to 1 and unit-size buttons allow only the two choices named in the Y label;
		// this descriptor goes only to the hidden list.
		table.setTableRange(0d, 1d);		
		table.setConversion(1d,0d);		
		table.setSectorOffset(19);
		table.setDataOffset(146);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1d, -1d, 1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Select", "0=TPS 1=MAP"});
	
		params_hidden.add(table);		
		
	
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_frontspark); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("RPM / kPa");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("kPa"); 
		table.setTableRange(-4d, 59.75d);		
		// Raw 0 gives −4 and raw 255 gives 255 × 0.25 − 4 = 59.75, the range ends, and the ±0.25
		// fine buttons move one raw step.
		table.setConversion(0.25d, -4d);		
		table.setSectorOffset(34);
		table.setDataOffset(82);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1d, -0.25d, 0.25d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(31);
		// The Y header comes from sector 31, while the X header and data sit in sector 34, where
		// 56 + 26 = 82 places the data straight after the X header.
		table.setYHeaderOffset(68);
		table.setYHeaderSize(42);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d, 0d);
		
		table.setXheaderSector(34);
		table.setXheaderOffset(56);
		table.setXheaderSize(26);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625d,0d); 
		
		// Each list only grows at its end, so adding to link_params before params leaves both
		// lists in the same order as the blocks that add the other way round.
		link_params.add(table);		
		params.add(table);
		
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_rearspark); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("RPM / kPa");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("kPa"); 
		table.setTableRange(-4d, 59.75d);
		table.setConversion(0.25d, -4d);		
		// Rear spark reads both axes from the same sector 31 and 34 positions as the front spark
		// table; only the data location (sector 35, offset 99) differs.
		table.setSectorOffset(35);
		table.setDataOffset(99);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1d, -0.25d, 0.25d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(31);
		table.setYHeaderOffset(68);
		table.setYHeaderSize(42);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d, 0d);
		
		table.setXheaderSector(34);
		table.setXheaderOffset(56);
		table.setXheaderSize(26);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625d,0d); 
		
		link_params.add(table);
		params.add(table);
				
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_spark_adj_eng); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("\u00b0C(F)/kpa");
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX("kpa"); 
		table.setTableRange(-20d, 43.75d);
		// 255 × 0.25 − 20 = 43.75, the range top, and raw 0 gives the −20 range bottom.
		table.setConversion(0.25d,-20d);		
		table.setSectorOffset(30);
		table.setDataOffset(246);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-5d, -1d, 1d, 5d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(30);
		// 228 + 10 = 238, the X header offset, and 238 + 8 = 246, the data offset, all within
		// sector 30.
		table.setYHeaderOffset(228);
		table.setYHeaderSize(10);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		// The temperature breakpoints use the conversion (1, −16), the same pair as the
		// minimum-temperature settings that carry a −16 range bottom.
		table.setYConversion(1d,-16d);
		
		table.setXheaderSector(30);
		table.setXheaderOffset(238);
		table.setXheaderSize(8);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625d,0d); 
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_spark_adj_air); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("\u00b0C(F)/kpa");
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX("kpa"); 
		table.setTableRange(-20d, 43.75d);
		table.setConversion(0.25d,-20d);		
		table.setSectorOffset(30);
		table.setDataOffset(164);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-5d, -1d, 1d, 5d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSector(30);
		// 148 + 16 = 164 puts the data right after the Y header, while the X header at offset 52
		// is the same position the head-temperature table reads.
		table.setYHeaderOffset(148);
		table.setYHeaderSize(16);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d,-16d);
		
		table.setXheaderSector(30);
		table.setXheaderOffset(52);
		table.setXheaderSize(16);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625d,0d); 
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_spark_adj_head); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("\u00b0C(F)/kpa");
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX("kpa"); 
		table.setTableRange(-20d, 43.75d);
		table.setConversion(0.25d,-20d);		
		table.setSectorOffset(30);
		table.setDataOffset(84);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-5d, -1d, 1d, 5d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSector(30);
		table.setYHeaderOffset(68);
		table.setYHeaderSize(16);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		// This Y axis uses the pair (1, −40), not the (1, −16) used by the engine and air
		// temperature tables beside it.
		table.setYConversion(1d,-40d);
		
		table.setXheaderSector(30);
		table.setXheaderOffset(52);
		table.setXheaderSize(16);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625d,0d); 
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_adaptive_knock_retard); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("RPM/kpa");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("kpa"); 
		table.setTableRange(0d, 63.75d);
		table.setConversion(0.25d,0d);		
		table.setSectorOffset(36);
		table.setDataOffset(181);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-5d, -1d, 1d, 5d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		
		table.setYHeaderSector(36);
		// 161 + 10 = 171, the X header offset, and 171 + 10 = 181, the data offset, so both axes
		// and the data follow each other in sector 36.
		table.setYHeaderOffset(161);
		table.setYHeaderSize(10);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d,0d);
		
		table.setXheaderSector(36);
		table.setXheaderOffset(171);
		table.setXheaderSize(10);
		table.setXheaderFlag(true);
		table.setXheaderPack(2);
		table.setXConversion(0.00390625d,0d); 
	
		params.add(table);
	
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_max_knock_retard); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 31.9d);
		// 255 × 0.125 = 31.875, which appears rounded as the 31.9 range top.
		table.setConversion(0.125d,0d);		
		table.setSectorOffset(61);
		table.setDataOffset(86);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-5d, -1d, 1d, 5d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "Spark Degrees"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_knock_cntl_min_temp); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(-16d, 239d);
		table.setConversion(1d,-16d);		
		table.setSectorOffset(61);
		table.setDataOffset(76);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "\u00b0C"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_knock_cntl_min_temp_h); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(-16d, 239d);
		table.setConversion(1d,-16d);		
		table.setSectorOffset(61);
		// This value and the previous minimum temperature sit at neighbouring offsets 76 and 77 in
		// sector 61, with the same −16 range bottom.
		table.setDataOffset(77);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "\u00b0C"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_idle_spark_cntl_gain); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 12.4d);
		// 0.09765625 is 25/256; the 12.4 range top is about 127 × this factor (12.402), not 255 ×
		// it.
		table.setConversion(0.09765625d,0d);		
		table.setSectorOffset(28);
		table.setDataOffset(128);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "Spark Degrees"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_idle_spark_cntl_max); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		// 31.8 sits next to 127 × 0.25 = 31.75, below the 63.75 that a full byte would reach under
		// this factor.
		table.setTableRange(0d, 31.8d);
		table.setConversion(0.25d,0d);		
		table.setSectorOffset(28);
		// Max at offset 127 and gain at offset 128 are neighbouring positions in sector 28.
		table.setDataOffset(127);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-5d, -1d, 1d, 5d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "Spark Degrees"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_closed_thrt_spark_frnt); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("RPM/\u00b0C");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("\u00b0C"); 
		table.setTableRange(-4d, 59.75d);
		table.setConversion(0.25d, -4d);		
		table.setSectorOffset(29);
		table.setDataOffset(41);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-5d, -1d, 1d, 5d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSector(29);
		table.setYHeaderOffset(31);
		table.setYHeaderSize(10);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d,0d);
		
		// A five-point temperature X axis with one byte per point and the pair (1, −16); 26 + 5 =
		// 31 reaches the Y header and 31 + 10 = 41 reaches the data.
		table.setXheaderSector(29);
		table.setXheaderOffset(26);
		table.setXheaderSize(5);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(1d,-16d);		
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_closed_thrt_spark_rear); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("RPM/\u00b0C");
		table.setHeaderDescY(""); 
		table.setHeaderDescX("\u00b0C"); 
		table.setTableRange(-4d, 59.75d);
		table.setConversion(0.25d, -4d);		
		table.setSectorOffset(29);
		// The rear table reads the same axes as the front closed-throttle table; only the data
		// offset, 66 instead of 41, differs.
		table.setDataOffset(66);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-5d, -1d, 1d, 5d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSector(29);
		table.setYHeaderOffset(31);
		table.setYHeaderSize(10);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		table.setYConversion(1d,0d);
		
		table.setXheaderSector(29);
		table.setXheaderOffset(26);
		table.setXheaderSize(5);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(1d,-16d);		
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_closed_thrt_max_tps); 
		table.setCategory(R.string.cat_spark); 
		table.setHeader("Max TPS");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 99.6d);
		// 0.390625 is 100/256, so 255 × 0.390625 = 99.61 appears as the 99.6 range top, printed
		// with three decimals.
		table.setConversion(0.390625d,0d);		
		table.setSectorOffset(29);
		table.setDataOffset(25);
		table.setBytePack(1);
		table.setDataType("%.3f");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "TPS"});
		
		table.setYaxisPoints(new String[] {"Max TPS", "Value"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_pe_afr); 
		table.setCategory(R.string.cat_pe_mode); 
		table.setHeader("Seconds");
		table.setHeaderDescY("Seconds"); 
		table.setHeaderDescX(""); 
		table.setTableRange(9.1d, 15.47d);
		table.setConversion(0.01467d,0d);		
		table.setSectorOffset(9);
		table.setDataOffset(214);
		table.setBytePack(2);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-1d, -0.1d, 0.1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Seventeen time rows labelled from 0.0 to 33.1 seconds as fixed text; the PE spark table
		// below uses the same labels.
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "AFR"});
		table.setYaxisPoints(new String[] {"Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_pe_spark); 
		table.setCategory(R.string.cat_pe_mode); 
		table.setHeader("Seconds");
		table.setHeaderDescY("Seconds"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 63.75d);
		// 255 × 0.25 = 63.75, the range top, one byte per time row.
		table.setConversion(0.25d,0d);		
		table.setSectorOffset(28);
		table.setDataOffset(197);
		table.setBytePack(1);
		table.setDataType("%.2f");
		table.setTableChangeButtonValues(-2d, -1d, 1d, 2d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(17);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Spark Degrees"});
		table.setYaxisPoints(new String[] {"Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1"});
		
		params.add(table);

		table = new SingleTableParams(); 
		table.setTitle(R.string.table_pe_disable_rpm); 
		table.setCategory(R.string.cat_pe_mode); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 12750d);
		// Each raw step is 50 RPM, so 255 × 50 = 12750 is the range top; the disable value sits at
		// offset 175 and the enable value at 174.
		table.setConversion(50d,0d);		
		table.setSectorOffset(9);
		table.setDataOffset(175);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1000d, -100d, 100d, 1000d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "RPM"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_pe_enable_rpm); 
		table.setCategory(R.string.cat_pe_mode); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 12750d);
		table.setConversion(50d,0d);		
		table.setSectorOffset(9);
		table.setDataOffset(174);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1000d, -100d, 100d, 1000d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "RPM"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_pe_disable_tps); 
		table.setCategory(R.string.cat_pe_mode); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 100d);
		// 0.39215686 is 100/255, so raw 255 gives the 100 range top; the disable value sits at 178
		// and the enable value at 176 in sector 9.
		table.setConversion(0.39215686d,0d);		
		table.setSectorOffset(9);
		table.setDataOffset(178);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "Throttle Position %"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_pe_enable_tps); 
		table.setCategory(R.string.cat_pe_mode); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 100d);
		table.setConversion(0.39215686d,0d);		
		table.setSectorOffset(9);
		table.setDataOffset(176);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "Throttle Position %"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_iac_crank_steps_temp); 
		table.setCategory(R.string.cat_startup_idle); 
		table.setHeader("\u00b0C Centrigrade (F)");
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX(""); 
		// The range 0 to 255 with the pair (1, 0) covers a single byte's full span, and the step
		// count prints as a whole number.
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(20);
		table.setDataOffset(182);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Steps"});
		table.setYaxisPoints(new String[] { "\u00b0C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", 
				   "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_iac_crank_steps_run); 
		table.setCategory(R.string.cat_startup_idle); 
		table.setHeader("\u00b0C Centrigrade (F)");
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(20);
		// Offsets 158, 170 and 182 for the three IAC tables are 12 apart, one byte for each of
		// their 12 temperature rows.
		table.setDataOffset(170);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Steps"});
		table.setYaxisPoints(new String[] { "\u00b0C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", 
				   "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
		
		params.add(table);	
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_iac_warmup); 
		table.setCategory(R.string.cat_startup_idle); 
		table.setHeader("\u00b0C Centrigrade (F)");
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(20);
		table.setDataOffset(158);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Steps"});
		table.setYaxisPoints(new String[] { "\u00b0C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", 
				   "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});

		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_idlerpm); 
		table.setCategory(R.string.cat_startup_idle); 
		// This header is resolved from a string resource through App.getContext() while the
		// constructor runs, so construction depends on that call succeeding; every other header in
		// this method is a literal string.
		table.setHeader(App.getContext().getString(R.string.table_idle_rpm_units_temp_time));
		table.setHeaderDescY("\u00b0C"); 
		table.setHeaderDescX("Second"); 
		table.setTableRange(0d, 2550d);
		// 10 RPM per raw step: 255 × 10 = 2550, the range top, and the ±10 fine buttons move one
		// raw step.
		table.setConversion(10d,0d);		
		table.setSectorOffset(20);
		table.setDataOffset(106);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-100d, -10d, 10d, 100d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Axis
		table.setYHeaderSector(20);
		// 85 + 5 = 90, the Y header offset, and 90 + 16 = 106, the data offset; the X axis uses
		// one byte per point and the Y axis two.
		table.setYHeaderOffset(90);
		table.setYHeaderSize(16);
		table.setYHeaderFlag(true);
		table.setYHeaderPack(2);
		// The Y breakpoints use the pair (1, −40), the same as the adaptive control minimum
		// temperature setting.
		table.setYConversion(1d,-40d);
		
		table.setXheaderSector(20);
		table.setXheaderOffset(85);
		table.setXheaderSize(5);
		table.setXheaderFlag(true);
		table.setXheaderPack(1);
		table.setXConversion(1d,0d); 
	
		link_params.add(table);
		params.add(table);

		table = new SingleTableParams(); 
		table.setTitle(R.string.table_injec_size); 
		table.setCategory(R.string.cat_general); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(2.5d, 15.2d);
		table.setConversion(548d,0d);		
		table.setSectorOffset(7);
		table.setDataOffset(211);
		table.setBytePack(1);
		table.setDataType("%.3f");
		table.setTableChangeButtonValues(-1d, -0.1d, 0.1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "Grams per Second"});
		
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_engine_displacement); 
		table.setCategory(R.string.cat_general); 
		table.setHeader("Units");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(30d, 160d);
		// Two bytes per value: 30 and 160 cubic inches correspond to raw values of about 7866 and
		// 41951 under 0.00381397, both within 0 to 65535.
		table.setConversion(0.00381397d,0d);		
		table.setSectorOffset(7);
		table.setDataOffset(208);
		table.setBytePack(2);
		table.setDataType("%.3f");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"Units", "Cubic Inches"});
	
		params.add(table);
		
		// revlimit 2
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_revlimit2); 
		table.setCategory(R.string.table_revlimit2); 
		table.setHeader("Rev Limit");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		// The same 1000 to 7100 range and whole-number format as the visible rev limit below, but
		// spread over nine two-byte rows in sector 60.
		table.setTableRange(1000d, 7100d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(60);
		table.setDataOffset(230);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1000d, -100d, 100d, 1000d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(9);
		table.setXheaderSize(1);
		table.setBytePack(2);
		table.setXaxisPoints(new String[] { "Rev Limit"});
		// Nine rows labelled 1 to 9 follow the corner label; the descriptor goes only to the
		// hidden list.
		table.setYaxisPoints(new String[] {"Rev Limit", "1", "2", "3", "4", "5", "6", "7", "8", "9"});
	
		params_hidden.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_revlimit); 
		table.setCategory(R.string.cat_general); 
		table.setHeader("Rev Limit");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(1000d, 7100d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(61);
		// Sector 61 offset 55 holds the visible rev limit, near the speed-limit multipliers at 61
		// and 62 in the same sector.
		table.setDataOffset(55);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1000d, -100d, 100d, 1000d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(2);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Rev Limit"});
		table.setYaxisPoints(new String[] {"Rev Limit", "Rev Limit"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_gear_ratios); 
		table.setCategory(R.string.cat_general); 
		table.setHeader("Gear");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 0.98d);
		// 0.00001526 is about 1/65535, so the full two-byte span reads as about 1.0; the range
		// stops at 0.98, and %.5f prints five decimals.
		table.setConversion(0.00001526d,0d);		
		table.setSectorOffset(19);
		table.setDataOffset(155);
		table.setBytePack(2);
		table.setDataType("%.5f");
		table.setTableChangeButtonValues(-0.1d, -0d, 0d, 0.1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		// Six two-byte ratios, one per gear row labelled 1 to 6, in a single Gear Ratio column.
		table.setYHeaderSize(6);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Gear Ratio"});
		table.setYaxisPoints(new String[] {"Gear", "1", "2", "3", "4", "5", "6"});
	
		params.add(table);

		table = new SingleTableParams(); 
		table.setTitle(R.string.table_speedLim_front); 
		table.setCategory(R.string.cat_general); 
		table.setHeader("KPH");
		table.setHeaderDescY("Units"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(61);
		table.setDataOffset(62);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"KPH", "Multiplier"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_speedLim_rear); 
		table.setCategory(R.string.cat_general); 
		table.setHeader("KPH");
		table.setHeaderDescY("Units"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(61);
		// The rear multiplier at offset 61 and the front one at 62 are neighbouring bytes in
		// sector 61.
		table.setDataOffset(61);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-10d, -1d, 1d, 10d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"KPH", "Multiplier"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.speedLim_disable); 
		table.setCategory(R.string.cat_general); 
		table.setHeader("KPH");
		table.setHeaderDescY("Units"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(60);
		// Disable at 193 and enable at 194 are neighbouring bytes in sector 60, both with
		// unit-size buttons.
		table.setDataOffset(193);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1d, -1d, 1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"KPH", "Multiplier"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.speedLim_enable); 
		table.setCategory(R.string.cat_general); 
		table.setHeader("KPH");
		table.setHeaderDescY("Units"); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(60);
		table.setDataOffset(194);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1d, -1d, 1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { "Value"});
		table.setYaxisPoints(new String[] {"KPH", "Multiplier"});
	
		params.add(table);
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_calid); 
		table.setCategory(R.string.table_calid); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		// Sector 0 is addressed only by this descriptor in this method, and it goes to the hidden
		// list.
		table.setSectorOffset(0);
		table.setDataOffset(24);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1d, -1d, 1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(12);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { ""});
		table.setYaxisPoints(new String[] { ""});
	
		// hidden, not part of the table view
		params_hidden.add(table);
		
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_ae_setting); 
		table.setCategory(R.string.table_ae_setting); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(94);
		// Sector 94 offsets 128, 129 and 130 hold the prog, AE and decel pop settings: three
		// neighbouring bytes, each with a one-cell hidden descriptor, and 130 also appears as the
		// visible decel pop dial.
		table.setDataOffset(129);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1d, -1d, 1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { ""});
		table.setYaxisPoints(new String[] {"", ""});
	
		// hidden params
		params_hidden.add(table);
    	
		
		table = new SingleTableParams(); 
		table.setTitle(R.string.table_prog_setting); 
		table.setCategory(R.string.table_prog_setting); 
		table.setHeader("");
		table.setHeaderDescY(""); 
		table.setHeaderDescX(""); 
		table.setTableRange(0d, 255d);
		table.setConversion(1d,0d);		
		table.setSectorOffset(94);
		// Offset 128, one below the AE setting at 129, with the same full-byte range and unit-size
		// steps.
		table.setDataOffset(128);
		table.setBytePack(1);
		table.setDataType("%d");
		table.setTableChangeButtonValues(-1d, -1d, 1d, 1d);
		table.setTablePercentChangeButtonValues(-10d, -1d, 1d, 10d);
		
		table.setYHeaderSize(1);
		table.setXheaderSize(1);
		table.setXaxisPoints(new String[] { ""});
		table.setYaxisPoints(new String[] {"", ""});
	
		// hidden params
		params_hidden.add(table);		
		
    }

}
