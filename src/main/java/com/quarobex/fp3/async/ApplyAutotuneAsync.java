/*
 * Runs an autotune apply pass on a background task as soon as the object is constructed. It reads
 * the autotune settings over Bluetooth and sends the setup Y commands chosen by the tag. Then, for
 * each of the two tables, it reads three Y data grids and the current H sectors, computes per-cell
 * corrections into changes, and adds them into the active slot's grid. The fields rows, columns,
 * y_data, index and abort_flag are shared between steps, so gather_data must run before the
 * calculation methods for the same map number. The outcome is shown on the UI thread either as an
 * error dialog or by passing changes to the preview screen or to SendAutotuneAsync.
 */
package com.quarobex.fp3.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.H;
import com.quarobex.fp3.commands.fp3cmd.W;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.dialog.ErrorDialog;
import com.quarobex.fp3.dialog.RunDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.autotune.AutoTunePreviewPageViewController;
import com.quarobex.fp3.mainscreen.editmaps.DataManager;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Locale;

public class ApplyAutotuneAsync
{
	private static final String TAG = ApplyAutotune.class.getSimpleName();

	private static float lamdaMin = 0.5f;
	private static float lamdaMax = 1.5f;

	/**
	 * Clamp limits shared by every calculation. The learned and wideband paths treat them as
	 * percentage points, while calc_unlearned_data applies them to absolute table units.
	 */
	public static float deltaPercentMax = +15.0f;
	public static float deltaPercentMin = -15.0f;

	/**
	 * Set from the last Y grid reply in gather_data and reused by every calculation loop;
	 * send_new_data overwrites them from the table params instead.
	 */
	private int rows = 0;
	private int columns = 0;

	private Activity activity;
	private RunDialog dialog;
	private DataManager manager;
	private SlotMap activeslot;
	private SingleTableParams params;
	private W writeCommand;
	private Y addressedCommand;
	private H hCommand;
	private Constants.name tag;
	/**
	 * Holds per-cell deltas rather than final values: fractions on the wideband path and absolute
	 * table units otherwise.
	 */
	private SlotMap changes;

	private String result;
	private String error_code = "";
	private String cellsHex;
	private String rowHex, reply;
	private String autotuneSettings;
	private int[][] grid;

	/**
	 * Each four-character address is split into three single characters plus the remainder for
	 * Y.cmd. Only the second entry is sent for AUTOTUNE_APPLY.
	 */
	private String[] y_setup = {"0200","0020","0070"};
	private String[] y_front = {"0400","1400","3400"};
	private String[] h_front = {"87Z0","88Z0","89Z0"};
	private String[] y_front_send = {"0800","0810"};
	private String[] y_rear = {"0410","1410","3410"};
	private String[] h_rear = {"90Z0","91Z0","92Z0"};
	private String[] y_rear_send = {"1800","1810"};
	/**
	 * Indexed by map number. Grids are appended to y_data in address order, so y_data.get(0),
	 * get(1) and get(2) hold the first, second and third reply.
	 */
	private String[][] readAddresses = {y_front, y_rear};
	private String[][] y_send = {y_front_send, y_rear_send};
	private String autotune_apply = "0060";
	private String autotune_finish = "0000";
	private AbstractList<int[][]> y_data;
	/**
	 * Per map, the position of its table in the bike's table params list, found in gather_data; it
	 * stays 0 if no title matches.
	 */
	private int[] index = {0,0};
	private int[] tables = {R.string.table_frontve, R.string.table_rearve};
	private String[][] h_cmds = {h_front, h_rear};
	private String[] original_header = {"****************************************************Original FrontVE Values****************************************************", "****************************************************Original RearVE Values****************************************************"};
	private String[] learned_header = {"****************************************************Adjusted FrontVE Learned Values****************************************************", "****************************************************Adjusted RearVE Learned Values****************************************************"};
	private String[] nonlearned_header = {"****************************************************Adjusted FrontVE Non-Learned Values****************************************************", "****************************************************Adjusted RearVE Non-Learned Values****************************************************"};

	private boolean abort_flag;

	/**
	 * Fields are set before the task starts so the background thread sees them. On Honeycomb and
	 * later the thread pool executor lets the task run alongside other AsyncTasks instead of
	 * queuing behind them.
	 */
	public ApplyAutotuneAsync(Activity activity, Constants.name tag)
	{
		this.activity = activity;
		this.tag = tag;

		y_data = new ArrayList<int[][]>();
		changes = new SlotMap();
		changes.initGridMaps();
		abort_flag = false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			new ApplyAutotune().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		else
		{
			new ApplyAutotune().execute();
		}
	}

	private class ApplyAutotune extends AsyncTask<String, Integer, Constants.actionResult>
	{
		@Override
		protected void onPreExecute()
		{
			String info = activity.getString(R.string.dialog_autotune_apply);
			dialog = new RunDialog(activity, info, activity.getString(R.string.dialog_please_wait_header), true, 0, null);
		}

		@Override
		protected Constants.actionResult doInBackground(String... args)
		{
			if (AppState.getInstance().inDemoMode())
			{
				return Constants.actionResult.PASSED;
			}

			App.sleep(5000);

			activeslot = Slots.getInstance().getSlot(Bike.getInstance().getActiveSlot());
			hCommand = new H();
			BluetoothSPP.getInstance().write(hCommand.getAutotuneSettingsCommand().getBytes());
			// The raw settings are kept for getAutoTuneDesiredAFR, which the wideband path needs
			// through getInitLamda.
			autotuneSettings = hCommand.parse_raw();

			if (hCommand.isHCommandFailed())
			{
				return Constants.actionResult.H_FAILED;
			}

			addressedCommand = new Y();

			if ((tag == Constants.name.AUTOTUNE_END_DIRECTLY) || (tag == Constants.name.AUTOTUNE_APPLY_DIRECTLY))
			{
				for (String command : y_setup)
				{
					BluetoothSPP.getInstance().write(addressedCommand.cmd(command.substring(0, 1), command.substring(1, 2), command.substring(2, 3), command.substring(3)).getBytes());
					addressedCommand.parse();

					// Abort state is read from BluetoothSPP after each exchange, and the address
					// that failed becomes the error code.
					if (BluetoothSPP.getInstance().getAbort())
					{
						error_code = command;
						return Constants.actionResult.Y_FAILED;
					}
				}
			}
			else if (tag == Constants.name.AUTOTUNE_APPLY)
			{
				BluetoothSPP.getInstance().write(addressedCommand.cmd(y_setup[1].substring(0, 1), y_setup[1].substring(1, 2), y_setup[1].substring(2, 3), y_setup[1].substring(3)).getBytes());
				addressedCommand.parse();

				if (BluetoothSPP.getInstance().getAbort())
				{
					error_code = y_setup[1];
					return Constants.actionResult.Y_FAILED;
				}
			}

			// Handles map 0 and then map 1. y_data is cleared first so that get(0..2) refer only
			// to this map's grids.
			for (int i = 0; i < index.length; i++)
			{
				y_data.clear();
				gather_data(i);

				if (abort_flag)
				{
					return Constants.actionResult.Y_FAILED;
				}

				// The wideband path replaces both the learned and the unlearned calculation.
				if (Util.autoTuneStartedWithWideBand(activeslot))
				{
					calcWidebandLearnedLamda(i);
				}
				else
				{
					calc_learned_data(i);
					if (abort_flag)
					{
						error_code = String.valueOf(i) + "-" + "Y02";
						return Constants.actionResult.Y_FAILED;
					}

					calc_unlearned_data(i);
					if (abort_flag)
					{
						error_code = String.valueOf(i) + "-" + "Y03";
						return Constants.actionResult.Y_FAILED;
					}
				}

				// Runs on both paths and writes the combined values into the active slot.
				apply_smooth_filter(i);
				if (abort_flag)
				{
					error_code = String.valueOf(i) + "-" + "Y04";
					return Constants.actionResult.Y_FAILED;
				}
			}

			if (abort_flag)
			{
				error_code = "Y-Y05";
				return Constants.actionResult.Y_FAILED;
			}

			return Constants.actionResult.PASSED;
		}

		@Override
		protected void onPostExecute(Constants.actionResult result)
		{
			dialog.closeDialog();

			// Demo mode also reaches the final branch, with changes still as initGridMaps left it.
			if (result == Constants.actionResult.Y_FAILED)
			{
				new ErrorDialog(activity, R.string.flashautotune_fail_title, R.string.flashautotune_fail_desc, error_code);
			}
			else if (result == Constants.actionResult.H_FAILED)
			{
				new ErrorDialog(activity, R.string.flashautotune_fail_title, R.string.flashautotune_fail_desc);
			}
			else
			{
				if (tag == Constants.name.AUTOTUNE_APPLY)
				{
					Intent intent = AutoTunePreviewPageViewController.newIntent(activity, changes);
					activity.startActivity(intent);
				}
				else if (tag == Constants.name.AUTOTUNE_APPLY_DIRECTLY)
				{
					Slots.getInstance().setAutoTuneChanges(changes);
					new SendAutotuneAsync(activity, Constants.name.AUTOTUNE_APPLY);
				}
				else if (tag == Constants.name.AUTOTUNE_END_DIRECTLY)
				{
					Slots.getInstance().setAutoTuneChanges(changes);
					new SendAutotuneAsync(activity, Constants.name.AUTOTUNE_END);
				}
			}
		}
	}

	private void gather_data(int MapNum)
	{
		addressedCommand = new Y();
		for (int i = 0; i < readAddresses[MapNum].length; i++)
		{
			byte[] command = addressedCommand.cmd(readAddresses[MapNum][i].substring(0,1), readAddresses[MapNum][i].substring(1,2), readAddresses[MapNum][i].substring(2,3), readAddresses[MapNum][i].substring(3)).getBytes();
            BluetoothSPP.getInstance().write(command);

            reply = addressedCommand.parse();

            // Replies of 128 characters or fewer count as failures; this also keeps the header
            // substrings at characters 14 to 18 in range.
            if (reply.length() <= 128)
            {
                abort_flag = true;
            }

            if (abort_flag)
            {
                error_code = readAddresses[MapNum][i];
                return;
            }

            // For example, characters 14 to 16 reading "10" and 16 to 18 reading "0C" give 16
            // columns and 12 rows, so at least 384 hex characters must follow position 18.
            rows = Integer.parseInt(reply.substring(16, 18), 16);
            columns = Integer.parseInt(reply.substring(14, 16), 16);
            cellsHex = reply.substring(18);
            if (cellsHex.length() < rows * columns * 2)
            {
                abort_flag = true;
                error_code = readAddresses[MapNum][i];
                return;
            }
            // Each cell is one byte written as two hex characters, row-major, so "8A" becomes 138.
            grid = new int[rows][columns];
            for (int r = 0; r < rows; r++)
            {
                rowHex = cellsHex.substring(r * (columns * 2), (r * (columns * 2)) + (columns * 2));
                for (int c = 0; c < columns; c++)
                {
                    int location = c * 2;
                    grid[r][c] = Integer.parseInt(rowHex.substring(location, location + 2), 16);
                }
            }

            y_data.add(grid);
		}

		for (int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); i++)
		{
			if (Bike.getInstance().getBikeMaps().getTableParams(i).getTitle() == tables[MapNum])
			{
				index[MapNum] = i;
				break;
			}
		}

		manager = new DataManager(activeslot);
		hCommand = new H();
		for (int i = 0; i < h_cmds[MapNum].length; i++)
		{
			byte[] command = hCommand.cmd(h_cmds[MapNum][i].substring(0,1), h_cmds[MapNum][i].substring(1,2), h_cmds[MapNum][i].substring(2,3).toCharArray()[0]).getBytes();
            BluetoothSPP.getInstance().write(command);
            result = hCommand.parse_raw();
            // The three H replies are stored in consecutive sectors starting at the table's sector
            // offset.
            manager.storeRawSector(Bike.getInstance().getBikeMaps().getTableParams(index[MapNum]).getSectorOffset() + i, result);
		}

		// The rows and columns from the last Y reply stay in force for the calculations that
		// follow.
		manager.single_table_datatogrid(index[MapNum], Bike.getInstance().getBikeMaps().getTableParams(index[MapNum]), manager.build(Bike.getInstance().getBikeMaps().getTableParams(index[MapNum])), true);
		for (int r = 0; r < rows; r++)
		{
			for (int c = 0; c < columns; c++)
			{
			}
		}
	}

	/**
	 * Target lambda is the desired AFR over 14.7, so 13.23 gives 0.9. It falls to 0 when the
	 * settings reply is too short.
	 */
	private float getInitLamda()
	{
		return (float)(getAutoTuneDesiredAFR() / 14.7);
	}

	/**
	 * A cell counts as unlearned only when both the first and third grids hold 255; any other pair
	 * counts as learned.
	 */
	boolean isLearned(int r, int c)
	{
		int iLearned = y_data.get(0)[r][c];
		int jLearned = y_data.get(2)[r][c];

		if ((iLearned == 255) && (jLearned == 255))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * The first and third grids form a high and a low byte of lambda in thousandths. For example,
	 * 3 and 232 give 1000, or lambda 1.0. With a target of 0.9 that is a delta of 10, inside the
	 * limits, so 0.100 is stored as a fraction and the cell is marked learned. Grid map rows are
	 * addressed with a one-row offset.
	 */
	private void calcWidebandLearnedLamda(int MapNum)
	{
		for (int r = 0; r < rows; r++)
		{
            for (int c = 0; c < columns; c++)
            {
                if (isLearned(r, c))
                {
                    float lamdaTargetRatio = ((y_data.get(0)[r][c] * 256 + y_data.get(2)[r][c]) / (float) 1000.0);
					float deltaPercent = (lamdaTargetRatio - getInitLamda()) * 100.0f;

					if (deltaPercent > deltaPercentMax)
					{
						deltaPercent = deltaPercentMax;
					}

					if (deltaPercent < deltaPercentMin)
					{
						deltaPercent = deltaPercentMin;
					}

					changes.getGridmap(index[MapNum]).setData(r + 1, c, Double.parseDouble((String.format(Locale.US, "%.3f", deltaPercent / 100.0f))));
					changes.getGridmap(index[MapNum]).setMapLearned(r + 1, c, 1);
				}
			}
		}
	}

	/**
	 * Handles cells whose second grid is 0. The first grid minus 128 is a percentage, clamped to
	 * the limits, applied to the slot's current value. For example, 138 gives 10 and turns a
	 * current 80 into 8.00. A reading of 200 gives 72, clamped to 15, so 12.00. A reading of 113
	 * gives -15, so -8.00 after the two-thirds scaling.
	 */
	private void calc_learned_data(int MapNum)
	{
		for (int i = 0; i < rows; i++)
		{
			for (int j = 0; j < columns; j++)
			{
				if (y_data.get(1)[i][j] == 0)
				{
					double adjust = (double) (y_data.get(0)[i][j] - 128);
					if (adjust > deltaPercentMax)
					{
						adjust = deltaPercentMax;
					}
					else if (adjust < deltaPercentMin)
					{
						adjust = deltaPercentMin;
					}

					if (adjust < 0)
					{
						// Negative corrections are applied at two thirds strength
						adjust = activeslot.getGridmap(index[MapNum]).getData(i+1, j) * (adjust / 100) * (2.0 / 3.0);
					}
					else
					{
						adjust = activeslot.getGridmap(index[MapNum]).getData(i+1, j) * ((adjust / 100));
					}

					changes.getGridmap(index[MapNum]).setData(i+1, j, Double.parseDouble((String.format(Locale.US, "%.2f", adjust))));
					changes.getGridmap(index[MapNum]).setMapLearned(i+1, j, 1);
				}
			}
		}
	}

	/**
	 * Handles cells whose second grid is nonzero. The third grid minus 128 is scaled by the table
	 * range over 255. For example, a range of 0 to 200 with 138 gives 2000/255, stored as 7.84.
	 * The clamp here bounds absolute units, and these cells are not marked learned.
	 */
	private void calc_unlearned_data(int MapNum)
	{
		params = Bike.getInstance().getBikeMaps().getTableParams(index[MapNum]);
		for (int i = 0; i < rows; i++)
		{
			for (int j = 0; j < columns; j++)
			{
				if (y_data.get(1)[i][j] != 0)
				{
					double adjust = ((params.getMax() - params.getMin())*(double)(y_data.get(2)[i][j]-128))/255;
					if (adjust > deltaPercentMax)
					{
						adjust = deltaPercentMax;
					}
					else if (adjust < deltaPercentMin)
					{
						adjust = deltaPercentMin;
					}
					changes.getGridmap(index[MapNum]).setData(i+1, j, Double.parseDouble((String.format(Locale.US, "%.2f", adjust))));
				}
			}
		}
	}

	/**
	 * On the wideband path the stored fraction multiplies the current value, so 80 with 0.1
	 * becomes 88. Otherwise the delta is added directly. The result is clamped to the table's min
	 * and max and then rounded to two decimals.
	 */
	private void apply_smooth_filter(int MapNum)
	{
		for (int i = 0; i < rows; i++)
		{
			for (int j = 0; j < columns; j++)
			{
				double newValue = changes.getGridmap(index[MapNum]).getData(i+1, j) + activeslot.getGridmap(index[MapNum]).getData(i+1, j);
				if (Util.autoTuneStartedWithWideBand(activeslot))
				{
					newValue = activeslot.getGridmap(index[MapNum]).getData(i+1, j) + (changes.getGridmap(index[MapNum]).getData(i+1, j) * activeslot.getGridmap(index[MapNum]).getData(i+1, j));
				}

				params = Bike.getInstance().getBikeMaps().getTableParams(index[MapNum]);
				if (newValue < params.getMin())
				{
					newValue = params.getMin();
				}
				else if (newValue > params.getMax())
				{
					newValue = params.getMax();
				}

				activeslot.getGridmap(index[MapNum]).setData(i+1, j, Double.parseDouble((String.format(Locale.US, "%.2f", newValue))));
			}
		}
	}

	/**
	 * Packs the active slot's table into two 320-byte blocks. The first holds cells 0 to 255 and
	 * the second holds cells from 256 up to rows times columns. Each cell is scaled to 255 times
	 * value over the table range and cast to a byte, so 100 in a 200-wide range becomes 127.
	 */
	private void send_new_data(int MapNum)
	{
		int[] checksum = {0,0};
		params = Bike.getInstance().getBikeMaps().getTableParams(index[MapNum]);
		// Dimensions come from the table's header sizes divided by their pack widths, replacing
		// the values taken from the Y replies.
		columns = params.getXheaderSize() / params.getXheaderPack();
		rows = params.getYHeaderSize() / params.getYHeaderPack();
		int length = rows*columns;
		byte[][] y_send_data = {new byte[256 + 64], new byte[256 + 64]};

		for (int r = 0; r < rows; r++)
		{
			for (int c = 0; c < columns; c++)
			{
			}
		}

		writeCommand = new W();
		addressedCommand = new Y();
		// Each block is sent after a W "5" command, then followed by its Y address. A Bluetooth
		// abort stops the loop and records that address.
		for (int i = 0; i < y_send[MapNum].length; i++)
		{
			checksum[i] = 0;
			if (i == 0)
			{
				for (int j = 0; j < 256; j++)
				{
					y_send_data[i][j] = 0;
					y_send_data[i][j] = (byte)(255 * activeslot.getGridmap(index[MapNum]).getData(j / columns + 1, j % columns) / (params.getMax() - params.getMin()));
					checksum[i] += y_send_data[i][j];
				}
			}
			else
			{
				for (int j = 256; j < length; j++)
				{
					y_send_data[i][j - 256] = 0;
					y_send_data[i][j - 256] = (byte)(255 * activeslot.getGridmap(index[MapNum]).getData(j / columns + 1, j % columns) / (params.getMax() - params.getMin()));
					checksum[i] += y_send_data[i][j - 256];
				}
			}

			// Checksum goes into the last two bytes of the block, high byte first
			y_send_data[i][y_send_data[i].length - 2] = (byte) ((checksum[i] >> 8) & 0xFF);
			y_send_data[i][y_send_data[i].length - 1] = (byte) (checksum[i] & 0xFF);

			BluetoothSPP.getInstance().write(writeCommand.cmd("5").getBytes());
			BluetoothSPP.getInstance().write(y_send_data[i]);
			writeCommand.parse();
			BluetoothSPP.getInstance().write(addressedCommand.cmd(y_send[MapNum][i].substring(0,1), y_send[MapNum][i].substring(1,2), y_send[MapNum][i].substring(2,3), y_send[MapNum][i].substring(3)).getBytes());
			addressedCommand.parse();

			if (BluetoothSPP.getInstance().getAbort())
			{
				error_code = y_send[MapNum][i];
				abort_flag = true;
				return;
			}
		}
	}

	/**
	 * The desired AFR is the raw byte at characters 14 to 16 of the settings reply, converted by
	 * Util. It is 0.0 when the reply is shorter than 30 characters.
	 */
	private double getAutoTuneDesiredAFR()
	{
		if (autotuneSettings.length() >= 30)
		{
			int desiredAFR = Integer.parseInt(autotuneSettings.substring(14,16), 16);
			return Util.getInstance().liveDataRawToFloat(desiredAFR, Constants.name.DESIRED_AFR);
		}

		return 0.0;
	}
}
