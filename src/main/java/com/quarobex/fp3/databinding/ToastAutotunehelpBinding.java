/*
 * Binds the toast_autotunehelp layout: two TextViews and two plain Views found under a
 * RelativeLayout root, with the root also exposed as toastAutotuneLayout. inflate creates and
 * optionally attaches the tree, then bind resolves the four children in a fixed order. It either
 * returns a filled binding or throws a NullPointerException naming the first id it could not find.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ToastAutotunehelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bothveText;

  /**
   * bothveToast and nonlearnedVeToast are typed as plain View, so bind checks only that they are
   * present, not their class.
   */
  @NonNull
  public final View bothveToast;

  @NonNull
  public final TextView nonlearnedVeText;

  @NonNull
  public final View nonlearnedVeToast;

  /**
   * Same RelativeLayout instance as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout toastAutotuneLayout;

  private ToastAutotunehelpBinding(@NonNull RelativeLayout rootView, @NonNull TextView bothveText,
      @NonNull View bothveToast, @NonNull TextView nonlearnedVeText, @NonNull View nonlearnedVeToast,
      @NonNull RelativeLayout toastAutotuneLayout) {
    this.rootView = rootView;
    this.bothveText = bothveText;
    this.bothveToast = bothveToast;
    this.nonlearnedVeText = nonlearnedVeText;
    this.nonlearnedVeToast = nonlearnedVeToast;
    this.toastAutotuneLayout = toastAutotuneLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastAutotunehelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAutotunehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so parent's layout params apply either
    // way; attaching is left to addView below.
    View root = inflater.inflate(R.layout.toast_autotunehelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAutotunehelpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Check order is bothve_text, bothve_toast, nonlearned_ve_text, nonlearned_ve_toast. If both
    // nonlearned views were absent, only nonlearned_ve_text would be reported, because the break
    // happens at the first null.
    missingId: {
      id = R.id.bothve_text;
      TextView bothveText = ViewBindings.findChildViewById(rootView, R.id.bothve_text);
      if (bothveText == null) {
        break missingId;
      }

      id = R.id.bothve_toast;
      View bothveToast = ViewBindings.findChildViewById(rootView, R.id.bothve_toast);
      if (bothveToast == null) {
        break missingId;
      }

      id = R.id.nonlearned_ve_text;
      TextView nonlearnedVeText = ViewBindings.findChildViewById(rootView, R.id.nonlearned_ve_text);
      if (nonlearnedVeText == null) {
        break missingId;
      }

      id = R.id.nonlearned_ve_toast;
      View nonlearnedVeToast = ViewBindings.findChildViewById(rootView, R.id.nonlearned_ve_toast);
      if (nonlearnedVeToast == null) {
        break missingId;
      }

      RelativeLayout toastAutotuneLayout = (RelativeLayout) rootView;

      return new ToastAutotunehelpBinding((RelativeLayout) rootView, bothveText, bothveToast,
          nonlearnedVeText, nonlearnedVeToast, toastAutotuneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
