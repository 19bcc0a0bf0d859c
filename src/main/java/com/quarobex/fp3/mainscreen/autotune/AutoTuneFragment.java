/*
 * Drives the auto-tune page: it inflates the layout, hands the measured button-bar and scroll-view
 * sizes to the static tracker view, and wires the preview, turn-off and apply buttons. It also
 * wires the action-bar back and info icons. On resume it either sends the user through the
 * ProcessStatus screen or selects the last slot and starts the tracker thread. The thread is
 * stopped on pause, before leaving, and before preview or turn-off. The host activity also starts
 * and stops it when pages change. Flash-type actions are blocked with a dialog while the tracker
 * reports an engine speed above 100 RPM outside demo mode.
 */
package com.quarobex.fp3.mainscreen.autotune;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.quarobex.fp3.R;
import com.quarobex.fp3.ScreenSize;
import com.quarobex.fp3.async.ApplyAutotuneAsync;
import com.quarobex.fp3.dialog.AutotuneActionDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.dialog.WarningDialog;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.AutotuneToast;

import java.util.ArrayList;

public class AutoTuneFragment extends Fragment implements Handler.Callback {

    /**
     * Static, so one tracker is shared by every instance of this fragment; it is replaced on each
     * onCreateView and read by the thread and engine checks below.
     */
    private static ProgressTracker tracker;
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_autotune, container, false);

        tracker  = view.findViewById(R.id.mysurface);

        // Sets the title bar that onStop clears again with clearTitleLayout.
        ActionBarTitle.getInstance().setTitleLayoutWithShareIcon(getString(R.string.title_autotune),
                R.drawable.ic_menu_info_details,
                getActivity(),
                true);

        final LinearLayout buttonContainerLayout = view.findViewById(R.id.button_container_id);
        final EdgeEffectScrollView autotuneLayout = view.findViewById(R.id.autotune_view_id);
        // Sizes are only known after layout. The listener runs once, on the first layout pass
        // (its requestLayout would otherwise start another pass each time), pushing the smaller
        // side of the button bar and the larger side of the scroll view to the tracker.
        autotuneLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        autotuneLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int width = autotuneLayout.getMeasuredWidth();
                        int height = autotuneLayout.getMeasuredHeight();
                        tracker.setButtonContainerHeight(Math.min(buttonContainerLayout.getWidth(), buttonContainerLayout.getHeight()));
                        tracker.setScreenHeight(Math.max(autotuneLayout.getWidth(), autotuneLayout.getHeight()));
                        tracker.requestLayout();
                    }

        });
        view.findViewById(R.id.autotune_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preview();
            }
        });
        view.findViewById(R.id.autotune_turnoff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnOffAutoTune(v);
            }
        });
        view.findViewById(R.id.autotune_applychanges).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyAutotune();
            }
        });

        ScreenSize size = new ScreenSize();
        size.GatherScreenSizeDetails();

        return view;
    }

    @Override
    public void onStart () {
        super.onStart();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActionBarTitle.getInstance().getTitleBackId(getActivity()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity(v);
                }
            });

            ActionBarTitle.getInstance().getRightIconId(getActivity()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RightIcon(v);
                }
            });
        }
    }

    @Override
    public void onStop () {
        super.onStop();
        ActionBarTitle.getInstance().clearTitleLayout();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The tracker only runs when the bike's active slot is the last slot. Otherwise
        // ProcessStatus is opened with the AUTOTUNE request code, and the result comes back to the
        // hosting activity's onActivityResult.
        if (Bike.getInstance().getActiveSlot() != (Slots.getInstance().getSlotsSize() - 1)) {
            Intent intent = new Intent(getContext(), ProcessStatus.class);
            intent.putExtra("flag", String.valueOf(Constants.name.AUTOTUNE.getValue()));
            getActivity().startActivityForResult(intent, Constants.name.AUTOTUNE.getValue());
        } else {
            // Makes the last slot the selected one before starting the thread, so the tracker
            // works on the same slot the bike has active.
            Slots.getInstance().setSelectedSlot(Slots.getInstance().getSlotsSize() - 1);
            tracker.startThread();
        }
    }

    /**
     * Called by the host activity when page 0 is selected again.
     */
    public void startTrackerThread() {
        tracker.startThread();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tracker is null until onCreateView has run, so pausing before that does nothing.
        if (tracker == null) return;
        tracker.killThread();
    }

    /**
     * Called by the host activity when a live-data page is selected; it has the same null guard as
     * onPause.
     */
    public void killThread() {
        if (tracker == null) return;
        tracker.killThread();
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Both known message ids are accepted and ignored; returning true marks every message as
        // handled.
        Constants.name index = Constants.name.getById(msg.what);

        switch (index) {
            case READ_SLOT_TABLES_ASYNC:
                break;
            case AUTOTUNE_ACTION:
                break;
        }

        return true;
    }

    /**
     * Decodes a hex-text frame: chars 14-15 give columns, 16-17 give rows, and everything from
     * char 18 on is a hex payload of 2-bit cells.
     */
    private class ParseMsg
    {
        private ArrayList<Byte> rawdata = new ArrayList<>();
        private String raw;
        private int rows;
        private int columns;

        public ParseMsg() {}

        public void submitRawData(String inData) {
        raw = inData;
        rawdata.clear();
        // Precondition: the string has at least 18 chars, and the payload after char 18 has an
        // even length, since each byte reads chars i and i+1.
        rows = Integer.parseInt(inData.substring(16, 18), 16);
        columns = Integer.parseInt(inData.substring(14, 16), 16);
        int length = inData.substring(18).length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(inData.substring(18).charAt(i), 16) << 4) + (Character.digit(inData.substring(18).charAt(i + 1), 16)));
        }
        // Each payload byte becomes four 2-bit values, high bits first: 0xB4 (10110100) adds 2, 3,
        // 1, 0 in that order.
        for (int i = 0; i < bytes.length; i++) {
            rawdata.add((byte) ((bytes[i] >> 6) & 3));
            rawdata.add((byte) ((bytes[i] >> 4) & 3));
            rawdata.add((byte) ((bytes[i] >> 2) & 3));
            rawdata.add((byte) (bytes[i] & 3));
        }
    }

        public int getTPS() {
        try {
            // Hex pair at chars 2-3 scaled by 116/255 with integer division: "FF" gives 116, "80"
            // (128) gives 58. A short or non-hex string gives 0.
            return ((Integer.parseInt(raw.substring(2, 4), 16) * 116) / 255);
        } catch (Exception e) {
            return 0;
        }
    }

        public int getRPM() {
            try {
                // Chars 6-7 times 255 plus chars 8-9: "01" and "02" give 1*255+2 = 257. Bad input
                // gives 0.
                return ((Integer.parseInt(raw.substring(6, 8), 16) * 255) + (Integer.parseInt(raw.substring(8, 10), 16)));
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public void finishActivity(View v) {
        // Stops the thread before finishing the activity, so it doesn't keep running after the
        // page closes.
        tracker.killThread();
        getActivity().finish();
    }

    public void RightIcon (View v) {
        AutotuneToast toast = new AutotuneToast(getActivity());
    }

    public void Preview() {
        // The tracker thread is stopped before the apply task for AUTOTUNE_APPLY is created.
        tracker.killThread();
        ApplyAutotuneAsync applyAutotuneAsync = new ApplyAutotuneAsync(getActivity(), Constants.name.AUTOTUNE_APPLY);
    }

    public void turnOffAutoTune(View v) {
        if (isEngineRunning()) {
            ShowDialog showEngineRunningDialog = new ShowDialog(getActivity(),
                    R.string.engine_running,
                    R.string.unable_to_flash,
                    false);
        } else {
            // Stops the tracker before the turn-off warning dialog, which receives this fragment
            // and the TURNOFF_AUTOTUNE id.
            tracker.killThread();
            WarningDialog turnOffAutotuneDialog = new WarningDialog(getActivity(), this, Constants.name.TURNOFF_AUTOTUNE);
        }
    }

    private boolean isEngineRunning(){
        // Demo mode never counts as running. Otherwise only a tracker reading above 100 RPM does,
        // and a null tracker reads as stopped.
        if (!AppState.getInstance().inDemoMode()) {
            if (tracker != null && (tracker.getRPMFromTracker() > 100)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.name.AUTOTUNE.getValue()) {
            // A result code of 0 (RESULT_CANCELED) from the AUTOTUNE request, or from request code
            // 0, closes the host activity.
            if (resultCode == 0) {
                getActivity().finish();
            }
        } else {
            if (requestCode == 0) {
                if (resultCode == 0) {
                    getActivity().finish();
                }
            }
        }
    }

    public void ApplyAutotune() {

        // Same engine guard as turnOffAutoTune; the action dialog is only built while the engine
        // reads as stopped.
        if (isEngineRunning()) {
            ShowDialog showEngineRunningDialog = new ShowDialog(getActivity(),
                    R.string.engine_running,
                    R.string.unable_to_flash,
                    false);
        } else {
            AutotuneActionDialog autotuneActionDialog = new AutotuneActionDialog(getActivity(), false);

        }
    }

}
