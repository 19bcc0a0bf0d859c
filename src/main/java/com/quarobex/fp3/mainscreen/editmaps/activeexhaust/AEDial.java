/*
 * Shows a rotary dial of four active-exhaust icons and keeps the chosen position as a setting
 * value in the selected slot's hidden AE setting table, at cell (1,0), and in the slot's
 * active-exhaust switch. onCreate stores every view in the AEObjects singleton, sizes the text and
 * buttons from the screen, reads the stored setting and registers layout listeners. Once the rotor
 * view is measured, those listeners draw the wheel bitmap and turn it to that setting. The touch
 * listener turns finger positions into angles, rotates the shared matrix and derives the top icon
 * index, and from it the setting, using the shared fields total_rotation, top and piece_size.
 * onResume backs up the four gear tables when the setting needs it. Leaving the screen rewrites
 * those tables from presets or from that backup.
 */
package com.quarobex.fp3.mainscreen.editmaps.activeexhaust;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.ScreenSize;
import com.quarobex.fp3.graphic.ModifyBitmap;
import com.quarobex.fp3.graphic.TextSetup;
import com.quarobex.fp3.mainscreen.editmaps.tables.MultiTablesList;
import com.quarobex.fp3.orientation.ManualOrientation;
import com.quarobex.fp3.structures.AEPresets.AEPresets;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;

import java.util.AbstractList;
import java.util.ArrayList;

public class AEDial extends Activity
{
    private ManualOrientation orient;
    /**
     * Views handed to ManualOrientation in onCreate: the home, advance and info buttons and the
     * dial items.
     */
    public AbstractList<Object> rotateviews;
    private float screen_width = 0, screen_height = 0;
    private int finalWidth = 0;
    /**
     * Degrees the wheel has turned. It starts at -piece_size/2, rotateWheel adds to it, and the
     * touch handler reduces it to the part of one piece not yet counted into top.
     */
    private double total_rotation;
    private float piece_size;                                                                   // Controls the section pieces
    /**
     * Shifted back by one for each whole piece turned; 0 maps to setting 1, and any other t maps
     * to setting 4 - t + 1.
     */
    private int top;                                                                            // Index of the icon at the top of the wheel
    private boolean snapFlag = true;                                                            // Flag controls whether the wheel snaps to the icons
    private double wheelx_pos = 0, wheely_pos = 0;
    private int wheel_icon_list_size;
    private Matrix matrix;
    /**
     * original_rotor_setting is the setting captured at creation, and finish_activity_tasks
     * compares against it to decide whether the slot needs saving; index is the slot chosen when
     * the screen opened and is used for every slot access.
     */
    private int original_rotor_setting, index;
    private double center_image_space;
    /**
     * Current setting value, written only by setRotorSetting and returned by getRotorSetting.
     */
    private int selected;
    /**
     * wheelHeight and wheelWidth are the measured rotor view size, still 0 until its first global
     * layout; width and height below both hold the smaller of the two, the side of the square
     * wheel bitmap.
     */
    private int wheelHeight;
    private double width;
    private int wheelWidth;
    private double height;
    /**
     * onCreate method
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The wheel geometry and touch math assume portrait, so the screen is locked to it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_generic_table_dial);

        // Gather current index of slot
        index = Slots.getInstance().getSelectedSlot();

        // Get references to all of the objects to be manipulated
        AEObjects.getInstance().setMainView((RelativeLayout) findViewById(R.id.prog_dial_view));
        // Every later method reaches these views through the singleton, so they must be set here
        // before any listener or lifecycle method uses them; onDestroy releases them.
        AEObjects.getInstance().setHomeButtonWrapper((RelativeLayout) findViewById(R.id.homebutton_wrapper));
        AEObjects.getInstance().setHomeButton((ImageView) findViewById(R.id.homebutton));
        AEObjects.getInstance().setAdvanceButtonWrapper((RelativeLayout) findViewById(R.id.advance_wrapper));
        AEObjects.getInstance().setAdvanceButton((ImageView) findViewById(R.id.advancebutton));
        AEObjects.getInstance().setInfoButtonWrapper((RelativeLayout) findViewById(R.id.prog_info_wrapper));
        AEObjects.getInstance().setInfoButton((ImageView) findViewById(R.id.prog_infobutton));
        AEObjects.getInstance().setDialItems((RelativeLayout) findViewById(R.id.dial_items));
        AEObjects.getInstance().setRotorWheel((ImageView) findViewById(R.id.rotor));
        AEObjects.getInstance().setRotorWheelNoColor((ImageView) findViewById(R.id.rotor2));
        AEObjects.getInstance().setRotorWheelBorder((ImageView) findViewById(R.id.rotor3));
        AEObjects.getInstance().setSelectedSettingWrapper((RelativeLayout) findViewById(R.id.selected_icon_wrapper));
        AEObjects.getInstance().setSelectedSetting((ImageView) findViewById(R.id.selected_setting));
        AEObjects.getInstance().setSelectedSettingOutline((ImageView) findViewById(R.id.selected_setting_outline));
        AEObjects.getInstance().setSelectedSettingBackground((ImageView) findViewById(R.id.selected_setting_background));
        AEObjects.getInstance().setProgSettingDescriptionWrapper((RelativeLayout) findViewById(R.id.prog_setting_description_wrapper));
        AEObjects.getInstance().setProgSettingDescription((TextView) findViewById(R.id.prog_setting_description));
        AEObjects.getInstance().setStatorWheelNoColor((ImageView) findViewById(R.id.wheel_border_color));

        // Set the screen filter for the wheel border images
        AEObjects.getInstance().getStatorWheelNoColor().setColorFilter(getResources().getColor(R.color.fp3_color),PorterDuff.Mode.MULTIPLY);
        // MULTIPLY tints the colourless stator and rotor images with the app colour.
        AEObjects.getInstance().getRotorWheelNoColor().setColorFilter(getResources().getColor(R.color.fp3_color),PorterDuff.Mode.MULTIPLY);

        // Gather screen details
        ScreenSize screen = new ScreenSize();
        screen.GatherScreenSizeDetails();
        int screen_size;
        // Picks the longer screen side, scaled by density into pixels; at 360x640 dp and density 2
        // this gives 1280. The compound multiply truncates the float product back to int.
        if ((int) AppState.getInstance().getScreenHeight() >= (int) AppState.getInstance().getScreenWidth())
        {
            screen_size = (int) AppState.getInstance().getScreenHeight();
        }
        else
        {
            screen_size = (int) AppState.getInstance().getScreenWidth();
        }

        screen_size *= AppState.getInstance().getScreenDensity();

        int larger_screen;
        float smaller_screen;
        double hidden_space = 0;

        // Despite the names, larger_screen gets the shorter side in pixels and smaller_screen the
        // longer one, so hidden_space is the length left over beside a square of the shorter side;
        // 720 and 1280 give 560.
        if (AppState.getInstance().getScreenWidth() > AppState.getInstance().getScreenHeight())
        {
            larger_screen = (int) (AppState.getInstance().getScreenHeight() * AppState.getInstance().getScreenDensity());
            smaller_screen = AppState.getInstance().getScreenWidth() * AppState.getInstance().getScreenDensity();
            hidden_space = (smaller_screen - larger_screen);
        }
        else
        {
            larger_screen = (int) (AppState.getInstance().getScreenWidth() * AppState.getInstance().getScreenDensity());
            smaller_screen = AppState.getInstance().getScreenHeight() * AppState.getInstance().getScreenDensity();
            hidden_space = (smaller_screen - larger_screen);
        }

        // With hidden_space 560 this gives 266 pixels, which sizes the description text below.
        int text_space = (int) (hidden_space / 2.1);

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The description starts 2/7 of the longer side down, 365 pixels for 1280.
        p.setMargins(0, (screen_size * 2) / 7, 0, 0);                           // Margins for description box text
        AEObjects.getInstance().getProgSettingDescriptionWrapper().setLayoutParams(p);



        // Resize the text of the description
        TextView tv = AEObjects.getInstance().getProgSettingDescription();
        TextSetup setup = new TextSetup();
        TextPaint paint = AEObjects.getInstance().getProgSettingDescription().getPaint();                                                   // Paint of the description view
        // adjustSize gets 7 and a box of (text_space*2)/4 pixels in both dimensions, 133 for
        // text_space 266. The size of the returned paint is applied in pixels, not sp.
        Paint metrics = setup.adjustSize(paint, 7, (text_space*2) / 4, (text_space*2) / 4);      // Store the adjusted paint
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.getTextSize());                                                    // Set text size to the active view using the adjusted paint

        // Gather the current active eae_settings_map value
        int bid = Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_ae_setting);
        int tid = (int) Slots.getInstance().getSlot(index).getHiddenGridMap(bid).getData(1, 0);
        // Both 0xFF and 0 count as unset and are replaced by getCurrentMap, so a stored 0 is never
        // shown through this path.
        if (tid == 0xFF || tid == 0)                                       // check if eae_settings_map is not initialized
        {
            tid = (AEPresets.getInstance().getCurrentMap());               // Set to Custom
        }

        // set the active exhaust setting for the wheel via the eae_settings_map
        if (Slots.getInstance().getSlot(index).getSwitchBank(Bike.getInstance().getBikeMaps().getSwitchIndexByDescription(R.string.bike_switch_active_exhaust)).getSwitchState())
        {
            setRotorSetting(tid);
        }
        else                                                                // Use the off map if the active exhaust switch is off
        {
            setRotorSetting(AEPresets.getInstance().getOffMap());
        }

        // Taken after the call above, so it reflects any replacement made from getCurrentMap or
        // getOffMap.
        original_rotor_setting = getRotorSetting();

        // Set some of the global variables
        top = 0;
        // Must be set before piece_size is computed and must not exceed the four icon ids in
        // create_wheel_images.
        setWheelIconListSize(4);

        /**
         * Calculate the number of icons on the wheel. This is used in wheel math
         * to center each icon correctly.
         */
        piece_size = 360 / getWheelIconListSize();      // divides the Circle's 360 degree span into the icon positions
        // -45 for four icons, so the first snap and index count start at the middle of a piece.
        total_rotation = ((piece_size / 2) * -1);     // Ensures that the wheel points to the correct index on create

        // Initialize the Matrix object for rotation
        if (matrix == null)
        {
            matrix = new Matrix();
        }
        else
        {
            matrix.reset();
        }

        ViewTreeObserver vto = AEObjects.getInstance().getMainView().getViewTreeObserver();
        // Stays registered and runs before each draw, but the body only runs while finalWidth is
        // 0. If the home wrapper still measures 0 wide, the sizing repeats on the next draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                if (finalWidth == 0)
                {
                    screen_width = AppState.getInstance().getScreenWidth() * AppState.getInstance().getScreenDensity();// screen width in pixels
                    // The navbar value subtracted here comes from AppState, which the global
                    // layout listener below updates.
                    screen_height = (AppState.getInstance().getScreenHeight() * AppState.getInstance().getScreenDensity()) - AppState.getInstance().getNavbar();
                    finalWidth = AEObjects.getInstance().getHomeButtonWrapper().getMeasuredWidth();
                    double temp = Math.sqrt((screen_width * screen_width) + (screen_height * screen_height));
                    // Half the gap between the two screen sides. With 720x1184 pixels this is 232,
                    // which gives each button wrapper 116 pixels square.
                    center_image_space = Math.abs(screen_height - screen_width)/2;

                    double smaller = center_image_space;

                    AEObjects.getInstance().getHomeButtonWrapper().getLayoutParams().height = (int) (smaller/2);
                    AEObjects.getInstance().getHomeButtonWrapper().getLayoutParams().width = (int) (smaller/2);
                    AEObjects.getInstance().getAdvanceButtonWrapper().getLayoutParams().height = (int) (smaller/2);
                    AEObjects.getInstance().getAdvanceButtonWrapper().getLayoutParams().width = (int) (smaller/2);
                    AEObjects.getInstance().getInfoButtonWrapper().getLayoutParams().height = (int) (smaller/2);
                    AEObjects.getInstance().getInfoButtonWrapper().getLayoutParams().width = (int) (smaller/2);
                }

                // Returning true lets the current draw go ahead.
                return true;
            }
        });

        // Calculate the navigation bar height
        ViewTreeObserver viewTreeObserver = AEObjects.getInstance().getMainView().getViewTreeObserver();
        // Compares the screen size in AppState with the main view's laid-out size to set the
        // navbar. A height shortfall takes priority over a width shortfall, and with neither the
        // navbar value is left unchanged.
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        ViewTreeObserver obs = AEObjects.getInstance().getMainView().getViewTreeObserver();

                        int width = AEObjects.getInstance().getMainView().getWidth();
                        int height = AEObjects.getInstance().getMainView().getHeight();

                        /**
                         * if-else logic determines which dimension changed. If the
                         * height changed, this will be used as the nav bar dimension
                         */
                        if (AppState.getInstance().getScreenHeight() - height > 0)
                        {
                            AppState.getInstance().setNavbar(AppState.getInstance().getScreenHeight() - height);
                        }
                        else if (AppState.getInstance().getScreenWidth() - width > 0)
                        {
                            AppState.getInstance().setNavbar(AppState.getInstance().getScreenWidth() - width);
                        }

                        // The listener removes itself after its first call.
                        // removeOnGlobalLayoutListener exists from API 16, so older versions use
                        // the older method name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        {
                            obs.removeOnGlobalLayoutListener(this);
                        }
                        else
                        {
                            obs.removeGlobalOnLayoutListener(this);
                        }
                    }
                });

        // Build the wheel once the rotor view has been measured
        ViewTreeObserver wheelHeightViewTreeObserver = AEObjects.getInstance().getRotorWheel().getViewTreeObserver();
        // Not removed after use. Once wheelHeight and wheelWidth are both nonzero, later layouts
        // leave the wheel as built.
        wheelHeightViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {

            @Override
            public void onGlobalLayout()
            {
                if (wheelHeight == 0 || wheelWidth == 0)
                {
                    wheelHeight = AEObjects.getInstance().getRotorWheel().getHeight();
                    wheelWidth = AEObjects.getInstance().getRotorWheel().getWidth();

                    // Use the smaller dimension of the rotor view for both sides of the wheel
                    width = wheelWidth;
                    height = wheelHeight;

                    // The wheel is square with the smaller side: a 1000x800 view gives width =
                    // height = 800.
                    if (wheelWidth > wheelHeight)
                    {
                        width = wheelHeight;
                    }
                    else if (wheelHeight > wheelWidth)
                    {
                        height = wheelWidth;
                    }

                    // Needs width, height, piece_size and the freshly reset matrix, all set before
                    // this point.
                    create_wheel_images();

                    // Setting 2 rotates by 180 degrees, which leaves total_rotation at 135 after
                    // its starting -45.
                    float rotor_setting = (getRotorSetting()) * piece_size;
                    rotateWheel(rotor_setting);              // rotates wheel to correct index on create
                }
            }
        });

        AEObjects.getInstance().getRotorWheel().setOnTouchListener(new View.OnTouchListener()
        {
            // Angle of the previous touch sample, NaN when that sample fell outside the ring.
            double startAngle;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Stores the raw touch position on each event, before the action is examined.
                setWheelXLocation(event.getX());
                setWheelYLocation(event.getY());

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        double x = event.getX();
                        double y = event.getY();

                        // Gives NaN when the touch starts outside the ring or in its centre, and
                        // ACTION_MOVE handles that case.
                        startAngle = getAngle(x, y);      // Initialize the X Y coordinates into degrees
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                    {
                        double x = event.getX();
                        double y = event.getY();

                        /** Wheels rotation */
                        double currentAngle = getAngle(x, y);

                        // If either angle is NaN, the wheel does not turn, and the next move
                        // measures from this point.
                        if (Double.isNaN(currentAngle) || Double.isNaN(startAngle))
                        {
                            startAngle = currentAngle;
                            break;
                        }

                        // Angles grow counterclockwise because y points up, while a positive
                        // postRotate turns clockwise on screen. So the difference turns the wheel
                        // with the finger: moving from 90 to 80 degrees rotates by +10.
                        rotateWheel((float) (startAngle - currentAngle));

                        startAngle = currentAngle;

                        // Java % keeps the sign, so a negative remainder is moved into 0..360
                        // before counting pieces.
                        total_rotation = total_rotation % 360;

                        if (total_rotation < 0)
                        {
                            total_rotation = total_rotation + 360;
                        }

                        // Whole pieces passed move top back, and adding the icon count keeps the
                        // operand positive. With top 0 and total_rotation 200: 200/90 = 2, top =
                        // (4+0-2)%4 = 2, and 20 degrees remain.
                        top = (getWheelIconListSize() + top - (int) (total_rotation / piece_size)) % getWheelIconListSize();
                        total_rotation = (total_rotation) % piece_size;

                        // The slot is rewritten on every move that changes nothing, not only on
                        // release. top 1, 2 and 3 give settings 4, 3 and 2; setting 4 falls to the
                        // default branch of setRotorSetting.
                        if (top == 0)
                        {
                            setRotorSetting(1);
                        }
                        else
                        {
                            setRotorSetting(getWheelIconListSize() - top + 1);
                        }

                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    {
                        // Same counting as in ACTION_MOVE, so the top index is current before
                        // snapping.
                        total_rotation = total_rotation % 360;

                        if (total_rotation < 0)
                        {
                            total_rotation = total_rotation + 360;
                        }

                        top =  (getWheelIconListSize() + top - (int) (total_rotation / piece_size)) % getWheelIconListSize();
                        total_rotation = (total_rotation) % piece_size;

                        if (snapFlag)
                        {
                            // Turns by the rest of the half piece so the wheel rests at the middle
                            // of a piece. A remainder of 20 rotates 25 more and leaves 45.
                            rotateWheel((float) ((piece_size / 2) - (total_rotation)));
                            total_rotation = piece_size / 2;
                        }

                        if (top == 0)
                        {
                            setRotorSetting(1);
                        }
                        else
                        {
                            setRotorSetting(getWheelIconListSize() - top + 1);
                        }

                        break;
                    }
                }

                return true;
            }
        });

        // Reuses the list if it survives from a previous creation, so the views are not added
        // twice.
        if (rotateviews == null)
        {
            rotateviews = new ArrayList<>();
        }
        else
        {
            rotateviews.clear();
        }

        rotateviews.add(AEObjects.getInstance().getHomeButton());
        rotateviews.add(AEObjects.getInstance().getAdvanceButton());
        rotateviews.add(AEObjects.getInstance().getDialItems());
        rotateviews.add(AEObjects.getInstance().getInfoButton());

        // The orientation listener stays enabled until onDestroy turns it off.
        orient = new com.quarobex.fp3.orientation.ManualOrientation(rotateviews);
        orient.enableOrientListener(true);
    }

    /**
     * onStart method
     */
    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with clearTitleLayout in onStop.
        ActionBarTitle.getInstance().setTitleLayout();
    }

    /**
     * onResume Method
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Clears the highlight the click handlers apply before opening another screen.
        AEObjects.getInstance().getAdvanceButton().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        AEObjects.getInstance().getInfoButton().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        int prev_rotor_setting = getRotorSetting();

        // Determine if radio wheel settings have been overwritten or not
        int bid = Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_ae_setting);
        int tid = (int) Slots.getInstance().getSlot(index).getHiddenGridMap(bid).getData(1, 0);
        // Within this class selected and the cell only differ if the cell was written outside
        // setRotorSetting. Being on getCurrentMap alone is also enough to trigger the backup.
        if((getRotorSetting() != tid) || (getRotorSetting() == AEPresets.getInstance().getCurrentMap()))
        {
            // Copies the current gear tables into their backups before the setting is re-read, so
            // a later Custom selection restores these values.
            loadToCustomGrid();                 // load active table to custom map

            setRotorSetting((int) Slots.getInstance().getSlot(index).getHiddenGridMap(bid).getData(1, 0));                              // Set the last known setting as selected when dial is opened
            // The previous setting is turned back through 360 minus its angle: 2 gives 180
            // degrees.
            float rotor_setting =(360f - (prev_rotor_setting * piece_size));
            rotateWheel(rotor_setting);
            AEObjects.getInstance().getRotorWheel().invalidate();
        }

        if(orient != null)
        {
            // Runs on every resume while the orientation helper exists.
            orient.setFlag(0);
        }
    }

    /**
     * onPause Method
     */

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * onStop Method
     */

    @Override
    public void onStop()
    {
        super.onStop();

        ActionBarTitle.getInstance().clearTitleLayout();
    }

    /**
     * onDestroy Method
     */

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Stops orientation updates before the view holder is released.
        if(orient != null)
        {
            orient.enableOrientListener(false);
            orient = null;
        }

        AEObjects.getInstance().release();
    }

    /**
     * onBackPressed() Method
     */

    @Override
    public void onBackPressed()
    {
        // Back takes the same path as the home button, so the tables are rewritten and the save
        // flag checked.
        finish_activity_tasks();
    }

    /**
     * onClick Method
     *
     * @param v
     */

    public void EndProgDial(View v)
    {
        // Highlight the button
        AEObjects.getInstance().getHomeButton().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);

        // The home tint is cleared again in onResume if this screen comes back.
        finish_activity_tasks();
    }

    /**
     * finish_activity_tasks
     */

    private void finish_activity_tasks()
    {
        // Marks the slot for saving only when the setting differs from the one read at creation,
        // including changes made in onResume.
        if (original_rotor_setting != getRotorSetting())
        {
            Slots.getInstance().getSlot(index).setSaveSlot(true);
        }

        Intent returnIntent = new Intent();
        // The result code is RESULT_CANCELED with an empty intent whatever the outcome.
        setResult(Activity.RESULT_CANCELED, returnIntent);

        // Rebuilds the gear tables from the final setting before the screen closes.
        loadSelectionToActiveGrid();            // Load the active tables
        finish();                               // close this screen
    }

    /**
     * InfoDialog() Method
     * Shows a window with information about the screen the user is on
     *
     * @param v
     */

    public void InfoDialog(View v)
    {
        // Highlight the button
        AEObjects.getInstance().getInfoButton().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);

        // The info button tint is reset in onResume.
        startActivity(new Intent(this, AEInfoDialog.class));
    }

    /**
     * AdvanceSettings() Method
     * Shows a window with advanced options for this dial
     *
     * @param v
     */

    public void AdvanceSettings(View v)
    {
        // Highlight the button
        AEObjects.getInstance().getAdvanceButton().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);
        // Writes the tables for the current setting first, so the table list opens on those
        // values.
        loadSelectionToActiveGrid();                   // Load active tables
        Intent intent = new Intent(this, MultiTablesList.class);                         // Create the intent
        intent.putExtra("category", getString(R.string.table_active_exhaust_duty));                  // Add the extra

        startActivity(intent);
    }

    /**
     * loadSelectionToActiveGrid method.
     */

    void loadSelectionToActiveGrid()
    {
        // Rewrites all four gear tables cell by cell for the current setting. On getCurrentMap
        // each cell is restored from its backup made by loadToCustomGrid; otherwise each cell is
        // filled from the preset for the bike type, the setting and the cell's row and column.
        int []titles = {
                R.string.active_exhaust_table_gear1,
                R.string.active_exhaust_table_gear2,
                R.string.active_exhaust_table_gear3,
                R.string.active_exhaust_table_gear4,
        };

        for (int i = 0; i < 4; ++i)
        {
            // If the current setting is Custom, load the custom map
            int tid = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(titles[i]);

            // Table size comes from the axis point counts in the bike's table parameters, not from
            // the grid map itself.
            for (int y = 0; y < Bike.getInstance().getBikeMaps().getTableParams(tid).getYaxisPoints().length; ++y)
            {
                for (int x = 0; x < Bike.getInstance().getBikeMaps().getTableParams(tid).getXaxisPoints().length; ++x)
                {
                    // Checked for each cell, so a change of setting during the loop would change
                    // the source mid-table.
                    if (getRotorSetting() == AEPresets.getInstance().getCurrentMap())
                    {
                        Slots.getInstance().getSlot(index).getGridmap(tid).setData(y, x, Slots.getInstance().getSlot(index).getGridmap(tid).getDataBackup(y, x));
                    }
                    else
                    {
                        // Picks the preset getter for the table's gear by title id; a title
                        // matching no case leaves the cell as it was.
                        switch (titles[i])
                        {
                            case R.string.active_exhaust_table_gear1:
                                Slots.getInstance().getSlot(index).getGridmap(tid).setData(y, x, AEPresets.getInstance().getAEGear1Settings(Bike.getInstance().getBikeType(), getRotorSetting(), y,x));
                                break;
                            case R.string.active_exhaust_table_gear2:
                                Slots.getInstance().getSlot(index).getGridmap(tid).setData(y, x, AEPresets.getInstance().getAEGear2Settings(Bike.getInstance().getBikeType(), getRotorSetting(), y,x));
                                break;
                            case R.string.active_exhaust_table_gear3:
                                Slots.getInstance().getSlot(index).getGridmap(tid).setData(y, x, AEPresets.getInstance().getAEGear3Settings(Bike.getInstance().getBikeType(), getRotorSetting(), y,x));
                                break;
                            case R.string.active_exhaust_table_gear4:
                                Slots.getInstance().getSlot(index).getGridmap(tid).setData(y, x, AEPresets.getInstance().getAEGear4Settings(Bike.getInstance().getBikeType(), getRotorSetting(), y,x));
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * loadToCustomGrid method.
     */

    void loadToCustomGrid()
    {
        // Copies every cell of the four gear tables into its backup, the store that
        // loadSelectionToActiveGrid restores when the setting is getCurrentMap.
        int []titles = {
                R.string.active_exhaust_table_gear1,
                R.string.active_exhaust_table_gear2,
                R.string.active_exhaust_table_gear3,
                R.string.active_exhaust_table_gear4,
        };

        for (int i = 0; i < 4; ++i)
        {
            int tid = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(titles[i]);

            for (int y = 0; y < Bike.getInstance().getBikeMaps().getTableParams(tid).getYaxisPoints().length; ++y)
            {
                for (int x = 0; x < Bike.getInstance().getBikeMaps().getTableParams(tid).getXaxisPoints().length; ++x)
                {
                    Slots.getInstance().getSlot(index).getGridmap(tid).setDataBackup(y ,x , Slots.getInstance().getSlot(index).getGridmap(tid).getData(y, x));
                }
            }
        }
    }

    /**
     * setWheelXLocation
     * @param val
     */

    private void setWheelXLocation(double val)
    {
        wheelx_pos = val;
    }

    /**
     * getWheelXLocation
     * @return
     */

    private double getWheelXLocation()
    {
        return wheelx_pos;
    }

    /**
     * setWheelYLocation
     * @param val
     */

    private void setWheelYLocation(double val)
    {
        wheely_pos = val;
    }

    /**
     * getWheelYLocation
     * @return
     */

    private double getWheelYLocation()
    {
        return wheely_pos;
    }

    /**
     * getAngle method calculates the angle using the arcsine of y over the hypotenuse
     *
     * @param xTouch
     * @param yTouch
     * @return final_angle
     */

    private double getAngle(double xTouch, double yTouch)
    {
        // Moves the origin to the view centre with y pointing up. On an 800x800 wheel, a touch at
        // (600,200) gives x = 200 and y = 200.
        double x = xTouch - ((double) wheelWidth / 2d);                         // offset from the center of the wheel in the X direction
        double y = (double) wheelHeight - yTouch - ((double) wheelHeight) / 2d;        // offset from the center of the wheel in the Y direction

        double final_angle = Double.NaN;
        double absX = Math.abs(x);
        double absY = Math.abs(y);

        // Use the smaller dimension of the wheel for both sides
        width =  wheelWidth;
        height = wheelHeight;

        // Recomputes the square side the same way as the layout listener, so the touch ring
        // matches the drawn bitmap.
        if(wheelWidth > wheelHeight)
        {
            width = wheelHeight;
        }
        else if(wheelHeight > wheelWidth)
        {
            height = wheelWidth;
        }

        int quadrant = 0;

        // Touches outside the wheel radius, or inside the inner tenth, give quadrant 0 and
        // therefore no angle (NaN). Near the centre the angle would jump wildly for very small
        // moves.
        if((absY > height / 2d) || (absX > width / 2d) || (absY < height / 10d && absX < width / 10d))                      // Ignores points too far from or too close to the center
        {
            quadrant = 0;
        }
        else
        {
            quadrant = getQuadrant(x, y);
        }

        // Each case maps asin's -90..90 range into 0..360. The point (200,200) gives 45 degrees,
        // and (-200,-200) gives asin -45, so 45 + 180 = 225.
        switch (quadrant)
        {
            case 1:
                final_angle = (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
                break;
            case 2:
                final_angle = (180 - Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
                break;
            case 3:
                final_angle = (Math.asin(y / Math.hypot(x, y)) * -1 * 180 / Math.PI) + 180;
                break;
            case 4:
                final_angle = ((Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI) + 360);
                break;
            default:
                break;
        }

        return final_angle;
    }

    /**
     * getQuadrant
     * <p>
     * PRE: x and y values of the touched point
     *
     * @param x
     * @param y
     * @return quadrant
     * <p>
     * POST: Determine which quadrant the points are in
     */

    private static int getQuadrant(double x, double y)
    {
        // Points on an axis go to the quadrant on the positive side: x = 0 falls in 1 or 4, and y
        // = 0 falls in 1 or 2.
        if (x >= 0)
        {
            return y >= 0 ? 1 : 4;
        }
        else
        {
            return y >= 0 ? 2 : 3;
        }
    }

    /**
     * rotateWheel
     * PRE: The amount that the wheel gets turned. Can be negative or positive.
     * POST: The matrix used for rotation of the rotor wheel is used to post a
     * rotation by degrees.
     * @param degrees
     */

    private void rotateWheel(float degrees)
    {
        // Pivots on the view centre, with the integer halves of the measured size. The rotation is
        // posted after the centring translation from create_wheel_images, and the same matrix
        // drives the rotor and its border but not the uncoloured rotor image.
        matrix.postRotate(degrees, wheelWidth / 2, wheelHeight / 2);
        AEObjects.getInstance().getRotorWheel().setImageMatrix(matrix);

        AEObjects.getInstance().getRotorWheelBorder().setImageMatrix(matrix);
        // Each rotation, including snaps and the turn on creation, counts towards the index
        // arithmetic in the touch handler.
        total_rotation += degrees;
    }

    /**
     * setRotorSetting
     * @param val
     */
    void setRotorSetting(int val)
    {
        // Setting 1 turns the active-exhaust switch off and every other value turns it on. The
        // value goes to cell (1,0) and to selected before the icon, description and wrapper alpha
        // are updated.
        if(val == 1)
        {
            Slots.getInstance().getSlot(index).getSwitchBank(Bike.getInstance().getBikeMaps().getSwitchIndexByDescription(R.string.bike_switch_active_exhaust)).setSwitchState(false);
        }
        else
        {
            Slots.getInstance().getSlot(index).getSwitchBank(Bike.getInstance().getBikeMaps().getSwitchIndexByDescription(R.string.bike_switch_active_exhaust)).setSwitchState(true);
        }

        // Store the new value in the hidden AE setting table
        Slots.getInstance().getSlot(index).getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_ae_setting)).setData(1,0, val);

        // Set the active setting
        selected = val;

        // Values other than 0 to 3 get the same visuals as 0. The wrapper alpha is 0 for 0 and 1,
        // 0.15 for 2 and 0.45 for 3.
        switch (val)
        {
            case 0:
                AEObjects.getInstance().getSelectedSettingWrapper().setAlpha(0.0f);
                AEObjects.getInstance().getSelectedSettingBackground().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_custom));
                AEObjects.getInstance().getSelectedSetting().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_custom));
                AEObjects.getInstance().getProgSettingDescription().setText(getString(R.string.ae_setting_custom));
                AEObjects.getInstance().getSelectedSettingOutline().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_custom));
                break;
            case 1:
                AEObjects.getInstance().getSelectedSettingWrapper().setAlpha(0.0f);
                AEObjects.getInstance().getSelectedSettingBackground().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_closed));
                AEObjects.getInstance().getSelectedSetting().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_closed));
                AEObjects.getInstance().getProgSettingDescription().setText(getString(R.string.ae_setting_1));
                AEObjects.getInstance().getSelectedSettingOutline().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_closed));
                break;
            case 2:
                AEObjects.getInstance().getSelectedSettingWrapper().setAlpha(0.15f);
                AEObjects.getInstance().getSelectedSettingBackground().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_stock));
                AEObjects.getInstance().getSelectedSetting().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_stock));
                AEObjects.getInstance().getProgSettingDescription().setText(getString(R.string.ae_setting_2));
                AEObjects.getInstance().getSelectedSettingOutline().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_stock));
                break;
            case 3:
                AEObjects.getInstance().getSelectedSettingWrapper().setAlpha(0.45f);
                AEObjects.getInstance().getSelectedSettingBackground().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_open));
                AEObjects.getInstance().getSelectedSetting().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_open));
                AEObjects.getInstance().getProgSettingDescription().setText(getString(R.string.ae_setting_3));
                AEObjects.getInstance().getSelectedSettingOutline().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_open));
                break;
            default:
                AEObjects.getInstance().getSelectedSettingWrapper().setAlpha(0.0f);
                AEObjects.getInstance().getSelectedSettingBackground().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_custom));
                AEObjects.getInstance().getSelectedSetting().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_custom));
                AEObjects.getInstance().getProgSettingDescription().setText(getString(R.string.ae_setting_custom));
                AEObjects.getInstance().getSelectedSettingOutline().setImageDrawable(getResources().getDrawable(R.drawable.wheel_icon_custom));
                break;
        }

    }

    /**
     * getRotorSetting
     * @return
     */

    public int getRotorSetting()
    {
        return selected;
    }

    /**
     * create_wheel_images
     */

    public void create_wheel_images()
    {
        // Icon i is drawn at angle -i * piece_size from the top, so the order here fixes which
        // setting sits where on the wheel.
        int[] wheelIconIds = new int[] {
                R.drawable.wheel_icon_custom,
                R.drawable.wheel_icon_closed,
                R.drawable.wheel_icon_stock,
                R.drawable.wheel_icon_open
        };

        int[] borderIconIds = new int[] {
                R.drawable.wheel_icon_custom,
                R.drawable.wheel_icon_closed,
                R.drawable.wheel_icon_stock,
                R.drawable.wheel_icon_open
        };

        // Icon size is a quarter of the pixel gap between the screen sides less the navbar. With
        // 360x640 dp, density 2 and a 96-pixel navbar: (560 - 96) / 4 = 116.
        double nav_bar_height = AppState.getInstance().getScreenHeight();
        nav_bar_height -= AppState.getInstance().getScreenWidth();
        nav_bar_height *= AppState.getInstance().getScreenDensity();
        nav_bar_height = Math.abs(nav_bar_height);
        nav_bar_height -= AppState.getInstance().getNavbar();

        double OldDimensions = nav_bar_height / 4f;

        // Create the master bitmap and add all smaller bitmaps to it
        Bitmap bmOverlay = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);

        Bitmap borderBitmap = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
        Canvas borderCanvas = new Canvas(borderBitmap);

        Bitmap[] map_icon_bmp = new Bitmap[getWheelIconListSize()];
        Bitmap[] map_icon_bmp2 = new Bitmap[getWheelIconListSize()];

        ModifyBitmap bitmapTools = new ModifyBitmap();

        Bitmap tables_bmp;

        for (int i = 0; i < getWheelIconListSize(); i++)
        {
            tables_bmp = BitmapFactory.decodeResource(getResources(), wheelIconIds[i]);
            map_icon_bmp[i] = tables_bmp;
            // Each icon is scaled to OldDimensions and a second size that keeps the source aspect
            // ratio. It is then rotated by 360 - i * piece_size degrees, the same angle as its
            // position on the wheel.
            map_icon_bmp[i] = bitmapTools.getResizedBitmap(map_icon_bmp[i], (int)OldDimensions, (int) ((OldDimensions / map_icon_bmp[i].getHeight()) * map_icon_bmp[i].getWidth()));
            map_icon_bmp[i] = bitmapTools.getRotatedBitmap(map_icon_bmp[i], (360 - (i * piece_size)));

            tables_bmp = BitmapFactory.decodeResource(getResources(), borderIconIds[i]);
            map_icon_bmp2[i] = tables_bmp;
            map_icon_bmp2[i] = bitmapTools.getResizedBitmap(map_icon_bmp2[i], (int) OldDimensions, (int) ((OldDimensions / map_icon_bmp2[i].getHeight()) * map_icon_bmp2[i].getWidth()));
            map_icon_bmp2[i] = bitmapTools.getRotatedBitmap(map_icon_bmp2[i], (360 - (i * piece_size)));

        }

        // positions of the icons around the wheel
        for (int j = 0; j < getWheelIconListSize(); j++)
        {
            int centerX = (bmOverlay.getWidth() / 2) - (map_icon_bmp[j].getWidth() / 2);
            int centerY = (bmOverlay.getHeight() / 2) - (map_icon_bmp[j].getHeight() / 2);

            // Icon centres sit at 0.6 of half the bitmap height, 240 pixels for an 800-pixel
            // wheel. With j = 0 at the top and j = 1 at the left, the icons run counterclockwise.
            int rotorRadius = (int) ((bmOverlay.getHeight() / 2) * .6);
            canvas.drawBitmap(map_icon_bmp[j], centerX + (int) (rotorRadius * Math.sin(((-j * piece_size) * Math.PI) / 180)), centerY - (int) (rotorRadius * Math.cos(((-j * piece_size) * Math.PI) / 180)), null);
            borderCanvas.drawBitmap(map_icon_bmp2[j], centerX + (int) (rotorRadius * Math.sin(((-j * piece_size) * Math.PI) / 180)), centerY - (int) (rotorRadius * Math.cos(((-j * piece_size) * Math.PI) / 180)), null);
        }

        // Center the wheel bitmap in the rotor view
        float dx = (float) (wheelWidth / 2 - bmOverlay.getWidth() / 2);
        float dy = (float) (wheelHeight / 2 - bmOverlay.getHeight() / 2);
        matrix.postTranslate(dx, dy);

        AEObjects.getInstance().getRotorWheel().setImageBitmap(bmOverlay);
        AEObjects.getInstance().getRotorWheel().setImageMatrix(matrix);

        AEObjects.getInstance().getRotorWheelBorder().setImageBitmap(borderBitmap);
        AEObjects.getInstance().getRotorWheelBorder().setImageMatrix(matrix);
    }

    /**
     * setWheelIconListSize
     * @param val
     */

    public void setWheelIconListSize(int val)
    {
        // Sets the icon count used by piece_size, the bitmap arrays and the index arithmetic; it
        // must be set before piece_size is computed.
        wheel_icon_list_size = val;
    }

    /**
     * getWheelIconListSize
     * @return
     */

    public int getWheelIconListSize()
    {
        return wheel_icon_list_size;
    }

}
