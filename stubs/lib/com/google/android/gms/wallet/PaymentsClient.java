// Stand-in for com.google.android.gms.wallet.PaymentsClient of play-services-wallet (Google Pay),
// which no registry here serves: the type only, as the app only declares a field of it.
package com.google.android.gms.wallet;

/** The Google Pay API client. */
public class PaymentsClient {
    /**
     * The real client extends GoogleApi and has payment methods; this stub has none.
     */
    private PaymentsClient() {
    }
}
