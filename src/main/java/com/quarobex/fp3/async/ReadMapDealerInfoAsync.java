/*
 * Asks the device for a slot's dealer info over Bluetooth on a background thread, or uses a fixed
 * reply in demo mode, and keeps its first 8 hex characters. On the UI thread it turns them into
 * bytes and checks the permission that the constructor's tag selects. Depending on that tag it
 * opens the Table activity (after loading the slot with ReadSlotTablesAsync when its data is not
 * yet held), sends the slot position to the caller's handler, or starts a dealer server lookup. A
 * wait dialog opened before the read is closed when the reply is handled, and denied checks show
 * an error dialog.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.X_DEALER;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.editmaps.tables.Table;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.Slots;

public class ReadMapDealerInfoAsync {
	private RunDialog dialog;
	private Activity activity;
	private X_DEALER dealerCommand;
    /**
     * Only the third constructor sets this. SHARE_MAP and AUTOTUNE_TUTORIAL_DIALOG send their
     * result only through it, so with the other constructors a granted check has no visible
     * effect.
     */
    private Handler mHandler;
    private Constants.name tag;
    /**
     * This flag and callFromShortmenu are read only in the CHECK_DEALER_SUPPORT branch, where they
     * are passed on to the server lookup.
     */
    private boolean doShareMap;
    private boolean callFromShortmenu;
    private int position;

    public ReadMapDealerInfoAsync(Activity activity, Constants.name tag, int pos) {
        this.activity = activity;
        this.tag = tag;
        this.position = pos;
        // Every field the task reads is assigned before execute, so onPostExecute sees the
        // caller's tag and position.
        new ReadSlotsProcess().execute(pos);
    }

    public ReadMapDealerInfoAsync(Activity activity, Constants.name tag, int pos, boolean callFromShortmenu, boolean doShareMap) {
        this.activity = activity;
        this.tag = tag;
        this.callFromShortmenu = callFromShortmenu;
        this.doShareMap = doShareMap;
        this.position = pos;
        new ReadSlotsProcess().execute(pos);
    }

    public ReadMapDealerInfoAsync(Activity activity, Handler mHandler, Constants.name tag, int pos) {
        this.activity = activity;
        this.tag = tag;
        this.mHandler = mHandler;
        this.position = pos;
        new ReadSlotsProcess().execute(pos);
    }

	private class ReadSlotsProcess extends AsyncTask<Integer, Integer, String>
	{

		protected String doInBackground(Integer... params)
		{
			if(!AppState.getInstance().inDemoMode()){
				// This is the same slot index as the position field, which onPostExecute uses.
				int pos = params[0];
				dealerCommand = new X_DEALER();
				// The command is written first and parse() then reads its reply, so the two calls
				// must stay in this order.
				BluetoothSPP.getInstance().write(dealerCommand.cmd(pos).getBytes());
				String parsedCommand = dealerCommand.parse();
		        String output;
		        try {
		        	// A reply that is null or shorter than 8 characters throws here. It becomes
		        	// "", which onPostExecute rejects. For example, a reply "AB12" leads to the
		        	// no_permission dialog.
		        	output = parsedCommand.substring(0, 8);
		        } catch(Exception e) { output = ""; }
		        return output;
			}
			else
				return "4650333A";
		}

		protected void onPostExecute( final String partial_map_raw )
		{
							
			// The dialog exists only if onPreExecute had an activity.
			dialog.closeDialog();
			if((partial_map_raw == null)||(partial_map_raw.length()<8))
				new ShowDialog(activity, R.string.error, R.string.no_permission, false);
			else if(tag == Constants.name.EDITMAPS) {
                // The permission bits are taken from the bytes decoded from the 8 hex characters.
                byte[] viewable_check = ConvertData.hexStringToByteArray(partial_map_raw);
				if(Util.isViewable(viewable_check)){
					// The slot is selected before ReadSlotTablesAsync is built, because its
					// constructor takes the slot to read from Slots.getSelectedSlot().
					Slots.getInstance().setSelectedSlot(position);
					// In demo mode, or once the slot's data has been loaded, the table read is
					// skipped and Table opens at once. An empty slot, or slot 0, starts no read on
					// this path.
					if(!AppState.getInstance().inDemoMode() && !Slots.getInstance().getSlot(position).getDataAvailable()){
						// Read slot tables for the selected slot and return to class
						// Go table  view activity after reading back data
						if (!Slots.getInstance().getSlot(position).getEmptySlot() && position != 0)
						new ReadSlotTablesAsync(activity, new Handler(){
							@Override
							public void handleMessage(Message msg)
							{
								// The handler is created in onPostExecute, so its messages are
								// handled on the UI thread. ReadSlotTablesAsync posts
								// READ_SLOT_TABLES_ASYNC only on success; on failure it shows its
								// own error dialog.
								Constants.name messageName = Constants.name.getById(msg.what);
								switch(messageName){
								case READ_SLOT_TABLES_ASYNC:
									Intent intent = new Intent(activity, Table.class);
									// Table receives the slot index as a string extra.
									intent.putExtra("selected_slot", String.valueOf(position));
									Slots.getInstance().setSelectedSlot(position);
									activity.startActivity(intent);
									break;
								default:
									break;
								}
							}
						},true);
					}
					else {
						Intent intent = new Intent(activity, Table.class);
						intent.putExtra("selected_slot", String.valueOf(position));
						Slots.getInstance().setSelectedSlot(position);
						activity.startActivity(intent);
					}

				}
				else
					new ShowDialog(activity, R.string.error, R.string.no_permission_to_view, false);
			}

			else if(tag == Constants.name.MAP_OPT) {
                byte[] viewable_check = ConvertData.hexStringToByteArray(partial_map_raw);
				if(Util.isViewable(viewable_check)){
					Slots.getInstance().setSelectedSlot(position);
					// This branch matches EDITMAPS, except that every Table intent it builds also
					// carries IS_SIMPLIFIED_PARAM set to true.
					if(!AppState.getInstance().inDemoMode() && !Slots.getInstance().getSlot(position).getDataAvailable()){
						// Read slot tables for the selected slot and return to class
						// Go table  view activity after reading back data
						if (!Slots.getInstance().getSlot(position).getEmptySlot() && position != 0)
						new ReadSlotTablesAsync(activity, new Handler(){
							@Override
							public void handleMessage(Message msg)
							{
								Constants.name messageName = Constants.name.getById(msg.what);
								switch(messageName){
								case READ_SLOT_TABLES_ASYNC:
									Intent intent = new Intent(activity, Table.class);
									intent.putExtra("selected_slot", String.valueOf(position));
									intent.putExtra("IS_SIMPLIFIED_PARAM", true);
									Slots.getInstance().setSelectedSlot(position);
									activity.startActivity(intent);
									break;
								default:
									break;
								}
							}
						},true);
					}
					else {
						Intent intent = new Intent(activity, Table.class);
						intent.putExtra("selected_slot", String.valueOf(position));
						intent.putExtra("IS_SIMPLIFIED_PARAM", true);
						Slots.getInstance().setSelectedSlot(position);
						activity.startActivity(intent);
					}

				}
				else
					new ShowDialog(activity, R.string.error, R.string.no_permission_to_view, false);
			}

			else if(tag == Constants.name.SHARE_MAP) {
                byte[] shareable_check = ConvertData.hexStringToByteArray(partial_map_raw);
				// Sharing uses its own permission check on the same bytes.
				if(Util.isShareable(shareable_check)){
					Message msg = Message.obtain();
					// The receiver tells this message apart by the tag value and finds the slot
					// under the key selectedSlot.
					msg.what = tag.getValue();					
					Bundle bundle = new Bundle();
					bundle.putInt("selectedSlot", position);
					msg.setData(bundle);

					if(mHandler != null)
						mHandler.sendMessage(msg);
				}
				else
					new ShowDialog(activity, R.string.error, R.string.no_permission_to_share, false);
			}

			else if(tag == Constants.name.AUTOTUNE_TUTORIAL_DIALOG) {
                byte[] editable_check = ConvertData.hexStringToByteArray(partial_map_raw);
				// The edit permission is checked here. When it is denied, the dialog gets true as
				// its last argument, unlike the other branches.
				if(Util.isEditable(editable_check)){
					Message msg = Message.obtain();
					msg.what = tag.getValue();					
					Bundle bundle = new Bundle();
					bundle.putInt("selectedSlot", position);
					msg.setData(bundle);

					if(mHandler != null)
						mHandler.sendMessage(msg);
				}
				else
					new ShowDialog(activity, R.string.error, R.string.no_permission_to_edit, true);
			}
			else if(tag == Constants.name.CHECK_DEALER_SUPPORT) {
                byte[] check = ConvertData.hexStringToByteArray(partial_map_raw);
                // Exceptions from the check, the parse or the lookup are only printed, so the user
                // sees no dialog for them.
                try {
                    if (Util.isDealerMap(check)) {
                        // The int parsed from the same bytes is handed to the server lookup
                        // together with both caller flags.
                        new GetMapDealerInfoFromDealerServerAsync(activity, Constants.name.CHECK_DEALER_SUPPORT,
                                Util.parseDealerBytesToInt(check), callFromShortmenu, doShareMap);
                    }
                    else
                        Toast.makeText(activity, activity.getResources().getString(R.string.toast_not_a_dealer_map), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
			}
		}

		@Override
		protected void onPreExecute(){

			// Without an activity no dialog is created, and closeDialog in onPostExecute would
			// then have nothing to close.
			if(activity != null){
				dialog = new RunDialog(activity, activity.getString(R.string.dialog_readslots), activity.getString(R.string.dialog_please_wait_header), true, 0, null);}
		}

	}

}
