/*
 * Converts between a slot's raw byte table and the edited form of the calibration tables: grid map
 * values, X and Y axis points, switch states, the rev limit and the cam key. The raw table is
 * addressed by sector plus offset, with 256 bytes per sector, and each byte is held as a decimal
 * string. build turns each table's parameters into a list of {sector, offset, length, type}
 * blocks, and the buildParse methods store those lists on the maps of the Bike singleton in the
 * same order as the parameter lists. loadDatatoGrid builds the lists and then reads bytes through
 * them into the slot's grid maps and switch bank; loadGridtoData walks the same lists back,
 * reverse-converting grid values into bytes, so the lists must already be on the Bike maps when it
 * runs. The params field is shared working state that the conversion helpers and the save passes
 * reassign, and the rev limit values held on the Bike carry over from the load pass to the save
 * pass.
 */
package com.quarobex.fp3.mainscreen.editmaps;

import com.quarobex.fp3.R;
import com.quarobex.fp3.commands.Fp3Util;
import com.quarobex.fp3.model.Fp3Structure;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.SlotMap;

import java.util.ArrayList;
import java.util.Locale;

public class DataManager {
    
    // we'll keep a reference to the current slot handy...
    // so we always know what slot we're working on.
    private SlotMap currentslot;
    // we also keep a reference to the current table params
    private SingleTableParams params;
    
    /**
     * Leaves both currentslot and params null. Only the methods that never touch the slot can be
     * used on such an instance: build, the buildParse methods, and the convert and reverse convert
     * helpers.
     */
    public DataManager(){
        
    }
    
    /**
     * params stays null here. updateGridHeader reads that field, so it would throw
     * NullPointerException until a convert helper or a grid-to-data pass assigns params.
     */
    public DataManager(SlotMap currentslot){
        this.currentslot=currentslot;
        
    }
    
    public DataManager(SlotMap currentslot, SingleTableParams parms){
        this.currentslot=currentslot;
        this.params=parms;
        // Writes the table's current X and Y axis points into the slot straight away. parms must
        // therefore already hold non-empty point arrays that parse as plain numbers.
        updateGridHeader();
    }
    
    public SlotMap getCurrentSlotMap(){
        return currentslot;
    }
    
    /// *****************************************************************
    /// Converts the incoming string of hex bytes and stores the byte
    /// values in the slot table.
    /// @param sector the sector to store the bytes to
    /// @param temp the incoming string of hex bytes
    /// *****************************************************************
    public void storeRawSector(int sector, String temp) {
        // Pairs each odd index i with the character before it, so 512 hex characters give 256
        // bytes. A shorter string throws StringIndexOutOfBoundsException, and a non-hex character
        // throws NumberFormatException after the earlier bytes have already been stored.
        int i;
        for (i = 0; i < 512; i++) {
            if (i % 2 == 1) {
                String d,h;
                d=temp.substring(i-1, i);
                h=temp.substring(i, i+1);
                // The first character is the high nibble and the second is the low nibble. For
                // example, "3F" at i=1 gives 3*16+15 = 63, which is stored at index 0.
                int value = (Integer.parseInt(d, 16) * 16)
                		+ Integer.parseInt(h, 16);
                // Bytes go in as decimal strings, and every reader in this class parses them back
                // with radix 10.
                currentslot.setSlotTable(sector, (i / 2), String.valueOf(value));
            }
        }
    }
    
    /// *****************************************************************
    /// Parse bike specific Cal map structures visible version ;)
    /// *****************************************************************
    private void buildParseVisibleTables(){
        
        // Builds one block list per entry of the visible parameter list, keeping the same index.
        // The loaders depend on this, because they pair Mlist.get(i) with getTableParams(i) and
        // with grid map i.
        ArrayList<ArrayList<int[]>> Mlist= new ArrayList<ArrayList<int[]>>();
        
        for(int i=0;i<Bike.getInstance().getBikeMaps().getTableParamsSize();i++){
            Mlist.add(build(Bike.getInstance().getBikeMaps().getTableParams(i)));
        }
        
        // set the bike static gridStructure (arrayList) directly
        Bike.getInstance().getBikeMaps().setGridStructure(Mlist);
    }
    
    /// *****************************************************************
    /// Parse bike specific Cal map structures link version ;)
    /// *****************************************************************
    private void buildParseLinkTables(){
        // Uses the same per-table block layout as the visible tables, driven by the link parameter
        // list.
        ArrayList<ArrayList<int[]>> Mlist= new ArrayList<ArrayList<int[]>>();
        
        for(int i=0;i<Bike.getInstance().getBikeMaps().getTableLinkParamsSize();i++){
            Mlist.add(build(Bike.getInstance().getBikeMaps().getTableLinkParams(i)));
        }
        
        //set the bike static linkArrayList (arrayList) directly
        Bike.getInstance().getBikeMaps().setGridStructureLink(Mlist);
    }
    
    
    /// **********************************************************************************
    /// Parse bike specific Cal map structures hidden version ;)
    /// **********************************************************************************
    private void buildParseHiddenTables(){
        // Builds the block lists for the hidden parameter list. Index i here matches
        // getTableParamsHidden(i) and hidden grid map i.
        ArrayList<ArrayList<int[]>> Mlist= new ArrayList<ArrayList<int[]>>();
        
        for(int i=0;i<Bike.getInstance().getBikeMaps().getTableParamsHiddenSize();i++){
            Mlist.add(build(Bike.getInstance().getBikeMaps().getTableParamsHidden(i)));
        }
        
        //set the bike static hiddengridStructure (arrayList) directly
        Bike.getInstance().getBikeMaps().setGridStructureHidden(Mlist);
    }
    
    /**
     * Parse bike Switch structures
     */
    public void buildParseSwitchStructures(){
        ArrayList<ArrayList<int[]>> Mlist= new ArrayList<ArrayList<int[]>>();
        // The switch structure is one list holding one triple. 128 is added to the sector, and
        // loadSwitchGridToData masks it off with 0x7F before addressing the slot.
        ArrayList<int[]> hlist1 = new ArrayList<int[]>();

        // table address, sector offset, length
        hlist1.add(new int[]{(Bike.getInstance().getBikeMaps().getSwitchGroupSector()+128)
                ,Bike.getInstance().getBikeMaps().getSwitchGroupSectorOffset()
                ,Bike.getInstance().getBikeMaps().getSwitchGroupByteSize()});
        
        Mlist.add(hlist1);
        Bike.getInstance().getBikeMaps().setSwitchStructure(Mlist);

    }
    

    public void buildParseCSRStructures(){
        ArrayList<ArrayList<int[]>> allCSRbytes = new ArrayList<>();

        // Produces 96 entries, one per sector i. Each entry covers its sector as two 128-byte
        // halves: offset 0 for the first half, and offset 128 for the second, whose sector value
        // carries an extra 128.
        for(int i=0; i<96; i++) {
            ArrayList<int[]> Tablecsr1 = new ArrayList<int[]>();
            Tablecsr1.add(new int[]{i,0,128});
            Tablecsr1.add(new int[]{i+128,128,128});
            allCSRbytes.add(Tablecsr1);
        }
        Bike.getInstance().getBikeMaps().setCSRGridStructure(allCSRbytes);
    }

    /// *****************************************************************
    /// Parse bike specific Cal map structures ;)
    /// *****************************************************************
    public void buildParseDataStructures(){
        // Every builder replaces its list on the Bike maps. loadDatatoGrid calls this first,
        // because all of its loaders read these lists.
        buildParseVisibleTables();
        buildParseLinkTables();
        buildParseHiddenTables();
        buildParseSwitchStructures();
    }
    
    /// *****************************************************************
    /// Builds the list of data blocks of a table.
    /// Each block is {sector, offset, length, type} where type is
    /// 0 for data, 1 for Y headers and 2 for X headers.
    /// @param params associated SingleTableParams
    /// @return an ArrayList<int[]> containing the blocks.
    /// *****************************************************************
    public ArrayList<int[]> build(SingleTableParams params) {
        // A table has YHeaderSize/YHeaderPack rows, and each row is
        // BytePack*(XheaderSize/XheaderPack) bytes long. Rows are laid out back to back from the
        // data sector and offset, running into the next sector after byte 255.
        int offset = params.getDataOffset();
        int sector = params.getSectorOffset();
        ArrayList<int[]> hlist = new ArrayList<int[]>();
        
        // The counter i advances inside the body, so a row that is split across two sectors still
        // counts as one row.
        for (int i = 0; i < (params.getYHeaderSize()/params.getYHeaderPack());) {
            int[] tmp = new int[4];
            // Example: a 16-byte row at offset 32 ends at 48, which is below 256, so it becomes
            // one block {sector, 32, 16, 0}.
            if (offset + (params.getBytePack() * (params.getXheaderSize()/params.getXheaderPack())) < 256) {
            	// simple case: read all Y data in 1 row -> 1 block
                tmp[0] = sector;
                tmp[1] = offset;
                tmp[2] = (params.getBytePack() * (params.getXheaderSize()/params.getXheaderPack()));
                tmp[3] = 0;
            } else {
            	// two-blocks case: first part till end of the page, rest at the start of the next sector
                tmp[0] = sector + 128;
                tmp[1] = offset;
                tmp[2] = 256 - offset;
                tmp[3] = 0;
                // Example: a 32-byte row at offset 240 gives a first block of 256-240 = 16 bytes,
                // which is within the row length and so is kept.
                if (tmp[2] > (params.getBytePack() * params.getXheaderSize() / params.getXheaderPack())) {
                    tmp[2] = (params.getBytePack() * (params.getXheaderSize()/params.getXheaderPack()));
                }
                hlist.add(tmp);
                // That row then continues as {sector+1, 0, 32-256+240 = 16, 0}. A row that ends
                // exactly at byte 256 gets a length of 0 here.
                tmp = new int[]{sector + 1, 0, (params.getBytePack() * params.getXheaderSize() / params.getXheaderPack()) - 256 + offset, 0 };
            }
            i++;
            // Only the last row's final block gets 128 added to its sector. Readers strip it again
            // with & 0x7F, so it does not change which slot sector is addressed.
            if (i == (params.getYHeaderSize()/params.getYHeaderPack())) {
                tmp[0] += 128;
            }
            // Drops the zero-length remainder. For example, a 56-byte row at offset 200 gives only
            // {sector+128, 200, 56, 0}.
            if (tmp[2] > 0) {
                hlist.add(tmp);
            }
            // Moves to the next row. An offset of 256 or more rolls over into the next sector; for
            // example, 240+32 = 272 becomes sector+1, offset 16.
            offset += params.getBytePack() * params.getXheaderSize() / params.getXheaderPack();
            // check if new offset is more than 1 page (hex:100 , dec:256)
            if (offset >= 256) {
                sector += 1;
                offset -= 256;
            }
        }
        // Find the Y headers.
        if (params.getYHeaderFlag()) {
            int[] tmp = new int[4];
            // Y header bytes are one contiguous run. It is split at the page end only when offset
            // plus size reaches 256, and an exact fit of 256 adds a second block of length 0,
            // which readers loop over without reading anything.
            if (params.getYHeaderOffset() + (params.getYHeaderSize()) < 256) {
                tmp[0] = params.getYHeaderSector() + 128;
                tmp[1] = params.getYHeaderOffset();
                tmp[2] = (params.getYHeaderSize());
                tmp[3] = 1;
                hlist.add(tmp);
            } else {
                tmp[0] = params.getYHeaderSector() + 128;
                tmp[1] = params.getYHeaderOffset();
                tmp[2] = 256 - params.getYHeaderOffset();
                tmp[3] = 1;
                hlist.add(tmp);
                // The remainder starts at offset 0 of the next sector, still carrying the 128
                // flag.
                hlist.add(new int[]{params.getYHeaderSector() + 128 + 1, 0, (params.getYHeaderSize()) - 256 + params.getYHeaderOffset(), 1});
            }
        }
        
        // find and define xHeaders
        if (params.getXheaderFlag()) {
            int[] tmp = new int[4];
            // X headers use the same split rule as Y headers, and their blocks are tagged with
            // type 2. Header blocks always follow every data block in the list.
            if (params.getXheaderOffset() + (params.getXheaderSize()) < 256) {
                tmp[0] = params.getXheaderSector() + 128;
                tmp[1] = params.getXheaderOffset();
                tmp[2] = (params.getXheaderSize());
                tmp[3] = 2;
                hlist.add(tmp);
            } else {
                tmp[0] = params.getXheaderSector() + 128;
                tmp[1] = params.getXheaderOffset();
                tmp[2] = 256 - params.getXheaderOffset();
                tmp[3] = 2;
                hlist.add(tmp);
                hlist.add(new int[]{params.getXheaderSector() + 128 + 1, 0, (params.getXheaderSize()) - 256 + params.getXheaderOffset(), 2});
            }
        }
        return hlist;
    }
    
    /// *****************************************************************
    /// load data from bike specific object to the views
    /// *****************************************************************
    private void loadVisibleDataToGrid(){
        // Visible tables are passed true, so their values go through convert_data before they
        // reach the grid.
        ArrayList<ArrayList<int[]>> Mlist=Bike.getInstance().getBikeMaps().getGridStructure();
        for(int i=0;i<Mlist.size();i++){
            single_table_datatogrid(i, Bike.getInstance().getBikeMaps().getTableParams(i),
                    (ArrayList<int[]>) Mlist.get(i), true);
        }
    }
    
    /// *****************************************************************
    /// load header points from bike specific object to the views
    /// *****************************************************************
    private void loadVisibleHeaderToGrid(){
        // Fills the axis points from the header blocks, for visible tables only.
        ArrayList<ArrayList<int[]>> Mlist=Bike.getInstance().getBikeMaps().getGridStructure();
        for(int i=0;i<Mlist.size();i++){
            single_table_headergrid(i, Bike.getInstance().getBikeMaps().getTableParams(i),
                    (ArrayList<int[]>) Mlist.get(i), true);
        }
    }

    /// *****************************************************************
    /// load hidden data from bike specific object to the views
    /// *****************************************************************    
    private void loadHiddenDataToGrid(){
        // Hidden tables are passed false, so the raw byte values are stored unconverted in the
        // hidden grid maps.
        ArrayList<ArrayList<int[]>> Mlist=Bike.getInstance().getBikeMaps().getGridStructureHidden();
        for(int i=0;i<Mlist.size();i++){
            single_table_datatogrid(i, Bike.getInstance().getBikeMaps().getTableParamsHidden(i),
                    (ArrayList<int[]>) Mlist.get(i), false);
        }
    }

    /// *****************************************************************
    // load switches state from bike specific object to the views
    // read the switch bits from the slot data
    // and set the state in the switch bank of currentslot
    /// *****************************************************************
    private void loadSwitchDataToGrid(){
        ArrayList<ArrayList<int[]>> Mlist=Bike.getInstance().getBikeMaps().getSwitchStructure();
        // walks the switch bytes without using them
        for (int n=0;n<((int[])Mlist.get(0).get(0))[2];n++) {
        }
        // Each switch reads its bits from sector 94 of the slot table. Bits are numbered from the
        // most significant bit of each byte.
        for(int i=0;i<Bike.getInstance().getBikeMaps().getSwitchParamsSize();i++) {
            int nbyte = Bike.getInstance().getBikeMaps().getSwitchParams(i).getLocation()[0];
            // A second location of 0 means the switch uses a single bit.
            if (Bike.getInstance().getBikeMaps().getSwitchParams(i).getLocation()[1] == 0) {
                byte one;
                // Example: nbyte 10 selects byte 10/8 = 1 and shifts by 7-2 = 5, so the switch is
                // on when bit value 32 of byte 1 is set.
                if ((Integer.parseInt(currentslot.getSlotTable(94, nbyte/8), 10)>>(7-(nbyte%8))&1) == 1) {
                    one = 1;
                } else {
                    one = 0;
                }
                currentslot.getSwitchBank(i).setSwitchState(one != 0);
            } else {
                // switch is located on 2 different bits
                byte one,two;
                if (((Integer.parseInt(currentslot.getSlotTable(94, nbyte/8),10)>>(7-(nbyte%8)))&1) == 1) {
                    one = 1;
                } else {
                    one = 0;
                }
                // The second bit index is decoded the same way from location[1].
                nbyte=Bike.getInstance().getBikeMaps().getSwitchParams(i).getLocation()[1];
                if (((Integer.parseInt(currentslot.getSlotTable(94, nbyte/8),10)>>(7-(nbyte%8)))&1) == 1) {
                    two = 1;
                } else {
                    two = 0;
                }
                // A two-bit switch reads as on only when both bits are set. loadSwitchGridToData
                // writes both bits with the same state.
                if ((one == 1) && (two == 1)) {
                    currentslot.getSwitchBank(i).setSwitchState(true);
                } else {
                    currentslot.getSwitchBank(i).setSwitchState(false);
                }
            }
        }
    }

    /// *****************************************************************
    /// main load data method (loads to grids from a slot)
    /// *****************************************************************
    public void loadDatatoGrid(){
        
        // clear the array list of revlimits and reset revlimit
        Bike.getInstance().clearRevLimitArray();
        // The rev limit values are zeroed first, so after this call they only reflect rev limit
        // tables found during this load.
        Bike.getInstance().setRevLimit(0);
        
        // Must run before the loaders, which index the lists built here.
        buildParseDataStructures();
        
        loadVisibleDataToGrid();
        loadHiddenDataToGrid();
        loadVisibleHeaderToGrid();
        loadSwitchDataToGrid();
        
        // grab cam keydata - into slotMap
        loadCamKey();
    }
    
    public void loadCamKey() {
    	  // Reads the cam settings structure out of the current slot with Fp3Util.read.
    	  Fp3Structure sIn = Fp3Util.read(Fp3Structure.getCamSettingStructure(), currentslot);
    	  currentslot.setCamKey(sIn.getData());
    	  // The working cam key and the original cam key are both set from the same read result.
    	  currentslot.setCamKeyOrg(sIn.getData()); // keep an original copy
    }

    /// *****************************************************************
    /// returns the Y header point, with the Fahrenheit value appended
    /// if the table asks for it
    /// *****************************************************************
    private String sAppendFahrenheit(int Celsius) {
        // Reads the shared params field rather than a parameter. Both callers here call
        // convert_Ydata first, which points params at the same table. Example: 21 gives 21*9/5+32
        // = 69 with integer division, so the result is "21 (69)".
        if (params.getAddYFarenheit()) {
            int farenheit = (Celsius * 9 / 5) + 32;
            return String.valueOf(Celsius) + " (" + farenheit + ")";
        }
        return String.valueOf(Celsius);
    }
    
    /// *** Single table leaf call
    public void single_table_headergrid(int num, SingleTableParams params, ArrayList<int[]> Mlist, boolean visibleBoolean) {
        // Walks the header blocks in order, building the Y points (with a leading blank) and the X
        // points. It stores both on params after dropping adjacent repeats, then passes them to
        // grid map num as breakpoints and values.
        ArrayList<String> y_axis_list = new ArrayList<String>();
        ArrayList<String> x_axis_list = new ArrayList<String>();
        // The blank first entry puts the real Y points at index 1 onwards. updateGridHeader starts
        // reading Y points from index 1 to match.
        y_axis_list.add("");
        int c = 0,y = 0;
        int n = 0;
        int x_avg = 0;
        double avg = 0;
        for (int j = 0; j < Mlist.size(); j++) {
            // Type 0 data blocks are skipped; only type 1 (Y) and type 2 (X) blocks contribute.
            if (Mlist.get(j)[3] > 0) {
                for (int k = 0; k < Mlist.get(j)[2]; k++) {
                    if (params.getYHeaderFlag()) {
                        if (Mlist.get(j)[3] == 1) {
                            // c counts Y bytes across all Y blocks, so a two-byte point split
                            // across a sector boundary still pairs up correctly.
                            if ((c % params.getYHeaderPack()) == 0) {
                                // Example with a pack of 2: bytes 1 and 44 give y = 256, then the
                                // low byte makes 300, and 300 goes through convert_Ydata.
                                if((params.getYHeaderPack())==2){
                                    // two bytes per header point: this is the high byte
                                    y = (Integer.parseInt(
                                            currentslot.getSlotTable(Mlist.get(j)[0] & 0x7F, Mlist.get(j)[1] + k),10))*256;
                                } else {
                                    y=convert_Ydata(num,Integer.parseInt(
                                            currentslot.getSlotTable(Mlist.get(j)[0] & 0x7F,Mlist.get(j)[1] + k),10));
                                    y_axis_list.add(sAppendFahrenheit(y));
                                }
                            } else {
                                // low byte: add it to the high byte and convert
                                y=convert_Ydata(num,y+Integer.parseInt(
                                        currentslot.getSlotTable(Mlist.get(j)[0] & 0x7F,Mlist.get(j)[1] + k),10));
                                // One Y point is added per completed pack.
                                y_axis_list.add(sAppendFahrenheit(y));
                            }
                            c++;
                        }
                    }
                    if (params.getXheaderFlag()) {
                        if (Mlist.get(j)[3] == 2) {
                            // Each X header byte is read as an unsigned value, 0 to 255.
                            x_avg = Integer.parseInt(currentslot.getSlotTable(
                                    Mlist.get(j)[0] & 0x7F, Mlist.get(j)[1] + k), 10);
                            // With a pack of 1, each byte becomes one rounded point.
                            if (params.getXheaderPack() == 1) {
                                x_axis_list.add(
                                        String.valueOf((int)Math.round(convert_Xdata(num,x_avg))));
                            } else {
                                // Example: bytes 128 and 0 give 32768. 32768*100/65535*10 rounds
                                // to 500, which divided by 10 gives 50.0 and is shown as "50".
                                if(params.getTitle()==R.string.table_progressivity){
                                    if ((n % params.getXheaderPack()) == 0) {
                                            avg = (x_avg) * 256;
                                    } else {
                                        // show the progressivity point as integer or with one decimal
                                            avg=Math.round((avg + x_avg) * 100.0 / 65535.0 * 10.0); 
                                            avg/=10;
                                            if(avg%1==0){
                                                x_axis_list.add(String.format(
                                                        Locale.US,"%d",(int)avg));
                                            }else{
                                                x_axis_list.add(String.format(
                                                        Locale.US,"%.1f",avg));
                                            }
                                    }
                                }else if(params.getTitle()==R.string.table_adaptive_knock_retard){
                                    if((n%params.getXheaderPack())!=0){
                                        // later byte: add one point from the high byte value
                                        x_axis_list.add(String.valueOf(convert_Xdata(num,avg)));
                                    }else{
                                        // first byte: high part
                                        avg=(x_avg)*256;
                                    }
                                }else{
                                    // Example: bytes 3 and 232 give 3*256+232 = 1000. That value
                                    // is converted and added as one point.
                                    if ((n % params.getXheaderPack()) != 0) {
                                        // later byte: add it and add one point
                                        avg += x_avg;
                                        x_axis_list.add(String.valueOf(
                                                convert_Xdata(num,(int) Math.round(avg))));
                                    } else {
                                        // first byte: high part
                                        avg = (x_avg) * 256;
                                    }
                                
                                }
                            }
                            // n counts X bytes across all X blocks, so pairing continues across
                            // sector boundaries.
                            n++;
                        }
                    }
                }
            }
        }
        if (params.getYHeaderFlag()) {
            // This check always holds, because the list starts with the blank entry.
            if (y_axis_list.size() > 0) {
                // Drops only adjacent repeats, so "", "10", "10", "20" becomes "", "10", "20". The
                // "-1" seed also drops a first point equal to "-1".
                String temp1="-1";
                ArrayList<String> unique_y = new ArrayList<String>();
                for(int i=0;i<y_axis_list.size();i++){
                    if(!(temp1.equals(y_axis_list.get(i)))){
                        unique_y.add(y_axis_list.get(i));
                    }
                    temp1=y_axis_list.get(i);
                }
                
                
                String[] str = new String[unique_y.size()];
                unique_y.toArray(str);
                params.setYaxisPoints(str);
            }
        }
        // X points are deduplicated the same way, but the list has no leading blank entry.
        if (params.getXheaderFlag()) {
            if (x_axis_list.size() > 0) {
                String temp="-1";
                ArrayList<String> unique_x = new ArrayList<String>();
                for(int i=0;i<x_axis_list.size();i++){
                    if(!(temp.equals(x_axis_list.get(i)))){
                        unique_x.add(x_axis_list.get(i));
                    }
                    temp=x_axis_list.get(i);
                }
                String[] str1 = new String[unique_x.size()];
                unique_x.toArray(str1);
                params.setXaxisPoints(str1);                             
            }
        }
        
        // update the grid with its specific x and y key values
        currentslot.getGridmap(num).setBreakpoints(params.getYaxisPoints());
        currentslot.getGridmap(num).setValues(params.getXaxisPoints()); 
        
        return;
    }
    
    /// *** Single table leaf call
    public void single_table_datatogrid(int num, SingleTableParams params, ArrayList<int[]> Mlist, boolean visibleBoolean) {
        // Collects the data block bytes as two uppercase hex digits each. The two-byte path below
        // decodes values from this string.
        String strData = "";
        // Outer-most layer of loop is going through each data array to get data.
        for (int j = 0; j < Mlist.size(); j++) {
            // Inner-most layer of loop is going through actual dataPoints in data array.
            for (int k = 0; k < Mlist.get(j)[2]; k++) {
                if ((params.getSubTitle()==R.string.prog_table_bladecontrol1) 
                        || (params.getSubTitle()==R.string.prog_table_bladecontrol2)
                        || (params.getSubTitle()==R.string.prog_table_speedlimiter)) {
                    if (Mlist.get(j)[3] == 0) {
                        // Locale.US keeps the hex formatting independent of the device locale.
                        strData += String.format(Locale.US, "%02X", Integer.parseInt(
                                currentslot.getSlotTable(Mlist.get(j)[0] & 0x7F, Mlist.get(j)[1] + k),10));
                    }
                } else {
                    if (Mlist.get(j)[3] == 0) {
                        strData += String.format(Locale.US, "%02X", Integer.parseInt(
                                currentslot.getSlotTable(Mlist.get(j)[0] & 0x7F,Mlist.get(j)[1] + k),10));
                    }
                }
            }
        }
        // With one byte per cell, the grid is filled directly from the slot values rather than
        // from strData.
        if (params.getBytePack() == 1) {
            
            int x = 0;
            int MapLength = strData.length() / 2;
            for (int i = 0; i < MapLength; i++) {
                x++;
                if (x >= (params.getXheaderSize()/params.getXheaderPack())) {
                    x = 0;
                }
            }
            
            int x2 = 0, y2 = 0;
            double static_temp;
            // x2 and y2 walk the grid in row-major order, one cell per data byte.
            for (int j = 0; j < Mlist.size(); j++) {
                if (Mlist.get(j)[3] != 0) continue; // only data blocks fill the grid
                for (int k = 0; k < Mlist.get(j)[2]; k++) {
                	
                	// The byte is read back from its decimal string as a double.
                	static_temp = Double.parseDouble(currentslot.getSlotTable(Mlist.get(j)[0] & 0x7F,
                            Mlist.get(j)[1] + k));

                    if (!visibleBoolean) { // hidden table
                        // Grid rows start at 1 here, in step with the blank first Y point. Data
                        // and backup get the same value.
                        currentslot.getHiddenGridMap(num).setData(y2+1, x2, static_temp);
                        currentslot.getHiddenGridMap(num).setDataBackup(y2+1, x2, static_temp);
                    } else {
                    	
                        // The rev limit table's cells keep their raw byte values.
                        if (params.getTitle() == R.string.table_revlimit) {
                            currentslot.getGridmap(num).setData(y2+1, x2, static_temp);
                            currentslot.getGridmap(num).setDataBackup(y2+1, x2, static_temp);
                        } else {
                            // Other visible tables are converted with their slope and intercept.
                            // convert_data also reassigns the shared params field.
                            currentslot.getGridmap(num).setData(y2+1, x2, convert_data(num,static_temp));
                            currentslot.getGridmap(num).setDataBackup(y2+1, x2, convert_data(num,static_temp));
                        } 
                        
                    }
                    
                    // iterate the grid indices
                    x2++;
                    // Starts a new row after XheaderSize/XheaderPack cells.
                    if (x2 >= (params.getXheaderSize()/params.getXheaderPack())) {
                        x2 = 0;
                        y2++;
                    }
                }
            }
            
            // set the actual revlimit here
            if(params.getTitle()==R.string.table_revlimit){
                // Combines the first two bytes of the first block as a 16-bit value. For example,
                // 46 and 224 give 46*256+224 = 12000.
                int q = 256;
                double high = (double) (Double.parseDouble(currentslot.getSlotTable(
                        Mlist.get(0)[0] & 0x7F, Mlist.get(0)[1])) * q);
                double low = (double) (Double.parseDouble(currentslot.getSlotTable(
                        Mlist.get(0)[0] & 0x7F, Mlist.get(0)[1]+1)));
                double temp1=high+low;

                Bike.getInstance().setRevLimit(temp1);
            }
            
        } else {
            // Every four hex digits form one big-endian 16-bit cell. Trailing digits that do not
            // fill a group are ignored.
            int x = 0, y = 0;
            int len = strData.length() / 4;
            for (int i = 0; i < len; i++) {
                // Example: bytes 39 and 16 appear as "2710", which is 10000.
                String str = strData.substring(i * 4, i * 4 + 4);
                if(params.getSubTitle()==R.string.prog_table_speedlimiter){
                    // The speed limiter shows hundredths, so "2710" becomes 100.0.
                    double temp = Integer.parseInt(str, 16);
                    temp/=100;
                    str =String.valueOf(temp);
                }else if((params.getSubTitle()==R.string.prog_table_bladecontrol1) 
                        || (params.getSubTitle()==R.string.prog_table_bladecontrol2)){
                    // The blade control value is the high byte plus the low byte divided by 256,
                    // so "0380" gives 3 + 128/256 = 3.5.
                    str=String.valueOf((Integer.parseInt(str.substring(0, 2), 16))+
                            (Integer.parseInt(str.substring(2, 4), 16)/256.0));
                } else {
                    // Any other table shows the plain 16-bit integer.
                    str=String.valueOf(Integer.parseInt(str.substring(0, 4), 16));
                }
                
                if (!visibleBoolean) { // hidden table
                    currentslot.getHiddenGridMap(num).setData(y+1, x, Double.parseDouble(str));
                    currentslot.getHiddenGridMap(num).setDataBackup(y+1, x, Double.parseDouble(str));
                } else {
                	// Visible cells are still passed through convert_data after the special
                	// decoding above.
                	currentslot.getGridmap(num).setData(y+1, x, convert_data(num,Double.parseDouble(str)));
                    currentslot.getGridmap(num).setDataBackup(y+1, x, convert_data(num,Double.parseDouble(str)));                        
                }
                
                // iterate grid indices
                x++;
                if (x >= (params.getXheaderSize()/params.getXheaderPack())) {
                    x = 0;
                    y++;
                }
            }

            // this table has no Y axis labels, so copy its first column
            // into the rev limit array of the Bike object
            if(params.getTitle()==R.string.table_revlimit2){
                // Copies column 0 of rows 1 to YHeaderSize of hidden grid map num into the Bike
                // rev limit array. loadHiddenGridToData writes these values back.
                for(int n=0;n<params.getYHeaderSize();n++){
                    double revdata=currentslot.getHiddenGridMap(num).getData(n+1, 0);
                    Bike.getInstance().setRevLimitArray(n, revdata);
                }
            }
        }
        return;
    }

    /// *****************************************************************
    /// converts raw table data with the table's slope and intercept
    /// @param num index of the table
    /// @param data raw value
    /// *****************************************************************
    public double convert_data(int num, double data){
    	
    	// Reassigns the shared params field to visible table num. Code that reads params
    	// afterwards sees this table.
    	params = Bike.getInstance().getBikeMaps().getTableParams(num);

    	if(params.getTitle()==R.string.table_injec_size) {
            // Replaces a raw 0 with 1 so the division by data cannot divide by zero. For example,
            // slope 1000 with data 4 gives 250 plus the intercept.
            if (data==0) data=1;
            // The converted value is also recorded as the Bike's injector size.
            Bike.getInstance().setInjectorSize(Double.parseDouble(
    				String.format(Locale.US, "%.6f", (double) (params.getSlope() / data) + params.getIntercept())));
    		// Formatting to six decimals and parsing back rounds the result. Locale.US guarantees
    		// the '.' separator that parseDouble needs.
    		return Double.parseDouble(
    				String.format(Locale.US, "%.6f", (double) (params.getSlope() / data) + params.getIntercept()));
        } else if(params.getTitle()==R.string.table_gear_ratios){
    		return Double.parseDouble(
    				String.format(Locale.US, "%.6f", (double) (data*params.getSlope())+params.getIntercept()));
    	} else {
    		// Linear conversion: for example, data 100 with slope 0.5 and intercept -40 gives
    		// 10.0.
    		return Double.parseDouble(
    				String.format(Locale.US, "%.6f", (double) (data*params.getSlope())+params.getIntercept()));
    	}
       }

    
    /// *****************************************************************
    /// returns the rounded Y header conversion
    /// @param num index of the table
    /// @param data raw value
    /// *****************************************************************
    public int convert_Ydata(int num, double data){
    	params = Bike.getInstance().getBikeMaps().getTableParams(num);
        // Uses the visible parameters for num, not the caller's params. "%.0f" rounds half up, so
        // 12.5 becomes 13.
        return Integer.parseInt(
                String.format(Locale.US, "%.0f", (double) (data*params.getYSlope())+params.getYIntercept()));
    }
    
    
    /// *****************************************************************
    /// returns the rounded X header conversion
    /// @param num index of the table
    /// @param data raw value
    /// *****************************************************************
    public int convert_Xdata(int num,double data) {
    	params = Bike.getInstance().getBikeMaps().getTableParams(num);
        // Rounds the same way using the X slope and intercept. For example, raw 1000 with slope
        // 0.1 and intercept 0 gives 100.
        return Integer.parseInt(
                String.format(Locale.US, "%.0f", (double) (data*params.getXSlope())+params.getXIntercept()));
    }

    
    /// *****************************************************************
    /// reverse conversion method for standalone use (to push outgoing header)
    /// params the current table params
    /// @param data*
    /// *****************************************************************    
    public int reverseConvertXdata(SingleTableParams params, double data){
        // Inverts the X conversion, truncating toward zero: 10 with slope 0.5 and intercept -40
        // gives 100. A zero slope makes the division infinite or NaN, and the cast turns that into
        // Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        int val=(int)((data-params.getXIntercept())/params.getXSlope());
        return val;
    }
    
    
    /// *****************************************************************
    ///reverse conversion method for standalone use (to push outgoing header)
    ///params the current table params
    ///@param data*
    /// *****************************************************************
    public int reverseConvertYdata(SingleTableParams params, double data){
        // Inverts the Y conversion with the same truncation. updateGridHeader uses it to turn Y
        // points back into bytes.
        int val=(int)((data-params.getYIntercept())/params.getYSlope());
        return val;
    }
    
    /// *****************************************************************
    /// Pushes all grid information to it's respective data space
    /// in the arraylist[slot]
    /// so that we can store it later if we wish
    /// *****************************************************************    
    private void loadVisibleGridToData(){
        //Init
        double Data;
        int temp;
        double high = 0, low = 0;
        int[][] arr = null;
        
        // Visible
        ArrayList<ArrayList<int[]>> Mlist=Bike.getInstance().getBikeMaps().getGridStructure();

        // Each visible table is written back through its own block list. The shared params field
        // is reassigned to that table.
        for(int i=0;i<Mlist.size();i++){
            params=Bike.getInstance().getBikeMaps().getTableParams(i);
            
            if(params.getTitle()==R.string.table_revlimit){
                // write the rev limit as a 16-bit value: high byte, then low byte
                Data = Bike.getInstance().getRevLimit();
                // Splits the Bike rev limit into a high byte and a low byte at the first block's
                // offset and the next byte. For example, 12000 gives 46 and 224.
                currentslot.setSlotTable(((int[])Mlist.get(i).get(0))[0] & 0x7F,
                        ((int[])Mlist.get(i).get(0))[1],
                        String.valueOf(((int)(Data) & 0xFF00) >> 8));
                currentslot.setSlotTable(((int[])Mlist.get(i).get(0))[0] & 0x7F,
                        ((int[])Mlist.get(i).get(0))[1] + 1,
                        String.valueOf((int)(Data) & 0xFF)); 
            }else {
                if (params.getBytePack() == 2) {
                    // arr holds the interleaved high and low bytes of each row. 2*x+1 must stay
                    // below 68, so rows may be at most 34 bytes long and there may be at most 68
                    // rows.
                    arr = new int[68][68];
                    int x = 0, y = 0;
                    // x counts bytes, not cells. Header blocks come after all data blocks, so
                    // their counting does not shift any data position.
                    for (int j = 0; j < Mlist.get(i).size(); j++) {
                        for (int k = 0; k < ((int[])Mlist.get(i).get(j))[2]; k++) {
                            if (((int[])Mlist.get(i).get(j))[3] == 0) {
                            	
                                // Step x converts grid column x into arr[2x] and arr[2x+1], and
                                // then writes arr[x]. arr[x] was filled at step x/2 (integer
                                // division) of the same row, so byte x receives its cell's high or
                                // low byte.
                                Data = (double) currentslot.getGridmap(i).getData(y+1, x);
                                
                                // blade control and speed limiter bytes are reverse converted when written
                                boolean ConvertFlag;

                                if((params.getSubTitle()==R.string.prog_table_bladecontrol1) 
                                        || (params.getSubTitle()==R.string.prog_table_bladecontrol2)){
                                    //bladecontrol tables
                                        ConvertFlag=true;
                                        // Example: 3.5 splits into a high byte of 3 and a low byte
                                        // of 0.5*256 = 128, the reverse of the load decoding.
                                        high = (int) Data;
                                        low = (double) (Data - (double) (high));
                                        arr[2 * x][y] = (int) high;
                                        arr[2 * x + 1][y] = (int) (low * 256);
                                
                                } else if(params.getSubTitle()==R.string.prog_table_speedlimiter){
                                    ConvertFlag=true;
                                        // The cast comes before the multiply, so any fraction is
                                        // dropped. For example, 100.0 gives 10000, which splits
                                        // into 39 and 16.
                                        arr[2 * x][y] = ((int) Data * 100) / 256; 
                                        arr[2 * x + 1][y] = ((int) Data * 100) % 256;
                                
                                } else {
                                    ConvertFlag=false;
                                    if((params.getTitle() == R.string.table_cranking_fuel) 
                                            || (params.getTitle() == R.string.table_gear_ratios) 
                                            || (params.getTitle() == R.string.table_engine_displacement)
                                            || (params.getTitle() == R.string.table_speedometer_calibration_title)){
                                    	// reverse convert first, then split into two bytes
                                    		double mxdouble=reverse_convert_data(Bike.getInstance()
                                    				.getBikeMaps().getTableParams(i), (double)Data); 
                                    		// These titles reverse-convert the whole value and
                                    		// then split it. For example, 1000 becomes the bytes 3
                                    		// and 232.
                                    		arr[2*x][y] = (int)(mxdouble/256);
                                    		arr[2*x+1][y] = (int)(mxdouble%256);
                                    
                                    } else if((params.getTitle() == R.string.table_pe_enable_tps)
                                            || (params.getTitle() == R.string.table_pe_disable_tps)){
                                            // The throttle enable and disable values are written
                                            // as the high byte with a low byte of 0, without
                                            // reverse conversion.
                                            arr[2 * x][y] = (int) Data;
                                            arr[2 * x + 1][y] = 0;
                                    
                                    } else if((params.getTitle() == R.string.table_eitms_off_temp)
                                            || (params.getTitle() == R.string.table_eitms_on_temp)){
                                            // reverse convert the integer part, then split into two bytes
                                            double mxdouble=reverse_convert_data(Bike.getInstance().getBikeMaps()
                                              .getTableParams(i), (int)(Data));
                                            // Only the integer part of the temperature is
                                            // reverse-converted before the split.
                                            arr[2 * x][y] = (int) (mxdouble/256);  //high becomes first byte
                                            arr[2 * x + 1][y] = (int) (mxdouble%256); //low becomes Second byte
                                    } else {
                                            double mxdouble=reverse_convert_data(Bike.getInstance().getBikeMaps()
                                              .getTableParams(i), Data);
                                            // Default case: reverse-convert the value, then split
                                            // it into high and low bytes.
                                            arr[2 * x][y] = (int) (mxdouble/256);
                                            arr[2 * x + 1][y] = (int) (mxdouble%256);
                                    }
                                }
                                
                                // For blade control and the speed limiter, each byte is
                                // reverse-converted again as it is written. The other cases were
                                // converted before the split.
                                if(ConvertFlag){
                                        temp = reverse_convert_data(Bike.getInstance().getBikeMaps().getTableParams(i), arr[x][y]);   
                                }else{
                                        // Writes the byte at position x, which is already filled
                                        // as explained above.
                                        temp= arr[x][y];
                                }
                                
                                currentslot.setSlotTable(((int[])Mlist.get(i).get(j))[0] & 0x7F,
                                        ((int[])Mlist.get(i).get(j))[1] + k, String.valueOf(temp));                               
                            }
                            x++;
                            // A row here is BytePack times the cell count wide, measured in bytes.
                            if (x >= (params.getBytePack()*params.getXheaderSize()/params.getXheaderPack())) {
                                x = 0;
                                y++;
                            }
                        }
                    }
                }else{
                    // With one byte per cell, x counts both bytes and grid columns.
                    int x = 0, y = 0;
                    for (int j = 0; j < Mlist.get(i).size(); j++) {
                        for (int k = 0; k < ((int[])Mlist.get(i).get(j))[2]; k++) {
                            if ((((int[]) Mlist.get(i).get(j))[3]) == 0) {
                            	Data =  currentslot.getGridmap(i).getData(y+1, x);
                            	
                            	// default to needing to convert
                            	boolean ConvertFlag = true;

                                if(params.getTitle() == R.string.table_injec_size) {
                                    // Reverses the load conversion slope/data without the
                                    // intercept. For example, slope 1000 with cell 250 gives 4. A
                                    // cell of 0 is treated as 1.
                                    if (Data==0) Data=1;
                                    Data = params.getSlope() / Data; 
                            		ConvertFlag=false;
                            	}
                                
                                if (ConvertFlag) {
                                    // Other single-byte cells are reverse-converted and truncated
                                    // to an int.
                                    temp = reverse_convert_data(Bike.getInstance().getBikeMaps().getTableParams(i), Data);
                                } else {
                                    temp =(int)Data;
                                }
                                
                                currentslot.setSlotTable(((int[])Mlist.get(i).get(j))[0] & 0x7F,
                                        ((int[])Mlist.get(i).get(j))[1] + k, String.valueOf(temp));   
                            }
                            
                            // iterate grid index
                            x++;
                            if (x >= (params.getBytePack()*params.getXheaderSize()/params.getXheaderPack())) {
                                x = 0;
                                y++;
                            }
                        }
                    }
                }
            }            
        }    

    }

    
    /// *****************************************************************
    /// Pushes all hidden grid information to it's respective data space
    /// in the arraylist[slot]
    /// so that we can store it later if we wish
    /// *****************************************************************    
    private void loadHiddenGridToData(){
        //Init
        double Data;
        
        // Hidden
        ArrayList<ArrayList<int[]>> Mlist=Bike.getInstance().getBikeMaps().getGridStructureHidden();
        // The hidden tables are written back using the hidden parameter list. The shared params
        // field is reassigned to each table in turn.
        for (int index1=0; index1<Mlist.size();index1++){        
            params=Bike.getInstance().getBikeMaps().getTableParamsHidden(index1);
            if(params.getTitle()==R.string.table_revlimit2){
                // Writes nine 16-bit rev limit values, high byte first, at consecutive offsets 0
                // to 17 from the first block's start.
                for (int n=0; n<9; n++) {
                    // write the revlimit as 16-bit values over this sector
                    Data = Bike.getInstance().getRevLimitArray(n);
                    currentslot.setSlotTable(((int[])Mlist.get(index1).get(0))[0] & 0x7F,
                            ((int[])Mlist.get(index1).get(0))[1] + (n*2),
                            String.valueOf(((int)(Data) & 0xFF00) >> 8));
                    currentslot.setSlotTable(((int[])Mlist.get(index1).get(0))[0] & 0x7F,
                            ((int[])Mlist.get(index1).get(0))[1]+(n*2)+1,
                            String.valueOf((int)(Data) & 0xFF));
                }
            } else if(params.getTitle()==R.string.table_tps_select){
                    // The TPS select table always gets 0 in its first byte.
                    currentslot.setSlotTable(((int[])Mlist.get(index1).get(0))[0] & 0x7F,
                            ((int[])Mlist.get(index1).get(0))[1],
                            String.valueOf((int)0));
            } else{
                int x = 0, y = 0;
                for (int j = 0; j < Mlist.get(index1).size(); j++) {
                    for (int k = 0; k < ((int[])Mlist.get(index1).get(j))[2]; k++) {
                        // Walks every block in the list without checking its type field. Each
                        // hidden cell is reverse-converted with the hidden table's parameters.
                        Data = (double) currentslot.getHiddenGridMap(index1).getData(y+1, x);
                        currentslot.setSlotTable(((int[])Mlist.get(index1).get(j))[0] & 0x7F,
                                ((int[])Mlist.get(index1).get(j))[1] + k,
                                String.valueOf(reverse_convert_data(Bike.getInstance().getBikeMaps().getTableParamsHidden(index1), Data)));
                        x++;
                        // Wraps at the number of X axis points currently held in params.
                        if (x >= (params.getXaxisPoints().length)){
                            x = 0;
                            y++;
                        }
                    }
                }
            }
        }  

    }
    
    // writes switches state from the switch bank to the slot data
    private void loadSwitchGridToData(){

        // Switch bits are written into the sector named by the switch structure's single triple,
        // with its 128 flag masked off.
        ArrayList<ArrayList<int[]>> Mlist = Bike.getInstance().getBikeMaps().getSwitchStructure();
        for(int i=0;i<Bike.getInstance().getBikeMaps().getSwitchParamsSize();i++){
            //find the switch position
            boolean old_value = currentslot.getSwitchBank(i).getSwitchState();
            int nbyte = Bike.getInstance().getBikeMaps().getSwitchParams(i).getLocation()[0];
            int nbyte2 = Bike.getInstance().getBikeMaps().getSwitchParams(i).getLocation()[1];
            // Bits are numbered from the most significant bit of each byte. For example, nbyte 10
            // selects byte 1 and bit 5.
            int getByte = nbyte / 8;
            int end = 7 - (nbyte % 8); // bits are switched
            
            int oldbyte=Integer.parseInt(currentslot.getSlotTable((((int[])Mlist.get(0).get(0))[0] & 0x7F), getByte),10);
            int old = (int) oldbyte;
            
            int newValue = 0;
            if (old_value == true) {
                // Sets or clears the bit and keeps every other bit of the byte. For example, byte
                // 0 with bit 5 on becomes 32.
                newValue = (int) (old | (1 << end));
            } else {
                newValue = (int) (old & ~(1 << end));
            }
            
            // The byte is written back as a decimal string.
            currentslot.setSlotTable(((int[])Mlist.get(0).get(0))[0] & 0x7F,
                    getByte, 
                    String.format(Locale.US, "%d" ,newValue));

            // A second location of 0 means the switch uses a single bit. Otherwise the second bit
            // receives the same state, which is what the load pass requires both bits to have.
            if (nbyte2 != 0) {
                getByte = nbyte2 / 8;
                end = 7 - (nbyte2 % 8);
                oldbyte=Integer.parseInt((currentslot.getSlotTable((((int[])Mlist.get(0).get(0))[0] & 0x7F), getByte)),10);
                old = (int) oldbyte;
                if (old_value == true) {
                    newValue = (int) (old | (1 << end));
                } else {
                    newValue = (int) (old & ~(1 << end));
                }
                
                currentslot.setSlotTable(((int[])Mlist.get(0).get(0))[0] & 0x7F,
                        getByte, 
                        String.format(Locale.US, "%d" ,newValue));
            }
        }
    }
    
    /// *****************************************************************
    /// load edited data to slot
    /// *****************************************************************
    public void loadGridtoData(){
        // Visible tables, then hidden tables, then switches. The rev limit values written here
        // come from the Bike, as filled during the load.
        loadVisibleGridToData();
        loadHiddenGridToData();
        loadSwitchGridToData();        
    }
    
    /// *****************************************************************
    /// load switches from the views to data space
    /// *****************************************************************    
    public void loadSwitchtoData(){
        // Writes back only the switch states and leaves all table bytes untouched.
        loadSwitchGridToData();
    }
    
    /// *****************************************************************
    /// reverse conversion method for standalone use with casting of data
    /// double to int;
    /// params the current table params
    /// *****************************************************************
    public int reverse_convert_data(SingleTableParams params, double data) {
        // Truncates toward zero: for example, 10.0 with slope 0.5 and intercept -40 gives 100. The
        // load side rounds, so a value can come back one step lower.
        int val = (int) ((data - params.getIntercept()) / params.getSlope());
        return val;
    }

    
    /**
     * Writes the X points, then the Y points, into the header bytes of the table held in params. A
     * point list shorter than the point count is padded with its last entry.
     */
    public void updateGridHeader(){
        ArrayList<String>arr=new ArrayList<String>();
        int i=0;
        int count=params.getXheaderSize()/params.getXheaderPack();
        while(i<count){
        	String temp;
            // Reading the last entry requires a non-empty X point array.
            if(i<params.getXaxisPoints().length){
                temp=params.getXaxisPoints()[i];
            }else{
                temp=params.getXaxisPoints()[params.getXaxisPoints().length-1];
            }
            
            // Points must parse as plain numbers. A value such as "20 (68)" throws
            // NumberFormatException.
            arr.addAll(convFloatToRaw(reverseConvertXdata(params, Double.parseDouble(temp)),params.getXheaderPack())); 
            i++;
        }
        // The header size must be a multiple of the pack. Otherwise arr holds fewer strings than
        // setSlotTable reads, and the read goes out of bounds.
        setSlotTable(params.getXheaderSector(),params.getXheaderOffset(), params.getXheaderSize(),arr);
        arr.clear();
        // Y points start at index 1, skipping the blank entry that single_table_headergrid adds at
        // index 0.
        i=1;
        String temp;
        // Example: a size of 16 with a pack of 2 gives count 9, so i runs from 1 to 8, producing 8
        // points and 16 bytes.
        count=params.getYHeaderSize()/params.getYHeaderPack()+1;
        while(i<count){
            if(i<params.getYaxisPoints().length){
                 temp=params.getYaxisPoints()[i];
            }else{
                temp=params.getYaxisPoints()[params.getYaxisPoints().length-1];
            }
            arr.addAll(convFloatToRaw(reverseConvertYdata(params, Double.parseDouble(temp)),params.getYHeaderPack()));
            i++;
        }
        setSlotTable(params.getYHeaderSector(),params.getYHeaderOffset(), params.getYHeaderSize(), arr);
    }
    
    /**
     * Writes headersize strings from headerArr starting at sect/offset, and rolls into the next
     * sector when the offset reaches 256.
     */
    private void setSlotTable(int sect,int offset,int headersize,ArrayList<String>headerArr){
        int i=0;
        while(i<headersize){
            // Example: offset 250 with 10 bytes writes offsets 250 to 255 in sect and offsets 0 to
            // 3 in sect+1.
            if(offset>=256){
                sect++;
                offset=0;
            }
            // The 128 flag is masked off only at write time, after any sector increment.
            currentslot.setSlotTable(sect& 0x7F, offset, headerArr.get(i));
            offset++;
            i++;
        }
    }
    
    /**
     * Splits a header value into one string per packed byte.
     */
    private ArrayList<String> convFloatToRaw(int header,int bytepack){
        ArrayList<String>arr=new ArrayList<String>();
        String h1;
        String h2;
        if(bytepack==1){
            // A pack of 1 writes the value unmasked, so it is not limited to 0 to 255.
            h2=String.valueOf(header);
            arr.add(h2);
        }else{
            // high byte, then low byte
            h1=String.valueOf((header >> 8) & 0xFF);
            arr.add(h1);
            h2=String.valueOf(header & 0xFF);
            arr.add(h2);
        }
        return arr;
    }
}
