/*
 * Gives the item_table_family layout a typed wrapper: its LinearLayout root plus the TextView with
 * the platform id text1. Callers inflate through either overload, or call bind on a tree they
 * already have. bind throws if text1 is absent, so every binding it returns holds non-null views.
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

public final class ItemTableFamilyBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView text1;

   private ItemTableFamilyBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
      this.rootView = rootView;
      this.text1 = text1;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemTableFamilyBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience form that inflates without any parent and does not attach.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemTableFamilyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching keeps the returned view the layout's own root for bind to
      // cast. Attaching is then done here by hand, which requires parent to be non-null whenever
      // attachToParent is true.
      View root = inflater.inflate(R.layout.item_table_family, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemTableFamilyBinding bind(@NonNull View rootView) {
      TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      // When text1 cannot be found, the platform id is resolved to its resource name and raised as
      // a NullPointerException.
      if (text1 == null) {
        String missingId = rootView.getResources().getResourceName(android.R.id.text1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemTableFamilyBinding((LinearLayout) rootView, text1);
   }
}
