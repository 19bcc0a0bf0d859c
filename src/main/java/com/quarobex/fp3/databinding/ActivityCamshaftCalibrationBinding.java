/*
 * Binds the activity_camshaft_calibration layout to typed fields, one for each of twenty-two
 * required child views plus the root. These are an apply button, three CamshaftPresetView
 * instances, seven guidelines, three linear layouts and eight text views. inflate builds the tree
 * from the layout and hands its root to bind. bind checks each view by id in declaration order and
 * then calls the private constructor. The first lookup that returns null stops the search, and
 * bind throws a NullPointerException naming that id, so callers either get every field filled or
 * no binding at all.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.CamshaftPresetView;

public final class ActivityCamshaftCalibrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * The three preset views are looked up as CamshaftPresetView. A view in the layout with the same
   * id but a different class would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CamshaftPresetView camshaftPresetViewNegative;

  @NonNull
  public final CamshaftPresetView camshaftPresetViewNeutral;

  @NonNull
  public final CamshaftPresetView camshaftPresetViewPositive;

  @NonNull
  public final LinearLayout engTemp;

  /**
   * The seven guidelines are bound like any other view and are just as required. Removing one from
   * the layout makes bind throw, even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineHorizontal15;

  @NonNull
  public final Guideline guidelineHorizontal30;

  @NonNull
  public final Guideline guidelineHorizontal60;

  @NonNull
  public final Guideline guidelineHorizontal90;

  @NonNull
  public final Guideline guidelineVertical33;

  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final Guideline guidelineVertical66;

  /**
   * Bound from R.id.linearLayout, whose id keeps the camel case it has in the layout; renaming it
   * there changes this lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout rpm;

  @NonNull
  public final TextView textviewActiveCamshaftLabel;

  @NonNull
  public final TextView textviewActiveCamshaftValue;

  @NonNull
  public final TextView textviewEngineTempLabel;

  @NonNull
  public final TextView textviewEngineTempValue;

  @NonNull
  public final TextView textviewMapKpaLabel;

  @NonNull
  public final TextView textviewRpmLabel;

  @NonNull
  public final TextView textviewRpmValue;

  @NonNull
  public final TextView tvCurrentMapKpaValue;

  /**
   * Stores each argument as given, with no checks; bind has already rejected nulls. The argument
   * order must match the call in bind, because several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityCamshaftCalibrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApply, @NonNull CamshaftPresetView camshaftPresetViewNegative,
      @NonNull CamshaftPresetView camshaftPresetViewNeutral,
      @NonNull CamshaftPresetView camshaftPresetViewPositive, @NonNull LinearLayout engTemp,
      @NonNull Guideline guidelineHorizontal15, @NonNull Guideline guidelineHorizontal30,
      @NonNull Guideline guidelineHorizontal60, @NonNull Guideline guidelineHorizontal90,
      @NonNull Guideline guidelineVertical33, @NonNull Guideline guidelineVertical50,
      @NonNull Guideline guidelineVertical66, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout rpm, @NonNull TextView textviewActiveCamshaftLabel,
      @NonNull TextView textviewActiveCamshaftValue, @NonNull TextView textviewEngineTempLabel,
      @NonNull TextView textviewEngineTempValue, @NonNull TextView textviewMapKpaLabel,
      @NonNull TextView textviewRpmLabel, @NonNull TextView textviewRpmValue,
      @NonNull TextView tvCurrentMapKpaValue) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.camshaftPresetViewNegative = camshaftPresetViewNegative;
    this.camshaftPresetViewNeutral = camshaftPresetViewNeutral;
    this.camshaftPresetViewPositive = camshaftPresetViewPositive;
    this.engTemp = engTemp;
    this.guidelineHorizontal15 = guidelineHorizontal15;
    this.guidelineHorizontal30 = guidelineHorizontal30;
    this.guidelineHorizontal60 = guidelineHorizontal60;
    this.guidelineHorizontal90 = guidelineHorizontal90;
    this.guidelineVertical33 = guidelineVertical33;
    this.guidelineVertical50 = guidelineVertical50;
    this.guidelineVertical66 = guidelineVertical66;
    this.linearLayout = linearLayout;
    this.rpm = rpm;
    this.textviewActiveCamshaftLabel = textviewActiveCamshaftLabel;
    this.textviewActiveCamshaftValue = textviewActiveCamshaftValue;
    this.textviewEngineTempLabel = textviewEngineTempLabel;
    this.textviewEngineTempValue = textviewEngineTempValue;
    this.textviewMapKpaLabel = textviewMapKpaLabel;
    this.textviewRpmLabel = textviewRpmLabel;
    this.textviewRpmValue = textviewRpmValue;
    this.tvCurrentMapKpaValue = tvCurrentMapKpaValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamshaftCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root gets no container layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamshaftCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never to attach. Attaching happens below via
    // addView, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_camshaft_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so with attachToParent true, a missing view
    // throws only after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCamshaftCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup jumps straight to the code after this block with id still set. For example,
    // if every view up to eng_temp is found but guideline_horizontal_15 is missing, id is
    // R.id.guideline_horizontal_15. Later lookups never run, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.camshaft_preset_view_negative;
      CamshaftPresetView camshaftPresetViewNegative = ViewBindings.findChildViewById(rootView, id);
      if (camshaftPresetViewNegative == null) {
        break missingId;
      }

      id = R.id.camshaft_preset_view_neutral;
      CamshaftPresetView camshaftPresetViewNeutral = ViewBindings.findChildViewById(rootView, id);
      if (camshaftPresetViewNeutral == null) {
        break missingId;
      }

      id = R.id.camshaft_preset_view_positive;
      CamshaftPresetView camshaftPresetViewPositive = ViewBindings.findChildViewById(rootView, id);
      if (camshaftPresetViewPositive == null) {
        break missingId;
      }

      id = R.id.eng_temp;
      LinearLayout engTemp = ViewBindings.findChildViewById(rootView, id);
      if (engTemp == null) {
        break missingId;
      }

      // The guidelines are checked in the order 15, 30, 60, 90 and then vertical 33, 50, 66. If
      // several are missing, only the first one in that order appears in the message.
      id = R.id.guideline_horizontal_15;
      Guideline guidelineHorizontal15 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal15 == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_30;
      Guideline guidelineHorizontal30 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal30 == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_60;
      Guideline guidelineHorizontal60 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal60 == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_90;
      Guideline guidelineHorizontal90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal90 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_33;
      Guideline guidelineVertical33 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical33 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_50;
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_66;
      Guideline guidelineVertical66 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical66 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rpm;
      LinearLayout rpm = ViewBindings.findChildViewById(rootView, id);
      if (rpm == null) {
        break missingId;
      }

      id = R.id.textview_active_camshaft_label;
      TextView textviewActiveCamshaftLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveCamshaftLabel == null) {
        break missingId;
      }

      id = R.id.textview_active_camshaft_value;
      TextView textviewActiveCamshaftValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveCamshaftValue == null) {
        break missingId;
      }

      id = R.id.textview_engine_temp_label;
      TextView textviewEngineTempLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewEngineTempLabel == null) {
        break missingId;
      }

      id = R.id.textview_engine_temp_value;
      TextView textviewEngineTempValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewEngineTempValue == null) {
        break missingId;
      }

      id = R.id.textview_map_kpa_label;
      TextView textviewMapKpaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMapKpaLabel == null) {
        break missingId;
      }

      id = R.id.textview_rpm_label;
      TextView textviewRpmLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewRpmLabel == null) {
        break missingId;
      }

      id = R.id.textview_rpm_value;
      TextView textviewRpmValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewRpmValue == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty-two views were found,
      // so every field passed to the constructor is non-null.
      id = R.id.tv_current_map_kpa_value;
      TextView tvCurrentMapKpaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMapKpaValue == null) {
        break missingId;
      }

      // The one place an instance is created. It pairs the cast root with each found view in the
      // constructor's parameter order.
      return new ActivityCamshaftCalibrationBinding((ConstraintLayout) rootView, btnApply,
          camshaftPresetViewNegative, camshaftPresetViewNeutral, camshaftPresetViewPositive, engTemp,
          guidelineHorizontal15, guidelineHorizontal30, guidelineHorizontal60, guidelineHorizontal90,
          guidelineVertical33, guidelineVertical50, guidelineVertical66, linearLayout, rpm,
          textviewActiveCamshaftLabel, textviewActiveCamshaftValue, textviewEngineTempLabel,
          textviewEngineTempValue, textviewMapKpaLabel, textviewRpmLabel, textviewRpmValue,
          tvCurrentMapKpaValue);
    }
    // Runs only after a break. getResourceName turns the failing numeric id into its
    // package:type/entry name. An id unknown to these resources would make that call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
