/*
 * Builds a fixed catalogue of editable firmware tables and switch entries. The constructor adopts
 * the caller's lists, then initParameters appends one SingleTableParams per table and initSwitchs
 * appends six SingleSwitchParams. Each table records where its values sit (sector, data offset,
 * bytes per value), a conversion pair, a display range, a print format, edit step buttons, and
 * either header locations or fixed axis labels. Six tables go to params_hidden and the rest to
 * params; nine of the params tables are also added, as the same objects, to link_params.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * The constructor is the only non-private member, so an instance is useful only for what it
 * appends to the lists it was given. The caller keeps and reads those lists.
 */
public class ECMFirmware721_723
{
    /**
     * Scratch reference reused by every block in initParameters. Each block points it at a new
     * object before setting anything, so after construction it refers to the last table built, the
     * hidden prog setting entry.
     */
    private SingleTableParams table;
    /**
     * Scratch reference reused by initSwitchs in the same way as table. After construction it
     * refers to the cruise control switch, the last one created.
     */
    private SingleSwitchParams mapswitch;

    /**
     * The list arguments are used directly, not copied, so every table and switch built here lands
     * in the caller's own lists after any entries they already hold. Passing null for any of the
     * four lists makes the first add on that list throw a NullPointerException partway through
     * construction, leaving the earlier lists partly filled.
     */
    public ECMFirmware721_723(ArrayList<SingleTableParams> params, ArrayList<SingleTableParams> link_params, ArrayList<SingleTableParams> params_hidden, ArrayList<SingleSwitchParams> switchparams, SingleSwitchParams mapswitch)
    {
        // Field initializers run before the constructor body, so the empty lists created at the
        // field declarations are replaced here by the caller's lists. Those empty lists are then
        // discarded.
        this.params = params;
        this.link_params = link_params;
        this.params_hidden = params_hidden;
        this.switchparams = switchparams;
        this.mapswitch = mapswitch;

        // Both init methods add through the fields just assigned, so they must run after the
        // assignments above. initParameters fills the three table lists and initSwitchs fills only
        // switchparams, so neither method depends on the other's output.
        initParameters();
        initSwitchs();
    }

    /**
     * Appends six switch descriptions in a fixed order: auto compression release, jiffy stand,
     * active intake, active exhaust, EITMS and cruise control. Each entry pairs a string resource
     * with a position taken from the matching Constants.bikeswitch value. Consumers that index
     * switchparams by position see them in this order.
     */
    private void initSwitchs()
    {
        // A new object is needed for every entry. Reusing the previous one would put the same
        // object into switchparams several times, and every slot would show only the last
        // description and location set.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_acr);
        // The location is not written inline but comes from the enum constant's getPosition(), so
        // changing a position in Constants moves this switch without any edit here.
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
        // After this add, mapswitch still points at the cruise control entry in the list, so
        // setting anything through the field later would change that list entry.
        switchparams.add(mapswitch);
    }

    /**
     * This declaration sits between the two methods, but its initializer runs before the
     * constructor body like the ones at the end of the class, and the constructor replaces it.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<>();

    /**
     * Appends every table description, one block per table, grouped roughly by category: air and
     * fuel, spark, power enrichment, startup and idle, then general. Every block creates a fresh
     * SingleTableParams, sets its fields, and adds it to params or params_hidden. Blocks that also
     * call link_params.add do so only after params.add. Lists keep insertion order, so moving a
     * block changes the index its table takes in each list it joins.
     */
    private void initParameters()
    {

        // First progressivity table. Its data and both axis headers sit in sector 33. The offsets
        // follow one another by header size: the X header at offset 154 with size 24 ends where
        // the Y header starts (154 + 24 = 178), and the Y header with size 28 ends where the data
        // starts (178 + 28 = 206).
        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol1);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // The range 0 to 100 pairs with the identity conversion (factor 1, offset 0) on two-byte
        // entries, so any raw-to-display relation here comes from the factor of 1 alone.
        table.setTableRange(0,100);
        table.setConversion(1,0);
        table.setSectorOffset(33);
        table.setDataOffset(206);
        table.setBytePack(2);
        table.setDataType("%.1f");
        // The four change-button values run from the largest decrease to the largest increase. The
        // inner pair of ±2.5 matches the one-decimal "%.1f" format used for this table.
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        // The percent-change button set (-10, -1, 1, 10) is identical in every table built in this
        // method.
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(33);
        table.setYHeaderOffset(178);
        table.setYHeaderSize(28);
        // The header flag, sector, offset, size and pack settings describe axis values stored
        // alongside the table. This differs from tables further down that supply fixed label
        // arrays instead.
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(33);
        table.setXheaderOffset(154);
        table.setXheaderSize(24);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // The X header uses its own conversion factor, separate from the one at setConversion, so
        // axis scaling can be changed without touching cell values.
        table.setXConversion(0.0015259,0);
        params.add(table);

        // Second progressivity table, laid out like the first but in sector 35. The same offset
        // chain holds: 30 + 24 = 54 for the Y header and 54 + 28 = 82 for the data.
        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol2);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0,100);
        table.setConversion(1,0);
        table.setSectorOffset(35);
        table.setDataOffset(82);
        table.setBytePack(2);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(35);
        table.setYHeaderOffset(54);
        table.setYHeaderSize(28);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(35);
        table.setXheaderOffset(30);
        table.setXheaderSize(24);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.0015259,0);
        params.add(table);

        // Single-cell switchover gear value stored as one byte in sector 33 at offset 137, shown
        // with "%d". Its axes come from the label arrays below rather than from header locations
        // in the image.
        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_switchovergear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // The range 0 to 6 keeps the value within the gear labels used by the speed limiter table
        // further down.
        table.setTableRange(0,6);
        table.setConversion(1,0);
        table.setSectorOffset(33);
        table.setDataOffset(137);
        table.setBytePack(1);
        table.setDataType("%d");
        // Steps of ±1 and ±2 suit an integer gear number printed with "%d".
        table.setTableChangeButtonValues(-2,-1,1,2);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"#"});
        // In most fixed-label tables, the Y label array holds one more entry than the Y header
        // size, and its first entry repeats the header text. Here the header size is 1 and the
        // array has two entries, "" and "Gear".
        table.setYaxisPoints(new String[] {"","Gear"});
        params.add(table);

                // Speed limiter progressivity table with seven gear rows, 0 through 6. The Y
                // header size of 7 plus the leading "Gear" entry gives the eight-entry label array
                // below. The values are two-byte, in sector 55 at offset 250.
                table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_speedlimiter);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        // The conversion factor 1.953125 is paired with a 0 to 255 range and an integer format, so
        // displayed values are printed without decimals.
        table.setConversion(1.953125,0);
        table.setSectorOffset(55);
        table.setDataOffset(250);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(7);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Throttle Position"});
        table.setYaxisPoints(new String[] {"Gear","0","1","2","3","4","5","6"});
        params.add(table);

        // Front VE table in sector 13, with one-byte cells and RPM/TPS axes read from the same
        // sector. It goes to params and also to link_params.
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // The upper bound 127.5 is exactly 255 × 0.5, the largest one-byte value times the
        // conversion factor.
        table.setTableRange(0,127.5);
        table.setConversion(0.5,0);
        table.setSectorOffset(13);
        table.setDataOffset(138);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // The same offset chain as the progressivity tables: the X header at 66 with size 30 ends
        // at 96, where the Y header starts, and the Y header with size 42 ends at 138, the data
        // offset.
        table.setYHeaderSector(13);
        table.setYHeaderOffset(96);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(13);
        table.setXheaderOffset(66);
        table.setXheaderSize(30);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // 0.00390625 is exactly 1/256. Every table in this method that reads a two-byte X header
        // from the image uses this factor, except the two progressivity tables, the two closed
        // throttle spark tables and the idle RPM table.
        table.setXConversion(0.00390625,0);
        params.add(table);
        // The same object is added to both lists, so a change made through link_params shows in
        // params and the reverse.
        link_params.add(table);

        // Rear VE table. Its cells sit in sector 14 at offset 197, but its header settings point
        // to sector 13 offsets 96 and 66, the same axis data the front VE table uses. Moving
        // either table's axes means updating both blocks.
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0,127.5);
        table.setConversion(0.5,0);
        table.setSectorOffset(14);
        table.setDataOffset(197);
        table.setBytePack(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(13);
        table.setYHeaderOffset(96);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(13);
        table.setXheaderOffset(66);
        table.setXheaderSize(30);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0);
        params.add(table);
        link_params.add(table);

        // Front charge dilution table with one column and 17 fixed RPM rows from 0 to 6000 in
        // steps of 375. The Y header size of 17 plus the leading "RPM/%" entry gives the 18
        // labels.
        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/%");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // The upper bound 2.55 is 255 × 0.01, the one-byte maximum times the conversion factor.
        table.setTableRange(0,2.55);
        table.setConversion(0.01,0);
        table.setSectorOffset(18);
        table.setDataOffset(120);
        table.setBytePack(1);
        table.setDataType("%.2f");
        // The inner pair of change buttons is zero (-0 and 0 compare equal as doubles), so only
        // the outer pair of ±0.1 differs from zero.
        table.setTableChangeButtonValues(-0.1,-0,0,0.1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Pressure Increase (%)"});
        table.setYaxisPoints(new String[] {"RPM/%","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
        params.add(table);

        // Rear charge dilution table. Its data offset 137 is the front table's 120 plus its 17
        // rows, so the two one-byte columns sit back to back in sector 18.
        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/%");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0,2.55);
        table.setConversion(0.01,0);
        table.setSectorOffset(18);
        table.setDataOffset(137);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1,-0,0,0.1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Pressure Increase (%)"});
        table.setYaxisPoints(new String[] {"RPM/%","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
        params.add(table);

        // Target AFR table. The conversion offset 11.8 equals the lower bound of the range. 11.8 +
        // 255 × 0.01428571 ≈ 15.44, which lies just above the stated upper bound of 15.4.
        table = new SingleTableParams();
        table.setTitle(R.string.table_afr);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(11.8,15.4);
        table.setConversion(0.01428571, 11.8);
        table.setSectorOffset(8);
        table.setDataOffset(225);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1,-0.1,0.1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // The same offset chain in sector 8: 171 + 24 = 195 for the Y header, and 195 + 30 = 225
        // for the data.
        table.setYHeaderSector(8);
        table.setYHeaderOffset(195);
        table.setYHeaderSize(30);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(8);
        table.setXheaderOffset(171);
        table.setXheaderSize(24);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0);
        params.add(table);
        link_params.add(table);

        // Visible decel pop value: one byte in sector 94 at offset 130, with one unnamed row and
        // column. It is added to params and link_params.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_dial);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(94);
        table.setDataOffset(130);
        table.setBytePack(1);
        table.setDataType("%d");
        // The steps are ±1 on both the inner and outer buttons, so any button moves the value by
        // one.
        table.setTableChangeButtonValues(-1,-1,1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {""});
        table.setYaxisPoints(new String[] {"",""});
        params.add(table);
        link_params.add(table);

        // Describes the same byte as the decel pop dial above (sector 94, offset 130) but goes
        // only to params_hidden. Like most hidden entries, it reuses its title string as its
        // category.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_setting);
        table.setCategory(R.string.table_decel_pop_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(94);
        table.setDataOffset(130);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1,-1,1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {""});
        table.setYaxisPoints(new String[] {"",""});
        params_hidden.add(table);
                
        // Acceleration enrichment multiplier: one column with 12 coolant temperature rows labelled
        // from -16 to 160 °C.
        table = new SingleTableParams();
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,3.98);
        // The factor is written as 1.0/64 because integer division 1/64 would give 0. 255/64 ≈
        // 3.984, which matches the 3.98 upper bound.
        table.setConversion(1.0/64,0);
        table.setSectorOffset(11);
        table.setDataOffset(173);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1,-0,0,0.1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Multiplier"});
        table.setYaxisPoints(new String[] {"°C Centigrade (F)","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160(320)"});
        params.add(table);

        // Deceleration multiplier, laid out like the acceleration table, in sector 12 at offset
        // 172.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,1.99);
        // The factor 1.0/128 is again a double division. 255/128 ≈ 1.992 is consistent with the
        // 1.99 upper bound.
        table.setConversion(1.0/128,0);
        table.setSectorOffset(12);
        table.setDataOffset(172);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1,-0,0,0.1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Multiplier"});
        table.setYaxisPoints(new String[] {"°C Centigrade (F)","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160(320)"});
        params.add(table);

        // Closed loop AFR limits: two-byte values for a Min row and a Max row in sector 10 from
        // offset 69, shown with two decimals.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(9.10,15.47);
        table.setConversion(0.01465,0);
        table.setSectorOffset(10);
        table.setDataOffset(69);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1,-0.1,0.1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"AFR"});
        table.setYaxisPoints(new String[] {"","Min"," Max"});
        params.add(table);
    
        // Closed loop minimum temperature. The conversion offset -16 and factor 1 match the range
        // ends: -16 + 0 = -16 and -16 + 255 = 239.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16,239);
        table.setConversion(1,-16);
        table.setSectorOffset(10);
        table.setDataOffset(56);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","°C"});
        params.add(table);
    
        // MAP load normalizer with one column and 17 fixed RPM rows from 1000 to 9000 in steps of
        // 500.
        table = new SingleTableParams();
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(0, 1.99);
        // Another double division, 1.0/128, so the factor is not truncated to 0.
        table.setConversion(1.0/128,0);
        table.setSectorOffset(21);
        table.setDataOffset(95);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1,-0.1,0.1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"MAP"});
        table.setYaxisPoints(new String[] {"RPM / kPa","1000","1500","2000","2500","3000","3500","4000","4500","5000","5500","6000","6500","7000","7500","8000","8500","9000"});
        params.add(table);
    
        // Intake valve open timing with two one-byte rows, front and rear, in sector 18 at offset
        // 111.
        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // The upper bound 720 is 64 × 11.25, the conversion factor times 64.
        table.setTableRange(0, 720);
        table.setConversion(11.25,0);
        table.setSectorOffset(18);
        table.setDataOffset(111);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2,-1,1,11.2);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Timing (Degree)"});
        table.setYaxisPoints(new String[] {"","Open Front"," Open Rear"});        
        params.add(table);
        
        // Intake valve close timing at offset 109, two bytes below the open table's offset 111, so
        // its two rows end where the open rows begin. Its row labels repeat the open table's
        // labels.
        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_cls);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 720);
        table.setConversion(11.25,0);
        table.setSectorOffset(18);
        table.setDataOffset(109);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2,-1,1,11.2);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Timing (Degree)"});
        table.setYaxisPoints(new String[] {"","Open Front"," Open Rear"});     
        params.add(table);
        
        // One-byte selector in sector 16 at offset 0, limited to 0 or 1 as described in its row
        // label. It goes only to params_hidden, under the shared air and fuel category.
        table = new SingleTableParams();
        table.setTitle(R.string.table_tps_select);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Select");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 1);
        table.setConversion(1,0);
        table.setSectorOffset(16);
        table.setDataOffset(0);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1,-1,1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Select","0=TPS 1=MAP"});     
        params_hidden.add(table);
        
        // Front spark table. The cells and X header are in sector 30 (147 + 26 = 173, the data
        // offset), while the Y header comes from sector 27 at offset 159.
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4,59.75);
        // 255 × 1/4 - 4 = 59.75, matching the upper bound. The offset -4 sets the lower bound, and
        // 1.0/4 avoids integer division to 0.
        table.setConversion(1.0/4,-4);
        table.setSectorOffset(30);
        table.setDataOffset(173);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1,-0.25,0.25,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(27);
        table.setYHeaderOffset(159);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(30);
        table.setXheaderOffset(147);
        table.setXheaderSize(26);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0);
        params.add(table);
        link_params.add(table);
        
        // Rear spark table in sector 31. Its header settings match the front table's (sector 27
        // offset 159 and sector 30 offset 147), so both tables show the same axes.
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4,59.75);
        table.setConversion(1.0/4,-4);
        table.setSectorOffset(31);
        table.setDataOffset(190);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1,-0.25,0.25,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(27);
        table.setYHeaderOffset(159);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(30);
        table.setXheaderOffset(147);
        table.setXheaderSize(26);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0);
        params.add(table);
        link_params.add(table);
    
        // Engine temperature spark adjustment. This time the Y header comes first: 61 + 10 = 71,
        // where the X header starts, and 71 + 8 = 79, the data offset, all in sector 27.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20,43.75);
        // 255/4 - 20 = 43.75, the upper bound.
        table.setConversion(1.0/4,-20);
        table.setSectorOffset(27);
        table.setDataOffset(79);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5,-1,1,5);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(27);
        table.setYHeaderOffset(61);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // The Y axis conversion applies an offset of -16, the same as the temperature-valued
        // single cells elsewhere.
        table.setYConversion(1,-16);
        table.setXheaderSector(27);
        table.setXheaderOffset(71);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0);
        params.add(table);
    
        // Air temperature spark adjustment. Its Y header at 237 with size 16 ends at 253, the data
        // offset. Its X header at sector 26 offset 141 is shared with the head temperature table
        // below.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_air);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20,43.75);
        table.setConversion(1.0/4,-20);
        table.setSectorOffset(26);
        table.setDataOffset(253);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5,-1,1,5);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(26);
        table.setYHeaderOffset(237);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,-16);
        table.setXheaderSector(26);
        table.setXheaderOffset(141);
        table.setXheaderSize(16);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0);
        params.add(table);
        
        // Head temperature spark adjustment. The shared X header at 141 with size 16 ends at 157,
        // where this table's Y header starts, and 157 + 16 = 173 is the data offset.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_head);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20,43.75);
        table.setConversion(1.0/4,-20);
        table.setSectorOffset(26);
        table.setDataOffset(173);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5,-1,1,5);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(26);
        table.setYHeaderOffset(157);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // This Y axis uses an offset of -40, unlike the -16 of the engine and air adjustment
        // tables.
        table.setYConversion(1,-40);
        table.setXheaderSector(26);
        table.setXheaderOffset(141);
        table.setXheaderSize(16);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0);
        params.add(table);

        // Adaptive knock retard. The Y header starts near the end of sector 32 at offset 252, and
        // 252 + 10 = 262, which is 256 + 6. The X header begins at offset 6 of sector 33, and 6 +
        // 10 = 16 is the data offset there.
        table = new SingleTableParams();
        table.setTitle(R.string.table_adaptive_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kpa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kpa");
        // 255/4 = 63.75, the upper bound.
        table.setTableRange(0,63.75);
        table.setConversion(1.0/4,0);
        table.setSectorOffset(33);
        table.setDataOffset(16);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5,-1,1,5);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(32);
        table.setYHeaderOffset(252);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(33);
        table.setXheaderOffset(6);
        table.setXheaderSize(10);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0);
        params.add(table);
        
        // Maximum knock retard as a single value in sector 56 at offset 164. With factor 1/8,
        // 255/8 = 31.875, close to the stated 31.90.
        table = new SingleTableParams();
        table.setTitle(R.string.table_max_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,31.90);
        table.setConversion(1.0/8,0);
        table.setSectorOffset(56);
        table.setDataOffset(164);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5,-1,1,5);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","Spark Degrees"});
        params.add(table);
        
        // Knock control minimum temperature at sector 56 offset 154. Its conversion and range
        // repeat the closed loop minimum temperature (-16 to 239).
        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16,239);
        table.setConversion(1,-16);
        table.setSectorOffset(56);
        table.setDataOffset(154);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","°C"});
        params.add(table);
        
        // Companion value at offset 155, next to the one above, with the same conversion and
        // range.
        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp_h);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16,239);
        table.setConversion(1,-16);
        table.setSectorOffset(56);
        table.setDataOffset(155);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","°C"});
        params.add(table);
        
        // Idle spark control gain. 0.09765625 is exactly 100/1024, and 127 × 0.09765625 ≈ 12.40,
        // matching the upper bound.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,12.40);
        table.setConversion(0.09765625,0);
        table.setSectorOffset(24);
        table.setDataOffset(217);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","Spark Degrees"});
        params.add(table);
        
        // Idle spark control maximum, one byte at offset 216, directly below the gain at 217, with
        // a factor of 1/4.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,31.80);
        table.setConversion(1.0/4,0);
        table.setSectorOffset(24);
        table.setDataOffset(216);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5,-1,1,5);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","Spark Degrees"});
        params.add(table);
        
        // Closed throttle front spark. The X header is one byte per value (pack 1) with an offset
        // of -16. The chain 115 + 5 = 120 gives the Y header and 120 + 10 = 130 gives the data
        // offset in sector 25.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        table.setTableRange(-4,59.75);
        table.setConversion(1.0/4,-4);
        table.setSectorOffset(25);
        table.setDataOffset(130);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5,-1,1,5);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(25);
        table.setYHeaderOffset(120);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(25);
        table.setXheaderOffset(115);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1,-16);
        params.add(table);
    
        // Closed throttle rear spark. It reads the same headers as the front table (offsets 115
        // and 120 in sector 25), with its cells at offset 155.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_rear);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        table.setTableRange(-4,59.75);
        table.setConversion(1.0/4,-4);
        table.setSectorOffset(25);
        table.setDataOffset(155);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5,-1,1,5);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(25);
        table.setYHeaderOffset(120);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1,0);
        table.setXheaderSector(25);
        table.setXheaderOffset(115);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1,-16);
        params.add(table);
                        
        // Maximum TPS for closed throttle spark as a single byte. 255 × 100.0/256 ≈ 99.6, the
        // upper bound, and 100.0 keeps the division in floating point.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_max_tps);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Max TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,99.6);
        table.setConversion(100.0/256,0);
        table.setSectorOffset(25);
        table.setDataOffset(114);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"TPS"});
        table.setYaxisPoints(new String[] {"Max TPS","Value"});
        params.add(table);
                
        // Power enrichment AFR with two-byte values, one column and 17 fixed time rows from 0.0 to
        // 33.1 seconds, in sector 9 from offset 191.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(9.1,15.47);
        table.setConversion(0.01467,0);
        table.setSectorOffset( 9);
        table.setDataOffset(191);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1,-0.1,0.1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"AFR"});
        table.setYaxisPoints(new String[] {"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
        params.add(table);

        // Power enrichment spark over the same 17 time labels, with one-byte values in sector 25.
        // 0.25 × 255 = 63.75, the upper bound.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(0, 63.75);
        table.setConversion(0.25, 0);
        table.setSectorOffset(25);
        table.setDataOffset(30);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-2,-1,1,2);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Spark Degrees"});
        table.setYaxisPoints(new String[] {"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
        params.add(table);
        
        // Power enrichment disable RPM. 50 × 255 = 12750, the upper bound, and the ±100 and ±1000
        // steps are multiples of 50.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12750);
        table.setConversion(50, 0);
        table.setSectorOffset(9);
        table.setDataOffset(152);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000,-100,100,1000);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","RPM"});
        params.add(table);
        
        // Enable RPM at offset 151, next to the disable value at 152.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 12750);
        table.setConversion(50, 0);
        table.setSectorOffset(9);
        table.setDataOffset(151);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000,-100,100,1000);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","RPM"});
        params.add(table);

        // Power enrichment disable TPS. 0.39215686 × 255 ≈ 100, so the raw byte range maps onto
        // the 0 to 100 range.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 100);
        table.setConversion(0.39215686, 0);
        table.setSectorOffset(9);
        table.setDataOffset(155);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","Throttle Position %"});
        params.add(table);

        // Enable TPS at offset 153. The disable TPS value sits at 155, and the RPM pair is at 151
        // and 152.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 100);
        table.setConversion(0.39215686, 0);
        table.setSectorOffset(9);
        table.setDataOffset(153);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","Throttle Position %"});
        params.add(table);
        
        // IAC crank steps by temperature, with 12 rows in sector 17 at offset 28. The three IAC
        // tables sit at offsets 4, 16 and 28, each 12 apart, one byte per row.
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(17);
        table.setDataOffset(28);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Steps"});
        table.setYaxisPoints(new String[] {"°C Centrigrade (F)","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","160(320)","176 (348)","192 (377)"});
        params.add(table);

        // Second IAC table, 12 bytes below the one above at offset 16, with the same temperature
        // labels.
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(17);
        table.setDataOffset(16);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Steps"});
        table.setYaxisPoints(new String[] {"°C Centrigrade (F)","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","160(320)","176 (348)","192 (377)"});
        params.add(table);

        // IAC warmup table at offset 4, the lowest of the three 12-row blocks in sector 17.
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(17);
        table.setDataOffset(4);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Steps"});
        table.setYaxisPoints(new String[] {"°C Centrigrade (F)","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","160(320)","176 (348)","192 (377)"});
        params.add(table);
        
        // Idle RPM by temperature and time. The chain 187 + 5 = 192 gives the Y header and 192 +
        // 16 = 208 gives the data offset in sector 16. Cells use factor 10, so 255 × 10 = 2550,
        // the upper bound.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        // The header text is resolved from a string resource through App.getContext() while the
        // constructor runs, unlike the literal headers elsewhere. Construction therefore needs
        // that context to be available.
        table.setHeader(App.getContext().getString(R.string.table_idle_rpm_units_temp_time));
        table.setHeaderDescY("°C");
        table.setHeaderDescX("Second");   
        table.setTableRange(0,2550);
        table.setConversion(10,0);
        table.setSectorOffset(16);
        table.setDataOffset(208);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-100,-10,10,100);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(16);
        table.setYHeaderOffset(192);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // The Y axis offset of -40 matches the head temperature spark adjustment.
        table.setYConversion(1,-40);
        table.setXheaderSector(16);
        table.setXheaderOffset(187);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1,0);
        params.add(table);
        // This is the last startup/idle table, and the only one in that group added to
        // link_params.
        link_params.add(table);
            
        // Injector size as a single one-byte value in sector 7 at offset 188, shown with three
        // decimals. It goes to params only.
        table = new SingleTableParams();
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(2.5,15.2);
        table.setConversion(548.0,0);
        table.setSectorOffset(7);
        table.setDataOffset(188);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-1,-0.1,0.1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","Grams per Second"});
        params.add(table);

        // Engine displacement as a two-byte value in sector 7 at offset 185, placed in both params
        // and link_params.
        table = new SingleTableParams();
        table.setTitle(R.string.table_engine_displacement);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(30, 160);
        table.setConversion(0.00381397,0);
        table.setSectorOffset(7);
        table.setDataOffset(185);
        table.setBytePack(2);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"Units","Cubic Inches"});
        params.add(table);
        link_params.add(table);
        
        // Nine two-byte rev limit entries in sector 56 starting at offset 54, kept only in
        // params_hidden. Its title string doubles as its category.
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000,7100);
        table.setConversion(1,0);
        table.setSectorOffset(56);
        table.setDataOffset(54);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000,-100,100,1000);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(9);
        table.setXheaderSize(1);
        table.setBytePack(2);
        table.setXaxisPoints(new String[] {"Rev Limit"});
        table.setYaxisPoints(new String[] {"Rev Limit","1","2","3","4","5","6","7","8","9"});
        params_hidden.add(table);

        // Visible rev limit, one byte in sector 56 at offset 135, added to params and link_params.
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000,7100);
        table.setConversion(1,0);
        table.setSectorOffset(56);
        table.setDataOffset(135);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000,-100,100,1000);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(2);
        table.setXaxisPoints(new String[] {"Rev Limit"});
        table.setYaxisPoints(new String[] {"Rev Limit","RPM"});
        params.add(table);
        link_params.add(table);
        
        // Six gear ratios, stored as two-byte values in sector 16 from offset 9 and shown with
        // five decimals. As in the charge dilution tables, the inner change buttons are zero.
        table = new SingleTableParams();
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 0.98);
        table.setConversion(1.526e-05,0);
        table.setSectorOffset(16);
        table.setDataOffset(9);
        table.setBytePack(2);
        table.setDataType("%.5f");
        table.setTableChangeButtonValues(-0.1,-0,0,0.1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(6);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Gear Ratio"});
        table.setYaxisPoints(new String[] {"Gear","1","2","3","4","5","6"});
        params.add(table);
        
        // Front speed limiter value at sector 56 offset 142. The rear value sits at 141, just
        // below it.
        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_front);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(56);
        table.setDataOffset(142);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"KPH","Multiplier"});
        params.add(table);

        // Rear speed limiter value, with the same range, conversion and labels as the front.
        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_rear);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(56);
        table.setDataOffset(141);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"KPH","Multiplier"});
        params.add(table);      
        
        // Speed limiter disable value at offset 20 in sector 56, changed in steps of 1 by all four
        // buttons.
        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_disable);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(56);
        table.setDataOffset(20);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1,-1,1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"KPH", "Multiplier"});
        params.add(table);

        // Enable value at offset 19, next to the disable value at 20.
        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_enable);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(56);
        table.setDataOffset(19);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1,-1,1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"KPH", "Multiplier"});
        params.add(table); 
        
        // One-byte value in sector 0 at offset 24, placed only in params_hidden and using its
        // title string as its category.
        table = new SingleTableParams();
        table.setTitle(R.string.table_calid);
        table.setCategory(R.string.table_calid);
        table.setHeader(""); 
        table.setHeaderDescY(""); 
        table.setHeaderDescX(""); 
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(0);
        table.setDataOffset(24);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1,-1,1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10); 
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {""});
        table.setYaxisPoints(new String[] {""}); 
        params_hidden.add(table); 
        
                        
        // Hidden one-byte value in sector 94 at offset 129. Together with the prog setting at 128
        // and the decel pop bytes at 130, it forms three consecutive bytes in that sector.
        table = new SingleTableParams();
        table.setTitle(R.string.table_ae_setting);
        table.setCategory(R.string.table_ae_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(94);
        table.setDataOffset(129);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1,-1,1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {""});
        table.setYaxisPoints(new String[] {"",""});
        params_hidden.add(table);
        
        // Hidden value at sector 94 offset 128. It is the last table built, so the table field
        // still refers to it after construction.
        table = new SingleTableParams();
        table.setTitle(R.string.table_prog_setting);
        table.setCategory(R.string.table_prog_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0, 255);
        table.setConversion(1, 0);
        table.setSectorOffset(94);
        table.setDataOffset(128);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1,-1,1,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[] {""});
        table.setYaxisPoints(new String[] {"",""});
        params_hidden.add(table);
    }

    /**
     * These initializers, like the one for params, run before the constructor body, and the
     * constructor then replaces them with the caller's lists.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList<>();
    private ArrayList<SingleTableParams> link_params = new ArrayList<>();
    private ArrayList<SingleSwitchParams> switchparams = new ArrayList<>();
}
