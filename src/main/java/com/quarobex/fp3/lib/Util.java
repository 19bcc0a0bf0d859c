/*
 * Collects the app's helper routines: map dealer-ID extraction and the share, edit and view checks
 * built on it, colour gradients, unit and live-data conversions, screen and density helpers,
 * Bluetooth command probes, shared-preference access and assorted formatting. The dealer checks
 * run in a fixed order: four bytes come from slot table 0 (or a raw map array), isDealerMap tests
 * them against the free-map patterns, ownedByLoggedinUser compares the first three with the login
 * ID, and otherwise the access bits in the fourth byte decide. Static helpers need no instance,
 * while the others are reached through getInstance. Most methods read global state from the App,
 * Bike, AppState, Slots and BluetoothSPP singletons instead of taking it as arguments.
 */
package com.quarobex.fp3.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.L;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility functions, some platform dependent, some not (static)
 */
public class Util{
    public static final String TAG = "Util";

    private float screenWidth = 0;
    private float screenHeight = 0;
    private float actionBarHeight = 0;
    private float density = 0f;

    private static Util util;
    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static Util getInstance(){
        if(util==null){
            util = new Util();
        }
        return util;
    }

    private Util(){

    }

    public boolean widebandConnected(){
        return false;
    }

    /**
     * Maps a value onto a five-stop blue, cyan, green, yellow, red scale after normalising it to
     * 0..1 between min and max, then interpolates linearly between the two neighbouring stops. For
     * example, a normalised 0.6 becomes 2.4 on the stop scale, so idx1 is 2 (green), idx2 is 3
     * (yellow) and the fraction is 0.4. That gives red 102, green 255 and blue 0.
     */
    public static int getAutoTunePreviewHeatMapColor(double colorSpectrum, double min, double max) {
        double red, green, blue;
        double value = (colorSpectrum - min) / (max - min);

        double colors[][] = new double[][]{
                { 0, 0, 255 }, { 0, 255, 255 }, { 0, 255, 0 }, { 255, 255, 0 }, { 255, 0, 0 }
        };

        int idx1, idx2;
        double fractionBetween = 0;
        // Values outside the range are clamped to the end colours, so both indices point at the
        // same stop and the fraction stays 0.
        if (value <= 0) {
            idx1 = 0;
            idx2 = 0;
        } else if (value >= 1) {
            idx1 = 4;
            idx2 = 4;
        } else {
            // Scaling by length minus one keeps idx2 at most 4, because the value is strictly
            // below 1 in this branch.
            value = value * (colors.length - 1);
            idx1 = (int) Math.floor(value);
            idx2 = idx1 + 1;
            fractionBetween = value - idx1;
        }

        red = (int) ((colors[idx2][0] - colors[idx1][0]) * fractionBetween + colors[idx1][0]);
        green = (int) ((colors[idx2][1] - colors[idx1][1]) * fractionBetween + colors[idx1][1]);
        blue = (int) ((colors[idx2][2] - colors[idx1][2]) * fractionBetween + colors[idx1][2]);

        return Color.rgb((int) red, (int) green, (int) blue);
    }

    /**
     * Produces the application/x-www-form-urlencoded form of the text, so a space becomes "+" and
     * reserved characters become %XX escapes of their UTF-8 bytes.
     */
    public static String encodeString(String string){
        try {
            return URLEncoder.encode(string, StandardCharsets.UTF_8.toString());
        }catch (UnsupportedEncodingException e){
            // UTF-8 is a charset every Java platform must support, so this wrap only guards the
            // checked exception the API declares.
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Convert array of bytes to hex value
     * @param byteArray of bytes (characters)
     * @return String of hex value
     */
    public static String bytesToHex(byte[] byteArray) {
        StringBuilder hexString = new StringBuilder();

        for (byte b : byteArray) {
            // The %02x format treats a negative byte as unsigned, so every byte yields exactly two
            // lowercase digits, for example {0x0A, -1} gives "0aff".
            hexString.append(String.format("%02x",b));
        }
        return hexString.toString();
    }

    /**
     * Reads three slots of table 0 starting at the J1850 or non-J1850 offset. Each slot's text is
     * parsed as an integer, and the cast keeps only its low 8 bits. A non-numeric slot makes
     * Integer.valueOf throw NumberFormatException, which propagates to the caller.
     */
    public static byte[] getDealerID(SlotMap slotMap) throws Exception {
        boolean isJ1850 = Bike.getInstance().isJ1850();
        // dealer id offset in the meta table
        int pos = isJ1850 ? 4 : 20;
        byte[] dealerIDBytes = new byte[3];
        for(int i=0; i< 3; i++){
            int id = Integer.valueOf(slotMap.getSlotTable(0,i+(pos)));
            dealerIDBytes[i] = (byte) id;
        }
        return dealerIDBytes;
    }

    /**
     * Same read as getDealerID but takes four bytes; the fourth byte holds the access bits that
     * isShareable, isEditable and isViewable test.
     */
    public static byte[]getDealerInfo(SlotMap slotMap)throws Exception{
        boolean isJ1850 = Bike.getInstance().isJ1850();
        int pos = isJ1850 ? 4 : 20;
        byte[] dealerInfo = new byte[4];
        for(int i=0; i<4; i++){
            int id = Integer.valueOf(slotMap.getSlotTable(0,i+(pos)));
            dealerInfo[i] = (byte) id;
        }
        return dealerInfo;
    }

    /**
     * Copies four bytes from a raw map image at offset 4 or 20. The array must hold at least
     * offset plus four bytes, or an ArrayIndexOutOfBoundsException propagates to the caller.
     */
    public static byte[] getDealerInfoBytes(byte[] slotMap)throws Exception{
        boolean isJ1850 = Bike.getInstance().isJ1850();
        int pos = isJ1850 ? 4 : 20;
        byte[] dealerInfo = new byte[4];
        if(Bike.getInstance().isJ1850()){
            for(int i=0; i<4; i++){
                int id = slotMap[i+(pos)];
                dealerInfo[i] = (byte) id;
            }
        }else{
            for(int i=0; i<4; i++){
                int id = slotMap[i+(pos)];
                dealerInfo[i] = (byte) id;
            }
        }
        return dealerInfo;
    }

    /**
     * Assembles a big-endian value from the first three bytes, but keeps only the low four bits of
     * the first byte, so the result never exceeds 0xFFFFF. For example, {0x12, 0x34, 0x56} gives
     * 0x023456.
     */
    public static int parseDealerBytesToInt(byte[] dealerID) throws Exception{
        int dealerIDInt;
        dealerIDInt = (dealerID[2] & 0xFF);
        dealerIDInt |= (dealerID[1] & 0xFF) << 8;
        dealerIDInt |= (dealerID[0] & 0x0F) << 16;
        return dealerIDInt;
    }

    /**
     * Splits the low 24 bits of the value into three bytes, most significant first, and drops any
     * higher bits. For example, 70000 (0x011170) becomes {0x01, 0x11, 0x70}.
     */
    public static byte[] getDealerIDBytesFromInt(int dealerID) {
        byte []dealerIDBytes = new byte[3];
        dealerIDBytes[0] = (byte) (dealerID >> 16 & 0xFF);
        dealerIDBytes[1] = (byte) (dealerID >> 8 & 0xFF);
        dealerIDBytes[2] = (byte) (dealerID & 0xFF);
        return dealerIDBytes;
    }

    /**
     * Treats a map as a dealer map only when its bytes match none of the free-dealer patterns; the
     * first pattern that matches returns false. A null array matches nothing, so it counts as a
     * dealer map.
     */
    public static boolean isDealerMap(byte[] map) throws Exception{

        for (int i = 0; i < Constants.FREE_DEALER_ID_REGEX.length; i++) {
            boolean isDealerMap = !match(map, Constants.FREE_DEALER_ID_REGEX[i]);

            if (!isDealerMap) {
                return false;
            }
        }

        return true;
    }

    private static boolean match(byte[] mapByte, byte[] regex) {
        if (mapByte == null) return false;
        // The bytes are decoded with the platform default charset, and String.matches succeeds
        // only when the pattern covers the whole string, not just a part of it.
        String map = new String(mapByte);
        String pattern = new String(regex);
        return map.matches(pattern);
    }

    /**
     * Compares the first three bytes with the logged-in dealer ID. With no dealer signed in the
     * map is not the user's, so the access bits decide. A login ID that is not numeric throws
     * NumberFormatException, which the calling checks turn into false. An array shorter than
     * three bytes is zero-padded by copyOfRange.
     */
    private static boolean ownedByLoggedinUser(byte[] dealerInfo) {
        if (App.getLoginDealerID() == null) return false;
        byte[] loggedInDealerIDBytes = getDealerIDBytesFromInt(Integer.parseInt(App.getLoginDealerID()));
        byte[] incomingDealerInfoBytes = Arrays.copyOfRange(
                dealerInfo,
                0,
                3
        );
        return Arrays.equals(loggedInDealerIDBytes, incomingDealerInfoBytes);
    }

    /**
     * A map that is not a dealer map, or that belongs to the logged-in dealer, is always
     * shareable. Otherwise every bit of the SHARE mask must be set in byte 3. Any exception from
     * the pattern check or the ID comparison yields false.
     */
    public static boolean isShareable(byte[] dealerIDBytes) {
        try{
            if (!isDealerMap(dealerIDBytes)) return true;
            boolean isMap_OwnedByLoggedInUser = ownedByLoggedinUser(dealerIDBytes);

            if (isMap_OwnedByLoggedInUser) return true;

            // Map is not owned by logged in user at this point
            return dealerIDBytes != null &&
                    dealerIDBytes.length >= 4 ? ((dealerIDBytes[3] & Constants.MAP_READ_ACCESS_TYPE.SHARE.getValue()) == Constants.MAP_READ_ACCESS_TYPE.SHARE.getValue()) : false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Follows the same decision order as isShareable but tests the EDIT mask in byte 3. A null
     * array passes isDealerMap as a dealer map, and the owner check then fails inside the try, so
     * the result is false.
     */
    public static boolean isEditable(byte[] dealerIDWithInfoBits) {
        try{
            if (!isDealerMap(dealerIDWithInfoBits)){
                return true;
            }
            boolean isMap_OwnedByLoggedInUser = ownedByLoggedinUser(dealerIDWithInfoBits);
            if (isMap_OwnedByLoggedInUser) return true;

            return dealerIDWithInfoBits != null &&
                    dealerIDWithInfoBits.length >= 4 ? ((dealerIDWithInfoBits[3] & Constants.MAP_READ_ACCESS_TYPE.EDIT.getValue()) == Constants.MAP_READ_ACCESS_TYPE.EDIT.getValue()) : false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Follows the same decision order as isShareable but tests the VIEW mask in byte 3 when the
     * map is a dealer map owned by someone else.
     */
    public static boolean isViewable(byte[] dealerIDWithInfoBits) {
        try{
            if(!isDealerMap(dealerIDWithInfoBits)) return true;
            boolean isMap_OwnedByLoggedInUser = ownedByLoggedinUser(dealerIDWithInfoBits);
            if(isMap_OwnedByLoggedInUser)return true;

            return dealerIDWithInfoBits != null &&
                    dealerIDWithInfoBits.length >= 4 ? ((dealerIDWithInfoBits[3] & Constants.MAP_READ_ACCESS_TYPE.VIEW.getValue()) == Constants.MAP_READ_ACCESS_TYPE.VIEW.getValue()) : false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks whether the given map's dealer info allows editing by the logged-in user.
     */
    public static boolean isEditable(SlotMap slotMap){
        try{
            // A slot that is not numeric throws here, and the catch turns that failure into a
            // refusal to edit.
            byte[]dealerIDBytes = getDealerInfo(slotMap);
            return isEditable(dealerIDBytes);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Scans the bike's table parameters in order and returns the index of the first whose title
     * resource ID equals the argument. It returns -1 when no table matches.
     */
    public static int getMapTableIndex(int TITLE_RES){
        for(int i=0; i<Bike.getInstance().getBikeMaps().getTableParamsSize(); i++){
            if(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == TITLE_RES){
                return i;
            }
        }
        return -1;
    }

    /******
     * Formats a fraction as a percentage with the given number of decimal places
     * @param percent
     * @return String
     */
    public static String formatPercent(double percent, int decimalPoints) {
        // The pattern, combined with equal minimum and maximum fraction digits, fixes the exact
        // number of decimals. DecimalFormat rounds half-even and uses the default locale's
        // separator, so 0.1234 with one decimal gives "12.3", and 0.5 with zero decimals gives
        // "50".
        DecimalFormat decimalFormat = new DecimalFormat("0");
        decimalFormat.setDecimalSeparatorAlwaysShown(false);
        decimalFormat.setMinimumFractionDigits(decimalPoints);
        decimalFormat.setMaximumFractionDigits(decimalPoints);

        return decimalFormat.format(percent*100);
    }


    /**
     * Finds a basic black or white
     * @param color the color to contrast
     * @return color the constrasting color
     */
    public static int getContrastColor(int color){
        // Weights the channels by the BT.601 luma factors. The sum is an int, so the division by
        // 1000 truncates before widening to double. Pure red scores 76 and gets white text, while
        // yellow (255, 255, 0) scores 225 and gets black text.
        double y = (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
        return y >= 128 ? Color.BLACK : Color.WHITE;
    }

    /**
     * used to make sure entered email as valid format
     * @param email
     * @return
     */
    public static boolean isEmailValid(String email) {
        // Requires word characters, dots or hyphens before the @, one or more dot-terminated
        // domain labels, and a final 2-4 letter suffix; the CASE_INSENSITIVE flag lets [A-Z]
        // accept lowercase too.
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        return matcher.matches();
    }

    /**
     * Checking to see if this map was autotuned with a widebandAFR or not
     * @return t/f if the afr table was autotuned with a wideband afr
     */
    public static boolean autoTuneStartedWithWideBand(SlotMap slotMap){
        try{
            // Reads the flag at table 93, index 15, and only the exact value 1 counts as true. A
            // read or parse failure is logged and treated as not started with a wideband sensor.
            return Integer.valueOf(slotMap.getSlotTable(93,15)) == 1;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /********
     * Check if GPS is enabled on the device
     * @return true if GPS is enabled
     */
    public boolean isGPSEnabled(){

        LocationManager lm = (LocationManager) App.getContext().getSystemService( Context.LOCATION_SERVICE );
        boolean gpsEnabled;

        if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            gpsEnabled = false;

        }else{
            gpsEnabled = true;
        }

        return gpsEnabled;
    }

    /********
     * Send an intent to open the settings menu for the user to turn on GPS
     */
    public void turnGPSOn(){
        Intent intent = new Intent( "android.settings.LOCATION_SOURCE_SETTINGS" );
        // Starting an activity from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android rejects the launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    /**
     * Builds the dialog on the activity, because a dialog needs an activity window, while its
     * strings are read through the application context.
     */
    public void turnOnGpsDialog(Activity context){
        Context con = context.getApplicationContext();

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_turn_on_gps);

        TextView title = dialog.findViewById(R.id.standard_title_dialog);
        title.setText(con.getString(R.string.gps_title));

        TextView des = dialog.findViewById(R.id.standard_description_dialog);
        des.setText(con.getString(R.string.gps_description));

        Button cancelButton = dialog.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button submitButton = dialog.findViewById(R.id.dialog_save_accept);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the settings screen opens, so it is not left
                // showing over the activity when the user returns.
                dialog.dismiss();
                turnGPSOn();
            }
        });
        // Showing a dialog on an activity that is finishing can fail with a window token error, so
        // the dialog is shown only while the activity is still alive.
        if(!context.isFinishing()){
            dialog.show();
        }
    }

    /**
     * if auto-tune is active
     * @return boolean
     */
    public boolean autoTuneActive(){
        // Auto-tune counts as active when the bike's active slot is the last slot index; for
        // example, with 5 slots that is slot 4.
        return Bike.getInstance().getActiveSlot() == Slots.getInstance().getSlotsSize()-1;
    }

    /**
     * returns a random integer for test purposes
     * @param min
     * @param max
     * @return
     */
    public int randomNumber(int min, int max){
        Random r = new Random();
        // Both bounds are inclusive: (3, 5) asks nextInt for 0..2 and then adds 3. When max is
        // below min, the bound is not positive and nextInt throws IllegalArgumentException.
        return r.nextInt((max-min)+1)+min;
    }

    /**
     * returns a random integer for test purposes
     * @param min
     * @param max
     * @return
     */
    public int randomNumber(double min, double max){
        Random r = new Random();
        // Both bounds are truncated toward zero before use, so (1.9, 4.2) returns an integer from
        // 1 to 4.
        return r.nextInt(((int)max-(int)min)+1)+(int)min;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public float getScreenWidth(){
        // Returns the shorter screen side whatever the current orientation, so callers get a
        // portrait-style width.
        return Math.min(AppState.getInstance().getScreenWidth(), AppState.getInstance().getScreenHeight());
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public float getScreenHeight(){
        // Returns the longer side, the counterpart of getScreenWidth.
        return Math.max(AppState.getInstance().getScreenWidth(), AppState.getInstance().getScreenHeight());
    }

    /********
     * Converting incoming speed by the bike to kph, unless the bike is a US bike
     * @param speed
     * @return
     */
    public double convertSpeed(double speed) {

        // Multiplies by the number of kilometres in a mile, so 100 becomes 160.934 for non-US
        // bikes.
        double kph = (speed * 1.60934);

        //US bike keeps its speed in mph
        if(isUSBike()){
            return speed;
        }

        return kph;

    }


    /**
     * Converts the size to scaled pixels, then scales it by the device's screen-size class. With a
     * scaledDensity of 2, an input of 30 becomes 15, and then 22.5 on a large screen or 30 on an
     * xlarge one. Normal and undefined sizes fall to the default case and keep the converted value
     * unchanged.
     */
    public float adjustTextSize(float originalStaticSize){
        float pixel = pixelsToSp(originalStaticSize );
        switch(App.getContext().getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                pixel = (float) (pixel * 1.5);
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                pixel = (float) (pixel * 0.75);
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                pixel = pixel * 2;
                break;
            default:
                break;
        }
        return pixel;
    }

    /**
     * Converts pixels to scaled pixels
     * @param px
     * @return
     */
    public float pixelsToSp(float px) {
        // Dividing by scaledDensity takes the user's font-size setting into account as well as the
        // screen density.
        float scaledDensity = App.getContext().getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }

    public Boolean isUSBike(){
        if(Bike.getInstance().isImperialBike()) {
            return true;
        }
        return false;
    }

    public boolean isLandscape(){
        return (App.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    public boolean isPortrait(){
        return (App.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /******
     * create a values for the color on the gradient
     * @param ratio
     * @param min
     * @param max
     * @return
     */
    public int getSpreadViewBackgroundColor(double ratio, double min, double max){
        // Splits the range into four equal bands measured from min. Forcing a zero width to 1
        // avoids division by zero when max equals min.
        double intervals = ((max - min)/4);
        if(intervals == 0){
            intervals = 1;
        }

        double red, blue, green;
        double offset = ratio - min;
        // Red starts at 255 so that the fourth band, which never assigns red, keeps full red.
        red = 255;
        if (offset < intervals) {
            red = 0;
            green = 0;
            // In the first band, blue stays at 255 because the offset term is multiplied by zero.
            blue = 255 + (offset * 0 / intervals);
        } else if (offset < (2 * intervals)) {
            red = 0;
            green = (offset - intervals) * 255 / intervals;
            blue = 255;
        } else if (offset < (3 * intervals)) {
            // In the third band, red rises while blue falls. For example, with min 0, max 8 and
            // ratio 5, the band width is 2 and the offset is 5, which gives rgb(127, 255, 127).
            red = (offset - (2 * intervals)) * 255 / intervals;
            green = 255;
            blue = 255 - red;
        } else if (offset < max) {
            green = 255 - ((offset - (3 * intervals)) * 255 / intervals);
            blue = 0;
        } else {
            green = 0;
            blue = 0;
        }

        // Values below min give negative band formulas, so these clamps keep each channel at 0 or
        // above before the integer conversion.
        if(green < 0){
            green = 0;
        }
        if(red < 0){
            red = 0;
        }
        if(blue < 0){
            blue = 0;
        }
        return Color.rgb( (int)red, (int)green, (int)blue);
    }


    /**
     * Returns true if a permission is needed to be requested, false otherwise
     * @param activity the activity instance your calling from
     * @param permission the permission to check for i.e.
     * @return true if a permission is needed to be requested, false otherwise
     */
    public boolean needsPermission(Activity activity, String permission){
        // Answers true both when the permission was denied and when it has never been granted.
        return ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /******
     * command bike to return live data
     * @return
     */
    public boolean isEngineRunning(){
        // Probes the engine by requesting live data; outside demo mode and without a connected
        // Bluetooth link, the method returns false without sending anything. The command is
        // written first, and then parse() is consulted. Any result other than L_FAILED leads to
        // reading the RPM gauge from Bike, where 100 or more counts as running.
        L command = new L();
        if ((!AppState.getInstance().inDemoMode()) && BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {
            BluetoothSPP.getInstance().write(command.cmd().getBytes());
            if(command.parse() != Constants.actionResult.L_FAILED){
                if (Bike.getInstance().getSensor(Constants.sensor.GAUGE_RPM.getPosition()) >= 100) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAutotuneActive(){
        // Makes the same last-slot test as autoTuneActive.
        return Bike.getInstance().getActiveSlot() == Slots.getInstance().getSlotsSize() - 1;
    }

    public String numberFormatter(String stringFormat, double number){
        // An integer format skips String.format and truncates toward zero, so 3.9 yields "3".
        if(stringFormat.equalsIgnoreCase("%d")){
            return String.valueOf((int)number);
        }
        // Formatting with Locale.US guarantees a '.' decimal point that parseDouble accepts. The
        // round trip through a double normalises the text, so "%.2f" of 3.14159 gives "3.14",
        // while "%.2f" of 2.0 gives "2.0" rather than "2.00".
        return String.valueOf(Double.parseDouble(String.format(Locale.US, stringFormat, number)));
    }

    /**
     * Changes raw live data value to float value
     * @param value
     * @return
     */
    public double liveDataRawToFloat(double value, Constants.name sensor){
        // Sensors without a case are returned unchanged, and the default branch also makes newVal
        // always assigned.
        double newVal = 0;
        switch (sensor){
            case ENGINE_TEMP:
                // Maps the raw byte range 0..255 linearly onto 3..462, so raw 0 gives 3 and raw
                // 255 gives 462.
                newVal = ((value * 459) / 255 ) + 3;
                break;
            case O2_VOLTAGE:
                // Maps 0..255 onto 0..5 volts, so raw 51 gives 1.0.
                newVal = (value * 5) / 255 ;
                break;
            case DESIRED_AFR:
                int index = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_afr);
                // Uses the slope and intercept of the visible AFR table, so the result depends on
                // the bike's currently loaded maps.
                newVal = (value * Bike.getInstance().getBikeMaps().getTableParams(index).getSlope()) + Bike.getInstance().getBikeMaps().getTableParams(index).getIntercept();
                break;
            default:
                newVal = value;
        }
        return newVal;
    }

    /**
     * Inverts each case of liveDataRawToFloat, so converting a value to float and back returns the
     * original raw value. For example, an engine temperature of 462 gives raw 255.
     */
    public double liveDataFloatToRaw(double value, Constants.name sensor){
        double newVal = 0;
        switch (sensor){
            case ENGINE_TEMP:
                newVal = ((value - 3)*255)/459;
                break;
            case O2_VOLTAGE:
                newVal = (value * 255)/5;
                break;
            case DESIRED_AFR:
                int index = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_afr);
                newVal = (value - Bike.getInstance().getBikeMaps().getTableParams(index).getIntercept())/Bike.getInstance().getBikeMaps().getTableParams(index).getSlope();
                break;
            default:
                newVal = value;
        }
        return newVal;
    }

    public Boolean isJ1850Sportster1200(String myVinNumber){
        // Looks only at the seventh character (index 6) of the VIN. A VIN shorter than seven
        // characters throws StringIndexOutOfBoundsException.
        if( myVinNumber.substring(6, 7).equals("3") || myVinNumber.substring(6, 7).equals("6") ){
            return true;
        }

        return false;
    }

    public boolean isTablet(){
        int screenSize = App.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The size constants rise from small to xlarge, so both large and xlarge screens count as
        // tablets.
        return (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public boolean isOdometer(int wheelNum){
        return wheelNum == Constants.sensor.GAUGE_ODOMETER.getPosition();
    }

    public boolean isWidebandAfr(int num){
        return num == Constants.sensor.GAUGE_F_AFR.getPosition() || num == Constants.sensor.GAUGE_R_AFR.getPosition();
    }

    public void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the window that owns the view, so the view must be attached to a
        // window for its token to be useful.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds a query string that starts with "?" and joins later pairs with "&", in the map's
     * iteration order. URLEncoder escapes any literal "?" as %3F, so contains("?") is true only
     * after the first pair. For example, {a=1, b="x y"} gives "?a=1&b=x+y", and an empty map gives
     * "".
     */
    public String urlEncoder(final Map<Object, Object> params) throws UnsupportedEncodingException {
        String encodedParams = "";

        for (Map.Entry<Object, Object> entry : params.entrySet()) {
            String key = URLEncoder.encode(entry.getKey().toString(), "UTF-8");
            String value = URLEncoder.encode(entry.getValue().toString(), "UTF-8");
            if(!encodedParams.contains("?")) {
                encodedParams += "?"+key + "=" + value;
            } else {
                encodedParams += "&"+key + "=" + value;
            }

        }
        return encodedParams;
    }

    /**
     * Device manufacturer
     */
    public String getManufacture(){
        // toUpperCase without a locale uses the device's default locale, so the result can vary
        // with the language setting.
        return Build.MANUFACTURER.toUpperCase();
    }

    /**
     * Device brand
     */
    public String getDeviceName(){
        return Build.BRAND.toUpperCase();
    }

    /**
     * Model number
     */
    public String getModel(){
        return Build.MODEL.toUpperCase();
    }

    /**
     * Density-independent pixels to pixels
     */
    public int dpToPx(Context context, int dp) {
        // Scales by the physical horizontal dpi rather than the density bucket, so the result
        // follows the real screen. For example, with an xdpi of 320 the factor is 2, so 10 dp
        // becomes 20 px.
        float px = dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    public int pxToDp(Context context, int px) {
        // Divides by the same xdpi-based factor that dpToPx multiplies by, then rounds to the
        // nearest integer.
        float dp = px / (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(dp);
    }

    /**
     * Software build version, with a dot between each character
     */
    public String formatVersion(String myVersion){
        // "123" becomes "1.2.3", and an empty string stays empty because the loop starts at index
        // 1.
        String myPrettyVersion = "";
        if(myVersion.length() >0)
            myPrettyVersion +=myVersion.substring(0,1);
        for (int i=1; i< myVersion.length(); i++){
            myPrettyVersion+="."+myVersion.substring(i,i+1);
        }
        return myPrettyVersion;
    }

    /**
     * Getting the text for the given heater status
     * @param which
     * @return
     */
    public String getHeaterStatus(int which){
        String string = "";
        // Codes outside 1..6 match no case and return the empty string.
        switch (which){
            case 1:
                string = App.getContext().getString(R.string.heater_status_warmup);
                break;
            case 2:
                string = App.getContext().getString(R.string.heater_status_off);
                break;
            case 3:
                string = App.getContext().getString(R.string.heater_status_maintain);
                break;
            case 4:
                string = App.getContext().getString(R.string.heater_status_turnoff);
                break;
            case 5:
                string = App.getContext().getString(R.string.heater_status_error);
                break;
            case 6:
                string = App.getContext().getString(R.string.heater_status_restart);
                break;
        }
        return string;
    }

    /**
     * SimpleDateFormat
     * Format yyyy/MM/dd HH:mm:ss.SS
     * @return
     */
    public String getTimestamp(){
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe. "SS" prints milliseconds with at least two digits, so 5 ms shows as "05"
        // and 123 ms shows as "123". The time uses the default time zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SS");
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * Pausing the thread for x seconds
     * @param seconds
     */
    public void sleep(double seconds){
        try {
            // Fractions of a second are truncated to whole milliseconds, so 1.5 sleeps for 1500
            // ms.
            Thread.sleep((long) (seconds * 1000));
        } catch (InterruptedException e) {
        }
    }

    /**
     * Sends the dev command while the bluetooth connection is alive until it passes or times out
     * @return true if command timed out twice or bt is disconnected, false if the command passed
     */
    public boolean devCommandTimedOut(){
        // Sends the command repeatedly while Bluetooth stays connected and returns false on the
        // first PASSED result. It returns true on the second timeout, and the timeouts need not be
        // consecutive. Results that are neither a pass nor a timeout simply cause a retry.
        D devCmd = new D();
        int timedOutCount = 0;
        while(BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED){
            BluetoothSPP.getInstance().write(devCmd.cmd().getBytes());
            Constants.actionResult result = devCmd.parse();
            if(result == Constants.actionResult.D_TIMED_OUT){
                timedOutCount++;
            }
            if(timedOutCount >=2){
                return  true;
            }
            if(result == Constants.actionResult.PASSED){
                return  false;
            }

            // Waits between attempts so the device has time to respond before the command is sent
            // again.
            App.sleep(500);

        }
        //bluetooth is disconnected
        return true;
    }

    /**
     * Sends the dev command while the bluetooth connection is alive until it passes or times out
     * @return true if command timed out the given number of times or bt is disconnected, false if the command passed
     */
    public boolean devCommandTimedOut(int times, int waitBetweenTimers){
        // Works like the no-argument version with a configurable timeout limit and pause. The
        // limit is checked before PASSED, so a limit of 0 or less returns true after the first
        // send whatever the result.
        D devCmd = new D();
        int timedOutCount = 0;
        while(BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED){
            BluetoothSPP.getInstance().write(devCmd.cmd().getBytes());
            Constants.actionResult result = devCmd.parse();
            if(result == Constants.actionResult.D_TIMED_OUT){
                timedOutCount++;
            }
            if(timedOutCount >= times){
                return  true;
            }
            if(result == Constants.actionResult.PASSED){
                return  false;
            }
            App.sleep(waitBetweenTimers);
        }
        //bluetooth is disconnected
        return true;
    }


    /**
     * Setting the sub title with global bike status
     */
    public void updateStatusBarOnUIThread(Activity context){
        try {
            // runOnUiThread runs the update at once if the caller is already on the UI thread;
            // otherwise the update is queued for the UI thread.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActionBarTitle.getInstance().updateSubTitle();
                }
            });
            // The caller sleeps for 1 ms after posting the update. The Runnable is not waited on,
            // so the update may not have run yet when this method returns.
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void writeSharedToPreferences(String key, boolean value){
        // Mode 0 is MODE_PRIVATE, and commit() writes to disk synchronously before returning.
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences( Bike.PREFS_NAME, 0 );
        SharedPreferences.Editor settings = sharedPreferences.edit();
        settings.putBoolean( key, value );
        settings.commit();
    }
    public boolean readFromSharedPreferences(String key){
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences( Bike.PREFS_NAME, 0 );
        // A key that was never written reads as false.
        return sharedPreferences.getBoolean( key, false );
    }

    public static void setPreference(String name, String key, String value){
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences( name, 0 );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply() writes asynchronously, unlike commit() in writeSharedToPreferences; a missing
        // key later reads back as "".
        editor.apply();
    }

    public static String getPreference(String name, String key){
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences( name, 0 );
        return  sharedPreferences.getString(key, "");
    }


    public boolean isLockScreen(){
        // Reads the stored lock flag, which defaults to false when it has never been saved.
        return Util.getInstance().readFromSharedPreferences("lockUnlockScreenKey");
    }

    public static double to2DecimalPoint(double value)
    {
        // "0.##" rounds half-even to at most two decimals and drops trailing zeros. Locale.US
        // keeps a '.' that Double.valueOf can parse, so 3.14159 becomes 3.14 and 7.0 stays 7.0.
        DecimalFormat decimalFormat = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(decimalFormat.format(value));
    }

    public static double convertCelsiusToFahrenheit(double tempInCelsius) {
        // For example, 100 °C gives 212 °F.
        return ((9 * tempInCelsius) / 5) + 32;
    }

    public static double convertFahrenheitToCelsius(double tempInFahrenheit) {
        // The inverse of the Celsius formula, so 212 °F gives 100 °C.
        return (tempInFahrenheit - 32) * 5 / 9;
    }

}
