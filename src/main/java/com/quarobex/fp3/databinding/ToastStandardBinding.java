/*
 * Binds the toast_standard layout, exposing a LinearLayout root plus an ImageView and a TextView
 * found below it. It uses the same imgCustomToast and txtCustomToast ids as the bluetooth toast
 * binding but has no background view. bind either returns a binding with every field set or throws
 * naming the missing child.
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

public final class ToastStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCustomToast;

  /**
   * Same object as rootView, but public, so callers can use it without going through getRoot.
   */
  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView txtCustomToast;

  private ToastStandardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCustomToast,
      @NonNull LinearLayout toastLayout, @NonNull TextView txtCustomToast) {
    this.rootView = rootView;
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
  public static ToastStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no parent layout params and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastStandardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // A missing imgCustomToast is reported before txtCustomToast is checked; the root cast in
    // between never changes id.
    missingId: {
      id = R.id.imgCustomToast;
      ImageView imgCustomToast = ViewBindings.findChildViewById(rootView, R.id.imgCustomToast);
      if (imgCustomToast == null) {
        break missingId;
      }

      LinearLayout toastLayout = (LinearLayout) rootView;

      id = R.id.txtCustomToast;
      TextView txtCustomToast = ViewBindings.findChildViewById(rootView, R.id.txtCustomToast);
      if (txtCustomToast == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held in toastLayout.
      return new ToastStandardBinding((LinearLayout) rootView, imgCustomToast, toastLayout,
          txtCustomToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
