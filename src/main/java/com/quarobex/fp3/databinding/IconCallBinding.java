/*
 * Binds the icon_call layout and exposes its two image views and its RelativeLayout root as final
 * fields. A caller either inflates the layout here or passes an existing tree to bind. bind checks
 * the required children one at a time and constructs the binding only when all of them resolve. If
 * one is missing, the lookup stops and throws a NullPointerException that names that child's id.
 * getRoot returns the root that bind was given.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class IconCallBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView bgIcFraq;

   /**
    * This field refers to the root view, not to a child, so it always equals getRoot().
    */
   @NonNull
   public final RelativeLayout icFaqScreen;

   @NonNull
   public final ImageView iconFraqBackground;

   private IconCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIcFraq,
       @NonNull RelativeLayout icFaqScreen, @NonNull ImageView iconFraqBackground) {
      this.rootView = rootView;
      this.bgIcFraq = bgIcFraq;
      this.icFaqScreen = icFaqScreen;
      this.iconFraqBackground = iconFraqBackground;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static IconCallBinding inflate(@NonNull LayoutInflater inflater) {
      // Produces a binding whose root has no parent and no parent-derived layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IconCallBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout root, which bind needs. The manual addView
      // afterwards means a true attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.icon_call, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static IconCallBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      // id tracks the lookup in progress, so when a break leaves this block id names the child
      // that was not found. For example, a missing bg_ic_fraq stops the search before
      // icon_fraq_background is tried.
      missingId: {
        id = R.id.bg_ic_fraq;
        ImageView bgIcFraq = ViewBindings.findChildViewById(rootView, id);
        if (bgIcFraq == null) {
          break missingId;
        }

        // The cast fails with ClassCastException when the root of icon_call is not a
        // RelativeLayout.
        RelativeLayout icFaqScreen = (RelativeLayout) rootView;

        id = R.id.icon_fraq_background;
        ImageView iconFraqBackground = ViewBindings.findChildViewById(rootView, id);
        if (iconFraqBackground == null) {
          break missingId;
        }

        return new IconCallBinding((RelativeLayout) rootView, bgIcFraq, icFaqScreen,
            iconFraqBackground);
      }
      // The numeric id is resolved to its resource name so the message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
