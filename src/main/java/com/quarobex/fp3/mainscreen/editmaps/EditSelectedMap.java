/*
 * Shows the category list for one map slot and sends each tap to the matching table, dial or
 * switches screen. onCreate takes the slot number from the intent and makes it the selected slot
 * in the Slots singleton. onStart builds the list and, outside demo mode when the slot holds no
 * data yet, starts ReadSlotTablesAsync, whose READ_SLOT_TABLES_ASYNC message comes back through
 * handleMessage and rebuilds the list. Back and the title button check the slot's save flag before
 * leaving. The right icon passes the selected slot to ProcessStatus as the download destination
 * unless the engine is running.
 */
package com.quarobex.fp3.mainscreen.editmaps;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.EditSelectedMapCategoryAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.async.ReadSlotTablesAsync;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.dialog.ContinueInfoDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.editmaps.activeexhaust.AEDial;
import com.quarobex.fp3.mainscreen.editmaps.tables.MultiTablesList;
import com.quarobex.fp3.mainscreen.editmaps.tables.Switches;
import com.quarobex.fp3.mainscreen.editmaps.tables.Table;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.AEPresets.AEPresets;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.util.ArrayList;

/**
 * Acts as its own Handler callback, so messages posted to mHandler by the async reader are handled
 * on the main thread in handleMessage.
 */
public class EditSelectedMap extends ListActivity implements Handler.Callback {

    private EditSelectedMapCategoryAdapter adapter;
    private Handler mHandler;
    /**
     * The slot being edited, fetched once in onCreate; onStart, the leave checks and the list
     * builder all read it.
     */
    public SlotMap selectedslot;
    /**
     * Distinct category names in first-seen order; rebuilt on every update_adapter call, and the
     * click handler matches a tapped position against it.
     */
    private ArrayList<String> categorylist;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview);

        mHandler = new Handler(this);

        // Integer.parseInt throws NumberFormatException if the "selected_slot" extra is absent or
        // not numeric, so callers must always supply it as a decimal string.
        int slot = Integer.parseInt(getIntent().getStringExtra("selected_slot"));
        Slots.getInstance().setSelectedSlot(slot);
        // Reads the slot back through getSelectedSlot, so selectedslot is the same slot the
        // singleton now reports as selected.
        selectedslot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());

    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Set on every start because onStop clears it.
        ActionBarTitle.getInstance().setTitleLayout(selectedslot.getSlotTitle(),R.drawable.nav_flash, EditSelectedMap.this, true);

        // The back and right-icon listeners are only attached on API level 21 and above; on older
        // versions these title views get no click handling here.
        if(Build.VERSION.SDK_INT > 20){
            ActionBarTitle.getInstance().getTitleBackId(EditSelectedMap.this).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finishActivity(v);
                }
            });
            ActionBarTitle.getInstance().getRightIconId(EditSelectedMap.this).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    RightIcon(v);
                }
            });
        }

        // The list is built before the read starts so it appears at once; the read's completion
        // message rebuilds it with the loaded data.
        if (!AppState.getInstance().inDemoMode() && ! selectedslot.getDataAvailable()) {
            update_adapter();
            new ReadSlotTablesAsync(this, mHandler, true);
        }
        else {
            update_adapter();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Undoes the title layout set in onStart.
        ActionBarTitle.getInstance().clearTitleLayout();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-registered on each resume so Bluetooth callbacks target whichever activity is in
        // front.
        BluetoothSPP.setActivity(this);
    }
	
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // msg.what is mapped to a Constants.name entry; any other message is ignored, and true is
        // returned in all cases so the Handler treats it as consumed.
        switch (Constants.name.getById(msg.what)) {

            case READ_SLOT_TABLES_ASYNC:
                update_adapter();
                break;
            default:
                break;
        }
        return true;
    }

    public void finishActivity(View v)
    {
        finish_activity_tasks();
    }

    @Override
    public void onBackPressed()
    {
        finish_activity_tasks();
    }

    public void finish_activity_tasks()
    {
        // With unsaved changes a dialog is shown and finish is not called here; otherwise the
        // activity closes at once.
        if (selectedslot.getSaveSlot()) {
            // The wording differs when the slot being edited is also the bike's active slot.
            if (Slots.getInstance().getSelectedSlot() == Bike.getInstance().getActiveSlot()) {
                new ContinueInfoDialog(this,R.string.dialog_map_changes_title, R.string.dialog_map_changes_active_desc, true);
            }
            else {
                new ContinueInfoDialog(this,R.string.dialog_map_changes_title, R.string.dialog_map_changes_desc, true);
            }
        }
        else {
            finish();
        }
    }

    public void RightIcon(View v)
    {
        // Flashing is refused while the engine runs; the activity stays open.
        if (Util.getInstance().isEngineRunning()) {
            new ShowDialog(this, R.string.engine_running, R.string.unable_to_flash, false);
        }
        else {
            Slots.getInstance().setDownloadDestinationSlot(Slots.getInstance().getSelectedSlot());
            Intent nextScreen = new Intent(this, ProcessStatus.class);
            // The flag is passed as the string form of the EDITSELECTEDMAP value, so ProcessStatus
            // must parse it back to compare.
            nextScreen.putExtra("flag", String.valueOf(Constants.name.EDITSELECTEDMAP.getValue()));
            startActivity(nextScreen);
            finish();
        }
    }

    public void update_adapter()
    {
        ListItems[] items;
        ArrayList<ListItems> newlist = new ArrayList<ListItems>();
        // Rebuilt here so positions stay in step with the rows created below.
        categorylist = new ArrayList<String>();

        // Only the first table of each category adds a row, compared by resolved string. Example:
        // tables in categories spark, spark, air give categorylist [spark, air] and two rows, plus
        // the features row.
        for (int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); i++) {
            if (!categorylist.contains(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getCategoryName()))) {
                categorylist.add(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getCategoryName()));
                // The active exhaust row's wheel icon reflects the exhaust switch bank and the
                // preset in the hidden setting table.
                if (Bike.getInstance().getBikeMaps().getTableParams(i).getCategoryName() == R.string.table_active_exhaust_duty) {
                    if (! selectedslot.getSwitchBank(Bike.getInstance().getBikeMaps().getSwitchIndexByDescription(R.string.bike_switch_active_exhaust)).getSwitchState()) {
                        newlist.add(new ListItems(R.drawable.wheel_icon_closed, R.drawable.wheel_icon_closed, R.drawable.icon_activeexhaust, 0.0f, getString(Bike.getInstance()
                                .getBikeMaps().getTableParams(i).getCategoryName())));
                    }
                    else {
                        // Cell (1, 0) of the hidden AE setting table is truncated to an int to
                        // pick the wheel icon.
                        int value = (int) selectedslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_ae_setting)).getData(1, 0);

                        switch (value) {
                            case 0:
                                newlist.add(new ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, R.drawable.icon_activeexhaust, 0.0f, getString(Bike
                                        .getInstance().getBikeMaps().getTableParams(i).getCategoryName())));
                                break;
                            // Value 1 also writes the current AEPresets map into that cell before
                            // showing the custom icon.
                            case 1:
                                selectedslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_ae_setting)).setData(1, 0,
                                        AEPresets.getInstance().getCurrentMap());
                                newlist.add(new ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, R.drawable.icon_activeexhaust, 0.0f, getString(Bike
                                        .getInstance().getBikeMaps().getTableParams(i).getCategoryName())));
                                break;
                            case 2:
                                newlist.add(new ListItems(R.drawable.wheel_icon_stock, R.drawable.wheel_icon_stock, R.drawable.icon_activeexhaust, 0.0f, getString(Bike
                                        .getInstance().getBikeMaps().getTableParams(i).getCategoryName())));
                                break;
                            case 3:
                                newlist.add(new ListItems(R.drawable.wheel_icon_open, R.drawable.wheel_icon_open, R.drawable.icon_activeexhaust, 0.0f, getString(Bike
                                        .getInstance().getBikeMaps().getTableParams(i).getCategoryName())));
                                break;
                            // Any value outside 0 to 3 shows the custom icon.
                            default:
                                newlist.add(new ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, R.drawable.icon_activeexhaust, 0.0f, getString(Bike
                                        .getInstance().getBikeMaps().getTableParams(i).getCategoryName())));
                                break;
                        }
                    }
                } else {
                    // Rows for these categories pass 0 for both wheel drawables and 1.0f, unlike
                    // the exhaust row's 0.0f; a category not listed here gets no row.
                    switch (Bike.getInstance().getBikeMaps().getTableParams(i).getCategoryName()) {
                        case R.string.cat_pe_mode: newlist.add(new ListItems(0, 0, R.drawable.icon_performancemode, 1.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i)
                                .getCategoryName())));
                            break;
                        case R.string.cat_spark: newlist.add(new ListItems(0, 0, R.drawable.icon_spark_v2, 1.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i)
                                .getCategoryName())));
                            break;
                        case R.string.cat_air_and_fuel: newlist.add(new ListItems(0, 0, R.drawable.icon_airfuel, 1.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i)
                                .getCategoryName())));
                            break;
                        case R.string.cat_startup_idle: newlist.add(new ListItems(0, 0, R.drawable.icon_startidle, 1.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i)
                                .getCategoryName())));
                            break;
                        case R.string.cat_general: newlist.add(new ListItems(0, 0, R.drawable.icon_general_v2, 1.0f, getString(Bike.getInstance().getBikeMaps().getTableParams(i)
                                .getCategoryName())));
                            break;
                    }
                }
            }
        }
        // The features row is always appended last, after every category row.
        newlist.add(new ListItems(0, 0, R.drawable.icon_systemswitches_v2, 1.0f, getString(R.string.table_features)));
        items = newlist.toArray(new ListItems[newlist.size()]);
        adapter = new EditSelectedMapCategoryAdapter(this, items);
        ListView lv = (ListView) findViewById(android.R.id.list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Taps only work with a connected Bluetooth link or in demo mode; otherwise a
                // toast is shown and nothing opens.
                if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED || AppState.getInstance().inDemoMode()) {
                    // Positions below the category count are category rows; anything else is the
                    // features row.
                    if (position < categorylist.size()) {
                        int count = 0;
                        int ctgry = 0;
                        int index = 0;
                        // Counts the tables in the tapped category and keeps the index of the last
                        // match. Example: matches at table 3 and table 5 give count 2 and index 5.
                        for(int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); ++i){
                            if (categorylist.get(position).equals(getString(Bike.getInstance().getBikeMaps().getTableParams(i).getCategoryName()))) {
                                count++;
                                ctgry = Bike.getInstance().getBikeMaps().getTableParams(i).getCategoryName();
                                index = i;
                            }
                        }
                        // A category with exactly one table opens that table directly by its
                        // index.
                        if (count == 1) {
                            Intent nextScreen = new Intent(EditSelectedMap.this, Table.class);
                            nextScreen.putExtra("slotmaps", String.valueOf(index));
                            startActivity(nextScreen);
                        } else {
                            // Multi-table active exhaust opens the dial; other multi-table
                            // categories open a list filtered by name. Both use request code 1 so
                            // onActivityResult can react.
                            if (ctgry == R.string.table_active_exhaust_duty) {
                                Intent nextScreen = new Intent(EditSelectedMap.this, AEDial.class);
                                startActivityForResult(nextScreen, 1);
                            } else {
                                Intent nextScreen = new Intent(EditSelectedMap.this, MultiTablesList.class);
                                nextScreen.putExtra("category", getString(Bike.getInstance().getBikeMaps().getTableParams(index).getCategoryName()));
                                startActivityForResult(nextScreen, 1);
                            }
                        }
                    } else {
                        Intent nextScreen = new Intent(EditSelectedMap.this, Switches.class);
                        // The extra is the position minus the total table count. Example: position
                        // 6 with 6 table entries sends "0".
                        nextScreen.putExtra("slotmaps", String.valueOf(position - Bike.getInstance().getBikeMaps().getTableParamsSize()));
                        startActivity(nextScreen);
                    }
                } else {
                    String temp = getString(R.string.toast_no_bt);
                    new FP3GeneralToast(EditSelectedMap.this, R.drawable.icon_bluetooth, temp);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent)
    {
        // Only request code 1 is handled, and only RESULT_OK shows the programming dialog; other
        // results change nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                new ContinueInfoDialog(this,R.string.dialog_prog_title, R.string.prog_dialog_text, false);
            }
        }
    }
}
