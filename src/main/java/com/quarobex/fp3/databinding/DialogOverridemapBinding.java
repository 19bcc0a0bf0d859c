/*
 * Binds the dialog_overridemap layout, rooted at a LinearLayout, to its close button and an
 * EdgeEffectListView. inflate builds the views and passes the root to bind, which looks up both
 * children once and throws, naming the ID, if either is absent.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectListView;

public final class DialogOverridemapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button autotuneOverridemapClose;

  @NonNull
  public final EdgeEffectListView list;

  private DialogOverridemapBinding(@NonNull LinearLayout rootView,
      @NonNull Button autotuneOverridemapClose, @NonNull EdgeEffectListView list) {
    this.rootView = rootView;
    this.autotuneOverridemapClose = autotuneOverridemapClose;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverridemapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverridemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_overridemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverridemapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.autotune_overridemap_close;
      Button autotuneOverridemapClose = ViewBindings.findChildViewById(rootView, id);
      if (autotuneOverridemapClose == null) {
        break missingId;
      }

      // This ID comes from the platform's android.R, not the app's R, so the layout must use the
      // framework list ID; if it is absent the message shows it in android:id/list form.
      id = android.R.id.list;
      EdgeEffectListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new DialogOverridemapBinding((LinearLayout) rootView, autotuneOverridemapClose, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
