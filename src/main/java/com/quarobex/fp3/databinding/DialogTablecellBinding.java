/*
 * Gives typed access to the views of the dialog_tablecell layout: a LinearLayout root holding a
 * text view, a percent entry field, a progressbar layout, four buttons and an image button. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each child by
 * id and calls the private constructor only after every lookup has succeeded, so an instance
 * always holds all eight views. If any lookup fails, bind throws a NullPointerException naming the
 * missing id rather than returning a partly filled binding.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class DialogTablecellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addLarge;

  @NonNull
  public final Button addSmall;

  @NonNull
  public final TextView cellSelect;

  @NonNull
  public final EditText percent;

  @NonNull
  public final LinearLayout progressbar;

  @NonNull
  public final Button removeLarge;

  @NonNull
  public final Button removeSmall;

  @NonNull
  public final ImageButton tablecellDone;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private DialogTablecellBinding(@NonNull LinearLayout rootView, @NonNull Button addLarge,
      @NonNull Button addSmall, @NonNull TextView cellSelect, @NonNull EditText percent,
      @NonNull LinearLayout progressbar, @NonNull Button removeLarge, @NonNull Button removeSmall,
      @NonNull ImageButton tablecellDone) {
    this.rootView = rootView;
    this.addLarge = addLarge;
    this.addSmall = addSmall;
    this.cellSelect = cellSelect;
    this.percent = percent;
    this.progressbar = progressbar;
    this.removeLarge = removeLarge;
    this.removeSmall = removeSmall;
    this.tablecellDone = tablecellDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTablecellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTablecellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the inflater would then return parent
    // instead of the inflated root, and bind must receive the root; parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_tablecell, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTablecellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still holding that view's id; for example, if add_small is absent, add_large has
    // already succeeded and the message names add_small.
    missingId: {
      id = R.id.add_large;
      Button addLarge = ViewBindings.findChildViewById(rootView, id);
      if (addLarge == null) {
        break missingId;
      }

      id = R.id.add_small;
      Button addSmall = ViewBindings.findChildViewById(rootView, id);
      if (addSmall == null) {
        break missingId;
      }

      id = R.id.cell_select;
      TextView cellSelect = ViewBindings.findChildViewById(rootView, id);
      if (cellSelect == null) {
        break missingId;
      }

      id = R.id.percent;
      EditText percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.remove_large;
      Button removeLarge = ViewBindings.findChildViewById(rootView, id);
      if (removeLarge == null) {
        break missingId;
      }

      id = R.id.remove_small;
      Button removeSmall = ViewBindings.findChildViewById(rootView, id);
      if (removeSmall == null) {
        break missingId;
      }

      id = R.id.tablecell_done;
      ImageButton tablecellDone = ViewBindings.findChildViewById(rootView, id);
      if (tablecellDone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogTablecellBinding((LinearLayout) rootView, addLarge, addSmall, cellSelect,
          percent, progressbar, removeLarge, removeSmall, tablecellDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
