/*
 * Downloads a map file from a web server into the download destination slot, then hands off to the
 * next step: pairing, flashing or saving. A background task first reports app and bike details to
 * a server. It then fetches the map bytes and stamps an access flag and a checksum into the
 * header. Next it stores 96 sectors of 256 bytes as hex strings, along with a name and a
 * description. A file of exactly 49152 bytes with marker bytes at 24128 also fills slot 7 from its
 * second half. The task checks the dialog's running state between steps so that closing the dialog
 * stops the work, and a failed download is tried up to three times in all.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.os.AsyncTask;

import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.dialog.WarningDialog;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.ConvertData;
import com.quarobex.fp3.structures.FP3;
import com.quarobex.fp3.structures.MapInfo;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.web.ServerAccess;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadMapAsync
{
	private static final String TAG = DownloadMapAsync.class.getSimpleName();

	private static Activity activity;
	private RunDialog dialog;

	private ServerAccess update;
	private ServerAccess dlmap;

	private String url;
	/**
	 * Kept so it can be handed to the RunDialog created in onPreExecute.
	 */
	private AsyncTask<String, Integer, String> task;
	private boolean flash = true;

	private DataManager dataManager;
	private SlotMap receiveSlot;

	private boolean conversionMap = false;
	private DataManager doubleMapDataManager;
	private SlotMap doubleMapSlot;

	/**
	 * Lives on the outer object, so every new MapDownloadProcess started for a retry adds to the
	 * same count.
	 */
	private int failed_counter = 0;

	private MapInfo mMapInfo;

	/**
	 * Starts the download at once, so building the object is enough; flash chooses between the
	 * flash and save steps after a successful download.
	 */
	public DownloadMapAsync(Activity a, MapInfo mapInfo, boolean flash)
	{
		activity = a;
		mMapInfo = mapInfo;
		url = mapInfo.getMapURL();
		this.flash = flash;
		task = new MapDownloadProcess();
		task.execute("");
	}

	private class MapDownloadProcess extends AsyncTask<String, Integer, String>
	{
		@Override
		protected String doInBackground(String... params)
		{
// report app version information to server
			update = new ServerAccess();
			String isDemo = AppState.getInstance().inDemoMode() ? "y" : "n";

			String server = activity.getString(R.string.fp3server);
			// A MapInfo with a non-empty dealer ID sends the report to the dealer server instead.
			if (mMapInfo != null)
				if (!mMapInfo.getDealerID().isEmpty()) server = activity.getString(R.string.fp3server_dealer);

			String comport =
					"Version: " + AppState.getInstance().getAppversion(activity) + "  Build: " + AppState.getInstance().getAppbuild(activity) + "  (" + FP3.getInstance().getOS() + ")";
			// The version text goes into the URL, so its spaces are encoded as %20.
			String updateurl = activity.getString(R.string.webservice_updateinfo,
					server,
					Bike.getInstance().getVin(),
					comport.replace(" ", "%20"),
					FP3.getInstance().getHardware(),
					FP3.getInstance().getFirmwareWithCarb(),
					Bike.getInstance().getCalID(),
					isDemo);

			// The reply is only parsed; any network, JSON or runtime failure is ignored so the map
			// download still goes ahead.
			try
			{
				String json_str = update.getResponseFromUrl(updateurl);
				JSONObject map = new JSONObject(json_str.substring(json_str.indexOf("{")));
			}
			catch (IOException | JSONException | RuntimeException ignored)
			{
			}

			byte[] downloaded_map_data;
			try
			{
				dlmap = new ServerAccess();
				downloaded_map_data = dlmap.getFileFromUrl(url);
				// A short file counts as a failed attempt and goes to the retry logic in
				// onPostExecute.
				if (downloaded_map_data.length < 24000) return "Failed";
			}
			catch (Exception e)
			{
				return "Failed";
			}

// determine if in conversion mode
			conversionMap = (downloaded_map_data[24128] == (byte) 0x55 && downloaded_map_data[24128 + 1] == (byte) 0xAA) &&
					(downloaded_map_data.length == 49152);

			// Conversion mode needs bytes 24128 and 24129 to be 0x55 and 0xAA and the file to be
			// exactly 49152 bytes, twice the 24576 bytes of one 96-sector map; Slots gets the
			// result before any data is stored.
			Slots.getInstance().setOverwriteStock(conversionMap);
			try
			{
				// The header is changed in place before the sectors are copied, so the stored data
				// carries the new flag and checksum.
				setAccessFlag(downloaded_map_data);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return "Failed";
			}

			receiveSlot = Slots.getInstance().getSlot(Slots.getInstance().getDownloadDestinationSlot());
			dataManager = new DataManager(receiveSlot);

			// Copies the first 24576 bytes of the file as 96 strings of 512 hex characters each.
			for (int sector = 0; sector < 96; sector++)
			{
				String incoming = "";

				try
				{
					for (int i = 0; i < 256; i++)
					{
						// A negative byte sign-extends in the char cast, e.g. 0x80 becomes 0xFF80
						// and formats as FF80; the length check keeps only the last two digits,
						// 80.
						char value = (char) downloaded_map_data[(sector * 256) + i];
						String hexa_value = String.format(Locale.US, "%02X", (int) value);
						if (hexa_value.length() > 2)
						{
							incoming = incoming + hexa_value.substring(2);
						}
						else
						{
							incoming = incoming + hexa_value;
						}
					}
					for (int j = 0; j < 16; j++)
					{

					}
					dataManager.storeRawSector(sector, incoming);

					// If the user has closed the dialog, stop with Executed; onPostExecute then
					// does nothing because the dialog is no longer running.
					if (!dialog.isRunning()) return "Executed";
				}
				catch (Exception e)
				{
					return "Failed";
				}
			}

// save name and description data
			String destinationName;
			String destinationDescription;

// name and description are NUL-terminated strings stored one after the other

			String txtstr = "";
			boolean name_desc = false;
			// Scans up to 256 bytes from offset 24320: the bytes before the first NUL become the
			// title, and the bytes before the second NUL become the description; with no second
			// NUL in range the description is not set.
			for (int sector = 0; sector < 256; sector++)
			{
				try
				{
					char value = (char) downloaded_map_data[24320 + sector];
					if (value == 0x00 && !name_desc)
					{
						destinationName = ConvertData.HexToAscii(txtstr);
						receiveSlot.setSlotTitle(destinationName);
						txtstr = "";
						name_desc = true;
					}
					else if (!(value == 0x00 && name_desc))
					{
						String hexa_value = String.format(Locale.US, "%02X", (int) value);
						if (hexa_value.length() > 2)
						{
							txtstr = txtstr + hexa_value.substring(2);
						}
						else
						{
							txtstr = txtstr + hexa_value;
						}
					}
					else
					{
						destinationDescription = ConvertData.HexToAscii(txtstr);
						receiveSlot.setSlotDescription(destinationDescription);
						break;
					}
				}
				catch (Exception e)
				{
					return "Failed";
				}
			}
			if (AppState.getInstance().inDemoMode())
			{
				receiveSlot.setDataAvailable(true);
				receiveSlot.setEmptySlot(false);
				Bike.getInstance().setActiveSlot(Slots.getInstance().getSelectedSlot());
			}
			dataManager.loadDatatoGrid();

			if (conversionMap)
			{
				// The second half of the file, starting at 24576, goes into slot 7 in the same
				// sector layout.
				doubleMapSlot = Slots.getInstance().getSlot(7);
				doubleMapDataManager = new DataManager(doubleMapSlot);

				for (int i_sector = 0; i_sector < 96; i_sector++)
				{
					String double_slot_data = "";
					int double_offset = 24576;

					try
					{
						for (int i = 0; i < 256; i++)
						{
							char value = (char) downloaded_map_data[(i_sector * 256) + double_offset + i];
							String hexa_value = String.format(Locale.US, "%02X", (int) value);
							if (hexa_value.length() > 2)
							{
								double_slot_data += hexa_value.substring(2);
								// Unlike the first slot, each byte is also written into the slot
								// table by sector and index.
								doubleMapSlot.setSlotTable(i_sector, i, hexa_value.substring(2));
							}
							else
							{
								double_slot_data += hexa_value;
								doubleMapSlot.setSlotTable(i_sector, i, hexa_value);
							}
						}
						for (int j = 0; j < 16; j++)
						{

						}
						doubleMapDataManager.storeRawSector(i_sector, double_slot_data);

						if (!dialog.isRunning()) return "Executed";
					}
					catch (Exception e)
					{
						return "Failed";
					}
				}

// save name and description data
				String destinationDoubleName;
				String destinationDoubleDescription;
				String double_str = "";
				name_desc = false;
				// 48896 is 24576 + 24320, the same name and description offset as in the first
				// half.
				int double_name_desc_offset = 48896;

				for (int i = 0; i < 256; i++)
				{
					try
					{
						char value = (char) downloaded_map_data[double_name_desc_offset + i];
						if (value == 0x00 && !name_desc)
						{
							destinationDoubleName = ConvertData.HexToAscii(double_str);
							doubleMapSlot.setSlotTitle(destinationDoubleName);
							double_str = "";
							name_desc = true;
						}
						else if (!(value == 0x00 && name_desc))
						{
							String hexa_value = String.format(Locale.US, "%02X", (int) value);
							if (hexa_value.length() > 2)
							{
								double_str = double_str + hexa_value.substring(2);
							}
							else
							{
								double_str = double_str + hexa_value;
							}
						}
						else
						{
							destinationDoubleDescription = ConvertData.HexToAscii(double_str);
							doubleMapSlot.setSlotDescription(destinationDoubleDescription);
							break;
						}
					}
					catch (Exception e)
					{
						return "Failed";
					}
				}
				doubleMapDataManager.loadDatatoGrid();
				// Slot 7 is marked non-empty here whether or not demo mode is on.
				doubleMapSlot.setEmptySlot(false);
			}
			return "Executed";
		}

		@Override
		protected void onPostExecute(String s)
		{
			// Acts only while the dialog is still open; if the user closed it, the result is
			// dropped.
			if (dialog.isRunning())
			{
				dialog.closeDialog();
				if (s.equals("Failed"))
				{
					// The third failure shows the error; the first two start a fresh
					// MapDownloadProcess, which repeats the server report and the download and
					// opens a new dialog.
					failed_counter++;
					if (failed_counter >= 3)
					{
						new ErrorDialog(activity, R.string.download_map_fail_title, R.string.download_map_fail_desc);
					}
					else
					{
						new MapDownloadProcess().execute("");
					}
				}
				else
				{
					// If the bike is not paired, it is linked with LinkBikeAsync; if it is paired
					// to this bike, the flash or save path follows; otherwise nothing further
					// happens.
					if (!Bike.getInstance().isPaired())
					{
						Bike.getInstance().setResyncStock(Bike.getInstance().getCalIDChanged());
						new LinkBikeAsync(activity, mMapInfo);
					}
					else if (Bike.getInstance().pairedToThisBike())
					{
						Bike.getInstance().setResyncStock(Bike.getInstance().getCalIDChanged());
						if (flash)
						{
							// A conversion map first shows a warning about updating slot zero.
							// Other maps ask whether the customer stock should be uploaded to the
							// dealer, then either upload it or send the map, both with
							// FLASHBIKE_WEB as the next step.
							if (conversionMap)
							{
								new WarningDialog(activity, Constants.name.UPDATESLOTZERO, Constants.name.FLASHBIKE_WEB);
							}
							else
							{
								new CheckShouldUploadCustomerStockToDealerAsync(activity, Bike.getInstance().getVin(), mMapInfo, new CheckShouldUploadCustomerStockToDealerAsync.CheckShouldUploadCustomerStockToDealerAsyncListener()
								{
									@Override
									public void onTrue()
									{
										new UploadMapAsync(activity, Character.toString('A'), Constants.name.UPLOAD_STOCK_CUSTOMER_TO_DEALER, mMapInfo, Constants.name.FLASHBIKE_WEB);
									}

									@Override
									public void onFalse()
									{
										new SendMapAsync(activity, Constants.name.FLASHBIKE_WEB);
									}
								});
							}
						}
						else
						{
							// Same choices as the flash branch, with SAVEMAP_WEB as the next step.
							if (conversionMap)
							{
								new WarningDialog(activity, Constants.name.UPDATESLOTZERO, Constants.name.SAVEMAP_WEB);
							}
							else
							{
								new CheckShouldUploadCustomerStockToDealerAsync(activity, Bike.getInstance().getVin(), mMapInfo, new CheckShouldUploadCustomerStockToDealerAsync.CheckShouldUploadCustomerStockToDealerAsyncListener()
								{
									@Override
									public void onTrue()
									{
										new UploadMapAsync(activity, Character.toString('A'), Constants.name.UPLOAD_STOCK_CUSTOMER_TO_DEALER, mMapInfo, Constants.name.SAVEMAP_WEB);
									}

									@Override
									public void onFalse()
									{
										new SendMapAsync(activity, Constants.name.SAVEMAP_WEB);
									}
								});
							}
						}
					}
				}
			}
		}

		@Override
		protected void onCancelled()
		{
			super.onCancelled();
			// Cancelling stops the file transfer in progress and closes the progress dialog.
			dlmap.abortAction();
			dialog.closeDialog();
		}

		@Override
		protected void onPreExecute()
		{
			// Created before doInBackground runs, so the loops there can poll dialog.isRunning().
			dialog = new RunDialog(activity, activity.getString(R.string.dialog_mapsearch_mapdownload), activity.getString(R.string.dialog_please_wait_header), true, 1, task);
		}

		/**
		 * Writes the access flag into the header, then recomputes a 16-bit checksum. It is stored
		 * big-endian in bytes 0 and 1, so that the checksum plus the unsigned byte sum from index
		 * 2 to j1 - 1 is 0 modulo 65536.
		 */
		private void setAccessFlag(byte[] downloadArray) throws Exception
		{
			boolean viewable = mMapInfo.isViewable();
			boolean editable = mMapInfo.isEditable();
			boolean shareable = mMapInfo.isShareable();

			// Each true permission ORs in its MAP_READ_ACCESS_TYPE bit; J1850 bikes keep the flag
			// at byte 7, others at byte 23.
			byte accessFlag = (byte) ((viewable ? Constants.MAP_READ_ACCESS_TYPE.VIEW.getValue() : 0) | (editable ? Constants.MAP_READ_ACCESS_TYPE.EDIT.getValue() : 0) |
					(shareable ? Constants.MAP_READ_ACCESS_TYPE.SHARE.getValue() : 0));
			if (Bike.getInstance().isJ1850()) downloadArray[7] = accessFlag;
			else downloadArray[23] = accessFlag;

			byte a, b, c, d, x, y, z, e;
			// Reads two big-endian 32-bit values, at bytes 10–13 and 14–17 for J1850 or 4–7 and
			// 8–11 otherwise; j1 is the second minus the first, plus one.
			if (Bike.getInstance().isJ1850())
			{
				a = downloadArray[10];
				b = downloadArray[11];
				c = downloadArray[12];
				d = downloadArray[13];

				x = downloadArray[14];
				y = downloadArray[15];
				z = downloadArray[16];
				e = downloadArray[17];
			}
			else
			{
				a = downloadArray[4];
				b = downloadArray[5];
				c = downloadArray[6];
				d = downloadArray[7];

				x = downloadArray[8];
				y = downloadArray[9];
				z = downloadArray[10];
				e = downloadArray[11];
			}

			// Example: a start of 0x00000000 and an end of 0x00005FFF give j1 = 0x6000, so bytes 2
			// through 0x5FFF are summed.
			int j1 = ((x & 0xFF) << 24 | (y & 0xFF) << 16 | (z & 0xFF) << 8 | (e & 0xFF)) - ((a & 0xFF) << 24 | (b & 0xFF) << 16 | (c & 0xFF) << 8 | (d & 0xFF)) + 1;
			int sum = 0;
			for (int i = 2; i < j1; i++)
			{
				sum += downloadArray[i] & 0xFF;
			}
			// Example: a sum of 0x1234 negates to 0xFFFFEDCC, so byte 0 gets 0xED and byte 1 gets
			// 0xCC.
			sum = 0 - sum;
			downloadArray[0] = (byte) ((sum >> 8) & 0xFF);
			downloadArray[1] = (byte) (sum & 0xFF);
		}
	}
}
