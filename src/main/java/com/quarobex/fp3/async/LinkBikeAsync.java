/*
 * Links the app to the bike's ECU in the background. It sends an enter command over Bluetooth,
 * fetches security keys for the bike's seed from a web service, writes a 64-byte key block and
 * confirms it. Each constructor stores its optional tag or map info and starts a LinkBikeProcess
 * task at once. getSeedKey fills Bike's security keys and sets downloadBootLoader, which
 * onPostExecute later reads to choose between DownloadBootLoaderAsync and PairBikeAsync. Failures
 * other than API errors retry with a new task until the shared failed_counter reaches three, then
 * show an error dialog.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.D;
import com.quarobex.fp3.commands.fp3cmd.E;
import com.quarobex.fp3.commands.fp3cmd.G;
import com.quarobex.fp3.commands.fp3cmd.P;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.Constants.actionResult;
import com.quarobex.fp3.structures.Constants.json;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.MapInfo;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.web.ServerAccess;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkBikeAsync
{
	private static final boolean			DB					= true;

	private AsyncTask<Integer, Void, Constants.actionResult>	task;
	private RunDialog							_dialog;
	private E									enterKeyCommand;
	private W									writeKeyCommand;
	private G									confirmKeyCommand;
	private P									pairCommand;
	private D									deviceCommand;
	private ServerAccess						serverAccess;
	private Activity							_activity;

	/**
	 * Counts failed link attempts across every retry of this instance and is never reset, so the
	 * third failure overall stops retrying and shows an error.
	 */
	private int									failed_counter		= 0;
	/**
	 * Set by getSeedKey from the server reply and read by onPostExecute after a PASSED result to
	 * decide whether to start the boot loader download instead of pairing.
	 */
	private boolean								downloadBootLoader	= false;

	/**
	 * Filled only when the server reports status error; onPostExecute shows errTitle and errMsg in
	 * an ErrorDialog for API_ERROR.
	 */
	private String								errMsg;
	private String								errTitle;

	/**
	 * Null unless the MapInfo constructor was used; handed to UploadMapAsync on success in either
	 * branch.
	 */
	private MapInfo mMapInfo;
	
	/**
	 * Null unless set by the second constructor; it picks which PairBikeAsync constructor runs and
	 * is forwarded to DownloadBootLoaderAsync.
	 */
	private Constants.name tag;	
	
	/**
	 * Starts the link at once, so it must be built on the UI thread as AsyncTask.execute requires;
	 * tag and map info stay null.
	 */
	public LinkBikeAsync(Activity act)
	{
		_activity = act;

		task = new LinkBikeProcess();
		task.execute(0);
	}
	
	public LinkBikeAsync(Activity act, Constants.name tagn)
	{
		_activity = act;
		tag = tagn;

		task = new LinkBikeProcess();
		task.execute(0);
	}
	
	public LinkBikeAsync(Activity act, MapInfo mapInfo)
	{
		_activity = act;
		mMapInfo = mapInfo;

		task = new LinkBikeProcess();
		task.execute(0);
	}

	/**
	 * Hex-encodes the bike's security seed, builds the seed-key request URL from string resources
	 * and Bike fields, and turns the JSON reply into Bike security keys. It returns PASSED,
	 * API_ERROR when the reply's status is error, or WEBKEY_FAILED for no JSON, an empty key list
	 * or any exception.
	 */
	private Constants.actionResult getSeedKey()
	{
		actionResult ret = actionResult.WEBKEY_FAILED;

		byte[] bytes = Bike.getInstance().getSecuritySeed().getBytes();
		StringBuilder sb = new StringBuilder();
		// Each byte becomes two lowercase hex digits, so a seed of AB gives 4142.
		for (byte b : bytes)
		{
			sb.append(String.format(java.util.Locale.US, "%02x", b));
		}

		String sseed = sb.toString();
		String sub = _activity.getString(R.string.fp3server);
		sub = _activity.getString(R.string.webservice_seedkey, sub, sseed, Bike.getInstance().getSecurityMask(),
				Bike.getInstance().getVin(), Bike.getInstance().getEcuPartNumber(), Bike.getInstance().getEcuVersion());

		JSONObject jobj = null;
		try
		{
			serverAccess = new ServerAccess();
			String rdat = serverAccess.getResponseFromUrl(sub);

			// Up to four fetches in all: a reply without an opening brace is treated as not JSON
			// and requested again.
			if (!rdat.contains("{"))
			{
				rdat = serverAccess.getResponseFromUrl(sub);
			}
			if (!rdat.contains("{"))
			{
				rdat = serverAccess.getResponseFromUrl(sub);
			}
			if (!rdat.contains("{"))
			{
				rdat = serverAccess.getResponseFromUrl(sub);
			}

			if (rdat.contains("{"))
			{
				// Drops anything before the first brace so leading text does not break the JSON
				// parse.
				rdat = rdat.substring(rdat.indexOf("{"));
				jobj = new JSONObject(rdat);
			}

			if (jobj != null)
			{
				String status = jobj.getString(json.STATUS.getString());
				if (status.equalsIgnoreCase("error"))
				{
					errMsg = jobj.getString(json.MESSAGE.getString());
					errTitle = _activity.getString(R.string.seedkey_error);
					ret = actionResult.API_ERROR;
				}
				else
				{
					JSONObject msg = jobj.getJSONObject(json.MESSAGE.getString());
					JSONArray jarray = msg.getJSONArray(json.KEYS.getString());

					if (jarray != null)
					{
						if (jarray instanceof JSONArray)
						{
							// Only the first element of the keys array is used, and it is itself
							// an array of key strings.
							jarray = ((JSONArray) jarray).getJSONArray(0);
						}

						ArrayList<String> tmp = new ArrayList<String>();

						if (jarray.length() > 0)
						{
							for (int ii = 0; ii < jarray.length(); ii++)
							{
								// Each key is XORed with the mask resource, read back as UTF-8 and
								// passed through ConvertData.HexToAscii, then stored in the same
								// order.
								String keyi = jarray.getString(ii);

								String akey = ConvertData.HexToAscii(new String(
										xorWithKey(keyi.getBytes(), _activity.getString(R.string.fp3server_seedkey_xormask)
												.getBytes()), "UTF-8"));

								tmp.add(akey);
							}

							// The keys are stored, then swapSecondSecurityKey is called on the
							// same Bike instance; doInBackground reads getSecurityKey only after
							// this.
							Bike.getInstance().setSecurityKey(tmp);
							Bike.getInstance().swapSecondSecurityKey();

							// When the reply says a boot loader is available, its read, write and
							// config URLs are copied into AppState under the same JSON key names;
							// a missing one throws, and the whole lookup becomes WEBKEY_FAILED.
							downloadBootLoader = msg.getBoolean(json.BOOTLOADERAVAILABLE.getString());
							if (downloadBootLoader)
							{
								String bootRead = msg.getString(json.BOOTREAD.getString());
								String bootWrite = msg.getString(json.BOOTWRITE.getString());
								String bootConfig = msg.getString(json.BOOTCONFIG.getString());

								HashMap<String, String> boot = new HashMap<String, String>();
								boot.put(json.BOOTREAD.getString(), bootRead);
								boot.put(json.BOOTWRITE.getString(), bootWrite);
								boot.put(json.BOOTCONFIG.getString(), bootConfig);

								AppState.getInstance().setBootLoaderUrls(boot);
							}
							else
							{
								downloadBootLoader = false;
							}

							ret = actionResult.PASSED;
						}
						else
						{
							ret = actionResult.WEBKEY_FAILED;
						}
					}
					else
					{
						ret = actionResult.WEBKEY_FAILED;
					}
				}
			}
			else
			{
				ret = actionResult.WEBKEY_FAILED;
			}
		}
		catch (Exception e)
		{
			ret = actionResult.WEBKEY_FAILED;
		}

		return ret;
	}

	/**
	 * Returns a new array the length of a, each byte XORed with b repeated cyclically: for a of 5
	 * bytes and b of 2, b's indexes used are 0,1,0,1,0. An empty b with a non-empty a throws
	 * ArithmeticException from the modulo.
	 */
	private byte[] xorWithKey(byte[] a, byte[] b)
	{
		byte[] out = new byte[a.length];

		for (int i = 0; i < a.length; i++)
		{
			out[i] = (byte) (a[i] ^ b[i % b.length]);
		}

		return out;
	}

	/**
	 * Runs one link attempt; onPostExecute starts a fresh instance for a retry because an
	 * AsyncTask can execute only once.
	 */
	private class LinkBikeProcess extends AsyncTask<Integer, Void, Constants.actionResult>
	{
		private Constants.actionResult	seedKeyResult;

		@Override
		protected void onPreExecute()
		{
			// Created before doInBackground so that onPostExecute and onCancelled always have a
			// dialog to check and close.
			_dialog = new RunDialog(_activity, _activity.getString(R.string.dialog_linkingbike),
					_activity.getString(R.string.dialog_please_wait_header), true, 1, task);
		}

		@Override
		protected Constants.actionResult doInBackground(Integer... arg0)
		{
			Constants.actionResult ret = Constants.actionResult.PASSED;
			// Demo mode skips Bluetooth and the web service entirely, sets slot 0 and waits two
			// seconds, then reports PASSED.
			if (!AppState.getInstance().inDemoMode())
			{
				enterKeyCommand = new E();
				BluetoothSPP.getInstance().write(enterKeyCommand.cmd().getBytes());
				// Each step returns its own result code at its first failure, so the web lookup
				// runs only after this reply parses without E_FAILED.
				if (enterKeyCommand.parse() == actionResult.E_FAILED)
				{
					return actionResult.E_FAILED;
				}
				seedKeyResult = getSeedKey();
				if (seedKeyResult == Constants.actionResult.API_ERROR)
				{
					return Constants.actionResult.API_ERROR;
				}
				else if (seedKeyResult == Constants.actionResult.WEBKEY_FAILED)
				{
					return Constants.actionResult.WEBKEY_FAILED;
				}
				try
				{
					// The first four hex characters of the security key give two bytes; for a key
					// starting 1A2B, out_key is 26 and in_key is 43.
					int out_key = Integer.parseInt(Bike.getInstance().getSecurityKey().substring(0, 2), 16);
					int in_key = Integer.parseInt(Bike.getInstance().getSecurityKey().substring(2, 4), 16);

					// The checksum is twice the sum of both bytes as four hex digits: (26+43)*2 =
					// 138 gives 008a, so crc1 is 0x00 and crc2 is 0x8a. The largest possible
					// value, 1020, still fits in four digits.
					String outs = String.format(java.util.Locale.US, "%04x", out_key * 2 + in_key * 2);
					int crc1 = Integer.parseInt(outs.substring(0, 2), 16);
					int crc2 = Integer.parseInt(outs.substring(2, 4), 16);

					// 64 zero bytes: key at 0 and 32, checksum in the last two bytes
					outs = String.format(java.util.Locale.US, "%064d", 0);
					byte[] ecu_key =  outs.getBytes();
					
					for (int i = 0; i < ecu_key.length; i++)
					{
						// The format yields ASCII '0' characters (0x30), and subtracting 0x30
						// turns each into a zero byte.
						ecu_key[i] -= 0x30;
					}
					
					ecu_key[0] = (byte) out_key;
					ecu_key[1] = (byte) in_key;

					ecu_key[32] = (byte) out_key;
					ecu_key[33] = (byte) in_key;

					ecu_key[62] = (byte) crc1;
					ecu_key[63] = (byte) crc2;

					writeKeyCommand = new W();

					// The write command is sent with argument 1, and the raw 64-byte key follows
					// as a separate write before the reply is parsed.
					BluetoothSPP.getInstance().write(writeKeyCommand.cmd("1").getBytes());
					BluetoothSPP.getInstance().write(ecu_key);

					if (writeKeyCommand.parse() == actionResult.W_FAILED)
					{
						return actionResult.W_FAILED;
					}
					else
					{
						// The confirm command is sent only when the write reply did not return
						// W_FAILED.
						confirmKeyCommand = new G();
						BluetoothSPP.getInstance().write(confirmKeyCommand.cmd().getBytes());

						if (confirmKeyCommand.parse() == actionResult.G_FAILED)
						{
							return actionResult.G_FAILED;
						}
						ret = Constants.actionResult.PASSED;
					}
				}
				catch (Exception e)
				{
					if (ret != actionResult.PASSED)
					{
						ret = actionResult.KEYPARSE_FAILED;
					}
				}
			}
			else
			{
				Bike.getInstance().setActiveSlot(0);
				App.sleep(2000);
			}
			return ret;
		}

		@Override
		protected void onProgressUpdate(Void... values)
		{
		}

		@Override
		protected void onPostExecute(Constants.actionResult result)
		{
			// Nothing happens when the dialog is no longer running, so no retry, error or next
			// step follows.
			if (_dialog.isRunning())
			{
				_dialog.closeDialog();

				if (result != Constants.actionResult.PASSED)
				{
					if (result == actionResult.API_ERROR)
					{
						// Server-reported errors are shown at once with the server's message and
						// are never retried.
						new ErrorDialog(_activity, errTitle, errMsg, false, 3);
					}
					else
					{
						// With failed_counter starting at 0, the first two failures start a new
						// attempt and the third shows a dialog. That is the key dialog for
						// G_FAILED, KEYPARSE_FAILED or WEBKEY_FAILED, and the general link dialog
						// otherwise.
						failed_counter++;
						if (failed_counter >= 3)
						{
							if (result == actionResult.G_FAILED || result == actionResult.KEYPARSE_FAILED
									|| result == actionResult.WEBKEY_FAILED)
							{
								new ErrorDialog(_activity, R.string.linkbike_key_fail_title, R.string.linkbike_key_fail_desc);
							}
							else
							{
								new ErrorDialog(_activity, R.string.linkbike_fail_title, R.string.linkbike_fail_desc);
							}
						}
						else
						{
							new LinkBikeProcess().execute(0);
						}
					}
				}
				else
				{
					if (!downloadBootLoader)
					{
						UploadMapAsync.setDealerMapInfoInfo(mMapInfo);
						// Only the three upload tags are passed on to PairBikeAsync; any other
						// tag, including null, uses the tag-less constructor.
						if(tag == Constants.name.UPLOAD_ECU_CONTENT || tag == Constants.name.UPLOAD_ECU_CONTENT_DEALER_TO_DEALER || tag == Constants.name.UPLOAD_ECU_CONTENT_DEALER_CSR)
						{
							new PairBikeAsync(_activity, tag);
						}
						else
						{
							new PairBikeAsync(_activity);
						}
					}
					else
					{
						UploadMapAsync.setDealerMapInfoInfo(mMapInfo);
						// A boot loader download takes precedence over pairing, and the tag is
						// passed through even when it is null.
						new DownloadBootLoaderAsync(_activity, tag, null);
					}
				}
			}
		}
		
		@Override
		protected void onCancelled()
		{
			super.onCancelled();

			// Closes the dialog on cancellation, since AsyncTask does not call onPostExecute for a
			// cancelled task.
			_dialog.closeDialog();
		}
	}
	
}
