/*
 * Buys a dealer's priced map end to end: map search switched to the dealers' maps, preview,
 * checkout, and a card added through PaymentMethodsActivity. The server refuses the purchase while
 * the map is unpaid, then accepts it after markPaid, and ProcessStatus flashes the map. Results
 * between activities are passed by hand with receiveResult, and every wait polls through
 * StandIns.await. The second test marks the map paid before searching and checks that the flash
 * starts without any checkout.
 */
package com.quarobex.fp3.mainscreen.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.mainscreen.maplookup.MapLookupTest;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.stub.ServerStub;
import com.stripe.android.view.CardInputWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		standIns.device.setRestartDelay(200);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/**
	 * A dealer's priced map: checkout with a card added in the payment methods; unpaid, the purchase is refused and
	 * nothing is flashed; once paid, the purchase goes through and the map is flashed.
	 */
	@Test
	public void aPaidMapIsFlashedOnlyOncePurchased() {
		MapLookup lookup = dealerMaps();
		Dialog preview = MapLookupTest.preview(lookup, "Canyon 114 Stg2");
		Button flash = preview.findViewById(R.id.saveorflash_flash);
		// An unpaid map offers buy-and-flash instead of a plain flash.
		assertEquals(lookup.getString(R.string.btn_txt_buy_and_flash), flash.getText().toString());
		flash.performClick();

		CheckoutActivity checkout = StandIns.next(lookup, CheckoutActivity.class, 10000);
		checkout.findViewById(R.id.checkout_ll_payment_source).performClick();
		// Checkout starts the payment methods for a result; the same intent is kept so that the
		// result can be fed back against it.
		Intent methods = shadowOf(checkout).getNextStartedActivityForResult().intent;
		assertEquals(PaymentMethodsActivity.class.getName(), methods.getComponent().getClassName());
		PaymentMethodsActivity payment = Robolectric.buildActivity(PaymentMethodsActivity.class, methods).setup().get();
		payment.findViewById(R.id.payment_methods_add_payment_container).performClick();
		CardInputWidget card = payment.findViewById(R.id.add_card_entry_widget);
		card.setCardNumber("4242424242424242");
		card.setExpiryDate(12, 2040);
		card.setCvcCode("123");
		payment.findViewById(R.id.add_card_button_add).performClick();
		// PaymentMethodsActivity finishes only after Stripe has returned a token and the card has
		// been added.
		StandIns.await("the card", 20000, payment::isFinishing);
		// The request intent and the result code and data the payment screen set are passed to
		// checkout, which would otherwise never receive them.
		shadowOf(checkout).receiveResult(methods, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
		// The masked text comes from the brand and last four digits in the source JSON built in
		// CreateTokenTask.
		assertEquals("Visa ending in 4242", ((TextView) checkout.findViewById(R.id.masked_card_info_view)).getText().toString());
		((EditText) checkout.findViewById(R.id.contact_info_edit_email_id)).setText("rider@example.com");

		checkout.findViewById(R.id.checkout_add_payment_container).performClick();
		StandIns.await("the refusal", 20000, () -> dialogText(R.id.error_desc).contains("not been paid"));
		// The refused purchase flashed nothing, so slot 1 still has no name.
		assertEquals("", standIns.device.slotName(1));

		standIns.server.markPaid("2001");
		// The refusal is closed before checkout is pressed again.
		ShadowDialog.getLatestDialog().findViewById(R.id.upload_error).performClick();
		checkout.findViewById(R.id.checkout_add_payment_container).performClick();
		StandIns.await("the purchase", 20000, () -> dialogText(R.id.standard_title_dialog)
				.equals(checkout.getString(R.string.title_purchase_success)));
		// Accepting the success dialog starts the flash process.
		ShadowDialog.getLatestDialog().findViewById(R.id.table_info_accept).performClick();

		ProcessStatus process = StandIns.next(checkout, ProcessStatus.class, 10000);
		// Polled, because the warning appears only after the process screen has started.
		StandIns.await("the warning", 10000, () -> ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.warning_accept).performClick();
		TextView complete = process.findViewById(R.id.process_complete);
		StandIns.await("the flash", 90000, () -> complete.getVisibility() == View.VISIBLE);
		assertEquals("Canyon 114 Stg2", standIns.device.slotName(1));
		assertEquals(1, standIns.device.activeSlot());
		// the bike's stock map went to the map's dealer before the dealer's map was flashed
		ServerStub.Upload stock = standIns.server.uploads().get(0);
		// The first upload carries the stock-map flag and the dealer id 1001.
		assertTrue("1".equals(stock.fields.get("isOriginalMap")) && "1001".equals(stock.fields.get("dealerID")));
		// the card's token has paid once: a later checkout no longer offers it
		RecyclerView cards = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get().findViewById(R.id.payment_methods_recycler);
		// The card list is static, so a fresh screen shows what is left; zero rows means the card
		// added above was dropped once it had paid.
		assertEquals(0, cards.getAdapter().getItemCount());
	}

	/** A map already paid for shows as purchased and goes straight to the flash, without checkout. */
	@Test
	public void aMapPaidForGoesStraightToTheFlash() {
		// Marked before the search, so the preview already shows the map as purchased.
		standIns.server.markPaid("2001");
		MapLookup lookup = dealerMaps();
		Button flash = MapLookupTest.preview(lookup, "Canyon 114 Stg2").findViewById(R.id.saveorflash_flash);
		assertNotEquals(lookup.getString(R.string.btn_txt_buy_and_flash), flash.getText().toString());
		flash.performClick();
		// Passes only if ProcessStatus is the next screen the map search starts.
		StandIns.next(lookup, ProcessStatus.class, 10000);
	}

	/** Map search, switched to the dealers' maps. */
	private static MapLookup dealerMaps() {
		// Connects, opens the map search and waits for its first results.
		MapLookup lookup = MapLookupTest.search(Screens.connect());
		TextView count = lookup.findViewById(R.id.articleListHeaderTextView_count);
		lookup.findViewById(R.id.title_right_image2).performClick();
		StandIns.await("the dealers' maps", 20000, () -> "2".equals(count.getText().toString()));
		return lookup;
	}

	private static String dialogText(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		// A missing or closed dialog gives an empty string, so the callers' contains and equals
		// checks need no null test.
		TextView t = d == null || !d.isShowing() ? null : d.findViewById(id);
		return t == null ? "" : t.getText().toString();
	}
}
