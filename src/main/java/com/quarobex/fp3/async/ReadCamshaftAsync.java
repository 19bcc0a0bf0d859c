/*
 * Builds a list of camshaft profiles in the background and hands the chosen one back to a
 * CamshaftActivity. Unless demo mode is on, it first reads the intake valve open and close tables
 * from slot 0 over Bluetooth with H commands and adds them as an OEM entry with key "0". It then
 * fetches entries for the bike's VIN from the server and appends each parsed one. The caller's
 * list, the current selection and camKey are shared between the outer object and its AsyncTask.
 * Constructing the object starts the task at once, and the result picks which error dialog, if
 * any, follows the UI update.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.mainscreen.editmaps.tables.CamshaftActivity;
import com.quarobex.fp3.model.Camshaft;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.InputMismatchException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ReadCamshaftAsync {
    private ReadCamshaftProcess task;
    private Activity activity;
    /**
     * The caller's list is filled in place: the task clears it, then adds the OEM entry (if read)
     * followed by the server entries.
     */
    private ArrayList<Camshaft> list;
    /**
     * Starts as the item passed in and is replaced by whichever loaded entry has a key matching
     * camKey; it is what onPostExecute passes to the activity.
     */
    private Camshaft currSelection;
    private String camKey;

    public ReadCamshaftAsync(Activity activity, ArrayList<Camshaft> list, Camshaft camItem, String camKey) {
        this.activity = activity;
        this.list = list;
        this.currSelection = camItem;
        this.camKey = camKey;

        // The task is assigned before execute() because execute runs onPreExecute on this thread,
        // and onPreExecute hands this field to RunDialog.
        task = new ReadCamshaftProcess();

        task.execute();
    }

    /**
     * Picks the J1850 or CAN URL template by bus type; the load in doInBackground uses the
     * VIN-based URL instead.
     */
    @Deprecated
    private String getUrlBasedOnBikeType(String servername) {
        if (Bike.getInstance().isJ1850()) {
            return activity.getString(R.string.webservice_camshaftLoad_type_j1850, servername);
        } else {
            return activity.getString(R.string.webservice_camshaftLoad_type_can, servername);
        }
    }

    /**
     * Fills the VIN URL template with the server name and the bike's VIN.
     */
    private String getUrlBasedOnVin(String servername, String VIN) {
        return App.getContext().getString(R.string.webservice_camshaftLoad_vin, servername, VIN);
    }

    /**
     * Returns PASSED when an OEM entry was added or could not be built because a table is hidden,
     * and H_FAILED when an H read fails. On H_FAILED, doInBackground skips the server load.
     */
    private Constants.actionResult readOEMValues() {

        // Raw sectors are always read into slot 0, while the match check further down compares
        // against the currently selected slot.
        SlotMap targetSlot = Slots.getInstance().getSlot(0);

        DataManager dataManager = new DataManager(targetSlot);

        int idxIO = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_intake_valve_open);
        int idxIC = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_intake_valve_cls);
        // A missing table is not an error: no OEM entry is added, but PASSED lets the server load
        // still run.
        if ((idxIC == -1) || (idxIO == -1))
            return Constants.actionResult.PASSED;

        SingleTableParams tableParamsIO = Bike.getInstance().getBikeMaps().getTableParams(idxIO);
        SingleTableParams tableParamsIC = Bike.getInstance().getBikeMaps().getTableParams(idxIC);

        int sectorIO = tableParamsIO.getSectorOffset();
        int sectorIC = tableParamsIC.getSectorOffset();

        H h_command = new H();

        // The sector number is printed as two decimal digits and sent one digit per argument; for
        // example, sector 7 gives "07", sent as "0" and "7".
        String hexSector = String.format(Locale.US, "%02d", sectorIO);
        BluetoothSPP.getInstance().write(h_command.cmd(hexSector.substring(0,1), hexSector.substring(1,2), 65).getBytes());
        // parse_raw returns the reply data, and isHCommandFailed must be checked before that data
        // is stored.
        String temp = h_command.parse_raw();
        if (h_command.isHCommandFailed()) {
            return Constants.actionResult.H_FAILED;
        }
        // The raw sector is stored before single_table_datatogrid runs, because build reads the
        // table from the stored sector data.
        dataManager.storeRawSector(sectorIO, temp);

        dataManager.single_table_datatogrid(idxIO, Bike.getInstance().getBikeMaps().getTableParams(idxIO), dataManager.build(Bike.getInstance().getBikeMaps().getTableParams(idxIO)), true);

        // When both tables live in the same sector, the first read already covers them, so only
        // the grid conversion for the close table runs.
        if(sectorIC != sectorIO) {
            h_command = new H();
            hexSector = String.format(Locale.US, "%02d", sectorIC);
            BluetoothSPP.getInstance().write(h_command.cmd(hexSector.substring(0,1), hexSector.substring(1,2), 65).getBytes());
            temp = h_command.parse_raw();
            if (h_command.isHCommandFailed()) {
                return Constants.actionResult.H_FAILED;
            }

            dataManager.storeRawSector(sectorIC, temp);
        }
        dataManager.single_table_datatogrid(idxIC, Bike.getInstance().getBikeMaps().getTableParams(idxIC), dataManager.build(Bike.getInstance().getBikeMaps().getTableParams(idxIC)), true);


        SlotMap.MapTable mapIO = targetSlot.getGridmap(idxIO);
        SlotMap.MapTable mapIC = targetSlot.getGridmap(idxIC);

        Camshaft camItemTemp = new Camshaft();

        try {
            camItemTemp.setKey("0");
            camItemTemp.setManufacture(Bike.getInstance().getManufacturer());
            camItemTemp.setModel(App.getContext().getString(R.string.text_oem));

            // Row 1, column 0 feeds the front values and row 2, column 0 feeds the rear values,
            // for both tables.
            camItemTemp.setIoFront((double)mapIO.getData(1,0));
            camItemTemp.setIoRear((double)mapIO.getData(2,0));

            camItemTemp.setIcFront((double)mapIC.getData(1,0));
            camItemTemp.setIcRear((double)mapIC.getData(2,0));

            list.add(camItemTemp);

            // Only when the saved key is "0" (the OEM entry) is the selection checked with exact
            // double equality against the selected slot. Any difference keeps the old item but
            // relabels its manufacturer as custom.
            if(camKey != null && camKey.equalsIgnoreCase(camItemTemp.getKey())) {
                SlotMap slotMap = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
                if (          (camItemTemp.getIcFront()  == (double)slotMap.getGridmap(idxIC).getData(1,0))
                        &&    (camItemTemp.getIcRear()   == (double)slotMap.getGridmap(idxIC).getData(2,0))
                        &&    (camItemTemp.getIoFront()  == (double)slotMap.getGridmap(idxIO).getData(1,0))
                        &&    (camItemTemp.getIoRear()   == (double)slotMap.getGridmap(idxIO).getData(2,0))
                        ) { // if current user selected value looks like the fetched value, then use fetched 'name' value
                    currSelection = camItemTemp;
                } else { // if not matched, then show it as custom
                    currSelection.setManufacture(App.getContext().getString(R.string.text_custom));
                }
            }
        }
        catch(InputMismatchException e) {
        }

        // PASSED is returned even if an InputMismatchException stopped the OEM entry before it was
        // added to the list.
        return Constants.actionResult.PASSED;
    }

    /**
     * onPreExecute shows a RunDialog on the UI thread, doInBackground does the Bluetooth and
     * network work, and onPostExecute closes the dialog and reports back to the activity.
     */
    private class ReadCamshaftProcess extends AsyncTask<String, Void, Constants.actionResult> {
        RunDialog dialog;


        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity,
                    activity.getString(R.string.camshaft_load),
                    activity.getString(R.string.dialog_please_wait_header),
                    true,
                    1,
                    task);

        }

        @Override
        protected Constants.actionResult doInBackground(String... strings) {
            ServerAccess fp3server;

            // Clearing first keeps repeated loads from duplicating entries in the shared list.
            list.clear();
            // 1st step read values from OEM slot unless we are in demo mode
            if(AppState.getInstance().inDemoMode() == false) {
                Constants.actionResult result = readOEMValues();
                if (result != Constants.actionResult.PASSED) {
                    return result;
                }
            }

            String servername = activity.getString(R.string.fp3server);

            // build command url
            String url = getUrlBasedOnVin(servername, Bike.getInstance().getVin());

            String response;

            // submit url to fp3 server and read response
            try {
                fp3server = new ServerAccess();
                // Any IOException during the request is reported as WEBKEY_FAILED.
                response = fp3server.getResponseFromUrl(url);

            } catch (IOException e) {
                e.printStackTrace();
                return Constants.actionResult.WEBKEY_FAILED;
            }

            // parse response
            try {
                JSONObject jObj = new JSONObject(response);
                // A status other than "success" yields WEBKEY_FAILED; a missing status key throws
                // JSONException and yields the same result.
                if(jObj.getString("status").equalsIgnoreCase("success")) {
                    String message = jObj.getString("message");

                    // check if we have empty message
                    if (message == null || message.equals("")) {
                        Timber.d("Response data empty, No Message");
                        return Constants.actionResult.API_ERROR;
                    }

                    // Response contains data, so process it
                    JSONArray list_array = jObj.getJSONArray("message");
                    for (int i = 0; i < list_array.length(); ++i) {
                        JSONObject listItem = list_array.getJSONObject(i);

                        Camshaft camItemTemp = new Camshaft();
                        try {
                            // A missing or non-numeric field throws JSONException, which the outer
                            // catch turns into WEBKEY_FAILED for the whole load; entries already
                            // added stay in the list.
                            camItemTemp.setKey(listItem.getString("key"));
                            camItemTemp.setManufacture(listItem.getString("manu"));
                            camItemTemp.setModel(listItem.getString("name"));
                            camItemTemp.setIoFront(listItem.getDouble("IOFront"));
                            camItemTemp.setIoRear(listItem.getDouble("IORear"));
                            camItemTemp.setIcFront(listItem.getDouble("ICFront"));
                            camItemTemp.setIcRear(listItem.getDouble("ICRear"));

                            // OpenBTDC and CloseABDC are read as ints into the user front fields,
                            // next to the four double timing values.
                            camItemTemp.setUserIOFront(listItem.getInt("OpenBTDC"));
                            camItemTemp.setUserICFront(listItem.getInt("CloseABDC"));

                            list.add(camItemTemp);

                            // A server entry whose key matches replaces any earlier selection,
                            // including the OEM entry; if several keys match, the last one wins.
                            if(camKey != null && camKey.equalsIgnoreCase(camItemTemp.getKey())) {
                                currSelection = camItemTemp;
                            }
                        }
                        catch(InputMismatchException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    return Constants.actionResult.WEBKEY_FAILED;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return Constants.actionResult.WEBKEY_FAILED;
            }

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            // The dialog is closed only if it is still showing.
            if(dialog.isRunning()) {
                dialog.closeDialog();
            }

            // update UI
            ((CamshaftActivity)activity).updateUI(currSelection);
            ((CamshaftActivity)activity).updateCurrentSelection(currSelection);

            // The activity is updated before this check, so on failure it still gets the partial
            // list and the current selection. The results returned here are PASSED, H_FAILED,
            // API_ERROR and WEBKEY_FAILED, and PASSED shows no dialog.
            if(result == Constants.actionResult.H_FAILED) {
                new ErrorDialog(activity, R.string.linkbike_key_fail_title, R.string.readslots_fail_desc);
                return;
            }

            if(result == Constants.actionResult.API_ERROR) {
                new ErrorDialog(activity, R.string.web_service, R.string.msg_api_success_no_data);
                return;
            }

            if(result == Constants.actionResult.G_FAILED || result == Constants.actionResult.KEYPARSE_FAILED || result == Constants.actionResult.WEBKEY_FAILED) {
                new ErrorDialog(activity, R.string.linkbike_key_fail_title, R.string.linkbike_key_fail_desc);
                return;
            }
        }
    }
}
