/*
 * Connects the speedometer calibration layout to typed fields for its headers, values, buttons,
 * wrappers and nested layouts. inflate loads the layout, and bind looks up fourteen children by id
 * in field order. It takes the fifteenth field straight from the root and builds the binding only
 * when every lookup succeeds. The first missing child stops bind with a NullPointerException
 * naming it, so callers get either all fields non-null or no binding at all.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ActivitySpeedometerCalibrationBinding implements ViewBinding {
  /**
   * The same object as the public speedometerLayoutId field, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actualHeaderId;

  @NonNull
  public final TextView actualId;

  @NonNull
  public final RelativeLayout advanceWrapper;

  @NonNull
  public final ImageView advancebutton;

  @NonNull
  public final Button calibrateButtonId;

  @NonNull
  public final RelativeLayout progInfoWrapper;

  @NonNull
  public final ImageView progInfobutton;

  @NonNull
  public final TextView reportedHeaderId;

  @NonNull
  public final TextView reportedId;

  @NonNull
  public final LinearLayout speedometerActualLayoutId;

  @NonNull
  public final LinearLayout speedometerBodyLayoutId;

  /**
   * Declared as a plain View, so bind accepts any view type with this id, and callers need a cast
   * for subclass methods.
   */
  @NonNull
  public final View speedometerCalibrateLayoutId;

  @NonNull
  public final RelativeLayout speedometerItemsLayoutId;

  /**
   * Holds the root itself, not a looked-up child, so it is never the cause of a missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout speedometerLayoutId;

  @NonNull
  public final LinearLayout speedometerReportedLayoutId;

  /**
   * Takes the root plus the fifteen views in the order bind produced them; callers reach it only
   * through bind.
   */
  private ActivitySpeedometerCalibrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actualHeaderId, @NonNull TextView actualId,
      @NonNull RelativeLayout advanceWrapper, @NonNull ImageView advancebutton,
      @NonNull Button calibrateButtonId, @NonNull RelativeLayout progInfoWrapper,
      @NonNull ImageView progInfobutton, @NonNull TextView reportedHeaderId,
      @NonNull TextView reportedId, @NonNull LinearLayout speedometerActualLayoutId,
      @NonNull LinearLayout speedometerBodyLayoutId, @NonNull View speedometerCalibrateLayoutId,
      @NonNull RelativeLayout speedometerItemsLayoutId, @NonNull RelativeLayout speedometerLayoutId,
      @NonNull LinearLayout speedometerReportedLayoutId) {
    this.rootView = rootView;
    this.actualHeaderId = actualHeaderId;
    this.actualId = actualId;
    this.advanceWrapper = advanceWrapper;
    this.advancebutton = advancebutton;
    this.calibrateButtonId = calibrateButtonId;
    this.progInfoWrapper = progInfoWrapper;
    this.progInfobutton = progInfobutton;
    this.reportedHeaderId = reportedHeaderId;
    this.reportedId = reportedId;
    this.speedometerActualLayoutId = speedometerActualLayoutId;
    this.speedometerBodyLayoutId = speedometerBodyLayoutId;
    this.speedometerCalibrateLayoutId = speedometerCalibrateLayoutId;
    this.speedometerItemsLayoutId = speedometerItemsLayoutId;
    this.speedometerLayoutId = speedometerLayoutId;
    this.speedometerReportedLayoutId = speedometerReportedLayoutId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedometerCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedometerCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies layout params only; addView then attaches
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speedometer_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run one after another, and each null check breaks out before the next id is
   * set.
   */
  @NonNull
  public static ActivitySpeedometerCalibrationBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; id keeps the last one tried so a missing view can be named.
    int id;
    missingId: {
      id = R.id.actual_header_id;
      TextView actualHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (actualHeaderId == null) {
        break missingId;
      }

      // Reached only when actual_header_id was found; id is overwritten before each lookup so the
      // error names the current one.
      id = R.id.actual_id;
      TextView actualId = ViewBindings.findChildViewById(rootView, id);
      if (actualId == null) {
        break missingId;
      }

      id = R.id.advance_wrapper;
      RelativeLayout advanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (advanceWrapper == null) {
        break missingId;
      }

      id = R.id.advancebutton;
      ImageView advancebutton = ViewBindings.findChildViewById(rootView, id);
      if (advancebutton == null) {
        break missingId;
      }

      id = R.id.calibrate_button_id;
      Button calibrateButtonId = ViewBindings.findChildViewById(rootView, id);
      if (calibrateButtonId == null) {
        break missingId;
      }

      id = R.id.prog_info_wrapper;
      RelativeLayout progInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progInfoWrapper == null) {
        break missingId;
      }

      id = R.id.prog_infobutton;
      ImageView progInfobutton = ViewBindings.findChildViewById(rootView, id);
      if (progInfobutton == null) {
        break missingId;
      }

      id = R.id.reported_header_id;
      TextView reportedHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (reportedHeaderId == null) {
        break missingId;
      }

      id = R.id.reported_id;
      TextView reportedId = ViewBindings.findChildViewById(rootView, id);
      if (reportedId == null) {
        break missingId;
      }

      id = R.id.speedometer_actual_layout_id;
      LinearLayout speedometerActualLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (speedometerActualLayoutId == null) {
        break missingId;
      }

      id = R.id.speedometer_body_layout_id;
      LinearLayout speedometerBodyLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (speedometerBodyLayoutId == null) {
        break missingId;
      }

      id = R.id.speedometer_calibrate_layout_id;
      // Any View subclass matches here, so only absence, not type, can stop this step.
      View speedometerCalibrateLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (speedometerCalibrateLayoutId == null) {
        break missingId;
      }

      id = R.id.speedometer_items_layout_id;
      RelativeLayout speedometerItemsLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (speedometerItemsLayoutId == null) {
        break missingId;
      }

      // No lookup and no change to id here, so id still names speedometer_items_layout_id; a root
      // that is not a RelativeLayout fails with ClassCastException rather than the missing-view
      // error.
      RelativeLayout speedometerLayoutId = (RelativeLayout) rootView;

      // The last lookup, reached only after the thirteen before it succeeded.
      id = R.id.speedometer_reported_layout_id;
      LinearLayout speedometerReportedLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (speedometerReportedLayoutId == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as speedometerLayoutId, after a second cast of
      // the same object.
      return new ActivitySpeedometerCalibrationBinding((RelativeLayout) rootView, actualHeaderId,
          actualId, advanceWrapper, advancebutton, calibrateButtonId, progInfoWrapper,
          progInfobutton, reportedHeaderId, reportedId, speedometerActualLayoutId,
          speedometerBodyLayoutId, speedometerCalibrateLayoutId, speedometerItemsLayoutId,
          speedometerLayoutId, speedometerReportedLayoutId);
    }
    // For example, if reported_id is absent, bind stops at the ninth lookup, the five after it are
    // never tried, and the message carries the resource name for reported_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
