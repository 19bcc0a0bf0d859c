/*
 * Describes one field of a slot image by its sector, byte offset and length, all fixed at
 * construction, and carries the field's text in a data string that can be changed.
 */
package com.quarobex.fp3.model;

/**
 * One field of a slot image as Fp3Util reads and writes it: length bytes from offset in one
 * sector, holding UTF-8 text that ends at the first 0x00 (or erased 0xFF) byte.
 */
public class Fp3Structure {

    /**
     * The cam setting lives in the last 16 bytes of the name sector 95; EditMapName writes only the
     * bytes before it, so a rename keeps the cam key.
     */
    public static final int CAM_SETTING_SECTOR = 95;
    public static final int CAM_SETTING_OFFSET = 240;
    public static final int CAM_SETTING_LENGTH = 16;

    private final int sector;
    private final int offset;
    private final int length;
    /**
     * Starts empty rather than null, so getData returns a string unless setData(null) is called.
     */
    private String data = "";

    public Fp3Structure(int sector, int offset, int length) {
        this.sector = sector;
        this.offset = offset;
        this.length = length;
    }

    /**
     * A new structure for the key of the camshaft chosen for the slot ("0" is the OEM cam).
     */
    public static Fp3Structure getCamSettingStructure() {
        // Each call makes a new object, so text set on one cam setting structure is never seen by
        // another.
        return new Fp3Structure(CAM_SETTING_SECTOR, CAM_SETTING_OFFSET, CAM_SETTING_LENGTH);
    }

    public int getSector() {
        return sector;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
