/*
 * Shows a list with one row for each slot index from 0 to getSlotsSize() - 2: the slot's title,
 * its description and a status tag. The user can flash, save, edit, copy, delete or share a slot
 * from this list. onCreate clears every slot's save and data flags and builds placeholder rows.
 * Outside demo mode it then starts an async name read, and results come back through mHandler to
 * handleMessage, which rebuilds the rows with configure_livemode or configure_demomode and
 * update_adapter. A long click stores the position in AppState and opens a contextual action bar
 * whose menu depends on that slot. Menu items copy the position into the download destination slot
 * and then hand off to a dialog, an async task or another activity.
 */
package com.quarobex.fp3.mainscreen.editmaps;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.BaseMapAdapter;
import com.quarobex.fp3.adapters.EditMapsAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.ReadAllSlotsNameAsync;
import com.quarobex.fp3.async.ReadMapDealerInfoAsync;
import com.quarobex.fp3.async.TestMapServerAsync;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.dialog.BaseMapDialog;
import com.quarobex.fp3.dialog.DeleteMapDialog;
import com.quarobex.fp3.dialog.DuplicateMapDialog;
import com.quarobex.fp3.dialog.EditMapDescriptionDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectListView;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.csr.CustomerSupport;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.name;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;

/**
 * Displays Slot Names/Descriptions
 */
public class EditMaps extends ListActivity implements Handler.Callback {

	/**
	 * Created in onCreate before any task or dialog gets it, so their messages reach handleMessage
	 * through the Callback.
	 */
	private Handler mHandler;
	/**
	 * Non-null while the contextual action bar is open, so that further long clicks are ignored;
	 * onDestroyActionMode sets it back to null.
	 */
	protected Object mActionMode;
	private EditMapsAdapter adapter;
	/**
	 * List rows, rebuilt by the configure methods and handed to a fresh adapter by update_adapter.
	 */
	private ListItems [] status_data;
	/**
	 * The two share options, email at index 0 and text at index 1, shown in the share chooser.
	 */
	private ListItems [] listItems;
	private EdgeEffectListView listView1;
	/**
	 * Captured on the first menu item click so that onStart can close a bar still open after
	 * another screen was shown.
	 */
	private ActionMode actionmode = null;
	/**
	 * Holds "email" or "text" from the chooser and is read later, when the SHARE_MAP message
	 * arrives.
	 */
	private String shareMapVia;
	private Dialog alert;
	private BaseMapAdapter baseMapAdapter;
	private int selectedShareSlot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//Reset all slots Save and getSlotDataAvailable
		for (int pos = 0; pos < Slots.getInstance().getSlotsSize(); pos++)
		{
			// Both flags are cleared for every slot, including the last one, which gets no list
			// row.
			Slots.getInstance().getSlot(pos).setSaveSlot(false);
			Slots.getInstance().getSlot(pos).setDataAvailable(false);
		}

		// Handler(this) binds to the main thread's looper and passes each message to
		// handleMessage.
		mHandler = new Handler(this);

		// One row fewer than the slot count: with 5 slots the list has rows for indexes 0 to 3, so
		// the adapter gets a full-length array before any names are read.
		status_data = new ListItems[Slots.getInstance().getSlotsSize() - 1];

		for (int i = 0; i < Slots.getInstance().getSlotsSize() - 1; i++)
		{
			status_data[i] = new ListItems("", "");
		}

		// update_adapter also looks up listView1, so it must run before the listeners below are
		// attached or listView1 would still be null.
		update_adapter();

		if (AppState.getInstance().inDemoMode()) {
			configure_demomode();
		} else {
			// Passed name.EDITMAPS, the same id whose case in handleMessage rebuilds the live
			// rows.
			new ReadAllSlotsNameAsync(this, mHandler, name.EDITMAPS);
		}

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// Refused with a toast unless Bluetooth is connected or demo mode is on.
				if ((BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED) && (!AppState.getInstance().inDemoMode())) {
					String toastMsg = getString(R.string.toast_no_bt);
					new FP3GeneralToast(EditMaps.this, R.drawable.icon_bluetooth, toastMsg);
				} else {
					// Short Click
					if (AppState.getInstance().getLongClick() == -1) {
						if (Bike.getInstance().getBikeMaps().isUnidentifiedEcm()) {
							String errmsg = getString(R.string.unrecognized_ecm, Bike.getInstance().getEcuVersion());
							new ShowDialog(EditMaps.this, R.string.error, errmsg, false);
						} else {
							// Row 0 and empty slots are skipped; a click on a non-empty slot 2
							// sets 2 as the selected slot and reads slot 2's dealer info.
							if (!Slots.getInstance().getSlot(position).getEmptySlot() && (position != 0)) {
								Slots.getInstance().setSelectedSlot(position);
								new ReadMapDealerInfoAsync(EditMaps.this, name.EDITMAPS, position);
							}
						}
					}
				}
			}
		});

		listView1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
				if ((BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED) && (!AppState.getInstance().inDemoMode())) {
					String toastMsg = getString(R.string.toast_no_bt);
					new FP3GeneralToast(EditMaps.this, R.drawable.icon_bluetooth, toastMsg);
					return false;
				}

				// Only one action bar at a time; returning true consumes the long click.
				if (mActionMode != null) {
					return true;
				}
				// Stored before startActionMode because onCreateActionMode reads this position to
				// pick the menu.
				AppState.getInstance().setLongClick(position);
				// Start the CAB using the ActionMode.Callback
				AppState.getInstance().setActionBarState(true);

				mActionMode = startActionMode(mActionModeCallback);
				view.setBackgroundResource(android.R.color.holo_blue_dark);
				adapter.notifyDataSetChanged();
				return true;
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();

		OnClickListener leftNavListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				//LEFT icon pressed - Flash
				if (Util.getInstance().isEngineRunning())
				{
					new ShowDialog(EditMaps.this, R.string.engine_running, R.string.unable_to_flash, false);
				}
				else
				{
					// The slot chosen by the last short click becomes the download destination
					// before ProcessStatus starts with the EDITSELECTEDMAP flag; this screen then
					// finishes.
					Slots.getInstance().setDownloadDestinationSlot(Slots.getInstance().getSelectedSlot());
					Intent intent = new Intent(EditMaps.this, ProcessStatus.class);
					intent.putExtra("flag", String.valueOf(Constants.name.EDITSELECTEDMAP.getValue()));
					startActivity(intent);
					finish();
				}
			}
		};

		OnClickListener rightNavListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				//RIGHT icon pressed - share
				shareMapViaEmailOrText();
			}
		};
		ActionBarTitle.getInstance().setTitleLayout( getString(R.string.title_editmap), R.drawable.icon_share, R.drawable.nav_flash, this, true, rightNavListener, leftNavListener);			

		// The back view gets a click listener only above KITKAT_WATCH.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
			ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finishActivity(v);
				}});
		}

		// Clears any long-click selection left from before the activity was stopped.
		AppState.getInstance().setLongClick(-1);

		// Finishing the mode runs onDestroyActionMode, which resets the action-bar state and
		// mActionMode.
		if (actionmode != null) {
			actionmode.finish();
			actionmode = null;
		}

		// Rows are rebuilt from the shared Slots state on every start, not only when a message
		// arrives.
		if (AppState.getInstance().inDemoMode()) {
			configure_demomode();
		} else {
			configure_livemode();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		ActionBarTitle.getInstance().clearTitleLayout();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Use a switch structure to direct message handling
		switch (name.getById(msg.what)) {

		case INFO_ASYNC:

			// The list is shown only when this bike is paired and no other bike is; otherwise the
			// screen closes.
			if ((Bike.getInstance().isPaired()) && (!Bike.getInstance().getOtherBikePaired())) {
				listView1.setVisibility(View.VISIBLE);
			} else
				finish();
			break;

		case EDITMAPS:
			configure_livemode();
			break;

		case EDITMAP_NAME_ASYNC:
			if (AppState.getInstance().inDemoMode()) {
				configure_demomode();
			} else {
				configure_livemode();
			}
			break;

		case DELETEMAP_DIALOG:
			configure_demomode();
			break;
		case DUPLICATEMAP_DIALOG:
			configure_demomode();
			break;
		// These two cases only attach a new adapter to the existing rows, without recomputing
		// their text or status tags.
		case EDITMAP_NAME_DIALOG:
			update_adapter();
			break;	

		case SAVEMAP:
			update_adapter();
			break;	

		case CHECK_WEB:
			// Opens MapLookup only when AppState reports the site reachable; otherwise shows the
			// no-web toast.
			if (!AppState.getInstance().isSiteReachable())
			{
				String toastMsg = getString(R.string.toast_no_web);
				new FP3GeneralToast(this, R.drawable.icon_internetaccess_off, toastMsg);
			}
			else {
				Intent intent = new Intent(this, MapLookup.class);
				this.startActivity(intent);			
			}
			break;	

		case SHARE_MAP:
			Bundle bundle = msg.getData();
			// Falls back to slot 0 when the bundle has no "selectedSlot"; the slot and shareMapVia
			// are passed to CustomerSupport.
			int selectedSlot = bundle.getInt("selectedSlot", 0);	
			Intent intent1 = new Intent(this, CustomerSupport.class);
			intent1.putExtra("doShareMap", true);
			intent1.putExtra("shareMapVia", shareMapVia);
			intent1.putExtra("selectedSlot", selectedSlot);
			startActivity(intent1);
			break;

		default:
			break;
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		//  Set this activity to be the BT message handler
		BluetoothSPP.setActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

		// Called when the action mode is created; startActionMode() was called
		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			// Inflate a menu resource providing context menu items
			MenuInflater inflater = mode.getMenuInflater();
			
			// Menu choice: position 0 gets the stock menu, then the bike's active slot gets the
			// active menu (checked before emptiness), then a non-empty slot gets the save or
			// no-save menu by its save flag, and an empty slot gets the empty menu.
			if (AppState.getInstance().getLongClick() == 0) {
				inflater.inflate(R.menu.editmaps_stock_context, menu);
			} else {
				if (AppState.getInstance().getLongClick() == Bike.getInstance().getActiveSlot()) {
					inflater.inflate(R.menu.editmaps_active_item_context, menu);
				} else {
					if (!Slots.getInstance().getSlot(AppState.getInstance().getLongClick()).getEmptySlot()) {
						if (Slots.getInstance().getSlot(AppState.getInstance().getLongClick()).getSaveSlot()) {
							inflater.inflate(R.menu.editmaps_list_item_context, menu);
						} else {
							inflater.inflate(R.menu.editmaps_list_item_nosave_context, menu);
						}
					} else {
						inflater.inflate(R.menu.editmaps_empty_item_context, menu);
					}
				}
			}
			return true;
		}

		// Called each time the action mode is shown. Always called after
		// onCreateActionMode, but may be called multiple times if the mode is invalidated.
		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false tells the framework the menu was not changed.
			return false; // Return false if nothing is done
		}

		// Called when the user selects a contextual menu item
		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			// Kept so the dialogs below can close this mode and onStart can finish it after
			// return.
			actionmode = mode;
			switch (item.getItemId()) {
			case R.id.menu_item_web_text:
				// Each item first stores the long-clicked position as the download destination
				// slot before handing off.
				Slots.getInstance().setDownloadDestinationSlot(AppState.getInstance().getLongClick());
				new TestMapServerAsync(EditMaps.this, mHandler);
				return true;
			case R.id.menu_item_flash_text:
				if (Util.getInstance().isEngineRunning())
				{
					new ShowDialog(EditMaps.this, R.string.engine_running, R.string.unable_to_flash, false);
				}
				else
				{
					Slots.getInstance().setDownloadDestinationSlot(AppState.getInstance().getLongClick());
					Intent intent = new Intent(EditMaps.this, ProcessStatus.class);
					intent.putExtra("flag", String.valueOf(Constants.name.EDITMAPS.getValue()));
					// Unlike the title-bar flash, this one uses the EDITMAPS flag and keeps this
					// activity, so onStart runs again on return.
					startActivity(intent);
				}
				return true;
			case R.id.menu_item_delete_map:
				Slots.getInstance().setDownloadDestinationSlot(AppState.getInstance().getLongClick());
				new DeleteMapDialog(EditMaps.this, actionmode, mHandler);
				return true;
			case R.id.menu_item_edit_text:
				Slots.getInstance().setDownloadDestinationSlot(AppState.getInstance().getLongClick());
				new EditMapDescriptionDialog(EditMaps.this, actionmode, mHandler);
				return true;
			case R.id.menu_item_copy_text:
				Slots.getInstance().setDownloadDestinationSlot(AppState.getInstance().getLongClick());
				new DuplicateMapDialog(EditMaps.this, actionmode, mHandler);
				return true;
			case R.id.menu_item_save_text:
				Slots.getInstance().setDownloadDestinationSlot(AppState.getInstance().getLongClick());
				Intent intentSave = new Intent(EditMaps.this, ProcessStatus.class);
				intentSave.putExtra("flag", String.valueOf(Constants.name.SAVEMAP_LOCAL.getValue()));
				startActivity(intentSave);
				return true;
			case R.id.menu_item_csr_text:
				Slots.getInstance().setDownloadDestinationSlot(AppState.getInstance().getLongClick());
				Intent intentCsr = new Intent(EditMaps.this, CustomerSupport.class);
				startActivity(intentCsr);
				return true;
			default:
				// Unknown item ids are reported as not handled.
				return false;
			}
		}

		// Called when the user exits the action mode
		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Resetting the long click to -1 lets short clicks work again, and
			// notifyDataSetChanged redraws the rows.
			AppState.getInstance().setActionBarState(false);
			AppState.getInstance().setLongClick(-1);
			adapter.notifyDataSetChanged();
			mActionMode = null;
		}
	};

	/**
	 * Works like configure_livemode, but slot 0 gets the demo stock title and description, and the
	 * existing status_data array is reused rather than reallocated.
	 */
	public void configure_demomode() {
		Slots.getInstance().getSlot(0).setSlotTitle(getString(R.string.editmap_demostock_title));
		Slots.getInstance().getSlot(0).setSlotDescription(getString(R.string.editmap_demostock_desc));

		for (int i = 0; i < Slots.getInstance().getSlotsSize() - 1; i++) {
			if (Slots.getInstance().getSlot(i).getEmptySlot()) {
				// The placeholder text is written into the shared slot object, not only into the
				// row.
				Slots.getInstance().getSlot(i).setSlotTitle(getString(R.string.editmap_empty_slot));
				Slots.getInstance().getSlot(i).setSlotDescription(getString(R.string.editmap_empty_slot_desc));
			}

			String saved;
			// Status tag: the active slot shows flash pending if its save flag is set, or active
			// map if not; any other slot shows save pending if flagged, or nothing. For example,
			// an active slot 1 with the save flag set shows flash pending.
			if (Bike.getInstance().getActiveSlot() == i) {
				if (Slots.getInstance().getSlot(i).getSaveSlot()) {
					saved = getString(R.string.editmaps_flashmap_pending);
				} else {
					saved = getString(R.string.editmaps_active_map);
				}
			} else {
				if (Slots.getInstance().getSlot(i).getSaveSlot()) {
					saved = getString(R.string.editmaps_savemap_pending);
				} else {
					saved = "";	
				}
			}
			// The index is prefixed to the title, so slot 2 titled Race becomes "[2] Race".
			status_data[i] = new ListItems(
					"[" + i + "] " + Slots.getInstance().getSlot(i).getSlotTitle(),
					Slots.getInstance().getSlot(i).getSlotDescription(),
					saved);
		}
		update_adapter();
	}

	public void configure_livemode() {

		// A fresh array sized from the current slot count replaces the old one before the rows are
		// refilled.
		if (status_data != null) {
			status_data = null;
			status_data = new ListItems[Slots.getInstance().getSlotsSize() - 1]; 
		}

		for (int i = 0; i < Slots.getInstance().getSlotsSize() - 1; i++) {

			if (Slots.getInstance().getSlot(i).getEmptySlot()) {
				Slots.getInstance().getSlot(i).setSlotTitle(getString(R.string.editmap_empty_slot));
				Slots.getInstance().getSlot(i).setSlotDescription(getString(R.string.editmap_empty_slot_desc));
			}

			String saved;

			if (Bike.getInstance().getActiveSlot() == i) {
				if (Slots.getInstance().getSlot(i).getSaveSlot()) {
					saved = getString(R.string.editmaps_flashmap_pending);
				} else {
					saved = getString(R.string.editmaps_active_map);
				}
			} else {
				if (Slots.getInstance().getSlot(i).getSaveSlot()) {
					saved = getString(R.string.editmaps_savemap_pending);
				} else {
					saved = "";	
				}
			}
			status_data[i] = new ListItems(
					"[" + i + "] " + Slots.getInstance().getSlot(i).getSlotTitle(),
					Slots.getInstance().getSlot(i).getSlotDescription(),
					saved);
		}
		update_adapter();
	}	

	@Override
	public void onBackPressed() {
		// Back goes through finishActivity, the same path as the title's back view.
		finishActivity(null);
	}

	public void finishActivity (View view) {
		finish();
	}

	public void RightIcon(View view) {
	}

	public void update_adapter() {
		// Every call clears the long-click selection, builds a new adapter over the current
		// status_data and looks up the list view again.
		AppState.getInstance().setLongClick(-1);
		adapter = new EditMapsAdapter(EditMaps.this, status_data);
		listView1 = (EdgeEffectListView) findViewById(android.R.id.list);
		listView1.setAdapter(adapter);
	}
	
	void shareMapViaEmailOrText() {
			// Reuses the base-map dialog layout as a two-item chooser; it can't be cancelled from
			// outside and closes only through its close button or a choice.
			alert = new Dialog(this);
			alert.setCancelable(false);
			alert.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
			alert.setContentView(R.layout.dialog_basemap);

			TextView title = (TextView) alert.findViewById(R.id.standard_title_dialog);
			title.setText(getString(R.string.share_map_title));
			Button closeButton = (Button) alert.findViewById(R.id.autotune_basemap_close);

			closeButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					alert.cancel();
				}
			});

			// Skipped while the activity is finishing, because its window may no longer accept a
			// dialog.
			if (!isFinishing()) {
				alert.show();
			}

			// The rows are filled after show() and set on the dialog's own list view.
			listItems = new ListItems[2];
			int i = 0;

			String [] smsemail = {getString(R.string.share_via_email), getString(R.string.share_via_text)};
			
			for (String s : smsemail)
			{
				listItems[i] = new ListItems(s, "");
				i++;				
			}

			baseMapAdapter = new BaseMapAdapter(EditMaps.this, R.layout.list_basemaps, listItems);

			ListView listView = (ListView) alert.findViewById(android.R.id.list);
			listView.setAdapter(baseMapAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					alert.dismiss();
					// Position 0 picks email and position 1 picks text; with only two rows, no
					// other position occurs.
					switch (position) {
					case 0:
						//email
						shareMapVia = "email";
						break;
					case 1:
						//text
						shareMapVia = "text";
						break;
					}
					selectBaseMap();					
				}
			});
	}
	
	void selectBaseMap() {
		// The SHARE_MAP case of handleMessage later reads a "selectedSlot" int from the message
		// bundle and forwards it with shareMapVia.
		new BaseMapDialog(EditMaps.this, mHandler, R.string.select_map_to_share, name.SHARE_MAP);
	}
}
