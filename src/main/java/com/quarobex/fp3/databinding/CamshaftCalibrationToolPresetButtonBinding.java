/*
 * Holds typed references to the views of the camshaft_calibration_tool_preset_button layout, so
 * callers can reach them without repeated lookups. Every instance comes from bind, which either
 * inflate overload reaches after inflating. bind looks up each required child by id in a fixed
 * order and fails on the first one that is absent. The root is stored twice, as rootView and as
 * kpaButtonLayout, so both fields refer to the same ConstraintLayout. All fields are final and are
 * set once in the private constructor.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

/**
 * A view binding representing <code>camshaft_calibration_tool_preset_button.xml</code> layout.
 * <p>
 * For more information about view binding see <a
 * href="https://developer.android.com/topic/libraries/view-binding">the Android documentation</a>.
 */
public final class CamshaftCalibrationToolPresetButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton camshaftCalibrationToolPresetButtonTvAverageKpaRecorded;

    @NonNull
    public final Guideline guidelineHorizontal146;

    @NonNull
    public final Guideline guidelineHorizontal33;

    @NonNull
    public final Guideline guidelineHorizontal66;

    @NonNull
    public final Guideline guidelineHorizontal853;

    @NonNull
    public final Guideline guidelineVertical146;

    @NonNull
    public final Guideline guidelineVertical853;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout kpaButtonLayout;

    @NonNull
    public final TextView tvAverageMapValue;

    @NonNull
    public final TextView tvValveValue;

    /**
     * Stores the references without checking them and relies on bind to have found each one
     * non-null. It is private so that no caller can build a half-populated binding.
     */
    private CamshaftCalibrationToolPresetButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton camshaftCalibrationToolPresetButtonTvAverageKpaRecorded,
            @NonNull Guideline guidelineHorizontal146, @NonNull Guideline guidelineHorizontal33,
            @NonNull Guideline guidelineHorizontal66, @NonNull Guideline guidelineHorizontal853,
            @NonNull Guideline guidelineVertical146, @NonNull Guideline guidelineVertical853,
            @NonNull ConstraintLayout kpaButtonLayout, @NonNull TextView tvAverageMapValue,
            @NonNull TextView tvValveValue) {
        this.rootView = rootView;
        this.camshaftCalibrationToolPresetButtonTvAverageKpaRecorded = camshaftCalibrationToolPresetButtonTvAverageKpaRecorded;
        this.guidelineHorizontal146 = guidelineHorizontal146;
        this.guidelineHorizontal33 = guidelineHorizontal33;
        this.guidelineHorizontal66 = guidelineHorizontal66;
        this.guidelineHorizontal853 = guidelineHorizontal853;
        this.guidelineVertical146 = guidelineVertical146;
        this.guidelineVertical853 = guidelineVertical853;
        this.kpaButtonLayout = kpaButtonLayout;
        this.tvAverageMapValue = tvAverageMapValue;
        this.tvValveValue = tvValveValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamshaftCalibrationToolPresetButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     * Passing parent to the inflater with false only supplies layout params; the explicit addView
     * below does the attaching.
     */
    @NonNull
    public static CamshaftCalibrationToolPresetButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.camshaft_calibration_tool_preset_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamshaftCalibrationToolPresetButtonBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup. When a lookup returns null, control breaks out
        // of the labeled block with id still naming the missing view, and the code after the block
        // turns that id into the error message.
        int id;
        missingId: {
            // Lookups run in this order, so if several views are absent the error names the first
            // one in this sequence. For example, with both guideline_horizontal_33 and
            // tv_valve_value missing, only guideline_horizontal_33 is reported.
            id = R.id.camshaft_calibration_tool_preset_button_tv_average_kpa_recorded;
            ImageButton camshaftCalibrationToolPresetButtonTvAverageKpaRecorded = ViewBindings.findChildViewById(rootView, id);
            if (camshaftCalibrationToolPresetButtonTvAverageKpaRecorded == null) {
                break missingId;
            }

            id = R.id.guideline_horizontal_146;
            Guideline guidelineHorizontal146 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontal146 == null) {
                break missingId;
            }

            id = R.id.guideline_horizontal_33;
            Guideline guidelineHorizontal33 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontal33 == null) {
                break missingId;
            }

            id = R.id.guideline_horizontal_66;
            Guideline guidelineHorizontal66 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontal66 == null) {
                break missingId;
            }

            id = R.id.guideline_horizontal_853;
            Guideline guidelineHorizontal853 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontal853 == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_146;
            Guideline guidelineVertical146 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVertical146 == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_853;
            Guideline guidelineVertical853 = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVertical853 == null) {
                break missingId;
            }

            // The root is cast directly instead of being looked up by id. A root that is not a
            // ConstraintLayout raises ClassCastException here rather than the missing-view
            // message.
            ConstraintLayout kpaButtonLayout = (ConstraintLayout) rootView;

            id = R.id.tv_average_map_value;
            TextView tvAverageMapValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageMapValue == null) {
                break missingId;
            }

            id = R.id.tv_valve_value;
            TextView tvValveValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValveValue == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null.
            return new CamshaftCalibrationToolPresetButtonBinding((ConstraintLayout) rootView, camshaftCalibrationToolPresetButtonTvAverageKpaRecorded, guidelineHorizontal146, guidelineHorizontal33, guidelineHorizontal66, guidelineHorizontal853, guidelineVertical146, guidelineVertical853, kpaButtonLayout, tvAverageMapValue, tvValveValue);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable. The failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
