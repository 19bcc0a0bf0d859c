/*
 * Presents a customer-support screen with two options and passes launch flags on to whichever one
 * the user picks. onCreate reads the callFromShortmenu extra, builds a Handler that delivers
 * messages to handleMessage, and starts ReadAllSlotsNameAsync with it. onStart sets the title and
 * attaches the click listeners, and onStop clears the title layout again. The dealer option starts
 * ReadMapDealerInfoAsync for the bike's active slot, while the other option opens CustomerSupport
 * through its newIntent factory.
 */
package com.quarobex.fp3.mainscreen.csr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.ReadAllSlotsNameAsync;
import com.quarobex.fp3.async.ReadMapDealerInfoAsync;
import com.quarobex.fp3.mainscreen.dtc.PlistParse;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.util.ArrayList;

public class CustomerSupportSelectionActivity extends Activity implements Handler.Callback {
    public enum CSR {
        START,
        GET_DTC,
        GET_AUTOTUNE_SETTING,
        SEND_EMAIL
    }
    private Handler mHandler;
    private String shareMapVia;
    private boolean doShareMap = false;
    private boolean shareMapCompleted = false;
    private boolean callFromShortmenu = false;
    private int selectedSlot;
    private PlistParse parse;
    private ArrayList<ListItems> troubleCodeArr = new ArrayList<ListItems>();
    private String[] troubleCodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerservice_selection);
        // A missing extra defaults to false.
        callFromShortmenu = getIntent().getBooleanExtra("callFromShortmenu", false);
        // Handler(Callback) binds to the looper of the thread running onCreate, so messages posted
        // to it run handleMessage on the main thread.
        mHandler = new Handler(this);

        new ReadAllSlotsNameAsync(this, mHandler, Constants.name.CSR);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.title_csr), this, true);
        setListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
        ActionBarTitle.getInstance().clearTitleLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void finishActivity(View v) {
        finish();
    }

    private void send_remote_data() {

    }

    @Override
    public boolean handleMessage(Message m) {
        Constants.name.getById(m.what).ordinal();
        return true;
    }

    /**
     * Runs from onStart, so the listeners are attached again on every start after onStop has
     * cleared the title layout.
     */
    public void setListeners() {

        ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(v);
            }

        });

        findViewById(R.id.csr_selection_dealer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doShareMap is never set to true in this class, so this always passes false.
                new ReadMapDealerInfoAsync(CustomerSupportSelectionActivity.this, Constants.name.CHECK_DEALER_SUPPORT, Bike.getInstance().getActiveSlot(), callFromShortmenu, doShareMap);
            }
        });

        findViewById(R.id.csr_selection_vh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = CustomerSupport.newIntent(CustomerSupportSelectionActivity.this, callFromShortmenu, doShareMap);
                // Forwards the doDownloadShareMap extra this activity was started with, defaulting
                // to false.
                i.putExtra("doDownloadShareMap", getIntent().getBooleanExtra("doDownloadShareMap", false));
                startActivity(i);
            }
        });
    }
}
