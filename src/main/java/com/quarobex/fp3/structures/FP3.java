/*
 * Keeps the connected unit's identity and status: firmware, hardware and Bluetooth details,
 * autotune state, bootloader readiness flags, linked VIN, and the odometer and flash count behind
 * the tamper seal. Most values are static and start as placeholder defaults. They are shared by
 * all callers and outlive wipeInstance. Only the carb flag, the linked VIN and the three
 * bootloader flags live on the instance, and they reset when getInstance builds a new object after
 * a wipe.
 */
package com.quarobex.fp3.structures;

import android.os.Build;

import com.quarobex.fp3.structures.MapLayout.Bike;

public class FP3 {

    private static FP3 fp3 = null;
    private static String firmware = "0.0.0.0";
    private static String hardware = "0.0.0";
    private static String btversion = "0.0.0";
    private static String btdevice = "DemoDevice";
    private static String devicemnuf = "Vance & Hines";
    private static String macAddress = "00:00:00:00:00:00";
    private static String hwfailure = "0";
    private static boolean autotune_flag = false;
    private static int autotune_base = -1;
    private static String pairedmsg = "";
    private static String btaddr = "";
    private static String btname = "";
    private static String btaddr_pair = "";
    /**
     * Has no initializer, so getBTNamePair returns null until it is set, unlike the other
     * Bluetooth strings, which start empty.
     */
    private static String btname_pair;

    private static boolean canlive_flag = false;
    private boolean isCarbUnit = false;

    /**
     * Readiness flags for reading, writing and configuring the bootloader; each starts false on a
     * new instance.
     */
    private boolean readBootLoaderFlag;
    private boolean writeBootLoaderFlag;
    private boolean configBootLoaderFlag;


    //variable for set of data used for intrusion detection
    private static Long last_flashed_odometer = 0l;
    private static int flash_count = 0;

    private String linkedVin = "";

    /**
     * Protected rather than private, so subclasses can still be created; otherwise getInstance
     * supplies the shared object.
     */
    protected FP3() {
    }

    public static FP3 getInstance(){
        if(fp3 == null) fp3 = new FP3();

        return fp3;
    }

    public void wipeInstance(){
        fp3 = null;
    }


    public String getOS(){
        // Joins the Android release string and the device model with a space.
        return Build.VERSION.RELEASE + " " + Build.MODEL;
    }

    public void setFirmware(String firm){
        firmware = firm;
    }

    public String getFirmware(){
        return firmware;
    }

    public String getFirmwareWithCarb() {
        // Appends " CARB" when the carb flag is set; otherwise the bare firmware string is
        // returned.
        if (FP3.getInstance().isCarbUnit()) {
            return FP3.getInstance().getFirmware() + " CARB";
        }
        return firmware;
    }

    public void setHardware(String hard){
        hardware = hard;
    }

    public String getHardware(){
        return hardware;
    }

    public void setBluetoothversion(String bt){
        btversion = bt;
    }

    public String getBluetoothversion(){
        return btversion;
    }

    public void setBluetoothdevice(String dev){
        btdevice = dev;
    }

    public String getBluetoothdevice(){
        return btdevice;
    }

    public void setMacAddress(String macaddress){
        // A 12-character value becomes six two-character groups joined by five colons, 17
        // characters in all. Any other length is stored as given, and a null argument throws on
        // length().
        if(macaddress.length()==12)
            macAddress = macaddress.substring(0,2) + ":" + macaddress.substring(2,4) + ":" + macaddress.substring(4,6) + ":" + macaddress.substring(6,8) + ":" + macaddress.substring(8,10) + ":" + macaddress.substring(10,12);
        else
            macAddress = macaddress;
    }

    public String getMacAddress(){
        return macAddress;
    }

    public void setDeviceManufacturer(String manuf){
        devicemnuf = manuf;
    }

    public String getDeviceManufacturer(){
        return devicemnuf;
    }

    public void setHardwareFailure(String val){
        hwfailure = val;
    }

    public String getHardwareFailure(){
        return hwfailure;
    }

    public void setAutotuneFlag(boolean val){
        autotune_flag = val;
    }

    public boolean getAutotuneFlag(){
        return autotune_flag;
    }

    public void setAutotuneBase(int val){
        autotune_base = val;
    }

    public int getAutotuneBase(){
        return autotune_base;
    }

    public String getPairedMsg(){
        return pairedmsg;
    }

    public void setPairedMsg(String msg){
        pairedmsg = msg;
    }

    public String getBtAddress(){
        return btaddr;
    }

    public void setBTAddr(String val){
        btaddr = val;
    }

    public String getBTName(){
        return btname;
    }

    public void setBTName(String val){
        btname = val;
    }


    public String getBTAddrPair(){
        return btaddr_pair;
    }

    public void setBTAddrPair(String val){
        btaddr_pair = val;
    }

    public String getBTNamePair(){
        return btname_pair;
    }

    public void setBTNamePair(String val){
        btname_pair = val;
    }

    public Long getLast_flashed_odometer() {
        return last_flashed_odometer;
    }

    public void setLast_flashed_odometer(Long odometer) {
        last_flashed_odometer = odometer;
    }

    public int getFlash_count() {
        return flash_count;
    }

    public void setFlash_count(int flash_count) {
        FP3.flash_count = flash_count;
    }

    public void setCanLiveFlag(boolean val){
        canlive_flag = val;
    }

    public boolean getCanLiveFlag(){
        return canlive_flag;
    }

    public String getTamper_seal() {
        // The odometer is divided by 1609.34 for imperial units or by 1000 otherwise, matching
        // meters per mile and per kilometer. The result is formatted to two decimals in the
        // default locale and joined to the flash count with a dash. For example, 16093 with 3
        // flashes gives "10.00-3" in imperial units and "16.09-3" in metric.
        String tamper = "";
        if (Bike.getInstance().useImperialUnits()) {
            tamper = String.format("%.2f", Double.valueOf(last_flashed_odometer.doubleValue() / 1609.34)) + "-" + flash_count;
        } else {
            tamper = String.format("%.2f", Double.valueOf(last_flashed_odometer.doubleValue() / 1000.0)) + "-" + flash_count;
        }
        return tamper;
    }

    public boolean isCarbUnit() {
        return isCarbUnit;
    }

    public void setCarbUnit(boolean isCarbUnit) {
        this.isCarbUnit = isCarbUnit;
    }

    public String getLinkedVin() {
        return linkedVin;
    }

    public void setLinkedVin(String linkedVin) {
        this.linkedVin = linkedVin;
    }

    public boolean isReadBootLoaderFlagReady() {
        return readBootLoaderFlag;
    }

    public void setReadBootLoaderFlag(boolean readBootLoaderFlag) {
        this.readBootLoaderFlag = readBootLoaderFlag;
    }

    public boolean isWriteBootLoaderFlagReady() {
        return writeBootLoaderFlag;
    }

    public void setWriteBootLoaderFlag(boolean writeBootLoaderFlag) {
        this.writeBootLoaderFlag = writeBootLoaderFlag;
    }

    public boolean isConfigBootLoaderFlagReady() {
        return configBootLoaderFlag;
    }

    public void setConfigBootLoaderFlag(boolean configBootLoaderFlag) {
        this.configBootLoaderFlag = configBootLoaderFlag;
    }
}
