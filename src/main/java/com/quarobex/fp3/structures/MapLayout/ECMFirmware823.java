/*
 * Describes, once at construction, where each editable calibration table and switch of this
 * firmware sits and how to show it, by filling lists the caller passes in. initParameters builds
 * one SingleTableParams per block, giving it title and category resource ids, a sector and data
 * offset, a byte pack, a two-number conversion, a display range and format, edit-button steps, and
 * axis data. Each block then appends its table to params, to both params and link_params, or to
 * params_hidden. initSwitchs afterwards appends six SingleSwitchParams. Nothing is returned; the
 * caller reads the results from its own lists, in block order.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * The class has no behaviour beyond its constructor; after construction its fields only point at
 * the caller's lists and at the last table and switch objects built.
 */
public class ECMFirmware823 {


    /**
     * Receives every table meant to be listed for editing. The empty list from this initializer is
     * replaced by the constructor argument before anything is added, so it is never the list that
     * gets filled.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<>();
    /**
     * Scratch reference reused by every block in initParameters. Each block points it at a fresh
     * SingleTableParams before setting fields, so no two list entries share an object. After
     * construction it refers to the last table built.
     */
    private SingleTableParams table;
    /**
     * Receives a subset of the tables in params. Each block that adds here first adds the same
     * object to params, so an edit made through either list changes the one shared object.
     */
    private ArrayList<SingleTableParams> link_params = new ArrayList<>();
    /**
     * Receives tables that are never added to params. Each has its own block below, and each is
     * added here and nowhere else.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList<>();
    /**
     * Filled by initSwitchs with one entry per switch block. The constructor argument is used as
     * is, so it must be a non-null mutable list.
     */
    private ArrayList<SingleSwitchParams> switchparams;
    /**
     * Scratch reference for initSwitchs, pointed at a new SingleSwitchParams for each switch, so
     * after construction it holds the last switch added.
     */
    private SingleSwitchParams mapswitch;
    // Get all the ECM maps
    public ECMFirmware823(
            ArrayList<SingleTableParams> params,
            ArrayList<SingleTableParams> link_params,
            ArrayList<SingleTableParams> params_hidden,
            ArrayList<SingleSwitchParams> switchparams,
            SingleSwitchParams mapswitch){

        // These assignments make the fields refer to the caller's lists, not copies, which is how
        // the caller receives the results. A null list makes the first add on it throw
        // NullPointerException.
        this.params = params;
        this.link_params = link_params;
        this.params_hidden = params_hidden;
        this.switchparams = switchparams;
        this.mapswitch = mapswitch;

        // initParameters runs first and calls App.getContext() for the idle RPM header, so
        // construction depends on that context being available. initSwitchs touches only
        // switchparams and mapswitch.
        initParameters();
        initSwitchs();
    }

    /**
     * Appends six switch entries in a fixed order: auto compression release, jiffy stand, active
     * intake, active exhaust, EITMS, cruise control. Each takes its label from a string resource
     * and its location from the matching Constants.bikeswitch constant.
     */
    private void initSwitchs() {
        // A fresh object per switch matters because switchparams keeps references. Reusing one
        // object would leave six entries all showing the last description and location.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_acr);
        // getPosition() on the enum constant supplies the location, so all six positions are
        // defined in Constants.bikeswitch and this method only pairs them with labels.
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
     * Each block follows the same recipe: a new table, its identity, its header texts, its range
     * and conversion, its location, its display format and two sets of four edit steps. It then
     * gets either header locations or fixed axis labels, and finally one or two list adds. If the
     * conversion pair is read as raw × factor + offset, many pairs agree with their ranges; for
     * example, 255 × 0.5 = 127.5 for the VE maps. Blocks share no state besides the scratch field,
     * so one can be moved or removed alone, though list order follows block order.
     */
    private void initParameters() {
        // First of two blade control progressivity tables under one title. Only the first four
        // blocks of this method set a subtitle, which tells entries with the same title apart.
        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol1);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 100);
        table.setConversion(1, 0);
        // Sector 0x25 is laid out back to back. The X header at 0x6D with size 0x18 ends at 0x85,
        // where the Y header starts, and 0x85 + 0x1C = 0xA1 is the data offset. Changing one
        // offset or size without the others means the parts no longer line up this way.
        table.setSectorOffset(0x25);
        table.setDataOffset(0xA1);
        table.setBytePack(2);
        // Java format string used to show values. With "%.1f", a value of 37.25 shows as 37.3.
        table.setDataType("%.1f");
        // The first call gives four plain edit steps, here -10, -2.5, +2.5 and +10. The next call
        // gives the four percentage steps, which every block in this method sets to -10, -1, +1
        // and +10.
        table.setTableChangeButtonValues(-10.00, -2.50, 2.50, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x25);
        table.setYHeaderOffset(0x85);
        table.setYHeaderSize(0x1C);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x25);
        table.setXheaderOffset(0x6D);
        table.setXheaderSize(0x18);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // The X header has its own scale of 0.0015259, while the data and the Y header use 1 and
        // 0. Each axis and the data are converted by their own pair.
        table.setXConversion(0.0015259, 0 );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol2);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 100);
        table.setConversion(1, 0);
        // Here the sectors differ: the data and Y header are in 0x27 and the X header in 0x26, so
        // each part's sector is set on its own. Within 0x27, the Y header at 0x09 plus 0x1C gives
        // 0x25, the data offset.
        table.setSectorOffset(0x27);
        table.setDataOffset(0x25);
        table.setBytePack(2);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.00, -2.50, 2.50, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x27);
        table.setYHeaderOffset(0x09);
        table.setYHeaderSize(0x1C);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x26);
        table.setXheaderOffset(0xF1);
        table.setXheaderSize(0x18);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.0015259, 0 );
        params.add(table);

        // Single one-byte gear value, shown with "%d", limited to 0 to 6, with steps of ±1 and ±2.
        // No header sector or flag is set; the axes are given by label arrays instead.
        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_switchovergear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 6);
        table.setConversion(1, 0);
        table.setSectorOffset(0x25);
        table.setDataOffset(0x5C);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-2.00, -1.00, 1.00, 2.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"#"});
        // The first Y element is blank and is followed by one row label, matching YHeaderSize 1.
        // The X array holds the single column label.
        table.setYaxisPoints(new String[]{"", "Gear"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_speedlimiter);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // Byte pack 2 with a 1.953125 scale. The seven Y labels "0" to "6" after "Gear" match
        // YHeaderSize 0x07, one row per gear value.
        table.setTableRange(0, 255);
        table.setConversion(1.953125, 0);
        table.setSectorOffset(0x3C);
        table.setDataOffset(0xA7);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x07);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Throttle Position"});
        table.setYaxisPoints(new String[]{"Gear", "0", "1", "2", "3", "4", "5", "6"});
        params.add(table);

        table = new SingleTableParams();
        // Front VE map, with no subtitle. Its range of 0 to 127.5 equals 255 × 0.5, so every
        // one-byte raw value falls inside it when the conversion multiplies. For example, raw 160
        // shows as 80.0 with "%.1f".
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 127.5);
        table.setConversion(0.5, 0);
        // The sector is written in decimal here (16), which is 0x10. The X header at 0x95 with
        // size 0x1E ends at 0xB3, the Y header start, and 0xB3 + 0x2A = 0xDD is the data offset.
        table.setSectorOffset(16);
        table.setDataOffset(0xDD);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.00, -2.50, 2.50, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(16);
        table.setYHeaderOffset(0xB3);
        table.setYHeaderSize(0x2A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(16);
        table.setXheaderOffset(0x95);
        table.setXheaderSize(0x1E);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        // Front VE goes into both params and link_params; it is the first of seven tables added to
        // both lists.
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 127.5);
        table.setConversion(0.5, 0);
        // Rear VE data lives in sector 18 (0x12), but its Y and X headers name sector 16 and the
        // same offsets, sizes and conversions as front VE. Both maps therefore describe the same
        // axis locations; keep the two in step when moving either.
        table.setSectorOffset(18);
        table.setDataOffset(0x18);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.00, -2.50, 2.50, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(16);
        table.setYHeaderOffset(0xB3);
        table.setYHeaderSize(0x2A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(16);
        table.setXheaderOffset(0x95);
        table.setXheaderSize(0x1E);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        params.add(table);
        link_params.add(table);

        // Front charge dilution efficiency uses one-byte cells scaled by 0.01, so raw 255 gives
        // 2.55, the range top, shown with "%.2f". Its 17 RPM labels, 0 to 6000 in steps of 375,
        // match YHeaderSize 0x11.
        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/%");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 2.55);
        table.setConversion(0.01, 0);
        table.setSectorOffset(0x16);
        table.setDataOffset(0x12);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Pressure Increase (%)"});
        table.setYaxisPoints(new String[]{"RPM/%", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/%");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 2.55);
        table.setConversion(0.01, 0);
        // The rear data at 0x23 is exactly 0x11 after the front's 0x12 in the same sector 0x16.
        // That is the space of 17 one-byte rows, so the two tables sit back to back.
        table.setSectorOffset(0x16);
        table.setDataOffset(0x23);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0.0, 0.1);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Pressure Increase (%)"});
        table.setYaxisPoints(new String[]{"RPM/%", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000"});
        params.add(table);

        // AFR map whose conversion adds 11.8 after scaling by 0.01428571. Raw 0 gives 11.8, the
        // range floor, and raw 140 gives about 13.80.
        table = new SingleTableParams();
        table.setTitle(R.string.table_afr);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(11.8, 15.4);
        table.setConversion(0.01428571, 11.8);
        // Sector 8 is laid out back to back: the X header at 0xC2 + 0x18 = 0xDA is the Y header
        // offset, and 0xDA + 0x1E = 0xF8 is the data offset. The sector appears as 0x08 for the
        // data and as 8 for the headers, the same value written two ways.
        table.setSectorOffset(0x08);
        table.setDataOffset(0xF8);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.00, -0.10, 0.10, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(8);
        table.setYHeaderOffset(0xDA);
        table.setYHeaderSize(0x1E);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(8);
        table.setXheaderOffset(0xC2);
        table.setXheaderSize(0x18);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        params.add(table);
        link_params.add(table);

        // Single one-byte dial with a range of 0 to 255, and all four plain edit steps are ±1.
        // Blank header and labels give a one-cell table, added to params and link_params.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_dial);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x82);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params.add(table);
        link_params.add(table);

        // Names the same sector 0x5E and offset 0x82 as the dial above, with the same scale and
        // size. It goes only into params_hidden and uses its title resource as its category. The
        // two entries describe one byte only while their sector and offset match.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_setting);
        table.setCategory(R.string.table_decel_pop_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x82);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params_hidden.add(table);

        // Acceleration multiplier by temperature: 12 one-byte rows at sector 0x0F, offset 0x00,
        // scaled by 0.015625. Raw 64 gives 1.00 and raw 255 gives about 3.98, the range top. The
        // 12 labels from -16 to 160 °C match YHeaderSize 0x0C.
        table = new SingleTableParams();
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("\u00B0C Centigrade (F)");
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("");
        table.setTableRange(0, 3.98);
        table.setConversion(0.015625, 0);
        table.setSectorOffset(0x0F);
        table.setDataOffset(0x00);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.10, -0.0, 0.0, 0.10);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Multiplier"});
        table.setYaxisPoints(new String[]{"\u00B0C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);

        // Deceleration counterpart in the same sector 0x0F at offset 0xFF, with half the
        // acceleration scale (0.0078125). Raw 128 gives 1.00 and raw 255 about 1.99, the range
        // top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("\u00B0C Centigrade (F)");
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("");
        table.setTableRange(0, 1.99);
        table.setConversion(0.0078125, 0);
        table.setSectorOffset(0x0F);
        table.setDataOffset(0xFF);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.10, -0.0, 0.0, 0.10);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Multiplier"});
        table.setYaxisPoints(new String[]{"\u00B0C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);

        // Two two-byte cells labelled Min and Max, scaled by 0.01465; raw 1000 would show 14.65.
        // Edits stay within 9.1 to 15.47.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(9.1, 15.47);
        table.setConversion(0.01465, 0);
        table.setSectorOffset(0x0A);
        table.setDataOffset(0x5C);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.00, -0.10, 0.10, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x02);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"AFR"});
        table.setYaxisPoints(new String[]{"", "Min", " Max"});
        params.add(table);

        // The conversion has scale 1 and offset -16. Raw 0 shows -16 °C and raw 255 shows 239,
        // exactly the range, so entering 80 °C corresponds to raw 96.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 239);
        table.setConversion(1, -16);
        table.setSectorOffset(0x0A);
        table.setDataOffset(0x4F);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "\u00B0C"});
        params.add(table);

        // Load normalisation over 17 one-byte rows, RPM 1000 to 9000 in steps of 500, matching
        // YHeaderSize 0x11. It uses the same 0.0078125 scale and 1.99 top as deceleration.
        table = new SingleTableParams();
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(0, 1.99);
        table.setConversion(0.0078125, 0);
        table.setSectorOffset(0x18);
        table.setDataOffset(0xF9);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.00, -0.10, 0.10, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"MAP"});
        table.setYaxisPoints(new String[]{"RPM / kPa", "1000", "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000", "5500", "6000", "6500", "7000", "7500", "8000", "8500", "9000"});
        params.add(table);

        // Two one-byte timing cells, scaled by 11.25. Raw 8 shows 90 and raw 64 reaches the 720
        // range top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 720);
        table.setConversion(11.25, 0);
        table.setSectorOffset(0x16);
        table.setDataOffset(0x09);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.20, -1.00, 1.00, 11.20);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x02);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"", "Open Front", " Open Rear"});
        params.add(table);

        // Same layout as the table above, but at offset 0x07 instead of 0x09. Two one-byte rows
        // starting at 0x07 end right before 0x09, so the two tables sit side by side in sector
        // 0x16.
        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_cls);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 720);
        table.setConversion(11.25, 0);
        table.setSectorOffset(0x16);
        table.setDataOffset(0x07);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.20, -1.00, 1.00, 11.20);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x02);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"", "Open Front", " Open Rear"});
        params.add(table);

        // The conversion has scale 1 and offset -40, so raw 0 shows -40 °C and raw 255 would show
        // 215, the range top. This value is stored with byte pack 2.
        table = new SingleTableParams();
        table.setTitle(R.string.table_adpt_control_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-40, 215);
        table.setConversion(1, -40);
        table.setSectorOffset(0x08);
        table.setDataOffset(0x12);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "\u00B0C"});
        params.add(table);

        // Hidden one-byte selector held to 0 or 1 by its range and ±1 steps. Its row label spells
        // out the two choices, 0 for TPS and 1 for MAP.
        table = new SingleTableParams();
        table.setTitle(R.string.table_tps_select);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Select");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 1);
        table.setConversion(1, 0);
        table.setSectorOffset(0x13);
        table.setDataOffset(0x92);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Select","0=TPS 1=MAP"});
        params_hidden.add(table);

        // Front spark map, scaled by 0.25 with offset -4. Raw 0 shows -4, raw 100 shows 21.00 and
        // raw 255 shows 59.75, the range top. The ±0.25 edit steps equal one raw count.
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(0x22);
        table.setDataOffset(0x51);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.00, -0.25, 0.25, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        // The Y header lives in sector 0x1F, while the data and X header are in 0x22. There, 0x37
        // + 0x1A = 0x51, the data offset, so the X header runs straight into the data.
        table.setYHeaderSector(0x1F);
        table.setYHeaderOffset(0x43);
        table.setYHeaderSize(0x2A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x22);
        table.setXheaderOffset(0x37);
        table.setXheaderSize(0x1A);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        params.add(table);
        link_params.add(table);

        // Rear spark keeps its own data at sector 0x23, offset 0x62, but repeats the front map's
        // header sectors, offsets, sizes and conversions exactly. Both maps therefore describe the
        // same axis locations.
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(0x23);
        table.setDataOffset(0x62);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.00, -0.25, 0.25, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x1F);
        table.setYHeaderOffset(0x43);
        table.setYHeaderSize(0x2A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x22);
        table.setXheaderOffset(0x37);
        table.setXheaderSize(0x1A);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        params.add(table);
        link_params.add(table);

        // First of three spark adjustments in sector 0x1E, all scaled by 0.25 with offset -20, so
        // raw 80 shows 0.00 and raw 255 shows 43.75. Here the Y header 0xE3 + 0x0A = 0xED is the X
        // header offset, and 0xED + 0x08 = 0xF5 is the data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("\u00B0C(F)/kpa");
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        table.setConversion(0.25, -20);
        table.setSectorOffset(0x1E);
        table.setDataOffset(0xF5);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.00, -1.00, 1.00, 5.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x1E);
        table.setYHeaderOffset(0xE3);
        table.setYHeaderSize(0x0A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // The Y header converts with offset -16, so a stored header value of 96 shows as 80 on the
        // temperature axis.
        table.setYConversion(1, -16);
        table.setXheaderSector(0x1E);
        table.setXheaderOffset(0xED);
        table.setXheaderSize(0x08);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        params.add(table);

        // The Y header at 0x93 with size 0x10 ends at 0xA3, the data offset. The X header at 0x33
        // with size 0x10 is also named by the next table.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_air);
        table.setCategory(R.string.cat_spark);
        table.setHeader("\u00B0C(F)/kpa");
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        table.setConversion(0.25, -20);
        table.setSectorOffset(0x1E);
        table.setDataOffset(0xA3);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.00, -1.00, 1.00, 5.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x1E);
        table.setYHeaderOffset(0x93);
        table.setYHeaderSize(0x10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -16);
        table.setXheaderSector(0x1E);
        table.setXheaderOffset(0x33);
        table.setXheaderSize(0x10);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        params.add(table);

        // Shares the X header at 0x33 with the table above. 0x33 + 0x10 = 0x43 is where this
        // table's own Y header begins, and 0x43 + 0x10 = 0x53 is its data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_head);
        table.setCategory(R.string.cat_spark);
        table.setHeader("\u00B0C(F)/kpa");
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        table.setConversion(0.25, -20);
        table.setSectorOffset(0x1E);
        table.setDataOffset(0x53);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.00, -1.00, 1.00, 5.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x1E);
        table.setYHeaderOffset(0x43);
        table.setYHeaderSize(0x10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // This Y axis uses offset -40, while the other two adjustments use -16. A stored header
        // value of 80 therefore shows as 40 here and as 64 there.
        table.setYConversion(1, -40);
        table.setXheaderSector(0x1E);
        table.setXheaderOffset(0x33);
        table.setXheaderSize(0x10);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        params.add(table);

        // Scale 0.25 with no offset, so raw 255 gives the 63.75 top. Sector 0x24 is laid out back
        // to back: the Y header 0xA0 + 0x0A = 0xAA is the X header offset, and 0xAA + 0x0A = 0xB4
        // is the data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_adaptive_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kpa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kpa");
        table.setTableRange(0, 63.75);
        table.setConversion(0.25, 0);
        table.setSectorOffset(0x24);
        table.setDataOffset(0xB4);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.00, -1.00, 1.00, 5.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x24);
        table.setYHeaderOffset(0xA0);
        table.setYHeaderSize(0x0A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x24);
        table.setXheaderOffset(0xAA);
        table.setXheaderSize(0x0A);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0 );
        params.add(table);

        // Single value scaled by 0.125, so each raw step is an eighth. Raw 255 gives 31.875, which
        // "%.2f" shows as 31.88.
        table = new SingleTableParams();
        table.setTitle(R.string.table_max_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 31.9);
        table.setConversion(0.125, 0);
        table.setSectorOffset(0x3D);
        table.setDataOffset(0x55);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.00, -1.00, 1.00, 5.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});
        params.add(table);

        // First of two single temperature bytes at 0x4B and 0x4C of sector 0x3D. Both use scale 1
        // with offset -16, so raw 100 shows 84 °C.
        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 239);
        table.setConversion(1, -16);
        table.setSectorOffset(0x3D);
        table.setDataOffset(0x4B);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "\u00B0C"});
        params.add(table);

        // The byte right after the entry above, with its own title. The range, conversion and edit
        // steps are identical.
        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp_h);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 239);
        table.setConversion(1, -16);
        table.setSectorOffset(0x3D);
        table.setDataOffset(0x4C);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","\u00B0C"});
        params.add(table);

        // Gain scaled by 0.09765625; the 12.4 ceiling is about raw 127, since 127 × 0.09765625 ≈
        // 12.40. It sits at 0x7F, the byte after the entry below at 0x7E.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12.4);
        table.setConversion(0.09765625, 0);
        table.setSectorOffset(0x1C);
        table.setDataOffset(0x7F);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});
        params.add(table);

        // Scale 0.25 with a range top of 31.8; raw 127 gives 31.75.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 31.8);
        table.setConversion(0.25, 0);
        table.setSectorOffset(0x1C);
        table.setDataOffset(0x7E);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.00, -1.00, 1.00, 5.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Spark Degrees"});
        params.add(table);

        // Front table of a closed throttle spark pair, indexed by RPM and °C, with a one-byte X
        // header converted with offset -16 and a two-byte Y header. In sector 0x1D, the X header
        // 0x19 + 0x05 = 0x1E is the Y header offset, and 0x1E + 0x0A = 0x28 is the data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/\u00B0C");
        table.setHeaderDescY("");
        table.setHeaderDescX("\u00B0C");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(0x1D);
        table.setDataOffset(0x28);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.00, -1.00, 1.00, 5.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x1D);
        table.setYHeaderOffset(0x1E);
        table.setYHeaderSize(0x0A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x1D);
        table.setXheaderOffset(0x19);
        table.setXheaderSize(0x05);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, -16);
        params.add(table);

        // The rear table at 0x41 uses the same header locations, sizes and conversions as the
        // front one, so the pair describe one set of axes.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_rear);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/\u00B0C");
        table.setHeaderDescY("");
        table.setHeaderDescX("\u00B0C");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(0x1D);
        table.setDataOffset(0x41);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.00, -1.00, 1.00, 5.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSector(0x1D);
        table.setYHeaderOffset(0x1E);
        table.setYHeaderSize(0x0A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x1D);
        table.setXheaderOffset(0x19);
        table.setXheaderSize(0x05);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, -16);
        params.add(table);

        // One byte scaled by 0.390625: raw 255 gives 99.6, the range top, and raw 128 shows 50.000
        // with "%.3f".
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_max_tps);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Max TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 99.6);
        table.setConversion(0.390625, 0);
        table.setSectorOffset(0x1D);
        table.setDataOffset(0x18);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"TPS"});
        table.setYaxisPoints(new String[]{"Max TPS", "Value"});
        params.add(table);

        // 17 two-byte cells at sector 0x09, offset 0xD6, scaled by 0.01467 within 9.1 to 15.47;
        // raw 1000 would show 14.67. The 17 time labels from 0.0 to 33.1 match YHeaderSize 0x11.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(9.1, 15.47);
        table.setConversion(0.01467, 0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0xD6);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.00, -0.10, 0.10, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"AFR"});
        table.setYaxisPoints(new String[]{"Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1"});
        params.add(table);

        // Uses the same 17 time labels as the table above, but with one-byte cells in sector 0x1C
        // scaled by 0.25, giving 0 to 63.75.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(0, 63.75);
        table.setConversion(0.25, 0);
        table.setSectorOffset(0x1C);
        table.setDataOffset(0xC4);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-2.00, -1.00, 1.00, 2.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Spark Degrees"});
        table.setYaxisPoints(new String[]{"Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1"});
        params.add(table);

        // RPM thresholds store one byte each, scaled by 50. Raw 255 gives the 12750 top and raw 90
        // shows 4500, and the ±100 and ±1000 steps equal two and twenty raw counts. This entry at
        // 0xAF and the next at 0xAE are adjacent bytes.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12750);
        table.setConversion(50, 0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0xAF);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.00, -100.00, 100.00, 1000.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "RPM"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12750);
        table.setConversion(50, 0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0xAE);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.00, -100.00, 100.00, 1000.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "RPM"});
        params.add(table);

        // Throttle thresholds scaled by 0.39215686: raw 255 gives 100 and raw 51 about 20. This
        // entry sits at 0xB2 and the next at 0xB0, in the same sector 0x09.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 100);
        table.setConversion(0.39215686, 0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0xB2);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Throttle Position %"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 100);
        table.setConversion(0.39215686, 0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0xB0);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Throttle Position %"});
        params.add(table);

        // First of three 12-row step tables in sector 0x14, at 0xB6, 0xAA and 0x9E. These are 0x0C
        // apart, exactly 12 one-byte rows, so the tables sit back to back. Values are raw 0 to 255
        // with no scaling.
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0xB6);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"\u00B0C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0xAA);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"\u00B0C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0x9E);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"\u00B0C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        // The header text comes from App.getContext().getString at construction, unlike the
        // literal headers elsewhere. It therefore follows the app's string resources for the
        // current locale, but needs that context present.
        table.setHeader(App.getContext().getString(R.string.table_idle_rpm_units_temp_time));
        table.setHeaderDescY("\u00B0C");
        table.setHeaderDescX("Second");
        // Scale 10 gives raw 255 the 2550 range top and raw 110 the value 1100. The ±10 and ±100
        // edit steps equal one and ten raw counts.
        table.setTableRange(0, 2550);
        table.setConversion(10, 0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0x6A);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-100.00, -10.00, 10.00, 100.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        // Sector 0x14 runs back to back here too: the X header 0x55 + 0x05 = 0x5A is the Y header
        // offset, and 0x5A + 0x10 = 0x6A is the data offset. The Y header converts with offset
        // -40, so a stored 60 shows as 20 °C; the X header uses pack 1 with no scaling.
        table.setYHeaderSector(0x14);
        table.setYHeaderOffset(0x5A);
        table.setYHeaderSize(0x10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -40);
        table.setXheaderSector(0x14);
        table.setXheaderOffset(0x55);
        table.setXheaderSize(0x05);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, 0 );
        params.add(table);
        // Last of the seven tables also placed in link_params.
        link_params.add(table);

        // Single one-byte value with its own 548 factor, edited in steps of 0.1 and 1 within 2.5
        // to 15.2 and shown to three decimals.
        table = new SingleTableParams();
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(2.5, 15.2);
        table.setConversion(548, 0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0xD3);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-1.00, -0.10, 0.10, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Grams per Second"});
        params.add(table);

        // Two-byte value at sector 0x07, offset 0xD0, three bytes before the entry above at 0xD3.
        // Scaled by 0.00381397, raw 30000 would show 114.419 with "%.3f".
        table = new SingleTableParams();
        table.setTitle(R.string.table_engine_displacement);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(30, 160);
        table.setConversion(0.00381397, 0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0xD0);
        table.setBytePack(2);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Cubic Inches"});
        params.add(table);

        // Nine two-byte limits, matching YHeaderSize 0x09 and the labels 1 to 9, kept in
        // params_hidden with no scaling.
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000, 7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3C);
        table.setDataOffset(0xE5);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x09);
        table.setXheaderSize(0x01);
        table.setBytePack(2);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit", "1", "2", "3", "4", "5", "6", "7", "8", "9"});
        params_hidden.add(table);

        // Visible rev limit entry in sector 0x3D at 0x36, stored as one byte. It is edited in
        // steps of 100 and 1000 within 1000 to 7100.
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000, 7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3D);
        table.setDataOffset(0x36);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x02);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit", "Rev Limit"});
        params.add(table);


        // Six two-byte ratios, one per gear label 1 to 6, matching YHeaderSize 0x06. They are
        // scaled by 0.00001526 and shown to five decimals, so raw 50000 would show 0.76300.
        table = new SingleTableParams();
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 0.98);
        table.setConversion(0.00001526, 0);
        table.setSectorOffset(0x13);
        table.setDataOffset(0x9B);
        table.setBytePack(2);
        table.setDataType("%.5f");
        table.setTableChangeButtonValues(-0.10, -0.0, 0.0, 0.10);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x06);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Gear Ratio"});
        table.setYaxisPoints(new String[]{"Gear", "1", "2", "3", "4", "5", "6"});
        params.add(table);


        // The front limit byte sits at 0x3D and the rear one below at 0x3C, both in sector 0x3D.
        // They are unscaled and edited in steps of ±1 and ±10.
        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_front);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3D);
        table.setDataOffset(0x3D);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_rear);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3D);
        table.setDataOffset(0x3C);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier"});
        params.add(table);

        // This entry at 0xC0 and the next at 0xC1 are neighbouring bytes of sector 0x3C. All four
        // plain edit steps are ±1.
        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_disable);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3C);
        table.setDataOffset(0xC0);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.00, -1.00, 1.00, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_enable);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3C);
        table.setDataOffset(0xC1);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.00, -1.00, 1.00, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier"});
        params.add(table);

        // Hidden entry at sector 0x00, offset 0x18. Like four other hidden entries, it uses its
        // title resource as its category.
        table = new SingleTableParams();
        table.setTitle(R.string.table_calid);
        table.setCategory(R.string.table_calid);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x00);
        table.setDataOffset(0x18);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.00, -1.00, 1.00, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x0c);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{""});
        params_hidden.add(table);

        // Sector 0x5E holds neighbouring one-byte settings: this one at 0x81, the next at 0x80,
        // and the two pop entries at 0x82. All of them are hidden except the dial.
        table = new SingleTableParams();
        table.setTitle(R.string.table_ae_setting);
        table.setCategory(R.string.table_ae_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x81);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.00, -1.00, 1.00, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params_hidden.add(table);

        // Final hidden setting, at 0x80. A new table needs its own block with a new
        // SingleTableParams and an add to the chosen list, placed where its list position should
        // fall.
        table = new SingleTableParams();
        table.setTitle(R.string.table_prog_setting);
        table.setCategory(R.string.table_prog_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x80);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.00, -1.00, 1.00, 1.00);
        table.setTablePercentChangeButtonValues(-10.00, -1.00, 1.00, 10.00);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params_hidden.add(table);


    }

}
