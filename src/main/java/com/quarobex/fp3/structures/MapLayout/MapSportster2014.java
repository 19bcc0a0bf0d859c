/*
 * Builds the fixed description of every editable table and bike switch for one calibration layout,
 * and appends those descriptions to lists the caller owns. The constructor stores the four lists
 * it is given and then calls init_parameters, which creates one SingleTableParams per table, sets
 * its labels, value range, scaling, location and step sizes, and adds it to params, link_params or
 * params_hidden. Some objects go into both params and link_params, so the two lists share those
 * instances. Six SingleSwitchParams are then appended to switchparams. Each construction appends
 * again, so building twice with the same lists duplicates every entry.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

public class MapSportster2014 {

    /**
     * The empty list made here is replaced by the constructor argument before any add, so every
     * entry lands in the caller's list. A null argument would make the first add throw
     * NullPointerException.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<SingleTableParams>();
    /**
     * Receives a subset of the objects that also go into params. Because the same instances are
     * added to both, a change made through one list is visible through the other.
     */
    private ArrayList<SingleTableParams> link_params = new ArrayList<SingleTableParams>();
    /**
     * Only entries that are never added to params go here: the two knob-setting tables,
     * table_revlimit2 and table_calid.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList<SingleTableParams>();
    /**
     * Has no initializer, so it stays null until the constructor assigns it; init_parameters adds
     * to it without a null check.
     */
    private ArrayList<SingleSwitchParams> switchparams;

    /**
     * Scratch reference reused for every table block; only the lists keep each configured object
     * after the next block reassigns it.
     */
    private SingleTableParams table;
    /**
     * Reassigned for each switch in init_parameters, so whatever the constructor stores here is
     * replaced before the method returns.
     */
    private SingleSwitchParams mapswitch;


    /**
     * All four list arguments must be assigned before init_parameters runs, because that method
     * adds straight into the fields and would otherwise write into the throwaway initial lists or
     * hit a null switch list.
     */
    public MapSportster2014(ArrayList<SingleTableParams> params, ArrayList<SingleTableParams> link_params, ArrayList<SingleTableParams> params_hidden, ArrayList<SingleSwitchParams> switchparams, SingleSwitchParams mapswitch_temp) {

        super();

        this.params = params;
        this.link_params = link_params;
        this.params_hidden = params_hidden;
        this.switchparams = switchparams;
        this.mapswitch = mapswitch_temp;

        // parameters
        init_parameters();

    }

    /**
     * Appends in source order, so each list's entries follow the order of the blocks below; moving
     * or removing a block shifts the index of every later entry in that list. Blocks that set no
     * header sector or offset rely on whatever defaults SingleTableParams has.
     */
    private void init_parameters() {

        // A new object is needed for every block: the lists hold references, so reusing one
        // instance would rewrite entries that were already added.
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        // The top of the range equals 255 × 0.5 = 127.5, the largest byte value at this scale
        // factor, with raw 0 giving 0.
        table.setTableRange(0,127.5);
        table.setConversion(0.5,0);
        table.setSectorOffset(0);
        // Sector 0, offset 237 is where this table's values start; the rear table below keeps its
        // values in sector 2.
        table.setDataOffset(237);
        table.setDataType("%.1f");
        // Four step sizes, ordered from the largest decrease to the largest increase: −10, −2.5,
        // +2.5 and +10 in displayed units.
        table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
        // Same four-step layout as the line above, in percent rather than in displayed units.
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0);
        // The offsets line up end to end: the X header at 166 with size 17 ends at 183, where the
        // Y header starts, and 183 + 54 = 237 is the data offset. Changing one size or offset
        // breaks this chain.
        table.setYHeaderOffset(183);
        table.setYHeaderSize(54);
        table.setYHeaderFlag(true);
        // The Y header uses a pack of 2 while the X header below uses 1, so the two axes are set
        // to read different entry widths.
        table.setYHeaderPack(2);
        table.setXheaderSector(0);
        table.setXheaderOffset(166);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        // X scale: raw 220 × 0.454545 ≈ 100, so a raw value of 220 is shown as the top of the
        // percentage axis.
        table.setXConversion(0.454545, 0);
        // Added to both lists as the same instance, so link_params and params point at one shared
        // object.
        params.add(table);
        link_params.add(table);

        // Shares the front table's header location (sector 0, offsets 183 and 166) but reads its
        // values from sector 2 at offset 184.
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        table.setTableRange(0,127.5);
        table.setConversion(0.5,0);
        // Only the data sector and offset differ from the front block; range, scaling, steps and
        // headers are identical.
        table.setSectorOffset(2);
        table.setDataOffset(184);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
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

        // Only title and category are set here, so every size, offset and scale comes from
        // SingleTableParams defaults; it is still added to both visible lists.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_dial);
        table.setCategory(R.string.cat_air_and_fuel);
        params.add(table);
        link_params.add(table);

        // Uses its own title resource as its category instead of one of the shared cat_ resources,
        // and goes only into params_hidden.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_setting);
        table.setCategory(R.string.table_decel_pop_setting);
        table.setXaxisPoints(new String[] { "Knob Setting" });
        table.setYaxisPoints(new String[] { "", "Selection" });
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        // Sector 94, offset 130; the table_ae_setting block further down reads offset 129 of the
        // same sector.
        table.setSectorOffset(94);
        table.setDataOffset(130);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%d");
        // All step sizes are zero, so both sets of change buttons leave the value as it is.
        table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0);
        table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0);
        params_hidden.add(table);

        // The Y labels start with a corner entry "RPM" followed by 17 row labels from 0 to 6000 in
        // steps of 375, matching the Y header size of 17 set below.
        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% Pressure Increase");
        table.setXaxisPoints(new String[] { "% Pressure Increase" });
        table.setYaxisPoints(new String[] { "RPM", "0", "375", "750", "1125",
                "1500", "1875", "2250", "2625", "3000", "3375", "3750",
                "4125", "4500", "4875", "5250", "5625", "6000" });
        // 255 × 0.01 = 2.55, so the range top is the largest byte value at this scale.
        table.setTableRange(0, 2.55);
        table.setConversion(0.01, 0);
        table.setSectorOffset(14);
        // Front rows begin at 161; the rear table begins at 178 = 161 + 17, directly after the
        // front's 17 one-byte rows.
        table.setDataOffset(161);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% Pressure Increase");
        table.setXaxisPoints(new String[] { "% Pressure Increase" });
        table.setYaxisPoints(new String[] { "RPM", "0", "375", "750", "1125",
                "1500", "1875", "2250", "2625", "3000", "3375", "3750",
                "4125", "4500", "4875", "5250", "5625", "6000" });
        table.setTableRange(0, 2.55);
        table.setConversion(0.01, 0);
        table.setSectorOffset(14);
        // 178 follows the front table's last row; moving either offset without the other would
        // make the two tables overlap.
        table.setDataOffset(178);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        params.add(table);

        // Raw values start at 9.1 and rise 0.025 per count: raw 100 gives 9.1 + 100 × 0.025 =
        // 11.6.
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
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(10);
        // Same end-to-end chain as the VE headers: X header at 146 plus 17 gives 163, the Y header
        // offset, and 163 + 34 = 197, the data offset.
        table.setYHeaderOffset(163);
        table.setYHeaderSize(34);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setXheaderSector(10);
        table.setXheaderOffset(146);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        // X scale with an offset: raw 0 shows as 10.3 and raw 100 as 0.369 × 100 + 10.3 = 47.2.
        table.setXConversion(0.369, 10.3);
        params.add(table);
        link_params.add(table);

        // Twelve rows after the empty corner label, matching Y header size 12. The scale 0.015625
        // is 1/64, so raw 64 gives 1.0 and raw 255 gives 3.984375, shown as the 3.98 range top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C Centrigrade (F)");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Multiplier" });
        table.setYaxisPoints(new String[] { "", "-16 (3)", "0 (32)", "16 (60)",
                "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)",
                "112 (233)", "128 (262)", "144 (291)", "160 (320)" });
        table.setTableRange(0, 3.98);
        table.setConversion(0.015625, 0);
        table.setSectorOffset(12);
        // One-byte rows in sector 12 starting at 159; the Y labels are fixed strings here, not
        // read from a header location.
        table.setDataOffset(159);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);
        link_params.add(table);

        // 0.0078125 is 1/128, so raw 128 gives 1.0 and raw 255 gives about 1.992, the 1.99 range
        // top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C Centrigrade (F)");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Multiplier" });
        table.setYaxisPoints(new String[] { "", "-16 (3)", "0 (32)", "16 (60)",
                "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)",
                "112 (233)", "128 (262)", "144 (291)", "160 (320)" });
        table.setTableRange(0, 1.99);
        table.setConversion(0.0078125, 0);
        table.setSectorOffset(13);
        table.setDataOffset(101);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);
        link_params.add(table);

        // Two rows, Max then Min, matching Y header size 2, read from sector 8 starting at offset
        // 41.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "AFR" });
        table.setYaxisPoints(new String[] { "", "Max", "Min" });
        // Shares the 9.1 base and 0.025 step of the AFR table, so the same raw byte shows the same
        // value in both.
        table.setTableRange(9.1, 15.5);
        table.setConversion(0.025, 9.1);
        table.setSectorOffset(8);
        table.setDataOffset(41);
        table.setBytePack(1);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Raw 0 shows as −16 and raw 255 as 239, giving the range set below. This value sits at
        // sector 8 offset 31 and the _h variant at offset 32.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "°C" });
        table.setTableRange(-16, 239);
        table.setConversion(1, -16);
        table.setSectorOffset(8);
        table.setDataOffset(31);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop_min_temp_h);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "°C" });
        table.setTableRange(-16, 239);
        table.setConversion(1, -16);
        table.setSectorOffset(8);
        // One byte after the table_closed_loop_min_temp value; all other settings are identical.
        table.setDataOffset(32);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Has no fixed Y labels; the Y header location is given instead (sector 16, offset 63,
        // size 34), and 63 + 34 = 97 is the data offset. Unlike most air-and-fuel tables it is not
        // added to link_params.
        table = new SingleTableParams();
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Ratio" });
        table.setTableRange(0, 1.99);
        // Same 1/128 scale as the decel table: raw 128 gives 1.0.
        table.setConversion(0.0078125, 0);
        table.setSectorOffset(16);
        table.setDataOffset(97);
        table.setBytePack(1);
        table.setYHeaderSize(34);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(16);
        table.setYHeaderOffset(63);
        table.setYHeaderPack(2);
        table.setYHeaderFlag(true);
        params.add(table);

        // setHide(true) is called, yet the entry still goes into params rather than params_hidden.
        table = new SingleTableParams();
        table.setHide(true);
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Timing (Degrees)" });
        table.setYaxisPoints(new String[] { "", "Front", "Rear" });
        table.setTableRange(0, 720);
        // 11.25 per count: raw 64 gives 720, the range top.
        table.setConversion(11.25, 0);
        table.setSectorOffset(14);
        // Two one-byte values, Front then Rear, at sector 14 offsets 154 and 155; the
        // closing-timing block below uses 152 and 153.
        table.setDataOffset(154);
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
        table.setXaxisPoints(new String[] { "Timing (Degrees)" });
        table.setYaxisPoints(new String[] { "", "Front", "Rear" });
        table.setTableRange(0, 720);
        table.setConversion(11.25, 0);
        table.setSectorOffset(14);
        // Sits directly before the opening-timing pair at 154.
        table.setDataOffset(152);
        table.setBytePack(1);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // −4 + 255 × 0.25 = 59.75, so the range spans the full byte. Headers chain as before: X at
        // 158 plus 17 gives 175, the Y offset, and 175 + 42 = 217, the data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(4);
        table.setDataOffset(217);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.25, 0.25, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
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

        // Reads its values from sector 6 offset 62 but keeps the front table's header location in
        // sector 4, so both spark maps use the same axes.
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(6);
        table.setDataOffset(62);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.25, 0.25, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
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

        // The X axis is the same header location as the spark maps (sector 4, offset 158). The Y
        // header is in sector 18 at 82, and 82 + 26 = 108 is the data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C (F)/kPa");
        table.setHeaderDescY("°C (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("kPa");
        table.setTableRange(-20, 43.75);
        // −20 + 255 × 0.25 = 43.75, the range top.
        table.setConversion(0.25, -20);
        table.setSectorOffset(18);
        table.setDataOffset(108);
        table.setBytePack(1);
        table.setYHeaderSize(26);
        table.setXheaderSize(17);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(18);
        table.setYHeaderOffset(82);
        table.setYHeaderPack(2);
        // Y header values are shifted by −16, so a raw header byte of 16 shows as 0.
        table.setYConversion(1, -16.0);
        table.setYHeaderFlag(true);
        table.setXheaderSector(4);
        table.setXheaderOffset(158);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.3);
        params.add(table);

        // The Y header at sector 19 offset 246 with size 16 ends at 262, six past 256, and the
        // data is read from sector 20 at offset 6.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_air);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C (F)/kPa");
        table.setHeaderDescY("°C (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("kPa");
        table.setTableRange(-20, 43.75);
        table.setConversion(0.25, -20);
        table.setSectorOffset(20);
        table.setDataOffset(6);
        table.setBytePack(1);
        table.setYHeaderSize(16);
        table.setXheaderSize(17);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(19);
        table.setYHeaderOffset(246);
        table.setYHeaderPack(2);
        table.setYConversion(1, -16.0);
        table.setYHeaderFlag(true);
        table.setXheaderSector(4);
        table.setXheaderOffset(158);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.3);
        params.add(table);

        // Y header at sector 19 offset 73; 73 + 16 = 89 is the data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_head);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C (F)/kPa");
        table.setHeaderDescY("°C (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("kPa");
        table.setTableRange(-20, 43.75);
        table.setConversion(0.25, -20);
        table.setSectorOffset(19);
        table.setDataOffset(89);
        table.setBytePack(1);
        table.setYHeaderSize(16);
        table.setXheaderSize(17);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(19);
        table.setYHeaderOffset(73);
        table.setYHeaderPack(2);
        // Shifts by −40 rather than the −16 used by the engine and air tables above, so a raw
        // header byte of 40 shows as 0.
        table.setYConversion(1, -40.0);
        table.setYHeaderFlag(true);
        table.setXheaderSector(4);
        table.setXheaderOffset(158);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.3);
        params.add(table);

        // All three areas sit in sector 7 back to back: Y header at 203 plus 10 gives 213, the X
        // header offset, and 213 + 5 = 218 is the data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_adaptive_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("kPa");
        table.setHeaderDescX("RPM");
        table.setTableRange(0, 63.75);
        // 255 × 0.25 = 63.75, matching the range top.
        table.setConversion(0.25, 0);
        table.setSectorOffset(7);
        table.setDataOffset(218);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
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

        // 0.125 is 1/8, so raw 255 gives 31.875, shown as the 31.9 range top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_max_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "Spark Degrees" });
        table.setTableRange(0, 31.9);
        table.setConversion(0.125, 0);
        table.setSectorOffset(4);
        table.setDataOffset(143);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Same −16 offset scale as the closed-loop temperatures; this value is at sector 4 offset
        // 134 and the _h variant at 135.
        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "°C" });
        table.setTableRange(-16, 239);
        table.setConversion(1, -16);
        table.setSectorOffset(4);
        table.setDataOffset(134);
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
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "°C" });
        table.setTableRange(-16, 239);
        table.setConversion(1, -16);
        table.setSectorOffset(4);
        table.setDataOffset(135);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // The range top matches raw 127 rather than 255: 127 × 0.097656 ≈ 12.402.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "Spark Degrees" });
        table.setTableRange(0, 12.402);
        // At this scale raw 10 gives about 0.98 spark degrees.
        table.setConversion(0.097656, 0);
        table.setSectorOffset(16);
        table.setDataOffset(133);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Also capped at raw 127: 127 × 0.25 = 31.75. This value is at sector 16 offset 132, one
        // byte before the gain at 133.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "Spark Degrees" });
        table.setTableRange(0, 31.75);
        table.setConversion(0.25, 0);
        table.setSectorOffset(16);
        table.setDataOffset(132);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // X header at sector 16 offset 205 plus 5 gives 210, the Y header offset, and 210 + 10 =
        // 220 is the data offset. The X axis uses the temperature scale (1, −16) rather than the
        // kPa scale.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("°C");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(16);
        table.setDataOffset(220);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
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
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(16);
        // Rear data starts 25 bytes after the front's 220 and uses the same header location.
        table.setDataOffset(245);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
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

        // 255 × 0.4545 ≈ 115.9, the range top. Offset 204 is one byte before the X header of the
        // closed-throttle spark tables at 205.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_max_tps);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Max TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "TPS" });
        table.setYaxisPoints(new String[] { "", "Value" });
        table.setTableRange(0, 115.91);
        table.setConversion(0.4545, 0);
        table.setSectorOffset(16);
        table.setDataOffset(204);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Seventeen time rows after the "Seconds" corner label, matching Y header size 17, one
        // byte each from sector 12 offset 11.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "AFR" });
        table.setYaxisPoints(new String[] { "Seconds", "0.0", "2.0", "4.1",
                "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7",
                "22.8", "24.9", "26.9", "29.0", "31.1", "33.1" });
        table.setTableRange(9.1, 15.5);
        // Same 9.1 base and 0.025 step as the other AFR values.
        table.setConversion(0.025, 9.1);
        table.setSectorOffset(12);
        table.setDataOffset(11);
        table.setBytePack(1);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Same 17 time labels as the AFR table above, with spark values in sector 16 from offset
        // 186.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Spark Degrees" });
        table.setYaxisPoints(new String[] { "Seconds", "0.0", "2.0", "4.1",
                "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7",
                "22.8", "24.9", "26.9", "29.0", "31.1", "33.1" });
        table.setTableRange(0, 63.75);
        table.setConversion(0.25, 0);
        table.setSectorOffset(16);
        table.setDataOffset(186);
        table.setBytePack(1);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // 50 rpm per count: raw 255 gives 12750, the range top. Disable is at sector 12 offset 8
        // and enable at 7.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "RPM" });
        table.setTableRange(0, 12750);
        table.setConversion(50, 0);
        table.setSectorOffset(12);
        table.setDataOffset(8);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        table = new SingleTableParams();
        // Sits one byte before the disable value at offset 8.
        table.setTitle(R.string.table_pe_enable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "RPM" });
        table.setTableRange(0, 12750);
        table.setConversion(50, 0);
        table.setSectorOffset(12);
        table.setDataOffset(7);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // At 0.4545 per count the 100 % top corresponds to raw ≈ 220. Disable is at offset 10 and
        // enable at 9, so the four PE thresholds occupy offsets 7 to 10, just before the PE AFR
        // rows at 11.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "Throttle Position %" });
        table.setTableRange(0, 100);
        table.setConversion(0.4545, 0);
        table.setSectorOffset(12);
        table.setDataOffset(10);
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
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "Throttle Position %" });
        table.setTableRange(0, 100);
        table.setConversion(0.4545, 0);
        table.setSectorOffset(12);
        table.setDataOffset(9);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Two-byte values (bytePack 2) at 0.004 ms per count: 131.1 / 0.004 ≈ 32,775 counts.
        // Twelve rows match the twelve temperature labels after the corner entry.
        table = new SingleTableParams();
        table.setTitle(R.string.table_cranking_fuel);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C (F)");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Milliseconds" });
        table.setYaxisPoints(new String[] { "°C", "-16 (3)", "0 (32)",
                "10 (50)", "20 (68)", "30 (86)", "50 (122)", "75 (167)",
                "100 (212)", "125 (257)", "150 (302)", "175 (347)",
                "200 (392)" });
        table.setTableRange(0, 131.1);
        table.setConversion(0.004, 0);
        table.setSectorOffset(9);
        table.setDataOffset(66);
        // With 2-byte entries the twelve rows take 24 bytes starting at sector 9 offset 66.
        table.setBytePack(2);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // 255 × 0.025 = 6.375, the range top; the rows use the same temperature labels as the
        // accel table.
        table = new SingleTableParams();
        table.setTitle(R.string.table_warm_up_enrichment);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C (F)");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "AFR" });
        table.setYaxisPoints(new String[] { "°C", "-16 (3)", "0 (32)",
                "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)",
                "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160 (320)" });
        table.setTableRange(0, 6.375);
        table.setConversion(0.025, 0);
        table.setSectorOffset(10);
        table.setDataOffset(88);
        table.setBytePack(1);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // The four temperature-indexed idle tables share one Y header location (sector 14, offset
        // 28, size 12, pack 1); 28 + 12 = 40 is where table_idlerpm's data starts.
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Steps" });
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(14);
        // Data blocks in sector 14 sit 12 bytes apart: 40 for table_idlerpm, 52 for
        // table_iac_warmup, 64 for this table's run variant and 76 here.
        table.setDataOffset(76);
        table.setBytePack(1);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(14);
        table.setYHeaderOffset(28);
        table.setYHeaderPack(1);
        table.setYHeaderFlag(true);
        // Header bytes are shifted by −40, so raw 40 shows as 0 °C.
        table.setYConversion(1, -40);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Steps" });
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(14);
        // Twelve bytes before the 76 used by table_iac_crank_steps_temp.
        table.setDataOffset(64);
        table.setBytePack(1);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(14);
        table.setYHeaderOffset(28);
        table.setYHeaderPack(1);
        table.setYHeaderFlag(true);
        table.setYConversion(1, -40);
        params.add(table);

        // Same header location and −40 shift as the crank-step tables; values start at offset 52.
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C Centrigrade (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Steps" });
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
        table.setYConversion(1, -40);
        table.setYHeaderFlag(true);
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // 8 rpm per count: raw 100 gives 800, the range floor, and raw 255 gives 2040, the range
        // top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C Centrigrade (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "RPM" });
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
        table.setYConversion(1, -40);
        table.setYHeaderFlag(true);
        // Step sizes of 10 and 100 rpm, wider than the other tables in this group.
        table.setTableChangeButtonValues(-100.0, -10.0, 10.0, 100.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);
        // One of the few startup and idle entries also added to link_params.
        link_params.add(table);

        // Uses its own title resource as category, like the decel-pop knob setting, and sits one
        // byte before it at sector 94 offset 129.
        table = new SingleTableParams();
        table.setTitle(R.string.table_ae_setting);
        table.setCategory(R.string.table_ae_setting);
        table.setHeader("Progressivity Setting");
        table.setXaxisPoints(new String[] { "Knob Setting" });
        table.setYaxisPoints(new String[] { "", "Selection" });
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(94);
        table.setDataOffset(129);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(0.0, 0.0, 0.0, 0.0);
        table.setTablePercentChangeButtonValues(0.0, 0.0, 0.0, 0.0);
        params_hidden.add(table);

        // Single one-byte value at sector 10 offset 23, shown with three decimals.
        table = new SingleTableParams();
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "Grams per Second" });
        table.setTableRange(2.55, 15.2);
        table.setConversion(548, 0);
        table.setSectorOffset(10);
        table.setDataOffset(23);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Two-byte count in sector 20 at offset 195, kept between 1000 and 3000 with no scaling.
        table = new SingleTableParams();
        table.setTitle(R.string.table_mpg_adjustment);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "Counts" });
        table.setTableRange(1000, 3000);
        table.setConversion(1, 0);
        table.setSectorOffset(20);
        table.setDataOffset(195);
        table.setBytePack(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Two-byte value at 0.00381397 per count: 50 gives about 13,110 counts and 160 about
        // 41,951.
        table = new SingleTableParams();
        table.setTitle(R.string.table_engine_displacement);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "Cubic Inches" });
        table.setTableRange(50, 160);
        table.setConversion(0.00381397, 0);
        table.setSectorOffset(10);
        table.setDataOffset(19);
        table.setBytePack(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);
        link_params.add(table);

        // Single value at sector 10 offset 2 with no bytePack call, so its width is the
        // SingleTableParams default; X header size is 2 here.
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Rev Limit" });
        table.setYaxisPoints(new String[] { "", "RPM" });
        table.setTableRange(1000, 12000);
        table.setConversion(1,0);
        table.setSectorOffset(10);
        table.setDataOffset(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(2);
        table.setDataType("%d");
        // Step sizes of 100 and 1000 rpm.
        table.setTableChangeButtonValues(-1000.0, -100.0, 100.0, 1000.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);
        link_params.add(table);

        // Two-byte entries from sector 9 offset 213 with Y header size 9; kept only in
        // params_hidden, with its own title resource as category.
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Rev Limit", "Rev Limit2","Rev Limit", "Rev Limit2","Rev Limit", "Rev Limit2","Rev Limit", "Rev Limit2","Rev Limit", "Rev Limit2","Rev Limit", "Rev Limit2","Rev Limit", "Rev Limit2","Rev Limit", "Rev Limit2","Rev Limit", "Rev Limit2" });
        table.setYaxisPoints(new String[] { "", "RPM" });
        table.setTableRange(1000, 12000);
        table.setConversion(1,0);
        table.setSectorOffset(9);
        table.setDataOffset(213);
        table.setYHeaderSize(9);
        table.setXheaderSize(1);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0, -100.0, 100.0, 1000.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params_hidden.add(table);

        // Six gear rows after the corner label, matching Y header size 6. With 2-byte values, raw
        // 65535 × 0.0000149999 ≈ 0.98302, the range top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("Gear");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Gear Ratio" });
        table.setYaxisPoints(new String[] { "Gear", "1st", "2nd", "3rd", "4th",
                "5th", "6th" });
        table.setTableRange(0, 0.98302);
        table.setConversion(0.0000149999, 0);
        // Stored in sector 24 starting at offset 247.
        table.setSectorOffset(24);
        table.setDataOffset(247);
        table.setBytePack(2);
        table.setYHeaderSize(6);
        table.setXheaderSize(1);
        table.setDataType("%.6f");
        table.setTableChangeButtonValues(-0.1, -0.01, 0.01, 0.1);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // −40 + 255 = 215, so the range covers the full byte; value at sector 10 offset 55.
        table = new SingleTableParams();
        table.setTitle(R.string.table_adpt_control_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "°C" });
        table.setTableRange(-40, 215);
        table.setConversion(1, -40);
        table.setSectorOffset(10);
        table.setDataOffset(55);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Two-byte value with a −40 offset: −40 + 65535 = 65495, the range top. The off value is
        // at sector 11 offset 234 and the on value two bytes earlier at 232.
        table = new SingleTableParams();
        table.setTitle(R.string.table_eitms_off_temp);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "°C" });
        table.setTableRange(-40, 65495);
        table.setConversion(1, -40);
        table.setSectorOffset(11);
        table.setDataOffset(234);
        table.setBytePack(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        table = new SingleTableParams();
        // Same scaling as the off temperature, at the preceding two-byte slot.
        table.setTitle(R.string.table_eitms_on_temp);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "", "°C" });
        table.setTableRange(-40, 65495);
        table.setConversion(1, -40);
        table.setSectorOffset(11);
        table.setDataOffset(232);
        table.setBytePack(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        params.add(table);

        // Twelve X labels match X header size 12, read as one-byte values from sector 0 offset 24.
        // Zero step sizes mean the buttons change nothing, and the entry goes only into
        // params_hidden.
        table = new SingleTableParams();
        table.setTitle(R.string.table_calid);
        table.setCategory(R.string.table_calid);
        table.setHeader("Calibration ID");
        table.setHeaderDescY("Cal");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] { "CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID" });
        table.setYaxisPoints(new String[] { "", "ID" });
        table.setTableRange(0, 255);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0);
        table.setDataOffset(24);
        table.setYHeaderSize(1);
        table.setXheaderSize(12);
        table.setDataType("%d");
        table.setTableChangeButtonValues(0.0,0.0,0.0,0.0);
        table.setTablePercentChangeButtonValues(0.0,0.0,0.0,0.0);
        params_hidden.add(table);

        // Bike switches
        mapswitch = new SingleSwitchParams();
        // Each switch gets a new object so earlier entries in switchparams are not overwritten.
        // Its location comes from the matching Constants.bikeswitch constant's getPosition.
        mapswitch.setDescription(R.string.bike_switch_acr);
        mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition());
        switchparams.add(mapswitch);
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_jiffystand);
        // Switches are appended in this fixed order, so their indexes in switchparams follow it.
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
        // The fifth of the six switches, placed after the intake and exhaust entries.
        mapswitch.setLocation(Constants.bikeswitch.EITMS.getPosition());
        switchparams.add(mapswitch);
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_cruise_control);
        // The last switch added; switchparams grows by exactly six entries on each construction.
        mapswitch.setLocation(Constants.bikeswitch.CRUISE_CONTROL.getPosition());
        switchparams.add(mapswitch);

    }


}
