/*
 * Application subclass that keeps itself as a static context and offers static helpers built on
 * it. The helpers are a sleep wrapper, creation of a directory under the app's internal files
 * directory, and login state kept as a dealer ID and a token in a private shared-preferences file.
 * Every login helper reaches storage through getContext(), so they work only after onCreate has
 * set mContext. onCreate also creates the notification channel.
 */
package com.quarobex.fp3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.quarobex.fp3.notification.NotificationWrapper;

import java.io.File;

public class App extends MultiDexApplication {

	/**
	 * Set in onCreate and null until then, so static helpers called earlier have no context to
	 * use.
	 */
	private static Context mContext;
	private AppExecutors mAppExecutors;

	public static Context getContext() { return mContext; }

	public static void sleep(int milliseconds) {
		try {
			Thread.sleep(milliseconds);
		}
		catch (InterruptedException e) {
			e.fillInStackTrace();
		}
	}

	/**
	 * Resolves path under the activity's internal files directory. Returns true if the directory
	 * already exists or mkdirs creates it along with any missing parents, and false otherwise.
	 */
	public static boolean createDirIfNotExists(Activity activity, String path) {
		boolean ret = true;

		File file = new File(activity.getFilesDir(), path);
			if (file.exists())
				return true;
			if (!file.mkdirs()) {
				ret = false;
			}
		return ret;
	}

	private void plantTimberDebugTree() {

	}

	// LOGIN : shared preferences
	public static final String LOGIN_PREF = "LOGIN_PREF";
	public static final String TOKEN = "LOGIN_TOKEN";
	public static final String ID = "LOGIN_ID";

	/**
	 * Both values must be present. loginSuccess writes them together and logout removes them
	 * together, through the same preferences file.
	 */
	public static boolean isLoggedIn() {
		return getLoginToken() != null && getLoginDealerID() != null;
	}
	public static String getLoginToken() {
		SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(LOGIN_PREF, MODE_PRIVATE);
		return sharedPreferences.getString(TOKEN, null);
	}
	public static String getLoginDealerID() {
		SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(LOGIN_PREF, MODE_PRIVATE);
		return sharedPreferences.getString(ID, null);
	}
	public static void loginSuccess(String id, String token) {
		SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(LOGIN_PREF, MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(ID, id);
		editor.putString(TOKEN, token);
		editor.apply();
	}
	public static void logout() {
		SharedPreferences sharedPreferences = App.getContext().getSharedPreferences(LOGIN_PREF, MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove(ID);
		editor.remove(TOKEN);
		editor.apply();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
    public void onCreate() {
    	super.onCreate();

		plantTimberDebugTree();
    	mContext = this;

		NotificationWrapper.INSTANCE.createNotificationChannel(this);
		mAppExecutors = new AppExecutors();
    }
}
