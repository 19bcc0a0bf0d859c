/*
 * Binds the activity_payment_methods layout, whose root is an EdgeEffectScrollView, to a holder
 * exposing two LinearLayout containers, a ProgressBar and a RecyclerView. inflate builds that tree
 * and passes it to bind. bind finds each child by ID and builds the holder only when all four
 * exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;

public final class ActivityPaymentMethodsBinding implements ViewBinding {
  /**
   * Typed as EdgeEffectScrollView, so getRoot hands callers that class without a cast on their
   * side.
   */
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final LinearLayout paymentMethodsAddPaymentContainer;

  @NonNull
  public final LinearLayout paymentMethodsAddPaymentGoogleContainer;

  @NonNull
  public final ProgressBar paymentMethodsProgressBar;

  @NonNull
  public final RecyclerView paymentMethodsRecycler;

  /**
   * Private, and reached only from bind once all four children have been found.
   */
  private ActivityPaymentMethodsBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull LinearLayout paymentMethodsAddPaymentContainer,
      @NonNull LinearLayout paymentMethodsAddPaymentGoogleContainer,
      @NonNull ProgressBar paymentMethodsProgressBar,
      @NonNull RecyclerView paymentMethodsRecycler) {
    this.rootView = rootView;
    this.paymentMethodsAddPaymentContainer = paymentMethodsAddPaymentContainer;
    this.paymentMethodsAddPaymentGoogleContainer = paymentMethodsAddPaymentGoogleContainer;
    this.paymentMethodsProgressBar = paymentMethodsProgressBar;
    this.paymentMethodsRecycler = paymentMethodsRecycler;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise parent only shapes the root's layout
   * params.
   */
  @NonNull
  public static ActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups run in this order: add-payment container, Google container, progress bar, recycler.
    // If only the recycler is absent, id is R.id.payment_methods_recycler at the break, and the
    // message names it.
    missingId: {
      id = R.id.payment_methods_add_payment_container;
      // A view under this ID that is not a LinearLayout fails the cast with ClassCastException,
      // not the missing-view error.
      LinearLayout paymentMethodsAddPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsAddPaymentContainer == null) {
        break missingId;
      }

      id = R.id.payment_methods_add_payment_google_container;
      LinearLayout paymentMethodsAddPaymentGoogleContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsAddPaymentGoogleContainer == null) {
        break missingId;
      }

      id = R.id.payment_methods_progress_bar;
      ProgressBar paymentMethodsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsProgressBar == null) {
        break missingId;
      }

      id = R.id.payment_methods_recycler;
      RecyclerView paymentMethodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecycler == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found, so a root of another class
      // shows up as ClassCastException, not as the missing-view error.
      return new ActivityPaymentMethodsBinding((EdgeEffectScrollView) rootView,
          paymentMethodsAddPaymentContainer, paymentMethodsAddPaymentGoogleContainer,
          paymentMethodsProgressBar, paymentMethodsRecycler);
    }
    // getResourceName gives the package:type/entry name of the ID that was being sought.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
