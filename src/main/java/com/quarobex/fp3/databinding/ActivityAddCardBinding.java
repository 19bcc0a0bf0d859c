/*
 * Inflates the activity_add_card layout and exposes its views as typed final fields. Both inflate
 * overloads end in bind(), which looks up each required child by id and stops at the first one
 * that is absent. The root scroll view fills two fields, rootView and contactInfoScrollview,
 * because the layout's scroll-view id belongs to the root itself.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardInputWidget;
import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class ActivityAddCardBinding implements ViewBinding {
  /**
   * Returned by getRoot(); this is the same object as contactInfoScrollview.
   */
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final Button addCardButtonAdd;

  @NonNull
  public final CardInputWidget addCardEntryWidget;

  @NonNull
  public final LinearLayout contactInfoEditLinearEdit;

  @NonNull
  public final EdgeEffectScrollView contactInfoScrollview;

  private ActivityAddCardBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull Button addCardButtonAdd, @NonNull CardInputWidget addCardEntryWidget,
      @NonNull LinearLayout contactInfoEditLinearEdit,
      @NonNull EdgeEffectScrollView contactInfoScrollview) {
    this.rootView = rootView;
    this.addCardButtonAdd = addCardButtonAdd;
    this.addCardEntryWidget = addCardEntryWidget;
    this.contactInfoEditLinearEdit = contactInfoEditLinearEdit;
    this.contactInfoScrollview = contactInfoScrollview;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and added manually afterwards, so root
    // is the layout's own top view rather than the parent. That is the view bind() requires.
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The code after this labelled block runs only through a break; a successful bind returns from
    // inside the block.
    missingId: {
      id = R.id.add_card_button_add;
      Button addCardButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (addCardButtonAdd == null) {
        break missingId;
      }

      id = R.id.add_card_entry_widget;
      CardInputWidget addCardEntryWidget = ViewBindings.findChildViewById(rootView, id);
      if (addCardEntryWidget == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_linear_edit;
      LinearLayout contactInfoEditLinearEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditLinearEdit == null) {
        break missingId;
      }

      // findChildViewById searches below the root only, so the view with this id is taken by
      // casting the root itself. A layout whose root is any other type causes a
      // ClassCastException.
      EdgeEffectScrollView contactInfoScrollview = (EdgeEffectScrollView) rootView;

      return new ActivityAddCardBinding((EdgeEffectScrollView) rootView, addCardButtonAdd,
          addCardEntryWidget, contactInfoEditLinearEdit, contactInfoScrollview);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
