/*
 * Drives a live-sensor dashboard with one center gauge, four corner mini dials and a rotary icon
 * wheel that picks which sensor each of the five slots shows. onCreateView inflates the views into
 * a LiveObjects holder and sizes them from the screen. A global layout listener builds the wheel
 * bitmap once the wheel view has a size, then calls viewDidAppear to set up GaugeViews. Tapping a
 * corner, or the wheel area's center, opens the wheel for that slot. Dragging turns the wheel
 * through a Matrix, and releasing snaps it and writes the chosen gauge into selected_gauge, the
 * slot-to-gauge array that update_gauge_values reads when it turns Bike's raw readings into text
 * and a needle angle.
 */
package com.quarobex.fp3.mainscreen.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarobex.fp3.R;
import com.quarobex.fp3.ScreenSize;
import com.quarobex.fp3.graphic.ModifyBitmap;
import com.quarobex.fp3.graphic.TextSetup;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.autotune.AutoTunePageViewController;
import com.quarobex.fp3.orientation.ManualOrientation;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Locale;

public class LiveDataPageFragment extends Fragment implements Handler.Callback{
	/**
	 * Host activity cast in onAttach; it stays null when the host does not implement
	 * ListenFromActivity, and showMainDial, reached from onCreateView, dereferences it, so the
	 * host must implement the interface.
	 */
	ListenFromActivity listener;
	
	public static final String PARAM_CURRENT_PAGE = "param_currnet_page";
	/**
	 * Argument key for a serialized Type; onCreate falls back to LIVE_DATA when the value is
	 * absent or null.
	 */
	public static final String PARAM_TYPE = "param_type";
	
    private Type mType = Type.LIVE_DATA;

	/**
	 * Gauge-table positions looked up once, when the class loads, from Constants' sensor list.
	 */
	private static int CELLS_LEARNED_INDEX = Constants.getGaugeIndexBySensor(Constants.sensor.GAUGE_CELLS_LEARNED);
	private static int RPM_INDEX = Constants.getGaugeIndexBySensor(Constants.sensor.GAUGE_RPM);
	private static int FRONT_O2_VOLTAGE_INDEX = Constants.getGaugeIndexBySensor(Constants.sensor.GAUGE_O2_VOLTAGE_FRONT);
	private static int ENGINE_TEMP_INDEX = Constants.getGaugeIndexBySensor(Constants.sensor.GAUGE_ETMP);
	private static int TPS_INDEX = Constants.getGaugeIndexBySensor(Constants.sensor.GAUGE_TPS);
	
	/**
	 * Five gauge indices in the same slot order as selected_gauge, where entries 0-3 are corner
	 * dials and entry 4 is the center gauge, so RPM lands in the center position of this preset.
	 */
	public static final int[] SELECTED_GAUGE_AUTOTUNE_ASSIST = {TPS_INDEX, CELLS_LEARNED_INDEX, FRONT_O2_VOLTAGE_INDEX, ENGINE_TEMP_INDEX, RPM_INDEX};
	public static final int[] SELECTED_GAUGE_LIVE_DATA = {0, 1, 2, 3, 4};
	
    /**
     * Slot whose gauge the wheel is currently editing: 0-3 for a corner, 4 for the center, -1
     * while the wheel is closed.
     */
    private int active_gauge = -1;    
	
	/**
	 * Loop index of update_gauge_values, kept as a field so the switch at the end of each pass can
	 * use it.
	 */
	private int gaugeSlot;

	private int currentPage;
	private ViewGroup	container;

	private Context				context;
	private Bitmap				imageOriginal;
	private Bitmap				imageScaled;
	private Matrix 				matrix;
	private ManualOrientation 	orient = null;

	private boolean				restart                 = false;
	private View 				view;
	private RelativeLayout 		viewPagerIndicatorLayout;
	/**
	 * Subtracted from the long screen side in getScreenHeight and from the width in
	 * getMinScreenSize.
	 */
	private int 				viewPagerIndicatorHeight = 40;
	/**
	 * Set by the global layout listener: wheelHeight holds the larger of the wheel view's two
	 * sides and wheelWidth the smaller, so wheelWidth is never above wheelHeight.
	 */
	private int 				wheelHeight;
	private int 				wheelWidth;
	private LiveObjects 		liveObjects;
	/**
	 * Hit-test bounds filled in by setMiniDialSize: the plain Min/Max values form a band of plus
	 * or minus a tenth of the screen around its middle, and the _center values form a width by
	 * height box centered on the screen.
	 */
	private double				ScreenHeight;
	private double				ScreenWidth;
	private double				WheelMinWidth;
	private double				WheelMaxWidth;
	private double				WheelMinHeight;
	private double				WheelMaxHeight;
	private double				WheelMinWidth_center;
	private double				WheelMaxWidth_center;
	private double				WheelMinHeight_center;
	private double				WheelMaxHeight_center;

	private Handler				mHandler 	 = null;
	private Dialog 				selectUnitDialog;
	private SensorThread 		livethread 	 = null;
	private LayoutInflater 		inflater;
	
	/**
	 * Wheel entry last chosen, read back through getMenuSelect when GaugeViews is updated.
	 */
	private int 				selected;

	/**
	 * Views handed to ManualOrientation so they can be turned as a group; rebuilt by
	 * initRotationViews and dropped by releaseObjects.
	 */
	public AbstractList<Object> rotateviews;

	/**
	 * Font box for corner dial values, half of the leftover strip beside the square area divided
	 * by 2.1, computed in initViewSensorPage.
	 */
	private int 				smallSize;
	/**
	 * Toggles a wheel-center tap between opening the wheel (true) and closing it (false); a corner
	 * tap clears it so the next center tap closes.
	 */
	private boolean 			firstclick 	 = true;

	private GaugeViews 			gaugeview;

	/**
	 * Per-slot scratch values of update_gauge_values: raw-to-value scale limits (vMin, vMax),
	 * needle range limits (gMin, gMax), the converted value, its needle angle and its text.
	 */
	private String 				guageValueStr;
	private double 				guageValue;
	private double 				guageNeedlePos;
	private double 				gMin, gMax, vMin, vMax;
	
	private float 				screen_width = 0;
	private float 				screen_height = 0;
	private int 				finalWidth 	 = 0;

	/**
	 * Gauge index shown in each slot; entries 0-3 are the corner dials in the order set up by
	 * setMiniDialSize, entry 4 is the center gauge.
	 */
	private int[] 				selected_gauge = {8, 1, 2, 9, 7};

	// For rotary menu
	private float 				divangle;
	/**
	 * Accumulated wheel turn in degrees; it starts at minus half a sector so sector boundaries,
	 * not icon centers, sit at the reference angle, and it is folded into 0..360 when a drag ends.
	 */
	private double 				total_rotation;
	/**
	 * Sector number derived from total_rotation on release; it selects the wheel entry one below
	 * it, wrapping 0 to the last entry.
	 */
	private int top;
	/**
	 * Number of wheel icons, from Constants.getNumOfLiveDataGauges; divangle is 360 divided by it.
	 */
	private int divcount;
	private int selected_wheel;
	/**
	 * Absolute offsets of the last wheel touch from the wheel center, written by getAngle and
	 * reset by end_click_trigger; the wheel click handler treats a tap as central only when both
	 * are under a tenth of the wheel size.
	 */
	private double tempy = 0, tempx = 0;
	/**
	 * When true, releasing the wheel turns it by the extra amount needed to center the nearest
	 * sector.
	 */
	private boolean snapFlag = true;
	/**
	 * Angle of the latest drag sample, compared with longclickangle by end_click_trigger.
	 */
	private double motionangle = 0;
	/**
	 * Angle at touch-down on the wheel, then overwritten with motionangle when the finger lifts.
	 */
	private double longclickangle = 0;
	private boolean centerflag = false;
	private String formatter;
	private double roundto;
	private int pos;

	/**
	 * Both flags must be true before viewDidAppear runs; onStart sets the first,
	 * setUserVisibleHint the second, and whichever arrives last triggers it.
	 */
	private Boolean isStarted = false;
	private Boolean isVisible = false;
	/**
	 * Trip odometer start comes from the host on each update; the trip distance is the odometer
	 * reading minus that start, never below zero.
	 */
	private double tripOdometerStartValue = 0;
	private double tripOdometer = 0;
	private String tripOdometerValueStr;
	private Button lockUnlockScreen;
	private double wheelx_pos = 0;
	private double wheely_pos = 0;
	/**
	 * Set when a center-swap animation is created and cleared when it starts or ends; a release in
	 * the center box starts a swap only while it is false.
	 */
	private boolean disableFlag2 = false;
	/**
	 * Side length of a mini dial in pixels, cached after setMiniDialSize and used to center the
	 * floating copy under the finger.
	 */
	private double miniDialHeight;
	/**
	 * True from touch-down to touch-up of a mini-dial drag in outgauge_to_centergauge; while set,
	 * other corners' events are ignored and the wheel classifier returns NONE.
	 */
	private boolean motionactive = false;
	/**
	 * Kept so releaseObjects can detach the same listener instance from the wheel's
	 * ViewTreeObserver.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
	/**
	 * Corner index of the dial being dragged while motionactive is set.
	 */
	private int activegauge = -1;
	/**
	 * Square wheel side used for hit tests and the wheel bitmap; the layout listener and getAngle
	 * both set width and height to the smaller wheel dimension, and they are 0 until the first
	 * layout pass.
	 */
	private double width;
	private double height;
	/**
	 * True shows wideband readings as AFR, false as lambda; viewDidAppear reloads it from Bike,
	 * and ResetTripDataOrSwitchLamda toggles it and writes it back.
	 */
	private boolean				displayWidebandAFR;
 	private double				widebandLamdaFront;
	private double				widebandAfrFront;
	private double				widebandLamdaRear;
	private double				widebandAfrRear;


   
   /**
    * Captures the host as ListenFromActivity; a ClassCastException is swallowed, leaving listener
    * null.
    */
   @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      try {
         listener = (ListenFromActivity) activity;
      } catch (ClassCastException e) {
      }     
   }
   
   @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// onCreate reads the page number under the literal key "currentPage", and the type under
		// PARAM_TYPE.
		Bundle args = getArguments();
	      if (args != null) {
	    	  currentPage = args.getInt("currentPage");
	    	  mType = (Type) args.getSerializable(PARAM_TYPE);
	    	  if (mType == null) {
	    		  mType = Type.LIVE_DATA;
	    	  }
	      }	
		
			selected_wheel = 0; 
			setMenuSelect(selected_wheel);
			// The icon count depends on the protocol, whether a wideband unit is connected, and
			// whether the host is the auto-tune activity; create_wheel_images must see the same
			// count so icon placement matches these sector angles.
			divcount = Constants.getNumOfLiveDataGauges(Bike.getInstance().isJ1850(), Bike.getInstance().connectedToWideband(), getActivity() instanceof AutoTunePageViewController);
		
		context = getContext();
		snapFlag = true;
		top = 0;
		// The float cast keeps the division fractional: with 7 gauges a sector is about 51.43
		// degrees rather than 51. With 20 gauges divangle is 18 and total_rotation starts at -9.
		divangle = (float) 360 / divcount;
		total_rotation = (divangle / 2) * -1;
	
		// The matrix is reused when it already exists, so reset clears any rotation left from an
		// earlier life cycle.
		if (matrix == null) {
			matrix = new Matrix();
		} else {
			matrix.reset();
		}
		
		// GaugeViews receives this fragment and is later driven through update_gauge_view,
		// init_gauge_view and save_gauge_views.
		gaugeview = new GaugeViews(this, context, currentPage);
		liveObjects = new LiveObjects();
	}

	/**
	 * Only auto-tune assist pages show the target-area overlay; each page step turns it by 22.5
	 * degrees with page 2 as zero, so page 6 gives 90 and page 0 gives -45. It is made visible
	 * only while the center slot holds RPM and is never hidden here.
	 */
	private void setupAutoTuneAssistScreenTargetAreaRotation() {
		if (mType != Type.AUTOTUNE_ASSIST) {
			return;
		}
		
		ImageView targetAreaImageView = liveObjects.getGaugeTargetArea();
		if (targetAreaImageView != null) {
			targetAreaImageView.setRotation(((currentPage-2)*180f)/8f);
			if (getSelectedGauge(4) == Constants.getGaugeIndexBySensor(Constants.sensor.GAUGE_RPM)) {
				targetAreaImageView.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * The setup order matters: addMainDial creates the center value views that addMiniDials sets
	 * fonts on, initRotationViews needs both the corner and center views, and setMiniDialSize
	 * needs the corner views already added to the main RelativeLayout so their layout params are
	 * RelativeLayout params.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
      view = inflater.inflate(R.layout.live_data_page_fragment, container, false);
      this.inflater = inflater;
      this.container = container; 
      

      
      viewPagerIndicatorLayout = (RelativeLayout) view.findViewById(R.id.viewPagerIndicator);
      
      ScreenSize screensize = new ScreenSize();
      screensize.GatherScreenSizeDetails();
      
  		// mapViewsToObjects runs first because it stores the main view that addMainDial and
  		// addMiniDials attach their inflated views to.
  		mapViewsToObjects();
	    addMainDial();
		addMiniDials(); 
		initRotationViews();

		initViewSensorPage();

		setListeners();
		setSelectUnitDialog();
		setHomeButtonSize();
		setSettingButtonSize();
		setMiniDialSize();
		// Cached after sizing; the touch handlers use it to center the floating dial on the
		// finger.
		miniDialHeight = getMiniDialHeight();

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
       /**
        * onStop releases the orientation helper, so a restart rebuilds it when the view still
        * exists; viewDidAppear then recreates GaugeViews if it was released.
        */
       @Override
       public void onStart() { 
             super.onStart();
             ActionBarTitle.getInstance().setTitleLayout();
             isStarted = true;
             if (orient == null && view != null) {
                         initRotationViews();
             }
             if(isVisible && isStarted ) {
                         viewDidAppear();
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

       /**
        * Releasing here detaches the layout listener and GaugeViews; releaseObjects null-checks
        * each field, so the second call from onDestroy only touches what is left.
        */
       @Override
       public void onStop() {    
             super.onStop();
               ActionBarTitle.getInstance().clearTitleLayout();
               releaseObjects();
     }
       
       @Override
   	   public void onDestroy() {
   		super.onDestroy();
   		releaseObjects();
   	}
       
       /**
        * Pager visibility callback; together with isStarted it decides when viewDidAppear runs, so
        * a page may run it again each time it becomes visible.
        */
       @Override
      public void setUserVisibleHint(boolean isVisibleToUser) {
             super.setUserVisibleHint(isVisibleToUser);
             isVisible = isVisibleToUser;
             if(isStarted && isVisible) {
                         viewDidAppear();
            }
      }
   

	/**
	 * Also called by the layout listener after the wheel bitmap is rebuilt, so it must tolerate
	 * repeated calls; it recreates GaugeViews when releaseObjects has cleared it.
	 */
	public void viewDidAppear() {
	      displayWidebandAFR = Bike.getInstance().getDisplayWidebandAfrFlag();

         if (gaugeview == null) {
		    gaugeview = new GaugeViews(this, context, currentPage);
         }
	    gaugeview.init_gauge_view();
		setMenuSelect(selected_wheel);
		setupAutoTuneAssistScreenTargetAreaRotation();
	}

    public void initData() {
	}

	/**
	 * Handler callback; no message currently needs any handling here.
	 * @param msg   Message to handle
	 * @return always true
	 */
	 public boolean handleMessage(Message msg) {
		
		Constants.name messageName = Constants.name.getById(msg.what);
		
		switch (messageName) {
		case STATUS:      		
			break;
			
			case NEWDATA:
				break;
				
		default:
			break;
		}
        // Indicate we successfully handled the message
        return true;
	}
	
	public void hideMainDial() {

	}

	/**
	 * Binds the layout's views into liveObjects and wires the home and settings buttons. The
	 * floating corner view is inflated from the same corner layout as the mini dials and added to
	 * the main view hidden, to serve as the copy that follows a dragged dial.
	 */
	public void mapViewsToObjects() {
		// all the ID are from the live_data_page_fragment.xml
		liveObjects.setMenuWheel((ImageView)view.findViewById(R.id.wheel));
		liveObjects.setMainView((RelativeLayout)view.findViewById(R.id.live_view));
		liveObjects.setMenuItems((RelativeLayout)view.findViewById(R.id.menulist_items));				
		liveObjects.setMenuBorder((ImageView)view.findViewById(R.id.wheel_border));	
		liveObjects.setMenuBorderColor((ImageView)view.findViewById(R.id.wheel_border_color));	
		liveObjects.setMenuCenterSelectWrapper((RelativeLayout)view.findViewById(R.id.selected_wheel_wrapper));		
		liveObjects.setMenuCenterSelect((ImageView)view.findViewById(R.id.selected_wheel));
		liveObjects.setMenuCenterSelectDescriptionWrapper((RelativeLayout)view.findViewById(R.id.gauge_description_wrapper));		
		liveObjects.setMenuCenterSelectDescription((TextView)view.findViewById(R.id.gauge_description));
		liveObjects.setMenuCenterFeedbackWrapper((RelativeLayout)view.findViewById(R.id.wheel_centerfeed_wrapper));		
		// The same center_feedback view is stored as both the feedback image and its color view,
		// so the tint applied below lands on that image.
		liveObjects.setMenuCenterFeedback((ImageView)view.findViewById(R.id.center_feedback));			
		liveObjects.setMenuCenterFeedbackColor((ImageView)view.findViewById(R.id.center_feedback));	
		liveObjects.setHomeButtonWrapper((RelativeLayout)view.findViewById(R.id.homebutton_wrapper));		
		liveObjects.setHomeButton((ImageView)view.findViewById(R.id.homebutton));	
		// The home button leaves live data; the settings wrapper, not its inner icon, carries the
		// click that opens the unit dialog.
		liveObjects.getHomeButton().setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				EndLiveData(view);
			}
		});
		liveObjects.setSettingButtonWrapper((RelativeLayout)view.findViewById(R.id.settingbutton_wrapper2));		
		liveObjects.setSettingButton((ImageView)view.findViewById(R.id.settingbutton2));	
		liveObjects.getSettingButtonWrapper().setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				setUnit(v);
			}
		});
		liveObjects.setCornerFloatGauge((RelativeLayout)view.findViewById(R.id.content_corner));			
		liveObjects.setCornerBackground((ImageView)view.findViewById(R.id.back_corner));	
		liveObjects.setCornerFloatView(View.inflate(getActivity(), R.layout.livedata_corner, null));				
		liveObjects.getMainView().addView(liveObjects.getCornerFloatView());	
		liveObjects.setCornerFloatContent((LinearLayout)liveObjects.getCornerFloatView().findViewById(R.id.linear_corner));
		liveObjects.setCornerFloatContentGraphicsOnly((RelativeLayout)liveObjects.getCornerFloatView().findViewById(R.id.only_graphics_view));
		liveObjects.setCornerFloatIcon((ImageView)liveObjects.getCornerFloatView().findViewById(R.id.selected_wheel_corner));				
		liveObjects.setCornerFloatValue((TextView)liveObjects.getCornerFloatView().findViewById(R.id.gauge_value_corner));			
		liveObjects.setCornerFloatUnit((TextView)liveObjects.getCornerFloatView().findViewById(R.id.gauge_unit_corner));			
		liveObjects.setCornerFloatFeedbackWrapper((RelativeLayout)liveObjects.getCornerFloatView().findViewById(R.id.corner_feedback_wrapper));		
		liveObjects.setCornerFloatGraphicsOnlyIcon((ImageView) liveObjects.getCornerFloatView().findViewById(R.id.selected_wheel_corner_graphics_only));

		liveObjects.getCornerFloatFeedbackWrapper().setVisibility(View.INVISIBLE);
		// MULTIPLY tints the white parts of the image with the app color and leaves dark parts
		// dark.
		liveObjects.getMenuBorderColor().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);
		liveObjects.getMenuCenterFeedbackColor().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);	
		liveObjects.getCornerFloatContent().setVisibility(View.GONE);
		liveObjects.getCornerFloatView().setVisibility(View.GONE);
		
	}

	/**
	 * Builds each corner dial from the livedata_corner layout and stores its subviews by corner
	 * index. The center value views get their fonts inside the loop too, so addMainDial must have
	 * run first or those getters return nothing to style.
	 */
	public void addMiniDials() {
		for (int i=0; i<liveObjects.getCornerViewSize(); i++) {
			liveObjects.setCornerView(i, View.inflate(getActivity(), R.layout.livedata_corner, null));				
			liveObjects.getMainView().addView(liveObjects.getCornerView(i));									
			liveObjects.setCornerContent(i, (LinearLayout)liveObjects.getCornerView(i).findViewById(R.id.linear_corner));
			liveObjects.setCornerContentGraphicsOnly(i, (RelativeLayout)liveObjects.getCornerView(i).findViewById(R.id.only_graphics_view));
			liveObjects.setCornerFeedbackWrapper(i, (RelativeLayout)liveObjects.getCornerView(i).findViewById(R.id.corner_feedback_wrapper));
			liveObjects.setCornerFeedback(i, (ImageView)liveObjects.getCornerView(i).findViewById(R.id.feedback_corner)); 
			liveObjects.setCornerFeedbackColor(i, (ImageView)liveObjects.getCornerView(i).findViewById(R.id.feedback_corner_color));
			liveObjects.setCornerIcon(i, (ImageView)liveObjects.getCornerView(i).findViewById(R.id.selected_wheel_corner));				
			liveObjects.setCornerValue(i, (TextView)liveObjects.getCornerView(i).findViewById(R.id.gauge_value_corner));			
			liveObjects.setCornerUnit(i, (TextView)liveObjects.getCornerView(i).findViewById(R.id.gauge_unit_corner));	
			liveObjects.setCornerGraphicsOnlyIcon(i, (ImageView)liveObjects.getCornerView(i).findViewById(R.id.selected_wheel_corner_graphics_only));
			liveObjects.getCornerFeedbackColor(i).setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);	
			liveObjects.getCenterGaugeTransitionValue().setTypeface(Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.livedata_num_font)));
			liveObjects.getCornerValue(i).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.livedata_num_font)));	
			liveObjects.getCenterGaugeValue().setTypeface(Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.livedata_num_font)));
			liveObjects.getCenterGaugeTopValue().setTypeface(Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.livedata_num_font)));
			liveObjects.getCornerUnit(i).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.livedata_text_font)));									
		}
	}
	
	/**
	 * Tints the home icon as press feedback, releases listeners and helpers, then asks whichever
	 * host type is present to close; a host of another type gets no exit call.
	 */
	public void EndLiveData(View v) {
		liveObjects.getHomeButton().setColorFilter(getResources().getColor(R.color.fp3_color), PorterDuff.Mode.MULTIPLY);		
		releaseObjects();
		if(getActivity() instanceof LiveDataPageViewController){
			((LiveDataPageViewController) getActivity()).exitPageViewActivity();
		}
		if(getActivity() instanceof AutoTunePageViewController){
			((AutoTunePageViewController) getActivity()).exitPageViewActivity();
		}
	}

	/**
	 * Acts on the gauge in the center slot: an odometer resets the trip start through the host, a
	 * wideband gauge toggles AFR and lambda, and any other gauge raises LiveObjects' static reset
	 * flag.
	 */
	public void ResetTripDataOrSwitchLamda(View v) {
	    
		if (Util.getInstance().isOdometer(getWheelPosition())) {
	    	listener.resetTripOdometerStartValue();
	    }
		else if (Util.getInstance().isWidebandAfr(getWheelPosition())) {
		    if (displayWidebandAFR) {
		        displayWidebandAFR = false; 
		    }
		    else {
		        displayWidebandAFR = true;
		    }
            Bike.getInstance().setDisplayWidebandAfrFlag(displayWidebandAFR);
            // The first argument is true when lambda is now shown; values are recomputed before
            // save_gauge_views stores the new layout.
            gaugeview.updateCenterGaugeViewsForWidebandLadmdaSelection(!displayWidebandAFR, getSelectedGauge(4));
            update_gauge_values();
            gaugeview.save_gauge_views();
		}
		else {
			LiveObjects.setResetTripOdo(true);	
	    }
	}
	
	/**
	 * Sensor index of the gauge in the center slot, used to choose what the reset button does.
	 */
	public int getWheelPosition() {  
		 return Constants.getGauge(getSelectedGauge(4)).getIndex();
	}

	public void setMenuSelect(int val) {
		selected = val;
		System.out.println("setMenuSelect()-mSelected: " + selected);
	}
	
	public int getMenuSelect() {
		System.out.println("getMenuSelect()-mSelected: " + selected);
		return selected;
	}

	/**
	 * Stores the slot being edited; the wheel release code indexes selected_gauge with it, so it
	 * must be 0-4 whenever the wheel is open.
	 */
	public void setClicked(int val) { 
		active_gauge = val;  
	}

	public int getClicked() {
		return active_gauge;
	}
	
	/**
	 * No range check: slot must be 0-4 or the array access throws.
	 */
	public int getSelectedGauge(int val) {
		return selected_gauge[val];
	}
	public void setSelectedGauge(int index, int gaugeval) {
		selected_gauge[index] = gaugeval;
	}

	/**
	 * Creates a fresh dialog on each call, replacing the previous one and the lockUnlockScreen
	 * reference; it runs from onCreateView and again from initRotationViews.
	 */
	public void setSelectUnitDialog(){
		// Select Unit Dialog
	   selectUnitDialog = new Dialog(getActivity());
	   selectUnitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	   selectUnitDialog.setCancelable(true);
	   selectUnitDialog.setContentView(R.layout.dialog_select_unit);
	   
	   final Button mMatrix_button = (Button) selectUnitDialog.findViewById(R.id.matric_button_id);
	   mMatrix_button.setOnClickListener(new View.OnClickListener()  {
		  public void onClick(View v){
			  // Only a change of unit system restarts the host; choosing the system already in use
			  // just hides the dialog so it can be shown again.
			  if(Bike.getInstance().isImperialBike()){
				  selectUnitDialog.dismiss();
				  Bike.getInstance().setIsImperialBike(false);
				  restartActivity();
			  }else {
				  selectUnitDialog.hide();
			  }
		  }});

	   final Button mIperial_button = (Button) selectUnitDialog.findViewById(R.id.imperial_button_id);
	   mIperial_button.setOnClickListener(new View.OnClickListener()  {
		  public void onClick(View v){
			  if(!Bike.getInstance().isImperialBike()){
				  selectUnitDialog.dismiss();
				  Bike.getInstance().setIsImperialBike(true);
				  restartActivity();
			  }else
				  selectUnitDialog.hide();
		  }});	
	   
        // The lock button flips between following device orientation and holding the current one,
        // and stores the choice under "lockUnlockScreenKey" in shared preferences.
        lockUnlockScreen = (Button) selectUnitDialog.findViewById(R.id.lock_unlock_screen_id);
        lockUnlockScreen.setOnClickListener(new View.OnClickListener()  {
			public void onClick(View v){
				if(Util.getInstance().isLockScreen()){
					selectUnitDialog.dismiss();
					orient.enableOrientListener(true);
					orient.setLockScreen(false);
					Util.getInstance().writeSharedToPreferences("lockUnlockScreenKey", false);
					}
				else{
					selectUnitDialog.dismiss();
					orient.enableOrientListener(false);
					orient.setLockScreen(true);
					Util.getInstance().writeSharedToPreferences("lockUnlockScreenKey", true);
					}
			}});	   

	   final Button mCancel_button = (Button) selectUnitDialog.findViewById(R.id.cancel_button_id);
	   mCancel_button.setOnClickListener(new View.OnClickListener()  {
		  public void onClick(View v){
			  selectUnitDialog.hide();
		  }});
	}
	
	/**
	 * The lock button label is refreshed from the saved lock state before each show, so it offers
	 * the opposite action.
	 */
	public void setUnit(View v) {
		// Skips showing a window while the host activity is finishing.
		if(!getActivity().isFinishing()) {
            if(Util.getInstance().isLockScreen()){
                lockUnlockScreen.setText(R.string.unlock_screen);
            }else{
                lockUnlockScreen.setText(R.string.lock_screen);
            }
			selectUnitDialog.show();	
		}
		}

	/**
	 * Listeners and helpers are released before the host restarts, so nothing holds the old views
	 * during the restart.
	 */
	private void restartActivity() {
		releaseObjects();
		listener.restartActivity();
	}
	
	/**
	 * Lays out the center text and corner feedback from screen size. The feedback arrows are
	 * turned along the screen diagonal: atan(width/height) in degrees, mirrored per corner. For a
	 * 1080 by 1800 area that is about 31 degrees, giving -31, 31, 211 and 149 for corners 0 to 3.
	 */
	public void initViewSensorPage() {
		
			double degree = 180;
		    double arctan = Math.atan(getScreenWidth()/ getScreenHeight()); 
			degree = degree*arctan /Math.PI;
			// Set wrapper GAUGE_ORIENTATION
			liveObjects.getCornerFeedbackWrapper(0).setRotation((float) -degree);
			liveObjects.getCornerFeedbackWrapper(1).setRotation((float) degree);
			liveObjects.getCornerFeedbackWrapper(2).setRotation((float) (180+degree));
			liveObjects.getCornerFeedbackWrapper(3).setRotation((float) (180-degree));
			
			// These locals shadow the fields height, width and finalWidth; the fields are not
			// changed here.
			int height = (int) getScreenHeight();
			int finalWidth;
	     	double width;
	      	// finalWidth is the shorter side and width the leftover length. For 1080 by 1800:
	      	// finalWidth 1080, width 720, smallSize 342, big_width 648, and the center value sits
	      	// 900 pixels down.
	      	if(getScreenWidth()>getScreenHeight()){
	               finalWidth = (int) getScreenHeight();
	               width = getScreenWidth() - finalWidth;
	      	}else{
	               finalWidth =(int) getScreenWidth();
	               width = getScreenHeight()-finalWidth;
	      	}
			
	      	int finalHeight = height/2;
			smallSize = (int) (width/2.1);
			int big_width = (int) (finalWidth*0.6);
			
			// The description text starts two sevenths of the way down: 514 pixels on an 1800
			// pixel height.
			RelativeLayout.LayoutParams params_value = new RelativeLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params_value.setMargins(0,  height*2/7,0,0);
			
			// Centergauge value
			liveObjects.getCenterGaugeValue().setTextSize(TypedValue.COMPLEX_UNIT_PX,
					new TextSetup().adjustSize(liveObjects.getCenterGaugeValue().getPaint(), 7, big_width, big_width).getTextSize());
			// The transition value is sized from the main center value's paint so both render at
			// the same size during the swap animation.
			liveObjects.getCenterGaugeTransitionValue().setTextSize(TypedValue.COMPLEX_UNIT_PX,
					new TextSetup().adjustSize(liveObjects.getCenterGaugeValue().getPaint(), 7, big_width, big_width).getTextSize());
			liveObjects.getCenterGaugeTopValue().setTextSize(TypedValue.COMPLEX_UNIT_PX,
					new TextSetup().adjustSize(liveObjects.getCenterGaugeTopValue().getPaint(), 7, big_width, big_width).getTextSize());
			liveObjects.getMenuCenterSelectDescriptionWrapper().setLayoutParams(params_value);
			liveObjects.getMenuCenterSelectDescription().setTextSize(TypedValue.COMPLEX_UNIT_PX,
					new TextSetup().adjustSize(liveObjects.getMenuCenterSelectDescription().getPaint(), 7, smallSize*2/4, smallSize*2/4).getTextSize());

			RelativeLayout.LayoutParams params_value2 =
	            new RelativeLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	         params_value2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	         params_value2.setMargins(0,finalHeight,0,0);
	         liveObjects.getCenterGaugeValue().setLayoutParams(params_value2);
	         liveObjects.getCenterGaugeTransitionValue().setLayoutParams(params_value2);

	         // Corner feedback starts invisible and appears only for the slot being edited or
	         // dragged.
	         for (int i=0; i<liveObjects.getCornerViewSize(); i++) {
			   liveObjects.getCornerFeedbackWrapper(i).setAlpha(0);
	         }
			
			RelativeLayout.LayoutParams params_value3 =
		            new RelativeLayout.LayoutParams (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		         params_value3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		         params_value3.setMargins(0,finalHeight/2,0,0);
			liveObjects.getCenterGaugeTopValue().setLayoutParams(params_value3);

			showMainDial();
		}

	/**
	 * Only LIVE_DATA pages get touch and click handling; auto-tune assist pages stay static. The
	 * layout listener is added for both types because it builds the wheel image and calls
	 * viewDidAppear.
	 */
	public void setListeners() {
		if (mType == Type.LIVE_DATA) {
			setMiniDialListeners();
			setOnTouchListener();
			setOnClickListener();
		}
		else if (mType == Type.AUTOTUNE_ASSIST ) {
		}
		
		setGlobalLayoutListener();
	}

	/**
	 * Each corner tap opens the wheel for that corner's slot and lights its feedback arrow.
	 */
	public void setMiniDialListeners() {
		for (int i=0; i<liveObjects.getCornerViewSize(); i++) {
			// cornerOnClickListener carries the corner index into the anonymous subclass through
			// its index field.
			liveObjects.getCornerContent(i).setOnClickListener(new cornerOnClickListener(i) {

				public void onClick(View view) {
					// Cleared so the next tap on the wheel center closes the wheel instead of
					// reopening it.
					firstclick = false;
					setClicked(index);
					start_click_trigger();
					
					// Feedback
	           	 	liveObjects.getCornerFeedbackWrapper(index).setAlpha(1);
					liveObjects.setActiveFeedback(index);			
				}
			});
		}
	}
	
	/**
	 * A tap counts only if the last touch lay in the central band and getAngle's last offsets were
	 * within a tenth of the wheel size. On a 1080 pixel screen width the band is 432 to 648.
	 */
	public void setOnClickListener(){
	 	liveObjects.getMenuWheel().setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) { 
					if(getWheelXLocation()>WheelMinWidth
							&&getWheelXLocation()<WheelMaxWidth
							&&getWheelYLocation()>WheelMinHeight
							&&getWheelYLocation()<WheelMaxHeight
							&& Math.abs(tempx)<width/10
							&& Math.abs(tempy)<height/10){   
							 
						// Opens the wheel for the center slot when the wheel image is transparent
						// or on a first tap; otherwise the tap closes the wheel.
						if (liveObjects.getMenuWheel().getAlpha() == 0 || firstclick) {
							 firstclick = false;
							 setClicked(4);
							 start_click_trigger();
							 
							// Feedback
		           	 	liveObjects.getMenuCenterFeedbackWrapper().setAlpha(1);
							liveObjects.setActiveFeedback(4);							
						}
						else {
							// end_click_trigger may refuse to close; firstclick is set to true
							// either way.
							firstclick = true; 
							end_click_trigger();
						}
					}
				}
			});
	}

	/**
	 * Runs on every layout pass but rebuilds the wheel only when its size changes or is still
	 * zero. For a 1080 by 1300 wheel view, wheelHeight becomes 1300, wheelWidth 1080, and both
	 * width and height become 1080.
	 */
	public void setGlobalLayoutListener() {
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
         	// Larger side goes to wheelHeight and smaller to wheelWidth, whatever the orientation.
         	int tempWheelw  = Math.max(liveObjects.getMenuWheel().getHeight(), liveObjects.getMenuWheel().getWidth());
         	int tempWheelh = Math.min(liveObjects.getMenuWheel().getHeight(), liveObjects.getMenuWheel().getWidth());
         	if (wheelHeight == 0 || wheelWidth == 0 || tempWheelw != wheelHeight || tempWheelh != wheelWidth) {
         	    	wheelHeight = tempWheelw;
         	    	wheelWidth = tempWheelh;
            	   
             	   width = wheelWidth;
                height = wheelHeight;
                   	if (wheelWidth>wheelHeight)
   	                    width = wheelHeight;
                   	else if (wheelHeight>wheelWidth)
   	                    height = wheelWidth;
                   	
                   	// The bitmap is built at the current width and height, then viewDidAppear
                   	// refreshes the gauges for the new size.
                   	create_wheel_images();
                   	viewDidAppear();
         	}
         }
         };
         // The listener stays attached until releaseObjects removes it; requestLayout makes sure a
         // layout pass follows so it fires at least once.
         liveObjects.getMenuWheel().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);    
         liveObjects.getMenuWheel().requestLayout();
	}

	
	/**
	 * Every event first records the touch point, then determine_screen_position picks a case from
	 * where the touch is and whether the wheel is open.
	 */
	public void setOnTouchListener(){
	 	liveObjects.getMenuWheel().setOnTouchListener(new View.OnTouchListener() {
		   		// Belongs to the listener instance, so it keeps the previous drag angle between
		   		// events.
		   		double startAngle;
			    public boolean onTouch(View view, MotionEvent event) {			    	
			    	
			    	setWheelXLocation(event.getX());
			    	setWheelYLocation(event.getY());			    				    	
			    	
			    	// Margins are edited on the floating view's existing params and applied at the
			    	// end only while the wheel is closed.
			    	LayoutParams layoutParams = (LayoutParams) liveObjects.getCornerFloatView().getLayoutParams();
			    	
			    	final centerloc loc = determine_screen_position(event);			    
			    	switch(loc) {	     	               
			        	
			    	case GAUGE_INNER_WHEEL_DOWN:
			    		centerflag = true;
			    		break;
			    		
			    	case GAUGE_INNER_WHEEL_MOVE:
			    		// Centers the floating dial on the finger: a touch at 500, 800 with a 300
			    		// pixel dial gives margins 350 and 650.
			    		layoutParams.leftMargin = (int) (getWheelXLocation() - miniDialHeight / 2);
			    		layoutParams.topMargin = (int) (getWheelYLocation() - miniDialHeight / 2);
			    		break;
			    		
			    	case GAUGE_INNER_WHEEL_UP:
			    		liveObjects.getCenterGaugeTransitionView().setAlpha(0);
			    		liveObjects.getCornerFloatView().setAlpha(0);	
			    		break;		    	
			    		
			    	case GAUGE_OUTTER_WHEEL_DOWN:
			    		break;

			    	case GAUGE_OUTTER_WHEEL_MOVE:
			    		layoutParams.leftMargin = (int) (getWheelXLocation() - miniDialHeight / 2);
			    		layoutParams.topMargin = (int) (getWheelYLocation() - miniDialHeight / 2);
			    		break;
			    		
			    	case GAUGE_OUTTER_WHEEL_UP:
			    		liveObjects.getCornerFloatView().setAlpha(0);		    		    		
			    		break;
			    		
			    	case GAUGE_OUTSIDE_WHEEL_DOWN:
			    		break;
			    		
			    	case GAUGE_OUTSIDE_WHEEL_MOVE:
			    		layoutParams.leftMargin = (int) (getWheelXLocation() - miniDialHeight / 2);
			    		layoutParams.topMargin = (int) (getWheelYLocation() - miniDialHeight / 2);
			    		break;
			    		
			    	case GAUGE_OUTSIDE_WHEEL_UP:
			    		break;
			    	
			    	case MENUITEMS_DOWN:
			             startAngle = getAngle(event.getX(), event.getY());
			             longclickangle = startAngle;
			             break;

			    	// Snaps and selects. With 20 sectors of 18 degrees and total_rotation 100: top
			    	// is (20 - 5) mod 20 = 15, so entry 14 is chosen, and the snap turns by 9 - 10
			    	// = -1 to 99, the sector middle. A total of -30 folds to 330, giving top 2 and
			    	// entry 1.
			    	case MENUITEMS_UP: 						
			    		longclickangle = motionangle;
		    			total_rotation = total_rotation%360;
		    			if(total_rotation<0)
		    				total_rotation = total_rotation + 360;
		    			// The fold above keeps total_rotation in 0..360, so top stays in
		    			// 0..divcount-1 after the modulo.
		    			top = (divcount-(int)(total_rotation/divangle))%divcount;
	    				float num =  divangle/2;
			    		double val = (num -total_rotation%divangle);
			    		if(snapFlag){
			    			rotateWheel((float)val);
	    				}
			    		
						 if(top == 0)
							 selected_wheel = divcount - 1; 
						 else
							 selected_wheel =  top-1; 

						 setMenuSelect(selected_wheel);
					     // The chosen entry becomes the gauge of the slot being edited; getClicked
					     // is 0-4 here because the wheel only opens through start_click_trigger.
					     setSelectedGauge(getClicked(), selected_wheel);
					     gaugeview.update_gauge_view(getClicked(), getMenuSelect());	     
							// Restores the selection marker and the feedback arrow of the edited
							// slot, which the first drag sample hid.
							liveObjects.getMenuCenterSelectWrapper().setAlpha(1);
							if(liveObjects.getActiveFeedback()==4) {
			           	 	liveObjects.getMenuCenterFeedbackWrapper().setAlpha(1);
							}
							else {
			           	 	liveObjects.getCornerFeedbackWrapper(liveObjects.getActiveFeedback()).setAlpha(1);
							}

			             break;

			    	// Hides the marker and feedback once per drag, then turns the wheel by the
			    	// change in finger angle so it follows the finger.
			    	case MENUITEMS_MOVE: 
			             
						if(liveObjects.getMenuCenterSelectWrapper().getAlpha()!=0) {
							liveObjects.getMenuCenterSelectWrapper().setAlpha(0);	             		
			             	if(liveObjects.getActiveFeedback()==4) {
	           	 	            liveObjects.getMenuCenterFeedbackWrapper().setAlpha(0);
			             	}
			             	else {
	           	 	            liveObjects.getCornerFeedbackWrapper(liveObjects.getActiveFeedback()).setAlpha(0);
			             	}
			             }
			    		
			             double x = event.getX();
			    		 double y = event.getY();
			             double tempAngle = getAngle(x, y);
			             // getAngle grows counterclockwise while postRotate turns clockwise on
			             // screen, so start minus current keeps the image moving with the finger.
			             rotateWheel((float) (startAngle - tempAngle));	
			             startAngle = tempAngle;
			             motionangle = startAngle;
			             
			             break;
			             
			    	case NONE:
			    	default:
			    		break;			    		
		    	}
			    // The floating dial moves only while the wheel is closed.
			    if(!isMenuActive()){    	
			    	liveObjects.getCornerFloatView().setLayoutParams(layoutParams);		    
			       	layoutParams.rightMargin = 250;
			       	layoutParams.bottomMargin = 250;
			       	liveObjects.getCornerFloatView().invalidate();
			    }
			    
			    // Returning false leaves the event unconsumed, so the wheel's click listener still
			    // gets the tap on release.
			    return false;
	    	  }
	  });
	}

	/**
	 * Touch region crossed with action: inner or outer ring of the gauge area, outside it, or on
	 * the open wheel.
	 */
	public enum centerloc {
	   	   GAUGE_INNER_WHEEL_DOWN, GAUGE_INNER_WHEEL_MOVE, GAUGE_INNER_WHEEL_UP, GAUGE_OUTTER_WHEEL_DOWN, GAUGE_OUTTER_WHEEL_MOVE, GAUGE_OUTTER_WHEEL_UP, 
	   	   GAUGE_OUTSIDE_WHEEL_DOWN, GAUGE_OUTSIDE_WHEEL_MOVE, GAUGE_OUTSIDE_WHEEL_UP, MENUITEMS_DOWN, MENUITEMS_MOVE, MENUITEMS_UP, NONE;
	}
	
	/**
	 * Returns NONE for actions other than down, move and up, and while a mini-dial drag is active
	 * with the wheel closed.
	 */
	private centerloc determine_screen_position(MotionEvent event) {
		// The outer-ring test comes first: a point inside the centered box but outside the central
		// band is outer; a point failing that test and inside the _center box is inner; anything
		// else is outside.
		if(!isMenuActive() && !motionactive) {
			if(((getWheelXLocation()<=WheelMinWidth||getWheelXLocation()>=WheelMaxWidth)
				||(getWheelYLocation()<=WheelMinHeight||getWheelYLocation()>=WheelMaxHeight))
				&& getWheelXLocation()>(ScreenWidth/2-width/2) && getWheelXLocation()<(ScreenWidth/2+width/2)
				&& getWheelYLocation()>(ScreenHeight/2-height/2) && getWheelYLocation()<(ScreenHeight/2+height/2)) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					return centerloc.GAUGE_OUTTER_WHEEL_DOWN;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					return centerloc.GAUGE_OUTTER_WHEEL_UP;
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		    		return centerloc.GAUGE_OUTTER_WHEEL_MOVE;
				}
			}
			else if(getWheelXLocation()>WheelMinWidth_center
						&&getWheelXLocation()<WheelMaxWidth_center
						&&getWheelYLocation()>WheelMinHeight_center
						&&getWheelYLocation()<WheelMaxHeight_center){
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					return centerloc.GAUGE_INNER_WHEEL_DOWN;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					return centerloc.GAUGE_INNER_WHEEL_UP;
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		    		return centerloc.GAUGE_INNER_WHEEL_MOVE;
				}
			}
			else {  
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					return centerloc.GAUGE_OUTSIDE_WHEEL_DOWN;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					return centerloc.GAUGE_OUTSIDE_WHEEL_UP;
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		    		return centerloc.GAUGE_OUTSIDE_WHEEL_MOVE;
				}
			}
		}
		else {
			// With the wheel open, every down, move or up goes to the wheel, wherever it lands.
			if (isMenuActive()) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					return centerloc.MENUITEMS_DOWN;
				}
				else if (event.getAction() == MotionEvent.ACTION_UP) {
					return centerloc.MENUITEMS_UP;
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		    		return centerloc.MENUITEMS_MOVE;
				}
			}
		}
		// Also reached for ACTION_CANCEL and other actions.
		return centerloc.NONE;
	}
	
	/**
	 * For slot 0 only, closing is refused when the wheel turned more than 10 degrees between
	 * touch-down and the last drag sample: 95 against 80 differs by 15, so the wheel stays open.
	 * The boolean result is always false and callers ignore it.
	 */
	private boolean end_click_trigger() {
	      if(getClicked()==0) { 
               if(longclickangle>motionangle) {
                       if(longclickangle-motionangle>10)
                               return false;
               }
               else if(longclickangle<motionangle) {
                       if(motionangle-longclickangle>10)
                               return false;
               }
       	}
			// Clearing the offsets makes the next wheel tap depend on fresh getAngle values.
			tempx = 0;
			tempy = 0;
			
			// Slot cleared before hiding, matching the rule that a slot is set only while the
			// wheel is open.
			setClicked(-1);
			hideRotaryWheel();
			
       	for (int i=0; i<liveObjects.getCornerViewSize(); i++) {
    	 	   liveObjects.getCornerFeedbackWrapper(i).setAlpha(0);
       	}
			// Restores the center gauge parts hidden by showRotaryWheel, then stores the slot
			// layout through GaugeViews.
			showMainDial2();
			gaugeview.save_gauge_views();
		return false;
	}

	/**
	 * Clears every feedback arrow and hides the floating dial, then opens the wheel if needed and
	 * turns it to the edited slot's current gauge. getClicked must already hold the slot.
	 */
	private boolean start_click_trigger() {
 		
    	for (int i=0; i<liveObjects.getCornerViewSize(); i++) {
  	 	   liveObjects.getCornerFeedbackWrapper(i).setAlpha(0);
     	}
    	liveObjects.getMenuCenterFeedbackWrapper().setAlpha(0);
    	liveObjects.getCornerFloatView().setAlpha(0);

    	// Show rotary wheel items. 
		if(!isMenuActive()) {
			// showRotaryWheel needs imageScaled, so the layout listener must have built the wheel
			// bitmap before any slot is opened.
			showRotaryWheel();	
		}
		rotateWheel_selected();
		return false;
	}
	
	private void setWheelXLocation(double val) {
		wheelx_pos = val;
	}
	private double getWheelXLocation() {
		return wheelx_pos;
	}

	private void setWheelYLocation(double val) {
		wheely_pos = val;
	}
	private double getWheelYLocation() {
		return wheely_pos;
	}
	
	/**
	 * Converts a touch in wheel-view coordinates to degrees counterclockwise from the right-hand
	 * axis, flipping y because screen y grows downward. With a 1000 pixel wheel: (800, 500) gives
	 * 0, (500, 200) gives 90, (200, 500) gives 180 and (500, 800) gives 270.
	 */
	private double getAngle(double xTouch, double yTouch) {
        // The center uses half of each stored side: x from wheelWidth and y from wheelHeight.
        double x = xTouch - (wheelWidth / 2d);
        double y = wheelHeight - yTouch - (wheelHeight / 2d);
        double angle = 0;
        // Side effects: tempx, tempy, width and height are overwritten on each call and read by
        // the click and hit-test code.
        tempx = Math.abs(x);
        tempy = Math.abs(y);
        width = wheelWidth;
        height = wheelHeight;
        
        if (wheelWidth>wheelHeight)
            width = wheelHeight;
    	else if (wheelHeight>wheelWidth)
            height = wheelWidth;

       // Touches outside the wheel or too close to its center give no angle
       int quadrant = 0;
       // Quadrant stays 0, and the angle 0, when the touch lies beyond half the square on either
       // axis or within a tenth of it on both axes.
       if (!(tempy > height/2) && !(tempx > width/2) && (!(tempy < height/10) || !(tempx < width/10)))
               quadrant = getQuadrant(x, y);
           	
       switch (quadrant) {
       case 1:
               // asin of y over the radius gives the angle above or below the horizontal axis;
               // each case shifts it into its quadrant.
               angle = Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
               break;
        
       case 2:
               angle = 180 - Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
               break;
        
       case 3:
               angle = 180 + (-1 * Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI);
               break;
        
       case 4:
               angle = 360 + Math.asin(y / Math.hypot(x, y)) * 180 / Math.PI;
               break;
       }
       return angle;
 	}
	
	/**
	 * Adds a rotation about the view center on top of the existing scale-to-fit transform and
	 * keeps total_rotation in step.
	 */
	private void rotateWheel(float degrees) { 
		matrix.postRotate(degrees, (liveObjects.getMenuWheel().getWidth() / 2), (liveObjects.getMenuWheel().getHeight() / 2));
		liveObjects.getMenuWheel().setImageMatrix(matrix);	
		total_rotation +=  degrees;
	}
	/**
	 * Rebuilds the transform so the slot's current gauge sits at the selection point. With 20
	 * sectors and index 3: angle 360 - 54 = 306 and total_rotation -9 + 306 = 297, which the
	 * release code maps back to top 4 and entry 3.
	 */
	private void rotateWheel_selected() {
		int index = getSelectedGauge(getClicked());
        // Resetting to minus half a sector matches onCreate, so the angle added below lands at a
        // sector middle.
        total_rotation =  (divangle)*-1/2;
		matrix.reset();
		// The modulo keeps indices at or beyond a full turn in range before subtracting from 360.
		float angle = 360 - (index*divangle)%360;
		
		int defaultSolidRotaryWheelLeft = liveObjects.getMenuWheel().getLeft();
		int defaultSolidRotaryWheelRight = liveObjects.getMenuWheel().getRight();
		int defaultSolidRotaryWheelTop = liveObjects.getMenuWheel().getTop();
		int defaultSolidRotaryWheelBottom =liveObjects.getMenuWheel().getBottom();											
		int centerwheelWidth = (defaultSolidRotaryWheelRight - defaultSolidRotaryWheelLeft) / 2;
		int centerscaledwheelWidth = imageScaled.getWidth() / 2;
		int centerwheelHeight = (defaultSolidRotaryWheelBottom - defaultSolidRotaryWheelTop) / 2;
		int centerscaledwheelHeight = imageScaled.getHeight() / 2;
		
		// Fits the bitmap into the view centered, then rotates about the view center; the order
		// matters because setRectToRect replaces the whole matrix.
		final RectF rectImage = new RectF(0, 0, imageScaled.getWidth(), imageScaled.getHeight());
		final RectF rectView = new RectF(0, 0, liveObjects.getMenuWheel().getRight() - liveObjects.getMenuWheel().getLeft(), liveObjects.getMenuWheel().getBottom() - liveObjects.getMenuWheel().getTop());
		// Set the matrix to the scaledBitmap and view bounds
		matrix.setRectToRect(rectImage, rectView, Matrix.ScaleToFit.CENTER);
		matrix.postRotate(angle, (liveObjects.getMenuWheel().getWidth() / 2), (liveObjects.getMenuWheel().getHeight() / 2));
		liveObjects.getMenuWheel().setImageMatrix(matrix);	
		total_rotation += angle;
		selected_wheel = index;                 
		setMenuSelect(index);
		// Stores the index as the current wheel entry and shows it in the edited slot.
		gaugeview.update_gauge_view(getClicked(), getMenuSelect());
	}
	
	/**
	 * Drags corner i's floating copy in raw screen coordinates; a release inside the center box
	 * swaps that corner's gauge with the center gauge behind an animation. Events are ignored
	 * while the wheel is open or while a different corner is being dragged.
	 */
	private void outgauge_to_centergauge(final int i, MotionEvent event) {
		if (isMenuActive() || (motionactive && activegauge!=i)) {
			return;
		}
       double x = (double)event.getRawX();
		double y = (double)event.getRawY();
		LayoutParams layoutParams = (LayoutParams) liveObjects.getCornerFloatView().getLayoutParams();
		
		// Touch-down starts the drag, loads corner i's gauge into GaugeViews slot 5, lights the
		// corner's arrow and shows the floating copy at 0.9 alpha.
		if(event.getAction() == MotionEvent.ACTION_DOWN ) {
			motionactive = true;
			activegauge = i;			
    		layoutParams.leftMargin = (int) (x - miniDialHeight / 2);
    		layoutParams.topMargin = (int) (y - miniDialHeight / 2);
    		
			gaugeview.update_gauge_view(5, getSelectedGauge(i));
    	 	liveObjects.getCornerFeedbackWrapper(i).setAlpha(1);
			liveObjects.getCornerFloatView().setAlpha((float) 0.9);

		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE) {
    		layoutParams.leftMargin = (int) (x - miniDialHeight / 2);
    		layoutParams.topMargin = (int) (y - miniDialHeight / 2);

		}
		else if(event.getAction() == MotionEvent.ACTION_UP) {
			// Release ends the drag and hides the copy; the arrows are cleared only when the wheel
			// is closed, since the open wheel keeps its own feedback.
			motionactive = false;
			liveObjects.getCornerFloatView().setAlpha(0);
			if (!isMenuActive()) {
		    	for (int millidial=0; millidial<liveObjects.getCornerViewSize(); millidial++) {
		      	   liveObjects.getCornerFeedbackWrapper(millidial).setAlpha(0);
		   	}
			}
		}

    	layoutParams.rightMargin = 250;
    	layoutParams.bottomMargin = 250;
    	liveObjects.getCornerFloatView().setLayoutParams(layoutParams);		    
    	liveObjects.getCornerFloatView().invalidate();
		   
    	// The drop test uses raw coordinates against the _center box and only on release, so
    	// dragging across the center does nothing.
    	if(event.getRawX()>WheelMinWidth_center
    			&&event.getRawX()<WheelMaxWidth_center
    			&&event.getRawY()>WheelMinHeight_center
    			&&event.getRawY()<WheelMaxHeight_center
    			&&event.getAction() == MotionEvent.ACTION_UP
    			&&!disableFlag2){
    			
    			// The transition copy takes the center gauge's layout params so the animation
    			// draws over the same area.
    			liveObjects.getCenterGaugeTransitionItems().setLayoutParams(liveObjects.getCenterGaugeItems().getLayoutParams());
    			disableFlag2 = true;
			    AnimationSet animationSet = new AnimationSet(true);
		        // Grows from zero to full size about the view's own center over one second;
		        // fill-after holds the last frame until the fade-out replaces it.
		        Animation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		        anim.setDuration(1000);
		        anim.setFillEnabled(true);
		        anim.setFillAfter(true);
		        animationSet.addAnimation(anim);
		        liveObjects.getCenterGaugeTransitionItems().setAlpha(1);
		        liveObjects.getCenterGaugeTransitionItems().startAnimation( animationSet);    
		        anim.setAnimationListener(new Animation.AnimationListener() {
		            // disableFlag2 is cleared as soon as the animation starts, so it only blocks
		            // drops during setup.
		            public void onAnimationStart(Animation animation) {
		    			disableFlag2 = false;
		    			if(isMenuActive())
		    	           	 	liveObjects.getMenuCenterFeedbackWrapper().setAlpha(1);
		    			gaugeview.update_gauge_view(6, getSelectedGauge(i));
		            }
		            // Swaps the two slots: center 8 with corner 1 holding 1 leaves center 1 and
		            // corner 8. Each slot is then redrawn by setting the clicked slot and menu
		            // value before update_gauge_view, and the clicked slot is left at i.
		            public void onAnimationEnd(Animation animation) {
		            	disableFlag2 = false;
		    			if(isMenuActive()) {
		    		    	for (int index=0; index<liveObjects.getCornerViewSize(); index++) {
		    		    	 	liveObjects.getCornerFeedbackWrapper(index).setAlpha(0);
		    		    	}
		    	           	 liveObjects.getMenuCenterFeedbackWrapper().setAlpha(1);
		    			}
		                int centerindex = getSelectedGauge(4);
		                int sideindex = getSelectedGauge(i);
		                setSelectedGauge(4, sideindex);
		                setSelectedGauge(i, centerindex); 
		                setClicked(4);
						setMenuSelect(sideindex);
					    gaugeview.update_gauge_view(getClicked(), getMenuSelect());
					    
		                setClicked(i);
						setMenuSelect(centerindex);
					    gaugeview.update_gauge_view(getClicked(), getMenuSelect());
					    
						// Fades the transition copy out after 100 ms over 800 ms, then sets its
						// alpha to 0 so it stays hidden after the animation ends.
						AnimationSet animationSet = new AnimationSet(true);
						Animation anim = new AlphaAnimation(1.0f, 0.0f);
						anim.setStartOffset(100);
						anim.setDuration(800);
						animationSet.addAnimation(anim);
						liveObjects.getCenterGaugeTransitionItems().startAnimation( animationSet);
						anim.setAnimationListener(new Animation.AnimationListener() {
				            public void onAnimationStart(Animation animation) {
				            }
				            public void onAnimationEnd(Animation animation) {
				         		liveObjects.getCenterGaugeTransitionItems().setAlpha(0);
				            }
				            public void onAnimationRepeat(Animation animation) {
				            }
				        });	    					
					
	               // Saves the swapped layout at the end of the grow animation, while the fade
	               // runs.
	               gaugeview.save_gauge_views();	               
		            } 
		            public void onAnimationRepeat(Animation animation) {
		            }
		        });		    			
	   }
	}

	
	/**
	 * The wheel's open state is read from the alpha of the menu items layer: showRotaryWheel sets
	 * it to 1, hideRotaryWheel and showMainDial set it to 0, and any nonzero value counts as open.
	 */
	public boolean isMenuActive() {
		return (liveObjects.getMenuItems().getAlpha()!=0);
	}
	
	/**
	 * Recomputes all five slots from Bike's sensor array. Most gauges scale the raw byte linearly;
	 * RPM is taken raw; a listed group of derived gauges is computed from several readings. Each
	 * slot then gets a 0-180 degree needle angle and formatted text.
	 */
	public void update_gauge_values() {
	
		for (gaugeSlot=0; gaugeSlot<5; gaugeSlot++) {
			// The gauge at this slot is looked up again with the wideband display flag so lambda
			// and AFR can carry different ranges.
			int gaugeIndex = Constants.getGauge(getSelectedGauge(gaugeSlot)).getIndex();
			pos = Bike.getInstance().getSensor(gaugeIndex);
			vMin = Constants.getGauge(getSelectedGauge(gaugeSlot), !displayWidebandAFR).getSensorMin();
			vMax = Constants.getGauge(getSelectedGauge(gaugeSlot), !displayWidebandAFR).getSensorMax();
			gMin = Constants.getGauge(getSelectedGauge(gaugeSlot), !displayWidebandAFR).getGaugeMin();
			gMax = Constants.getGauge(getSelectedGauge(gaugeSlot), !displayWidebandAFR).getGaugeMax();
			
			// Linear scale of a 0-255 reading: with vMin 0 and vMax 100, a raw 51 gives 20.
			guageValue = pos*((vMax-vMin)/255)+vMin;
			
			if(gaugeIndex==Constants.sensor.GAUGE_RPM.getPosition())
			    guageValue = pos;
			
			// Only gauges in this list reach the derived calculations below; all others keep the
			// linear or raw value.
			if(gaugeIndex==Constants.sensor.GAUGE_MPG.getPosition()||gaugeIndex==Constants.sensor.GAUGE_HP.getPosition()
					||gaugeIndex==Constants.sensor.GAUGE_D_AFR.getPosition()||gaugeIndex==Constants.sensor.GAUGE_TORQUE.getPosition()
					||gaugeIndex==Constants.sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition()||gaugeIndex==Constants.sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition()
			        ||gaugeIndex==Constants.sensor.GAUGE_TARGET_AFR.getPosition()||gaugeIndex==Constants.sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition()||gaugeIndex==Constants.sensor.GAUGE_O2_VOLTAGE_REAR.getPosition()
			        ||gaugeIndex==Constants.sensor.GAUGE_ODOMETER.getPosition()||gaugeIndex==Constants.sensor.GAUGE_R_AFR.getPosition()||gaugeIndex==Constants.sensor.GAUGE_F_AFR.getPosition()
			        ||gaugeIndex==Constants.sensor.GAUGE_HEATER_STATUS.getPosition()||gaugeIndex==Constants.sensor.GAUGE_AVGMPG.getPosition()){

			    // Shared inputs for the derived gauges: speed, RPM, both injector counts and the
			    // AFR reading.
			    double bike_rpm = Bike.getInstance().getSensor(Constants.sensor.GAUGE_RPM.getPosition());
                int mph = Bike.getInstance().getSensor(Constants.sensor.GAUGE_MPH.getPosition());
                // A raw 255 maps to 158.45; a raw 128 gives about 79.5.
                double kmh = mph * 158.45/255;
                // Raw readings at sensor positions 28 and 30, the same positions the FINJPW and
                // RINJPW text is formatted from further down.
                int FinjCounts = Bike.getInstance().getSensor(28);
                int RinjCounts = Bike.getInstance().getSensor(30);
                double KcountsToFinalSpeedFront, KcountsToFinalSpeedRear;

                // J1850 counts scale by 0.128, others so that 65535 maps to 262.14: a count of
                // 1000 gives 128 on J1850 and 4.0 otherwise.
                if (Bike.getInstance().isJ1850()) {
                    KcountsToFinalSpeedFront = FinjCounts * 0.128;
                    KcountsToFinalSpeedRear = RinjCounts * 0.128;
                }
                else {
                    KcountsToFinalSpeedFront = FinjCounts * 262.14 / 65535;
                    KcountsToFinalSpeedRear = RinjCounts * 262.14 / 65535;
                }

                final double INJECTOR_SIZE = Bike.getInstance().getInjectorSize();
                final double TARGET_AFR_IN_FIRMWARE = 14.7d;

                double afrValue = Bike.getInstance().getSensor(Constants.sensor.GAUGE_D_AFR.getPosition());
                // Raw 0 gives 0.616 and raw 255 gives 1.063; multiplied by 14.7 the latter is
                // 15.63. On J1850 the target value is the raw reading divided by 10 instead.
                double measuredAFR = (afrValue * 0.44699999999999995) / 255 + 0.616;
                double computedAFR = measuredAFR * TARGET_AFR_IN_FIRMWARE;
                
                if (Bike.getInstance().isJ1850()) {
                    double afrValueCceObdii = Bike.getInstance().getSensor(Constants.sensor.GAUGE_D_AFR.getPosition());
                    computedAFR = (afrValueCceObdii/10);
                }
                
                // Wideband raw readings are thousandths of lambda: raw 1000 gives 14.7 AFR and
                // lambda 1.0.
                if(gaugeIndex==Constants.sensor.GAUGE_F_AFR.getPosition()) {
                    double value1 = Bike.getInstance().getSensor(Constants.sensor.GAUGE_F_AFR.getPosition());
                    widebandAfrFront =  (value1 * 14.7 / 1000);
                    widebandLamdaFront = widebandAfrFront / 14.7;
                    if(displayWidebandAFR)
                        guageValue = widebandAfrFront;
                    else
                        guageValue = widebandLamdaFront ;
                }
                if(gaugeIndex==Constants.sensor.GAUGE_R_AFR.getPosition()) {
                    double value1 = Bike.getInstance().getSensor(Constants.sensor.GAUGE_R_AFR.getPosition());
                    widebandAfrRear  = (value1 * 14.7 / 1000);
                    widebandLamdaRear = widebandAfrRear / 14.7;
                    if(displayWidebandAFR)
                        guageValue = widebandAfrRear;
                    else
                        guageValue = widebandLamdaRear;
                }
                if(gaugeIndex==Constants.sensor.GAUGE_HEATER_STATUS.getPosition()){
                    // Heater status is the raw reading minus 223, later turned into text by
                    // Util.getHeaterStatus.
                    guageValue = Bike.getInstance().getSensor(Constants.sensor.GAUGE_HEATER_STATUS.getPosition()) - 223 ;
                }
                if(gaugeIndex==Constants.sensor.GAUGE_D_AFR.getPosition())
                    guageValue = measuredAFR;

                if(gaugeIndex==Constants.sensor.GAUGE_ETMP.getPosition()){
                    guageValue = Util.getInstance().liveDataRawToFloat(guageValue, Constants.name.ENGINE_TEMP);
                }
                if(gaugeIndex==Constants.sensor.GAUGE_MPG.getPosition()){						
                    if (AppState.getInstance().inDemoMode()) {
                        guageValue = Bike.getInstance().getSensor(gaugeIndex);
                    } else {
                        // When RPM or the injector counts are zero the denominator is zero: a zero
                        // numerator then gives NaN, caught by the check below, and a nonzero one
                        // gives infinity, caught by the 99.9 cap.
                        guageValue =
                            (kmh * 2 * 60*6.08*1000) /
                                ( bike_rpm* INJECTOR_SIZE * 1.1744 *7.94*(KcountsToFinalSpeedFront + KcountsToFinalSpeedRear) );
                        // The metric factor multiplies the imperial result, so both unit systems
                        // share one formula.
                        if (Bike.getInstance().useImperialUnits() == false) {
                            guageValue = guageValue * .425143707;
                        }

                        if (guageValue > 99.9) {
                            guageValue = 99.9;
                        }
                        else if (guageValue < vMin || Double.isNaN(guageValue)) {
                            guageValue = vMin;
                        }
                    }
                }

                if(gaugeIndex==Constants.sensor.GAUGE_HP.getPosition()){
                    if (Bike.getInstance().isJ1850()) {
                        // J1850 results are scaled by 0.75; metric output is multiplied by 0.746.
                        guageValue = .75*(INJECTOR_SIZE*7.94*(bike_rpm/2)*120*measuredAFR/3600*((KcountsToFinalSpeedFront + KcountsToFinalSpeedRear)/1000));
                    }
                    else {
                        guageValue =
                                INJECTOR_SIZE * 7.94 * (bike_rpm / 2) * 120 * measuredAFR / 3600
                                        * ((KcountsToFinalSpeedFront + KcountsToFinalSpeedRear) / 1000);
                    }
                    if (Bike.getInstance().useImperialUnits() == false) {
                        guageValue = guageValue * .746;
                    }
                }

                if(gaugeIndex==Constants.sensor.GAUGE_TORQUE.getPosition()){
                    if (AppState.getInstance().inDemoMode()) {
                        guageValue = Bike.getInstance().getSensor(gaugeIndex);
                    } else {
                        guageValue =
                                (KcountsToFinalSpeedFront + KcountsToFinalSpeedRear)/1000
                                        * (7.94 * INJECTOR_SIZE * 2626 * 120 * measuredAFR
                                        / 3600);
                        // Metric torque is the imperial result times 1.3558.
                        if (Bike.getInstance().useImperialUnits() == false) {
                            guageValue = guageValue * 1.3558;
                        }
                    }
                }

                if (gaugeIndex==Constants.sensor.GAUGE_AVGMPG.getPosition()) { 
                   if (AppState.getInstance().inDemoMode()) {
                       guageValue = Bike.getInstance().getSensor(gaugeIndex);
                   } else { 
                       // Distance since the start odometer divided by a fuel estimate from the
                       // summed front and rear PWM RPM readings, then divided by 1609.34.
                       int START_ODO = Bike.getInstance().getSensor(Constants.sensor.GAUGE_START_ODO.getPosition());
                       int ODO = Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition());
                       int bike_pwm_rpm = Bike.getInstance().getSensor(Constants.sensor.GAUGE_F_PWMRPM.getPosition()) + Bike.getInstance().getSensor(Constants.sensor.GAUGE_R_PWMRPM.getPosition());

                       guageValue =(ODO - START_ODO) / (bike_pwm_rpm*(1.0 / 7500) * INJECTOR_SIZE * 1.1744 /2835) / 1609.34; 
                   }

                   // Runs in demo mode too, so the demo value is also scaled for metric units.
                   if (Bike.getInstance().useImperialUnits() == false) {
                       guageValue = guageValue * .425143707;
                   }

                   if (guageValue > 99.9) {
                       guageValue = 99.9;
                   }
                   else if (guageValue < vMin || Double.isNaN(guageValue)) {
                       guageValue = vMin;
                   }
                }

                if(gaugeIndex==Constants.sensor.GAUGE_ODOMETER.getPosition()){
                    if (AppState.getInstance().inDemoMode()) {
                        // In demo mode the stored odometer reading advances by 50 on each update.
                        Bike.getInstance().setSensor(Constants.sensor.GAUGE_ODOMETER.getPosition(), Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition()) + 50);
                    }
                    tripOdometerStartValue = listener.getTripOdometerStartValue();
                    guageValue = Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition());

                    // With no start value from the host, the current reading is used, so the trip
                    // shows 0.
                    if (tripOdometerStartValue <= 0) {
                        tripOdometerStartValue = guageValue;
                    }

                    tripOdometer = guageValue - tripOdometerStartValue;

                    if (tripOdometer < 0) {
                        tripOdometer = 0;
                    }

                    // Readings are divided by 1609.344 for miles or 1000 for kilometres: a reading
                    // of 5000 with start 3390.656 gives about 3.11 total and a 1.0 trip in
                    // imperial units.
                    if (Bike.getInstance().useImperialUnits()) {
                        guageValue = guageValue/1609.344;
                        tripOdometer = tripOdometer / 1609.344;
                    } else {
                        guageValue = guageValue/1000;
                        tripOdometer = tripOdometer/1000;
                    }
                }

                if(gaugeIndex==Constants.sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition()){
                    if (AppState.getInstance().inDemoMode()) {
                        guageValue = Bike.getInstance().getSensor(gaugeIndex);
                    } else {
                        // Pulse width times RPM over 1200: 4.0 at 3000 RPM gives 10.
                        guageValue =  KcountsToFinalSpeedFront * bike_rpm/1200; 
                    }
                }

                if(gaugeIndex==Constants.sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition()){
                    if (AppState.getInstance().inDemoMode()) {
                        guageValue = Bike.getInstance().getSensor(gaugeIndex);
                    } else {
                        guageValue =  KcountsToFinalSpeedRear * bike_rpm/1200;
                    }
                }

                if(gaugeIndex==Constants.sensor.GAUGE_TARGET_AFR.getPosition()) {
                    guageValue = computedAFR;
                }
                if(gaugeIndex==Constants.sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition()){
                    guageValue = Bike.getInstance().getSensor(Constants.sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition());                                           
                    // 0-255 maps to 0-5: raw 51 gives 1.0; demo mode shows the raw reading
                    // instead.
                    double value1 = guageValue*5/255;
                    if (AppState.getInstance().inDemoMode()) {
                        guageValue = Bike.getInstance().getSensor(gaugeIndex);
                    } else { 
                        guageValue = value1;
                    }
                }
                if(gaugeIndex==Constants.sensor.GAUGE_O2_VOLTAGE_REAR.getPosition()){                           
                    guageValue = Bike.getInstance().getSensor(Constants.sensor.GAUGE_O2_VOLTAGE_REAR.getPosition());
                    double value1 = guageValue*5/255;
                    if (AppState.getInstance().inDemoMode()) {
                        guageValue = Bike.getInstance().getSensor(gaugeIndex);
                    } else {        
                        guageValue = value1;
                    }
                }
                if(gaugeIndex==Constants.sensor.GAUGE_CELLS_LEARNED.getPosition()){ 
                    guageValue = Bike.getInstance().getSensor(Constants.sensor.GAUGE_CELLS_LEARNED.getPosition());
                    if (AppState.getInstance().inDemoMode()) {
                        guageValue = Bike.getInstance().getSensor(gaugeIndex);
                    }
                }
			}

		    // Needle sweeps 180 degrees across the gauge range: 2000 on a 0-8000 gauge gives 45;
		    // values outside the range pin to 0 or 180.
		    guageNeedlePos = ((guageValue-gMin)/(gMax-gMin)*180);
		    if(guageValue>gMax) guageNeedlePos = 180;
		    if(guageValue<gMin) guageNeedlePos = 0;

			// Format string and rounding step come from the gauge table for this slot.
			formatter = Constants.getGauge(getSelectedGauge(gaugeSlot)).getGaugeFormat();
			roundto = Constants.getGauge(getSelectedGauge(gaugeSlot)).getGaugeRounding();
		    
			guageValueStr = "";
			
			// Injector pulse widths are formatted straight from the raw counts, ignoring
			// guageValue.
			if(gaugeIndex==Constants.sensor.GAUGE_FINJPW.getPosition())
	              guageValueStr = String.format(java.util.Locale.US, formatter, ((Bike.getInstance().getSensor(28)*262.14)/65535));
			else if(gaugeIndex==Constants.sensor.GAUGE_RINJPW.getPosition())
                  guageValueStr = String.format(java.util.Locale.US, formatter, ((Bike.getInstance().getSensor(30)*262.14)/65535));
			else if(gaugeIndex==Constants.sensor.GAUGE_D_AFR.getPosition() || gaugeIndex==Constants.sensor.GAUGE_R_AFR.getPosition() || gaugeIndex==Constants.sensor.GAUGE_F_AFR.getPosition()|| gaugeIndex==Constants.sensor.GAUGE_BATT.getPosition()
					|| gaugeIndex==Constants.sensor.GAUGE_HP.getPosition() || gaugeIndex==Constants.sensor.GAUGE_TORQUE.getPosition()
			        || gaugeIndex==Constants.sensor.GAUGE_MPG.getPosition() || gaugeIndex==Constants.sensor.GAUGE_TARGET_AFR.getPosition()
					|| gaugeIndex==Constants.sensor.GAUGE_INJECTORDUTYCYCLE_FRONT.getPosition() || gaugeIndex==Constants.sensor.GAUGE_INJECTORDUTYCYCLE_REAR.getPosition()
			        || gaugeIndex==Constants.sensor.GAUGE_O2_VOLTAGE_FRONT.getPosition() || gaugeIndex==Constants.sensor.GAUGE_O2_VOLTAGE_REAR.getPosition()||gaugeIndex==Constants.sensor.GAUGE_AVGMPG.getPosition())
					  guageValueStr = String.format(java.util.Locale.US, formatter, guageValue);
			else{
				// Other gauges round to the nearest multiple of roundto and pass an int to the
				// format: 1234 with a step of 50 gives 1250.
				guageValueStr = String.format(java.util.Locale.US, formatter, (int)(Math.floor((guageValue+roundto/2)/roundto)*roundto));
			}
			
			// Slot 4 is processed last, so the center needle ends up hidden only when the center
			// shows neutral gear or the odometer; any other slot sets it visible first.
			if((Constants.getGauge(getSelectedGauge(gaugeSlot)).getIndex()==Constants.sensor.GAUGE_GEAR.getPosition()&&guageValue==0)||Constants.getGauge(getSelectedGauge(gaugeSlot)).getIndex()==Constants.sensor.GAUGE_ODOMETER.getPosition()){
				if(gaugeSlot==4)
					liveObjects.getCenterGaugeNeedle().setVisibility(View.GONE);
			}
			else
				liveObjects.getCenterGaugeNeedle().setVisibility(View.VISIBLE);
				

		    // Slots 0-3 are the mini dials, slot 4 is the center gauge
		    switch(gaugeSlot) { 
		       // Corner slots share one branch; only the center slot updates the needle and the
		       // trip line.
		       case 0:
		       case 1:
		       case 2:
		       case 3:
		   			// Odometer and heater text use 10 in the TextSetup size call instead of 5.
		   			if(gaugeIndex!=Constants.sensor.GAUGE_ODOMETER.getPosition() && gaugeIndex!=Constants.sensor.GAUGE_HEATER_STATUS.getPosition()){
						liveObjects.getCornerValue(gaugeSlot).setTextSize(TypedValue.COMPLEX_UNIT_PX,
								new TextSetup().adjustSize(liveObjects.getCornerValue(gaugeSlot).getPaint(), 5, smallSize, smallSize).getTextSize());
		   			}
		   			else {
						liveObjects.getCornerValue(gaugeSlot).setTextSize(TypedValue.COMPLEX_UNIT_PX,
								new TextSetup().adjustSize(liveObjects.getCornerValue(gaugeSlot).getPaint(), 10, smallSize, smallSize).getTextSize());
		   			}
					// The unit label follows the AFR or lambda choice for wideband gauges.
					if(Util.getInstance().isWidebandAfr(gaugeIndex)){
						if(displayWidebandAFR)
							liveObjects.getCornerUnit(gaugeSlot).setText(R.string.afr);
						else
							liveObjects.getCornerUnit(gaugeSlot).setText(R.string.lambda);
					}
		   			// Gear 0 shows an empty value.
		   			if(gaugeIndex==Constants.sensor.GAUGE_GEAR.getPosition() && guageValue==0){
						liveObjects.getCornerValue(gaugeSlot).setText("");
		   			}
		   			else if(gaugeIndex==Constants.sensor.GAUGE_ECO.getPosition()){
						liveObjects.getCenterGaugeValue().setText("");
						// ECO shows no number; the icon is tinted on when the formatted value is
						// "1" and off otherwise.
						if(guageValueStr.equals("1")){
							liveObjects.getCornerGraphicsOnlyIcon(gaugeSlot).setColorFilter(context.getResources().getColor(R.color.eco_color_on), PorterDuff.Mode.MULTIPLY);
						}else{
							liveObjects.getCornerGraphicsOnlyIcon(gaugeSlot).setColorFilter(context.getResources().getColor(R.color.eco_color_off), PorterDuff.Mode.MULTIPLY);
						}
		   			}
		   			else if(gaugeIndex==Constants.sensor.GAUGE_HEATER_STATUS.getPosition()){
	                    // Heater status is not in the decimal list, so its text came from the
	                    // integer branch and parses as an int.
	                    guageValueStr = Util.getInstance().getHeaterStatus(Integer.parseInt(guageValueStr));
						liveObjects.getCornerValue(gaugeSlot).setText(guageValueStr);
		   			}
		   			else {
						liveObjects.getCornerValue(gaugeSlot).setText(guageValueStr);
		   			}
					// One reset button serves every slot and each pass overwrites its state, so
					// the center slot, handled last, decides its final look.
					if(Util.getInstance().isWidebandAfr(gaugeIndex)){
                        liveObjects.getResetButton().setVisibility(View.VISIBLE);
                        liveObjects.getResetButton().setClickable(true);
						liveObjects.getResetButton().bringToFront();
					    // Fragment resources need an attached host; the check skips the image
					    // change when the fragment is detached.
					    if(isAdded())
					        liveObjects.getResetButton().setImageDrawable(getResources().getDrawable(R.drawable.gauge_button_afr_lamda));
					}else if(gaugeIndex==Constants.sensor.GAUGE_AVGMPG.getPosition() || gaugeIndex==Constants.sensor.GAUGE_ODOMETER.getPosition()){
                        liveObjects.getResetButton().setVisibility(View.VISIBLE);
                        liveObjects.getResetButton().setClickable(true);
						liveObjects.getResetButton().bringToFront();
					    if(isAdded())
					        liveObjects.getResetButton().setImageDrawable(getResources().getDrawable(R.drawable.gauge_resetbutton_cropped));
					}else{
						liveObjects.getResetButton().setVisibility(View.GONE);
						liveObjects.getResetButton().setClickable(false);
					}
			       break;       
			          
		       // Center slot: the value, the trip line for the odometer and the gauge tint depend
		       // on the gauge type.
		       case 4:
		   			if(gaugeIndex==Constants.sensor.GAUGE_GEAR.getPosition() && guageValue==0){
						liveObjects.getCenterGaugeValue().setText("");
						liveObjects.getCenterGaugeTopValue().setText("");
						liveObjects.getCenterGauge().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
		   			}
		   			else if(gaugeIndex==Constants.sensor.GAUGE_ECO.getPosition()){
						liveObjects.getCenterGaugeValue().setText("");
						liveObjects.getCenterGaugeTopValue().setText("");
						if(guageValueStr.equals("1")){
							liveObjects.getCenterGauge().setColorFilter(context.getResources().getColor(R.color.eco_color_on), PorterDuff.Mode.MULTIPLY);
						}else{
							liveObjects.getCenterGauge().setColorFilter(context.getResources().getColor(R.color.eco_color_off), PorterDuff.Mode.MULTIPLY);
						}
		   			}
		   			else if(gaugeIndex==Constants.sensor.GAUGE_HEATER_STATUS.getPosition()){
	                    guageValueStr = Util.getInstance().getHeaterStatus(Integer.parseInt(guageValueStr));		   				
						liveObjects.getCenterGaugeValue().setText(guageValueStr);
						liveObjects.getCenterGaugeTopValue().setText("");
		   			}
		   			else {
						liveObjects.getCenterGaugeValue().setText(guageValueStr);
						liveObjects.getCenterGauge().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
						// The top line shows the trip distance with one decimal only for the
						// odometer.
						if(gaugeIndex==Constants.sensor.GAUGE_ODOMETER.getPosition()){
							tripOdometerValueStr = String.format(java.util.Locale.US, "%.1f", tripOdometer);
							liveObjects.getCenterGaugeTopValue().setText(tripOdometerValueStr);
						}else{
							liveObjects.getCenterGaugeTopValue().setText("");
						}
		   			}
					// The needle angle is truncated to whole degrees.
					liveObjects.getCenterGaugeNeedle().setRotation((int) guageNeedlePos);	
					if(Util.getInstance().isWidebandAfr(gaugeIndex)){
                        liveObjects.getResetButton().setVisibility(View.VISIBLE);
                        liveObjects.getResetButton().setClickable(true);
						liveObjects.getResetButton().bringToFront();
					    if(isAdded())
					        liveObjects.getResetButton().setImageDrawable(getResources().getDrawable(R.drawable.gauge_button_afr_lamda));
					}else if(gaugeIndex==Constants.sensor.GAUGE_AVGMPG.getPosition() || gaugeIndex==Constants.sensor.GAUGE_ODOMETER.getPosition()){
                        liveObjects.getResetButton().setVisibility(View.VISIBLE);
                        liveObjects.getResetButton().setClickable(true);
						liveObjects.getResetButton().bringToFront();
					    if(isAdded())
					        liveObjects.getResetButton().setImageDrawable(getResources().getDrawable(R.drawable.gauge_resetbutton_cropped));
					}else{
						liveObjects.getResetButton().setVisibility(View.GONE);
						liveObjects.getResetButton().setClickable(false);
					}
			       break;
		    }
		} // for loop - gaugeSlot
	}
	
	/**
	 * Draws every gauge icon around a circle on one bitmap sized width by height and fits it into
	 * the wheel view. Icon 0 sits at the top and later icons step counterclockwise by divangle,
	 * each turned to face outward. With a 1000 pixel bitmap the radius is 350, so with 20 icons
	 * icon 5 sits 350 pixels left of center.
	 */
	public void create_wheel_images() {
        // Holds up to 100 icon ids; the gauge count must not exceed that.
        int[] gauges = new int[100];
  	    int numGauges = Constants.getNumOfLiveDataGauges(Bike.getInstance().isJ1850(), Bike.getInstance().connectedToWideband(), getActivity() instanceof AutoTunePageViewController);
        // Table chosen by protocol, unit system and wideband connection. Entry 0 stays first and
        // the rest are stored reversed: with 5 gauges the order is 0, 4, 3, 2, 1.
        if(Bike.getInstance().isJ1850()){
            if(Bike.getInstance().isImperialBike())
                for(int i = 0; i< numGauges; i++)
                    gauges[i==0?i:numGauges-i] = Constants.gauges_J1850[i].getSensorIcon();
            else
                for(int i = 0; i< numGauges; i++)
                    gauges[i==0?i:numGauges-i] = Constants.gauges_metric_J1850[i].getSensorIcon();
        }else{
            if(Bike.getInstance().isImperialBike())
                for(int i = 0; i< numGauges; i++)
                    gauges[i==0?i:numGauges-i] = Bike.getInstance().connectedToWideband() ? Constants.gauges_wideband[i].getSensorIcon() : Constants.gauges[i].getSensorIcon();
            else
                for(int i = 0; i< numGauges; i++)
                    gauges[i==0?i:numGauges-i] = Bike.getInstance().connectedToWideband() ? Constants.gauges_metric_wideband[i].getSensorIcon() : Constants.gauges_metric[i].getSensorIcon();
        }
        
        boolean isForAutoTuneAssistPage = getActivity() instanceof AutoTunePageViewController;
		double iconScreenfactor = 0.70d;  
        double iconspacefactor = 3.14;
        double wheelWidthPx = Math.abs(Util.getInstance().getScreenWidth() * AppState.getInstance().getScreenDensity());
        // Icon height is 0.9 times the screen width in pixels times 3.14 over divcount, so more
        // icons give smaller ones.
        double iconSize = 0.9 * (wheelWidthPx / (divcount / iconspacefactor));     
        
		Bitmap.Config conf = Bitmap.Config.ARGB_4444;
		// Needs width and height above zero; the layout listener sets them before calling this
		// method.
		imageScaled = Bitmap.createBitmap((int)width, (int)height, conf);
        Canvas canvas = new Canvas(imageScaled);         
        
        Bitmap icon[] = new Bitmap[divcount];
        ModifyBitmap bitmap = new ModifyBitmap();

        // The loop runs over divcount from onCreate, which must equal numGauges so each icon id is
        // filled.
        for(int i=0;i<divcount;i++){
    	   icon[i] = BitmapFactory.decodeResource(context.getResources(), gauges[i]);
    	   // Resized to iconSize keeping the aspect ratio, then rotated by -i times divangle so it
    	   // faces out from the center.
    	   icon[i] = bitmap.getResizedBitmap(icon[i], (int)iconSize, (int)(iconSize / icon[i].getHeight() * icon[i].getWidth()));
           icon[i] = bitmap.getRotatedBitmap(icon[i], 360f - i * divangle);
        }
        
        for(int i=0;i<divcount;i++){  
           int icon_width = imageScaled.getWidth()/2 - icon[i].getWidth()/2;
           int icon_height = imageScaled.getHeight()/2 - icon[i].getHeight()/2;
      	   // Radius is 70 percent of half the bitmap height, truncated to whole pixels.
      	   double Radius = (int)(imageScaled.getHeight()/2 * iconScreenfactor);
           // Sine gives the horizontal offset and cosine the vertical; icon 0 lands straight above
           // the center.
           icon_width += (int)(Radius * Math.sin(i*-1*divangle * Math.PI / 180));
           icon_height -= (int)(Radius * Math.cos(i*-1*divangle * Math.PI / 180));	           

           canvas.drawBitmap(icon[i], icon_width, icon_height, null);    
        }
        
   	   //Set rectangle for the image and view and caluculate transform
		final int defaultSolidRotaryWheelLeft = liveObjects.getMenuWheel().getLeft();
        final int defaultSolidRotaryWheelRight = liveObjects.getMenuWheel().getRight();
        final int defaultSolidRotaryWheelTop =liveObjects.getMenuWheel().getTop();
		final int defaultSolidRotaryWheelBottom = liveObjects.getMenuWheel().getBottom();		
		final int centerwheelWidth = (defaultSolidRotaryWheelRight - defaultSolidRotaryWheelLeft) / 2;
		final int centerscaledwheelWidth = imageScaled.getWidth() / 2;
		final int centerwheelHeight = (defaultSolidRotaryWheelBottom - defaultSolidRotaryWheelTop) / 2;
		final int centerscaledwheelHeight = imageScaled.getHeight() / 2;
        liveObjects.getMenuWheel().setImageBitmap(imageScaled); 
       
		// The new transform only fits the image to the view; no rotation is applied here.
		final RectF rectImage = new RectF(0, 0, imageScaled.getWidth(), imageScaled.getHeight());
		final RectF rectView = new RectF(0, 0, liveObjects.getMenuWheel().getRight() - liveObjects.getMenuWheel().getLeft(), liveObjects.getMenuWheel().getBottom() - liveObjects.getMenuWheel().getTop());

		// Set the matrix to the scaledBitmap and view bounds
		matrix.setRectToRect(rectImage, rectView, Matrix.ScaleToFit.CENTER);
		
		// Apply the transform to the scaledBitmap
		liveObjects.getMenuWheel().setImageMatrix(matrix);
	}

	/**
	 * The locals are named the other way round: newheight holds the screen height and height the
	 * screen width. For 1080 wide and 1920 high, the diagonal is about 1091.8, b about 54.6, and
	 * the result 109.
	 */
	public int getMinScreenSize() { 
		double newheight = Util.getInstance().getScreenHeight();
		double height = Util.getInstance().getScreenWidth();
 
		double usableHeight = height-viewPagerIndicatorHeight;
 
		double a = (height-newheight)*0.5;
		double squareDiagonal = Math.sqrt(a*a+a*a);
		double diagonal = Math.sqrt(newheight*0.25*newheight + 0.25*usableHeight*usableHeight);
		double b = (diagonal - newheight*0.5)/(Math.sqrt(2)+1);
		double temp = (newheight-(65+b*4));
		// When four times b plus 65 would not fit in the height, b becomes a quarter of the height
		// minus 65.
		b = (temp<0)? (newheight-65)/4: b;
		
		int reposition = (int)(b*2); 
				
		return reposition;

	}

	/**
	 * Longer AppState side in pixels, minus the indicator height. On models whose name contains
	 * "NEXUS" the indicator is subtracted before scaling: a 640 side at density 3 gives 1800 there
	 * and 1880 elsewhere.
	 */
	public float getScreenHeight() {
        float screenheight = Math.max(AppState.getInstance().getScreenWidth(),AppState.getInstance().getScreenHeight());
    	if ((Util.getInstance().getModel().contains("NEXUS")) && (Build.VERSION.SDK_INT>=7)) {
    		screenheight = (screenheight - viewPagerIndicatorHeight) * AppState.getInstance().getScreenDensity();    		
    	}
    	else {
    		screenheight = screenheight * AppState.getInstance().getScreenDensity()- viewPagerIndicatorHeight;
    	}
        
    	return screenheight;
	}
	
	/**
	 * Shorter AppState side scaled by density.
	 */
	public float getScreenWidth() {
        float screenwidth = Math.min(AppState.getInstance().getScreenWidth(),AppState.getInstance().getScreenHeight()) * AppState.getInstance().getScreenDensity();     		    	       
		return screenwidth;		
	}
	
	/**
	 * Half the strip left beside the square area, capped at the width over 2.5: 1880 by 1080 gives
	 * 400, under the cap of 432.
	 */
	public int getMiniDialHeight() {
		int miniDialHeight = (int) ((getScreenHeight() - getScreenWidth())/2);
		if(miniDialHeight >= (int) (getScreenWidth()/2.5)){
			miniDialHeight = (int) (getScreenWidth()/2.5);
		}
		else {
			miniDialHeight = (int) ((getScreenHeight() - getScreenWidth())/2);
		}
		return miniDialHeight;
	}
	
	/**
	 * The home button takes half the mini dial size in both directions.
	 */
	public void setHomeButtonSize() {
		liveObjects.getHomeButtonWrapper().getLayoutParams().height = getMiniDialHeight()/2;		
		liveObjects.getHomeButtonWrapper().getLayoutParams().width = getMiniDialHeight()/2;			
	}
	
	/**
	 * The settings wrapper is half a mini dial and its icon about 29 percent of one.
	 */
	public void setSettingButtonSize() {
		liveObjects.getSettingButtonWrapper().getLayoutParams().height = getMiniDialHeight()/2;		
		liveObjects.getSettingButtonWrapper().getLayoutParams().width = getMiniDialHeight()/2;	
		liveObjects.getSettingButton().getLayoutParams().height =  (int) (getMiniDialHeight()/3.5);
		liveObjects.getSettingButton().getLayoutParams().width =  (int) (getMiniDialHeight()/3.5);
	}
	/**
	 * Pins corners 0-3 to top left, top right, bottom left and bottom right, sizes them and the
	 * floating copy to the mini dial height, then computes the hit-test bounds.
	 */
	public void setMiniDialSize() {
		
		for (int i=0; i<liveObjects.getCornerViewSize(); i++) {
			// The cast holds because addMiniDials added each corner to the RelativeLayout main
			// view.
			RelativeLayout.LayoutParams cornerLayout = (RelativeLayout.LayoutParams) liveObjects.getCornerView(i).getLayoutParams();	
			cornerLayout.height = getMiniDialHeight();
			cornerLayout.width = getMiniDialHeight();
			switch(i) {
				case 0:
					cornerLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					cornerLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					break;
					
				case 1:
					cornerLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					cornerLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					break;
					
				case 2:
					cornerLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					cornerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					break;
					
				case 3:
					cornerLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					cornerLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					break;
			}				
		}
		liveObjects.getCornerFloatView().getLayoutParams().height = getMiniDialHeight();
		liveObjects.getCornerFloatView().getLayoutParams().width = getMiniDialHeight();
		
		ScreenHeight = getScreenHeight();
		ScreenWidth = getScreenWidth();
		// Central band: on an 1880 pixel height it runs from 752 to 1128.
		WheelMinHeight = ScreenHeight/2 - ScreenHeight/10;
		WheelMaxHeight = ScreenHeight/2 + ScreenHeight/10;
		WheelMinWidth = ScreenWidth/2 - ScreenWidth/10;
		WheelMaxWidth = ScreenWidth/2 + ScreenWidth/10;
		// Centered box from (screen - side)/2 to (screen + side)/2, using the width and height
		// fields as they stand at this call.
		WheelMinHeight_center = ScreenHeight - height - (ScreenHeight - height)/2;
		WheelMaxHeight_center = ScreenHeight -(ScreenHeight - height)/2;
		WheelMinWidth_center = ScreenWidth - width - (ScreenWidth - width)/2;
		WheelMaxWidth_center = ScreenWidth - (ScreenWidth- width)/2;
	}

	/**
	 * Inflates the center gauge and a second copy of the same layout used only during swaps; the
	 * copy is added later, so it draws above the real gauge.
	 */
	public void addMainDial() {
		
		liveObjects.setCenterGaugeView(View.inflate(getActivity(), R.layout.livedata_centergauge, null));				
		liveObjects.getMainView().addView(liveObjects.getCenterGaugeView());
		liveObjects.setCenterGaugeItems((RelativeLayout)liveObjects.getCenterGaugeView().findViewById(R.id.centergauge_items));				
		liveObjects.setCenterGauge((ImageView) liveObjects.getCenterGaugeView().findViewById(R.id.gauge_center));				
		liveObjects.setCenterGaugeNeedleWrapper((RelativeLayout)liveObjects.getCenterGaugeView().findViewById(R.id.centergauge_arrow_wrapper));	
		liveObjects.setCenterGaugeNeedle((ImageView) liveObjects.getCenterGaugeView().findViewById(R.id.centergauge_arrow));			
		liveObjects.setGaugeTargetArea((ImageView) liveObjects.getCenterGaugeView().findViewById(R.id.centergauge_target_area));			
		liveObjects.setCenterGaugeBezelWrapper((RelativeLayout)liveObjects.getCenterGaugeView().findViewById(R.id.centergauge_bezel_wrapper));	
		liveObjects.setCenterGaugeBezel((ImageView) liveObjects.getCenterGaugeView().findViewById(R.id.centergauge_bezel));			
		liveObjects.setCenterGaugeValue((TextView) liveObjects.getCenterGaugeView().findViewById(R.id.centergauge_value));				
		liveObjects.setCenterGaugeTopValue((TextView) liveObjects.getCenterGaugeView().findViewById(R.id.centergauge_top_value));	
		liveObjects.getCenterGaugeValue().setHorizontallyScrolling(false);
		liveObjects.getCenterGaugeTopValue().setHorizontallyScrolling(false);
		// The reset button comes from the fragment layout, not the inflated gauge, and stays
		// hidden until update_gauge_values shows it.
		liveObjects.setResetButton((ImageView)view.findViewById(R.id.resetButton));	
		
		liveObjects.getResetButton().setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				ResetTripDataOrSwitchLamda(v);
			}
		});
    
		// When one of the mini dials is pressed, then the gauge selected must change places with the main gauge selected.
		// To have this happen smoothly, this transition view will be shown while the mini dial and main gauge animate.
		liveObjects.setCenterGaugeTransitionView(View.inflate(getActivity(), R.layout.livedata_centergauge, null));				
		liveObjects.getMainView().addView(liveObjects.getCenterGaugeTransitionView());				
		liveObjects.setCenterGaugeTransitionItems((RelativeLayout)liveObjects.getCenterGaugeTransitionView().findViewById(R.id.centergauge_items));				
		liveObjects.setCenterGaugeTransition((ImageView) liveObjects.getCenterGaugeTransitionView().findViewById(R.id.gauge_center));				
		liveObjects.setCenterGaugeTransitionNeedleWrapper((RelativeLayout)liveObjects.getCenterGaugeTransitionView().findViewById(R.id.centergauge_arrow_wrapper));	
		liveObjects.setCenterGaugeTransitionNeedle((ImageView) liveObjects.getCenterGaugeTransitionView().findViewById(R.id.centergauge_arrow));			
		liveObjects.setCenterGaugeTransitionBezelWrapper((RelativeLayout)liveObjects.getCenterGaugeTransitionView().findViewById(R.id.centergauge_bezel_wrapper));	
		liveObjects.setCenterGaugeTransitionBezel((ImageView) liveObjects.getCenterGaugeTransitionView().findViewById(R.id.centergauge_bezel));			
		liveObjects.setCenterGaugeTransitionValue((TextView) liveObjects.getCenterGaugeTransitionView().findViewById(R.id.centergauge_value));
		// The transition items start GONE; the swap code then shows and hides them with alpha and
		// animations.
		liveObjects.getCenterGaugeTransitionItems().setVisibility(View.GONE); 
		
		// Hidden and unclickable until a gauge that supports reset or the AFR and lambda switch is
		// shown.
		liveObjects.getResetButton().setVisibility(View.GONE); 
		liveObjects.getResetButton().setClickable(false);
	}
	
	/**
	 * Collects the views that should turn with the device and hands them to ManualOrientation,
	 * locked or not per the saved setting. It needs the views created by mapViewsToObjects,
	 * addMainDial and addMiniDials.
	 */
	public void initRotationViews() {
		if (rotateviews == null) {
			rotateviews = new ArrayList<Object>();
		} 
		else {
			rotateviews.clear();
		}
		// The dialog is rebuilt here as well, giving a new lock button for setUnit to relabel.
		setSelectUnitDialog();
		rotateviews.add(liveObjects.getHomeButton());
	    rotateviews.add(liveObjects.getSettingButton());
		
		rotateviews.add(liveObjects.getCornerContent(0));
		rotateviews.add(liveObjects.getCornerContent(1));
		rotateviews.add(liveObjects.getCornerContent(2));
		rotateviews.add(liveObjects.getCornerContent(3));
		
		rotateviews.add(liveObjects.getCornerContentGraphicsOnly(0));
		rotateviews.add(liveObjects.getCornerContentGraphicsOnly(1));
		rotateviews.add(liveObjects.getCornerContentGraphicsOnly(2));
		rotateviews.add(liveObjects.getCornerContentGraphicsOnly(3));
		
		
		rotateviews.add(liveObjects.getCenterGaugeItems());		
		rotateviews.add(liveObjects.getMenuItems());	
		rotateviews.add(liveObjects.getCornerFloatContent());
		rotateviews.add(liveObjects.getCornerFloatContentGraphicsOnly());
		rotateviews.add(liveObjects.getCenterGaugeTransitionItems());	
		rotateviews.add(liveObjects.getResetButton());
		
		// A new ManualOrientation replaces any previous one; releaseObjects releases the old one
		// first when the onStart path leads here.
		orient = new ManualOrientation(rotateviews, Util.getInstance().isLockScreen());
		orient.enableOrientListener(true);
	}

	/**
	 * Initial state: paging on, center visible, wheel, floating copy and transition copy
	 * transparent.
	 */
	public void showMainDial() {
		listener.setPaging(true);
		liveObjects.getCenterGaugeItems().setAlpha(1);
		liveObjects.getCornerFloatView().setAlpha(0);
		liveObjects.getMenuItems().setAlpha(0);
		liveObjects.getCenterGaugeTransitionView().setAlpha(0);
	}

	/**
	 * Brings back the center gauge parts after the wheel closes and turns paging back on.
	 */
	public void showMainDial2() {
		listener.setPaging(true);	
		liveObjects.getMenuCenterFeedbackWrapper().setAlpha(0);
		liveObjects.getCenterGaugeItems().setAlpha(1);	
		liveObjects.getCenterGaugeNeedleWrapper().setAlpha(1);
		liveObjects.getCenterGaugeBezelWrapper().setAlpha(1);		
	}

	/**
	 * Paging is turned off so horizontal drags turn the wheel instead of changing pages. The
	 * bitmap is refitted, which drops any earlier rotation, and the center gauge parts are hidden
	 * behind it.
	 */
	public void showRotaryWheel() {
		listener.setPaging(false);
		liveObjects.getMenuItems().setAlpha(1);		
		liveObjects.getMenuWheel().setImageBitmap(imageScaled); 
	   	   
		final RectF rectImage = new RectF(0, 0, imageScaled.getWidth(), imageScaled.getHeight());
		final RectF rectView = new RectF(0, 0, liveObjects.getMenuWheel().getRight() - liveObjects.getMenuWheel().getLeft(), liveObjects.getMenuWheel().getBottom() - liveObjects.getMenuWheel().getTop());

		// Set the matrix to the scaledBitmap and view bounds
		matrix.setRectToRect(rectImage, rectView, Matrix.ScaleToFit.CENTER);
			
		// Apply the transform to the scaledBitmap
		liveObjects.getMenuWheel().setImageMatrix(matrix);
		// The center gauge, needle and bezel are hidden while the wheel is shown.
		liveObjects.getCenterGaugeItems().setAlpha(0);
		liveObjects.getCenterGaugeNeedleWrapper().setAlpha(0);
		liveObjects.getCenterGaugeBezelWrapper().setAlpha(0);
		liveObjects.getCenterGaugeTransitionItems().setAlpha(0);
	}

	/**
	 * Only clears the alpha that isMenuActive reads; the bitmap and matrix stay as they were.
	 */
	public void hideRotaryWheel() {
		liveObjects.getMenuItems().setAlpha(0);
	}

     /**
      * Can be called more than once: each field is released only while non-null and then set to
      * null.
      */
     public void releaseObjects() {
    	 // Detaching the layout listener stops wheel rebuilds and viewDidAppear calls after
    	 // release.
    	 if (onGlobalLayoutListener != null) {
    		 liveObjects.getMenuWheel().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    		 onGlobalLayoutListener = null;
    	 }
    	 
		if (gaugeview != null) {
			gaugeview.releaseObjects();
			gaugeview = null;
		}
		if (orient != null) {
			orient.releaseObjects();
			orient = null;
		} 

		if (rotateviews != null) {
			 for (int index = 0; index < rotateviews.size(); index++) {
			 	rotateviews.remove(index);
			 }
			 rotateviews = null;
		} 

		
	}

    /**
     * Holds a corner index for a touch handler; its onTouch returns false, so events continue to
     * the view's other handlers.
     */
    private class cornerOnTouchListener implements View.OnTouchListener {
    	int index;
  
    	public cornerOnTouchListener(int setindex) {
    		index = setindex;
    	}
    	
		@Override
		public boolean onTouch(View v, MotionEvent event) {        	
		    return false;
		}
  }
  
  /**
   * Base class that carries a corner index into the anonymous listeners of setMiniDialListeners;
   * its own onClick does nothing.
   */
  private class cornerOnClickListener implements View.OnClickListener {
	  int index;
	  
  	public cornerOnClickListener(int setindex) {
  		index = setindex;
  	}
  	
	@Override
	public void onClick(View v) {		
	}
}

	public LiveObjects getLiveObjects() {
		return liveObjects;
	}	

	/**
	 * LIVE_DATA pages take touch and click input; AUTOTUNE_ASSIST pages get no touch handlers and
	 * show the target-area overlay.
	 */
	public static enum Type {
		LIVE_DATA, AUTOTUNE_ASSIST
	}
	
	/**
	 * Callbacks the host activity must provide; in this fragment the trip start, paging switch and
	 * restart are called.
	 */
	public static interface ListenFromActivity {

	   public int getViewPagerIndicatorHeight();
	   public int getScreenHeight();
	   public int getScreenWidth();
	   public int getCurrentPage();
	   public double getTripOdometerStartValue();
	   public void resetTripOdometerStartValue();
	   public void setPaging(boolean paging);
	   public void restartActivity();
	}
	
	/**
	 * Sets the flag without writing it to Bike, so the next viewDidAppear replaces it with the
	 * stored value.
	 */
	public void setDisplayWidebandAFR(boolean displayWidebandAFR) {
		this.displayWidebandAFR = displayWidebandAFR;
	}
	public boolean getDisplayWidebandAFR() {
		return displayWidebandAFR;
	}
	/**
	 * Zero counts as positive on both axes: the origin is quadrant 1, and a point on the positive
	 * x axis below zero is quadrant 4.
	 */
	private int getQuadrant(double x, double y) {
		if (x >= 0) {
			return y >= 0 ? 1 : 4;
		} else {
			return y >= 0 ? 2 : 3;
		}
	}
}
