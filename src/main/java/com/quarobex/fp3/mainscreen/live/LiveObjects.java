/*
 * Holds references to the views of the live gauge screen, so other code can reach them through
 * paired setters and getters. Single views sit in plain fields. Each per-corner piece is kept in
 * one of several arrays, all sized to four in the constructor, so one index names the same corner
 * slot across all of them. Callers store each reference once the view exists, read it while the
 * screen is in use, and call release to drop the references. An int records the active feedback,
 * starting at and reset to -1, and a static trip-odometer reset flag is shared by every instance.
 */
package com.quarobex.fp3.mainscreen.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/*
	This stores all the live gauge objects that are inflated from 
	layouts.
*/

public class LiveObjects
{
	private RelativeLayout mainview;
	private RelativeLayout menuitems;
	private ImageView menuborder, menuborder_color, menuwheel;
	/**
	 * Package-private rather than private, so classes in this package can read or replace it
	 * directly as well as through the accessors at the end of the class.
	 */
	ImageView gaugeTargetArea;

	private RelativeLayout centerselect_wrapper;
	private ImageView centerselect;

	private RelativeLayout corner;
	private LinearLayout floatcontent;
	/**
	 * Indexed by corner slot 0 to 3; the constructor sizes every other per-corner array from this
	 * array's length, so they always have the same length.
	 */
	private LinearLayout[] cornercontent;
	
	private RelativeLayout description_wrapper;
	private TextView centerselect_description;
	
	private RelativeLayout centerfeedback_wrapper;
	private ImageView centerfeedback, centerfeedback_color;
	
	/**
	 * The feedback wrapper, image and colour layer for each corner use the same slot index as the
	 * corner content arrays.
	 */
	private RelativeLayout[] cornerfeedback_wrapper;
	private ImageView[] cornerfeedback, cornerfeedback_color;
	
	/**
	 * The floating corner gauge keeps single-field counterparts of the per-corner arrays (content,
	 * graphics-only content, icons, value, unit, view and feedback wrapper) instead of taking a
	 * fifth array slot.
	 */
	private RelativeLayout cornerfloat_feedbackwrapper;
	
	private ImageView cornerbackground;
	
	private RelativeLayout floatcontent_graphics;
	private RelativeLayout[] cornercontent_graphics;
	
	private ImageView cornerfloaticon, cornerfloaticon_graphicsonly;
	private ImageView[] cornericon_graphicsonly, cornericon;

	private TextView cornerfloatvalue, cornerfloatunit;
	private TextView[] cornervalue, cornerunit;
	
	private View cornerfloatview;
	private View[] cornerview;
	
	private View centergaugeview;
	/**
	 * The center gauge is split into container, items, bezel, needle, face and two text views,
	 * each stored separately so each can be reached on its own.
	 */
	private RelativeLayout centergaugeitems, centergaugebezel_wrapper, centergaugeneedle_wrapper;
	private ImageView centergaugebezel, centergaugeneedle;
	private ImageView centergauge;
	private TextView centergauge_txt, centergauge_top_txt;
	
	private View centergauge_transitionview;
	/**
	 * The transition set mirrors the center gauge set above field for field, except that it has no
	 * top value text.
	 */
	private RelativeLayout centergauge_transitionitems, centergauge_transitionbezel_wrapper, centergauge_transitionneedle_wrapper;
	private ImageView centergauge_transitionbezel, centergauge_transitionneedle;
	private ImageView centergauge_transition;
	private TextView centergauge_transition_txt;
	
	private RelativeLayout homebutton_wrapper, settingbutton_wrapper, expandbutton_wrapper;
	private ImageView homebutton, settingbutton, resetbutton, expandbutton;

	private int active_feedback;
	
	/**
	 * Static, so one value is shared by all instances and outlives any single one; release does
	 * not touch it.
	 */
	private static boolean resetTripOdo;
	
	/**
	 * Protected, so only code in this package or subclasses can create instances. It allocates
	 * only the corner arrays, so every slot and every single-view field stays null until its
	 * setter is called.
	 */
	protected LiveObjects()
	{
		// The 4 here sets the number of corner slots; the arrays below take their size from
		// cornercontent.length, so changing this one value resizes all of them together.
		cornercontent = new LinearLayout[4];
		cornercontent_graphics = new RelativeLayout[cornercontent.length];
		
		cornericon_graphicsonly = new ImageView[cornercontent.length];
		cornericon = new ImageView[cornercontent.length];

		cornervalue = new TextView[cornercontent.length];
		cornerunit = new TextView[cornercontent.length];
		
		cornerfeedback_wrapper = new RelativeLayout[cornercontent.length];
		cornerfeedback = new ImageView[cornercontent.length];
		cornerfeedback_color = new ImageView[cornercontent.length];
		
		cornerview = new View[cornercontent.length];
		
		// -1 is the starting value for the active feedback index, and release puts back the same
		// value.
		active_feedback = -1;
	}
	
	/**
	 * Each setter and getter pair only stores or returns the reference: nothing is checked or
	 * attached to a layout, so a getter returns null until its setter runs and again after
	 * release.
	 */
	public void setMainView(RelativeLayout view){ mainview = view;}
	public RelativeLayout getMainView(){return mainview;}
	
	public void setMenuCenterSelectDescriptionWrapper(RelativeLayout view){ description_wrapper = view;}
	public RelativeLayout getMenuCenterSelectDescriptionWrapper(){return description_wrapper;}
	
	public void setMenuItems(RelativeLayout view){ menuitems = view;}
	public RelativeLayout getMenuItems(){return menuitems;}
	
	public void setMenuBorder(ImageView view){ menuborder = view;}
	public ImageView getMenuBorder(){return menuborder;}
	
	public void setMenuBorderColor(ImageView view){ menuborder_color = view;}
	public ImageView getMenuBorderColor(){return menuborder_color;}
	
	public void setMenuWheel(ImageView view){ menuwheel = view;}
	public ImageView getMenuWheel(){return menuwheel;}

	public void setMenuCenterSelectWrapper(RelativeLayout view){ centerselect_wrapper = view;}
	public RelativeLayout getMenuCenterSelectWrapper(){return centerselect_wrapper;}
	
	public void setMenuCenterSelect(ImageView view){ centerselect = view;}
	public ImageView getMenuCenterSelect(){return centerselect;}
	
	public void setMenuCenterSelectDescription(TextView view){ centerselect_description = view;}
	public TextView getMenuCenterSelectDescription(){return centerselect_description;}
	
	public void setMenuCenterFeedbackWrapper(RelativeLayout view){ centerfeedback_wrapper = view;}
	public RelativeLayout getMenuCenterFeedbackWrapper(){return centerfeedback_wrapper;}
	
	public void setMenuCenterFeedback(ImageView view){ centerfeedback = view;}
	public ImageView getMenuCenterFeedback(){return centerfeedback;}
	
	public void setMenuCenterFeedbackColor(ImageView view){ centerfeedback_color = view;}
	public ImageView getMenuCenterFeedbackColor(){return centerfeedback_color;}
	
	public void setCenterGaugeView(View view){ centergaugeview = view;}
	public View getCenterGaugeView(){return centergaugeview;}
	
	public void setCenterGaugeItems(RelativeLayout view){ centergaugeitems = view;}
	public RelativeLayout getCenterGaugeItems(){return centergaugeitems;}
	
	public void setCenterGauge(ImageView view){ centergauge = view;}
	public ImageView getCenterGauge(){return centergauge;}
	
	public void setCenterGaugeNeedleWrapper(RelativeLayout view){ centergaugeneedle_wrapper = view;}
	public RelativeLayout getCenterGaugeNeedleWrapper(){return centergaugeneedle_wrapper;}
	
	public void setCenterGaugeNeedle(ImageView view){ centergaugeneedle = view;}
	public ImageView getCenterGaugeNeedle(){return centergaugeneedle;}
	
	public void setCenterGaugeBezelWrapper(RelativeLayout view){ centergaugebezel_wrapper = view;}
	public RelativeLayout getCenterGaugeBezelWrapper(){return centergaugebezel_wrapper;}
	
	public void setCenterGaugeBezel(ImageView view){ centergaugebezel = view;}
	public ImageView getCenterGaugeBezel(){return centergaugebezel;}
	
	public void setCenterGaugeValue(TextView view){ centergauge_txt = view;}
	public TextView getCenterGaugeValue(){return centergauge_txt;}
	
	public void setCenterGaugeTopValue(TextView view){ centergauge_top_txt = view;}
	public TextView getCenterGaugeTopValue(){return centergauge_top_txt;}
	
	public void setCenterGaugeTransitionView(View view){ centergauge_transitionview = view;}
	public View getCenterGaugeTransitionView(){return centergauge_transitionview;}
	
	public void setCenterGaugeTransitionItems(RelativeLayout view){ centergauge_transitionitems = view;}
	public RelativeLayout getCenterGaugeTransitionItems(){return centergauge_transitionitems;}
	
	public void setCenterGaugeTransition(ImageView view){ centergauge_transition = view;}
	public ImageView getCenterGaugeTransition(){return centergauge_transition;}
	
	public void setCenterGaugeTransitionNeedleWrapper(RelativeLayout view){ centergauge_transitionneedle_wrapper = view;}
	public RelativeLayout getCenterGaugeTransitionNeedleWrapper(){return centergauge_transitionneedle_wrapper;}
	
	public void setCenterGaugeTransitionNeedle(ImageView view){ centergauge_transitionneedle = view;}
	public ImageView getCenterGaugeTransitionNeedle(){return centergauge_transitionneedle;}
	
	public void setCenterGaugeTransitionBezelWrapper(RelativeLayout view){ centergauge_transitionbezel_wrapper = view;}
	public RelativeLayout getCenterGaugeTransitionBezelWrapper(){return centergauge_transitionbezel_wrapper;}
	
	public void setCenterGaugeTransitionBezel(ImageView view){ centergauge_transitionbezel = view;}
	public ImageView getCenterGaugeTransitionBezel(){return centergauge_transitionbezel;}
	
	public void setCenterGaugeTransitionValue(TextView view){ centergauge_transition_txt = view;}
	public TextView getCenterGaugeTransitionValue(){return centergauge_transition_txt;}
	
	public void setHomeButtonWrapper(RelativeLayout view){ homebutton_wrapper = view;}
	public RelativeLayout getHomeButtonWrapper(){return homebutton_wrapper;}
	
	public void setHomeButton(ImageView view){ homebutton = view;}
	public ImageView getHomeButton(){return homebutton;}
	
	public void setSettingButtonWrapper(RelativeLayout view){ settingbutton_wrapper = view;}
	public RelativeLayout getSettingButtonWrapper(){return settingbutton_wrapper;}
	
	public void setSettingButton(ImageView view){ settingbutton = view;}
	public ImageView getSettingButton(){return settingbutton;}
	
	public void setResetButton(ImageView view){ resetbutton = view;}
	public ImageView getResetButton(){return resetbutton;}
	
	public void setExpandButtonWrapper(RelativeLayout view){ expandbutton_wrapper = view;}
	public RelativeLayout getExpandButtonWrapper(){return expandbutton_wrapper;}
	
	public void setExpandButton(ImageView view){ expandbutton = view;}
	public ImageView getExpandButton(){return expandbutton;}
	
	/**
	 * Stores into the field named corner, not into any of the per-corner arrays.
	 */
	public void setCornerFloatGauge(RelativeLayout view){ corner = view; }
	public RelativeLayout getCornerFloatGauge(){return corner;}

	public void setCornerBackground(ImageView view){ cornerbackground = view;}
	public ImageView getCornerBackground(){return cornerbackground;}

	public void setCornerFloatContent(LinearLayout view){ floatcontent = view; }
	public LinearLayout getCornerFloatContent(){return floatcontent;}

	/**
	 * Indexed accessors use the index directly as an array position, so anything outside 0 to
	 * getCornerViewSize()-1 throws ArrayIndexOutOfBoundsException, and a setter replaces whatever
	 * was already in that slot.
	 */
	public void setCornerContent( int index, LinearLayout item){ cornercontent[index]=item;}
	public LinearLayout getCornerContent(int position){ return cornercontent[position]; }
	
	public void setCornerContentGraphicsOnly(int index, RelativeLayout item){ cornercontent_graphics[index]=item;}
	public RelativeLayout getCornerContentGraphicsOnly(int index){ return cornercontent_graphics[index]; }
	
	public void setCornerFloatContentGraphicsOnly(RelativeLayout view){ floatcontent_graphics = view; }
	public RelativeLayout getCornerFloatContentGraphicsOnly(){return floatcontent_graphics;}
	
	public void setCornerGraphicsOnlyIcon(int index, ImageView icon){ cornericon_graphicsonly[index]=icon;}
	public ImageView getCornerGraphicsOnlyIcon(int index){ return cornericon_graphicsonly[index]; }
	
	public void setCornerFloatGraphicsOnlyIcon(ImageView icon){ cornerfloaticon_graphicsonly = icon;}
	public ImageView getCornerFloatGraphicsOnlyIcon(){ return cornerfloaticon_graphicsonly; }

	public void setCornerFloatIcon(ImageView icon){ cornerfloaticon = icon;}
	public ImageView getCornerFloatIcon(){ return cornerfloaticon; }

	public void setCornerIcon(int index, ImageView icon){ cornericon[index]=icon;}
	public ImageView getCornerIcon(int index){ return cornericon[index]; }

	public void setCornerFloatValue(TextView text){ cornerfloatvalue = text;}
	public TextView getCornerFloatValue(){ return cornerfloatvalue; }

	public void setCornerValue(int index, TextView text){ cornervalue[index]=text;}
	public TextView getCornerValue(int index){ return cornervalue[index]; }

	public void setCornerFloatUnit(TextView text){ cornerfloatunit = text;}
	public TextView getCornerFloatUnit(){ return cornerfloatunit; }

	public void setCornerUnit(int index, TextView text){ cornerunit[index]=text;}
	public TextView getCornerUnit(int index){ return cornerunit[index]; }
	
	public void setCornerFeedbackWrapper(int index, RelativeLayout view){ cornerfeedback_wrapper[index]=view;}
	public RelativeLayout getCornerFeedbackWrapper(int index){return cornerfeedback_wrapper[index];}
	
	public void setCornerFeedback(int index, ImageView view){ cornerfeedback[index]=view;}
	public ImageView getCornerFeedback(int index){return cornerfeedback[index];}
	
	public void setCornerFeedbackColor(int index, ImageView view){ cornerfeedback_color[index]=view;}
	public ImageView getCornerFeedbackColor(int index){return cornerfeedback_color[index];}
	
	public void setCornerFloatView(View view){ cornerfloatview = view;}
	public View getCornerFloatView(){return cornerfloatview;}
	
	public void setCornerFloatFeedbackWrapper(RelativeLayout view){ cornerfloat_feedbackwrapper = view;}
	public RelativeLayout getCornerFloatFeedbackWrapper(){return cornerfloat_feedbackwrapper;}
	
	public void setCornerView(int index, View view){ cornerview[index]=view;}
	public View getCornerView(int index){return cornerview[index];}
	/**
	 * Because every per-corner array was sized from the same length, this one count is valid for
	 * all of them; release uses it as its loop bound.
	 */
	public int getCornerViewSize(){return cornerview.length;}
	
	/**
	 * The value is stored exactly as given, with no range check.
	 */
	public int getActiveFeedback(){ return active_feedback; }
	public void setActiveFeedback(int val){ active_feedback=val; }
	
	/**
	 * Called on the class rather than on an instance; the flag keeps its value across instances
	 * and across release.
	 */
	public static boolean getResetTripOdo(){ return resetTripOdo; }
	public static void setResetTripOdo(boolean tmpResetTripOdo){ resetTripOdo=tmpResetTripOdo; }

	/**
	 * Sets the held view references to null so they can no longer be reached through this object.
	 * The object stays usable and can be filled again through the setters. The setting button, its
	 * wrapper, the gauge target area and the static trip-odometer flag are left unchanged.
	 */
	public void release()
	{
		setMenuWheel(null);
		setMainView(null);
		setMenuItems(null);
		setMenuBorder(null);
		setMenuBorderColor(null);
		setMenuCenterSelectWrapper(null);
		setMenuCenterSelect(null);
		setMenuCenterSelectDescription(null);
		setMenuCenterSelectDescriptionWrapper(null);
		setMenuCenterFeedbackWrapper(null);
		setMenuCenterFeedback(null);
		setMenuCenterFeedbackColor(null);
		setCenterGaugeView(null);
		setCenterGaugeItems(null);
		setCenterGauge(null);
		setCenterGaugeNeedleWrapper(null);
		setCenterGaugeNeedle(null);
		setCenterGaugeBezelWrapper(null);
		setCenterGaugeBezel(null);
		setCenterGaugeValue(null);
		setCenterGaugeTopValue(null);
		setCenterGaugeTransitionView(null);
		setCenterGaugeTransitionItems(null);
		setCenterGaugeTransition(null);
		setCenterGaugeTransitionNeedleWrapper(null);
		setCenterGaugeTransitionNeedle(null);
		setCenterGaugeTransitionBezelWrapper(null);
		setCenterGaugeTransitionBezel(null);
		setCenterGaugeTransitionValue(null);
		setHomeButtonWrapper(null);
		setHomeButton(null);
		setResetButton(null);
		setExpandButtonWrapper(null);
		setExpandButton(null);
		setCornerFloatGauge(null);
		setCornerBackground(null);
		setCornerFloatView(null);
		setCornerFloatContent(null);
		setCornerFloatContentGraphicsOnly(null);
		setCornerFloatGraphicsOnlyIcon(null);
		setCornerFloatIcon(null);
		setCornerFloatValue(null);
		setCornerFloatUnit(null);
		setCornerFloatFeedbackWrapper(null);
		
		// One loop clears each slot of every per-corner array, because they all share the length
		// returned by getCornerViewSize.
		for( int i=0; i<getCornerViewSize(); i++ )
		{
			setCornerContentGraphicsOnly(i, null);
			setCornerView( i, null );
			setCornerContent( i, null );
			setCornerFeedbackWrapper( i, null );
			setCornerGraphicsOnlyIcon(i, null);
			setCornerFeedback( i, null );
			setCornerFeedbackColor( i, null );
			setCornerIcon( i, null );
			setCornerValue( i, null );
			setCornerUnit( i, null );
		}
		
		// Puts the feedback index back to the value a new instance starts with.
		setActiveFeedback(-1);
	}
	/**
	 * Accessors for the package-private target area field. Release does not clear it, so it keeps
	 * its reference until it is set to null here.
	 */
	public ImageView getGaugeTargetArea() {
		return gaugeTargetArea;
	}

	public void setGaugeTargetArea(ImageView guageTargetArea) {
		this.gaugeTargetArea = guageTargetArea;
	}
}
