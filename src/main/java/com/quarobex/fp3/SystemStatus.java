/*
 * Runs the status screen: a list of Bluetooth, internet and wideband rows plus demo and FAQ
 * entries, and the connection to the FP3 unit behind it. onCreate registers a Bluetooth receiver,
 * loads the saved unit, builds the list and starts a polling thread in run. Every 700 ms that
 * thread reads the BluetoothSPP state, moves it forward (reconnect, pair, time out) and posts a
 * message id to mHandler. handleMessage then runs on the main thread, rebuilds the list and uses
 * the id to start info, update or bootloader checks or to open MainScreen. State is shared through
 * the BluetoothSPP, AppState, FP3, Bike and Slots singletons and two static fields. On Android 12
 * and later, a missing permission stops both list building and polling until it is granted.
 */
package com.quarobex.fp3;

import android.Manifest;
import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.SystemStatusAdapter;
import com.quarobex.fp3.async.CheckBootLoaderAsync;
import com.quarobex.fp3.async.CheckHolidayNoteAsync;
import com.quarobex.fp3.async.DownloadMapToSlotYAndUpdateSlot0FromSlotY;
import com.quarobex.fp3.async.InfoAsync;
import com.quarobex.fp3.async.UpdateCheckAsync;
import com.quarobex.fp3.bluetooth.BluetoothPreferences;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.bluetooth.BluetoothStateAction;
import com.quarobex.fp3.bluetooth.ConnectivityChangeReceiver;
import com.quarobex.fp3.bluetooth.FP3ListSettings;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.dialog.DemoBikeDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;
import com.quarobex.fp3.web.InternetStateAction;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import timber.log.Timber;

public class SystemStatus extends ListActivity implements Runnable, Handler.Callback
{
	private SystemStatusAdapter adapter;
	private ListView listView1;
	private BluetoothStateAction btaction;
	private InternetStateAction webaction;
	private D command = new D();
    /**
     * Written on the main thread in onResume and onPause, and read by the polling thread before
     * each wideband write.
     */
    private boolean checkWidebandConnectedStatus;

	/**
	 * Rows by position: 0 Bluetooth, 1 internet, 2 wideband, then either demo and FAQ or FAQ
	 * alone. onListItemClick depends on this order.
	 */
	private ArrayList<ListItems> listdata; 
	/**
	 * Created on the main thread in onCreate, so messages posted to it from the polling thread are
	 * handled by handleMessage on the main thread.
	 */
	private Handler mHandler;
	private BluetoothPreferences btpref;
	private ConnectivityChangeReceiver mReceiver;
	/**
	 * Static, so it outlives this activity instance. While it is true, CONNECTED_SYS_STATUS does
	 * not start another InfoAsync. Opening the FAQ sets it, and a successful CHECK_OTA result
	 * clears it.
	 */
	private static boolean startup_flag;
	/**
	 * Set only when the firmware dialog for a missing ECU is shown, so the FIRMWARE_UPTODATE toast
	 * appears only on that path.
	 */
	private boolean mIsFirmwareUpdateForce = false;
	/**
	 * Static count of polls spent in CONNECTING. It is reset to 0 on CONNECTED or on time-out.
	 */
	private static int connecting_counter;
	private Process process;
	CheckHolidayNoteAsync checkHolidayNoteAsync;
	/**
	 * Kept so handlePermissionResult can tell whether polling has ended and start a new thread.
	 */
	private Thread mPollThread;
	/**
	 * Volatile because it is set on the main thread in onDestroy and read by the polling loop on
	 * its own thread.
	 */
	private volatile boolean mStopped;
	/**
	 * Set only in handlePermissionResult and never cleared. After that, create_listview returns
	 * early without building the list.
	 */
	private boolean mPermissionRefused;

	/**
	 * Exposes the handler whose messages reach handleMessage on the main thread.
	 */
	public Handler getmHandler(){
		return mHandler;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// layout
		setContentView(R.layout.activity_listview);

		// start asynctask to get current holiday note text
		checkHolidayNoteAsync = new CheckHolidayNoteAsync(SystemStatus.this);
		// Runs at the same time as the setup below. While its dialog is visible, handleMessage
		// drops every message id.
		checkHolidayNoteAsync.execute();
		
		// Bluetooth/web settings & interface
		btpref = new BluetoothPreferences();
		mHandler = new Handler(this);
		btaction = new BluetoothStateAction(this);
		webaction = new InternetStateAction();
		// This receiver must be unregistered in onDestroy. The two calls are paired, one per
		// activity instance.
		mReceiver = new ConnectivityChangeReceiver(this);
		IntentFilter bt_intent_filters = new IntentFilter();
		bt_intent_filters.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		bt_intent_filters.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		bt_intent_filters.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		bt_intent_filters.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		registerReceiver(mReceiver, bt_intent_filters);		// setup BT bond intent filter and receiver

		// load saved FP3 info
		btpref.LoadFP3();
		
		// setup the orientation
		setNaturalOrientation();
		
		// list of buttons to show
		create_listview();

		// Started last, because run uses mHandler, btaction and btpref, which are all assigned
		// above.
		mPollThread = new Thread(this);
        mPollThread.start();				// start the thread
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// The title layout has to exist before the right icon can be looked up and given a
		// listener.
		ActionBarTitle.getInstance().setTitleLayout(this);

		// right icon in the title bar opens the bluetooth settings
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ActionBarTitle.getInstance().getRightIconId(this).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					RightIcon(v);
				}
			});
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();

        checkWidebandConnectedStatus = true;// the thread only checks the wideband connection while resumed

        // Each resume returns to a non-demo, unpaused link and empties the slot, unit, bike and
        // app-state singletons, so state left by other screens is dropped.
        BluetoothSPP.setActivity(this);
		BluetoothSPP.getInstance().pauseBT(false);
		AppState.getInstance().setDemoMode(false);
		Slots.getInstance().wipeInstance();
		FP3.getInstance().wipeInstance();
		Bike.getInstance().wipeInstance();
		AppState.getInstance().wipeInstance();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        checkWidebandConnectedStatus = false;
	
	}
	
	@Override
	protected void onStop() {
		super.onStop();	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The loop ends only after its current pass, which includes up to a 700 ms sleep and one
		// wideband write.
		mStopped = true;
		BluetoothSPP.getInstance().connectionLost();
		unregisterReceiver(mReceiver);
	}
	
	private int getCounter(){
		return connecting_counter;
	}
	
	private void setCounter(int val){
		connecting_counter = val;
	}
	
	private boolean getStartupFlag(){
		return startup_flag;
	}
	
	private void setStartupFlag(boolean val){
		startup_flag = val;
	}
	
	/**
	 * Builds the list rows on first use and refreshes them on later calls. A new adapter is made
	 * only if row 0's title or row 1's icon changed, or if the list was just created.
	 */
	private void create_listview(){
		ListItems temp;
        int recreate_list=0;
		
		// Only one missing permission is requested per call, and the method returns before the
		// list is built. The list is filled on a later call once that permission is granted. Once
		// a permission is refused for good, none is requested again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
				if (!mPermissionRefused) ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_CONNECT);
				return;
			}

			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
				if (!mPermissionRefused) ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN}, Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_SCAN);
				return;
			}

			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				if (!mPermissionRefused) ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, Constants.PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
				return;
			}

			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				if (!mPermissionRefused) ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
				return;
			}

		}

		// The first build holds four rows. The last one is removed straight away by the trim below
		// and then added back according to the link state.
		if (listdata == null) {
			listdata = new ArrayList<ListItems>();
			listdata.add(new ListItems(R.drawable.icon_unabletofind, getString(R.string.status_txt_unavailable), getString(R.string.status_desc_unavailable), R.drawable.icon_circle_fp3color));
			listdata.add(new ListItems(R.drawable.icon_internetaccess_off, getString(R.string.status_txt_internet_off),getString(R.string.status_txt_internet_off), R.drawable.icon_circle_fp3color));
			if(Bike.getInstance().connectedToWideband()) {
				listdata.add(new ListItems(R.drawable.icon_widebandconnectivity_on, getString(R.string.wideband_connectivity), getString(R.string.wideband_state_connected_yes), R.drawable.icon_circle_fp3color));
			}
			else {
				listdata.add(new ListItems(R.drawable.icon_widebandconnectivity_off, getString(R.string.wideband_connectivity), getString(R.string.wideband_state_connected_no), R.drawable.icon_circle_fp3color));
			}
			listdata.add(new ListItems(R.drawable.icon_faq, getString(R.string.status_txt_faq), getString(R.string.status_desc_faq), R.drawable.icon_circle_fp3color));

			recreate_list = 1;
		}

		// remove the old dynamic entries (keep the first three)
        int numDynamicMsg = 3;// number of fixed items kept at the top of the list
		// Worked example: a fresh list has n = 4, so the loop runs for i = 3 and removes one row,
		// leaving 3. A list of 5 rows loses two. Removing from the end each time keeps the first
		// three rows.
		int n = listdata.size();
        for (int i=numDynamicMsg; i<n; i++) {
			listdata.remove(listdata.size()-1);
		}

		// add DEMO_MODE button if not connected
		if(BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED){
			listdata.add(new ListItems(R.drawable.icon_demo, getString(R.string.status_txt_demo), getString(R.string.status_desc_demo), R.drawable.icon_circle_fp3color));
			listdata.add(new ListItems(R.drawable.icon_faq, getString(R.string.status_txt_faq), getString(R.string.status_desc_faq), R.drawable.icon_circle_fp3color));
		}
		else if(BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED){
			listdata.add(new ListItems(R.drawable.icon_faq, getString(R.string.status_txt_faq), getString(R.string.status_desc_faq), R.drawable.icon_circle_fp3color));
		}

		// check BT and update value
		temp = listdata.get(0);
		// The Bluetooth row is rebuilt from the current hardware and link state. A changed title
		// is what causes the adapter to be recreated.
		listdata.set(0, btaction.perform_bluetooth_state_action(this, listdata.get(0)));
		if(!temp.title.equals(listdata.get(0).title))
			recreate_list = 1;

		// check webstate and update value
		temp = listdata.get(1);
		// The internet row is replaced as a whole, and only a change in its icon counts as a
		// change here.
		listdata.set(1, webaction.perform_internet_state_action(this));
		if(temp.icon != listdata.get(1).icon)
			recreate_list = 1;
		
		// set to adapter
		if(recreate_list == 1){
			// The adapter gets an array copy of the list, and the ListView is looked up again each
			// time the adapter is recreated.
			adapter = new SystemStatusAdapter(this,listdata.toArray(new ListItems[listdata.size()]) );
			listView1 = (ListView) findViewById(android.R.id.list);
			listView1.setAdapter(adapter);
		}
		else {
			// adapter is non-null here, because any call that first creates listdata also sets
			// recreate_list and builds the adapter.
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id){

        // Rows 1 and 2 (internet and wideband) have no case, so tapping them does nothing.
        switch(position){
            case 3:// either the demo entry or, when connected, the FAQ entry
                if(listdata.get(position).title.equalsIgnoreCase(getString(R.string.status_txt_faq))){
                    // Setting the startup flag before opening the FAQ stops a later
                    // CONNECTED_SYS_STATUS from starting the one-time InfoAsync.
                    setStartupFlag(true);
                    Intent intent2 = new Intent(this, FAQ.class);
                    startActivity(intent2);
                }
                else{
                    AppState.getInstance().setDemoMode(true);			
                    DemoBikeDialog dialog = new DemoBikeDialog(this,mHandler);
                }				
                break;
            case 4:
                if(listdata.get(position).title.equalsIgnoreCase(getString(R.string.status_txt_faq))){
                    setStartupFlag(true);
                    Intent intent2 = new Intent(this, FAQ.class);
                    startActivity(intent2);
                }
                break;
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                                Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_CONNECT);
						Timber.v("SystemStatus.onListItemClick: Requesting BLUETOOTH_CONNECT permission");
                        return;
                    }
                }

                // Three cases, tried in order. If the adapter is off, the system is asked to turn
                // it on and REQUEST_ENABLE_BT rebuilds the list. If the unit is connected, its
                // info is read. If the adapter is on but not connected, polling is paused and the
                // device picker opens.
                if(BluetoothSPP.getInstance().getBtHardware() == Constants.bluehw.HW_DISABLED){
                    Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    enableBT.addFlags(1<<30); // FLAG_ACTIVITY_NO_HISTORY
                    startActivityForResult(enableBT, Constants.name.REQUEST_ENABLE_BT.getValue());
                }
                else if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED) {
                    AppState.getInstance().setDemoMode(false);
                    InfoAsync infoasyc = new InfoAsync(mHandler,this, 7);
                }
                else if(BluetoothSPP.getInstance().getBtHardware() == Constants.bluehw.HW_ENABLED){
                    // Bluetooth is paused before the picker opens. onResume unpauses it when this
                    // screen returns.
                    BluetoothSPP.getInstance().pauseBT(true);
                    Intent globalWipeEEPROM       = new Intent(this, FP3ListSettings.class);
                    startActivityForResult(globalWipeEEPROM, Constants.name.BT_SETTINGS.getValue());
                }
                break;
        }

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Canceled results are ignored. Only an OK result refreshes the list or clears the startup
		// flag.
		if(resultCode == RESULT_OK){
			if(requestCode == Constants.name.BT_SETTINGS.getValue()){
				AppState.getInstance().setDemoMode(false);
				create_listview();
			}
			else if(requestCode == Constants.name.REQUEST_ENABLE_BT.getValue()){
				create_listview();
			}
			else if(requestCode == Constants.name.CHECK_OTA.getValue()){
				// Clearing the flag lets the next CONNECTED_SYS_STATUS start InfoAsync again.
				setStartupFlag(false);
			}
		}
	}
	
	@Override
	public void run() {

		// Each polling thread is a new Thread, so this per-thread Looper is prepared exactly once
		// on it.
		Looper.prepare();

		// This loop polls the Bluetooth state every 700 ms until the activity is destroyed; the
		// return in FP3_PAIRED also ends the thread.
		while(!mStopped){
			switch(BluetoothSPP.getInstance().getBtState()){
				case LOST_CONNECTION:
					// A lost link is moved back to FP3_PAIRED, so the next pass tries to reconnect
					// to the saved unit.
					BluetoothSPP.getInstance().setBtState(Constants.blue.FP3_PAIRED);
					mHandler.sendEmptyMessage(Constants.name.UPDATE_SYS_STATUS.getValue());
					break;
				case CONNECTED:
					setCounter(0);
					if (!AppState.getInstance().inDemoMode()) {
						mHandler.sendEmptyMessage(Constants.name.CONNECTED_SYS_STATUS.getValue());
					}
					else {
						// A real link found during demo mode is dropped. Demo mode does not use
						// the unit.
						BluetoothSPP.getInstance().connectionLost();
					}
					break;
	            case REQUEST_CONNECTION:
	        		if (!AppState.getInstance().inDemoMode()) {
		 	            // In demo mode the state is left at REQUEST_CONNECTION, so the request
		 	            // waits until demo mode ends.
		 	            BluetoothSPP.getInstance().pauseBT(false);
		            	// check bluetooth, hardware, wifi
		            	btaction.check_hardware();
		            	BluetoothSPP.getInstance().setBtState(Constants.blue.FP3_PAIRED);	            	
	        		}
	                break;
				case CONNECTING:
					// Worked example: the counter counts up one per pass. On the 21st pass it is
					// 21 > 20, so after about 21 × 700 ms ≈ 14.7 s of sleeps the state becomes
					// LOST_CONNECTION, and the pass after that retries.
					setCounter(getCounter()+1);
					if (getCounter() > 20) {
						setCounter(0);
						BluetoothSPP.getInstance().setBtState(Constants.blue.LOST_CONNECTION);
					}
					break;
				case FP3_PAIRED:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // On Android 12 and later, listing bonded devices needs BLUETOOTH_CONNECT,
                        // so this check comes before getBondedDevices.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_CONNECT);
                            // Returning here ends the polling thread. It is restarted by a
                            // DEBUGPOST message or when the permission is granted.
                            return;
                        }
                    }

					// connect to the last known BT
	                if (!AppState.getInstance().inDemoMode()) {
		                try{
							boolean paired = false;
							Set<BluetoothDevice> pairedDevices;  
					    	// The unit counts as paired only if its saved address matches a device
					    	// bonded on the phone.
					    	pairedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices(); 
					    	if (pairedDevices.size() > 0) {  
					    	    for(BluetoothDevice device : pairedDevices){ 
					    	        if(device.getAddress().equals(FP3.getInstance().getBtAddress())) {
					    	        	paired = true;
					    	        }
					    	    }  
					    	}
		
				        	// If the unit is not bonded, the saved unit is reset and the state set
				        	// to NO_ACTION, so this pass does not repeat the connect attempt.
				        	if(paired){
				        		BluetoothSPP.getInstance().connect(FP3.getInstance().getBtAddress(), mHandler);
				        	}
				        	else{
				                btpref.SaveFP3("none", "none");
				                BluetoothSPP.getInstance().setBtState(Constants.blue.NO_ACTION);				        		
				        	}
		                	
		                }
		                catch (Exception e){
		                	// Any failure is only printed. The state stays FP3_PAIRED, so the next
		                	// pass tries again.
		                	e.printStackTrace();
		                }
	                }

	                // Posted even in demo mode, so the list is still refreshed.
	                mHandler.sendEmptyMessage(Constants.name.UPDATE_SYS_STATUS.getValue());
		            break;
				case FP3_PAIRREQUEST:
					// try to pair or end pairing
					try {  
				        // Bonding is started with the address stored for pairing, which is not the
				        // saved unit's address. The state is not changed here when the call
				        // succeeds.
				        BluetoothAdapter defAdapter = BluetoothAdapter.getDefaultAdapter();  
				        BluetoothDevice device = defAdapter.getRemoteDevice(FP3.getInstance().getBTAddrPair());  
				        Method m = device.getClass().getMethod("createBond");  
				        Object result = m.invoke(device);
				    } 
				    catch (Exception e) { 
						// If the address is rejected or createBond cannot be invoked, the loop
						// goes back to the normal reconnect path.
						BluetoothSPP.getInstance().setBtState(Constants.blue.FP3_PAIRED);
				    }  
				    
	                mHandler.sendEmptyMessage(Constants.name.UPDATE_SYS_STATUS.getValue());
				    break;
				default:
	                // Every other state only asks the main thread to refresh the list.
	                mHandler.sendEmptyMessage(Constants.name.UPDATE_SYS_STATUS.getValue());
					break;
			}

			// This sleep sets the 700 ms poll period that the CONNECTING time-out is counted in.
			App.sleep(700);		

			// send out command to check the wideband connection
            if (checkWidebandConnectedStatus){
					// The flag is read once per pass, so onPause stops the next write but not one
					// that has already started.
					BluetoothSPP.getInstance().write(command.cmd().getBytes());
					command.parse();
			}
		}
	}
	/* end of a thread */
	
    @Override
    public boolean handleMessage(Message msg) {
		// The list is refreshed only while this window has focus. Messages that arrive while
		// another screen or a dialog covers it leave the rows unchanged.
		if(hasWindowFocus()){
    		// number of items
    		create_listview();
    	}

		// Messages dropped here are not queued again. Polling keeps posting its own updates, but
		// one-time results such as INFO_ASYNC are lost.
		if(null != checkHolidayNoteAsync && checkHolidayNoteAsync.isDialogVisible()){
			return true;// ignore messages while the holiday note is displayed
		}

		// In demo mode only DEMOBIKE is acted on. Every other id is ignored.
		if(!AppState.getInstance().inDemoMode()) {
			switch(Constants.name.getById(msg.what)){
				case CONNECTED_SYS_STATUS:
					// request the device info only once after startup
					if (!getStartupFlag()) {
						setStartupFlag(true);
						new InfoAsync(mHandler, this);
					}
					break;
	            case DEBUGPOST:
	            	// Starts another polling loop on a new thread.
	            	Thread t = new Thread(this);
	                t.start();
	                break;
				case BOOTLOADER_FAILED:
                    startActivity(new Intent(SystemStatus.this, MainScreen.class));
                    break;
				case BOOTLOADER_READY:
                    startActivity(new Intent(SystemStatus.this, MainScreen.class));
                    break;
	            case INFO_ASYNC: {
					// If another bike is paired, MainScreen opens straight away. Otherwise an
					// update check runs and reports MAINSCREEN back to this handler.
					if (Bike.getInstance().getOtherBikePaired()) {
                        startActivity(new Intent(SystemStatus.this, MainScreen.class));
					}
					else
						new UpdateCheckAsync(SystemStatus.this, mHandler, Constants.name.MAINSCREEN);
	                break;
	            }
	            case INFO_ASYNC_V_FAILED: {
					// Marks that the update check came from this dialog, so FIRMWARE_UPTODATE can
					// show its toast.
					mIsFirmwareUpdateForce = true;
					new ShowDialog(SystemStatus.this, R.string.ecu_not_present_title, R.string.msg_ecu_not_present_but_new_firmware_available,
							false, true, getString(R.string.cancel), getString(R.string.okay),
							new ShowDialog.dialogListener() {
								@Override
								public void onOK() {
									new UpdateCheckAsync(SystemStatus.this, mHandler, Constants.name.MAINSCREEN, true);
								}

								@Override
								public void onCancel() {

								}
							});
	                break;
	            }
				case FIRMWARE_UPTODATE:
					if (mIsFirmwareUpdateForce) {
						new FP3GeneralToast(SystemStatus.this, R.drawable.icon_firmwareupdate,
								getString(R.string.toast_msg_firmware_update), R.layout.toast_standard);
					}
					mIsFirmwareUpdateForce = false;
					// falls through to the slot0/bootloader check
                case INFO_ASYNC_END:
				case MAINSCREEN:

				    // Before the bootloader is checked, a pending slot 0 restore is downloaded
				    // first. Either task reports back through mHandler.
				    if(AppState.getUpdateSlot0Info().shouldUpdateSlot0){
						DownloadMapToSlotYAndUpdateSlot0FromSlotY downloadMapToSlotY = new DownloadMapToSlotYAndUpdateSlot0FromSlotY(SystemStatus.this,
								AppState.getUpdateSlot0Info().slot0RestoreMapUrl, mHandler);
					}
					else
					{	// Now check bootloader
						CheckBootLoaderAsync checkBootLoaderAsync = new CheckBootLoaderAsync(SystemStatus.this, mHandler, Constants.name.SYSTEMSTATUS);
					}
	                break;
			}
		}
		else {
	        if (msg.what == Constants.name.DEMOBIKE.getValue()) {
	        	// set to first slot
	        	Bike.getInstance().setActiveSlot(0);
	        	startActivity(new Intent(SystemStatus.this, MainScreen.class));
	        }
		}
        return true;
    }

	private void setNaturalOrientation(){
		// determine the natural orientation of the device
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Rotation is one of the Surface constants 0 to 3, and orientation is the Configuration
		// value (portrait 1, landscape 2).
		int rotation = wm.getDefaultDisplay().getRotation();
		int orientation = this.getBaseContext().getResources().getConfiguration().orientation;
		
		// Worked example: rotation 0 with landscape gives 2, which is even, so the natural
		// orientation is landscape. Rotation 0 with portrait gives 1, which is odd, so it is
		// portrait. Rotation 1 with portrait gives 2, so a device turned 90° into portrait is
		// naturally landscape.
		if((rotation + orientation) % 2 == 0){
			AppState.getInstance().setNaturalOrientation(Constants.orient.LANDSCAPE.getValue());
		}
		else{
			AppState.getInstance().setNaturalOrientation(Constants.orient.PORTRAIT.getValue());
		}

	}

	public void RightIcon(View v) {
		// If the adapter is off, the icon asks the system to turn it on. This is not started for a
		// result, so the list is refreshed later by polling messages. If the adapter is on, the
		// list is refreshed first, then polling is paused and the device picker opens, as for row
		// 0.
		if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_CONNECT);
                    return;
                }
            }

			Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			enableBT.addFlags(1<<30); // FLAG_ACTIVITY_NO_HISTORY
			startActivity(enableBT);
		}
		else if (BluetoothAdapter.getDefaultAdapter() != null) {
			create_listview();
			BluetoothSPP.getInstance().pauseBT(true);
			Intent globalWipeEEPROM       = new Intent(this, FP3ListSettings.class);
			startActivityForResult(globalWipeEEPROM, Constants.name.BT_SETTINGS.getValue());
		}
	}
	
	private void start_datalog_process() {
		
		String filepath = Environment.getExternalStorageDirectory() + "/FP3Datalog";
		File folder = new File(filepath);
		boolean success = false;
		if (!folder.exists()) {
			success = folder.mkdir();
		}
		if (success) {
			System.out.println("new directory made - " + filepath);
		}

		String filename = "logcat_" + Build.VERSION.RELEASE + "_" + Build.MODEL + "_" + System.currentTimeMillis() + ".txt";
		filename = filename.replaceAll(" ", "_"); // no whitespace in the filename

		File outputFile = new File(filepath, filename);
		try {
			process = Runtime.getRuntime().exec("logcat -f  " + outputFile.getAbsolutePath() + " AndroidRuntime:E System.out:I FP3:V *:S");
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		Timber.v("SystemStatus: onRequestPermissionsResult() checking case statements");
		Timber.v("SystemStatus: onRequestPermissionsResult() requestCode: %s", requestCode);
		Timber.v("SystemStatus: onRequestPermissionsResult() grantResults: %s", Arrays.toString(grantResults));
		// Logs every permission in the result, one line each.
		int n = permissions.length;
		for (int i = 0; i < n; i++) {
			Timber.v("SystemStatus: onRequestPermissionsResult() permissions: %s", permissions[i]);
		}

		switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_ENABLE_ALL_BLUETOOTH_FEATURES:
				Timber.v("SystemStatus: onRequestPermissionsResult() case ALL_BLUETOOTH_FEATURES");
                // Each permission in a combined request is handled as its own one-element result,
                // so each gets its own toast and its own repeat request. Any name that is neither
                // CONNECT nor SCAN is labelled Bluetooth Admin.
                for (int i = 0; i < permissions.length; i++) { // handle each bluetooth permission result separately
                    String permissionName = permissions[i].contains("BLUETOOTH_CONNECT") ? "Bluetooth Connect" :
                            permissions[i].contains("BLUETOOTH_SCAN") ? "Bluetooth Scan" : "Bluetooth Admin";
                    handlePermissionResult(new String[]{permissions[i]}, new int[]{grantResults[i]}, permissionName);
                }
                break;
			case Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH:
				Timber.v("SystemStatus: onRequestPermissionsResult() case BLUETOOTH");
				handlePermissionResult(permissions, grantResults, "Bluetooth");// the name is shown in the toast
				break;
			case Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_ADMIN:
				Timber.v("SystemStatus: onRequestPermissionsResult() case BLUETOOTH_ADMIN");
				handlePermissionResult(permissions, grantResults, "Bluetooth Admin");
				break;
			case Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_CONNECT:
				Timber.v("SystemStatus: onRequestPermissionsResult() case BLUETOOTH_CONNECT");
				handlePermissionResult(permissions, grantResults, "Bluetooth Connect");
				break;
			case Constants.PERMISSIONS_REQUEST_ENABLE_BLUETOOTH_SCAN:
				Timber.v("SystemStatus: onRequestPermissionsResult() case BLUETOOTH_SCAN");
				handlePermissionResult(permissions, grantResults, "Bluetooth Scan");
				break;
			case Constants.PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:
				Timber.v("SystemStatus: onRequestPermissionsResult() case ACCESS_FINE_LOCATION");
				handlePermissionResult(permissions, grantResults, "Access Fine Location");
				break;
			case Constants.PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION:
				Timber.v("SystemStatus: onRequestPermissionsResult() case ACCESS_COARSE_LOCATION");
				handlePermissionResult(permissions, grantResults, "Access Coarse Location");
				break;
		}
	}

	// Helper method to handle permission results
	private void handlePermissionResult(String[] permissions, int[] grantResults, String permissionType) {

		// Only the first entry is read. An empty result, as when the request is interrupted,
		// matches neither branch and does nothing.
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Timber.v("===> onRequestPermissionsResult:  " + permissions[0] + " permission granted " + grantResults[0]);
			// A grant restarts polling only for BLUETOOTH_CONNECT and only if the old thread has
			// ended, for example after the FP3_PAIRED permission check returned.
			if (Manifest.permission.BLUETOOTH_CONNECT.equals(permissions[0]) && !mPollThread.isAlive()) {
				mPollThread = new Thread(this);
				mPollThread.start();
			}

		} else if (grantResults.length > 0) {
			Timber.v("===> onRequestPermissionsResult:  " + permissions[0] + " permission denied " + grantResults[0]);

			// tell the user the permission is needed
			Toast.makeText(this, permissionType + " Permission is required to use FP3.", Toast.LENGTH_LONG).show();
			// On denial the same permission is asked for again with request code 100 while the
			// system still shows the dialog. Its next result is therefore handled under the
			// Access Fine Location case.
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
				ActivityCompat.requestPermissions(this,
						new String[]{permissions[0]},
						Constants.PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
			} else {
				// If the system will not show a rationale, no new request is made.
				mPermissionRefused = true;
			}
		}
	}
}
