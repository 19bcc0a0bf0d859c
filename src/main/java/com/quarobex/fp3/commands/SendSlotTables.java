/*
 * Packs table values from the download slot into 320-byte packets and sends them over the
 * Bluetooth serial link, each one followed by a copy command that names the download destination
 * slot. Each public send method collects cell descriptors from the bike map structures. A
 * descriptor is an int array holding a flagged table id, a start column and a value count. The
 * method splits the descriptors into sectors and passes the sector list to sending_data.
 * activeslot and dataManager are set when the object is built, so the destination slot must be
 * chosen before construction.
 */
package com.quarobex.fp3.commands;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.C;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.model.Fp3Structure;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.Constants.name;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;

public class SendSlotTables {

    /**
     * A new instance is made on each sending_data call, and its parse result decides whether that
     * packet failed.
     */
    private W           writeCommand;
    private C           copyCommand;
    /**
     * Resolved once at construction. A later change of the download destination does not move this
     * reference, but sending_data reads the destination again for each copy command.
     */
    private SlotMap     activeslot = Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot());
    private DataManager dataManager = new DataManager(activeslot);

    /**
     * Does not load grid data through dataManager first, unlike send_tables and send_switches. A
     * row's entries are sent only up to its last 0x80-flagged entry, because collist is added to
     * the sectors only when a flag is seen and is dropped at the end of each row.
     */
    public actionResult send_csr_tables(){
        ArrayList<ArrayList<int[]>> sectorstruct = new ArrayList<>();
        ArrayList<ArrayList<int[]>> gridstruct = Bike.getInstance().getBikeMaps().getCSRGridStructure();
        for (int i = 0; i < gridstruct.size(); i++) {
            ArrayList<int[]> collist = new ArrayList<>();
            for (int j = 0; j < gridstruct.get(i).size(); j++) {
                collist.add(gridstruct.get(i).get(j));
                // Bit 0x80 in the first value marks the last entry of a sector. For example, the
                // row [{0x01,0,4},{0x81,4,4}] forms one sector of two entries.
                if ((gridstruct.get(i).get(j)[0] & 0x80) == 0x80) {
                    sectorstruct.add(collist);
                    collist = new ArrayList<>();
                }
            }
        }
        actionResult ret = sending_data(sectorstruct);
        if(ret != actionResult.PASSED) {
            return ret;
        }

        return actionResult.PASSED;
    }

    /**
     * Sectors are queued in this order: the link or main grid, then the hidden grid, then the
     * switch structure unless cmd is a web or link command. Once every packet passes, cam settings
     * may follow. The first result that is not PASSED is returned at once.
     */
    public actionResult send_tables(final name cmd){
        // Loads the slot's grid values into its data, which must happen before sending_data reads
        // the slot tables.
        dataManager.loadGridtoData();
        ArrayList<ArrayList<int[]>> sectorstruct = new ArrayList<>();
        ArrayList<ArrayList<int[]>> gridstruct;
        
        //When linking or flashing from the web, use the link grid structure
        if(cmd == name.LINKBIKE || cmd == name.FLASHBIKE_WEB) {
            gridstruct = Bike.getInstance().getBikeMaps().getGridStructureLink();
            for (int i = 0; i < gridstruct.size(); i++) {
                ArrayList<int[]> collist = new ArrayList<>();
                for (int j = 0; j < gridstruct.get(i).size(); j++) {
                    collist.add(gridstruct.get(i).get(j));
                    if ((gridstruct.get(i).get(j)[0] & 0x80) == 0x80) {
                        sectorstruct.add(collist);
                        collist = new ArrayList<>();
                    }
                }
            }
        } else {
            gridstruct = Bike.getInstance().getBikeMaps().getGridStructure();
            for (int i = 0; i < gridstruct.size(); i++) {
                ArrayList<int[]> collist = new ArrayList<>();
                for (int j = 0; j < gridstruct.get(i).size(); j++) {
                    collist.add(gridstruct.get(i).get(j));
                    if ((gridstruct.get(i).get(j)[0] & 0x80) == 0x80) {
                        sectorstruct.add(collist);
                        collist = new ArrayList<>();
                    }
                }
            }
        }
        
        gridstruct = Bike.getInstance().getBikeMaps().getGridStructureHidden();
        for (int i = 0; i < gridstruct.size(); i++) {
            ArrayList<int[]> collist = new ArrayList<>();
            for (int j = 0; j < gridstruct.get(i).size(); j++) {
                collist.add(gridstruct.get(i).get(j));
                if ((gridstruct.get(i).get(j)[0] & 0x80) == 0x80) {
                    sectorstruct.add(collist);
                    collist = new ArrayList<>();
                }
            }
        }

        //For web and link commands, copy each switch bank's state into its web switch state
        //instead of sending the switch structure
        if(cmd == name.FLASHBIKE_WEB || cmd == name.SAVEMAP_WEB || cmd == name.LINKBIKE) {
            // The count comes from the bike map's switch parameters, so the slot must hold at
            // least that many switch banks.
            for (int k = 0; k < Bike.getInstance().getBikeMaps().getSwitchParamsSize(); k++) {
                activeslot.getSwitchBank(k).setWebSwitchState(activeslot.getSwitchBank(k).getSwitchState());
            }            
        } else {
            gridstruct = Bike.getInstance().getBikeMaps().getSwitchStructure();
            for (int i = 0; i < gridstruct.size(); i++) {
                ArrayList<int[]> collist = new ArrayList<>();
                for (int j = 0; j < gridstruct.get(i).size(); j++) {
                    collist.add(gridstruct.get(i).get(j));
                    if ((gridstruct.get(i).get(j)[0] & 0x80) == 0x80) {
                        sectorstruct.add(collist);
                        collist = new ArrayList<>();
                    }
                }
            }
        }

        actionResult ret = sending_data(sectorstruct);
        if(ret != actionResult.PASSED) {
            return ret;
        }
        
        // Runs only after every sector packet and copy command has passed.
        ret = sendOtherData();
        if(ret != actionResult.PASSED) {
            return ret;
        }        

        return actionResult.PASSED;
    }
    
    /**
     * Writes the slot's cam key as a cam setting structure only when the slot reports the cam as
     * modified. Otherwise it returns PASSED and sends nothing.
     */
    public actionResult sendOtherData() {
        //CAM
        if (activeslot.isCamModified()) {
            Fp3Structure F3S;
            String scrdata;
            F3S = Fp3Structure.getCamSettingStructure();
            scrdata = activeslot.getCamKey();
            F3S.setData(scrdata);

            actionResult ret = Fp3Util.write(F3S);
            if (ret != actionResult.PASSED) {
                return ret;
            }
        }
        return actionResult.PASSED;
    }

    /**
     * Copies the web switch state back to the active exhaust and intake switches, which reverses
     * what send_tables does for web and link commands. It then reloads the switch data and sends
     * only the switch structure.
     */
    public actionResult send_switches(final name cmd){
        
        //Restore the active exhaust switch state from its web switch state
        int index = Bike.getInstance().getBikeMaps().getSwitchIndexByDescription(R.string.bike_switch_active_exhaust);
        // An index of -1 means the bike map has no switch with that description, so that step is
        // skipped.
        if (index != -1) 
            activeslot.getSwitchBank(index).setSwitchState(activeslot.getSwitchBank(index).getWebSwitchState());

        //Restore the active intake switch state from its web switch state
        index = Bike.getInstance().getBikeMaps().getSwitchIndexByDescription(R.string.bike_switch_active_intake);
        if (index != -1) 
            activeslot.getSwitchBank(index).setSwitchState(activeslot.getSwitchBank(index).getWebSwitchState());

        dataManager.loadSwitchtoData();
        ArrayList<ArrayList<int[]>> sectorstruct = new ArrayList<>();
        ArrayList<ArrayList<int[]>> gridstruct;

        gridstruct = Bike.getInstance().getBikeMaps().getSwitchStructure();
        for (int i = 0; i < gridstruct.size(); i++) {
            ArrayList<int[]> collist = new ArrayList<>();
            for (int j = 0; j < gridstruct.get(i).size(); j++) {
                collist.add(gridstruct.get(i).get(j));
                if ((gridstruct.get(i).get(j)[0] & 0x80) == 0x80) {
                    sectorstruct.add(collist);
                    collist = new ArrayList<>();
                }
            }
        }

        actionResult ret = sending_data(sectorstruct);
        if(ret != actionResult.PASSED) {
            return ret;
        }

        return actionResult.PASSED;
    }

    /**
     * Each packet has this layout: byte 0 holds the entry count. Each entry then adds three header
     * bytes, the flagged table id, the start and the count, followed by count values. The rest of
     * the packet is zero, and bytes 318 and 319 hold a big-endian sum of bytes 0 to 317. Every
     * packet is preceded by the W command built with "5" and followed by a C copy command. Sending
     * stops at the first failure.
     */
    private actionResult sending_data(ArrayList<ArrayList<int[]>> sectorstruct){

        char[]     buffer;
        byte[]     bytes;
        int        i,k,checksum;

        writeCommand = new W();
        for(i=0;i<sectorstruct.size();i++) //loop of the map
        {
            // For each sector, 1 + 3 × entries + the total value count must stay within 318 bytes.
            // Otherwise the values overwrite the checksum bytes or run past the array.
            buffer = new char[320];
            char[] temp = { (char) sectorstruct.get(i).size()};
            int pos;
            pos =1;
            buffer[0] = temp[0];
            for(int k1=0;k1<sectorstruct.get(i).size();k1++)
            {
                buffer[pos]   = (char) sectorstruct.get(i).get(k1)[0];
                buffer[pos+1] = (char) sectorstruct.get(i).get(k1)[1];
                buffer[pos+2] = (char) sectorstruct.get(i).get(k1)[2];
                pos=pos+3;
                for(int k2=0;k2<sectorstruct.get(i).get(k1)[2];k2++)
                {
                    // The row is the table id with the 0x80 flag masked off, and the column is
                    // start + k2. For example, {0x83,10,2} reads table 3 at columns 10 and 11. A
                    // slot value that is not a decimal integer throws NumberFormatException out of
                    // this method.
                    buffer[pos] = (char) Integer.parseInt(activeslot.getSlotTable(sectorstruct.get(i).get(k1)[0] & 0x7f , sectorstruct.get(i).get(k1)[1]+k2));
                    pos++;
                }
            }
            checksum = 0;
            // Only the low 16 bits of the sum are kept. For example, a sum of 0x1234 gives byte
            // 318 = 0x12 and byte 319 = 0x34.
            for (k = 0; k < 318; k++) {
                checksum = checksum + (buffer[k] & 0xff);
            }
            buffer[318] = (char) ((checksum >> 8) & 0xff);
            buffer[319] = (char) (checksum & 0xff);

            bytes = new byte[320];
            for (k = 0; k < 320; k++) {
                // The byte cast keeps the low 8 bits, which matches the & 0xff used when summing,
                // so the checksum agrees with the bytes that are sent.
                bytes[k] = (byte) buffer[k];
            }
            BluetoothSPP.getInstance().write(writeCommand.cmd("5").getBytes());   
            BluetoothSPP.getInstance().write(bytes);//write multiple of slot table
            if(writeCommand.parse() == actionResult.W_FAILED) {
                return actionResult.W_FAILED;
            }
            copyCommand = new C();
            // The slot index is offset by 65, which is the reverse of the "slot 1 = A" mapping
            // that D.parse applies. C.cmd then sends it as a single character.
            BluetoothSPP.getInstance().write(copyCommand.cmd(Slots.getInstance().getDownloadDestinationSlot() + 65).getBytes());
            if(copyCommand.parse() == actionResult.C_FAILED) {
                return actionResult.C_FAILED;
            }

        }
        
        return actionResult.PASSED;
    }
}
