/*
 * Gives typed, final references to the views of the ic_faq layout so callers can skip repeated id
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind finds each
 * required child by id and builds the binding only when every child is present; otherwise it
 * throws with the name of the first missing id. The constructor is private, so instances come only
 * from bind, and getRoot returns the same RelativeLayout that bind received.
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

public final class IcFaqBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView bgIcFraq;

   /**
    * This is the layout's root view itself, so it is the same object that getRoot returns.
    */
   @NonNull
   public final RelativeLayout icFaqScreen;

   @NonNull
   public final ImageView iconFraqBackground;

   private IcFaqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIcFraq,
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
   public static IcFaqBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds a detached tree: there is no parent to supply layout params and nothing gets
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static IcFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Inflating with attach set to false returns the layout's own root instead of the parent,
      // and bind needs that root to cast it. Attaching is then done by hand, so attachToParent set
      // to true requires a non-null parent.
      View root = inflater.inflate(R.layout.ic_faq, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static IcFaqBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      // The lookups run in order. If bg_ic_fraq is found but icon_fraq_background is not, id still
      // holds R.id.icon_fraq_background at the break, and the exception below names that entry.
      missingId: {
        id = R.id.bg_ic_fraq;
        ImageView bgIcFraq = ViewBindings.findChildViewById(rootView, id);
        if (bgIcFraq == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
        RelativeLayout icFaqScreen = (RelativeLayout) rootView;

        id = R.id.icon_fraq_background;
        ImageView iconFraqBackground = ViewBindings.findChildViewById(rootView, id);
        if (iconFraqBackground == null) {
          break missingId;
        }

        return new IcFaqBinding((RelativeLayout) rootView, bgIcFraq, icFaqScreen,
            iconFraqBackground);
      }
      // getResourceName turns the numeric id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
