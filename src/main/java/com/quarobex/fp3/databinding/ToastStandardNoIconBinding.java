/*
 * Binds the toast_standard_no_icon layout, which needs just one child, a TextView, under its
 * LinearLayout root. bind casts the root, looks up txtCustomToast and builds the binding. A null
 * lookup jumps out of the labelled block to a NullPointerException naming that id.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ToastStandardNoIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView txtCustomToast;

  private ToastStandardNoIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastLayout, @NonNull TextView txtCustomToast) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.txtCustomToast = txtCustomToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastStandardNoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastStandardNoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_standard_no_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastStandardNoIconBinding bind(@NonNull View rootView) {
    // id is assigned before the only lookup and reused as its argument, so the name in the error
    // always matches the view searched for.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup runs.
      LinearLayout toastLayout = (LinearLayout) rootView;

      id = R.id.txtCustomToast;
      TextView txtCustomToast = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomToast == null) {
        break missingId;
      }

      return new ToastStandardNoIconBinding((LinearLayout) rootView, toastLayout, txtCustomToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
