/*
 * Signs a dealer in through LoginActivity against the server that StandIns starts, and checks
 * App's login state, the dealer id and the refusal dialog. It also checks that empty fields stop
 * the attempt before any request, and that sign-up shows the registration form. One test reaches
 * LoginActivity from the main screen through DealerTools; the others build it directly.
 * DealerTools is closed after each test, before StandIns stops.
 */
package com.quarobex.fp3.mainscreen.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Dealer sign-in on LoginActivity, checked by the dealer server stand-in against its accounts (dealers.json). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private StandIns standIns;
	/**
	 * Set by each test, either built directly or taken from the main screen's started intent.
	 */
	private LoginActivity login;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
	}

	@After
	public void tearDown() {
		DealerTools.close();
		standIns.stop();
	}

	/**
	 * Fills both fields and presses sign in; field errors appear synchronously on the TextViews.
	 */
	private void signIn(String email, String password) {
		((TextView) login.findViewById(R.id.email)).setText(email);
		((TextView) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.email_sign_in_button).performClick();
	}

	@Test
	public void dealerToolsSignsInAndOpensTheDealerScreen() throws Exception {
		MainScreen main = DealerTools.mainScreen();
		DealerTools.tapRow(main, R.string.main_dealer_tools);
		login = StandIns.next(main, LoginActivity.class, 5000);
		signIn("service@canyon-cycles.test", "canyon-pass-1");
		// Returns only once the dealer screen has been started, which happens after the server
		// accepts the sign-in.
		StandIns.next(login, DealerMainScreen.class, 10000);
		assertTrue(App.isLoggedIn());
		assertEquals("1001", App.getLoginDealerID());
		assertTrue(login.isFinishing());
		// the password goes in the request's body, not in its address, which servers and proxies log
		assertTrue(standIns.server.requests().stream().noneMatch(r -> r.contains("canyon-pass-1")));
	}

	@Test
	public void aWrongPasswordIsRefusedWithTheServersMessageAndTheFormStays() {
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		signIn("service@canyon-cycles.test", "lakeside-pass-2");
		// Polled, because the server's answer comes back on a background call.
		StandIns.await("the refusal", 10000, () -> ShadowDialog.getLatestDialog() != null);
		Dialog refusal = ShadowDialog.getLatestDialog();
		assertEquals("Wrong email or password", ((TextView) refusal.findViewById(R.id.error_desc)).getText().toString());
		assertFalse(App.isLoggedIn());
		// Closing the refusal must leave the login form open for another try.
		refusal.findViewById(R.id.upload_error).performClick();
		assertFalse(login.isFinishing());
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
	}

	@Test
	public void anEmptyFieldIsRefusedBeforeTheServerIsAsked() {
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		signIn("", "canyon-pass-1");
		assertEquals(login.getString(R.string.error_invalid_email_address),
				String.valueOf(((TextView) login.findViewById(R.id.email)).getError()));
		// A filled email with an empty password gets its own error on the password field.
		signIn("service@canyon-cycles.test", "");
		assertEquals(login.getString(R.string.error), String.valueOf(((TextView) login.findViewById(R.id.password)).getError()));
		// Neither attempt reached the server.
		assertTrue(standIns.server.requests().isEmpty());
		assertFalse(App.isLoggedIn());
	}

	@Test
	public void signUpShowsTheRegistrationForm() {
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.sign_up_button).performClick();
		assertEquals(View.VISIBLE, login.findViewById(R.id.register_company).getVisibility());
		assertEquals(View.VISIBLE, login.findViewById(R.id.register_sign_up_button).getVisibility());
	}
}
