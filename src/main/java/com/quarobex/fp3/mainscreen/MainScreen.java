/*
 * Shows the app's main menu as a list whose entries and actions depend on whether the phone is
 * paired to this bike. initListView builds two fixed item lists, one for the unpaired state and
 * one for the paired state, each with its click action. update_adapter wraps whichever list
 * matches the current pairing in a new adapter and sets it on the list. Many actions start async
 * tasks with mHandler, and their completion messages come back through handleMessage, which opens
 * the next screen or rebuilds the list. Play in-app updates are resumed in onResume and can be
 * offered from the paired support entry, with the result checked in onActivityResult.
 */
package com.quarobex.fp3.mainscreen;

import android.app.ListActivity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ActionMode;
import android.view.View;
import android.widget.ListView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.MainScreenAdapter;
import com.quarobex.fp3.async.ReadAllSlotsNameAsync;
import com.quarobex.fp3.async.ReadSlotTablesAsync;
import com.quarobex.fp3.async.TestMapServerAsync;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.dialog.AutoTuneWarningDialog;
import com.quarobex.fp3.dialog.LiveDataWarningDialog;
import com.quarobex.fp3.dialog.SendNoteDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.autotune.AutoTunePageViewController;
import com.quarobex.fp3.mainscreen.csr.CustomerSupportSelectionActivity;
import com.quarobex.fp3.mainscreen.dealer.DealerMainScreen;
import com.quarobex.fp3.mainscreen.dealer.LoginActivity;
import com.quarobex.fp3.mainscreen.editmaps.EditMaps;
import com.quarobex.fp3.mainscreen.info.Information;
import com.quarobex.fp3.mainscreen.live.LiveDataPageViewController;
import com.quarobex.fp3.mainscreen.maintenance.Maintenance;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Implements Handler.Callback so that mHandler delivers async task results to handleMessage on the
 * thread that created it, which is the UI thread because it is built during onCreate.
 */
public class MainScreen extends ListActivity implements Handler.Callback {
    
    /**
     * Replaced, not updated, on every update_adapter call, so any reference to an earlier adapter
     * goes stale after a rebuild.
     */
    private MainScreenAdapter adapter;
    private ListView listView1;
    /**
     * Filled once by initListView; the order of add calls is the display order, and list positions
     * index into it through the adapter.
     */
    private ArrayList<ListItems> Paired_ArrayList;
    /**
     * Shown when pairedToThisBike() is false; built once with its click handlers in initListView.
     */
    private ArrayList<ListItems> unPaired_ArrayList;
    private Handler mHandler;
    /**
     * Caches the isPaired() value last applied, so onStart can rebuild the list when pairing
     * changed while another screen was in front.
     */
    private boolean current_state_view;
    private LiveDataWarningDialog diag;
    /**
     * Stored on every list click so that a later RESULT_OK message can replay the click on the
     * same item after the reminder dialog.
     */
    private int selectedPosition;
    private ActionMode actionmode;

    AppUpdateManager appUpdateManager;
    /**
     * Identifies the Play update flow in onActivityResult, separate from request code 1 used for
     * live data.
     */
    private final int REQUEST_CODE_UPDATE = 1099;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        // In-App Update
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());

        // A caller can set this extra to show the firmware notice once as this screen opens.
        if (getIntent().getBooleanExtra("showFirmwareAvailableDialog", false)) {
            new ShowDialog(MainScreen.this, R.string.new_firmware_available , R.string.unable_to_firmware_update, false);
        }

        // Must run before the note dialog below, because it creates mHandler, which SendNoteDialog
        // receives; it also finds listView1 and sets the first adapter.
        initListView();
        setCurrentPairedStateView(Bike.getInstance().isPaired());

        // The pending flag is cleared right after the dialog is created, so a later onCreate does
        // not show the same note again.
        if (AppState.getInstance().getNotePending()) {
            new SendNoteDialog(this, AppState.getInstance().getNote(), actionmode, mHandler);
            AppState.getInstance().setNotePending(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionBarTitle.getInstance().setTitleLayoutWithShareIconAndManualIcon(getString(R.string.title_mainscreen), this, true);

        // The title back button listener is attached only on API 21 and later; below that the
        // title layout is left without it.
        if (android.os.Build.VERSION.SDK_INT > 20) {
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) { finishActivity(v); }
            });
        }
        
        // The list is rebuilt only when pairing changed since it was last applied; otherwise only
        // notifyDataSetChanged runs below. onResume rebuilds the adapter again in either case.
        if (getCurrentPairedStateView() != Bike.getInstance().isPaired()) {
            setCurrentPairedStateView(Bike.getInstance().isPaired());
            update_adapter();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // A pending shared-map download is started only when all three hold: paired to this bike,
        // the download flag is set, and a non-empty map id is present.
        if (Bike.getInstance().pairedToThisBike() && AppState.doDownloadShareMap && (AppState.shareMapId.length() > 0)) {
            doDownloadShareMap();
        }
    }
    
    @Override
    public synchronized void onResume() {
        super.onResume();
        update_adapter();
        // Resumes an immediate update that is already in progress each time the screen returns, so
        // it is not left half done; a failure to send the flow intent is only printed.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if(appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                // If an in-app update is already running, resume the update.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            REQUEST_CODE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    @Override
    public synchronized void onPause() {
        super.onPause();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Undoes the title layout set in onStart, so the next screen can set its own.
        ActionBarTitle.getInstance().clearTitleLayout();
    }
    
    private void setCurrentPairedStateView(boolean val) {
        current_state_view = val;
    }
    
    private boolean getCurrentPairedStateView() {
        return current_state_view;
    }
    
    /** Called when the user clicks the back */
    public void finishActivity(View view) {
        // Public and taking a View so it can serve as a click handler; the title back listener in
        // onStart calls it.
        finish();
    }
    
    
    @Override
    public boolean handleMessage(Message msg) {
        // msg.what is mapped back to a Constants.name value. Names with no case here are ignored
        // but still reported as handled by returning true.
        switch (Constants.name.getById(msg.what)) {
            // Both INFO_ASYNC and CHECK_OTA only rebuild the list, so a state change made by those
            // tasks shows up in which list is displayed.
            case INFO_ASYNC:
                this.update_adapter();
                break;
            // Reached after ReadSlotTablesAsync, started by the autotune entry when table 0 had no
            // X axis points, has finished.
            case READ_SLOT_TABLES_ASYNC:
                Intent intent_autotune = new Intent(this, AutoTunePageViewController.class);
                startActivity(intent_autotune);
                break;
            // Result of TestMapServerAsync from the unpaired lookup entry. If the site is
            // reachable, the download target is set to slot 1 before MapLookup opens.
            case CHECK_WEB:
                if (!AppState.getInstance().isSiteReachable())
                    new FP3GeneralToast(this,R.drawable.icon_internetaccess_off, getString(R.string.toast_no_web));
                else {
                    Slots.getInstance().setDownloadDestinationSlot(1);
                    Intent intent = new Intent(this, MapLookup.class);
                    startActivity(intent);
                }
                break;
            // Result of TestMapServerAsync from the paired map search entry; when reachable it
            // reads all slot names with MAINSCREEN as the caller tag and passes no handler.
            case CHECK_WEB_PAIRED:
                if (!AppState.getInstance().isSiteReachable())
                    new FP3GeneralToast(this,R.drawable.icon_internetaccess_off, getString(R.string.toast_no_web));
                else
                    new ReadAllSlotsNameAsync(this, Constants.name.MAINSCREEN);
                break;
            // Replays the held-back click at selectedPosition, calling onClick directly so the
            // Bluetooth and reminder checks in onListItemClick are not run again.
            case RESULT_OK:
                adapter.getItem(selectedPosition).onClick();
                break;
            case CHECK_OTA:
                update_adapter();
                break;
        }
        return true;
    }
    
    /**
     * Needs initListView to have run first, because listView1 and both lists must be non-null. The
     * choice uses pairedToThisBike(), while onStart compares isPaired(), so the two checks can
     * differ.
     */
    public void update_adapter() {
        adapter = null;
        if(!Bike.getInstance().pairedToThisBike()) { // unpaired
            adapter= new MainScreenAdapter(this, unPaired_ArrayList.toArray(new ListItems[unPaired_ArrayList.size()]),true );
        } else { // paired
            adapter= new MainScreenAdapter(this, Paired_ArrayList.toArray(new ListItems[Paired_ArrayList.size()]), false);
        }
        // Setting the new adapter makes the list redraw from the new item array.
        listView1.setAdapter(adapter);
    }
    
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Stored before any check, because the reminder path relies on RESULT_OK later reading
        // this index.
        selectedPosition = position;
        ListItems item = adapter.getItem(position);

        // Three outcomes in order. With no Bluetooth connection and outside demo mode, only a
        // toast shows. If the reminder applies, a dialog is shown with mHandler and MAINSCREEN
        // instead of acting. Otherwise the item's action runs now.
        if (BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED && !AppState.getInstance().inDemoMode()){
            new FP3GeneralToast(this, R.drawable.icon_bluetooth, getString(R.string.toast_no_bt));
        }
        else if(showHandleBarReminder())
            new ShowDialog(this, R.string.ecu_not_present_title, R.string.ecu_not_present_description, false, mHandler, Constants.name.MAINSCREEN);
        else
            item.onClick();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the update flow, only a non-OK result is logged and nothing else changes on screen.
        if (requestCode == REQUEST_CODE_UPDATE) {
            if (resultCode != RESULT_OK) {
                Timber.d("Update flow failed! Result code: %s", resultCode);
            }
        } else  if (requestCode == 1 && resultCode == RESULT_OK) {   // If user goes to LiveData
            // Only an OK result with request code 1 and a "result" extra equal to "Restart", in
            // any letter case, is acted on.
            if (data.getStringExtra("result").equalsIgnoreCase("Restart")) {
                // In landscape the warning dialog is shown again; otherwise the live data screen
                // is relaunched with request code 1, so its next result comes back to this same
                // branch.
                if (Util.getInstance().isLandscape())
                    diag = new LiveDataWarningDialog(MainScreen.this, R.string.livedata_warning_title, R.string.livedata_warning_desc);
                else {
                    Intent dialogIntent = new Intent(this, LiveDataPageViewController.class);
                    startActivityForResult(dialogIntent, 1);
                }
            }

        }
    }


    private boolean showHandleBarReminder() {
        if (AppState.getInstance().inDemoMode()) // if in demo mode, do not bother to show reminder for screen
            return false;
        else { // if FP3 is paired, VIN is not 17 characters and firmware is over 600, display reminder
            // All three must hold. For example, a non-empty MAC, a 16 character VIN and firmware
            // "6.1.2" give 612 > 600, so the reminder shows; a 17 character VIN suppresses it
            // whatever the firmware.
            return FP3.getInstance().getMacAddress().length() > 0 // Check if FP3 is already paired
                    && Bike.getInstance().getVin().length() != 17
                    && convertToInt(FP3.getInstance().getFirmware()) > 600;
        }
    }
    
    /**
     * Keeps only the digit characters, in order, then right-pads with zeros to at least three
     * digits. For example, "5.9" gives "59", then "590", which is 590. "6.1.2" gives 612 and
     * "1.2.10" gives 1210.
     */
    public int convertToInt(String firmware) {
        char[] firmwareInCharList = firmware.toCharArray();
        String fromCharsToInts = "";
        for (char digit : firmwareInCharList) {
            if (Character.isDigit(digit)) fromCharsToInts += digit;
        }
        // Each pass adds at most one zero, so three passes are enough to take an empty digit
        // string to "000". A string with letters but no digits therefore yields 0.
        for (int i = 0; i < 3; i++) {
            if (fromCharsToInts.length() < 3) {
                fromCharsToInts += "0";
            }
        }
        // An empty firmware string returns 0 here without parsing.
        return firmwareInCharList.length == 0? 0 : Integer.parseInt(fromCharsToInts);
    }

    /**
     * Hands the pending shared-map download to the customer support screen through the
     * "doDownloadShareMap" extra.
     */
    public void doDownloadShareMap() {
        Intent customerSupportIntent = new Intent(this, CustomerSupportSelectionActivity.class);
        customerSupportIntent.putExtra("doDownloadShareMap", true);
        startActivity(customerSupportIntent);
    }


    /**
     * Builds both lists once. The click handlers read mHandler from this activity when they run,
     * not when they are created, so the handler set further down is in place before any click.
     */
    private void initListView() {
        // Unpaired
        unPaired_ArrayList = new ArrayList<>();
        // In the unpaired list this entry covers three cases. If paired but not to another bike,
        // it opens EditMaps unless the last slot is active. If paired to another bike, it shows a
        // toast. Otherwise it checks the map server, but only when a VIN is known.
        unPaired_ArrayList.add(new ListItems(R.drawable.icon_searchformap, App.getContext().getString(R.string.main_txt_lookup))
                .setOnClickListener(new ListItems.OnClickListener() {
                    @Override
                    public void onClick(ListItems listItem) {
                        if (Bike.getInstance().isPaired() && !Bike.getInstance().getOtherBikePaired()) {
                            // The last slot index is getSlotsSize() - 1; for example, with 8
                            // slots, active slot 7 is refused with the autotune toast and slots 0
                            // to 6 open the editor.
                            if (Bike.getInstance().getActiveSlot() != Slots.getInstance().getSlotsSize() - 1) {
                                Intent intent = new Intent(MainScreen.this, EditMaps.class);
                                startActivity(intent);
                            } else {
                                String message_txt = getString(R.string.toast_autotune);
                                new FP3GeneralToast(MainScreen.this, R.drawable.icon_calibrationmaps, message_txt);
                            }

                        } else if (Bike.getInstance().getOtherBikePaired()) {
                            String message_txt = getString(R.string.toast_paired_other);
                            new FP3GeneralToast(MainScreen.this, R.drawable.icon_searchformap, message_txt);
                        } else {
                            // With an empty VIN no request is made and the click has no visible
                            // effect.
                            if (!Bike.getInstance().getVin().isEmpty()) {
                                new TestMapServerAsync(MainScreen.this, mHandler, Constants.name.CHECK_WEB); // tests if server can be accessed
                            }

                        }
                    }
                }));
        unPaired_ArrayList.add(new ListItems(R.drawable.icon_maintenance, App.getContext().getString(R.string.maintenance_title)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                Intent intent = new Intent(MainScreen.this, Maintenance.class);
                startActivity(intent);
            }
        }));
        unPaired_ArrayList.add(new ListItems(R.drawable.icon_seelivedata, App.getContext().getString(R.string.main_txt_sensor)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {

                // Only shows the warning dialog; the request code 1 result handled in
                // onActivityResult belongs to the live data screen it leads to.
                diag = new LiveDataWarningDialog(MainScreen.this, R.string.livedata_warning_title, R.string.livedata_warning_desc);


            }
        }));
        unPaired_ArrayList.add(new ListItems(R.drawable.icon_readsysteminfo, App.getContext().getString(R.string.main_txt_info)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                Intent intent = new Intent(MainScreen.this, Information.class);
                startActivity(intent);
            }
        }));
        unPaired_ArrayList.add(new ListItems(R.drawable.icon_customersupport, App.getContext().getString(R.string.main_txt_support)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                Intent intent = new Intent(MainScreen.this, CustomerSupportSelectionActivity.class);
                intent.putExtra("callFromShortmenu", true);
                startActivity(intent);
            }
        }));
        // Checked in order: pairing to another bike blocks with a toast, then a missing login
        // opens LoginActivity, and only a logged-in user reaches DealerMainScreen. The paired list
        // repeats the same logic.
        unPaired_ArrayList.add(new ListItems(R.drawable.ic_app_icon_dealertools, App.getContext().getString(R.string.main_dealer_tools)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                if(Bike.getInstance().getOtherBikePaired()){
                    String message_txt = getString(R.string.toast_paired_other);
                    new FP3GeneralToast(MainScreen.this, R.drawable.icon_searchformap, message_txt);
                }else if(!App.isLoggedIn()){
                    Intent intent = new Intent(MainScreen.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(MainScreen.this, DealerMainScreen.class);
                    startActivity(intent);
                }
            }
        }));

        // Paired
        Paired_ArrayList = new ArrayList<>();
        // When the active slot is not the last one, map search first tests the server, and
        // handleMessage receives CHECK_WEB_PAIRED to go on; on the last slot it shows a toast
        // instead.
        Paired_ArrayList.add(new ListItems(R.drawable.icon_searchformap, App.getContext().getString(R.string.main_txt_mapsearch))
                .setOnClickListener(new ListItems.OnClickListener() {
                    @Override
                    public void onClick(ListItems listItem) {
                        if (Bike.getInstance().getActiveSlot() != Slots.getInstance().getSlotsSize() - 1)
                            new TestMapServerAsync(MainScreen.this, mHandler, Constants.name.CHECK_WEB_PAIRED);
                        else {
                            String message_txt = getString(R.string.toast_autotune_mapsearch);
                            new FP3GeneralToast(MainScreen.this, R.drawable.icon_searchformap, message_txt);
                        }
                    }
                }));
        Paired_ArrayList.add(new ListItems(R.drawable.icon_calibrationmaps, App.getContext().getString(R.string.main_txt_editmap))
                .setOnClickListener(new ListItems.OnClickListener() {
                    @Override
                    public void onClick(ListItems listItem) {
                        if (Bike.getInstance().getActiveSlot() != Slots.getInstance().getSlotsSize() - 1) {
                            Intent intent = new Intent(MainScreen.this, EditMaps.class);
                            startActivity(intent);
                        } else {
                            String message_txt = getString(R.string.toast_autotune);
                            new FP3GeneralToast(MainScreen.this, R.drawable.icon_calibrationmaps, message_txt);
                        }
                    }
                }));
        Paired_ArrayList.add(new ListItems(R.drawable.icon_horsepower, App.getContext().getString(R.string.main_txt_map_optimization))
                .setOnClickListener(new ListItems.OnClickListener() {
                    @Override
                    public void onClick(ListItems listItem) {
                        if (Bike.getInstance().getActiveSlot() != Slots.getInstance().getSlotsSize() - 1) {
                            // An unidentified ECM shows an error dialog with the ECU version
                            // filled into the message, and no slot names are read.
                            if (Bike.getInstance().getBikeMaps().isUnidentifiedEcm()) {
                                String errorMessage = getString(R.string.unrecognized_ecm, Bike.getInstance().getEcuVersion());
                                new ShowDialog(MainScreen.this, R.string.error, errorMessage, false);
                            } else
                                new ReadAllSlotsNameAsync(MainScreen.this, mHandler, Constants.name.MAP_OPT);
                        } else {
                            String message_txt = getString(R.string.toast_autotune);
                            new FP3GeneralToast(MainScreen.this, R.drawable.icon_calibrationmaps, message_txt);
                        }
                    }
                }));
        Paired_ArrayList.add(new ListItems(R.drawable.icon_seelivedata, App.getContext().getString(R.string.main_txt_sensor)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                diag = new LiveDataWarningDialog(MainScreen.this, R.string.livedata_warning_title, R.string.livedata_warning_desc);
            }
        }));
        Paired_ArrayList.add(new ListItems(R.drawable.icon_maintenance, App.getContext().getString(R.string.maintenance_title)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                Intent intent = new Intent(MainScreen.this, Maintenance.class);
                startActivity(intent);
            }
        }));
        Paired_ArrayList.add(new ListItems(R.drawable.icon_autotune, App.getContext().getString(R.string.main_txt_autotune)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                // Null autotune settings mean the bike's year and model get a not-supported toast;
                // otherwise slot 7 is selected before either path below.
                if (Bike.getInstance().getBikeMaps().getAutotuneSettings() == null) {
                    String message_txt = getString(R.string.toast_autotune_nosupport, Bike.getInstance().getYear(),Bike.getInstance().getModel());
                    new FP3GeneralToast(MainScreen.this, R.drawable.icon_autotune, message_txt);
                } else {
                    // Select the autotune slot
                    Slots.getInstance().setSelectedSlot(7);

                    // Read the slot tables first if they have not been loaded yet
                    if (Bike.getInstance().getBikeMaps().getTableParams(0).getXaxisPoints() == null) {
                        // A null X axis on table 0 is taken to mean the slot tables are not loaded
                        // yet; the READ_SLOT_TABLES_ASYNC message then opens the autotune screen
                        // from handleMessage.
                        new ReadSlotTablesAsync(MainScreen.this, mHandler);
                    } else {
                        // Display warning dialog
                        new AutoTuneWarningDialog(MainScreen.this, R.string.livedata_warning_title, R.string.autotune_warning);
                    }
                }
            }
        }));
        Paired_ArrayList.add(new ListItems(R.drawable.icon_customersupport, App.getContext().getString(R.string.main_txt_support)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                // Play update info is asked for only on Lollipop and later; older versions go
                // straight to customer support.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // When an immediate update is available and allowed, it starts in place of
                    // customer support. Otherwise support opens, also when Play cannot be asked
                    // (no Play Store on the device).
                    appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                            (AppUpdateInfo appUpdateInfo) -> {
                                if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))) {
                                    try {
                                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainScreen.this, REQUEST_CODE_UPDATE);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Intent intent = new Intent(MainScreen.this, CustomerSupportSelectionActivity.class);
                                    startActivity(intent);
                                }
                            }).addOnFailureListener(e -> startActivity(new Intent(MainScreen.this, CustomerSupportSelectionActivity.class)));
                } else {
                    Intent intent = new Intent(MainScreen.this, CustomerSupportSelectionActivity.class);
                    startActivity(intent);
                }
            }
        }));
        Paired_ArrayList.add(new ListItems(R.drawable.icon_readsysteminfo, App.getContext().getString(R.string.main_txt_info)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                Intent intent = new Intent(MainScreen.this, Information.class);
                startActivity(intent);
            }
        }));
        Paired_ArrayList.add(new ListItems(R.drawable.ic_app_icon_dealertools, App.getContext().getString(R.string.main_dealer_tools)).setOnClickListener(new ListItems.OnClickListener() {
            @Override
            public void onClick(ListItems listItem) {
                if(Bike.getInstance().getOtherBikePaired()){
                    String message_txt = getString(R.string.toast_paired_other);
                    new FP3GeneralToast(MainScreen.this, R.drawable.icon_searchformap, message_txt);
                }else if(!App.isLoggedIn()){
                    Intent intent = new Intent(MainScreen.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(MainScreen.this, DealerMainScreen.class);
                    startActivity(intent);
                }
            }
        }));

        // Created only once, bound to the Looper of the thread running onCreate, and passed to the
        // async tasks and dialogs that report back through handleMessage.
        if (mHandler == null) // Handler for messages on the UI thread
            mHandler = new Handler(this);

        // android.R.id.list is the id ListActivity expects for its list view in the content
        // layout.
        if (listView1 == null) {
            // get reference to the list view from the activity_listview layout
            listView1 = (ListView) findViewById(android.R.id.list);
        }

        // Sets the first adapter so the list is filled before onStart and onResume run.
        update_adapter();
    }
}
