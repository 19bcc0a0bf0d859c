/*
 * Shows a maintenance menu as a list: the trouble-code entry is always listed, and the
 * service-odometer entry is added only when the bike is not J1850. create_listview builds the rows
 * and binds them through MainScreenAdapter, and a tap starts the activity for that row's position,
 * so row order and the click switch must match. After a successful result from Bluetooth settings
 * or Bluetooth enabling, the list is rebuilt because the bike data may have changed.
 */
package com.quarobex.fp3.mainscreen.maintenance;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.MainScreenAdapter;
import com.quarobex.fp3.mainscreen.dtc.TroubleCodes;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.ArrayList;

public class Maintenance extends ListActivity {
	private ListView listView;

    private ArrayList<ListItems> listdata; //array of list items
    private MainScreenAdapter adapter;     //adapter object used by listview
	/**
	 * Static, so the counter and startup flag are shared by every Maintenance instance and outlive
	 * a recreated activity.
	 */
	private static int connecting_counter;
	private static boolean startup_flag;



    @Override
  	public void onCreate(Bundle savedInstanceState) {
  		super.onCreate(savedInstanceState);
  		setContentView(R.layout.activity_listview);

        listView = (ListView) findViewById(android.R.id.list);

          create_listview();
      }

	@Override
	public void onStart() {
		super.onStart();

		ActionBarTitle.getInstance().setTitleLayout(getString(R.string.maintenance_title), this, true);
		// The back-arrow click listener is only attached on API 21 and above; on older versions
		// the title's back view gets no handler here.
		if (Build.VERSION.SDK_INT > 20) {
			ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				finishActivity(v);
				}
			});
		}

    }
	
    @Override
    protected void onResume() {
        super.onResume();
    }

  	//
  	//   pause activity
  	//
  	@Override
  	protected void onPause() {
  		super.onPause();
  	}

	//
	//   stop activity
	//
	@Override
	protected void onStop() {
		super.onStop();
	}


    //
  	//   destroy activity
  	//
  	@Override
  	public void onDestroy() {
  		super.onDestroy();
  	}
  	
	private void setCounter(int val) {
		connecting_counter = val;
	}
	private int getCounter() {
		return connecting_counter;
	}
	
	private void setStartupFlag(boolean val) {
		startup_flag = val;		
	}
	private boolean getStartupFlag() {		
		return startup_flag;
	}

  	//--- Bind Adapter to ListView 
  	private void create_listview() {	
 
  		//-- create data listdata  		
  		listdata = new ArrayList<ListItems>();		
		listdata.add(new ListItems(R.drawable.icon_readdtccodes, getString(R.string.title_troublecodes)));

		// Same as !isJ1850(): J1850 bikes get a one-row list.
		if(!(Bike.getInstance().isJ1850() == true)) { //-- if True, do not display
			listdata.add(new ListItems(R.drawable.icon_serviceodometer, getString(R.string.service_odometer)));
		}
		
		// Set listview properties for ListItems using custom made adapter
        adapter =  new MainScreenAdapter(this, listdata.toArray(new ListItems[listdata.size()]), false);
        listView.setAdapter(adapter);     
  	}
    
    //
    //   Handle clicks in listview
    //
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {    	
    	switch (position) { 	
    	//-- carry out selected action 
	    	case 0:
				startActivity(new Intent(this, TroubleCodes.class));
	    		break;
	    	// Position 1 only exists when the odometer row was added, so J1850 bikes can never
	    	// reach this case.
	    	case 1:
				startActivity(new Intent(this, SvcOdometer.class));
	    		break;
	    	default:	    		
	    		break;
    	}
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // don't do anything if request failed
        if (resultCode != RESULT_OK) return;    	
    	// A Bluetooth-settings result means a real adapter was chosen, so demo mode is turned off
    	// before the rows are rebuilt.
    	if(requestCode == Constants.name.BT_SETTINGS.getValue()) {                                  //-- Connecting to preselected bluetooth adapter
    		AppState.getInstance().setDemoMode(false);
    		create_listview();	    	
    	}
        else if(requestCode == Constants.name.REQUEST_ENABLE_BT.getValue()) {                       //-- Enabling Bluetooth adapter
		    create_listview();
        }
		else if (requestCode == Constants.name.CHECK_OTA.getValue()) {
			// An OTA-check result only clears the shared startup flag; the list stays as it is.
			setStartupFlag(false);		    
		}
    } //-- end of onActivityResult

    //-- check orientation
    private void setNaturalOrientation() {
		int i = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int j = this.getBaseContext().getResources().getConfiguration().orientation;

        // getRotation gives 0 to 3 and orientation is 1 for portrait or 2 for landscape, so an
        // even sum marks a landscape-natural device. Example: rotation 0 with landscape is 0+2=2,
        // which is even, so it is landscape. Rotation 1 (90 degrees) with portrait is 1+1=2, also
        // landscape. Rotation 0 with portrait is 1, which is odd, so it is portrait.
        if ( ( (i + j) % 2 == 0) ) {
        	AppState.getInstance().setNaturalOrientation(Constants.orient.LANDSCAPE.getValue());
        } else {
        	AppState.getInstance().setNaturalOrientation(Constants.orient.PORTRAIT.getValue());
        }
    }

	public void finishActivity(View v) {      
       finish();
	}
}
