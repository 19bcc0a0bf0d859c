/*
 * Shows trouble codes in an expandable list. Codes come from a fixed demo array or from
 * DTCReadCodesAsync, which reports back through mHandler. handleMessage stores that array and
 * update_adapter rebuilds the list from it. process_codes turns each leading digit into a letter
 * and looks up a description through PlistParse. The button clears the list at once and starts
 * DTCClearCodesAsync, and updateUI appends detail entries to groups that already exist.
 */
package com.quarobex.fp3.mainscreen.dtc;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.TroubleCodesAdapter;
import com.quarobex.fp3.async.DTCClearCodesAsync;
import com.quarobex.fp3.async.DTCReadCodesAsync;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class TroubleCodes extends ListActivity implements Handler.Callback {

    /**
     * Holds the raw codes; process_codes overwrites each one with its lettered form.
     */
    private String[] codes;

    private TroubleCodesAdapter adapter;
    /**
     * Holds one entry per code at the same index. updateUI addresses it by eventgroup.
     */
    private ListItems[] status_data;
    private PlistParse parse;
    private Handler mHandler;

    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_with_button);

        // Async tasks post their results here, and handleMessage receives them on this activity.
        mHandler = new Handler(this);

        if (AppState.getInstance().inDemoMode()) {

            codes = new String[]{"00031", "00051", "00118", "00122"};
            update_adapter();
        } else {
            new DTCReadCodesAsync(this, mHandler);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.title_troublecodes), this, true);

        // Both click listeners are attached only when SDK_INT is above 20.
        if (Build.VERSION.SDK_INT > 20) {
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity(v);
                }
            });

            findViewById(R.id.listview_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListviewButton(v);
                }
            });

        }
    }

    @Override
    public void onStop() {
        super.onStop();

        ActionBarTitle.getInstance().clearTitleLayout();
    }

    @Override
    public void onResume() {
        super.onResume();

        BluetoothSPP.setActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Requires codes to be non-null. Every call builds a new adapter rather than updating the old
     * one.
     */
    public void update_adapter() {
        process_codes();
        adapter = new TroubleCodesAdapter(this, status_data);
        ExpandableListView expListView = (ExpandableListView) findViewById(android.R.id.list);
        expListView.setAdapter(adapter);
    }

    /**
     * Runs only after update_adapter, with eventgroup as a valid index. A value already in the
     * group is ignored, so tbCode and value stay in matching positions.
     */
    public void updateUI(String tbCode, String value, int eventgroup) {
        if (!status_data[eventgroup].getChildren().contains(value)) {
            status_data[eventgroup].getChildren().add(value);
            status_data[eventgroup].getTbCodeLoaded().add(tbCode);
            adapter.notifyDataSetChanged();
        }
    }

    private void process_codes() {
        int code;
        if (codes.length > 0) {
            try {
                // The parser is created once per activity and then reused on later rebuilds.
                if (parse == null) {
                    parse = new PlistParse();
                    parse.xmlparse(this);
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            status_data = new ListItems[codes.length];

            for (int i = 0; i < codes.length; i++) {
                // Converts the leading digit to a letter: "00031" gives 0, so its first "0"
                // becomes "P" and the code reads "P0031". Digits 4 to 9 leave the code as it is,
                // and a non-digit throws NumberFormatException.
                code = Integer.parseInt(codes[i].substring(0, 1));
                switch (code) {
                    case 0:
                        codes[i] = codes[i].replaceFirst("0", "P");
                        break;
                    case 1:
                        codes[i] = codes[i].replaceFirst("1", "C");
                        break;
                    case 2:
                        codes[i] = codes[i].replaceFirst("2", "B");
                        break;
                    case 3:
                        codes[i] = codes[i].replaceFirst("3", "U");
                        break;
                }

                // The first five characters form the lookup key, so a shorter code throws.
                String trouble = codes[i].substring(0, 5);
                // A code with no entry in the map is listed with the description "UNKNOWN".
                if (parse.getCodeMap(trouble) != null)
                    status_data[i] = new ListItems(trouble, parse.getCodeMap(trouble));
                else status_data[i] = new ListItems(trouble, "UNKNOWN");
            }
        } else {
            // An empty code array shows one placeholder row instead of an empty list.
            status_data = new ListItems[1];
            status_data[0] = new ListItems(getString(R.string.dtc_no_codes),
                    getString(R.string.dtc_no_codes_desc));
        }
    }

    public void finishActivity(View v) {
        this.finish();
    }

    public void ListviewButton(View v) {
        // Clearing needs a connected Bluetooth link unless the app is in demo mode.
        if (BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED && !AppState.getInstance().inDemoMode()) {
            new FP3GeneralToast(this, R.drawable.icon_bluetooth, getString(R.string.toast_no_bt));
        } else {
            // The list is emptied before DTCClearCodesAsync starts, without waiting for its
            // result.
            codes = new String[0];
            update_adapter();
            new DTCClearCodesAsync(this, mHandler);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only DTC_READ_CODES_ASYNC is acted on, yet every message is reported as handled.
        switch (Constants.name.getById(msg.what)) {
            case DTC_READ_CODES_ASYNC:

                // Reads the string array posted under the "codes" key and rebuilds the whole list
                // from it.
                codes = msg.getData().getStringArray("codes");

                update_adapter();
                break;
        }
        return true;
    }
}
