/*
 * Draws an autotune preview as a coloured grid on a white canvas, with a black band across the top
 * and another down the left, each one axis cell wide. init reads the front VE table's axis points
 * once to fix the grid size. onDraw then reads per-cell learned values and learned flags from the
 * slot store's autotune changes for the table at mTableIndex, and fills and labels only the cells
 * flagged as learned. When autotune did not start with a wideband sensor, each value is shown as a
 * ratio to the active slot's current map value. The inner ParseMsg class decodes a hex status
 * string into 2-bit cell codes and live TPS, RPM, temperature and position readings, and getRpm,
 * getXheaderIndex and getYheaderIndex map readings onto axis indices.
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
import com.quarobex.fp3.async.ApplyAutotuneAsync;
import com.quarobex.fp3.commands.fp3cmd.ConfigCommand;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.AppState;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;

import java.util.ArrayList;
import java.util.Random;

/**
 * Every constructor runs init, which sets up the grid size, paint objects and map source before
 * the first draw.
 */
public class AutoTunePreview extends View {

    private static final String TAG = AutoTunePreview.class.getSimpleName();

    /**
     * Static, so one value is shared by every instance of the view and is set and read through the
     * static accessors below.
     */
    private static int screenWidthNexus = 0;
    private static int actionBarHeightNexus = 0;

    private static int screenHeightNexus = 0;

    public int getmTableIndex() {
        return mTableIndex;
    }

    /**
     * Selects which grid of the autotune changes and of the active slot onDraw reads, and whose
     * title it shows; the setter itself triggers no redraw.
     */
    public void setmTableIndex(int tableIndex) {
        this.mTableIndex = tableIndex;
    }

    /** Amount of space to save for drawing axis legend labels. */

    private float axis_offset;

    /** Current x-position of drawing.*/
    private float xpos = 0;
    private float xloc = 0;


    /** Current y-position of drawing.*/
    private float ypos = 0;
    private float yloc = 0;

    /** Cell x-coords. */
    private float cellxpos0 = 0;
    private float cellxpos1 = 0;

    /** Cell y-coords. */
    private float cellypos0 = 0;
    private float cellypos1 = 0;

    /**
     * Number of data rows, one less than the Y axis point count, because the first Y entry is
     * skipped for both labels and data. It is a float so the pixel divisions in onDraw keep their
     * fractions.
     */
    private float rowCount;

    /** Paint for all the various bits. */
    private Paint paint;

    private Path path;

    private DashPathEffect dashEffect;

    private ParseMsg parseMsg;

    private ConfigCommand fp3Command;

    private int tps = 0;
    private int rpm = 0;
    private double engineTemperature = 0;

    /**
     * Number of columns, equal to the X axis point count; a float for the same reason as rowCount.
     */
    private float val;

    /**
     * Y axis points from index 1 on, parsed as base-10 integers in init.
     */
    private int[] brkps2;

    /**
     * Every X axis point, parsed as a base-10 integer in init.
     */
    private int[] vals2;

    private Random random;
    /**
     * 30 by 30 table that ParseMsg.getCell reads in demo mode instead of decoded data.
     */
    private byte[][] randomcell;

    private int pageIndicatorHeight;

    private int mTableIndex;

    private SingleTableParams parms;

    /**
     * Index of the front VE table, found by title in init; the header text and both sets of axis
     * labels come from this table whatever mTableIndex holds.
     */
    private int ve_index;

    private int colTextSize;

    private float headerTextSize;

    private int rowTextSize;

    /**
     * Source of the learned values and learned flags for every drawn cell, taken once in init.
     */
    private SlotMap mSlotMapChanges;

    /**
     * Value given to setScreenHeight, from which onMeasure derives the view height.
     */
    private int autotuneScreenHeight;

    private int actionBarHeight;

    private double textSizePercentage;


    public AutoTunePreview(Context context) {
        super(context);
        init();
    }

    public AutoTunePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoTunePreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public static int getScreenWidthNexus() {
        return screenWidthNexus;
    }

    public static void setScreenWidthNexus(int screenWidth) {
        screenWidthNexus = screenWidth;
    }

    public static int getActionBarHeightNexus() {
        return actionBarHeightNexus;
    }

    public static void setActionBarHeightNexus(int actionBarHeight) {
        actionBarHeightNexus = actionBarHeight;
    }

    public static int getScreenHeightNexus() {
        return screenHeightNexus;
    }


    public static void setScreenHeightNexus(int screenHeight) {
        screenHeightNexus = screenHeight;
    }

    /**
     * Height ignores the height spec: it is the stored screen height less the page indicator
     * height and a fixed 25-pixel bottom margin. A screen height of 1200 with no indicator gives
     * 1175, so setScreenHeight has to be called before layout or the height comes out negative.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;

        actionBarHeight = 0;
        int valueBottom = 25;

        width = widthMeasureSpec;
        height = (int) (autotuneScreenHeight - (0 + pageIndicatorHeight + valueBottom) );
        setMeasuredDimension(width, height);
    }



    /**
     * Requests a new layout so onMeasure runs again and picks up a changed screen height.
     */
    public void reDraw() {
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Band size is the smaller view side split into one more part than there are columns, cut
        // to whole pixels. For example 1100 by 880 with 10 columns gives 880/11 = 80, which is
        // widened by 15% to 92 on a phone in portrait.
        axis_offset = (int) (Math.min(getWidth(), getHeight())/ (val+1) );
        if (!Util.getInstance().isTablet() && Util.getInstance().isPortrait()) {
            axis_offset *= 1.15;
        }

        // Cell and axis text is 33% of the band size on a tablet and 38% otherwise, so a band of
        // 80 gives 26 or 30 px after truncation.
        if (Util.getInstance().isTablet() ) {
            textSizePercentage = .33;
        } else {
            textSizePercentage = .38;
        }
        colTextSize = (int) ((axis_offset) * textSizePercentage);
        rowTextSize = (int) ((axis_offset) * textSizePercentage);

        // Each frame starts from white; only learned cells are filled, so unlearned ones stay
        // white.
        canvas.drawRGB(255, 255, 255);
        xpos = 0;
        xloc = 0;
        ypos = 0;
        yloc = 0;

        // Cell pitch over the area right of and below the bands. With the numbers above and 16
        // rows, this is (880-80)/16 = 50 px per row and (1100-80)/10 = 102 px per column.
        float yIncrement = (getHeight() - axis_offset)/ rowCount;
        float xIncrement = (getWidth() - axis_offset)/ val;

        // Paint map.
        double cellval;
        int blkcolor = 0;
        int txtcolor = 0;
        boolean changedCell = false;
        for(int c=0; c < val; c++) {
            for(int r=0; r<rowCount; r++) {

                SlotMap.MapTable mapTable = mSlotMapChanges.getGridmap(mTableIndex);

                // Map rows are addressed from 1, matching the Y labels drawn with index i+1, so
                // data row r+1 appears as screen row r, counted down from the top band.
                cellval = mapTable.getData(r+1, c);

                // Without a wideband start, the shown value is the learned value divided by the
                // active slot's current value in the same cell, so 110 over 100 is shown as 1.1.
                if (!Util.autoTuneStartedWithWideBand(Slots.getInstance().getSlot(Bike.getInstance().getActiveSlot()))) {
                    //calculate autotune as percentage from current map if not using Wideband O2 sensor
                    cellval = cellval / Slots.getInstance().getSlot(Bike.getInstance().getActiveSlot()).getGridmap(mTableIndex).getData(r+1, c);
                }

                // A cell is filled and labelled only when its learned flag is nonzero.
                changedCell = mSlotMapChanges.getGridmap(mTableIndex).getMapLearned(r+1, c) != 0;

                // Demo mode replaces both with random data: about 70% of cells marked learned,
                // with values spread from -0.15 to 0.15.
                if (AppState.getInstance().inDemoMode()) {

                    changedCell = Math.random() < .7;
                    cellval = (new Random().nextDouble() * .3) -.15;


                }

                // The colour-scale bounds are the autotune apply limits turned from percent into
                // fractions; the text colour is chosen to contrast with the fill.
                blkcolor = Util.getAutoTunePreviewHeatMapColor(cellval, ApplyAutotuneAsync.deltaPercentMin / 100f, ApplyAutotuneAsync.deltaPercentMax / 100f);
                txtcolor = Util.getContrastColor(blkcolor);


                // Corners of cell (r, c): x starts at the band edge plus c column widths, the
                // bottom y is the band edge plus r+1 row heights, and the top is one row higher.
                // With the sizes above, cell (0, 0) spans x 80 to 182 and y 80 to 130.
                cellxpos0 = axis_offset + (xIncrement*c);
                cellypos0 = axis_offset + (yIncrement*(r+1));
                cellxpos1 = cellxpos0 + (getWidth() - axis_offset)/ val;
                cellypos1 = cellypos0 - (getHeight() - axis_offset)/ rowCount;

                // Resetting clears the style, colour, text settings and 4 px stroke left from the
                // previous cell or the previous frame's bands.
                paint.reset();

                if(changedCell) {

                    // Paint color fills.
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setColor(blkcolor);
                    path.reset();

                    path.moveTo(cellxpos0, cellypos0);
                    path.lineTo(cellxpos1, cellypos0);
                    path.lineTo(cellxpos1, cellypos1);
                    path.lineTo(cellxpos0, cellypos1);
                    path.lineTo(cellxpos0, cellypos0);
                    path.close();
                    canvas.drawPath(path, paint);
                    path.reset();

                    // These equal the cell's left and bottom edges; the text is centred across the
                    // cell and set a third of a row above its bottom.
                    xpos = axis_offset + (((getWidth() - axis_offset)/ val)*c);
                    ypos = getHeight() - ((getHeight() - axis_offset)/ rowCount)*((rowCount-r) -1);

                    paint.setTextSize(colTextSize);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(txtcolor);
                    paint.setAntiAlias(true);

                    String value = Util.formatPercent(cellval,1);

                    canvas.drawText(value,
                            (xpos + (((getWidth() - axis_offset)/ val)/2.0f)),
                            ypos - ((getHeight() - axis_offset)/ rowCount)/3.0f,
                            paint);
                }
            }
        }

        //double stroke rectangle
        path.reset();
        // One path traces the left band, returns to the origin and then traces the top band;
        // filled and stroked 4 px wide, it paints both bands black over the cell area's outer
        // edges.
        paint.setColor(App.getContext().getResources().getColor(R.color.black));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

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

        // Draw table title at top


        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // The header sits in the top-left square where the bands meet, centred at half the band
        // size on both axes. It uses 40% of the column text size on a tablet and 55% otherwise.
        cellxpos0 = (float) (axis_offset * .5);

        cellypos0 = (float) (axis_offset * .5);

        if (Util.getInstance().isTablet()) {
            headerTextSize = (float) (colTextSize * .4);
        } else {
            headerTextSize = (float) (colTextSize * .55);
        }

        paint.setColor(App.getContext().getResources().getColor(R.color.white));
        paint.setTextSize(headerTextSize);

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(
                Bike.getInstance().getBikeMaps().getTableParams(ve_index).getHeader(),
                cellxpos0,
                cellypos0,
                paint);

        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // The title baseline is half of the band size less the header size, centred across the
        // full width, at 110% of the column text size.
        cellypos0 = (float) ((float) (axis_offset - headerTextSize) * .5);

        paint.setTextSize((float) (colTextSize * 1.1));

        paint.setTextAlign(Paint.Align.CENTER);

        StringBuffer buffer = new StringBuffer();
        // The title comes from the table at mTableIndex, unlike the header and axis labels; the
        // percent suffix is added only when autotune started with a wideband sensor.
        buffer.append(App.getContext().getResources().getString(Bike.getInstance().getBikeMaps().getTableParams(mTableIndex).getTitle()));
        if(Util.autoTuneStartedWithWideBand(Slots.getInstance().getSlot(Bike.getInstance().getActiveSlot())))
        buffer.append(" " +getResources().getString(R.string.txt_autotune_preview_table_title_percent));

        canvas.drawText(
                buffer.toString(),
                getWidth()/2,
                cellypos0,
                paint);


// Draw X axis labels and lines

        xpos = 0;
        xloc = 0;
        // Each column gets a black vertical line at its left edge, from the top band down to the
        // bottom. Its X label is drawn in white, centred over the column at 90% of the band
        // height.
        for(int i=0; i < val; i++) {
            xpos = axis_offset + (((getWidth() - axis_offset)/ val)*i);

            paint.setColor(App.getContext().getResources().getColor(R.color.black));

            canvas.drawLine(
                    xpos,
                    axis_offset,
                    xpos,
                    getHeight(),
                    paint);

            paint.setTextSize(colTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(App.getContext().getResources().getColor(R.color.white));
            paint.setAntiAlias(true);

            canvas.drawText(Bike.getInstance().getBikeMaps().getTableParams(ve_index).getXaxisPoints()[i],
                    xpos + (((getWidth() - axis_offset)/ val)/2.0f),
                    axis_offset * 9.0f / 10,
                    paint);

        }

// Y axis labels and lines.
        ypos = 0;
        yloc = 0;
        // Each row line is drawn at that row's bottom edge across the data area. The label uses Y
        // point i+1, the same offset as the data rows, and sits in the left band a third of a row
        // above the line.
        for(int i=0; i<rowCount; i++) {
            ypos = getHeight() - ((getHeight() - axis_offset)/ rowCount)*((rowCount-i) -1);

            paint.setColor(App.getContext().getResources().getColor(R.color.black));


            canvas.drawLine(
                    axis_offset,
                    ypos,
                    getWidth(),
                    ypos,
                    paint);

            paint.setTextSize(rowTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(App.getContext().getResources().getColor(R.color.white));
            paint.setAntiAlias(true);

            canvas.drawText(Bike.getInstance().getBikeMaps().getTableParams(ve_index).getYaxisPoints()[i+1],
                    (float) (axis_offset * .5),
                    ypos - ((getHeight() - axis_offset)/ rowCount)/3.0f,
                    paint);

        }
    }

    /**
     * Decodes one hex status string. submitRawData must run first, because every getter reads the
     * stored string and the row and column counts it sets. As an inner class, getCell can read the
     * view's randomcell in demo mode.
     */
    public class ParseMsg {

        private ArrayList<Byte> rawdata;
        private String raw;
        private int rows;
        private int columns;

        public ParseMsg() {
            rawdata = new ArrayList<Byte>();
        }

        /**
         * Chars 14-15 give the column count and chars 16-17 the row count in hex; from char 18 on,
         * each pair of hex digits is one byte. Shorter input or an odd number of data digits
         * throws from substring or charAt, after raw has been replaced and rawdata cleared.
         */
        public void submitRawData(String raw) {
            this.raw = raw;
            rawdata.clear();

            rows = Integer.parseInt(raw.substring(16, 18), 16);
            columns = Integer.parseInt(raw.substring(14, 16), 16);

            int numofdigits = raw.substring(18).length();
            byte[] data = new byte[numofdigits/2];
            for(int j=0; j < numofdigits; j+=2) {
                data[j/2] = (byte) (
                        (Character.digit(raw.substring(18).charAt(j), 16)<<4) +
                                (Character.digit(raw.substring(18).charAt(j+1), 16))
                );
            }

            // Each byte yields four 2-bit codes, most significant pair first, so 0xB4 (10110100)
            // adds 2, 3, 1, 0.
            for(byte b : data){
                rawdata.add((byte) (((b >> 6) & 0x03)));
                rawdata.add((byte) (((b >> 4) & 0x03)));
                rawdata.add((byte) (((b >> 2) & 0x03)));
                rawdata.add((byte) (((b >> 0) & 0x03)));
            }
        }

        /**
         * Chars 2-3 are scaled from 0-255 to 0-116 with integer math, so 0x80 gives 128*116/255 =
         * 58. Any failure, including no string yet, returns 0.
         */
        public int getTPS() {
            try {
                return Integer.parseInt(raw.substring(2,4), 16) * (116) / 255;
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * The high part from chars 6-7 is multiplied by 255 and the low byte from chars 8-9 is
         * added, so 0x0A and 0x28 give 10*255+40 = 2590; failures return 0.
         */
        public int getRPM() {
            int rpmOld = 0;
            try {
                rpmOld = Integer.parseInt(raw.substring(6,8), 16) * 255 + Integer.parseInt(raw.substring(8,10), 16);
            } catch (Exception e) {
                return 0;
            }


            return rpmOld;
        }

        /**
         * Skips the packed cells: cells/4 bytes rounded up, plus the 9 bytes before them, at two
         * chars per byte. With 16 rows and 20 columns that is 80+9 = 89 bytes, or char 178, the
         * byte right after cell data that starts at char 18.
         */
        public double getEngineTemp() {
            int cell = ((rows * columns) / 4);
            cell += ((rows * columns) % 4 != 0) ? 1 : 0;  // Round up if not even multiple of 4
            cell += 9;
            cell *= 2;  // Two chars per cell
            try {
                return Util.getInstance().liveDataRawToFloat(Integer.parseInt(raw.substring(cell, cell+2), 16), Constants.name.ENGINE_TEMP);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Same offset rule as getEngineTemp, one byte further on: byte 90, char 180, in the 16 by
         * 20 example.
         */
        public int getCurrentColumn() {
            int cell = ((rows * columns) / 4);
            cell += ((rows * columns) % 4 != 0) ? 1 : 0;  // Round up if not even multiple of 4
            cell += 10;
            cell *= 2;  // Two chars per cell
            try {
                return Integer.parseInt(raw.substring(cell, cell+2), 16);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Two bytes past the temperature: char 182 in the 16 by 20 example.
         */
        public int getCurrentRow() {
            int cell = ((rows * columns) / 4);
            cell += ((rows * columns) % 4 != 0) ? 1 : 0;  // Round up if not even multiple of 4
            cell += 11;
            cell *= 2;  // Two chars per cell
            try {
                return Integer.parseInt(raw.substring(cell, cell+2), 16);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Cells are stored row by row, so (x, y) is index x + y*columns. An index outside the
         * decoded data returns -1 instead of throwing.
         */
        public byte getCell(int x, int y) {
            if (AppState.getInstance().inDemoMode()) return randomcell[x][y];
            try {
                return rawdata.get(x + (y*columns) );
            } catch (Exception e) {
                return -1;
            }
        }

        //returns the number of cells that have data that has been modified by autotune
        public int getNumberOfLearnedCells() {
            // The hex bytes at chars 10-11 and 12-13 are read as a high and a low byte,
            // combined as high*256 + low.
            return (Integer.parseInt(raw.substring(10,12),16) * 256 + Integer.parseInt(raw.substring(12,14),16));
        }
    }

    /**
     * Reads the front VE table once. Its axis lengths fix the grid size, and its axis strings are
     * parsed to integers, so a non-numeric point throws here during construction.
     */
    private void init() {

        ve_index = Bike.getInstance().getBikeMaps().getVisibleTableIndexByTitle(R.string.table_frontve);
        parms = Bike.getInstance().getBikeMaps().getTableParams(ve_index);
        String[] yaxisPoints = Bike.getInstance().getBikeMaps().getTableParams(ve_index).getYaxisPoints();
        String[] xaxisPoints = Bike.getInstance().getBikeMaps().getTableParams(ve_index).getXaxisPoints();

        randomcell = new byte[30][30];

        // Paint path.
        path = new Path();

        // Paint helper.
        paint = new Paint();

        // Dashed legend path effect
        dashEffect = new DashPathEffect(new float[]{10, 10}, 5);

        rowCount = yaxisPoints.length -1;
        val = xaxisPoints.length;

        parseMsg = new ParseMsg();
        brkps2 = new int[(int) rowCount];
        vals2 = new int[(int) val];

        for (int i=0; i < rowCount; i++){

            brkps2[i] = (int) Integer.parseInt(yaxisPoints[i+1], 10);
        }
        for (int i=0; i < val; i++) vals2[i] = (int) Integer.parseInt(xaxisPoints[i], 10);


        mSlotMapChanges = Slots.getInstance().getAutoTuneChanges();
    }

    public void setScreenHeight(int screenHeight) {
        autotuneScreenHeight = screenHeight;;
    }

    /**
     * Picks a random Y axis RPM from a window tied to the TPS column. With 10 X points the middle
     * is 5, so a column of 4 to 6 uses col-4 to col+5; other columns from 2 to x-2 use col-2 to
     * col+2, and the end columns use col to col+1. The low end is raised to 1 and the high end
     * capped at the Y point count, and the random pick is shifted up by 2 and capped at the last Y
     * index before that point is parsed.
     */
    public int getRpm(int tps) {

        int x, y, rpm = 900, lowercol, highrow, col, row;

        x = parms.getXaxisPoints().length;
        y = parms.getYaxisPoints().length;
        col = getXheaderIndex(tps);
        lowercol = (x/2);
        if (col >= lowercol -1 && col <= lowercol + 1) {
            lowercol = col -4;
            highrow = col + 5;
            col = lowercol;
        } else if (col < x-1 && col > 1) {
            lowercol = col - 2;
            highrow = col + 2;
            col = lowercol;
        } else {
            highrow = col + 1;
        }
        if (col < 1) col = 1;
        if (highrow > parms.getYaxisPoints().length) highrow = parms.getYaxisPoints().length;
        col = Util.getInstance().randomNumber(col, highrow) + 2;
        if (col >= y) col = y - 1;
        rpm = Integer.parseInt(parms.getYaxisPoints()[col]);
        return rpm;

    }

    /**
     * Returns the index of the last X point not above tps, scanning until a larger point appears.
     * A tps below the first point gives 0, one past the last gives the last index, and for points
     * 0, 10, 20 a tps of 15 gives 1.
     */
    public int getXheaderIndex(int tps) {

        int index = 0;

        for (int x=0; x < parms.getXaxisPoints().length; x++) {

            if (tps >= Integer.parseInt(parms.getXaxisPoints()[x])) {
                index = x;
            } else {
                if (x > 0) index = x -1;
                break;
            }
        }

        return index;

    }

    /**
     * Same search over Y points, but starting at index 1, so an rpm below point 1 returns 0. For
     * points x, 1000, 2000, 3000, an rpm of 2500 gives 2.
     */
    public int getYheaderIndex(int rpm) {
        int index = 0;

        for (int y=1; y < parms.getYaxisPoints().length; y++) {

            if (rpm >= Integer.parseInt(parms.getYaxisPoints()[y])) {
                index = y;
            } else {
                if (y > 0) index = y -1;
                break;
            }
        }

        return index;

    }


    public void setPageIndicatorHeight(int pageIndicatorHeight) {
    }

    /**
     * Reads the RPM from the parser's last submitted string; before any submission the parse fails
     * and 0 is returned.
     */
    public int getRPMFromTracker() {

        int rpm = 0;
        if (parseMsg != null) rpm = parseMsg.getRPM();

        return rpm;
    }

}
