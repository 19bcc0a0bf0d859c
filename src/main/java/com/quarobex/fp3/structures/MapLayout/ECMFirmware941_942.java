/*
 * Builds a fixed description of where each editable value lives in a firmware image and how to
 * show it, by filling caller-supplied lists with SingleTableParams and SingleSwitchParams objects.
 * The constructor keeps the caller's lists and then calls initParameters and initSwitchs, which
 * append newly built descriptors block by block, so a descriptor's position in its list follows
 * the order of the blocks below. Each table descriptor records a data sector and offset, a
 * raw-to-display scale and start, a display range and format, and step sizes for edit buttons. Its
 * axes come either from header locations in the image or from fixed label arrays. Some descriptors
 * go into both params and link_params as one shared object, while others go only into
 * params_hidden, and nothing is returned: all results are the additions made to the passed lists.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

public class ECMFirmware941_942 {

    /**
     * Scratch reference reused by initParameters: each block assigns a fresh SingleTableParams
     * here, configures it and adds it to one or more lists, so after construction it points at the
     * last descriptor built, the one at sector 94 offset 128.
     */
    private SingleTableParams table;
    /**
     * The initializer list here is replaced in the constructor by the caller's list, and only that
     * list receives the descriptors.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<SingleTableParams>();
    /**
     * Every entry initParameters adds here is also added to params as the same object, so a change
     * made through one list shows up through the other.
     */
    private ArrayList<SingleTableParams> link_params = new ArrayList<SingleTableParams>();
    /**
     * Receives descriptors that initParameters adds only here and never to params, such as the
     * sector 94 settings, the selector at sector 21 and the nine-row Rev Limit table at sector 62.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList<SingleTableParams>();
    /**
     * Points at the caller's switch list once the constructor runs; initSwitchs appends six
     * entries to it.
     */
    private ArrayList<SingleSwitchParams> switchparams;
    /**
     * Holds the caller's switch_normal only until initSwitchs runs; that method reassigns it for
     * every new switch, so afterwards it refers to the cruise control entry, the last one added.
     */
    private SingleSwitchParams mapswitch;

    /**
     * Takes the lists to fill rather than creating them, so the caller owns the results and can
     * read them as soon as the constructor returns. Lists that already hold entries keep them, and
     * new ones are appended after. A null list makes the first add on it throw
     * NullPointerException.
     */
    public ECMFirmware941_942(ArrayList<SingleTableParams> map,
                              ArrayList<SingleTableParams> link_map,
                              ArrayList<SingleTableParams> map_hidden,
                              ArrayList<SingleSwitchParams> switch_map,
                              SingleSwitchParams switch_normal) {

        switchparams = new ArrayList<SingleSwitchParams>();

        // The fields now alias the caller's lists; both init calls below must come after these
        // assignments because they add through the fields, not through the parameters.
        this.params = map;
        this.link_params = link_map;
        this.params_hidden = map_hidden;
        this.switchparams = switch_map;
        this.mapswitch = switch_normal;

        //Call setup of maplists
        initParameters();
        // initParameters runs before this call; the two methods fill separate lists, so swapping
        // their order would leave the contents of every list the same.
        initSwitchs();
    }

    /**
     * Appends six switch descriptors, each with a string resource for its label and a location
     * taken from the getPosition value of the matching Constants.bikeswitch constant. They land in
     * switchparams in this order: auto compression release, jiffy stand, active intake, active
     * exhaust, EITMS, cruise control.
     */
    private void initSwitchs() {
        //Set up information on switches
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_acr);
        mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition());
        // The list keeps a reference to this instance, so reassigning mapswitch on the next step
        // does not alter the entry already added.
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
     * Appends all table descriptors, one block per table. Each block creates a new object, sets
     * title and category resources, header texts, range, scale and start, data sector and offset,
     * byte pack, display format and edit steps, then the axes. An axis either gets a sector,
     * offset, size, flag, pack and conversion, or gets a size plus a fixed array of labels.
     */
    private void initParameters(){
        //Set up information on parameters
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);                   // Catagory
        table.setHeader("RPM / TPS");                                   // Header Text Column
        table.setHeaderDescY("");                                       // Header Y Text
        table.setHeaderDescX("%");                                      // Header X Text
        // The range top follows from the scale: raw 255 times 0.5 gives 127.5, and raw 0 gives the
        // start value 0.0, the range bottom.
        table.setTableRange(0.0,127.5);                            // Range of table
        table.setConversion(0.5,0.0);          // "For every bit, increase by x, start with y"
        // Sector and offset together locate the first data value; both header locations below sit
        // in this same sector 18.
        table.setSectorOffset(18);                                       // Sector in file
        table.setDataOffset(182);                                       // Offset within sector
        // Data values use byte pack 1 here, while both header axes below use pack 2, so the pack
        // is set separately for data and for each axis.
        table.setBytePack(1);
        table.setDataType("%.1f");                               // display format
        // Four edit steps ordered largest decrease, small decrease, small increase, largest
        // increase; the percent set on the next line follows the same order.
        table.setTableChangeButtonValues(-10.0,-2.5,2.5,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(18);
        // The header numbers chain end to end: the column header starts at 110 and its size 30
        // reaches 140, where the row header starts, and 140 plus its size 42 reaches 182, the data
        // offset set above.
        table.setYHeaderOffset(140);
        table.setYHeaderSize(42);
        // The flag is set true only on axes that also get a sector, offset and pack; blocks that
        // use fixed label arrays leave it unset.
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // Scale 1.0 from 0.0 shows the row header values exactly as stored.
        table.setYConversion(1.0,0.0);

        table.setXheaderSector(18);
        table.setXheaderOffset(110);
        table.setXheaderSize(30);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // With a scale of 0.00390625, a stored 25600 shows as 100 and a stored 256 shows as 1.
        table.setXConversion(0.00390625,0.0);// 256/1.0 (1.0/256)
        params.add(table);
        // The same object is added to both lists, so any later change to it through link_params is
        // also seen in params.
        link_params.add(table);

        // Rear counterpart: its data is in sector 19 at offset 241, but both axes point at the
        // front table's sector 18 header locations, so the two tables show the same breakpoints.
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);                   // Catagory
        table.setHeader("RPM / TPS");                                   // Header Text Column
        table.setHeaderDescY("");                                       // Header Y Text
        table.setHeaderDescX("%");                                      // Header X Text
        table.setTableRange(0.0,127.5);                            // Range of table
        table.setConversion(0.5,0.0);          // "For every bit, increase by x, start with y"
        table.setSectorOffset(19);                                       // Sector in file
        table.setDataOffset(241);                                       // Offset within sector
        table.setBytePack(1);
        table.setDataType("%.1f");                               // display format
        table.setTableChangeButtonValues(-10.0,-2.5,2.5,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(18);
        table.setYHeaderOffset(140);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1.0,0.0);

        table.setXheaderSector(18);
        table.setXheaderOffset(110);
        table.setXheaderSize(30);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0.0);// 256/1.0 (1.0/256)
        params.add(table);
        link_params.add(table);

        // One-column table with 17 fixed rows at sector 23; the rear version starts at offset 246,
        // and 246 minus this table's 229 is 17, the row count.
        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);                   // Catagory
        table.setHeader("RPM/%");                                   // Header Text Column
        table.setHeaderDescY("");                                       // Header Y Text
        table.setHeaderDescX("%");                                      // Header X Text
        // Raw 255 times 0.01 gives 2.55, the range top, and the %.2f format shows both decimals of
        // each step.
        table.setTableRange(0.0,2.55);                            // Range of table
        table.setConversion(0.01,0.0);          // "For every bit, increase by x, start with y"
        table.setSectorOffset(23);                                       // Sector in file
        table.setDataOffset(229);                                       // Offset within sector
        table.setBytePack(1);
        table.setDataType("%.2f");                               // display format
        table.setTableChangeButtonValues(-0.1,-0.0,0.0,0.1);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(17);
        // Axis sizes give the row and column counts: 17 rows of one value each.
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Pressure Increase (%)"});
        // The first string matches setHeader and labels the corner; the next 17 label the rows
        // from 0 to 6000 in steps of 375.
        table.setYaxisPoints(new String[]{"RPM/%","0","375","750","1125","1500","1875",
                "2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});

        params.add(table);

        // Same layout, scale and labels as the front table; only the title and the data offset,
        // 246, differ.
        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);                   // Catagory
        table.setHeader("RPM/%");                                   // Header Text Column
        table.setHeaderDescY("");                                       // Header Y Text
        table.setHeaderDescX("%");                                      // Header X Text
        table.setTableRange(0.0,2.55);                            // Range of table
        table.setConversion(0.01,0.0);          // "For every bit, increase by x, start with y"
        table.setSectorOffset(23);                                       // Sector in file
        table.setDataOffset(246);                                       // Offset within sector
        table.setBytePack(1);
        table.setDataType("%.2f");                               // display format
        table.setTableChangeButtonValues(-0.1,-0.0,0.0,0.1);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Pressure Increase (%)"});
        table.setYaxisPoints(new String[]{"RPM/%","0","375","750","1125","1500","1875",
                "2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});

        params.add(table);

        // Two-axis table with both headers in sector 10: the column header at 155 plus size 24
        // reaches the row header at 179, and 179 plus 30 reaches the data at 209.
        table = new SingleTableParams();
        table.setTitle(R.string.table_afr);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(11.8, 15.4);
        // A scale of 0.01428571 is about 1/70, starting from 11.8: raw 0 shows 11.8 and raw 252
        // shows 11.8 plus 3.6, which is 15.4, the range top.
        table.setConversion(0.01428571,11.8);
        table.setSectorOffset(10);
        table.setDataOffset(209);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(10);
        table.setYHeaderOffset(179);
        table.setYHeaderSize(30);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1.0,0.0);

        table.setXheaderSector(10);
        table.setXheaderOffset(155);
        table.setXheaderSize(24);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0.0);
        params.add(table);
        // Linked like the two tables before it, so the same object sits in params and link_params.
        link_params.add(table);

        // Single value, one row and one column, shown as an integer from 0 to 255 and added to
        // both params and link_params.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_dial);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(94);
        table.setDataOffset(130);
        table.setBytePack(1);
        table.setDataType("%d");
        // Both step pairs are plus or minus 1, matching the scale of 1.0 per raw step.
        table.setTableChangeButtonValues(-1.0,-1.0,1.0,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        // The fixed arrays hold one empty column label, plus an empty corner label and an empty
        // row label.
        table.setYaxisPoints(new String[]{"",""});
        params.add(table);
        link_params.add(table);

        // Hidden twin of the block above: same sector 94 and offset 130, but its category comes
        // from its own title resource and it goes only to params_hidden. Offsets 128, 129 and 130
        // of sector 94 are covered by this entry and the last two blocks of the method.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_setting);
        table.setCategory(R.string.table_decel_pop_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(94);
        table.setDataOffset(130);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0,-1.0,1.0,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"",""});
        params_hidden.add(table);

        // Temperature-indexed multiplier with 12 fixed rows from −16 °C upward in steps of 16,
        // read from sector 16 at offset 217.
        table = new SingleTableParams();
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0,3.98);
        // A scale of 0.015625 is 1/64: raw 64 shows 1.0, and raw 255 shows 3.984, which the 3.98
        // top rounds down.
        table.setConversion(0.015625,0.0);
        table.setSectorOffset(16);
        table.setDataOffset(217);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1,-0.0,0.0,0.1);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Multiplier"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)",
                "-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)",
                "64 (147)","80 (176)","96 (204)","112 (233)","128 (262)",
                "144 (291)","160(320)"});
        params.add(table);

        // Deceleration counterpart at sector 17 offset 216 with the same 12 row labels; its step
        // of 1/128 is half the acceleration table's 1/64, so raw 255 shows 1.992 against a 1.99
        // top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0,1.99);
        table.setConversion(0.0078125,0.0);
        table.setSectorOffset(17);
        table.setDataOffset(216);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.1,-0.0,0.0,0.1);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Multiplier"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)",
                "-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)",
                "64 (147)","80 (176)","96 (204)","112 (233)","128 (262)",
                "144 (291)","160(320)"});
        params.add(table);

        // Two-row value stored with byte pack 2: at 0.01465 per step, the 9.1 to 15.47 range
        // corresponds to raw values of about 621 to 1056.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(9.1,15.47);
        table.setConversion(0.01465,0.0);
        table.setSectorOffset(12);
        table.setDataOffset(53);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"AFR"});
        // The row labels Min and Max name the two stored values in order.
        table.setYaxisPoints(new String[]{"","Min"," Max"});
        params.add(table);

        // Scalar with a −16 start: raw 0 shows −16 °C, raw 16 shows 0 and raw 255 shows 239, the
        // range top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16.0,239.0);
        table.setConversion(1.0,-16.0);
        table.setSectorOffset(12);
        table.setDataOffset(40);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","°C"});
        params.add(table);

        // 17-row column at sector 26 offset 204, with rows labelled from 1000 to 9000 in steps of
        // 500.
        table = new SingleTableParams();
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(0.0,1.99);
        // A scale of 0.0078125 is 1/128: raw 128 shows 1.0, and raw 255 shows 1.992, just above
        // the 1.99 top.
        table.setConversion(0.0078125,0.0);
        table.setSectorOffset(26);
        table.setDataOffset(204);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"MAP"});
        table.setYaxisPoints(new String[]{"RPM / kPa","1000","1500","2000","2500","3000","3500","4000",
                "4500","5000","5500","6000","6500","7000","7500","8000","8500","9000"});
        params.add(table);

        // Front and rear values at sector 23: a scale of 11.25 means raw 64 shows 720, the range
        // top, and each raw step moves the shown value by 11.25.
        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,720.0);
        table.setConversion(11.25,0.0);
        table.setSectorOffset(23);
        table.setDataOffset(220);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2,-1.0,1.0,11.2);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"","Open Front"," Open Rear"});
        params.add(table);

        // Closing counterpart two offsets before the opening table, at 218 against 220, with the
        // same scale, range and button steps.
        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_cls);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,720.0);
        table.setConversion(11.25,0.0);
        table.setSectorOffset(23);
        table.setDataOffset(218);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-11.2,-1.0,1.0,11.2);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"","Open Front"," Open Rear"});
        params.add(table);

        // Scalar with a −40 start and byte pack 2: raw 0 shows −40 and raw 255 shows 215, the
        // range top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_adpt_control_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-40.0, 215.0);
        table.setConversion(1.0,-40.0);
        table.setSectorOffset(8);
        table.setDataOffset(50);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","°C"});
        params.add(table);

        // Hidden selector limited to 0 and 1; its row label gives the meaning of each value, and
        // it goes only to params_hidden.
        table = new SingleTableParams();
        table.setTitle(R.string.table_tps_select);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Select");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,1.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(21);
        table.setDataOffset(107);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0,-1.0,1.0,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Select","0=TPS 1=MAP"});
        params_hidden.add(table);

        // Spark table with axes in sector 35: the row header at 73 plus size 42 reaches the column
        // header at 115, and 115 plus 26 reaches the data at 141.
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4.0,59.75);
        // Start −4 with 0.25 per raw step: raw 0 shows −4, raw 16 shows 0, and raw 255 shows
        // 59.75, the range top; the 0.25 buttons equal one raw step.
        table.setConversion(0.25,-4.0);
        table.setSectorOffset(35);
        table.setDataOffset(141);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.25,0.25,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(35);
        table.setYHeaderOffset(73);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1.0,0.0);

        table.setXheaderSector(35);
        table.setXheaderOffset(115);
        table.setXheaderSize(26);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0.0);// 256/1.0 (1.0/256)
        params.add(table);
        link_params.add(table);

        // The rear spark data sits in sector 36 at offset 158, while both axes point at the front
        // table's header locations in sector 35.
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4.0,59.75);
        table.setConversion(0.25,-4.0);
        table.setSectorOffset(36);
        table.setDataOffset(158);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.25,0.25,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(35);
        table.setYHeaderOffset(73);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1.0,0.0);

        table.setXheaderSector(35);
        table.setXheaderOffset(115);
        table.setXheaderSize(26);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0.0);// 256/1.0 (1.0/256)
        params.add(table);
        link_params.add(table);

        // Temperature-by-pressure spark adjustment in sector 35: the row header at 12 plus 10
        // reaches the column header at 22, and 22 plus 8 reaches the data at 30.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20.0,43.75);
        // Start −20 at 0.25 per step: raw 80 shows 0, and raw 255 shows 43.75, the range top.
        table.setConversion(0.25,-20.0);
        table.setSectorOffset(35);
        table.setDataOffset(30);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0,-1.0,1.0,5.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(35);
        table.setYHeaderOffset(12);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // Row header values start at −16, so a stored 0 shows as −16 °C and a stored 96 as 80.
        table.setYConversion(1.0,-16.0);

        table.setXheaderSector(35);
        table.setXheaderOffset(22);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0.0);// 256/1.0 (1.0/256)
        params.add(table);

        // Sector 34 layout: the row header at 188 plus 16 reaches the data at 204, and the column
        // header at 92 is the same location the next table reads.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_air);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20.0,43.75);
        table.setConversion(0.25,-20.0);
        table.setSectorOffset(34);
        table.setDataOffset(204);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0,-1.0,1.0,5.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(34);
        table.setYHeaderOffset(188);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1.0,-16.0);

        table.setXheaderSector(34);
        table.setXheaderOffset(92);
        table.setXheaderSize(16);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0.0);// 256/1.0 (1.0/256)
        params.add(table);

        // Shares the column header at sector 34 offset 92 with the table above; 92 plus 16 reaches
        // this table's row header at 108, and 108 plus 16 reaches its data at 124.
        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_head);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20.0,43.75);
        table.setConversion(0.25,-20.0);
        table.setSectorOffset(34);
        table.setDataOffset(124);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0,-1.0,1.0,5.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(34);
        table.setYHeaderOffset(108);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // Row header values here start at −40 rather than −16, so a stored 0 shows as −40.
        table.setYConversion(1.0,-40.0);

        table.setXheaderSector(34);
        table.setXheaderOffset(92);
        table.setXheaderSize(16);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0.0);// 256/1.0 (1.0/256)
        params.add(table);

        // Sector 37 layout: the row header at 220 plus 10 reaches the column header at 230, and
        // 230 plus 10 reaches the data at 240; raw 255 times 0.25 gives the 63.75 top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_adaptive_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kpa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kpa");
        table.setTableRange(0.0,63.75);
        table.setConversion(0.25,0.0);
        table.setSectorOffset(37);
        table.setDataOffset(240);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0,-1.0,1.0,5.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(37);
        table.setYHeaderOffset(220);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1.0,0.0);

        table.setXheaderSector(37);
        table.setXheaderOffset(230);
        table.setXheaderSize(10);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625,0.0);// 256/1.0 (1.0/256)
        params.add(table);

        // Scalar at 0.125 per step: raw 255 gives 31.875, shown under a range top of 31.9.
        table = new SingleTableParams();
        table.setTitle(R.string.table_max_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,31.9);
        table.setConversion(0.125,0.0);
        table.setSectorOffset(63);
        table.setDataOffset(84);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0,-1.0,1.0,5.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Spark Degrees"});
        params.add(table);

        // Minimum temperature scalar at sector 63 offset 74 with a −16 start: raw 0 shows −16 and
        // raw 255 shows 239.
        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16.0,239.0);
        table.setConversion(1.0,-16.0);
        table.setSectorOffset(63);
        table.setDataOffset(74);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","°C"});
        params.add(table);

        // Neighbour of the previous scalar at offset 75, with the same scale, range and labels;
        // only the title resource differs.
        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp_h);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16.0,239.0);
        table.setConversion(1.0,-16.0);
        table.setSectorOffset(63);
        table.setDataOffset(75);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","°C"});
        params.add(table);

        // Gain scalar at 0.09765625 per step: raw 127 shows about 12.40, the range top, and raw 10
        // shows about 0.98.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,12.4);
        table.setConversion(0.09765625,0.0);
        table.setSectorOffset(30);
        table.setDataOffset(89);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Spark Degrees"});
        params.add(table);

        // Scalar one offset before the gain, at 88, at 0.25 per step: raw 127 shows 31.75, just
        // under the 31.8 top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,31.8);
        table.setConversion(0.25,0.0);
        table.setSectorOffset(30);
        table.setDataOffset(88);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0,-1.0,1.0,5.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Spark Degrees"});
        params.add(table);

        // Closed-throttle spark table in sector 34: the column header at 6 has size 5 and pack 1
        // and reaches the row header at 11, and 11 plus 10 reaches the data at 21.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        table.setTableRange(-4.0,59.75);
        table.setConversion(0.25,-4.0);
        table.setSectorOffset(34);
        table.setDataOffset(21);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0,-1.0,1.0,5.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(34);
        table.setYHeaderOffset(11);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1.0,0.0);

        table.setXheaderSector(34);
        table.setXheaderOffset(6);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        // Column values start at −16 with scale 1, so a stored 96 shows as 80 °C.
        table.setXConversion(1.0,-16.0);
        params.add(table);

        // Rear version at offset 46, 25 past the front table's 21, reading the same two header
        // locations.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_rear);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        table.setTableRange(-4.0,59.75);
        table.setConversion(0.25,-4.0);
        table.setSectorOffset(34);
        table.setDataOffset(46);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-5.0,-1.0,1.0,5.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSector(34);
        table.setYHeaderOffset(11);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1.0,0.0);

        table.setXheaderSector(34);
        table.setXheaderOffset(6);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(1.0,-16.0);
        params.add(table);

        // Scalar at offset 5, just before the column header at 6: at 0.390625 per step, raw 255
        // shows 99.609, which the 99.6 top covers, and %.3f shows three decimals.
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_max_tps);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Max TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,99.6);
        table.setConversion(0.390625,0.0);
        table.setSectorOffset(34);
        table.setDataOffset(5);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"TPS"});
        table.setYaxisPoints(new String[]{"Max TPS","Value"});
        params.add(table);

        // 17-row column with byte pack 2: at 0.01467 per step, the range 9.1 to 15.47 corresponds
        // to raw values of about 620 to 1055.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(9.1,15.47);
        table.setConversion(0.01467,0.0);
        table.setSectorOffset(11);
        table.setDataOffset(175);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"AFR"});
        table.setYaxisPoints(new String[]{"Seconds","0.0","2.0","4.1","6.2","8.3",
                "10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0",
                "31.1","33.1"});
        params.add(table);

        // 17 rows with the same seconds labels as the table above, at 0.25 per step, so raw 255
        // shows 63.75, the range top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(0.0,63.75);
        table.setConversion(0.25,0.0);
        table.setSectorOffset(33);
        table.setDataOffset(177);
        table.setBytePack(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-2.0,-1.0,1.0,2.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Spark Degrees"});
        table.setYaxisPoints(new String[]{"Seconds","0.0","2.0","4.1","6.2","8.3",
                "10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0",
                "31.1","33.1"});
        params.add(table);

        // RPM scalar at 50 per raw step: raw 255 shows 12750, the range top, and the 1000 and 100
        // buttons equal 20 and 2 raw steps.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,12750.0);
        table.setConversion(50.0,0.0);
        table.setSectorOffset(11);
        table.setDataOffset(136);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0,-100.0,100.0,1000.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","RPM"});
        params.add(table);

        // Enable counterpart one offset before the disable value, 135 against 136, with the same
        // scale and buttons.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,12750.0);
        table.setConversion(50.0,0.0);
        table.setSectorOffset(11);
        table.setDataOffset(135);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0,-100.0,100.0,1000.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","RPM"});
        params.add(table);

        // Throttle percent scalar: 0.39215686 is about 100/255, so raw 255 shows 100.0 and raw 128
        // shows about 50.2.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,100.0);
        table.setConversion(0.39215686,0.0);
        table.setSectorOffset(11);
        table.setDataOffset(139);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Throttle Position %"});
        params.add(table);

        // Enable counterpart at offset 137, two before the disable value at 139, with the same
        // scale.
        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_enable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,100.0);
        table.setConversion(0.39215686,0.0);
        table.setSectorOffset(11);
        table.setDataOffset(137);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Throttle Position %"});
        params.add(table);

        // 12-row temperature table with byte pack 2: at 0.01461561 per step, raw 436 shows about
        // 6.37, just under the 6.38 top.
        table = new SingleTableParams();
        table.setTitle(R.string.table_warm_up_enrichment);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0,6.38);
        table.setConversion(0.01461561,0.0);
        table.setSectorOffset(10);
        table.setDataOffset(62);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Target AFR Subtraction"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)",
                "-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)",
                "64 (147)","80 (176)","96 (204)","112 (233)","128 (262)",
                "144 (291)","160(320)"});
        params.add(table);

        // Cranking values at 0.001 per step with byte pack 2: raw 65530 shows 65.53, the range
        // top, and raw 1500 shows 1.5.
        table = new SingleTableParams();
        table.setTitle(R.string.table_cranking_fuel);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0,65.53);
        table.setConversion(0.001,0.0);
        table.setSectorOffset(13);
        table.setDataOffset(48);
        table.setBytePack(2);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"mSec"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)",
                "-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)",
                "64 (147)","80 (176)","96 (204)","112 (233)","128 (262)",
                "144 (291)","160(320)"});
        params.add(table);

        // The three 12-row step tables in sector 22 start at offsets 144, 132 and 120; each is 12
        // apart, the row count of each table.
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(22);
        table.setDataOffset(144);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)",
                "-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)",
                "64 (147)","80 (176)","96 (204)","112 (233)",
                "160(320)","176 (348)","192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(22);
        table.setDataOffset(132);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)",
                "-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)",
                "64 (147)","80 (176)","96 (204)","112 (233)",
                "160(320)","176 (348)","192 (377)"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(22);
        table.setDataOffset(120);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)",
                "-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)",
                "64 (147)","80 (176)","96 (204)","112 (233)",
                "160(320)","176 (348)","192 (377)"});
        params.add(table);

        // Idle table in sector 22: the column header at 47 has size 5 and pack 1 and reaches the
        // row header at 52, and 52 plus 16 reaches the data at 68.
        table = new SingleTableParams();
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0.0,2550.0);
        // 10 per raw step: raw 100 shows 1000 and raw 255 shows 2550, the range top, and the 10
        // and 100 buttons equal 1 and 10 raw steps.
        table.setConversion(10.0,0.0);
        table.setSectorOffset(22);
        table.setDataOffset(68);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-100.0,-10.0,10.0,100.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        table.setYHeaderSector(22);
        table.setYHeaderOffset(52);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // Row header values start at −40, so a stored 0 shows −40 and a stored 40 shows 0.
        table.setYConversion(1.0,-40.0);

        table.setXheaderSector(22);
        table.setXheaderOffset(47);
        table.setXheaderSize(5);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        // Column header values are shown as stored, one byte pack per value.
        table.setXConversion(1.0,0.0);

        params.add(table);
        // This is the seventh add to link_params in this method, after front and rear VE, AFR, the
        // decel pop dial, and front and rear spark.
        link_params.add(table);

        // Scalar in sector 7 at offset 243, shown with three decimals and moved by 1 or 0.1 per
        // press.
        table = new SingleTableParams();
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(2.5, 15.2);
        table.setConversion(548.0,0.0);
        table.setSectorOffset(7);
        table.setDataOffset(243);
        table.setBytePack(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Grams per Second"});
        params.add(table);

        // Byte pack 2 scalar at offset 240: at 0.00381397 per step, the 30 to 160 range
        // corresponds to raw values of about 7866 to 41951.
        table = new SingleTableParams();
        table.setTitle(R.string.table_engine_displacement);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(30.0,160.0);
        table.setConversion(0.00381397,0.0);
        table.setSectorOffset(7);
        table.setDataOffset(240);
        table.setBytePack(2);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units","Cubic Inches"});
        params.add(table);

        // Hidden nine-row table with byte pack 2; its category uses the title resource instead of
        // a category resource, and it goes only to params_hidden.
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000.0,7100.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(62);
        table.setDataOffset(227);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0,-100.0,100.0,1000.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(9);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit","1","2","3","4","5","6","7","8","9"});
        params_hidden.add(table);

        // Visible Rev Limit value in sector 63 at offset 52, shown as stored with 100 and 1000
        // steps.
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000.0, 7100.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(63);
        table.setDataOffset(52);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000.0,-100.0,100.0,1000.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit","Rev Limit"});
        params.add(table);

        // Six gear rows with byte pack 2: 0.00001526 is about 1/65536, so raw 32768 shows about
        // 0.5 and raw 64220 about 0.98, the range top, shown with five decimals.
        table = new SingleTableParams();
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,0.98);
        table.setConversion(0.00001526,0.0);
        table.setSectorOffset(21);
        table.setDataOffset(116);
        table.setBytePack(2);
        table.setDataType("%.5f");
        table.setTableChangeButtonValues(-0.1,-0.0,0.0,0.1);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(6);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Gear Ratio"});
        table.setYaxisPoints(new String[]{"Gear","1","2","3","4","5","6"});
        params.add(table);

        // Front and rear speed values at sector 63 offsets 59 and 60, both shown as stored with 1
        // and 10 steps.
        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_front);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(63);
        table.setDataOffset(59);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_speedLim_rear);
        table.setCategory(R.string.cat_general);
        table.setHeader("KPH");
        table.setHeaderDescY("Units");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(63);
        table.setDataOffset(60);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10.0,-1.0,1.0,10.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"KPH","Multiplier"});
        params.add(table);

        // Single values at sector 62, disable at offset 191 and enable at 190, with every button
        // set to plus or minus 1.
        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_disable);
        table.setCategory(R.string.cat_general);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(62);
        table.setDataOffset(191);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0,-1.0,1.0,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"",""});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.speedLim_enable);
        table.setCategory(R.string.cat_general);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(62);
        table.setDataOffset(190);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0,-1.0,1.0,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"",""});
        params.add(table);

        // Hidden entry near the start of the image, sector 0 offset 24, with 12 rows and its
        // category taken from its own title resource.
        table = new SingleTableParams();
        table.setTitle(R.string.table_calid);
        table.setCategory(R.string.table_calid);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(0);
        table.setDataOffset(24);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0,-1.0,1.0,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{""});
        params_hidden.add(table);

        // Hidden single value at sector 94 offset 129, between the entry at 128 and the two decel
        // pop entries at 130.
        table = new SingleTableParams();
        table.setTitle(R.string.table_ae_setting);
        table.setCategory(R.string.table_ae_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(94);
        table.setDataOffset(129);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0,-1.0,1.0,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"",""});
        params_hidden.add(table);

        // Last block: a hidden value at sector 94 offset 128; after it the method returns, and the
        // constructor goes on to initSwitchs.
        table = new SingleTableParams();
        table.setTitle(R.string.table_prog_setting);
        table.setCategory(R.string.table_prog_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0.0,255.0);
        table.setConversion(1.0,0.0);
        table.setSectorOffset(94);
        table.setDataOffset(128);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1.0,-1.0,1.0,1.0);
        table.setTablePercentChangeButtonValues(-10.0,-1.0,1.0,10.0);

        //Row and Collum headers
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"",""});
        params_hidden.add(table);
    }
}
