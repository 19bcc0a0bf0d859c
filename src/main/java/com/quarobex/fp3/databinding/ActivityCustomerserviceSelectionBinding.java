/*
 * Binds the views of the activity_customerservice_selection layout to typed final fields, so
 * callers can reach them without their own id lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind fetches thirteen child views by id in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. The root must be an
 * EdgeEffectScrollView and is held twice: as the private field that getRoot returns and as the
 * public csrScrollview.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class ActivityCustomerserviceSelectionBinding implements ViewBinding {
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final LinearLayout csrLinear;

  @NonNull
  public final EdgeEffectScrollView csrScrollview;

  @NonNull
  public final RelativeLayout csrSelectionDealer;

  @NonNull
  public final TextView csrSelectionDealerDescrTv;

  @NonNull
  public final TextView csrSelectionDealerTitleTv;

  @NonNull
  public final ImageView csrSelectionIconDealer;

  @NonNull
  public final ImageView csrSelectionIconVh;

  @NonNull
  public final RelativeLayout csrSelectionVh;

  @NonNull
  public final TextView csrSelectionVhDescrTv;

  @NonNull
  public final TextView csrSelectionVhTitleTv;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final View iconBackgroundVh;

  @NonNull
  public final RelativeLayout rIconViewDealer;

  @NonNull
  public final RelativeLayout rIconViewVh;

  /**
   * Only bind calls this, after every lookup has succeeded; it passes the root, cast to
   * EdgeEffectScrollView, as both rootView and csrScrollview, so the two fields share one object.
   */
  private ActivityCustomerserviceSelectionBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull LinearLayout csrLinear, @NonNull EdgeEffectScrollView csrScrollview,
      @NonNull RelativeLayout csrSelectionDealer, @NonNull TextView csrSelectionDealerDescrTv,
      @NonNull TextView csrSelectionDealerTitleTv, @NonNull ImageView csrSelectionIconDealer,
      @NonNull ImageView csrSelectionIconVh, @NonNull RelativeLayout csrSelectionVh,
      @NonNull TextView csrSelectionVhDescrTv, @NonNull TextView csrSelectionVhTitleTv,
      @NonNull View iconBackground, @NonNull View iconBackgroundVh,
      @NonNull RelativeLayout rIconViewDealer, @NonNull RelativeLayout rIconViewVh) {
    this.rootView = rootView;
    this.csrLinear = csrLinear;
    this.csrScrollview = csrScrollview;
    this.csrSelectionDealer = csrSelectionDealer;
    this.csrSelectionDealerDescrTv = csrSelectionDealerDescrTv;
    this.csrSelectionDealerTitleTv = csrSelectionDealerTitleTv;
    this.csrSelectionIconDealer = csrSelectionIconDealer;
    this.csrSelectionIconVh = csrSelectionIconVh;
    this.csrSelectionVh = csrSelectionVh;
    this.csrSelectionVhDescrTv = csrSelectionVhDescrTv;
    this.csrSelectionVhTitleTv = csrSelectionVhTitleTv;
    this.iconBackground = iconBackground;
    this.iconBackgroundVh = iconBackgroundVh;
    this.rIconViewDealer = rIconViewDealer;
    this.rIconViewVh = rIconViewVh;
  }

  /**
   * Narrows ViewBinding's View return type to EdgeEffectScrollView, so callers can use the root as
   * a scroll view without a cast.
   */
  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's own layout_ attributes from the XML are not turned into
   * layout params; whoever adds the root later supplies them.
   */
  @NonNull
  public static ActivityCustomerserviceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerserviceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of its type; the fixed
    // false stops the inflater from returning the parent, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_customerservice_selection, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; that root must be an EdgeEffectScrollView containing
   * all thirteen ids below, otherwise bind throws instead of returning.
   */
  @NonNull
  public static ActivityCustomerserviceSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.csr_linear;
      // findChildViewById searches only the root's descendants and returns null when the id is
      // absent; its result is generic, so assigning it to a typed local throws ClassCastException
      // if the view under that id has another class.
      LinearLayout csrLinear = ViewBindings.findChildViewById(rootView, id);
      if (csrLinear == null) {
        break missingId;
      }

      // The scroll view is the root itself, which a descendant search never returns, so it is cast
      // instead; a root of another class throws ClassCastException here, but only after csr_linear
      // was found.
      EdgeEffectScrollView csrScrollview = (EdgeEffectScrollView) rootView;

      id = R.id.csr_selection_dealer;
      RelativeLayout csrSelectionDealer = ViewBindings.findChildViewById(rootView, id);
      if (csrSelectionDealer == null) {
        break missingId;
      }

      id = R.id.csr_selection_dealer_descr_tv;
      TextView csrSelectionDealerDescrTv = ViewBindings.findChildViewById(rootView, id);
      if (csrSelectionDealerDescrTv == null) {
        break missingId;
      }

      id = R.id.csr_selection_dealer_title_tv;
      TextView csrSelectionDealerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (csrSelectionDealerTitleTv == null) {
        break missingId;
      }

      id = R.id.csr_selection_icon_dealer;
      ImageView csrSelectionIconDealer = ViewBindings.findChildViewById(rootView, id);
      if (csrSelectionIconDealer == null) {
        break missingId;
      }

      id = R.id.csr_selection_icon_vh;
      ImageView csrSelectionIconVh = ViewBindings.findChildViewById(rootView, id);
      if (csrSelectionIconVh == null) {
        break missingId;
      }

      id = R.id.csr_selection_vh;
      RelativeLayout csrSelectionVh = ViewBindings.findChildViewById(rootView, id);
      if (csrSelectionVh == null) {
        break missingId;
      }

      id = R.id.csr_selection_vh_descr_tv;
      TextView csrSelectionVhDescrTv = ViewBindings.findChildViewById(rootView, id);
      if (csrSelectionVhDescrTv == null) {
        break missingId;
      }

      id = R.id.csr_selection_vh_title_tv;
      TextView csrSelectionVhTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (csrSelectionVhTitleTv == null) {
        break missingId;
      }

      id = R.id.icon_background;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.icon_background_vh;
      View iconBackgroundVh = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundVh == null) {
        break missingId;
      }

      id = R.id.r_icon_view_dealer;
      RelativeLayout rIconViewDealer = ViewBindings.findChildViewById(rootView, id);
      if (rIconViewDealer == null) {
        break missingId;
      }

      id = R.id.r_icon_view_vh;
      RelativeLayout rIconViewVh = ViewBindings.findChildViewById(rootView, id);
      if (rIconViewVh == null) {
        break missingId;
      }

      return new ActivityCustomerserviceSelectionBinding((EdgeEffectScrollView) rootView, csrLinear,
          csrScrollview, csrSelectionDealer, csrSelectionDealerDescrTv, csrSelectionDealerTitleTv,
          csrSelectionIconDealer, csrSelectionIconVh, csrSelectionVh, csrSelectionVhDescrTv,
          csrSelectionVhTitleTv, iconBackground, iconBackgroundVh, rIconViewDealer, rIconViewVh);
    }
    // Runs only after a break, with id still holding the failed lookup's id; for example, a layout
    // lacking csr_selection_vh leaves id equal to R.id.csr_selection_vh, and getResourceName gives
    // a name of the form package:id/csr_selection_vh.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a missing view; the message carries
    // the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
