/*
 * Wraps the item_table_first layout, whose LinearLayout root must contain a TextView with the
 * platform id text1. The inflate overloads create the tree and then delegate to bind. bind
 * verifies that the child exists, casts the root and stores both in a binding built through the
 * private constructor.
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

public final class ItemTableFirstBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView text1;

   private ItemTableFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
      this.rootView = rootView;
      this.text1 = text1;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemTableFirstBinding inflate(@NonNull LayoutInflater inflater) {
      // Creates a detached tree, with no container for layout params and no attachment.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemTableFirstBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false returns the layout's root rather than the container, so
      // bind receives the right view. A caller passing attachToParent as true must also pass a
      // non-null parent, because the view is attached here.
      View root = inflater.inflate(R.layout.item_table_first, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemTableFirstBinding bind(@NonNull View rootView) {
      TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      // The lookup is checked before the cast, so a missing text1 is reported with its resolved
      // resource name rather than as a cast failure.
      if (text1 == null) {
         String missingId = rootView.getResources().getResourceName(android.R.id.text1);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // Throws ClassCastException if item_table_first does not have a LinearLayout at its root.
      return new ItemTableFirstBinding((LinearLayout) rootView, text1);
   }
}
