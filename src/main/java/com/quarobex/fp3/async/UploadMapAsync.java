package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.repository.service.ApiRestClient;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.json;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapInfo;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Reads the 96 sectors of one FP3 slot into a map image (the 24576-byte layout DownloadMapAsync
 * reads back), posts it to the main or dealer server and goes on as the tag says: the follow-up
 * flash for pairing and stock uploads, a handler message with the server's map id, or a success
 * dialog. Work starts from the constructor.
 */
public class UploadMapAsync {

    /**
     * Map info of the dealer map that a link is about to flash, set before pairing starts; a
     * dealer map sends the stock upload made while pairing to its dealer.
     */
    private static MapInfo dealerMapInfo;

    private Activity activity;
    private String slot;
    private Constants.name tag;
    private MapInfo mapInfo;
    private Constants.name nextTag;
    private Handler mHandler;
    private RunDialog dialog;
    private String errMsg = "";
    private String serverMapId = "";

    public static void setDealerMapInfoInfo(MapInfo mapInfo) {
        dealerMapInfo = mapInfo;
    }

    public UploadMapAsync(Activity activity, String slot) {
        this(activity, slot, Constants.name.UPLOAD_MAP, null, null, null);
    }

    public UploadMapAsync(Activity activity, String slot, Constants.name tag) {
        this(activity, slot, tag, tag == Constants.name.UPLOAD_MAP_PAIRING ? dealerMapInfo : null, null, null);
    }

    public UploadMapAsync(Activity activity, String slot, Constants.name tag, MapInfo mapInfo, Constants.name nextTag) {
        this(activity, slot, tag, mapInfo, nextTag, null);
    }

    public UploadMapAsync(Activity activity, String slot, Constants.name tag, Handler handler) {
        this(activity, slot, tag, null, null, handler);
    }

    /**
     * The slot number is already given by the slot letter.
     */
    public UploadMapAsync(Activity activity, String slot, int slotNumber, Constants.name tag, Handler handler) {
        this(activity, slot, tag, null, null, handler);
    }

    private UploadMapAsync(Activity activity, String slot, Constants.name tag, MapInfo mapInfo, Constants.name nextTag, Handler handler) {
        this.activity = activity;
        this.slot = slot;
        this.tag = tag;
        this.mapInfo = mapInfo;
        this.nextTag = nextTag;
        this.mHandler = handler;

        new UploadMapProcess().execute("");
    }

    /**
     * Uploads from the dealer tools, to a dealer's support and of a dealer map's stock go to the
     * dealer server; the others go to the main server.
     */
    private boolean toDealerServer() {
        switch (tag) {
            case UPLOAD_MAP:
            case UPLOAD_MAP_DEALER_TO_DEALER:
            case UPLOAD_MAP_CSR_DEALER:
            case UPLOAD_ECU_CONTENT_DEALER_TO_DEALER:
            case UPLOAD_ECU_CONTENT_DEALER_CSR:
                return true;
            default:
                return mapInfo != null && !mapInfo.getDealerID().isEmpty();
        }
    }

    private class UploadMapProcess extends AsyncTask<String, Integer, Constants.actionResult> {

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity, activity.getString(R.string.dialog_readslotcontent), activity.getString(R.string.dialog_please_wait_header), false, 0, null);
        }

        @Override
        protected Constants.actionResult doInBackground(String... params) {
            if (AppState.getInstance().inDemoMode()) {
                App.sleep(2000);
                return Constants.actionResult.PASSED;
            }

            // read the slot, sector by sector, as ReadSlotTablesAsync does
            byte[] image = new byte[96 * 256];
            H sectorCommand = new H();
            for (int i = 0; i < 96; i++) {
                String secCmdHex = String.format(Locale.US, "%02d", i);
                BluetoothSPP.getInstance().write(sectorCommand.cmd(secCmdHex.substring(0, 1), secCmdHex.substring(1, 2), slot.charAt(0)).getBytes());
                String sectorDataRaw = sectorCommand.parse_raw();
                if (sectorCommand.isHCommandFailed())
                    return Constants.actionResult.H_FAILED;

                System.arraycopy(ConvertData.hexStringToByteArray(sectorDataRaw), 0, image, i * 256, 256);
                publishProgress(i * 100 / 96);
            }

            // sector 95 starts with the NUL-terminated name and description
            String[] nameDesc = new String(image, 95 * 256, 256, StandardCharsets.UTF_8).split("\u0000", -1);
            String dealerID = mapInfo != null ? mapInfo.getDealerID() : "";
            if (dealerID.isEmpty() && App.getLoginDealerID() != null && toDealerServer())
                dealerID = App.getLoginDealerID();

            ApiRestClient api = ApiRestClient.Companion.getInstance();
            String server;
            String credential;
            if (toDealerServer()) {
                server = activity.getString(R.string.fp3server_dealer);
                credential = Credentials.basic(api.getServerUserDealer(), api.getServerPasswordDealer());
            } else {
                server = activity.getString(R.string.fp3server);
                credential = Credentials.basic(api.getServerUser(), api.getServerPassword());
            }

            try {
                MultipartBody formBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(json.METHOD.getString(), tag == Constants.name.UPLOAD_MAP_DEALER_TO_DEALER
                                ? json.ADDMAP_METHOD.getString() : json.SENDMAP_METHOD.getString())
                        .addFormDataPart(json.BIKEVIN.getString(), Bike.getInstance().getVin())
                        .addFormDataPart(json.ORIGINALMAP.getString(), slot.equals("A") || slot.equals("Y") ? "1" : "0")
                        .addFormDataPart(json.ECMPARTNUM.getString(), Bike.getInstance().getEcuPartNumber())
                        .addFormDataPart(json.ECMFIRMWARE.getString(), Bike.getInstance().getEcuVersion())
                        .addFormDataPart(json.CALID.getString(), Bike.getInstance().getCalID())
                        .addFormDataPart(json.FP3FIRMWARE.getString(), FP3.getInstance().getFirmware())
                        .addFormDataPart(json.FP3HARDWARE.getString(), FP3.getInstance().getHardware())
                        .addFormDataPart(json.NAME.getString(), nameDesc[0])
                        .addFormDataPart(json.DESC.getString(), nameDesc.length > 1 ? nameDesc[1] : "")
                        .addFormDataPart(json.DEALER_ID.getString(), dealerID)
                        .addFormDataPart(json.TOKEN.getString(), App.getLoginToken() != null ? App.getLoginToken() : "")
                        .addFormDataPart("map", Bike.getInstance().getVin() + "_" + slot + ".bin",
                                RequestBody.create(image, MediaType.parse("application/octet-stream")))
                        .build();

                Request request = new Request.Builder()
                        .url(server)
                        .header("Authorization", credential)
                        .post(formBody)
                        .build();

                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS).build();

                String response = client.newCall(request).execute().body().string();
                JSONObject jObj = new JSONObject(response.substring(response.indexOf("{")));
                if (!jObj.getString(json.STATUS.getString()).equalsIgnoreCase(json.SUCCESS.getString())) {
                    errMsg = jObj.getString(json.MESSAGE.getString());
                    return Constants.actionResult.API_ERROR;
                }
                serverMapId = jObj.getString(json.MAPID.getString());
            } catch (Exception e) {
                e.printStackTrace();
                return Constants.actionResult.CSRUPLOAD_FAILED;
            }

            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            dialog.updateProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            dialog.closeDialog();

            if (result == Constants.actionResult.H_FAILED) {
                new ErrorDialog(activity, R.string.readmap_fail_title, R.string.readmap_fail_desc);
            } else if (result == Constants.actionResult.API_ERROR) {
                new ErrorDialog(activity, activity.getString(R.string.api_error), errMsg);
            } else if (result != Constants.actionResult.PASSED) {
                new ErrorDialog(activity, R.string.csr_fail_title, R.string.csr_fail_desc);
            } else if (tag == Constants.name.UPLOAD_MAP_PAIRING) {
                // the bike is paired and its stock map is on the server: flash the map to link
                new SendMapAsync(activity, Constants.name.LINKBIKE);
            } else if (tag == Constants.name.UPLOAD_STOCK_CUSTOMER_TO_DEALER) {
                new SendMapAsync(activity, nextTag);
            } else if (mHandler != null) {
                Message msg = mHandler.obtainMessage(tag.getValue());
                Bundle data = new Bundle();
                data.putString("serverMapid", serverMapId);
                msg.setData(data);
                msg.sendToTarget();
            } else {
                new ShowDialog(activity, R.string.dialog_title_upload_success,
                        activity.getString(R.string.dialog_text_upload_success) + serverMapId, false);
            }
        }
    }
}
