/*
 * Binds the activity_firmwareupdate layout to typed final fields: a LinearLayout root holding a
 * Button, an inner LinearLayout, an EdgeEffectScrollView and a TextView. Both inflate overloads
 * build the tree and pass its root to bind, which looks up the four children by id and throws with
 * the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class ActivityFirmwareupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firmwareButton;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final EdgeEffectScrollView otaDescription;

  @NonNull
  public final TextView updatereadme;

  private ActivityFirmwareupdateBinding(@NonNull LinearLayout rootView,
      @NonNull Button firmwareButton, @NonNull LinearLayout linearLayout1,
      @NonNull EdgeEffectScrollView otaDescription, @NonNull TextView updatereadme) {
    this.rootView = rootView;
    this.firmwareButton = firmwareButton;
    this.linearLayout1 = linearLayout1;
    this.otaDescription = otaDescription;
    this.updatereadme = updatereadme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is left to addView below, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_firmwareupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareupdateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.firmware_button;
      Button firmwareButton = ViewBindings.findChildViewById(rootView, id);
      if (firmwareButton == null) {
        break missingId;
      }

      // linearLayout1 has its own id and is found as a descendant, so it is a separate view from
      // the root LinearLayout.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ota_description;
      EdgeEffectScrollView otaDescription = ViewBindings.findChildViewById(rootView, id);
      if (otaDescription == null) {
        break missingId;
      }

      id = R.id.updatereadme;
      TextView updatereadme = ViewBindings.findChildViewById(rootView, id);
      if (updatereadme == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups; a root that is not a LinearLayout
      // therefore throws ClassCastException only once every child was found.
      return new ActivityFirmwareupdateBinding((LinearLayout) rootView, firmwareButton,
          linearLayout1, otaDescription, updatereadme);
    }
    // id names the first lookup that failed, for example R.id.ota_description when the scroll view
    // is absent but the button and inner layout exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
