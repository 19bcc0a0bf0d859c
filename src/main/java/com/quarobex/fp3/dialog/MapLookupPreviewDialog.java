/*
 * Fetches one map's details from the map server on a background task while a wait dialog is shown,
 * then builds a full-screen preview with the map's photo, description and price. The constructor
 * stores the API base string and starts GetMapAsync. Its background step fills message,
 * mMapDownloadURL and bitmap, and onPostExecute calls build_dialog only if the wait dialog is
 * still open. build_dialog reads those fields to set isFree, builds mMapInfo and wires the
 * buttons. Each action button goes through sendOrPurchaseMap, which hands mMapInfo to
 * ProcessStatus or CheckoutActivity and then finishes the calling activity.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.graphic.ModifyBitmap;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.dealer.CheckoutActivity;
import com.quarobex.fp3.mainscreen.maplookup.MapLookup;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapInfo;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MapLookupPreviewDialog {

	private Activity activity;
	private RunDialog dialog;
	private AlertDialog alertDialog1 = null;
	private Drawable drawable;
	private Bitmap bitmap;
	/**
	 * Starts true and is set by the price checks in build_dialog; sendOrPurchaseMap skips checkout
	 * while it is true.
	 */
	private boolean isFree = true;
	/**
	 * The server's message object, written by GetMapAsync.doInBackground and read on the UI thread
	 * by build_dialog, which runs only after that step reported success.
	 */
	private JSONObject message;
	/**
	 * Price in hundredths as sent by the server; it stays 0 when no positive price is found, and
	 * it is passed into mMapInfo.
	 */
	private long mPrice;
	private ServerAccess serverAccess;
	private String url;
	private String errMsg;
	private AsyncTask<String, Void, String> task;
	private boolean isDealerServer;
	private boolean isPurchased;
	private boolean isDealer;
	private String mapID;
	private String mMapDownloadURL;
	private MapInfo mMapInfo;
	private String mApiString;

	public MapLookupPreviewDialog(Activity activity, String map_IDs) {

		this.activity = activity;
		if (activity instanceof MapLookup) {
			mApiString = ((MapLookup) activity).getmServerApiString();
		} else {
			mApiString = activity.getString(R.string.fp3server);
		}
		// The task is assigned before execute so that onPreExecute, which runs during execute, can
		// hand it to RunDialog for the exit button to cancel.
		task = new GetMapAsync();
		task.execute(map_IDs);
	}

	public MapLookupPreviewDialog(Activity activity, String map_IDs, boolean isDealer, boolean isDealerServer, boolean isPurchased) {

		this.activity = activity;
		this.isDealerServer = isDealerServer;
		this.isDealer = isDealer;
		this.isPurchased = isPurchased;
		if (activity instanceof MapLookup) {
			mApiString = ((MapLookup) activity).getmServerApiString();
		} else {
			// Callers of this constructor that are not MapLookup use the dealer server string
			// instead of the default one.
			mApiString = activity.getString(R.string.fp3server_dealer);
		}
		task = new GetMapAsync();
		mapID = map_IDs;
		task.execute(map_IDs);
	}

	public void build_dialog() throws JSONException {
		StringBuilder sb = new StringBuilder();

		LayoutInflater factory = LayoutInflater.from(activity);
		final View dialog_view = factory.inflate(R.layout.dialog_webview, null);

		((TextView) dialog_view.findViewById(R.id.standard_title_dialog)).setText(activity.getString(R.string.dialog_mapsearch_details));

		// Paired and unpaired states show different button groups. Both groups are wired below,
		// but only the visible one can be tapped.
		if (Bike.getInstance().isPaired()) {
			((RelativeLayout) dialog_view.findViewById(R.id.notpaired_buttons)).setVisibility(View.GONE);
			((RelativeLayout) dialog_view.findViewById(R.id.paired_buttons)).setVisibility(View.VISIBLE);
		} else {
			((RelativeLayout) dialog_view.findViewById(R.id.paired_buttons)).setVisibility(View.GONE);
			((RelativeLayout) dialog_view.findViewById(R.id.notpaired_buttons)).setVisibility(View.VISIBLE);
		}
		
		try {
			ImageView image = (ImageView) dialog_view.findViewById(R.id.webview);
			
			// bitmap is null when the photo was missing or its download failed, and in that case
			// the bundled placeholder image is shown.
			if (null != bitmap) {
				ModifyBitmap mdf = new ModifyBitmap();
				Bitmap resized = mdf.getResizedBitmap(bitmap, bitmap.getHeight(), bitmap.getWidth());
				drawable = new BitmapDrawable(activity.getResources(), resized);
				image.setImageDrawable(drawable);
			} else {
				drawable = activity.getResources().getDrawable(R.drawable.no_img_available);
				image.setImageDrawable(drawable);
			}
		} catch (Exception e) {
			e.fillInStackTrace();
		}

		final TextView tv = (TextView) dialog_view.findViewById(R.id.text_preview);
		sb = new StringBuilder();

		try {
			String string = message.getString(Constants.json.DESC.getString());
			// skip the first four lines of the description
			String delims = "\n";
			String[] tokens = string.split(delims);

			// Each kept line is copied with a trailing newline. A line holding "Map Id: " also
			// sets the bike's cal ID; when the line begins with that prefix, substring(8) gives
			// just the text after its eight characters.
			for (int counter = 4; counter < tokens.length; counter++) {
				sb.append(tokens[counter]);
				sb.append("\n");
				if (tokens[counter].contains("Map Id: ")) {
					Bike.getInstance().setCalID(tokens[counter].substring(8));
				}
			}

			// With four or fewer lines nothing was copied, so the whole description is shown
			// instead; a three-line description, for example, appears unchanged.
			if (sb.toString().length() == 0) {
				sb.append(message.getString(Constants.json.DESC.getString()));
			}

			try {
				// A missing or non-numeric key throws into the catch, leaving isFree and mPrice as
				// they were.
				long priceTest = message.getLong("Price");
				if (priceTest > 0) {
					mPrice = priceTest;
					DecimalFormat df = new DecimalFormat();
					df.setMaximumFractionDigits(2);
					df.setMinimumFractionDigits(2);
					// The value is in hundredths and two fraction digits are forced, so 1999
					// becomes 19.99 and 500 becomes 5.00.
					sb.append("\n$: " + df.format((float) priceTest / 100));
					isFree = false;
				} else {
					isFree = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				long priceTest = message.getLong(Constants.json.PRICE.getString());
				if (priceTest > 0) {
					mPrice = priceTest;
					DecimalFormat df = new DecimalFormat();
					df.setMaximumFractionDigits(2);
					df.setMinimumFractionDigits(2);
					sb.append("\n$: " + df.format((float) priceTest / 100));
					isFree = false;

					// Check dealer ID
					if (isDealer && isDealerServer) {
						if (message.getString(Constants.json.DEALER_ID.getString()).equalsIgnoreCase(App.getLoginDealerID()))
							isFree = true;
					}

				} else {
					isFree = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			tv.setText(sb.toString());
		} catch (Exception e) {
			e.fillInStackTrace();
		}

		// mMapInfo carries the composed preview text and mPrice. It must exist before any button
		// is tapped, since sendOrPurchaseMap passes it on.
		mMapInfo = new MapInfo(mapID, "", true, true, true, mMapDownloadURL, mPrice, sb.toString());

		// All four permission keys must be present. If any read fails, the rest are skipped and
		// mMapInfo keeps the values given by its constructor.
		try {
			String dealerId = message.getString(Constants.json.DEALER_ID.getString());
			int is_vwable_by_cstm = message.getInt(Constants.json.IS_VIEWABLE_BY_CUSTOMER.getString());
			int is_editbl_by_cstm = message.getInt(Constants.json.IS_EDITABLE_BY_CUSTOMER.getString());
			int is_shreable_by_cstm = message.getInt(Constants.json.IS_SHAREABLE_BY_CUSTOMER.getString());

			// The server's integers are flags: any value above zero means allowed.
			boolean isViewable = false, isEditable = false, isShareable = false;
			if (is_vwable_by_cstm > 0)
				isViewable = true;
			if (is_editbl_by_cstm > 0)
				isEditable = true;
			if (is_shreable_by_cstm > 0)
				isShareable = true;

			mMapInfo.setDealerID(dealerId);
			mMapInfo.setViewable(isViewable);
			mMapInfo.setEditable(isEditable);
			mMapInfo.setShareable(isShareable);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		((Button) dialog_view.findViewById(R.id.maplookup_close)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog1.cancel();
			}
		});

		((Button) dialog_view.findViewById(R.id.saveorflash_cancel)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog1.cancel();
			}
		});

		Button btnsaveMsg = ((Button) dialog_view.findViewById(R.id.saveorflash_save));
		btnsaveMsg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendOrPurchaseMap(Constants.name.SAVEMAP);
			}
		});

		Button btnGetMap = ((Button) dialog_view.findViewById(R.id.maplookup_getmap));
		btnGetMap.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendOrPurchaseMap(Constants.name.MAPLOOKUP_NOTPAIRED);
			}
		});

		Button btnflashMsg = ((Button) dialog_view.findViewById(R.id.saveorflash_flash));
		btnflashMsg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendOrPurchaseMap(Constants.name.MAPLOOKUP_PAIRED);
			}
		});

		// If not free, show buy labels
		if (!isFree && !isPurchased) {
			btnsaveMsg.setText(activity.getResources().getString(R.string.btn_txt_buy_and_save));
			btnflashMsg.setText(activity.getResources().getString(R.string.btn_txt_buy_and_flash));
			btnGetMap.setText(activity.getResources().getString(R.string.btn_txt_buy_and_flash));
		}

		builder.setView(dialog_view);
		alertDialog1 = builder.create();
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Sizes the dialog window to the full display width and height.
		alertDialog1.getWindow().setLayout(size.x, size.y);
		alertDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (!activity.isFinishing())
			alertDialog1.show();
	}

	/**
	 * Opens checkout with the flag as a string and the map as a parcelable extra, then finishes
	 * this activity.
	 */
	private void startCheckoutActivity(Constants.name flag, MapInfo mapinfo) {

		Intent checkoutIntent = new Intent(activity, CheckoutActivity.class);
		checkoutIntent.putExtra("flag", String.valueOf(flag.getValue()));
		checkoutIntent.putExtra("map_parcelable", mapinfo);
		activity.startActivity(checkoutIntent);
		activity.finish();
	}

	private void sendOrPurchaseMap(Constants.name flag) {

		// A running engine blocks every action: a warning is shown and the preview stays open.
		if (Util.getInstance().isEngineRunning()) {
			new ShowDialog(activity, R.string.engine_running, R.string.unable_to_flash, false);
			return;
		}

		alertDialog1.cancel();
		// Free, already purchased and demo-mode maps go straight to ProcessStatus, with the flag
		// telling it which action was chosen; otherwise the user is sent to checkout.
		if (isFree || isPurchased || AppState.getInstance().inDemoMode()) {
			Intent mapprocessStatusIntent = new Intent(activity, ProcessStatus.class);
			mapprocessStatusIntent.putExtra("map_parcelable", mMapInfo);
			mapprocessStatusIntent.putExtra("flag", String.valueOf(flag.getValue()));
			activity.startActivity(mapprocessStatusIntent);
		} else {
			startCheckoutActivity(flag, mMapInfo);
		}
		activity.finish();
	}

	/**
	 * Runs the map request. Its string result is "Executed", "Failed", or the api_error resource
	 * text, which onPostExecute compares against.
	 */
	private class GetMapAsync extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... arg0) {

			String fp3server = mApiString;

			// Dealer-server requests also carry the login token in the URL.
			if (!isDealerServer) {
				url = activity.getString(R.string.webservice_getmap, fp3server, arg0[0]);
			} else {
				url = activity.getString(R.string.webservice_get_dealer_map, fp3server, arg0[0], App.getLoginToken());
			}
			serverAccess = new ServerAccess();
			JSONObject RootObject;
			try {
				// Up to four requests are made in total, each retry only when the previous body
				// had no '{'. After the fourth the task gives up.
				String resp = serverAccess.getResponseFromUrl(url);
				// to avoid JSONException, send request again if there is no "{"
				// return by the server
				if (resp.contains("{")) {
				} else {
					resp = serverAccess.getResponseFromUrl(url);
				}
				if (resp.contains("{")) {
				} else {
					resp = serverAccess.getResponseFromUrl(url);
				}
				if (resp.contains("{")) {
				} else {
					resp = serverAccess.getResponseFromUrl(url);
				}
				if (resp.contains("{")) {
				} else {
					return "Failed";
				}
				// Anything before the first '{' is dropped so the JSON parser sees only the
				// object.
				resp = resp.substring(resp.indexOf("{"));
				RootObject = new JSONObject(resp);
			} catch (IOException e) {
				e.printStackTrace();
				return "Failed";
			} catch (JSONException e) {
				e.printStackTrace();
				return "Failed";
			}

			try {
				// A status of "error", ignoring case, keeps the server's message in errMsg for the
				// error dialog.
				if (RootObject.getString(Constants.json.STATUS.getString()).equalsIgnoreCase("error")) {
					errMsg = RootObject.getString("message");

					return activity.getString(R.string.api_error);
				} else {
					message = RootObject.getJSONObject(Constants.json.MESSAGE.getString());
				}
			} catch (JSONException e) {
				e.printStackTrace();
				return "Failed";
			}

			// Download Map URL
			try {
				// A map without a download URL counts as a failure, so no preview appears.
				mMapDownloadURL = message.getString(Constants.json.MAPURL.getString());
			} catch (JSONException e) {
				e.printStackTrace();
				return "Failed";
			}

			String photo;
			try {
				photo = message.getString(Constants.json.PHOTO.getString());
			} catch (JSONException e) {
				e.printStackTrace();
				photo = "";
			}

			// Any failure in the photo download is caught and leaves bitmap as it was, so the
			// preview still appears with the placeholder image.
			try {
				OkHttpClient client = new OkHttpClient();
				Request request = new Request.Builder().url(photo).build();

				InputStream s = client.newCall(request).execute().body().byteStream();

				bitmap = BitmapFactory.decodeStream(s);

			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
					return "Failed";
				}
			}

			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
			// If the wait dialog was already closed by its exit button or a back press, the result
			// is dropped. Otherwise errors get an error dialog, "Failed" shows nothing, and
			// success builds the preview.
			if (dialog.isRunning()) {
				dialog.closeDialog();

				if (result.equalsIgnoreCase(activity.getString(R.string.api_error))) {
					new ErrorDialog(activity, activity.getString(R.string.api_error), errMsg, false, 3, null, null);
				} else if (!result.equalsIgnoreCase("Failed")) {
					try {
						build_dialog();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		protected void onPreExecute() {
			// The wait dialog is indeterminate and gets exit mode 2 with this task, so the user
			// can cancel the request.
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_requesting_map), activity.getString(R.string.dialog_please_wait_header),
					RunDialog.UNKNOWN_DURATION, 2, task);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// Closing here also clears the wait dialog's running flag.
			dialog.closeDialog();
		}
	}
}
