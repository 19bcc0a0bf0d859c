/*
 * Binds the dialog_livedata_warning layout, rooted at a LinearLayout, to typed fields for an error
 * description, a MaxHeightScrollView and an upload button. inflate builds the hierarchy and
 * delegates to bind, which resolves each child once by ID and throws if any is absent.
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
import com.quarobex.fp3.view.MaxHeightScrollView;

public final class DialogLivedataWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final MaxHeightScrollView scrollview;

  @NonNull
  public final Button uploadError;

  private DialogLivedataWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorDesc, @NonNull MaxHeightScrollView scrollview,
      @NonNull Button uploadError) {
    this.rootView = rootView;
    this.errorDesc = errorDesc;
    this.scrollview = scrollview;
    this.uploadError = uploadError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivedataWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivedataWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_livedata_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivedataWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // The result is typed as MaxHeightScrollView, so a view under this ID of another class fails
      // with ClassCastException here, not with the missing-view message.
      MaxHeightScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.upload_error;
      Button uploadError = ViewBindings.findChildViewById(rootView, id);
      if (uploadError == null) {
        break missingId;
      }

      return new DialogLivedataWarningBinding((LinearLayout) rootView, errorDesc, scrollview,
          uploadError);
    }
    // The order is error_desc, scrollview, upload_error, so when several are absent only the first
    // one, still held in id, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
