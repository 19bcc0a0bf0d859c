package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.E;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks whether the FP3 already holds read, write and config boot loaders. If it does not, it
 * fetches security keys and boot loader URLs from the seed-key service, then either signals
 * BOOTLOADER_READY or starts DownloadBootLoaderAsync.
 */
public class CheckBootLoaderAsync {

    private Activity activity;
    private String errTitle, errMsg;
    private RunDialog dialog;
    private E ecuInitCommand;
    private ServerAccess server;
    private int failed_counter = 0;

    private boolean downloadBootLoader = false;

    private AsyncTask<String, Void, Constants.actionResult> task;
    private Handler mHandler;
    private Constants.name mTag;


    public CheckBootLoaderAsync(Activity act, Handler hand, Constants.name tag) {
        activity = act;
        mHandler = hand;
        mTag = tag;

        task = new CheckBootLoaderFilesProcess();
        task.execute("");
    }

    /**
     * Returns PASSED even when the key array is empty. In that case no keys are stored and
     * downloadBootLoader is left unchanged.
     */
    private Constants.actionResult getKey() {

        // The first four bytes of the seed string are formatted as hex. Each %02x is given a byte,
        // so a negative byte prints as two digits, for example -1 becomes "ff". A seed shorter
        // than four bytes throws ArrayIndexOutOfBoundsException, which is not caught here.
        byte[] bytes = Bike.getInstance().getSecuritySeed().getBytes();
        String seed = "";
        for (int i = 0; i < 4; i++) {
            seed += String.format(Locale.US, "%02x", bytes[i]);
        }

        String path_root = activity.getString(R.string.fp3server);
        String url = activity.getString(R.string.webservice_seedkey,
                path_root,
                seed,
                Bike.getInstance().getSecurityMask(),
                Bike.getInstance().getVin(),
                Bike.getInstance().getEcuPartNumber(),
                Bike.getInstance().getEcuVersion());

        String response;
        server = new ServerAccess();
        JSONObject jsonObj;
        try {
            response = server.getResponseFromUrl(url);
            // test for a proper response, if there is not try again
            if (!response.contains("{")) {
                response = server.getResponseFromUrl(url);
            }
            if (!response.contains("{")) {
                response = server.getResponseFromUrl(url);
            }
            if (!response.contains("{")) {
                response = server.getResponseFromUrl(url);
            }
            if (!response.contains("{")) {
                return Constants.actionResult.WEBKEY_FAILED;
            }
            String json = response.substring(response.indexOf("{"));
            jsonObj = new JSONObject(json);
        } catch (IOException e) {
            return Constants.actionResult.WEBKEY_FAILED;
        } catch (JSONException e) {
            return Constants.actionResult.WEBKEY_FAILED;
        }
        // store the security keys and, if offered, the boot loader urls
        try {
            if (jsonObj.getString(Constants.json.STATUS.getString()).equalsIgnoreCase("error")) {
                errMsg = jsonObj.getString(Constants.json.MESSAGE.getString());
                errTitle = activity.getString(R.string.seedkey_error);
                return Constants.actionResult.API_ERROR;
            } else {
                JSONObject keyObj = jsonObj.getJSONObject(Constants.json.MESSAGE.getString());
                JSONArray mjArray = keyObj.getJSONArray(Constants.json.KEYS.getString());
                // This check is always true for a non-null array, so the key list is always taken
                // from the first inner array.
                if (mjArray instanceof JSONArray) {
                    mjArray = mjArray.getJSONArray(0);
                }
                ArrayList<String> securityKeys = new ArrayList<>();
                if (mjArray.length() > 0) {
                    String localKey;
                    for (int i = 0; i < mjArray.length(); i++) {
                        localKey = mjArray.getString(i);
                        // Each key string is XORed byte by byte with the mask resource, cycling
                        // through the mask, then decoded as UTF-8 and converted from hex to ASCII.
                        // An empty mask would cause a divide-by-zero in xorWithKey.
                        localKey = new String(xorWithKey(localKey.getBytes(), activity.getString(R.string.fp3server_seedkey_xormask).getBytes()), "UTF-8");
                        localKey = ConvertData.HexToAscii(localKey);
                        securityKeys.add(localKey);
                    }
                    Bike.getInstance().setSecurityKey(securityKeys);

                    downloadBootLoader = keyObj.getBoolean(Constants.json.BOOTLOADERAVAILABLE.getString());
                    if (downloadBootLoader) {
                        String bootRead = keyObj.getString(Constants.json.BOOTREAD.getString());
                        String bootWrite = keyObj.getString(Constants.json.BOOTWRITE.getString());
                        String bootConfig = keyObj.getString(Constants.json.BOOTCONFIG.getString());

                        HashMap<String, String> bootUrls = new HashMap<>();
                        bootUrls.put(Constants.json.BOOTREAD.getString(), bootRead);
                        bootUrls.put(Constants.json.BOOTWRITE.getString(), bootWrite);
                        bootUrls.put(Constants.json.BOOTCONFIG.getString(), bootConfig);
                        AppState.getInstance().setBootLoaderUrls(bootUrls);
                    } else {
                        downloadBootLoader = false;
                    }
                }

                return Constants.actionResult.PASSED;
            }
        } catch (Exception e) {
            return Constants.actionResult.WEBKEY_FAILED;
        }
    }

    private byte[] xorWithKey(final byte[] data, final byte[] key) {
        final byte[] result = new byte[data.length];
        // The key index wraps with the remainder. For example, with a 3-byte key, data byte 4 uses
        // key byte 1.
        for (int i = 0; i < data.length; ++i) {
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }

    @SuppressWarnings("FieldCanBeLocal")
    private class CheckBootLoaderFilesProcess extends AsyncTask<String, Void, Constants.actionResult> {

        Constants.actionResult result;

        @Override
        protected Constants.actionResult doInBackground(String... arg0) {
            // Demo mode skips all device and web traffic. It only selects slot 0 and waits 2
            // seconds before passing.
            if (!AppState.getInstance().inDemoMode()) {
                ecuInitCommand = new E();
                BluetoothSPP.getInstance().write(ecuInitCommand.cmd().getBytes());
                if (ecuInitCommand.parse() == Constants.actionResult.E_FAILED) {
                    return Constants.actionResult.E_FAILED;
                }

                D deviceInfo = new D();
                BluetoothSPP.getInstance().write(deviceInfo.cmd().getBytes());

                if (deviceInfo.parse() != Constants.actionResult.PASSED) {
                    return Constants.actionResult.D_FAILED;
                }

                // When all three boot loader flags are ready, no keys are fetched and no download
                // follows.
                if (FP3.getInstance().isReadBootLoaderFlagReady() && FP3.getInstance().isWriteBootLoaderFlagReady() && FP3.getInstance().isConfigBootLoaderFlagReady()) {
                    downloadBootLoader = false;
                    return Constants.actionResult.PASSED;
                }

                result = getKey();
                if (result == Constants.actionResult.API_ERROR) {
                    return Constants.actionResult.API_ERROR;
                } else if (result == Constants.actionResult.WEBKEY_FAILED) {
                    return Constants.actionResult.WEBKEY_FAILED;
                }

                byte[] key_request;
                try {
                    // The first two hex byte pairs of the security key are read. A key shorter
                    // than 4 characters or containing non-hex text gives KEYPARSE_FAILED.
                    int value = Integer.parseInt(Bike.getInstance().getSecurityKey().substring(0, 2), 16);
                    int key2 = Integer.parseInt(Bike.getInstance().getSecurityKey().substring(2, 4), 16);

                    // For example, with value 0x12 and key2 0x34, sum is 0x8C, formatted as
                    // "008c", so sumHigh is 0x00 and sumLow is 0x8C. A sum above 0xFFFF is not
                    // possible, since each part is at most 0xFF.
                    int sum = value * 2 + key2 * 2;
                    int sumHigh = Integer.parseInt(String.format(Locale.US, "%04x", sum).substring(0, 2), 16);
                    int sumLow = Integer.parseInt(String.format(Locale.US, "%04x", sum).substring(2, 4), 16);

                    // The text is 64 ASCII zeros. Subtracting 0x30 from each turns them into 64
                    // zero bytes.
                    String key_seed = String.format(Locale.US, "%064d", 0);

                    key_request = key_seed.getBytes();
                    for (int i = 0; i < key_request.length; i++) {
                        key_request[i] -= 0x30;
                    }

                    key_request[0] = (byte) value;
                    key_request[1] = (byte) key2;

                    key_request[32] = (byte) value;
                    key_request[33] = (byte) key2;

                    key_request[62] = (byte) sumHigh;
                    key_request[63] = (byte) sumLow;
                } catch (Exception e) {
                    return Constants.actionResult.KEYPARSE_FAILED;
                }
            } else {
                Bike.getInstance().setActiveSlot(0);
                App.sleep(2000);
            }
            return Constants.actionResult.PASSED;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(Constants.actionResult result) {
            // A result is handled only while the dialog is still running. After it is dismissed,
            // no signal, dialog or retry follows.
            if (dialog.isRunning()) {
                dialog.closeDialog();

                if (result == Constants.actionResult.PASSED) {
                    if (!downloadBootLoader) {
                        mHandler.sendEmptyMessage(Constants.name.BOOTLOADER_READY.getValue());
                    } else {
                        new DownloadBootLoaderAsync(activity, mTag, mHandler);
                    }
                } else if (result == Constants.actionResult.API_ERROR) {
                    new ErrorDialog(activity, errTitle, errMsg, false, 3, mHandler, Constants.name.BOOTLOADER_FAILED);
                } else {
                    // The counter belongs to the outer object, so it keeps counting across the
                    // retry tasks.
                    failed_counter++;
                    if (failed_counter >= 3) {
                        if (result == Constants.actionResult.KEYPARSE_FAILED || result == Constants.actionResult.WEBKEY_FAILED) {
                            new ErrorDialog(activity, R.string.linkbike_key_fail_title, R.string.linkbike_key_fail_desc, false, 1, mHandler, Constants.name.BOOTLOADER_FAILED);
                        } else {
                            new ErrorDialog(activity, R.string.linkbike_fail_title, R.string.linkbike_fail_desc, false, 1, mHandler, Constants.name.BOOTLOADER_FAILED);
                        }
                    } else {
                        // The new task is not stored in task, so the dialog created for it is tied
                        // to the first task object.
                        new CheckBootLoaderFilesProcess().execute("");
                    }
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancelling closes the dialog. onPostExecute does not run for a cancelled task.
            dialog.closeDialog();
        }

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(activity,
                    activity.getString(R.string.dialog_bootloader_update_check),
                    activity.getString(R.string.dialog_please_wait_header),
                    true, 1, task);
        }
    }

}
