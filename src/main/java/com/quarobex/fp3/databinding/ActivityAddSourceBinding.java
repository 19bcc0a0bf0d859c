/*
 * Inflates the activity_add_source layout and exposes its five child views and its ScrollView root
 * as final fields. bind() looks up the children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Both inflate overloads pass through bind(), so a binding
 * object exists only when every required view is present.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.ShippingInfoWidget;
import com.quarobex.fp3.R;

public final class ActivityAddSourceBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot(). Unlike the other fields, it is not looked up by
   * id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardMultilineWidget addSourceCardEntryWidget;

  @NonNull
  public final FrameLayout addSourceErrorContainer;

  @NonNull
  public final ShippingInfoWidget shippingInfoWidget;

  @NonNull
  public final TextView tvAddSourceBillingAddress;

  @NonNull
  public final TextView tvAddSourceError;

  private ActivityAddSourceBinding(@NonNull ScrollView rootView,
      @NonNull CardMultilineWidget addSourceCardEntryWidget,
      @NonNull FrameLayout addSourceErrorContainer,
      @NonNull ShippingInfoWidget shippingInfoWidget,
      @NonNull TextView tvAddSourceBillingAddress, @NonNull TextView tvAddSourceError) {
    this.rootView = rootView;
    this.addSourceCardEntryWidget = addSourceCardEntryWidget;
    this.addSourceErrorContainer = addSourceErrorContainer;
    this.shippingInfoWidget = shippingInfoWidget;
    this.tvAddSourceBillingAddress = tvAddSourceBillingAddress;
    this.tvAddSourceError = tvAddSourceError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and the caller is expected to add it, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false and attaches afterwards when asked, so bind() gets the layout
    // root rather than the parent. Passing attachToParent true with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.activity_add_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The lookups run in declaration order, so when several views are missing, only the id of the
    // earliest one, the card entry widget, is reported.
    missingId: {
      id = R.id.add_source_card_entry_widget;
      CardMultilineWidget addSourceCardEntryWidget = ViewBindings.findChildViewById(rootView, id);
      if (addSourceCardEntryWidget == null) {
        break missingId;
      }

      id = R.id.add_source_error_container;
      FrameLayout addSourceErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (addSourceErrorContainer == null) {
        break missingId;
      }

      id = R.id.shipping_info_widget;
      ShippingInfoWidget shippingInfoWidget = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoWidget == null) {
        break missingId;
      }

      id = R.id.tv_add_source_billing_address;
      TextView tvAddSourceBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSourceBillingAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_source_error;
      TextView tvAddSourceError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSourceError == null) {
        break missingId;
      }

      // The root is cast to ScrollView. This succeeds only if the layout's top element is a
      // ScrollView or a subclass of it.
      return new ActivityAddSourceBinding((ScrollView) rootView, addSourceCardEntryWidget,
          addSourceErrorContainer, shippingInfoWidget, tvAddSourceBillingAddress, tvAddSourceError);
    }
    // The id still holds the value from the failing lookup, and getResourceName converts it to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
