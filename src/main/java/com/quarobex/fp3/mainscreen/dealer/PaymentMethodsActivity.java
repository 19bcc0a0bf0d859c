/*
 * Lists the cards kept in the static paymentMethods list and returns the one the user taps to the
 * activity that started this one. A new card is typed into a form that replaces the whole layout,
 * turned into a Stripe token on a background task, added to the list and returned at once. The
 * recycler reads paymentMethods directly by position, and tokenSpent removes entries from that
 * same list. The list outlives each screen, so every later instance sees the cards added by
 * earlier ones. Tapping a row and adding a card both end in returnPaymentMethod, which sets
 * RESULT_OK with the two extras and finishes.
 */
package com.quarobex.fp3.mainscreen.dealer;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.databinding.ActivityAddCardBinding;
import com.quarobex.fp3.databinding.ActivityPaymentMethodsBinding;
import com.quarobex.fp3.databinding.MaskedCardRowBinding;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Token;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lets the user pick the card to pay with: the cards added while the app runs and not yet paid
 * with, or a new card, which Stripe turns into a token. The pick goes back to CheckoutActivity as
 * "selected_payment" (the card as CustomerSource JSON) and "selected_payment_token" (its Stripe
 * token id).
 */
public class PaymentMethodsActivity extends Activity {

    /**
     * Cards added so far: { CustomerSource JSON, token id }.
     */
    private static final ArrayList<String[]> paymentMethods = new ArrayList<>();

    /**
     * A Stripe token pays only once, so the card that holds it is no longer offered after a
     * purchase with it went through.
     */
    static void tokenSpent(String tokenId) {
        // Walks backwards so that removing index i does not shift the entries still to be checked,
        // and removes every entry with that token id, not just the first: with matches at 0 and 2
        // of three entries, it removes 2, then 0.
        for (int i = paymentMethods.size() - 1; i >= 0; i--) {
            if (paymentMethods.get(i)[1].equals(tokenId)) paymentMethods.remove(i);
        }
    }

    /**
     * Created in CreateTokenTask.onPreExecute and closed in onPostExecute; it is kept on the
     * activity so that both callbacks reach the same dialog.
     */
    private RunDialog dialog;

    /**
     * The result set by returnPaymentMethod reaches the caller only if the caller starts this
     * intent for a result.
     */
    public static Intent newIntent(Activity activity) {
        return new Intent(activity, PaymentMethodsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentMethodsBinding binding = ActivityPaymentMethodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The list comes from memory with nothing to load, so the progress bar is hidden from the
        // start.
        binding.paymentMethodsProgressBar.setVisibility(View.GONE);
        // Google Pay has no client in this app
        binding.paymentMethodsAddPaymentGoogleContainer.setVisibility(View.GONE);

        // The adapter keeps no copy of the cards: both the item count and each row's card come
        // straight from paymentMethods.
        binding.paymentMethodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.paymentMethodsRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated row.
                return new RecyclerView.ViewHolder(MaskedCardRowBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {};
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                MaskedCardView card = MaskedCardRowBinding.bind(holder.itemView).maskedCardItem;
                card.setCustomerSource(CustomerSource.fromString(paymentMethods.get(position)[0]));
                // The check mark is cleared on every bind because a recycled row may still show
                // the mark from an earlier tap.
                card.updateCheckMark(false);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MaskedCardView) v).updateCheckMark(true);
                        // The position is read when the tap happens, not captured at bind time,
                        // because the holder may have moved since it was bound.
                        returnPaymentMethod(paymentMethods.get(holder.getAdapterPosition()));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return paymentMethods.size();
            }
        });

        // Adding a card swaps this screen's content instead of starting another activity, so the
        // chosen card is still returned from here.
        binding.paymentMethodsAddPaymentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddCard();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.actionbar_checkout), this, true);

        // The back arrow gets a listener only on API 21 and later. Finishing without setResult
        // gives the caller RESULT_CANCELED.
        if (Build.VERSION.SDK_INT > 20) {
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * The pair's order, { source JSON, token id }, decides which extra each value goes into.
     */
    private void returnPaymentMethod(String[] paymentMethod) {
        Intent data = new Intent();
        data.putExtra("selected_payment", paymentMethod[0]);
        data.putExtra("selected_payment_token", paymentMethod[1]);
        // The result has to be set before finish so that it is delivered with the finish.
        setResult(RESULT_OK, data);
        finish();
    }

    private void showAddCard() {
        // The add-card form replaces the layout from onCreate, so the card list is no longer on
        // screen after this call.
        final ActivityAddCardBinding addCard = ActivityAddCardBinding.inflate(getLayoutInflater());
        setContentView(addCard.getRoot());

        addCard.addCardButtonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // null while the entry is incomplete or invalid; the widget marks the wrong fields
                Card card = addCard.addCardEntryWidget.getCard();
                // An incomplete card starts nothing, and the form stays as it is for the user to
                // correct.
                if (card != null) {
                    // A new task runs on each valid press, because an AsyncTask instance can run
                    // only once.
                    new CreateTokenTask().execute(card);
                }
            }
        });
    }

    /**
     * Takes the entered card and yields { source JSON, token id }, or null on any failure, with
     * the exception's message kept in errMsg for onPostExecute.
     */
    private class CreateTokenTask extends AsyncTask<Card, Void, String[]> {
        private String errMsg = "";
        // the SDK makes Handlers as it is created, so it is created here, on the main thread
        private final Stripe stripe = new Stripe(PaymentMethodsActivity.this, getString(R.string.stripe_test_publish_key));

        @Override
        protected void onPreExecute() {
            dialog = new RunDialog(PaymentMethodsActivity.this, getString(R.string.dialog_contacting_server),
                    getString(R.string.dialog_please_wait_header), true, 0, null);
        }

        @Override
        protected String[] doInBackground(Card... cards) {
            try {
                // A blocking network call, which is why it runs in doInBackground and not on the
                // main thread.
                Token token = stripe.createTokenSynchronous(cards[0]);
                Card card = token.getCard();
                // Builds only enough of a card source for CustomerSource.fromString to read back
                // in onBindViewHolder: the type "card", plus the card's id, brand and last four
                // digits.
                JSONObject source = new JSONObject();
                source.put("object", "card");
                source.put("id", card.getId());
                source.put("brand", card.getBrand());
                source.put("last4", card.getLast4());
                return new String[]{source.toString(), token.getId()};
            } catch (Exception e) {
                errMsg = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String[] paymentMethod) {
            // The wait dialog is closed on both outcomes, before either the error or the return.
            dialog.closeDialog();
            if (paymentMethod == null) {
                // On failure the add-card form stays up, so the user can fix the card and press
                // add again.
                new ErrorDialog(PaymentMethodsActivity.this, getString(R.string.error), errMsg);
            } else {
                // The card is stored before it is returned, so later opens of this screen offer it
                // until tokenSpent removes it.
                paymentMethods.add(paymentMethod);
                returnPaymentMethod(paymentMethod);
            }
        }
    }
}
