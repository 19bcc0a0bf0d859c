/*
 * Binds the list_camshaft layout: a LinearLayout root with one required TextView whose id is
 * textview1. inflate builds the tree and calls bind. bind looks up the child and constructs the
 * binding only when it is present. When it is absent, bind throws a NullPointerException carrying
 * the resolved resource name of that id.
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

public final class ListCamshaftBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView textview1;

   private ListCamshaftBinding(@NonNull LinearLayout rootView, @NonNull TextView textview1) {
      this.rootView = rootView;
      this.textview1 = textview1;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListCamshaftBinding inflate(@NonNull LayoutInflater inflater) {
      // Creates a standalone tree that has no parent and no attachment.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListCamshaftBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false returns the layout root itself, which bind needs. The
      // manual addView then requires a non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.list_camshaft, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListCamshaftBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      // With a single lookup, a break here can only mean textview1 is missing, and id then holds
      // R.id.textview1 for the message below.
      missingId: {
         id = R.id.textview1;
         TextView textview1 = ViewBindings.findChildViewById(rootView, id);
         if (textview1 == null) {
            break missingId;
         }

         // The cast throws ClassCastException if the root of list_camshaft is not a LinearLayout.
         return new ListCamshaftBinding((LinearLayout) rootView, textview1);
      }
      // getResourceName converts the id into its package:type/entry form so the message is
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
