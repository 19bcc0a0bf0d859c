/*
 * Maps the list_information layout to fields for the desc, pendingupdate and txt text views and
 * for infoView. bind finds the three text views by ID, while infoView is simply the root cast to
 * RelativeLayout, so only three lookups can fail. inflate builds the view tree and delegates to
 * bind. A missing view raises a NullPointerException naming it.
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

public final class ListInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final TextView pendingupdate;

  @NonNull
  public final TextView txt;

  private ListInformationBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull RelativeLayout infoView, @NonNull TextView pendingupdate, @NonNull TextView txt) {
    this.rootView = rootView;
    this.desc = desc;
    this.infoView = infoView;
    this.pendingupdate = pendingupdate;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row's root, not the parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.list_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // No lookup is done for infoView because the root serves as that view, so this step never
      // triggers the missing-ID path.
      RelativeLayout infoView = (RelativeLayout) rootView;

      id = R.id.pendingupdate;
      TextView pendingupdate = ViewBindings.findChildViewById(rootView, id);
      if (pendingupdate == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ListInformationBinding((RelativeLayout) rootView, desc, infoView, pendingupdate,
          txt);
    }
    // Reached only by a break; id holds desc, pendingupdate or txt, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
