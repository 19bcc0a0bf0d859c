/*
 * Provides typed access to the item_table_header_first layout, which is a LinearLayout root
 * holding a TextView with the platform id text1. Both inflate overloads build the tree and pass
 * its root to bind. bind returns a binding only when text1 is present; otherwise it throws with
 * the resolved id name. The fields are final and set once by the private constructor.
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

public final class ItemTableHeaderFirstBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView text1;

   private ItemTableHeaderFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
      this.rootView = rootView;
      this.text1 = text1;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemTableHeaderFirstBinding inflate(@NonNull LayoutInflater inflater) {
      // Shortcut that inflates without a container, leaving the root unattached and without
      // container-derived layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemTableHeaderFirstBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is set to false so the returned view is the layout root that bind casts. The
      // subsequent addView assumes that parent is non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.item_table_header_first, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemTableHeaderFirstBinding bind(@NonNull View rootView) {
      TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      // If text1 is missing, its platform id is resolved to a resource name for the
      // NullPointerException message.
      if (text1 == null) {
        String missingId = rootView.getResources().getResourceName(android.R.id.text1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The cast throws ClassCastException if the layout root is anything other than a
      // LinearLayout.
      return new ItemTableHeaderFirstBinding((LinearLayout) rootView, text1);
   }
}
