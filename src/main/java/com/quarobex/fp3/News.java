/*
 * List screen that fetches news items from a server on a background thread and shows each one as a
 * headline, description, full-size image URL and date. A please-wait row is shown at creation.
 * run() stores the response and posts a status code to the main-thread handler. handleMessage
 * parses the JSON array there and rebuilds the adapter, and the refresh icon starts another fetch.
 */
package com.quarobex.fp3;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.NewsAdapter;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.web.ServerAccess;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class News extends ListActivity implements Runnable, Handler.Callback {

	private NewsAdapter adapter;
	private ArrayList<ListItems> newsArrayList;

	/**
	 * Status codes posted from run(); FAQ_RECEIVED here means a news array arrived.
	 */
	private static final int SERVER_ERROR = 0;
	private static final int FAQ_NOT_RECEIVED = 1;
	private static final int FAQ_RECEIVED = 2;
	private Handler mHandler;
	private String response;

	private Thread thread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview_news);

		mHandler = new Handler(this);
		newsArrayList = new ArrayList<ListItems>();
		newsArrayList.clear();
		newsArrayList.add(new ListItems(
				getString(R.string.faq_pleasewait),
				getString(R.string.faq_pleasewait_details)));
		update_adapter();

		thread = new Thread(this);
		thread.start();
	}

	// Our driving THREAD
		@Override
		public void run() {
			// Prepares a looper for this worker thread. Each fetch runs on a new Thread, so this
			// happens once per thread.
			Looper.prepare();
			ServerAccess serverAccess = new ServerAccess();
			try {
				response = serverAccess.getResponseFromUrl(getString(R.string.news_data));
			} catch (Exception e) {
				mHandler.sendEmptyMessage(SERVER_ERROR);
				return;
			}
			if (response.contains("[")) {
				mHandler.sendEmptyMessage(FAQ_RECEIVED); // SUCCESS
			} else {
				mHandler.sendEmptyMessage(FAQ_NOT_RECEIVED); // FAIL
			}
		}

	@Override
	public void onStart() {
		super.onStart();
		// inflate stock action bar
		ActionBarTitle.getInstance().setTitleLayout(
				getString(R.string.title_news), R.drawable.ic_menu_refresh,
				this, false);
		// The back and refresh listeners are attached only on API level 21 and above.
		if (Build.VERSION.SDK_INT > 20) {
			ActionBarTitle.getInstance().getTitleBackId(this)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							finishActivity(v);
						}
					});
			ActionBarTitle.getInstance().getRightIconId(this)
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							RightIcon(v);
						}
					});
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		ActionBarTitle.getInstance().clearTitleLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	public void finishActivity(View v) {
		finish();
	}

	/**
	 * Replaces the adapter with one built from a snapshot of newsArrayList, so call it after every
	 * change to the list.
	 */
	public void update_adapter() {
		adapter = new NewsAdapter(this, newsArrayList
				.toArray(new ListItems[newsArrayList.size()])); // Treat the driving array as TYPE: ListItems[]
		((ListView) findViewById(android.R.id.list)).setAdapter(adapter);
	}

	public void ListviewButton(View view) {
		ContactUs contactUs = new ContactUs(this);
		contactUs.callCSR();
	}

	public void ListviewButton2(View view) {
		String title = getString(R.string.title_news);
		ContactUs contactUs = new ContactUs(this);
		contactUs
				.emailCSR(title, "");
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {

		case SERVER_ERROR:
			newsArrayList.clear();
			newsArrayList.add(new ListItems(
					getString(R.string.faq_servererror),
					getString(R.string.faq_servererror_details)));
			update_adapter();
			return true;

		case FAQ_NOT_RECEIVED:
			newsArrayList.clear();
			newsArrayList.add(new ListItems(
					getString(R.string.faq_servererror),
					getString(R.string.faq_servererror_details)));
			update_adapter();
			return true;

		case FAQ_RECEIVED:
			JSONArray jsonArray = null;
			// Cuts the response to start at its first '[', so 'x[{...}]' becomes '[{...}]'.
			response = response.substring(response.indexOf("["));
			try {
				jsonArray = new JSONArray(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String headlines, description, imageURL, thumbURL, date;
			newsArrayList.clear();

			// A parse failure leaves jsonArray null, and the caught NullPointerException then
			// leaves the list empty. A missing key stops the loop but keeps the rows added before
			// it.
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					{
						// The JSON field names are read from string resources rather than written
						// inline.
						headlines = jsonObject.
								getString(getString(R.string.news_json_headlines));
						description = jsonObject.
								getString(getString(R.string.news_json_descrip));
						thumbURL = jsonObject.
								getString(getString(R.string.news_json_thumbimgurl));
						date = jsonObject.getString(getString(R.string.news_json_date));
						// The full image URL is the thumbnail URL with every '_thumb' removed, so
						// 'pic_thumb.jpg' gives 'pic.jpg'. The thumbnail URL itself is not stored,
						// and the fourth ListItems field is null.
						imageURL = thumbURL.replace("_thumb", "");

						newsArrayList.add(new ListItems(headlines, description,
								imageURL, null, date));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			update_adapter();
			return true;
		default:
		}
		return true;
	}

	public void RightIcon(View view) {
		// thread is non-null after onCreate, so each refresh tap starts a new fetch while the
		// current rows stay visible.
		if (thread != null) {
			thread = null;
			thread = new Thread(this);
			thread.start();
		}
	}

}
