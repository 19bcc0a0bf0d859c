/*
 * Hosts a four-page pager in portrait with the screen kept on. Page 0 is the shared
 * AutoTuneFragment, and pages 1 to 3 are LiveDataPageFragments in AUTOTUNE_ASSIST mode. Changing
 * page switches fullscreen and the action bar. It also switches which background work runs: the
 * fragment's tracker thread on page 0, or one SensorThread on the other pages. The SensorThread
 * posts LIVE_DATA_THREAD messages to this activity's handler. The handler refreshes the gauges of
 * the visible live page and shows or closes a Bluetooth-disconnected dialog. Through
 * ListenFromActivity the live pages read layout sizes and the trip odometer start value, and they
 * can turn paging on or off or ask for a restart.
 */
package com.quarobex.fp3.mainscreen.autotune;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.I;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.live.CustomViewPager;
import com.quarobex.fp3.mainscreen.live.LiveDataPageFragment;
import com.quarobex.fp3.mainscreen.live.SensorThread;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Trip;
import com.quarobex.fp3.toast.AutotuneToast;

public class AutoTunePageViewController extends FragmentActivity implements LiveDataPageFragment.ListenFromActivity, Handler.Callback {

    /**
     * Set in onCreate, so getInstance returns the most recently created activity and null before
     * the first one.
     */
    private static AutoTunePageViewController instance;
    /**
     * Built with this activity as callback, so SensorThread messages are handled by handleMessage
     * on the thread that ran onCreate.
     */
    private Handler mHandler;
    /*****************************************************************************************
     * SensorThread
     *****************************************************************************************/
    private SensorThread livethread = null;
    private RelativeLayout viewPagerIndicatorLayout;
    private RelativeLayout viewpageContainerLayout;

    /**
     * Odometer reading at which the trip began. In demo mode it is random, otherwise it is read
     * from the device in initData, and resetTripOdometerStartValue replaces it.
     */
    private double tripOdometerStartValue = 0;

    /**
     * Used both as the preferences file name and as the key inside it in getViewPagerStartPage.
     */
    private String viewPagerSharedPreferencesFile = "AutoTunePageViewController.viewPagerStartPage";

    /**
     * Page count; it sets the adapter's getCount, the fragment array size and the number of
     * indicator dots, and initPageIndicator expects exactly four dot views.
     */
    private static int NUM_ITEMS = 4;

    /**
     * Indexed by page position; slot 0 stays null because position 0 returns the AutoTuneFragment.
     * Being static, the fragments are shared by every instance of this activity.
     */
    private static LiveDataPageFragment[] liveDataPageFragments = new LiveDataPageFragment[NUM_ITEMS];
    /**
     * Static so the page-change listener can reach the tracker controls of the fragment built by
     * the static adapter.
     */
    private static AutoTuneFragment autoTuneFragmentInstance;
    private MyPagerAdapter myPagerAdapter;
    private CustomViewPager viewPager;
    private TextView[] dots;
    private int dotsCount;
    /**
     * Non-null exactly while the disconnected dialog created by check_connectivity is open.
     */
    private RunDialog dialog = null;

    public static AutoTunePageViewController getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        instance = this;

        setContentView(R.layout.live_data_pageview_activity);
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewpageContainerLayout = findViewById(R.id.viewpage_container_id);
        viewPagerIndicatorLayout = findViewById(R.id.viewPagerIndicator);
        // Runs before the adapter and fragments are created. In non-demo mode this writes a read
        // command over Bluetooth and parses the trip here.
        initData();

        viewPager = findViewById(R.id.viewPager);
        // Fragments can later turn swiping off or on through setPaging.
        viewPager.setPagingEnabled(true);
        // Listener de l'indicateur de page
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        // Création d'un adapteur
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        // creating handler
        mHandler = new Handler(this);
        // Init l'indicateur de pages
        initPageIndicator();
        int startPage = 0;
        // Item 0 is already current after setAdapter, so no onPageSelected fires here. Page 0's
        // tracker is started by AutoTuneFragment.onResume instead.
        viewPager.setCurrentItem(startPage);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On page 0 the tracker runs instead of the sensor thread, so the live-data thread starts
        // only on pages 1 to 3.
        if (getCurrentPage() != 0) {
            startLiveDataThread();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // The live data thread stops whenever the activity leaves the foreground. It restarts in
        // onStart when page 1, 2 or 3 is showing, or when one of those pages is selected again.
        super.onStop();
        stopLiveDataThread();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPaging(boolean pageEnable) {
        // Called by live-data fragments to lock or unlock swiping.
        viewPager.setPagingEnabled(pageEnable);
    }

    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void restartActivity() {
        // Reports RESULT_OK with "Restart" under the "result" extra to the caller, then closes
        // through the normal exit path.
        Intent i = new Intent();
        i.putExtra("result", "Restart");
        setResult(RESULT_OK, i);
        exitPageViewActivity();
    }

    public void exitPageViewActivity() {
        // The thread is stopped before finish, so no more live-data messages reach the handler of
        // a finishing activity.
        stopLiveDataThread();
        releaseObjects();
        finish();
    }

    private void releaseObjects() {
        for (int i = 0; i < NUM_ITEMS; i++) {
        }
    }

    private void startLiveDataThread() {
        // The null check keeps at most one SensorThread; a second start while one runs does
        // nothing.
        if (livethread == null) {
            livethread = new SensorThread();
            livethread.StartThread(mHandler);
        }
    }

    private void stopLiveDataThread() {
        if (livethread != null) {
            livethread.killThread();
            // Cleared so the next startLiveDataThread builds a new thread instead of reusing the
            // killed one.
            livethread = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        Constants.name index = Constants.name.getById(msg.what);

        switch (index) {
            case LIVE_DATA_THREAD:
                //Call updating method from LiveConsoleFragment
                MyPagerAdapter a =  (MyPagerAdapter)viewPager.getAdapter();
                // Only a live page that is the pager's primary item is refreshed. While page 0 is
                // current, or before setPrimaryItem has run, nothing is updated and connectivity
                // is not checked.
                if (a.getCurrentFragment() instanceof LiveDataPageFragment) {
                    ((LiveDataPageFragment) a.getCurrentFragment()).update_gauge_values();
                    check_connectivity();
                }
                break;
            default:
                break;
        }




        return true;

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private void check_connectivity(){
        //show no connection dialog
        if ((BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) || AppState.getInstance().inDemoMode()) {
            if (dialog != null) {
                dialog.closeDialog();
                dialog = null;
            }
        } else {
            if (dialog == null) {
                dialog = new RunDialog(this,
                        getString(R.string.dialog_bluetooth_disconnect),
                        getString(R.string.dialog_please_wait_header),
                        true, 1, null);
            }
        }
    }

    /****************************************************************************************************
     * 														Page indicator
     ****************************************************************************************************/
    private void initPageIndicator() {
        // Builds one bullet per page, each opening its page when tapped, all grey except the
        // current page in white.
        dotsCount = NUM_ITEMS;
        dots = new TextView[NUM_ITEMS];

        dots[0] = (TextView)findViewById(R.id.page0);
        dots[1] = (TextView)findViewById(R.id.page1);
        dots[2] = (TextView)findViewById(R.id.page2);
        dots[3] = (TextView)findViewById(R.id.page3);

        for (int i = 0; i < dotsCount; i++) {
            dots[i].setPadding(30, 0, 30, 0);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(40);
            dots[i].setTextColor(getResources().getColor(android.R.color.darker_gray));
            final int pageNumber = i;
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    viewPager.setCurrentItem(pageNumber);
                }
            });
        }

        // Current page is 0 right after setAdapter, so the first dot starts highlighted.
        dots[getCurrentPage()].setTextColor(getResources().getColor(R.color.white));
    }

    private void updatePageIndicator() {
        // Greys all dots, then whitens the current one, so exactly one dot is highlighted after
        // each page change.
        for (int i = 0; i < NUM_ITEMS; i++) {
            dots[i].setTextColor(getResources().getColor(android.R.color.darker_gray));
        }

        dots[getCurrentPage()].setTextColor(getResources().getColor(R.color.white));
    }


    /****************************************************************************************************
     * 														initData
     ****************************************************************************************************/
    public void initData() {
        if (AppState.getInstance().inDemoMode()) {
            // The random value is also written to the odometer sensor, so the gauges and the trip
            // start agree in demo mode.
            int randomNumber = Util.getInstance().randomNumber(10000000, 100000000);
            tripOdometerStartValue = randomNumber;
            Bike.getInstance().setSensor(Constants.sensor.GAUGE_ODOMETER.getPosition(), randomNumber);
        } else {
            tripOdometerStartValue = (double)0;
            I sectorCommand = new I();
            // The read command is written first and then parsed; if parse yields no trip, the
            // start value stays 0.
            BluetoothSPP.getInstance().write(sectorCommand.readCommand(0).getBytes());
            Trip trip = sectorCommand.parse();

            if (trip != null) {
                // The int cast drops any fraction of the device's start odometer, for example
                // 1234.7 becomes 1234.
                tripOdometerStartValue = (int)trip.getTripStartOdometer();
            }
        }
    }

    /************************************************************************************
     * resetTripOdometerStartValue
     ************************************************************************************/
    @Override
    public void resetTripOdometerStartValue() {
        // Takes the current odometer sensor value as the new trip start. Outside demo mode it also
        // sends that value to the device, so the stored start matches.
        tripOdometerStartValue = Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition());
        if (!AppState.getInstance().inDemoMode()) {
            I sectorCommand = new I();
            sectorCommand.sendDataToFp3(tripOdometerStartValue);
        }
    }

    /**
     * Interface implementation by LiveDataPageFragment - start
     */

    /*****************************************************************************************
     * getViewPagerIndicatorHeight - get the height of the PageIndicator in the ViewPager
     ******************************************************************************************/
    @Override
    public int getViewPagerIndicatorHeight() {
        return viewPagerIndicatorLayout.getHeight();
    }

    /*****************************************************************************************
     * getScreenHeight - get the height of the screen
     ******************************************************************************************/
    @Override
    public int getScreenHeight() {
        // Gives the size of the pager container, not the whole display; like the other size
        // getters it reads 0 until layout has run.
        return viewpageContainerLayout.getHeight();
    }

    /*****************************************************************************************
     * getScreenWidth - get the width of the screen
     ******************************************************************************************/
    @Override
    public int getScreenWidth() {
        return viewpageContainerLayout.getWidth();
    }

    /*****************************************************************************************
     * getTripOdometerStartValue
     ******************************************************************************************/
    @Override
    public double getTripOdometerStartValue() {
        return tripOdometerStartValue;
    }

    /**
     * Interface implementation by LiveDataPageFragment - end
     */

    public int getViewPagerStartPage() {
        // Mode 0 is MODE_PRIVATE; when nothing is stored, page 0 is returned.
        SharedPreferences settings = getSharedPreferences(viewPagerSharedPreferencesFile, 0);
        return settings.getInt(viewPagerSharedPreferencesFile, 0);
    }

    /*****************************************************************************************
     * viewPagerPageChangeListener
     ****************************************************************************************/
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // Flags are edited on this copy and take effect only when setAttributes runs after the
            // switch.
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            switch (position) {
                // Page 0 leaves fullscreen and shows the action bar, then hands the work from the
                // sensor thread to the fragment's tracker thread.
                case 0:
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getActionBar().show();
                    viewPagerIndicatorLayout.setVisibility(View.VISIBLE);
                    stopLiveDataThread();
                    if (autoTuneFragmentInstance != null) {
                        autoTuneFragmentInstance.startTrackerThread();
                    }
                    break;
                // Pages 1 to 3 share the same steps. The tracker is stopped before the sensor
                // thread starts, so the two threads don't both run after a page change.
                case 1:
                    if (autoTuneFragmentInstance != null) {
                        autoTuneFragmentInstance.killThread();
                    }
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getActionBar().hide();
                    viewPagerIndicatorLayout.setVisibility(View.VISIBLE);
                    startLiveDataThread();
                    break;
                case 2:
                    if (autoTuneFragmentInstance != null) {
                        autoTuneFragmentInstance.killThread();
                    }
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getActionBar().hide();
                    viewPagerIndicatorLayout.setVisibility(View.VISIBLE);
                    startLiveDataThread();
                    break;
                case 3:
                    if (autoTuneFragmentInstance != null) {
                        autoTuneFragmentInstance.killThread();
                    }
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getActionBar().hide();
                    viewPagerIndicatorLayout.setVisibility(View.VISIBLE);
                    startLiveDataThread();
                    break;
            }
            getWindow().setAttributes(attrs);
            // Recolours the dots for the newly selected position.
            updatePageIndicator();

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /*****************************************************************************************
     * ViewPager PagerAdapter
     ****************************************************************************************/
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page the pager reports as primary; it is null until the first setPrimaryItem call.
         */
        private Fragment mCurrentFragment;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public synchronized Fragment getItem(int position) {
            // Fragments are built once and cached in static fields, so later calls for the same
            // position return the same object.
            if (position == 0) {
                if (autoTuneFragmentInstance == null) {
                    autoTuneFragmentInstance = new AutoTuneFragment();
                }
                return autoTuneFragmentInstance;
            } else {
                if (liveDataPageFragments[position] == null) {
                    liveDataPageFragments[position] = new LiveDataPageFragment();
                    Bundle parms = new Bundle();
                    // Tells the live page its position and that it runs in auto-tune assist mode.
                    parms.putInt("currentPage", position);
                    parms.putSerializable("param_type", LiveDataPageFragment.Type.AUTOTUNE_ASSIST);
                    liveDataPageFragments[position].setArguments(parms);
                }
                return liveDataPageFragments[position];
            }
        }

        // result of getItem are now added to the fragment manager
        // with objects you can set the object to a field in the activity
        @Override
        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            // Keeps mCurrentFragment pointing at the page the pager treats as primary, which
            // handleMessage uses to pick the gauges to refresh.
            if (mCurrentFragment != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.name.AUTOTUNE.getValue()) {
            // A result code of 0 (RESULT_CANCELED) from the ProcessStatus screen started by
            // AutoTuneFragment, or from request code 0, closes this activity.
            if (resultCode == 0) {
                //close page view controller
                finish();
            }
        } else {
            if (requestCode == 0) {
                if (resultCode == 0) {
                    //closePageViewController
                    finish();
                }
            }
        }
    }


    @Override
    public void onTrimMemory(int level) {
    }


    public void finishActivity(View v) {
        finish();
    }

    public void RightIcon (View v) {
        AutotuneToast toast = new AutotuneToast(this);
    }
}
