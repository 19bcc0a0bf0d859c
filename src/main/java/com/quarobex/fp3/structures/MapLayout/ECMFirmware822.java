/*
 * Builds the layout description for one firmware's calibration image. Each SingleTableParams entry
 * records where a table's values and axis headers sit (a sector, an offset inside it, bytes per
 * value), how raw numbers turn into shown ones, the value range, print format, edit step sizes and
 * axis labels. The constructor takes lists owned by the caller and appends to them: first every
 * table through initParameters, then six switch entries through initSwitchs. The caller reads the
 * results from the same list objects it passed in. Tables go either to params for normal display
 * or to params_hidden, and some params entries are also added to link_params as the same object.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * Has no methods beyond the constructor, so its whole effect is the set of entries appended to the
 * caller's lists; nothing here reads those entries back.
 */
public class ECMFirmware822 {
    /**
     * The constructor replaces this initial list with the caller's list before anything is added,
     * so entries land in the caller's list.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<>();
    /**
     * Receives a subset of the tables that also go into params. Both lists then hold the same
     * object, so a change made through one list is seen through the other.
     */
    private ArrayList<SingleTableParams> link_params = new ArrayList<>();
    /**
     * Holds the entries kept out of params: a second view of the decel pop byte, the TPS select
     * flag, a nine-entry rev limit, the calibration id and two single settings in sector 0x5e.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList<>();
    /**
     * Scratch reference, reassigned for every new table. Once initParameters returns it still
     * points at the last hidden entry built, the prog setting.
     */
    private SingleTableParams table;

    /**
     * Caller's list that initSwitchs appends to. It must be non-null, or the first add throws
     * NullPointerException.
     */
    private ArrayList<SingleSwitchParams> switchparams;
    /**
     * Overwritten for every switch built in initSwitchs, so the value passed to the constructor is
     * not kept. Afterwards it refers to the cruise control entry.
     */
    private SingleSwitchParams mapswitch;

    /**
     * Requires params, link_params, params_hidden and switchparams to be non-null, because
     * initParameters and initSwitchs call add on them at once. No list is cleared first. Passing
     * lists that already hold entries, or building twice over the same lists, keeps the earlier
     * entries and appends a full second set after them.
     */
    public ECMFirmware822(ArrayList<SingleTableParams> params, ArrayList<SingleTableParams> link_params, ArrayList<SingleTableParams> params_hidden, ArrayList<SingleSwitchParams> switchparams, SingleSwitchParams mapswitch) {
        new ArrayList<>();
        this.params = params;
        this.link_params = link_params;
        this.params_hidden = params_hidden;
        this.switchparams = switchparams;
        this.mapswitch = mapswitch;
        // Tables are built before switches. Each linked table is added to link_params right after
        // params, so the linked tables keep the same relative order in both lists.
        initParameters();
        initSwitchs();
    }

    /**
     * Appends six switch entries in a fixed order: compression release, jiffy stand, active
     * intake, active exhaust, EITMS and cruise control. Each gets a string resource for its label
     * and a position read from the matching Constants.bikeswitch value, so the positions are
     * defined in that enum, not here.
     */
    private void initSwitchs() {

        // A fresh object is made for every switch. Reusing one object would put six references to
        // the same entry into the list, all showing the last label and position set.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_acr);
        mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition());
        // The list keeps this reference, so pointing mapswitch at a new object below leaves the
        // entry already added unchanged.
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
        // Cruise control is appended last, so it follows the five switches added above and
        // whatever the list held before the constructor ran.
        switchparams.add(mapswitch);

    }

    /**
     * Fills every table in the same pattern: title and category resource ids, header text, value
     * range, conversion pair, location, bytes per value, print format, then two sets of four edit
     * steps (two negative, two positive). Tables whose axis values are stored in the image get a
     * sector, offset, byte size, flag, pack and conversion for each header. Small fixed tables
     * instead get header sizes of one or a few and literal axis labels. Entries are appended in
     * the order written, so a table's index in its list follows its place in this method.
     */
    private void initParameters() {

        // progressivity tables
        table = new SingleTableParams();
        // The worked numbers that follow read a conversion pair as raw × first + second. That
        // reading lines up with the range limits in many of the tables here, for example 255 × 0.5
        // = 127.5 for the fuel tables.
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol1);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // Conversion factor 1 shows the stored value unchanged, while the range limits shown
        // values to 0 through 100.
        table.setTableRange(0, 100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x25);
        // The X header at 0x4d plus 24 bytes ends at 0x65, where the 28-byte Y header starts. That
        // ends at 0x81, this data offset. So in this table and the others below, a header's offset
        // plus its size lands on the next block, which fits sizes counted in bytes.
        table.setDataOffset(0x81);
        table.setBytePack(2);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x25);
        table.setYHeaderOffset(0x65);
        table.setYHeaderSize(28);
        table.setYHeaderFlag(true);
        // With two bytes per point the headers give 12 columns (24/2) and 14 rows (28/2), so 168
        // two-byte values, 336 bytes in all.
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x25);
        table.setXheaderOffset(0x4d);
        table.setXheaderSize(24);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // 0.0015259 is close to 100/65535: a raw 65535 gives about 99.998, so the full 16-bit span
        // maps onto 0 to 100 percent on the throttle axis.
        table.setXConversion(0.0015259, 0);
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
        // Data sits in sector 0x27 while the headers are in 0x26. The Y header at 0xe9 plus 28
        // bytes reaches 0x105, which is offset 0x5 of the next sector when each sector spans 0x100
        // bytes.
        table.setSectorOffset(0x27);
        table.setDataOffset(0x5);
        table.setBytePack(2);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x26);
        table.setYHeaderOffset(0xe9);
        table.setYHeaderSize(28);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        // The headers start where the first blade table's data ends: 0x25:0x81 plus 336 bytes is
        // 0x26:0xd1 with 0x100-byte sectors.
        table.setXheaderSector(0x26);
        table.setXheaderOffset(0xd1);
        table.setXheaderSize(24);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.0015259, 0);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_switchovergear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // One byte with range 0 to 6 and integer format. The header sizes of 1 and the literal
        // labels make it a one-cell table: the empty first Y label is the corner and "Gear" names
        // the only row.
        table.setTableRange(0, 6);
        table.setConversion(1, 0);
        table.setSectorOffset(0x25);
        table.setDataOffset(0x3c);
        table.setBytePack(1);
        table.setDataType("%d");
        // Edit steps are whole numbers because the value is printed with %d and has no fractional
        // part to step through.
        table.setTableChangeButtonValues(-2, -1, 1, 2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "#" });
        table.setYaxisPoints(new String[] { "", "Gear" });
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_speedlimiter);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        // 1.953125 is 500/256, so a raw 256 shows as 500 under this factor.
        table.setConversion(1.953125, 0);
        table.setSectorOffset(0x3c);
        // Seven two-byte values starting at 0x87 fill 14 bytes, up to 0x94, one value per gear
        // row.
        table.setDataOffset(0x87);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(7);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Throttle Position" });
        // The leading "Gear" entry labels the corner, and the seven entries after it, 0 through 6,
        // match YHeaderSize 7.
        table.setYaxisPoints(new String[] { "Gear", "0", "1", "2", "3", "4", "5", "6" });
        params.add(table);

        // air and fuel
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // The upper limit 127.5 equals 255 × 0.5, the largest one-byte value under this factor; a
        // raw 100 shows as 50.0.
        table.setTableRange(0, 127.5);
        table.setConversion(0.5, 0);
        table.setSectorOffset(0x10);
        table.setDataOffset(0xbd);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x10);
        // The X header at 0x75 plus 30 bytes reaches 0x93, where this Y header starts. 0x93 plus
        // 42 bytes reaches 0xbd, the data offset, so the three blocks sit back to back.
        table.setYHeaderOffset(0x93);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x10);
        table.setXheaderOffset(0x75);
        // 30 bytes at two per point give 15 columns; the 42-byte Y header gives 21 rows, so 315
        // one-byte cells.
        table.setXheaderSize(30);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // 0.00390625 is 1/256, so a raw 25600 on this axis shows as 100 and a raw 256 as 1.
        table.setXConversion(0.00390625, 0);
        params.add(table);
        // Stored in both lists as one object, so any setter called later through either list
        // changes the same entry.
        link_params.add(table);

        // rear fuel table shares the front table's axes
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 127.5);
        table.setConversion(0.5, 0);
        // Rear data follows the front table's 315 cells. 0x10:0xbd plus 315 bytes is 0x11:0xf8
        // when each sector is 0x100 bytes, so the two fuel grids sit back to back.
        table.setSectorOffset(0x11);
        table.setDataOffset(0xf8);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // These header settings repeat the front table's exactly, so both grids use one stored
        // pair of axes. If the front axes are moved, these lines must follow, or the rear grid
        // would be labelled from a different place.
        table.setYHeaderSector(0x10);
        table.setYHeaderOffset(0x93);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x10);
        table.setXheaderOffset(0x75);
        table.setXheaderSize(30);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/%");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // 2.55 is 255 × 0.01, the top of one byte under this factor; a raw 100 shows as 1.00.
        table.setTableRange(0, 2.55);
        table.setConversion(0.01,0);
        table.setSectorOffset(0x15);
        table.setDataOffset(0xf2);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1,-0.0,0,0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // No axis is stored in the image: 17 rows come from the literal labels, with no header
        // sector or offset set.
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Pressure Increase (%)" });
        // Seventeen RPM labels in steps of 375, from 0 to 6000, follow the corner label and match
        // YHeaderSize 17.
        table.setYaxisPoints(new String[] { "RPM/%", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/%");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0, 2.55);
        table.setConversion(0.01,0);
        table.setSectorOffset(0x16);
        // The rear block begins 17 bytes after the front one: 0x15:0xf2 plus 17 is 0x16:0x03 with
        // 0x100-byte sectors, so the front's 17 one-byte values end right where these begin.
        table.setDataOffset(0x3);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1,-0.0,0,0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Pressure Increase (%)" });
        table.setYaxisPoints(new String[] { "RPM/%", "0", "375", "750", "1125", "1500", "1875", "2250", "2625", "3000", "3375", "3750", "4125", "4500", "4875", "5250", "5625", "6000" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_afr);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(11.8, 15.4);
        // 0.01428571 is about 1/70. Raw 0 gives 11.8 and raw 252 gives 11.8 + 3.6 = 15.4, the two
        // range limits; raw 70 shows as 12.8.
        table.setConversion(0.01428571, 11.8);
        table.setSectorOffset(0x8);
        table.setDataOffset(0xf8);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // The X header at 0xc2 plus 24 bytes reaches 0xda, this Y header. 0xda plus 30 bytes
        // reaches 0xf8, the data. That makes 12 columns by 15 rows, 180 one-byte values.
        table.setYHeaderSector(0x8);
        table.setYHeaderOffset(0xda);
        table.setYHeaderSize(30);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x8);
        table.setXheaderOffset(0xc2);
        table.setXheaderSize(24);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_dial);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x5e);
        // This is the byte at sector 0x5e, offset 0x82. The hidden entry below names the same
        // location, so both entries point at one byte of the image.
        table.setDataOffset(0x82);
        table.setBytePack(1);
        table.setDataType("%d");
        // Small and large steps are both one unit, since the value is a small integer setting with
        // no finer step.
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "" });
        table.setYaxisPoints(new String[] { "", "" });
        params.add(table);
        // Linked as well as shown, through the same object held in params.
        link_params.add(table);

        // hidden copy of the decel pop value at the same location
        table = new SingleTableParams();
        // Matches the dial entry above in everything but title. Like several hidden entries below,
        // it uses its title resource as its category.
        table.setTitle(R.string.table_decel_pop_setting);
        table.setCategory(R.string.table_decel_pop_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x5e);
        table.setDataOffset(0x82);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "" });
        table.setYaxisPoints(new String[] { "", "" });
        // Goes only to params_hidden, so the byte at 0x5e:0x82 is listed once in params and once
        // here.
        params_hidden.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        // 3.98 comes from 255 × 0.015625 = 3.984, rounded; a raw 64 shows as 1.00.
        table.setTableRange(0, 3.98);
        table.setConversion(0.015625, 0);
        table.setSectorOffset(0x0e);
        table.setDataOffset(0xe0);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // Twelve temperature rows come from the literal labels after the corner entry; this table
        // has no axis stored in the image.
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Multiplier" });
        table.setYaxisPoints(new String[] { "°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        // 255 × 0.0078125 = 1.992, given as the upper limit 1.99; a raw 128 shows as 1.00.
        table.setTableRange(0, 1.99);
        table.setConversion(0.0078125, 0);
        table.setSectorOffset(0x0f);
        table.setDataOffset(0xdf);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Multiplier" });
        table.setYaxisPoints(new String[] { "°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(9.1, 15.47);
        table.setConversion(0.01465, 0);
        table.setSectorOffset(0xa);
        table.setDataOffset(0x5c);
        // Two two-byte values, Min then Max, fill 0x5c to 0x5f. Under factor 0.01465 a raw 1000
        // shows as 14.65.
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "AFR" });
        table.setYaxisPoints(new String[] { "", "Min" , " Max" } );
        params.add(table);

        // minimum coolant temperature for closed loop operation
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 239);
        // The offset −16 shifts the byte: raw 0 shows −16 °C and raw 255 shows 239 °C, the two
        // range limits. A raw 16 shows 0 °C.
        table.setConversion(1 ,-16);
        table.setSectorOffset(0xa);
        table.setDataOffset(0x4f);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1, 1 ,10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "°C" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        // Same factor and limit as the decel table: 255 × 0.0078125 rounds to 1.99.
        table.setTableRange(0, 1.99);
        table.setConversion(0.0078125, 0);
        table.setSectorOffset(0x18);
        table.setDataOffset(0xd9);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "MAP" });
        // Seventeen RPM rows from 1000 to 9000 in steps of 500 match YHeaderSize 17.
        table.setYaxisPoints(new String[] { "RPM / kPa", "1000", "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000", "5500", "6000", "6500", "7000", "7500", "8000", "8500", "9000" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 720);
        // 720 is 64 × 11.25, so raw values up to 64 stay within the range; a raw 32 shows 360.
        table.setConversion(11.25, 0);
        table.setSectorOffset(0x15);
        // Two one-byte values, front then rear, at 0xe9 and 0xea. The close timings sit just
        // before them at 0xe7 and 0xe8, and the front dilution block starts later at 0xf2.
        table.setDataOffset(0xe9);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2, -1, 1, 11.2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Timing (Degree)" });
        table.setYaxisPoints(new String[] { "", "Open Front" , " Open Rear" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_cls);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 720);
        table.setConversion(11.25, 0);
        table.setSectorOffset(0x15);
        // Same layout as the open entry, two bytes earlier in the same sector.
        table.setDataOffset(0xe7);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2, -1, 1, 11.2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Timing (Degree)" });
        table.setYaxisPoints(new String[] { "", "Open Front" , " Open Rear" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_tps_select);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Select");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // Its row label reads 0=TPS 1=MAP, and the range 0 to 1 admits only those two values. The
        // entry is kept in params_hidden, not params.
        table.setTableRange(0, 1);
        table.setConversion(1, 0);
        table.setSectorOffset(0x13);
        table.setDataOffset(0x72);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Select", "0=TPS 1=MAP" });
        params_hidden.add(table);

        // spark
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4, 59.75);
        // −4 + 255 × 0.25 = 59.75, so the byte spans −4 to 59.75 in quarter-degree steps; a raw 16
        // shows 0.
        table.setConversion(0.25, -4);
        table.setSectorOffset(0x22);
        table.setDataOffset(0x31);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.25, 0.25, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // The Y header lives in sector 0x1f, apart from the data. The X header at 0x22:0x17 plus
        // 26 bytes ends at 0x31, the data offset.
        table.setYHeaderSector(0x1f);
        table.setYHeaderOffset(0x23);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x22);
        table.setXheaderOffset(0x17);
        table.setXheaderSize(26);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        // 13 columns (26/2) by 21 rows (42/2) make 273 values. 0x22:0x31 plus 273 bytes is
        // 0x23:0x42 with 0x100-byte sectors, so the rear data follows the front's.
        table.setSectorOffset(0x23);
        table.setDataOffset(0x42);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.25, 0.25, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // Axis locations copy the front spark table's, so both grids read the same stored
        // breakpoints. A change to one set must be repeated here.
        table.setYHeaderSector(0x1f);
        table.setYHeaderOffset(0x23);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x22);
        table.setXheaderOffset(0x17);
        table.setXheaderSize(26);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        // −20 + 255 × 0.25 = 43.75; a raw 80 shows 0.
        table.setConversion(0.25, -20);
        table.setSectorOffset(0x1e);
        table.setDataOffset(0xd5);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // The Y header at 0xc3 plus 10 bytes reaches 0xcd, the X header; 0xcd plus 8 bytes reaches
        // 0xd5, the data. That makes 4 columns by 5 rows, 20 one-byte values.
        table.setYHeaderSector(0x1e);
        table.setYHeaderOffset(0xc3);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // The Y axis carries offset −16, so a stored axis value of 16 shows as 0 °C under the raw
        // × first + second reading.
        table.setYConversion(1, -16);
        table.setXheaderSector(0x1e);
        table.setXheaderOffset(0xcd);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_air);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        table.setConversion(0.25, -20);
        table.setSectorOffset(0x1e);
        // 64 values (8 columns by 8 rows) from 0x83 end at 0xc3, where the engine table's Y header
        // begins.
        table.setDataOffset(0x83);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x1e);
        table.setYHeaderOffset(0x73);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -16);
        table.setXheaderSector(0x1e);
        // This X header at 0x13 is also the head table's, so the air and head tables share one set
        // of kPa breakpoints.
        table.setXheaderOffset(0x13);
        table.setXheaderSize(16);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_head);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20, 43.75);
        table.setConversion(0.25, -20);
        table.setSectorOffset(0x1e);
        // Sector 0x1e holds, in order, the shared X header 0x13–0x22, this Y header 0x23–0x32 and
        // 64 data bytes 0x33–0x72, then the air table's Y header at 0x73.
        table.setDataOffset(0x33);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x1e);
        table.setYHeaderOffset(0x23);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // The Y axis offset here is −40, unlike the −16 on the engine and air tables, so a stored
        // 40 shows as 0.
        table.setYConversion(1, -40);
        table.setXheaderSector(0x1e);
        table.setXheaderOffset(0x13);
        table.setXheaderSize(16);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_adaptive_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kpa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kpa");
        // 255 × 0.25 = 63.75 bounds the range.
        table.setTableRange(0, 63.75);
        table.setConversion(0.25, 0);
        table.setSectorOffset(0x24);
        table.setDataOffset(0x94);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSector(0x24);
        // The Y header at 0x80 plus 10 bytes reaches 0x8a, the X header; plus 10 more reaches
        // 0x94, the data. That makes 5 × 5 = 25 one-byte values.
        table.setYHeaderOffset(0x80);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x24);
        table.setXheaderOffset(0x8a);
        table.setXheaderSize(10);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_max_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // 255 × 0.125 = 31.875, given as 31.9; a raw 8 shows 1.00 degree.
        table.setTableRange(0, 31.9);
        table.setConversion(0.125,0 );
        table.setSectorOffset(0x3d);
        table.setDataOffset(0x35);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1,1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "Spark Degrees" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 239);
        table.setConversion(1,-16);
        table.setSectorOffset(0x3d);
        // Two adjacent single bytes, 0x3d:0x2b here and 0x2c below, both use the −16 offset of the
        // closed loop temperature.
        table.setDataOffset(0x2b);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "°C" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp_h);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 239);
        table.setConversion(1,-16);
        table.setSectorOffset(0x3d);
        table.setDataOffset(0x2c);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "°C" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12.4);
        // Under factor 0.09765625 (25/256), a raw 127 gives about 12.40, the range top, so the
        // range ends near the middle of a byte.
        table.setConversion(0.09765625, 0);
        table.setSectorOffset(0x1c);
        table.setDataOffset(0x5f);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "Spark Degrees" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 31.8);
        table.setConversion(0.25, 0);
        table.setSectorOffset(0x1c);
        // This byte at 0x5e sits just before the gain at 0x5f. A raw 127 × 0.25 = 31.75, close to
        // the 31.8 limit.
        table.setDataOffset(0x5e);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "Spark Degrees" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(0x1d);
        table.setDataOffset(0x8);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // The X header holds five one-byte points (pack 1) at 0xf9–0xfd with offset −16. The Y
        // header follows at 0xfe, and 10 bytes later it reaches sector 0x1d offset 0x08, where the
        // data begins with 0x100-byte sectors.
        table.setYHeaderSector(0x1c);
        table.setYHeaderOffset(0xfe);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x1c);
        table.setXheaderOffset(0xf9);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, -16);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_rear);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        table.setTableRange(-4, 59.75);
        table.setConversion(0.25, -4);
        table.setSectorOffset(0x1d);
        // 5 columns by 5 rows make 25 bytes, so 0x08 + 25 = 0x21 places the rear data right after
        // the front's.
        table.setDataOffset(0x21);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // Axis locations copy the front closed-throttle table's, so both grids share one stored
        // set of RPM and temperature points.
        table.setYHeaderSector(0x1c);
        table.setYHeaderOffset(0xfe);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);
        table.setXheaderSector(0x1c);
        table.setXheaderOffset(0xf9);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, -16);
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_max_tps);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Max TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 99.6);
        // 255 × 0.390625 = 99.6 (0.390625 is 100/256). This byte at 0x1c:0xf8 sits just before the
        // closed-throttle X header at 0xf9.
        table.setConversion(0.390625, 0);
        table.setSectorOffset(0x1c);
        table.setDataOffset(0xf8);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "TPS" });
        table.setYaxisPoints(new String[] { "Max TPS", "Value" } );
        params.add(table);

        // power enrichment
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(9.1,15.47);
        table.setConversion(0.01467, 0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0xd6);
        // Seventeen two-byte values fill 0x09:0xd6 to 0xf7. Under factor 0.01467 a raw 1000 shows
        // about 14.67.
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "AFR" });
        table.setYaxisPoints(new String[] { "Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(0,63.75);
        table.setConversion(0.25, 0);
        table.setSectorOffset(0x1c);
        // Seventeen one-byte values fill 0x1c:0xa4 to 0xb4, and 255 × 0.25 = 63.75 gives the upper
        // limit.
        table.setDataOffset(0xA4);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-2, -1, 1, 2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Spark Degrees" });
        table.setYaxisPoints(new String[] { "Seconds", "0.0", "2.0", "4.1", "6.2", "8.3", "10.4", "12.4", "14.5", "16.6", "18.7", "20.7", "22.8", "24.9", "26.9", "29.0", "31.1", "33.1" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12750);
        // 50 × 255 = 12750, the upper limit, so one raw unit is 50 RPM; a raw 100 shows 5000.
        table.setConversion(50, 0);
        table.setSectorOffset(0x9);
        table.setDataOffset(0xaf);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "RPM" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12750);
        table.setConversion(50, 0);
        table.setSectorOffset(0x9);
        // The enable RPM is the byte just before the disable RPM at 0xaf.
        table.setDataOffset(0xae);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "RPM" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 100);
        // 0.39215686 is 100/255, so raw 255 shows 100 and raw 128 about 50.2; %d prints it without
        // decimals.
        table.setConversion(0.39215686, 0);
        table.setSectorOffset(0x9);
        table.setDataOffset(0xb2);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "Throttle Position %" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 100);
        table.setConversion(0.39215686, 0);
        table.setSectorOffset(0x9);
        // The enable TPS sits at 0xb0 and the disable TPS at 0xb2, after the RPM pair at 0xae and
        // 0xaf.
        table.setDataOffset(0xb0);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Value" });
        table.setYaxisPoints(new String[] { "Units", "Throttle Position %" } );
        params.add(table);

        // startup and idle
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);
        // Three 12-byte step tables share sector 0x14: warmup at 0x7e, run at 0x8a and this one at
        // 0x96, each 12 bytes after the one before.
        table.setSectorOffset(0x14);
        table.setDataOffset(0x96);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Steps" });
        table.setYaxisPoints(new String[] { "°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0x8a);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Steps" });
        table.setYaxisPoints(new String[] { "°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0x7e);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "Steps" });
        table.setYaxisPoints(new String[] { "°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)" } );
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        // Resolved to a String through App.getContext() at build time, unlike the literal headers
        // elsewhere. Construction therefore needs that context to be available.
        table.setHeader(App.getContext().getString(R.string.table_idle_rpm_units_temp_time));
        table.setHeaderDescY("°C");
        table.setHeaderDescX("Second");
        table.setTableRange(0, 2550);
        // 10 × 255 = 2550, the upper limit; a raw 100 shows 1000 RPM.
        table.setConversion(10, 0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0x4a);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-100, -10, 10, 100);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        // The X header at 0x35 holds five one-byte points and reaches 0x3a, this Y header. 0x3a
        // plus 16 bytes reaches 0x4a, the data. 5 columns by 8 rows make 40 values, ending before
        // 0x72.
        table.setYHeaderSector(0x14);
        table.setYHeaderOffset(0x3a);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // The Y axis offset −40 matches the head temperature table, so a stored 40 shows as 0.
        table.setYConversion(1, -40);
        table.setXheaderSector(0x14);
        table.setXheaderOffset(0x35);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1, 0);
        params.add(table);
        link_params.add(table);

        // general
        table = new SingleTableParams();
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(2.5, 15.2);
        table.setConversion(548, 0);
        table.setSectorOffset(0x7);
        // One byte at 0x7:0xd3, just after the two-byte displacement value at 0xd0–0xd1.
        table.setDataOffset(0xd3);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Grams per Second" });
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_engine_displacement);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(30, 160);
        // Two bytes under factor 0.00381397; a raw 26215 shows about 99.98.
        table.setConversion(0.00381397, 0);
        table.setSectorOffset(0x7);
        table.setDataOffset(0xd0);
        table.setBytePack(2);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Cubic Inches"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000, 7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3c);
        // Nine two-byte values fill 0x3c:0xc5 to 0xd6, one per row label 1 to 9. The entry goes to
        // params_hidden and uses its title as its category.
        table.setDataOffset(0xc5);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(9);
        table.setXheaderSize(1);
        table.setBytePack(2);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit","1","2","3","4","5","6","7","8","9" });
        params_hidden.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000, 7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3d);
        // Two one-byte values start at 0x3d:0x16, both rows labelled "Rev Limit", and they are
        // shown in params.
        table.setDataOffset(0x16);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit","Rev Limit" });
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 0.98);
        table.setConversion(0.00001526, 0);
        table.setSectorOffset(0x13);
        // Six two-byte values fill 0x13:0x7b to 0x86. Under factor 0.00001526 a raw 64000 shows
        // about 0.977, below the 0.98 limit.
        table.setDataOffset(0x7b);
        table.setBytePack(2);
        table.setDataType("%.5f");
        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(6);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Gear Ratio"});
        table.setYaxisPoints(new String[]{"Gear","1","2","3","4","5","6" });
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_front);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3d);
        // Front at 0x1d and rear at 0x1c are adjacent bytes in sector 0x3d, between the rev limit
        // bytes at 0x16 and the knock temperatures at 0x2b.
        table.setDataOffset(0x1d);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier" });
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_rear);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3d);
        table.setDataOffset(0x1c);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier" });
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_disable);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3c);
        // Disable and enable are adjacent bytes at 0x3c:0xa0 and 0xa1, after the speed limiter
        // values that end at 0x94.
        table.setDataOffset(0xa0);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier" });
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_enable);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x3c);
        table.setDataOffset(0xa1);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier" });
        params.add(table);

        // hidden settings
        table = new SingleTableParams();
        table.setTitle(R.string.table_calid);
        table.setCategory(R.string.table_calid);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        // The only entry in sector 0x0; it reads offset 0x18 and goes to params_hidden with its
        // title as category.
        table.setSectorOffset(0x0);
        table.setDataOffset(0x18);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "" });
        table.setYaxisPoints(new String[] { "" });
        params_hidden.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_ae_setting);
        table.setCategory(R.string.table_ae_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x5e);
        // Offsets 0x80, 0x81 and 0x82 of sector 0x5e hold the prog, ae and decel pop settings in
        // turn, one byte each.
        table.setDataOffset(0x81);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "" });
        table.setYaxisPoints(new String[] { "", "" });
        params_hidden.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_prog_setting);
        table.setCategory(R.string.table_prog_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0x5e);
        // The lowest of the three adjacent settings. As the last table built, it leaves the table
        // field pointing at this entry.
        table.setDataOffset(0x80);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] { "" });
        table.setYaxisPoints(new String[] { "", "" });
        params_hidden.add(table);

    }
}
