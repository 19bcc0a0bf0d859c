/*
 * Builds the map layout for one engine-control firmware by filling lists that the caller supplies
 * with table and switch descriptors. The constructor stores the lists, then init_parameters
 * appends one SingleTableParams per calibration value and initSwitchs appends six
 * SingleSwitchParams. Each table descriptor records its display text as resource ids, a value
 * range and a scale-and-offset pair, the sector and offset of its data, the cell width and a
 * format pattern. True maps also record where their X and Y breakpoint headers sit; fixed-axis
 * tables get string label arrays instead. Nothing is read from the image here; the lists only
 * describe locations and scaling.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * Holds no logic beyond construction, so an instance is fully populated as soon as it exists and
 * the lists passed in have already grown. Building a second instance with the same lists appends a
 * second full set of descriptors after the first, so every entry appears twice.
 */
public class ECMFirmware621
{
    /**
     * Scratch reference reused by every block in init_parameters. Each block assigns a fresh
     * SingleTableParams before calling setters. A block that skipped the new would keep
     * configuring the previous table, which is already in a list, and overwrite that table's
     * settings. After construction the field points at the last table built, the prog setting
     * entry.
     */
    private SingleTableParams table;
    /**
     * The empty list from this initializer is replaced by the constructor argument, so descriptors
     * go into the caller's own list. If the caller passes null here, the first params.add throws
     * NullPointerException partway through init_parameters, and some lists are already filled by
     * then.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<>();
    /**
     * Receives four objects that also go into params: front VE, rear VE, AFR and decel pop dial,
     * in that order. Because these are shared references and not copies, a change made through
     * either list shows up in the other.
     */
    private ArrayList<SingleTableParams> link_params = new ArrayList();
    /**
     * Collects six descriptors that are built like the others but added only here, never to
     * params: decel pop setting, TPS select, the nine-entry rev limit, cal id, AE setting and prog
     * setting.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList();
    /**
     * Filled by initSwitchs with six switch descriptors. Like the table lists it is the caller's
     * object, so the caller sees the additions.
     */
    private ArrayList<SingleSwitchParams> switchparams = new ArrayList();
    /**
     * The constructor argument stored here is overwritten by the first switch that initSwitchs
     * creates. When construction finishes, the field holds the cruise control descriptor, the last
     * one made.
     */
    private SingleSwitchParams mapswitch;

    /**
     * Takes the lists by reference and fills them in place. The caller reads the layout back
     * through the lists it passed in. The mapswitch argument is kept only until initSwitchs
     * replaces it.
     */
    public ECMFirmware621(
            ArrayList<SingleTableParams> params, ArrayList<SingleTableParams> link_params,
            ArrayList<SingleTableParams> params_hidden, ArrayList<SingleSwitchParams> switchparams, SingleSwitchParams mapswitch)
    {
        this.params = params;
        this.link_params = link_params;
        this.params_hidden = params_hidden;
        this.switchparams = switchparams;
        this.mapswitch = mapswitch;
        // Both init calls need the fields assigned first, because they add straight to them.
        // Tables and switches go to separate lists, so swapping these two calls would not change
        // any list's contents. The order of the add calls inside each method fixes the index of
        // every descriptor.
        init_parameters();
        initSwitchs();
    }

    /**
     * Appends the six switches in a fixed order: AUTO_COMPRESSION_RELEASE, JIFFY_STAND,
     * ACTIVE_INTAKE, ACTIVE_EXHAUST, EITMS and CRUISE_CONTROL. Each switch gets a string resource
     * for its text and a location from the matching Constants.bikeswitch constant through
     * getPosition. The position values therefore live in that enum and not here.
     */
    private void initSwitchs()
    {
        // A new object per switch is required. Reusing one instance would add the same reference
        // six times, and every entry would then carry the last description and location.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_acr);
        mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition());
        // switchparams keeps this reference, so reassigning mapswitch on the next step does not
        // change the entry already added.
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
        // After this add, the mapswitch field and the last element of switchparams are the same
        // cruise control object.
        switchparams.add(mapswitch);
    }

    /**
     * Builds every table descriptor in one straight run with no branching, so the contents of the
     * three lists depend only on this sequence. Each block follows the same steps. It sets title
     * and category resources, header strings, a range and a scale-and-offset pair, and the data
     * location and cell width. Then it sets a format pattern and two rows of four step values.
     * Last come either breakpoint header locations or fixed label arrays, and then the add. The
     * position of each add sets the table's index in its list.
     */
    private void init_parameters()
    {
        //II. Blade control blade1
        table = new SingleTableParams();
        // The four blade control and progressivity tables share one title resource and differ only
        // by subtitle. They are the only tables in this method that set a subtitle.
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol1);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // With a scale of 1 and an offset of 0, the bounds 0 and 100 are the same numbers as the
        // stored counts.
        table.setTableRange(0,100);
        table.setConversion(1, 0);

        // Data begins at sector 0x23, offset 0xac. The two headers below run back to back into it:
        // the X header at 0x68 plus 34 gives 0x8a, where the Y header starts, and 0x8a plus 34
        // gives 0xac.
        table.setSectorOffset(0x23);
        table.setDataOffset(0xac);
        // Two bytes per cell, like the headers. With 34-byte headers of two-byte entries the grid
        // is 17 by 17. Read sector and offset as the high and low byte of one address: 0x23AC plus
        // 289 cells at 2 bytes each (578) lands on 0x25EE, which is the X header location of the
        // blade2 table.
        table.setBytePack(2);
        table.setDataType("%.1f");

        // Four step amounts, two down and two up. The percent row below uses -10, -1, 1 and 10, as
        // every table in this method does.
        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x23);
        table.setYHeaderOffset(0x8a);
        table.setYHeaderSize(34);
        // Tables that give a header sector and offset also set this flag to true. Tables that use
        // label arrays never call this setter.
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x23);
        table.setXheaderOffset(0x68);
        table.setXheaderSize(34);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // 0.0015259 is very close to 100/65535, so a two-byte X breakpoint of 65535 scales to
        // about 100.
        table.setXConversion(0.0015259, 0);


        // First entry of params, at index 0.
        params.add(table);

        //II. Blade control blade2
        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol2);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,100);
        table.setConversion(1, 0);

        // Blade2 data sits at sector 0x26, offset 0x32, and its headers lie just before it.
        // Together they continue from where the blade1 grid ends.
        table.setSectorOffset(0x26);
        table.setDataOffset(0x32);
        table.setBytePack(2);
        table.setDataType("%.1f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x26);
        table.setYHeaderOffset(0x10);
        table.setYHeaderSize(34);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        // The X header starts at sector 0x25, offset 0xee. Read as one address, 0x25EE plus 34 is
        // 0x2610, where the Y header begins, and 0x2610 plus 34 is 0x2632, the data location.
        table.setXheaderSector(0x25);
        table.setXheaderOffset(0xee);
        table.setXheaderSize(34);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.0015259, 0);

        params.add(table);


        //II. Blade control Switchover Gear
        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_switchovergear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // A single one-byte cell bounded to 0 through 6 and shown with %d. Its step buttons move
        // it by 1 or 2 whole units.
        table.setTableRange(0,6);
        table.setConversion(1, 0);

        table.setSectorOffset(0x23);
        table.setDataOffset(0x57);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-2, -1, 1, 2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        // Header sizes of 1 with no header sectors, so the axes come from the label arrays below
        // and not from the image. The Y array has one more entry than the Y size. Here the first
        // entry equals the empty header string and the second names the single row.
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"#"});
        table.setYaxisPoints(new String[]{"", "Gear"});
        params.add(table);

        //II. Blade control Speed Limiter
        table = new SingleTableParams();
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_speedlimiter);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // Bounded to 0 through 255 even though each cell is two bytes wide. Two bytes could hold
        // up to 65535, so the range, not the cell width, caps the value.
        table.setTableRange(0,255);
        table.setConversion(1, 0);

        table.setSectorOffset(0x2B);
        table.setDataOffset(0x17);
        table.setBytePack(2);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(7);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        // Eight labels for seven Y entries: the leading empty string, then 0 through 6.
        table.setYaxisPoints(new String[]{"", "0", "1", "2", "3", "4", "5", "6"});
        params.add(table);

        //III. Fuel Map 1 Front
        table = new SingleTableParams();
        // Front VE map, the first of the four tables that are also put into link_params.
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // 127.5 is 255 × 0.5, the largest one-byte count at half a unit per count, so the range
        // spans the full byte.
        table.setTableRange(0,127.5);
        table.setConversion(0.5, 0);

        table.setSectorOffset(0xC);
        table.setDataOffset(0xa7);
        table.setBytePack(1);
        table.setDataType("%.1f");

        // At the 0.5 scale, a fine step of 2.5 is five counts and a coarse step of 10 is twenty
        // counts.
        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        // The Y header is 54 bytes, 27 two-byte entries; the X header below is 34 bytes, 17
        // entries. 0x4f + 34 = 0x71 and 0x71 + 54 = 0xa7, so the X header, the Y header and the
        // data sit back to back.
        table.setYHeaderSector(0xC);
        table.setYHeaderOffset(0x71);
        table.setYHeaderSize(54);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0xC);
        table.setXheaderOffset(0x4f);
        table.setXheaderSize(34);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        // 0.00390625 is exactly 1/256, so a two-byte breakpoint of 25600 reads as 100 at this
        // scale.
        table.setXConversion(0.00390625, 0);
        params.add(table);
        // The same object as the params entry just added, not a copy.
        link_params.add(table);


        //IV. Fuel Map 1 Rear
        table = new SingleTableParams();
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0,127.5);
        table.setConversion(0.5, 0);

        // Read as one address, the front data at 0x0CA7 plus 27 × 17 = 459 one-byte cells is
        // 0x0E72, which is exactly where this table starts.
        table.setSectorOffset(0xE);
        table.setDataOffset(0x72);
        table.setBytePack(1);
        table.setDataType("%.1f");

        table.setTableChangeButtonValues(-10, -2.5, 2.5, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        // Both header locations repeat the front table's, so the two maps share one set of
        // breakpoints. Editing those breakpoints through either descriptor addresses the same
        // bytes.
        table.setYHeaderSector(0xC);
        table.setYHeaderOffset(0x71);
        table.setYHeaderSize(54);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0xC);
        table.setXheaderOffset(0x4f);
        table.setXheaderSize(34);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);
        params.add(table);
        link_params.add(table);


        //V. Charge dilution effectiveness front
        table = new SingleTableParams();
        // Front and rear charge dilution are one-column lists of 17 one-byte cells. They use fixed
        // RPM labels instead of breakpoint headers.
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / %");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        // 2.55 is 255 × 0.01, the full one-byte span at 0.01 per count, shown with two decimals.
        table.setTableRange(0,2.55);
        table.setConversion(0.01, 0);

        table.setSectorOffset(0x16);
        table.setDataOffset(0x11);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        // Eighteen entries: the header text first, then 17 RPM labels from 0 to 6000 in steps of
        // 375. This matches setYHeaderSize(17).
        table.setYaxisPoints(new String[]{"RPM / %", "0", "375","750","1125","1500",
                "1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / %");
        table.setHeaderDescY("");
        table.setHeaderDescX("%");
        table.setTableRange(0,2.55);
        table.setConversion(0.01, 0);

        table.setSectorOffset(0x16);
        // 0x22 is 0x11 plus 17, so the rear list starts right after the 17 front cells.
        table.setDataOffset(0x22);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"RPM / %", "0", "375","750","1125","1500",
                "1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
        params.add(table);


        //VII. AFR table
        table = new SingleTableParams();
        // AFR map, also shared with link_params. Its conversion adds an offset: 9.10 + 255 × 0.025
        // = 15.475, and the range top of 15.47 sits just below that. A raw 0 shows as 9.10.
        table.setTitle(R.string.table_afr);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(9.10,15.47);
        table.setConversion(0.025, 9.10);

        table.setSectorOffset(8);
        table.setDataOffset(0x1c);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-1, -.1, .1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        // The Y header is 34 bytes at sector 7, offset 0xfa. Read as one address, 0x07FA + 34 =
        // 0x081C, which matches the data at sector 8, offset 0x1c. The X header at 0xd8 plus 34
        // ends at 0xfa, just before the Y header.
        table.setYHeaderSector(7);
        table.setYHeaderOffset(0xfa);
        table.setYHeaderSize(34);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(7);
        table.setXheaderOffset(0xd8);
        table.setXheaderSize(34);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);

        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        // Decel pop dial: one byte, 0 to 255, moved in steps of 1. It is the fourth and last entry
        // shared with link_params.
        table.setTitle(R.string.table_decel_pop_dial);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);

        // Same sector and offset as the decel pop setting entry below, which goes into
        // params_hidden. The two descriptors point at one byte location.
        table.setSectorOffset(0x5e);
        table.setDataOffset(0x82);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});

        params.add(table);
        link_params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_decel_pop_setting);
        // The category uses the title resource here instead of a cat_ resource, as several hidden
        // entries do.
        table.setCategory(R.string.table_decel_pop_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);

        table.setSectorOffset(0x5e);
        table.setDataOffset(0x82);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});

        // First entry of params_hidden.
        params_hidden.add(table);

        //IX. Accelellor Pump Table
        table = new SingleTableParams();
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,3.98);
        // The scale is 1/64 per count, and 255/64 = 3.984375, which the range bound rounds to
        // 3.98.
        table.setConversion(0.015625, 0);

        table.setSectorOffset(0xA);
        table.setDataOffset(0xee);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Multiplier"});
        // Thirteen entries: the header text plus 12 temperature labels from -16 °C to 160 °C in
        // steps of 16, each with its Fahrenheit value in brackets.
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});
        params.add(table);

        //X. Decellelor Pump Table
        table = new SingleTableParams();
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,1.99);
        // 0.0078125 is 1/128, and 255/128 = 1.992, which the range bound rounds to 1.99.
        table.setConversion(0.0078125, 0);

        table.setSectorOffset(0xB);
        table.setDataOffset(0xbd);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-0.1, -0.0, 0, 0.1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Multiplier"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});

        params.add(table);

        //XI. Closed loop table
        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(9.10, 15.47);
        // Two one-byte cells, Min and Max, on the same offset scale as the AFR map. A raw 100
        // reads 9.10 + 100 × 0.025 = 11.60.
        table.setConversion(0.025, 9.10);

        table.setSectorOffset(0x09);
        table.setDataOffset(0x94);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"AFR"});
        table.setYaxisPoints(new String[]{"", "Min", " Max"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 239);
        // With an offset of -16 and a scale of 1, raw 0 is -16 °C and raw 255 is 239 °C, the two
        // range bounds.
        table.setConversion(1, -16);

        table.setSectorOffset(0x09);
        table.setDataOffset(0x88);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_loop_min_temp_h);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16, 239);
        table.setConversion(1, -16);

        table.setSectorOffset(0x09);
        // One byte past the previous entry's 0x88, so the two minimum temperatures are adjacent
        // single bytes.
        table.setDataOffset(0x89);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(0,1.99);
        // Same 1/128 scale as the decel table. The 17 Y labels run from 1000 to 9000 RPM in steps
        // of 500.
        table.setConversion(0.0078125, 0);

        table.setSectorOffset(0x18);
        table.setDataOffset(0xf8);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"RPM / kPa", "1000", "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000", "5500", "6000", "6500", "7000", "7500", "8000", "8500", "9000"});

        params.add(table);
        table = new SingleTableParams();
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // 720 equals 64 counts at 11.25 per count, so the range reaches raw 64 and not the full
        // byte.
        table.setTableRange(0, 720);
        table.setConversion(11.25, 0);

        table.setSectorOffset(0x16);
        // The open entries use 0x08 and 0x09. The close table below uses 0x06 and 0x07, so the
        // four bytes sit together.
        table.setDataOffset(0x08);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-11.2, -1, 1, 11.2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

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
        table.setTableRange(0, 720);
        table.setConversion(11.25, 0);

        table.setSectorOffset(0x16);
        table.setDataOffset(0x06);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-11.2, -1, 1, 11.2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Timing (Degree)"});
        table.setYaxisPoints(new String[]{"", "Close Front", " Close Rear"});

        params.add(table);

        //Adaptive control minimum temperature
        table = new SingleTableParams();
        table.setTitle(R.string.table_adpt_control_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-40, 215);
        // Offset -40 with a scale of 1: raw 0 is -40 °C and raw 255 is 215 °C.
        table.setConversion(1, -40);

        table.setSectorOffset(0x7);
        table.setDataOffset(0x74);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_tps_select);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("0=TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // A 0 to 1 selector held in one byte; the header text records what 0 means. This entry
        // goes only to params_hidden.
        table.setTableRange(0, 1);
        table.setConversion(1, 0);

        table.setSectorOffset(0x13);
        table.setDataOffset(0xf6);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"0=TPS", ""});

        params_hidden.add(table);


        //XII. Spark Table
        table = new SingleTableParams();
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4,59.75);
        // -4 + 255 × 0.25 = 59.75 at the top of the range, and raw 16 maps to exactly 0.
        table.setConversion(0.25, -4);

        table.setSectorOffset(0x1F);
        table.setDataOffset(0xe8);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-1, -.25, .25, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        // The Y header is 42 bytes at 0xbe and the X header is 34 bytes at 0x9c. 0x9c + 34 = 0xbe
        // and 0xbe + 42 = 0xe8, the data offset, so the grid is 21 by 17.
        table.setYHeaderSector(0x1F);
        table.setYHeaderOffset(0xbe);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x1F);
        table.setXheaderOffset(0x9c);
        table.setXheaderSize(34);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM / kPa");
        table.setHeaderDescY("");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4,59.75);
        table.setConversion(0.25, -4);

        table.setSectorOffset(0x21);
        // Read as one address, the front data at 0x1FE8 plus 21 × 17 = 357 cells gives 0x214D,
        // this table's start. The headers below are the front table's.
        table.setDataOffset(0x4d);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-1, -.25, .25, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x1F);
        table.setYHeaderOffset(0xbe);
        table.setYHeaderSize(42);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x1F);
        table.setXheaderOffset(0x9c);
        table.setXheaderSize(34);
        table.setXheaderFlag(true);
        table.setXheaderPack(2);
        table.setXConversion(0.00390625, 0);

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("°C(F)/kpa");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("kpa");
        table.setTableRange(-20,43.75);
        // Offset -20: 255 × 0.25 - 20 = 43.75, and raw 80 maps to an adjustment of 0.
        table.setConversion(0.25, -20);

        table.setSectorOffset(0x1D);
        table.setDataOffset(0x84);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        // The 26-byte Y header at 0x6a ends at 0x84, the data offset, and the Y conversion
        // subtracts 16 from each breakpoint. The X axis reuses the main spark map's header at
        // 0x1F/0x9c.
        table.setYHeaderSector(0x1D);
        table.setYHeaderOffset(0x6a);
        table.setYHeaderSize(26);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -16);

        table.setXheaderSector(0x1F);
        table.setXheaderOffset(0x9c);
        table.setXheaderSize(34);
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
        table.setTableRange(-20,43.75);
        table.setConversion(0.25, -20);

        table.setSectorOffset(0x1F);
        table.setDataOffset(0x9);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        // Read as one address, this 16-byte Y header at 0x1EF9 ends at 0x1F09, the data location.
        table.setYHeaderSector(0x1E);
        table.setYHeaderOffset(0xf9);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, -16);

        table.setXheaderSector(0x1F);
        table.setXheaderOffset(0x9c);
        table.setXheaderSize(34);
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
        table.setTableRange(-20,43.75);
        table.setConversion(0.25, -20);

        table.setSectorOffset(0x1E);
        table.setDataOffset(0x71);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x1E);
        table.setYHeaderOffset(0x61);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        // This Y axis has an offset of -40, not the -16 of the two other adjustment tables. 0x61 +
        // 16 = 0x71, the data offset.
        table.setYConversion(1, -40);

        table.setXheaderSector(0x1F);
        table.setXheaderOffset(0x9c);
        table.setXheaderSize(34);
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
        table.setTableRange(0,63.75);
        // 255 × 0.25 = 63.75. Both headers are 10 bytes, five two-byte entries each, and 0xe9 + 10
        // = 0xf3, where the 5 × 5 data starts.
        table.setConversion(0.25, 0);

        table.setSectorOffset(0x22);
        table.setDataOffset(0xf3);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x22);
        table.setYHeaderOffset(0xdd);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x22);
        table.setXheaderOffset(0xe9);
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
        table.setTableRange(0,31.9);
        // 0.125 per count gives 255 × 0.125 = 31.875 at the top, bounded here at 31.9.
        table.setConversion(0.125, 0);

        table.setSectorOffset(0x2B);
        table.setDataOffset(0xba);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16,239);
        table.setConversion(1, -16);

        table.setSectorOffset(0x2B);
        table.setDataOffset(0xb0);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp_h);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(-16,239);
        table.setConversion(1, -16);

        table.setSectorOffset(0x2B);
        // The byte right after the knock control minimum temperature at 0xb0.
        table.setDataOffset(0xb1);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "°C"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,12.4);
        // 0.09765625 is 25/256, and 127 × 0.09765625 = 12.40. The range therefore covers about the
        // lower half of the byte.
        table.setConversion(0.09765625, 0);

        table.setSectorOffset(0x1B);
        table.setDataOffset(0x4a);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,31.8);
        // 31.8 is close to 127 × 0.25 = 31.75, so again about half the byte is in range.
        table.setConversion(0.25, 0);

        table.setSectorOffset(0x1B);
        // Sits just before the gain byte at 0x4a.
        table.setDataOffset(0x49);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Spark Degrees"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/°C");
        table.setHeaderDescY("");
        table.setHeaderDescX("°C");
        table.setTableRange(-4,59.75);
        table.setConversion(0.25, -4);

        table.setSectorOffset(0x1B);
        table.setDataOffset(0xd3);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x1B);
        table.setYHeaderOffset(0xc9);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        // The X header here holds five one-byte entries at 0xc3, converted with an offset of -16.
        // 0xc3 + 5 = 0xc8, and the 10-byte Y header at 0xc9 ends at 0xd3, the data offset.
        table.setXheaderSector(0x1B);
        table.setXheaderOffset(0xc3);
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
        table.setTableRange(-4,59.75);
        table.setConversion(0.25, -4);

        table.setSectorOffset(0x1B);
        // 0xd3 plus 25 cells (five Y entries × five X entries) is 0xec, so the rear grid follows
        // the front one directly and shares its headers.
        table.setDataOffset(0xec);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-5, -1, 1, 5);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x1B);
        table.setYHeaderOffset(0xc9);
        table.setYHeaderSize(10);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x1B);
        table.setXheaderOffset(0xc3);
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
        table.setTableRange(0,99.6);
        table.setConversion(0.390625, 0);

        table.setSectorOffset(0x1B);
        // Same sector and offset as the closed throttle X header above, so this single byte is
        // also the first entry of that header. 0.390625 is 100/256, and 255 × 0.390625 = 99.6, the
        // range top.
        table.setDataOffset(0xc3);
        table.setBytePack(1);
        table.setDataType("%.3f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"TPS"});
        table.setYaxisPoints(new String[]{"Max TPS", "Value"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(9.10, 15.47);
        // Uses the AFR offset scale. The 17 Y labels run as times from 0.0 to 33.1 seconds.
        table.setConversion(0.025, 9.10);

        table.setSectorOffset(0x09);
        table.setDataOffset(0x44);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"AFR"});
        table.setYaxisPoints(new String[]{"Seconds", "0.0","2.0","4.1","6.2","8.3",
                "10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setTableRange(0,63.75);
        table.setConversion(0.25, 0);

        table.setSectorOffset(0x1B);
        table.setDataOffset(0x6f);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-2, -1, 1, 2);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Spark Degrees"});
        table.setYaxisPoints(new String[]{"Seconds", "0.0","2.0","4.1","6.2","8.3",
                "10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,12750);
        // 50 RPM per count: 255 × 50 = 12750, and raw 100 means 5000 RPM. Steps of 100 and 1000
        // are 2 and 20 counts.
        table.setConversion(50, 0);

        table.setSectorOffset(0x09);
        table.setDataOffset(0x3f);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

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
        table.setTableRange(0,12750);
        table.setConversion(50, 0);

        table.setSectorOffset(0x09);
        // Enable RPM is at 0x3E and disable RPM at 0x3F, with TPS enable at 0x40 and TPS disable
        // at 0x42.
        table.setDataOffset(0x3E);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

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
        table.setTableRange(0,100);
        table.setConversion(1, 0);

        table.setSectorOffset(0x09);
        table.setDataOffset(0x42);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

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
        table.setTableRange(0,100);
        table.setConversion(1, 0);

        table.setSectorOffset(0x09);
        table.setDataOffset(0x40);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Throttle Position %"});

        params.add(table);

        //XV. Cranking Pulse Width Table
        table = new SingleTableParams();
        table.setTitle(R.string.table_cranking_fuel);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,131.07);
        // Two-byte cells at 0.004 ms per count, as in the other layouts; the range stops at
        // 32767 * 0.004 = 131.07 ms, half the two-byte span.
        table.setConversion(0.004, 0);

        // Twelve two-byte cells starting at 0x0A/0x7f, one for each temperature label.
        table.setSectorOffset(0x0A);
        table.setDataOffset(0x7f);
        table.setBytePack(2);
        table.setDataType("%.1f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"mSec"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});

        params.add(table);

        //XVII. Warm-Up Enrichment Table
        table = new SingleTableParams();
        table.setTitle(R.string.table_warm_up_enrichment);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,6.38);
        // 255 × 0.025 = 6.375, shown as the 6.38 bound.
        table.setConversion(0.025, 0);

        table.setSectorOffset(0x07);
        table.setDataOffset(0x97);
        table.setBytePack(1);
        table.setDataType("%.2f");

        table.setTableChangeButtonValues(-1, -0.1, 0.1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Target AFR Subtraction"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "128 (262)", "144 (291)", "160(320)"});

        params.add(table);


        //XX. IAC Starting Table
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);

        table.setSectorOffset(0x14);
        // The idle RPM and three IAC tables are 12 one-byte cells each, spaced exactly 12 apart:
        // 0x98, 0xa4, 0xb0 and 0xbc. Enlarging any of them would run into the next.
        table.setDataOffset(0xbc);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        // These 12 labels differ from the cranking table's: after 112 they jump to 160, 176 and
        // 192.
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});

        params.add(table);

        //XXX. IAC Crank-to-Run Table
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);

        table.setSectorOffset(0x14);
        table.setDataOffset(0xb0);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});

        params.add(table);

        //XXIV. Warm-Up IAC Steps From Start-up Table
        table = new SingleTableParams();
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centrigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);

        table.setSectorOffset(0x14);
        table.setDataOffset(0xa4);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Steps"});
        table.setYaxisPoints(new String[]{"°C Centrigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});

        params.add(table);

        //XVIII. Idle RPM
        table = new SingleTableParams();
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("°C Centigrade (F)");
        table.setHeaderDescY("°C");
        table.setHeaderDescX("");
        // 8 RPM per count: 800 is raw 100 and 2040 is raw 255.
        table.setTableRange(800,2040);
        table.setConversion(8, 0);

        table.setSectorOffset(0x14);
        table.setDataOffset(0x98);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-100, -10, 10, 100);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"RPM"});
        table.setYaxisPoints(new String[]{"°C Centigrade (F)", "-16 (3)", "0 (32)", "16 (60)", "32 (89)", "48 (118)", "64 (147)", "80 (176)", "96 (204)", "112 (233)", "160(320)", "176 (348)", "192 (377)"});

        params.add(table);

        //XI. Active Exhaust Table
        table = new SingleTableParams();
        table.setTitle(R.string.active_exhaust_table_gear1);
        table.setCategory(R.string.table_active_exhaust_duty);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,100.00);
        // 0.39215686 is 100/255, so raw 255 is 100 percent and raw 128 is about 50.2.
        table.setConversion(0.39215686, 0);

        table.setSectorOffset(0x2a);
        table.setDataOffset(0x0f);
        table.setBytePack(1);
        table.setDataType("%.1f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        // The 16-byte Y header at 0x29F7, read as one address, ends at 0x2A07, where the 8
        // one-byte X breakpoints begin. 0x07 + 8 = 0x0f, the gear 1 data. The grid is 8 × 8 = 64
        // cells, which matches the 0x40 spacing between the four gear tables.
        table.setYHeaderSector(0x29);
        table.setYHeaderOffset(0xf7);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x2a);
        table.setXheaderOffset(0x07);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(.39215686, 0);

        params.add(table);

        //XI. Active Exhaust Table
        table = new SingleTableParams();
        table.setTitle(R.string.active_exhaust_table_gear2);
        table.setCategory(R.string.table_active_exhaust_duty);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,100.00);
        table.setConversion(0.39215686, 0);

        table.setSectorOffset(0x2a);
        // 0x4f is 0x0f + 0x40, the next 64-cell block after gear 1.
        table.setDataOffset(0x4f);
        table.setBytePack(1);
        table.setDataType("%.1f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x29);
        table.setYHeaderOffset(0xf7);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x2a);
        table.setXheaderOffset(0x07);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(.39215686, 0);

        params.add(table);

        //XI. Active Exhaust Table
        table = new SingleTableParams();
        table.setTitle(R.string.active_exhaust_table_gear3);
        table.setCategory(R.string.table_active_exhaust_duty);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,100.00);
        table.setConversion(0.39215686, 0);

        table.setSectorOffset(0x2a);
        table.setDataOffset(0x8f);
        table.setBytePack(1);
        table.setDataType("%.1f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x29);
        table.setYHeaderOffset(0xf7);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x2a);
        table.setXheaderOffset(0x07);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(.39215686, 0);

        params.add(table);

        //XI. Active Exhaust Table
        table = new SingleTableParams();
        table.setTitle(R.string.active_exhaust_table_gear4);
        table.setCategory(R.string.table_active_exhaust_duty);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,100.00);
        table.setConversion(0.39215686, 0);

        table.setSectorOffset(0x2a);
        table.setDataOffset(0xcf);
        table.setBytePack(1);
        table.setDataType("%.1f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSector(0x29);
        table.setYHeaderOffset(0xf7);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(2);
        table.setYConversion(1, 0);

        table.setXheaderSector(0x2a);
        table.setXheaderOffset(0x07);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(1);
        table.setXConversion(.39215686, 0);

        params.add(table);
        //VIII. Injector Size
        table = new SingleTableParams();
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(2.5,15.2);
        table.setConversion(548,0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0x55);
        table.setBytePack(1);
        // Shown with three decimals; the Y label names the unit as grams per second.
        table.setDataType("%.3f");

        table.setTableChangeButtonValues(-1, -.1, .1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Grams per Second"});

        params.add(table);

        // MPG adjustment
        table = new SingleTableParams();
        table.setTitle(R.string.table_mpg_adjustment);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000,3000);
        table.setConversion(1,0);
        table.setSectorOffset(0x0A);
        table.setDataOffset(0xBB);
        // A two-byte value at scale 1, shown as a whole number and bounded to 1000 through 3000.
        table.setBytePack(2);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"", "Counts"});

        params.add(table);

        // Engine displacement
        table = new SingleTableParams();
        table.setTitle(R.string.table_engine_displacement);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(30,160);
        // Two-byte cells at 0.00381397 per count. The bounds 30 and 160 correspond to about 7866
        // and 41951 counts.
        table.setConversion(0.00381397,0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0x52);
        table.setBytePack(2);
        table.setDataType("%.3f");

        table.setTableChangeButtonValues(-10, -1, 1, 10);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Value"});
        table.setYaxisPoints(new String[]{"Units", "Cubic Inches"});

        params.add(table);

        //RPM Limiter
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // Nine two-byte cells labelled 1 to 9 at 0x2B/0x53, kept only in params_hidden. The
        // visible rev limit below is a separate entry of two one-byte cells at 0xa4.
        table.setTableRange(1000,7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x2B);
        table.setDataOffset(0x53);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(9);
        table.setXheaderSize(1);
        table.setBytePack(2);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit", "1","2","3","4","5","6","7","8","9"});
        params_hidden.add(table);
        //RPM Limiter
        table = new SingleTableParams();
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(1000,7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x2B);
        table.setDataOffset(0xa4);
        table.setBytePack(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Rev Limit"});
        table.setYaxisPoints(new String[]{"Rev Limit", "Rev Limit"});
        // Two one-byte cells that share the label Rev Limit, added to params.
        params.add(table);

        // GEAR RATIOS
        table = new SingleTableParams();
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,0.98);
        // 0.00001526 is about 1/65536, so a full two-byte cell reads about 1.0, and the 0.98 bound
        // is about 64220 counts. Five decimals are shown.
        table.setConversion(0.00001526,0);
        table.setSectorOffset(0x13);
        table.setDataOffset(0xff);
        table.setBytePack(2);
        table.setDataType("%.5f");

        table.setTableChangeButtonValues(-.1, -0.0, 0, .1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(6);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{"Gear Ratio"});
        table.setYaxisPoints(new String[]{"Gear", "1","2","3","4","5","6"});

        params.add(table);

        table = new SingleTableParams();
        table.setTitle(R.string.table_calid);
        table.setCategory(R.string.table_calid);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1,0);

        // Sector 0, offset 0x18, with twelve Y entries but a single empty label. It goes only to
        // params_hidden.
        table.setSectorOffset(0);
        table.setDataOffset(0x18);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{""});
        params_hidden.add(table);

        //Speedometer calibration
        table = new SingleTableParams();
        table.setTitle(R.string.table_speedometer_calibration_title);
        table.setCategory(R.string.cat_general);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(900,3000);
        table.setConversion(1, 0);

        // A two-byte value at scale 1, bounded to 900 through 3000, with steps of 10 and 100
        // counts.
        table.setSectorOffset(0x5e);
        table.setDataOffset(0x20);
        table.setBytePack(2);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-100, -10, 10, 100);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{""});
        params.add(table);

        //XXXIV. AE SETTING
        table = new SingleTableParams();
        table.setTitle(R.string.table_ae_setting);
        table.setCategory(R.string.table_ae_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);

        table.setSectorOffset(0x5E);
        // AE setting at 0x81 and prog setting at 0x80 sit next to the decel pop byte at 0x82 in
        // sector 0x5E. All three are single bytes.
        table.setDataOffset(0x81);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        params_hidden.add(table);

        //XXXV. PROG SETTING
        table = new SingleTableParams();
        table.setTitle(R.string.table_prog_setting);
        table.setCategory(R.string.table_prog_setting);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setTableRange(0,255);
        table.setConversion(1, 0);

        table.setSectorOffset(0x5E);
        table.setDataOffset(0x80);
        table.setBytePack(1);
        table.setDataType("%d");

        table.setTableChangeButtonValues(-1, -1, 1, 1);
        table.setTablePercentChangeButtonValues(-10, -1, 1, 10);

        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setXaxisPoints(new String[]{""});
        table.setYaxisPoints(new String[]{"", ""});
        // Last add in the method. The table field keeps this object after construction.
        params_hidden.add(table);
    }

}
