/*
 * Gives typed access to the views of the checkout layout so callers avoid repeated id lookups.
 * Both inflate overloads end in bind, which callers can also call directly on a view that is
 * already inflated. bind looks up each required child in a fixed order and throws at the first one
 * that is absent, naming its resource. When every lookup succeeds it builds an instance whose
 * fields are all final. The layout root must itself be an EdgeEffectScrollView, which also fills
 * the contactInfoScrollview field.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.edgeeffectoverride.EdgeEffectScrollView;
import com.quarobex.fp3.lib.CustomEditText;
import com.quarobex.fp3.mainscreen.dealer.MaskedCardView;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and as contactInfoScrollview, so both
   * fields hold one view object.
   */
  @NonNull
  private final EdgeEffectScrollView rootView;

  @NonNull
  public final LinearLayout checkoutAddPaymentContainer;

  @NonNull
  public final Button checkoutChargeCardTest;

  @NonNull
  public final LinearLayout checkoutLlEmail;

  @NonNull
  public final LinearLayout checkoutLlPaymentSource;

  @NonNull
  public final TextView checkoutMapSummary;

  /**
   * Typed as MaskedCardView, so the view at checkout_masked_card must be that class or a subclass,
   * otherwise bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final MaskedCardView checkoutMaskedCard;

  @NonNull
  public final TextView checkoutPaymentSource;

  @NonNull
  public final TextView checkoutTax;

  @NonNull
  public final TextView checkoutTotal;

  @NonNull
  public final TextView checkoutTotalBeforeTax;

  @NonNull
  public final CustomEditText contactInfoEditEmailId;

  @NonNull
  public final LinearLayout contactInfoEditLinearEdit;

  @NonNull
  public final EdgeEffectScrollView contactInfoScrollview;

  private ActivityCheckoutBinding(@NonNull EdgeEffectScrollView rootView,
      @NonNull LinearLayout checkoutAddPaymentContainer, @NonNull Button checkoutChargeCardTest,
      @NonNull LinearLayout checkoutLlEmail, @NonNull LinearLayout checkoutLlPaymentSource,
      @NonNull TextView checkoutMapSummary, @NonNull MaskedCardView checkoutMaskedCard,
      @NonNull TextView checkoutPaymentSource, @NonNull TextView checkoutTax,
      @NonNull TextView checkoutTotal, @NonNull TextView checkoutTotalBeforeTax,
      @NonNull CustomEditText contactInfoEditEmailId, @NonNull LinearLayout contactInfoEditLinearEdit,
      @NonNull EdgeEffectScrollView contactInfoScrollview) {
    this.rootView = rootView;
    this.checkoutAddPaymentContainer = checkoutAddPaymentContainer;
    this.checkoutChargeCardTest = checkoutChargeCardTest;
    this.checkoutLlEmail = checkoutLlEmail;
    this.checkoutLlPaymentSource = checkoutLlPaymentSource;
    this.checkoutMapSummary = checkoutMapSummary;
    this.checkoutMaskedCard = checkoutMaskedCard;
    this.checkoutPaymentSource = checkoutPaymentSource;
    this.checkoutTax = checkoutTax;
    this.checkoutTotal = checkoutTotal;
    this.checkoutTotalBeforeTax = checkoutTotalBeforeTax;
    this.contactInfoEditEmailId = contactInfoEditEmailId;
    this.contactInfoEditLinearEdit = contactInfoEditLinearEdit;
    this.contactInfoScrollview = contactInfoScrollview;
  }

  @Override
  @NonNull
  public EdgeEffectScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, because inflating
    // with attach true returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below. The method returns from inside
    // the block only when all twelve lookups succeed.
    missingId: {
      id = R.id.checkout_add_payment_container;
      // Lookups run in this order, so the error names the first absent view. For example, if
      // checkout_tax and checkout_total are both missing, id still holds checkout_tax at the
      // break.
      LinearLayout checkoutAddPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutAddPaymentContainer == null) {
        break missingId;
      }

      id = R.id.checkout_charge_card_test;
      Button checkoutChargeCardTest = ViewBindings.findChildViewById(rootView, id);
      if (checkoutChargeCardTest == null) {
        break missingId;
      }

      id = R.id.checkout_ll_email;
      LinearLayout checkoutLlEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLlEmail == null) {
        break missingId;
      }

      id = R.id.checkout_ll_payment_source;
      LinearLayout checkoutLlPaymentSource = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLlPaymentSource == null) {
        break missingId;
      }

      id = R.id.checkout_map_summary;
      TextView checkoutMapSummary = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMapSummary == null) {
        break missingId;
      }

      id = R.id.checkout_masked_card;
      MaskedCardView checkoutMaskedCard = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMaskedCard == null) {
        break missingId;
      }

      id = R.id.checkout_payment_source;
      TextView checkoutPaymentSource = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentSource == null) {
        break missingId;
      }

      id = R.id.checkout_tax;
      TextView checkoutTax = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTax == null) {
        break missingId;
      }

      id = R.id.checkout_total;
      TextView checkoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTotal == null) {
        break missingId;
      }

      id = R.id.checkout_total_before_tax;
      TextView checkoutTotalBeforeTax = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTotalBeforeTax == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_email_id;
      CustomEditText contactInfoEditEmailId = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditEmailId == null) {
        break missingId;
      }

      id = R.id.contact_info_edit_linear_edit;
      LinearLayout contactInfoEditLinearEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoEditLinearEdit == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it gets no lookup; if the layout root is some other
      // view type, this cast throws ClassCastException.
      EdgeEffectScrollView contactInfoScrollview = (EdgeEffectScrollView) rootView;

      return new ActivityCheckoutBinding((EdgeEffectScrollView) rootView,
          checkoutAddPaymentContainer, checkoutChargeCardTest, checkoutLlEmail,
          checkoutLlPaymentSource, checkoutMapSummary, checkoutMaskedCard, checkoutPaymentSource,
          checkoutTax, checkoutTotal, checkoutTotalBeforeTax, contactInfoEditEmailId,
          contactInfoEditLinearEdit, contactInfoScrollview);
    }
    // Reached only after a break, when id holds the failing lookup's id. getResourceName turns it
    // into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
