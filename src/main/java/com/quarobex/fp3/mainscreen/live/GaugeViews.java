/*
 * Applies and saves the gauge choices for one live-data page, keeping the state in a
 * LiveDataPageFragment through its getters and setters. read_stored_gauge_views loads five gauge
 * indices and the wideband AFR/lambda flag from a SharedPreferences file named after the context
 * class and page number; it fills in defaults and writes them back when any value is missing.
 * init_gauge_view then pushes each selection to the screen through update_gauge_view.
 * releaseObjects drops the fragment reference.
 */
package com.quarobex.fp3.mainscreen.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

public class GaugeViews {


    /**
     * View selectors for update_gauge_view; any value below 4 addresses a corner view by that
     * index.
     */
    public static final int CENTER_GAUGEVIEW = 4;
    public static final int FLOAT_GAUGEVIEW = 5;
    public static final int SCALE_GAUGEVIEW = 6;

    /**
     * The stored boolean is the inverse of the fragment's flag: reading negates it and saving
     * negates it back, so the two stay consistent.
     */
    private static final String DISPLAY_WIDEBAND_AFR_LAMDA = "display_wideband_afr_lamda";

    private String sharedPreferencesFile;

    private Context context;

    private int currentPage;

    private LiveDataPageFragment liveData;

    /**
     * Key i holds the gauge index for slot i of getSelectedGauge and setSelectedGauge.
     */
    private static String[] pref_tags = {"center","corner11","corner12","corner21","corner22"};


    public GaugeViews(Context context, int currentPage) {
        this.context = context;
        this.currentPage = currentPage;
        // The file name is the class name + "LIVE_DATA" + page, e.g. a context class Host on page
        // 2 gives "HostLIVE_DATA2", so each page of each host class has its own settings.
        this.sharedPreferencesFile = context.getClass().getSimpleName() + "LIVE_DATA" + this.currentPage;
    }

    public GaugeViews(LiveDataPageFragment mLiveData, Context context, int currentPage) {
        this.liveData = mLiveData;
        this.context = context;
        this.currentPage = currentPage;
        this.sharedPreferencesFile = context.getClass().getSimpleName() + "LIVE_DATA" + this.currentPage;
    }

    /**
     * Needs liveData set by the three-argument constructor. Settings are loaded first so
     * getSelectedGauge returns stored values; each corner is then redrawn, and finally slot 4 is
     * drawn as the centre view. The fragment is left with clicked=4 and the menu set to the centre
     * gauge.
     */
    public void init_gauge_view() {

        read_stored_gauge_views();

        for (int i=0;i<liveData.getLiveObjects().getCornerViewSize();i++){
            liveData.setClicked(i);
            liveData.setMenuSelect(liveData.getSelectedGauge(i));
            update_gauge_view(liveData.getClicked(), liveData.getMenuSelect());
        }

        liveData.setClicked(4);
        liveData.setMenuSelect(liveData.getSelectedGauge(4));
        update_gauge_view(liveData.getClicked(), liveData.getMenuSelect());

    }

    /**
     * gauge_select indexes Constants.getGauge; the menu icon and description are updated for every
     * view, and the branches below then redraw only the chosen view.
     */
    public void update_gauge_view(int view_select, int gauge_select) {

        // Menu Update
        liveData.getLiveObjects().getMenuCenterSelect()
                .setImageResource(Constants.getGauge(gauge_select).getSensorIcon());
        liveData.getLiveObjects().getMenuCenterSelectDescription()
                .setText(Constants.getGauge(gauge_select).getGaugeDescription());

        // Gauge View Update
        if (view_select < 4) {
            // A gauge whose icon is wheel_icon_eco gets the icon-only layer: normal content goes
            // to alpha 0 and the graphics-only layer to alpha 1. Otherwise the layers swap and the
            // unit text is set. The views are only faded and stay in the layout.
            if (Constants.getGauge(gauge_select).getSensorIcon() == R.drawable.wheel_icon_eco) {
                liveData.getLiveObjects().getCornerContent(view_select).setAlpha(0f);
                liveData.getLiveObjects().getCornerContentGraphicsOnly(view_select).setAlpha(1f);
                liveData.getLiveObjects().getCornerGraphicsOnlyIcon(view_select)
                        .setImageResource(Constants.getGauge(gauge_select).getSensorIcon());
            } else {
                liveData.getLiveObjects().getCornerContent(view_select).setAlpha(1f);
                liveData.getLiveObjects().getCornerContentGraphicsOnly(view_select).setAlpha(0f);
                liveData.getLiveObjects().getCornerIcon(view_select)
                        .setImageResource(Constants.getGauge(gauge_select).getSensorIcon());
                liveData.getLiveObjects().getCornerUnit(view_select)
                        .setText(Constants.getGauge(gauge_select).getGaugeUnit());
            }

        } else if (view_select == FLOAT_GAUGEVIEW) {
            if (Constants.getGauge(gauge_select).getSensorIcon() == R.drawable.wheel_icon_eco) {
                liveData.getLiveObjects().getCornerFloatContent().setAlpha(0f);
                liveData.getLiveObjects().getCornerFloatContentGraphicsOnly().setAlpha(1f);
                liveData.getLiveObjects().getCornerFloatGraphicsOnlyIcon()
                        .setImageResource(Constants.getGauge(gauge_select).getSensorIcon());
            } else {
                liveData.getLiveObjects().getCornerFloatContent().setAlpha(1f);
                liveData.getLiveObjects().getCornerFloatContentGraphicsOnly().setAlpha(0f);
                liveData.getLiveObjects().getCornerFloatIcon()
                        .setImageResource(Constants.getGauge(gauge_select).getSensorIcon());
                liveData.getLiveObjects().getCornerFloatUnit()
                        .setText(Constants.getGauge(gauge_select).getGaugeUnit());
            }

        } else if (view_select == CENTER_GAUGEVIEW) {
            Bike.getInstance().isJ1850();
            // isLamda is the negation of the fragment's AFR flag, so the lambda face, needle and
            // bezel are used when getDisplayWidebandAFR is false.
            updateCenterGaugeViewsForWidebandLadmdaSelection(
                    !liveData.getDisplayWidebandAFR(),
                    gauge_select);


            // The centre and scale views compare the gauge image, not the icon as the corners do,
            // to wheel_icon_eco.
            if (Constants.getGauge(gauge_select).getGaugeImage() == R.drawable.wheel_icon_eco) {
                liveData.getLiveObjects().getCenterGaugeValue().setText("");

            } else {
                // MULTIPLY by white keeps the image's colours unchanged while replacing any
                // earlier color filter on it.
                liveData.getLiveObjects().getCenterGauge()
                .setColorFilter(context.getResources().getColor(R.color.white),
                        PorterDuff.Mode.MULTIPLY);
            }

        } else if (view_select == SCALE_GAUGEVIEW) {
            if (Constants.getGauge(gauge_select).getGaugeImage() == R.drawable.wheel_icon_eco) {
                liveData.getLiveObjects().getCenterGaugeTransitionValue().setText("");
            }
            liveData.getLiveObjects().getCenterGaugeTransition()
                    .setImageResource(Constants.getGauge(gauge_select).getGaugeImage());
            liveData.getLiveObjects().getCenterGaugeTransitionNeedle()
                    .setImageResource(Constants.getGauge(gauge_select).getGaugeArrow());
            liveData.getLiveObjects().getCenterGaugeTransitionBezel()
                    .setImageResource(Constants.getGauge(gauge_select).getGaugeBezel());
        }
    }

    /**
     * The two-argument getGauge picks the lambda or AFR variant, and face, needle and bezel all
     * come from that one entry.
     */
    public void updateCenterGaugeViewsForWidebandLadmdaSelection(boolean isLamda, int gauge_select) {
        liveData.getLiveObjects().getCenterGauge()
                .setImageResource(Constants.getGauge(gauge_select, isLamda).getGaugeImage());
        liveData.getLiveObjects().getCenterGaugeNeedle()
                .setImageResource(Constants.getGauge(gauge_select, isLamda).getGaugeArrow());
        liveData.getLiveObjects().getCenterGaugeBezel()
                .setImageResource(Constants.getGauge(gauge_select, isLamda).getGaugeBezel());
    }

    public void read_stored_gauge_views() {

        // Any exception is printed and swallowed: slots already set keep their new values, the
        // rest keep earlier ones, and nothing is saved.
        try {
            SharedPreferences settings = context.getSharedPreferences(sharedPreferencesFile, 0);

            boolean needs_update = false;

            for (int i = 0; i < 5; i++) {

                int selected_gauge = -1;
                // A host class whose name contains AutoTunePageViewController always uses the
                // fixed autotune defaults and ignores stored values.
                if (context.getClass().getSimpleName().contains("AutoTunePageViewController")) {
                    selected_gauge = LiveDataPageFragment.SELECTED_GAUGE_AUTOTUNE_ASSIST[i];
                }
                else {
                    selected_gauge = settings.getInt(pref_tags[i], -1);
                }
                // A value of -1 from getInt means the key is missing, so the default is used and
                // needs_update makes sure the defaults get written.
                if (selected_gauge < 0) {
                    selected_gauge = context.getClass().getSimpleName().contains("AutoTunePageViewController")
                        ? LiveDataPageFragment.SELECTED_GAUGE_AUTOTUNE_ASSIST[i]
                        : LiveDataPageFragment.SELECTED_GAUGE_LIVE_DATA[i];
                    needs_update = true;
                }

                // On J1850 bikes the index is clamped to the last gauges_J1850 entry, e.g. a
                // length of 10 with a stored value of 14 gives 9. Clamping alone does not set
                // needs_update, so the stored 14 stays.
                if (Bike.getInstance().isJ1850() &&
                    selected_gauge >= Constants.gauges_J1850.length) {
                    selected_gauge = Constants.gauges_J1850.length - 1;
                }

                liveData.setSelectedGauge(i,selected_gauge);
            }

            boolean displayWidebandAFR = false;
            // A missing key counts as false and forces a save, and the value handed to the
            // fragment is its negation.
            if (settings.contains(DISPLAY_WIDEBAND_AFR_LAMDA)) {
                displayWidebandAFR = settings.getBoolean(DISPLAY_WIDEBAND_AFR_LAMDA, false);
            } else {
                needs_update = true;
            }
            liveData.setDisplayWidebandAFR(!displayWidebandAFR);

            if (needs_update) {
                save_gauge_views();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes all five slots and the inverted flag; apply() updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    public void save_gauge_views() {
        SharedPreferences settings = context.getSharedPreferences(sharedPreferencesFile, 0);

        SharedPreferences.Editor editor = settings.edit();

        for (int i = 0; i < 5; i++) {
            editor.putInt(pref_tags[i], liveData.getSelectedGauge(i));
        }

        editor.putBoolean(DISPLAY_WIDEBAND_AFR_LAMDA, !liveData.getDisplayWidebandAFR());

        editor.apply();
    }

    public void releaseObjects() {

        // Methods that use liveData cannot run after this until the object is built again.
        liveData = null;
    }

}
