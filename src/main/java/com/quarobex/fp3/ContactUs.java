/*
 * Opens the device's mail app or dialer so the user can reach customer support, and shows a toast
 * when no app can handle the request. Each method builds an implicit intent and starts it from the
 * wrapped activity. The parameterless or shorter forms read the support address or number from
 * resources; the overloads take them from the caller.
 */
package com.quarobex.fp3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.quarobex.fp3.toast.FP3GeneralToast;

public class ContactUs {

	Activity activity;
	
	public ContactUs(Activity activity) {
		this.activity = activity;
	}
	
	// SEND EMAIL TO US TITLE : BODY FORMAT
	public void emailCSR(String subject, String body) {
		String emailAddy = activity.getString(R.string.csr_email_address);
		// A mailto SENDTO intent limits the chooser to email apps, with the subject and body
		// prefilled and the user picking which app to use.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
				Uri.fromParts("mailto", emailAddy, null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		try {
			activity.startActivity(Intent.createChooser(emailIntent,
					"Send mail..."));
		} catch (ActivityNotFoundException ex) {
			new FP3GeneralToast(activity, R.drawable.icon_customersupport, activity.getString(R.string.toast_csr_email_nosupport));
		}
	}

	public void emailCSR(String emailAddy, String subject, String body) {
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
				Uri.fromParts("mailto", emailAddy, null));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		try {
			activity.startActivity(Intent.createChooser(emailIntent,
					"Send mail..."));
		} catch (ActivityNotFoundException ex) {
			new FP3GeneralToast(activity, R.drawable.icon_customersupport, activity.getString(R.string.toast_csr_email_nosupport));
		}
	}
	
	// CALL CALL CALL
	public void callCSR() {
		String csr_num = activity.getString(R.string.csr_number);
		try {
			TelephonyManager tm = ((TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE));
			// The SIM country decides the URI form. When the country uppercases to "US" the result
			// is tel:N; for any other country it is tel:+1N, so a number N dialed abroad becomes
			// tel:+1N.
			String countryCode = tm.getSimCountryIso();
			if (!countryCode.toUpperCase().equals("US")) {
				csr_num = "tel:+1" + csr_num;
			}
			else {
				csr_num = "tel:" + csr_num;
			}
	  		// ACTION_DIAL only prefills the dialer; the user still places the call.
	  		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(csr_num));
	  		activity.startActivity((intent));
		} catch (Exception e) {
			new FP3GeneralToast(activity, R.drawable.icon_customersupport, activity.getString(R.string.toast_csr_phone_nosupport));
		}
	}

	// CALL CALL CALL
	public void callCSR(String csr_num) {
		try {
			TelephonyManager tm = ((TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE));
			String countryCode = tm.getSimCountryIso();
			if (!countryCode.toUpperCase().equals("US")) {
				csr_num = "tel:+1" + csr_num;
			}
			else {
				csr_num = "tel:" + csr_num;
			}
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(csr_num));
			activity.startActivity((intent));
		} catch (Exception e) {
			new FP3GeneralToast(activity, R.drawable.icon_customersupport, activity.getString(R.string.toast_csr_phone_nosupport));
		}
	}

}
