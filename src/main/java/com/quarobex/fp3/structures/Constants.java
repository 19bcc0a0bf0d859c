/*
 * Holds build-time switches, byte offsets, unit factors and lookup enums, plus a few non-final
 * static fields that act as process-wide shared state. Most enums pair each constant with a number
 * or string and build a static map once at class load, so getById-style calls turn a raw number
 * back into a constant, or null when none matches. Six parallel Gauge arrays cover each pairing of
 * unit system with J1850, wideband or neither. The getGauge family asks the Bike singleton on
 * every call which array applies, so the same number can resolve differently after the Bike state
 * changes.
 */
package com.quarobex.fp3.structures;

import android.util.SparseArray;

import com.quarobex.fp3.R;
import com.quarobex.fp3.mainscreen.live.Gauge;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field and method here is static, so the class is used without creating instances; fields
 * that other classes reassign sit next to fixed values, and only the static final ones are fixed
 * at build time.
 */
@SuppressWarnings({"PointlessArithmeticExpression", "CanBeFinal", "AccessStaticViaInstance"})
public class Constants {
    // Single shared tag string; changing the literal changes the tag for every class that reads
    // this field.
    public static final String TAG = "FP3";
    // Permission request codes run consecutively from 95 to 102; each must stay distinct, because
    // an Android permission-result callback receives only the request code to tell which request
    // finished, so two requests sharing a code could not be told apart.
    public static final int PERMISSIONS_REQUEST_ENABLE_ALL_BLUETOOTH_FEATURES = 95;
    public static final int PERMISSIONS_REQUEST_ENABLE_BLUETOOTH = 96;
    public static final int PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_ADMIN = 97;
    public static final int PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_CONNECT = 98;
    public static final int PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_SCAN = 99;
    public static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 100;
    public static final int PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 101;
    public static final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 102;
    // Zero-based position of the check character in a 17-character VIN, so 8 is the ninth
    // character; VIN_Weight_Factor holds weight 0 at this same index, which keeps the check
    // character out of any weighted sum built from that table.
    public static final int VIN_checksum_location = 8;
    // Each literal matches its field name, but the literal is what is used as the key wherever
    // these are read, so renaming a field keeps the key while editing a literal changes it.
    public static final String checkWidebandFirmwareUpdate = "checkWidebandFirmwareUpdate";
    public static final String showFirmwareAvailableDialog = "showFirmwareAvailableDialog";
    public static final String PREF_NAME_CAMSHAFT = "PREF_NAME_CAMSHAFT";
    // GD through GD4 are compile-time constant booleans; javac inlines static final primitives
    // into every class that reads them, so flipping one needs those classes rebuilt, and code
    // guarded by a false constant is compiled out. GD also feeds the derived payment flag below.
    public static final boolean GD = false;
    public static final boolean GD2 = false;

    public static final boolean GD3 = false;
    public static final boolean GD4 = false;

    // Server switches, also compile-time constants; DEVELOPMENT_SERVER further drives
    // DEALER_TOOLS_ENABLED, so turning it on turns the dealer tools flag off.
    public static final boolean DEVELOPMENT_SERVER = false;
    public static final boolean SECURE_SERVER = true;
    public static final boolean SERVER_CREDENTIALS = true;

    // Demo and payment switches fixed at build time; with the current values only the card-payment
    // flag on the line before the derived one is true.
    public static final boolean DEMO_ALLOW_UP_DOWNLOAD = false;
    public static final boolean DEMO_COPY = false;
    public static final boolean DEMO_PAYMENT_ENABLED = false;
    public static final boolean PRODUCTION_PAYMENT = false;
    public static final boolean STRIPE_CARD_PAYMENT_ENABLED = true;
    // Evaluated at compile time from GD and the card-payment flag: with GD false and that flag
    // true it is true, and setting GD to true or the card flag to false turns it off.
    public static final boolean G_PAY_ENABLED = !GD && STRIPE_CARD_PAYMENT_ENABLED;

    // Location of the one-byte map access flag inside sector 0; the CAN offset is the J1850 offset
    // shifted by 0x10, so 0x7 on J1850 becomes 0x10 + 0x07 = 0x17, which is 23, on CAN.
    public static final int MAP_ACCESS_FLAG_SECTOR = 0;
    public static final int MAP_ACCESS_FLAG_OFFSET_J1850 = 0x7;
    public static final int MAP_ACCESS_FLAG_OFFSET_CAN = 0x10 + 0x07;
    public static final int ACCESS_FLAG_LENGTH = 1;
    // Dealer data also lives in sector 0 with the same 0x10 shift between buses: J1850 starts at 4
    // and CAN at 4 + 16 = 20. A three-byte dealer ID at offset 4 covers bytes 4 to 6, while the
    // four-byte DEALER_INFO_LENGTH span runs 4 to 7 and so includes byte 7, the J1850 access-flag
    // offset; the CAN layout mirrors this at 20 to 23 with the flag at 23.
    public static final int DEALER_SECTOR = 0;
    public static final int DEALER_INFO_LENGTH = 4;
    public static final int DEALER_OFFSET_J1850 = DEALER_INFO_LENGTH;
    public static final int DEALER_OFFSET_CAN = DEALER_INFO_LENGTH + 0x10;
    public static final int DEALER_ID_LENGTH = 3;

    // Follows DEVELOPMENT_SERVER inversely, so it is true with the current build settings and is
    // itself a compile-time constant.
    public static final boolean DEALER_TOOLS_ENABLED = !DEVELOPMENT_SERVER;

    public static final boolean DEALER_SEARCH_ENABLED_FOR_CUSTOMER = true;

    // Three consecutive result codes, 200, 201 and 202 in decimal; they are distinct from one
    // another and do not collide with the permission request codes 95 to 102 above.
    public static final int UPLOAD_ECU_CONTENT_OK = 0xC8;
    public static final int UPLOAD_ECU_CONTENT_CANCEL = 0xC9;
    public static final int API_ERROR = 0xCA;
    public static final boolean LONGMENUALWAYS = false;
    public static final boolean GRIDCOLORS = true;
    public static final boolean wbReady = true;
    // Hex sizes and a sector number, in decimal 96 for slot_size, 256 for sector_size and 94 for
    // slot_switch_sector; they are compile-time constants, so any change must be rebuilt into
    // every class that reads them.
    public static final int slot_size = 0x60;
    public static final int sector_size = 0x100;
    public static final int slot_switch_sector = 0x5E;
    public static final double psi_adjustment = 1.1744;
    public static final double inj_size_quotient = 548;
    // Unit factors named first-unit per second-unit, so multiplying converts from the second unit
    // to the first: 40 MPG × 0.425143707 ≈ 17.0 km/L, 100 HP × 0.746 = 74.6 kW, 100 ft-lb × 1.3558
    // = 135.58 N·m, and 2 miles × 1609.34 = 3218.68 m; dividing by the same factor goes back.
    public static final double kmL_per_MPG = .425143707;
    public static final double meters_in_a_mile = 1609.34;
    public static final double kW_per_HP = .746;
    public static final double nM_per_foot_lb = 1.3558;
    // Non-final static fields shared by the whole process: flash_error starts initialised while
    // resultcmd starts null, and whatever a writer stores stays visible to every later reader
    // until overwritten, since nothing in this class resets them.
    public static String flash_error = "";
    public static String resultcmd;
    // Starts at 0 and, like the fields around it, can be changed by any class at runtime.
    public static int process_control = 0;

    // False until some caller sets it; unlike the final switches above it can change while the app
    // runs.
    public static boolean OTA_UPDATE_INFO = false;

    // Left non-final, so they can be changed at runtime, and readers always see the latest
    // assignment rather than a value inlined at compile time as with the static final constants
    // above.
    public static double ECO_SPEED_CUTOFF = 5.0;
    public static double ECO_RPM_CUTOFF = 4000.0;
    public static double ECO_MAP_CUTOFF = 60.0;
    public static double ECO_AFR_CUTOFF = 0.9727891156462586;

    // Access bits stored as bytes. ALL combines 0xA, 0x20 and 0x10 into 0x3A, which contains VIEW
    // 0x8, EDIT 0x10 and SHARE 0x20 plus bit 0x2, so (ALL & EDIT) == EDIT, while NONE shares no
    // bit with any other value. The largest value, 0x3A, fits in a signed byte, so no constant
    // here turns negative when cast.
    public enum MAP_READ_ACCESS_TYPE {
        NONE((byte) 0),
        ALL((byte) (0xA | 0x20 | 0x10)),
        SHARE((byte) 0x20),
        EDIT((byte) 0x10),
        VIEW((byte) 0x8);

        /**
         * Neither private nor final, so code in the same package could reassign a constant's
         * value, and every user of that constant would then see the new byte.
         */
        byte value;

        MAP_READ_ACCESS_TYPE(byte val) {
            value = val;
        }

        public byte getValue() {
            return value;
        }
    }

    // No explicit codes; each command is identified only by its constant, so ordinal() follows
    // declaration order and changes if entries are reordered.
    public enum WIDEBAND_COMMANDS {
        WB_SeedKey, WB_Transfer, WB_Flash, WB_GetFirmWareVersion, WB_CheckForFirmwareUpdate, WB_UpdateFirmware
    }

    // JSON field names; getString returns the exact wire text. Some constants share text: BIKEVIN
    // and VIN both give "vin", MAPMODEL and CALIB both give "mModel", and SUCCESS and
    // SLOT0_RESTORE_SUCCESS both give "success", so a string from a response cannot be mapped back
    // to one constant, and editing one of a pair leaves the other unchanged.
    public enum json {
        METHOD("method"),
        SENDMAP_METHOD("SendMap"),
        ADDMAP_METHOD("addMap"),
        BIKEVIN("vin"),
        ORIGINALMAP("isOriginalMap"),
        BIKEMANUF("bMake"),
        BIKEMODEL("bModel"),
        BIKEYEAR("bYear"),
        ECMFIRMWARE("ecmFirmware"),
        ECMPARTNUM("ecmPart"),
        FP3FIRMWARE("fVersion"),
        FP3HARDWARE("hVersion"),
        APPVERSION("aVersion"),
        MAPYEAR("mYear"),
        MAPMODEL("mModel"),
        MESSAGE("message"),
        MAPCOUNT("mapsCount"),
        EMANUF("eManufacturer"),
        EXHAUST("eName"),
        EBAFFLE("eBaffleType"),
        DEALERNAME("dealerName"),
        ENGINE("eSize"),
        MAPS("maps"),
        DESC("mDescription"),
        MAPID("mapID"),
        NAME("name"),
        CALIB("mModel"),
        MAPURL("mapURL"),
        PHOTO("mPhotoUrl"),
        KEY("key"),
        KEYS("keyArr"),
        NOTE("note"),
        NOTEFLAG("noteFlag"),
        CALID("calID"),
        DEMOMODE("demoMode"),
        TBDescription("description"),
        STATUS("status"),
        SUCCESS("success"),
        BOOTLOADERAVAILABLE("bootloaderAvailable"),
        BOOTREAD("bootRead"),
        BOOTWRITE("bootWrite"),
        BOOTCONFIG("bootConfig"),
        IS_VIEWABLE_BY_CUSTOMER("isViewableByCustomer"),
        IS_EDITABLE_BY_CUSTOMER("isEditableByCustomer"),
        IS_SHAREABLE_BY_CUSTOMER("isShareableByCustomer"),
        IS_AVAILABLE_FOR_SALE("isAvailableForSale"),
        PRICE("price"),
        DEALER_ID("dealerID"),
        MAP_PURCHASED_ID("mapPurchasedID"),
        IS_PURCHASED("isPurchased"),
        TOKEN("token"),
        VIN("vin"),
        EMAIL("email"),
        ERROR("error"),
        PHONE("phone"),
        //Autotune_ firmware
        ALLOW_FIRMWARE_UPGRADE_IN_AUTOTUNE("autoTuneUpdate"),
        //Slot0 Recovery
        SLOT_0_RESTORE("slot0restore"),
        SLOT_0_URL("slot0url"),
        ID("id"),
        //Slot0 Recovery Response
        SLOT0_RESTORE_SUCCESS("success"),
        SLOT0_RESTORE_FAILED("failed"),
        SLOT0_RESTORE_NOTHING("nothing");


        /**
         * Holds the wire text despite its name; it is not final, but only the constructor assigns
         * it.
         */
        private String statusCode;

        json(String Code) {
            statusCode = Code;
        }

        public String getString() {
            return statusCode;
        }
    }

    // Numbers the three table kinds 0 to 2; table_conversions builds one entry per kind from these
    // numbers, and getSensorConversionByPosition matches against them.
    public enum sensor_tables {
        TABLE_TPS(0),
        TABLE_MAP(1),
        TABLE_AE_TPS(2);
        /**
         * Enum constants are constructed before any other static member, and static initialisers
         * then run in textual order, so this map exists before the static block below fills it and
         * EnumSet.allOf already sees every constant.
         */
        private static SparseArray<sensor_tables> map = new SparseArray<>();
        private int _value;

        sensor_tables(int Value) {
            _value = Value;
        }

        static {
            // Keys by the written number, not by ordinal(); two constants given the same number
            // would leave only the later one in the map.
            for (sensor_tables item : EnumSet.allOf(sensor_tables.class)) {
                map.put(item.getPosition(), item);
            }
        }

        /**
         * Returns null for any number other than 0, 1 or 2, since SparseArray.get yields null for
         * a missing key.
         */
        public static sensor_tables getById(int value) {
            return map.get(value);
        }

        public int getPosition() {
            return _value;
        }
    }

    // Each sensor carries two numbers: position, the hex id that the gauge lookups compare with
    // Gauge.getIndex(), and index, a dense counter from 0 to 34. Both numbers are unique across
    // all constants, so each map below holds every constant once. Several positions exceed 0xFF,
    // from 0x12C up to 0x13F, so positions do not fit in a single unsigned byte.
    public enum sensor {
        GAUGE_MPH(0x3A, 0),
        GAUGE_TPS(0x03, 1),
        GAUGE_ECO(0x48, 2),
        GAUGE_MAP(0x01, 3),
        GAUGE_FAS(0x1B, 4),
        GAUGE_RAS(0x1A, 5),
        GAUGE_GEAR(0x3B, 6),
        GAUGE_IAT(0x09, 7),
        GAUGE_AVGMPG(0x67, 8),
        GAUGE_MPG(0x33, 9),
        GAUGE_HP(0x32, 10),
        GAUGE_TORQUE(0x3D, 11),
        GAUGE_INJECTORDUTYCYCLE_FRONT(0x12C, 12),
        GAUGE_INJECTORDUTYCYCLE_REAR(0x12D, 13),
        GAUGE_TARGET_AFR(0x12E, 14),
        GAUGE_RPM(0x16, 15),
        GAUGE_BATT(0x00, 16),
        GAUGE_ETMP(0x06, 17),
        GAUGE_RINJPW(0x1E, 18),
        GAUGE_FINJPW(0x1C, 19),
        GAUGE_START_ODO(0x4C, 20),
        GAUGE_ODOMETER(0x4E, 21),
        GAUGE_D_AFR(0x2F, 22),
        GAUGE_F_AFR(0x50, 23),
        GAUGE_R_AFR(0x51, 24),
        GAUGE_INJ_SIZE(0x49, 25),
        GAUGE_F_PWMRPM(0x4A, 26),
        GAUGE_R_PWMRPM(0x4B, 27),
        GAUGE_O2_VOLTAGE_FRONT(0x64, 28),
        GAUGE_O2_VOLTAGE_REAR(0x66, 29),
        GAUGE_HEATER_STATUS(0x52,30),
        /**
         * The lambda positions are not in front-then-rear order: D is 0x13D, R is 0x13E and F is
         * 0x13F, while their indices run 31, 32, 33 in D, F, R order, so neither number can be
         * derived from the other.
         */
        GAUGE_D_AFR_LAMDA(0x13D,31),
        GAUGE_F_AFR_LAMDA(0x13F,32),
        GAUGE_R_AFR_LAMDA(0x13E,33),
        GAUGE_CELLS_LEARNED(0x13C, 34)
        ;

        /**
         * Two views of the same constants, map keyed by position and mapByIndex by index; being
         * static, both are filled once for the whole enum.
         */
        private static SparseArray<sensor> map = new SparseArray<>();
        private static SparseArray<sensor> mapByIndex = new SparseArray<>();
        private int position;
        private int index;

        sensor(int Position, int Index) {
            position = Position;
            index = Index;
        }

        static {
            // Fills both maps in one pass; because positions and indices are each unique, no put
            // overwrites an earlier entry.
            for (sensor item : EnumSet.allOf(sensor.class)) {
                map.put(item.getPosition(), item);
                mapByIndex.put(item.getIndex(), item);
            }
        }

        /**
         * Looks up by position: getById(0x16) yields GAUGE_RPM, while an unused id such as 0x99
         * yields null.
         */
        public static sensor getById(int value) {
            return map.get(value);
        }

        public int getPosition() {
            return position;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Instance method that reads only the static map, so the constant it is called on has no
         * effect: GAUGE_MPH.getByIndex(15) and GAUGE_TPS.getByIndex(15) both return GAUGE_RPM, and
         * an index outside 0 to 34 gives null.
         */
        public sensor getByIndex(int index) {
            return mapByIndex.get(index);
        }

        /**
         * Gives the same result as the static getById; the receiver constant is ignored.
         */
        public sensor getByPosition(int position) {
            return map.get(position);
        }
    }
    // Status codes 0xE0 to 0xE7 plus 0xFF, each paired with display text and a color resource id.
    // The wideband heater gauges below are built with raw bounds 224 and 229, which are 0xE0 and
    // 0xE5 in this table.
    public enum SENSOR_STATUS {
        SENSOR_DEFAULT("O2 NOT FOUND", 0xFF, R.color.red),
        HEATER_STATE_WARMUP("HEATER WARMUP", 0xE0, R.color.green),
        HEATER_STATE_OFF("HEATER OFF", 0xE1, R.color.green),
        HEATER_STATE_MAINTAIN("HEATER MAINTAIN", 0xE2, R.color.green),
        HEATER_STATE_TURN_OFF("HEATER TURN OFF", 0xE3, R.color.green),
        HEATER_STATE_ERROR("HEATER ERROR", 0xE4, R.color.red),
        SENSOR_FAULT_FRONT("O2 FAULT FRONT", 0xE5, R.color.red),
        SENSOR_FAULT_REAR("O2 FAULT REAR", 0xE6, R.color.red),
        SENSOR_FAULT_BOTH("O2 FAULT BOTH", 0xE7, R.color.red);

        private final String sensorStatusString;
        /**
         * Boxed so it can serve directly as a HashMap key; getValue unboxes it back to int.
         */
        private final Integer value;
        private final int color;

        SENSOR_STATUS(String SensorStatus, Integer Value, int color) {
            sensorStatusString = SensorStatus;
            value = Value;
            this.color = color;
        }

        /**
         * Declared after the constants, so initializeMapping runs once every constant exists and
         * values() is complete; the unmodifiable wrapper makes any put on mMap throw
         * UnsupportedOperationException.
         */
        private static final Map<Integer,SENSOR_STATUS> mMap =
                Collections.unmodifiableMap(initializeMapping());

        /**
         * Never returns null: a code missing from the table, or a null argument, for which HashMap
         * simply finds no entry, falls back to SENSOR_DEFAULT. For example 0xE2 gives
         * HEATER_STATE_MAINTAIN, while 0x10 gives SENSOR_DEFAULT with its red color.
         */
        public static SENSOR_STATUS getSensorStatus(Integer Value)
        {
            SENSOR_STATUS mSensorStatus= mMap.get(Value);
            return mSensorStatus==null? SENSOR_DEFAULT : mSensorStatus;
        }

        /**
         * Codes are unique, so each constant gets its own key; HashMap compares Integer keys with
         * equals, so a lookup with any Integer of the same number finds the entry even though new
         * Integer creates a separate object.
         */
        private static Map<Integer, SENSOR_STATUS> initializeMapping() {
            Map<Integer,SENSOR_STATUS> map=new HashMap<>();
            for(SENSOR_STATUS s:SENSOR_STATUS.values())
                map.put(new Integer(s.value), s);
            return map;
        }

        public String getSensorStatusString() {
            return sensorStatusString;
        }

        public int getColorResID() {
            return color;
        }

        public int getValue() {
            return value;
        }
    }


    // Numbers 0 to 96 written explicitly; they currently equal each ordinal, but getById goes
    // through the written number, so moving a constant in the list does not change what its number
    // maps to.
    public enum name {
        SYSTEMSTATUS(0),
        MAINSCREEN(1),
        MAPLOOKUP(2),
        INFORMATION(3),
        EDITMAPS(4),
        AUTOTUNE(5),
        TROUBLECODES(6),
        INFO_ASYNC(7),
        DTC_READ_CODES_ASYNC(8),
        LIVE_DATA_THREAD(9),
        AUTO_TUNE_THREAD(10),
        READ_SLOT_TABLES_ASYNC(11),
        BLUETOOTH(12),
        CHECK_OTA(13),
        CHECK_WEB(14),
        UPLOAD_MAP(15),
        DOWNLOAD_MAP(16),
        AUTOTUNE_ACTION(17),
        TABLECELL_SINGLE(18),
        TABLECELL_MULTI(19),
        MAPLOOKUP_NOTPAIRED(20),
        MAPLOOKUP_PAIRED(21),
        EDITSELECTEDMAP(22),
        CSRDOWNLOAD(23),
        READSINGLESLOT(24),
        RESETSTOCK(25),
        LINKBIKE(26),
        FLASHBIKE(27),
        SAVEMAP(28),
        AUTOTUNE_END(29),
        AUTOTUNE_APPLY(30),
        UPDATE_SYS_STATUS(31),
        CONNECTED_SYS_STATUS(32),
        REQUEST_ENABLE_BT(33),
        BT_SETTINGS(34),
        CSR_LIVE(35),
        CHECK_WEB_PAIRED(36),
        WATCHDOG(37),
        BT_PROCESS_COMMAND(38),
        DELETEMAP_DIALOG(39),
        DUPLICATEMAP_DIALOG(40),
        EDITMAP_NAME_ASYNC(41),
        EDITMAP_NAME_DIALOG(42),
        DEMOBIKE(43),
        SAVEMAP_LOCAL(44),
        FLASHBIKE_WEB(45),
        SAVEMAP_WEB(46),
        DEBUGPOST(47),
        INFO_ASYNC_END(48),
        AUTOTUNE_RETRY(49),
        CSR(50),
        UPDATESLOTZERO(51),
        CUSTOMER_SUPPORT(52),
        TURNOFF_AUTOTUNE(53),
        V_COMMAND_FAILED(54),
        UPLOAD_ECU_CONTENT(55),
        TABLECELL_HEADER_ROW(56),
        TABLECELL_HEADER_ALL(57),
        TABLECELL_HEADER_COLUMN(58),
        TABLECELL_BULK_EDIT(59),
        UPDATE_ACTIONBAR_TITLE(60),
        RESULT_OK(61),
        ENGINE_TEMP(62),
        DESIRED_AFR(63),
        O2_VOLTAGE(64),
        NUMBER_SAMPLES(65),
        AUTOTUNE_TUTORIAL_DIALOG(66),
        AUTOTUNE_TUTORIAL(67),
        READ_READ_AUTOTUNE_SETTINGS(68),
        SHARE_MAP(69),
        FIRMWARE_UPTODATE(70),
        DOWNLOAD_SHAREMAP(71),
        CHECK_OTB(72),
        UPDATE_FIRMWARE(73),
        CHECK_BOOTLOADER(74),
        UPLOAD_MAP_DEALER_TO_DEALER(75),
        UPLOAD_MAP_CUSTOMER_TO_DEALER(76),
        UPLOAD_ECU_CONTENT_DEALER_TO_DEALER(77),
        UPLOAD_ECU_CONTENT_CUSTOMER_TO_DEALER(78),
        DEALER_MAIN_SCREEN(79),
        PURCHASE_SUCCESS(80),
        UPLOAD_STOCK_CUSTOMER_TO_DEALER(81),
        UPLOAD_MAP_PAIRING(82),
        UPLOAD_MAP_CSR_DEALER(83),
        AUTOTUNE_APPLY_DIRECTLY(84),
        CHECK_DEALER_SUPPORT(85),
        CSR_DOWNLOAD_DEALER(86),
        AUTOTUNE_END_DIRECTLY(87),
        UPLOAD_MAP_CSR_VH(88),
        UPLOAD_ECU_CONTENT_DEALER_CSR(89),
        CHECK_BOOTLOADER_SYSTEM_STATUS(90),
        BOOTLOADER_READY(91),
        MAP_OPT(92),
        BOOTLOADER_FAILED(93),
        INFO_ASYNC_V_FAILED(94),
        STATUS(95),
        NEWDATA(96);

        private static SparseArray<name> map = new SparseArray<>();

        private int _value;

        name(int Value) {
            _value = Value;
        }

        static {
            for (name item : EnumSet.allOf(name.class)) {
                // Any number with no constant, such as 97 or -1, is absent from the map.
                map.put(item.getValue(), item);
            }
        }

        /**
         * getById(27) returns FLASHBIKE; a number outside 0 to 96 returns null.
         */
        public static name getById(int value) {
            return map.get(value);
        }

        public int getValue() {
            return _value;
        }
    }

    // Connection progress states with no numeric codes, so ordinal() is their only number and
    // follows declaration order.
    public enum blue {
        FP3_PAIRREQUEST,
        FP3_PAIRED,
        FP3_PAIRING,
        CONNECTING,
        CONNECTED,
        LOST_CONNECTION,
        REQUEST_CONNECTION,
        NO_ACTION
    }

    public enum bluehw {
        HW_UNAVAILABLE,
        HW_DISABLED,
        HW_ENABLE_REQUEST,
        HW_ENABLED
    }

    // Preference key strings; getString returns the literal, so changing a literal changes which
    // stored entry is read.
    public enum pref {
        PREF_BT("DEFAULT_BT"),
        BT_NAME("BLUETOOTH"),
        BT_ADDRESS("BLUETOOTH_ADDR");

        private String preference;

        pref(String pref) {
            preference = pref;
        }

        public String getString() {
            return preference;
        }
    }

    // Names the three bootloader files and builds a forward and a reverse map between constants
    // and names once, at class load.
    public enum BootLoaderFile {
        READ(""),
        WRITE(""),
        CONFIG("");

        /**
         * map goes from constant to name and reverse_map from name to constant. Because
         * reverse_map is keyed by name, constants with equal names collapse into one key, and the
         * last in declaration order wins, since EnumSet iterates in ordinal order.
         */
        private static HashMap<BootLoaderFile, String> map = new HashMap<>();
        private static HashMap<String, BootLoaderFile> reverse_map = new HashMap<>();

        BootLoaderFile(String FileName) {
            fileName = FileName;
        }


        /**
         * Declared below the constructor but still set there; an instance field with no
         * initializer takes only the value the constructor body writes, so its place in the source
         * makes no difference.
         */
        private String fileName;

        static {
            for (BootLoaderFile item : EnumSet.allOf(BootLoaderFile.class)) {
                map.put(item, item.getFileName());
                reverse_map.put(item.getFileName(), item);
            }
        }

        /**
         * Returns the live static map itself, raw-typed; a caller that puts into it changes what
         * every later caller sees, and values come back as Object and need casts.
         */
        public static HashMap getMap() {
            return map;
        }

        public static HashMap getReverseMap() {
            return reverse_map;
        }

        public String getFileName() {
            return fileName;
        }
    }


    // Letter values paired with VIN_Weight_Factor and VIN_checksum_location. Values cycle from 1
    // to 9 through the alphabet with I, O and Q set to 0, so A and J both give 1, and R and Z both
    // give 9.
    public enum vinTransliterationKey {
        A('A', 1),
        B('B', 2),
        C('C', 3),
        D('D', 4),
        E('E', 5),
        F('F', 6),
        G('G', 7),
        H('H', 8),
        I('I', 0),
        J('J', 1),
        K('K', 2),
        L('L', 3),
        M('M', 4),
        N('N', 5),
        O('O', 0),
        P('P', 7),
        Q('Q', 0),
        R('R', 9),
        S('S', 2),
        T('T', 3),
        U('U', 4),
        V('V', 5),
        W('W', 6),
        X('X', 7),
        Y('Y', 8),
        Z('Z', 9);

        private char _character;
        private int _value;

        vinTransliterationKey(char Character, int Value) {
            _character = Character;
            _value = Value;
        }

        /**
         * Linear scan over the 26 constants with an exact char match, so only uppercase A to Z are
         * found: findByChar('K') returns K with value 2, while 'k', '5' or '-' return null, and
         * calling getValue() on that null would throw NullPointerException.
         */
        public static vinTransliterationKey findByChar(char abc) {
            for (vinTransliterationKey v : vinTransliterationKey.values()) {
                if (v.getChar() == abc) {
                    return v;
                }
            }
            return null;
        }

        public int getValue() {
            return _value;
        }

        public char getChar() {
            return _character;
        }
    }



    // Every constant uses the one-argument constructor, so the second slot of each position array
    // is 0 and the static block adds only one key per constant.
    public enum bikeswitch {
        ACTIVE0(20),
        ACTIVE1(21),
        ACTIVE2(22),
        ACTIVE3(3),
        ACTIVE4(4),
        ACTIVE_INTAKE(5),
        ACTIVE_EXHAUST(6),
        AUTO_COMPRESSION_RELEASE(13),
        EITMS(21),//reuses active 1 position
        JIFFY_STAND(23),
        LONG_TERM_TRIMS(30),
        CRUISE_CONTROL(39);
        private static SparseArray<bikeswitch> map = new SparseArray<>();
        /**
         * Allocated by the field initializer, which runs before either constructor body, so both
         * constructors can write into it; getPosition returns this same array, so a caller that
         * writes into the result changes the constant's stored position for everyone.
         */
        private int[] _value = new int[2];

        static {
            for (bikeswitch item : EnumSet.allOf(bikeswitch.class)) {
                map.put(item.getPosition()[0], item);
                if (item.getPosition()[1] != 0) map.put(item.getPosition()[1], item);
            }
        }

        bikeswitch(int value) {
            _value[0] = value;
            _value[1] = 0;
        }

        bikeswitch(int value, int value2) {
            _value[0] = value;
            _value[1] = value2;
        }

        public int[] getPosition() {
            return _value;
        }
    }


    // One constant per model and year, each with a display model, a grouped web model, the year, a
    // VIN string, a demo flag and an ECU version. Entries run from the newest year down, and two
    // extra entries at the end reuse the VIN strings of earlier entries of the same year with a
    // different ECU version and a false demo flag, so a VIN string alone does not single out one
    // constant.
    public enum biketype {
        SPORTSTER_883_2022("Sportster 883", "Sportster", 2022, "1HD1LE000NN002022", true, Bike.EcuVersion.ECU_VERSION_415),
        SPORTSTER_1200_2022("Sportster 1200", "Sportster", 2022, "1HD1LP300NN002022", true, Bike.EcuVersion.ECU_VERSION_415),
        SPORTSTER_883_2021("Sportster 883", "Sportster", 2021, "1HD1LE000MM002021", true, Bike.EcuVersion.ECU_VERSION_415),
        SPORTSTER_1200_2021("Sportster 1200", "Sportster", 2021, "1HD1LP300MM002021", true, Bike.EcuVersion.ECU_VERSION_415),
        TOURING_2020("Touring", "Touring", 2020, "1HD1KT000LL002020", true, Bike.EcuVersion.ECU_VERSION_942),
        CVO_TOURING_2020("CVO Touring", "CVO", 2020, "1VHPTEH00LL002020", true, Bike.EcuVersion.ECU_VERSION_824),
        SOFTAIL_2020("Softail", "Softail", 2020, "1VHPYJ000LL002020", true, Bike.EcuVersion.ECU_VERSION_824),
        SOFTAIL_FATBOY_2020_S("Softail 114", "S Series", 2020, "1VHPYGK00LL002020", true, Bike.EcuVersion.ECU_VERSION_824),
        SPORTSTER_883_2020("Sportster 883", "Sportster", 2020, "1HD1LE000LL002020", true, Bike.EcuVersion.ECU_VERSION_415),
        SPORTSTER_1200_2020("Sportster 1200", "Sportster", 2020, "1HD1LM300LL002020", true, Bike.EcuVersion.ECU_VERSION_415),
        STREET_750_2020("Street 750", "Street", 2020, "1HD1NB000LL002020", true, Bike.EcuVersion.ECU_VERSION_415),
        STREET_500_2020("Street 500", "Street", 2020, "1HD1NA000LL002020", true, Bike.EcuVersion.ECU_VERSION_415),
        TRIKE_2020("Tri Glide", "Touring", 2020, "1HD1MA000LL002020", true, Bike.EcuVersion.ECU_VERSION_723),

        TOURING_2019("Touring", "Touring", 2019, "1HD1KB000KK002019", true, Bike.EcuVersion.ECU_VERSION_921),
        CVO_TOURING_2019("CVO Touring", "CVO", 2019, "1VHPTEH00KK002019", true, Bike.EcuVersion.ECU_VERSION_824),
        SOFTAIL_2019("Softail", "Softail", 2019, "1VHPYJ000KK002019", true, Bike.EcuVersion.ECU_VERSION_824),
        SOFTAIL_FATBOY_2019_S("Softail 114", "S Series", 2019, "1VHPYGK00KK002019", true, Bike.EcuVersion.ECU_VERSION_824),
        SPORTSTER_883_2019("Sportster 883", "Sportster", 2019, "1HD1LE000KK002019", true, Bike.EcuVersion.ECU_VERSION_415),
        SPORTSTER_1200_2019("Sportster 1200", "Sportster", 2019, "1HD1LM300KK002019", true, Bike.EcuVersion.ECU_VERSION_415),
        STREET_750_2019("Street 750", "Street", 2019, "1HD1NB000KK002019", true, Bike.EcuVersion.ECU_VERSION_415),
        STREET_500_2019("Street 500", "Street", 2019, "1HD1NA000KK002019", true, Bike.EcuVersion.ECU_VERSION_415),
        TRIKE_2019("Tri Glide", "Touring", 2019, "1HD1MA000KK002019", true, Bike.EcuVersion.ECU_VERSION_723),

        TOURING_2018("Touring", "Touring", 2018, "1HD1KB000JJ002018", true, Bike.EcuVersion.ECU_VERSION_723),
        CVO_TOURING_2018("CVO Touring", "CVO", 2018, "1VHPTEH00JJ002018", true, Bike.EcuVersion.ECU_VERSION_824),
        SOFTAIL_2018("Softail", "Softail", 2018, "1VHPYJ000JJ002018", true, Bike.EcuVersion.ECU_VERSION_824),
        SOFTAIL_FATBOY_2018_S("Softail 114", "S Series", 2018, "1VHPYGK00JJ002018", true, Bike.EcuVersion.ECU_VERSION_824),
        SPORTSTER_883_2018("Sportster 883", "Sportster", 2018, "1HD1LE000JJ002018", true, Bike.EcuVersion.ECU_VERSION_415),
        SPORTSTER_1200_2018("Sportster 1200", "Sportster", 2018, "1HD1LM300JJ002018", true, Bike.EcuVersion.ECU_VERSION_415),
        STREET_750_2018("Street 750", "Street", 2018, "1HD1NB000JJ002018", true, Bike.EcuVersion.ECU_VERSION_415),
        STREET_500_2018("Street 500", "Street", 2018, "1HD1NA000JJ002018", true, Bike.EcuVersion.ECU_VERSION_415),
        TRIKE_2018("Tri Glide", "Touring", 2018, "1HD1MA000JJ002018", true, Bike.EcuVersion.ECU_VERSION_723),

        TOURING_2017("Touring", "Touring", 2017, "1HD1KB000HH002017", true, Bike.EcuVersion.ECU_VERSION_723),
        CVO_TOURING_2017("CVO Touring", "CVO", 2017, "1HD1TEF00HH002017", true, Bike.EcuVersion.ECU_VERSION_723),
        CVO_SOFTAIL_2017("CVO Softail", "CVO", 2017, "1HD1TG900HH002017", true, Bike.EcuVersion.ECU_VERSION_614),
        SOFTAIL_SLIM_2017_S("Softail Slim S", "S Series", 2017, "1HD1JS900HH002017", true, Bike.EcuVersion.ECU_VERSION_617),
        SOFTAIL_FATBOY_2017_S("Fat Boy S", "S Series", 2017, "1HD1JT900HH002017", true, Bike.EcuVersion.ECU_VERSION_617),
        DYNA_2017_S("Low Rider S", "S Series", 2017, "1HD1GS800HH002017", true, Bike.EcuVersion.ECU_VERSION_617),
        SOFTAIL_2017("Softail", "Softail", 2017, "1HD1BX000HH002017", true, Bike.EcuVersion.ECU_VERSION_617),
        DYNA_2017("Dyna", "Dyna", 2017, "1HD1GX000HH002017", true, Bike.EcuVersion.ECU_VERSION_414),
        SPORTSTER_883_2017("Sportster 883", "Sportster", 2017, "1HD1LE000HH002017", true, Bike.EcuVersion.ECU_VERSION_414),
        SPORTSTER_1200_2017("Sportster 1200", "Sportster", 2017, "1HD1LM300HH002017", true, Bike.EcuVersion.ECU_VERSION_414),
        STREET_750_2017("Street 750", "Street", 2017, "1HD1NB000HH002017", true, Bike.EcuVersion.ECU_VERSION_414),
        STREET_500_2017("Street 500", "Street", 2017, "1HD1NA000HH002017", true, Bike.EcuVersion.ECU_VERSION_414),
        TRIKE_2017("Tri Glide", "Touring", 2017, "1HD1MA000HH002017", true, Bike.EcuVersion.ECU_VERSION_723),


        TOURING_2016("Touring", "Touring", 2016, "1HD1KB000GG002016", true, Bike.EcuVersion.ECU_VERSION_614),
        CVO_TOURING_2016("CVO Touring", "CVO", 2016, "1HD1TEN00GG002016", true, Bike.EcuVersion.ECU_VERSION_614),
        CVO_SOFTAIL_2016("CVO Softail", "CVO", 2016, "1HD1TG900GG002016", true, Bike.EcuVersion.ECU_VERSION_614),
        SOFTAIL_SLIM_2016_S("Softail Slim S", "S Series", 2016, "1HD1JS900GG002016", true, Bike.EcuVersion.ECU_VERSION_617),
        SOFTAIL_FATBOY_2016_S("Fat Boy S", "S Series", 2016, "1HD1JT900GG002016", true, Bike.EcuVersion.ECU_VERSION_617),
        DYNA_2016_S("Low Rider S", "S Series", 2016, "1HD1GS800GG002016", true, Bike.EcuVersion.ECU_VERSION_617),
        SOFTAIL_2016("Softail", "Softail", 2016, "1HD1BX000GG002016", true, Bike.EcuVersion.ECU_VERSION_617),
        DYNA_2016("Dyna", "Dyna", 2016, "1HD1GX000GG002016", true, Bike.EcuVersion.ECU_VERSION_357),
        SPORTSTER_883_2016("Sportster 883", "Sportster", 2016, "1HD1LE000GG002016", true, Bike.EcuVersion.ECU_VERSION_374),
        SPORTSTER_1200_2016("Sportster 1200", "Sportster", 2016, "1HD1LM300GG002016", true, Bike.EcuVersion.ECU_VERSION_374),
        STREET_750_2016("Street 750", "Street", 2016, "1HD1NB000GG002016", true, Bike.EcuVersion.ECU_VERSION_374),
        STREET_500_2016("Street 500", "Street", 2016, "1HD1NA000GG002016", true, Bike.EcuVersion.ECU_VERSION_374),
        TRIKE_2016("Tri Glide", "Touring", 2016, "1HD1MA000GG002016", true, Bike.EcuVersion.ECU_VERSION_614),
        SWITCHBACK_2016("Switchback", "Switchback", 2016, "1HD1GZ000GG002016", true, Bike.EcuVersion.ECU_VERSION_358),

        TOURING_2015("Touring", "Touring", 2015, "1HD1KB000FF002015", true, Bike.EcuVersion.ECU_VERSION_614),
        CVO_TOURING_2015("CVO Touring", "CVO", 2015, "1HD1TEN00FF002015", true, Bike.EcuVersion.ECU_VERSION_614),
        CVO_SOFTAIL_2015("CVO Softail", "CVO", 2015, "1HD1TF900FF002015", true, Bike.EcuVersion.ECU_VERSION_614),
        SOFTAIL_2015("Softail", "Softail", 2015, "1HD1BX000FF002015", true, Bike.EcuVersion.ECU_VERSION_357),
        DYNA_2015("Dyna", "Dyna", 2015, "1HD1GX000FF002015", true, Bike.EcuVersion.ECU_VERSION_357),
        SPORTSTER_883_2015("Sportster 883", "Sportster", 2015, "1HD1LE000FF002015", true, Bike.EcuVersion.ECU_VERSION_374),
        SPORTSTER_1200_2015("Sportster 1200", "Sportster", 2015, "1HD1LF300FF002015", true, Bike.EcuVersion.ECU_VERSION_374),
        STREET_750_2015("Street 750", "Street", 2015, "1HD1NB000FF002015", true, Bike.EcuVersion.ECU_VERSION_374),
        STREET_500_2015("Street 500", "Street", 2015, "1HD1NA000FF002015", true, Bike.EcuVersion.ECU_VERSION_375),
        TRIKE_2015("Tri Glide", "Touring", 2015, "1HD1MA000FF002015", true, Bike.EcuVersion.ECU_VERSION_614),
        SWITCHBACK_2015("Switchback", "Switchback", 2015, "1HD1GZ000FF002015", true, Bike.EcuVersion.ECU_VERSION_358),

        TOURING_2014("Touring", "Touring", 2014, "1HD1KB000EE002014", true, Bike.EcuVersion.ECU_VERSION_614),
        CVO_TOURING_2014("CVO Touring", "CVO", 2014, "1HD1TEN00EE002014", true, Bike.EcuVersion.ECU_VERSION_614),
        CVO_SOFTAIL_2014("CVO Softail", "CVO", 2014, "1HD1TF900EE002014", true, Bike.EcuVersion.ECU_VERSION_614),
        SOFTAIL_2014("Softail", "Softail", 2014, "1HD1BX000EE002014", true, Bike.EcuVersion.ECU_VERSION_357),
        DYNA_2014("Dyna", "Dyna", 2014, "1HD1GX000EE002014", true, Bike.EcuVersion.ECU_VERSION_357),
        SPORTSTER_883_2014("Sportster 883", "Sportster", 2014, "1HD1LE000EE002014", true, Bike.EcuVersion.ECU_VERSION_374),
        SPORTSTER_1200_2014("Sportster 1200", "Sportster", 2014, "1HD1LF300EE002014", true, Bike.EcuVersion.ECU_VERSION_374),
        TRIKE_2014("Tri Glide", "Touring", 2014, "1HD1MA000EE002014", true, Bike.EcuVersion.ECU_VERSION_614),
        SWITCHBACK_2014("Switchback", "Switchback", 2014, "1HD1GZ000EE002014", true, Bike.EcuVersion.ECU_VERSION_358),

        TOURING_2013("Touring", "Touring", 2013, "1HD1KB000DD002013", true, Bike.EcuVersion.ECU_VERSION_44),
        CVO_TOURING_2013("CVO Touring", "CVO", 2013, "1HD1PRN00DD002013", true, Bike.EcuVersion.ECU_VERSION_44),
        CVO_SOFTAIL_2013("CVO Softail", "CVO", 2013, "1HD1TD900DD002013", true, Bike.EcuVersion.ECU_VERSION_358),
        SOFTAIL_2013("Softail", "Softail", 2013, "1HD1BX000DD002013", true, Bike.EcuVersion.ECU_VERSION_357),
        DYNA_2013("Dyna", "Dyna", 2013, "1HD1GX000DD002013", true, Bike.EcuVersion.ECU_VERSION_357),
        SPORTSTER_883_2013("Sportster 883", "Sportster", 2013, "1HD1LE000DD002013", true, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_1200_2013("Sportster 1200", "Sportster", 2013, "1HD1LF300DD002013", true, Bike.EcuVersion.ECU_VERSION_176),
        SWITCHBACK_2013("Switchback", "Switchback", 2013, "1HD1GZ000DD002013", true, Bike.EcuVersion.ECU_VERSION_358),

        TOURING_2012("Touring", "Touring", 2012, "1HD1KB000CC002012", true, Bike.EcuVersion.ECU_VERSION_44),
        CVO_TOURING_2012("CVO Touring", "CVO", 2012, "1HD1PRN00CC002012", true, Bike.EcuVersion.ECU_VERSION_44),
        CVO_SOFTAIL_2012("CVO Softail", "CVO", 2012, "1HD1PY900CC002012", true, Bike.EcuVersion.ECU_VERSION_358),
        SOFTAIL_2012("Softail", "Softail", 2012, "1HD1BX000CC002012", true, Bike.EcuVersion.ECU_VERSION_357),
        DYNA_2012("Dyna", "Dyna", 2012, "1HD1GX000CC002012", true, Bike.EcuVersion.ECU_VERSION_357),
        SPORTSTER_883_2012("Sportster 883", "Sportster", 2012, "1HD1LE000CC002012", true, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_1200_2012("Sportster 1200", "Sportster", 2012, "1HD1CZ300CC002012", true, Bike.EcuVersion.ECU_VERSION_176),
        SWITCHBACK_2012("Switchback", "Switchback", 2012, "1HD1GZ000CC002012", true, Bike.EcuVersion.ECU_VERSION_358),

        TOURING_2011("Touring", "Touring", 2011, "1HD1KB000BB002011", true, Bike.EcuVersion.ECU_VERSION_44),
        CVO_TOURING_2011("CVO Touring", "CVO", 2011, "1HD1PRN00BB002011", true, Bike.EcuVersion.ECU_VERSION_44),
        CVO_SOFTAIL_2011("CVO Softail", "CVO", 2011, "1HD1PY900BB002011", true, Bike.EcuVersion.ECU_VERSION_241),
        SOFTAIL_2011("Softail", "Softail", 2011, "1HD1BX000BB002011", true, Bike.EcuVersion.ECU_VERSION_241),
        DYNA_2011("Dyna", "Dyna", 2011, "1HD1GX000BB002011", true, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_883_2011("Sportster 883", "Sportster", 2011, "1HD1LE000BB002010", true, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_1200_2011("Sportster 1200", "Sportster", 2011, "1HD1CZ300BB002010", true, Bike.EcuVersion.ECU_VERSION_176),

        TOURING_2010("Touring", "Touring", 2010, "1HD1KB000AA002010", true, Bike.EcuVersion.ECU_VERSION_9),
        CVO_TOURING_2010("CVO Touring", "CVO", 2010, "1HD1PRN00AA002010", true, Bike.EcuVersion.ECU_VERSION_44),
        CVO_SOFTAIL_2010("CVO Softail", "CVO", 2010, "1HD1PY900AA002010", true, Bike.EcuVersion.ECU_VERSION_176),
        SOFTAIL_2010("Softail", "Softail", 2010, "1HD1BX000AA002010", true, Bike.EcuVersion.ECU_VERSION_176),
        DYNA_2010("Dyna", "Dyna", 2010, "1HD1GX000AA002010", true, Bike.EcuVersion.ECU_VERSION_176),
        CVO_DYNA_2010("CVO Dyna", "CVO", 2010, "1HD1PX600AA002010", false, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_883_2010("Sportster 883", "Sportster", 2010, "1HD1LE000AA002010", true, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_1200_2010("Sportster 1200", "Sportster", 2010, "1HD1CZ300AA002010", true, Bike.EcuVersion.ECU_VERSION_176),

        TOURING_2009("Touring", "Touring", 2009, "1HD1KB00099002009", true, Bike.EcuVersion.ECU_VERSION_9),
        CVO_TOURING_2009("CVO Touring", "CVO", 2009, "1HD1PRN0099002009", true, Bike.EcuVersion.ECU_VERSION_218),
        CVO_SOFTAIL_2009("CVO Softail", "CVO", 2009, "1HD1PT90099002009", true, Bike.EcuVersion.ECU_VERSION_176),
        SOFTAIL_2009("Softail", "Softail", 2009, "1HD1BX00099002009", true, Bike.EcuVersion.ECU_VERSION_176),
        DYNA_2009("Dyna", "Dyna", 2009, "1HD1GX00099002009", true, Bike.EcuVersion.ECU_VERSION_176),
        CVO_DYNA_2009("CVO Dyna", "CVO", 2009, "1HD1PX60099002009", false, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_883_2009("Sportster 883", "Sportster", 2009, "1HD1LE00099002009", true, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_1200_2009("Sportster 1200", "Sportster", 2009, "1HD1CZ30099002009", true, Bike.EcuVersion.ECU_VERSION_176),

        TOURING_2008("Touring", "Touring", 2008, "1HD1KB00088002008", true, Bike.EcuVersion.ECU_VERSION_202),
        CVO_TOURING_2008("CVO Touring", "CVO", 2008, "1HD1PRN0088002008", true, Bike.EcuVersion.ECU_VERSION_204),
        CVO_SOFTAIL_2008("CVO Softail", "CVO", 2008, "1HD1PT90088002008", true, Bike.EcuVersion.ECU_VERSION_176),
        SOFTAIL_2008("Softail", "Softail", 2008, "1HD1BX00088002008", true, Bike.EcuVersion.ECU_VERSION_176),
        DYNA_2008("Dyna", "Dyna", 2008, "1HD1GX00088002008", true, Bike.EcuVersion.ECU_VERSION_176),
        CVO_DYNA_2008("CVO Dyna", "CVO", 2008, "1HD1PS80088002008", false, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_883_2008("Sportster 883", "Sportster", 2008, "1HD1CN00088002008", true, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_1200_2008("Sportster 1200", "Sportster", 2008, "1HD1CZ30088002008", true, Bike.EcuVersion.ECU_VERSION_176),

        TOURING_2007("Touring", "Touring", 2007, "1HD1KB00077002007", true, Bike.EcuVersion.ECU_VERSION_159),
        CVO_TOURING_2007("CVO Touring", "CVO", 2007, "1HD1PRN0077002007", true, Bike.EcuVersion.ECU_VERSION_159),
        CVO_SOFTAIL_2007("CVO Softail", "CVO", 2007, "1HD1PT90077002007", true, Bike.EcuVersion.ECU_VERSION_176),
        SOFTAIL_2007("Softail", "Softail", 2007, "1HD1BX00077002007", true, Bike.EcuVersion.ECU_VERSION_176),
        DYNA_2007("Dyna", "Dyna", 2007, "1HD1GX00077002007", true, Bike.EcuVersion.ECU_VERSION_176),
        CVO_DYNA_2007("CVO Dyna", "CVO", 2007, "1HD1PS80077002007", false, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_883_2007("Sportster 883", "Sportster", 2007, "1HD1CN00077002007", true, Bike.EcuVersion.ECU_VERSION_176),
        SPORTSTER_1200_2007("Sportster 1200", "Sportster", 2007, "1HD1CZ30077002007", true, Bike.EcuVersion.ECU_VERSION_176),

        CVO_SOFTAIL_2016_617("CVO Softail 617", "CVO", 2016, "1HD1TG900GG002016", false, Bike.EcuVersion.ECU_VERSION_617),
        CVO_SOFTAIL_2017_617("CVO Softail 617", "CVO", 2017, "1HD1TG900HH002017", false, Bike.EcuVersion.ECU_VERSION_617);

        private static SparseArray<biketype> map = new SparseArray<>();
        /**
         * Each constant's position comes from the Bike singleton as that constant is built, in
         * declaration order and before the constructor body runs, so loading this enum also
         * touches Bike. map and getById key on it, so two constants receiving the same number
         * would leave only the later one reachable.
         */
        private int _index = Bike.getInstance().getNextBikeIndex();
        /**
         * Holds the model year passed as the third constructor argument; getYear returns it.
         */
        private int _value;
        private String _model;
        private String _webmodel;
        private String _vin;
        private boolean _demoflag;
        private Bike.EcuVersion ecuVersion;

        biketype(String Model, String WebModel, int Value, String Vin, boolean DemoFlag, Bike.EcuVersion ecuVersion) {
            _value = Value;
            _model = Model;
            _webmodel = WebModel;
            _vin = Vin;
            _demoflag = DemoFlag;
            this.ecuVersion = ecuVersion;
        }

        static {
            // Runs after every constant exists, because enum constants are constructed before the
            // other static members.
            for (biketype item : EnumSet.allOf(biketype.class)) {
                map.put(item.getPosition(), item);
            }
        }

        /**
         * Returns null for a position that no constant received.
         */
        public static biketype getById(int value) {
            return map.get(value);
        }

        /**
         * Counts distinct positions in map, which equals values().length only while every position
         * is unique.
         */
        public static int getTypeSize() {
            return map.size();
        }

        public int getPosition() {
            return _index;
        }

        public int getYear() {
            return _value;
        }

        public String getModel() {
            return _model;
        }

        public String getWebModel() {
            return _webmodel;
        }

        public String getVin() {
            return _vin;
        }

        public boolean getDemoFlag() {
            return _demoflag;
        }

        public Bike.EcuVersion ecuVersion() {
            return ecuVersion;
        }
    }

    public enum orient {
        LANDSCAPE(0),
        PORTRAIT(1);

        private static SparseArray<orient> map = new SparseArray<>();
        private int _value;

        orient(int Value) {
            _value = Value;
        }

        static {
            for (orient item : EnumSet.allOf(orient.class)) {
                map.put(item.getValue(), item);
            }
        }

        /**
         * Only 0 and 1 are mapped, to LANDSCAPE and PORTRAIT; any other number returns null.
         */
        public static orient getById(int value) {
            return map.get(value);
        }

        public int getValue() {
            return _value;
        }
    }

    // Result constants without numeric codes; ordinal() follows declaration order, so PASSED sits
    // among the failure entries at ordinal 35 rather than first.
    public enum actionResult {
        c1_FAILED,
        A_FAILED,
        B_FAILED,
        C_FAILED,
        D_FAILED,
        E_FAILED,
        F_FAILED,
        G_FAILED,
        FDL_FAILED,
        H_FAILED,
        I_FAILED,
        J_FAILED,
        K_FAILED,
        L_FAILED,
        M_FAILED,
        N_FAILED,
        O_FAILED,
        P_FAILED,
        Q_FAILED,
        R_FAILED,
        S_FAILED,
        T_FAILED,
        U_FAILED,
        V_FAILED,
        W_FAILED,
        X_FAILED,
        Y_FAILED,
        Z_FAILED,
        WEBKEY_FAILED,
        KEYPARSE_FAILED,
        CSRUPLOAD_FAILED,
        CSRDOWNLOAD_FAILED,
        CSRDOWNLOAD_UNAVAILABLE,
        FIRMWAREDOWNLOAD_FAILED,
        AUTOTUNE_END_EMPTY_SLOT_FAILED,
        PASSED,
        API_ERROR,
        D_TIMED_OUT,
        F_TIMED_OUT,
        V_TIMED_OUT,
        PROCESS_ABORTED,
        G_TIMED_OUT,
        W_TIMED_OUT,
        BOOTLOADER_FILES_DOWNLOAD_FAILED,
        BOOTLOADER_FILES_NOTFOUND,
        NO_PERMISSION,
        AUTOTUNE_CHANGES_NULL,
        FAILED
    }

    // Picks one of six arrays from Bike checks and indexes it by slot: unit system first, then
    // J1850 before wideband, so a J1850 bike uses a J1850 array even when connectedToWideband() is
    // true. Gauge 18 is the GAUGE_RPM entry on an imperial bike without wideband but the
    // GAUGE_F_AFR entry on an imperial wideband link. A number past the chosen array's end throws
    // ArrayIndexOutOfBoundsException, and the J1850 arrays are the shortest at 23 entries.
    public static Gauge getGauge(final int gauge) {
        if (Bike.getInstance().isImperialBike()) {
            if (Bike.getInstance().isJ1850()) {
                return gauges_J1850[gauge];
            } else if (Bike.getInstance().connectedToWideband()) {
                return gauges_wideband[gauge];
            } else {
                return gauges[gauge];
            }
        } else {
            if (Bike.getInstance().isJ1850()) {
                return gauges_metric_J1850[gauge];
            } else if (Bike.getInstance().connectedToWideband()) {
                return gauges_metric_wideband[gauge];
            } else {
                return gauges_metric[gauge];
            }
        }
    }

    // Slots 18 and 19 map to the lambda wideband gauges when requested
    public static Gauge getGauge(final int gauge, boolean reLookForLambda) {
        // The lambda mapping applies only when reLookForLambda is true, and it picks imperial or
        // metric wideband entries without checking isJ1850() or connectedToWideband(); any other
        // gauge number, or a false flag, falls through to getGauge(int).
        if (reLookForLambda) {
            if (Bike.getInstance().isImperialBike()) {
                switch (gauge) {
                    case 18:
                        // Index 28 of the wideband arrays is the GAUGE_F_AFR_LAMDA entry and 29 is
                        // GAUGE_R_AFR_LAMDA, while slots 18 and 19 there hold GAUGE_F_AFR and
                        // GAUGE_R_AFR.
                        return gauges_wideband[28];
                    case 19:
                        return gauges_wideband[29];
                }
            } else {
                switch (gauge) {
                    case 18:
                        return gauges_metric_wideband[28];
                    case 19:
                        return gauges_metric_wideband[29];
                }
            }
        }
        return getGauge(gauge);
    }


    /**
     * Looks up the gauge by its sensor position in the array for the current bike's
     * unit system and bus type.
     *
     * @return the matching gauge, or null if none matches
     */
    public static Gauge getGaugeByPosition(final int index) {
        // Turns the unit system into 0 for imperial or 1 for metric, then searches the same arrays
        // getGauge indexes, but by matching getIndex() against a sensor position rather than by
        // slot; despite its name, the parameter is a position such as 0x16, not an array index.
        switch (Bike.getInstance().isImperialBike() ? 0 : 1) {
            case 0:
                if (Bike.getInstance().isJ1850()) {
                    // Linear search in which the first entry whose getIndex() equals the argument
                    // is returned at once.
                    for (Gauge gauge : gauges_J1850) {
                        if (index == gauge.getIndex()) {
                            return gauge;
                        }
                    }
                } else if (Bike.getInstance().connectedToWideband()) {
                    for (Gauge gauge : gauges_wideband) {
                        if (index == gauge.getIndex()) {
                            return gauge;
                        }
                    }
                } else {
                    for (Gauge gauge : gauges) {
                        if (index == gauge.getIndex()) {
                            return gauge;
                        }
                    }
                }
                // Reached only after a full search found nothing, so control falls to the null
                // return below.
                break;
            case 1:
                if (Bike.getInstance().isJ1850()) {
                    for (Gauge gauge : gauges_metric_J1850) {
                        if (index == gauge.getIndex()) {
                            return gauge;
                        }
                    }
                } else if (Bike.getInstance().connectedToWideband()) {
                    for (Gauge gauge : gauges_metric_wideband) {
                        if (index == gauge.getIndex()) {
                            return gauge;
                        }
                    }
                } else {
                    for (Gauge gauge : gauges_metric) {
                        if (index == gauge.getIndex()) {
                            return gauge;
                        }
                    }
                }
                break;
        }
        // A position missing from the chosen array returns null: GAUGE_GEAR's 0x3B has no entry in
        // either J1850 array.
        return null;
    }

    // Chooses the array by the same rules as getGauge(int), then returns the entry built for this
    // sensor's position. GAUGE_RPM is found in every array, but GAUGE_GEAR has no entry in the
    // J1850 arrays and GAUGE_HEATER_STATUS none outside the wideband arrays.
    public static Gauge getGaugeBySensor(final sensor sensor) {
        // Starts null, but every branch below assigns it, so the loop never sees null.
        List<Gauge> list = null;
        if (Bike.getInstance().isImperialBike()) {
            if (Bike.getInstance().isJ1850()) {
                list = Arrays.asList(gauges_J1850);
            } else if (Bike.getInstance().connectedToWideband()) {
                list = Arrays.asList(gauges_wideband);
            } else {
                list =Arrays.asList(gauges);
            }
        } else {
            if (Bike.getInstance().isJ1850()) {
                list = Arrays.asList(gauges_metric_J1850);
            } else if (Bike.getInstance().connectedToWideband()) {
                list = Arrays.asList(gauges_metric_wideband);
            } else {
                list = Arrays.asList(gauges_metric);
            }
        }

        // No array holds two entries for one sensor position, so at most one entry can match.
        for (Gauge gauge : list) {
            if (gauge.getIndex() == sensor.getPosition()) {
                return gauge;
            }
        }
        // The fallback is the first entry of the imperial non-wideband array, the GAUGE_MPH gauge,
        // whichever array was searched, so an unmatched sensor on a metric bike yields that
        // imperial speed gauge rather than null.
        return gauges[0];//if not found - return this one
    }

    // Same array choice as getGaugeBySensor, but returns the slot within that array, usable with
    // getGauge(int). GAUGE_RPM gives 18 without wideband on either unit system, 21 with wideband
    // and 14 on J1850.
    public static int getGaugeIndexBySensor(final sensor sensor) {
        List<Gauge> list = null;
        if (Bike.getInstance().isImperialBike()) {
            if (Bike.getInstance().isJ1850()) {
                list = Arrays.asList(gauges_J1850);
            } else if (Bike.getInstance().connectedToWideband()) {
                list = Arrays.asList(gauges_wideband);
            } else {
                list =Arrays.asList(gauges);
            }
        } else {
            if (Bike.getInstance().isJ1850()) {
                list = Arrays.asList(gauges_metric_J1850);
            } else if (Bike.getInstance().connectedToWideband()) {
                list = Arrays.asList(gauges_metric_wideband);
            } else {
                list = Arrays.asList(gauges_metric);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIndex() == sensor.getPosition()) {
                return i;
            }
        }
        // 0 is also the slot of GAUGE_MPH in every array, so a return of 0 does not show whether
        // the sensor was found.
        return 0;//if not found - return this one
    }

    // Searches table_conversions by table number; anything other than 0 to 2 returns the first
    // entry, the TABLE_TPS conversion, instead of null.
    public static Gauge getSensorConversionByPosition(final int index) {
        for (Gauge gauge : table_conversions) {
            if (index == gauge.getIndex()) {
                return gauge;
            }
        }
        return table_conversions[0];
    }

    // Imperial gauges for links that are neither J1850 nor wideband, 27 entries. Slots 0 to 20 end
    // at GAUGE_ETMP and slot 21 holds GAUGE_CELLS_LEARNED, which is exactly what the counts 21 and
    // 22 cover; the five entries after it lie beyond both counts. Order matters because
    // getGauge(int) and getGaugeIndexBySensor work by slot.
    public final static Gauge[] gauges = {
            new Gauge(sensor.GAUGE_MPH.getPosition(), 0, 158.45, 0, 120, "%d", 1,
                    R.drawable.wheel_icon_mph, R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph,
                    R.string.gauge_mph_unit, R.string.gauge_mph_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TPS.getPosition(), 0, 116, 0, 100, "%d", 1, R.drawable.wheel_icon_tps,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_tps, R.string.gauge_tps_unit,
                    R.string.gauge_tps_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ECO.getPosition(), 0, 1, 0, 1, "%d", 1, R.drawable.wheel_icon_eco,
                    R.drawable.transparent, R.drawable.wheel_icon_eco, R.string.gauge_eco_unit, R.string.gauge_eco_desc,
                    R.drawable.transparent),
            new Gauge(sensor.GAUGE_MAP.getPosition(), 10.3, 104.39, 0, 110, "%d", 1, R.drawable.wheel_icon_map,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_map, R.string.gauge_map_unit, R.string.gauge_map_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_FAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_fad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fad, R.string.gauge_fad_unit, R.string.gauge_fad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_rad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rad, R.string.gauge_rad_unit, R.string.gauge_rad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_GEAR.getPosition(), 0, 255, 0, 6, "%d", 1, R.drawable.wheel_icon_gear,
                    R.drawable.gauge_arrow3a, R.drawable.gauge_dial_gear, R.string.gauge_gear_unit,
                    R.string.gauge_gear_desc, R.drawable.transparent),
            new Gauge(sensor.GAUGE_IAT.getPosition(), 3, 462, 0, 200, "%d", 1, R.drawable.wheel_icon_iat,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_iat, R.string.gauge_iat_unit, R.string.gauge_iat_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_AVGMPG.getPosition(), 0, 65535.45, 0, 80, "%.1f", 1, R.drawable.wheel_icon_averagefueleconomy,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_averagefueleconomy,
                    R.string.gauge_fuel_econ_unit, R.string.gauge_fuel_econ_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_MPG.getPosition(), 0, 80.45, 0, 80, "%.1f", 1, R.drawable.wheel_icon_fueleconomy,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fueleconomy, R.string.gauge_mpg_unit,
                    R.string.gauge_mpg_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_HP.getPosition(), 1, 120, 1, 120, "%.1f", 1, R.drawable.wheel_icon_horspower,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_horsepower, R.string.gauge_HP_unit,
                    R.string.gauge_hp_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TORQUE.getPosition(), 0, 160, 0, 120, "%.1f", 1, R.drawable.wheel_icon_torque,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_torque, R.string.gauge_torque_unit,
                    R.string.gauge_torque_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_front, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_rear, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_rear, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TARGET_AFR.getPosition(), 8.99, 15.37, 9, 19, "%.1f", 1, R.drawable.wheel_icon_targetafr,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.gauge_eco_unit, R.string.target_afr,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_front, R.string.gauge_eco_unit, R.string.o2_voltage_front,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_REAR.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_rear, R.string.gauge_eco_unit, R.string.o2_voltage_rear,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ODOMETER.getPosition(), 0, 158.45 , 0, 120, "%d", 1, R.drawable.wheel_icon_odometer,
                    R.drawable.transparent, R.drawable.gauge_dial_odometer, R.string.gauge_odometer_mile_unit,
                    R.string.odometer, R.drawable.transparent),
            new Gauge(sensor.GAUGE_RPM.getPosition(), 0, 65535.45, 0, 8000, "%d", 25, R.drawable.wheel_icon_rpm,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rpm, R.string.gauge_rpm_unit, R.string.gauge_rpm_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_BATT.getPosition(), 0, 25.5, 0, 18, "%.1f", 0, R.drawable.wheel_icon_batt,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_batt, R.string.gauge_batt_unit, R.string.gauge_batt_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ETMP.getPosition(), 3, 462, 0, 400, "%d", 1, R.drawable.wheel_icon_engtemp,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_et_unit, R.string.gauge_et_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_CELLS_LEARNED.getPosition(), 0, 65535, 0, 65535, "%d", 1, R.drawable.wheel_icon_auttune_learned_cells,
                    R.drawable.transparent, R.drawable.gauge_dial_wideband_learned_cells, R.string.gauge_autotune_learned_cells_unit,
            R.string.cells_learned, R.drawable.transparent),
            new Gauge(sensor.GAUGE_FINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_performancemode_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_finjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_systemswitches_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_rinjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_D_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.3f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_d_afr_unit, R.string.gauge_d_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_F_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.2f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_f_afr_unit, R.string.gauge_f_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_R_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.2f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_r_afr_unit, R.string.gauge_r_afr_desc, R.drawable.gauge_center)
    };
    // Metric counterpart of gauges with the same 27 sensors in the same slots, so a slot means the
    // same sensor in either; the speed, temperature, fuel-economy, power, torque and odometer
    // entries take metric ranges, dials and unit strings.
    public final static Gauge[] gauges_metric = {
            new Gauge(sensor.GAUGE_MPH.getPosition(), 0, 255, 0, 240, "%d", 1, R.drawable.wheel_icon_kph,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_kph, R.string.gauge_kph_unit,
                    R.string.gauge_kph_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TPS.getPosition(), 0, 116, 0, 100, "%d", 1, R.drawable.wheel_icon_tps,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_tps, R.string.gauge_tps_unit,
                    R.string.gauge_tps_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ECO.getPosition(), 0, 1, 0, 1, "%d", 1, R.drawable.wheel_icon_eco,
                    R.drawable.transparent, R.drawable.wheel_icon_eco, R.string.gauge_eco_unit, R.string.gauge_eco_desc,
                    R.drawable.transparent),
            new Gauge(sensor.GAUGE_MAP.getPosition(), 10.3, 104.39, 0, 110, "%d", 1, R.drawable.wheel_icon_map,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_map, R.string.gauge_map_unit, R.string.gauge_map_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_FAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_fad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fad, R.string.gauge_fad_unit, R.string.gauge_fad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_rad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rad, R.string.gauge_rad_unit, R.string.gauge_rad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_GEAR.getPosition(), 0, 255, 0, 6, "%d", 1, R.drawable.wheel_icon_gear,
                    R.drawable.gauge_arrow3a, R.drawable.gauge_dial_gear, R.string.gauge_gear_unit,
                    R.string.gauge_gear_desc, R.drawable.transparent),
            new Gauge(sensor.GAUGE_IAT.getPosition(), -16.11, 238.89, 0, 50, "%d", 1,
                    R.drawable.wheel_icon_iat, R.drawable.gauge_arrow4, R.drawable.gauge_dial_iat_cel,
                    R.string.gauge_iat_unit_cel, R.string.gauge_iat_cel_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_AVGMPG.getPosition(), 0, 200, 0, 34, "%.1f", 1, R.drawable.wheel_icon_averagefueleconomy,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_averagefueleconomy_metric,
                    R.string.gauge_fuel_econ_unit_cel, R.string.gauge_fuel_econ_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_MPG.getPosition(), 0, 158.45, 0, 34, "%.1f", 1, R.drawable.wheel_icon_fueleconomy,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fueleconomy_metric,
                    R.string.gauge_mpg_unit_cel, R.string.gauge_mpg_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_HP.getPosition(), 1, 120, 1, 90, "%.1f", 1, R.drawable.wheel_icon_horspower,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_horsepower_metric,
                    R.string.gauge_HP_unit_cel, R.string.gauge_hp_desc_cel, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TORQUE.getPosition(), 0, 160, 0, 160, "%.1f", 1, R.drawable.wheel_icon_torque,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_torque_metric, R.string.gauge_torque_unit_cel,
                    R.string.gauge_torque_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_front, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_rear, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_rear, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TARGET_AFR.getPosition(), 8.99, 15.37, 9, 19, "%.1f", 1, R.drawable.wheel_icon_targetafr,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.gauge_eco_unit, R.string.target_afr,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_front, R.string.gauge_eco_unit, R.string.o2_voltage_front,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_REAR.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_rear, R.string.gauge_eco_unit, R.string.o2_voltage_rear,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ODOMETER.getPosition(), 0, 255, 0, 240, "%d", 1, R.drawable.wheel_icon_odometer,
                    R.drawable.transparent, R.drawable.gauge_dial_odometer, R.string.gauge_odometer_kilo_unit,
                    R.string.odometer, R.drawable.transparent),
            new Gauge(sensor.GAUGE_RPM.getPosition(), 0, 65535.45, 0, 8000, "%d", 25, R.drawable.wheel_icon_rpm,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rpm, R.string.gauge_rpm_unit, R.string.gauge_rpm_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_BATT.getPosition(), 0, 25.5, 0, 18, "%.1f", 0, R.drawable.wheel_icon_batt,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_batt, R.string.gauge_batt_unit, R.string.gauge_batt_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ETMP.getPosition(), -16.11, 238.89, 0, 200, "%d", 1,
                    R.drawable.wheel_icon_engtemp, R.drawable.gauge_arrow4, R.drawable.gauge_dial_et_cel,
                    R.string.gauge_et_unit_cel, R.string.gauge_et_cel_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_CELLS_LEARNED.getPosition(), 0, 65535, 0, 65535, "%d", 1, R.drawable.wheel_icon_auttune_learned_cells,
                    R.drawable.transparent, R.drawable.gauge_dial_wideband_learned_cells, R.string.gauge_autotune_learned_cells_unit,
                    R.string.cells_learned, R.drawable.transparent),
            new Gauge(sensor.GAUGE_FINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_performancemode_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_finjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_systemswitches_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_rinjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_D_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.3f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_d_afr_unit, R.string.gauge_d_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_F_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.2f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_f_afr_unit, R.string.gauge_f_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_R_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.2f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_r_afr_unit, R.string.gauge_r_afr_desc, R.drawable.gauge_center)
    };
    // Imperial gauges for a wideband link, 30 entries. Slots 0 to 17 match gauges, then
    // GAUGE_F_AFR, GAUGE_R_AFR and GAUGE_HEATER_STATUS fill 18 to 20, which pushes GAUGE_RPM to 21
    // and GAUGE_ETMP to 23, so the wideband counts 24 and 25 end at GAUGE_ETMP and
    // GAUGE_CELLS_LEARNED. Slots 28 and 29 hold the lambda entries.
    public final static Gauge[] gauges_wideband = {
            new Gauge(sensor.GAUGE_MPH.getPosition(), 0, 158.45  , 0, 120, "%d", 1, R.drawable.wheel_icon_mph, R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_mph_unit, R.string.gauge_mph_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TPS.getPosition(), 0, 116 , 0, 100, "%d", 1, R.drawable.wheel_icon_tps, R.drawable.gauge_arrow4, R.drawable.gauge_dial_tps, R.string.gauge_tps_unit, R.string.gauge_tps_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ECO.getPosition(), 0, 1 , 0, 1, "%d", 1, R.drawable.wheel_icon_eco, R.drawable.transparent, R.drawable.wheel_icon_eco, R.string.gauge_eco_unit, R.string.gauge_eco_desc,R.drawable.transparent),
            new Gauge(sensor.GAUGE_MAP.getPosition(), 10.3, 104.39, 0, 110, "%d", 1, R.drawable.wheel_icon_map, R.drawable.gauge_arrow4, R.drawable.gauge_dial_map, R.string.gauge_map_unit, R.string.gauge_map_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_FAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_fad, R.drawable.gauge_arrow4, R.drawable.gauge_dial_fad, R.string.gauge_fad_unit, R.string.gauge_fad_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_rad, R.drawable.gauge_arrow4, R.drawable.gauge_dial_rad, R.string.gauge_rad_unit, R.string.gauge_rad_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_GEAR.getPosition(), 0, 255, 0, 6, "%d", 1, R.drawable.wheel_icon_gear, R.drawable.gauge_arrow3a, R.drawable.gauge_dial_gear, R.string.gauge_gear_unit, R.string.gauge_gear_desc,R.drawable.transparent),
            new Gauge(sensor.GAUGE_IAT.getPosition(), 3, 462, 0, 200, "%d", 1, R.drawable.wheel_icon_iat, R.drawable.gauge_arrow4, R.drawable.gauge_dial_iat, R.string.gauge_iat_unit, R.string.gauge_iat_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_AVGMPG.getPosition(), 0, 65535.45, 0, 80, "%.1f", 1, R.drawable.wheel_icon_averagefueleconomy,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_averagefueleconomy, R.string.gauge_fuel_econ_unit,
                    R.string.gauge_fuel_econ_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_MPG.getPosition(), 0, 80.45, 0, 80, "%.1f", 1, R.drawable.wheel_icon_fueleconomy,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fueleconomy, R.string.gauge_mpg_unit, R.string.gauge_mpg_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_HP.getPosition(), 1, 120, 1, 120, "%.1f", 1, R.drawable.wheel_icon_horspower, R.drawable.gauge_arrow4, R.drawable.gauge_dial_horsepower, R.string.gauge_HP_unit, R.string.gauge_hp_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TORQUE.getPosition(), 0, 160, 0, 120, "%.1f", 1, R.drawable.wheel_icon_torque, R.drawable.gauge_arrow4, R.drawable.gauge_dial_torque, R.string.gauge_torque_unit, R.string.gauge_torque_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_front, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_rear, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_rear, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TARGET_AFR.getPosition(), 8.99, 15.37, 9, 19, "%.1f", 1, R.drawable.wheel_icon_targetafr, R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.gauge_eco_unit, R.string.target_afr, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_front, R.string.gauge_eco_unit, R.string.o2_voltage_front,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_REAR.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_rear, R.string.gauge_eco_unit, R.string.o2_voltage_rear,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ODOMETER.getPosition(), 0, 158.45, 0, 120, "%d", 1, R.drawable.wheel_icon_odometer, R.drawable.transparent, R.drawable.gauge_dial_odometer, R.string.gauge_odometer_mile_unit, R.string.odometer, R.drawable.transparent),
            new Gauge(sensor.GAUGE_F_AFR.getPosition(), 612.2448979591837, 1292.5170068027212, 9, 19, "%.2f", 1,
                    R.drawable.wheel_icon_wideband_front, R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.afr, R.string.wideband_afr_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_R_AFR.getPosition(), 612.2448979591837  , 1292.5170068027212, 9, 19, "%.2f", 1,
                    R.drawable.wheel_icon_wideband_rear, R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.afr, R.string.wideband_afr_rear, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_HEATER_STATUS.getPosition(), 224, 229, 1, 6, "%d", 1, R.drawable.app_icon_wideband_heater,
                    R.drawable.gauge_arrow3a, R.drawable.gauge_dial_wideband_heater, R.string.gauge_gear_unit, R.string.wideband_heater_status,R.drawable.transparent),
            new Gauge(sensor.GAUGE_RPM.getPosition(), 0, 65535.45, 0, 8000, "%d", 25, R.drawable.wheel_icon_rpm, R.drawable.gauge_arrow4, R.drawable.gauge_dial_rpm, R.string.gauge_rpm_unit, R.string.gauge_rpm_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_BATT.getPosition(), 0, 25.5, 0, 18, "%.1f", 0, R.drawable.wheel_icon_batt, R.drawable.gauge_arrow4, R.drawable.gauge_dial_batt, R.string.gauge_batt_unit, R.string.gauge_batt_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ETMP.getPosition(), 3, 462, 0, 400, "%d", 1, R.drawable.wheel_icon_engtemp, R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_et_unit, R.string.gauge_et_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_CELLS_LEARNED.getPosition(), 0, 65535, 0, 65535, "%d", 1, R.drawable.wheel_icon_auttune_learned_cells, R.drawable.transparent, R.drawable.gauge_dial_wideband_learned_cells, R.string.gauge_autotune_learned_cells_unit, R.string.cells_learned, R.drawable.transparent),
            new Gauge(sensor.GAUGE_FINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_performancemode_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_finjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_systemswitches_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_rinjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_D_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.3f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_d_afr_unit, R.string.gauge_d_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_F_AFR_LAMDA.getPosition(), 0.6122448979591837, 1.2925170068027212, 0.5, 1.5, "%.2f", 0.1, R.drawable.wheel_icon_wideband_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_wideband, R.string.afr, R.string.wideband_afr_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_R_AFR_LAMDA.getPosition(), 0.6122448979591837, 1.2925170068027212, 0.5, 1.5, "%.2f", 0.1, R.drawable.wheel_icon_wideband_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_wideband, R.string.afr, R.string.wideband_afr_rear, R.drawable.gauge_center),
    };

    // Metric counterpart of gauges_wideband, 30 entries in the same slots, so 28 and 29 hold the
    // same lambda sensors. Its GAUGE_F_AFR and GAUGE_R_AFR entries use different numeric arguments
    // from those in the non-wideband arrays, so the gauge found for those positions depends on
    // which array getGauge chose.
    public final static Gauge[] gauges_metric_wideband = {
            new Gauge(sensor.GAUGE_MPH.getPosition(), 0, 255, 0, 240, "%d", 1, R.drawable.wheel_icon_kph,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_kph, R.string.gauge_kph_unit,
                    R.string.gauge_kph_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TPS.getPosition(), 0, 116, 0, 100, "%d", 1, R.drawable.wheel_icon_tps,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_tps, R.string.gauge_tps_unit,
                    R.string.gauge_tps_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ECO.getPosition(), 0, 1, 0, 1, "%d", 1, R.drawable.wheel_icon_eco,
                    R.drawable.transparent, R.drawable.wheel_icon_eco, R.string.gauge_eco_unit, R.string.gauge_eco_desc,
                    R.drawable.transparent),
            new Gauge(sensor.GAUGE_MAP.getPosition(), 10.3, 104.39, 0, 110, "%d", 1, R.drawable.wheel_icon_map,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_map, R.string.gauge_map_unit, R.string.gauge_map_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_FAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_fad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fad, R.string.gauge_fad_unit, R.string.gauge_fad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_rad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rad, R.string.gauge_rad_unit, R.string.gauge_rad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_GEAR.getPosition(), 0, 255, 0, 6, "%d", 1, R.drawable.wheel_icon_gear,
                    R.drawable.gauge_arrow3a, R.drawable.gauge_dial_gear, R.string.gauge_gear_unit,
                    R.string.gauge_gear_desc, R.drawable.transparent),
            new Gauge(sensor.GAUGE_IAT.getPosition(), -16.11, 238.89, 0, 50, "%d", 1,
                    R.drawable.wheel_icon_iat, R.drawable.gauge_arrow4, R.drawable.gauge_dial_iat_cel,
                    R.string.gauge_iat_unit_cel, R.string.gauge_iat_cel_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_AVGMPG.getPosition(), 0, 200, 0, 34, "%.1f", 1, R.drawable.wheel_icon_averagefueleconomy,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_averagefueleconomy_metric,
                    R.string.gauge_fuel_econ_unit_cel, R.string.gauge_fuel_econ_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_MPG.getPosition(), 0, 158.45, 0, 34, "%.1f", 1, R.drawable.wheel_icon_fueleconomy,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fueleconomy_metric,
                    R.string.gauge_mpg_unit_cel, R.string.gauge_mpg_desc, R.drawable.gauge_center),

            new Gauge(sensor.GAUGE_HP.getPosition(), 1, 120, 1, 90, "%.1f", 1, R.drawable.wheel_icon_horspower,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_horsepower_metric,
                    R.string.gauge_HP_unit_cel, R.string.gauge_hp_desc_cel, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TORQUE.getPosition(), 0, 160, 0, 160, "%.1f", 1, R.drawable.wheel_icon_torque,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_torque_metric, R.string.gauge_torque_unit_cel,
                    R.string.gauge_torque_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_front, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_rear, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_rear, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TARGET_AFR.getPosition(), 8.99, 15.37, 9, 19, "%.1f", 1, R.drawable.wheel_icon_targetafr,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.gauge_eco_unit, R.string.target_afr,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_front, R.string.gauge_eco_unit, R.string.o2_voltage_front,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_REAR.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_rear, R.string.gauge_eco_unit, R.string.o2_voltage_rear,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ODOMETER.getPosition(), 0, 255, 0, 240, "%d", 1, R.drawable.wheel_icon_odometer,
                    R.drawable.transparent, R.drawable.gauge_dial_odometer, R.string.gauge_odometer_kilo_unit,
                    R.string.odometer, R.drawable.transparent),

            new Gauge(sensor.GAUGE_F_AFR.getPosition(), 612.2448979591837, 1292.5170068027212, 9, 19, "%.2f", 1,
                    R.drawable.wheel_icon_wideband_front, R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.afr, R.string.wideband_afr_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_R_AFR.getPosition(), 612.2448979591837, 1292.5170068027212, 9, 19, "%.2f", 1,
                    R.drawable.wheel_icon_wideband_rear, R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.afr, R.string.wideband_afr_rear, R.drawable.gauge_center),

            new Gauge(sensor.GAUGE_HEATER_STATUS.getPosition(), 224, 229, 1, 6, "%d", 1, R.drawable.app_icon_wideband_heater,
                    R.drawable.gauge_arrow3a, R.drawable.gauge_dial_wideband_heater, R.string.gauge_gear_unit, R.string.wideband_heater_status,R.drawable.transparent),
            new Gauge(sensor.GAUGE_RPM.getPosition(), 0, 65535.45, 0, 8000, "%d", 25, R.drawable.wheel_icon_rpm,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rpm, R.string.gauge_rpm_unit, R.string.gauge_rpm_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_BATT.getPosition(), 0, 25.5, 0, 18, "%.1f", 0, R.drawable.wheel_icon_batt,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_batt, R.string.gauge_batt_unit, R.string.gauge_batt_desc,
                    R.drawable.gauge_center),


            new Gauge(sensor.GAUGE_ETMP.getPosition(), -16.11, 238.89, 0, 200, "%d", 1,
                    R.drawable.wheel_icon_engtemp, R.drawable.gauge_arrow4, R.drawable.gauge_dial_et_cel,
                    R.string.gauge_et_unit_cel, R.string.gauge_et_cel_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_CELLS_LEARNED.getPosition(), 0, 65535, 0, 65535, "%d", 1, R.drawable.wheel_icon_auttune_learned_cells,
                    R.drawable.transparent, R.drawable.gauge_dial_wideband_learned_cells, R.string.gauge_autotune_learned_cells_unit,
                    R.string.cells_learned, R.drawable.transparent),
            new Gauge(sensor.GAUGE_FINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_performancemode_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_finjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_systemswitches_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_rinjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_D_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.3f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_d_afr_unit, R.string.gauge_d_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_F_AFR_LAMDA.getPosition(), 0.6122448979591837, 1.2925170068027212, 0.5, 1.5, "%.2f", 0.1, R.drawable.wheel_icon_wideband_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_wideband, R.string.afr, R.string.wideband_afr_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_R_AFR_LAMDA.getPosition(), 0.6122448979591837, 1.2925170068027212, 0.5, 1.5, "%.2f", 0.1, R.drawable.wheel_icon_wideband_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_wideband, R.string.afr, R.string.wideband_afr_rear, R.drawable.gauge_center),
    };

    // Imperial gauges for J1850 links, 23 entries; GAUGE_GEAR, GAUGE_AVGMPG, GAUGE_MPG and
    // GAUGE_ODOMETER are absent, so later sensors sit in lower slots than in gauges, for example
    // GAUGE_IAT at 6 and GAUGE_RPM at 14. The J1850 counts 17 and 18 end at GAUGE_ETMP in slot 16
    // and GAUGE_CELLS_LEARNED in slot 17.
    public final static Gauge[] gauges_J1850 = {
            new Gauge(sensor.GAUGE_MPH.getPosition(), 0, 158.45, 0, 120, "%d", 1, R.drawable.wheel_icon_mph,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_mph_unit,
                    R.string.gauge_mph_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TPS.getPosition(), 0, 116, 0, 100, "%d", 1, R.drawable.wheel_icon_tps,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_tps, R.string.gauge_tps_unit,
                    R.string.gauge_tps_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ECO.getPosition(), 0, 1, 0, 1, "%d", 1, R.drawable.wheel_icon_eco,
                    R.drawable.transparent, R.drawable.wheel_icon_eco, R.string.gauge_eco_unit, R.string.gauge_eco_desc,
                    R.drawable.transparent),
            new Gauge(sensor.GAUGE_MAP.getPosition(), 10.3, 104.39, 0, 110, "%d", 1, R.drawable.wheel_icon_map,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_map, R.string.gauge_map_unit, R.string.gauge_map_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_FAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_fad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fad, R.string.gauge_fad_unit, R.string.gauge_fad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_rad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rad, R.string.gauge_rad_unit, R.string.gauge_rad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_IAT.getPosition(), 3, 462, 0, 200, "%d", 1, R.drawable.wheel_icon_iat,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_iat, R.string.gauge_iat_unit, R.string.gauge_iat_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_HP.getPosition(), 1, 120, 1, 120, "%.1f", 1, R.drawable.wheel_icon_horspower,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_horsepower, R.string.gauge_HP_unit,
                    R.string.gauge_hp_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TORQUE.getPosition(), 0, 160, 0, 120, "%.1f", 1, R.drawable.wheel_icon_torque,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_torque, R.string.gauge_torque_unit,
                    R.string.gauge_torque_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_front, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_rear, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_rear, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TARGET_AFR.getPosition(), 8.99, 15.37, 9, 19, "%.1f", 1, R.drawable.wheel_icon_targetafr,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.gauge_eco_unit, R.string.target_afr,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_front, R.string.gauge_eco_unit, R.string.o2_voltage_front,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_REAR.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_rear, R.string.gauge_eco_unit, R.string.o2_voltage_rear,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RPM.getPosition(), 0, 65535.45, 0, 8000, "%d", 25, R.drawable.wheel_icon_rpm,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rpm, R.string.gauge_rpm_unit, R.string.gauge_rpm_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_BATT.getPosition(), 0, 25.5, 0, 18, "%.1f", 0, R.drawable.wheel_icon_batt,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_batt, R.string.gauge_batt_unit, R.string.gauge_batt_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ETMP.getPosition(), 3, 462, 0, 400, "%d", 1, R.drawable.wheel_icon_engtemp,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_et_unit, R.string.gauge_et_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_CELLS_LEARNED.getPosition(), 0, 65535, 0, 65535, "%d", 1, R.drawable.wheel_icon_auttune_learned_cells,
                    R.drawable.transparent, R.drawable.gauge_dial_wideband_learned_cells, R.string.gauge_autotune_learned_cells_unit,
                    R.string.cells_learned, R.drawable.transparent),
            new Gauge(sensor.GAUGE_FINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_performancemode_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_finjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_systemswitches_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_rinjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_D_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.3f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_d_afr_unit, R.string.gauge_d_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_F_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.2f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_f_afr_unit, R.string.gauge_f_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_R_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.2f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_r_afr_unit, R.string.gauge_r_afr_desc, R.drawable.gauge_center)
    };

    // Metric counterpart of gauges_J1850 with the same 23 sensors in the same slots, so slot
    // numbers carry over between the two J1850 arrays but not to the other four.
    public final static Gauge[] gauges_metric_J1850 = {
            new Gauge(sensor.GAUGE_MPH.getPosition(), 0, 255, 0, 240, "%d", 1, R.drawable.wheel_icon_kph,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_kph, R.string.gauge_kph_unit,
                    R.string.gauge_kph_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TPS.getPosition(), 0, 116, 0, 100, "%d", 1, R.drawable.wheel_icon_tps,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_tps, R.string.gauge_tps_unit,
                    R.string.gauge_tps_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ECO.getPosition(), 0, 1, 0, 1, "%d", 1, R.drawable.wheel_icon_eco,
                    R.drawable.transparent, R.drawable.wheel_icon_eco, R.string.gauge_eco_unit, R.string.gauge_eco_desc,
                    R.drawable.transparent),
            new Gauge(sensor.GAUGE_MAP.getPosition(), 10.3, 104.39, 0, 110, "%d", 1, R.drawable.wheel_icon_map,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_map, R.string.gauge_map_unit, R.string.gauge_map_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_FAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_fad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_fad, R.string.gauge_fad_unit, R.string.gauge_fad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RAS.getPosition(), 0, 127, 0, 50, "%d", 1, R.drawable.wheel_icon_rad,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rad, R.string.gauge_rad_unit, R.string.gauge_rad_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_IAT.getPosition(), -16.11, 238.89, 0, 50, "%d", 1,
                    R.drawable.wheel_icon_iat, R.drawable.gauge_arrow4, R.drawable.gauge_dial_iat_cel,
                    R.string.gauge_iat_unit_cel, R.string.gauge_iat_cel_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_HP.getPosition(), 1, 120, 1, 90, "%.1f", 1, R.drawable.wheel_icon_horspower,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_horsepower_metric,
                    R.string.gauge_HP_unit_cel, R.string.gauge_hp_desc_cel, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TORQUE.getPosition(), 0, 160, 0, 160, "%.1f", 1, R.drawable.wheel_icon_torque,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_torque_metric, R.string.gauge_torque_unit_cel,
                    R.string.gauge_torque_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_front, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_front, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition(), 0, 100, 0, 100, "%.1f", 1, R.drawable.wheel_icon_injectordutycycle_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_injectordutycycle_rear, R.string.gauge_eco_unit,
                    R.string.injectordutycycle_rear, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_TARGET_AFR.getPosition(), 8.99, 15.37, 9, 19, "%.1f", 1, R.drawable.wheel_icon_targetafr,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_targetafr, R.string.gauge_eco_unit, R.string.target_afr,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_front,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_front, R.string.gauge_eco_unit, R.string.o2_voltage_front,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_O2_VOLTAGE_REAR.getPosition(), 0, 5,  0, 5, "%.1f", 1, R.drawable.wheel_icon_o2voltage_rear,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_o2voltage_rear, R.string.gauge_eco_unit, R.string.o2_voltage_rear,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RPM.getPosition(), 0, 65535.45, 0, 8000, "%d", 25, R.drawable.wheel_icon_rpm,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_rpm, R.string.gauge_rpm_unit, R.string.gauge_rpm_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_BATT.getPosition(), 0, 25.5, 0, 18, "%.1f", 0, R.drawable.wheel_icon_batt,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_batt, R.string.gauge_batt_unit, R.string.gauge_batt_desc,
                    R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_ETMP.getPosition(), -16.11, 238.89, 0, 200, "%d", 1,
                    R.drawable.wheel_icon_engtemp, R.drawable.gauge_arrow4, R.drawable.gauge_dial_et_cel,
                    R.string.gauge_et_unit_cel, R.string.gauge_et_cel_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_CELLS_LEARNED.getPosition(), 0, 65535, 0, 65535, "%d", 1, R.drawable.wheel_icon_auttune_learned_cells,
                    R.drawable.transparent, R.drawable.gauge_dial_wideband_learned_cells, R.string.gauge_autotune_learned_cells_unit,
                    R.string.cells_learned, R.drawable.transparent),
            new Gauge(sensor.GAUGE_FINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_performancemode_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_finjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_RINJPW.getPosition(), 0, 65535.45, 0, 300, "%.3f", 1, R.drawable.icon_systemswitches_v2,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_mph, R.string.gauge_rinjpw_unit, R.string.gauge_rinjpw_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_D_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.3f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_d_afr_unit, R.string.gauge_d_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_F_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.2f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_f_afr_unit, R.string.gauge_f_afr_desc, R.drawable.gauge_center),
            new Gauge(sensor.GAUGE_R_AFR.getPosition(), 0.616, 1.053, 0, 1, "%.2f", 1, R.drawable.icon_autotune,
                    R.drawable.gauge_arrow4, R.drawable.gauge_dial_et, R.string.gauge_r_afr_unit, R.string.gauge_r_afr_desc, R.drawable.gauge_center)
    };

    // One conversion entry per table kind, built with the three-argument Gauge constructor; the
    // TPS and MAP rows reuse the numbers of the GAUGE_TPS and GAUGE_MAP live gauges, 0 and 116,
    // and 10.3 and 104.39, while the TABLE_AE_TPS row uses 0 and 100.
    public final static Gauge[] table_conversions = {
            new Gauge(sensor_tables.TABLE_TPS.getPosition(), 0, 116),
            new Gauge(sensor_tables.TABLE_MAP.getPosition(), 10.3, 104.39),
            new Gauge(sensor_tables.TABLE_AE_TPS.getPosition(), 0, 100)
    };

    // Leading slot counts of the gauge arrays: each count without learned cells ends at
    // GAUGE_ETMP, and each count with them ends one slot later at GAUGE_CELLS_LEARNED. Inserting
    // or moving an array entry before those points means updating these numbers and the literal
    // copies in the deprecated getNumOfLiveDataGauges.
    public final static int num_live_data_gauges_J1850_with_learned_cells = 18;
    public final static int num_live_data_gauges_J1850 = 17;
    public final static int num_live_data_gauges_wideband = 24;
    public final static int num_live_data_gauges_wideband_with_learned_cells = 25;
    public final static int num_live_data_gauges_with_learned_cells = 22;
    public final static int num_live_data_gauges = 21;

    // Answers differently from the boolean overload below when the learned-cells bit is clear: a
    // configuration of 0 gives 21 here, while the overload with all false gives 22.
    @Deprecated
    public static int getNumOfLiveDataGauges(int head_unit_config) {
        // Reads three bits of the packed configuration; IS_IMPERIAL is not read, since metric and
        // imperial arrays share one layout. J1850 takes priority, so 0x05 (J1850 plus wideband)
        // gives 17, 0x09 gives 18, and 0x0C (wideband plus learned cells) gives 25.
        boolean J = ((head_unit_config & IS_J1850) == IS_J1850);
        boolean wb = ((head_unit_config & IS_WIDEBAND) == IS_WIDEBAND);
        boolean aL = ((head_unit_config & HAS_LEARNEDCELLS) == HAS_LEARNEDCELLS);
        if (J)
            return (aL ? 18 : 17);
        else
            return (wb ? (aL ? 25 : 24) : (aL ? 22 : 21));
    }

    // hasLearnedCells is not read, so this returns the learned-cells counts: 18 for J1850,
    // otherwise 25 with wideband and 22 without; isJ1850 takes priority over isWideband.
    public static int getNumOfLiveDataGauges(boolean isJ1850,boolean isWideband,boolean hasLearnedCells) {
        if (isJ1850)
            return 18;
        else
            return (isWideband ? 25 : 22);
    }

    // bit flags of the head unit configuration
    public static final int IS_J1850 = 0x01;
    // Each flag is a distinct single bit, so they combine with | and are tested with &, as the
    // deprecated count method does.
    public static final int IS_IMPERIAL = 0x02;
    public static final int IS_WIDEBAND = 0x04;
    public static final int HAS_LEARNEDCELLS = 0x08;
    // One weight per VIN character, 17 in all; the 0 at index 8 lines up with
    // VIN_checksum_location. Under the weighted check-digit scheme these weights follow, each
    // character's value is multiplied by its weight: a leading digit 1 gives 1 × 8 = 8, and an R
    // at index 9 gives 9 × 9 = 81.
    public final static int[] VIN_Weight_Factor = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
    // Three rows of exactly four bytes, the same length as DEALER_INFO_LENGTH: two rows of
    // character literals and a middle row of 1s; readers get raw byte values, so each '.' is the
    // byte of the period character.
    public final static byte[][] FREE_DEALER_ID_REGEX = {{'F', 'P', '3', '.'}, {1, 1, 1, 1}, {'P', 'V', '.', '.'}};
    // Eight hex characters, which parse to four bytes, the same count as DEALER_INFO_LENGTH.
    public static final String FREE_DEALER_ID = "4650333A";
    // Compile-time constant, so it is inlined into every class that reads it, and changing it
    // needs those classes rebuilt.
    public static final boolean APPLY_KEY_MASK = true;
}
