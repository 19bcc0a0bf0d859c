/*
 * Binds the item_table_header layout: a LinearLayout root with one required TextView under the
 * platform id text1. inflate produces the tree and bind resolves text1 from it. A missing child
 * throws a NullPointerException that names the id. The binding keeps final references, and getRoot
 * returns the root passed to bind.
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

public final class ItemTableHeaderBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView text1;

   private ItemTableHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
     this.rootView = rootView;
     this.text1 = text1;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
     // Inflates standalone: no parent supplies layout params, and the result is not attached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // inflate is called with attach set to false so that it returns the header layout's root
     // rather than the parent. The optional attachment happens afterwards and needs a non-null
     // parent.
     View root = inflater.inflate(R.layout.item_table_header, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemTableHeaderBinding bind(@NonNull View rootView) {
     TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
     // If the layout lacks text1, the platform id's resource name goes into the exception message.
     if (text1 == null) {
       String missingId = rootView.getResources().getResourceName(android.R.id.text1);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
     // The cast requires the inflated root to be a LinearLayout; any other root throws
     // ClassCastException.
     return new ItemTableHeaderBinding((LinearLayout) rootView, text1);
   }
 }
