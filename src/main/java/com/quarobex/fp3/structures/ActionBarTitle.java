/*
 * Builds and updates custom action bars through one lazily created shared instance. Each layout
 * method installs a custom view on the framework ActionBar or the AppCompat support bar and
 * records the activity in the static currentActivity. It then fills in the title, an optional
 * subtitle and right-hand icons or buttons. When subtitle is on, it starts a new StateHandler and
 * writes a subtitle for demo mode or Bluetooth state, recording the choice in prev_state.
 * updateSubTitle, the getters and the manual launcher later act on currentActivity, so a layout
 * call must come first. The share helpers save the current window as a JPEG on external storage
 * and offer it through a chooser intent.
 */
package com.quarobex.fp3.structures;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.quarobex.fp3.R;
import com.quarobex.fp3.StateHandler;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.pdf.FP3ManualActivity;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.io.File;
import java.io.FileOutputStream;

public class ActionBarTitle {
	/**
	 * Compile-time true, so every NullPointerException caught while installing a custom view is
	 * logged, using the activity's toString as the tag.
	 */
	private static final boolean DEBUG = true;
	/**
	 * Last activity passed to a layout or lookup method. The getters, updateSubTitle,
	 * showUndoButton and showManualActivity all read it, so they act on whichever activity set up
	 * the bar most recently.
	 */
	private static Activity currentActivity;
	/**
	 * Subtitle mode last chosen: 0 for demo mode, 1 for connected, 2 for lost connection. It stays
	 * -1 until a subtitle-enabled layout or updateSubTitle has run.
	 */
	private static int prev_state = -1;
	/**
	 * Set true by updateSubTitle while Bluetooth is not connected, and cleared on the next refresh
	 * that finds it connected.
	 */
	private static boolean reconnect;
	/**
	 * Single instance handed out by getInstance.
	 */
	private static ActionBarTitle action;
	/**
	 * Per-instance StateHandler started by each subtitle-enabled layout call. Only
	 * clearTitleLayout calls killThread on it.
	 */
	private StateHandler state;
	/**
	 * Root of the custom view installed most recently, looked up by id after installation.
	 * getHeight reports -1 while it is null.
	 */
	private static RelativeLayout actionbar_layout;
	
	/**
	 * Returns the button captured by setTitleLayoutWithEditMode; it is null until that method has
	 * run.
	 */
	public Button getRightButton() {
		return rightButton;
	}

	public void setRightButton(Button rightButton) {
		this.rightButton = rightButton;
	}

	public Button getLeftButton() {
		return leftButton;
	}

	public void setLeftButton(Button leftButton) {
		this.leftButton = leftButton;
	}

	/**
	 * Filled from the edit-mode layout by setTitleLayoutWithEditMode, and exposed through the
	 * getters and setters above.
	 */
	private Button leftButton,rightButton;
	
	/**
	 * Reassigned by getShareButton and by every share-icon variant, so it refers to the share view
	 * of the activity handled last.
	 */
	private ImageView share_button;
	/**
	 * Request code passed to ActivityCompat.requestPermissions; the activity's permission-result
	 * callback receives this value back.
	 */
	static private final int PERMISSION_WRITE_EXTERNAL_STORAGE = 102;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private ActionBarTitle(){
	}

	/**
	 * Check-then-create: the first call builds the instance and every later call returns the same
	 * object.
	 */
	public static ActionBarTitle getInstance(){
		if (action == null){
			action = new ActionBarTitle();
		}
		return action;
	}

	/**
	 * Create Action Bar
	 * @param a
	 *
	 */
	public void setTitleLayout(final Activity a){
		// Stored before the bar is touched, so the manual icon's listener, which calls
		// showManualActivity, opens from this activity.
		currentActivity = a;
		// getActionBar returns null for an activity without a framework bar. The resulting
		// NullPointerException skips the whole setup, including the manual icon, and is only
		// logged.
		try {
			a.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			a.getActionBar().setCustomView(R.layout.activity_title);
			((TextView)(a.findViewById(R.id.title))).setText(a.getString(R.string.title_systemstatus));
            ImageButton manual_icon = a.findViewById(R.id.manual_icon);
            // The manual icon is optional in the layout; when it is absent, no listener is
            // attached.
            if (manual_icon != null) {
                manual_icon.setVisibility(View.VISIBLE);
                manual_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showManualActivity();
                    }
                });
            }
		}
		catch (NullPointerException e){
			if(DEBUG)
			{
			    Log.e(a.toString(), "Missing Action Bar View");
			}
		}
	}
	
	/**
	 * Only restarts a StateHandler and touches no views. The earlier handler reference is
	 * replaced, not passed to killThread.
	 */
	public void setTitleLayout(){
		if(state != null){
			state = null;
		}
		state = new StateHandler();
		state.StartStateHandler();
	}

	/**
	 * Create Action Bar
	 * @param s
	 * @param id
	 * @param a
	 */
	public void setTitleLayout(final String s, int id, final Activity a,boolean subtitle){
		// Accepts both activity kinds; id is a drawable resource for the right image.
		currentActivity = a;
		// AppCompat activities get an inflated view set on the support bar. The view's parent is
		// cast to Toolbar so its padding and content insets can be zeroed, letting the custom view
		// span the full bar width.
		if (a instanceof AppCompatActivity) {
			try {
				((AppCompatActivity)a).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				View view = a.getLayoutInflater().inflate(R.layout.activity_title_with_icons, null);
				((AppCompatActivity) a).getSupportActionBar().setCustomView(view);
				Toolbar parent = (Toolbar) view.getParent();
				parent.setPadding(0, 0, 0, 0);
				parent.setContentInsetsAbsolute(0, 0);
			}
			catch (NullPointerException e){
				if(DEBUG){Log.e(a.toString(), "Missing custom title");}
			}
		} else if (a instanceof Activity) {
			try {
				a.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				a.getActionBar().setCustomView(R.layout.activity_title_with_icons);
			}
			catch (NullPointerException e){
				if(DEBUG){Log.e(a.toString(), "Missing custom title");}
			}
		}
		// The views are looked up only after installation. If installation failed, these lookups
		// return null and this variant skips the whole label block instead of throwing.
		TextView textView_title = a.findViewById(R.id.title);
		actionbar_layout = a.findViewById(R.id.action_bar_layout_id);

		if ((textView_title != null) && (actionbar_layout!=null)) {
			// The title is set to 20sp and the subtitle is chosen in order: demo mode, then
			// connected, then lost. Example: not in demo mode with state CONNECTED gives
			// subtitle_device formatted with the stored Bluetooth name, and prev_state becomes 1.
			if(subtitle) {
				textView_title.setText(s);
				textView_title.setTextSize(20);
				TextView textView_subtitle = a.findViewById(R.id.title_demo);
				if(state != null){
					state = null;
				}
				state = new StateHandler();
				state.StartStateHandler();
				if (AppState.getInstance().inDemoMode()){
					prev_state = 0;
					textView_subtitle.setText(a.getString(R.string.subtitle_demo_mode) + " - "
							+Bike.getInstance().getYear()+" "+Bike.getInstance().getModel());
				}
				else{
					if (BluetoothSPP.getInstance().getBtState()== Constants.blue.CONNECTED){
						prev_state = 1;
						textView_subtitle.setText(a.getString(R.string.subtitle_device,FP3.getInstance().getBTName()));
					} else {
						prev_state = 2;
						textView_subtitle.setText(a.getString(R.string.subtitle_lost_connection));
					}
				}
				textView_subtitle.setTextSize(12);
			}
			else{
				// Without a subtitle, the title grows to 25sp and the subtitle view is collapsed
				// to zero size and hidden, so it takes up no space.
				TextView titleView = a.findViewById(R.id.title);
				titleView.setText(s);
				titleView.setTextSize(25);
				TextView textView_subtitle = a.findViewById(R.id.title_demo);
				textView_subtitle.setTextSize(0);
				textView_subtitle.setHeight(0);
				textView_subtitle.setVisibility(View.GONE);
			}
			// Looked up by the same id that the text-button layouts use for a Button, so the cast
			// here relies on the icons layout.
			ImageView imageView_image = a.findViewById(R.id.title_right_image);
			imageView_image.setImageResource(id);
		}
	}
	
	/**
	 * Support-bar only; uses the text-button layout and sets the caller's listener on that button.
	 * No view lookup here is null-checked, so a missing title or button view throws.
	 */
	public void setSupportActionBarTitleLayout(final String s, int id, View.OnClickListener onClickListener, final AppCompatActivity a,boolean subtitle){
		currentActivity = a;
		try {
			a.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			View view = a.getLayoutInflater().inflate(R.layout.activity_title_with_text_button, null);
			a.getSupportActionBar().setCustomView(view);
			Toolbar parent = (Toolbar) view.getParent();
			parent.setPadding(0, 0, 0, 0);
			parent.setContentInsetsAbsolute(0, 0);
		}
		catch (NullPointerException e){
			if(DEBUG){Log.e(a.toString(), "Missing custom title");}
		}

		// Unlike the icons variant, no guard is applied here: if the custom view was not
		// installed, textView_title is null and the next use throws.
		TextView textView_title = a.findViewById(R.id.title);
		actionbar_layout = a.findViewById(R.id.action_bar_layout_id);
		if(subtitle) {
			textView_title.setText(s);
			textView_title.setTextSize(20);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			if(state != null){
				state = null;
			}
			state = new StateHandler();
			state.StartStateHandler();
			if (AppState.getInstance().inDemoMode()){
				prev_state = 0;
				textView_subtitle.setText(a.getString(R.string.subtitle_demo_mode) + " - "
						+Bike.getInstance().getYear()+" "+Bike.getInstance().getModel());
			}
			else{
				if (BluetoothSPP.getInstance().getBtState()== Constants.blue.CONNECTED){
					prev_state = 1;
					textView_subtitle.setText(a.getString(R.string.subtitle_device,FP3.getInstance().getBTName()));
				} else {
					prev_state = 2;
					textView_subtitle.setText(a.getString(R.string.subtitle_lost_connection));
				}
			}
			textView_subtitle.setTextSize(12);
		}
		else{
			TextView titleView = a.findViewById(R.id.title);
			titleView.setText(s);
			titleView.setTextSize(25);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			textView_subtitle.setTextSize(0);
			textView_subtitle.setHeight(0);
			textView_subtitle.setVisibility(View.GONE);
		}
		// In this layout the right-hand id is a Button, so id is a string resource resolved
		// through setText(int), not a drawable.
		Button imageView_image = a.findViewById(R.id.title_right_image);
		imageView_image.setText(id);
		imageView_image.setOnClickListener(onClickListener);
	}
	/**
	 * Create action bar title with two right icons; clicking the second icon toggles its transparency.
	 * @param s - title string
	 * @param id - image resource of the first right icon
	 * @param id2 - image resource of the second right icon
	 * @param a - activity that hosts the title
	 */
	public void setTitleLayout(final String s, int id, int id2, final Activity a, boolean subtitle){
		// Always uses the framework bar, even for AppCompat activities. A missing bar is only
		// logged, and the later view lookups then fail.
		currentActivity = a;
		try {
			a.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			a.getActionBar().setCustomView(R.layout.activity_title_with_icons);
		}
		catch (NullPointerException e){
			if(DEBUG){Log.e(a.toString(), "Missing custom title");}
		}

		TextView textView_title = a.findViewById(R.id.title);
		actionbar_layout = a.findViewById(R.id.action_bar_layout_id);
		if(subtitle) {
			textView_title.setText(s);
			textView_title.setTextSize(20);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			if(state != null){
				state = null;
			}
			state = new StateHandler();
			state.StartStateHandler();
			if (AppState.getInstance().inDemoMode()){
				prev_state = 0;
				textView_subtitle.setText(a.getString(R.string.subtitle_demo_mode) + " - "
						+Bike.getInstance().getYear()+" "+Bike.getInstance().getModel());
			}
			else{
				if (BluetoothSPP.getInstance().getBtState()== Constants.blue.CONNECTED){
					prev_state = 1;
					textView_subtitle.setText(a.getString(R.string.subtitle_device,FP3.getInstance().getBTName()));
				} else {
					prev_state = 2;
					textView_subtitle.setText(a.getString(R.string.subtitle_lost_connection));
				}
			}
			textView_subtitle.setTextSize(12);
		}
		else{
			TextView titleView = a.findViewById(R.id.title);
			titleView.setText(s);
			titleView.setTextSize(25);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			textView_subtitle.setTextSize(0);
			textView_subtitle.setHeight(0);
			textView_subtitle.setVisibility(View.GONE);
		}
		ImageView imageView_image = a.findViewById(R.id.title_right_image);
		imageView_image.setImageResource(id);

		// The second icon is made visible and given id2; its click listener toggles its
		// transparency.
		final ImageView img2 = a.findViewById(R.id.title_right_image2);
		img2.setVisibility(View.VISIBLE);
		img2.setImageResource(id2);

		// The starting alpha is captured once. Each click switches between 20 and that value: from
		// 255, one click gives 20 and the next restores 255. If the start is already 20, clicks
		// leave it unchanged.
		final int startAlpha = img2.getImageAlpha();
		img2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(img2.getImageAlpha() == startAlpha) {
					img2.setImageAlpha(20);
				}
				else {

					img2.setImageAlpha(startAlpha);
				}
			}
		});
	}
	
	/**
	 * Same setup as the icons variant, but the caller supplies both click listeners. id2 is loaded
	 * through AppCompatResources, which also resolves vector drawables on older API levels.
	 */
	public void setTitleLayout(final String s, int id, int id2, final Activity a, boolean subtitle,View.OnClickListener listen1,View.OnClickListener listen2){
		currentActivity = a;
		if (a instanceof AppCompatActivity) {
			try {
				((AppCompatActivity)a).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				View view = a.getLayoutInflater().inflate(R.layout.activity_title_with_icons, null);
				((AppCompatActivity) a).getSupportActionBar().setCustomView(view);
				Toolbar parent = (Toolbar) view.getParent();
				parent.setPadding(0, 0, 0, 0);
				parent.setContentInsetsAbsolute(0, 0);
			}
			catch (NullPointerException e){
				if(DEBUG){Log.e(a.toString(), "Missing custom title");}
			}
		} else if (a instanceof Activity) {
			try {
				a.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				a.getActionBar().setCustomView(R.layout.activity_title_with_icons);
			}
			catch (NullPointerException e){
				if(DEBUG){Log.e(a.toString(), "Missing custom title");}
			}
		}
		TextView textView_title = a.findViewById(R.id.title);
		actionbar_layout = a.findViewById(R.id.action_bar_layout_id);
		if(subtitle) {
			textView_title.setText(s);
			textView_title.setTextSize(20);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			if(state != null){
				state = null;
			}
			state = new StateHandler();
			state.StartStateHandler();
			if (AppState.getInstance().inDemoMode()){
				prev_state = 0;
				textView_subtitle.setText(a.getString(R.string.subtitle_demo_mode) + " - "
						+Bike.getInstance().getYear()+" "+Bike.getInstance().getModel());
			}
			else{
				if (BluetoothSPP.getInstance().getBtState()== Constants.blue.CONNECTED){
					prev_state = 1;
					textView_subtitle.setText(a.getString(R.string.subtitle_device,FP3.getInstance().getBTName()));
				} else {
					prev_state = 2;
					textView_subtitle.setText(a.getString(R.string.subtitle_lost_connection));
				}
			}
			textView_subtitle.setTextSize(12);
		}
		else{
			TextView titleView = a.findViewById(R.id.title);
			titleView.setText(s);
			titleView.setTextSize(25);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			textView_subtitle.setTextSize(0);
			textView_subtitle.setHeight(0);
			textView_subtitle.setVisibility(View.GONE);
		}
		ImageView imageView_image = a.findViewById(R.id.title_right_image);
		imageView_image.setImageResource(id);
		imageView_image.setOnClickListener(listen1);

		ImageView imageView_image2 = a.findViewById(R.id.title_right_image2);
		imageView_image2.setVisibility(View.VISIBLE);
		imageView_image2.setImageDrawable(AppCompatResources.getDrawable(a,id2));
		imageView_image2.setOnClickListener(listen2);
	}
	
	/**
	 * Sets up only the two right icons and their listeners; no title, subtitle or StateHandler is
	 * touched. On the framework path, the icons layout is installed instead of the table layout,
	 * so the ids must exist in both.
	 */
	public void setTitleLayoutWithTableLayout(final String s, int id, int id2, final Activity a, boolean subtitle,View.OnClickListener listen1,View.OnClickListener listen2){
		currentActivity = a;
		if (a instanceof AppCompatActivity) {
			try {
				((AppCompatActivity) a).getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				View view = a.getLayoutInflater().inflate(R.layout.activity_title_with_table_layout, null);
				((AppCompatActivity) a).getSupportActionBar().setCustomView(view);
				Toolbar parent = (Toolbar) view.getParent();
				parent.setPadding(0, 0, 0, 0);
				parent.setContentInsetsAbsolute(0, 0);
			}
			catch (NullPointerException e){
				if(DEBUG){Log.e(a.toString(), "Missing custom title");}
			}
		} else if (a instanceof Activity) {
			try {
				a.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				a.getActionBar().setCustomView(R.layout.activity_title_with_icons);
			}
			catch (NullPointerException e){
				if(DEBUG){Log.e(a.toString(), "Missing custom title");}
			}
		}
		actionbar_layout = a.findViewById(R.id.action_bar_layout_id);
		ImageView imageView_image = a.findViewById(R.id.title_right_image);
		imageView_image.setImageResource(id);
		imageView_image.setOnClickListener(listen1);

		ImageView imageView_image2 = a.findViewById(R.id.title_right_image2);
		imageView_image2.setVisibility(View.VISIBLE);
		imageView_image2.setImageDrawable(AppCompatResources.getDrawable(a, id2));
		imageView_image2.setOnClickListener(listen2);
	}

	/**
	 * Create action bar using text title and a back button
	 * @param s
	 * @param a
	 */
	public void setTitleLayout(final String s, final Activity a, boolean subtitle){
		// Back-only layout on the framework bar. Its connected subtitle also depends on whether
		// the bike data holds a VIN.
		currentActivity = a;
		try {
			a.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			a.getActionBar().setCustomView(R.layout.activity_title_with_only_back);
		}
		catch (NullPointerException e){
			if(DEBUG){Log.e(a.toString(), "Custom Title error 2");}
		}
		// This lookup comes after the try block, so it runs even when installation failed; it then
		// yields null, and getHeight returns -1.
		actionbar_layout = (RelativeLayout)a.findViewById(R.id.action_bar_layout_id);
		if(subtitle) {
			TextView textView_title = (TextView) a.findViewById(R.id.title);
			textView_title.setText(s);
			textView_title.setTextSize(20);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			if (state != null) {
				state = null;
			}
			state = new StateHandler();
			state.StartStateHandler();
			if (AppState.getInstance().inDemoMode()) {
				prev_state = 0;
				textView_subtitle.setText(a.getString(R.string.subtitle_demo_mode) + " - "
						+ Bike.getInstance().getYear() + " " + Bike.getInstance().getModel());
			} else {
				if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {
					prev_state = 1;
					// no VIN in the bike data: show the paired message instead of the device name
					if (Bike.getInstance().getVin().length() == 0) {
						textView_subtitle.setText(FP3.getInstance().getPairedMsg());
					}
					else{
						textView_subtitle.setText(a.getString(R.string.subtitle_device, FP3.getInstance().getBTName()));
					}
				}
				else {
					prev_state = 2;
					textView_subtitle.setText(a.getString(R.string.subtitle_lost_connection));
				}
			}
			textView_subtitle.setTextSize(12);
		}
		else{
			// Same collapse of the subtitle as in the other variants; the title view must exist,
			// or setText throws.
			TextView textView_title = (TextView) a.findViewById(R.id.title);
			textView_title.setText(s);
			textView_title.setTextSize(25);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			textView_subtitle.setTextSize(0);
			textView_subtitle.setHeight(0);
			textView_subtitle.setVisibility(View.GONE);
		}
	}

	/**
	 * Updates the subtitle for changes to the UI after the action bar is created.
	 */
	public void updateSubTitle(){
	    // only takes effect when the subtitle view exists

		if (currentActivity.findViewById(R.id.title_demo) != null){
			// Needs a prior layout call, because currentActivity is used without a null check. In
			// demo mode the existing subtitle text is left unchanged.
			TextView tv = (TextView)currentActivity.findViewById(R.id.title_demo);

			// if we are not in demo mode, then check the status of the BT connection
			if (!AppState.getInstance().inDemoMode()){

				// Looks up the paired device from the stored address. getRemoteDevice rejects a
				// malformed hardware address with IllegalArgumentException, so the stored address
				// must be well formed.
				if (BluetoothSPP.getInstance().getBtState()== Constants.blue.CONNECTED){
					BluetoothDevice mDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
							FP3.getInstance().getBtAddress());

					// we now know the name of the paired device
					if ((mDevice.getName() != null) && (!mDevice.getName().equals(FP3.getInstance().getBTName()))) {
						// Saves the newly learned name to private preferences. apply() writes
						// asynchronously, so the in-memory update below is what the subtitle uses
						// right away.
						SharedPreferences pref = currentActivity.getSharedPreferences(Constants.pref.PREF_BT.getString(), Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = pref.edit();
						editor.putString(Constants.pref.BT_NAME.getString(), mDevice.getName());
						editor.apply();
						
						// global variable for bluetooth name needs to be updated
						FP3.getInstance().setBTName(mDevice.getName());
                        FP3.getInstance().setBTNamePair(mDevice.getName());
					}
					// no VIN in the bike data: show the paired message instead of the device name
					if (Bike.getInstance().getVin().length() == 0) {
						tv.setText(FP3.getInstance().getPairedMsg());
					}
					else{
						tv.setText(currentActivity.getString(R.string.subtitle_device, FP3.getInstance().getBTName()));
					}

					// Connected always ends in state 1, whatever the earlier state was.
					if (prev_state != 1){
						prev_state = 1;
					}
					if (reconnect){
						reconnect = false;
					}
				} else
				{
					if (prev_state != 2){
						prev_state = 2;
					}
					// Marks that a disconnect has been seen since the last connected refresh.
					reconnect = true;
					tv.setText(currentActivity.getString(R.string.subtitle_lost_connection));
				}
			}
		}
	}
	
	/**
	 * Returns null if the current activity's custom view has no right image.
	 */
	public ImageView getRightImage(){
		return (ImageView)currentActivity.findViewById(R.id.title_right_image);
	}
	
	/**
	 * Making the button visible is a side effect of this getter; it throws if the current layout
	 * has no share view.
	 */
	public ImageView getShareButton(){
		share_button = (ImageView)currentActivity.findViewById(R.id.share_button_id);
		share_button.setVisibility(View.VISIBLE);
		return share_button;
	}
	
	/**
	 * Stops the handler's thread and drops the reference, so a second call does nothing.
	 */
	public void clearTitleLayout(){
		if (state!=null){state.killThread();state=null;}
	}

	/**
	 * Get the back button to add override function to
	 * @param a
	 * @return
	 */
	public final View getTitleBackId(Activity a){
		View v;
		currentActivity = a;
		
		v =  a.getActionBar().getCustomView();
		if (v != null){
			return v.findViewById(R.id.title_back);
		}
	 return null;
	}

	/**
	 * Get the back button to add override function to
	 * @param a
	 * @return
	 */
	public final View getSupportTitleBackId(AppCompatActivity a){
		View v;
		currentActivity = a;
		
		v =  a.getSupportActionBar().getCustomView();
		if (v != null){
			return v.findViewById(R.id.title_back);
		}
	 return null;
	}
	
	/**
	 * Get icon of rightside to add override function to
	 * @param a
	 * @return
	 */
	public final View getRightIconId(Activity a){
		View v;
		currentActivity = a;
		
		v =  a.getActionBar().getCustomView();
		if (v != null){
			return v.findViewById(R.id.title_right_image);
		}
	 return null;
	}
	/**
	 * Create Action Bar with title and share icon
	 * @param s
	 * @param a
	 */
	public void setTitleLayoutWithShareIcon(final String s, final Activity a, boolean subtitle){
		// Builds the back-only layout, then reveals the share view. The listener captures this
		// activity, not currentActivity, for the screenshot.
		final Activity activity = a;
		setTitleLayout(s, a, subtitle);
		
		// find share button
		share_button = (ImageView)a.findViewById(R.id.share_button_id);
		share_button.setVisibility(View.VISIBLE);
		share_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				shareScreenShot(activity);
			}
		});
	}
	
	/**
	 * Create Action Bar with title, share icon and manual icon
	 * @param s
	 * @param a
	 */
	public void setTitleLayoutWithShareIconAndManualIcon(final String s, final Activity a, boolean subtitle){
		// Like setTitleLayoutWithShareIcon, and also shows and wires the manual icon when the
		// layout has one.
		final Activity activity = a;
		setTitleLayout(s, a, subtitle);

		// find share button
		share_button = (ImageView)a.findViewById(R.id.share_button_id);
		share_button.setVisibility(View.VISIBLE);
		share_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareScreenShot(activity);
			}
		});
        ImageButton manual_icon = a.findViewById(R.id.manual_icon);
        if (manual_icon != null) {
            manual_icon.setVisibility(View.VISIBLE);
            manual_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showManualActivity();
                }
            });
        }
	}

	/**
	 * Reads currentActivity at click time, so it starts from whichever activity most recently set
	 * up the bar.
	 */
	private void showManualActivity() {
        Intent intent = new Intent(currentActivity, FP3ManualActivity.class);
	    currentActivity.startActivity(intent);
    }

	/**
	 * Create Action Bar
	 * @param s
	 * @param id
	 * @param a
	 */
	public void setTitleLayoutWithShareIcon(final String s, int id, final Activity a, boolean subtitle){
		// Icons layout with a drawable for the right image, plus a share view that must exist in
		// that layout.
		final Activity activity = a;
		setTitleLayout(s, id, a, subtitle);
		
		// find share button
		share_button = (ImageView)a.findViewById(R.id.share_button_id);
		share_button.setVisibility(View.VISIBLE);
		share_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				shareScreenShot(activity);
			}
		});
	}
	
	/**
	 * On API 23 and later, without the permission, it only requests it and returns; the user must
	 * share again after granting. Otherwise it captures the window's root view.
	 */
	public void shareScreenShot(Activity a){
		if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && Util.getInstance().needsPermission(a, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
		}
		else {
			try {
				// image path on external storage
				String mPath = Environment.getExternalStorageDirectory().toString() + "/" +  "screenshot.jpg";

				// create bitmap screen capture
				View v1 = a.getWindow().getDecorView().getRootView();
				// The drawing cache is enabled only long enough to copy it. createBitmap makes a
				// copy, which stays valid after the cache is disabled.
				v1.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
				v1.setDrawingCacheEnabled(false);

				File imageFile = new File(mPath);

				FileOutputStream outputStream = new FileOutputStream(imageFile);
				int quality = 100;
				// Quality 100 is the JPEG maximum, giving the least compression loss.
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
				outputStream.flush();
				outputStream.close();

				// Runs only after the stream is flushed and closed, so the receiving app reads a
				// complete file.
				shareFile(a, imageFile);

			} catch (Throwable e) {
				// errors may come out of capturing or file handling
				e.printStackTrace();
			}
		}
	}
	

    /**
     * Wraps the file in a file-scheme URI and sends it as image/jpeg in EXTRA_STREAM through a
     * chooser titled "Share via".
     */
    public void shareFile(Activity a, File f){
		Uri fileUri = Uri.fromFile(f);
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		// set screenshot URI to message
		shareIntent.setType("image/jpeg");
		shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
		a.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
    
    /**
     * Sends plain text in EXTRA_TEXT through the same chooser; the caller supplies the whole
     * message.
     */
    public void shareText(Activity a, String text){
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		// set text that will be used in sharing
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		a.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }


	/**
	 * Create Action Bar with title and edit buttons
	 * need title, left button name and right button name
	 * @param s
	 * @param a
	 */
	public void setTitleLayoutWithEditMode(final String s, final Activity a, boolean subtitle, String left_button_text, String right_button_text){
		// Builds on the back-only layout. The right button is made visible, while the left keeps
		// whatever visibility the layout gives it.
		setTitleLayout(s, a, subtitle);

		// find edit buttons
		leftButton = (Button) a.findViewById(R.id.left_button_id);
		rightButton = (Button) a.findViewById(R.id.right_button_id);
		leftButton.setText(left_button_text);
		rightButton.setText(right_button_text);
		rightButton.setVisibility(View.VISIBLE);
	}

	/**
	 * View height in pixels, or -1 when no layout was found. Before the first layout pass,
	 * View.getHeight returns 0.
	 */
	public int getHeight(){
		return (actionbar_layout != null)? actionbar_layout.getHeight():-1;
	}

	/**
	 * Framework-bar text-button variant; id is a string resource for the right Button. A missing
	 * bar is only logged, and the later lookups then fail.
	 */
	public void setTitleLayoutWithTextButton(final String s, int id, Activity a, boolean subtitle){
		currentActivity = a;
		try {
			a.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			a.getActionBar().setCustomView(R.layout.activity_title_with_text_button);
		}
		catch (NullPointerException e){
			if(DEBUG){Log.e(a.toString(), "Missing custom title");}
		}
		TextView textView_title = (TextView)a.findViewById(R.id.title);
		actionbar_layout = a.findViewById(R.id.action_bar_layout_id);
		if(subtitle) {
			textView_title.setText(s);
			textView_title.setTextSize(20);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			if(state != null){
				state = null;
			}
			state = new StateHandler();
			state.StartStateHandler();
			if (AppState.getInstance().inDemoMode()){
				prev_state = 0;
				textView_subtitle.setText(a.getString(R.string.subtitle_demo_mode) + " - "
						+Bike.getInstance().getYear()+" "+Bike.getInstance().getModel());
			}
			else{
				if (BluetoothSPP.getInstance().getBtState()== Constants.blue.CONNECTED){
					prev_state = 1;
					textView_subtitle.setText(a.getString(R.string.subtitle_device,FP3.getInstance().getBTName()));
				} else {
					prev_state = 2;
					textView_subtitle.setText(a.getString(R.string.subtitle_lost_connection));
				}
			}
			textView_subtitle.setTextSize(12);
		}
		else{
			TextView titleView = a.findViewById(R.id.title);
			titleView.setText(s);
			titleView.setTextSize(25);
			TextView textView_subtitle = a.findViewById(R.id.title_demo);
			textView_subtitle.setTextSize(0);
			textView_subtitle.setHeight(0);
			textView_subtitle.setVisibility(View.GONE);
		}
		Button imageView_image = a.findViewById(R.id.title_right_image);
		imageView_image.setText(id);
	}

	/**
	 * Title view of the current activity, or null if its layout lacks one.
	 */
	public TextView getTitle() {
		return (TextView)currentActivity.findViewById(R.id.title);
	}

	/**
	 * Reveals the undo button in the current activity and replaces its click listener; it throws
	 * if the layout has no such button.
	 */
	public void showUndoButton(View.OnClickListener listen) {
		ImageButton imagebutton = (ImageButton)currentActivity.findViewById(R.id.undo_button_id);
		imagebutton.setVisibility(View.VISIBLE);
		imagebutton.setOnClickListener(listen);
	}
}
