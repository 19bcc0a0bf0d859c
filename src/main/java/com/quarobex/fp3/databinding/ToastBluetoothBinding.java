/*
 * Binds the toast_bluetooth layout, a LinearLayout root with a background View, an ImageView and a
 * TextView below it. Both inflate overloads pass the new tree to bind, which fetches the three
 * children and builds the binding. If one is missing, bind throws a NullPointerException carrying
 * the resource name of the first missing child.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ToastBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View type, so a child of any class under icon_background is accepted.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final ImageView imgCustomToast;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView txtCustomToast;

  private ToastBluetoothBinding(@NonNull LinearLayout rootView, @NonNull View iconBackground,
      @NonNull ImageView imgCustomToast, @NonNull LinearLayout toastLayout,
      @NonNull TextView txtCustomToast) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.imgCustomToast = imgCustomToast;
    this.toastLayout = toastLayout;
    this.txtCustomToast = txtCustomToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater; with attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.toast_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBluetoothBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.icon_background;
      View iconBackground = ViewBindings.findChildViewById(rootView, R.id.icon_background);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.imgCustomToast;
      ImageView imgCustomToast = ViewBindings.findChildViewById(rootView, R.id.imgCustomToast);
      if (imgCustomToast == null) {
        break missingId;
      }

      // toastLayout is the cast root, not a lookup, so it sits between the image and text lookups
      // without touching id. If imgCustomToast is missing, id is still R.id.imgCustomToast when
      // the block exits.
      LinearLayout toastLayout = (LinearLayout) rootView;

      id = R.id.txtCustomToast;
      TextView txtCustomToast = ViewBindings.findChildViewById(rootView, R.id.txtCustomToast);
      if (txtCustomToast == null) {
        break missingId;
      }

      return new ToastBluetoothBinding((LinearLayout) rootView, iconBackground, imgCustomToast,
          toastLayout, txtCustomToast);
    }
    // Only reached through a break, so id always names a child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
