/*
 * Holds the host name verifier that was the platform default when the class loaded. It can also
 * replace HttpsURLConnection's process-wide default socket factory with one from a fresh TLS
 * context.
 */
package com.quarobex.fp3.web;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import timber.log.Timber;

public class SecureServer {

    // Use the platform's default host name verification
    public static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public SecureServer(){}

    // Use the platform's default certificate trust for the HTTPS connections opened after this call
    public static void useDefaultTrust() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null managers select the platform's default key and trust managers. Any failure is
            // only logged, and the previous default factory stays in place.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
