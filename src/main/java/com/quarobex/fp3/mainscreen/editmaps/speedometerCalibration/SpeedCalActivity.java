/*
 * Runs a speedometer calibration screen. A SpeedometerThread started with mHandler sends messages
 * carrying a reported speed to handleMessage, while a GPS LocationListener supplies the actual
 * speed in mph. A run is active while the button label reads waiting or calculating. Once both
 * speeds reach 60 and the reported speed has held within 0.5 for two seconds, 100 samples of each
 * are summed, and the sums restart whenever either speed drifts more than 5 from its starting
 * value. diff() turns the averages into a percent error, and saveData() scales cell (1,0) of the
 * selected slot's calibration table by it, clamped to the table's min and max.
 */
package com.quarobex.fp3.mainscreen.editmaps.speedometerCalibration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.quarobex.fp3.R;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.editmaps.tables.Table;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.Date;
import java.util.Locale;

/**
 * Main Speedometer Calibration Screen. Code behind for this screen.
 * Layout file: R.layout.activity_speedometer_calibration
 */

public class SpeedCalActivity extends Activity implements Handler.Callback{

	/**
	 * Created in onCreate with this activity as its callback, so messages sent through it arrive
	 * in handleMessage on the looper of the thread that built it, the UI thread.
	 */
	private Handler mHandler = null;
	/**
	 * Reused across runs: startCalibrate creates it only when null, and finishActivity stops it
	 * and drops it.
	 */
	private SpeedometerThread speedometerThread = null;
	private LocationListener locationListener;
	private LocationManager locationManager;
	private Boolean gpsReady = false;
	
	private Button buttonCalibrate;
	private TextView tvReported, tvActual;
	
	/**
	 * Number of samples summed in the current run; set back to 0 by resetData, by restartCalibrate
	 * and on completion.
	 */
	private int calculateCounter = 0;
	// number of speed samples averaged for one calibration
	private int calculateCounterMax = 100;

	private double totalActualGpsSpeed;
	/**
	 * Both the reported and GPS speeds must reach this value before the steadiness timer runs; it
	 * is also the threshold that turns the displayed speeds red or white.
	 */
	private double minCalimbrateSpeed = 60.0; 
	/**
	 * A measured error of this many percent or more is only half applied in saveData, e.g. 10.0
	 * becomes 5.0.
	 */
	private double calibrateMaxAllowDiffPercent = 8.0;
	/**
	 * Largest drift of either speed from its value at the start of sampling before allowSpeed
	 * forces the sums to restart.
	 */
	private double calibrateMaxAllowDiffSpeed = 5.0;

	/**
	 * True once the speeds are steady and samples are being summed; restartCalibrate leaves it
	 * set.
	 */
	private boolean isCalculating = false;
	/**
	 * Set on the first sample at or above the minimum speed, so startTime is initialised only once
	 * per run.
	 */
	private boolean startTimer = false;
	
	/**
	 * saveReportedSpeed holds the previous reported sample for steadyForTwoSeconds; the two
	 * startCalibrate values anchor allowSpeed.
	 */
	private double saveReportedSpeed, startCalibrateReportedSpeed, startCalibrateActualGpsSpeed;
	private double reportedSpeed, actualGpsSpeed, totalReportedSpeed;
	/**
	 * Passed on to the table editor as the slotmaps extra.
	 */
	private String speedometerTableIndex;
	private Date startTime;

	/**
	 * Request codes that select the branch in onRequestPermissionsResult: 1 also sets up the GPS
	 * listener, while 2 starts the run and registers updates on the existing manager.
	 */
	private final int PERMISSIONS_REQUEST_START_CALIBRATE = 1;
	private final int PERMISSIONS_REQUEST_START_CALIBRATE_ONLY = 2;

	private RelativeLayout calibrateButtonLayoutId;
	/**
	 * Tints kept so onConfigurationChanged can repaint the info and advance buttons after the
	 * layout is re-inflated.
	 */
	private int infoImageColor;
	private int advanceButtonImageColor;
	private SlotMap selectedSlot;
	/**
	 * Cell (1,0) of the calibration table, read and clamped when the screen opens.
	 */
	private double orgValue;
	
    //----------------------------------------
	// -On create and life cycle methods
    //----------------------------------------
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_speedometer_calibration);
				
		// Key under which the caller passes the table index.
		speedometerTableIndex = getIntent().getStringExtra("speedometerCalibrationListViewIndex");
		
		/*
		 * Active slot location.
		 * 1- Get Table from current slot
		 * 2- Get the Map value from selected slot
		 * 3- If the value is not within range, then set it to the min or max value.
		 * Singleton - Slots
		 */
	
		//get current slot		
		selectedSlot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
		
		//get the Map value from selected slot
		orgValue = selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).getData(1,0);
		
		// An out-of-range stored value is clamped and written back before anything else reads it,
		// e.g. with a table max of 1500 a stored 1600 becomes 1500.
		if(!inRange(orgValue)){
			//not in map range, setting it to min or max
			orgValue = newValueInRange(orgValue);
			//save the map with the new value
			selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).setData(1, 0, orgValue);
	    }
		
		
		mHandler = new Handler(this);
		infoImageColor = getResources().getColor(R.color.white);
		advanceButtonImageColor = getResources().getColor(R.color.white);
		// Only prompts; the listener below is set up whether or not GPS is on.
		if(!Util.getInstance().isGPSEnabled())
			Util.getInstance().turnOnGpsDialog(this);
			
		// Registers for GPS updates now so the actual speed shows before Calibrate is pressed; if
		// either permission is missing it only asks and returns.
		setGpsProviderListener();   
		
		// setImageObjects must run before setObjectSize, which sizes the wrappers it stores in
		// SpeedCalObjects.
		setupActionBar(); 
		setImageObjects();	
		setObjectSize();
		
	}
	
	@Override
    public void onStart() {
		super.onStart();
		ActionBarTitle.getInstance().setTitleLayout();
		
	}
	
	/**
	 * Resets the advance button color, e.g. when returning from advance settings.
	 */			
	@Override
	public void onResume(){
		super.onResume();
		
		// clear advance color button filter
		SpeedCalObjects.getInstance().getAdvanceButton().setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);			
		// Keeps the stored tint in step with the filter, so a later rotation repaints the advance
		// button white.
		advanceButtonImageColor = getResources().getColor(R.color.white);
			
	}
	
	
	@Override
	public void onPause() {	
		super.onPause();		
		
	}
	
	@Override
	public void onStop() {		
		super.onStop();	
		// Paired with setTitleLayout in onStart.
		ActionBarTitle.getInstance().clearTitleLayout();
	}	
	
	@Override
	public void onDestroy() {		
		super.onDestroy();
		
		// Reuses the back-button path to stop the sampling thread and remove GPS updates; a new
		// View fills its unused parameter.
		finishActivity( new View(this) );
	}
	
	@SuppressLint("NewApi")
	public void setupActionBar() {
		
		String title = getResources().getString(R.string.table_speedometer_calibration_title);
		
		ActionBarTitle.getInstance().setTitleLayout(title,this,true);	
		
		//lollipop and above
		if(Build.VERSION.SDK_INT > 20 ){
			
			//back button pressed
			ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {							
					finishActivity(v);
										
				}
			});	
		}
		
	}
	
	  	
	/**
	 * Shutdown path shared by the back arrow, onDestroy and the final dialog: it stops the
	 * sampler, removes GPS updates and closes the screen.
	 */
	public void finishActivity(View v){
		
			if(speedometerThread != null)
			{
				speedometerThread.stopThread();
				speedometerThread = null;
			}
		
				if(locationManager != null){
					// A failure while removing updates is printed and ignored, so finish() still
					// runs.
					try{
						locationManager.removeUpdates(locationListener);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
		
		finish();	
				
	}
	
		
	/**
	 * Runs after each reported-speed sample during a run; it moves the run from waiting to
	 * calculating and ends it after calculateCounterMax samples.
	 */
	public void doCalibrateProcess() {
		if(reportedSpeed >= minCalimbrateSpeed &&
		   actualGpsSpeed >= minCalimbrateSpeed)
		{
			
			if(!startTimer)
			{
				startTimer = true;
				startTime = new Date(System.currentTimeMillis());
			}
			
			// Anchors allowSpeed to the two speeds at the moment summing begins.
			if(isCalculating == false && steadyForTwoSeconds())
			{
				isCalculating = true;
				startCalibrateActualGpsSpeed = actualGpsSpeed;
				startCalibrateReportedSpeed = reportedSpeed;
			}
		}
		else
		{
			// Below the minimum, the timer is moved forward on every sample, so the two seconds
			// count only from the last slow sample.
			startTime = new Date(System.currentTimeMillis());
		}

		if(isCalculating == true)
		{
			// The counter is 1 on the first summed sample, so the label switches to calculating
			// then; doCalibrate still reads that label as running.
			if(calculateCounter == 1)
				buttonCalibrate.setText(R.string.calculating);
				
			// With calculateCounterMax at 100 this runs on the hundredth sample; the complete
			// label makes doCalibrate false, so later messages are ignored.
			if(calculateCounter == calculateCounterMax)
			{
				isCalculating = false;
				calculateCounter = 0;
				if(speedometerThread != null){
					speedometerThread.stopThread();
				}
				buttonCalibrate.setText(R.string.complete);
				buttonCalibrate.setTextColor(getResources().getColor(R.color.white));
				showFinishDialog();
			}
		}
		// Stored as the previous sample for the 0.5 change test in steadyForTwoSeconds.
		saveReportedSpeed = reportedSpeed;
	}
	
	public void displaySpeed() {
		
		displayReportedSpeed();
		displayActualSpeed();
	}
	
	public void displayReportedSpeed() {
		
		String strSpeed;
		double speed = reportedSpeed;
		
		// Zero is shown as a fixed placeholder; any other value passes through Util.convertSpeed
		// and is shown to one decimal.
		if(speed == 0)		
			strSpeed = "00.0";
		
		else
			strSpeed = String.format("%.1f", Util.getInstance().convertSpeed(speed));
		
		tvReported.setText(strSpeed);	
		// The colour is derived from the formatted text, so it reflects the converted value.
		setSpeedTextColor(tvReported,strSpeed);

	}

	public void displayActualSpeed() {
		
		String strSpeed;
		double speed = actualGpsSpeed;
		
		if(speed == 0)			
			strSpeed = "00.0";			
		else
			strSpeed = String.format("%.1f", Util.getInstance().convertSpeed(speed));
		
		tvActual.setText(strSpeed);	
		setSpeedTextColor(tvActual,strSpeed);

	}

	/**
	 * During a run, text at or above minCalimbrateSpeed is white and text below it is red, e.g.
	 * 59.9 is red and 60.0 is white; outside a run it is white. Text that does not parse leaves
	 * the colour unchanged, because the exception is swallowed.
	 */
	public synchronized void setSpeedTextColor(TextView tv, String strSpeed) 
	{		
		if(doCalibrate()){
			try{
				if(strSpeed != null && Double.parseDouble(strSpeed) >= minCalimbrateSpeed)
					tv.setTextColor(getResources().getColor(R.color.white));
				else				
					tv.setTextColor(getResources().getColor(R.color.red));
				
			}catch(Exception e){}
		}else{			
			tv.setTextColor(getResources().getColor(R.color.white));
		}		
	}
	
	/**
	 * Returns 0 when the platform dimension is not found.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}return result;
	}
	
	public int getScreenHeight() {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);		
		int height = (int) (metrics.heightPixels);		
		return height;
		
	}	
	
	public int getScreenWidth() {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);		
		int width = (int) (metrics.widthPixels);		
		return width;
		
	}

	//--------------------------------------------
	// - Sizing of the images 
	//--------------------------------------------
	/**
	 * Method used for scaling the app screen for both LANDSCAPE and PORTRAIT modes
	 */
	private void setObjectSize(){//Landscape.Portrait
		//The fraction of the screen height used for the size of the buttons
		double allotmentFactor = getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_PORTRAIT ? .11 : .20;
		// e.g. in portrait with a 2000 px screen and an 80 px status bar, 0.11 * 1920 = 211.2,
		// giving 211 px buttons; in landscape, 1080 and 80 give 0.20 * 1000 = 200.
		double allocatedHeight = allotmentFactor * (getScreenHeight() - getStatusBarHeight());
		int sizeOfButtons = (int) allocatedHeight;
		// Caps the button size at 250 px in portrait and at 200 px in landscape.
		sizeOfButtons = getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_PORTRAIT ? sizeOfButtons > 250 ? 250 : sizeOfButtons : sizeOfButtons > 200 ? 200 : sizeOfButtons;
		
		SpeedCalObjects.getInstance().getAdvanceButtonWrapper().getLayoutParams().height = sizeOfButtons;
		SpeedCalObjects.getInstance().getAdvanceButtonWrapper().getLayoutParams().width = sizeOfButtons;
	
		SpeedCalObjects.getInstance().getInfoButtonWrapper().getLayoutParams().height = sizeOfButtons;
		SpeedCalObjects.getInstance().getInfoButtonWrapper().getLayoutParams().width = sizeOfButtons;
		
		
		//Landscape: calibrate button takes 80% of the width left beside the two buttons
		if(getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE){
						
			// e.g. a 2400 px width with 200 px buttons leaves 2000, so the calibrate layout is
			// 1600 px wide.
			double delta_width = getScreenWidth() - (sizeOfButtons * 2);
			calibrateButtonLayoutId = (RelativeLayout) findViewById(R.id.speedometer_calibrate_layout_id);			
			calibrateButtonLayoutId.getLayoutParams().height = sizeOfButtons;
			calibrateButtonLayoutId.getLayoutParams().width = (int) (delta_width * .80);
		}
			
	}
	
	
	public void InfoDialog(View v){
		
		// The info and advance buttons do nothing while a run is active.
		if(doCalibrate())
			return;
		
		// click changing color
		SpeedCalObjects.getInstance().getInfoButton().setColorFilter(getResources().getColor(R.color.fp3_color), android.graphics.PorterDuff.Mode.MULTIPLY);
		infoImageColor = getResources().getColor(R.color.fp3_color);
		showInfoDialog();
				
	}
	
	public void setImageObjects(){
		
		// Stores the views in the SpeedCalObjects singleton, which onResume, setObjectSize and the
		// dialogs read back; called again after re-inflation on rotation.
		SpeedCalObjects.getInstance().setMainView(((RelativeLayout) findViewById(R.id.speedometer_layout_id)));
		
		//Advance button
		SpeedCalObjects.getInstance().setAdvanceButtonWrapper(((RelativeLayout) findViewById(R.id.advance_wrapper)));
		SpeedCalObjects.getInstance().setAdvanceButton(((ImageView) findViewById(R.id.advancebutton)));
		
		//Info button
		SpeedCalObjects.getInstance().setInfoButtonWrapper(((RelativeLayout) findViewById(R.id.prog_info_wrapper)));
		SpeedCalObjects.getInstance().setInfoButton(((ImageView) findViewById(R.id.prog_infobutton)));

		tvReported = (TextView) findViewById(R.id.reported_id);
		tvReported.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.livedata_num_font)));
		
		tvActual = (TextView) findViewById(R.id.actual_id);
		tvActual.setTypeface(Typeface.createFromAsset(getAssets(), getString(R.string.livedata_num_font)));
		
		buttonCalibrate = (Button) findViewById(R.id.calibrate_button_id);
		buttonCalibrate.setText(getString(R.string.calibrate));
		
		//Scale Text Font Size
		tvActual.setTextSize(TypedValue.COMPLEX_UNIT_SP, Util.getInstance().adjustTextSize(tvActual.getTextSize()));
		tvReported.setTextSize(TypedValue.COMPLEX_UNIT_SP, Util.getInstance().adjustTextSize(tvReported.getTextSize()));
		buttonCalibrate.setTextSize(TypedValue.COMPLEX_UNIT_SP, Util.getInstance().adjustTextSize(buttonCalibrate.getTextSize()));
		
		// The button toggles: with GPS off it prompts, when idle it starts a run, and during a run
		// it asks whether to cancel.
		buttonCalibrate.setOnClickListener(new View.OnClickListener() {
						
			@Override
			public void onClick(View v) 
			{
				if(!Util.getInstance().isGPSEnabled())
					Util.getInstance().turnOnGpsDialog(SpeedCalActivity.this);
				else if(!doCalibrate())
				{
					// With no location manager yet, the listener is set up before starting; code 1
					// repeats that after a grant.
					if(locationManager == null)
					{
						// && binds tighter than ||, so the coarse-location check applies on every
						// API level and the fine check only from API 23.
						if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Util.getInstance().needsPermission(SpeedCalActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) || Util.getInstance().needsPermission(SpeedCalActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION))
						{
							// Both requests use the same code; the run starts from
							// onRequestPermissionsResult once a grant arrives.
							ActivityCompat.requestPermissions(SpeedCalActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_START_CALIBRATE);
							ActivityCompat.requestPermissions(SpeedCalActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_START_CALIBRATE);
							return;
						}

						setGpsProviderListener();
						startCalibrate();
					}
					else
					{
						if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Util.getInstance().needsPermission(SpeedCalActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) || Util.getInstance().needsPermission(SpeedCalActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION))
						{
							ActivityCompat.requestPermissions(SpeedCalActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_START_CALIBRATE_ONLY);
							ActivityCompat.requestPermissions(SpeedCalActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST_START_CALIBRATE_ONLY);
							return;
						}

						startCalibrate();
					}
				}
				else
					showCancelDialog();
			}
		});
	}
	
	private void startCalibrate()
	{
		resetData();
		// The waiting label is what makes doCalibrate true, so handleMessage processes samples
		// from here on.
		buttonCalibrate.setText(getString(R.string.waiting));
		buttonCalibrate.setTextColor(getResources().getColor(R.color.fp3_color));
		
		// An existing thread object is restarted with the same handler instead of being replaced.
		if(speedometerThread == null){			
			speedometerThread = new SpeedometerThread(this);
			speedometerThread.StartThread(mHandler);
		}else
			speedometerThread.StartThread(mHandler);
	}
	
	/**
	 * Handles the advance settings button push.
	 */
	public void AdvanceSettings(View v){
		
		if(doCalibrate())
			return;
		
		// click changing color
		SpeedCalObjects.getInstance().getAdvanceButton().setColorFilter(getResources().getColor(R.color.fp3_color), android.graphics.PorterDuff.Mode.MULTIPLY);
		advanceButtonImageColor = getResources().getColor(R.color.fp3_color);
		
		// Opens the table editor on the calibration table; onResume clears the tint when the user
		// comes back.
		Intent tableIntent = new Intent(this, Table.class);
		tableIntent.putExtra("MAP_STRING_ID_PARAM",R.string.table_speedometer_calibration_title);
		tableIntent.putExtra("slotmaps", speedometerTableIndex);
		tableIntent.putExtra("IS_TABLE_NAME_TWOCOLUMN_VERTICAL_PARAM",false);		
		tableIntent.putExtra("SHOWING_SUB_TABLE_PARAM",true);
		startActivity(tableIntent);
					
	}

	/**
	 * Clears the run counters and totals but leaves the displayed speeds; resetSpeed clears those.
	 */
	private void resetData()
	{
		calculateCounter = 0;
		isCalculating = false;
		totalActualGpsSpeed = 0;
		totalReportedSpeed = 0;
		// With startTimer false, the next fast sample restarts the steadiness timer.
		startTimer = false;		
	}
	
	private void resetSpeed()
	{
		reportedSpeed = 0;
		actualGpsSpeed = 0;
		displaySpeed();
	}
	
	/* Dialog Warnings -----------------------*/
	/**
	 * Shows a Dialog that asks the user if they truly want to cancel the current task.
	 */
	public void showCancelDialog(){		
		
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable by back or by an outside touch, so the user must pick yes or no.
		d.setCancelable(false);
		d.setContentView(R.layout.dialog_calibrate);
		
		//title
		TextView headerTitle = (TextView) d.findViewById(R.id.standard_title_dialog);
		headerTitle.setText(getString(R.string.table_speedometer_calibration_title));
		
		//subtitle
		TextView subTitle = (TextView) d.findViewById(R.id.standard_subtitle_dialog);
		subTitle.setText(getString(R.string.cancel_task));
		
		// Set Cancel Dialog Button
		Button cancel = (Button) d.findViewById(R.id.dialog_cancel);
		cancel.setText(getString(R.string.button_no));
		cancel.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				d.dismiss();
			}
		});
				
		Button accept_button = (Button) d.findViewById(R.id.dialog_save_accept);
		accept_button.setText(getString(R.string.button_yes));
		accept_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Yes stops sampling, restores the calibrate label and zeroes the shown speeds; no
				// leaves the run going.
				cancelTask();
				d.dismiss();
			}
		});
		
		// Not shown once the activity is finishing.
		if(!isFinishing())
		    d.show();
	}
	
	/**
	 * Also used by the finish dialog's cancel button to discard a completed measurement.
	 */
	public void cancelTask() {
		speedometerThread.stopThread();
		resetData();
		buttonCalibrate.setText(getString(R.string.calibrate));
		buttonCalibrate.setTextColor(getResources().getColor(R.color.white));
		resetSpeed();
	}
	
	public void showFinishDialog(){
		
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setCancelable(false);
		d.setContentView(R.layout.dialog_calibrate);
		// Computed once here; saveData computes it again from the same totals.
		final String diff = diff();
		
		//title
		TextView headerTitle = (TextView) d.findViewById(R.id.standard_title_dialog);
		headerTitle.setText(getString(R.string.calculation_complete_title));
		
		//subtitle
		TextView subTitle = (TextView) d.findViewById(R.id.standard_subtitle_dialog);
		// A zero GPS total means no GPS speed was summed, so an error message replaces the
		// percentage.
		if(totalActualGpsSpeed != 0)
			subTitle.setText(getString(R.string.calculation_complete_subtitle) + " " + diff+"%");
		else
			subTitle.setText(getString(R.string.calibrate_error_msg));
		
		// Set Cancel Dialog Button
		Button cancel = (Button) d.findViewById(R.id.dialog_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				d.dismiss();
				cancelTask();
			}
		});
				
		Button accept_button = (Button) d.findViewById(R.id.dialog_save_accept);
		accept_button.setText(getResources().getString(R.string.editmap_name_apply_button));
		accept_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Apply writes the corrected value into the slot before showing the confirmation,
				// whose button closes the screen.
				saveData();
				d.dismiss();
				showFinishDialog2();
			}
		});
		
		if (!isFinishing()) 
			d.show();
	}
	
	public void showFinishDialog2(){
	
		
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setCancelable(false);
		d.setContentView(R.layout.dialog_table_info);
		
		//title
		TextView headerTitle = (TextView) d.findViewById(R.id.standard_title_dialog);
		headerTitle.setText(getString(R.string.calculation_complete_title));
		
		//subtitle
		TextView subTitle1 = (TextView) d.findViewById(R.id.table_info_dialog);
		subTitle1.setText(getString(R.string.calibrate_apply_msg));
		
		Button done_button = (Button) d.findViewById(R.id.table_info_accept);
		done_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				d.dismiss();
				// Closing after apply goes through finishActivity, so the thread and GPS updates
				// are released.
				finishActivity(v); 
			}
		});
		done_button.setText(getResources().getString(R.string.dialog_warning_accept));	
		
		if (!isFinishing()) 
			d.show();
			
	}
	
	
	public void saveData(){
		
		double saveValue;
		
		// get calibrate value (diff() formats it with Locale.US)
		double totalPercent = Double.valueOf(diff());		
		
		//only if not equal to 0
		if(totalPercent != 0){
			
			//get the Map value from selected slot
			double currentValue = selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).getData(1,0);		
			
			// Large errors are half applied: a diff of 10.0 with a current value of 1000 gives 5,
			// so 1000 + 50 = 1050; a diff of 3.0 gives 1030; a diff of -12.0 gives -6 and 940.
			double diffPercent = Math.abs(totalPercent) >= calibrateMaxAllowDiffPercent ? (totalPercent / 2) : totalPercent;
			// The cast drops the fraction toward zero, e.g. 1001 at 3.0 gives 1031.03 and stores
			// 1031.
			saveValue = (int) (currentValue + (( diffPercent * currentValue) / 100));
	
			// Same clamp as in onCreate, so the stored value stays within the table's min and max.
			if(!inRange(saveValue)){
				//not in map range, setting it to min or max
				saveValue = newValueInRange(saveValue);				
			}
	
			// save the new value to the selected slot
			selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).setData(1, 0, saveValue);
		}
	}		
	
	public void showInfoDialog(){
		
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setCancelable(false);
		d.setContentView(R.layout.dialog_table_info);
		
		//title
		TextView headerTitle = (TextView) d.findViewById(R.id.standard_title_dialog);
		headerTitle.setText(R.string.table_speedometer_calibration_title);
		
		//subtitle
		TextView subTitle = (TextView) d.findViewById(R.id.table_info_dialog);
		subTitle.setText(R.string.speedometer_info);
		
		Button accept_button = (Button) d.findViewById(R.id.table_info_accept);
		
		// Closing the dialog resets the info button tint and its stored colour.
		accept_button.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				d.dismiss();				
				SpeedCalObjects.getInstance().getInfoButton().setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
				infoImageColor = getResources().getColor(R.color.white);
			}
		});
		
		if (!isFinishing()) 
			d.show();
			
	}
	
	/**
	 * Percent difference of the average reported speed to the average actual speed, formatted to one decimal.
	 * @return
	 */
	private String diff()
	{
		double totalPercent;
		double avgReported;
		double avgActual;		
		
		// Divides by calculateCounterMax; showFinishDialog is reached only when calculateCounter
		// has reached that value.
		avgActual = totalActualGpsSpeed / calculateCounterMax;
		avgReported = totalReportedSpeed / calculateCounterMax;
			
		if(avgActual == 0)
			return "0";

		// e.g. totals of 6400 reported and 6000 actual give averages of 64 and 60, so (64 / 60 -
		// 1) * 100 = 6.67, formatted as 6.7; a speedometer reading below GPS gives a negative
		// percent.
		totalPercent = ((avgReported / avgActual) - 1) * 100;
		// Locale.US keeps a dot as the decimal separator, so saveData can parse the result with
		// Double.valueOf.
		return String.format(Locale.US, "%.1f", totalPercent);
	}
	
    public void setGpsProviderListener() 
    {
        // The shown actual speed restarts from zero until the next fix arrives.
        actualGpsSpeed = 0;
        
        // Acquire a reference to the system Location Manager
        getApplicationContext();
		// The manager is stored before the permission check, so a later permission result can
		// register the listener on it.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Define a listener that responds to location updates
        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {            	
            	
            	gpsReady = true;
            	double speed = location.getSpeed();
            	// m/s to mph
            	speed = (speed * 2.236936);
            	// In demo mode GPS fixes are ignored, and handleMessage supplies the actual speed
            	// instead.
            	if(!AppState.getInstance().inDemoMode()){
            		actualGpsSpeed = speed;
            		displayActualSpeed();
            	}
            }

			@Override
			public void onProviderDisabled(String provider) {
				
			}

			@Override
			public void onProviderEnabled(String provider) {
				
			}

			@Override
			public void onStatusChanged(String provider, int status,Bundle extras) {
				
			}
        };

        // If either permission is missing it asks for both, with codes 100 and 101, and returns;
        // case 100 in onRequestPermissionsResult registers the listener after the reply.
        if (Util.getInstance().needsPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
 			Util.getInstance().needsPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) )
		{
        	ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        	ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        	return;
		}
 		else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && 
				(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) 
        {
 			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
 			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
 			return;
        }
     
        // A minimum time and distance of zero ask for every GPS fix.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        
    }


	@Override
	public boolean handleMessage(Message msg) {
		
		// The reported speed is stored even when no run is active, but it is displayed and
		// processed only during a run.
		reportedSpeed = msg.getData().getDouble("reportedSpeed");

		if(AppState.getInstance().inDemoMode() && doCalibrate()) {
			actualGpsSpeed = reportedSpeed + 4; // demo: actual speed slightly ahead of reported
			displayActualSpeed();
		}

		if(doCalibrate()){ 
		
			displayReportedSpeed();

			// The sample is added before the drift check, so a restart discards it along with the
			// rest of the totals.
			if(isCalculating){
				calculateCounter++; //ticking
				totalReportedSpeed += reportedSpeed;					
				totalActualGpsSpeed += actualGpsSpeed; 
				
				// A drift over 5 from the anchors empties the totals and re-anchors them to the
				// current speeds, while isCalculating stays true so summing resumes at once.
				if(allowSpeed() == false){
					restartCalibrate();
				}
			}
			
			// Runs in the waiting phase too, because the minimum-speed and steadiness checks
			// happen there.
			doCalibrateProcess();
		}
				
		// Returning true marks the message as handled.
		return true;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	  super.onConfigurationChanged(newConfig);
	  
	  // Save old data
	  String buttonTxt = buttonCalibrate.getText().toString();
	  int buttonTextColor = buttonCalibrate.getCurrentTextColor();
	  String reportTxt = tvReported.getText().toString();
	  int reportedColor = tvReported.getCurrentTextColor();
	  String actualTxt = tvActual.getText().toString();
	  int actualColor = tvActual.getCurrentTextColor();
 
	  // Re-inflate layout
	  setContentView(R.layout.activity_speedometer_calibration);
	  // Stores the new views in SpeedCalObjects again and sizes them for the new orientation.
	  setImageObjects();	
	  setObjectSize();
	  
	// Restore old data
	  buttonCalibrate.setText(buttonTxt);
	  buttonCalibrate.setTextColor(buttonTextColor);
	  tvReported.setText(reportTxt);
	  tvReported.setTextColor(reportedColor);
	  tvActual.setText(actualTxt);
	  tvActual.setTextColor(actualColor);
	  
	  // Re-paint image views
	  SpeedCalObjects.getInstance().getInfoButton().setColorFilter(infoImageColor, android.graphics.PorterDuff.Mode.MULTIPLY);		
	  SpeedCalObjects.getInstance().getAdvanceButton().setColorFilter(advanceButtonImageColor, android.graphics.PorterDuff.Mode.MULTIPLY);		
	}

	// calibration is running while the button shows "waiting" or "calculating"
	public boolean doCalibrate()
	{
		// The complete and calibrate labels both read as not running.
		if(buttonCalibrate.getText().toString().equalsIgnoreCase(getString(R.string.waiting))
			|| buttonCalibrate.getText().toString().equalsIgnoreCase(getString(R.string.calculating)))
			return true;

		return false;
	}
	
	private boolean steadyForTwoSeconds()
	{
		Date now = new Date(System.currentTimeMillis());
		// A change of more than 0.5 from the previous sample restarts the two-second window, e.g.
		// 61.0 then 61.4 keeps the timer, while 61.0 then 61.6 resets it.
		if(Math.abs(saveReportedSpeed - reportedSpeed) > 0.5)
			startTime = new Date(System.currentTimeMillis());
			
		// startTime has always been set by doCalibrateProcess before this is called.
		if(now.getTime() - startTime.getTime() >= 2000)
			return true;	
		return false;
	}
	
	

	/**
	 * The bounds are inclusive: a value equal to the table min or max counts as in range.
	 */
	private boolean inRange(double value)
	{
		if(value < selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).getMin())
			return false;
		
		if(value > selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).getMax())
			return false;
		
		return true;
	}
	
	private double newValueInRange(double value)
	{//Clamp the value to the table's min or max.
		
		// Looks the table up again for each comparison; a value already inside the range comes
		// back unchanged.
		if(value < selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).getMin())
			value = selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).getMin();
		
		if(value > selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).getMax())
			value = selectedSlot.getGridmap(Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_speedometer_calibration_title)).getMax();
		
		return value;
	}
	
	private void restartCalibrate()
	{
		calculateCounter = 0;
		totalActualGpsSpeed = 0;
		totalReportedSpeed = 0;
		// Re-anchors to the latest speeds so the next drift check measures from here.
		startCalibrateActualGpsSpeed = actualGpsSpeed;
		startCalibrateReportedSpeed = reportedSpeed;
	}
	
	private boolean allowSpeed()
	{
		// e.g. an anchor of 62.0 and a reported speed of 67.5 differ by 5.5, which is over 5, so
		// the sums restart; 67.0 is still allowed.
		if(difference(reportedSpeed , startCalibrateReportedSpeed) > calibrateMaxAllowDiffSpeed)
			return false;
		
		if(difference(actualGpsSpeed , startCalibrateActualGpsSpeed) > calibrateMaxAllowDiffSpeed)
			return false;
		
		return true;
	}
	
	private double difference(double x, double y)
	{
		return Math.abs(x - y);
	}

	@SuppressLint("MissingPermission")
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		// For codes 1 and 2 only the first result is checked, since each request carries a single
		// permission.
		switch (requestCode) {
			case PERMISSIONS_REQUEST_START_CALIBRATE: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					setGpsProviderListener();
					startCalibrate();
				}
				else
				{
					// On a denial the label is left as it was, so no run starts.
					return;
				}
			}
			break;
			case PERMISSIONS_REQUEST_START_CALIBRATE_ONLY: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED
						)
				{
					startCalibrate();
					// Updates are registered on the existing manager along with starting the run.
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
				}
				else
				{
					return;
				}
			}
			break;
			// Follows request 100 from setGpsProviderListener. If fine location is still missing
			// updates are requested only when coarse location is granted on Android 12 or later,
			// where GPS takes coarse location; otherwise updates are requested unless both
			// permissions are still denied.
			case 100: {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Util.getInstance().needsPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
				{
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
							&& !Util.getInstance().needsPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
				}
				else
				{
					if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
					(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))
						return;

					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
				}

				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED
						)
				{
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
				}
			}
			break;
		}
	}
}
