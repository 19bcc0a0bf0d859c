/*
 * Shows four live-data pages in a swipeable pager with a tappable dot indicator, and drives their
 * gauges from a background sensor thread. onCreate sets the trip odometer start value, builds the
 * pager and reopens the last saved page. The thread is started in onStart and killed in onStop.
 * Each LIVE_DATA_THREAD message it posts reaches handleMessage on the UI thread, which refreshes
 * only the visible fragment and checks the Bluetooth link. The fragments call back through the
 * ListenFromActivity methods to toggle paging, read layout sizes and read or reset the trip
 * odometer start value.
 */
package com.quarobex.fp3.mainscreen.live;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.SectorCommand;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Trip;

/**
 * Activity hosting the live data fragments in a view pager; it runs the sensor thread and
 * asks the current page to update its gauges
 */
public class LiveDataPageViewController extends FragmentActivity
        implements LiveDataPageFragment.ListenFromActivity, Handler.Callback {

    /***********************************************************************************************
     *  MEMBER VARIABLE INITIALISATIONS
     **********************************************************************************************/
    private static int NUM_ITEMS = 4;
    /**
     * CustomViewPager adds setPagingEnabled, so a fragment can lock swiping through setPaging.
     */
    private CustomViewPager viewPager;
    private RelativeLayout viewpageContainerLayout;
    private RelativeLayout viewPagerIndicatorLayout;

    // These represent the live sensor thread, and the screen update handler
    private SensorThread livethread = null;
    /**
     * Built in onCreate with this activity as its callback, so messages posted by the sensor
     * thread run handleMessage on the main thread.
     */
    private Handler mHandler = null;
    /**
     * Non-null only while the disconnect dialog is up; check_connectivity treats null as "no
     * dialog shown".
     */
    private RunDialog dialog = null;

    // We track the trip odometer
    private double tripOdometerStartValue = 0;

    // For the view page indicator
    private TextView[] dots;
    private int dotsCount;

    /**
     * The same string names both the preferences file and the key inside it.
     */
    private String viewPagerSharedPreferencesFile = "viewPagerStartPage";   //name of the file to save current view page index.

    /***********************************************************************************************
     *  ANDROID DEFAULTS
     **********************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_data_pageview_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewpageContainerLayout = findViewById(R.id.viewpage_container_id);
        viewPagerIndicatorLayout = findViewById(R.id.viewPagerIndicator);
        // Runs before the adapter exists, so the start value is set before any fragment can read
        // it through getTripOdometerStartValue.
        initData();
        viewPager = findViewById(R.id.viewPager);
        viewPager.setPagingEnabled(true);
        viewPager.setOnPageChangeListener(viewPagerPageChangeListener); // Our overriden page change listener
        MyPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterViewPager);
        // Created here, before onStart, so startLiveDataThread always hands the thread a real
        // handler.
        mHandler = new Handler(this);
        // Highlights dot 0 because the pager is still on page 0. If the saved page is 2,
        // setCurrentItem changes the item, onPageSelected fires, and the highlight moves to dot 2.
        initPageIndicator();
        viewPager.setCurrentItem(getViewPagerStartPage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting here and stopping in onStop ties the thread to visibility;
        // startLiveDataThread's null check stops a second thread starting.
        startLiveDataThread();

    }

    @Override
    public void onResume() {
        super.onResume();
        BluetoothSPP.setActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLiveDataThread();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPaging(boolean pageEnable) {
        viewPager.setPagingEnabled(pageEnable);
    }

    @Override
    public int getCurrentPage() {
        return (viewPager.getCurrentItem());
    }

    @Override
    public void restartActivity() {
        // Set the result value to "Restart" and finish this activity
        Intent intent = new Intent();
        // The caller receives RESULT_OK with extra "result" set to "Restart".
        intent.putExtra("result", "Restart");
        setResult(Activity.RESULT_OK, intent);
        exitPageViewActivity();
    }

    public void exitPageViewActivity() {
        // Saves the page before finishing, so the next onCreate opens on the same page.
        saveViewPagerCurrentPage();
        // Safe to repeat after or before onStop, because stopLiveDataThread checks for null and
        // clears the field.
        stopLiveDataThread();
        releaseObjects();
        finish();
    }

    @Override
    public void onTrimMemory(final int level) {
    }

    /***********************************************************************************************
     *  MEMORY CLEANUP FUNCTIONALITY
     **********************************************************************************************/
    private void releaseObjects() {
        for (int i = 0; i < NUM_ITEMS; i++)
            ;  // This is where we would null out gauges perhaps
    }

    /***********************************************************************************************
     *  THREAD MANAGEMENT
     **********************************************************************************************/
    private void startLiveDataThread() {
        if (livethread == null) {
            livethread = new SensorThread();
            livethread.StartThread(mHandler);
        }
    }

    private void stopLiveDataThread() {
        if (livethread != null) {
            // The field is cleared after the kill, so the next onStart builds a fresh SensorThread
            // rather than reusing a stopped one.
            livethread.killThread();
            livethread = null;
        }
    }

    // Note: messages come from the sensor thread - so we basically just request the GUI to update
    @Override
    public boolean handleMessage(Message msg) {
        // msg.what is mapped back to a Constants.name value; any other value falls through, but
        // true is still returned, so the message counts as handled.
        switch (Constants.name.getById(msg.what)) {
            case LIVE_DATA_THREAD:
                ((LiveDataPageFragment) ((MyPagerAdapter) viewPager.getAdapter()).getCurrentFragment()).update_gauge_values();
                check_connectivity();
                break;
        }
        return true;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /***********************************************************************************************
     *  CONNECTIVITY CHECK
     **********************************************************************************************/
    private void check_connectivity() {
        // The dialog appears only when the link is not CONNECTED and demo mode is off, so demo
        // mode never shows it.
        if (BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED && !AppState.getInstance().inDemoMode()) {
            // Built once. Later ticks while still disconnected leave the existing dialog as it is
            // instead of stacking new ones.
            if (dialog == null) {
                dialog = new RunDialog(this, getString(R.string.dialog_bluetooth_disconnect),
                        getString(R.string.dialog_please_wait_header), true, 1, null);
            }
        } else {
            // Once connected again, or in demo mode, the dialog is closed and cleared, so the next
            // disconnection shows a new one.
            if (dialog != null) {
                dialog.closeDialog();
                dialog = null;
            }
        }
    }

    /***********************************************************************************************
     *  VIEW PAGE INTERNALS
     **********************************************************************************************/
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int page) {
            // Recolours from getCurrentPage() rather than the page argument; the two match once
            // the pager has switched.
            updatePageIndicator();
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };

    /***********************************************************************************************
     *  ADAPTER FOR THE FRAGMENT VIEW PAGER
     **********************************************************************************************/
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The page ViewPager currently treats as primary, recorded in setPrimaryItem;
         * handleMessage reads it through getCurrentFragment.
         */
        private Fragment mCurrentFragment;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            // Reads the static NUM_ITEMS (4), which must agree with the four dot views wired in
            // initPageIndicator.
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int page) {
            // FragmentPagerAdapter calls this only when it has no fragment for a position yet;
            // pages differ only by the "currentPage" argument.
            Fragment fragment = new LiveDataPageFragment();
            Bundle args = new Bundle();
            args.putInt("currentPage", page);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this with the page in focus, so the reference follows each swipe
            // before the superclass call runs.
            if (mCurrentFragment != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int page) {
            // Titles are zero-based: positions 0 to 3 give "Page 0" to "Page 3".
            return "Page " + page;
        }
    }

    /***********************************************************************************************
     * PAGE INDICATOR CONTROL
     **********************************************************************************************/
    private void initPageIndicator() {
        dotsCount = NUM_ITEMS;
        dots = new TextView[dotsCount];

        // The four fixed lookups fill indices 0 to 3, which matches dotsCount only while NUM_ITEMS
        // is 4.
        dots[0] = findViewById(R.id.page1);
        dots[1] = findViewById(R.id.page2);
        dots[2] = findViewById(R.id.page3);
        dots[3] = findViewById(R.id.page4);
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setPadding(30, 0, 30, 0);
            // The HTML entity renders a bullet character, so each page marker is a single dot.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(40);
            dots[i].setTextColor(getResources().getColor(android.R.color.darker_gray));

            final int pageNumber = i;
            // pageNumber is a final copy of i, so each listener keeps its own index. Tapping dot 3
            // calls setCurrentItem(3), and onPageSelected then recolours the dots.
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(pageNumber);
                }
            });
        }
        // At this point the current page is still 0, so dot 0 starts white.
        dots[getCurrentPage()].setTextColor(getResources().getColor(R.color.white));
    }

    // Updates the view pager indicator to match the current page
    private void updatePageIndicator() {
        // All dots are reset to grey first, so only the current page's dot is left white.
        for (int i = 0; i < NUM_ITEMS; i++) {
            dots[i].setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
        dots[getCurrentPage()].setTextColor(getResources().getColor(R.color.white));
    }

    // Initialise data (e.g. request the initial trip odometer)
    public void initData() {
        if (AppState.getInstance().inDemoMode()) {
            // Demo mode uses a random reading between ten million and one hundred million. It is
            // written both to the odometer sensor and to the start value, so the odometer starts
            // level with the start value.
            int randomNumber = Util.getInstance().randomNumber(10000000, 100000000);
            tripOdometerStartValue = randomNumber;
            Bike.getInstance().setSensor(Constants.sensor.GAUGE_ODOMETER.getPosition(), randomNumber);
        } else {
            // Stays 0 if the device reply cannot be parsed into a Trip.
            tripOdometerStartValue = 0;
            SectorCommand sc = new SectorCommand();
            // Sends the readCommand(0) request over Bluetooth, then parses the reply into a Trip.
            BluetoothSPP.getInstance().write(sc.readCommand(0).getBytes());
            Trip trip = sc.parse();
            if (trip != null) {
                // The int cast drops the fraction: a trip start of 1234.7 is stored as 1234.0.
                tripOdometerStartValue = (int) trip.getTripStartOdometer();
            }
        }
    }

    @Override
    public void resetTripOdometerStartValue() {

        // Report the total trip odom and reset the trip odom
        tripOdometerStartValue =
                Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition());

        if (!AppState.getInstance().inDemoMode()) {
            SectorCommand sc = new SectorCommand();
            sc.sendDataToFp3(tripOdometerStartValue);
        }
    }

    @Override
    public int getViewPagerIndicatorHeight() {
        // Returns 0 if called before the layout pass has measured the view.
        return viewPagerIndicatorLayout.getHeight();
    }

    @Override
    public int getScreenHeight() {
        return viewpageContainerLayout.getHeight();
    }

    @Override
    public int getScreenWidth() {
        return viewpageContainerLayout.getWidth();
    }

    @Override
    public double getTripOdometerStartValue() {
        return tripOdometerStartValue;
    }

    public int getViewPagerStartPage() {
        SharedPreferences prefs =
                getSharedPreferences(viewPagerSharedPreferencesFile, Activity.MODE_PRIVATE);
        // Returns 0 (the first page) when no page has been saved yet.
        return prefs.getInt(viewPagerSharedPreferencesFile, 0);
    }

    public void saveViewPagerCurrentPage() {
        SharedPreferences.Editor editor =
                getSharedPreferences(viewPagerSharedPreferencesFile, Activity.MODE_PRIVATE).edit();
        editor.putInt(viewPagerSharedPreferencesFile, getCurrentPage());
        // apply() saves the page without blocking, just before finish runs.
        editor.apply();
    }
}
