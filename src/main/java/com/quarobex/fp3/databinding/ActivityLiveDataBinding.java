/*
 * Holds the root of the activity_live_data layout and the views inside it as final fields, so
 * callers can reach them without repeated lookups. Both inflate methods build the view tree from
 * that layout and pass it to bind. bind looks up eighteen child views by ID beneath the root and
 * takes the root itself as liveView. It creates the holder through the private constructor only
 * when every lookup succeeds. The first absent view ends binding with a NullPointerException
 * naming that view's resource ID, so a caller never gets a holder with a null field.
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

/**
 * Every field is final and set once in the constructor, and an instance can only come from bind,
 * either directly or through inflate.
 */
public final class ActivityLiveDataBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind passes the same object as liveView, so both fields refer
   * to one view.
   */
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

  private ActivityLiveDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backCorner,
      @NonNull ImageView centerFeedback, @NonNull ImageView centerFeedbackColor,
      @NonNull TextView gaugeDescription, @NonNull RelativeLayout gaugeDescriptionWrapper,
      @NonNull ImageView homebutton, @NonNull RelativeLayout homebuttonWrapper,
      @NonNull RelativeLayout liveView, @NonNull RelativeLayout menulistItems,
      @NonNull ImageView resetButton, @NonNull RelativeLayout resetbuttonWrapper,
      @NonNull ImageView selectedWheel, @NonNull RelativeLayout selectedWheelWrapper,
      @NonNull ImageView settingbutton2, @NonNull RelativeLayout settingbuttonWrapper2,
      @NonNull ImageView wheel, @NonNull ImageView wheelBorder,
      @NonNull ImageView wheelBorderColor, @NonNull RelativeLayout wheelCenterfeedWrapper) {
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

  /**
   * The RelativeLayout return type narrows the interface's View, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from for the root, so the root
   * has none until it is added to a container.
   */
  @NonNull
  public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // that suit parent, without adding the root yet; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_live_data, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens in bind, so inflate fails with the same missing-view error that bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found. Lookups run in field order and stop at the first failure, so only that view
    // is reported. For example, if back_corner is found but center_feedback is not, id is
    // R.id.center_feedback when the block exits.
    missingId: {
      id = R.id.back_corner;
      // findChildViewById searches below rootView, not rootView itself, and returns null if
      // rootView is not a ViewGroup or nothing carries the ID. Its generic result is cast to
      // ImageView, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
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

      // The root is the live view, which the child search cannot reach, so it is taken from
      // rootView by cast. This cast runs between lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only when the seven earlier lookups found their views.
      RelativeLayout liveView = (RelativeLayout) rootView;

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

      id = R.id.wheel_centerfeed_wrapper;
      RelativeLayout wheelCenterfeedWrapper = ViewBindings.findChildViewById(rootView, id);
      if (wheelCenterfeedWrapper == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView goes in twice, as the root and
      // as liveView.
      return new ActivityLiveDataBinding((RelativeLayout) rootView, backCorner, centerFeedback,
          centerFeedbackColor, gaugeDescription, gaugeDescriptionWrapper, homebutton,
          homebuttonWrapper, liveView, menulistItems, resetButton, resetbuttonWrapper, selectedWheel,
          selectedWheelWrapper, settingbutton2, settingbuttonWrapper2, wheel, wheelBorder,
          wheelBorderColor, wheelCenterfeedWrapper);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which ends in
    // id/center_feedback in the case traced above. It throws Resources.NotFoundException if the ID
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the absent view is reported from bind or inflate, not later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
