/*
 * Turns orientation sensor readings into one of four quarter-turn positions and rotates a list of
 * views to match with an animation. Each reading goes to manage_rotation_process, which acts only
 * while the system auto-rotate setting is on. The first reading after a reset snaps to a wide
 * sector at once. Later readings must stay in a narrow band until an OrientationTimer thread
 * finishes counting and posts message 0 to the Handler, which replays the last reading. When the
 * flag changes, rotate_screen builds an OrientationAnimate and rotate_views applies it to every
 * view.
 */
package com.quarobex.fp3.orientation;

import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.quarobex.fp3.App;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;

import java.util.AbstractList;

import timber.log.Timber;

public class ManualOrientation implements Handler.Callback {
    /**
     * flag is the accepted position: 1 to 4, giving a view rotation of (flag - 1) * 90 degrees,
     * with 0 meaning no position yet; prev_flag holds the value before the latest update so a
     * change can be detected.
     */
    private int flag = 0, prev_flag;
    public int currentRotation = 0;

    OrientationEventListener orientlisten;
    private OrientationAnimate anim;

    private Handler mHandler;
    private OrientationTimer timer;

    /**
     * Number of one-step sleeps each timer makes, and also the value orientation_counter must
     * reach before screen_orientation accepts a new band.
     */
    private static int TRIGGER_ROTATION = 500;
    /**
     * orientation_counter is set to TRIGGER_ROTATION by the timer thread and reset to 0 on a band
     * change or on acceptance; temp_flag is the band of the latest reading, so the timer restarts
     * only when the band changes.
     */
    private int orientation_counter = 0, temp_flag = 0;

    /**
     * Reading replayed by handleMessage when a timer finishes, so the check can pass without a
     * fresh sensor event.
     */
    private int last_orientation_value;

    public AbstractList<Object> rotateviews;

    /**
     * When true, rotate_views turns the listener off after each rotation, so the views stay at
     * their angle.
     */
    private boolean lockScreen = false;


    public void setLockScreen(boolean val){
        lockScreen = val;
    }


    /**
     * lockScreen_in decides whether the listener stays off after a rotation; the listener is
     * created here but not enabled.
     */
    public ManualOrientation(AbstractList<Object> rotateviews_in, boolean lockScreen_in) {

        rotateviews = rotateviews_in;
        lockScreen = lockScreen_in;

        // Bound to the looper of the constructing thread, so messages posted from the timer thread
        // are handled on that thread.
        mHandler = new Handler(this);

        orientlisten = new OrientationEventListener(App.getContext(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Shifts readings by 270 degrees on devices whose natural orientation is
                // landscape, so they use the same bands as portrait devices: 90 becomes 0 and 0
                // becomes 270.
                if (AppState.getInstance().getNaturalOrientation() == Constants.orient.LANDSCAPE.getValue()) {
                    orientation += 270;
                    orientation = orientation % 360;
                }
                // Starts a timer on the first reading so a steady reading can be confirmed even
                // before any band change happens.
                if (timer == null) {
                    timer = new OrientationTimer(TRIGGER_ROTATION, mHandler);
                    timer.start();
                }
                manage_rotation_process(orientation);
            }
        };
    }

    /**
     * With both flags at 0, the next reading takes the init_screen_orientation path and snaps to a
     * position without a visible turn.
     */
    public void reset(){
        flag = 0;
        prev_flag = 0;
    }

    /**
     * Same listener setup as above, with lockScreen left false.
     */
    public ManualOrientation(AbstractList<Object> rotateviews) {

        this.rotateviews = rotateviews;

        mHandler = new Handler(this);

        orientlisten = new OrientationEventListener(App.getContext(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (AppState.getInstance().getNaturalOrientation() == Constants.orient.LANDSCAPE.getValue()) {
                    orientation += 270;
                    orientation = orientation % 360;
                }
                if (timer == null) {
                    timer = new OrientationTimer(TRIGGER_ROTATION, mHandler);
                    timer.start();
                }
                manage_rotation_process(orientation);
            }
        };
    }

    /**
     * Leaves rotateviews null, so setObjects must supply a list before any rotation reaches
     * rotate_views.
     */
    public ManualOrientation() {

        mHandler = new Handler(this);

        orientlisten = new OrientationEventListener(App.getContext(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (AppState.getInstance().getNaturalOrientation() == Constants.orient.LANDSCAPE.getValue()) {
                    orientation += 270;
                    orientation = orientation % 360;
                }
                if (timer == null) {
                    timer = new OrientationTimer(TRIGGER_ROTATION, mHandler);
                    timer.start();
                }
                manage_rotation_process(orientation);
            }
        };
    }

    public void setObjects(AbstractList<Object> rotateviews) {

        this.rotateviews = rotateviews;

        int landscapeOrientValue = AppState.getInstance().getNaturalOrientation();

        // Runs only when the natural-orientation value differs from currentRotation, and feeds
        // that value through the same shift and rotation process as a sensor reading.
        if (landscapeOrientValue != currentRotation) {
            if (landscapeOrientValue == Constants.orient.LANDSCAPE.getValue()) {
                landscapeOrientValue += 270;
                landscapeOrientValue = landscapeOrientValue % 360;
                manage_rotation_process(landscapeOrientValue);
            }
            manage_rotation_process(landscapeOrientValue);
        }
    }

    private void manage_rotation_process(int orientation_value) {
        try {
            // getInt throws SettingNotFoundException when the setting is absent; it is caught and
            // printed, and the state stays unchanged.
            if (Settings.System.getInt(App.getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                last_orientation_value = orientation_value;
                prev_flag = flag;

                // Without a position yet, the wide sectors decide at once; afterwards the narrow
                // bands and the timer decide.
                if (prev_flag == 0)
                    flag = init_screen_orientation(orientation_value);
                else
                    flag = screen_orientation(orientation_value);

                if (prev_flag != flag) //if exist change of orientation will apply rotation
                    rotate_screen(500, 100);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void rotate_screen(int speed, int delay) {

        // On the first placement, prev_flag is set to flag so the animation runs from the new
        // angle to itself and the views jump with no visible turn.
        if (prev_flag == 0) {
            prev_flag = flag;
        }
        int prev_rotation = (prev_flag - 1) * 90; //prev rotation positive angle value
        int rotation = (flag - 1) * 90; //new rotation positive angle value

        // Keeps each turn at 90 degrees across the wrap: going from 270 to 0 animates 270 to 360,
        // not back through 180, and going from 0 to 270 animates 360 to 270.
        if (rotation == 0 && prev_rotation == 270)
            rotation = 360;
        else if (rotation == 270 && prev_rotation == 0)
            prev_rotation = 360;

        currentRotation = (flag - 1) * 90;
        anim = new OrientationAnimate(prev_rotation, rotation, speed, delay);

        rotate_views(anim, currentRotation);

    }

    private int screen_orientation(int screen_orientation) {
       // Readings are ignored until a first animation exists and while an animation holds the
       // listen lock.
       if(anim!=null){
        if (!anim.getListenLock()) {
            // Bands reach 15 degrees either side of each quarter, and readings in the gaps keep
            // the current flag. Example with flag 1 and a reading of 90: temp_flag becomes 4, the
            // counter resets and a new timer starts, and 1 is returned. When the timer finishes,
            // the counter is 500 and the replayed 90 returns 4.
            if ((screen_orientation > 345 || screen_orientation < 15) && screen_orientation > 0) {   //0deg
                if (temp_flag != 1) {
                    temp_flag = 1;
                    orientation_counter =0;
                    if (timer != null) {
                        if (timer.isRunning())
                            timer.kill_timer();
                    }
                    // Replacing the timer restarts the whole confirmation delay each time the
                    // reading crosses into a different band.
                    timer = new OrientationTimer(TRIGGER_ROTATION, mHandler);
                    timer.start();
                }

                if(orientation_counter >= TRIGGER_ROTATION) {
                    orientation_counter =0;
                    return 1;
                }

            } else if (screen_orientation > 75 && screen_orientation < 105) {  //90deg
                if (temp_flag != 4) {
                    temp_flag = 4;
                    orientation_counter =0;
                    if (timer != null) {
                        if (timer.isRunning())
                            timer.kill_timer();
                    }
                    timer = new OrientationTimer(TRIGGER_ROTATION, mHandler);
                    timer.start();
                }
                if(orientation_counter >= TRIGGER_ROTATION) {
                    orientation_counter =0;
                    return 4;
                }
            } else if (screen_orientation > 165 && screen_orientation < 195) {    //180deg
                if (temp_flag != 3) {
                    temp_flag = 3;
                     orientation_counter =0;
                    if (timer != null) {
                        if (timer.isRunning())
                            timer.kill_timer();
                    }
                    timer = new OrientationTimer(TRIGGER_ROTATION, mHandler);
                    timer.start();
                }
                if(orientation_counter >= TRIGGER_ROTATION) {
                    orientation_counter =0;
                    return 3;
                }
            } else if (screen_orientation > 255 && screen_orientation < 285) {   //270deg
                if (temp_flag != 2) {
                    temp_flag = 2;
                    orientation_counter =0;
                    if (timer != null) {
                        if (timer.isRunning())
                            timer.kill_timer();
                    }
                    timer = new OrientationTimer(TRIGGER_ROTATION, mHandler);
                    timer.start();
                }

                if(orientation_counter >= TRIGGER_ROTATION) {
                        orientation_counter =0;
                    return 2;
                   }
            }
          }
        } else
            Timber.d("anim is null");
        // No accepted change, so the current flag is kept and manage_rotation_process sees no
        // difference.
        return flag;
    }

    /**
     * The four sectors cover every value from 0 to 359: 45 maps to 1, 46 to 4, and 315 to 2.
     */
    private int init_screen_orientation(int screen_orientation) {
        if (screen_orientation > 315 || screen_orientation <= 45)  // 0deg
            return 1;
        else if (screen_orientation > 45 && screen_orientation <= 135)  //90deg
            return 4;
        else if (screen_orientation > 135 && screen_orientation <= 225)  //180deg
            return 3;
        else if (screen_orientation > 225 && screen_orientation <= 315)  //270deg
            return 2;
        else
            return flag;
    }

    /**
     * Setting 0 sends the next reading through the wide-sector path.
     */
    public void setFlag(int val) {
        flag = val;
    }


    /**
     * Worker thread that sleeps watchdog times with App.sleep(speed). Unless it is killed first,
     * it marks the band as confirmed in the outer orientation_counter and posts message 0.
     */
    public class OrientationTimer extends Thread {

        private String time;

        private boolean runThread;

        private Handler mHandler_thread;
        private int speed, watchdog;

        public OrientationTimer(int watchdog_speed, Handler mHandler) {

            mHandler_thread = mHandler;
            watchdog = watchdog_speed;
            runThread = true;
            speed = 1;

            time = String.valueOf(System.currentTimeMillis());
        }

        @Override
        public void run() {
            // kill_timer ends the loop early and also skips the post below.
            for (int i = 0; i < watchdog && runThread; i++)
                App.sleep(speed);

            if (runThread) {
                orientation_counter = TRIGGER_ROTATION;
                mHandler_thread.sendEmptyMessage(0);
                runThread = false;
            }
        }

        public void kill_timer() {
            runThread = false;
        }

        public boolean isRunning() {
            return runThread;
        }

    }

    public int getCurrentRotation() {
        return currentRotation;
    }

    public void enableOrientListener(boolean state) {
        if (state)
            orientlisten.enable();
        else
            orientlisten.disable();
    }

    /**
     * Every element of rotateviews must be a View, because OrientationAnimate.animate casts it;
     * the listener state is set again after each rotation.
     */
    public void rotate_views(OrientationAnimate anim, int currentRotation_in) {
        currentRotation = currentRotation_in;
        for (int i = 0; i < rotateviews.size(); i++)
            anim.animate(rotateviews.get(i));
        if (lockScreen)
            enableOrientListener(false);
        else
            enableOrientListener(true);


    }

    @Override
    public boolean handleMessage(Message msg) { //timer message
        switch (msg.what) {
            case 0:
                manage_rotation_process(last_orientation_value);
                break;
        }
        return false;
    }

    /**
     * After this call, rotate_views cannot run until setObjects supplies a new list.
     */
    public void releaseObjects(){
        rotateviews = null;
        enableOrientListener(false);
        if(timer!=null){
            timer.kill_timer();
            timer = null;
        }
        anim = null;
    }

}
