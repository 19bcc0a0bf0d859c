/*
 * Builds the fixed table and switch layout for one calibration type and writes it into lists that
 * the caller supplies. The constructor stores the caller's four lists and then calls
 * init_parameters. That method creates each SingleTableParams through a chain of setters and
 * appends it to params, to both params and link_params, or only to params_hidden. After the tables
 * it appends six SingleSwitchParams to switchparams, each located by a Constants.bikeswitch
 * position. All of the class's effect is the contents and order of the caller's lists once the
 * constructor returns.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * Keeps the caller's lists, plus one scratch table reference and one scratch switch reference that
 * init_parameters reassigns for every entry it builds. No method reads the data back after
 * construction.
 */
public class MapSoftail2012
{
   
   /**
    * Has no default list, unlike the table lists. A null argument therefore throws
    * NullPointerException only at the first switch add, after every table has already been
    * appended to the other lists.
    */
   private ArrayList<SingleSwitchParams> switchparams;
   /**
    * Reassigned with a new object for each table. After construction it still refers to the last
    * table that init_parameters built, which is the final entry appended to params_hidden.
    */
   private SingleTableParams table;
   /**
    * Working reference for switches. The constructor argument is replaced by the first switch
    * built, so after construction this field refers to the cruise control switch.
    */
   private SingleSwitchParams mapswitch;
   /**
    * The empty lists created here are discarded when the constructor assigns the caller's lists.
    * Every add in init_parameters therefore goes into the caller's own list objects.
    */
   private ArrayList<SingleTableParams> params = new ArrayList<SingleTableParams>();
   /**
    * Holds a subset of the tables in params. Each entry is the same object as its params entry, so
    * a change made through one list shows in the other.
    */
   private ArrayList<SingleTableParams> link_params = new ArrayList<SingleTableParams>();
   /**
    * Receives only tables that never go into params. Each of them uses its own title resource as
    * its category as well.
    */
   private ArrayList<SingleTableParams> params_hidden = new ArrayList<SingleTableParams>();
   
   
   
   /**
    * Fills lists that the caller provides and creates none of its own, so the caller owns the
    * results and sees them filled as soon as construction returns. A null table list throws
    * NullPointerException at its first add inside init_parameters.
    */
   public MapSoftail2012(	ArrayList<SingleTableParams> params,
							ArrayList<SingleTableParams> link_params,
							ArrayList<SingleTableParams> params_hidden,
							ArrayList<SingleSwitchParams> switchparams,
							SingleSwitchParams mapswitch)
   {
      new ArrayList<>();
      // Stores the reference, not a copy. New tables are appended after any entries the list
      // already holds.
      this.params = params;
      this.link_params = link_params;
      this.params_hidden = params_hidden;
      this.switchparams = switchparams;
      // init_parameters replaces this value with a new switch before the shown code reads the
      // field.
      this.mapswitch = mapswitch;
      // Must run after all four list fields are assigned, because it appends to each one. A second
      // call would append another complete set of tables and switches.
      init_parameters();
   }
   
   
   
   
   
   /**
    * Set up data for table construction
    */
   private void init_parameters()
   {
      
      
      
      // Front VE grid, with RPM rows and % TPS columns. Both axes are read from header locations
      // instead of fixed label arrays. The range top 127.5 equals 255 × 0.5, which fits the
      // conversion scale applied across one byte of raw values.
      table = new SingleTableParams();
      table.setTitle(R.string.table_frontve);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("RPM/TPS");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("% TPS");
      table.setTableRange(0.0, 127.5);
      table.setConversion(0.5, 0.0);
      table.setSectorOffset(0);
      // The header locations set below sit end to end before this offset. The X header runs from
      // 105 for 17 entries to 122, the Y header offset, and 122 + 54 = 176, this data offset.
      table.setDataOffset(176);
      table.setDataType("%.1f");
      // The four button steps are passed low to high (-10, -2.5, 2.5, 10). The percent variant
      // takes the same four positions in percentage terms.
      table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      
      // The rear VE table repeats these header values exactly, so both VE grids share one set of
      // axes. Changing them here alone would give the front and rear grids different axes.
      table.setYHeaderSector(0);
      table.setYHeaderOffset(122);
      table.setYHeaderSize(54);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(0);
      table.setXheaderOffset(105);
      table.setXheaderSize(17);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      // Read as scale × raw + offset, a raw X value of 220 gives 220 × 0.454545 = 99.99. That
      // matches the % TPS axis label.
      table.setXConversion(0.454545,0.0);
      
      // Goes into both lists as the same object. Tables that must appear in the linked subset are
      // added to link_params right after params.
      params.add(table);
      link_params.add(table);
      
      
      // Rear VE differs from the front grid only in its title, its sector 2 and its data offset
      // 123. Its headers still point to sector 0.
      table = new SingleTableParams();
      table.setTitle(R.string.table_rearve);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("RPM/TPS");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("% TPS");
      table.setTableRange(0.0, 127.5);
      table.setConversion(0.5, 0.0);
      table.setSectorOffset(2);
      table.setDataOffset(123);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(0);
      table.setYHeaderOffset(122);
      table.setYHeaderSize(54);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(0);
      table.setXheaderOffset(105);
      table.setXheaderSize(17);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setXConversion(0.454545,0.0);
      
      params.add(table);
      link_params.add(table);
      
      // Sets only the title and category and no offsets, range or headers. It is still added to
      // both params and link_params.
      table = new SingleTableParams();
      table.setTitle(R.string.table_decel_pop_dial);
      table.setCategory(R.string.cat_air_and_fuel);
      
      params.add(table);
      link_params.add(table);
      
      // Single decel pop knob value. It has one X label and one Y label after the blank corner,
      // and all eight change-button values are zero. It goes only to params_hidden.
      table = new SingleTableParams();
      table.setTitle(R.string.table_decel_pop_setting);
      table.setCategory(R.string.table_decel_pop_setting);
      table.setXaxisPoints(new String[]{"Knob Setting"});
      // Y label arrays here start with a corner label, so their length is the Y header size plus
      // one. Here that is two strings for a size of 1.
      table.setYaxisPoints(new String[]{"","Selection"});
      table.setTableRange(0.0, 255.0);
      table.setConversion(1.0, 0.0);
      // Sector 94 is also used by the Active Exhaust Setting entries, which sit one offset lower
      // at 129.
      table.setSectorOffset(94);
      table.setDataOffset(130);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%d");
      table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0);
      table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0);
      
      params_hidden.add(table);
      
      
      // Front charge dilution table with 17 RPM rows and one column. Its range top of 2.55 equals
      // 255 × 0.01.
      table = new SingleTableParams();
      table.setTitle(R.string.table_charge_dilution_eff_frnt);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("RPM");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("% Pressure Increase");
      table.setXaxisPoints(new String[]{"% Pressure Increase"});
      // A corner label followed by 17 RPM labels from 0 to 6000 in steps of 375, matching the Y
      // header size of 17.
      table.setYaxisPoints(new String[]{"RPM","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
      table.setTableRange(0.0, 2.55);
      table.setConversion(0.01, 0.0);
      table.setSectorOffset(14);
      // Front data is at offset 26 and rear data at 43 in sector 14. They are 17 apart, which
      // equals the 17 rows of each table.
      table.setDataOffset(26);
      table.setDataType("%.2f");
      
      table.setBytePack(1);
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSize(17);
      table.setXheaderSize(1);      
      
      // Both charge dilution tables go into params only, not into link_params.
      params.add(table);
      
      
      table = new SingleTableParams();
      table.setTitle(R.string.table_charge_dilution_eff_rear);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("RPM");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("% Pressure Increase");
      table.setXaxisPoints(new String[]{"% Pressure Increase"});
      table.setYaxisPoints(new String[]{"RPM","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
      table.setTableRange(0.0, 2.55);
      table.setConversion(0.01, 0.0);
      table.setSectorOffset(14);
      table.setDataOffset(43);
      table.setDataType("%.2f");
      
      table.setBytePack(1);
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSize(17);
      table.setXheaderSize(1);      
      
      params.add(table);
      
      
      
      // AFR grid with RPM rows and kPa columns. Under scale × raw + offset, raw 0 reads 9.1 and
      // raw 255 reads 9.1 + 255 × 0.025 = 15.475, just under the 15.5 range top.
      table = new SingleTableParams();
      table.setTitle(R.string.table_afr);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("RPM/kPa");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("kPa");
      table.setTableRange(9.1, 15.5);
      table.setConversion(0.025, 9.1);
      table.setSectorOffset(10);
      table.setDataOffset(93);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      // Headers sit in sector 10 ahead of the data. The X header runs from 42 + 17 = 59, the Y
      // header offset, and 59 + 34 = 93 is the data offset.
      table.setYHeaderSector(10);
      table.setYHeaderOffset(59);
      table.setYHeaderSize(34);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(10);
      table.setXheaderOffset(42);
      table.setXheaderSize(17);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      // Column conversion with both a scale and an offset. Raw 100 gives 0.369 × 100 + 10.3 = 47.2
      // kPa under the same scale-plus-offset reading.
      table.setXConversion(0.369,10.3);
      
      params.add(table);
      // One of the few non-VE grids added to link_params. The later spark grids and idle RPM table
      // are added there too.
      link_params.add(table);
      
      // Acceleration multiplier with twelve temperature rows and one column. Its range top of 3.98
      // is 255 × 0.015625 = 3.984, cut to two decimals.
      table = new SingleTableParams();
      table.setTitle(R.string.table_accel);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("°C Centrigrade (F)");
      table.setHeaderDescY("°C Centrigrade (F)");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Multiplier"});
      // The Fahrenheit figures are the Celsius values × 9/5 + 32 cut to whole degrees. For
      // example, 16 °C gives 60.8, shown as 60, and -16 °C gives 3.2, shown as 3.
      table.setYaxisPoints(new String[]{"","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
      table.setTableRange(0.0,3.98);
      // Two calls share this line, and the second sets the sector to 12.
      table.setConversion(0.015625, 0.0);      table.setSectorOffset(12);
      table.setDataOffset(46);
      table.setYHeaderSize(12);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      link_params.add(table);
      
      // Same layout as the acceleration table but at offset 244 instead of 46. Halving the scale
      // to 0.0078125 halves the range top to 1.99 (255 × 0.0078125 = 1.992).
      table = new SingleTableParams();
      table.setTitle(R.string.table_decel);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("°C Centrigrade (F)");
      table.setHeaderDescY("°C Centrigrade (F)");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Multiplier"});
      table.setYaxisPoints(new String[]{"","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
      table.setTableRange(0.0,1.99);
      // Two calls share this line again, and the sector is 12, the same as the acceleration table.
      table.setConversion(0.0078125, 0.0);      table.setSectorOffset(12);
      table.setDataOffset(244);
      table.setYHeaderSize(12);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      link_params.add(table);
      
      // Closed-loop AFR limits stored as two one-column rows, Max then Min, at offset 194. They
      // use the same 9.1 + 0.025 scale as the AFR grid.
      table = new SingleTableParams();
      table.setTitle(R.string.table_closed_loop);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"AFR"});
      table.setYaxisPoints(new String[]{"","Max", "Min"});
      table.setTableRange(9.1, 15.5);
      table.setConversion(0.025, 9.1);
      table.setSectorOffset(7);
      table.setDataOffset(194);
      table.setBytePack(1);
      table.setYHeaderSize(2);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // Single temperature with scale 1 and offset -16. Raw 0 reads -16 °C and raw 255 reads 239
      // °C, the two range ends.
      table = new SingleTableParams();
      table.setTitle(R.string.table_closed_loop_min_temp);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","°C"});
      table.setTableRange(-16.0, 239.0);
      table.setConversion(1.0, -16.0);
      table.setSectorOffset(7);
      table.setDataOffset(184);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // Companion temperature at offset 185, one past the previous entry's 184, with an identical
      // scale and range.
      table = new SingleTableParams();
      table.setTitle(R.string.table_closed_loop_min_temp_h);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","°C"});
      table.setTableRange(-16.0, 239.0);
      table.setConversion(1.0, -16.0);
      table.setSectorOffset(7);
      table.setDataOffset(185);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // No Y label array is set here. The 34 RPM rows come from the header at sector 15 offset
      // 184, and 184 + 34 = 218 is the data offset.
      table = new SingleTableParams();
      table.setTitle(R.string.table_map_load_norm);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("RPM");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Ratio"});
      table.setTableRange(0.0,1.99);
      // Two calls share this line. The scale matches the decel multiplier, so raw 255 gives 1.992.
      table.setConversion(0.0078125, 0.0);      table.setSectorOffset(15);
      table.setDataOffset(218);
      table.setBytePack(1);
      table.setYHeaderSize(34);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(15);
      table.setYHeaderOffset(184);
      table.setYHeaderPack(2);
      table.setYHeaderFlag(true);
      
      params.add(table);
      
      // This entry is flagged with setHide(true) yet is added to params, not params_hidden. The
      // flag, and not list membership, marks it.
      table = new SingleTableParams();
      table.setHide(true);
      table.setTitle(R.string.table_intake_valve_open);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Timing (Degrees)"});
      table.setYaxisPoints(new String[]{"", "Front", "Rear"});
      // The range top of 720 equals 64 steps of 11.25 degrees.
      table.setTableRange(0.0,720.0);
      table.setConversion(11.25, 0.0);      table.setSectorOffset(14);
      // Open data sits at offset 19 and close data at 17. Each table has two rows, Front and Rear,
      // so the two tables are two offsets apart.
      table.setDataOffset(19);
      table.setBytePack(1);
      table.setYHeaderSize(2);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      table = new SingleTableParams();
      table.setHide(true);
      table.setTitle(R.string.table_intake_valve_cls);
      table.setCategory(R.string.cat_air_and_fuel);
      table.setHeader("");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Timing (Degrees)"});
      table.setYaxisPoints(new String[]{"", "Front", "Rear"});
      table.setTableRange(0.0,720.0);
      table.setConversion(11.25, 0.0);      table.setSectorOffset(14);
      table.setDataOffset(17);
      table.setBytePack(1);
      table.setYHeaderSize(2);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      
      
      // Front spark grid with RPM rows and kPa columns. The range -4 to 59.75 equals -4 + 0.25 ×
      // raw across raw 0 to 255.
      table = new SingleTableParams();
      table.setTitle(R.string.table_frontspark);
      table.setCategory(R.string.cat_spark);
      table.setHeader("RPM/kPa");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("kPa");
      table.setTableRange(-4.0,59.75);
      table.setConversion(0.25, -4.0);
      table.setSectorOffset(4);
      table.setDataOffset(156);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-1.0, -0.25, 0.25, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      // The X header runs from offset 97 for 17 entries to 114, where the 42-entry Y header
      // starts, and 114 + 42 = 156 is the data offset.
      table.setYHeaderSector(4);
      table.setYHeaderOffset(114);
      table.setYHeaderSize(42);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(4);
      table.setXheaderOffset(97);
      table.setXheaderSize(17);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setXConversion(0.369, 0.0);
      
      params.add(table);
      link_params.add(table);
      
      
      // Data lives in sector 6 at offset 1, but the headers point back to sector 4, so the front
      // and rear spark grids share one RPM/kPa axis set.
      table = new SingleTableParams();
      table.setTitle(R.string.table_rearspark);
      table.setCategory(R.string.cat_spark);
      table.setHeader("RPM/kPa");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("kPa");
      table.setTableRange(-4.0,59.75);
      table.setConversion(0.25, -4.0);
      table.setSectorOffset(6);
      table.setDataOffset(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-1.0, -0.25, 0.25, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(4);
      table.setYHeaderOffset(114);
      table.setYHeaderSize(42);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(4);
      table.setXheaderOffset(97);
      table.setXheaderSize(17);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setXConversion(0.369, 0.0);
      
      params.add(table);
      link_params.add(table);
      
      
      // Engine-temperature spark adjustment. Its rows come from sector 17, and its kPa columns
      // reuse the spark grids' X header in sector 4. setAddYFarenheit is turned on for the
      // temperature rows.
      table = new SingleTableParams();
      table.setTitle(R.string.table_spark_adj_eng);
      table.setCategory(R.string.cat_spark);
      table.setHeader("°C (F)/kPa");
      table.setHeaderDescY("°C (F)");
      table.setHeaderDescX("kPa");
      table.setAddYFarenheit(true);
      // -20 + 255 × 0.25 = 43.75, the range top, matching the conversion offset below.
      table.setTableRange(-20,43.75);
      table.setConversion(0.25, -20);
      table.setSectorOffset(17);
      table.setDataOffset(214);
      table.setBytePack(1);
      table.setYHeaderSize(26);
      table.setXheaderSize(17);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      // The 26-entry Y header at offset 188 ends at 214, the data offset. Its conversion (1.0,
      // -16.0) turns raw 40 into 24 °C.
      table.setYHeaderSector(17);
      table.setYHeaderOffset(188);
      table.setYHeaderPack(2);
      table.setYConversion(1.0, -16.0); 
      table.setYHeaderFlag(true);
      table.setXheaderSector(4);
      table.setXheaderOffset(97);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setXConversion(0.369, 0.0);
      
      params.add(table);
      
      // Air-temperature adjustment in the same form as the engine table but with 16 rows in sector
      // 19. The Y header at 96 + 16 = 112 is the data offset.
      table = new SingleTableParams();
      table.setTitle(R.string.table_spark_adj_air);
      table.setCategory(R.string.cat_spark);
      table.setHeader("°C (F)/kPa");
      table.setHeaderDescY("°C (F)");
      table.setHeaderDescX("kPa");
      table.setAddYFarenheit(true);
      table.setTableRange(-20,43.75);
      table.setConversion(0.25, -20.0);
      table.setSectorOffset(19);
      table.setDataOffset(112);
      table.setBytePack(1);
      table.setYHeaderSize(16);
      table.setXheaderSize(17);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(19);
      table.setYHeaderOffset(96);
      table.setYHeaderPack(2);
      table.setYConversion(1.0, -16.0); 
      table.setYHeaderFlag(true);
      table.setXheaderSector(4);
      table.setXheaderOffset(97);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setXConversion(0.369, 0.0);
      
      params.add(table);
      
      // Head-temperature adjustment with 16 rows in sector 18. The Y header at 179 + 16 = 195 is
      // the data offset.
      table = new SingleTableParams();
      table.setTitle(R.string.table_spark_adj_head);
      table.setCategory(R.string.cat_spark);
      table.setHeader("°C (F)/kPa");
      table.setHeaderDescY("°C (F)");
      table.setHeaderDescX("kPa");
      table.setAddYFarenheit(true);
      table.setTableRange(-20,43.75);
      table.setConversion(0.25, -20);
      table.setSectorOffset(18);
      table.setDataOffset(195);
      table.setBytePack(1);
      table.setYHeaderSize(16);
      table.setXheaderSize(17);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(18);
      table.setYHeaderOffset(179);
      table.setYHeaderPack(2);
      // A -40 offset instead of the -16 used by the other two adjustment tables, so raw 0 reads
      // -40 °C and raw 60 reads 20 °C.
      table.setYConversion(1.0, -40.0); 
      table.setYHeaderFlag(true);
      table.setXheaderSector(4);
      table.setXheaderOffset(97);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setXConversion(0.369, 0.0);
      
      params.add(table);
      
      // Knock retard grid whose headers sit before the data in sector 7. The Y header runs from
      // 102 + 10 = 112, the X header offset, and 112 + 5 = 117 is the data offset. Its range top
      // of 63.75 is 255 × 0.25.
      table = new SingleTableParams();
      table.setTitle(R.string.table_adaptive_knock_retard);
      table.setCategory(R.string.cat_spark);
      table.setHeader("RPM/kPa");
      table.setHeaderDescY("kPa");
      table.setHeaderDescX("RPM");
      table.setTableRange(0.0,63.75);
      table.setConversion(0.25, 0.0);
      table.setSectorOffset(7);
      table.setDataOffset(117);
      table.setDataType("%.2f");
      table.setBytePack(1);
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(7);
      table.setYHeaderOffset(102);
      table.setYHeaderSize(10);
      table.setYHeaderPack(2);
      table.setYHeaderFlag(true);
      table.setXheaderSector(7);
      table.setXheaderOffset(112);
      table.setXheaderSize(5);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      // Same column conversion as the AFR grid, so raw 100 gives 47.2 under the scale-plus-offset
      // reading.
      table.setXConversion(0.369,10.3);
      
      params.add(table);
      
      // Single spark value. 255 × 0.125 = 31.875, which the range gives as 31.9.
      table = new SingleTableParams();
      table.setTitle(R.string.table_max_knock_retard);
      table.setCategory(R.string.cat_spark);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","Spark Degrees"});
      table.setTableRange(0.0, 31.9);
      table.setConversion(0.125, 0.0);
      table.setSectorOffset(4);
      table.setDataOffset(82);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // First of a temperature pair at offsets 73 and 74 in sector 4. It uses the same raw − 16
      // scale as the closed-loop temperature pair.
      table = new SingleTableParams();
      table.setTitle(R.string.table_knock_cntl_min_temp);
      table.setCategory(R.string.cat_spark);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","°C"});
      table.setTableRange(-16.0, 239.0);
      table.setConversion(1.0, -16.0);
      table.setSectorOffset(4);
      table.setDataOffset(73);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      table = new SingleTableParams();
      table.setTitle(R.string.table_knock_cntl_min_temp_h);
      table.setCategory(R.string.cat_spark);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","°C"});
      table.setTableRange(-16.0, 239.0);
      table.setConversion(1.0, -16.0);
      table.setSectorOffset(4);
      table.setDataOffset(74);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // Range top 12.402 equals 127 × 0.097656, so the range covers raw 0 to 127.
      table = new SingleTableParams();
      table.setTitle(R.string.table_idle_spark_cntl_gain);
      table.setCategory(R.string.cat_spark);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","Spark Degrees"});
      table.setTableRange(0.0, 12.402);
      table.setConversion(0.097656, 0.0);
      table.setSectorOffset(15);
      // Shares sector 15 with the maximum entry at 254. This gain sits one offset above it.
      table.setDataOffset(255);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);

      // Range top 31.75 equals 127 × 0.25, the same 127-step span as the gain entry.
      table = new SingleTableParams();
      table.setTitle(R.string.table_idle_spark_cntl_max);
      table.setCategory(R.string.cat_spark);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","Spark Degrees"});
      table.setTableRange(0.0, 31.75);
      table.setConversion(0.25, 0.0);
      table.setSectorOffset(15);
      table.setDataOffset(254);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);

      // Closed-throttle spark grid with RPM rows and temperature columns. The X header runs from
      // 55 + 5 = 60, the Y header offset, and 60 + 10 = 70 is this data offset.
      table = new SingleTableParams();
      table.setTitle(R.string.table_closed_thrt_spark_frnt);
      table.setCategory(R.string.cat_spark);
      table.setHeader("RPM/°C");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("°C");
      table.setTableRange(-4.0,59.75);
      table.setConversion(0.25, -4.0);
      table.setSectorOffset(16);
      table.setDataOffset(70);
      table.setDataType("%.2f");
      table.setBytePack(1);
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(16);
      table.setYHeaderOffset(60);
      table.setYHeaderSize(10);
      table.setYHeaderPack(2);
      table.setYHeaderFlag(true);
      table.setXheaderSector(16);
      table.setXheaderOffset(55);
      table.setXheaderSize(5);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      // Column conversion of scale 1 and offset -16, so raw 56 reads 40 °C.
      table.setXConversion(1.0, -16.0);
      
      params.add(table);
      
      
      // Shares every header value with the front closed-throttle grid. Its data starts at 95,
      // which is 25 past the front's 70.
      table = new SingleTableParams();
      table.setTitle(R.string.table_closed_thrt_spark_rear);
      table.setCategory(R.string.cat_spark);
      table.setHeader("RPM/°C");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("°C");
      table.setTableRange(-4.0,59.75);
      table.setConversion(0.25, -4.0);
      table.setSectorOffset(16);
      table.setDataOffset(95);
      table.setDataType("%.2f");
      table.setBytePack(1);
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(16);
      table.setYHeaderOffset(60);
      table.setYHeaderSize(10);
      table.setYHeaderPack(2);
      table.setYHeaderFlag(true);
      table.setXheaderSector(16);
      table.setXheaderOffset(55);
      table.setXheaderSize(5);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setXConversion(1.0, -16.0);
      params.add(table);
      
      // Single TPS limit. 255 × 0.4545 = 115.9, the range top, and the three-decimal format keeps
      // the small scale visible.
      table = new SingleTableParams();
      table.setTitle(R.string.table_closed_thrt_max_tps);
      table.setCategory(R.string.cat_spark);
      table.setHeader("Max TPS");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"TPS"});
      table.setYaxisPoints(new String[]{"","Value"});
      table.setTableRange(0.0, 115.91);
      table.setConversion(0.4545, 0.0);
      table.setSectorOffset(16);
      table.setDataOffset(54);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.3f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);

      // PE AFR over time, with 17 rows of seconds and one AFR column. The labels rise about 2.07
      // per row from 0.0 to 33.1, and the scale matches the AFR grid.
      table = new SingleTableParams();
      table.setTitle(R.string.table_pe_afr);
      table.setCategory(R.string.cat_pe_mode);
      table.setHeader("Seconds");
      table.setHeaderDescY("Seconds");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"AFR"});
      table.setYaxisPoints(new String[]{"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
      table.setTableRange(9.1, 15.5);
      table.setConversion(0.025, 9.1);
      table.setSectorOffset(11);
      table.setDataOffset(163);
      table.setBytePack(1);
      table.setYHeaderSize(17);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);

      // PE spark over the same 17 time rows. Its data sits in sector 16, while the PE AFR table
      // uses sector 11.
      table = new SingleTableParams();
      table.setTitle(R.string.table_pe_spark);
      table.setCategory(R.string.cat_pe_mode);
      table.setHeader("Seconds");
      table.setHeaderDescY("Seconds");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Spark Degrees"});
      table.setYaxisPoints(new String[]{"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
      table.setTableRange(0.0, 63.75);
      table.setConversion(0.25, 0);
      table.setSectorOffset(16);
      table.setDataOffset(36);
      table.setBytePack(1);
      table.setYHeaderSize(17);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // RPM threshold at 50 RPM per raw step, so raw 255 gives the 12750 range top. The enable
      // value sits one offset lower at 159.
      table = new SingleTableParams();
      table.setTitle(R.string.table_pe_disable_rpm);
      table.setCategory(R.string.cat_pe_mode);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","RPM"});
      table.setTableRange(0.0, 12750);
      table.setConversion(50.0, 0.0);
      table.setSectorOffset(11);
      table.setDataOffset(160);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      table = new SingleTableParams();
      table.setTitle(R.string.table_pe_enable_rpm);
      table.setCategory(R.string.cat_pe_mode);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","RPM"});
      table.setTableRange(0.0, 12750);
      table.setConversion(50.0, 0.0);
      table.setSectorOffset(11);
      table.setDataOffset(159);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // TPS threshold. The 100 range top is reached near raw 220 (220 × 0.4545 = 99.99). The
      // enable value sits one offset lower at 161.
      table = new SingleTableParams();
      table.setTitle(R.string.table_pe_disable_tps);
      table.setCategory(R.string.cat_pe_mode);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","Throttle Position %"});
      table.setTableRange(0.0, 100.0);
      table.setConversion(0.4545, 0);
      table.setSectorOffset(11);
      table.setDataOffset(162);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      table = new SingleTableParams();
      table.setTitle(R.string.table_pe_enable_tps);
      table.setCategory(R.string.cat_pe_mode);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","Throttle Position %"});
      table.setTableRange(0.0, 100.0);
      table.setConversion(0.4545, 0);
      table.setSectorOffset(11);
      table.setDataOffset(161);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);

      
      // Cranking fuel in milliseconds with a pack value of 2. The range top 131.1 is close to
      // 32767 × 0.004 = 131.068.
      table = new SingleTableParams();
      table.setTitle(R.string.table_cranking_fuel);
      table.setCategory(R.string.cat_startup_idle);
      table.setHeader("°C Centrigrade (F)");
      table.setHeaderDescY("°C (F)");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Milliseconds"});
      // These row labels step unevenly, by 10 °C and then by 25 °C, unlike the even 16 °C steps in
      // the warm-up table.
      table.setYaxisPoints(new String[]{"°C","-16 (3)","0 (32)","10 (50)","20 (68)","30 (86)","50 (122)","75 (167)","100 (212)","125 (257)","150 (302)","175 (347)","200 (392)"});
      table.setTableRange(0.0, 131.1);
      table.setConversion(0.004, 0);
      table.setSectorOffset(8);
      table.setDataOffset(220);
      table.setBytePack(2);
      table.setYHeaderSize(12);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // Warm-up enrichment over twelve temperature rows. 255 × 0.025 = 6.375 is the range top.
      table = new SingleTableParams();
      table.setTitle(R.string.table_warm_up_enrichment);
      table.setCategory(R.string.cat_startup_idle);
      table.setHeader("°C Centrigrade (F)");
      table.setHeaderDescY("°C (F)");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"AFR"});
      table.setYaxisPoints(new String[]{"°C","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
      table.setTableRange(0.0, 6.375);
      table.setConversion(0.025, 0.0);
      table.setSectorOffset(9);
      table.setDataOffset(240);
      table.setBytePack(1);
      table.setYHeaderSize(12);
      table.setXheaderSize(1);
      table.setDataType("%.2f");
      table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // IAC steps with a 1:1 scale. The rows come from a shared 12-entry header at sector 13
      // offset 171, with pack 1 and a raw − 40 conversion, so raw 60 reads 20 °C.
      table = new SingleTableParams();
      table.setTitle(R.string.table_iac_crank_steps_temp);
      table.setCategory(R.string.cat_startup_idle);
      table.setHeader("°C Centrigrade (F)");
      table.setHeaderDescY("°C (F)");
      table.setAddYFarenheit(true);
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Steps"});
      table.setTableRange(0.0, 255.0);
      table.setConversion(1.0, 0);
      table.setSectorOffset(13);
      // The four tables that share the sector 13 header are spaced 12 apart: idle RPM at 183, then
      // 195, 207 and 219. 171 + 12 = 183 puts the header right before them.
      table.setDataOffset(219);
      table.setBytePack(1);      
      table.setYHeaderSize(12);      
      table.setXheaderSize(1);      
      table.setDataType("%d");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(13);
      table.setYHeaderOffset(171);
      table.setYHeaderPack(1);
      table.setYHeaderFlag(true);
      table.setYConversion(1.0, -40.0);
      
      params.add(table);
      
      table = new SingleTableParams();
      table.setTitle(R.string.table_iac_crank_steps_run);
      table.setCategory(R.string.cat_startup_idle);
      table.setHeader("°C Centrigrade (F)");
      table.setHeaderDescY("°C (F)");
      table.setAddYFarenheit(true);
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Steps"});
      table.setTableRange(0.0, 255.0);
      table.setConversion(1.0, 0);
      table.setSectorOffset(13);
      table.setDataOffset(207);
      table.setBytePack(1);      
      table.setYHeaderSize(12);      
      table.setXheaderSize(1);      
      table.setDataType("%d");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(13);
      table.setYHeaderOffset(171);
      table.setYHeaderPack(1);
      table.setYHeaderFlag(true);
      table.setYConversion(1.0, -40.0);
      
      params.add(table);
      
      // Warm-up IAC steps at offset 195, using the same shared temperature header as the other
      // sector 13 tables.
      table = new SingleTableParams();
      table.setTitle(R.string.table_iac_warmup);
      table.setCategory(R.string.cat_startup_idle);
      table.setHeader("°C Centrigrade (F)");
      table.setHeaderDescY("°C Centrigrade (F)");      
      table.setHeaderDescX("");
      table.setAddYFarenheit(true);
      table.setXaxisPoints(new String[]{"Steps"});
      table.setTableRange(0.0, 255.0);
      table.setConversion(1.0, 0);
      table.setSectorOffset(13);
      table.setDataOffset(195);
      table.setXheaderSize(1);      
      table.setYHeaderSize(12);      
      table.setDataType("%d");
      table.setYHeaderSector(13);
      table.setYHeaderOffset(171);
      table.setYHeaderSize(12);
      table.setYHeaderPack(1);
      table.setYConversion(1.0, -40.0);
      table.setYHeaderFlag(true);
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      
      params.add(table);
      
      
      // Idle RPM at 8 RPM per raw step. Raw 100 × 8 = 800 and raw 255 × 8 = 2040 give the two
      // range ends. It is added to link_params as well.
      table = new SingleTableParams();
      table.setTitle(R.string.table_idlerpm);
      table.setCategory(R.string.cat_startup_idle);
      table.setHeader("°C Centrigrade (F)");
      table.setHeaderDescY("°C Centrigrade (F)");      
      table.setHeaderDescX("");
      table.setAddYFarenheit(true);
      table.setXaxisPoints(new String[]{"RPM"});
      table.setTableRange(800, 2040.0);
      table.setConversion(8.0, 0);
      table.setSectorOffset(13);
      table.setDataOffset(183);
      table.setXheaderSize(1);      
      table.setDataType("%d");
      table.setYHeaderSector(13);
      table.setYHeaderOffset(171);
      table.setYHeaderSize(12);
      table.setYHeaderPack(1);
      table.setYConversion(1.0, -40.0);
      table.setYHeaderFlag(true);
      table.setTableChangeButtonValues(-100.0, -10.0, 10.0, 100.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      
      params.add(table);
      link_params.add(table);
      
      //AE
      
      table = new SingleTableParams();
      // Active exhaust duty for gear 1. The scale 0.39215686 is 100/255, so raw 255 gives 100 %.
      // In sector 20 the X header runs from 141 + 8 = 149, the Y header offset, and 149 + 16 = 165
      // is this data offset.
      table.setTitle(R.string.active_exhaust_table_gear1);
      table.setCategory(R.string.table_active_exhaust_duty);
      table.setSectorOffset(20);
      table.setDataOffset(165);
      table.setHeader("RPM/TPS");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("% TPS");
      table.setDataType("%.1f");
      table.setConversion(0.39215686, 0);
      table.setTableRange(0.0,100.0);
      table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(20);
      table.setYHeaderOffset(149);
      table.setYHeaderSize(16);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(20);
      table.setXheaderOffset(141);
      table.setXheaderSize(8);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setBytePack(1);
      table.setXConversion(0.454545,0.0);
      
      params.add(table);
      link_params.add(table);
      
      // Gear 2 uses the same headers, with its data 64 offsets after gear 1 at 229.
      table = new SingleTableParams();
      table.setTitle(R.string.active_exhaust_table_gear2);
      table.setCategory(R.string.table_active_exhaust_duty);
      table.setSectorOffset(20);
      table.setDataOffset(229);
      table.setHeader("RPM/TPS");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("% TPS");
      table.setDataType("%.1f");
      table.setConversion(0.39215686, 0);
      table.setTableRange(0.0,100.0);
      table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(20);
      table.setYHeaderOffset(149);
      table.setYHeaderSize(16);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(20);
      table.setXheaderOffset(141);
      table.setXheaderSize(8);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setBytePack(1);
      table.setXConversion(0.454545,0.0);
      
      params.add(table);
      link_params.add(table);
      
      // Gear 3 data moves to sector 21 at offset 37, but the headers stay in sector 20, so all
      // four gears share one axis set.
      table = new SingleTableParams();
      table.setTitle(R.string.active_exhaust_table_gear3);
      table.setCategory(R.string.table_active_exhaust_duty);
      table.setSectorOffset(21);
      table.setDataOffset(37);
      table.setHeader("RPM/TPS");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("% TPS");
      table.setDataType("%.1f");
      table.setConversion(0.39215686, 0);
      table.setTableRange(0.0,100.0);
      table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(20);
      table.setYHeaderOffset(149);
      table.setYHeaderSize(16);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(20);
      table.setXheaderOffset(141);
      table.setXheaderSize(8);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setBytePack(1);
      table.setXConversion(0.454545,0.0);
      
      
      
      params.add(table);
      link_params.add(table);
      
      
      // Gear 4 data is at offset 101 in sector 21, again 64 past gear 3.
      table = new SingleTableParams();
      table.setTitle(R.string.active_exhaust_table_gear4);
      table.setCategory(R.string.table_active_exhaust_duty);
      table.setSectorOffset(21);
      table.setDataOffset(101);
      table.setHeader("RPM/TPS");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("% TPS");
      table.setDataType("%.1f");
      table.setConversion(0.39215686, 0);
      table.setTableRange(0.0,100.0);
      table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setYHeaderSector(20);
      table.setYHeaderOffset(149);
      table.setYHeaderSize(16);
      table.setYHeaderFlag(true);
      table.setYHeaderPack(2);
      table.setXheaderSector(20);
      table.setXheaderOffset(141);
      table.setXheaderSize(8);
      table.setXheaderFlag(true);
      table.setXheaderPack(1);
      table.setBytePack(1);

      table.setXConversion(0.454545, 0.0);
      
      
      
     
      
      params.add(table);
      link_params.add(table);
      
      // Single knob value at sector 94 offset 129 with every button step zero. It goes only to
      // params_hidden.
      table = new SingleTableParams();
      table.setTitle(R.string.table_ae_setting);
      table.setCategory(R.string.table_ae_setting);
      table.setHeader("Active Exhaust Setting");
      table.setXaxisPoints(new String[]{"Knob Setting"});
      table.setYaxisPoints(new String[]{"","Selection"});
      table.setTableRange(0.0, 255.0);
      table.setConversion(1.0, 0.0);
      table.setSectorOffset(94);
      table.setDataOffset(129);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%d");
      table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0);
      table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0);
      params_hidden.add(table);

      
      
      /**
       * General Settings Tables
       */
      
      
      table = new SingleTableParams();
      // Single injector value with three-decimal output. Like the other one-cell entries here, it
      // has one X label and one Y label after the blank corner.
      table.setTitle(R.string.table_injec_size);
      table.setCategory(R.string.cat_general);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","Grams per Second"});
      table.setTableRange(2.55, 15.2);
      table.setConversion(548.0, 0.0);
      table.setSectorOffset(9);
      table.setDataOffset(175);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.3f");
      table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // Pack-2 value with a 1:1 scale, held between 1000 and 3000 counts.
      table = new SingleTableParams();
      table.setTitle(R.string.table_mpg_adjustment);
      table.setCategory(R.string.cat_general);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","Counts"});
      table.setTableRange(1000.0, 3000.0);
      table.setConversion(1.0, 0.0);
      table.setSectorOffset(20);
      table.setDataOffset(40);
      table.setBytePack(2);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      
      // Displacement in cubic inches. Under the scale, 160 corresponds to raw 160 / 0.00381397 ≈
      // 41951. It is also added to link_params.
      table = new SingleTableParams();
      table.setTitle(R.string.table_engine_displacement);
      table.setCategory(R.string.cat_general);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","Cubic Inches"});
      table.setTableRange(50.0, 160.0);
      table.setConversion(0.00381397, 0.0);
      table.setSectorOffset(9);
      table.setDataOffset(172);
      table.setBytePack(2);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.3f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      link_params.add(table);
      
      
      // 1:1 RPM value whose buttons step by 100 and 1000 RPM. It goes into both params and
      // link_params.
      table = new SingleTableParams();
      table.setTitle(R.string.table_revlimit);
      table.setCategory(R.string.cat_general);
      table.setHeader("Rev Limit");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Rev Limit"});
      table.setYaxisPoints(new String[]{"","RPM"});
      table.setTableRange(1000.0, 7100.0);
      table.setConversion(1.0, 0.0);
      table.setSectorOffset(9);
      table.setDataOffset(156);
      table.setYHeaderSize(1);
      table.setXheaderSize(2);
      table.setDataType("%d");
      table.setTableChangeButtonValues(-1000.0, -100.0, 100.0, 1000.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      link_params.add(table);
      
      
      // Nine pack-2 rows at sector 9 offset 111. The X label array holds 18 strings that alternate
      // two labels, and it goes only to params_hidden.
      table = new SingleTableParams();
      table.setTitle(R.string.table_revlimit2);
      table.setCategory(R.string.table_revlimit2);
      table.setHeader("Rev Limit");
      table.setHeaderDescY("RPM");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Rev Limit","Rev Limit2",
										"Rev Limit","Rev Limit2",
										"Rev Limit","Rev Limit2",
										"Rev Limit","Rev Limit2",
										"Rev Limit","Rev Limit2",
										"Rev Limit","Rev Limit2",
										"Rev Limit","Rev Limit2",
										"Rev Limit","Rev Limit2",
										"Rev Limit","Rev Limit2"
										});
      table.setYaxisPoints(new String[]{"","RPM"});
      table.setTableRange(1000.0, 7100.0);
      table.setConversion(1.0, 0.0);
      table.setSectorOffset(9);
      table.setDataOffset(111);
      table.setYHeaderSize(9);
      table.setXheaderSize(1);
      table.setBytePack(2);
      table.setDataType("%d");
      table.setTableChangeButtonValues(-1000.0, -100.0, 100.0, 1000.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params_hidden.add(table);
      
      
      
      // Six gear ratios with a pack value of 2. 65535 × 0.0000149999 ≈ 0.98302, the range top. Six
      // decimals are needed because one raw step is only about 0.000015.
      table = new SingleTableParams();
      table.setTitle(R.string.table_gear_ratios);
      table.setCategory(R.string.cat_general);
      table.setHeader("Gear");
      table.setHeaderDescY("Gear");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Gear Ratio"});
      table.setYaxisPoints(new String[]{"Gear","1st","2nd","3rd","4th","5th","6th"});
      table.setTableRange(0.0, 0.98302);
      table.setConversion(0.0000149999, 0.0);
      table.setSectorOffset(24);
      table.setDataOffset(210);
      table.setBytePack(2);
      table.setYHeaderSize(6);
      table.setXheaderSize(1);
      table.setDataType("%.6f");
      table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      
      // Scale 1 with offset -40, so raw 0 to 255 spans -40 to 215 °C.
      table = new SingleTableParams();
      table.setTitle(R.string.table_adpt_control_min_temp);
      table.setCategory(R.string.cat_general);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","°C"});
      table.setTableRange(-40.0, 215.0);
      table.setConversion(1, -40.0);
      table.setSectorOffset(9);
      table.setDataOffset(207);
      table.setBytePack(1);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      
      // Pack 2 with raw − 40, so raw 65535 gives the 65495 range top. The matching on-temperature
      // value sits two offsets earlier at 128.
      table = new SingleTableParams();
      table.setTitle(R.string.table_eitms_off_temp);
      table.setCategory(R.string.cat_general);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","°C"});
      table.setTableRange(-40.0, 65495.0);
      table.setConversion(1, -40.0);
      table.setSectorOffset(11);
      table.setDataOffset(130);
      table.setBytePack(2);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
     
      table = new SingleTableParams();
      table.setTitle(R.string.table_eitms_on_temp);
      table.setCategory(R.string.cat_general);
      table.setHeader("Units");
      table.setHeaderDescY("");
      table.setHeaderDescX("");
      table.setXaxisPoints(new String[]{"Value"});
      table.setYaxisPoints(new String[]{"","°C"});
      table.setTableRange(-40.0, 65495.0);
      table.setConversion(1, -40.0);
      table.setSectorOffset(11);
      table.setDataOffset(128);
      table.setBytePack(2);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%.1f");
      table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
      params.add(table);
      
      // Twelve X labels match the X header size of 12 for one row of raw 0–255 values at sector 0
      // offset 24. All button steps are zero, and it goes only to params_hidden.
      table = new SingleTableParams();
      table.setTitle(R.string.table_calid);
      table.setCategory(R.string.table_calid);
      table.setHeader("Calibration ID");
      table.setHeaderDescY("Cal");
      table.setHeaderDescX("");
      table.setXaxisPoints( new String[] {
    		  "CalID","CalID","CalID","CalID",
    		  "CalID","CalID","CalID","CalID",
    		  "CalID","CalID","CalID","CalID"});
      table.setYaxisPoints(new String[]{"","ID"});
      table.setTableRange(0.0, 255.0);
      table.setConversion(1.0, 0.0);
      table.setSectorOffset(0);
      table.setDataOffset(24);
      table.setYHeaderSize(1);
      table.setXheaderSize(12);
      table.setDataType("%d");
      table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0);
      table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0);
      
      params_hidden.add(table);
      
      table = new SingleTableParams();
      table.setTitle(R.string.table_ae_setting);
      table.setCategory(R.string.table_ae_setting);
      table.setHeader("Active Exhaust Setting");
      table.setXaxisPoints(new String[]{"Knob Setting"});
      table.setYaxisPoints(new String[]{"","Selection"});
      table.setTableRange(0.0, 255.0);
      table.setConversion(1.0, 0.0);
      table.setSectorOffset(94);
      table.setDataOffset(129);
      table.setYHeaderSize(1);
      table.setXheaderSize(1);
      table.setDataType("%d");
      table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0);
      table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0);
      
      params_hidden.add(table);
      
      /**
       * Switch settings
       */
      
      mapswitch = new SingleSwitchParams();
      // Each switch block creates a new object before setting it. mapswitch is a single field, so
      // reusing one instance would leave switchparams holding six references to the same switch.
      mapswitch.setDescription(R.string.bike_switch_acr);
      // The location is the position value taken from the enum constant, so the switch's place is
      // defined in Constants and not here.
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
      // Cruise control is the sixth and last switch. switchparams ends with these six in this
      // order, after whatever it already held.
      switchparams.add(mapswitch);
 
  
      
      
   }
	
   
   
}
