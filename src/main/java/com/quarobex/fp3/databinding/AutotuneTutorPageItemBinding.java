/*
 * Binds autotune_tutor_page_item, whose RelativeLayout root contains one ImageView with the ID
 * pageImageId. bind takes the root itself for the RelativeLayout1 field, so getRoot and
 * RelativeLayout1 return the same object. It looks up only the image and throws
 * NullPointerException with the resource name when it is absent.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class AutotuneTutorPageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView pageImageId;

  private AutotuneTutorPageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView pageImageId) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.pageImageId = pageImageId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutotuneTutorPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutotuneTutorPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by hand below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.autotune_tutor_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutotuneTutorPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only its descendants. A root
      // that is not a RelativeLayout throws ClassCastException here, before the image lookup.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.pageImageId;
      ImageView pageImageId = ViewBindings.findChildViewById(rootView, id);
      if (pageImageId == null) {
        break missingId;
      }

      return new AutotuneTutorPageItemBinding((RelativeLayout) rootView, RelativeLayout1,
          pageImageId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
