package com.quarobex.fp3.structures.MapLayout;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.biketype;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The private constructor and getInstance make this a lazily created singleton. Callers reach
 * instance state through getInstance, while the static fields hold most of the data whichever
 * object is current.
 */
public class Bike {

    /**
     * Known ECU version numbers as enum constants. ecuVersion() maps the stored ecuversion text
     * onto these by integer value, and isJ1850 picks out a subset of them. The declaration order
     * is not numeric (415 comes after 822), which has no effect because lookup compares values
     * rather than positions.
     */
    public enum EcuVersion {
        ECU_VERSION_9(9),
        ECU_VERSION_44(44),
        ECU_VERSION_141(141),
        ECU_VERSION_159(159),
        ECU_VERSION_171(171),
        ECU_VERSION_176(176),
        ECU_VERSION_200(200),
        ECU_VERSION_202(202),
        ECU_VERSION_204(204),
        ECU_VERSION_205(205),
        ECU_VERSION_218(218),
        ECU_VERSION_241(241),
        ECU_VERSION_242(242),
        ECU_VERSION_357(357),
        ECU_VERSION_358(358),
        ECU_VERSION_374(374),
        ECU_VERSION_375(375),
        ECU_VERSION_414(414),
        ECU_VERSION_614(614),
        ECU_VERSION_617(617),
        ECU_VERSION_618(618),
        ECU_VERSION_621(621),
        ECU_VERSION_721(721),
        ECU_VERSION_723(723),
        ECU_VERSION_822(822),
        ECU_VERSION_415(415),
        ECU_VERSION_823(823),
        ECU_VERSION_824(824),
        ECU_VERSION_921(921),
        ECU_VERSION_941(941),
        ECU_VERSION_942(942),

        /**
         * Returned by ecuVersion() when the parsed number matches none of the constants above. The
         * default ecuversion text parses to 0, so a fresh object with no stored version reports
         * this constant.
         */
        UNKNOWN(0);

        private int ecuVersion;

        EcuVersion(int ecuVersion) {
            this.ecuVersion = ecuVersion;
        }

        /**
         * The number used for matching in ecuVersion() and for turning an enum back into text in
         * setEcuVersion(EcuVersion). For example, ECU_VERSION_204 becomes "204".
         */
        public int value() {
            return ecuVersion;
        }
    }

    /**
     * Counter handed out by getNextBikeIndex. It is an instance field, so it goes back to 0 after
     * wipeInstance and the next getInstance.
     */
    private int bikeIndex = 0;

    /**
     * The single shared instance. setVin and the isCvoSoftail, isCvoTouring, isCvoDyna and isGS8
     * helpers read the VIN back through this reference rather than through this, so it must be
     * non-null when they run; calling getInstance first ensures that.
     */
    private static Bike bike = null;
    /**
     * Set together with type by setVin. getBikeMaps returns null until a VIN has been decoded, and
     * updateRevLimitArray and getTableindex dereference it without a check.
     */
    private static BikeMaps bikemaps;
    private static biketype type;
    /**
     * Replaced by setVin with a newly opened raw resource stream on every decode. A reader
     * therefore gets the stream from the most recent setVin call.
     */
    private static InputStream dtcdata;
    private static String bikemanuf="Harley Davidson";
    private static String bikemodel="Unknown";
    private static String web_bikemodel="Unknown";
    /**
     * Stored as text by setYear(int). A VIN with an unrecognized year character leaves "0" here,
     * while clearVinInfo leaves an empty string.
     */
    private static String bikeyear="";
    private static String ecupn="DemoNumber";
    /**
     * Decimal text that ecuVersion() parses with Integer.parseInt. Any non-numeric value stored
     * here makes ecuVersion(), isJ1850() and the wideband getters throw NumberFormatException.
     */
    private static String ecuversion="0000";
    private static String ecucalib="DemoCalib";
    private static String seed="0000";
    private static String bikevin="";
    /**
     * Static flag with only a plain getter and setter in this class. It starts as false.
     */
    private static boolean engineConverted;

    /**
     * Name of the SharedPreferences file that holds the imperial-unit flag, the wideband AFR flag
     * and the entered VIN. It is not final, so reassigning it changes where all three are read and
     * written.
     */
    public static String PREFS_NAME = "Fp3PrefsFile";
    public static final String lockUnlockScreenKey = "lockUnlockScreenKey";
    public static final String imperialBikeKey = "imperialBikeFlag";
    public static final String displayWidebandAfrKey = "displayWidebandAfr";
    /**
     * Key under which saveEnteredVin and getEnteredVin store the VIN text inside the PREFS_NAME
     * file.
     */
    public static final String enteredVin = "Fp3PrefsFile";
    //Bluetooth connect
    private static boolean bikepaired;
    /**
     * Works together with bikepaired to decide pairedToThisBike, which is true only when this bike
     * is paired and no other bike is.
     */
    private static boolean otherbikepaired;
    private static String unpair="";
    /**
     * Static slot number exposed through two accessor pairs: setActiveslot and getActiveslot
     * statically, and setActiveSlot and getActiveSlot on the instance. Both pairs read and write
     * this same field.
     */
    private static int activeslot;
    //Wideband Connect
    private Boolean connectedToWideband = false;
    /**
     * Filled by setWbFirmwareVersion and cleared to an empty string by
     * setConnectedToWideband(false). wirebandFirmwareVersion hides it for J1850 ECUs and in demo
     * mode.
     */
    private String wbFirmwareVersion = "";
    private String wbHardwareVersion = "";
    //Sensor Data
    private double injectorSize = 4.0; //default to 4.0cc
    /**
     * While false, getInjectorSize skips the sensor formula on its next non-demo call.
     * setInjectorSize(double) sets it directly, so the getInjectorSize call after that may already
     * recompute from the sensor.
     */
    private boolean injector_size_already_calculated = false;

    /**
     * Ordered list of security keys. getSecurityKey returns element 0 and swapSecondSecurityKey
     * exchanges elements 0 and 1. An empty list makes getSecurityKey throw
     * IndexOutOfBoundsException.
     */
    private static ArrayList<String> key = new ArrayList<>();
    private static String mask="00000000000000";

    /**
     * Raw sensor readings indexed by position. getSensor and setSensor index it directly, so a
     * position outside 0 to 319 throws ArrayIndexOutOfBoundsException. Because it is static, the
     * readings survive wipeInstance.
     */
    private static int[] sensor_2 = new int[320]; //stores 320 2-byte sensor values
    /**
     * A boxed Long. getOdometer_meters and getOdometerString unbox it, so passing null to
     * setOdometer_meters makes both of them throw NullPointerException.
     */
    private static Long odometer_meters=0l;

    //#-Rev Delta from Base Rev
    private double[] revLimitDeltaArray = new double[9];
    //#-Multi RPM Array values
    private ArrayList<Double> revLimitArray = new ArrayList<Double>();
    /**
     * A plain stored value with a getter and setter. updateRevLimitArray works from its own
     * revLimit argument and does not read this field.
     */
    private double revLimit;

    //Flag to resync the stock map
    private boolean resyncStock = false;
    //Flag set when the calibration ID changes
    private boolean calIDChanged = false;

    /**
     * Creates the instance on the first call and returns the same object afterwards, until
     * wipeInstance clears the reference.
     */
    public static Bike getInstance(){
        if (bike == null) {
            bike = new Bike();
        }
        return bike;
    }

    /**
     * Private, so getInstance is the only source of instances.
     */
    private Bike()
    {
    }  // so cannot call new Bike()

    /**
     * Static accessor for the same field that the instance methods getActiveSlot and setActiveSlot
     * use.
     */
    public static int getActiveslot() {
        return activeslot;
    }

    public static void setActiveslot(int activeslot) {
        Bike.activeslot = activeslot;
    }

    /**
     * Only drops the static reference. Static fields such as the VIN, type, maps, keys, seed,
     * sensor table and odometer keep their values. The next getInstance builds an object with
     * fresh instance fields: injector size, rev-limit arrays, wideband state, resync and
     * calibration-change flags, and the bike index. Code that still holds the old reference keeps
     * using the old object.
     */
    public void wipeInstance(){
        bike=null;
    }

    /**
     * Returns the 17-character VIN stored by the last setVin call. It is the empty string before
     * any VIN has been set and after clearVinInfo.
     */
    public String getVin() {
        return bikevin;
    }

    /**
     * Null or empty input only clears the VIN fields through clearVinInfo. Any other input needs
     * at least 17 characters, or substring throws before any field changes; longer input is cut to
     * its first 17 characters. Within each year the branches are tested top to bottom and the
     * first match wins, so a VIN whose fifth character matches an early branch never reaches the
     * later CVO checks.
     */
    public void setVin(String vin) {
        if ((vin!=null)&&(vin.length()!=0)){
            // All decoding below reads characters back from this stored copy using zero-based
            // indexes: index 4 is the fifth character, index 5 the sixth, index 6 the seventh and
            // index 9 the tenth.
            bikevin=vin.substring(0,17);
            // The tenth character is the model-year code in the standard VIN layout. The switch
            // maps 7 through 9 and the letters A to N (skipping I) to the years 2007 to 2022 shown
            // in the case comments.
            char c = bikevin.substring(9,10).toCharArray()[0];
            // Each case picks a biketype constant, copies its year, model and web model strings,
            // builds a new BikeMaps from it and opens the generic DTC resource. A character with
            // no case goes to default. Character matching is case-sensitive, so a lower-case year
            // letter also goes to default.
            switch (c) {
                // Worked example: tenth character 7 with fifth character L or C selects
                // SPORTSTER_883_2007. The Util check below may then replace it with
                // SPORTSTER_1200_2007.
                case '7': //2007
                    // The fifth-character tests compare one-character substrings exactly and
                    // case-sensitively. A lower-case family letter therefore falls through every
                    // test to the unknown-model branch of its year.
                    if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        // Only in demo mode is the ECU version taken from the chosen type. Outside
                        // demo mode ecuversion keeps whatever value was stored before this call,
                        // so the decoded type and the stored ECU version can differ.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2007.ecuVersion()); //DEMO ONLY SETTING
                        }
                        // The type is stored first. The year, model, web model and maps calls that
                        // follow read from the same constant, so all the stored values describe
                        // one type.
                        setBikeType(biketype.SPORTSTER_883_2007);
                        setYear(biketype.SPORTSTER_883_2007.getYear());
                        setModel(biketype.SPORTSTER_883_2007.getModel());
                        setWebModel(biketype.SPORTSTER_883_2007.getWebModel());
                        // A new BikeMaps is built on every decode, even when the VIN has not
                        // changed, so any map state held in the previous object is replaced.
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2007));
                        // Every branch opens the same dtc_generic raw resource. Each call creates
                        // a new stream object, and the reference to the previous one in dtcdata is
                        // overwritten.
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        // The 883 values above are written first and then overwritten when this
                        // check passes. For a 1200 VIN, two BikeMaps objects are therefore built
                        // and the second is kept. From 2014 onward the code tests the seventh
                        // character for 3 instead of calling this helper.
                        if(Util.getInstance().isJ1850Sportster1200(bike.getVin())){
                            // Sits inside the override so that a 1200 VIN in demo mode ends with
                            // the 1200 ECU version rather than the 883 one written just above.
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2007.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2007);
                            setYear(biketype.SPORTSTER_1200_2007.getYear());
                            setModel(biketype.SPORTSTER_1200_2007.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2007.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2007));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        // Each family branch repeats the same steps with its own constant: an
                        // optional demo ECU version, then type, year, model, web model, maps and
                        // DTC stream.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2007.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2007);
                        setYear(biketype.SOFTAIL_2007.getYear());
                        setModel(biketype.SOFTAIL_2007.getModel());
                        setWebModel(biketype.SOFTAIL_2007.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2007));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("G")){  //Dyna
                        // Worked example: tenth character 7 with fifth character G selects
                        // DYNA_2007. This year's Dyna branch has no further split; the GZ test
                        // first appears in 2012.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.DYNA_2007.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.DYNA_2007);
                        setYear(biketype.DYNA_2007.getYear());
                        setModel(biketype.DYNA_2007.getModel());
                        setWebModel(biketype.DYNA_2007.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.DYNA_2007));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        // F or K as the fifth character selects TOURING_2007. M is not a Touring
                        // letter until 2009, so a 2007 VIN with M passes through the CVO checks to
                        // the unknown-model fallback.
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2007.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2007);
                        setYear(biketype.TOURING_2007.getYear());
                        setModel(biketype.TOURING_2007.getModel());
                        setWebModel(biketype.TOURING_2007.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2007));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoSoftail()){
                        // isCvoSoftail, isCvoTouring and isCvoDyna are reached only after the
                        // family letters have failed. Their prefixes start with T or P, which none
                        // of the earlier tests accept, so they can still match here.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2007.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2007);
                        setYear(biketype.CVO_SOFTAIL_2007.getYear());
                        setModel(biketype.CVO_SOFTAIL_2007.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2007.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2007));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoTouring()){
                        // Worked example: a fifth character of T and a sixth of E make
                        // isCvoTouring true, which gives CVO_TOURING_2007.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2007.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2007);
                        setYear(biketype.CVO_TOURING_2007.getYear());
                        setModel(biketype.CVO_TOURING_2007.getModel());
                        setWebModel(biketype.CVO_TOURING_2007.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2007));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoDyna()){
                        // Only 2007 and 2008 include this isCvoDyna step. It needs PS8 as the
                        // fifth to seventh characters.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_DYNA_2007.ecuVersion());
                        }
                        setBikeType(biketype.CVO_DYNA_2007);
                        setYear(biketype.CVO_DYNA_2007.getYear());
                        setModel(biketype.CVO_DYNA_2007.getModel());
                        setWebModel(biketype.CVO_DYNA_2007.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_DYNA_2007));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // Fallback when no family test matches. The SOFTAIL constant of the same
                        // year supplies the type and maps. The year comes from a literal, and the
                        // model strings are set to "Unknown" instead of the constant's own.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2007.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2007);
                        // The literal matches the case's year, so getYear still reports 2007 while
                        // getModel reads "Unknown".
                        setYear(2007);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2007));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    // Each case ends in break, so the default branch never runs after a decoded
                    // year.
                    break;
                // Same decision order as 2007, using the 2008 constants.
                case '8': //2008
                    if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2008.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2008);
                        setYear(biketype.SPORTSTER_883_2008.getYear());
                        setModel(biketype.SPORTSTER_883_2008.getModel());
                        setWebModel(biketype.SPORTSTER_883_2008.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2008));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(Util.getInstance().isJ1850Sportster1200(bike.getVin())){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2008.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2008);
                            setYear(biketype.SPORTSTER_1200_2008.getYear());
                            setModel(biketype.SPORTSTER_1200_2008.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2008.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2008));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2008.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2008);
                        setYear(biketype.SOFTAIL_2008.getYear());
                        setModel(biketype.SOFTAIL_2008.getModel());
                        setWebModel(biketype.SOFTAIL_2008.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2008));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("G")){  //Dyna
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.DYNA_2008.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.DYNA_2008);
                        setYear(biketype.DYNA_2008.getYear());
                        setModel(biketype.DYNA_2008.getModel());
                        setWebModel(biketype.DYNA_2008.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.DYNA_2008));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2008.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2008);
                        setYear(biketype.TOURING_2008.getYear());
                        setModel(biketype.TOURING_2008.getModel());
                        setWebModel(biketype.TOURING_2008.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2008));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoSoftail()){
                        // A TG9, PY9 or PT9 prefix also satisfies isCvoSoftail, not only TD or TF.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2008.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2008);
                        setYear(biketype.CVO_SOFTAIL_2008.getYear());
                        setModel(biketype.CVO_SOFTAIL_2008.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2008.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2008));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoTouring()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2008.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2008);
                        setYear(biketype.CVO_TOURING_2008.getYear());
                        setModel(biketype.CVO_TOURING_2008.getModel());
                        setWebModel(biketype.CVO_TOURING_2008.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2008));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoDyna()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_DYNA_2008.ecuVersion());
                        }
                        setBikeType(biketype.CVO_DYNA_2008);
                        setYear(biketype.CVO_DYNA_2008.getYear());
                        setModel(biketype.CVO_DYNA_2008.getModel());
                        setWebModel(biketype.CVO_DYNA_2008.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_DYNA_2008));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // Same fallback pattern as 2007: SOFTAIL_2008 maps and type, with year
                        // 2008 and "Unknown" model strings.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2008.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2008);
                        setYear(2008);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2008));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // From 2009 through 2013 the Touring test also accepts M as the fifth character.
                // The CVO checks in these years are isCvoSoftail followed by isCvoTouring.
                case '9': //2009
                    if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2009.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2009);
                        setYear(biketype.SPORTSTER_883_2009.getYear());
                        setModel(biketype.SPORTSTER_883_2009.getModel());
                        setWebModel(biketype.SPORTSTER_883_2009.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2009));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(Util.getInstance().isJ1850Sportster1200(bike.getVin())){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2009.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2009);
                            setYear(biketype.SPORTSTER_1200_2009.getYear());
                            setModel(biketype.SPORTSTER_1200_2009.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2009.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2009));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        // B or J as the fifth character selects SOFTAIL_2009, in the same position
                        // in the order as in the years before.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2009.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2009);
                        setYear(biketype.SOFTAIL_2009.getYear());
                        setModel(biketype.SOFTAIL_2009.getModel());
                        setWebModel(biketype.SOFTAIL_2009.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2009));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("G")){  //Dyna
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.DYNA_2009.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.DYNA_2009);
                        setYear(biketype.DYNA_2009.getYear());
                        setModel(biketype.DYNA_2009.getModel());
                        setWebModel(biketype.DYNA_2009.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.DYNA_2009));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("M"))||(bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        // M, F or K as the fifth character selects TOURING_2009, so M VINs of this
                        // year never reach the CVO checks.
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2009.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2009);
                        setYear(biketype.TOURING_2009.getYear());
                        setModel(biketype.TOURING_2009.getModel());
                        setWebModel(biketype.TOURING_2009.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2009));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoSoftail()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2009.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2009);
                        setYear(biketype.CVO_SOFTAIL_2009.getYear());
                        setModel(biketype.CVO_SOFTAIL_2009.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2009.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2009));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoTouring()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2009.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2009);
                        setYear(biketype.CVO_TOURING_2009.getYear());
                        setModel(biketype.CVO_TOURING_2009.getModel());
                        setWebModel(biketype.CVO_TOURING_2009.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2009));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2009.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2009);
                        setYear(2009);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2009));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // Same structure as 2009, using the 2010 constants.
                case 'A': //2010
                    if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2010.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2010);
                        setYear(biketype.SPORTSTER_883_2010.getYear());
                        setModel(biketype.SPORTSTER_883_2010.getModel());
                        setWebModel(biketype.SPORTSTER_883_2010.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2010));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(Util.getInstance().isJ1850Sportster1200(bike.getVin())){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2010.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2010);
                            setYear(biketype.SPORTSTER_1200_2010.getYear());
                            setModel(biketype.SPORTSTER_1200_2010.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2010.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2010));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2010.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2010);
                        setYear(biketype.SOFTAIL_2010.getYear());
                        setModel(biketype.SOFTAIL_2010.getModel());
                        setWebModel(biketype.SOFTAIL_2010.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2010));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("G")){  //Dyna
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.DYNA_2010.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.DYNA_2010);
                        setYear(biketype.DYNA_2010.getYear());
                        setModel(biketype.DYNA_2010.getModel());
                        setWebModel(biketype.DYNA_2010.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.DYNA_2010));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("M"))||(bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2010.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2010);
                        setYear(biketype.TOURING_2010.getYear());
                        setModel(biketype.TOURING_2010.getModel());
                        setWebModel(biketype.TOURING_2010.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2010));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoSoftail()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2010.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2010);
                        setYear(biketype.CVO_SOFTAIL_2010.getYear());
                        setModel(biketype.CVO_SOFTAIL_2010.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2010.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2010));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoTouring()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2010.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2010);
                        setYear(biketype.CVO_TOURING_2010.getYear());
                        setModel(biketype.CVO_TOURING_2010.getModel());
                        setWebModel(biketype.CVO_TOURING_2010.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2010));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // The fallback selects SOFTAIL_2010 for type and maps and sets the year to
                        // 2010.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2010.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2010);
                        setYear(2010);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2010));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2011 follows the 2010 order exactly.
                case 'B': //2011
                    if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2011.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2011);
                        setYear(biketype.SPORTSTER_883_2011.getYear());
                        setModel(biketype.SPORTSTER_883_2011.getModel());
                        setWebModel(biketype.SPORTSTER_883_2011.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2011));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(Util.getInstance().isJ1850Sportster1200(bike.getVin())){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2011.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2011);
                            setYear(biketype.SPORTSTER_1200_2011.getYear());
                            setModel(biketype.SPORTSTER_1200_2011.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2011.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2011));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2011.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2011);
                        setYear(biketype.SOFTAIL_2011.getYear());
                        setModel(biketype.SOFTAIL_2011.getModel());
                        setWebModel(biketype.SOFTAIL_2011.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2011));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("G")){  //Dyna
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.DYNA_2011.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.DYNA_2011);
                        setYear(biketype.DYNA_2011.getYear());
                        setModel(biketype.DYNA_2011.getModel());
                        setWebModel(biketype.DYNA_2011.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.DYNA_2011));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("M"))||(bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2011.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2011);
                        setYear(biketype.TOURING_2011.getYear());
                        setModel(biketype.TOURING_2011.getModel());
                        setWebModel(biketype.TOURING_2011.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2011));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoSoftail()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2011.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2011);
                        setYear(biketype.CVO_SOFTAIL_2011.getYear());
                        setModel(biketype.CVO_SOFTAIL_2011.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2011.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2011));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoTouring()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2011.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2011);
                        setYear(biketype.CVO_TOURING_2011.getYear());
                        setModel(biketype.CVO_TOURING_2011.getModel());
                        setWebModel(biketype.CVO_TOURING_2011.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2011));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2011.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2011);
                        setYear(2011);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2011));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2012 adds a split inside the Dyna branch, based on the fifth and sixth
                // characters together.
                case 'C': //2012
                    if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2012.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2012);
                        setYear(biketype.SPORTSTER_883_2012.getYear());
                        setModel(biketype.SPORTSTER_883_2012.getModel());
                        setWebModel(biketype.SPORTSTER_883_2012.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2012));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(Util.getInstance().isJ1850Sportster1200(bike.getVin())){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2012.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2012);
                            setYear(biketype.SPORTSTER_1200_2012.getYear());
                            setModel(biketype.SPORTSTER_1200_2012.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2012.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2012));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2012.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2012);
                        setYear(biketype.SOFTAIL_2012.getYear());
                        setModel(biketype.SOFTAIL_2012.getModel());
                        setWebModel(biketype.SOFTAIL_2012.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2012));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("G")) { // Dyna
                        // substring(4, 6) takes the fifth and sixth characters, so GZ selects
                        // SWITCHBACK_2012 and any other VIN starting with G at that position stays
                        // on DYNA_2012.
                        if(bike.getVin().substring(4, 6).equals("GZ")){
                            if (AppState.getInstance().inDemoMode()) {
                                setEcuVersion(biketype.SWITCHBACK_2012.ecuVersion()); // DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SWITCHBACK_2012);
                            setYear(biketype.SWITCHBACK_2012.getYear());
                            setModel(biketype.SWITCHBACK_2012.getModel());
                            setWebModel(biketype.SWITCHBACK_2012.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SWITCHBACK_2012));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }else{
                            // Reached by any VIN with G as the fifth character and something other
                            // than Z as the sixth.
                            if (AppState.getInstance().inDemoMode()) {
                                setEcuVersion(biketype.DYNA_2012.ecuVersion()); // DEMO ONLY SETTING
                            }
                            setBikeType(biketype.DYNA_2012);
                            setYear(biketype.DYNA_2012.getYear());
                            setModel(biketype.DYNA_2012.getModel());
                            setWebModel(biketype.DYNA_2012.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.DYNA_2012));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("M"))||(bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        // M, F or K selects TOURING_2012, as in the years since 2009.
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2012.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2012);
                        setYear(biketype.TOURING_2012.getYear());
                        setModel(biketype.TOURING_2012.getModel());
                        setWebModel(biketype.TOURING_2012.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2012));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoSoftail()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2012.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2012);
                        setYear(biketype.CVO_SOFTAIL_2012.getYear());
                        setModel(biketype.CVO_SOFTAIL_2012.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2012.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2012));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoTouring()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2012.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2012);
                        setYear(biketype.CVO_TOURING_2012.getYear());
                        setModel(biketype.CVO_TOURING_2012.getModel());
                        setWebModel(biketype.CVO_TOURING_2012.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2012));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2012.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2012);
                        setYear(2012);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2012));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2013 widens the Dyna test to accept V as the fifth character. The GZ split
                // inside it still needs G, so a VIN with V always gets DYNA_2013.
                case 'D': //2013
                    if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2013.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2013);
                        setYear(biketype.SPORTSTER_883_2013.getYear());
                        setModel(biketype.SPORTSTER_883_2013.getModel());
                        setWebModel(biketype.SPORTSTER_883_2013.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2013));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(Util.getInstance().isJ1850Sportster1200(bike.getVin())){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2013.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2013);
                            setYear(biketype.SPORTSTER_1200_2013.getYear());
                            setModel(biketype.SPORTSTER_1200_2013.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2013.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2013));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2013.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2013);
                        setYear(biketype.SOFTAIL_2013.getYear());
                        setModel(biketype.SOFTAIL_2013.getModel());
                        setWebModel(biketype.SOFTAIL_2013.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2013));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("G"))||(bike.getVin().substring(4, 5).equals("V"))){  //Dyna
                        // Worked example: fifth G, sixth Z and tenth D give SWITCHBACK_2013, while
                        // fifth G and sixth S give DYNA_2013.
                        if(bike.getVin().substring(4, 6).equals("GZ")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SWITCHBACK_2013.ecuVersion()); //DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SWITCHBACK_2013);
                            setYear(biketype.SWITCHBACK_2013.getYear());
                            setModel(biketype.SWITCHBACK_2013.getModel());
                            setWebModel(biketype.SWITCHBACK_2013.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SWITCHBACK_2013));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }else{
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.DYNA_2013.ecuVersion()); //DEMO ONLY SETTING
                            }
                            setBikeType(biketype.DYNA_2013);
                            setYear(biketype.DYNA_2013.getYear());
                            setModel(biketype.DYNA_2013.getModel());
                            setWebModel(biketype.DYNA_2013.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.DYNA_2013));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("M"))||(bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2013.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2013);
                        setYear(biketype.TOURING_2013.getYear());
                        setModel(biketype.TOURING_2013.getModel());
                        setWebModel(biketype.TOURING_2013.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2013));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoSoftail()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2013.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2013);
                        setYear(biketype.CVO_SOFTAIL_2013.getYear());
                        setModel(biketype.CVO_SOFTAIL_2013.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2013.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2013));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(isCvoTouring()){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2013.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2013);
                        setYear(biketype.CVO_TOURING_2013.getYear());
                        setModel(biketype.CVO_TOURING_2013.getModel());
                        setWebModel(biketype.CVO_TOURING_2013.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2013));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // The fallback for 2013 uses SOFTAIL_2013 for type and maps.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2013.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2013);
                        setYear(2013);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2013));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // From 2014 the CVO families are recognized by explicit prefixes instead of the
                // isCvo helpers, and M moves from Touring to its own TRIKE branch. The Touring
                // test in this year accepts only F or K.
                case 'E': //2014
                    if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2014.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2014);
                        setYear(biketype.SPORTSTER_883_2014.getYear());
                        setModel(biketype.SPORTSTER_883_2014.getModel());
                        setWebModel(biketype.SPORTSTER_883_2014.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2014));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        // A 3 as the seventh character turns the SPORTSTER_883 selection into
                        // SPORTSTER_1200 by replacing every value set just above.
                        if(bike.getVin().substring(6, 7).equals("3")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2014.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2014);
                            setYear(biketype.SPORTSTER_1200_2014.getYear());
                            setModel(biketype.SPORTSTER_1200_2014.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2014.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2014));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        // B or J selects SOFTAIL_2014. This test still comes before the CVO prefix
                        // checks, which start with T or P.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2014.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2014);
                        setYear(biketype.SOFTAIL_2014.getYear());
                        setModel(biketype.SOFTAIL_2014.getModel());
                        setWebModel(biketype.SOFTAIL_2014.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2014));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("G"))||(bike.getVin().substring(4, 5).equals("V"))){  //Dyna
                        if(bike.getVin().substring(4, 6).equals("GZ")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SWITCHBACK_2014.ecuVersion()); //DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SWITCHBACK_2014);
                            setYear(biketype.SWITCHBACK_2014.getYear());
                            setModel(biketype.SWITCHBACK_2014.getModel());
                            setWebModel(biketype.SWITCHBACK_2014.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SWITCHBACK_2014));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }else{
                            // G with a sixth character other than Z, or any VIN with V, selects
                            // DYNA_2014.
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.DYNA_2014.ecuVersion()); //DEMO ONLY SETTING
                            }
                            setBikeType(biketype.DYNA_2014);
                            setYear(biketype.DYNA_2014.getYear());
                            setModel(biketype.DYNA_2014.getModel());
                            setWebModel(biketype.DYNA_2014.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.DYNA_2014));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2014.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2014);
                        setYear(biketype.TOURING_2014.getYear());
                        setModel(biketype.TOURING_2014.getModel());
                        setWebModel(biketype.TOURING_2014.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2014));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("M")){ //Trike
                        // Reached only because the Touring test above no longer accepts M in 2014.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.TRIKE_2014.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TRIKE_2014);
                        setYear(biketype.TRIKE_2014.getYear());
                        setModel(biketype.TRIKE_2014.getModel());
                        setWebModel(biketype.TRIKE_2014.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TRIKE_2014));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 6).equals("TF")||bike.getVin().substring(4, 6).equals("TD")){ //CVO Softail
                        // The prefix checks use substring(4, 6), so only the fifth and sixth
                        // characters matter: TF or TD gives CVO_SOFTAIL_2014.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2014.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2014);
                        setYear(biketype.CVO_SOFTAIL_2014.getYear());
                        setModel(biketype.CVO_SOFTAIL_2014.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2014.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2014));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 6).equals("TE")||bike.getVin().substring(4, 6).equals("PG")){ //CVO Touring
                        // TE or PG as the fifth and sixth characters gives CVO_TOURING_2014.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2014.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2014);
                        setYear(biketype.CVO_TOURING_2014.getYear());
                        setModel(biketype.CVO_TOURING_2014.getModel());
                        setWebModel(biketype.CVO_TOURING_2014.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2014));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // Here the year and model are set before the type. The order has no effect
                        // because these setters write independent fields.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2014.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(2014);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeType(biketype.SOFTAIL_2014);
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2014));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // From 2015 a Street branch, matched on N as the fifth character, is tested first,
                // ahead of the Sportster letters.
                case 'F': //2015
                    // N with A as the sixth character becomes STREET_500_2015 by overwriting the
                    // STREET_750 values set first. Any other sixth character keeps
                    // STREET_750_2015.
                    if(bike.getVin().substring(4, 5).equals("N")){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.STREET_750_2015.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.STREET_750_2015);
                        setYear(biketype.STREET_750_2015.getYear());
                        setModel(biketype.STREET_750_2015.getModel());
                        setWebModel(biketype.STREET_750_2015.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.STREET_750_2015));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(bike.getVin().substring(5, 6).equals("A")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.STREET_500_2015.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.STREET_500_2015);
                            setYear(biketype.STREET_500_2015.getYear());
                            setModel(biketype.STREET_500_2015.getModel());
                            setWebModel(biketype.STREET_500_2015.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.STREET_500_2015));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2015.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2015);
                        setYear(biketype.SPORTSTER_883_2015.getYear());
                        setModel(biketype.SPORTSTER_883_2015.getModel());
                        setWebModel(biketype.SPORTSTER_883_2015.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2015));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        // Same seventh-character 3 test as in 2014, turning the 883 selection into
                        // the 1200 one.
                        if(bike.getVin().substring(6, 7).equals("3")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2015.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2015);
                            setYear(biketype.SPORTSTER_1200_2015.getYear());
                            setModel(biketype.SPORTSTER_1200_2015.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2015.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2015));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2015.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2015);
                        setYear(biketype.SOFTAIL_2015.getYear());
                        setModel(biketype.SOFTAIL_2015.getModel());
                        setWebModel(biketype.SOFTAIL_2015.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2015));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("G"))||(bike.getVin().substring(4, 5).equals("V"))){  //Dyna
                        if(bike.getVin().substring(4, 6).equals("GZ")){
                            // Inside the Dyna branch, GZ still selects the Switchback constant for
                            // 2015.
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SWITCHBACK_2015.ecuVersion()); //DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SWITCHBACK_2015);
                            setYear(biketype.SWITCHBACK_2015.getYear());
                            setModel(biketype.SWITCHBACK_2015.getModel());
                            setWebModel(biketype.SWITCHBACK_2015.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SWITCHBACK_2015));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }else{
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.DYNA_2015.ecuVersion()); //DEMO ONLY SETTING
                            }
                            setBikeType(biketype.DYNA_2015);
                            setYear(biketype.DYNA_2015.getYear());
                            setModel(biketype.DYNA_2015.getModel());
                            setWebModel(biketype.DYNA_2015.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.DYNA_2015));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2015.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2015);
                        setYear(biketype.TOURING_2015.getYear());
                        setModel(biketype.TOURING_2015.getModel());
                        setWebModel(biketype.TOURING_2015.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2015));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("M")){ //Trike
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.TRIKE_2015.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TRIKE_2015);
                        setYear(biketype.TRIKE_2015.getYear());
                        setModel(biketype.TRIKE_2015.getModel());
                        setWebModel(biketype.TRIKE_2015.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TRIKE_2015));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 6).equals("TF")){ //CVO Softail
                        // In 2015 CVO Softail needs TF as the fifth and sixth characters; TD no
                        // longer matches here.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_SOFTAIL_2015.ecuVersion());
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2015);
                        setYear(biketype.CVO_SOFTAIL_2015.getYear());
                        setModel(biketype.CVO_SOFTAIL_2015.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2015.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2015));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 6).equals("TE")||bike.getVin().substring(4, 6).equals("TA")||bike.getVin().substring(4, 6).equals("PX")){ //CVO Touring
                        // In 2015 the CVO Touring prefixes are TE, TA and PX.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2015.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2015);
                        setYear(biketype.CVO_TOURING_2015.getYear());
                        setModel(biketype.CVO_TOURING_2015.getModel());
                        setWebModel(biketype.CVO_TOURING_2015.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2015));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // The fallback for 2015 uses SOFTAIL_2015 for type and maps, with year
                        // 2015.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2015.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(2015);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeType(biketype.SOFTAIL_2015);
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2015));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2016 keeps the 2015 order and adds Dyna-S, Switchback and two Softail S
                // variants.
                case 'G': //2016
                    if(bike.getVin().substring(4, 5).equals("N")){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.STREET_750_2016.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.STREET_750_2016);
                        setYear(biketype.STREET_750_2016.getYear());
                        setModel(biketype.STREET_750_2016.getModel());
                        setWebModel(biketype.STREET_750_2016.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.STREET_750_2016));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        // As in 2015, A as the sixth character switches the Street selection from
                        // STREET_750_2016 to STREET_500_2016.
                        if(bike.getVin().substring(5, 6).equals("A")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.STREET_500_2016.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.STREET_500_2016);
                            setYear(biketype.STREET_500_2016.getYear());
                            setModel(biketype.STREET_500_2016.getModel());
                            setWebModel(biketype.STREET_500_2016.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.STREET_500_2016));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2016.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2016);
                        setYear(biketype.SPORTSTER_883_2016.getYear());
                        setModel(biketype.SPORTSTER_883_2016.getModel());
                        setWebModel(biketype.SPORTSTER_883_2016.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2016));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(bike.getVin().substring(6, 7).equals("3")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2016.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2016);
                            setYear(biketype.SPORTSTER_1200_2016.getYear());
                            setModel(biketype.SPORTSTER_1200_2016.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2016.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2016));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))){  //Softail
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2016.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2016);
                        setYear(biketype.SOFTAIL_2016.getYear());
                        setModel(biketype.SOFTAIL_2016.getModel());
                        setWebModel(biketype.SOFTAIL_2016.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2016));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("G"))||(bike.getVin().substring(4, 5).equals("V"))){  //Dyna
                        // The three-character GS8 test runs before the two-character GZ test. The
                        // two cannot both match because their sixth characters differ.
                        if(bike.getVin().substring(4, 7).equals("GS8")){ //Dyna-S
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.DYNA_2016_S.ecuVersion()); // DEMO ONLY SETTING
                            }
                            setBikeType(biketype.DYNA_2016_S);
                            setYear(biketype.DYNA_2016_S.getYear());
                            setModel(biketype.DYNA_2016_S.getModel());
                            setWebModel(biketype.DYNA_2016_S.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.DYNA_2016_S));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }else if(bike.getVin().substring(4, 6).equals("GZ")){ //Switchback
                            // Reached for GZ as the fifth and sixth characters. A VIN with V as
                            // the fifth character never gets here and ends on DYNA_2016.
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SWITCHBACK_2016.ecuVersion()); // DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SWITCHBACK_2016);
                            setYear(biketype.SWITCHBACK_2016.getYear());
                            setModel(biketype.SWITCHBACK_2016.getModel());
                            setWebModel(biketype.SWITCHBACK_2016.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SWITCHBACK_2016));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }else{
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.DYNA_2016.ecuVersion()); //DEMO ONLY ROUTING
                            }
                            setBikeType(biketype.DYNA_2016);
                            setYear(biketype.DYNA_2016.getYear());
                            setModel(biketype.DYNA_2016.getModel());
                            setWebModel(biketype.DYNA_2016.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.DYNA_2016));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        // F or K selects TOURING_2016, and M goes on to the Trike branch below.
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2016.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2016);
                        setYear(biketype.TOURING_2016.getYear());
                        setModel(biketype.TOURING_2016.getModel());
                        setWebModel(biketype.TOURING_2016.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2016));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("M")){ //Trike
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.TRIKE_2016.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TRIKE_2016);
                        setYear(biketype.TRIKE_2016.getYear());
                        setModel(biketype.TRIKE_2016.getModel());
                        setWebModel(biketype.TRIKE_2016.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TRIKE_2016));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 6).equals("TF")||bike.getVin().substring(4, 7).equals("TG9")){ //CVO Softail
                        if(AppState.getInstance().inDemoMode()){
                            // Only the demo ECU version differs between TG9 and TF here. Both end
                            // with CVO_SOFTAIL_2016 as type and maps, so outside demo mode the two
                            // are handled the same way.
                            if(bike.getVin().substring(4, 7).equals("TG9")){
                                setEcuVersion(biketype.CVO_SOFTAIL_2016_617.ecuVersion());
                            } else {
                                setEcuVersion(biketype.CVO_SOFTAIL_2016.ecuVersion());
                            }
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2016);
                        setYear(biketype.CVO_SOFTAIL_2016.getYear());
                        setModel(biketype.CVO_SOFTAIL_2016.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2016.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2016));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 6).equals("TE")||bike.getVin().substring(4, 6).equals("TA")||bike.getVin().substring(4, 6).equals("PX")){ //CVO Touring
                        // TE, TA or PX as the fifth and sixth characters gives CVO_TOURING_2016.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2016.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2016);
                        setYear(biketype.CVO_TOURING_2016.getYear());
                        setModel(biketype.CVO_TOURING_2016.getModel());
                        setWebModel(biketype.CVO_TOURING_2016.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2016));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("J")||bike.getVin().substring(6, 7).equals("9"))
                            &&(bike.getVin().substring(5, 6).equals("S")||bike.getVin().substring(5, 6).equals("T"))){ //Softail S
                        // A sixth character other than "S" or "T" goes on to the unknown model below.
                        if(bike.getVin().substring(5, 6).equals("S")){
                            // S as the sixth character selects SOFTAIL_SLIM_2016_S and T selects
                            // SOFTAIL_FATBOY_2016_S. The DTC stream is opened once after the inner
                            // split because both cases need it.
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SOFTAIL_SLIM_2016_S.ecuVersion());
                            }
                            setBikeType(biketype.SOFTAIL_SLIM_2016_S);
                            setYear(biketype.SOFTAIL_SLIM_2016_S.getYear());
                            setModel(biketype.SOFTAIL_SLIM_2016_S.getModel());
                            setWebModel(biketype.SOFTAIL_SLIM_2016_S.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SOFTAIL_SLIM_2016_S));
                        }else if(bike.getVin().substring(5, 6).equals("T")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SOFTAIL_FATBOY_2016_S.ecuVersion());
                            }
                            setBikeType(biketype.SOFTAIL_FATBOY_2016_S);
                            setYear(biketype.SOFTAIL_FATBOY_2016_S.getYear());
                            setModel(biketype.SOFTAIL_FATBOY_2016_S.getModel());
                            setWebModel(biketype.SOFTAIL_FATBOY_2016_S.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SOFTAIL_FATBOY_2016_S));
                        }
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // The fallback for 2016 uses SOFTAIL_2016 for type and maps, with year
                        // 2016.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2016.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(2016);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeType(biketype.SOFTAIL_2016);
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2016));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2017 repeats the 2016 order with 2017 constants, except that the Dyna branch has
                // no Switchback split, so GZ VINs get DYNA_2017.
                case 'H': //2017
                    if(bike.getVin().substring(4, 5).equals("N")){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.STREET_750_2017.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.STREET_750_2017);
                        setYear(biketype.STREET_750_2017.getYear());
                        setModel(biketype.STREET_750_2017.getModel());
                        setWebModel(biketype.STREET_750_2017.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.STREET_750_2017));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(bike.getVin().substring(5, 6).equals("A")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.STREET_500_2017.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.STREET_500_2017);
                            setYear(biketype.STREET_500_2017.getYear());
                            setModel(biketype.STREET_500_2017.getModel());
                            setWebModel(biketype.STREET_500_2017.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.STREET_500_2017));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2017.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2017);
                        setYear(biketype.SPORTSTER_883_2017.getYear());
                        setModel(biketype.SPORTSTER_883_2017.getModel());
                        setWebModel(biketype.SPORTSTER_883_2017.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2017));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        // A 3 as the seventh character selects SPORTSTER_1200_2017 over the 883
                        // values written just above.
                        if(bike.getVin().substring(6, 7).equals("3")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2017.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2017);
                            setYear(biketype.SPORTSTER_1200_2017.getYear());
                            setModel(biketype.SPORTSTER_1200_2017.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2017.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2017));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("B"))||(bike.getVin().substring(4, 5).equals("J"))) {  //Softail
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.SOFTAIL_2017.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2017);
                        setYear(biketype.SOFTAIL_2017.getYear());
                        setModel(biketype.SOFTAIL_2017.getModel());
                        setWebModel(biketype.SOFTAIL_2017.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2017));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("G"))||(bike.getVin().substring(4, 5).equals("V"))){  //Dyna
                        // GS8 as the fifth to seventh characters gives DYNA_2017_S, and every
                        // other G or V VIN gives DYNA_2017.
                        if(bike.getVin().substring(4, 7).equals("GS8")){ //Dyna-S
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.DYNA_2017_S.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.DYNA_2017_S);
                            setYear(biketype.DYNA_2017_S.getYear());
                            setModel(biketype.DYNA_2017_S.getModel());
                            setWebModel(biketype.DYNA_2017_S.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.DYNA_2017_S));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }else{
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.DYNA_2017.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.DYNA_2017);
                            setYear(biketype.DYNA_2017.getYear());
                            setModel(biketype.DYNA_2017.getModel());
                            setWebModel(biketype.DYNA_2017.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.DYNA_2017));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2017.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2017);
                        setYear(biketype.TOURING_2017.getYear());
                        setModel(biketype.TOURING_2017.getModel());
                        setWebModel(biketype.TOURING_2017.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2017));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("M")){ //Trike
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.TRIKE_2017.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TRIKE_2017);
                        setYear(biketype.TRIKE_2017.getYear());
                        setModel(biketype.TRIKE_2017.getModel());
                        setWebModel(biketype.TRIKE_2017.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TRIKE_2017));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 6).equals("TF")||bike.getVin().substring(4, 7).equals("TG9")){ //CVO Softail
                        if(AppState.getInstance().inDemoMode()){
                            if(bike.getVin().substring(4, 7).equals("TG9")){
                                // As in 2016, TG9 changes only the demo ECU version; the type
                                // stays CVO_SOFTAIL_2017.
                                setEcuVersion(biketype.CVO_SOFTAIL_2017_617.ecuVersion());
                            } else {
                                setEcuVersion(biketype.CVO_SOFTAIL_2017.ecuVersion());
                            }
                        }
                        setBikeType(biketype.CVO_SOFTAIL_2017);
                        setYear(biketype.CVO_SOFTAIL_2017.getYear());
                        setModel(biketype.CVO_SOFTAIL_2017.getModel());
                        setWebModel(biketype.CVO_SOFTAIL_2017.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_SOFTAIL_2017));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 6).equals("TE")||bike.getVin().substring(4, 6).equals("TA")||bike.getVin().substring(4, 6).equals("PX")){ //CVO Touring
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2017.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2017);
                        setYear(biketype.CVO_TOURING_2017.getYear());
                        setModel(biketype.CVO_TOURING_2017.getModel());
                        setWebModel(biketype.CVO_TOURING_2017.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2017));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if((bike.getVin().substring(4, 5).equals("J")||bike.getVin().substring(6, 7).equals("9"))
                            &&(bike.getVin().substring(5, 6).equals("S")||bike.getVin().substring(5, 6).equals("T"))){ //Softail S
                        // Same Softail S split as 2016: S gives the slim constant and T the fatboy
                        // constant, with a single DTC stream opened after either one.
                        if(bike.getVin().substring(5, 6).equals("S")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SOFTAIL_SLIM_2017_S.ecuVersion());
                            }
                            setBikeType(biketype.SOFTAIL_SLIM_2017_S);
                            setYear(biketype.SOFTAIL_SLIM_2017_S.getYear());
                            setModel(biketype.SOFTAIL_SLIM_2017_S.getModel());
                            setWebModel(biketype.SOFTAIL_SLIM_2017_S.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SOFTAIL_SLIM_2017_S));
                        }else if(bike.getVin().substring(5, 6).equals("T")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SOFTAIL_FATBOY_2017_S.ecuVersion());
                            }
                            setBikeType(biketype.SOFTAIL_FATBOY_2017_S);
                            setYear(biketype.SOFTAIL_FATBOY_2017_S.getYear());
                            setModel(biketype.SOFTAIL_FATBOY_2017_S.getModel());
                            setWebModel(biketype.SOFTAIL_FATBOY_2017_S.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SOFTAIL_FATBOY_2017_S));
                        }
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // The fallback for 2017 uses SOFTAIL_2017 for type and maps, with year
                        // 2017.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2017.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(2017);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeType(biketype.SOFTAIL_2017);
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2017));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2018 drops the B/J Softail test and the Dyna branch. Softail VINs are recognized
                // by Y as the fifth character and CVO Touring by three-character prefixes. A VIN
                // with B, J or G as the fifth character therefore reaches the unknown-model
                // branch, which also uses SOFTAIL_2018.
                case 'J': //2018
                    if(bike.getVin().substring(4, 5).equals("N")){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.STREET_750_2018.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.STREET_750_2018);
                        setYear(biketype.STREET_750_2018.getYear());
                        setModel(biketype.STREET_750_2018.getModel());
                        setWebModel(biketype.STREET_750_2018.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.STREET_750_2018));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        // A as the sixth character switches the Street selection to
                        // STREET_500_2018.
                        if(bike.getVin().substring(5, 6).equals("A")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.STREET_500_2018.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.STREET_500_2018);
                            setYear(biketype.STREET_500_2018.getYear());
                            setModel(biketype.STREET_500_2018.getModel());
                            setWebModel(biketype.STREET_500_2018.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.STREET_500_2018));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2018.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2018);
                        setYear(biketype.SPORTSTER_883_2018.getYear());
                        setModel(biketype.SPORTSTER_883_2018.getModel());
                        setWebModel(biketype.SPORTSTER_883_2018.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2018));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(bike.getVin().substring(6, 7).equals("3")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2018.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2018);
                            setYear(biketype.SPORTSTER_1200_2018.getYear());
                            setModel(biketype.SPORTSTER_1200_2018.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2018.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2018));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2018.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2018);
                        setYear(biketype.TOURING_2018.getYear());
                        setModel(biketype.TOURING_2018.getModel());
                        setWebModel(biketype.TOURING_2018.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2018));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("M")){ //Trike
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.TRIKE_2018.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TRIKE_2018);
                        setYear(biketype.TRIKE_2018.getYear());
                        setModel(biketype.TRIKE_2018.getModel());
                        setWebModel(biketype.TRIKE_2018.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TRIKE_2018));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 7).equals("THH")||bike.getVin().substring(4, 7).equals("TEH")){ //CVO Touring
                        // substring(4, 7) compares the fifth to seventh characters. THH and TEH
                        // here, and TCL and PXL in the next branch, all select CVO_TOURING_2018
                        // through identical steps.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2018.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2018);
                        setYear(biketype.CVO_TOURING_2018.getYear());
                        setModel(biketype.CVO_TOURING_2018.getModel());
                        setWebModel(biketype.CVO_TOURING_2018.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2018));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 7).equals("TCL")||bike.getVin().substring(4, 7).equals("PXL")){ //CVO Touring
                        // A separate branch that produces the same result as the one above, for
                        // the prefixes TCL and PXL.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2018.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2018);
                        setYear(biketype.CVO_TOURING_2018.getYear());
                        setModel(biketype.CVO_TOURING_2018.getModel());
                        setWebModel(biketype.CVO_TOURING_2018.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2018));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("Y")&&bike.getVin().substring(6, 7).equals("K")){ //Softail Fatboy S
                        // Must stay ahead of the plain Y test below; otherwise a VIN with Y as the
                        // fifth character and K as the seventh would match the general
                        // SOFTAIL_2018 branch first.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_FATBOY_2018_S.ecuVersion());
                        }
                        setBikeType(biketype.SOFTAIL_FATBOY_2018_S);
                        setYear(biketype.SOFTAIL_FATBOY_2018_S.getYear());
                        setModel(biketype.SOFTAIL_FATBOY_2018_S.getModel());
                        setWebModel(biketype.SOFTAIL_FATBOY_2018_S.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_FATBOY_2018_S));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("Y")){ //Softail
                        // Any other VIN with Y as the fifth character (for example, with B as the
                        // seventh) lands here on SOFTAIL_2018.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2018.ecuVersion());
                        }
                        setBikeType(biketype.SOFTAIL_2018);
                        setYear(biketype.SOFTAIL_2018.getYear());
                        setModel(biketype.SOFTAIL_2018.getModel());
                        setWebModel(biketype.SOFTAIL_2018.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2018));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // Reached by VINs whose fifth character is B, J, G or any letter not
                        // tested above.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2018.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(2018);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeType(biketype.SOFTAIL_2018);
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2018));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2019 uses the same order and the same tests as 2018, with the 2019 constants.
                case 'K': //2019
                    if(bike.getVin().substring(4, 5).equals("N")){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.STREET_750_2019.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.STREET_750_2019);
                        setYear(biketype.STREET_750_2019.getYear());
                        setModel(biketype.STREET_750_2019.getModel());
                        setWebModel(biketype.STREET_750_2019.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.STREET_750_2019));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(bike.getVin().substring(5, 6).equals("A")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.STREET_500_2019.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.STREET_500_2019);
                            setYear(biketype.STREET_500_2019.getYear());
                            setModel(biketype.STREET_500_2019.getModel());
                            setWebModel(biketype.STREET_500_2019.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.STREET_500_2019));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2019.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2019);
                        setYear(biketype.SPORTSTER_883_2019.getYear());
                        setModel(biketype.SPORTSTER_883_2019.getModel());
                        setWebModel(biketype.SPORTSTER_883_2019.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2019));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        // A 3 as the seventh character selects SPORTSTER_1200_2019.
                        if(bike.getVin().substring(6, 7).equals("3")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2019.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2019);
                            setYear(biketype.SPORTSTER_1200_2019.getYear());
                            setModel(biketype.SPORTSTER_1200_2019.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2019.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2019));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2019.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2019);
                        setYear(biketype.TOURING_2019.getYear());
                        setModel(biketype.TOURING_2019.getModel());
                        setWebModel(biketype.TOURING_2019.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2019));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("M")){ //Trike
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.TRIKE_2019.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TRIKE_2019);
                        setYear(biketype.TRIKE_2019.getYear());
                        setModel(biketype.TRIKE_2019.getModel());
                        setWebModel(biketype.TRIKE_2019.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TRIKE_2019));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 7).equals("THH")||bike.getVin().substring(4, 7).equals("TEH")){ //CVO Touring
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2019.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2019);
                        setYear(biketype.CVO_TOURING_2019.getYear());
                        setModel(biketype.CVO_TOURING_2019.getModel());
                        setWebModel(biketype.CVO_TOURING_2019.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2019));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 7).equals("TCL")||bike.getVin().substring(4, 7).equals("PXL")){ //CVO Touring
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2019.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2019);
                        setYear(biketype.CVO_TOURING_2019.getYear());
                        setModel(biketype.CVO_TOURING_2019.getModel());
                        setWebModel(biketype.CVO_TOURING_2019.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2019));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("Y")&&bike.getVin().substring(6, 7).equals("K")){ //Softail Fatboy S
                        // Again placed before the plain Y test so that Y with K as the seventh
                        // character reaches the Fatboy S constant.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_FATBOY_2019_S.ecuVersion());
                        }
                        setBikeType(biketype.SOFTAIL_FATBOY_2019_S);
                        setYear(biketype.SOFTAIL_FATBOY_2019_S.getYear());
                        setModel(biketype.SOFTAIL_FATBOY_2019_S.getModel());
                        setWebModel(biketype.SOFTAIL_FATBOY_2019_S.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_FATBOY_2019_S));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("Y")){ //Softail
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2019.ecuVersion());
                        }
                        setBikeType(biketype.SOFTAIL_2019);
                        setYear(biketype.SOFTAIL_2019.getYear());
                        setModel(biketype.SOFTAIL_2019.getModel());
                        setWebModel(biketype.SOFTAIL_2019.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2019));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2019.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(2019);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeType(biketype.SOFTAIL_2019);
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2019));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2020 keeps the 2019 order up to the Fatboy S test. It then accepts Y or B for
                // the plain Softail and moves the CVO Touring test after it, with four
                // three-character prefixes.
                case 'L': //2020
                    if(bike.getVin().substring(4, 5).equals("N")){
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.STREET_750_2020.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.STREET_750_2020);
                        setYear(biketype.STREET_750_2020.getYear());
                        setModel(biketype.STREET_750_2020.getModel());
                        setWebModel(biketype.STREET_750_2020.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.STREET_750_2020));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        if(bike.getVin().substring(5, 6).equals("A")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.STREET_500_2020.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.STREET_500_2020);
                            setYear(biketype.STREET_500_2020.getYear());
                            setModel(biketype.STREET_500_2020.getModel());
                            setWebModel(biketype.STREET_500_2020.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.STREET_500_2020));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("L"))||(bike.getVin().substring(4, 5).equals("C"))){ //Sportster
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SPORTSTER_883_2020.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SPORTSTER_883_2020);
                        setYear(biketype.SPORTSTER_883_2020.getYear());
                        setModel(biketype.SPORTSTER_883_2020.getModel());
                        setWebModel(biketype.SPORTSTER_883_2020.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SPORTSTER_883_2020));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        // A 3 as the seventh character selects SPORTSTER_1200_2020.
                        if(bike.getVin().substring(6, 7).equals("3")){
                            if(AppState.getInstance().inDemoMode()){
                                setEcuVersion(biketype.SPORTSTER_1200_2020.ecuVersion());//DEMO ONLY SETTING
                            }
                            setBikeType(biketype.SPORTSTER_1200_2020);
                            setYear(biketype.SPORTSTER_1200_2020.getYear());
                            setModel(biketype.SPORTSTER_1200_2020.getModel());
                            setWebModel(biketype.SPORTSTER_1200_2020.getWebModel());
                            setBikeMaps(new BikeMaps(biketype.SPORTSTER_1200_2020));
                            setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                        }
                    }else if((bike.getVin().substring(4, 5).equals("F"))||(bike.getVin().substring(4, 5).equals("K"))) {  //Touring
                        if (AppState.getInstance().inDemoMode()) {
                            setEcuVersion(biketype.TOURING_2020.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TOURING_2020);
                        setYear(biketype.TOURING_2020.getYear());
                        setModel(biketype.TOURING_2020.getModel());
                        setWebModel(biketype.TOURING_2020.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TOURING_2020));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("M")){ //Trike
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.TRIKE_2020.ecuVersion());//DEMO ONLY SETTING
                        }
                        setBikeType(biketype.TRIKE_2020);
                        setYear(biketype.TRIKE_2020.getYear());
                        setModel(biketype.TRIKE_2020.getModel());
                        setWebModel(biketype.TRIKE_2020.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.TRIKE_2020));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 5).equals("Y")&&bike.getVin().substring(6, 7).equals("K")){ //Softail Fatboy S
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_FATBOY_2020_S.ecuVersion());
                        }
                        setBikeType(biketype.SOFTAIL_FATBOY_2020_S);
                        setYear(biketype.SOFTAIL_FATBOY_2020_S.getYear());
                        setModel(biketype.SOFTAIL_FATBOY_2020_S.getModel());
                        setWebModel(biketype.SOFTAIL_FATBOY_2020_S.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_FATBOY_2020_S));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().startsWith("Y", 4)||bike.getVin().startsWith("B", 4)){  //Softail
                        // startsWith(prefix, 4) checks the character at index 4 without creating a
                        // substring. For a 17-character VIN it gives the same answer as
                        // substring(4, 5).equals.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2020.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setBikeType(biketype.SOFTAIL_2020);
                        setYear(biketype.SOFTAIL_2020.getYear());
                        setModel(biketype.SOFTAIL_2020.getModel());
                        setWebModel(biketype.SOFTAIL_2020.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2020));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else if(bike.getVin().substring(4, 7).equals("TEH")||bike.getVin().substring(4, 7).equals("PXL")||bike.getVin().substring(4, 7).equals("TBH")||bike.getVin().substring(4, 7).equals("TCL")){ //CVO Touring
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.CVO_TOURING_2020.ecuVersion());
                        }
                        setBikeType(biketype.CVO_TOURING_2020);
                        setYear(biketype.CVO_TOURING_2020.getYear());
                        setModel(biketype.CVO_TOURING_2020.getModel());
                        setWebModel(biketype.CVO_TOURING_2020.getWebModel());
                        setBikeMaps(new BikeMaps(biketype.CVO_TOURING_2020));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{  //Unknown model
                        // The fallback for 2020 uses SOFTAIL_2020 for type and maps, with year
                        // 2020.
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(biketype.SOFTAIL_2020.ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(2020);
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeType(biketype.SOFTAIL_2020);
                        setBikeMaps(new BikeMaps(biketype.SOFTAIL_2020));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // 2021 and 2022 select the type first, then read year, model, web model, maps and
                // the demo ECU version back through getBikeType, so each branch names its constant
                // only once.
                case 'M': //2021
                    // A 3 as the seventh character picks SPORTSTER_1200_2021, anything else
                    // SPORTSTER_883_2021. The demo ECU version is set after the type, so it
                    // matches the constant chosen.
                    if (bike.getVin().startsWith("L", 4)|| bike.getVin().startsWith("C", 4)){ //Sportster
                        if(bike.getVin().startsWith("3", 6)){
                            setBikeType(biketype.SPORTSTER_1200_2021);
                        }else{
                            setBikeType(biketype.SPORTSTER_883_2021);
                        }
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(getBikeType().ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(getBikeType().getYear());
                        setModel(getBikeType().getModel());
                        setWebModel(getBikeType().getWebModel());
                        setBikeMaps(new BikeMaps(getBikeType()));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{
                        // Every non-Sportster VIN of 2021 still gets SPORTSTER_883_2021 as type,
                        // year and maps, with the model strings set to "Unknown".
                        setBikeType(biketype.SPORTSTER_883_2021);
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(getBikeType().ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(getBikeType().getYear());
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(getBikeType()));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // Same logic as 2021, using the 2022 constants.
                case 'N': //2022
                    if (bike.getVin().startsWith("L", 4)|| bike.getVin().startsWith("C", 4)){ //Sportster
                        if(bike.getVin().startsWith("3", 6)){
                            setBikeType(biketype.SPORTSTER_1200_2022);
                        }else{
                            setBikeType(biketype.SPORTSTER_883_2022);
                        }
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(getBikeType().ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(getBikeType().getYear());
                        setModel(getBikeType().getModel());
                        setWebModel(getBikeType().getWebModel());
                        setBikeMaps(new BikeMaps(getBikeType()));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }else{
                        // As in 2021, every non-Sportster VIN of 2022 gets SPORTSTER_883_2022 with
                        // "Unknown" model strings.
                        setBikeType(biketype.SPORTSTER_883_2022);
                        if(AppState.getInstance().inDemoMode()){
                            setEcuVersion(getBikeType().ecuVersion()); //DEMO ONLY SETTING
                        }
                        setYear(getBikeType().getYear());
                        setModel("Unknown");
                        setWebModel("Unknown");
                        setBikeMaps(new BikeMaps(getBikeType()));
                        setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    }
                    break;
                // A tenth character outside the cases above sets year 0 and SOFTAIL_2012; this
                // includes lower-case letters, I, and digits other than 7 to 9. No demo ECU
                // version is set here, so ecuversion keeps its earlier value even in demo mode.
                default:  //Unknown model year
                    setYear(0);
                    setModel("Unknown");
                    setWebModel("Unknown");
                    setBikeType(biketype.SOFTAIL_2012);
                    setBikeMaps(new BikeMaps(biketype.SOFTAIL_2012));
                    setDtcData(App.getContext().getResources().openRawResource(R.raw.dtc_generic));
                    break;
            }

            //Rebuild the parse data structures for the new bike
            DataManager data = new DataManager();
            // Runs only after the type and maps for the new VIN are stored, and only on the
            // decoding path, not after clearVinInfo.
            data.buildParseDataStructures();
        }
        else
        {
            // A null or empty VIN clears the VIN, year and model strings but keeps the type, maps,
            // DTC stream and web model from any earlier decode.
            clearVinInfo();
        }
    }

    /**
     * Null until setVin or setBikeType has run. The 2021 and 2022 branches of setVin read it back
     * right after setting it.
     */
    public biketype getBikeType() {
        return type;
    }

    public void setBikeType(biketype t) {
        type=t;
    }

    public BikeMaps getBikeMaps() {
        return bikemaps;
    }

    public void setBikeMaps(BikeMaps maps) {
        bikemaps=maps;
    }

    public InputStream getDtcData(){
        return dtcdata;
    }

    public void setDtcData(InputStream d){
        dtcdata=d;
    }

    public String getManufacturer() {
        return bikemanuf;
    }

    public void setManufacturer(String manuf) {
        bikemanuf=manuf;
    }

    public String getModel() {
        return bikemodel;
    }

    public void setModel(String model) {
        bikemodel=model;
    }

    public String getWebModel() {
        return web_bikemodel;
    }

    public void setWebModel(String model) {
        web_bikemodel=model;
    }

    public String getYear() {
        return bikeyear;
    }

    /**
     * Stores the number as decimal text; for example, 2013 becomes "2013" and 0 becomes "0".
     */
    public void setYear(int year) {
        bikeyear=String.valueOf(year);
    }

    public String getEcuCalibration() {
        return ecucalib;
    }

    public void setEcuCalibration(String pn) {
        ecucalib=pn;
    }

    public String getEcuPartNumber() {
        return ecupn;
    }

    public void setEcuPartNumber(String pn) {
        ecupn=pn;
    }

    public String getEcuVersion() {
        return ecuversion;
    }

    /**
     * Stores the text as given. It must be parseable by Integer.parseInt for ecuVersion(),
     * isJ1850() and the wideband getters to work.
     */
    public void setEcuVersion(String ver) {
        ecuversion=ver;
    }

    /**
     * Stores the enum's number without padding, so ECU_VERSION_9 becomes "9". ecuVersion() maps it
     * back to the same constant because the comparison is numeric.
     */
    public void setEcuVersion(Bike.EcuVersion ecuVersion) {
        ecuversion=String.valueOf(ecuVersion.value());
    }

    /**
     * Static, so the calibration ID survives wipeInstance. setCalID does not touch calIDChanged;
     * that flag is set only through its own setter.
     */
    private static String CalID = "";
    public String getCalID() {
        return CalID;
    }

    public void setCalID(String id) {
        CalID = id;
    }

    public boolean getEngConverted() {
        return engineConverted;
    }

    public void setEngConverted(boolean engine) {
        engineConverted=engine;
    }

    /**
     * Demo mode always returns 4.349. Otherwise, unless setInjectorSize(double) has already set
     * the flag, the first call only sets the flag and returns the current value. From the next
     * call on, a non-zero reading at the GAUGE_INJ_SIZE sensor position replaces the value, while
     * a zero reading keeps the previous one.
     */
    public double getInjectorSize() {
        if(AppState.getInstance().inDemoMode()){//Demo mode size
            injectorSize = 4.349;
        } else {
            if((getSensor(Constants.sensor.GAUGE_INJ_SIZE.getPosition()) != 0) && injector_size_already_calculated) {
                int sensorValue = getSensor(Constants.sensor.GAUGE_INJ_SIZE.getPosition());
                // Worked example: a reading of 137 gives 548.0 / 137 = 4.0, and a reading of 140
                // gives about 3.914. The zero test above keeps this division from producing
                // Infinity.
                injectorSize = 548.0 / sensorValue;
            }
            // Set after the test, which is why the first non-demo call returns the stored value
            // instead of a computed one.
            injector_size_already_calculated = true;
        }
        return injectorSize;
    }

    /**
     * Also sets the calculated flag, so the next non-demo getInjectorSize call replaces this value
     * with the sensor-derived one whenever the reading is non-zero.
     */
    public void setInjectorSize(double injectorSize) {
        this.injectorSize = injectorSize;
        injector_size_already_calculated = true;
    }

    /*
        Fixed injector sizes for known bike types
    */
    public void setInjectorSize(biketype bikeType){
        // Types not listed here leave injectorSize unchanged because the switch has no default.
        // Unlike the double overload, this one does not set the calculated flag.
        switch(bikeType){
            case SOFTAIL_2011:
            case SOFTAIL_2012:
            case DYNA_2012:
            case SOFTAIL_2013:
            case DYNA_2013:
            case SOFTAIL_2014:
            case DYNA_2014:
            case SOFTAIL_2015:
            case DYNA_2015:
            case DYNA_2016:
                injectorSize = 3.914;
                break;
            case TRIKE_2014:
            case CVO_SOFTAIL_2014:
            case CVO_TOURING_2014:
            case TOURING_2014:
            case TRIKE_2015:
            case CVO_SOFTAIL_2015:
            case CVO_TOURING_2015:
            case TOURING_2015:
            case TRIKE_2016:
            case CVO_SOFTAIL_2016:
            case CVO_TOURING_2016:
            case TOURING_2016:
            case SOFTAIL_2016:
            case SOFTAIL_SLIM_2016_S:
            case SOFTAIL_FATBOY_2016_S:
            case DYNA_2016_S:
                injectorSize = 4.349;
                break;
            case STREET_750_2015:
            case STREET_500_2015:
            case SPORTSTER_883_2014:
            case SPORTSTER_1200_2014:
            case SPORTSTER_883_2015:
            case SPORTSTER_1200_2015:
            case SPORTSTER_883_2016:
            case SPORTSTER_1200_2016:
            case STREET_750_2016:
            case STREET_500_2016:
                injectorSize = 3.859;
                break;
        }
    }

    public boolean isPaired() {
        return bikepaired;
    }

    public void setPaired(boolean state) {
        bikepaired=state;
    }

    public boolean getOtherBikePaired() {
        return otherbikepaired;
    }

    public void setOtherBikePaired(boolean state) {
        otherbikepaired=state;
    }

    /**
     * Truth table: paired true with other false gives true; every other combination, including
     * both true, gives false.
     */
    public boolean pairedToThisBike(){
        if((!otherbikepaired)&&(bikepaired)){
            return true;
        }else{
            return false;
        }
    }

    public String getUnpair() {
        return unpair;
    }

    public void setUnpair(String state) {
        unpair=state;
    }

    /**
     * Same static field as getActiveslot, so the static and instance accessors always agree.
     */
    public int getActiveSlot() {
        return activeslot;
    }

    public void setActiveSlot(int slot) {
        activeslot=slot;
    }

    /**
     * Returned exactly as last stored by setSecuritySeed.
     */
    public String getSecuritySeed() {
        return seed;
    }

    public void setSecuritySeed(String s) {
        seed=s;
    }

    /**
     * Returns the first key of the list given to setSecurityKey, or the second one after an odd
     * number of swaps. Throws IndexOutOfBoundsException if the list is empty.
     */
    public String getSecurityKey() {
        return key.get(0);
    }

    /**
     * With two or more keys, exchanges the first two so that getSecurityKey returns the former
     * second key; calling it again swaps them back. With zero or one key it changes nothing and
     * returns false.
     */
    public boolean swapSecondSecurityKey() {
        if (key.size() > 1) {
            //swap security keys
            Collections.swap(key, 0, 1);
            return true;
        }
        return false;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list, and swaps
     * made here, are seen on both sides.
     */
    public void setSecurityKey(ArrayList<String> k) {
        key=k;
    }

    public String getSecurityMask() {
        return mask;
    }

    public void setSecurityMask(String m) {
        mask=m;
    }

    /**
     * Has no bounds check beyond the array's own, so valid indexes are 0 to 319.
     */
    public int getSensor(int index){
        return sensor_2[index];
    }

    public void setSensor(int index, int val){
        sensor_2[index]=val;
    }

    /**
     * Divides the stored metres by 1609.34 for miles or by 1000 for kilometres and formats two
     * decimals using the default locale. For example, 16093 metres gives "10.00 miles" or "16.09
     * km".
     */
    public String getOdometerString(){
        String mesage = "";
        if (useImperialUnits()){
            mesage = String.format("%.2f", (double)((double)odometer_meters/1609.34))+" miles";
        }else{
            mesage = String.format("%.2f", (double)((double)odometer_meters/1000))+" km";
        }
        return mesage;
    }

    /**
     * Unboxes the stored Long, so it throws if null was stored.
     */
    public long getOdometer_meters() {
        return odometer_meters;
    }

    public void setOdometer_meters(Long odometer_meters) {
        Bike.odometer_meters = odometer_meters;
    }

    /**
     * Delegates to isImperialBike, so every call reads the preference file.
     */
    public boolean useImperialUnits() {
        return isImperialBike();
    }

     /*
        Uses the stored preference; without one, a VIN starting with 1HD means imperial
     */
    public boolean isImperialBike(){
        // Reads the int that setIsImperialBike stores. getInt returns 99 only when the key is
        // absent, and any value other than 0 or 1 falls through to the VIN-based default.
        SharedPreferences settings = App.getContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        int pref = settings.getInt(imperialBikeKey, 99);
        if (pref == 0){
            return false; //Metric
        }else if(pref == 1){
            return true; //Imperial
        }else{
            //Use default setting
            if (getInstance().getVin().length()>=3) {
                // An empty VIN, as before any setVin or after clearVinInfo, fails the length check
                // above and yields metric.
                return getInstance().getVin().substring(0, 3).equals("1HD");
            }else{
                //Default to metric
                return false;
            }
        }
    };

     /**
      * Always the opposite of isImperialBike, including when the VIN-based default decides.
      */
     public boolean isMetricBike(){
        return !isImperialBike();
     }

    /**
     * Writes 1 or 0, so isImperialBike stops using the VIN default after this call. Passing null
     * throws NullPointerException when the Boolean is unboxed for the if.
     */
    public void setIsImperialBike(Boolean isImperialBike) {
        SharedPreferences settings = App.getContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        if (isImperialBike) {
            edit.putInt(imperialBikeKey, 1);
        }else{
            edit.putInt(imperialBikeKey, 0);
        }
        // commit writes synchronously before returning, so a read right after this call sees the
        // new value.
        edit.commit();
    }

    public boolean getResyncStock() {
        return resyncStock;
    }

    public void setResyncStock(boolean resyncStock) {
        this.resyncStock = resyncStock;
    }

    public boolean getCalIDChanged() {
        return calIDChanged;
    }

    public void setCalIDChanged(boolean calIDChanged) {
        this.calIDChanged = calIDChanged;
    }

    /**
     * Converts the stored ECU version text through ecuVersion(), so it throws
     * NumberFormatException if that text is not a number.
     */
    public Boolean isJ1850(){
        return isJ1850(ecuVersion());
    }

    /**
     * True for exactly eleven constants. UNKNOWN and every other version give false.
     */
    public boolean isJ1850(EcuVersion ecuVersion){
        if( (ecuVersion== EcuVersion.ECU_VERSION_9)||
            (ecuVersion== EcuVersion.ECU_VERSION_44)||
            (ecuVersion== EcuVersion.ECU_VERSION_141)||
            (ecuVersion== EcuVersion.ECU_VERSION_159)||
            (ecuVersion== EcuVersion.ECU_VERSION_176)||
            (ecuVersion== EcuVersion.ECU_VERSION_200)||
            (ecuVersion== EcuVersion.ECU_VERSION_202)||
            (ecuVersion== EcuVersion.ECU_VERSION_204)||
            (ecuVersion== EcuVersion.ECU_VERSION_218)||
            (ecuVersion== EcuVersion.ECU_VERSION_171)||
            (ecuVersion== EcuVersion.ECU_VERSION_205)
        ){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Parses ecuversion and returns the constant with the same number, or UNKNOWN. For example,
     * "0204" parses to 204 and yields ECU_VERSION_204, while "300" matches nothing and yields
     * UNKNOWN.
     */
    public EcuVersion ecuVersion(){
        EcuVersion ecuVersion = EcuVersion.UNKNOWN;
        int ecuVersionInt = Integer.parseInt(ecuversion);
        // values() returns the constants in declaration order. The numbers are unique, so the
        // break only saves iterations.
        for (final EcuVersion ecuVer : EcuVersion.values()) {
            if (ecuVersionInt == ecuVer.value()) {
                ecuVersion = ecuVer;
                break;
            }
        }
        return ecuVersion;
    }

    /**
     * Leaves the type, maps, DTC stream, web model and ECU fields as they were.
     */
    public void clearVinInfo(){
        bikevin = "";
        bikeyear = "";
        bikemodel = "";
    }

    /**
     * Checks the characters from index 4 with startsWith, so a VIN shorter than five characters
     * returns false instead of throwing. The two-character prefixes ignore the seventh character;
     * TG9, PY9 and PT9 also need it.
     */
    public boolean isCvoSoftail(){
        if(bike.getVin().startsWith("TD", 4)||
            bike.getVin().startsWith("TF", 4)||
            bike.getVin().startsWith("TD", 4)||
            bike.getVin().startsWith("TG9", 4)||
            bike.getVin().startsWith("PY9", 4)||
            bike.getVin().startsWith("PT9", 4))
        {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Tests ten prefixes at index 4. setVin calls this only for 2007 to 2013, after the family
     * letters have failed.
     */
    public boolean isCvoTouring(){
        if(bike.getVin().startsWith("TE", 4)||
        bike.getVin().startsWith("PG", 4)||
        bike.getVin().startsWith("TA", 4)||
        bike.getVin().startsWith("PX", 4)||
        bike.getVin().startsWith("PZ", 4)||
        bike.getVin().startsWith("PR", 4)||
        bike.getVin().startsWith("TC8", 4)||
        bike.getVin().startsWith("PV8", 4)||
        bike.getVin().startsWith("PV4", 4)||
        bike.getVin().startsWith("TCL", 4))
        {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Uses substring(4, 7), so unlike the two helpers above it throws
     * StringIndexOutOfBoundsException for a VIN shorter than seven characters. setVin calls it
     * only for 2007 and 2008, always with a 17-character VIN.
     */
    public boolean isCvoDyna() {
        String vinSubstring = bike.getVin().substring(4, 7);
        if (vinSubstring.equals("PS8")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Null or empty input is ignored, so any earlier saved VIN remains. Otherwise the text is
     * stored as given, without the 17-character cut that setVin applies.
     */
    public void saveEnteredVin(String enteredVin) {
        if ((enteredVin!=null)&&(enteredVin.length()!=0)){
            final SharedPreferences settings = App.getContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            SharedPreferences.Editor edit = settings.edit();
            edit.putString(Bike.enteredVin, enteredVin);
            edit.commit();
        }
    }

    /**
     * Returns the empty string when nothing has been saved.
     */
    public String getEnteredVin() {
        final SharedPreferences settings = App.getContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String vin = settings.getString(Bike.enteredVin, "");
        return vin;
    }

    /**
     * The same fifth-to-seventh character test that setVin uses for DYNA_2016_S and DYNA_2017_S.
     * It throws for a VIN shorter than seven characters, including the empty VIN left by
     * clearVinInfo.
     */
    public boolean isGS8(){
        String vinSubstring = bike.getVin().substring(4, 7);
        if (vinSubstring.equals("GS8")){
            return true;
        }
        return false;
    }

    public void setBikeIndex(int bikeIndex) {
        this.bikeIndex = bikeIndex;
    }

    /**
     * Returns the current value and then increments it; for example, after setBikeIndex(5),
     * successive calls return 5, 6, 7.
     */
    public int getNextBikeIndex() {
        return bikeIndex++;
    }

    /**
     * Expects revLimitArray to hold at least nine entries already, built with setRevLimitArray,
     * because set throws IndexOutOfBoundsException on a shorter list. Index 0 receives the
     * unclamped base value, while indexes 1 to 8 are clamped to the range of the hidden rev-limit
     * table.
     */
    public void updateRevLimitArray(double revLimit)
    {
        // The hidden table found by its title resource supplies the min and max used for clamping
        // below. getBikeMaps must be non-null, so a VIN has to have been decoded first.
        int hiddenTableIndex = Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_revlimit2);
        SingleTableParams BikeMapParams = Bike.getInstance().getBikeMaps().getTableParamsHidden(hiddenTableIndex);

        // Worked example: revLimit 6000 with deltas 200, 100 and 300 at indexes 0 to 2 gives base
        // 5800, then 5900 and 6100 at indexes 1 and 2, unless the table max or min is crossed.
        double baseValue = revLimit - revLimitDeltaArray[0];
        revLimitArray.set(0, baseValue);

        // The loop bound matches the nine-element delta array, so indexes 1 to 8 are each derived
        // from the base plus their own delta.
        for (int i = 1; i<9; i++)
        {
            double newValue = revLimitDeltaArray[i] + baseValue;

            // The two clamps run in this order, so a value above max becomes max and a value below
            // min becomes min. If a table's min exceeded its max, the min would win.
            if(newValue > BikeMapParams.getMax())
            {
                newValue = BikeMapParams.getMax();
            }

            if (newValue < BikeMapParams.getMin())
            {
                newValue = BikeMapParams.getMin();
            }

            revLimitArray.set(i, newValue);
        }
    }

    public double getRevLimitDeltaArray(int index) {
        return revLimitDeltaArray[index];
    }

    /**
     * Takes an int but stores it in the double array. The index must be 0 to 8.
     */
    public void setRevLimitDeltaArray(int index, int revLimitDelta) {
        this.revLimitDeltaArray[index] = revLimitDelta;
    }

    public void clearRevLimitArray() {revLimitArray.clear();}

    /**
     * Uses add rather than set, so each call inserts and shifts later entries right. After
     * clearRevLimitArray, calling this with indexes 0 to 8 in order builds the nine entries
     * updateRevLimitArray needs. An index beyond the current size throws.
     */
    public void setRevLimitArray(int index, double rev) {
        this.revLimitArray.add(index, rev);
    }

    /**
     * Throws IndexOutOfBoundsException when the list has not been filled up to the given index.
     */
    public double getRevLimitArray(int index) {
        return revLimitArray.get(index);
    }

    public double getRevLimit() {
        return this.revLimit;
    }

    public void setRevLimit(double revLimit) {
        this.revLimit = revLimit;
    }

    /**
     * Returns the position of the first table whose title id equals tableid, scanning as many
     * positions as the grid structure has entries, or -1 when none matches.
     */
    public int getTableindex(int tableid)
    {

        ArrayList gridStructure = Bike.getInstance().getBikeMaps().getGridStructure();
        for(int i=0;i<gridStructure.size();i++){
            // The first match wins, so duplicate titles resolve to the lower index.
            if (Bike.getInstance().getBikeMaps().getTableParams(i).getTitle()==tableid){
                return i;
            }
        }
        return  -1;
    }

    /**
     * True only when the Bluetooth singleton reports the CONNECTED state; every other state gives
     * false.
     */
    public boolean connected() {
        return BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED;
    }

    /**
     * Maps connectedToWideband to one of two string resources, so a J1850 ECU or demo mode always
     * shows the not-connected text.
     */
    public String wirebandState(){
        if (getInstance().connectedToWideband()) {
            return App.getContext().getString(R.string.wideband_state_connected_yes);
        } else {
            return App.getContext().getString(R.string.wideband_state_connected_no);
        }
    }

    /**
     * Empty for J1850 ECUs, which is checked before demo mode. Demo mode returns a fixed version
     * string; otherwise the method returns the value last passed to setWbFirmwareVersion.
     */
    public String wirebandFirmwareVersion(){
        if(isJ1850()){
            return "";
        }
        return AppState.getInstance().inDemoMode() ? "0.0.0.0" : wbFirmwareVersion;
    }

    /**
     * Same order of checks as the firmware getter, with its own fixed demo string.
     */
    public String wirebandHardwareVersion(){
        if(isJ1850()){
            return "";
        }
        return AppState.getInstance().inDemoMode() ? "0.0.0" : wbHardwareVersion;
    }

    /**
     * Checks J1850 first, then demo mode, and returns the stored flag only after both pass. It
     * throws NumberFormatException through isJ1850 if the ECU version text is not numeric.
     */
    public Boolean connectedToWideband() {
          if(isJ1850()){
              return false;
          }
          if(AppState.getInstance().inDemoMode()){
              return false;
          }
          return connectedToWideband;
    }

    /**
     * A false value also clears both stored version strings, so old versions are not reported
     * after a disconnect. A null argument is stored and then throws NullPointerException when
     * unboxed in the test.
     */
    public void setConnectedToWideband(Boolean connectedToWideband) {
        this.connectedToWideband = connectedToWideband;
        if (!connectedToWideband){
            setWbFirmwareVersion("");
            setWbHardwareVersion("");
        }
    }

    public void setWbFirmwareVersion(String wbFirmwareVersion){
        this.wbFirmwareVersion = wbFirmwareVersion;
    }

    public void setWbHardwareVersion(String wbHardwareVersion){
        this.wbHardwareVersion = wbHardwareVersion;
    }

    /*
        Used to determine display units for Wideband
        Defaults to AFR Display ON
    */
    public boolean getDisplayWidebandAfrFlag(){
        // Returns true when the key is absent.
        SharedPreferences settings = App.getContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean pref = settings.getBoolean(displayWidebandAfrKey, true);
        return pref;
    };

    /**
     * Stores the argument under displayWidebandAfrKey and commits synchronously. A null argument
     * throws NullPointerException when unboxed for the if.
     */
    public void setDisplayWidebandAfrFlag(Boolean isAfrUnit){
        SharedPreferences settings = App.getContext().getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        if (isAfrUnit){
            edit.putBoolean(displayWidebandAfrKey, isAfrUnit);
        }else{
            edit.putBoolean(displayWidebandAfrKey, isAfrUnit);
        }
        edit.commit();
    }



}
