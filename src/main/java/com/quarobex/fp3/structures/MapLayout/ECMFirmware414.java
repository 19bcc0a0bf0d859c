/*
 * Builds the map layout for one ECU firmware as a catalogue of editable tables and switch bits.
 * Each table records where its bytes sit in the calibration image (sector plus offset), how many
 * bytes each cell takes, how raw values convert, and how the editor should label, format and step
 * them. The constructor appends into lists supplied by the caller, so the caller owns everything
 * built here. Every table lands in either the visible list or the hidden list, and eleven visible
 * tables are also put in the link list as the same objects. Switches are appended after all
 * tables.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * Construction is the only thing this class does: it has no public methods, and the lists it fills
 * belong to the caller.
 */
public class ECMFirmware414 {
    /**
     * These empty lists are replaced by the caller's lists in the constructor before anything is
     * added, so they are never filled.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<>();
    /**
     * Each table added here was added to params just before, as the same object, so a change to a
     * link entry's settings is also seen through params.
     */
    private ArrayList<SingleTableParams> link_params = new ArrayList<>();
    /**
     * Entries added here go into neither params nor link_params: the decel-pop setting and the
     * second rev-limit table.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList<>();
    /**
     * Scratch reference reused by every table block. Each block assigns a fresh SingleTableParams
     * before calling setters, which keeps list entries distinct; without the new, every slot would
     * point at the last table configured.
     */
    private SingleTableParams table;

    private ArrayList<SingleSwitchParams> switchparams = new ArrayList<>();
    /**
     * Same scratch role for switches. Whatever the caller passed as sw is replaced by the first
     * new object in initSwitchs, and the caller's own reference is left as it was.
     */
    private SingleSwitchParams mapswitch;

    /**
     * Keeps the caller's lists, not copies, and appends to them. A null list makes the first add
     * on it throw NullPointerException. Lists that already hold entries get these appended after
     * them, and building twice with the same lists duplicates every entry.
     */
    public ECMFirmware414(ArrayList<SingleTableParams> fptables, ArrayList<SingleTableParams> fp_link_tables, ArrayList<SingleTableParams> fp_hidden_tables, ArrayList<SingleSwitchParams> fpswitches, SingleSwitchParams sw) {
        params = fptables;
        link_params = fp_link_tables;
        params_hidden = fp_hidden_tables;
        switchparams = fpswitches;
        mapswitch = sw;
        // The two fill steps write to disjoint lists, so swapping them would not change the
        // contents of any list.
        initParameters();
        initSwitchs();
    }

    /**
     * Appends six switch descriptors in the order shown, from compression release to cruise
     * control. Each pairs a string resource for its label with a bit position taken from the
     * Constants.bikeswitch enum.
     */
    private void initSwitchs() {
        // A new object per switch is required because the list stores references; reusing one
        // would leave all six slots pointing at the cruise-control entry.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_acr);
        // The location comes from the enum's getPosition(), so a switch's position is defined in
        // Constants and not here.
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
     * Appends 41 tables to params and 2 to params_hidden, and adds 11 of the params entries to
     * link_params again; list order follows block order. Each block sets title and category
     * resources, axis captions, the allowed display range, a conversion pair, the data location,
     * bytes per cell, a printf format, and four steps each for the absolute and percent change
     * buttons. It then either gives axis locations in the image or supplies fixed axis label
     * arrays.
     */
    private void initParameters() {
        //parameters
        table = new SingleTableParams();
        // The axes are read from the image here. The 17-entry X axis at sector 0 offset 0xb1 ends
        // at 0xc2, where the Y axis begins. 0xc2 plus 54 is 0xf8, where the data starts, so axis
        // and data blocks sit back to back.
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("%");
        // 127.5 is 255 × 0.5, the top of a one-byte cell at the 0.5 factor passed to
        // setConversion. Several one-byte tables below follow the same arithmetic with their own
        // factor and offset.
        table.setTableRange(0.0, 127.5);
        table.setConversion(0.5, 0);
        table.setSectorOffset(0);
        // Counting 256 bytes per sector, which the offsets in this method fit, the data starts at
        // byte 0xf8. The 54-byte Y axis holds 27 two-byte RPM rows, and 27 × 17 = 459 bytes ends
        // at 0x2c3, which is sector 2 offset 0xc3, where the rear table starts.
        table.setDataOffset(0xf8);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0);
        table.setYHeaderOffset(0xc2);
        table.setYHeaderSize(54);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0);
        table.setXheaderOffset(0xb1);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        // 0.45454545 is 1/2.2, so 220 × 0.45454545 ≈ 100; the throttle entries further down use
        // the same factor.
        table.setXConversion(0.45454545, 0);
        params.add(table);
        // The same object goes into both lists; eleven tables in this method get this double
        // entry.
        link_params.add(table);

        table = new SingleTableParams();
        // Reuses the front table's axis locations in sector 0, so both tables depend on the same
        // RPM and throttle breakpoint bytes.
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("%");
        table.setTableRange(0.0, 127.5);
        table.setConversion(0.5, 0);
        table.setSectorOffset(2);
        table.setDataOffset(0xc3);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10.0, -2.5, 2.5, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0);
        table.setYHeaderOffset(0xc2);
        table.setYHeaderSize(54);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0);
        table.setXheaderOffset(0xb1);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.45454545, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // No axis locations are set, so the axes come from fixed label arrays: one X label, plus
        // 17 RPM labels after the corner caption to match the Y size of 17. Front and rear sit 17
        // bytes apart in sector 0x10 (0x0b and 0x1c), one byte per RPM row.
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / %");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("%");
        table.setTableRange(0.0, 2.55);
        // 0.01 × 255 = 2.55, the range top.
        table.setConversion(0.01, 0);
        table.setSectorOffset(0x10);
        table.setDataOffset(0x0b);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0.0, 0.1);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Percentage"});
        // The first string is the corner caption, the same as the header. The 17 that follow step
        // by 375 RPM from 0 to 6000, so the array is one longer than the Y size.
        table.setYaxisPoints(new String[]{"RPM / %", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / %");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("%");
        table.setTableRange(0.0, 2.55);
        table.setConversion(0.01, 0);
        table.setSectorOffset(0x10);
        table.setDataOffset(0x1c);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0.0, 0.1);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Percentage"});
        table.setYaxisPoints(new String[]{"RPM / %", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000"});
        params.add(table);

        //air and fuel
        table = new SingleTableParams();
        // Same back-to-back layout in sector 0x0b. The X axis at 0x23 plus 17 is 0x34, the Y
        // start, and 0x34 plus 34 is 0x56, the data start, giving 17 two-byte RPM rows by 17 kPa
        // columns.
        table.setTitle(R.string.table_afr);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        table.setTableRange(9.100, 15.470);
        table.setConversion(.015, 11.80);
        table.setSectorOffset(0x0b);
        table.setDataOffset(0x56);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -.1, .1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x0b);
        table.setYHeaderOffset(0x34);
        table.setYHeaderSize(34);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x0b);
        table.setXheaderOffset(0x23);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        // The kPa axis uses the pair 0.369 and 10.0, the same pair used by the spark and knock kPa
        // axes below.
        table.setXConversion(0.369, 10.0);
        params.add(table);
        link_params.add(table);

        //decel popping
        table = new SingleTableParams();
        // Single-cell entry, with one X label and a Y array of caption plus one blank label. It
        // and the hidden decel-pop setting point at the same byte, sector 0x5e offset 0x82.
        table.setTitle(R.string.table_decel_pop_dial);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 255.0);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x5e);
        table.setDataOffset(0x82);
        table.setBytePack(1);
        // Integer format with factor 1.0 and offset 0, so the displayed value spans the raw byte
        // range 0–255.
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0, -1.0, 1.0, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params.add(table);
        link_params.add(table);

        // Added only to the hidden list, so it addresses the same byte as the dial entry above
        // without showing among the visible tables.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_setting);
        table.setCategory(R.string.table_decel_pop_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 255.0);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x5e);
        table.setDataOffset(0x82);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0, -1.0, 1.0, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params_hidden.add(table);

        //accel enrichment
        table = new SingleTableParams();
        // Twelve coolant-temperature rows in 16 °C steps from -16 to 160, one byte each from
        // sector 0x0d offset 0xa4. 0.015625 is 1/64, and 255/64 ≈ 3.98 is the range top.
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 3.98);
        table.setConversion(0.015625, 0);
        table.setSectorOffset(0x0d);
        table.setDataOffset(0xa4);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0.0, 0.1);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Multiplier"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 1.99);
        // 0.0078125 is 1/128, so the 1.99 top is 255/128, half the accel table's span for the same
        // byte width.
        table.setConversion(0.0078125, 0);
        table.setSectorOffset(0x0e);
        table.setDataOffset(0x9a);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0.0, 0.1);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Multiplier"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);
        link_params.add(table);

        //load normalization
        table = new SingleTableParams();
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kpa");
        table.setTableRange(0.0, 1.99);
        // 0.00784314 is about 2/255, so raw 255 gives about 2.0, while the range stops at 1.99.
        table.setConversion(0.00784314, 0);
        table.setSectorOffset(0x11);
        table.setDataOffset(0xcb);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"MAP"});
        table.setYaxisPoints(new String[]{"RPM/kPa", "1000", "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000", "5500", "6000", "6500", "7000", "7500", "8000", "8500", "9000"});
        params.add(table);

        //cams
        table = new SingleTableParams();
        // Two one-byte cells, front then rear, at sector 0x10 offsets 0x04 and 0x05. The
        // close-timing pair sits just before at 0x02–0x03, and the front charge-dilution table
        // follows at 0x0b. 720 / 11.25 = 64 raw steps reach the range top.
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 720.0);
        table.setConversion(11.25, 0);
        table.setSectorOffset(0x10);
        table.setDataOffset(0x04);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2, -1.0, 1.0, 11.2);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"", "Open Front", " Open Rear"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_cls);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 720.0);
        table.setConversion(11.25, 0);
        table.setSectorOffset(0x10);
        table.setDataOffset(0x02);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2, -1.0, 1.0, 11.2);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"", "Close Front", " Close Rear"});
        params.add(table);

        //timing
        table = new SingleTableParams();
        // The X axis at sector 4 offset 0xcf plus 17 is 0xe0, the Y start. 0xe0 plus 42 runs into
        // sector 5 at offset 0x0a, where this data begins, giving 21 two-byte RPM rows by 17 kPa
        // columns.
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4.0, 59.75);
        // -4.0 + 255 × 0.25 = 59.75, the range top, so the offset shifts the whole scale down by
        // four.
        table.setConversion(.25, -4.0);
        table.setSectorOffset(0x05);
        table.setDataOffset(0x0a);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -.25, .25, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x04);
        table.setYHeaderOffset(0xe0);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x04);
        table.setXheaderOffset(0xcf);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4.0, 59.75);
        table.setConversion(.25, -4.0);
        // The front data starts at absolute 0x50a and spans 21 × 17 = 357 bytes, ending at 0x66f,
        // which is sector 6 offset 0x6f, where this table begins. Both tables share the sector 4
        // axes.
        table.setSectorOffset(0x06);
        table.setDataOffset(0x6f);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -.25, .25, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x04);
        table.setYHeaderOffset(0xe0);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x04);
        table.setXheaderOffset(0xcf);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // The 26-byte Y axis at sector 0x13 offset 0xd0 ends at 0xea, the data start. Its Y
        // conversion offset is -16, and the kPa axis is borrowed from the front spark table in
        // sector 4. -20 + 255 × 0.25 = 43.75, the range top.
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C (F) / kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20.0, 43.75);
        table.setConversion(.25, -20.0);
        table.setSectorOffset(0x13);
        table.setDataOffset(0xea);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x13);
        table.setYHeaderOffset(0xd0);
        table.setYHeaderSize(26);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -16);
        table.setXheaderSector(0x04);
        table.setXheaderOffset(0xcf);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.0);
        params.add(table);

        table = new SingleTableParams();
        // The 16-byte Y axis, eight two-byte breakpoints, at sector 0x15 offset 0x74 ends at 0x84,
        // the data start.
        table.setTitle(R.string.table_spark_adj_air);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C (F) / kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20.0, 43.75);
        table.setConversion(.25, -20.0);
        table.setSectorOffset(0x15);
        table.setDataOffset(0x84);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x15);
        table.setYHeaderOffset(0x74);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -16);
        table.setXheaderSector(0x04);
        table.setXheaderOffset(0xcf);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.0);
        params.add(table);

        table = new SingleTableParams();
        // Like the air table except that its temperature axis uses offset -40 instead of -16. The
        // Y axis at sector 0x14 offset 0xc7 plus 16 is 0xd7, the data start.
        table.setTitle(R.string.table_spark_adj_head);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C (F) / kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20.0, 43.75);
        table.setConversion(.25, -20.0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0xd7);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x14);
        table.setYHeaderOffset(0xc7);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -40);
        table.setXheaderSector(0x04);
        table.setXheaderOffset(0xcf);
        table.setXheaderSize(17);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.0);
        params.add(table);

        //knock
        table = new SingleTableParams();
        // Here the Y axis comes first. Its 10 bytes from sector 7 offset 0xfc run to absolute
        // 0x806, sector 8 offset 0x06, where the five-entry kPa X axis begins. That axis ends at
        // 0x0b, the data start, giving five RPM rows by five kPa columns.
        table.setTitle(R.string.table_adaptive_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        table.setTableRange(0.0, 63.75);
        table.setConversion(.25, 0);
        table.setSectorOffset(0x08);
        table.setDataOffset(0x0b);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x07);
        table.setYHeaderOffset(0xfc);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x08);
        table.setXheaderOffset(0x06);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(0.369, 10.0);
        params.add(table);

        table = new SingleTableParams();
        // Single value; 0.125 × 255 = 31.875, given as a 31.9 range top.
        table.setTitle(R.string.table_max_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 31.9);
        table.setConversion(.125, 0);
        table.setSectorOffset(0x04);
        table.setDataOffset(0x9b);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});
        params.add(table);

        table = new SingleTableParams();
        // -16 + 255 × 1 = 239, the range top. This byte at 0x92 and the next entry's byte at 0x93
        // share every setting except title and offset.
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16.0, 239.0);
        table.setConversion(1, -16);
        table.setSectorOffset(0x04);
        table.setDataOffset(0x92);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", ""});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp_h);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16.0, 239.0);
        table.setConversion(1, -16);
        table.setSectorOffset(0x04);
        table.setDataOffset(0x93);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", ""});
        params.add(table);

        //idle control
        table = new SingleTableParams();
        // 127 × 0.09765625 ≈ 12.4, so the range top matches 127 raw steps rather than 255.
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 12.4);
        table.setConversion(0.09765625, 0);
        table.setSectorOffset(0x12);
        table.setDataOffset(0x03);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});
        params.add(table);

        table = new SingleTableParams();
        // 0.25 × 127 = 31.75, close to the 31.8 range top. This cell sits one byte before the gain
        // cell in sector 0x12.
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 31.8);
        table.setConversion(0.25, 0);
        table.setSectorOffset(0x12);
        table.setDataOffset(0x02);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});
        params.add(table);

        //closed throttle
        table = new SingleTableParams();
        // The five-entry temperature X axis at sector 0x12 offset 0x4b ends at 0x50, the Y start.
        // Ten bytes of RPM breakpoints end at 0x5a, the data start, and 5 × 5 = 25 bytes later, at
        // 0x73, the rear table begins.
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / °C");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("°C");
        table.setTableRange(-4.0, 59.75);
        table.setConversion(.25, -4.0);
        table.setSectorOffset(0x12);
        table.setDataOffset(0x5a);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x12);
        table.setYHeaderOffset(0x50);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x12);
        table.setXheaderOffset(0x4b);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        // Temperature breakpoints take offset -16, the same as the knock minimum-temperature
        // values.
        table.setXConversion(1, -16);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_rear);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / °C");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("°C");
        table.setTableRange(-4.0, 59.75);
        table.setConversion(.25, -4.0);
        table.setSectorOffset(0x12);
        table.setDataOffset(0x73);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSector(0x12);
        table.setYHeaderOffset(0x50);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x12);
        table.setXheaderOffset(0x4b);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, -16);
        params.add(table);

        table = new SingleTableParams();
        // Single byte at 0x4a, directly before the closed-throttle X axis. 0.45454545 × 255 ≈
        // 115.9 is the range top, and raw 220 gives 100.
        table.setTitle(R.string.table_closed_thrt_max_tps);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Max TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 115.9);
        table.setConversion(0.45454545, 0);
        table.setSectorOffset(0x12);
        table.setDataOffset(0x4a);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"TPS"});
        table.setYaxisPoints(new String[]{"Max TPS", "Value"});
        params.add(table);

        //PE mode
        table = new SingleTableParams();
        // Two bytes per cell for 17 time rows, 34 bytes from sector 0x0c offset 0xcc. The row
        // labels are fixed strings, not read from the image.
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(9.1, 15.47);
        table.setConversion(0.01467, 0);
        table.setSectorOffset(0x0c);
        table.setDataOffset(0xcc);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"AFR Lambda"});
        table.setYaxisPoints(new String[]{"Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1"});
        params.add(table);

        table = new SingleTableParams();
        // Seventeen one-byte cells in sector 0x12 from 0x38 to 0x48, ending just before the
        // max-TPS byte; 0.25 × 255 = 63.75.
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 63.75);
        table.setConversion(.25, 0);
        table.setSectorOffset(0x12);
        table.setDataOffset(0x38);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0, -1.0, 1.0, 5.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Spark Degrees"});
        table.setYaxisPoints(new String[]{"Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 12750.0);
        // 50 × 255 = 12750, the range top, so each raw step is 50 RPM. The disable byte 0xa7
        // follows the enable byte 0xa6 in sector 0x0c, and the throttle pair follows at 0xa8 and
        // 0xa9.
        table.setConversion(50, 0);
        table.setSectorOffset(0x0c);
        table.setDataOffset(0xa7);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0, -100.0, 100.0, 1000.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "RPM"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 12750.0);
        table.setConversion(50, 0);
        table.setSectorOffset(0x0c);
        table.setDataOffset(0xa6);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0, -100.0, 100.0, 1000.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "RPM"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // The range stops at 100, where 220 × 0.45454545 ≈ 100, below the 255 × factor ≈ 115.9
        // allowed for the closed-throttle limit.
        table.setTableRange(0.0, 100.0);
        table.setConversion(0.45454545, 0);
        table.setSectorOffset(0x0c);
        table.setDataOffset(0xa9);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Throttle Position %"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 100.0);
        table.setConversion(0.45454545, 0);
        table.setSectorOffset(0x0c);
        table.setDataOffset(0xa8);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Throttle Position %"});
        params.add(table);

        //startup and idle
        table = new SingleTableParams();
        // Three 12-byte temperature tables sit contiguously in sector 0x0f: warm-up at 0x9e,
        // crank-run at 0xaa (0x9e + 12) and crank-temp at 0xb6 (0xaa + 12). They are listed here
        // in reverse address order.
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 255.0);
        table.setConversion(1, 0);
        table.setSectorOffset(0x0f);
        table.setDataOffset(0xb6);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 255.0);
        table.setConversion(1, 0);
        table.setSectorOffset(0x0f);
        table.setDataOffset(0xaa);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 255.0);
        table.setConversion(1, 0);
        table.setSectorOffset(0x0f);
        table.setDataOffset(0x9e);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        // This is the only header fetched through App.getContext() instead of a literal, so
        // construction needs that context to be available at this point.
        table.setHeader(App.getContext().getString(R.string.table_idle_rpm_units_temp_time));
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        // 10 × 255 = 2550, the range top; the 800 bottom lies above the raw-zero value.
        table.setTableRange(800.0, 2550.0);
        table.setConversion(10, 0);
        table.setSectorOffset(0x0f);
        table.setDataOffset(0x6a);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-100.0, -10.0, 10.0, 100.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        // The five-entry X axis at sector 0x0f offset 0x55 ends at 0x5a, the Y start. Sixteen
        // bytes later, at 0x6a, the data begins, and the temperature breakpoints take offset -40.
        table.setYHeaderSector(0x0f);
        table.setYHeaderOffset(0x5a);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -40);
        table.setXheaderSector(0x0f);
        table.setXheaderOffset(0x55);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, 0);
        params.add(table);
        link_params.add(table);

        //General Settings
        table = new SingleTableParams();
        // Single byte at sector 0x0a offset 0xac, two bytes past the end of the displacement
        // value.
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(2.5, 15.2);
        table.setConversion(548.0, 0);
        table.setSectorOffset(0x0a);
        table.setDataOffset(0xac);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-1.0, -0.1, 0.1, 1.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Grams per Second"});
        params.add(table);

        table = new SingleTableParams();
        // Two-byte cell at sector 0x0a offsets 0xa8–0xa9. 0.00381397 × 65535 ≈ 249.9, so the
        // 30–160 range covers only part of what the two bytes can hold.
        table.setTitle(R.string.table_engine_displacement);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(30.0, 160.0);
        table.setConversion(0.00381397, 0);
        table.setSectorOffset(0x0a);
        table.setDataOffset(0xa8);
        table.setBytePack(2);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Cubic Inches"});
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // Nine two-byte values, 18 bytes from sector 0x0a offset 0x66 through 0x77, kept in the
        // hidden list only.
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("");
        table.setTableRange(1000.0, 12000.0);
        table.setConversion(1, 0);
        table.setSectorOffset(0x0a);
        table.setDataOffset(0x66);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0, -100.0, 100.0, 1000.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(9);
        table.setXheaderSize(1);
        table.setBytePack(2);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit", "1", "2", "3", "4", "5", "6", "7", "8", "9"});
        params_hidden.add(table);

        table = new SingleTableParams();
        // Visible single value at sector 0x0a offset 0x93, with factor 1 and offset 0.
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("");
        table.setTableRange(1000.0, 12000.0);
        table.setConversion(1, 0);
        table.setSectorOffset(0x0a);
        table.setDataOffset(0x93);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0, -100.0, 100.0, 1000.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(2);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit", "RPM"});
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // Six two-byte ratios, 12 bytes from sector 0x1a offset 0x1e. 1.526e-05 is about 1/65536,
        // so raw 65535 is about 1.0, and the range stops at 0.98; six decimals keep steps of that
        // size visible.
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0, 0.98);
        table.setConversion(1.526e-05, 0);
        table.setSectorOffset(0x1a);
        table.setDataOffset(0x1e);
        table.setBytePack(2);
        table.setDataType("%.6f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0.0, 0.1);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(6);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Gear Ratio"});
        table.setYaxisPoints(new String[]{"Gear", "1", "2", "3", "4", "5", "6"});
        params.add(table);

        table = new SingleTableParams();
        // Two-byte temperature at sector 0x0c offset 0x7b. -40 + 65535 = 65495, the range top, so
        // the whole unsigned 16-bit span is allowed.
        table.setTitle(R.string.table_eitms_off_temp);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units °C");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(-40.0, 65495.0);
        table.setConversion(1, -40);
        table.setSectorOffset(0x0c);
        table.setDataOffset(0x7b);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units °C", ""});
        params.add(table);

        table = new SingleTableParams();
        // Identical to the off entry except for title and offset. It occupies the two bytes just
        // before it, 0x79–0x7a, but is appended to params after it.
        table.setTitle(R.string.table_eitms_on_temp);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units °C");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(-40.0, 65495.0);
        table.setConversion(1, -40);
        table.setSectorOffset(0x0c);
        table.setDataOffset(0x79);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setTablePercentChangeButtonValues(-10.0, -1.0, 1.0, 10.0);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units °C", ""});
        params.add(table);
    }
}
