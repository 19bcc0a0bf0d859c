/*
 * Builds the dealer menu, whose entries depend on whether a bike is paired, and handles each tap
 * by its title. A map search runs TestMapServerAsync with mHandler and the id CHECK_WEB or
 * CHECK_WEB_PAIRED. handleMessage then shows a toast when the site cannot be reached, or else
 * opens MapLookup or starts reading slot names. A dealer map upload reports back with an
 * UPLOAD_MAP_DEALER_TO_DEALER message that carries the server map id, which is shown in a dialog.
 * mHandler is created in onResume, so it exists before the list can be tapped.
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

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.DealerMainScreenAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.LinkBikeAsync;
import com.quarobex.fp3.async.ReadAllSlotsNameAsync;
import com.quarobex.fp3.async.TestMapServerAsync;
import com.quarobex.fp3.async.UploadMapAsync;
import com.quarobex.fp3.dialog.CSRDemoDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.util.ArrayList;

/**
 * Dealer tools menu: get, customize and upload maps, upload ECU content
 * and log out.
 */
public class DealerMainScreen extends ListActivity implements
		Handler.Callback {

	private ListView listView;
	private ArrayList<ListItems> listdata;
	private Handler mHandler;
	private DealerMainScreenAdapter adapter;

	// **********************************************
	//
	// Lifecycle
	//
	// **********************************************

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		// No Handler is made here; onResume creates it after building the list.
		listView = (ListView) findViewById(android.R.id.list);


	}

	@Override
	public void onStart() {
		super.onStart();
		
		ActionBarTitle.getInstance().setTitleLayout(
				getString(R.string.main_dealer_tools), this, true);

		// The back listener is only attached on API 21 and later.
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
		
		// Rebuilt on every resume, so a change in pairing while away adds or removes entries.
		create_listview();
		// onResume runs before any list tap, so mHandler is set by the time onListItemClick passes
		// it to TestMapServerAsync.
		if (mHandler == null)
			mHandler = new Handler(this);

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
		listdata.add(new ListItems(R.drawable.icon_searchformap, getString(
				R.string.dealer_get_a_map)));
		// Customize and upload are only offered with a paired bike. An unpaired list has 3 entries
		// (get map, ECU upload, log out), and a paired list has 5.
		if (Bike.getInstance().isPaired()){
			listdata.add(new ListItems(R.drawable.ic_app_icon_customizemap, getString(
					R.string.dealer_customize_a_map)));
			listdata.add(new ListItems(R.drawable.icon_upload, getString(
					R.string.dealer_upload_a_map)));
	
		}
		// Both upload entries share one icon, so only their titles tell them apart in
		// onListItemClick.
		listdata.add(new ListItems(R.drawable.icon_upload, getString(
				R.string.uploadECUContentTitle)));	
		listdata.add(new ListItems(R.drawable.ic_app_icon_logout, getString(
				R.string.log_out_title)));	
		

		adapter = new DealerMainScreenAdapter(this, listdata
				.toArray(new ListItems[listdata.size()]), false);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// find out what item was clicked
		ListItems listData = adapter.getItem(position);
		if (listData != null) {


			if (listData.title.equals(getString(R.string.dealer_get_a_map))) {
				// A search is blocked while another bike is paired.
				if ((Bike.getInstance().getOtherBikePaired())){
					new FP3GeneralToast(this,
							R.drawable.icon_searchformap,
							getString(R.string.toast_paired_other));
				// The last slot is not a valid target for a map search
				} else if (Bike.getInstance().getActiveSlot() != (Slots.getInstance()
						.getSlotsSize() - 1)) {
					// The message id chosen here decides what handleMessage does once the site has
					// been checked: open MapLookup directly, or read slot names first.
					if (!Bike.getInstance().isPaired()) {
						// If bike NOT paired, just look for site
						new TestMapServerAsync(this, mHandler, Constants.name.CHECK_WEB);
					} else {
						//If paired, checking for site and then reading all slot names
						new TestMapServerAsync(this, mHandler,Constants.name.CHECK_WEB_PAIRED);
					}
				} else {
					new FP3GeneralToast(this,
							R.drawable.icon_searchformap,
							getString(R.string.toast_autotune_mapsearch));
				}
			} else if (listData.title.equals(getString(R.string.dealer_customize_a_map))) {
				Intent dealer = new Intent(this, CustomizeMapActivity.class);
				startActivity(dealer);
			}else if (listData.title.equals(getString(R.string.dealer_upload_a_map))) {
				// Upload the map of the active slot
				if (AppState.getInstance().inDemoMode()) {
					// In demo mode a dialog is shown instead of an upload.
					new CSRDemoDialog(this, getString(R.string.dialog_csrdemo_upload_description));
				} else {
					// The slot letter is the active slot index + 65, the ASCII code of 'A', so
					// slot 0 becomes "A" and slot 2 becomes "C". The new Handler(this) still sends
					// results to handleMessage.
					new UploadMapAsync(
							this,
							Character.toString((char) (Bike.getActiveslot() + 65)),
							Bike.getActiveslot(),
							Constants.name.UPLOAD_MAP_DEALER_TO_DEALER,
							new Handler(this));
				}
			} else if (listData.title.equals(getString(R.string.uploadECUContentTitle))) {
				// Upload ECU content
				if (AppState.getInstance().inDemoMode()) {
					new ShowDialog(this, R.string.uploadECUContentTitle,
							R.string.notAvalableInDemomode, false);
				} else {
					uploadEcuContent();
				}
			} else if (listData.title.equals(getString(R.string.log_out_title))) {
				// Logs out, then finishes so the dealer menu closes.
				App.logout();
				this.finish();
			} 
		}

	}
	
	/**
	 * ECU upload is refused while another bike is paired; otherwise LinkBikeAsync runs with the
	 * dealer-to-dealer id.
	 */
	private void uploadEcuContent(){
		if ((Bike.getInstance().getOtherBikePaired())) {
			new FP3GeneralToast(this,
					R.drawable.icon_upload,
					getString(R.string.toast_paired_other2));
		} else {
			new LinkBikeAsync(this,
					Constants.name.UPLOAD_ECU_CONTENT_DEALER_TO_DEALER);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (Constants.name.getById(msg.what)) {

		case CHECK_WEB:
			if (!AppState.getInstance().isSiteReachable()) {
				new FP3GeneralToast(this, R.drawable.icon_internetaccess_off,
						getString(R.string.toast_no_web));
			} else { // Site found
				// Slot 1 is set as the download destination before MapLookup opens in dealer mode.
				Slots.getInstance().setDownloadDestinationSlot(1);
				Intent mapLookUp = new Intent(this, MapLookup.class);
				mapLookUp.putExtra("map_lookup_key_name_user_type", MapLookup.MapLookupUserType.DEALER);
				startActivity(mapLookUp);
			}
			break;

		case CHECK_WEB_PAIRED:
			if (!AppState.getInstance().isSiteReachable()) {
				new FP3GeneralToast(this, R.drawable.icon_internetaccess_off,
						getString(R.string.toast_no_web));
			} else { // Site found

				// Bike is paired, read all slot names
				new ReadAllSlotsNameAsync(this, Constants.name.DEALER_MAIN_SCREEN);

			}
			break;

		case UPLOAD_MAP:

			// Upload map
			if (!AppState.getInstance().isSiteReachable()) {
				new FP3GeneralToast(this, R.drawable.icon_internetaccess_off,
						getString(R.string.toast_no_web));
			} else { // Site found
				// Uses the same +65 letter mapping, but takes the slot from the Bike instance and
				// calls the two-argument UploadMapAsync.
				new UploadMapAsync(this, Character.toString((char) (Bike
						.getInstance().getActiveSlot() + 65)));
			}
			break;
		case UPLOAD_MAP_DEALER_TO_DEALER:
			// The server map id is read from the "serverMapid" entry of the message bundle and
			// appended to the success text.
			new ShowDialog(this, R.string.dialog_title_upload_success,
					getString(R.string.dialog_text_upload_success)
							+ msg.getData().getString("serverMapid"), false);

			break;
		default:
			break;

		}

		// Every message is reported as handled.
		return true;
	}

	/**
	 * The parity rule is the same: the rotation index plus the configuration orientation, with an
	 * even sum meaning landscape. For example, ROTATION_0 (0) plus ORIENTATION_LANDSCAPE (2) gives
	 * 2.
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
	 * Takes a View so the back-arrow listener can call it.
	 */
	public void finishActivity(View view) {
		finish();
	}

}
