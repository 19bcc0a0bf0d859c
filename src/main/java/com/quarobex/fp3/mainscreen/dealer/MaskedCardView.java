/*
 * Renders one payment card as a single line of text with a selection mark, inflated straight into
 * this LinearLayout. setCustomerSource binds the card and updateCheckMark toggles the mark. The
 * Google Pay icon is always hidden.
 */
package com.quarobex.fp3.mainscreen.dealer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quarobex.fp3.R;
import com.quarobex.fp3.databinding.MaskedCardViewBinding;
import com.stripe.android.model.Card;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.StripePaymentSource;

/**
 * One payment card shown as "brand + end-in text + last 4 digits", with a check mark for the
 * selected one.
 */
public class MaskedCardView extends LinearLayout {

    private final MaskedCardViewBinding binding;

    public MaskedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MaskedCardViewBinding.inflate(LayoutInflater.from(context), this);
        binding.maskedIconGPayIcon.setVisibility(GONE);
    }

    /**
     * A CustomerSource is first unwrapped to the source it holds. Anything that is still not a
     * Card after that leaves the text as it was.
     */
    public void setCustomerSource(StripePaymentSource paymentSource) {
        if (paymentSource instanceof CustomerSource) {
            paymentSource = ((CustomerSource) paymentSource).getStripePaymentSource();
        }
        if (paymentSource instanceof Card) {
            Card card = (Card) paymentSource;
            binding.maskedCardInfoView.setText(card.getBrand() + getResources().getString(R.string.txt_end_in) + card.getLast4());
        }
    }

    public void updateCheckMark(boolean checked) {
        // INVISIBLE keeps the icon's space, so the row does not shift when the mark toggles.
        binding.maskedCheckIcon.setVisibility(checked ? VISIBLE : INVISIBLE);
    }
}
