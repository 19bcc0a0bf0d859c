/*
 * Activity that validates the sign-in form locally, then calls the dealer login endpoint off the
 * main thread and handles the reply back on it. A reply whose status equals success passes the
 * dealer ID and token from its message object to App.loginSuccess and replaces this screen with
 * DealerMainScreen. Any other status shows the server's message, a malformed reply shows a generic
 * access error, and a failed call shows the server-offline text. Each request is kept in one
 * CompositeSubscription that is cancelled in onDestroy, so a reply arriving after the activity is
 * gone is not handled.
 */
package com.quarobex.fp3.mainscreen.dealer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.databinding.ActivityLoginBinding;
import com.quarobex.fp3.databinding.ActivityRegisterBinding;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.dealer.service.DealerService;
import com.quarobex.fp3.repository.service.ApiRestClient;
import com.quarobex.fp3.repository.service.retrofit.NetworkClient;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.Constants;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Dealer sign-in: the email and password are checked by the dealer server, whose dealer ID and
 * token are kept as the login, and the dealer tools open. Sign up shows the registration form;
 * no registration call is known (DealerService has only login), so its button sends nothing.
 */
public class LoginActivity extends Activity {

    private ActivityLoginBinding binding;
    /**
     * Collects each login request so onDestroy can cancel them all at once.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The progress view starts hidden; showProgress swaps it with the form while a request
        // runs.
        binding.loginProgress.setVisibility(View.GONE);

        binding.emailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });

        binding.signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegisterForm();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.main_dealer_tools), this, true);

        // Above 20 means API 21 or later; on older versions the back arrow gets no listener.
        if (Build.VERSION.SDK_INT > 20) {
            ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }

    private void attemptLogin() {
        String email = binding.email.getText().toString().trim();
        String password = binding.password.getText().toString();

        // Checking stops at the first bad field, which gets the error text and the focus; the
        // password is not trimmed, so spaces alone count as content.
        if (!Util.isEmailValid(email)) {
            binding.email.setError(getString(R.string.error_invalid_email_address));
            binding.email.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            binding.password.setError(getString(R.string.error));
            binding.password.requestFocus();
            return;
        }

        // The form is hidden before the request, so the sign-in button cannot be pressed again
        // until the reply is handled.
        showProgress(true);

        // DealerService's path is relative to the folder of the dealer server's script
        String server = getString(R.string.fp3server_dealer);
        ApiRestClient api = ApiRestClient.Companion.getInstance();
        // A new client is built for each attempt, and the interceptor adds the dealer server's
        // basic-auth user and password to every request.
        DealerService dealerService = new Retrofit.Builder()
                .baseUrl(server.substring(0, server.lastIndexOf('/') + 1))
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new NetworkClient.BasicAuthInterceptor(api.getServerUserDealer(), api.getServerPasswordDealer()))
                        .build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DealerService.class);

        mCompositeSubscription.add(dealerService.login(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(body -> {
                    try {
                        JSONObject jObj = new JSONObject(body.string());
                        // The status is compared without regard to case.
                        if (jObj.getString(Constants.json.STATUS.getString()).equalsIgnoreCase(Constants.json.SUCCESS.getString())) {
                            JSONObject message = jObj.getJSONObject(Constants.json.MESSAGE.getString());
                            App.loginSuccess(message.getString(Constants.json.DEALER_ID.getString()),
                                    message.getString(Constants.json.TOKEN.getString()));
                            startActivity(new Intent(this, DealerMainScreen.class));
                            finish();
                        } else {
                            loginFailed(jObj.getString(Constants.json.MESSAGE.getString()));
                        }
                    } catch (Exception e) {
                        loginFailed(getString(R.string.server_access_error));
                    }
                }, error -> loginFailed(getString(R.string.dialog_txt_server_offline))));
    }

    private void loginFailed(String message) {
        showProgress(false);
        // the form stays open for another try
        new ErrorDialog(this, getString(R.string.error), message, false, ErrorDialog.NO_EXIT_BUTTON);
    }

    private void showProgress(boolean show) {
        binding.loginProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.loginForm.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showRegisterForm() {
        final ActivityRegisterBinding register = ActivityRegisterBinding.inflate(getLayoutInflater());
        register.loginProgress.setVisibility(View.GONE);
        // Replaces the whole content view, so the login views are no longer shown; this binding is
        // not kept in a field.
        setContentView(register.getRoot());
    }
}
