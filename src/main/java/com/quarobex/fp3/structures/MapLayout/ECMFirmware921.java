/*
 * Builds the editor layout for one engine-control firmware: a catalogue of table descriptors and
 * switch descriptors, appended to lists the caller supplies. The constructor keeps the caller's
 * lists and then runs initParameters and initSwitchs. Those create each descriptor and set its
 * title and category resources, location, cell width, scaling, display range, step buttons and
 * axis description, then add it to one or more lists. Tables go to params or params_hidden, and a
 * subset of params is also added to link_params; the switch entries go to switchparams. Nothing is
 * read back here: the filled lists are the result.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * Exposes no method besides its constructor, so an instance matters only for what construction
 * appends to the lists passed in.
 */
public class ECMFirmware921 {
    /**
     * Scratch reference reused by every block in initParameters. Each block assigns a new object
     * before configuring it, so no two list entries share one descriptor. After construction it
     * points at the last table created.
     */
    private SingleTableParams table;
    /**
     * Replaced in the constructor by the caller's list, so the tables added below land in the
     * caller's object. Every table built here goes either to this list or to params_hidden, never
     * both, in the order written.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<>();
    /**
     * Subset of params: each table added here was added to params just before, so both lists hold
     * the same instance and a change made through one is visible through the other. The entries
     * keep the same relative order as in params.
     */
    private ArrayList<SingleTableParams> link_params = new ArrayList<>();
    /**
     * Tables kept out of params; none of them is also added to params or link_params.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList<>();
    /**
     * Caller-supplied list that initSwitchs appends to; it has no initializer, so a null argument
     * makes the first add throw NullPointerException.
     */
    private ArrayList<SingleSwitchParams> switchparams;
    /**
     * Working reference for initSwitchs. Whatever the caller passes is replaced there before it is
     * read, and after construction it refers to the cruise control switch, the last one built.
     */
    private SingleSwitchParams mapswitch;

    /**
     * Appends to the lists passed in rather than to copies, so the caller sees every entry once
     * this returns. Nothing checks what the lists already hold: running it twice over the same
     * lists leaves every descriptor listed twice, as distinct objects.
     */
    public ECMFirmware921(ArrayList<SingleTableParams> params, ArrayList<SingleTableParams> link_params, ArrayList<SingleTableParams> params_hidden, ArrayList<SingleSwitchParams> switchparams, SingleSwitchParams mapswitch) {
        this.params = params;
        this.link_params = link_params;
        this.params_hidden = params_hidden;
        this.switchparams = switchparams;
        this.mapswitch = mapswitch;
        // Tables are appended first, then switches. The two methods write to different lists and
        // share nothing else, so each list's order is fixed only by the order of add calls inside
        // its own method.
        this.initParameters();
        this.initSwitchs();
    }

    /**
     * Appends six switch descriptors, each pairing a string resource with the position of the
     * matching Constants.bikeswitch constant. A fresh object is made for every entry, so the list
     * gains six distinct instances in the order written.
     */
    private void initSwitchs() {
        // Creating a new object before each configuration keeps entries from aliasing. Reusing the
        // previous one would leave every list slot pointing at a single switch carrying the last
        // description and location.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_acr);
        // The location is whatever getPosition() returns for the enum constant, so positions are
        // defined in Constants; changing one there moves this switch too.
        mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition());
        this.switchparams.add(mapswitch);

        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_jiffystand);
        mapswitch.setLocation(Constants.bikeswitch.JIFFY_STAND.getPosition());
        this.switchparams.add(mapswitch);

        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_active_intake);
        mapswitch.setLocation(Constants.bikeswitch.ACTIVE_INTAKE.getPosition());
        this.switchparams.add(mapswitch);

        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_active_exhaust);
        mapswitch.setLocation(Constants.bikeswitch.ACTIVE_EXHAUST.getPosition());
        this.switchparams.add(mapswitch);

        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_active_eitms);
        mapswitch.setLocation(Constants.bikeswitch.EITMS.getPosition());
        this.switchparams.add(mapswitch);


        // Last switch added; the mapswitch field keeps referring to this object after the method
        // returns.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_cruise_control);
        mapswitch.setLocation(Constants.bikeswitch.CRUISE_CONTROL.getPosition());
        this.switchparams.add(mapswitch);
    }

    /**
     * Builds every table descriptor in one pass, each block following one pattern: make,
     * configure, add. Tables that set a Y header sector read their axis values from the image
     * through the YHeader and Xheader calls. The others set only sizes and supply fixed label
     * arrays, whose first label repeats the caption. Reading a location as sector × 0x100 +
     * offset, the parts of the header-read tables sit end to end, as traced below, so changing one
     * size or offset without its neighbours breaks those chains.
     */
    private void initParameters() {
        /** Air & Fuel Tables **/
        table = new SingleTableParams();
        // First progressivity table, all in sector 0x26 with two-byte cells and axis values. The X
        // header at 0x92 runs 0x18 bytes to 0xAA, where the Y header starts. That runs 0x1C bytes
        // to 0xC6, the data offset. At two bytes each this gives 12 columns by 14 rows, 168 cells.
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol1);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // Range 0 to 100 with factor 1 and no offset, so the displayed and stored numbers
        // coincide.
        table.setTableRange(0, 100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x26);
        table.setDataOffset(0xC6);
        table.setBytePack(2);
        table.setDataType("%.1f");
        // Step buttons run large decrease, small decrease, small increase, large increase, here
        // ±10 and ±2.5. The percent buttons beside them are −10, −1, 1, 10 in every table in this
        // method.
        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x26);
        table.setYHeaderOffset(0xAA);
        table.setYHeaderSize(0x1C);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x26);
        table.setXheaderOffset(0x92);
        table.setXheaderSize(0x18);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // 0.0015259 is close to 100 / 65535: the largest two-byte value, 65535, scales to about
        // 100.0, matching the % caption on X.
        table.setXConversion(0.0015259, 0);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        // Speed limiter progressivity has no axis in the image: seven two-byte rows at 0x3E6C, up
        // to 0x3E79, labelled by gear from the fixed list below. The factor 1 / 0.512 is about
        // 1.953, so a raw 128 shows as 250.
        table.setSubTitle(R.string.prog_table_speedlimiter);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1.0 / 0.512, 0);
        table.setSectorOffset(0x3E);
        table.setDataOffset(0x6C);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);


        // Y size 7 matches the seven gear labels after the Gear caption; X size 1 with one label
        // gives a single column.
        table.setYHeaderSize(0x07);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Throttle Position"});
        table.setYaxisPoints(new String[]{"Gear", "0", "1", "2", "3", "4", "5", "6"});
        params.add(table);

        table = new SingleTableParams();
        // Front VE table with single-byte cells in sector 0x12. The X header at 0x5A runs 0x1E
        // bytes to 0x78, where the Y header starts, and that runs 0x2A bytes to 0xA2, the data
        // offset. At two bytes per axis value that is 15 columns by 21 rows, 315 cells, so the
        // data ends at 0x12A2 + 315 = 0x13DD.
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // Upper bound 127.5 is raw 255 times the 0.5 factor set next; each raw step moves the
        // value by 0.5, so 100.0 is raw 200.
        table.setTableRange(0, 255.0 * 0.5);
        table.setConversion(1.0 / 2, 0);
        table.setSectorOffset(0x12);
        table.setDataOffset(0xA2);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x12);
        table.setYHeaderOffset(0x78);
        table.setYHeaderSize(0x2A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x12);
        table.setXheaderOffset(0x5A);
        table.setXheaderSize(0x1E);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // Axis factor 1 / 256: a two-byte axis value of 25600 shows as 100.
        table.setXConversion(1.0 / 256.0, 0);
        // Same instance goes into both lists, so the linked view and the main view edit one
        // descriptor.
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // Rear VE data starts at 0x13DD, exactly where the front table's 315 cells end. It reuses
        // the front table's X and Y headers in sector 0x12, so both share one set of axes, and
        // header sizes must change in both blocks together.
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 255.0 * 0.5);
        table.setConversion(1.0 / 2, 0);
        table.setSectorOffset(0x13);
        table.setDataOffset(0xDD);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x12);
        table.setYHeaderOffset(0x78);
        table.setYHeaderSize(0x2A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x12);
        table.setXheaderOffset(0x5A);
        table.setXheaderSize(0x1E);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(1.0 / 256.0, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // Front charge dilution: 17 single-byte rows from 0x17D1 to 0x17E1, followed directly by
        // the rear table at 0x17E2. Factor 1 / 100 turns raw 255 into 2.55, the range's upper
        // bound.
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/%");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 255.0 / 100.0);
        table.setConversion(1.0 / 100.0, 0);
        table.setSectorOffset(0x17);
        table.setDataOffset(0xD1);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Pressure Increase (%)"});
        // Seventeen row labels, 0 to 6000 in steps of 375, one for each row of the 0x11 header
        // size.
        table.setYaxisPoints(new String[]{"RPM/%", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/%");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 255.0 / 100.0);
        table.setConversion(1.0 / 100.0, 0);
        table.setSectorOffset(0x17);
        // Rear table starts right after the front table's 17 bytes and has the same scaling and
        // labels.
        table.setDataOffset(0xE2);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Pressure Increase (%)"});
        table.setYaxisPoints(new String[]{"RPM/%", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000"});
        params.add(table);


        table = new SingleTableParams();
        // AFR table in sector 0x0A: the X header at 0x87 plus 0x18 gives 0x9F, the Y header, and
        // 0x9F plus 0x1E gives 0xBD, the data. That is 12 columns by 15 rows of single bytes.
        table.setTitle(R.string.table_afr);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(11.8, 15.4);
        // Offset 11.8 with a factor of about 1 / 70: raw 0 shows 11.8 and raw 255 shows 11.8 + 255
        // × 0.01428571 ≈ 15.44, just above the 15.4 range limit.
        table.setConversion(0.01428571, 11.8);
        table.setSectorOffset(0x0A);
        table.setDataOffset(0xBD);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x0A);
        table.setYHeaderOffset(0x9F);
        table.setYHeaderSize(0x1E);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x0A);
        table.setXheaderOffset(0x87);
        table.setXheaderSize(0x18);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(1.0 / 256.0, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // Single-byte setting at 0x5E82, the same location as the hidden decel pop setting below;
        // both descriptors point at one byte, shown under two titles in two lists.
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
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // Hidden twin of the dial above with the same sector, offset and scaling. Its title
        // resource doubles as its category, as for the other hidden settings at 0x5E80 and 0x5E81.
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
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params_hidden.add(table);

        table = new SingleTableParams();
        // Twelve single-byte multipliers at 0x10C5, one per temperature row. Factor 1 / 64 makes
        // raw 64 read 1.00 and raw 255 read about 3.98, the range's top.
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0, 3.98);
        table.setConversion(1.0 / 64.0, 0);
        table.setSectorOffset(0x10);
        table.setDataOffset(0xC5);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Multiplier"});
        // Labels run from −16 °C to 160 °C in 16-degree steps, with Fahrenheit in brackets; there
        // are twelve, matching the Y header size 0x0C.
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);

        table = new SingleTableParams();
        // Same layout as the acceleration table, at 0x11C4, but with factor 1 / 128, so 1.00 is
        // raw 128 and raw 255 gives 1.99.
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0, 1.99);
        table.setConversion(1.0 / 128.0, 0);
        table.setSectorOffset(0x11);
        table.setDataOffset(0xC4);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Multiplier"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);

        table = new SingleTableParams();
        // Two two-byte values, minimum then maximum, occupying 0x0C21 to 0x0C24. With factor
        // 0.01465 the range ends sit at raw ≈ 621 for 9.1 and ≈ 1056 for 15.47.
        table.setTitle(R.string.table_closed_loop);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(9.1, 15.47);
        table.setConversion(0.01465, 0);
        table.setSectorOffset(0x0C);
        table.setDataOffset(0x21);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x02);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"AFR"});
        table.setYaxisPoints(new String[]{"", "Min", " Max"});
        params.add(table);

        table = new SingleTableParams();
        // One byte at 0x0C14 with offset −40 + 24 = −16: raw 0 shows −16 °C and raw 255 shows 239,
        // the range's top. The knock-control minimums below use the same −16 shift.
        table.setTitle(R.string.table_closed_loop_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-40 + 24, 215 + 24);
        table.setConversion(1, -40 + 24);
        table.setSectorOffset(0x0C);
        table.setDataOffset(0x14);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});
        params.add(table);


        table = new SingleTableParams();
        // Seventeen single-byte factors at 0x1AB8 for 1000 to 9000 RPM in 500 RPM steps; factor 1
        // / 128 makes raw 128 read 1.00.
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(0, 1.99);
        table.setConversion(1.0 / 128.0, 0);
        table.setSectorOffset(0x1A);
        table.setDataOffset(0xB8);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"MAP"});
        table.setYaxisPoints(new String[]{"RPM / kPa", "1000", "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000", "5500", "6000", "6500", "7000", "7500", "8000", "8500", "9000"});
        params.add(table);

        table = new SingleTableParams();
        // Two single bytes at 0x17C8 and 0x17C9, front then rear, in steps of 11.25 degrees. The
        // range top 90 × 8 = 720 is raw 64, and the ±11.2 buttons are just under one raw step.
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 90.0 * 8.0);
        table.setConversion(11.25, 0);
        table.setSectorOffset(0x17);
        table.setDataOffset(0xC8);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2, -1, 1, 11.2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x02);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"", "Open Front", " Open Rear"});
        params.add(table);

        table = new SingleTableParams();
        // Closing pair at 0x17C6 and 0x17C7, directly before the opening pair; it shares their
        // scaling and row labels.
        table.setTitle(R.string.table_intake_valve_cls);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 90.0 * 8.0);
        table.setConversion(11.25, 0);
        table.setSectorOffset(0x17);
        table.setDataOffset(0xC6);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2, -1, 1, 11.2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x02);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"", "Open Front", " Open Rear"});
        params.add(table);

        table = new SingleTableParams();
        // Two-byte value at 0x081E with offset −64 + 24 = −40: raw 0 shows −40 °C and raw 255
        // shows 215, equal to the range top 255 − 40.
        table.setTitle(R.string.table_adpt_control_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-64 + 24, 255 - 40);
        table.setConversion(1, -64 + 24);
        table.setSectorOffset(0x08);
        table.setDataOffset(0x1E);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});
        params.add(table);

        table = new SingleTableParams();
        // Single byte at 0x1557 kept to 0 or 1 by its range and label. It goes only to
        // params_hidden, and unlike the other hidden entries it keeps an ordinary category.
        table.setTitle(R.string.table_tps_select);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Select");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 1);
        table.setConversion(1, 0);
        table.setSectorOffset(0x15);
        table.setDataOffset(0x57);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Select", "0=TPS 1=MAP"});
        params_hidden.add(table);

        /** Spark Tables **/
        table = new SingleTableParams();
        // Front spark table in sector 0x23, laid out Y first. The Y header at 0x33 runs 0x2A bytes
        // to 0x5D, the X header, which runs 0x1A bytes to 0x77, the data. That gives 21 rows by 13
        // columns, 273 single-byte cells ending at 0x2377 + 273 = 0x2488, where the rear spark
        // table begins.
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4, 59.75);
        // Offset −4 with quarter-degree steps: raw 0 is −4, raw 16 is 0 and raw 255 is 59.75, the
        // range top.
        table.setConversion(1.0 / 4.0, -4);
        table.setSectorOffset(0x23);
        table.setDataOffset(0x77);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.25, 0.25, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x23);
        table.setYHeaderOffset(0x33);
        table.setYHeaderSize(0x2A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x23);
        table.setXheaderOffset(0x5D);
        table.setXheaderSize(0x1A);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(1.0 / 256.0, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // Rear spark data at 0x2488 follows the front cells directly and uses the front table's
        // headers in sector 0x23, so axis changes must be made in both blocks.
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4, 59.75);
        table.setConversion(1.0 / 4.0, -4);
        table.setSectorOffset(0x24);
        table.setDataOffset(0x88);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.25, 0.25, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x23);
        table.setYHeaderOffset(0x33);
        table.setYHeaderSize(0x2A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x23);
        table.setXheaderOffset(0x5D);
        table.setXheaderSize(0x1A);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(1.0 / 256.0, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // The Y header starts at 0x22F6 and its 0x0A bytes end at 0x2300, the start of sector
        // 0x23, where the X header lies. X ends at 0x2308, the data offset. Five rows by four
        // columns make 20 cells, from 0x2308 to 0x231B.
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        // Offset −20 with quarter steps: raw 80 is 0 and raw 255 is 43.75, the range top.
        table.setConversion(1.0 / 4.0, -20);
        table.setSectorOffset(0x23);
        table.setDataOffset(0x08);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x22);
        table.setYHeaderOffset(0xF6);
        table.setYHeaderSize(0x0A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // Y axis values are shifted by −16, so a stored 16 labels the 0 °C row.
        table.setYConversion(1, -16);
        table.setXheaderSector(0x23);
        table.setXheaderOffset(0x00);
        table.setXheaderSize(0x08);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(1.0 / 256.0, 0);
        params.add(table);

        table = new SingleTableParams();
        // Eight rows by eight columns. The Y header at 0x22A6 runs 0x10 bytes to the data at
        // 0x22B6, and the 64 cells end at 0x22F6, where the engine table's Y header begins. The X
        // header at 0x2246 is shared with the head table.
        table.setTitle(R.string.table_spark_adj_air);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        table.setConversion(1.0 / 4.0, -20);
        table.setSectorOffset(0x22);
        table.setDataOffset(0xB6);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x22);
        table.setYHeaderOffset(0xA6);
        table.setYHeaderSize(0x10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -16);
        table.setXheaderSector(0x22);
        table.setXheaderOffset(0x46);
        table.setXheaderSize(0x10);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(1.0 / 256.0, 0);
        params.add(table);

        table = new SingleTableParams();
        // The shared X header at 0x2246 plus 0x10 gives 0x2256, this Y header, which runs to the
        // data at 0x2266. Its 64 cells end at 0x22A6, the air table's Y header, closing the chain
        // of the three adjustment tables.
        table.setTitle(R.string.table_spark_adj_head);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        table.setConversion(1.0 / 4.0, -20);
        table.setSectorOffset(0x22);
        table.setDataOffset(0x66);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x22);
        table.setYHeaderOffset(0x56);
        table.setYHeaderSize(0x10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // Unlike the engine and air tables, the Y axis here is shifted by −40, so a stored 40
        // labels the 0 °C row.
        table.setYConversion(1, -40);
        table.setXheaderSector(0x22);
        table.setXheaderOffset(0x46);
        table.setXheaderSize(0x10);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(1.0 / 256.0, 0);
        params.add(table);

        table = new SingleTableParams();
        // Sector 0x25: the Y header at 0xC6 runs 0x0A bytes to 0xD0, the X header, which runs 0x0A
        // bytes to 0xDA, the data. That is five by five single-byte cells in quarter degrees, so
        // raw 255 is 63.75.
        table.setTitle(R.string.table_adaptive_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kpa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kpa");
        table.setTableRange(0, 63.75);
        table.setConversion(1.0 / 4.0, 0);
        table.setSectorOffset(0x25);
        table.setDataOffset(0xDA);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x25);
        table.setYHeaderOffset(0xC6);
        table.setYHeaderSize(0x0A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x25);
        table.setXheaderOffset(0xD0);
        table.setXheaderSize(0x0A);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(1.0 / 256.0, 0);
        params.add(table);

        table = new SingleTableParams();
        // One byte at 0x3F1B in eighths of a degree; raw 255 gives 31.875, which the range writes
        // as 31.9.
        table.setTitle(R.string.table_max_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 31.9);
        table.setConversion(1.0 / 8.0, 0);
        table.setSectorOffset(0x3F);
        table.setDataOffset(0x1B);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});
        params.add(table);

        table = new SingleTableParams();
        // Two neighbouring bytes, 0x3F11 here and 0x3F12 in the next block, both shifted by −16:
        // raw 0 is −16 °C and raw 255 is 239.
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 255 - 16);
        table.setConversion(1, -16);
        table.setSectorOffset(0x3F);
        table.setDataOffset(0x11);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp_h);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 255 - 16);
        table.setConversion(1, -16);
        table.setSectorOffset(0x3F);
        table.setDataOffset(0x12);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});
        params.add(table);


        table = new SingleTableParams();
        // Factor 0.09765625 is 25 / 256; the range top 12.4 is reached at raw 127, which gives
        // 12.40. The byte at 0x1E43 sits just after the maximum at 0x1E42.
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12.4);
        table.setConversion(0.09765625, 0);
        table.setSectorOffset(0x1E);
        table.setDataOffset(0x43);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});
        params.add(table);

        table = new SingleTableParams();
        // Quarter-degree byte at 0x1E42; the range top 31.8 is about raw 127, which scales to
        // 31.75.
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 31.8);
        table.setConversion(1.0 / 4.0, 0);
        table.setSectorOffset(0x1E);
        table.setDataOffset(0x42);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});
        params.add(table);

        table = new SingleTableParams();
        // Sector 0x21 laid out X first: five one-byte X values at 0xF0 reach 0xF5, the Y header,
        // whose five two-byte values reach 0xFF, the data. Twenty-five cells from 0x21FF end at
        // 0x2218, where the rear table starts in sector 0x22.
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        // Range top written as 255 × 0.25 − 4 = 59.75, matching the factor and offset set next.
        table.setTableRange(-4, 255.0 * (1.0 / 4.0) - 4);
        table.setConversion(1.0 / 4.0, -4);
        table.setSectorOffset(0x21);
        table.setDataOffset(0xFF);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x21);
        table.setYHeaderOffset(0xf5);
        table.setYHeaderSize(0x0A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x21);
        table.setXheaderOffset(0xf0);
        table.setXheaderSize(0x05);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        // X values are single bytes shifted by −16, so a stored 16 labels 0 °C.
        table.setXConversion(1, -16);
        params.add(table);

        table = new SingleTableParams();
        // Rear data at 0x2218 follows the front cells and reuses the front table's headers in
        // sector 0x21.
        table.setTitle(R.string.table_closed_thrt_spark_rear);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        table.setTableRange(-4, 255.0 * (1.0 / 4.0) - 4);
        table.setConversion(1.0 / 4.0, -4);
        table.setSectorOffset(0x22);
        table.setDataOffset(0x18);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x21);
        table.setYHeaderOffset(0xf5);
        table.setYHeaderSize(0x0A);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x21);
        table.setXheaderOffset(0xf0);
        table.setXheaderSize(0x05);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, -16);
        params.add(table);

        table = new SingleTableParams();
        // One byte at 0x21EF, just before the X header of the closed-throttle tables. Factor 1 /
        // 2.56 maps raw 255 to 99.6 and raw 128 to 50.
        table.setTitle(R.string.table_closed_thrt_max_tps);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Max TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 99.6);
        table.setConversion(1.0 / 2.56, 0);
        table.setSectorOffset(0x21);
        table.setDataOffset(0xEF);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"TPS"});
        table.setYaxisPoints(new String[]{"Max TPS", "Value"});
        params.add(table);

        /** Power Enrichment Settings **/
        table = new SingleTableParams();
        // Seventeen two-byte AFR targets at 0x0B9B, 34 bytes, one per time label. With factor
        // 0.01467, raw ≈ 620 gives 9.1 and raw ≈ 1055 gives 15.47.
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(9.1, 15.47);
        table.setConversion(0.01467, 0);
        table.setSectorOffset(0x0B);
        table.setDataOffset(0x9B);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"AFR"});
        // Time labels rise by about 2.07 per row, from 0.0 to 33.1 over seventeen rows.
        table.setYaxisPoints(new String[]{"Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1"});
        params.add(table);

        table = new SingleTableParams();
        // Seventeen single bytes at 0x219B in quarter degrees; raw 255 gives 63.75, the range top
        // written as 255 × 0.25.
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(0, 255.0 * (1.0 / 4.0));
        table.setConversion(1.0 / 4.0, 0);
        table.setSectorOffset(0x21);
        table.setDataOffset(0x9B);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-2, -1, 1, 2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x11);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Spark Degrees"});
        table.setYaxisPoints(new String[]{"Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1"});
        params.add(table);

        table = new SingleTableParams();
        // Single byte at 0x0B74 in 50 RPM steps; raw 255 gives 12750. The enable threshold sits
        // one byte earlier, at 0x0B73.
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255.0 * 50.0);
        table.setConversion(50.0, 0);
        table.setSectorOffset(0x0B);
        table.setDataOffset(0x74);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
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
        // 255 * 50 is evaluated as an int, 12750, the same bound the disable block computes with
        // doubles.
        table.setTableRange(0, 255 * 50);
        table.setConversion(50.0, 0);
        table.setSectorOffset(0x0B);
        table.setDataOffset(0x73);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "RPM"});
        params.add(table);

        table = new SingleTableParams();
        // Factor 0.39215686 is close to 100 / 255, so raw 255 shows 100 % and raw 128 about 50.2
        // %. Disable is at 0x0B77; enable, in the next block, is at 0x0B75.
        table.setTitle(R.string.table_pe_disable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 100);
        table.setConversion(0.39215686, 0);
        table.setSectorOffset(0x0B);
        table.setDataOffset(0x77);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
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
        table.setSectorOffset(0x0B);
        table.setDataOffset(0x75);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Throttle Position %"});
        params.add(table);


        /** Startup Settings Tables **/
        table = new SingleTableParams();
        // Twelve two-byte values at 0x0A2A, ending at 0x0A41, one per temperature label; the range
        // top 6.38 corresponds to raw ≈ 436.
        table.setTitle(R.string.table_warm_up_enrichment);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0, 6.38);
        table.setConversion(0.01461561, 0);
        table.setSectorOffset(0x0A);
        table.setDataOffset(0x2A);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Target AFR Subtraction"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);

        table = new SingleTableParams();
        // Twelve two-byte values at 0x0D1C in thousandths. The range top 65.53 matches raw 65535,
        // the largest two-byte value, and raw 1000 reads 1.00.
        table.setTitle(R.string.table_cranking_fuel);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0, 65.53);
        table.setConversion(1.0 / 1000.0, 0);
        table.setSectorOffset(0x0D);
        table.setDataOffset(0x1C);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"mSec"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);

        table = new SingleTableParams();
        // Twelve unscaled single bytes at 0x167C. The IAC tables in this and the next two blocks
        // sit back to back in 12-byte runs: warm-up at 0x1664, run at 0x1670, this one at 0x167C.
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x16);
        table.setDataOffset(0x7C);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Steps"});
        // After 112 these labels read 160, 176 and 192, while the acceleration and warm-up tables
        // continue with 128, 144 and 160.
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x16);
        table.setDataOffset(0x70);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x16);
        table.setDataOffset(0x64);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});
        params.add(table);


        table = new SingleTableParams();
        // Sector 0x16 laid out X first: five one-byte X values at 0x1B reach 0x20, the Y header,
        // whose 0x10 bytes of two-byte values reach 0x30, the data. Eight rows by five columns
        // make 40 cells ending at 0x1657, ahead of the IAC warm-up table at 0x1664.
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        // Only header resolved from resources while building; the other blocks pass resource ids
        // or literals. Construction therefore calls App.getContext() and needs it to return a
        // usable context at that moment.
        table.setHeader(App.getContext().getString(R.string.table_idle_rpm_units_temp_time));
        table.setHeaderDescY("°C");
        table.setHeaderDescX("Second");
        table.setTableRange(0, 255.0 * 10);
        // Ten RPM per raw step, so raw 100 is 1000 and raw 255 is 2550.
        table.setConversion(10.0, 0);
        table.setSectorOffset(0x16);
        table.setDataOffset(0x30);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-100, -10, 10, 100);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x16);
        table.setYHeaderOffset(0x20);
        table.setYHeaderSize(0x10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // Y values are shifted by −40, so a stored 40 labels the 0 °C row.
        table.setYConversion(1, -40);
        table.setXheaderSector(0x16);
        table.setXheaderOffset(0x1B);
        table.setXheaderSize(0x05);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, 0);
        params.add(table);
        link_params.add(table);

        /** General Tables **/
        table = new SingleTableParams();
        // Single byte at 0x07DF, just after the two-byte displacement value starting at 0x07DC.
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(2.5, 15.2);
        table.setConversion(548.0, 0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0xDF);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Grams per Second"});
        params.add(table);

        table = new SingleTableParams();
        // Two-byte value at 0x07DC. With factor 0.00381397 the range ends fall at raw ≈ 7866 for
        // 30 and raw ≈ 41951 for 160, both within the two-byte span.
        table.setTitle(R.string.table_engine_displacement);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(30, 160);
        table.setConversion(0.00381397, 0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0xDC);
        table.setBytePack(2);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Cubic Inches"});

        params.add(table);

        table = new SingleTableParams();
        // Nine two-byte limits from 0x3EAA to 0x3EBB, kept in the hidden list with the title
        // resource serving as category.
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000, 7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3E);
        table.setDataOffset(0xAA);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x09);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit", "1", "2", "3", "4", "5", "6", "7", "8", "9"});
        params_hidden.add(table);

        table = new SingleTableParams();
        // Single byte at 0x3EFB, listed in params under the general category with factor 1.
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000, 7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3E);
        table.setDataOffset(0xFB);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x02);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit", "Rev Limit"});
        params.add(table);

        table = new SingleTableParams();
        // Six two-byte ratios from 0x1560 to 0x156B. Factor 1.526e-05 is close to 1 / 65535: raw
        // 65535 gives about 1.000, and the range top 0.98 is raw ≈ 64220.
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 0.98);
        table.setConversion(1.526e-05, 0);
        table.setSectorOffset(0x15);
        table.setDataOffset(0x60);
        table.setBytePack(2);
        table.setDataType("%.5f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x06);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Gear Ratio"});
        table.setYaxisPoints(new String[]{"Gear", "1", "2", "3", "4", "5", "6"});
        params.add(table);

        table = new SingleTableParams();
        // Front and rear limiter values are adjacent unscaled bytes, 0x3F02 here and 0x3F03 in the
        // next block.
        table.setTitle(R.string.table_speedLim_front);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x3F);
        table.setDataOffset(0x02);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH", "Multiplier"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_rear);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x3F);
        table.setDataOffset(0x03);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH", "Multiplier"});
        params.add(table);

        table = new SingleTableParams();
        // Disable byte at 0x3E86 follows the enable byte at 0x3E85 set in the next block; both
        // step buttons on each side move by one.
        table.setTitle(R.string.speedLim_disable);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x3E);
        table.setDataOffset(0x86);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH", "Multiplier"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_enable);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x3E);
        table.setDataOffset(0x85);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH", "Multiplier"});
        params.add(table);

        table = new SingleTableParams();
        // Hidden entry near the start of the image, sector 0x00 offset 0x18, stored unscaled and
        // using its title resource as category.
        table.setTitle(R.string.table_calid);
        table.setCategory(R.string.table_calid);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x00);
        table.setDataOffset(0x18);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x0C);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{""});
        params_hidden.add(table);


        table = new SingleTableParams();
        // Byte 0x5E81 here and 0x5E80 in the next block sit next to the decel pop byte at 0x5E82,
        // so the three hidden settings in sector 0x5E are consecutive.
        table.setTitle(R.string.table_ae_setting);
        table.setCategory(R.string.table_ae_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x81);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params_hidden.add(table);

        table = new SingleTableParams();
        // Lowest of the three consecutive sector 0x5E bytes; like the other two, it uses its title
        // resource as category and goes only to params_hidden.
        table.setTitle(R.string.table_prog_setting);
        table.setCategory(R.string.table_prog_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1.0, 0);
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x80);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(0x01);
        table.setXheaderSize(0x01);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params_hidden.add(table);

    }
}
