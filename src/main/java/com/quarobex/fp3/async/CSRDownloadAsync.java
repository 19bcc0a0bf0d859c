package com.quarobex.fp3.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.ReadSlotName;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;
import com.quarobex.fp3.web.ServerAccess;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Downloads a map for the bike's VIN from the web service into a slot, and for a conversion file
 * also a second map into slot 7, then reads the slot name and sends a Y command. A failed run is
 * retried up to three times in all before an error dialog is shown.
 */
public class CSRDownloadAsync {

    private RunDialog dialog;
    /**
     * Static, so the most recently constructed instance's activity is the one every running task
     * uses.
     */
    private static Activity activity;
    private DataManager dataManager;
    private SlotMap activeSlot;
    private int download_to_slot;
    private SlotMap doubleMapSlot;
    private DataManager doubleMapDataManager;
    private ServerAccess server;
    private int failed_counter = 0;
    private boolean conversionMap = false;
    private String errTitle, errMsg;

    private Constants.name tag;

    /**
     * The task starts from the constructor, so creating the object is enough to begin the
     * download.
     */
    public CSRDownloadAsync(Activity act, int slot, Constants.name mTag) {
        activity = act;
        this.download_to_slot = slot;
        this.tag = mTag;

        new DownloadProcess().execute("");
    }

    @SuppressWarnings("FieldCanBeLocal")
    private class DownloadProcess extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected Constants.actionResult doInBackground(String... arg0) {
            try {
                String path_root;
                // Any tag other than the two download tags leaves the server root empty in the
                // request URL.
                if (tag == Constants.name.CSRDOWNLOAD) {
                    path_root = activity.getString(R.string.fp3server);
                } else if (tag == Constants.name.CSR_DOWNLOAD_DEALER) {
                    path_root = activity.getString(R.string.fp3server_dealer);
                } else {
                    path_root = "";
                }

                String url = activity.getString(R.string.webservice_csrdownload,
                        path_root,
                        Bike.getInstance().getVin());

                server = new ServerAccess();

                String map_url;
                String url_file;
                try {
                    String response = server.getResponseFromUrl(url);
                    // Any text before the first brace is dropped before parsing. A response with
                    // no brace makes substring throw, which is caught below as a failed download.
                    String json = response.substring(response.indexOf("{"));
                    JSONObject jsonObj = new JSONObject(json);
                    if (jsonObj.getString("status").equalsIgnoreCase("error")) {
                        errMsg = jsonObj.getString(Constants.json.MESSAGE.getString());
                        errTitle = activity.getString(R.string.live_data_ping_error);
                        return Constants.actionResult.API_ERROR;
                    }
                    JSONObject csrResponse = jsonObj.getJSONObject("message").getJSONObject("map");
                    map_url = csrResponse.getString("mapUrl");
                    String[] tmp = map_url.split("/");
                    // The last path segment of the map URL is kept only to judge by its length
                    // whether a map is ready.
                    url_file = tmp[tmp.length - 1];
                } catch (Exception e) {
                    return Constants.actionResult.CSRDOWNLOAD_FAILED;
                }

                // a short file name means no map is ready for download yet
                if (url_file.length() > 10) {

                    // The target slot is made active and selected before the data manager is
                    // built, because activeSlot is read back through the bike's active slot.
                    Bike.getInstance().setActiveSlot(download_to_slot);
                    Slots.getInstance().setSelectedSlot(download_to_slot);

                    activeSlot = Slots.getInstance().getSlot(Bike.getInstance().getActiveSlot());

                    dataManager = new DataManager(activeSlot);

                    byte[] file;
                    try {
                        file = server.getFileFromUrl(map_url);
                        // A conversion file is exactly 49152 bytes with 0x55, 0xAA at offsets
                        // 24128 and 24129. The two offsets are read before the length is checked,
                        // so a file shorter than 24130 bytes throws and counts as a failed
                        // download.
                        conversionMap = (file[24128] == 0x55 && file[24129] == (byte) 0xAA && file.length == 49152);
                        Slots.getInstance().setOverwriteStock(conversionMap);
                    } catch (Exception e) {
                        return Constants.actionResult.CSRDOWNLOAD_FAILED;
                    }

                    String sector;
                    String row;
                    // 96 rows of 256 bytes fill the first 24576 bytes of the file. A shorter file
                    // throws out of the loop, and the outer catch turns that into a failed
                    // download.
                    for (int i = 0; i < 96; i++) {
                        row = "";
                        for (int f2 = 0; f2 < 256; f2++) {
                            // The byte is widened through char, so a negative byte such as 0xAB
                            // becomes 0xFFAB and formats as "FFAB". The length check keeps the
                            // last two characters, "AB".
                            char current_byte = (char) file[i * 256 + f2];
                            int dec_val = current_byte;
                            String hex_value = String.format(Locale.US, "%02X", dec_val);
                            if (hex_value.length() > 2) {
                                sector = hex_value.substring(2);
                                row += sector;
                            } else {
                                row += hex_value;
                            }
                        }
                        dataManager.storeRawSector(i, row);
                    }

                    if (conversionMap) {
                        // the second map of a conversion file starts at offset 24576 and goes to slot 7
                        doubleMapSlot = Slots.getInstance().getSlot(7);

                        doubleMapDataManager = new DataManager(doubleMapSlot);

                        // The second map reads the same 96 by 256 layout from offset 24576 up to
                        // 49151, and each byte is also written into slot 7's table.
                        for (int i = 0; i < 96; i++) {
                            row = "";
                            try {
                                for (int f2 = 0; f2 < 256; f2++) {
                                    char current_byte = (char) file[i * 256 + 24576 + f2];
                                    int dec_val = current_byte;
                                    String hex_value = String.format(Locale.US, "%02X", dec_val);
                                    if (hex_value.length() > 2) {
                                        sector = hex_value.substring(2);
                                        row += sector;
                                        doubleMapSlot.setSlotTable(i, f2, sector);
                                    } else {
                                        row += hex_value;
                                        doubleMapSlot.setSlotTable(i, f2, hex_value);
                                    }
                                }
                                doubleMapDataManager.storeRawSector(i, row);
                            } catch (Exception e) {
                                return Constants.actionResult.CSRDOWNLOAD_FAILED;
                            }

                            // If the dialog was dismissed, the task stops and returns PASSED. It
                            // skips the grid load and CSR parsing and still moves on to the status
                            // screen.
                            if (!dialog.isRunning()) {
                                return Constants.actionResult.PASSED;
                            }
                        }
                        doubleMapDataManager.loadDatatoGrid();
                        doubleMapSlot.setEmptySlot(false);
                    }

                    try {
                        dataManager.buildParseCSRStructures();
                    } catch (Exception e) {
                        return Constants.actionResult.CSRDOWNLOAD_FAILED;
                    }

                    // The destination slot is recorded before ReadSlotName runs.
                    Slots.getInstance().setDownloadDestinationSlot(Bike.getInstance().getActiveSlot());
                    ReadSlotName slotName = new ReadSlotName(activity);
                    Constants.actionResult result = slotName.read_name();

                    Y fp3_config = new Y();
                    BluetoothSPP.getInstance().write(fp3_config.cmd("0", "2", "0", "0").getBytes());
                    fp3_config.parse();

                    // The task fails on an abort flag even when the name read succeeded. The
                    // result of the name read is returned only after the abort check and a
                    // 2-second pause.
                    if (BluetoothSPP.getInstance().getAbort()) {
                        return Constants.actionResult.Y_FAILED;
                    }

                    App.sleep(2000);

                    return result;
                } else {
                    // A not-ready map is still routed to the status screen, the same as a pass. The
                    // toast is shown from the UI thread: this thread has no looper for it.
                    activity.runOnUiThread(() -> new FP3GeneralToast(activity, R.drawable.icon_customersupport, activity.getString(R.string.toast_csr_download_notready)));
                    return Constants.actionResult.CSRDOWNLOAD_UNAVAILABLE;
                }
            } catch (Exception e) {
                return Constants.actionResult.CSRDOWNLOAD_FAILED;
            }
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            // The dialog is closed first, whatever the result. An API error shows the server's
            // message and is not retried.
            dialog.closeDialog();
            if (result == Constants.actionResult.API_ERROR) {
                new ErrorDialog(activity, errTitle, errMsg, false, 3);
            } else if (result == Constants.actionResult.PASSED || result == Constants.actionResult.CSRDOWNLOAD_UNAVAILABLE) {
                Slots.getInstance().setDownloadDestinationSlot(Bike.getInstance().getActiveSlot());
                Intent main = new Intent(activity, ProcessStatus.class);
                main.putExtra("flag", String.valueOf(Constants.name.CSRDOWNLOAD.getValue()));
                activity.startActivity(main);
                activity.finish();
            } else {
                // failed_counter lives on the outer object, so it keeps counting across the retry
                // tasks created here.
                failed_counter++;
                if (failed_counter >= 3) {
                    new ErrorDialog(activity, R.string.csr_fail_title, R.string.csr_fail_desc);
                } else {
                    new DownloadProcess().execute("");
                }
            }
        }

        @Override
        protected void onPreExecute() {
            int selectedSlot = Bike.getInstance().getActiveSlot();
            int totalSlots = Slots.getInstance().getSlotsSize();
            // The last slot gets a different progress message from the other slots.
            if (selectedSlot == totalSlots - 1) {
                dialog = new RunDialog(
                        activity,
                        activity.getString(R.string.dialog_csr_download_autotune),
                        activity.getString(R.string.dialog_please_wait_header),
                        true, 0, null);
            } else {
                dialog = new RunDialog(
                        activity,
                        activity.getString(R.string.dialog_mapsearch_mapdownload),
                        activity.getString(R.string.dialog_please_wait_header),
                        true, 0, null);
            }
        }
    }

}
