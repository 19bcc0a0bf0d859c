/*
 * Fetches one image over HTTP on a background thread and decodes it into a Bitmap. On the UI
 * thread it shows the image in the given ImageView and stores it in the list item at the given
 * position. Any error while connecting or decoding is logged as a warning and yields null, so the
 * view gets no image and null is stored.
 */
package com.quarobex.fp3.async;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.quarobex.fp3.adapters.ListItems;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImageAsync extends AsyncTask<String, Void, Bitmap> {
	ImageView bmImage;
	String test;
	int position;
	ListItems [] data;
	
	public DownloadImageAsync(ImageView bmImage, int position, ListItems [] data) {
        this.bmImage = bmImage;
        this.position = position;
        this.data = data;
    }
	 
	 @Override
	 protected Bitmap doInBackground(String... urls) {
			String url = urls[0];
			test = url;
			
	         Bitmap bitmap = null;
	         HttpURLConnection connection = null;
	         try {
	        	 URL img_value = new URL(url);
		    	 connection = (HttpURLConnection) img_value.openConnection();
		    	 connection.setUseCaches(true);
		         // Asks the server for the body without compression so the decoder gets the raw
		         // image bytes.
		         connection.setRequestProperty ("Accept-Encoding", "identity");
	             InputStream in = new BufferedInputStream(connection.getInputStream());
	             bitmap = BitmapFactory.decodeStream(in);
                 in.close();
	         }  catch (Exception e) {
	             Log.w("DownloadImageAsync", "Error while retrieving bitmap from " + url, e);
	         } finally {
	             if (connection != null) {
	                 // Disconnects in finally so the connection is released whether decoding
	                 // succeeds or throws.
	                 connection.disconnect();
	             }
	         }
	         return bitmap;
	     }
	 
	 @Override
	 protected void onPostExecute(Bitmap result) {
		 bmImage.setImageBitmap(result);
		 // The position must be a valid index into data, or this line throws on the UI thread.
		 data[position].bitImage = result;

	    }
}
