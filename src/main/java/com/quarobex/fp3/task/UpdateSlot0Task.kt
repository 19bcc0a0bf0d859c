/*
 * Moves 96-sector slot maps between the phone's slot tables, the FP3 over a Bluetooth serial link,
 * and a web server. downloadMapToPhoneMemorySlotY fills phone slot 7 from a server image.
 * copyPhoneMemorySlotYToFP3SlotY then frames each sector with headers and a checksum, writes it
 * with a W command and copies it into FP3 slot Y with a C command. The verify methods read sectors
 * back with H commands and compare them with the phone tables. Phone slot 7 must hold data before
 * the upload, since an empty slot returns PASSED without sending any sector.
 */
package com.quarobex.fp3.task

import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.bluetooth.BluetoothSPP
import com.quarobex.fp3.commands.fp3cmd.C
import com.quarobex.fp3.commands.fp3cmd.H
import com.quarobex.fp3.commands.fp3cmd.M
import com.quarobex.fp3.commands.fp3cmd.W
import com.quarobex.fp3.mainscreen.editmaps.DataManager
import com.quarobex.fp3.structures.AppState
import com.quarobex.fp3.structures.Constants
import com.quarobex.fp3.structures.Constants.actionResult
import com.quarobex.fp3.structures.Constants.json
import com.quarobex.fp3.structures.ConvertData
import com.quarobex.fp3.structures.FP3
import com.quarobex.fp3.structures.MapLayout.Bike
import com.quarobex.fp3.structures.Slots
import com.quarobex.fp3.web.ServerAccess
import java.util.Locale
import timber.log.Timber

class UpdateSlot0Task {

    /**
     * Rebuilds each of the 96 sectors from phone slot 7, keeps sector 94 from phone slot 0 where
     * slot 0 holds a value, writes every frame and copies it to FP3 slot 0, then compares the
     * slots and reports to the server. If either phone slot is empty it returns PASSED and sends
     * nothing. The first W or C failure returns at once, and the remaining sectors are not sent.
     */
    @Deprecated(message = "Changed process")
    fun updateSlot0fromSlot7(): actionResult {

        val slot7 = Slots.getInstance().getSlot(7)
        val slot0 = Slots.getInstance().getSlot(0)

        if (slot7.emptySlot || slot0.emptySlot) {
            return actionResult.PASSED
        }

        val writeCmd = W()

        // Frame of 320 chars: header 0x02, sector, 0, 128 at 0..3; entries 0..127 at 4..131; a
        // second header at 132..134; entries 128..255 at 135..262; zeros through 317; checksum at
        // 318..319. Entries are decimal strings, so "200" becomes char 200.
        for (sectorCount in 0 until 96) {
            var sector = CharArray(320)

            sector[0] = '\u0002'

            sector[1] = sectorCount.toChar()

            sector[2] = 0.toChar()

            sector[3] = 128.toChar()

            // A null or non-numeric entry throws inside the try and leaves its char at zero.
            for (i in 0 until 64 * 2) {
                try {
                    var c = Integer.parseInt(slot7.getSlotTable(sectorCount, i)).toChar()

                    // The slot 7 value is parsed first, so a bad slot 7 entry leaves zero even
                    // when slot 0 has a value for that position.
                    if (sectorCount == 94 && slot0.getSlotTable(sectorCount, i) != null) {
                        c = Integer.parseInt(
                            slot0.getSlotTable(
                                sectorCount,
                                i
                            )
                        ).toChar()
                    }
                    sector[i + 4] = c
                } catch (e: Exception) {
                }
            }


            // For sector 5 this gives 0x85.
            sector[132] = (0x80 or sectorCount).toChar()  // header of the second half of the sector

            sector[133] = 128.toChar()

            sector[134] = 128.toChar()


            // The offset of 7 skips both earlier headers, so entry 128 lands at 135 and entry 255
            // lands at 262.
            for (i in 64 * 2 until 128 * 2) {
                try {
                    var c = Integer.parseInt(slot7.getSlotTable(sectorCount, i)).toChar()

                    if (sectorCount == 94 && slot0.getSlotTable(sectorCount, i) != null) {
                        c = Integer.parseInt(
                            slot0.getSlotTable(
                                sectorCount,
                                i
                            )
                        ).toChar()
                    }
                    sector[i + 7] = c
                } catch (e: Exception) {
                    Timber.d(e)
                }

            }


            // Sum of the low byte of every char before the checksum, stored big-endian in the
            // last two chars.
            // Indices 263..317 stay zero, so they add nothing. For example, a sum of 0x1A2B gives
            // sector[318] = 0x1A and sector[319] = 0x2B; any bits above 16 are dropped.
            var chksum = 0

            for (i in 0 until (320 - 2)) {
                chksum = chksum + (sector[i].code and 0xff)
            }

            sector[318] = (chksum shr 8 and 0xff).toChar()
            sector[319] = (chksum and 0xff).toChar()

            //  convert to a byte array
            val sectorByte = ByteArray(320)
            for (i in sectorByte.indices) {
                // toByte keeps only the low eight bits, so a value of 200 goes out as 0xC8.
                sectorByte[i] = sector[i].code.toByte()
            }

            //  Get ready to write the sector data
            BluetoothSPP.getInstance().write(writeCmd.cmd("5").toByteArray())
            //  Send the sector data to FP3
            BluetoothSPP.getInstance().write(sectorByte)

            if (writeCmd.parse() == actionResult.W_FAILED) {
                return actionResult.W_FAILED
            }


            val copyCmd = C()

            //
            //   copy temp slot to slot 0
            //
            BluetoothSPP.getInstance().write(copyCmd.cmd(0x41).toByteArray())
            if (copyCmd.parse() == actionResult.C_FAILED) {
                return actionResult.C_FAILED
            }

        }

        // Reads a slot from the FP3 only when its data is not loaded on the phone, then compares
        // the two slots entry by entry.
        if (verifySlots(0, 7) == false) {
            Timber.d("Restore slot 0 data is not identical")
            return actionResult.C_FAILED
        }

        val slotVersion = json.SLOT0_RESTORE_SUCCESS.getString()
        updateInfoSlot0RestoreSuccess(slotVersion)

        return actionResult.PASSED
    }

    fun copyPhoneMemorySlotYToFP3SlotY(): actionResult {

        // The M command from eraseFP3SlotY is sent before the empty check, so it goes out even
        // when phone slot 7 is empty.
        eraseFP3SlotY()

        val slotY = Slots.getInstance().getSlot(7)

        if (slotY.emptySlot) {
            return actionResult.PASSED
        }

        for (sectorCount in 0 until 96) {
            var sector = CharArray(320)

            sector[0] = '\u0002'

            sector[1] = sectorCount.toChar()

            sector[2] = 0.toChar()

            sector[3] = 128.toChar()

            for (i in 0 until 64 * 2) {
                try {
                    sector[i + 4] =
                        Integer.parseInt(slotY.getSlotTable(sectorCount, i)).toChar()

                } catch (e: Exception) {
                    // A failed parse is logged, and the char stays zero.
                    Timber.e(e)
                }
            }


            sector[132] = (0x80 or sectorCount).toChar()  // header of the second half of the sector

            sector[133] = 128.toChar()

            sector[134] = 128.toChar()


            for (i in 64 * 2 until 128 * 2) {
                try {
                    sector[i + 7] =
                        Integer.parseInt(slotY.getSlotTable(sectorCount, i)).toChar()
                } catch (e: Exception) {
                    Timber.d(e)
                }

            }


            var chksum = 0

            for (i in 0 until (320 - 2)) {
                chksum = chksum + (sector[i].code and 0xff)
            }

            sector[318] = (chksum shr 8 and 0xff).toChar()
            sector[319] = (chksum and 0xff).toChar()

            //  convert to a byte array
            val sectorByte = ByteArray(320)
            for (i in sectorByte.indices) {
                sectorByte[i] = sector[i].code.toByte()
            }

            // A fresh W is created for each sector here.
            val writeCmd = W()

            //  Get ready to write the sector data
            BluetoothSPP.getInstance().write(writeCmd.cmd("5").toByteArray())
            //  Send the sector data to FP3
            BluetoothSPP.getInstance().write(sectorByte)

            if (writeCmd.parse() == actionResult.W_FAILED) {
                return actionResult.W_FAILED
            }


            val copyCmd = C()

            //
            //   copy temp slot to slot Y
            //
            BluetoothSPP.getInstance().write(copyCmd.cmd(0x41 + 0x18).toByteArray())
            if (copyCmd.parse() == actionResult.C_FAILED) {
                return actionResult.C_FAILED
            }
        }

        return actionResult.PASSED
    }

    /**
     * Clears the stored slot 0 update info in every case. Only for a paired bike does it send
     * status and device details to the server through a URL built from a string resource template.
     * A throwing request returns API_ERROR, and a reply is not examined.
     */
    fun updateInfoSlot0RestoreSuccess(status: String): actionResult {

        AppState.setUpdateSlot0Info(AppState.UpdateSlot0Info(false, ""))
        if (Bike.getInstance().isPaired())
        {
            val spec = App.getContext().getString(R.string.fp3server)
            Constants.OTA_UPDATE_INFO = false
            // Spaces become %20 so the text can sit inside the URL. No other characters are
            // changed.
            val versionInfo =
                "Version: " + AppState.getInstance().getAppVersion() +
                    "  Build: " +
                    AppState.getInstance().getAppBuild() +
                    "  (" + FP3.getInstance().getOS() + ")"

            val url = App.getContext().getString(
                R.string.webservice_updateinfo_slot0_restore,
                spec,
                Bike.getInstance().getVin(),
                versionInfo.replace(" ", "%20"),
                FP3.getInstance().getHardware(),
                FP3.getInstance().getFirmwareWithCarb(),
                Bike.getInstance().getCalID(),
                "n",
                status
            )
            try {
                ServerAccess().getResponseFromUrl(url)
            } catch (ex: Exception) {
                Timber.e(ex)
                return actionResult.API_ERROR
            }
        }
        return actionResult.PASSED
    }

    /**
     * Fills phone slot 7 from a downloaded image of 96*256 bytes, storing each sector as 512 hex
     * digits. Sector 95 is also scanned for the title and description. The slot is marked
     * available and the grid reloaded only after every step succeeds. A failure returns API_ERROR,
     * possibly after earlier sectors were already stored.
     */
    fun downloadMapToPhoneMemorySlotY(url: String): actionResult {

        val byteMap: ByteArray = try {
            val temp = ServerAccess().getFileFromUrl(url)
            // A full image is 24576 bytes. A file between 24000 and 24575 bytes passes this check,
            // throws when the loop reads past its end, and returns API_ERROR.
            if (temp.size < 24000) {
                return actionResult.API_ERROR
            }
            temp
        } catch (e: Exception) {
            return actionResult.API_ERROR
        }

        val slotY = Slots.getInstance().getSlot(7)

        val manager = DataManager(slotY)

        for (sectorCount in 0 until 96) {
            var sectorBytes = ""

            try {

                for (pos in 0 until 256) {
                    // Bytes are signed and toInt extends the sign: 0xAB becomes -85, whose char
                    // code 0xFFAB formats as "FFAB" and is trimmed to "AB" below.
                    val c = byteMap[pos + sectorCount * 256].toInt().toChar()
                    var h = String.format(Locale.US, "%02X", c.code)
                    if (h.length > 2) {
                        h = h.substring(h.length - 2)
                    }
                    sectorBytes = sectorBytes + h
                }

                manager.storeRawSector(sectorCount, sectorBytes)
            } catch (e: Exception) {
                return actionResult.API_ERROR
            }
        }


        var title = ""
        var description = ""
        // 0 while collecting the title, 1 while collecting the description.
        var switch = 0

        // the last sector holds the zero-terminated title and description
        for (pos in 0 until 256) {
            try {
                val c = byteMap[pos + 95 * 256].toInt().toChar()

                // The first zero ends the title and the second ends the description. With no zero,
                // neither is set. With only one zero, the description keeps its old value.
                if (c == 0.toChar() && switch == 0) {
                    slotY.slotTitle = ConvertData.HexToAscii(title)
                    switch = 1
                    title = ""
                    description = ""
                    continue
                }
                if (c == 0.toChar() && switch != 0) {
                    slotY.slotDescription = ConvertData.HexToAscii(description)
                    break
                }

                var h = String.format(Locale.US, "%02X", c.code)

                if (h.length > 2) {
                    h = h.substring(h.length - 2)
                }
                if (switch == 0) {
                    title = title + h
                } else {
                    description = description + h
                }

            } catch (e: Exception) {
                return actionResult.API_ERROR
            }
        }
        slotY.dataAvailable = true
        slotY.emptySlot = false

        manager.loadDatatoGrid()
        return actionResult.PASSED
    }

    /**
     * Loads each slot from the FP3 only if its phone data is not available. It stores the H
     * replies through storeRawSector, then compares all 96*256 entries as strings.
     */
    @Suppress("unused")
    @Deprecated(message = "Used only in deprecated method")
    fun verifySlots(slot1: Int, slot2: Int): Boolean {

        val manager1 = DataManager(Slots.getInstance().getSlot(slot1))
        val manager2 = DataManager(Slots.getInstance().getSlot(slot2))

        val repairCmd = H()
        if (manager1.currentSlotMap.dataAvailable == false) {
            for (sectorCount in 0 until 96) {

                // The H command takes the sector as two decimal digits: 7 becomes "07", giving "0"
                // and "7", and 95 gives "9" and "5".
                val sector: String = String.format(
                    Locale.US,
                    "%02d",
                    sectorCount
                )       // Use zero-padded sector number

                val sectorMajor: String = sector.substring(0, 1)
                val sectorMinor: String = sector.substring(1, 2)

                BluetoothSPP.getInstance().write(
                    repairCmd.cmd(
                        sectorMajor, sectorMinor,
                        65 + slot1
                    ).toByteArray()
                )

                //     Store the slot sector in the sector array
                manager1.storeRawSector(sectorCount, repairCmd.parse_raw())
            }
        }

        if (manager2.currentSlotMap.dataAvailable == false) {
            for (sectorCount in 0 until 96) {

                val sector: String = String.format(
                    Locale.US,
                    "%02d",
                    sectorCount
                )       // Use zero-padded sector number

                val sectorMajor: String = sector.substring(0, 1)
                val sectorMinor: String = sector.substring(1, 2)

                BluetoothSPP.getInstance().write(
                    repairCmd.cmd(
                        sectorMajor, sectorMinor,
                        65 + slot2
                    ).toByteArray()
                )

                //     Store the slot sector in the sector array
                manager2.storeRawSector(sectorCount, repairCmd.parse_raw())
            }
        }

        // Two null entries count as equal. The first differing entry returns false.
        for (sector in 0 until 96) {
            for (pos in 0 until 256) {

                val temp: String? = manager2.currentSlotMap.getSlotTable(sector, pos)
                if (manager1.currentSlotMap.getSlotTable(sector, pos) != temp) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Always reads each sector of FP3 slot 89 ('Y') and compares it with phone slot 7, without
     * storing what it reads. The first mismatching sector returns false.
     */
    fun verifyFP3SlotYAgainstPhoneSlotY(): Boolean {

        val manager1 = DataManager(Slots.getInstance().getSlot(7))

        val repairCmd = H()

        //
        // compare each sector
        //
        for (sectorCount in 0 until 96) {

            val sector: String = String.format(
                Locale.US,
                "%02d",
                sectorCount
            )       // Use zero-padded sector number

            val sectorMajor: String = sector.substring(0, 1)
            val sectorMinor: String = sector.substring(1, 2)

            BluetoothSPP.getInstance().write(
                repairCmd.cmd(
                    sectorMajor, sectorMinor,
                    89
                ).toByteArray()
            )

            val temp = repairCmd.parse_raw()

            if (isSectorReadDataEqualWithPhoneSlotDataManager(manager1, sectorCount, temp)) {
                continue
            }
            return false
        }
        return true
    }


    /**
     * Loads phone slot 0 from FP3 slot 'A' when it is not available, packs its entries into a
     * 96*256 buffer and formats that as hex.
     */
    fun readSlot0ToBuffer() {

        val repairCmd = H()
        val manager = DataManager(Slots.getInstance().getSlot(0))

        //    Check if slot data is available to use locally
        if (manager.currentSlotMap.dataAvailable == false) {
            for (sectorCount in 0 until 96) {

                //     Use zero-padded sector number
                val sector: String = String.format(Locale.US, "%02d", sectorCount)

                val sectorMajor: String = sector.substring(0, 1)
                val sectorMinor: String = sector.substring(1, 2)

                //    Request the sector data from FP3
                BluetoothSPP.getInstance().write(
                    repairCmd.cmd(sectorMajor, sectorMinor, 65).toByteArray()
                )

                //     Store the slot sector in the sector array
                manager.storeRawSector(sectorCount, repairCmd.parse_raw())
            }
        }

        var buffer = ByteArray(96 * 256)
        for (sector in 0 until 96) {
            for (pos in 0 until 256) {
                // Null entries leave a zero byte. A non-numeric entry throws out of the method.
                // Values 128..255 wrap to negative bytes.
                if (manager.currentSlotMap.getSlotTable(sector, pos) != null) {
                    val posValue = manager.currentSlotMap.getSlotTable(sector, pos)
                    buffer[sector * 256 + pos] =
                        Integer.parseInt(posValue, 10).toByte()
                }
            }
        }
        bytesToHex(buffer)
    }

    /**
     * Lowercase hex dump: %02x on a Byte prints two digits even when the byte is negative, so -1
     * becomes "ff". A newline follows every 16th byte and a space every other second byte, so
     * bytes 01, 02, 03 give "0102 03".
     */
    private fun bytesToHex(hashInBytes: ByteArray): String {

        var cnt = 0

        val sb = StringBuilder()
        for (b in hashInBytes) {
            sb.append(String.format("%02x", b))
            cnt++
            if ((cnt % 16) == 0) {
                sb.append('\n')
            } else if ((cnt % 2) == 0) {
                sb.append(' ')
            }
        }

        return sb.toString()
    }

    /**
     * temp holds two hex digits per table entry, 512 for a full sector. Each pair is turned into a
     * number and its decimal text is compared with the phone entry.
     */
    private fun isSectorReadDataEqualWithPhoneSlotDataManager(
        manager: DataManager,
        sectorCount: Int,
        temp: String
    ): Boolean {
        var pos = 0

        //
        // compare each byte in the sector
        //
        while (pos < 512) {
            // The extra increment in this branch means only odd positions are visited after the
            // first step. At pos 3, chars 2..3 feed entry 1: "1F" gives 1*16+15 = 31, which must
            // equal "31". A short reply or a non-hex char throws and returns false.
            if (pos % 2 == 1) {                              // Only process odd positions
                try {
                    val high =
                        Integer.parseInt(temp.substring(pos - 1, pos), 16) * 16 +
                                Integer.parseInt(temp.substring(pos, pos + 1), 16)
                    val cmp = manager.currentSlotMap.getSlotTable(sectorCount, pos / 2)
                    if (high.toString() != cmp) {
                        Timber.e("sector $sectorCount $pos != $temp")
                        return false
                    }

                } catch (pe: Exception) {
                    return false
                }
                pos++
            }
            pos++
        }
        return true
    }

    /**
     * Sends M with both the source and target letter 'Y' and the argument "1", and returns its
     * parsed reply.
     */
    private fun eraseFP3SlotY() : actionResult {
        //
        //   move Y to Y
        //
        val move = M()
        BluetoothSPP.getInstance().write(move.cmd(0x18 + 0x41, 0x18 + 0x41, "1").toByteArray())
       return move.parse()

    }

    /**
     * Sends M from 'Y' to 'A' with the argument "2", so the device copies slot Y onto slot 0
     * without resending the sector data.
     */
    fun copyFP3SlotYToFP3Slot0() : actionResult {
        //
        //   move Y to A (slot 0)
        //
        val move = M()
        BluetoothSPP.getInstance().write(move.cmd(0x18 + 0x41, 0x0 + 0x41, "2").toByteArray())
        return move.parse()

    }

}
