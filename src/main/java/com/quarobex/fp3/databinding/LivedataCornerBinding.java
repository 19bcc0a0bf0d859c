/*
 * Maps the livedata_corner layout to typed fields: corner images, feedback views, value and unit
 * labels, and several nested layouts. The root is exposed both through getRoot and as
 * contentCorner. The inflate overloads create the hierarchy and pass its root to bind. bind checks
 * each child by id in order and throws a NullPointerException naming the first one it cannot find.
 * Instances exist only after every lookup has returned a view.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class LivedataCornerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCorner;

  /**
   * Always the same object as rootView: bind casts the root once and passes it for both.
   */
  @NonNull
  public final RelativeLayout contentCorner;

  @NonNull
  public final RelativeLayout cornerFeedbackWrapper;

  @NonNull
  public final LinearLayout cornerImageView;

  @NonNull
  public final ImageView feedbackCorner;

  @NonNull
  public final ImageView feedbackCornerColor;

  @NonNull
  public final TextView gaugeUnitCorner;

  @NonNull
  public final TextView gaugeValueCorner;

  @NonNull
  public final LinearLayout linearCorner;

  @NonNull
  public final RelativeLayout onlyGraphicsView;

  @NonNull
  public final ImageView selectedWheelCorner;

  @NonNull
  public final ImageView selectedWheelCornerGraphicsOnly;

  /**
   * text1 and text2 are typed as LinearLayout, matching the types bind looks them up as, so
   * callers get layouts under these names, not TextViews.
   */
  @NonNull
  public final LinearLayout text1;

  @NonNull
  public final LinearLayout text2;

  /**
   * Private constructor taking fifteen views, in the same order as the fields; the argument order
   * must stay in step with the call in bind.
   */
  private LivedataCornerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backCorner,
      @NonNull RelativeLayout contentCorner, @NonNull RelativeLayout cornerFeedbackWrapper,
      @NonNull LinearLayout cornerImageView, @NonNull ImageView feedbackCorner,
      @NonNull ImageView feedbackCornerColor, @NonNull TextView gaugeUnitCorner,
      @NonNull TextView gaugeValueCorner, @NonNull LinearLayout linearCorner,
      @NonNull RelativeLayout onlyGraphicsView, @NonNull ImageView selectedWheelCorner,
      @NonNull ImageView selectedWheelCornerGraphicsOnly, @NonNull LinearLayout text1,
      @NonNull LinearLayout text2) {
    this.rootView = rootView;
    this.backCorner = backCorner;
    this.contentCorner = contentCorner;
    this.cornerFeedbackWrapper = cornerFeedbackWrapper;
    this.cornerImageView = cornerImageView;
    this.feedbackCorner = feedbackCorner;
    this.feedbackCornerColor = feedbackCornerColor;
    this.gaugeUnitCorner = gaugeUnitCorner;
    this.gaugeValueCorner = gaugeValueCorner;
    this.linearCorner = linearCorner;
    this.onlyGraphicsView = onlyGraphicsView;
    this.selectedWheelCorner = selectedWheelCorner;
    this.selectedWheelCornerGraphicsOnly = selectedWheelCornerGraphicsOnly;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivedataCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivedataCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.livedata_corner, parent, false);
    if (attachToParent) {
      // The manual addView keeps root pointing at the inflated view, which bind expects as its
      // argument.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivedataCornerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Thirteen id lookups follow, each storing its id before the search and breaking out on null.
    // If, say, linear_corner is missing, the seven lookups before it succeed and the message names
    // linear_corner, while the remaining five are skipped.
    missingId: {
      id = R.id.back_corner;
      ImageView backCorner = ViewBindings.findChildViewById(rootView, id);
      if (backCorner == null) {
        break missingId;
      }

      // The root cast comes right after back_corner is found. A root of another type therefore
      // throws ClassCastException before any of the later ids are checked.
      RelativeLayout contentCorner = (RelativeLayout) rootView;

      id = R.id.corner_feedback_wrapper;
      RelativeLayout cornerFeedbackWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cornerFeedbackWrapper == null) {
        break missingId;
      }

      id = R.id.corner_image_view;
      LinearLayout cornerImageView = ViewBindings.findChildViewById(rootView, id);
      if (cornerImageView == null) {
        break missingId;
      }

      id = R.id.feedback_corner;
      ImageView feedbackCorner = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCorner == null) {
        break missingId;
      }

      id = R.id.feedback_corner_color;
      ImageView feedbackCornerColor = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCornerColor == null) {
        break missingId;
      }

      id = R.id.gauge_unit_corner;
      TextView gaugeUnitCorner = ViewBindings.findChildViewById(rootView, id);
      if (gaugeUnitCorner == null) {
        break missingId;
      }

      id = R.id.gauge_value_corner;
      TextView gaugeValueCorner = ViewBindings.findChildViewById(rootView, id);
      if (gaugeValueCorner == null) {
        break missingId;
      }

      id = R.id.linear_corner;
      LinearLayout linearCorner = ViewBindings.findChildViewById(rootView, id);
      if (linearCorner == null) {
        break missingId;
      }

      id = R.id.only_graphics_view;
      RelativeLayout onlyGraphicsView = ViewBindings.findChildViewById(rootView, id);
      if (onlyGraphicsView == null) {
        break missingId;
      }

      id = R.id.selected_wheel_corner;
      ImageView selectedWheelCorner = ViewBindings.findChildViewById(rootView, id);
      if (selectedWheelCorner == null) {
        break missingId;
      }

      id = R.id.selected_wheel_corner_graphics_only;
      ImageView selectedWheelCornerGraphicsOnly = ViewBindings.findChildViewById(rootView, id);
      if (selectedWheelCornerGraphicsOnly == null) {
        break missingId;
      }

      id = R.id.text1;
      LinearLayout text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      LinearLayout text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // contentCorner fills both the rootView and the contentCorner parameters, so getRoot() and
      // the public field return the same view.
      return new LivedataCornerBinding(contentCorner, backCorner, contentCorner, cornerFeedbackWrapper,
          cornerImageView, feedbackCorner, feedbackCornerColor, gaugeUnitCorner, gaugeValueCorner,
          linearCorner, onlyGraphicsView, selectedWheelCorner, selectedWheelCornerGraphicsOnly,
          text1, text2);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
