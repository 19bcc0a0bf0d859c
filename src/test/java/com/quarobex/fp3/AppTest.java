/*
 * Checks the dealer login kept in App's shared preferences: a login needs both a dealer ID and a
 * token, loginSuccess stores them, and logout clears the token. Each test starts from
 * Robolectric's fresh application, whose preferences are empty.
 */
package com.quarobex.fp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void dealerLoginIsKeptInSharedPreferencesUntilLogout() {
		// Robolectric's application must be the context App hands out, so the preferences read
		// below are the ones App writes.
		assertSame(RuntimeEnvironment.getApplication(), App.getContext());
		assertFalse(App.isLoggedIn());

		App.loginSuccess("17", "token-abc");
		assertTrue(App.isLoggedIn());
		assertEquals("17", App.getLoginDealerID());
		assertEquals("token-abc", App.getContext().getSharedPreferences(App.LOGIN_PREF, Context.MODE_PRIVATE)
				.getString(App.TOKEN, null));

		App.logout();
		assertFalse(App.isLoggedIn());
		assertNull(App.getLoginToken());
	}

	@Test
	public void aTokenWithoutDealerIdIsNotALogin() {
		// The token is written straight to the preferences, bypassing loginSuccess, so no dealer
		// ID is stored.
		App.getContext().getSharedPreferences(App.LOGIN_PREF, Context.MODE_PRIVATE).edit()
				.putString(App.TOKEN, "token-only").apply();
		assertFalse(App.isLoggedIn());
	}
}
