/*
 * Wraps the list_basemaps_icon layout, exposing two text views, an image, a plain background view,
 * two nested RelativeLayouts and the root itself as final fields. inflate builds the tree and
 * hands the root to bind. bind resolves the children one by one in a fixed order and throws on the
 * first one it cannot find. A binding is therefore returned only when all six looked-up views
 * exist. The root is stored twice, once as rootView for getRoot and once as layoutView.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class ListBasemapsIconBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView desc;

   @NonNull
   public final ImageView flag1;

   /**
    * Declared as a plain View, so the layout may use any view type for this id.
    */
   @NonNull
   public final View iconBackground;

   @NonNull
   public final RelativeLayout layoutDataView;

   @NonNull
   public final RelativeLayout layoutIconView;

   /**
    * Refers to the root view itself, the same object as rootView.
    */
   @NonNull
   public final RelativeLayout layoutView;

   @NonNull
   public final TextView txt;

   private ListBasemapsIconBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
       @NonNull ImageView flag1, @NonNull View iconBackground,
       @NonNull RelativeLayout layoutDataView, @NonNull RelativeLayout layoutIconView,
       @NonNull RelativeLayout layoutView, @NonNull TextView txt) {
      this.rootView = rootView;
      this.desc = desc;
      this.flag1 = flag1;
      this.iconBackground = iconBackground;
      this.layoutDataView = layoutDataView;
      this.layoutIconView = layoutIconView;
      this.layoutView = layoutView;
      this.txt = txt;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ListBasemapsIconBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached, with no container for layout params and no attachment.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListBasemapsIconBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is passed as false so the returned view is the layout root that bind casts.
      // Attaching is done afterwards by hand and needs a non-null parent when attachToParent is
      // true.
      View root = inflater.inflate(R.layout.list_basemaps_icon, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListBasemapsIconBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      // id always holds the id of the lookup in progress, so a break carries the first missing id
      // to the throw. For example, with desc present and flag_1 absent, the exception names
      // R.id.flag_1 and the later lookups for icon_background onward never run.
      missingId: {
         id = R.id.desc;
         TextView desc = ViewBindings.findChildViewById(rootView, id);
         if (desc == null) {
            break missingId;
         }

         id = R.id.flag_1;
         ImageView flag1 = ViewBindings.findChildViewById(rootView, id);
         if (flag1 == null) {
            break missingId;
         }

         id = R.id.icon_background;
         View iconBackground = ViewBindings.findChildViewById(rootView, id);
         if (iconBackground == null) {
            break missingId;
         }

         id = R.id.layout_data_view;
         // findChildViewById is generic, so the assignment fixes the expected type. A view with
         // this id that is not a RelativeLayout fails with a ClassCastException rather than the
         // missing-view error.
         RelativeLayout layoutDataView = ViewBindings.findChildViewById(rootView, id);
         if (layoutDataView == null) {
            break missingId;
         }

         id = R.id.layout_icon_view;
         RelativeLayout layoutIconView = ViewBindings.findChildViewById(rootView, id);
         if (layoutIconView == null) {
            break missingId;
         }

         // This cast happens before txt is looked up. A root that is not a RelativeLayout
         // therefore throws ClassCastException even if txt is also missing.
         RelativeLayout layoutView = (RelativeLayout) rootView;

         id = R.id.txt;
         TextView txt = ViewBindings.findChildViewById(rootView, id);
         if (txt == null) {
            break missingId;
         }

         // Reached only after all six lookups succeed; rootView and layoutView receive the same
         // root object.
         return new ListBasemapsIconBinding((RelativeLayout) rootView, desc, flag1, iconBackground,
             layoutDataView, layoutIconView, layoutView, txt);
      }
      // Resolves the numeric id of the first missing child to its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
