/*
 * Builds the catalogue of editable calibration tables and vehicle switches for one firmware layout
 * by appending descriptors to lists the caller passes in. The constructor keeps the caller's list
 * references and immediately runs init_parameters. That method reuses the table field as a scratch
 * slot: it creates a SingleTableParams, sets its title, category, labels, scaling, limits and
 * sector/offset locations, then appends it. Most tables go to params, some of those same objects
 * also go to link_params, and a few settings-style tables go only to params_hidden. Six switch
 * descriptors are then appended to switchparams, and each list keeps the order of the blocks
 * below.
 */
package com.quarobex.fp3.structures.MapLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

import java.util.ArrayList;

/**
 * Specific Layout Based on FP-3 Firmware Cal Id 618
 */
public class ECMFirmware618
{

    /**
     * Scratch slot for the table being configured; each block replaces it with a new instance
     * before appending, so objects already added are never touched again here.
     */
    private SingleTableParams table;
    /**
     * Receives every visible table in block order; the caller sees the additions through its own
     * reference once construction returns.
     */
    private ArrayList<SingleTableParams> params = new ArrayList<SingleTableParams>();
    /**
     * Holds a subset of the objects in params, not copies, so a change made through one list is
     * visible through the other.
     */
    private ArrayList<SingleTableParams> link_params = new ArrayList<SingleTableParams>();
    /**
     * Tables that go only here and never into params: the knob and selection bytes, TPS select,
     * the second rev-limit table and the calibration ID.
     */
    private ArrayList<SingleTableParams> params_hidden = new ArrayList<SingleTableParams>();

    /**
     * Receives the six switch descriptors built at the end of init_parameters, in the order they
     * are created.
     */
    private ArrayList<SingleSwitchParams> switchparams = new ArrayList<SingleSwitchParams>();
    /**
     * Scratch slot for each switch descriptor, replaced with a new instance before every append,
     * just as table is for the tables.
     */
    private SingleSwitchParams mapswitch;

    /**
     * All four list arguments must be non-null and mutable; a null params fails at the first
     * append, and a null link_params fails only after four tables are already in params.
     */
    public ECMFirmware618(ArrayList<SingleTableParams> params, ArrayList<SingleTableParams> link_params, ArrayList<SingleTableParams> params_hidden, ArrayList<SingleSwitchParams> switchparams, SingleSwitchParams mapswitch )
    {
        // Keeps the caller's list object rather than a copy, so everything init_parameters appends
        // lands in the caller's list. Constructing twice with the same lists appends a second full
        // set, because nothing clears the lists or checks for duplicates.
        this.params = params;
        this.link_params = link_params;
        this.params_hidden = params_hidden;
        this.switchparams = switchparams;
        this.mapswitch = mapswitch;
        // Runs last so that every list field already points at the caller's list before anything
        // is appended.
        init_parameters();
    }

    /**
     * Each block is independent: new instance, setters, then one or two appends. Moving a block
     * changes its position in the lists, and dropping an append removes that table from the list.
     */
    private void init_parameters()
    {
        // Blade Control
        table = new SingleTableParams();
        // The two RPM/TPS blocks below use two-byte cells and read both axes from memory. Their
        // header sizes match the byte gaps between regions: 0x67 + 0x22 = 0x89 for the Y header,
        // and 0x89 + 0x22 = 0xAB for the data.
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol1);
        table.setCategory(R.string.cat_air_and_fuel);
        // Joined as one hex number (sector, then offset), this table's data starts at 0x23AB. That
        // is how the offsets elsewhere in this file line up end to end.
        table.setSectorOffset(0x23);
        table.setDataOffset(0xAB);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        table.setDataType("%.1f");
        // With a factor of 1 and an offset of 0, the 0–100 range is used as given.
        table.setConversion(1,0);
        table.setTableRange(0,100);
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // The Y header and X header both sit in sector 0x23, just before the data. In this file
        // every table that sets the Y header flag leaves out fixed Y axis labels, and every table
        // with fixed labels leaves the flag unset.
        table.setYHeaderSector(0x23);
        table.setYHeaderOffset(0x89);
        table.setYHeaderSize(0x22);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        table.setXheaderSector(0x23);
        table.setXheaderOffset(0x67);
        table.setXheaderSize(0x22);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        // 0.001526 × 65535 ≈ 100.0, so a full two-byte header value spans 0–100 % TPS.
        table.setXConversion(0.001526, 0);
        // Two-byte cells. With 34-byte headers at two bytes per value, that gives 17 × 17 cells of
        // 2 bytes each.
        table.setBytePack(2);
        // Done
        params.add(table);

        // Blade Control1
        table = new SingleTableParams();
        // Same shape as the first blade-control table. Its X header sits in sector 0x25 and its Y
        // header in sector 0x26.
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_bladecontrol2);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setSectorOffset(0x26);
        table.setDataOffset(0x31);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        table.setDataType("%.1f");
        table.setConversion(1,0);
        table.setTableRange(0,100);
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x26);
        table.setYHeaderOffset(0x0f);
        table.setYHeaderSize(0x22);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        // Joined, the X header starts at 0x25ED; adding 0x22 gives 0x260F, the Y header, and
        // another 0x22 gives 0x2631, the data. The regions run straight across the sector
        // boundary.
        table.setXheaderSector(0x25);
        table.setXheaderOffset(0xed);
        table.setXheaderSize(0x22);
        table.setXheaderFlag(true);
        table.setXConversion(0.001526, 0);
        table.setXheaderPack(0x02);
        table.setBytePack(2);
        // Done
        params.add(table);

        // Prog
        table = new SingleTableParams();
        // A single value with fixed labels and no memory-read headers. No setBytePack call is
        // made, so the cell width is whatever SingleTableParams uses by default.
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_switchovergear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setSectorOffset(0x23);
        table.setDataOffset(0x56);
        table.setDataType("%d");
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        // The Y label array starts with a blank corner label, then one label per row; here there
        // is one row, "Gear".
        table.setXaxisPoints(new String[] {"#"});
        table.setYaxisPoints(new String[] {"","Gear"} );
        table.setTableRange(0,6);
        table.setConversion(1,0);
        table.setTableChangeButtonValues(-3,-1,1,3);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        // Done
        params.add(table);

        // Prog Speed Limiter
        table = new SingleTableParams();
        // Seven two-byte values indexed by gear at sector 0x2B, offset 0x14; the eight Y labels
        // are a blank corner plus gears 0 to 6.
        table.setTitle(R.string.table_progressivity);
        table.setSubTitle(R.string.prog_table_speedlimiter);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setSectorOffset(0x2b);
        table.setDataOffset(0x14);
        table.setDataType("%d");
        table.setHeader("Gear");
        table.setHeaderDescY("Gear");
        table.setHeaderDescX("");
        table.setConversion(1,0);
        table.setTableRange(0,255);
        table.setTableChangeButtonValues(-25,-5,5,25);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setXaxisPoints(new String[] {"Throttle Position"});
        table.setYaxisPoints(new String[] {"","0","1","2","3","4","5","6"});
        table.setYHeaderSize(7);
        table.setXheaderSize(1);
        table.setBytePack(2);
        // Done
        params.add(table);

        // Fuel Curve Front
        table = new SingleTableParams();
        // The front VE table is the base of the front/rear pair. The rear block repeats its axis
        // locations, so both tables share one set of RPM and TPS breakpoints.
        table.setTitle(R.string.table_frontve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        // 255 × 0.5 = 127.5, so the range top matches a full one-byte cell at this factor.
        table.setTableRange(0,127.5);
        table.setConversion(0.5,0);
        table.setSectorOffset(0x0C);
        table.setDataOffset(0xA7);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x0C);
        table.setYHeaderOffset(0x71);
        // 0x36 = 54 bytes, which is 27 two-byte RPM breakpoints. The data starts right after: 0x71
        // + 0x36 = 0xA7.
        table.setYHeaderSize(0x36);
        table.setYHeaderFlag(true); // Use Header Function
        table.setYHeaderPack(0x02);
        table.setXheaderSector(0x0C);
        table.setXheaderOffset(0x4f);
        table.setXheaderSize(0x22);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        // 1/256 scaling on the X breakpoints: for example, a two-byte header value of 0x6400
        // (25600) reads as 100.
        table.setXConversion(1/256.0,0);
        // Done
        params.add(table);
        // The same object goes into both lists, so params and link_params share this instance.
        link_params.add(table);

        // Fuel Curve Rear
        table = new SingleTableParams();
        // Differs from the front VE table only in its title and data location; the axis settings
        // are identical.
        table.setTitle(R.string.table_rearve);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        table.setTableRange(0,127.5);
        table.setConversion(0.5,0);
        // Joined, the front data starts at 0x0CA7 and the rear at 0x0E72. The gap is 0x1CB = 459 =
        // 17 × 27, exactly one front grid of one-byte cells.
        table.setSectorOffset(0x0E);
        table.setDataOffset(0x72);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Points at the front table's header addresses in sector 0x0C rather than at copies, so
        // editing those breakpoints affects both tables.
        table.setYHeaderSector(0x0C);
        table.setYHeaderOffset(0x71);
        table.setYHeaderSize(0x36);
        table.setYHeaderFlag(true); // Use Header Function
        table.setYHeaderPack(0x02);
        table.setXheaderSector(0x0C);
        table.setXheaderOffset(0x4f);
        table.setXheaderSize(0x22);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        table.setXConversion(1/256.0,0);
        // Done
        params.add(table);
        link_params.add(table);

        // Decel Pop Dial
        table = new SingleTableParams();
        // Only a title and category are set; every other property keeps the SingleTableParams
        // default. The object still goes into both params and link_params.
        table.setTitle(R.string.table_decel_pop_dial);
        table.setCategory(R.string.cat_air_and_fuel);
        // Done
        params.add(table);
        link_params.add(table);

        // Decel Pop Setting
        table = new SingleTableParams();
        // A hidden single-byte knob selection. Its category reuses its own title resource, so it
        // does not fall under the air-and-fuel group.
        table.setTitle(R.string.table_decel_pop_setting);
        table.setCategory(R.string.table_decel_pop_setting);
        table.setXaxisPoints(new String[] {"Knob Setting"});
        table.setYaxisPoints(new String[] {"","Selection"});
        table.setTableRange(0,255);
        table.setConversion(1,0);
        // 0x5E:0x80, 0x81 and 0x82 are three consecutive bytes, holding the progressivity,
        // active-exhaust and decel-pop selections defined in this file.
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x82);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%d");
        // All-zero step values give the adjust buttons no effect on this hidden setting.
        table.setTableChangeButtonValues(0,0,0,0);
        table.setTablePercentChangeButtonValues(0,0,0,0);
        // Done
        params_hidden.add(table);

        // TPS Selects
        table = new SingleTableParams();
        // A hidden single byte at 0x13:0xF6; its labels describe one state value, and the zero
        // step buttons leave it unchanged.
        table.setTitle(R.string.table_tps_select);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("TPS Select");
        table.setXaxisPoints(new String[] {"TPS Select"});
        table.setYaxisPoints(new String[] {"","State"});
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(0x13);
        table.setDataOffset(0xF6);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(0,0,0,0);
        table.setTablePercentChangeButtonValues(0,0,0,0);
        // Done
        params_hidden.add(table);

        // Charge Dilution
        table = new SingleTableParams();
        // 17 one-byte cells at 0x16:0x11, indexed by fixed RPM labels in 375-step increments from
        // 0 to 6000.
        table.setTitle(R.string.table_charge_dilution_eff_frnt);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% Pressure Increase");
        table.setXaxisPoints(new String[] {"% Pressure Increase"});
        table.setYaxisPoints(new String[] {"RPM","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
        // 255 × 0.01 = 2.55, so the range covers a full byte at this factor.
        table.setTableRange(0,2.55);
        table.setConversion(0.01,0);
        table.setSectorOffset(0x16);
        table.setDataOffset(0x11);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // 17 rows; the Y label array has 18 entries because the first, "RPM", is the corner label.
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        // Done
        params.add(table);

        // Charge Dilution
        table = new SingleTableParams();
        // The rear copy of the charge-dilution table, with identical scaling and labels.
        table.setTitle(R.string.table_charge_dilution_eff_rear);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% Pressure Increase");
        table.setXaxisPoints(new String[] {"% Pressure Increase"});
        table.setYaxisPoints(new String[] {"RPM","0","375","750","1125","1500","1875","2250","2625","3000","3375","3750","4125","4500","4875","5250","5625","6000"});
        table.setTableRange(0,2.55);
        table.setConversion(0.01,0);
        table.setSectorOffset(0x16);
        // 0x11 + 17 one-byte cells = 0x22, so the rear table starts right where the front one
        // ends.
        table.setDataOffset(0x22);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        // Done
        params.add(table);

        // Fuel Setpoint
        table = new SingleTableParams();
        // The target air/fuel table indexed by RPM and kPa, with an offset conversion rather than
        // a plain scale.
        table.setTitle(R.string.table_afr);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        // 9.1 + 256 × 0.025 = 15.5; the range spans 6.4 units above the 9.1 base.
        table.setTableRange(9.1,15.5);
        table.setConversion(0.025, 9.1);
        table.setSectorOffset(0x08);
        table.setDataOffset(0x1c);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Joined, the Y header is at 0x07FA and 0x07FA + 0x22 = 0x081C, the data start. The X
        // header at 0x07D8 is 0x22 below it, so all three regions are contiguous across the sector
        // change.
        table.setYHeaderSector(0x07);
        table.setYHeaderOffset(0xfa);
        table.setYHeaderSize(0x22);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        table.setXheaderSector(0x07);
        table.setXheaderOffset(0xd8);
        table.setXheaderSize(0x22);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        table.setXConversion((1/256.0),0);
        // Done
        params.add(table);
        // Shared with link_params like the other linked tables.
        link_params.add(table);

        // Fuel Accel Table
        table = new SingleTableParams();
        // A single column of multipliers indexed by fixed coolant-temperature labels.
        table.setTitle(R.string.table_accel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C Centrigrade (F)");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Multiplier"});
        // Thirteen labels: a blank corner plus 12 rows, matching the Y header size of 12.
        table.setYaxisPoints(new String[] {"","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
        // 255 / 64 ≈ 3.98, so the top of the range is a full byte at 1/64 per step.
        table.setTableRange(0,3.98);
        table.setConversion((1.0/64.0),0);
        table.setSectorOffset(0x0A);
        table.setDataOffset(0xee);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.10,-0.01,0.01,0.10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);
        link_params.add(table);

        // Decel Galv Table
        table = new SingleTableParams();
        // Same shape as the accel table, but with half the step size.
        table.setTitle(R.string.table_decel);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C Centrigrade (F)");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Multiplier"});
        table.setYaxisPoints(new String[] {"","-16 (3)","0 (32)","16 (60)","32 (89)","48 (118)","64 (147)","80 (176)","96 (204)","112 (233)","128 (262)","144 (291)","160 (320)"});
        // 255 / 128 ≈ 1.99, so the top of the range is a full byte at this finer scale.
        table.setTableRange(0,1.99);
        table.setConversion((1.0/128.0),0);
        table.setSectorOffset(0x0B);
        table.setDataOffset(0xbd);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-0.10,-0.01,0.01,0.10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);
        link_params.add(table);

        // Closed Loop
        table = new SingleTableParams();
        // Two one-byte values, Max and Min, at 0x09:0x94, using the same 9.1 + n × 0.025 scaling
        // as the AFR table.
        table.setTitle(R.string.table_closed_loop);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"AFR"});
        table.setYaxisPoints(new String[] {"","Max","Min"});
        table.setTableRange(9.1,15.5);
        table.setConversion(0.025,9.1);
        table.setSectorOffset(0x09);
        table.setDataOffset(0x94);
        table.setBytePack(1);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);

        // Closed Loop
        table = new SingleTableParams();
        // Single temperature byte: 1 × raw − 16 gives the −16 to 239 range, since 255 − 16 = 239.
        table.setTitle(R.string.table_closed_loop_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","\u00B0C"});
        table.setTableRange(-16,239);
        table.setConversion((1), -16);
        table.setSectorOffset(0x09);
        table.setDataOffset(0x88);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);

        // Closed Loop
        table = new SingleTableParams();
        // Same scaling as the previous block, one byte further on at 0x89.
        table.setTitle(R.string.table_closed_loop_min_temp_h);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","\u00B0C"});
        table.setTableRange(-16,239);
        table.setConversion((1), -16);
        table.setSectorOffset(0x09);
        table.setDataOffset(0x89);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);



        // MAP Load
        table = new SingleTableParams();
        // One ratio column over RPM rows, with the rows read from memory and the single column
        // label fixed.
        table.setTitle(R.string.table_map_load_norm);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("RPM");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Ratio"});
        table.setTableRange(0,1.99);
        table.setConversion((1.0/128.0),0);
        table.setSectorOffset(0x18);
        table.setDataOffset(0xf8);
        table.setBytePack(1);
        // 34 here is the same value as 0x22 elsewhere: 17 two-byte breakpoints.
        table.setYHeaderSize(34);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // 0xD6 + 34 = 0xF8, so the Y header ends where the data begins.
        table.setYHeaderSector(0x18);
        table.setYHeaderOffset(0xd6);
        table.setYHeaderPack(0x02);
        table.setYHeaderFlag(true);
        // Done
        params.add(table);


        // Front Intake Valve Open
        table = new SingleTableParams();
        // Marked hidden through setHide, yet appended to params rather than params_hidden; both
        // mechanisms are used for hiding.
        table.setHide(true);
        table.setTitle(R.string.table_intake_valve_open);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Timing (Degrees)"});
        table.setYaxisPoints(new String[] {"","Front", "Rear"});
        table.setTableRange(0,720);
        // 90/8 = 11.25 per step, and 720 / 11.25 = 64. A raw 32 therefore reads as 360.
        table.setConversion((90.0/8.0),0 );
        table.setSectorOffset(0x16);
        table.setDataOffset(0x08);
        table.setBytePack(1);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // Front Intake Valve Close
        table = new SingleTableParams();
        table.setHide(true);
        table.setTitle(R.string.table_intake_valve_cls);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Timing (Degrees)"});
        table.setYaxisPoints(new String[] {"","Front", "Rear"});
        table.setTableRange(0,720);
        table.setConversion((90.0/8.0),0 );
        table.setSectorOffset(0x16);
        // The close pair is at 0x16:0x06–0x07 and the open pair at 0x08–0x09, two one-byte cells
        // each.
        table.setDataOffset(0x06);
        table.setBytePack(1);
        table.setYHeaderSize(2);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // Frontspark
        table = new SingleTableParams();
        // The front spark table, indexed by RPM and kPa; the rear block reuses its header
        // addresses.
        table.setTitle(R.string.table_frontspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        // −4 + 255 × 0.25 = 59.75, so the range covers a full byte with a −4 base.
        table.setTableRange(-4,59.75);
        table.setConversion(0.25,-4);
        table.setSectorOffset(0x1f);
        table.setDataOffset(0xe7);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1,-0.25,0.25,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x1f);
        table.setYHeaderOffset(0xbd);
        // 0x2A = 42 bytes = 21 two-byte RPM rows, and 0xBD + 0x2A = 0xE7, the data start.
        table.setYHeaderSize(0x2a);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        table.setXheaderSector(0x1f);
        table.setXheaderOffset(0x9b);
        table.setXheaderSize(0x22);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        table.setXConversion(1/256.0,0);
        // Done
        params.add(table);
        link_params.add(table);

        // Rearspark
        table = new SingleTableParams();
        // Identical to the front spark table apart from its title and data location.
        table.setTitle(R.string.table_rearspark);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("kPa");
        table.setTableRange(-4,59.75);
        table.setConversion(0.25,-4);
        table.setSectorOffset(0x21);
        // Joined, the front data is at 0x1FE7 and the rear at 0x214C; the gap 0x165 = 357 = 21 ×
        // 17 one-byte cells, so the rear grid follows the front directly.
        table.setDataOffset(0x4c);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1,-0.25,0.25,1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Uses the front table's header addresses in sector 0x1F, so the two spark tables share
        // their breakpoints.
        table.setYHeaderSector(0x1f);
        table.setYHeaderOffset(0xbd);
        table.setYHeaderSize(0x2a);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        table.setXheaderSector(0x1f);
        table.setXheaderOffset(0x9b);
        table.setXheaderSize(0x22);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        table.setXConversion(1/256.0,0);
        // Done
        params.add(table);
        link_params.add(table);

        // Engine all spark temp adj
        table = new SingleTableParams();
        // A spark adjustment over engine temperature rows and the kPa columns of the spark tables.
        table.setTitle(R.string.table_spark_adj_eng);
        table.setCategory(R.string.cat_spark);
        table.setHeader("\u00B0C (F)/kPa");
        table.setHeaderDescY("\u00B0C (F)");
        // Asks for Fahrenheit to be shown beside the Celsius row values read from the header.
        table.setAddYFarenheit(true);
        table.setHeaderDescX("kPa");
        // −20 + 255 × 0.25 = 43.75.
        table.setTableRange(-20,43.75);
        table.setConversion(0.25,-20);
        table.setSectorOffset(0x1d);
        table.setDataOffset(0x83);
        table.setBytePack(1);
        // 0x1A = 26 bytes = 13 two-byte rows. The data starts at 0x1D69 + 0x1A = 0x1D83, and 13 ×
        // 17 = 221 cells end at 0x1E60, the head table's Y header.
        table.setYHeaderSize(0x1a);
        table.setXheaderSize(0x22);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x1d);
        table.setYHeaderOffset(0x69);
        table.setYHeaderPack(0x02);
        // Y breakpoints are shifted by −16: for example, a raw 96 reads as 80 °C.
        table.setYConversion(1,-16);
        table.setYHeaderFlag(true);
        // Points at the spark tables' kPa header at 0x1F:0x9B with a 0x22 size, so all three
        // temperature adjustments share those columns.
        table.setXheaderSector(0x1f);
        table.setXheaderOffset(0x9b);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        table.setXConversion(1/256.0,0);
        // Done
        params.add(table);

        // Air temp spark adj
        table = new SingleTableParams();
        // Same layout as the engine-temperature table, but with 8 rows read from sector 0x1E.
        table.setTitle(R.string.table_spark_adj_air);
        table.setCategory(R.string.cat_spark);
        table.setHeader("\u00B0C (F)/kPa");
        table.setHeaderDescY("\u00B0C (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("kPa");
        table.setTableRange(-20,43.75);
        table.setConversion(0.25,-20);
        table.setSectorOffset(0x1f);
        table.setDataOffset(0x08);
        table.setBytePack(1);
        // 0x10 = 16 bytes = 8 two-byte rows; 0x1EF8 + 0x10 = 0x1F08, the data start.
        table.setYHeaderSize(0x10);
        table.setXheaderSize(0x22);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x1e);
        table.setYHeaderOffset(0xf8);
        table.setYHeaderPack(0x02);
        table.setYConversion(1,-16);
        table.setYHeaderFlag(true);
        table.setXheaderSector(0x1f);
        table.setXheaderOffset(0x9b);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        table.setXConversion(1/256.0,0);
        // Done
        params.add(table);

        // Head temp spark adj
        table = new SingleTableParams();
        // Sits between the engine and air tables: its 8 × 17 data at 0x1E70 ends at 0x1EF8, where
        // the air table's Y header begins.
        table.setTitle(R.string.table_spark_adj_head);
        table.setCategory(R.string.cat_spark);
        table.setHeader("\u00B0C (F)/kPa");
        table.setHeaderDescY("\u00B0C (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("kPa");
        table.setTableRange(-20,43.75);
        table.setConversion(0.25,-20);
        table.setSectorOffset(0x1e);
        table.setDataOffset(0x70);
        table.setBytePack(1);
        table.setYHeaderSize(0x10);
        table.setXheaderSize(0x22);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x1e);
        table.setYHeaderOffset(0x60);
        table.setYHeaderPack(0x02);
        // This table's row breakpoints use a −40 shift, unlike the −16 of the other two
        // temperature tables.
        table.setYConversion(1,-40);
        table.setYHeaderFlag(true);
        table.setXheaderSector(0x1f);
        table.setXheaderOffset(0x9b);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        table.setXConversion(1/256.0,0);
        // Done
        params.add(table);

        // ADPT Knock Retard
        table = new SingleTableParams();
        // Here the Y description is kPa and the X description is RPM, the reverse of the spark
        // tables.
        table.setTitle(R.string.table_adaptive_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/kPa");
        table.setHeaderDescY("kPa");
        table.setHeaderDescX("RPM");
        table.setTableRange(0,63.75);
        table.setConversion(0.25,0);
        table.setSectorOffset(0x22);
        table.setDataOffset(0xf2);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Joined offsets: the Y header at 0xDE plus 0x0A gives the X header at 0xE8, plus 0x0A
        // gives the data at 0xF2. That is 5 × 5 one-byte cells.
        table.setYHeaderSector(0x22);
        table.setYHeaderOffset(0xde);
        table.setYHeaderSize(0x0a);
        table.setYHeaderPack(0x02);
        table.setYHeaderFlag(true);
        table.setXheaderSector(0x22);
        table.setXheaderOffset(0xe8);
        table.setXheaderSize(0x0a);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x02);
        table.setXConversion(1/256.0,0);
        // Done
        params.add(table);

        // MAX KNOCK RETARD
        table = new SingleTableParams();
        // A single byte at 0.125 degrees per step.
        table.setTitle(R.string.table_max_knock_retard);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","Spark Degrees"});
        // 255 × 0.125 = 31.875, shown rounded as 31.9.
        table.setTableRange(0,31.9);
        table.setConversion(0.125,0);
        table.setSectorOffset(0x2b);
        table.setDataOffset(0xb7);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // Knock Control Temp
        table = new SingleTableParams();
        // Same −16 scaling as the closed-loop temperature bytes, here at 0x2B:0xAD.
        table.setTitle(R.string.table_knock_cntl_min_temp);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","\u00B0C"});
        table.setTableRange(-16,239);
        table.setConversion((1), -16);
        table.setSectorOffset(0x2b);
        table.setDataOffset(0xad);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // Knock Control Temp
        table = new SingleTableParams();
        table.setTitle(R.string.table_knock_cntl_min_temp_h);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","\u00B0C"});
        table.setTableRange(-16,239);
        table.setConversion((1), -16);
        table.setSectorOffset(0x2b);
        // The next byte after the previous block, with the same scaling.
        table.setDataOffset(0xae);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // IDLE SPARK CONTROL GAIN
        table = new SingleTableParams();
        // 0.097656 × 127 ≈ 12.402, so the upper limit sits at raw 127 rather than 255.
        table.setTitle(R.string.table_idle_spark_cntl_gain);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","Spark Degrees"});
        table.setTableRange(0,12.402);
        table.setConversion(0.097656,0);
        table.setSectorOffset(0x1b);
        table.setDataOffset(0x49);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // IDLE SPARK CONTROL MAX
        table = new SingleTableParams();
        // The byte just below the gain at 0x1B:0x48; 127 × 0.25 = 31.75, again capped at raw 127.
        table.setTitle(R.string.table_idle_spark_cntl_max);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","Spark Degrees"});
        table.setTableRange(0,31.75);
        table.setConversion(0.25,0);
        table.setSectorOffset(0x1b);
        table.setDataOffset(0x48);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // Closed Throttle Spark Control
        table = new SingleTableParams();
        // A 5 × 5 spark grid over RPM rows and coolant-temperature columns.
        table.setTitle(R.string.table_closed_thrt_spark_frnt);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/\u00B0C");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("\u00B0C");
        table.setTableRange(-4,59.75);
        table.setConversion(0.25,-4);
        table.setSectorOffset(0x1b);
        table.setDataOffset(0xd2);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x1b);
        // 0xC8 + 0x0A = 0xD2, the data start. The 5-byte X header at 0xC3 ends at 0xC8, so header,
        // rows and data are packed together.
        table.setYHeaderOffset(0xc8);
        table.setYHeaderSize(0x0a);
        table.setYHeaderPack(0x02);
        table.setYHeaderFlag(true);
        table.setXheaderSector(0x1b);
        table.setXheaderOffset(0xc3);
        table.setXheaderSize(0x05);
        table.setXheaderFlag(true);
        // One-byte X breakpoints, so the size of 5 means five temperature columns.
        table.setXheaderPack(0x01);
        // Temperature columns shifted by −16: for example, a raw 16 reads as 0 °C.
        table.setXConversion(1,-16);
        // Done
        params.add(table);
        // DONE
        // Closed Throttle Spark Control
        table = new SingleTableParams();
        // Shares all of its axis data with the front grid.
        table.setTitle(R.string.table_closed_thrt_spark_rear);
        table.setCategory(R.string.cat_spark);
        table.setHeader("RPM/\u00B0C");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("\u00B0C");
        table.setTableRange(-4,59.75);
        table.setConversion(0.25,-4);
        table.setSectorOffset(0x1b);
        // 0xD2 + 25 = 0xEB: the rear grid starts right after the front grid's 5 × 5 one-byte
        // cells.
        table.setDataOffset(0xeb);
        table.setDataType("%.2f");
        table.setBytePack(1);
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x1b);
        table.setYHeaderOffset(0xc8);
        table.setYHeaderSize(0x0a);
        table.setYHeaderPack(0x02);
        table.setYHeaderFlag(true);
        table.setXheaderSector(0x1b);
        table.setXheaderOffset(0xc3);
        table.setXheaderSize(0x05);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x01);
        table.setXConversion(1,-16);
        // Done
        params.add(table);
        // DONE
        // Closed Throttle Max Tps
        table = new SingleTableParams();
        // A single byte just before the closed-throttle headers, at 0x1B:0xC2.
        table.setTitle(R.string.table_closed_thrt_max_tps);
        table.setCategory(R.string.cat_spark);
        table.setHeader("Max TPS");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"TPS"});
        table.setYaxisPoints(new String[] {"","Value"});
        // 255 × 100/256 ≈ 99.609, the highest value one byte reaches at this scale.
        table.setTableRange(0,99.609);
        table.setConversion((100.0/256.0),0);
        table.setSectorOffset(0x1b);
        table.setDataOffset(0xc2);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // PE a/f vs seconds
        table = new SingleTableParams();
        // 17 one-byte AFR values over fixed elapsed-seconds labels, using the same 9.1 base
        // scaling as the other AFR tables.
        table.setTitle(R.string.table_pe_afr);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"AFR"});
        table.setYaxisPoints(new String[] {"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
        table.setTableRange(9.1,15.5);
        table.setConversion(0.025,9.1);
        table.setSectorOffset(0x09);
        // 0x44 follows the two two-byte throttle limits at 0x40 and 0x42; the 17 cells run to
        // 0x54.
        table.setDataOffset(0x44);
        table.setBytePack(1);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);

        // PE Spark vs seconds
        table = new SingleTableParams();
        // The spark counterpart to the PE AFR table, at 0.25 degrees per step.
        table.setTitle(R.string.table_pe_spark);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Seconds");
        table.setHeaderDescY("Seconds");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Spark Degrees"});
        table.setYaxisPoints(new String[] {"Seconds","0.0","2.0","4.1","6.2","8.3","10.4","12.4","14.5","16.6","18.7","20.7","22.8","24.9","26.9","29.0","31.1","33.1"});
        table.setTableRange(0,63.75);
        table.setConversion(0.25,0);
        table.setSectorOffset(0x1b);
        table.setDataOffset(0x6e);
        table.setBytePack(1);
        table.setYHeaderSize(17);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);

        // PE RPM disable
        table = new SingleTableParams();
        // One byte at 50 RPM per step.
        table.setTitle(R.string.table_pe_disable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","RPM"});
        // 255 × 50 = 12750, the highest value the byte can represent.
        table.setTableRange(0,12750);
        table.setConversion(50,0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0x3F);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // PE RPM enable
        table = new SingleTableParams();
        // The byte just before the disable RPM at 0x3F.
        table.setTitle(R.string.table_pe_enable_rpm);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","RPM"});
        table.setTableRange(0,12750);
        table.setConversion(50,0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0x3E);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // PE Min Throttle
        table = new SingleTableParams();
        // A two-byte value at 1/256 per step; 100 % corresponds to raw 25600.
        table.setTitle(R.string.table_pe_disable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","Throttle Position %"});
        table.setTableRange(0,100);
        table.setConversion((1/256.0),0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0x42);
        table.setBytePack(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.0f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // PE Max Throttle
        table = new SingleTableParams();
        // Occupies 0x40–0x41, just below the minimum-throttle pair at 0x42–0x43.
        table.setTitle(R.string.table_pe_enable_tps);
        table.setCategory(R.string.cat_pe_mode);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","Throttle Position %"});
        table.setTableRange(0,100);
        table.setConversion((1/256.0),0);
        table.setSectorOffset(0x09);
        table.setDataOffset(0x40);
        table.setBytePack(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.0f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // Cranking Fuel
        table = new SingleTableParams();
        // Twelve two-byte values indexed by fixed coolant-temperature labels.
        table.setTitle(R.string.table_cranking_fuel);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C (F)");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Milliseconds"});
        table.setYaxisPoints(new String[] {"\u00B0C","-16 (3)","0 (32)","16 (61)","32 (90)","48 (118)","64 (147)","80 (176)","96 (205)","112 (234)","128 (262)","144 (291)","160 (320)"});
        table.setTableRange(0,131.1);
        // 0.004 per step on two-byte cells: for example, raw 1000 reads as 4.0.
        table.setConversion(0.004,0);
        table.setSectorOffset(0x0A);
        table.setDataOffset(0x7f);
        table.setBytePack(2);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // Warm Up Enrichment
        table = new SingleTableParams();
        // Twelve one-byte enrichment values over the same fixed temperature labels used by the
        // cranking table.
        table.setTitle(R.string.table_warm_up_enrichment);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C (F)");
        table.setHeaderDescX("");
        table.setAddYFarenheit(true);
        table.setXaxisPoints(new String[] {"AFR"});
        table.setYaxisPoints(new String[] {"\u00B0C","-16 (3)","0 (32)","16 (61)","32 (90)","48 (118)","64 (147)","80 (176)","96 (205)","112 (234)","128 (262)","144 (291)","160 (320)"});
        // 255 × 0.025 = 6.375.
        table.setTableRange(0,6.375);
        table.setConversion(0.025,0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0x97);
        table.setBytePack(1);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%.2f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // IAC Crank Steps Temp
        table = new SingleTableParams();
        // The three IAC tables and idle RPM all read their rows from the 12 one-byte header at
        // 0x14:0x8C and sit one after another in memory.
        table.setTitle(R.string.table_iac_crank_steps_temp);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C (F)");
        table.setHeaderDescX("");
        table.setAddYFarenheit(true);
        table.setXaxisPoints(new String[] {"Steps"});
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(0x14);
        // 0xBC follows the run table's 12 bytes at 0xB0.
        table.setDataOffset(0xbc);
        table.setBytePack(1);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Shared by the three IAC tables and the idle-RPM table, so editing these breakpoints
        // affects all four.
        table.setYHeaderSector(0x14);
        table.setYHeaderOffset(0x8c);
        table.setYHeaderPack(0x01);
        table.setYHeaderFlag(true);
        table.setYConversion(1,-40);
        // Done
        params.add(table);

        // IAC Crank Steps Run
        table = new SingleTableParams();
        // Occupies 0x14:0xB0–0xBB.
        table.setTitle(R.string.table_iac_crank_steps_run);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C (F)");
        table.setHeaderDescX("");
        table.setAddYFarenheit(true);
        table.setXaxisPoints(new String[] {"Steps"});
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0xb0);
        table.setBytePack(1);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x14);
        table.setYHeaderOffset(0x8c);
        table.setYHeaderPack(0x01);
        table.setYHeaderFlag(true);
        table.setYConversion(1,-40);
        // Done
        params.add(table);

        // IAC Warm Up Steps
        table = new SingleTableParams();
        // Occupies 0x14:0xA4–0xAF, directly after the idle-RPM values.
        table.setTitle(R.string.table_iac_warmup);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C (F)");
        table.setHeaderDescX("");
        table.setAddYFarenheit(true);
        table.setXaxisPoints(new String[] {"Steps"});
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0xa4);
        table.setBytePack(1);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(0x14);
        table.setYHeaderOffset(0x8c);
        table.setYHeaderPack(0x01);
        table.setYHeaderFlag(true);
        table.setYConversion(1,-40);
        // Done
        params.add(table);

        // Idle rpm
        table = new SingleTableParams();
        // Idle target RPM per coolant row. The header occupies 0x8C–0x97 and the data starts right
        // after it.
        table.setTitle(R.string.table_idlerpm);
        table.setCategory(R.string.cat_startup_idle);
        table.setHeader("\u00B0C Centrigrade (F)");
        table.setHeaderDescY("\u00B0C Centrigrade (F)");
        table.setAddYFarenheit(true);
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"RPM"});
        // 255 × 8 = 2040, the top of the range; the lower bound of 800 corresponds to raw 100.
        table.setTableRange(800,2040);
        table.setConversion(8,0);
        table.setSectorOffset(0x14);
        table.setDataOffset(0x98);
        table.setYHeaderSize(12);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setYHeaderSector(0x14);
        table.setYHeaderOffset(0x8c);
        table.setYHeaderPack(0x01);
        table.setYHeaderFlag(true);
        table.setYConversion(1,-40);
        table.setTableChangeButtonValues(-100,-10,10,100);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);
        // Appended to link_params as well, unlike the IAC tables.
        link_params.add(table);

        // Active Exhaust Table Gear1
        table = new SingleTableParams();
        // The four gear tables share one set of headers and use consecutive 64-byte data blocks.
        table.setTitle(R.string.active_exhaust_table_gear1);
        table.setCategory(R.string.table_active_exhaust_duty);
        // 42 and 41 are decimal here (0x2A and 0x29), unlike the hex sectors elsewhere.
        table.setSectorOffset(42);
        table.setDataOffset(0x0c);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        table.setDataType("%.1f");
        // 0.39215686 ≈ 100/255, so raw 255 reads as 100 %.
        table.setConversion(0.39215686,0);
        table.setTableRange(0,100);
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Joined, the Y header is at 0x29F4; adding 16 gives 0x2A04, the X header, and adding its
        // 8 one-byte values gives 0x2A0C, gear 1's data.
        table.setYHeaderSector(41);
        table.setYHeaderOffset(0xf4);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        table.setXheaderSector(42);
        table.setXheaderOffset(0x04);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x01);
        table.setBytePack(1);
        table.setXConversion(0.39215686,0);
        params.add(table);
        link_params.add(table);

        // Active Exhaust Table Gear2
        table = new SingleTableParams();
        // 0x0C + 8 × 8 one-byte cells = 0x4C, so gear 2 follows gear 1 directly.
        table.setTitle(R.string.active_exhaust_table_gear2);
        table.setCategory(R.string.table_active_exhaust_duty);
        table.setSectorOffset(42);
        table.setDataOffset(0x4c);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        table.setDataType("%.1f");
        table.setConversion(0.39215686,0);
        table.setTableRange(0,100);
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(41);
        table.setYHeaderOffset(0xf4);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        table.setXheaderSector(42);
        table.setXheaderOffset(0x04);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x01);
        table.setBytePack(1);
        table.setXConversion(0.39215686,0);
        params.add(table);
        link_params.add(table);

        // Active Exhaust Table Gear3
        table = new SingleTableParams();
        // 0x4C + 0x40 = 0x8C.
        table.setTitle(R.string.active_exhaust_table_gear3);
        table.setCategory(R.string.table_active_exhaust_duty);
        table.setSectorOffset(42);
        table.setDataOffset(0x8c);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        table.setDataType("%.1f");
        table.setConversion(0.39215686,0);
        table.setTableRange(0,100);
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(41);
        table.setYHeaderOffset(0xf4);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        table.setXheaderSector(42);
        table.setXheaderOffset(0x04);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x01);
        table.setBytePack(1);
        table.setXConversion(0.39215686,0);
        params.add(table);
        link_params.add(table);

        // Active Exhaust Table Gear4
        table = new SingleTableParams();
        // 0x8C + 0x40 = 0xCC; this grid ends at 0x10C, past the end of offset 0xFF.
        table.setTitle(R.string.active_exhaust_table_gear4);
        table.setCategory(R.string.table_active_exhaust_duty);
        table.setSectorOffset(42);
        table.setDataOffset(0xcc);
        table.setHeader("RPM/TPS");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("% TPS");
        table.setDataType("%.1f");
        table.setConversion(0.39215686,0);
        table.setTableRange(0,100);
        table.setTableChangeButtonValues(-10,-2.5,2.5,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        table.setYHeaderSector(41);
        table.setYHeaderOffset(0xf4);
        table.setYHeaderSize(16);
        table.setYHeaderFlag(true);
        table.setYHeaderPack(0x02);
        table.setXheaderSector(42);
        table.setXheaderOffset(0x04);
        table.setXheaderSize(8);
        table.setXheaderFlag(true);
        table.setXheaderPack(0x01);
        table.setBytePack(1);
        table.setXConversion(0.39215686,0);
        params.add(table);
        link_params.add(table);

        // Injector Size
        table = new SingleTableParams();
        // A single one-byte value with a conversion factor of 548.0 and a 2.55–15.2 range.
        table.setTitle(R.string.table_injec_size);
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","Grams per Second"});
        table.setTableRange(2.55,15.2);
        table.setConversion(548.0,0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0x55);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-1.0,-0.1,0.1,1.0);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);

        // mpg adjustment
        table = new SingleTableParams();
        // A two-byte count at 0x0A:0xBB, limited to 1000–3000 with no scaling.
        table.setTitle( R.string.table_mpg_adjustment );
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","Counts"});
        table.setTableRange(1000,3000);
        table.setConversion(1,0);
        table.setSectorOffset(0x0a);
        table.setDataOffset(0xbb);
        table.setBytePack(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // engine displacement
        table = new SingleTableParams();
        // A two-byte value; 160 / 0.00381397 ≈ 41951 and 50 / 0.00381397 ≈ 13110, both within a
        // 16-bit count.
        table.setTitle( R.string.table_engine_displacement );
        table.setCategory(R.string.cat_general);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","Cubic Inches"});
        table.setTableRange(50,160);
        table.setConversion(0.00381397,0);
        table.setSectorOffset(0x07);
        table.setDataOffset(0x52);
        table.setBytePack(2);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.3f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);
        link_params.add(table);

        // RevLimit
        table = new SingleTableParams();
        // A single-cell table with fixed labels and no setConversion call, so its scaling is
        // whatever SingleTableParams uses by default.
        table.setTitle(R.string.table_revlimit);
        table.setCategory(R.string.cat_general);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Rev Limit"});
        table.setYaxisPoints(new String[] {"","RPM"});
        table.setTableRange(1000,7100);
        table.setSectorOffset(0x2b);
        table.setDataOffset(0xa1);
        table.setYHeaderSize(1);
        table.setXheaderSize(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000,-100,100,1000);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);
        link_params.add(table);

        // RevLimit 2
        table = new SingleTableParams();
        // Hidden; nine two-byte values at 0x2B:0x50 span 18 bytes.
        table.setTitle(R.string.table_revlimit2);
        table.setCategory(R.string.table_revlimit2);
        table.setHeader("Rev Limit");
        table.setHeaderDescY("RPM");
        table.setHeaderDescX("");
        // 18 labels alternating between the two limit names.
        table.setXaxisPoints(new String[]{"Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2","Rev Limit","Rev Limit2"});
        table.setYaxisPoints(new String[]{"","RPM"});
        table.setTableRange(1000, 7100);
        table.setConversion(1, 0);
        table.setSectorOffset(0x2b);
        table.setDataOffset(0x50);
        table.setYHeaderSize(9);
        table.setXheaderSize(1);
        table.setBytePack(2);
        table.setDataType("%d");
        table.setTableChangeButtonValues(-1000, -100, 100, 1000);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params_hidden.add(table);

        // Gear Ratios
        table = new SingleTableParams();
        // Six two-byte ratios for gears 1 to 6.
        table.setTitle(R.string.table_gear_ratios);
        table.setCategory(R.string.cat_general);
        table.setHeader("Gear");
        table.setHeaderDescY("Gear");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Gear Ratio"});
        table.setYaxisPoints(new String[] {"Gear","1st","2nd","3rd","4th","5th","6th"});
        table.setTableRange(0,0.98302);
        // 65535 × 0.0000149999 ≈ 0.98302, so the range top is the full two-byte span.
        table.setConversion(0.0000149999,0);
        table.setSectorOffset(0x13);
        table.setDataOffset(0xff);
        table.setBytePack(2);
        table.setYHeaderSize(6);
        table.setXheaderSize(1);
        table.setDataType("%.6f");
        table.setTableChangeButtonValues(-0.1,-0.01,0.01,0.1);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        // Done
        params.add(table);

        // A single temperature byte for the adaptive-control minimum, filed under air and fuel.
        table = new SingleTableParams();
        table.setTitle(R.string.table_adpt_control_min_temp);
        table.setCategory(R.string.cat_air_and_fuel);
        table.setHeader("Units");
        table.setHeaderDescY("");
        table.setHeaderDescX("");
        table.setXaxisPoints(new String[] {"Value"});
        table.setYaxisPoints(new String[] {"","\u00B0C"});
        table.setTableRange(-40,215);
        // −40 + 255 = 215, the top of the range.
        table.setConversion((1), -40);
        table.setSectorOffset(0x07);
        table.setDataOffset(0x74);
        table.setBytePack(1);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%.1f");
        table.setTableChangeButtonValues(-10,-1,1,10);
        table.setTablePercentChangeButtonValues(-10,-1,1,10);
        params.add(table);

        // cal ID
        table = new SingleTableParams();
        // Hidden and unedited: the zero button values leave these bytes unchanged.
        table.setTitle(R.string.table_calid);
        table.setCategory(R.string.table_calid);
        table.setHeader("Calibration ID");
        table.setHeaderDescY("Cal");
        table.setHeaderDescX("");
        // Twelve column labels match the X header size of 12.
        table.setXaxisPoints(new String[] {"CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID","CalID"});
        table.setYaxisPoints(new String[] {"","ID"});
        table.setTableRange(0,255);
        table.setConversion(1,0);
        // Sector 0, offset 0x18: the only table in this file located in sector zero.
        table.setSectorOffset(0x00);
        table.setDataOffset(0x18);
        table.setYHeaderSize(1);
        table.setXheaderSize(12);
        table.setDataType("%d");
        table.setTableChangeButtonValues(0,0,0,0);
        table.setTablePercentChangeButtonValues(0,0,0,0);
        // Done
        params_hidden.add(table);

        // Progressivity SETTING
        table = new SingleTableParams();
        // Hidden knob byte at 0x5E:0x80, the first of the three selection bytes.
        table.setTitle(R.string.table_prog_setting);
        table.setCategory(R.string.table_prog_setting);
        table.setHeader("Progressivity Setting");
        table.setXaxisPoints(new String[] {"Knob Setting"});
        table.setYaxisPoints(new String[] {"","Selection"});
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x80);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(0,0,0,0);
        table.setTablePercentChangeButtonValues(0,0,0,0);
        params_hidden.add(table);

        // AE SETTING
        table = new SingleTableParams();
        // The middle of the three selection bytes, between the progressivity and decel-pop
        // selections.
        table.setTitle(R.string.table_ae_setting);
        table.setCategory(R.string.table_ae_setting);
        table.setHeader("Active Exhaust Setting");
        table.setXaxisPoints(new String[] {"Knob Setting"});
        table.setYaxisPoints(new String[] {"","Selection"});
        table.setTableRange(0,255);
        table.setConversion(1,0);
        table.setSectorOffset(0x5E);
        table.setDataOffset(0x81);
        table.setYHeaderSize(1);
        table.setXheaderSize(1);
        table.setDataType("%d");
        table.setTableChangeButtonValues(0,0,0,0);
        table.setTablePercentChangeButtonValues(0,0,0,0);
        params_hidden.add(table);

        // Each switch block creates a new descriptor, sets a description resource and a position,
        // and appends it; the six appends fix the order of switchparams.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_acr);
        // The position comes from the Constants.bikeswitch enum, so this layout does not hard-code
        // the switch position.
        mapswitch.setLocation(Constants.bikeswitch.AUTO_COMPRESSION_RELEASE.getPosition());
        switchparams.add(mapswitch);

        // Jiffy-stand switch, the second entry.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_jiffystand);
        mapswitch.setLocation(Constants.bikeswitch.JIFFY_STAND.getPosition());
        switchparams.add(mapswitch);

        // Active-intake switch, the third entry.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_active_intake);
        mapswitch.setLocation(Constants.bikeswitch.ACTIVE_INTAKE.getPosition());
        switchparams.add(mapswitch);

        // Active-exhaust switch, the fourth entry.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_active_exhaust);
        mapswitch.setLocation(Constants.bikeswitch.ACTIVE_EXHAUST.getPosition());
        switchparams.add(mapswitch);

        // EITMS switch, the fifth entry.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_active_eitms);
        mapswitch.setLocation(Constants.bikeswitch.EITMS.getPosition());
        switchparams.add(mapswitch);

        // Cruise-control switch, the last entry appended to switchparams.
        mapswitch = new SingleSwitchParams();
        mapswitch.setDescription(R.string.bike_switch_cruise_control);
        mapswitch.setLocation(Constants.bikeswitch.CRUISE_CONTROL.getPosition());
        switchparams.add(mapswitch);
    }
}
