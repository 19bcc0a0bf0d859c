/*
 * Downloads every bootloader file listed in the app state's type-to-URL map into a folder per type
 * under the app's files directory, then starts flashing them. The constructor stores the activity,
 * action and handler, then starts a background task at once. That task deletes the old bootloader
 * tree and downloads the entries in the map's iteration order, stopping at the first result that
 * is not PASSED. Back on the UI thread, the progress dialog closes. On success the task starts
 * FlashBootLoaderAsync; on failure it counts the failure, may rerun itself and shows an error
 * dialog.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.web.ServerAccess;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * This handles the Download of the BootLoader files for the FP3 and starts flashing them afterwards
 */
public class DownloadBootLoaderAsync {

	@SuppressWarnings("unused")
	private static final String TAG = "DownloadBootLoaderAsync";
	private RunDialog        dialog;
	private byte             imgData[];
	private static Activity  activity;
	@SuppressWarnings("unused")
	private InputStream      is;
	private ServerAccess     server;
	/**
	 * Counts failed runs across all reruns, because every task instance increments this one outer
	 * field and nothing resets it.
	 */
	private int failed_counter=0;
	private Constants.name action;
	private Handler mHandler;



	public DownloadBootLoaderAsync(Activity activity, Constants.name action, Handler msgHandler) {
		this.activity=activity;
		this.action=action;
		this.mHandler=msgHandler;
		new BootLoaderDownloadProcess().execute("");
	}

	private class BootLoaderDownloadProcess extends AsyncTask<String, Integer, Constants.actionResult> {

		@Override
		protected Constants.actionResult doInBackground(String... params) {
			/* First empty the BootLoader directory */
			final File dir = new File(activity.getFilesDir() +"/" + AppState.getInstance().getBootLoaderDirectory());
			// Clearing first keeps files from an earlier run out of the new set; the root
			// directory is deleted too, and each type folder is recreated during download.
			clearBootLoaderDir(dir);

			String bootloaderType;
			String bootloaderUrl;

			try{
				Constants.actionResult result;
				// An empty map skips the loop and yields PASSED, while any exception in the loop,
				// including a failed cast of an entry, becomes BOOTLOADER_FILES_DOWNLOAD_FAILED.
				Iterator<?> i = AppState.getInstance().getBootLoaderUrls().entrySet().iterator();
				while (i.hasNext()) {
					Map.Entry<String, String> entry = (Map.Entry<String, String>) i.next();
					bootloaderType = entry.getKey();
					bootloaderUrl = entry.getValue();
					result = downloadBootLoader(bootloaderType, bootloaderUrl);
					if (result != Constants.actionResult.PASSED) {
						return result;
					}
				}
			}catch (Exception e){
				return (Constants.actionResult.BOOTLOADER_FILES_DOWNLOAD_FAILED);
			}

			return Constants.actionResult.PASSED;
		}

		@Override
		protected void onPostExecute(Constants.actionResult result) {
			// The dialog is already set because onPreExecute runs on the UI thread before
			// doInBackground.
			dialog.closeDialog();
			if(result!=Constants.actionResult.PASSED){
				failed_counter++;
				// Example: the first failure makes the counter 1 and reruns, the second makes it 2
				// and reruns, and the third makes it 3 and stops; the error dialog appears after
				// each of the three.
				if(failed_counter<3){ //3 Attempts at starting over
					new BootLoaderDownloadProcess().execute("");
				}
				new ErrorDialog(activity, R.string.bootloader_fail_title, R.string.ota_fail_desc);
			} else {
				// Flashing is reached only after every listed file was saved, and the stored
				// action and handler are passed on.
				new FlashBootLoaderAsync(activity, action, mHandler);

			}
		}

		@Override
		protected void onPreExecute() {
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_bootloader_download), activity.getString(R.string.dialog_please_wait_header), true, 0, null);
		}
	}

	protected Constants.actionResult downloadBootLoader(String bootloaderType, String bootloaderUrl){

		try  {

			// Uses the text after the last slash as the file name, so "a/b/x.img" gives "x.img"; a
			// URL with no slash gives lastIndexOf -1, start 0, and the whole string.
			String fullFileName = bootloaderUrl.substring(bootloaderUrl.lastIndexOf("/") + 1);
			final String dirPath = activity.getFilesDir() +"/" + AppState.getInstance().getBootLoaderDirectory() + "/" + bootloaderType;
			App.createDirIfNotExists(activity, AppState.getInstance().getBootLoaderDirectory() + "/" + bootloaderType);
			server = new ServerAccess();
			final File file = new File (dirPath, fullFileName);
			FileOutputStream out = null ;
			try {
				out = new FileOutputStream(file);
				out.write(server.getFileFromUrl(bootloaderUrl));
				out.flush();
				return Constants.actionResult.PASSED;
			} catch (FileNotFoundException e) {
				return Constants.actionResult.BOOTLOADER_FILES_DOWNLOAD_FAILED;
			} catch (IOException e) {
				return Constants.actionResult.BOOTLOADER_FILES_DOWNLOAD_FAILED;
			} finally {
				if (out != null) {
					 out.close();
				}
			}

		}  catch (Exception e) {
			e.printStackTrace();
			return Constants.actionResult.BOOTLOADER_FILES_DOWNLOAD_FAILED;
		} 

	}

	/**
	 * Works depth-first so children are deleted before their parent directory; a path that does
	 * not exist is not a directory, and its delete result is ignored.
	 */
	private void clearBootLoaderDir(final File dir){
		
	    if (dir.isDirectory()) {
	        final File[] files=dir.listFiles();
	        for(final File file: files){
	        	clearBootLoaderDir(file);
	        }
	    } 
	    dir.delete();
	}
}
