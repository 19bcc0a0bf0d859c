/*
 * Binds the dialog_copymap layout, a LinearLayout containing one EdgeEffectListView, and exposes
 * that list as a final field. inflate inflates the layout and defers to bind, which throws if the
 * list is absent.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectListView;

public final class DialogCopymapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EdgeEffectListView list;

  private DialogCopymapBinding(@NonNull LinearLayout rootView, @NonNull EdgeEffectListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopymapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopymapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's root is returned; attaching to a non-null parent,
    // when asked, is done separately.
    View root = inflater.inflate(R.layout.dialog_copymap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopymapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The list uses the platform ID android.R.id.list rather than an app ID, so the layout must
      // declare it as @android:id/list; a missing list is reported as android:id/list.
      id = android.R.id.list;
      EdgeEffectListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // With a single lookup, the exception path runs only when the list is missing.
      return new DialogCopymapBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
