/*
 * Fetches text or raw bytes from a server over HttpURLConnection, adding an HTTP basic
 * authorization header built from ApiRestClient credentials. getResponseFromUrl always sends the
 * regular user's credentials and swaps in the dealer's when the URL contains the dealer server
 * string. getFileFromUrl sends credentials only for the dealer domain. The connection opened last
 * by either method is kept in httpcon so abortAction can disconnect it, which means abortAction
 * needs a fetch to have started first.
 */
package com.quarobex.fp3.web;

import android.util.Base64;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.repository.service.ApiRestClient;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ServerAccess {
    static InputStream is;
    static String json = "";

    private HttpURLConnection httpcon;
    private SecureServer secure;


    public ServerAccess(){}

    /**
     * Returns the body as one string, or the localized server error text for any non-200 status.
     * Connection and read failures surface as IOException.
     */
    public String getResponseFromUrl(String path) throws IOException {
        if (!path.substring( 0, 4 ).equals( "http" )){
            path = "https://" + path;
        }
        URL website = new URL(path);
        if (website.getProtocol().toLowerCase().equals("https" )) {
            // Use the platform's default SSL certificate and hostname checks
            secure = new SecureServer();
            httpcon = (HttpsURLConnection) website.openConnection();
        }
        else
        {
            httpcon = (HttpURLConnection) website.openConnection();
        }
        ApiRestClient apiRestClient = ApiRestClient.Companion.getInstance();
        String credential = apiRestClient.getServerUser() + ":" + apiRestClient.getServerPassword();
        httpcon = (HttpURLConnection) website.openConnection();
        httpcon.setConnectTimeout(10000);
        httpcon.setRequestProperty ("Authorization", "basic " + Base64.encodeToString
                ( credential.getBytes(), Base64.NO_WRAP));
        // The check runs on the connection's URL. When it matches, the header set just above is
        // replaced, so only the dealer credentials are sent.
        if (httpcon.getURL().toString().contains(App.getContext().getString(R.string.fp3server_dealer))){
            credential = apiRestClient.getServerUserDealer() + ":" + apiRestClient.getServerPasswordDealer();
            httpcon.setRequestProperty ("Authorization", "basic " + Base64.encodeToString
                    ( credential.getBytes(), Base64.NO_WRAP));
        }
        String webresource = "";
        // copy full html content
        StringBuilder newResponsetext = new StringBuilder();

        // getResponseCode sends the request. On any status other than 200 the body is not read,
        // and the caller gets the error string in place of content.
        if(httpcon.getResponseCode() != 200) {
            newResponsetext.append(App.getContext().getString(R.string.server_access_error));
        }
        else {
            String str;
            BufferedReader input = new BufferedReader(new InputStreamReader((InputStream)httpcon.getInputStream()), 8192);
            // readLine drops line endings, so the returned text is the body's lines joined without
            // separators.
            while ((str = input.readLine()) != null)    //  Read content into a StringBuilder
            {
                newResponsetext.append(str);
            }
            input.close();
        }

        webresource = newResponsetext.toString();
        return webresource;
    }


    public byte[] getFileFromUrl(String path) throws IOException {
        if (!path.substring( 0, 4 ).equals( "http" )){
            path = "https://" + path;
        }
        URL website = new URL(path);
        httpcon = (HttpURLConnection) website.openConnection();
        httpcon.setReadTimeout(10000);
        httpcon.setConnectTimeout(15000);
        httpcon.setRequestMethod("GET");
        httpcon.setDoInput(true);
        // Only URLs on the dealer domain get an Authorization header here; every other download is
        // requested without credentials.
        if (httpcon.getURL().toString().contains(App.getContext().getString(R.string.fp3server_dealer_domain))){
            ApiRestClient apiRestClient = ApiRestClient.Companion.getInstance();
            String credential = apiRestClient.getServerUserDealer() + ":" + apiRestClient.getServerPasswordDealer();
            httpcon.setRequestProperty ("Authorization", "basic " + Base64.encodeToString
                    ( credential.getBytes(), Base64.NO_WRAP));
        }
        httpcon.connect();

        // copy full content
        ByteArrayOutputStream newResponsetext = new ByteArrayOutputStream();

        // On any other status nothing is read, and an empty array is returned rather than an
        // exception.
        if(httpcon.getResponseCode() == 200) {
            int readed;
            // The response is read in chunks of up to 200000 bytes. The loop ends when read
            // returns -1 at end of stream.
            byte[] rawData = new byte[200000];
            try {
                while ((readed = httpcon.getInputStream().read(rawData, 0, rawData.length )) != -1) {
                    newResponsetext.write(rawData, 0, readed);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure is logged and rethrown, so the caller never receives a partly
                // downloaded array.
                throw e;
            }
            try {
                newResponsetext.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return newResponsetext.toByteArray();
    }


    public void abortAction() {
        httpcon.disconnect();
    }
}
