/*
 * Downloads the firmware update archive from the app state's update URL into the firmware
 * directory, extracts it there and shows the extracted readme text. The constructor starts a
 * background task at once. That task writes the download to fp3update.zip and opens the archive
 * with a fixed password to extract all of it. It then reads readme.txt whole into imgData. Every
 * failure maps to FIRMWAREDOWNLOAD_FAILED. On the UI thread a failure reruns the task until the
 * third failure, which shows an error dialog; success puts the readme into the updatereadme text
 * view.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.web.ServerAccess;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * This handles the Download of Firmware for the FP3 Download process
 */
public class DownloadFirmwareAsync {

	private RunDialog        dialog;
	private byte             imgData[];
	private static Activity  activity;
	@SuppressWarnings("unused")
	private InputStream      is;
	private ServerAccess     server;
	/**
	 * One counter on the outer object shared by all reruns, so the limit covers all runs together.
	 */
	private int failed_counter=0;
	private String action;


	public DownloadFirmwareAsync(Activity activity) {
		this.activity=activity;
		new FirmwareDownloadProcess().execute("");
	}

	public DownloadFirmwareAsync(Activity activity, String action) {
		this.activity = activity;
		this.action = action;
		new FirmwareDownloadProcess().execute("");
	}
	private class FirmwareDownloadProcess extends AsyncTask<String, Integer, Constants.actionResult> {

		@Override
		protected Constants.actionResult doInBackground(String... params) {


			try{


				final String dirPath = activity.getFilesDir() +"/" + AppState.getInstance().getFirmwareDirectory();
				App.createDirIfNotExists(activity, AppState.getInstance().getFirmwareDirectory());
				server = new ServerAccess();
				// The fixed name means every run overwrites the previous archive, and the
				// extraction step below opens this same path.
				final File file = new File (dirPath, "fp3update.zip");
				FileOutputStream out = null ;
				try {
					out = new FileOutputStream(file);
					out.write(server.getFileFromUrl(AppState.getInstance().getUpdateUrl()));
					out.flush();
				} catch (FileNotFoundException e) {
					return Constants.actionResult.FIRMWAREDOWNLOAD_FAILED;
				} catch (IOException e) {
					return Constants.actionResult.FIRMWAREDOWNLOAD_FAILED;
				} finally {
					if (out != null) {
						out.close();
					}
				}

				// Rebuilds the path of the archive just written, because the zip constructor takes
				// a file name string.
				String fileName = dirPath + "/fp3update.zip";
				try {
					//Initiate ZipFile object with the path/name of the zip file.
					ZipFile zipFile = new ZipFile(fileName);

					//If zip file is password protected then set the password
					zipFile.setPassword("maxwell");

					//Extracts all files to the path specified
					zipFile.extractAll(dirPath);

				} catch (ZipException e) {
					return Constants.actionResult.FIRMWAREDOWNLOAD_FAILED;
				}

				FileInputStream fin = null ;
				try {
					// Find the content size
					final File readmefile = new File ( dirPath + "/readme.txt");
					// The file size is cast to int to size the buffer; if readme.txt was not
					// extracted, opening it throws and the run fails.
					final int size = (int) readmefile.length();
					imgData = new byte[size];
					fin = new FileInputStream(readmefile);
					// A single read call fills the buffer, and its result is only compared with
					// -1, the end-of-stream marker.
					final int len = fin.read(imgData);
					if(len ==-1){
						fin.close();
					}

				} catch (Exception e) {
					return Constants.actionResult.FIRMWAREDOWNLOAD_FAILED;
				} finally {
					if (fin != null) {
						fin.close();
					}
				}


				if(imgData==null) {
					return Constants.actionResult.FIRMWAREDOWNLOAD_FAILED;
				}
			}catch (Exception e){
				return (Constants.actionResult.FIRMWAREDOWNLOAD_FAILED);
			}

			return Constants.actionResult.PASSED;
		}

		@Override
		protected void onPostExecute(Constants.actionResult result) {
			dialog.closeDialog();
			if(result!=Constants.actionResult.PASSED){
				failed_counter++;
				// Example: the first and second failures rerun silently, and only the third shows
				// the error dialog, after which no further run starts.
				if(failed_counter<3){ //3 Attempts at starting over
					new FirmwareDownloadProcess().execute("");
				} else {
					new ErrorDialog(activity, R.string.ota_fail_title, R.string.ota_fail_desc);
				}
			}

			if(result!=Constants.actionResult.PASSED){
				return;
			} else {
			    final TextView tv=(TextView) activity.findViewById(R.id.updatereadme);
				// Decodes the readme bytes with the platform default charset and appends them to
				// the localized prefix; the current activity's layout must contain this view.
				tv.setText(activity.getString(R.string.updatefirmware_readme_desc) + new String(imgData));
			}
		}

		@Override
		protected void onPreExecute() {
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_update_firm_download), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
		}

	}


}
