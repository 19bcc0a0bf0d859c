/*
 * Lists the bike's feature switches with their on/off state in the selected slot, and can refresh
 * those states from a remote service. update_adapter makes one row per switch parameter and pairs
 * it with the switch bank entry at the same index. RightIcon asks ApiRestClient for the switch
 * bytes and stores each one in the slot's switch sector. It then sets each known switch from one
 * bit of one byte, marks the slot for saving and rebuilds the list. The wait dialog opened before
 * the request is closed on success, on error and when the request throws.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.SwitchesAdapter;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.repository.model.SystemSwitchEntity;
import com.quarobex.fp3.repository.service.ApiRestClient;
import com.quarobex.fp3.repository.service.retrofit.RetrofitEventListener;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.BikeMaps;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;

import timber.log.Timber;

public class Switches extends ListActivity {

    /**
     * Set in RightIcon and closed by the callbacks, so the wait dialog can be dismissed from
     * whichever path ends the request.
     */
    RunDialog mRunDialog = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the back view, the title's right icon is given the refresh drawable.
        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.table_features), R.drawable.ic_menu_refresh, this, true);
        if (Build.VERSION.SDK_INT > 20)
            Objects.requireNonNull(ActionBarTitle.getInstance().getTitleBackId(this)).setOnClickListener(view -> finishActivity(view));
        // Rebuilt on each start from the slot's current switch states.
        update_adapter();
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

    public void RightIcon(View v) {
        try {
            // The wait dialog opens before the request starts, so every outcome below has to close
            // it.
            mRunDialog = new RunDialog(this, getString(R.string.dialog_restore_stock), getString(R.string.dialog_please_wait_header), true, 0, null);
            ApiRestClient.Companion.getInstance().getSystemSwitch(new RetrofitEventListener() {
                @Override
                public void onSuccess(Call<?> call, final Object response) {
                    SystemSwitchEntity systemSwitchResponse = (SystemSwitchEntity) response;
                    try {
                        if (mRunDialog != null) {
                            mRunDialog.closeDialog();
                        }
                        // A null response or a null status shows the generic API error. A status
                        // other than "success" or "error" shows the download-failure error.
                        if (systemSwitchResponse != null && systemSwitchResponse.getStatus() != null) {
                            if (systemSwitchResponse.getStatus().equalsIgnoreCase("success")) {
                                if (systemSwitchResponse.getMessage() instanceof List) {
                                    List<Double> switch_bank_value = (List<Double>) systemSwitchResponse.getMessage();
                                    // Needs more than four values, because the decoding below
                                    // reads bytes 0 to 4. A shorter list leaves the slot and the
                                    // rows unchanged.
                                    if (switch_bank_value != null && switch_bank_value.size() > 4) {
                                        SlotMap slot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
                                        BikeMaps bikeMaps = Bike.getInstance().getBikeMaps();
                                        for (int j = 0; j < switch_bank_value.size(); j++) {
                                            // Each byte is stored as a decimal string at
                                            // consecutive offsets from the switch group's sector
                                            // offset, starting at offset + 0.
                                            slot.setSlotTable(bikeMaps.getSwitchGroupSector(), bikeMaps.getSwitchGroupSectorOffset() + j, String.format(Locale.US, "%d", switch_bank_value.get(j).intValue()));
                                        }

                                        // each switch state is one bit of a switch bank byte
                                        for (int j = 0; j < Bike.getInstance().getBikeMaps().getSwitchParamsSize(); j++) {
                                            if (Bike.getInstance().getBikeMaps().getSwitchParams(j).getDescription() == R.string.bike_switch_acr) {
                                                Integer value = Integer.valueOf(switch_bank_value.get(1).intValue());
                                                String padded = getPaddedBinaryString(value);
                                                // Index 5 of the eight-character string is bit value
                                                // 4. For example, byte 1 = 4 gives "00000100", whose
                                                // character 5 is '1', so the state becomes true.
                                                // Index 6 is bit value 2 and index 7 is bit value 1.
                                                boolean state = padded.startsWith("1", 5);
                                                slot.getSwitchBank(j).setSwitchState(state);
                                            } else if (Bike.getInstance().getBikeMaps().getSwitchParams(j).getDescription() == R.string.bike_switch_jiffystand) {
                                                Integer value = Integer.valueOf(switch_bank_value.get(2).intValue());
                                                String padded = getPaddedBinaryString(value);
                                                boolean state = padded.startsWith("1", 7);
                                                slot.getSwitchBank(j).setSwitchState(state);
                                            } else if (Bike.getInstance().getBikeMaps().getSwitchParams(j).getDescription() == R.string.bike_switch_active_intake) {
                                                Integer value = Integer.valueOf(switch_bank_value.get(0).intValue());
                                                String padded = getPaddedBinaryString(value);
                                                boolean state = padded.startsWith("1", 5);
                                                slot.getSwitchBank(j).setSwitchState(state);
                                            } else if (Bike.getInstance().getBikeMaps().getSwitchParams(j).getDescription() == R.string.bike_switch_active_exhaust) {
                                                Integer value = Integer.valueOf(switch_bank_value.get(0).intValue());
                                                String padded = getPaddedBinaryString(value);
                                                boolean state = padded.startsWith("1", 6);
                                                slot.getSwitchBank(j).setSwitchState(state);
                                            } else if (Bike.getInstance().getBikeMaps().getSwitchParams(j).getDescription() == R.string.bike_switch_active_eitms) {
                                                Integer value = Integer.valueOf(switch_bank_value.get(2).intValue());
                                                String padded = getPaddedBinaryString(value);
                                                boolean state = padded.startsWith("1", 5);
                                                slot.getSwitchBank(j).setSwitchState(state);
                                            } else if (Bike.getInstance().getBikeMaps().getSwitchParams(j).getDescription() == R.string.bike_switch_cruise_control) {
                                                Integer value = Integer.valueOf(switch_bank_value.get(4).intValue());
                                                String padded = getPaddedBinaryString(value);
                                                boolean state = padded.startsWith("1", 7);
                                                slot.getSwitchBank(j).setSwitchState(state);
                                            }
                                        }

                                        // The slot is marked to be saved only after both the raw
                                        // bytes and the decoded states are written.
                                        slot.setSaveSlot(true);
                                        // Redraws the rows so the new states show.
                                        update_adapter();
                                    }
                                }
                            } else if (systemSwitchResponse.getStatus().equalsIgnoreCase("error")) {
                                String Message;
                                if (systemSwitchResponse.getMessage() instanceof String) {
                                    Message = systemSwitchResponse.getMessage().toString();
                                } else {
                                    Message = "No Reason/Description";
                                }
                                new ErrorDialog(Switches.this, systemSwitchResponse.getStatus(), Message, false, 2);
                            } else
                                new ErrorDialog(Switches.this, R.string.error, R.string.msg_data_download_fail, false);
                        } else
                            new ErrorDialog(Switches.this, R.string.error, R.string.api_error, false);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }

                @Override
                public void onError(Call<?> call, Throwable t) {
                    // On a transport failure, the download-failure error is shown and the wait
                    // dialog is closed.
                    new ErrorDialog(Switches.this, R.string.error, R.string.msg_data_download_fail, false);
                    if (mRunDialog != null) {
                        mRunDialog.closeDialog();
                    }
                }
            });

        } catch (Exception e) {
            // Covers failures when building the dialog or starting the request, and closes the
            // dialog if it was created.
            Timber.e(e);
            if (mRunDialog != null) {
                mRunDialog.closeDialog();
            }
        }
    }

    public void finishActivity(View v) {
        finish();
    }

    public void update_adapter() {
        List<ListItems> tempList = new ArrayList<>();
        for (int i = 0; i < Bike.getInstance().getBikeMaps().getSwitchParamsSize(); i++) {
            // Relies on switch bank i in the selected slot matching switch parameter i.
            tempList.add(new ListItems(getString(Bike.getInstance().getBikeMaps().getSwitchParams(i).getDescription()), Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot()).getSwitchBank(i).getSwitchState()));

        }
        SwitchesAdapter myAdapter = new SwitchesAdapter(this, tempList.toArray(new ListItems[0]));
        ListView lv = findViewById(android.R.id.list);
        lv.setAdapter(myAdapter);
    }

    /**
     * Turns a value into eight binary digits. For example, 5 becomes "101", which is read as the
     * decimal 101 and printed as "00000101".
     */
    private String getPaddedBinaryString(Integer v) {
        String padded = "00000000";
        try {
            String binary = Integer.toBinaryString(v);
            // The binary digits are parsed as a decimal number only so that %08d can left-pad them
            // with zeros.
            int number = Integer.parseInt(binary);

            padded = String.format(Locale.US, "%08d", number);

        } catch (Exception e) {

        }
        // If parsing throws, for example for a negative value whose binary string has 32 digits,
        // the default "00000000" is returned.
        return padded;
    }
}
