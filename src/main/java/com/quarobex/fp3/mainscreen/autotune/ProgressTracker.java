/*
 * Draws an auto-tune progress grid as an Android view and keeps it updated from a background
 * polling thread. The worker started by startThread runs run() every 200 ms. In demo mode it
 * invents TPS/RPM values and random cell states. Otherwise it writes a cell-data command over
 * Bluetooth and hands the reply to the inner ParseMsg, which decodes the hex string into 2-bit
 * cell states, engine values and the current cell. The copied values feed onDraw through
 * postInvalidate. The grid sizes, current-cell indices and the thread handle are static, so every
 * instance shares them and the last one initialised or started sets them.
 */
package com.quarobex.fp3.mainscreen.autotune;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.commands.fp3cmd.Y;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;
import java.util.Random;

public class ProgressTracker extends View implements Runnable
{	
	/**
	 * Incremented at each run() start and decremented when a live worker is interrupted, so it
	 * tracks workers not yet replaced or killed.
	 */
	private static int thread_counter = 0;	
	/**
	 * Loop flag for run(); volatile so a change from startThread or killThread is seen by the
	 * worker on its next loop test.
	 */
	private static volatile boolean thread_run = false;
	/**
	 * The single current worker; run() exits once its own thread is no longer this one.
	 */
	private static volatile Thread workerThread; 
	private int ve_index;
	/**
	 * Float counts set by init: rows exclude the first Y-axis entry, columns use every X-axis
	 * entry.
	 */
	private static float columnCount;
	private static float rowCount;
	/**
	 * Filled by init with the axis labels parsed as base-10 integers, in the same order as the
	 * grid.
	 */
	private static int [] columnBreakpoints;
	private static int [] rowBreakpoints;
	/**
	 * Column and row index of the cell the engine is in; written by the worker and read by onDraw
	 * to pick the grey highlight.
	 */
	private static int tpscount;
	private static int rpmcount;
	private float xpos = 0, xloc = 0, ypos = 0, yloc = 0;
	private float cellxpos0 = 0, cellxpos1 = 0, cellypos0 = 0, cellypos1 = 0;
	private float axis_offset;
	private Paint paint = new Paint();
	private Path path = new Path();
	private int tps = 0;
	private int rpm = 0;
	private double engineTemperature = 0.0;
	private Constants.SENSOR_STATUS sensorStatus = Constants.SENSOR_STATUS.SENSOR_DEFAULT;
	private ParseMsg parseMsg;
	private int colTextSize, rowTextSize;
	private float headerTextSize;
	private Random random;
	/**
	 * Demo-mode cell states 0..3, indexed [column][row], so demo indices must stay below 30.
	 */
	private byte [][] randomcell = new byte[30][30];
	private int buttonContainerHeight;
	private int autotuneScreenHeight;
	private Y fp3Command;
	private SingleTableParams parms;
	private int actionBarHeight;
	private double textSizePercentage;
	/**
	 * Dashes of 10 on and 10 off, starting 5 into the pattern.
	 */
	private DashPathEffect dashEffect = new DashPathEffect(new float[] {10,10}, 5);
	/**
	 * Gives the RPM of the last submitted message. Before any message raw is null, so getRPM
	 * catches the exception and this returns 0.
	 */
	public int getRPMFromTracker()
	{
		if (parseMsg != null)
		{
			return parseMsg.getRPM();
		}
		return 0;
	}
	
	/**
	 * Decodes one reply string of hex pairs, where byte n sits at chars 2n..2n+2. Bytes 0..8 form
	 * a header, the packed cell states follow, and the bytes after them carry engine temperature,
	 * current column, current row and sensor status.
	 */
	public class ParseMsg
	{
		private int rows, columns;
		private ArrayList<Byte> rawdata = new ArrayList<Byte>();
		private String raw;

		/**
		 * Must be called before the getters that need rows and columns. A string too short for the
		 * header throws out of this method, and run() swallows that.
		 */
		public void submitRawData(String data)
		{
			raw = data;
			
			byte cell = 0;
			rawdata.clear();

			// Header byte 8 gives the row count and byte 7 the column count, so the cell data
			// starts at char 18 (byte 9).
			rows = Integer.parseInt(raw.substring(16, 18), 16);
			columns = Integer.parseInt(raw.substring(14, 16), 16);

			// An odd-length tail loses its last hex digit, because len/2 rounds down.
			int len = data.substring(18).length();
			byte[] binary_data = new byte[len/2];
			
			for (int i = 0; i < len; i+=2)
			{
				binary_data[i/2] = (byte) ((Character.digit(data.substring(18).charAt(i), 16) << 4)
			                         + Character.digit(data.substring(18).charAt(i+1), 16));
			}

			// Each byte yields four 2-bit states, high bits first; for example 0xE4 (11 10 01 00)
			// yields 3, 2, 1, 0.
			for (int i = 0; i < binary_data.length; i++)
			{
				cell = binary_data[i];
				rawdata.add((byte)((cell >> 6) & 0x03));
				rawdata.add((byte)((cell >> 4) & 0x03));
				rawdata.add((byte)((cell >> 2) & 0x03));
				rawdata.add((byte)((cell >> 0) & 0x03));
			}
		}

		/**
		 * Reads header byte 1 and scales 0..255 to 0..116 with integer division; for example 0x80
		 * gives 128*116/255 = 58.
		 */
		public int getTPS()
		{
			int tps = 0;

			try {
				tps = (Integer.parseInt(raw.substring(2,4),16));
				tps = (tps * 116 / 255);
			} catch (Exception e) {
				tps = 0;
			}

			return tps;
		}

		/**
		 * Combines bytes 3 and 4 as high*255 + low; for example 0x0A, 0x14 gives 10*255 + 20 =
		 * 2570.
		 */
		public int getRPM()
		{
			int rpm = 0;

			try {
				rpm = (Integer.parseInt(raw.substring(6,8),16) * 255);
				rpm += (Integer.parseInt(raw.substring(8,10),16));
			} catch (Exception e) {
				rpm = 0;
			}

			return rpm;
		}

		/**
		 * Returns SENSOR_DEFAULT if the status byte is missing or unparsable, because the empty
		 * catch leaves the initial value.
		 */
		public Constants.SENSOR_STATUS getSensorStatus()
		{
			int status = 0;
			// The cell data takes ceil(rows*columns/4) bytes. Adding the 9 header bytes gives the
			// first byte after it; for example 16x20 cells give 80 + 9 = 89. The status byte is
			// that offset + 3.
			int cmd_offset = rows * columns / 4;
			Constants.SENSOR_STATUS sensor_status = Constants.SENSOR_STATUS.SENSOR_DEFAULT;

			if ((rows * columns) % 4 != 0)
			{
				cmd_offset++;
			}

			cmd_offset += 9;

			try {
				// The byte offset is doubled to get the char position; for the 16x20 example this
				// is byte 92, chars 184..186.
				status = Integer.parseInt(raw.substring((cmd_offset+3)*2,(cmd_offset+3)*2 + 2),16);
				sensor_status = Constants.SENSOR_STATUS.getSensorStatus(new Integer(status));
				} 
			catch (Exception e) 
			{};

			return sensor_status;
		}
		
		/**
		 * Reads the first byte after the cell data (byte 89 in the 16x20 example) and converts it
		 * through Util. Any failure, including no message yet, yields 0.0.
		 */
		public double getEngineTemp()
		{
			int status = 0;
			double engTemp;
			int cmd_offset = rows * columns / 4;

			if ((rows * columns) % 4 != 0)
			{
				cmd_offset++;
			}
			
			cmd_offset += 9;

			try {
				status = Integer.parseInt(raw.substring((cmd_offset)*2,(cmd_offset)*2 + 2),16);
				engTemp = Util.getInstance().liveDataRawToFloat(status, Constants.name.ENGINE_TEMP);
				} 
			catch (Exception e) 
			{
				engTemp = 0.0;
			};

			return engTemp;
		}
		
		public int getCurrentColumn()
		{
			int current_column = 0;
			int cmd_offset = rows * columns / 4;

			if ((rows * columns) % 4 != 0)
			{
				cmd_offset++;
			}
			
			// The current column is the second byte after the cell data.
			cmd_offset += 10;
			
			try 
			{
				current_column = Integer.parseInt(raw.substring((cmd_offset)*2,(cmd_offset)*2 + 2),16);
				
			} 
			catch (Exception e) 
			{
				current_column = 0;
			};
			return current_column;	
		}

		/**
		 * The current row is the third byte after the cell data. This returns 0 when the byte is
		 * missing, which also marks row 0 as current.
		 */
		public int getCurrentRow()
		{
			int cmd_offset = rows * columns / 4;

			if ((rows * columns) % 4 != 0)
			{
				cmd_offset++;
			}
			
			cmd_offset += 11;
			
			try 
			{
				return Integer.parseInt(raw.substring((cmd_offset)*2,(cmd_offset)*2 + 2),16);
			} 
			catch (Exception e) 
			{
				return 0;
			}
		}

		/**
		 * In live mode, cells are stored row-major using the column count from the message, so
		 * cell (x, y) is at x + y*columns. An index past the decoded data returns -1, which onDraw
		 * paints as the default no-data colour.
		 */
		public byte getCell(int x, int y)
		{
			if (AppState.getInstance().inDemoMode())
			{
				return randomcell[x][y];
			}
			else
			{
				try {
					return rawdata.get(x + y * columns);
				} catch (Exception e) {
					return -1;
				}
			}
		}

		/**
		 * Unlike the other getters this one has no catch, so it throws if no message was submitted
		 * yet or the string is shorter than 14 chars.
		 */
		public int getNumberOfLearnedCells()
		{
			int counter = 0;

			// The learned-cell count is two full bytes, chars 10..12 and 12..14; with "0102..."
			// style input high=1, low=2 gives 1*256+2 = 258.
			int highByte = Integer.parseInt(raw.substring(10,12),16);
			int lowByte = Integer.parseInt(raw.substring(12,14),16);
			counter = highByte * 256 + lowByte;

			return counter;
		}
	}
	
	public ProgressTracker(Context context) 
	{
		super(context);
		init();
	}

	public ProgressTracker(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init();
	}

	public ProgressTracker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The axis band width is min(width, height)/(columnCount+1), truncated; for example 900/18 =
	 * 50, which becomes 57.5 on a phone in portrait. Cells fill the rest of the view, with row 0
	 * just under the top band.
	 */
	@Override
	protected void onDraw(Canvas canvas) 
	{
		axis_offset = (int) (Math.min(getWidth(), getHeight()) / (columnCount + 1));
		
	 	if (!Util.getInstance().isTablet() && Util.getInstance().isPortrait())
		{
	 		axis_offset *= 1.15;
		}

		if(Util.getInstance().isTablet())
		{
			textSizePercentage = .33;
		}
		else 
		{
			textSizePercentage = .38;
		}
			
		colTextSize = (int) (axis_offset * textSizePercentage);
		rowTextSize = (int) (axis_offset * textSizePercentage);

		canvas.drawRGB(255, 255, 255);

		// Each cell gets an equal share of the space left of and below the axis bands.
		float row_width = (getHeight() - axis_offset) / rowCount;
		float col_width = (getWidth() - axis_offset) / columnCount;

		// Draw data first.
		for (int i = 0; i < columnCount; i++)
		{		
			for (int j = 0; j < rowCount; j++)
			{
				cellxpos0 = axis_offset + col_width * i;
				// cellypos0 is the bottom edge of row j and cellypos1 its top edge, so rows grow
				// downward from the header band.
				cellypos0 = axis_offset + (j+1) * row_width;
				cellxpos1 = cellxpos0 + (getWidth() - axis_offset) / columnCount;
				cellypos1 = cellypos0 - (getHeight() - axis_offset) / rowCount;

				paint.reset();

				// States 0..3 map to the four learning colours; -1 from an out-of-range cell falls
				// to default.
				switch (parseMsg.getCell(i, j)) //<TODO> MOVE THE SWITCH STATEMENT TO A METHOD (SET COLOR)
				{
				case 0:
					paint.setColor(App.getContext().getResources().getColor(R.color.nodata_cell));
					break;
				case 1:
					paint.setColor(App.getContext().getResources().getColor(R.color.nonlearned_ve_cell));
					break;
				case 2:
					paint.setColor(App.getContext().getResources().getColor(R.color.singleve_cell));
					break;
				case 3:
					paint.setColor(App.getContext().getResources().getColor(R.color.bothve_cell));
					break;
				default:
					paint.setColor(App.getContext().getResources().getColor(R.color.nodata_cell));
					break;
				}
				
				// Here, we overlay the color of the cell we are currently in, to make it much more noticeable
				if (j == rpmcount && i == tpscount)
				{
					// The highlight replaces the state colour instead of blending with it.
					paint.reset();
					 paint.setColor(App.getContext().getResources().getColor(R.color.light_grey));
					 System.out.println((i+32+32+tpscount)+", " + j + " " +  rpmcount);
				}					
				paint.setStyle(Paint.Style.FILL_AND_STROKE);					
				
				path.reset();
				path.moveTo(cellxpos0, cellypos0);
				path.lineTo(cellxpos1, cellypos0);
				path.lineTo(cellxpos1, cellypos1);
				path.lineTo(cellxpos0, cellypos1);
				path.lineTo(cellxpos0, cellypos0);
				path.close();
				
				canvas.drawPath(path, paint);
			}
		}
		//paint header column and row
		path.reset();
		paint.setColor(App.getContext().getResources().getColor(R.color.black));
		paint.setStrokeWidth(4);	
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		// A single path covers both the left label column and the top header row, and is filled
		// black over the cell edges.
		path.moveTo(0, 0);
		path.lineTo(axis_offset, 0);
		path.lineTo(axis_offset, getHeight());
		path.lineTo(0, getHeight());
		path.lineTo(0, 0);
		path.lineTo(getWidth(), 0);
		path.lineTo(getWidth(), axis_offset);
		path.lineTo(0, axis_offset);
		path.lineTo(0, 0);
		path.close();
		
		canvas.drawPath(path, paint);
		
		paint.reset();
		paint.setColor(App.getContext().getResources().getColor(R.color.white));
		paint.setAlpha(125);
		paint.setPathEffect(dashEffect);
		paint.setStrokeWidth(1);

		//header text and labels
		paint.reset();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		// The table header is centred in the top-left corner square where the two bands meet.
		cellxpos0 = (float) (axis_offset * .5);
		cellypos0 = (float) (axis_offset * .5);
	
		if(Util.getInstance().isTablet())
		{
			headerTextSize = (float) (colTextSize * .4);
		}
		else 
		{
			headerTextSize =  (float) (colTextSize * .55);
		}
		
		paint.setColor(App.getContext().getResources().getColor(R.color.white));	
		paint.setTextSize(headerTextSize);
		paint.setTextAlign(Paint.Align.CENTER);
		
		canvas.drawText(Bike.getInstance().getBikeMaps().getTableParams(ve_index).getHeader(), cellxpos0, cellypos0, paint);

		paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

		//Text for engine status (RPM, TPS, ET, STATUS)
		cellxpos0 = (float) (axis_offset  + ((getWidth() - axis_offset) / columnCount) / 2);
		// The status line is centred vertically in the top band, above the header text height.
		cellypos0 = (float) ((axis_offset - headerTextSize) * .5);

		paint.setTextSize((float) (colTextSize * 1.1));

		// With wideband the status text starts over the first column and leaves the right end for
		// the sensor status. Otherwise it is centred on the whole width.
		if(Util.autoTuneStartedWithWideBand(Slots.getInstance().getSlot(Bike.getInstance().getActiveSlot())))
		{
			paint.setTextAlign(Paint.Align.LEFT);
	
			canvas.drawText(App.getContext().getResources().getString(R.string.autotune_canvas_rpm) + ":  " + rpm + "    " + 
					App.getContext().getResources().getString(R.string.autotune_canvas_tps) + ":  " + tps + "%    " + engineTemperature + App.getContext().getResources().getString(R.string.gauge_et_unit), 
					cellxpos0, cellypos0, paint);
		}
		else
		{
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(App.getContext().getResources().getString(R.string.autotune_canvas_rpm) + ":  " + rpm + "        " + 
					App.getContext().getResources().getString(R.string.autotune_canvas_tps) + ":  " + tps + "%        " + engineTemperature + App.getContext().getResources().getString(R.string.gauge_et_unit), 
					getWidth()/2, 
					cellypos0,
					paint);
		}
	
		if(Util.autoTuneStartedWithWideBand(Slots.getInstance().getSlot(Bike.getInstance().getActiveSlot())))
		{
			cellxpos0 = (float) (axis_offset + ((getWidth() - axis_offset) / columnCount) * (columnCount - 1));
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setColor(App.getContext().getResources().getColor(sensorStatus.getColorResID()));
			
			canvas.drawText(sensorStatus.getSensorStatusString(), getWidth(), cellypos0,  paint);
		}


		xpos = 0;
		xloc = 0;

		for (int i = 0; i < columnCount; i++)
		{
			// Each column's left edge gets a black line, and its X label is centred in the column
			// at 90% of the band height.
			xpos = axis_offset + ((getWidth() - axis_offset) / columnCount * i);

			paint.setColor(App.getContext().getResources().getColor(R.color.black));
			canvas.drawLine(xpos, axis_offset, xpos, getHeight(), paint);

			paint.setTextSize(colTextSize);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(App.getContext().getResources().getColor(R.color.white));
			paint.setAntiAlias(true);
			canvas.drawText(Bike.getInstance().getBikeMaps().getTableParams(ve_index).getXaxisPoints()[i], 
					xpos + ((getWidth() - axis_offset) / columnCount) / 2 , 
					(axis_offset * 9/10), paint);
			
			// xloc records the centre x of the current column.
			if (i == tpscount)
			{
				xloc = xpos + ((getWidth() - axis_offset) / columnCount) / 2;                                                 
			}
		}

		ypos = 0;
		yloc = 0;

		for (int i = 0; i < rowCount; i++)
		{
			// For i=0 this gives height minus (rowCount-1) rows, which is the bottom of row 0,
			// matching the cell loop above.
			ypos = getHeight() - (((getHeight() - axis_offset) / rowCount) * ((rowCount - i) - 1));

			paint.setColor(App.getContext().getResources().getColor(R.color.black));
			canvas.drawLine(axis_offset, ypos, getWidth(), ypos, paint);

			paint.setTextSize(rowTextSize);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(App.getContext().getResources().getColor(R.color.white));
			paint.setAntiAlias(true);
			// Y-axis labels start at index 1, matching rowCount, which leaves out the first entry.
			canvas.drawText(Bike.getInstance().getBikeMaps().getTableParams(ve_index).getYaxisPoints()[i + 1], 
					(float) (axis_offset * 0.5), 
					ypos -((getHeight() - axis_offset) / rowCount) / 3, paint);

			if (i == rpmcount)
			{
				yloc = ypos - (((getHeight() - axis_offset) / rowCount) / 2);
			}
		}
	}

	/**
	 * Reads the front VE table layout and sizes the shared static grid from it. An axis label that
	 * is not a base-10 integer makes parseInt throw out of the constructor.
	 */
	private void init() 
	{		
		ve_index = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_frontve);
		parms = Bike.getInstance().getBikeMaps().getTableParams(ve_index);

		String[] header = Bike.getInstance().getBikeMaps().getTableParams(ve_index).getYaxisPoints();
		String[] column = Bike.getInstance().getBikeMaps().getTableParams(ve_index).getXaxisPoints();

		rowCount = header.length - 1;
		columnCount = column.length;

		parseMsg = new ParseMsg();

		rowBreakpoints = new int[(int) rowCount];
		columnBreakpoints = new int[(int) columnCount];

		for (int i = 0; i < rowCount; i++)
		{
			rowBreakpoints[i] = Integer.parseInt(header[i + 1], 10);
		}
		for (int i = 0; i < columnCount; i++)
		{
			columnBreakpoints[i] = Integer.parseInt(column[i], 10);
		}
	}

	/**
	 * Runs on the worker thread; all values it writes are read by onDraw after postInvalidate.
	 */
	@Override
	public void run()
	{
		thread_counter++;

		// A fresh command object per worker run; its parse() reads the reply to the last write.
		fp3Command = new Y();
		
		if (AppState.getInstance().inDemoMode())
		{			
			random = new Random();
		}
		else
		{
			// When the active slot is the last one, one command is sent first and its reply is
			// parsed and discarded.
			if (Bike.getInstance().getActiveSlot() == Slots.getInstance().getSlotsSize() - 1)
			{				
				BluetoothSPP.getInstance().write(fp3Command.cmd("0", "1", "0", "0").getBytes());
				fp3Command.parse();				
			}
		}

		// Stops either when thread_run is cleared or when startThread/killThread replaces the
		// static handle. A check happens at most once per 200 ms sleep, plus 1 s in demo mode.
		while (thread_run && ProgressTracker.workerThread == Thread.currentThread()) // this loops handles all comms and force screen update
		{
			App.sleep(200);

			synchronized (this)
			{
				if (AppState.getInstance().inDemoMode())
				{
					// The demo TPS is drawn from the range between the first and last X-axis
					// labels.
					int rpmMin = Integer.parseInt(parms.getXaxisPoints()[0]);
					int rpmMax = Integer.parseInt(parms.getXaxisPoints()[parms.getXaxisPoints().length-1]);
					
					tps = Util.getInstance().randomNumber(rpmMin, rpmMax);
					rpm = getRpm(tps);
					
					engineTemperature = 16.0;
					
					tpscount = getXheaderIndex(tps);
					rpmcount = getYheaderIndex(rpm);

					// A demo cell that reaches state 3 keeps it for the rest of the run.
					if (randomcell[tpscount][rpmcount] != 3) // cells in state 3 are not overwritten
					{
						randomcell[tpscount][rpmcount] = (byte) random.nextInt(4);
					}

					App.sleep(1000);
				}
				else
				{
					// Only sends when connected. A failed parse is swallowed, so the getters below
					// re-read the previous message.
					if (BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED && thread_run) // if connected
					{
						BluetoothSPP.getInstance().write(fp3Command.cmd("2", "4", "0", "0").getBytes()); // cell data.
						
						try 
						{ 
							parseMsg.submitRawData(fp3Command.parse());
						}
						catch (Exception e) 
						{
						}
					}

					// These are read on every pass even without a connection, so the screen keeps
					// showing the last decoded values.
					tps 		= parseMsg.getTPS();
					rpm 		= parseMsg.getRPM();
					engineTemperature = parseMsg.getEngineTemp();
					
					tpscount 	= parseMsg.getCurrentColumn();
					rpmcount 	= parseMsg.getCurrentRow();
					sensorStatus = parseMsg.getSensorStatus();
				}
				
				// Asks for a redraw on the UI thread, since onDraw cannot be called from this
				// worker.
				postInvalidate();
			}
		}
	}

	public void startThread()
	{
		// The flag and worker thread are static, so all instances share one worker; starting again
		// interrupts the old one, which stops once it is no longer the current worker thread.
		thread_run = true;
		if (ProgressTracker.workerThread != null)
		{
			if (ProgressTracker.workerThread.isAlive())
			{
				ProgressTracker.workerThread.interrupt(); // in theory, this should STOP the previous thread
				thread_counter--;
			}
			ProgressTracker.workerThread = null;
		}

		ProgressTracker.workerThread = new Thread(this);

		ProgressTracker.workerThread.start();
	}

	/**
	 * Clearing the flag and the handle makes the worker leave its loop after its current sleep and
	 * pass.
	 */
	public void killThread()
	{
		thread_run = false;
		if (ProgressTracker.workerThread != null)
		{
			if (ProgressTracker.workerThread.isAlive())
			{
				ProgressTracker.workerThread.interrupt();
				
				thread_counter--;
			}
			ProgressTracker.workerThread = null;
		}
	}

	 

	public void setButtonContainerHeight(int height)
	{
		this.buttonContainerHeight = height;
	}

	public void setScreenHeight(int height)
	{
		this.autotuneScreenHeight = height;
	}

	/**
	 * Picks a demo RPM near the current TPS column. A column in the middle band (within 1 of
	 * xGridCount/2) gets the wide index range -4..+5. A column at 0..1 or at the last index gets
	 * +0..+1, and any other column gets -2..+2. For 17 columns and tpsIndex 8 the range is 4..13.
	 */
	public int getRpm(int demoTps)
	{
		int demoRpm = 0;
		
		int xGridCount 	= parms.getXaxisPoints().length;
		int yGridCount 	= parms.getYaxisPoints().length;
		
		int tpsIndex 	= getXheaderIndex(demoTps);
		int rpmMin 		= 0;
		int rpmMax 		= 0;
		
		if (tpsIndex < xGridCount / 2 - 1 || tpsIndex > xGridCount / 2 + 1)
		{
			if (tpsIndex >= xGridCount - 1 
			|| 	tpsIndex <= 1)
			{
				rpmMin 	= tpsIndex;
				rpmMax 	= tpsIndex + 1;
			}
			else
			{
				rpmMin 	= tpsIndex - 2;
				rpmMax 	= tpsIndex + 2;
			}
		}
		else
		{				
			rpmMin 	= tpsIndex - 4;
			rpmMax 	= tpsIndex + 5;
		}
		
		// The range is clamped to at least 1 and at most the Y-axis length. A random pick in it is
		// shifted by 2 and then capped at the last Y index, so the result always names an existing
		// label.
		rpmMin = rpmMin >= 1 ? rpmMin : 1;
		rpmMax = rpmMax <= parms.getYaxisPoints().length ? rpmMax : parms.getYaxisPoints().length;
		
		int demoRpmIndex = Util.getInstance().randomNumber(rpmMin, rpmMax) + 2;
		// clamp to the last valid index of the y axis
		demoRpmIndex = demoRpmIndex <= yGridCount - 1 ? demoRpmIndex : yGridCount - 1;
		
		demoRpm = Integer.parseInt(parms.getYaxisPoints()[demoRpmIndex]);
		
		return demoRpm;
	}

	/**
	 * Returns the index of the last X label not above tps, assuming ascending labels. For labels
	 * 0,2,5,10 and tps 7 it returns 2. Below the first label it returns 0, and above all labels it
	 * returns the last index.
	 */
	public int getXheaderIndex(int tps)
	{
		int xIndexReturnValue = 0;
		for (int counter = 0; counter < parms.getXaxisPoints().length; counter++)
		{
			if (tps >= Integer.parseInt(parms.getXaxisPoints()[counter]))
			{
				xIndexReturnValue = counter;
			}
			else 
			{
				if (counter > 0)
				{
					xIndexReturnValue = counter -1;
				}
				else
				{
					xIndexReturnValue = counter;
				}
				break;
			}						
		}
		
		return xIndexReturnValue;
	}
	
	/**
	 * Same search over the Y labels, starting at index 1. The result is a Y-array index: 0 when
	 * rpm is below label 1, otherwise the last label not above rpm.
	 */
	public int getYheaderIndex(int rpm)
	{
		int yIndexReturnValue = 0;
		
		for (int counter = 1; counter < parms.getYaxisPoints().length; counter++)
		{
			if (rpm >= Integer.parseInt(parms.getYaxisPoints()[counter]))
			{
				yIndexReturnValue = counter;
			}
			else 
			{
				if (counter > 0)
				{
					yIndexReturnValue = counter -1;
				}
				else
				{
					yIndexReturnValue = counter;
				}
				break;
			}	
		}
				
		return yIndexReturnValue;
	}
}
