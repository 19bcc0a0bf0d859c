/*
 * Binds the list_basemaps layout: a RelativeLayout root with two required TextViews, desc and txt.
 * inflate builds the view tree from the resource and passes its root to bind. bind looks the
 * children up in a fixed order and returns a binding only when both are found. The first missing
 * child ends the search and is named in a NullPointerException.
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

public final class ListBasemapsBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView desc;

   @NonNull
   public final TextView txt;

   private ListBasemapsBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
       @NonNull TextView txt) {
      this.rootView = rootView;
      this.desc = desc;
      this.txt = txt;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListBasemapsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so no container's layout params apply and nothing is attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBasemapsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false here, so inflate returns the layout's own root instead of the parent. The
      // manual addView means attachToParent set to true needs a non-null parent.
      View root = inflater.inflate(R.layout.list_basemaps, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ListBasemapsBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      // id is updated before each lookup, so it still holds the failed id when a break jumps to
      // the throw. For example, if desc exists but txt does not, the message names R.id.txt; if
      // desc is missing, txt is never looked up.
      missingId: {
         id = R.id.desc;
         TextView desc = ViewBindings.findChildViewById(rootView, id);
         if (desc == null) {
            break missingId;
         }

         id = R.id.txt;
         TextView txt = ViewBindings.findChildViewById(rootView, id);
         if (txt == null) {
            break missingId;
         }

         // Reached only after both lookups succeed. The cast throws ClassCastException if the root
         // is not a RelativeLayout.
         return new ListBasemapsBinding((RelativeLayout) rootView, desc, txt);
      }
      // The numeric id of the first missing view is resolved to its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
