/*
 * Turns the slot's decel pop byte into a wheel the user drags. onCreate loads, clamps and shows
 * the setting. Once the rotor is laid out, create_wheel_images draws the icons and rotateWheel
 * brings the loaded piece to the top. Drags feed rotateWheel, which always moves the matrix and
 * total_rotation together. pieceAtTop reads a setting back from total_rotation, and
 * setRotorSetting writes any change to both tables. The views sit in the DecelPopObjects singleton
 * from onCreate until onDestroy releases them. ManualOrientation turns the buttons and dial items
 * while the screen stays portrait.
 */
package com.quarobex.fp3.mainscreen.editmaps.decelPop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.ModifyBitmap;
import com.quarobex.fp3.graphic.TextSetup;
import com.quarobex.fp3.orientation.ManualOrientation;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Rotary dial for the decel pop setting of the selected slot, built like AEDial and
 * ProgressivityDial. The setting is one byte, cell (1,0) of the hidden decel pop setting table
 * (the visible decel pop dial table points at the same byte): 0 stock, 1 severe, 2 medium,
 * 3 light, the order MultiTablesList reads it in. Leaving the dial marks the slot for saving when
 * the setting changed.
 */
public class DecelPopDial extends Activity
{
    /**
     * The index is the setting value. WHEEL_ICONS and SETTING_NAMES must stay the same length and
     * order, and that length sets piece_size and the wrap in pieceAtTop.
     */
    private static final int[] WHEEL_ICONS = {
            R.drawable.wheel_icon_decelpop_stock,
            R.drawable.wheel_icon_decelpop_severe,
            R.drawable.wheel_icon_decelpop_medium,
            R.drawable.wheel_icon_decelpop_light
    };
    private static final String[] SETTING_NAMES = { "Stock", "Severe", "Medium", "Light" };

    /**
     * The views handed to ManualOrientation, refilled on each onCreate.
     */
    public AbstractList<Object> rotateviews;
    private ManualOrientation orient;
    /**
     * Shared image matrix of the rotor and rotor border. Every turn is appended with postRotate,
     * so it holds all turns since create_wheel_images last reset it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * 90 degrees with four icons.
     */
    private final float piece_size = 360f / WHEEL_ICONS.length;
    private double total_rotation;      // clockwise turn of the wheel, 0..360 degrees
    /**
     * Rotor size taken on the first usable layout. It stays zero until then, which also marks the
     * wheel as not drawn yet.
     */
    private int wheelWidth, wheelHeight;
    private SlotMap slot;
    /**
     * selected is the setting now written to the tables; original_setting is the loaded one,
     * compared on leaving.
     */
    private int selected, original_setting;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, and ManualOrientation turns the listed views instead.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_decel_pop_dial);

        slot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());

        DecelPopObjects.getInstance().setMainView((RelativeLayout) findViewById(R.id.prog_dial_view));
        DecelPopObjects.getInstance().setHomeButtonWrapper((RelativeLayout) findViewById(R.id.homebutton_wrapper));
        DecelPopObjects.getInstance().setHomeButton((ImageView) findViewById(R.id.homebutton));
        DecelPopObjects.getInstance().setInfoButtonWrapper((RelativeLayout) findViewById(R.id.prog_info_wrapper));
        DecelPopObjects.getInstance().setInfoButton((ImageView) findViewById(R.id.prog_infobutton));
        DecelPopObjects.getInstance().setDialItems((RelativeLayout) findViewById(R.id.dial_items));
        DecelPopObjects.getInstance().setRotorWheel((ImageView) findViewById(R.id.rotor));
        DecelPopObjects.getInstance().setRotorWheelNoColor((ImageView) findViewById(R.id.rotor2));
        DecelPopObjects.getInstance().setRotorWheelBorder((ImageView) findViewById(R.id.rotor3));
        DecelPopObjects.getInstance().setSelectedSettingWrapper((RelativeLayout) findViewById(R.id.selected_icon_wrapper));
        DecelPopObjects.getInstance().setSelectedSetting((ImageView) findViewById(R.id.selected_setting));
        DecelPopObjects.getInstance().setSelectedSettingOutline((ImageView) findViewById(R.id.selected_setting_outline));
        DecelPopObjects.getInstance().setSelectedSettingBackground((ImageView) findViewById(R.id.selected_setting_background));
        DecelPopObjects.getInstance().setProgSettingDescriptionWrapper((RelativeLayout) findViewById(R.id.prog_setting_description_wrapper));
        DecelPopObjects.getInstance().setProgSettingDescription((TextView) findViewById(R.id.prog_setting_description));
        DecelPopObjects.getInstance().setStatorWheelNoColor((ImageView) findViewById(R.id.wheel_border_color));

        // MULTIPLY tints the uncoloured wheel art with the app colour.
        DecelPopObjects.getInstance().getStatorWheelNoColor().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);
        DecelPopObjects.getInstance().getRotorWheelNoColor().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);

        DecelPopObjects.getInstance().getHomeButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EndProgDial(v);
            }
        });
        DecelPopObjects.getInstance().getInfoButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InfoDialog(v);
            }
        });

        // An unset byte (0xFF) or any value off the dial counts as stock, as in MultiTablesList.
        int setting = (int) slot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_decel_pop_setting)).getData(1, 0);
        if (setting < 0 || setting >= WHEEL_ICONS.length)
        {
            setting = 0;
        }
        selected = setting;
        original_setting = setting;
        showSetting(setting);

        // The wheel is drawn once the rotor view has its size, then turned to the loaded setting.
        DecelPopObjects.getInstance().getRotorWheel().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                ImageView rotor = DecelPopObjects.getInstance().getRotorWheel();
                // The listener is never removed. This guard waits while the rotor has no size, and
                // it turns every layout pass after the first drawing into a no-op.
                if (rotor == null || wheelWidth != 0 || rotor.getWidth() == 0 || rotor.getHeight() == 0)
                {
                    return;
                }
                wheelWidth = rotor.getWidth();
                wheelHeight = rotor.getHeight();

                // The buttons take a quarter of the space left beside the square dial.
                int buttonSize = Math.abs(DecelPopObjects.getInstance().getMainView().getHeight() - DecelPopObjects.getInstance().getMainView().getWidth()) / 4;
                if (buttonSize > 0)
                {
                    DecelPopObjects.getInstance().getHomeButtonWrapper().getLayoutParams().height = buttonSize;
                    DecelPopObjects.getInstance().getHomeButtonWrapper().getLayoutParams().width = buttonSize;
                    DecelPopObjects.getInstance().getInfoButtonWrapper().getLayoutParams().height = buttonSize;
                    DecelPopObjects.getInstance().getInfoButtonWrapper().getLayoutParams().width = buttonSize;
                    DecelPopObjects.getInstance().getHomeButtonWrapper().requestLayout();
                    DecelPopObjects.getInstance().getInfoButtonWrapper().requestLayout();
                    TextView description = DecelPopObjects.getInstance().getProgSettingDescription();
                    description.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSetup.adjustSize(description.getPaint(), 7, buttonSize, buttonSize).getTextSize());
                }

                create_wheel_images();
                // create_wheel_images has just reset the turn to zero, so this brings the loaded
                // piece to the top; setting 2 turns 180 degrees clockwise.
                rotateWheel(selected * piece_size);
            }
        });

        DecelPopObjects.getInstance().getRotorWheel().setOnTouchListener(new View.OnTouchListener()
        {
            double startAngle;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        startAngle = getAngle(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                    {
                        double angle = getAngle(event.getX(), event.getY());
                        // startAngle − angle is positive for a clockwise drag, because getAngle
                        // grows anticlockwise and postRotate turns clockwise on screen for
                        // positive degrees. Crossing the negative x axis makes atan2 jump: 179 to
                        // −179 gives 358. The matrix and the modulo in rotateWheel treat that the
                        // same as −2.
                        rotateWheel((float) (startAngle - angle));
                        startAngle = angle;
                        // The setting follows the finger live. setRotorSetting returns early while
                        // the top piece stays the same.
                        setRotorSetting(pieceAtTop());
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        // Snap the piece nearest the top into place.
                        setRotorSetting(pieceAtTop());
                        // Example: total_rotation 80 gives piece 1 and a turn of 90 − 80 = 10.
                        // total_rotation 350 gives piece 0 and a turn of −350, which lands where
                        // +10 would.
                        rotateWheel((float) (selected * piece_size - total_rotation));
                        break;
                }
                return true;
            }
        });

        if (rotateviews == null)
        {
            rotateviews = new ArrayList<>();
        }
        else
        {
            rotateviews.clear();
        }
        rotateviews.add(DecelPopObjects.getInstance().getHomeButton());
        rotateviews.add(DecelPopObjects.getInstance().getDialItems());
        rotateviews.add(DecelPopObjects.getInstance().getInfoButton());
        orient = new ManualOrientation(rotateviews);
        orient.enableOrientListener(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        ActionBarTitle.getInstance().setTitleLayout();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resets both buttons to white, undoing the app-colour tint that EndProgDial and
        // InfoDialog set on press, for example on return from the info dialog.
        DecelPopObjects.getInstance().getHomeButton().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        DecelPopObjects.getInstance().getInfoButton().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        if (orient != null)
        {
            orient.setFlag(0);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ActionBarTitle.getInstance().clearTitleLayout();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (orient != null)
        {
            orient.enableOrientListener(false);
            orient = null;
        }
        DecelPopObjects.getInstance().release();
    }

    @Override
    public void onBackPressed()
    {
        // Back takes the same path as the home button, so the save mark is set either way.
        finish_activity_tasks();
    }

    public void EndProgDial(View v)
    {
        DecelPopObjects.getInstance().getHomeButton().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);
        finish_activity_tasks();
    }

    public void InfoDialog(View v)
    {
        DecelPopObjects.getInstance().getInfoButton().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);
        startActivity(new Intent(this, DecelPopInfoDialog.class));
    }

    private void finish_activity_tasks()
    {
        // Only a net change marks the slot. Dragging away and back to the loaded setting leaves it
        // unmarked, and the bytes then hold the loaded value again.
        if (original_setting != selected)
        {
            slot.setSaveSlot(true);
        }
        finish();
    }

    /**
     * Stores the setting in the hidden setting table and in the visible dial table, which share
     * the byte, and shows it.
     */
    void setRotorSetting(int setting)
    {
        if (setting == selected)
        {
            return;
        }
        selected = setting;
        // The hidden table is always written. The visible dial table is written too when this bike
        // has one; its index is −1 when it does not.
        slot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_decel_pop_setting)).setData(1, 0, setting);
        int dialIndex = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_decel_pop_dial);
        if (dialIndex != -1)
        {
            slot.getGridmap(dialIndex).setData(1, 0, setting);
        }
        showSetting(setting);
    }

    public int getRotorSetting()
    {
        return selected;
    }

    @SuppressWarnings("deprecation")
    private void showSetting(int setting)
    {
        // Stock shows no highlight; the other settings get alpha 0.15, 0.30 and 0.45.
        DecelPopObjects.getInstance().getSelectedSettingWrapper().setAlpha(setting == 0 ? 0f : 0.15f * setting);
        DecelPopObjects.getInstance().getSelectedSettingBackground().setImageDrawable(getResources().getDrawable(WHEEL_ICONS[setting]));
        DecelPopObjects.getInstance().getSelectedSetting().setImageDrawable(getResources().getDrawable(WHEEL_ICONS[setting]));
        DecelPopObjects.getInstance().getSelectedSettingOutline().setImageDrawable(getResources().getDrawable(WHEEL_ICONS[setting]));
        DecelPopObjects.getInstance().getProgSettingDescription().setText(SETTING_NAMES[setting]);
    }

    /**
     * Icon i sits i pieces anticlockwise from the top, so a clockwise turn of i pieces brings it
     * to the top.
     */
    private int pieceAtTop()
    {
        // Example: total_rotation 200 gives round(2.22) = 2 (medium). 350 gives round(3.89) = 4,
        // which % 4 wraps to 0 (stock). total_rotation stays below 360, so the result is always
        // 0..3.
        return (int) Math.round(total_rotation / piece_size) % WHEEL_ICONS.length;
    }

    /**
     * Angle of a touch on the rotor view, in degrees anticlockwise from the positive x axis
     * through the wheel centre.
     */
    private double getAngle(double x, double y)
    {
        // y is flipped because view y grows downward, so a touch straight above the centre gives
        // 90.
        return Math.toDegrees(Math.atan2(wheelHeight / 2.0 - y, x - wheelWidth / 2.0));
    }

    private void rotateWheel(float degrees)
    {
        matrix.postRotate(degrees, wheelWidth / 2f, wheelHeight / 2f);
        DecelPopObjects.getInstance().getRotorWheel().setImageMatrix(matrix);
        DecelPopObjects.getInstance().getRotorWheelBorder().setImageMatrix(matrix);
        // The double modulo keeps the value in 0..360 for negative turns too: 10 − 30 gives −20 %
        // 360 = −20, then adding 360 gives 340.
        total_rotation = ((total_rotation + degrees) % 360 + 360) % 360;
    }

    /**
     * Draws the four setting icons around a square wheel the size of the rotor's shorter side,
     * each turned to face outward, into the rotor and rotor border images, as AEDial does.
     */
    public void create_wheel_images()
    {
        // Example: a 600 by 800 rotor gives side 600, iconSize 120 and radius (600 / 2) × 0.6 =
        // 180.
        int side = Math.min(wheelWidth, wheelHeight);
        int iconSize = side / 5;
        int radius = (int) (side / 2 * 0.6);

        Bitmap wheel = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Bitmap border = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas wheelCanvas = new Canvas(wheel);
        Canvas borderCanvas = new Canvas(border);
        ModifyBitmap modify = new ModifyBitmap();

        for (int i = 0; i < WHEEL_ICONS.length; i++)
        {
            Bitmap icon = BitmapFactory.decodeResource(getResources(), WHEEL_ICONS[i]);
            // The second size follows the icon's own aspect ratio: a 200 wide, 100 high icon with
            // iconSize 120 gives (120 / 100) × 200 = 240.
            icon = modify.getResizedBitmap(icon, iconSize, (int) ((double) iconSize / icon.getHeight() * icon.getWidth()));
            icon = modify.getRotatedBitmap(icon, 360 - i * piece_size);
            // Icon i sits i × 90 degrees anticlockwise from the top. For i = 1 the offset is
            // −radius across and 0 down, so the icon sits left of centre, and its 270-degree turn
            // faces it outward.
            float left = side / 2f - icon.getWidth() / 2f + (float) (radius * Math.sin(Math.toRadians(-i * piece_size)));
            float top = side / 2f - icon.getHeight() / 2f - (float) (radius * Math.cos(Math.toRadians(i * piece_size)));
            wheelCanvas.drawBitmap(icon, left, top, null);
            borderCanvas.drawBitmap(icon, left, top, null);
        }

        // The matrix and total_rotation are reset together so the turn matches the new picture.
        // The translate centres the square bitmap in a rotor that may not be square, before any
        // rotation about the view centre.
        matrix.reset();
        total_rotation = 0;
        matrix.postTranslate((wheelWidth - side) / 2f, (wheelHeight - side) / 2f);
        DecelPopObjects.getInstance().getRotorWheel().setImageBitmap(wheel);
        DecelPopObjects.getInstance().getRotorWheelBorder().setImageBitmap(border);
        // A zero turn only pushes the centred matrix to both image views.
        rotateWheel(0);
    }
}
