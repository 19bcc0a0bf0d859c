/*
 * Binds the masked_card_view layout, whose views are inflated straight into a caller-supplied
 * parent, so the parent becomes the binding's root. bind finds the info text, check icon and two
 * icon images by id. It throws a NullPointerException naming the first id that is missing.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;

public final class MaskedCardViewBinding implements ViewBinding {
  /**
   * Held as a plain View because, via inflate, it is whatever parent the caller passed in; bind
   * applies no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView maskedCardInfoView;

  @NonNull
  public final ImageView maskedCheckIcon;

  @NonNull
  public final AppCompatImageView maskedIconGPayIcon;

  @NonNull
  public final ImageView maskedIconView;

  private MaskedCardViewBinding(@NonNull View rootView, @NonNull TextView maskedCardInfoView,
      @NonNull ImageView maskedCheckIcon, @NonNull AppCompatImageView maskedIconGPayIcon,
      @NonNull ImageView maskedIconView) {
    this.rootView = rootView;
    this.maskedCardInfoView = maskedCardInfoView;
    this.maskedCheckIcon = maskedCheckIcon;
    this.maskedIconGPayIcon = maskedIconGPayIcon;
    this.maskedIconView = maskedIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this inflate has no standalone overload: a parent is mandatory
   * because the layout's views are added directly into it.
   */
  @NonNull
  public static MaskedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a clear message instead of letting the inflater or bind fail on a null
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given the parent
    // and searches its children for the ids.
    inflater.inflate(R.layout.masked_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MaskedCardViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Four lookups in order; if masked_check_icon were absent, for example, the info view is found
    // first and the exception names masked_check_icon.
    missingId: {
      id = R.id.masked_card_info_view;
      TextView maskedCardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardInfoView == null) {
        break missingId;
      }

      id = R.id.masked_check_icon;
      ImageView maskedCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (maskedCheckIcon == null) {
        break missingId;
      }

      id = R.id.masked_icon_g_pay_icon;
      AppCompatImageView maskedIconGPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (maskedIconGPayIcon == null) {
        break missingId;
      }

      id = R.id.masked_icon_view;
      ImageView maskedIconView = ViewBindings.findChildViewById(rootView, id);
      if (maskedIconView == null) {
        break missingId;
      }

      return new MaskedCardViewBinding(rootView, maskedCardInfoView, maskedCheckIcon,
          maskedIconGPayIcon, maskedIconView);
    }
    // id holds the id of the lookup that returned null, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
