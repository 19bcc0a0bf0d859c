/*
 * Screen for updating firmware over Bluetooth, with a wideband mode chosen by the intent's
 * "action" extra. onCreate starts a firmware download task, passing the action only in wideband
 * mode, and sets RESULT_OK. onStart sets the title for the mode and, on API levels above 20, wires
 * the back icon and the update button in code. startUpdate does nothing but show a toast when
 * Bluetooth reports a lost connection. Otherwise it passes the action to the OTA task only when
 * the bike is connected to a wideband unit and the screen is in wideband mode.
 */
package com.quarobex.fp3.ota;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.quarobex.fp3.R;
import com.quarobex.fp3.async.DownloadFirmwareAsync;
import com.quarobex.fp3.async.OTAProcessAsync;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.toast.FP3GeneralToast;

public class UpdateFirmware extends Activity implements Handler.Callback {


    private Handler mHandler;

    private String action;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_firmwareupdate);

        // Keeps the display on while this screen is shown, so the screen does not turn off during
        // a download or update.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        action = getIntent().getStringExtra("action");
        mHandler = new Handler(this);
        if (doWidebandFirmwareUpdate()) {
            new DownloadFirmwareAsync(this, action);
        } else {
            new DownloadFirmwareAsync(this);
        }
        // The result is set before any download or update finishes, so the caller gets RESULT_OK
        // whatever their outcome.
        setResult(RESULT_OK);

    }

    @Override
    public void onStart() {
        super.onStart();

        if (doWidebandFirmwareUpdate()) {
            ActionBarTitle.getInstance().setTitleLayout(getString(R.string.title_updatefirmware_wideband), this, true);
        } else {
            ActionBarTitle.getInstance().setTitleLayout(getString(R.string.title_updatefirmware), this, true);
        }



        if (Build.VERSION.SDK_INT > 20) {

            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity(v);
                }
            });

            findViewById(R.id.firmware_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startUpdate(v);
                }
            });
        }


    }


    @Override
    public void onStop() {
        super.onStop();
        // The title is cleared on each stop and set again in onStart when the screen returns.
        ActionBarTitle.getInstance().clearTitleLayout();
    }

    public void finishActivity(View view) {
        finish();
    }

    public void startUpdate(View view) {

        if (BluetoothSPP.getInstance().getBtState() == Constants.blue.LOST_CONNECTION) {
            new FP3GeneralToast(UpdateFirmware.this, R.drawable.icon_bluetooth, getString(R.string.toast_no_bt));
        } else {
            if(Bike.getInstance().connectedToWideband() && doWidebandFirmwareUpdate()) {
                new OTAProcessAsync(this, action);

            }else {
                new OTAProcessAsync(this);
            }
        }


    }

    public void RightIcon(View view) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * The match ignores case, and a missing extra selects the standard update.
     */
    public boolean doWidebandFirmwareUpdate() {
        if (action != null) {
            return action.equalsIgnoreCase("checkWidebandFirmwareUpdate");
        } else {
            return false;
        }
    }
}
