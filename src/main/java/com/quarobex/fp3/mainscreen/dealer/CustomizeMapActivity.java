/*
 * Shows a two-entry menu, for autotune and for editing maps, and sends each tap to the matching
 * screen after checking state on the Bike and Slots singletons. The list is rebuilt in onResume,
 * and onListItemClick picks the entry by its localized title rather than by its position. When the
 * autotune tables of slot 0 have not been read yet, it starts ReadSlotTablesAsync with mHandler.
 * handleMessage then opens the autotune screen when a READ_SLOT_TABLES_ASYNC message arrives.
 */
package com.quarobex.fp3.mainscreen.dealer;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.CustomizeMapAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.ReadSlotTablesAsync;
import com.quarobex.fp3.mainscreen.autotune.AutoTunePageViewController;
import com.quarobex.fp3.mainscreen.editmaps.EditMaps;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.util.ArrayList;

public class CustomizeMapActivity extends ListActivity implements
		Handler.Callback {

	private ListView listView;
	private ArrayList<ListItems> listdata;
	private Handler mHandler;
	private CustomizeMapAdapter adapter;
	
	// **********************************************
	//
	// Lifecycle
	//
	// **********************************************	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		listView = (ListView) findViewById(android.R.id.list);
		// The Handler is bound to this Callback, so messages posted to it by the async tasks reach
		// handleMessage on the thread that created the activity.
		if (mHandler == null)
			mHandler = new Handler(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		
		ActionBarTitle.getInstance().setTitleLayout(
				getString(R.string.title_activity_customize_a_map), this, true);
		
		// The back listener is only attached on API 21 and later, because the check is SDK_INT >
		// 20; older devices get no listener from this code.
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
		// Rebuilding the list here refreshes the adapter each time the user returns from a child
		// screen.
		create_listview();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void create_listview() {
		// creating the ArrayList of ListItems and creating an object
		listdata = new ArrayList<ListItems>();
		listdata.add(new ListItems(R.drawable.icon_autotune, getString(R.string.main_txt_autotune)));		
		listdata.add(new ListItems(R.drawable.icon_calibrationmaps, getString(R.string.main_txt_editmap)));

		adapter = new CustomizeMapAdapter(this, listdata
				.toArray(new ListItems[listdata.size()]), false);
		listView.setAdapter(adapter);
	}
		
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		ListItems listData = adapter.getItem(position);
		if (listData != null) {
			
			// Taps are matched on the same string resources used in create_listview, so the two
			// places must use identical titles.
			if (listData.title.equals(getString(R.string.main_txt_editmap))) {
				// Editing is refused for the last slot, index size - 1. With 4 slots, an active
				// slot of 3 shows the toast and slots 0 to 2 open EditMaps.
				if (Bike.getInstance().getActiveSlot() != (Slots.getInstance()
						.getSlotsSize() - 1))
					startActivity(new Intent(this, EditMaps.class));
				else
					new FP3GeneralToast(this, R.drawable.icon_calibrationmaps, 
							getString(R.string.toast_autotune));
			} else if (listData.title.equals(getString(R.string.main_txt_autotune))) {
				// Null autotune settings mean this bike has no autotune support, and the toast
				// names its year and model.
				if (Bike.getInstance().getBikeMaps().getAutotuneSettings() == null) {
					new FP3GeneralToast(this, R.drawable.icon_autotune,
							getString(R.string.toast_autotune_nosupport, Bike.getInstance().getYear(), Bike.getInstance().getModel()));
				} else {
					// Autotune always works on slot 0, so that slot is selected before its tables
					// are checked or read.
					Slots.getInstance().setSelectedSlot(0);
					// Null x-axis points on table 0 mean the tables are not loaded yet. They are
					// read first, and handleMessage starts the screen when the read finishes.
					if (Bike.getInstance().getBikeMaps().getTableParams(0).getXaxisPoints() == null) {
						new ReadSlotTablesAsync(this, mHandler);
					} else {
						startActivity(new Intent(this, AutoTunePageViewController.class));
					}
				}
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {

		// msg.what is turned back into a Constants.name value so the cases can name the messages.
		switch (Constants.name.getById(msg.what)) {

		case CHECK_WEB:
			if (!AppState.getInstance().isSiteReachable()) {
				new FP3GeneralToast(this, R.drawable.icon_internetaccess_off,
						getString(R.string.toast_no_web));
			} else { // Site found
				// A reachable site sets slot 1 as the download destination and opens MapLookup in
				// dealer mode.
				Slots.getInstance().setDownloadDestinationSlot(1);
				Intent mapLookUp = new Intent(this, MapLookup.class);
				mapLookUp.putExtra("map_lookup_key_name_user_type", MapLookup.MapLookupUserType.DEALER);
				startActivity(mapLookUp);
			}
			break;

		case READ_SLOT_TABLES_ASYNC:
			Intent autotuneEdit = new Intent(this, AutoTunePageViewController.class);
			startActivity(autotuneEdit);
			break;
			
		default:
			break;

		}

		// Returning true marks every message as handled, including ones that match no case.
		return true;
	}
	
	/**
	 * The rotation index and the configuration orientation are added, and an even sum means a
	 * landscape natural orientation. ROTATION_90 (1) plus ORIENTATION_PORTRAIT (1) gives 2, which
	 * is landscape. ROTATION_0 (0) plus ORIENTATION_PORTRAIT (1) gives 1, which is portrait.
	 */
	private void setNaturalOrientation() {
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		int rotation = windowManager.getDefaultDisplay().getRotation();
		int orientation = getBaseContext().getResources().getConfiguration().orientation;
		int naturalOrientation = rotation + orientation;
		
		boolean landscape = (naturalOrientation % 2) == 0;
		
		if (landscape)
			AppState.getInstance().setNaturalOrientation(Constants.orient.LANDSCAPE.getValue());
		else
			AppState.getInstance().setNaturalOrientation(Constants.orient.PORTRAIT.getValue());

	}
	
	/**
	 * Takes a View so it can be called from the back-arrow click listener.
	 */
	public void finishActivity(View view) {
		finish();
	}
}
