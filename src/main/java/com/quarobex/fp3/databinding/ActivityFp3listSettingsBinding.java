/*
 * Binds the activity_fp3list_settings layout to typed final fields. Its LinearLayout root holds a
 * scan button, a progress bar, two EdgeEffectListViews, a RelativeLayout, a plain divider View and
 * three TextViews. Both inflate overloads build the tree and hand its root to bind, which looks up
 * all nine children by id in a fixed order and throws, naming the first id not found. The private
 * constructor runs only from bind, after every lookup has succeeded.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectListView;

public final class ActivityFp3listSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final TextView fplistTitle;

  @NonNull
  public final ProgressBar markerProgress;

  @NonNull
  public final EdgeEffectListView newDevices;

  @NonNull
  public final EdgeEffectListView pairedDevices;

  @NonNull
  public final RelativeLayout scanNewDevices;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleNewDevices;

  @NonNull
  public final TextView titlePairedDevices;

  /**
   * Only bind calls this, so every argument has already been checked to be non-null.
   */
  private ActivityFp3listSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonScan, @NonNull TextView fplistTitle,
      @NonNull ProgressBar markerProgress, @NonNull EdgeEffectListView newDevices,
      @NonNull EdgeEffectListView pairedDevices, @NonNull RelativeLayout scanNewDevices,
      @NonNull View titleDivider, @NonNull TextView titleNewDevices,
      @NonNull TextView titlePairedDevices) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
    this.fplistTitle = fplistTitle;
    this.markerProgress = markerProgress;
    this.newDevices = newDevices;
    this.pairedDevices = pairedDevices;
    this.scanNewDevices = scanNewDevices;
    this.titleDivider = titleDivider;
    this.titleNewDevices = titleNewDevices;
    this.titlePairedDevices = titlePairedDevices;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the interface's View type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout_ attributes from the XML are not applied; the
   * caller supplies layout params when adding the root.
   */
  @NonNull
  public static ActivityFp3listSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFp3listSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the inflater from attaching, which would make it return the parent
    // instead of the layout's root; attaching happens below instead.
    View root = inflater.inflate(R.layout.activity_fp3list_settings, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFp3listSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_scan;
      // A null result breaks out of the block. A view of another class under button_scan throws
      // ClassCastException on this assignment, since the generic result is checked here.
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.fplist_title;
      TextView fplistTitle = ViewBindings.findChildViewById(rootView, id);
      if (fplistTitle == null) {
        break missingId;
      }

      id = R.id.marker_progress;
      ProgressBar markerProgress = ViewBindings.findChildViewById(rootView, id);
      if (markerProgress == null) {
        break missingId;
      }

      id = R.id.new_devices;
      EdgeEffectListView newDevices = ViewBindings.findChildViewById(rootView, id);
      if (newDevices == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      EdgeEffectListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.scan_new_devices;
      RelativeLayout scanNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (scanNewDevices == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under title_divider is accepted; only its absence
      // fails.
      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_new_devices;
      TextView titleNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (titleNewDevices == null) {
        break missingId;
      }

      id = R.id.title_paired_devices;
      TextView titlePairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (titlePairedDevices == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine children were found.
      return new ActivityFp3listSettingsBinding((LinearLayout) rootView, buttonScan, fplistTitle,
          markerProgress, newDevices, pairedDevices, scanNewDevices, titleDivider, titleNewDevices,
          titlePairedDevices);
    }
    // id is the first failed lookup, for example R.id.new_devices when that list is absent, even
    // if paired_devices, checked later, is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
