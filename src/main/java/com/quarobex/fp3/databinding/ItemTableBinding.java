/*
 * Binds the item_table layout, a LinearLayout root holding one required TextView under the
 * platform id text1. inflate builds the tree from the resource and passes its root to bind. bind
 * looks up text1, casts the root and returns a binding that holds both as final references.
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

public final class ItemTableBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView text1;

   private ItemTableBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
      this.rootView = rootView;
      this.text1 = text1;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the returned root is detached and has no layout params from a
      // container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // With attach set to false, inflate returns the layout root instead of the parent.
      // attachToParent set to true therefore needs a non-null parent for the addView call.
      View root = inflater.inflate(R.layout.item_table, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemTableBinding bind(@NonNull View rootView) {
      TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      // A missing text1 is reported by name. Framework ids resolve to a name in the android
      // package, for example android:id/text1.
      if (text1 == null) {
        String missingId = rootView.getResources().getResourceName(android.R.id.text1);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
     // The cast throws ClassCastException if the root of item_table is not a LinearLayout.
     return new ItemTableBinding((LinearLayout) rootView, text1);
   }
 }
