/*
 * Lets the user pick a progressivity setting for the selected slot by dragging a rotating wheel of
 * six icons, then writes that setting's preset tables into the slot. onCreate reads the stored
 * setting, registers every view in the ProjObjects singleton and installs layout, pre-draw and
 * touch listeners. Once the rotor view has a size, create_wheel_images draws the three wheel
 * bitmaps and rotateWheel turns them to the stored setting. Touch moves feed rotateWheel, whose
 * accumulated angle is folded into top and turned into a setting through setRotorSetting. On exit,
 * loadSelectionToActiveGrid copies the presets or backups into the grids and sets the activity
 * result.
 */
package com.quarobex.fp3.mainscreen.editmaps.progressivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff.Mode;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.ScreenSize;
import com.quarobex.fp3.graphic.ModifyBitmap;
import com.quarobex.fp3.graphic.TextSetup;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.mainscreen.editmaps.tables.MultiTablesList;
import com.quarobex.fp3.orientation.ManualOrientation;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.ProgressivityPresets.ProgressivityPresets;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Wheel geometry and rotation state are shared by the touch listener, the layout listeners,
 * rotateWheel and create_wheel_images, so all of them must agree on wheelWidth, wheelHeight,
 * piece_size and total_rotation.
 */
public class ProgressivityDial extends Activity {
	/**
	 * Views that ManualOrientation turns when the device rotates; onCreate rebuilds this list each
	 * time it runs.
	 */
	public AbstractList<Object> rotateviews;
	private ManualOrientation orient;
	private float screen_width = 0;
	private float screen_height = 0;
	private int finalWidth = 0;
	private double center_image_space;
	private double width;
	private double height;
	private double tempx = 0;
	private double tempy = 0;
	/**
	 * Set in onCreate to 360 divided by the icon count, which gives 60 degrees for six settings.
	 */
	private float piece_size; // in degrees
	/**
	 * rotateWheel adds every applied angle here. The touch handler folds whole pieces into top and
	 * keeps only the remainder, in [0, piece_size). It starts at minus half a piece (-30), so a
	 * snapped wheel rests at 30, the middle of a piece.
	 */
	private double total_rotation;
	private Matrix matrix;
	/**
	 * Piece index, 0 to size-1, that the touch handler converts to a setting: 0 gives 1, and any
	 * other value t gives size - t + 1.
	 */
	private int top;
	/**
	 * When true, lifting the finger turns the wheel so that it rests in the middle of the nearest
	 * piece.
	 */
	private boolean snapFlag = true;
	/**
	 * Stays zero until the rotor view has been laid out; getAngle and rotateWheel use half of
	 * these values as the wheel centre.
	 */
	private int wheelWidth;
	private int wheelHeight;
	/**
	 * Number of wheel pieces, set to customRotorSetting in onCreate. It must not exceed the six
	 * entries of the icon arrays in create_wheel_images.
	 */
	private int wheel_icon_list_size;
	/**
	 * Current setting, 1 to 6. setRotorSetting keeps this field and the hidden table cell (1,0)
	 * equal.
	 */
	private int selected;
	private int index;
	/**
	 * Setting captured after onCreate normalises the stored value. Exit compares it with the
	 * current setting to choose between RESULT_OK and RESULT_CANCELED, and loadGridHeaders uses it
	 * to choose between backed-up and preset headers.
	 */
	private int original_rotor_setting;
	/**
	 * Setting number that means custom. It is also used as the icon count, and stored values of 0
	 * or 255 are turned into it.
	 */
	private int customRotorSetting = 6;
	/**
	 * Receives the same X/Y headers that loadGridHeaders writes into the slot grid and the table
	 * params.
	 */
	private SingleTableParams slotTableParms = new SingleTableParams();
	/**
	 * Slot captured once in onCreate; loadGridHeaders and updateGridHeader use it instead of
	 * looking the slot up again by index.
	 */
	private SlotMap mSelectedSlot;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_generic_table_dial);
		int n,z,b,max,min,ratio;
		double span;
		// The slot object and index both come from the same selected slot; every later Slots
		// lookup in this class goes through index.
		mSelectedSlot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
		index = Slots.getInstance().getSelectedSlot();
		// Every view is stored in the ProjObjects singleton, and all later code reads views back
		// from it; onDestroy releases it.
		ProjObjects.getInstance().setMainView(
				(RelativeLayout) this.findViewById(R.id.prog_dial_view));
		ProjObjects.getInstance().setHomeButtonWrapper(
				(RelativeLayout) this.findViewById(R.id.homebutton_wrapper));
		ProjObjects.getInstance().setHomeButton(
				(ImageView) this.findViewById(R.id.homebutton));
		ProjObjects.getInstance().setAdvanceButtonWrapper(
				(RelativeLayout) this.findViewById(R.id.advance_wrapper));
		ProjObjects.getInstance().setAdvanceButton(
				(ImageView) this.findViewById(R.id.advancebutton));
		ProjObjects.getInstance().setInfoButtonWrapper(
				(RelativeLayout) this.findViewById(R.id.prog_info_wrapper));
		ProjObjects.getInstance().setInfoButton(
				(ImageView) this.findViewById(R.id.prog_infobutton));
		ProjObjects.getInstance().setDialItems(
				(RelativeLayout) this.findViewById(R.id.dial_items));
		ProjObjects.getInstance().setRotorWheel(
				(ImageView) this.findViewById(R.id.rotor));
		ProjObjects.getInstance().setRotorWheelNoColor(
				(ImageView) this.findViewById(R.id.rotor2));
		ProjObjects.getInstance().setRotorWheelBorder(
				(ImageView) this.findViewById(R.id.rotor3));
		ProjObjects.getInstance().setSelectedSettingWrapper(
				(RelativeLayout) this.findViewById(R.id.selected_icon_wrapper));
		ProjObjects.getInstance().setSelectedSetting(
				(ImageView) this.findViewById(R.id.selected_setting));
		ProjObjects
				.getInstance()
				.getSelectedSetting()
				.setColorFilter(
						this.getResources().getColor(R.color.fp3_color),
						Mode.MULTIPLY);
		ProjObjects.getInstance().setSelectedSettingOutline(
				(ImageView) this.findViewById(R.id.selected_setting_outline));
		ProjObjects.getInstance().setSelectedSettingBackground(
				(ImageView) this.findViewById(R.id.selected_setting_background));
		ProjObjects
				.getInstance()
				.setProgSettingDescriptionWrapper(
						(RelativeLayout) this
								.findViewById(R.id.prog_setting_description_wrapper));
		ProjObjects.getInstance().setProgSettingDescription(
				(TextView) this.findViewById(R.id.prog_setting_description));
		ProjObjects.getInstance().setStatorWheelNoColor(
				(ImageView) this.findViewById(R.id.wheel_border_color));
		ProjObjects
				.getInstance()
				.getStatorWheelNoColor()
				.setColorFilter(
						this.getResources().getColor(R.color.fp3_color),
						Mode.MULTIPLY);
		ProjObjects
				.getInstance()
				.getRotorWheelNoColor()
				.setColorFilter(
						this.getResources().getColor(R.color.fp3_color),
						Mode.MULTIPLY);
		// Called before the AppState screen values below are read.
		ScreenSize screen_I = new ScreenSize();
		screen_I.GatherScreenSizeDetails();

		// ratio is the longer screen side times density; for 1920 x 1080 at density 1 it is 1920,
		// and the description gets a top margin of 1920*2/7 = 548.
		n = (int) AppState.getInstance().getScreenHeight();
		z = (int) AppState.getInstance().getScreenWidth();
		if (n < z) {
			max = (int) z;
		} else {
			max = (int) n;
		}
		ratio = (int) (((double) max)
				* ((double) AppState.getInstance().getScreenDensity()));

		// b is the shorter side in pixels and span is the longer side minus b. For 1080 x 1920 at
		// density 1, span is 840 and min is 400, so the text box passed to adjustSize below is 200
		// by 200.
		if (AppState.getInstance().getScreenWidth() > AppState.getInstance()
				.getScreenHeight()) {
			b = (int) (AppState.getInstance().getScreenHeight() * AppState
					.getInstance().getScreenDensity());
			span = AppState.getInstance().getScreenWidth()
					* AppState.getInstance().getScreenDensity() - b;
			min = (int) (span / 2.1);

		} else {
			b = (int) (AppState.getInstance().getScreenWidth() * AppState
					.getInstance().getScreenDensity());
			span = AppState.getInstance().getScreenHeight()
					* AppState.getInstance().getScreenDensity() - b;
			min = (int) (span / 2.1);
		}
		RelativeLayout.LayoutParams text_param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		text_param.setMargins(0, ratio * 2 / 7, 0, 0);
		ProjObjects.getInstance().getProgSettingDescriptionWrapper()
				.setLayoutParams(text_param);
		new TextSetup();
		// The description font size is taken from the paint that TextSetup.adjustSize returns for
		// the box computed above.
		ProjObjects
				.getInstance()
				.getProgSettingDescription()
				.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						TextSetup.adjustSize(
								ProjObjects.getInstance()
										.getProgSettingDescription().getPaint(),
								7, min * 2 / 4, min * 2 / 4).getTextSize());

		/* 255 and 0 both fall back to the custom rotor setting */
		z = (int) Slots.getInstance()
				.getSlot(index)
				.getHiddenGridMap(
						Bike.getInstance().getBikeMaps()
								.getHiddenTableIndexByTitle(
										R.string.table_prog_setting))
				.getData(1, 0);
		// For example, a stored 3 stays 3, while a stored 255 becomes 0 and then 6.
		// setRotorSetting writes the result back, so the table never keeps 0 or 255 after this
		// point.
		if(z == 255){
			z = 0;
		}
		if( z == 0){
			z = customRotorSetting;
		}
		setRotorSetting(z);

		// Captured after normalisation, so a stored 0 or 255 records 6 here.
		original_rotor_setting = getRotorSetting();

		top = 0; // rotor top should be home position
		setWheelIconListSize(customRotorSetting);
		/*
		 * piece size is the number of degrees in the rotor that is created from
		 * the cutting the circle into equal parts. IE there are 6 selections
		 * and 360 degrees in a circle, so 360/6 = 60
		 */
		n = 360 / getWheelIconListSize();
		// With six icons, piece_size is 60 and total_rotation starts at -30.
		piece_size = n;
		n = (int) ((piece_size / 2.0) * -1);
		total_rotation = n;

		// The matrix is created or cleared here; create_wheel_images later adds its centring
		// translation and rotateWheel adds rotations after that.
		if (matrix == null) {
			matrix = new Matrix();
		} else {
			matrix.reset();
		}

		ViewTreeObserver vto = ProjObjects.getInstance().getMainView()
				.getViewTreeObserver();
		// This runs on every pre-draw but does work only while finalWidth is zero, so it repeats
		// until the home wrapper reports a non-zero measured width. For a 1080 x 1920 pixel screen
		// with navbar 0, center_image_space is 420, and the home, advance and info wrappers become
		// 210 pixels square. Returning true lets the frame draw.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				if (finalWidth == 0) {
					screen_width = AppState.getInstance().getScreenWidth()
							* AppState.getInstance().getScreenDensity();
					screen_height = (AppState.getInstance().getScreenHeight() * AppState
							.getInstance().getScreenDensity())
							- AppState.getInstance().getNavbar();
					finalWidth = ProjObjects.getInstance()
							.getHomeButtonWrapper().getMeasuredWidth();
					double screen_len = Math.sqrt((screen_width * screen_width)
							+ (screen_height * screen_height));
					center_image_space = Math.abs(screen_height - screen_width) / 2.0;
					int temp = (int) center_image_space;
					ProjObjects
							.getInstance()
							.getHomeButtonWrapper()
							.getLayoutParams().height = (int) (center_image_space/2.0);
					ProjObjects.getInstance().getHomeButtonWrapper()
							.getLayoutParams().width = (int) (center_image_space/2.0);
					
					ProjObjects.getInstance().getAdvanceButtonWrapper()
							.getLayoutParams().height = (int) (center_image_space/2.0);
					ProjObjects.getInstance().getAdvanceButtonWrapper()
							.getLayoutParams().width = (int) (center_image_space/2.0);

					ProjObjects.getInstance().getInfoButtonWrapper()
					.getLayoutParams().height = (int) (center_image_space/2.0);
					ProjObjects.getInstance().getInfoButtonWrapper()
							.getLayoutParams().width = (int) (center_image_space/2.0);
				}
				return true;
			}
		});
		
		// Takes the navbar size as the screen height minus the main view height, or, failing that,
		// the width difference; for example 1920 - 1776 gives 144. The value feeds onPreDraw and
		// create_wheel_images, and the listener removes itself after its first call.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ViewTreeObserver obs = ProjObjects.getInstance().getMainView()
						.getViewTreeObserver();
				int viewHeight = ProjObjects.getInstance().getMainView()
						.getHeight();
				int viewWidth = ProjObjects.getInstance().getMainView()
						.getWidth();
				if (AppState.getInstance().getScreenHeight() - viewHeight > 0) {
					AppState.getInstance().setNavbar(
							(AppState.getInstance().getScreenHeight() - viewHeight));
				} else {
					if (AppState.getInstance().getScreenWidth() - viewWidth > 0) {
						AppState.getInstance().setNavbar(
								(AppState.getInstance().getScreenWidth() - viewWidth));
					}
				}
				// removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN); older
				// platforms need the deprecated name.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					obs.removeOnGlobalLayoutListener(this);
				} else {
					obs.removeGlobalOnLayoutListener(this);
				}
			}

		});

		// This listener is never removed. The zero check makes its body run only until both rotor
		// dimensions have been read.
		vto = ProjObjects.getInstance().getRotorWheel().getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				/*
				 * The wheel size is read from the rotor view, and everything
				 * else is built from it. Layout may run before the view has a
				 * size, so only initialise once both dimensions are non-zero.
				 */

				if (wheelHeight == 0 || wheelWidth == 0) {
					wheelHeight = ProjObjects.getInstance().getRotorWheel()
							.getHeight();
					wheelWidth = ProjObjects.getInstance().getRotorWheel()
							.getWidth();

					/*
					 * use a square area based on the smaller side of the view
					 */
					width = wheelWidth;
					// A non-square view is reduced to its smaller side; for example, 800 x 600
					// gives a 600 x 600 drawing area.
					height = wheelHeight;
					if (wheelWidth > wheelHeight) {
						width = wheelHeight;
					} else if (wheelHeight > wheelWidth) {
						height = wheelWidth;
					}
					// Bitmaps and the centring translation must exist before the first rotation.
					// Setting 2 turns the wheel 120 degrees, which makes total_rotation -30 + 120
					// = 90; the next touch folds that into top 5, and top 5 maps back to setting
					// 2.
					create_wheel_images();
					rotateWheel((float)(getRotorSetting() * piece_size));
				}
			}
		});

		ProjObjects.getInstance().getRotorWheel()
				.setOnTouchListener(new View.OnTouchListener() {

					// Angle of the last processed touch point; it is NaN when that point was in
					// the dead zone.
					double startAngle;

					public boolean onTouch(View v, MotionEvent event) {
						/* X and Y are 0 based as imageview top-left corner */
						setWheelXLocation(event.getX());
						setWheelYLocation(event.getY());

						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							final double x = event.getX();
							final double y = event.getY();
							// View coordinates are relative to the wheel view, which matches the
							// centre getAngle derives from the wheel size.
							startAngle = getAngle(x, y);

							break;

						case MotionEvent.ACTION_UP:

							// Normalises total_rotation into [0, 360) before counting pieces; for
							// example, -80 becomes 280.
							total_rotation = total_rotation % 360; // to
																	// negate any
																	// overrotates
																	// to the
																	// right
							if(total_rotation < 0){
								total_rotation = 360+ total_rotation;
							}
							// The value subtracted is between 0 and size-1 because total_rotation
							// is in [0, 360), so the sum stays positive before the modulo. With
							// top 0 and total 70, top becomes (6 + 0 - 1) % 6 = 5.
							top = (getWheelIconListSize()
									+ top
									- (int) (total_rotation / piece_size))
									% getWheelIconListSize();
							
							// Keeps only the part of the rotation inside the current piece.
							total_rotation = total_rotation % piece_size;
							// Turning by half a piece minus the remainder centres the wheel; a
							// remainder of 10 turns the wheel 20 degrees, which leaves 30.
							if (snapFlag)
							{
								rotateWheel((float) ((piece_size / 2.0f) - total_rotation));
								total_rotation = piece_size / 2.0f;
							}

							// top 0 gives setting 1, top 5 gives 2, and top 1 gives 6, the custom
							// setting.
							if (top == 0){
								setRotorSetting(1);
							} else {
								setRotorSetting(getWheelIconListSize() - top + 1);
							}
							
							break;

						case MotionEvent.ACTION_MOVE:
							final double newx = event.getX();
							final double newy = event.getY();
							final double newAngle = getAngle(newx, newy);
							// A point in the dead zone on either side of the move gives no
							// rotation; only the start angle is updated.
							if (Double.isNaN(newAngle) || Double.isNaN(startAngle)) {
								startAngle = newAngle;
								break;
							}

							// animate the image to the new angle position.
							rotateWheel((float) (startAngle - newAngle));
							startAngle = newAngle;
							// Uses the same folding as ACTION_UP but does not snap. For example,
							// -30 - 50 = -80 becomes 280, top becomes (6 - 4) % 6 = 2, the
							// remainder is 40, and the setting is 6 - 2 + 1 = 5.
							total_rotation = total_rotation % 360; // to negate
																	// any
																	// overrotates
																	// to the
																	// right
							if(total_rotation < 0){
								total_rotation = 360+ total_rotation;
							}
							top = (getWheelIconListSize()
									+ top
									- (int) (total_rotation / piece_size))
									% getWheelIconListSize();
							total_rotation = total_rotation % piece_size;
							if (top == 0)
								setRotorSetting(1);
							else setRotorSetting(getWheelIconListSize() - top + 1);

							break;
						}

						// Consuming every event keeps the later MOVE and UP events coming to this
						// listener.
						return true;
					}
				});

		// Make the various buttons rotate when the screen is rotated
		if (rotateviews == null) {
			rotateviews = new ArrayList<Object>();
		} else {
			rotateviews.clear();
		}
		rotateviews.add(ProjObjects.getInstance().getHomeButton());
		rotateviews.add(ProjObjects.getInstance().getAdvanceButton());
		rotateviews.add(ProjObjects.getInstance().getDialItems());
		rotateviews.add(ProjObjects.getInstance().getInfoButton());
		// The listener is turned off again in onDestroy.
		orient = new ManualOrientation(rotateviews);
		orient.enableOrientListener(true);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with clearTitleLayout in onStop.
		ActionBarTitle.getInstance().setTitleLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The button handlers tint these icons with the app colour when pressed, so resuming
		// returns them to white.
		ProjObjects.getInstance().getAdvanceButton()
				.setColorFilter(this.getResources().getColor(R.color.white), Mode.MULTIPLY);

		ProjObjects.getInstance().getInfoButton()
				.setColorFilter(this.getResources().getColor(R.color.white), Mode.MULTIPLY);
		
		int mRotorSetting,mRotorSettingLoaded;
		mRotorSetting = getRotorSetting();
		mRotorSettingLoaded = (int) Slots.getInstance()
				.getSlot(index)
				.getHiddenGridMap(
						Bike.getInstance().getBikeMaps()
								.getHiddenTableIndexByTitle(
										R.string.table_prog_setting))
				.getData(1, 0);
		/*Selections were made but not saved...*/
		if (getRotorSetting() != mRotorSettingLoaded || getRotorSetting() == ProgressivityPresets.getInstance().getCurrentMap())
		{

			/* back up the current grid data */
			loadToCustomGrid();
			mRotorSettingLoaded = (int) Slots.getInstance()
					.getSlot(index)
					.getHiddenGridMap(
							Bike.getInstance().getBikeMaps()
									.getHiddenTableIndexByTitle(
											R.string.table_prog_setting))
					.getData(1, 0);

			setRotorSetting(mRotorSettingLoaded);
			/*
			 * this is to reset the settings of the rotation settings since the
			 * canceled changes, will require the settings to revert.
			 */
			rotateWheel(360- (mRotorSetting * piece_size));
		}
		if(orient != null){
		orient.setFlag(0);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		ActionBarTitle.getInstance().clearTitleLayout();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The orientation listener is turned off before the reference is dropped.
		if (orient != null) {
			orient.enableOrientListener(false);
			orient = null;
		}
		// Releases the views registered in onCreate.
		ProjObjects.getInstance().release();
	}

	@Override
	public void onBackPressed() {
		// Back takes the same exit path as the home button, so a result is always set before
		// finish.
		finish_activity_tasks();
	}

	public void EndProgDial(View v) {
		ProjObjects.getInstance().getHomeButton()
				.setColorFilter(this.getResources().getColor(R.color.fp3_color), Mode.MULTIPLY);
		finish_activity_tasks();
	}

	private void finish_activity_tasks() {
		Intent data; 
		/* Add to global progressivity and bladecontrols */
		loadSelectionToActiveGrid();	
		// The result is cancelled only when the slot has no pending save alert and the setting is
		// unchanged. Otherwise the alert is cleared, the slot is marked for saving, the headers
		// are updated, and RESULT_OK carries "result" = 1.
		if(!Slots.getInstance().getSlot(index).getProgressivitySaveAlert() && (original_rotor_setting == getRotorSetting())){
			data = new Intent(); 
			setResult(RESULT_CANCELED, data);
		}
		else{
			Slots.getInstance().getSlot(index).setProgressivitySaveAlert(false);
			Slots.getInstance().getSlot(index)
				.setSaveSlot(true);
			/*Update Grid Headers X,Y*/
			updateGridHeader();
			data = new Intent();
			data.putExtra("result", 1);
			setResult(RESULT_OK, data);
		}
		finish();
	}
	
	public void InfoDialog(View v){
		ProjObjects.getInstance().getInfoButton()
				.setColorFilter(this.getResources().getColor(R.color.fp3_color), Mode.MULTIPLY);
		// Opening the info dialog leaves this activity and its wheel state in place.
		startActivity(new Intent(this, ProgressivityInfoDialog.class));
	}
	
	public void AdvanceSettings(View v) {
		ProjObjects.getInstance().getAdvanceButton()
				.setColorFilter(this.getResources().getColor(R.color.fp3_color), Mode.MULTIPLY);
		// The chosen setting is written into the grids first, so the table list opened next shows
		// the selected data.
		loadSelectionToActiveGrid();
		Intent advance = new Intent(this, MultiTablesList.class);
		advance.putExtra("category", getString(R.string.table_progressivity));
		this.startActivity(advance);
	}

	/*
	 * Writes the selected rotor setting's preset values (or the backed up
	 * values) into the progressivity tables of the active slot.
	 */
	public void loadSelectionToActiveGrid() {
		int mTableIndex;
		
		// Only tables found by subtitle are written; an index of -1 skips that table.
		int selection[] = { R.string.prog_table_bladecontrol1, 
							R.string.prog_table_bladecontrol2,
							R.string.prog_table_switchovergear,
							R.string.prog_table_speedlimiter };
		for (int i = 0; i < selection.length; i++) {
			mTableIndex = Bike.getInstance().getBikeMaps().getVisibleTableIndexBySubTitle(selection[i]);
			if(mTableIndex == -1)
				continue;
			// Blade control headers are loaded before the cell loops, because those loops read the
			// axis lengths from the table params that loadGridHeaders has just replaced.
			if(selection[i] == R.string.prog_table_bladecontrol1 ||
							selection[i] == R.string.prog_table_bladecontrol2){ 
				// Backed-up headers are used only when the setting is custom and also unchanged
				// since entry; every other case gets preset headers.
				if (getRotorSetting() == customRotorSetting) {
					loadGridHeaders(mTableIndex,R.string.prog_setting_custom,selection[i]);
				} else {
					loadGridHeaders(mTableIndex,-1,selection[i]);
				}
			}
			for (int j = 0; j < Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).getYaxisPoints().length; j++) {
				for (int k = 0; k < Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).getXaxisPoints().length; k++) {
					// When the setting equals the presets' current map, each cell is restored from
					// the backup that loadToCustomGrid filled. Otherwise the preset value is taken
					// by bike type, setting, row j and column k.
					if (getRotorSetting() == ProgressivityPresets.getInstance().getCurrentMap()) {
						Slots.getInstance().getSlot(index).getGridmap(mTableIndex).setData(j, k, 
								Slots.getInstance().getSlot(index).getGridmap(mTableIndex).getDataBackup(j, k));
					} else {
						switch (selection[i]) {
						case R.string.prog_table_bladecontrol1:
							Slots.getInstance().getSlot(index).getGridmap(mTableIndex).setData(j, k, 
									ProgressivityPresets.getInstance().getPrimaryBladeControl(Bike.getInstance().getBikeType(), getRotorSetting(), j, k));
							break;
						case R.string.prog_table_bladecontrol2:
							Slots.getInstance().getSlot(index).getGridmap(mTableIndex).setData(j, k, 
									ProgressivityPresets.getInstance().getSecondaryBladeControl(Bike.getInstance().getBikeType(), getRotorSetting(), j, k));
							break;
						case R.string.prog_table_speedlimiter:
							Slots.getInstance().getSlot(index).getGridmap(mTableIndex).setData(j, k, 
									ProgressivityPresets.getInstance().getSpeedLimiter(Bike.getInstance().getBikeType(), getRotorSetting(), j, k));
							break;
						case R.string.prog_table_switchovergear:
							// Switchover gear cells are left as they are when isJ1850 returns
							// true.
							if (Bike.getInstance().isJ1850() == false)
								Slots.getInstance().getSlot(index).getGridmap(mTableIndex).setData(j, k, 
										ProgressivityPresets.getInstance().getSwitchoverGear(Bike.getInstance().getBikeType(), getRotorSetting(), j, k));
							break;
						default:
							break;
						}
					}
				}
			}
		}

	}

	/*
	 * Backs up the current progressivity table data and blade control headers.
	 */
	public void loadToCustomGrid() {
		int mTableIndex;
		int selection[] = { R.string.prog_table_bladecontrol1, 
							R.string.prog_table_bladecontrol2,
							R.string.prog_table_switchovergear,
							R.string.prog_table_speedlimiter };
		for (int i = 0; i < selection.length; i++) {
			mTableIndex = Bike.getInstance().getBikeMaps().getVisibleTableIndexBySubTitle(selection[i]);
			if(mTableIndex == -1)
				continue;
			
			// Only the two blade control tables have their X/Y headers backed up; loadGridHeaders
			// restores them for an unchanged custom setting.
			if(selection[i] == R.string.prog_table_bladecontrol1 ||
					selection[i] == R.string.prog_table_bladecontrol2){
				Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).setXaxisPointsBackup(Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).getXaxisPoints());
				Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).setYaxisPointsBackup(Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).getYaxisPoints());
			}

			// Every cell of every found table is copied into its backup, which
			// loadSelectionToActiveGrid reads back.
			for (int j = 0; j < Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).getYaxisPoints().length; j++) {
				for (int k = 0; k < Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).getXaxisPoints().length; k++) {
					Slots.getInstance().getSlot(index).getGridmap(mTableIndex).setDataBackup(j, k, 
							Slots.getInstance().getSlot(index).getGridmap(mTableIndex).getData(j, k));
				}
			}
		}

	}

	/**
	 * The last touch position on the rotor view, as recorded by the touch listener for each event.
	 */
	private double wheelx_pos = 0;
	private double wheely_pos = 0;

	private void setWheelXLocation(double pos) {
		wheelx_pos = pos;
	}

	private double getWheelXLocation() {
		return wheelx_pos;
	}

	private void setWheelYLocation(double pos) {
		wheely_pos = pos;
	}

	private double getWheelYLocation() {
		return wheely_pos;
	}

	/**
	 * Returns the touch angle in degrees, 0..360 counter-clockwise from the positive x axis, or
	 * NaN in the dead zone.
	 * Example: a touch straight above the centre gives quadrant 1 with asin(1), which is 90.
	 */
	private double getAngle(double x, double y) {

		double quadrant;
		/*
		 * Coordinates are taken relative to the wheel centre, with y pointing
		 * up.
		 */

		x = x - wheelWidth / 2.0;
		y = wheelHeight - y - wheelHeight / 2.0;
		tempx = Math.abs(x);
		tempy = Math.abs(y);
		// width and height are recomputed here as the square side.
		width = wheelWidth;
		height = wheelHeight;
		if (wheelWidth > wheelHeight) {
			width = wheelHeight;
		} else if (wheelHeight > wheelWidth) {
			height = wheelWidth;
		}

		/*
		 * Touches outside the wheel area or too close to its centre are a dead
		 * zone and give no angle (NaN).
		 */
		if (((tempy < height / 10.0) && (tempx < width / 10.0))
				|| tempx > width / 2 || tempy > height / 2) {
			quadrant = 0;
		} else {
			quadrant = getQuadrant(x, y);
		}

		// A point at (-100, -100) is quadrant 3: asin(-0.707) is -45, which gives 225. A point at
		// (100, -100) is quadrant 4 and gives 360 - 45 = 315.
		switch ((int) quadrant) {
		case 1:
			return Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
		case 2:
			return 180 - Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
		case 3:
			return (180 + ((Math.asin(y / Math.hypot(x, y)) * -1) * 180 / Math.PI));
		case 4:
			return (360 + (Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI));
		}
		return Double.NaN;
	}

	/**
	 * Points on an axis go to the quadrant with the non-negative side; (0, -5) is quadrant 4 and
	 * (-5, 0) is quadrant 2.
	 */
	private static int getQuadrant(double dx, double dy) {
		if (dx >= 0)
			return dy >= 0 ? 1 : 4;
		else
			return dy >= 0 ? 2 : 3;
	}

	/**
	 * rotate the image at the specified angle.
	 * 
	 * @param angle rotation in degrees
	 */
	private void rotateWheel(float angle) {
		// The rotation is appended after the centring translation and pivots on the view centre,
		// which uses integer halves. All three rotor views share this matrix, so they turn
		// together, and total_rotation records the angle for the touch bookkeeping.
		matrix.postRotate(angle, wheelWidth / 2, wheelHeight / 2);

		ProjObjects.getInstance().getRotorWheel().setImageMatrix(matrix);
		ProjObjects.getInstance().getRotorWheelNoColor().setImageMatrix(matrix);
		ProjObjects.getInstance().getRotorWheelBorder().setImageMatrix(matrix);
		total_rotation += angle;
	}

	@SuppressWarnings("deprecation")
	public void setRotorSetting(int s) {
		/* Set num of setting */
		Slots.getInstance()
				.getSlot(index)
				.getHiddenGridMap(
						Bike.getInstance().getBikeMaps()
								.getHiddenTableIndexByTitle(
										R.string.table_prog_setting))
				.setData(1, 0, s);
		Slots.getInstance().getSlot(index).setProgSelected(s);
		selected = s;
		switch (s) {
		case 1:
			ProjObjects.getInstance().getSelectedSettingWrapper()
					.setAlpha((float) 0.0);
			ProjObjects
					.getInstance()
					.getSelectedSettingBackground()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_1));
			ProjObjects
					.getInstance()
					.getSelectedSetting()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_1));
			ProjObjects
					.getInstance()
					.getSelectedSettingOutline()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_1));
			ProjObjects.getInstance().getProgSettingDescription()
					.setText(getString(R.string.prog_setting_1));
			break;
		case 2:
			ProjObjects.getInstance().getSelectedSettingWrapper()
					.setAlpha((float) 0.15);
			ProjObjects
					.getInstance()
					.getSelectedSettingBackground()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_3));
			ProjObjects
					.getInstance()
					.getSelectedSetting()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_3));
			ProjObjects
					.getInstance()
					.getSelectedSettingOutline()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_1));
			ProjObjects.getInstance().getProgSettingDescription()
					.setText(getString(R.string.prog_setting_3));
			break;
		case 3:
			ProjObjects.getInstance().getSelectedSettingWrapper()
					.setAlpha((float) 0.45);
			ProjObjects
					.getInstance()
					.getSelectedSettingBackground()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_5));
			ProjObjects
					.getInstance()
					.getSelectedSetting()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_5));
			ProjObjects
					.getInstance()
					.getSelectedSettingOutline()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_1));
			ProjObjects.getInstance().getProgSettingDescription()
					.setText(getString(R.string.prog_setting_5));
			break;
		case 4:
			ProjObjects.getInstance().getSelectedSettingWrapper()
					.setAlpha((float) 0.75);
			ProjObjects
					.getInstance()
					.getSelectedSettingBackground()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_7));
			ProjObjects
					.getInstance()
					.getSelectedSetting()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_7));
			ProjObjects
					.getInstance()
					.getSelectedSettingOutline()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_1));
			ProjObjects.getInstance().getProgSettingDescription()
					.setText(getString(R.string.prog_setting_7));
			break;
		case 5:
			ProjObjects.getInstance().getSelectedSettingWrapper()
					.setAlpha((float) 1);
			ProjObjects
					.getInstance()
					.getSelectedSettingBackground()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_9));
			ProjObjects
					.getInstance()
					.getSelectedSetting()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_9));
			ProjObjects
					.getInstance()
					.getSelectedSettingOutline()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_1));
			ProjObjects.getInstance().getProgSettingDescription()
					.setText(getString(R.string.prog_setting_9));
			break;
		case 0:
		default:
			ProjObjects.getInstance().getSelectedSettingWrapper()
					.setAlpha((float) 0);
			ProjObjects
					.getInstance()
					.getSelectedSettingBackground()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_custom));
			ProjObjects
					.getInstance()
					.getSelectedSetting()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_custom));
			ProjObjects.getInstance().getProgSettingDescription()
					.setText(getString(R.string.prog_setting_custom));
			ProjObjects
					.getInstance()
					.getSelectedSettingOutline()
					.setImageDrawable(
							this.getResources().getDrawable(
									R.drawable.wheel_icon_custom));
			break;
		}
	}

	public int getRotorSetting() {
		return selected;
	}

	/*
	 * Builds the colour, no-colour and border rotor bitmaps by placing each
	 * icon around the wheel.
	 */
	public void create_wheel_images() {
		int off_top;
		/* Center calculations */
		int center;
		double small_icon_pitch;

		int[] wheel_icons = { R.drawable.wheel_icon_custom,
				R.drawable.wheel_icon_1, R.drawable.wheel_icon_3,
				R.drawable.wheel_icon_5, R.drawable.wheel_icon_7,
				R.drawable.wheel_icon_9, };
		int[] wheel_icons_nocolor = { R.drawable.wheel_icon_custom,
				R.drawable.wheel_icon_1, R.drawable.wheel_icon_3,
				R.drawable.wheel_icon_5, R.drawable.wheel_icon_7,
				R.drawable.wheel_icon_9, };
		int[] wheel_icons_border = { R.drawable.wheel_icon_custom,
				R.drawable.wheel_icon_1, R.drawable.wheel_icon_1,
				R.drawable.wheel_icon_1, R.drawable.wheel_icon_1,
				R.drawable.wheel_icon_1, };
		// Alpha for each icon on the no-colour rotor, by index. Index 0 is the custom icon and
		// index 1 is setting 1; both have alpha 0, and indices 2 to 5 match the wrapper alphas in
		// setRotorSetting.
		float[] blend = { 0f, 0f, 0.15f, 0.45f, 0.75f, 1.0f };

		// Icon size is a quarter of the screen-side difference in pixels minus the navbar; for
		// 1080 x 1920 at density 1 with no navbar, it is 840 / 4 = 210.
		small_icon_pitch = Math.abs((AppState.getInstance().getScreenHeight() - AppState
				.getInstance().getScreenWidth())) * AppState.getInstance().getScreenDensity()
				- AppState.getInstance().getNavbar();
		small_icon_pitch = small_icon_pitch / 4;

		// width and height hold the square side set by the rotor layout listener, which must run
		// before this method is called.
		Bitmap spriteBitmap = Bitmap.createBitmap((int) width, (int) height,
				Bitmap.Config.ARGB_4444);
		Canvas spriteCanvas = new Canvas(spriteBitmap);

		Bitmap spriteNoColorBitmap = Bitmap.createBitmap((int) width,
				(int) height, Bitmap.Config.ARGB_4444);
		Canvas spriteNoColorCanvas = new Canvas(spriteNoColorBitmap);

		Bitmap spriteBorderBitmap = Bitmap.createBitmap((int) width,
				(int) height, Bitmap.Config.ARGB_4444);
		Canvas spriteBorderCanvas = new Canvas(spriteBorderBitmap);

		// These arrays and the loops use the icon count, which must not exceed the six icon
		// resources listed above.
		Bitmap[] rotor1 = new Bitmap[getWheelIconListSize()];
		Bitmap[] icon = new Bitmap[getWheelIconListSize()];
		Bitmap[] icon_border = new Bitmap[getWheelIconListSize()];

		ModifyBitmap r = new ModifyBitmap();

		for (int i = 0; i < getWheelIconListSize(); i++) {
			/* builts bitmap color rotor */
			icon[i] = BitmapFactory.decodeResource(getResources(),
					wheel_icons[i]);
			// The second size is the icon width times small_icon_pitch over its height, so the
			// aspect ratio follows small_icon_pitch.
			icon[i] = r.getResizedBitmap(icon[i],
					(int) small_icon_pitch,
					(int) ((small_icon_pitch / (icon[i].getHeight())) * icon[i].getWidth()));
			// Icon i is turned by 360 minus i pieces so that it faces the rim at its slot; for i =
			// 1 that is 300 degrees.
			icon[i] = r.getRotatedBitmap(icon[i], 360 - (piece_size * i));

			/* builds grey scale and alpha weighted settings */
			rotor1[i] = BitmapFactory.decodeResource(getResources(),
					wheel_icons_nocolor[i]);
			rotor1[i] = r.getResizedBitmap(rotor1[i],
					(int) small_icon_pitch,
					(int) ((small_icon_pitch / rotor1[i].getHeight()) * rotor1[i]
							.getWidth()));
			rotor1[i] = r.makeTransparent(rotor1[i], blend[i]);
			rotor1[i] = r.getRotatedBitmap(rotor1[i], 360 - (piece_size * i));

			/* load icons that determine rotor border location */
			icon_border[i] = BitmapFactory.decodeResource(getResources(),
					wheel_icons_border[i]);
			icon_border[i] = r.getResizedBitmap(icon_border[i],
					(int) small_icon_pitch,
					(int) ((small_icon_pitch / icon_border[i].getHeight()) * icon_border[i]
							.getWidth()));
			icon_border[i] = r
					.getRotatedBitmap(icon_border[i], 360 - (i * piece_size));
		}
		/*
		 * place the icons starting at the top of the bitmap, one piece_size
		 * step apart
		 */

		for (int i = 0; i < getWheelIconListSize(); i++) {
			// small_icon_pitch is reused as the placement radius, 0.6 of half the bitmap height.
			// On a 600 square the radius is 180, so icon 1 is moved by (int)(180·sin -60°) = -155
			// in x and up by 90. The icons therefore run counter-clockwise from the top.
			center = spriteBitmap.getWidth() / 2
					- icon[i].getWidth() / 2;
			off_top = spriteBitmap.getHeight() / 2
					- icon[i].getHeight() / 2;
			// icons sit at 60% of the bitmap radius
			small_icon_pitch = spriteBitmap.getHeight() / 2;
			small_icon_pitch = (int) (small_icon_pitch * 0.6);

			/*
			 * draw relative to the center posting for bitmaps and apply ajust to
			 * right as need (x-axis +1) Left if need (x-axis -1) Top (y-axis -1)
			 * Bottom if need (y-axis +1)
			 */
			spriteCanvas
					.drawBitmap(icon[i],
							(float) center + (int)(small_icon_pitch * Math.sin(((double)(-i * piece_size) * Math.PI / 180.0))),
							(float) off_top - (int)(small_icon_pitch * Math.cos(((double)(i * piece_size) * Math.PI / 180.0))),
							null);

			spriteNoColorCanvas.drawBitmap(rotor1[i],(float) center + (int)(small_icon_pitch *Math.sin(((double)(-i * piece_size) * Math.PI/180.0))),
							(float) off_top - (int)(small_icon_pitch* Math.cos(((double)(i * piece_size) * Math.PI/ 180.0))),
							null);
			spriteBorderCanvas.drawBitmap(
					icon_border[i],
					(float) center + (int)(small_icon_pitch * Math.sin(((double)(-i * piece_size) * Math.PI / 180.0))),
					(float) off_top - (int)(small_icon_pitch* Math.cos(((double)(i * piece_size) * Math.PI / 180.0))), null);
		}
		// Centres the square bitmap in the view; an 800 x 600 view with a 600 bitmap gives a
		// translation of (100, 0).
		center = wheelWidth / 2 - spriteBitmap.getWidth() / 2;
		off_top = wheelHeight / 2 - spriteBitmap.getHeight() / 2;
		matrix.postTranslate(center, off_top);

		ProjObjects.getInstance().getRotorWheel().setImageBitmap(spriteBitmap);
		ProjObjects.getInstance().getRotorWheel().setImageMatrix(matrix);
		ProjObjects.getInstance().getRotorWheelNoColor()
				.setImageBitmap(spriteNoColorBitmap);
		ProjObjects.getInstance().getRotorWheelNoColor().setImageMatrix(matrix);
		ProjObjects.getInstance().getRotorWheelBorder()
				.setImageBitmap(spriteBorderBitmap);
		ProjObjects.getInstance().getRotorWheelBorder().setImageMatrix(matrix);
	}

	public void setWheelIconListSize(int s) {
		wheel_icon_list_size = s;
	}

	public int getWheelIconListSize() {
		return wheel_icon_list_size;
	}

	/*
	 * Sets the X/Y headers of a table either from the backed up headers
	 * (custom setting unchanged) or from the preset headers.
	 */
	private void loadGridHeaders(int gridTableIndex, int progString, int tableTitle) {
		SingleTableParams mParams;
		mParams = Bike.getInstance().getBikeMaps().getTableParams(gridTableIndex);
		// The custom setting restores the backed-up axes only when it is also unchanged since
		// entry; otherwise preset headers are looked up by table params, bike type and table
		// title.
		if (progString == R.string.prog_setting_custom && original_rotor_setting == getRotorSetting()) {
			// The same headers go to three places: the slot grid values (X) and breakpoints (Y),
			// the bike table params, and slotTableParms.
			mSelectedSlot.getGridmap(gridTableIndex).setValues(mParams.getXaxisPointsBackup());
			mSelectedSlot.getGridmap(gridTableIndex).setBreakpoints(mParams.getYaxisPointsBackup());
			Bike.getInstance().getBikeMaps().getTableParams(gridTableIndex).setXaxisPoints(mParams.getXaxisPointsBackup());
			Bike.getInstance().getBikeMaps().getTableParams(gridTableIndex).setYaxisPoints(mParams.getYaxisPointsBackup());
			slotTableParms.setXaxisPoints(mParams.getXaxisPointsBackup());
			slotTableParms.setYaxisPoints(mParams.getYaxisPointsBackup());
		} else {
			mSelectedSlot.getGridmap(gridTableIndex).setValues(
					ProgressivityPresets
							.getInstance()
							.getXHeader(
									mParams,
									Bike.getInstance().getBikeType(),
									tableTitle));
			mSelectedSlot.getGridmap(gridTableIndex).setBreakpoints(
					ProgressivityPresets
							.getInstance()
							.getYHeader(
									mParams,
									Bike.getInstance().getBikeType(),
									tableTitle));
			Bike.getInstance().getBikeMaps().getTableParams(gridTableIndex)
					.setXaxisPoints(
							ProgressivityPresets
									.getInstance()
									.getXHeader(
											mParams,
											Bike.getInstance().getBikeType(),
											tableTitle));
			Bike.getInstance()
					.getBikeMaps()
					.getTableParams(gridTableIndex)
					.setYaxisPoints(
							ProgressivityPresets
									.getInstance()
									.getYHeader(
											mParams,
											Bike.getInstance().getBikeType(),
											tableTitle));
			slotTableParms.setXaxisPoints(ProgressivityPresets
					.getInstance().getXHeader(mParams,
							Bike.getInstance().getBikeType(), tableTitle));
			slotTableParms.setYaxisPoints(ProgressivityPresets
					.getInstance().getYHeader(mParams,
							Bike.getInstance().getBikeType(), tableTitle));

		}
	}
	
	/**
	 * Called only on the OK exit path. For each of the two blade control tables that is found, it
	 * builds a DataManager from the selected slot and that table's params.
	 */
	private void updateGridHeader() {
		int[] selection = { R.string.prog_table_bladecontrol1,
				R.string.prog_table_bladecontrol2 };

		for (int i = 0; i < selection.length; i++) {
			int mTableIndex = Bike.getInstance().getBikeMaps().getVisibleTableIndexBySubTitle(selection[i]);
			if (mTableIndex != -1) {
				SingleTableParams mTableParams = Bike.getInstance().getBikeMaps().getTableParams(mTableIndex);
				DataManager mDataManager = new DataManager(mSelectedSlot, mTableParams);
			}
		}
	}
}
