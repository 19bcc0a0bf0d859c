/*
 * Holds app-wide settings and status: screen metrics, demo mode, map and update notices, site
 * reachability and bootloader URLs. Almost every value sits in a static field. The getInstance
 * singleton is therefore mainly an access point, and all callers share the same values.
 * wipeInstance only drops the singleton reference, so the static values survive it. The
 * instance-held bootLoaderUrls map starts empty again on the next getInstance.
 */
package com.quarobex.fp3.structures;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.HashMap;
import java.util.Map;

public class AppState {

    public static String shareMapId = "";
    public static boolean doDownloadShareMap;
    /**
     * Pairs a flag saying whether slot 0 should be updated with the map URL to restore it from;
     * its fields are public and can be changed in place.
     */
    public static class UpdateSlot0Info {
        public boolean shouldUpdateSlot0;
        public String slot0RestoreMapUrl;

        public UpdateSlot0Info(boolean shouldUpdateSlot0, String slot0RestoreMapUrl) {
            this.shouldUpdateSlot0 = shouldUpdateSlot0;
            this.slot0RestoreMapUrl = slot0RestoreMapUrl;
        }
    }

    /**
     * Shared default of no slot 0 update and an empty URL, kept until setUpdateSlot0Info replaces
     * it.
     */
    private static UpdateSlot0Info updateSlot0Info = new UpdateSlot0Info(false, "");

    private static AppState app = null;

    /**
     * Holds -1 until setNaturalOrientation stores a value.
     */
    private static int natural_orientation = -1;

    private static float screenHeight = 0;
    private static float screenWidth = 0;
    private static float navbar = 0;

    private static float screenDensity = 0;

    /**
     * Starts true, so the app is in demo mode until setDemoMode(false) is called.
     */
    private static boolean demomode = true;
    /**
     * Holds -1 until setLongClick stores a value.
     */
    private static int long_click = -1;

    private static boolean actionbarsate = false;

    private static String maptimestamp = "";
    private static String mapurl = "";

    private static boolean updatePending = false; //update related
    private static boolean notePending = false;
    private static String noteMSG = "";
    private static String updateurl = "";
    private static String updatebadge = "";

    private static boolean sitereach = false;

    private Map<String,String> bootLoaderUrls = new HashMap<>();

    private AppState() {
    }

    public static AppState getInstance(){
        if(app == null) app = new AppState();

        return app;
    }

    public static UpdateSlot0Info getUpdateSlot0Info() {
        return updateSlot0Info;
    }

    public static void setUpdateSlot0Info(UpdateSlot0Info updateSlot0Info) {
        AppState.updateSlot0Info = updateSlot0Info;
    }


    public void wipeInstance(){
        app = null;
    }


    /* Various getters & setter for app state */

    public int getNaturalOrientation() {
        return natural_orientation;
    }

    public void setNaturalOrientation(int val) {
        natural_orientation = val;
    }

    public float getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(float val) {
        screenHeight = val;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(float val) {
        screenWidth = val;
    }

    public float getNavbar() {
        return navbar;
    }

    public void setNavbar(float val) {
        navbar = val;
    }

    public float getScreenDensity() {
        return screenDensity;
    }

    public void setScreenDensity(float val) {
        screenDensity = val;
    }

    public boolean inDemoMode(){
        return demomode;
    }

    public void setDemoMode(boolean state){
        // Entering demo mode first unpairs the shared bike; leaving it changes nothing else.
        if(state)
            Bike.getInstance().setPaired(false);
        demomode = state;
    }

    public int getLongClick(){
        return long_click;
    }

    public void setLongClick(int item){
        long_click = item;
    }

    /**
     * @deprecated get App Version by using getAppVersion() only - activity parameter not needed
     */
    @Deprecated
    public String getAppversion(Activity launch0){
        // Returns the firmware-compatibility string resource, not the package version; the
        // activity argument is ignored.
        return App.getContext().getString(R.string.firmware_compatibility);
    }

    public String getAppVersion(){
        return App.getContext().getString(R.string.firmware_compatibility);
    }

    /**
     * @deprecated get App Build Number by using getAppBuild() only - activity parameter not needed
     */
    @Deprecated
    public String getAppbuild(Activity launch0){
        try {
            return launch0.getPackageManager().getPackageInfo(launch0.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    public String getAppBuild(){
        try {
            // Reads versionName for this app's own package; on NameNotFoundException the trace is
            // printed and "0.0" is returned.
            return App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    public boolean getActionBarState(){
        return actionbarsate;
    }

    public void setActionBarState(boolean state){
        actionbarsate=state;
    }


    public String getMapTimestamp(){
        return maptimestamp;
    }

    public void setMaptimestamp(String time){
        maptimestamp = time;
    }

    public String getMapUrl(){
        return mapurl;
    }
    public void setMapUrl(String link){
        mapurl = link;
    }

    public boolean getUpdatePending(){
        return updatePending;
    }

    public void setUpdatePending(boolean val){
        updatePending = val;
    }

    public boolean getNotePending(){
        return notePending;
    }

    public void setNotePending(boolean val){
        notePending = val;
    }

    public String getNote(){
        return noteMSG;
    }

    public void setNote(String val){
        noteMSG = val;
    }

    public String getUpdateUrl(){
        return updateurl;
    }
    public void setUpdateUrl(String link){
        updateurl = link;
    }

    public String getUpdateBadge(){
        return updatebadge;
    }

    public void setUpdateBadge(String val){
        updatebadge = val;
    }


    public boolean isSiteReachable(){
        return sitereach;
    }

    public void setAccessSite(boolean state){
        sitereach = state;
    }

    public Map<String, String> getBootLoaderUrls() {
        // Returns the live map, so changes a caller makes to it show up in later reads.
        return bootLoaderUrls;
    }

    public void setBootLoaderUrls(Map<String, String> bootLoaderUrls) {
        // Stores a copy, so later changes to the caller's map do not reach this state; a null
        // argument throws from the HashMap copy constructor.
        this.bootLoaderUrls = new HashMap<>(bootLoaderUrls);
    }

    /**
     * Fixed folder names for bootloader, firmware and map files, each returned the same on every
     * call.
     */
    public String getBootLoaderDirectory(){
        return "BootLoader";
    }

    public String getFirmwareDirectory(){
        return "Firmware";
    }

    public String getMapDirectory(){
        return "Maps";
    }

}
