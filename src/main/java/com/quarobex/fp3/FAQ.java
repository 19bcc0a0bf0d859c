/*
 * List screen that loads support FAQs from a server on a background thread and shows them as
 * question and answer rows, with buttons to call or email support. onCreate shows a single
 * please-wait row and starts the thread. run() stores the raw response in the shared response
 * field and posts one of three status codes to mHandler. Because mHandler was created on the main
 * thread, handleMessage rebuilds faqArrayList and the adapter on the UI thread. The refresh icon
 * in the action bar starts a fresh thread the same way.
 */
package com.quarobex.fp3;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.quarobex.fp3.adapters.FAQAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.web.ServerAccess;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FAQ extends ListActivity implements Runnable, Handler.Callback {

	private FAQAdapter adapter;
	private ArrayList<ListItems> faqArrayList;

	/**
	 * Status codes posted from run() to handleMessage through message.what.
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
		setContentView(R.layout.activity_listview_with_dual_button);

		Button button = (Button) findViewById(R.id.listview_button);
		button.setText(getString(R.string.faq_call));
		button = (Button) findViewById(R.id.listview_button2);
		button.setText(getString(R.string.faq_email));

		mHandler = new Handler(this);
		faqArrayList = new ArrayList<ListItems>();
		faqArrayList.clear();
		faqArrayList.add(new ListItems(getString(R.string.faq_pleasewait),
				getString(R.string.faq_pleasewait_details)));
		update_adapter();

		thread = new Thread(this);
		thread.start();
	}

	// Our driving THREAD
		@Override
		public void run() {
			// Gives this worker thread a looper. Each fetch runs on a new Thread, so prepare is
			// called once per thread.
			Looper.prepare();
			ServerAccess serverAccess = new ServerAccess();
			try {
				response = serverAccess.getResponseFromUrl(getString(R.string.faq_data,getString(R.string.language_faq),getString(R.string.os_name)));
			} catch (Exception e) {
				mHandler.sendEmptyMessage(SERVER_ERROR);
				return;
			}
			// Any response containing '[' is treated as a JSON array payload, and handleMessage
			// later drops everything before the first '['.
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
				getString(R.string.title_faq), R.drawable.ic_menu_refresh,
				this, false);
		// Click listeners for the back and refresh icons and for both list buttons are attached
		// only on API level 21 and above.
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
			Button button = (Button) findViewById(R.id.listview_button);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ListviewButton(v);
				}
			});
			button = (Button) findViewById(R.id.listview_button2);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ListviewButton2(v);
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
	 * Builds a new adapter from a snapshot array of the list each time, so every change to
	 * faqArrayList must be followed by this call before it appears.
	 */
	public void update_adapter() {
		adapter = new FAQAdapter(this, faqArrayList
				.toArray(new ListItems[faqArrayList.size()])); // Treat the
																// driving
																// array as
																// TYPE: ListItems
																// []
		((ListView) findViewById(android.R.id.list)).setAdapter(adapter);

	}

	public void ListviewButton(View view) {
		ContactUs contactUs = new ContactUs(this);
		contactUs.callCSR();
	}

	public void ListviewButton2(View view) {
		String title = getString(R.string.title_faq);
		ContactUs contactUs = new ContactUs(this);
		// Prefills the email body with a template of vehicle fields for the user to fill in.
		contactUs
				.emailCSR(title,
						"********FILL*IN*BELOW*******\n" + "Year: \n"
								+ "Model: \n"
								+ "Exhaust: (include head pipe where applicable) \n"
								+ "Baffle: \n" + "Intake: \n"
								+ "Engine Modifications: (if any)\n" + "VIN: \n"
								+ "****************************\n\n"
								+ "Additional Notes: ");
	}

	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {

		case SERVER_ERROR:
			faqArrayList.clear();
			faqArrayList.add(new ListItems(
					getString(R.string.faq_servererror),
					getString(R.string.faq_servererror_details)));
			update_adapter();
			return true;

		case FAQ_NOT_RECEIVED:
			faqArrayList.clear();
			faqArrayList.add(new ListItems(
					getString(R.string.faq_servererror),
					getString(R.string.faq_servererror_details)));
			update_adapter();
			return true;

		case FAQ_RECEIVED:
			JSONArray jsonArray = null;
			// Cuts any prefix before the array, so 'ok[{...}]' becomes '[{...}]'.
			response = response.substring(response.indexOf("["));
			try {
				jsonArray = new JSONArray(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String question, answer;
			faqArrayList.clear();
			// If parsing failed, jsonArray is still null; the loop's NullPointerException is then
			// caught and the list is left empty. A JSONException partway through keeps the rows
			// added before it.
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// Each element needs the string keys Question and Answer.
					question = jsonObject.getString("Question");
					answer = jsonObject.getString("Answer");
					faqArrayList.add(new ListItems(question, answer));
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
		// thread is set in onCreate, so this always restarts the fetch. The list keeps its current
		// rows until the new result arrives.
		if (thread != null) {
			thread = null;
			thread = new Thread(this);
			thread.start();
		}
	}

}
