/*
 * Runs the checkout screen for buying a map. It reads the map and a flag from the launching
 * Intent, shows the price, tax and total, and lets the user pick a saved payment method through
 * PaymentMethodsActivity and type an email. Tapping the purchase container checks the email and
 * the chosen source, rejecting card sources that need 3D Secure, then posts the stored token,
 * price, VIN, map id and email as a multipart form to the dealer server with OkHttp. A success
 * reply marks the token spent and shows a dialog whose Handler message opens ProcessStatus with
 * the same map and flag. onActivityResult sets mCustomerSource and mRawToken, and both must be set
 * before a purchase can start.
 */
package com.quarobex.fp3.mainscreen.dealer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Card;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.model.StripePaymentSource;
import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.lib.CustomEditText;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.repository.service.ApiRestClient;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapInfo;
import com.quarobex.fp3.structures.MapLayout.Bike;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public class CheckoutActivity extends Activity implements Handler.Callback{
    /**
     * Request code that onActivityResult uses to recognise the result coming back from
     * PaymentMethodsActivity.
     */
    private static final int PAYMENT_METHOD_REQUEST = 3003;

    private MapInfo                 mMapInfo;
    private String                  mFlag;
    private LinearLayout            mPaymentSouceLinearLayout;
    private MaskedCardView          mMaskedCardView;
    /**
     * Stays null until a valid selection comes back in onActivityResult, and attemptPurchase
     * refuses to go on while it is null.
     */
    private CustomerSource          mCustomerSource;
    private TextView                mPaymentSource;
    private RunDialog               dialog;
    /**
     * Static, so it is read from App's context when the class is first loaded, and that context
     * must already exist at that point.
     */
    private static final String     BASE_URL = App.getContext().getString(R.string.fp3server_dealer);
    private CompositeSubscription   mCompositeSubscription;
    private static final String     PUBLISHABLE_KEY = App.getContext().getString(R.string.stripe_test_publish_key);
    /**
     * Token string returned with the selected payment method; completePurchase sends this value to
     * the server, not anything read from mCustomerSource.
     */
    private String                  mRawToken;
    private Button                  payWithGoogle;
    /**
     * Price in cents: onCreate divides it by 100 for display, and completePurchase sends the
     * undivided value.
     */
    private long                    price;
    private String                  mMapURL = "";
    private String                  mMapInfoString = "";
    private CustomEditText etEmail;
    private boolean editMode;

    //Google
    private PaymentsClient  paymentsClient;
    private final int       LOAD_PAYMENT_DATA_REQUEST_CODE = 30;

    // Used to dismiss or present the Success Dialog
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Assumes the caller always supplies a "map_parcelable" extra; without it mMapInfo is null
        // and the next line throws.
        mMapInfo = intent.getParcelableExtra("map_parcelable");
        price = mMapInfo.getPrice();
        mFlag = intent.getStringExtra("flag");
        mMapURL = mMapInfo.getMapURL();
        mMapInfoString = mMapInfo.getMapDescription();

        // create a Handler to dismiss (or present) the success dialog
        mHandler = new Handler(this);
        setContentView(R.layout.activity_checkout);

        TextView mapDescription = (TextView) findViewById(R.id.checkout_map_summary);
        TextView totalBeforeTax = (TextView) findViewById(R.id.checkout_total_before_tax);
        TextView tax = (TextView) findViewById(R.id.checkout_tax);
        TextView total = (TextView) findViewById(R.id.checkout_total);
        LinearLayout llEmail = findViewById(R.id.checkout_ll_email);
        etEmail = findViewById(R.id.contact_info_edit_email_id);

        mapDescription.setText(mMapInfoString);

        mCompositeSubscription = new CompositeSubscription();

        // Stripe must be configured with the publishable key before PaymentMethodsActivity or any
        // other Stripe component is used.
        PaymentConfiguration.init(PUBLISHABLE_KEY);

        mPaymentSource = (TextView) findViewById(R.id.checkout_payment_source);
        mPaymentSouceLinearLayout = (LinearLayout) findViewById(R.id.checkout_ll_payment_source);
        mMaskedCardView = (MaskedCardView) findViewById(R.id.checkout_masked_card);


        mPaymentSouceLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = PaymentMethodsActivity.newIntent(CheckoutActivity.this);
                // The selection arrives later in onActivityResult under PAYMENT_METHOD_REQUEST,
                // carried by the "selected_payment" and "selected_payment_token" extras.
                intent.putExtra("payment_session_active", true);
                // This consumer is using the PaymentMethodsActivity to
                // select a default payment method. When they make a selection,
                // our app communicates that information back to us via onActivityResult.
                startActivityForResult(intent, PAYMENT_METHOD_REQUEST);
            }
        });

        /*********** NOW ADD THE PRICE SUMMARY ***********/

        LinearLayout addPaymentContainer = (LinearLayout) findViewById(R.id.checkout_add_payment_container);

        float priceFP = (float) price/100;
        // Example: price 1500 gives priceFP 15.00 and taxFP 1500 * 9 / 10000 = 1.35, so the total
        // shown is 16.35.
        float taxFP = price * 9L / 10000.0F;  // 9 hundredths of 1 percent
        float priceTotal = priceFP + taxFP;

        // To format into 2 decimal places
        DecimalFormat df = new DecimalFormat();
        // Setting both the minimum and the maximum to 2 gives exactly two decimals, so 15 shows as
        // "15.00" and 1.355 is rounded to two places.
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        String priceString = df.format(priceFP);
        String taxString = df.format(taxFP);
        String totalString= df.format(priceTotal);

        //Add total before tax
        totalBeforeTax.setText("$ " + priceString);
        //Add tax
        tax.setText("$ " + taxString);
        //Add Total
        total.setText("$ " + totalString);

        addPaymentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is checked before attemptPurchase because it is sent as a form field
                // and the server receives no other contact address.
                if (!Util.isEmailValid(etEmail.getText().toString())) {
                    displayError(getResources().getString(R.string.error_invalid_email_address));
                    return;
                }
                attemptPurchase();
            }
        });

        etEmail.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // Only Enter is handled here; the listener returns false for every other key so it
                // is not consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {

                    //Hide cursor
                    etEmail.setCursorVisible(false);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etEmail.getWindowToken(), 0);

                    //Clear focus here from edittext
                    etEmail.setFocusable(false);
                    etEmail.setFocusableInTouchMode(true);

                    result = true;
                }
                return result;
            }
        });

        etEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings the cursor back after the Enter handler hid it.
                etEmail.setCursorVisible(true);
            }
        });

    } // END onCreate

    @Override
    protected void onStart() {
        super.onStart();

        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.actionbar_checkout),
                this, true);

        // The title bar's back view gets a click listener only on API levels above 20.
        if (Build.VERSION.SDK_INT > 20) {
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity(v);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check and the reset make a second pass through this code harmless.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    public void finishActivity(View view){
        finish();
    }

    private void attemptPurchase() {
        // The progress dialog is created before the source check, so the error path in
        // displayError closes it again when it is running.
        dialog = new RunDialog(this, getString(R.string.dialog_contacting_server),
                getString(R.string.dialog_please_wait_header), true, 0, null);

        if (mCustomerSource == null) {
            displayError(getString(R.string.error_no_payment_method));
            return;
        } else {
            proceedWithPurchaseIf3DSCheckIsNotNecessary(mCustomerSource);
        }
    }

    private void displayError(final String errorMessage) {
        // Closing the progress dialog first means the error dialog never sits on top of a spinner
        // that is still running.
        if (dialog != null && dialog.isRunning()) {
            dialog.closeDialog();
        }

        // This may be called from OkHttp's background callback thread, so the dialog is always
        // created on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Handle the purchase failing (display an error message)
                new ErrorDialog(CheckoutActivity.this, errorMessage , errorMessage , false, 3);
            }
        });

    }

    private void proceedWithPurchaseIf3DSCheckIsNotNecessary(CustomerSource customerSource) {
        StripePaymentSource stripePaymentSource = customerSource.getStripePaymentSource();
        // we need to handle card and source differently
        if (stripePaymentSource instanceof Card) {
            Card card = customerSource.asCard();
            if (card == null) {
                displayError("Something went wrong - this should be rare");
            } else {
                completePurchase(mRawToken);
            }
        }

        if (stripePaymentSource instanceof Source) {
            Source source = customerSource.asSource();
            if (source != null && Source.CARD.equals(source.getType())) {
                SourceCardData data = (SourceCardData) source.getSourceTypeModel();
                // A card source that requires 3D Secure is rejected, because this flow has no step
                // to perform that check; any other status goes ahead to the charge.
                if (SourceCardData.REQUIRED.equals(data.getThreeDSecureStatus())) {
                    displayError("Something went wrong - this should be rare");
                } else {
                    completePurchase(mRawToken);
                }
            } else {
                displayError("Something went wrong - this should be rare");
            }
        }
    }

    private void completePurchase(String rawTokenId) {
        MultipartBody formBody;
        // The form carries the method name, the price in cents, the token, the bike VIN, the map
        // id and the entered email, under keys taken from Constants.json.
        formBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(Constants.json.METHOD.getString(), getResources().getString(R.string.webservice_purchase_map_method))
                .addFormDataPart(Constants.json.PRICE.getString(), Long.toString(price))
                .addFormDataPart(Constants.json.TOKEN.getString(), rawTokenId)
                .addFormDataPart(Constants.json.VIN.getString(), Bike.getInstance().getVin())
                .addFormDataPart(Constants.json.MAPID.getString(), mMapInfo.getMapID())
                .addFormDataPart(Constants.json.EMAIL.getString(), etEmail.getText().toString()) // user's email
                .build();

        Request request = new Request.Builder()
                .url(BASE_URL)
                .post(formBody)
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        // When the failed request already carried an Authorization header,
                        // returning null stops OkHttp retrying, so the credentials are tried at
                        // most once per call.
                        if (response.request().header("Authorization") != null) {
                            return null; // Give up, we've already attempted to authenticate.
                        }

                        // Basic credentials for the dealer server come from the ApiRestClient
                        // singleton and are only added after the server answers with an auth
                        // challenge.
                        String credential = Credentials.basic(ApiRestClient.Companion.getInstance().getServerUserDealer(), ApiRestClient.Companion.getInstance().getServerPasswordDealer());
                        return response.request().newBuilder()
                                .header("Authorization", credential)
                                .build();
                    }
                })
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();
        // enqueue runs the call off the main thread, so both callbacks go through displayError or
        // finishCharge, which switch back to the UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Looks like server not available
                displayError(getResources().getString(R.string.dialog_txt_server_offline));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read before the status code is checked, so on a non-200 reply or a
                // JSON failure the raw server text becomes the error message.
                String responseJsonData = response.body().string();
                if (code == 200) {
                    JSONObject baseJsonResponse;
                    try {
                        baseJsonResponse = new JSONObject(responseJsonData);
                        // check for status tag and success
                        String success = baseJsonResponse.getString(Constants.json.STATUS.getString());
                        // A 200 reply counts as a purchase only when its status field matches
                        // SUCCESS, ignoring case; otherwise the server's message field is shown.
                        if (success.equalsIgnoreCase(Constants.json.SUCCESS.getString())) {
                            String mapId = baseJsonResponse.getString(Constants.json.MAP_PURCHASED_ID.getString());

                            finishCharge(mapId);
                        } else {
                            String errorMessage = baseJsonResponse.getString(Constants.json.MESSAGE.getString());
                            displayError(errorMessage);
                        }
                    } catch (Exception e) {
                        // Catches a body that is not JSON as well as a missing status, message or
                        // map id field, and shows the raw body either way.
                        displayError(responseJsonData);
                    }
                } else {
                    displayError(responseJsonData);
                }
            }
        });
    }


    /**
     * Builds charge parameters. No longer used.
     */

    @Deprecated
    private Map<String, Object> createParams(long purchaseAmount, String rawTokenId, String tokenType) {
        // Unlike the two-argument overload, this one also puts tokenType under the customer-id
        // key.
        Map<String, Object> params = new HashMap<>();
        params.put(getResources().getString(R.string.json_amount), Long.toString(purchaseAmount));
        params.put(getResources().getString(R.string.json_source), rawTokenId);
        params.put(getResources().getString(R.string.json_customer_id), tokenType);
        return params;
    }

    @Deprecated
    private Map<String, Object> createParams(long purchaseAmount, String rawTokenId) {
        Map<String, Object> params = new HashMap<>();
        params.put(getResources().getString(R.string.json_amount), Long.toString(purchaseAmount));
        params.put(getResources().getString(R.string.json_source), rawTokenId);
        return params;
    }

    private void finishCharge(String mapID) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the "contacting server" dialog opened by attemptPurchase before the
                // success dialog appears.
                if (dialog != null && dialog.isRunning()) {
                    dialog.closeDialog();
                }
                // Reports the token as used to PaymentMethodsActivity after the server confirms
                // the purchase, and not before.
                PaymentMethodsActivity.tokenSpent(mRawToken);
                // Dismiss the present Purchasing MAP dialog - but build and display a new success dialog.

                // Notice: CheckoutActivity implements Handler.Callback
                new ShowDialog(CheckoutActivity.this, R.string.title_purchase_success, R.string.desc_map_purchase_success_map_id, false, mHandler, Constants.name.PURCHASE_SUCCESS);

            }
        });
    }

    private String formatSourceDescription(CustomerSource mCustomerSource) {
        StringBuilder description = new StringBuilder();
        // Builds text such as the brand, the txt_end_in string, then the last four digits; if the
        // source is neither a Card nor a Source, it returns an empty string.
        if (mCustomerSource.getStripePaymentSource() instanceof Card) {
            Card card = mCustomerSource.asCard();
            // fetch the information to display
            description.append(card.getBrand());
            description.append(getResources().getString(R.string.txt_end_in));
            description.append(card.getLast4());
        } else if (mCustomerSource.getStripePaymentSource() instanceof Source) {
            Source source = mCustomerSource.asSource();
            // The cast assumes the Source is a card source, the same condition
            // proceedWithPurchaseIf3DSCheckIsNotNecessary checks before it casts.
            SourceCardData data = (SourceCardData) source.getSourceTypeModel();
            // fetch the information to display
            description.append(data.getBrand());
            description.append(getResources().getString(R.string.txt_end_in));
            description.append(data.getLast4());
        }
        return description.toString();
    }

    /**
     * It's time to start the MAP process
     */
    private void startFlashMapProcess(MapInfo mapInfo, String flag) {
        // Passes on the same map parcelable and flag this activity received, then finishes so Back
        // does not return to checkout.
        Intent intent = new Intent(this, ProcessStatus.class);
        // send it onto the next activity
        intent.putExtra("map_parcelable", mapInfo);
        intent.putExtra("flag", flag);
        startActivity(intent);
        finish();
    }

    /**
     * This handles the return "payment method" information from the PaymentMethodActivity.
     *
     * @param requestCode The request code originally supplied to startActivityForResult(),
     *                    allowing you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity
     *                   through its setResult().
     * @param data An Intent, which can return result data to the caller
     *               (various data can be attached to Intent "extras").
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case PAYMENT_METHOD_REQUEST: {
                // Results other than RESULT_OK, such as a cancel, are ignored and leave the
                // previous selection in place.
                if (resultCode == RESULT_OK) {
                    String returnType = data.getStringExtra("selected_payment");
                    String returnToken = data.getStringExtra("selected_payment_token");
                    // Both extras are needed: the type string rebuilds the CustomerSource and the
                    // token is what gets charged.
                    if ((returnType == null) || (returnToken == null)){
                        displayError(getResources().getString(R.string.error_no_payment_method));
                    } else {
                        mCustomerSource =  CustomerSource.fromString(returnType);
                        mRawToken = returnToken;
                        setMaskedView(mCustomerSource);
                    }
                }
                return;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * This is the CALLBACK handleMessage for the DIALOG that says MAP Purchased successfully
     */

    @Override
    public boolean handleMessage(Message message) {
        // Message ids are mapped back to Constants.name; only PURCHASE_SUCCESS does anything, and
        // every message is reported as handled by returning true.
        switch (Constants.name.getById(message.what)) {
            case PURCHASE_SUCCESS:
                // Now that the purchase has been successful, start the FLASH process activity
                startFlashMapProcess(mMapInfo, mFlag);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * This sets the payment info into the Masked View, hiding the plain payment source text.
     */

    private void setMaskedView(StripePaymentSource maskedSource) {
        // When the view is missing, the plain payment-source text stays visible even though
        // mCustomerSource has already been set.
        if ((maskedSource != null) && (mMaskedCardView != null)) {
            mPaymentSource.setVisibility(View.GONE);
            mMaskedCardView.setVisibility(View.VISIBLE);
            mMaskedCardView.setCustomerSource(maskedSource);
            mMaskedCardView.setSelected(true);
            mMaskedCardView.updateCheckMark(false);
        }
    }

}
