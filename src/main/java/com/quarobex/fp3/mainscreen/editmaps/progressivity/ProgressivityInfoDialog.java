/*
 * Shows a fixed, read-only list of six info rows on a ListActivity screen. Each row is built from
 * two drawable ids, a float and a localized string, and GenericTableInfoAdapter draws it. onCreate
 * builds the rows and binds the adapter once. onStart sets the action bar title and, on API 21 and
 * above, wires the title's back control and the list's button to finish the screen; onStop clears
 * the title again. The Handler is created, but its callback handles no messages.
 */
package com.quarobex.fp3.mainscreen.editmaps.progressivity;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.GenericTableInfoAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.structures.ActionBarTitle;

import java.util.ArrayList;

public class ProgressivityInfoDialog extends ListActivity implements Handler.Callback {

	private ListView listView1;
	private ArrayList<ListItems> infoItems;
	private GenericTableInfoAdapter adapter;
	private Handler mHandler;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_generic_table_info);

		infoItems = new ArrayList<>();
		infoItems.add(new ListItems(R.drawable.wheel_icon_1, R.drawable.wheel_icon_1, 0.0f, App.getContext().getString(R.string.prog_overview_stock)));
		infoItems.add(new ListItems(R.drawable.wheel_icon_1, R.drawable.wheel_icon_9, 1.0f, App.getContext().getString(R.string.prog_overview_1to1)));
		infoItems.add(new ListItems(R.drawable.wheel_icon_1, R.drawable.wheel_icon_5, 0.5f, App.getContext().getString(R.string.prog_overview_others)));
		infoItems.add(new ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, 0.0f, App.getContext().getString(R.string.prog_overview_custom)));
		infoItems.add(new ListItems(R.drawable.icon_advancedsettings, R.drawable.icon_advancedsettings, 0.0f, App.getContext().getString(R.string.prog_overview_advance)));
        infoItems.add(new ListItems(R.drawable.nav_flash, R.drawable.nav_flash, 0.0f, App.getContext().getString(R.string.prog_overview_flash)));
    	
    	// The Handler uses this activity as its callback, so any message sent to it reaches
    	// handleMessage.
    	if (mHandler == null)
    		mHandler = new Handler(this);
    	
 	    // ListActivity looks up its list under android.R.id.list, so the layout must contain a
 	    // ListView with that id for this cast and the later setAdapter to work.
 	    if (listView1 == null) 
 	    	listView1 = (ListView) findViewById(android.R.id.list);
    	
 	    update_adapter();
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
 	    ActionBarTitle.getInstance().setTitleLayout(getString(R.string.table_prog_info), this, true);
	    // The condition holds from API 21 on; on API 20 and below, no click listener is set on
	    // either view here.
	    if (Build.VERSION.SDK_INT > 20) {
	        ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity(v);
                }
            });

            findViewById(R.id.listview_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloseInfo(v);
                }
            });
        }
    }
    
    @Override 
    public void onStop() {
    	super.onStop();
	    // Paired with setTitleLayout in onStart, so the title is set again each time the screen
	    // becomes visible.
	    ActionBarTitle.getInstance().clearTitleLayout();
    }
    
    @Override 
    protected void onDestroy() {
        super.onDestroy();
    }

    public void CloseInfo(View view) {
		this.finish();
    }

	public void finishActivity(View view) {
		this.finish();
	}
    
    public void update_adapter() {
		adapter = null; 

		// The adapter gets an array taken from infoItems at this moment, so rows added to the list
		// later appear only after update_adapter runs again.
		adapter = new GenericTableInfoAdapter(this, infoItems.toArray(new ListItems[infoItems.size()]));
		listView1.setAdapter(adapter);
    }

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false marks every message as not handled here.
		return false;
	}
}
