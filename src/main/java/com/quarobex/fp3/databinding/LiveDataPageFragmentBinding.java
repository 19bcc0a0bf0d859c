/*
 * Binds the live_data_page_fragment layout: a RelativeLayout root holding many ImageViews, their
 * RelativeLayout wrappers and one TextView. bind resolves eighteen child IDs in a fixed order and
 * builds the binding only when every one is present. The root itself is also exposed as liveView.
 * Because the lookups stop at the first failure, the exception names only the earliest missing ID
 * in that order, and later absent views stay unreported until that one is fixed.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class LiveDataPageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCorner;

  @NonNull
  public final ImageView centerFeedback;

  @NonNull
  public final ImageView centerFeedbackColor;

  @NonNull
  public final TextView gaugeDescription;

  @NonNull
  public final RelativeLayout gaugeDescriptionWrapper;

  @NonNull
  public final ImageView homebutton;

  @NonNull
  public final RelativeLayout homebuttonWrapper;

  /**
   * Same RelativeLayout as rootView; bind takes it from the root rather than by ID lookup.
   */
  @NonNull
  public final RelativeLayout liveView;

  @NonNull
  public final RelativeLayout menulistItems;

  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final RelativeLayout resetbuttonWrapper;

  @NonNull
  public final ImageView selectedWheel;

  @NonNull
  public final RelativeLayout selectedWheelWrapper;

  @NonNull
  public final ImageView settingbutton2;

  @NonNull
  public final RelativeLayout settingbuttonWrapper2;

  @NonNull
  public final ImageView wheel;

  @NonNull
  public final ImageView wheelBorder;

  @NonNull
  public final ImageView wheelBorderColor;

  @NonNull
  public final RelativeLayout wheelCenterfeedWrapper;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, so a
   * swapped pair would compile and bind the wrong view to a field.
   */
  private LiveDataPageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backCorner, @NonNull ImageView centerFeedback,
      @NonNull ImageView centerFeedbackColor, @NonNull TextView gaugeDescription,
      @NonNull RelativeLayout gaugeDescriptionWrapper, @NonNull ImageView homebutton,
      @NonNull RelativeLayout homebuttonWrapper, @NonNull RelativeLayout liveView,
      @NonNull RelativeLayout menulistItems, @NonNull ImageView resetButton,
      @NonNull RelativeLayout resetbuttonWrapper, @NonNull ImageView selectedWheel,
      @NonNull RelativeLayout selectedWheelWrapper, @NonNull ImageView settingbutton2,
      @NonNull RelativeLayout settingbuttonWrapper2, @NonNull ImageView wheel,
      @NonNull ImageView wheelBorder, @NonNull ImageView wheelBorderColor,
      @NonNull RelativeLayout wheelCenterfeedWrapper) {
    this.rootView = rootView;
    this.backCorner = backCorner;
    this.centerFeedback = centerFeedback;
    this.centerFeedbackColor = centerFeedbackColor;
    this.gaugeDescription = gaugeDescription;
    this.gaugeDescriptionWrapper = gaugeDescriptionWrapper;
    this.homebutton = homebutton;
    this.homebuttonWrapper = homebuttonWrapper;
    this.liveView = liveView;
    this.menulistItems = menulistItems;
    this.resetButton = resetButton;
    this.resetbuttonWrapper = resetbuttonWrapper;
    this.selectedWheel = selectedWheel;
    this.selectedWheelWrapper = selectedWheelWrapper;
    this.settingbutton2 = settingbutton2;
    this.settingbuttonWrapper2 = settingbuttonWrapper2;
    this.wheel = wheel;
    this.wheelBorder = wheelBorder;
    this.wheelBorderColor = wheelBorderColor;
    this.wheelCenterfeedWrapper = wheelCenterfeedWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDataPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container; the caller must attach the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDataPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding the view to it happens below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_data_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDataPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reaches the throw with the ID that failed.
    // For example, if back_corner is found but center_feedback is not, id equals
    // R.id.center_feedback and the message names it.
    missingId: {
      id = R.id.back_corner;
      ImageView backCorner = ViewBindings.findChildViewById(rootView, id);
      if (backCorner == null) {
        break missingId;
      }

      id = R.id.center_feedback;
      ImageView centerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (centerFeedback == null) {
        break missingId;
      }

      id = R.id.center_feedback_color;
      ImageView centerFeedbackColor = ViewBindings.findChildViewById(rootView, id);
      if (centerFeedbackColor == null) {
        break missingId;
      }

      id = R.id.gauge_description;
      TextView gaugeDescription = ViewBindings.findChildViewById(rootView, id);
      if (gaugeDescription == null) {
        break missingId;
      }

      id = R.id.gauge_description_wrapper;
      RelativeLayout gaugeDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gaugeDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.homebutton;
      ImageView homebutton = ViewBindings.findChildViewById(rootView, id);
      if (homebutton == null) {
        break missingId;
      }

      id = R.id.homebutton_wrapper;
      RelativeLayout homebuttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (homebuttonWrapper == null) {
        break missingId;
      }

      // liveView is the root cast to RelativeLayout, with no lookup and no null check, so id still
      // holds R.id.homebutton_wrapper until the next assignment.
      RelativeLayout liveView = (RelativeLayout) rootView;

      // The lookups resume here with the remaining IDs in field order.
      id = R.id.menulist_items;
      RelativeLayout menulistItems = ViewBindings.findChildViewById(rootView, id);
      if (menulistItems == null) {
        break missingId;
      }

      id = R.id.resetButton;
      ImageView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.resetbutton_wrapper;
      RelativeLayout resetbuttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (resetbuttonWrapper == null) {
        break missingId;
      }

      id = R.id.selected_wheel;
      ImageView selectedWheel = ViewBindings.findChildViewById(rootView, id);
      if (selectedWheel == null) {
        break missingId;
      }

      id = R.id.selected_wheel_wrapper;
      RelativeLayout selectedWheelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (selectedWheelWrapper == null) {
        break missingId;
      }

      id = R.id.settingbutton2;
      ImageView settingbutton2 = ViewBindings.findChildViewById(rootView, id);
      if (settingbutton2 == null) {
        break missingId;
      }

      // Each view must match its declared type. An ImageView found under a wrapper's ID, for
      // example, fails at this assignment with ClassCastException rather than a missing-view
      // error.
      id = R.id.settingbutton_wrapper2;
      RelativeLayout settingbuttonWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (settingbuttonWrapper2 == null) {
        break missingId;
      }

      id = R.id.wheel;
      ImageView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.wheel_border;
      ImageView wheelBorder = ViewBindings.findChildViewById(rootView, id);
      if (wheelBorder == null) {
        break missingId;
      }

      id = R.id.wheel_border_color;
      ImageView wheelBorderColor = ViewBindings.findChildViewById(rootView, id);
      if (wheelBorderColor == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all eighteen lookups found a view.
      id = R.id.wheel_centerfeed_wrapper;
      RelativeLayout wheelCenterfeedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (wheelCenterfeedWrapper == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as liveView, so getRoot and
      // liveView return the same object.
      return new LiveDataPageFragmentBinding((RelativeLayout) rootView, backCorner, centerFeedback,
          centerFeedbackColor, gaugeDescription, gaugeDescriptionWrapper, homebutton,
          homebuttonWrapper, liveView, menulistItems, resetButton, resetbuttonWrapper,
          selectedWheel, selectedWheelWrapper, settingbutton2, settingbuttonWrapper2, wheel,
          wheelBorder, wheelBorderColor, wheelCenterfeedWrapper);
    }
    // The numeric ID is turned into its package:type/name form so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
