/*
 * Lets the user pick an occupied map slot to copy into the current download destination slot. The
 * slots are read from the Slots singleton, skipping the last slot. Each occupied slot becomes a
 * "[index] title" row, and copyfrom records which slot index each row stands for. A click marks
 * the destination as used and copies the source title. In demo mode it then sets a "copy of"
 * description and notifies the Handler directly; otherwise it starts DuplicateMapAsync with the
 * source index. Either way the caller's action mode is finished.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.DuplicateMapAsync;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;
import java.util.HashMap;

public class DuplicateMapDialog {
	private Activity activity;
	private Dialog alert;
	private ArrayList<HashMap<String, String>> status_data;
	private ActionMode actionmode;
	/**
	 * Destination slot, captured once in the constructor from the download destination index.
	 */
	private SlotMap activeslot;
	private Handler mHandler;
	/**
	 * Maps list position to source slot index, with room for 12 rows.
	 */
	private int copyfrom[] = {0,0,0,0,0,0,0,0,0,0,0,0};
	
	public DuplicateMapDialog(Activity a, ActionMode am, Handler h) {
		this.activity = a;
		this.actionmode = am;
		this.mHandler = h;
        this.activeslot = Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot());
		build_dialog();
	}

	public void build_dialog () {
		
		for (int i=0; i < Slots.getInstance().getSlotsSize()-1; i++) {
			Slots.getInstance().getSlot(i).getEmptySlot();
		}
		
		status_data = new ArrayList<HashMap<String, String>>();
		
		// i walks the slots and j counts the rows added, so if slots 0 and 3 are the only occupied
		// ones, the rows read "[0] …" and "[3] …" and copyfrom begins {0, 3}.
		for (int i=0, j=0; i < Slots.getInstance().getSlotsSize()-1; i++) {
			if (Slots.getInstance().getSlot(i).getEmptySlot()==false) {
				HashMap<String, String> slots = new HashMap<String, String>();
				slots.put("text", "["+i+"] " + Slots.getInstance().getSlot(i).getSlotTitle());
				status_data.add(slots);
				copyfrom[j] = i;
				j++;
			}
		}
		
		alert = new Dialog(activity);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dialog_copymap);

        TextView title; 
        title = (TextView) alert.findViewById(R.id.standard_title_dialog); 
        title.setText (activity.getString(R.string.editmap_copy_map_from));

		update_adapter();
		// Showing a dialog for an activity that is already finishing would fail, so it is only
		// shown while the activity is alive.
		if(!activity.isFinishing()) {
			alert.show();
		}
	}
	
	public void update_adapter () { 
		String[] from = {"text"};
		int[] to = { R.id.txt };
		
		SimpleAdapter listtable = new SimpleAdapter(activity, status_data, R.layout.list_copymap, from, to);
		
		ListView Mylist; 
		Mylist = (ListView) alert.findViewById(android.R.id.list);
		
		Mylist.setAdapter(listtable);
		Mylist.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				alert.dismiss();
				activeslot.setEmptySlot(false);
    			// The position is translated through copyfrom, so clicking the second row in the
    			// example above copies slot 3.
    			activeslot.setSlotTitle(Slots.getInstance().getSlot(copyfrom[position]).getSlotTitle());
				if ( AppState.getInstance().inDemoMode() ) {
					// The description is formatted with the source slot number.
					activeslot.setSlotDescription(activity.getString(R.string.editmap_copy_of, copyfrom[position])); 
					mHandler.sendEmptyMessage(Constants.name.DUPLICATEMAP_DIALOG.getValue());
				}
				else {
					new DuplicateMapAsync(activity, copyfrom[position], mHandler);
				}
				// Finishing the action mode after either branch ends the caller's selection.
				actionmode.finish();
			}
		});
	}

}
