/*
 * Binds the view_bluetooth_conn_turotial layout: a ConstraintLayout root with a Guideline, an
 * ImageView and two TextViews below it. inflate builds and optionally attaches the tree, and bind
 * fetches the four children in order. It returns a binding only when all four are found and
 * otherwise throws a NullPointerException with the missing id's resource name.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ViewBluetoothConnTurotialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like any other child, so the layout must keep a guideline2 view for
   * bind to succeed.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDescr;

  @NonNull
  public final TextView tvTitle;

  private ViewBluetoothConnTurotialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivImage, @NonNull TextView tvDescr,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivImage = ivImage;
    this.tvDescr = tvDescr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBluetoothConnTurotialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBluetoothConnTurotialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the inflater itself never adds the
    // root to parent.
    View root = inflater.inflate(R.layout.view_bluetooth_conn_turotial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBluetoothConnTurotialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // If iv_image is absent, the break happens right after the guideline2 check passes and the
    // error names iv_image; tv_descr and tv_title are never looked up.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_descr;
      TextView tvDescr = ViewBindings.findChildViewById(rootView, R.id.tv_descr);
      if (tvDescr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast still throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ViewBluetoothConnTurotialBinding((ConstraintLayout) rootView, guideline2, ivImage,
          tvDescr, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
