/*
 * Flashes firmware over Bluetooth from a hex file in the app's files directory, named after the
 * update badge with its dots removed. parse_file extracts the data fields into 192-byte sectors as
 * hex text, and convert_sectors turns them into bytes. OTAProcess then sends a start command,
 * writes every sector and reads each back to compare it; for the main module it also commits and
 * forces a reconnect. The action string given at construction decides, through
 * processWidebandFirmwareUpdate, the command prefixes, sector labels and whether the commit runs.
 * A successful main update finishes the activity, while a wideband one chains to
 * OTAProcessAsyncWideband.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.Command_1;
import com.quarobex.fp3.commands.fp3cmd.O;
import com.quarobex.fp3.commands.fp3cmd.S;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.ota.UpdateFirmware;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.actionResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class OTAProcessAsync
{
	private UpdateFirmware	updateFirmwareAct;
	private RunDialog		dialog;
	private Activity		activity;

	private O			otaStartCommand;
	private S			otaSectorCommand;
	private Command_1 command1;
	
	private String action;

	/**
	 * The activity must be an UpdateFirmware or the cast throws; action stays null, so the
	 * main-module path is used.
	 */
	public OTAProcessAsync(Activity act)
	{
		activity = act;
		updateFirmwareAct = (UpdateFirmware) act;

		new OTAProcess().execute("");
	}
	
	public OTAProcessAsync(Activity act, String action) {
		activity = act;
		updateFirmwareAct = (UpdateFirmware) act;
		this.action = action;

		new OTAProcess().execute("");
	}

	/**
	 * Returns the file's sectors as hex strings, or null when the file cannot be opened or read.
	 */
	private List<String> parse_file(String hexfile)
	{
		File file = null;
		List<String> output = new ArrayList<String>();

		try
		{
			file = new File(hexfile);
			byte[] bytes = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			in.read(bytes);
			in.close();

			String entireFile = new String(bytes);

			String[] lines = entireFile.split("\n");

			List<String> working = new ArrayList<String>();

			// get all of the data lines of the hex file
			for (String line : lines)
			{
				if (line.length() > 42)
				{
					// Four 6-character slices from each line longer than 42 characters give 24 hex
					// characters per data line.
					working.add(line.substring(9, 15) + line.substring(17, 23) + line.substring(25, 31)
							+ line.substring(33, 39));
				}
			}

			// join every 16 data lines into one sector
			for (int i = 0; i < working.size() / 16; i++)
			{
				// Each sector is 16 lines of 24 characters, which is 384 hex characters or 192
				// bytes. The division truncates, so 40 data lines give 2 sectors and the last 8
				// lines are dropped.
				String lumpSum = "";
				for (int n = 0; n < 16; n++)
				{
					lumpSum += working.get(i * 16 + n);
				}
				output.add(lumpSum);
			}

		}
		catch (FileNotFoundException e)
		{
			return null;
		}
		catch (IOException e)
		{
			return null;
		}

		return output;
	}

	/**
	 * Converts each hex sector to bytes two characters at a time, so 0a becomes 10; an odd-length
	 * sector throws IllegalArgumentException.
	 */
	private List<byte[]> convert_sectors(List<String> sectorlist)
	{
		List<byte[]> byteList = new ArrayList<byte[]>();
		String lumpSum = "";
		for (int i = 0; i < sectorlist.size(); i++)
		{
			lumpSum = sectorlist.get(i);

			if (lumpSum.length() % 2 != 0)
			{
				throw new IllegalArgumentException("Input string must contain an even number of characters");
			}

			byte[] result = new byte[lumpSum.length() / 2];
			char enc[] = lumpSum.toCharArray();
			for (int i1 = 0; i1 < enc.length; i1 += 2)
			{
				StringBuilder curr = new StringBuilder();
				curr.append(enc[i1]).append(enc[i1 + 1]);
				result[i1 / 2] = (byte) Integer.parseInt(curr.toString(), 16);
			}

			byteList.add(result);
		}

		return byteList;
	}

	private class OTAProcess extends AsyncTask<String, Integer, Constants.actionResult>
	{
		@Override
		protected Constants.actionResult doInBackground(String... arg0)
		{
			// Builds the path as files dir, firmware directory, then the badge without dots plus
			// .hex, so a badge of 1.2.3 reads 123.hex.
			String writedir = activity.getFilesDir() + "/" + AppState.getInstance().getFirmwareDirectory() + "/";

			String working_file = AppState.getInstance().getUpdateBadge().replaceAll("[\\x2E]", "");
			working_file = writedir + working_file + ".hex";

			int progress = 0;

			List<String> sourceSectors = parse_file(working_file);
			if (sourceSectors == null)
			{
				return actionResult.O_FAILED;
			}
			String[] copySectors = new String[sourceSectors.size()];
			String result = "";

			List<byte[]> otaSectors_bytes = convert_sectors(sourceSectors);

			otaStartCommand = new O();
			
			// start the update (B for the wideband module, A otherwise)
			if (processWidebandFirmwareUpdate()) {
				BluetoothSPP.getInstance().write(otaStartCommand.cmd("B0").getBytes());				
			} else {
				BluetoothSPP.getInstance().write(otaStartCommand.cmd("A0").getBytes());
			}
			// Sectors are written only after the start reply parses without O_FAILED.
			if (otaStartCommand.parse() == actionResult.O_FAILED)
			{
				return actionResult.O_FAILED;
			}

			String[] otaSectors = new String[otaSectors_bytes.size()];

			for (int i = 0; i < otaSectors_bytes.size(); i++)
			{
				if (processWidebandFirmwareUpdate()) {
					// Each sector label is two digits of i/16 % 48, a letter from i/768, and a
					// letter from i%16. For i = 37 that gives 02AF, and for i = 800 it gives 02BA;
					// wideband labels start the middle letter at B, giving 02BF for i = 37.
					otaSectors[i] = String.format(java.util.Locale.US, "%02d", i / 16 % 48)
							+ (char) (66 + (i / 768)) + (char) (65 + (i % 16));
				} else {
					otaSectors[i] = String.format(java.util.Locale.US, "%02d", i / 16 % 48)
							+ (char) (65 + (i / 768)) + (char) (65 + (i % 16));
				}
			}

			for (int i = 0; i < otaSectors_bytes.size(); i++)
			{
				byte[] command = null;
				
				if (processWidebandFirmwareUpdate()) {
					command = (otaStartCommand.cmd("B1") + otaSectors[i]).getBytes();
				} else {
					command = (otaStartCommand.cmd("A1") + otaSectors[i]).getBytes();
				}
				
				byte[] wrapped = otaSectors_bytes.get(i);

				// The command text with its label and the raw sector bytes go out in one write,
				// and the same start command object then parses the reply.
				ByteBuffer byteBuffer = ByteBuffer.allocate(command.length + wrapped.length);

				byteBuffer.put(command);
				byteBuffer.put(wrapped);

				BluetoothSPP.getInstance().write(byteBuffer.array());

				if (otaStartCommand.parse() == actionResult.O_FAILED)
				{
					return actionResult.O_FAILED;
				}
				
				// The write phase fills 0 to just under 25 percent, so sector 50 of 100 reports
				// 12.
				progress = (int) (((float) i / sourceSectors.size()) * 25f);
				publishProgress(progress);
			}

			int verifyProgress = progress;
			// Each sector is read back by its label and compared as text with the file's hex;
			// equals is case-sensitive, so the reply must match the file's letters exactly.
			// Progress adds up to another 25 on top of the write phase.
			for (int i = 0; i < sourceSectors.size(); i++)
			{
				otaSectorCommand = new S();
				BluetoothSPP.getInstance().write(otaSectorCommand.cmd(otaSectors[i]).getBytes());
				result = otaSectorCommand.parse();

				copySectors[i] = result;
				if (!sourceSectors.get(i).equals(copySectors[i]))
				{
					return actionResult.S_FAILED;
				}
				verifyProgress = (int) (((float) i / sourceSectors.size()) * 25f) + progress;
				publishProgress(verifyProgress);
			}

			// COMMIT
			if (!processWidebandFirmwareUpdate()) {
				BluetoothSPP.getInstance().write(otaStartCommand.cmd("A2").getBytes());
				if (otaStartCommand.parse() == actionResult.O_FAILED)
				{
					return actionResult.O_FAILED;
				}

				// pauseBT(true) brackets the wait loop and is undone with pauseBT(false) before
				// the forced disconnect.
				BluetoothSPP.getInstance().pauseBT(true);

				// Progress steps from verifyProgress toward 99, with each step waiting 30000/(99 -
				// sectors/14) ms; 224 sectors give 30000/83 = 361 ms.
				int delay = (30000 / (99 - (otaSectors_bytes.size() / 14)));
				for (int i = 0; i < 99 - verifyProgress; i++)
				{
					App.sleep(delay);
					if (verifyProgress + i > 99)
					publishProgress(99);
					else
						publishProgress(verifyProgress + i);
				}

				BluetoothSPP.getInstance().pauseBT(false);
				
				// force a disconnect
				BluetoothSPP.getInstance().connectionLost();
			}

			// The pending-update flag is cleared before the reconnect wait, whether or not that
			// wait succeeds.
			AppState.getInstance().setUpdatePending(false);

			// Polls up to 15 times, 2 seconds apart, for roughly 30 seconds; if the state is still
			// not CONNECTED, the result is O_FAILED.
			for (int i = 0; i < 15; i++)
			{
				if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED)
				{
					break;
				}
				App.sleep(2000);
			}
			if (BluetoothSPP.getInstance().getBtState() != Constants.blue.CONNECTED)
			{
				return actionResult.O_FAILED;
			}

			return actionResult.PASSED;
		}

		@Override
		protected void onProgressUpdate(Integer... progress)
		{
			dialog.updateProgress(progress[0]);
		}

		@Override
		protected void onPostExecute(Constants.actionResult result)
		{
			// Any result other than PASSED shows the single generic OTA failure dialog.
			dialog.closeDialog();

			if (result != Constants.actionResult.PASSED)
			{
				new ErrorDialog(activity, R.string.ota_fail_title, R.string.ota_fail_desc);
			}
			else
			{
				// A wideband update chains into OTAProcessAsyncWideband, while a main update sets
				// Constants.OTA_UPDATE_INFO and finishes the activity.
				if (processWidebandFirmwareUpdate()) {
					new OTAProcessAsyncWideband(activity);
				} else {
					Constants.OTA_UPDATE_INFO = true;
					activity.finish();
				}
			}
		}

		@Override
		protected void onPreExecute()
		{
			// Runs before doInBackground despite its place in the class, so the dialog exists for
			// progress updates and onPostExecute.
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_ota_inprogress),
					activity.getString(R.string.dialog_please_wait_header), false, 0, null);
		}
	}
	
	/**
	 * True only when action equals checkWidebandFirmwareUpdate, ignoring case; a null action gives
	 * false.
	 */
	public boolean processWidebandFirmwareUpdate() {
		boolean ret = false;		
		if (action != null && action.equalsIgnoreCase("checkWidebandFirmwareUpdate")) {
			ret = true;
		}
		return ret;
	}
}
