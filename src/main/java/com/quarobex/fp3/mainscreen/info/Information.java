/*
 * Shows bike, firmware, hardware and app details as label/value rows in a list. onStart sets the
 * action bar, wires the back and refresh icons on API levels above 20, and creates an InfoAsync
 * task with this activity's Handler. Messages on that Handler go to handleMessage, which rebuilds
 * the list on INFO_ASYNC and closes the activity on INFO_ASYNC_END. Each rebuild reads the Bike,
 * FP3 and AppState singletons at that moment. The refresh icon creates the same task again.
 */
package com.quarobex.fp3.mainscreen.info;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.InformationAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.InfoAsync;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.ArrayList;

// Displays diagnostic and system information (app/firmware/hardware/paired bike details) in a list view that can be refreshed on demand.
public class Information extends ListActivity implements Handler.Callback {
	
	/**
	 * Both are replaced wholesale on every update_adapter call, not edited in place.
	 */
	private InformationAdapter adapter;
	private ArrayList<ListItems> status_data_array;
	private Handler mHandler;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview_system_info);

		// The Handler uses this activity as its Callback, so every message sent to it lands in
		// handleMessage on the thread that built it, which is the main thread for onCreate.
		mHandler = new Handler(this);
	}
    
    @Override
    public void onStart()
    {    	
 	    super.onStart();
 	    
 	    ActionBarTitle.getInstance().setTitleLayout(
 	    		getString(R.string.title_information), R.drawable.ic_menu_refresh, this, true);
 	            
        // Listeners are attached only when SDK_INT is above 20; on older versions this method
        // wires no back or refresh click.
        if (Build.VERSION.SDK_INT > 20) {

            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finishActivity(v);
                }
            });

            ActionBarTitle.getInstance().getRightIconId(this).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    RightIcon(v);
                }
            });
        }
        
        // The task is created on every onStart, so the data is fetched again each time the
        // activity comes back to the foreground.
        new InfoAsync(mHandler, this, 7);
    }
 	   
 	@Override
    public void onStop()
    {    		
 	    super.onStop();
        // Clears the title layout that onStart set on the shared ActionBarTitle instance, keeping
        // the two calls paired.
        ActionBarTitle.getInstance().clearTitleLayout();
    }

	@Override
    public void onResume()
    {
		super.onResume();

	}

	@Override
    public void onPause()
    {
    	super.onPause();
    }
	
   
	
	/**
	 * The View parameter exists only to fit the click listener and is ignored.
	 */
	public void finishActivity(View v) {
        finish();
	}

    /**
     * Builds a new list in a fixed display order, each row pairing a localized label with a value
     * read when the method runs.
     */
    public void update_adapter() {

        status_data_array = new ArrayList<ListItems>();

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_bikevin),
                Bike.getInstance().getVin()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_ecuversion),
                Bike.getInstance().getEcuVersion()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_ecucalib),
                Bike.getInstance().getEcuCalibration()));

        // Both branches use the same label: a paired other bike shows the linked-VIN text and
        // FP3's linked VIN, otherwise FP3's paired message is shown.
        if (Bike.getInstance().getOtherBikePaired()) {
            status_data_array.add(new ListItems(
                    getString(R.string.info_txt_pairedstate),
                    App.getContext().getString(R.string.linkedToVin) + " " + FP3.getInstance().getLinkedVin()));
        } else {
            status_data_array.add(new ListItems(
                    getString(R.string.info_txt_pairedstate),
                    FP3.getInstance().getPairedMsg()));
        }

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_firmware),
                FP3.getInstance().getFirmwareWithCarb()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_hardware),
                FP3.getInstance().getHardware()));

        status_data_array.add(new ListItems(
                getString(R.string.wideband_state),
                Bike.getInstance().wirebandState()));

        status_data_array.add(new ListItems(
                getString(R.string.wideband_firmware_version),
                Bike.getInstance().wirebandFirmwareVersion()));

        status_data_array.add(new ListItems(
                getString(R.string.wideband_hardware_version),
                Bike.getInstance().wirebandHardwareVersion()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_os),
                FP3.getInstance().getOS()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_appversion),
                AppState.getInstance().getAppversion(this)));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_buildversion),
                AppState.getInstance().getAppbuild(this)));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_bluetooth_version),
                FP3.getInstance().getBluetoothversion()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_bt_mac_address),
                FP3.getInstance().getMacAddress()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_bikemodel),
                Bike.getInstance().getModel()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_bikeyear),
                Bike.getInstance().getYear()));

        status_data_array.add(new ListItems(
                getString(R.string.info_txt_last_flashed),
                FP3.getInstance().getTamper_seal()));

        // The adapter gets an array copy of the rows and is bound to android.R.id.list, the list
        // view id that ListActivity expects in the layout.
        adapter = new InformationAdapter(this,
                status_data_array.toArray(new ListItems[status_data_array.size()]));

        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        
    }
    
	@Override
	public boolean handleMessage(Message msg) {
		
		// getById turns msg.what into a Constants.name value to choose the case.
		switch(Constants.name.getById(msg.what)){
    	
			case INFO_ASYNC:
	        	update_adapter();
				break;

			case INFO_ASYNC_END:
		        finish();
				break;
	
			default:
				break;
			
		}
		// Returns true for every message, including unrecognized ones, so the Handler treats each
		// one as handled.
		return true;

	}
	
    /**
     * Creates a new InfoAsync with the same arguments as onStart, so each tap fetches again and
     * rebuilds the list.
     */
    public void RightIcon(View v) {

        new InfoAsync(mHandler, this, 7);
        
	}
    
    
}
