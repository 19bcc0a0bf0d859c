/*
 * Checks whether the main server answers and stores the result in AppState's access-site flag. The
 * flag is cleared first and set to true only when a request with the regular user's basic
 * credentials returns status 200. It stays false when no network is connected, when the URL is
 * malformed, when connecting fails, or when any other status comes back. For https URLs,
 * SecureServer's default trust setup and hostname verifier are applied before the connection
 * opens. Callers read the outcome from AppState rather than from a return value.
 */
package com.quarobex.fp3.web;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.repository.service.ApiRestClient;
import com.quarobex.fp3.structures.AppState;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ServerTest {
    private SecureServer secure;

    public ServerTest(){}

    public void runtest() throws IOException {
        final ConnectivityManager conMgr = (ConnectivityManager) App.getContext().getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // The reset comes before any test, so a true value from an earlier run never survives a
        // check that fails or is skipped for lack of a network.
        AppState.getInstance().setAccessSite(false);
        if (activeNetwork != null && activeNetwork.isConnected()) {
            try {
                String webserver = App.getContext().getString(R.string.fp3server);
                String credential = ApiRestClient.Companion.getInstance().getServerUser() + ":" +
                        ApiRestClient.Companion.getInstance().getServerPassword();
                URL url = new URL(webserver);
                HttpURLConnection urlConnection;
                secure = new SecureServer();

                if (url.getProtocol().toLowerCase().equals("https")) {
                    // Use the platform's default certificate and hostname checks
                    SecureServer.useDefaultTrust();
                    HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                    urlConnection = https;
                    https.setHostnameVerifier(SecureServer.DEFAULT_HOSTNAME_VERIFIER);
                } else {
                    urlConnection = (HttpURLConnection) url.openConnection();
                }
                urlConnection.setConnectTimeout(10000);
                urlConnection.setRequestProperty("Authorization", "basic " +
                        Base64.encodeToString(credential.getBytes(), Base64.NO_WRAP));
                urlConnection.connect();
                // Any other status, such as 401 for rejected credentials, counts as unreachable.
                if (urlConnection.getResponseCode() == 200) {
                    AppState.getInstance().setAccessSite(true);
                } else {
                    AppState.getInstance().setAccessSite(false);
                }
            } catch (MalformedURLException ex) {
                AppState.getInstance().setAccessSite(false);
            } catch (IOException ex) {
                AppState.getInstance().setAccessSite(false);
            }
        }
    }
}
