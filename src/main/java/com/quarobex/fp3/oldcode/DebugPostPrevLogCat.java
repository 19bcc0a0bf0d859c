/*
 * Captures a filtered logcat dump into a new file on external storage, then notifies a handler.
 * The constructor fixes the target directory and starts the background task straight away, so
 * creating the object is what triggers the capture.
 */
package com.quarobex.fp3.oldcode;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.web.SecureServer;

import java.io.File;
import java.io.IOException;

public class DebugPostPrevLogCat {

	private Activity activity;
	private Handler mHandler;

	private RunDialog dialog;
	private SecureServer secure;
	String responseStr = null;
	String fileName;
	String directory_name;
	 
	String textFile;

	public DebugPostPrevLogCat(Activity a, Handler mHandler) {
	  this.activity = a;
	  this.mHandler = mHandler;

	  directory_name  = Environment.getExternalStorageDirectory() + "/FP3Datalog";

	   try {
             new HttpPostTask().execute();
           }
		       catch (Exception e) {}
	}

	public class HttpPostTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {

			File newdir = new File(directory_name + "");
			if (!newdir.exists()) {
				  if (newdir.mkdir()) {
				    System.out.println("new directory made - " + directory_name + "/FP3Datalog");
				  }
			}
			
			// The name joins the OS release, device model and current millis, so repeated captures
			// get distinct files. Spaces, as in a model such as "AB 12", become underscores.
			fileName = "logcat_"+Build.VERSION.RELEASE+"_"+Build.MODEL+"_"+System.currentTimeMillis()+".txt";
			fileName = fileName.replaceAll(" ", "_");
			File newfile = new File(directory_name,fileName);
		
			// Dumps the filtered logcat output into the new file
			try {
				// Keeps AndroidRuntime errors, System.out info and FP3 at every level, and
				// silences all other tags. exec returns once the process has started, without
				// waiting for it.
				Runtime.getRuntime().exec("logcat -f  "+newfile.getAbsolutePath()+" AndroidRuntime:E System.out:I FP3:V *:S");
			} catch (IOException e) {
				e.printStackTrace();
			}
	
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread once doInBackground returns, which may be while logcat is
			// still writing the file.
			mHandler.obtainMessage(Constants.name.DEBUGPOST.getValue()).sendToTarget();
		}
	}
}
