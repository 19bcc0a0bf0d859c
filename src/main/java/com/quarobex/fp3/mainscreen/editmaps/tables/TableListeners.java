/*
 * Holds the selection state of an editable map table: three integer flags for row-header,
 * column-header and long-click selection, two endpoints of a long-click range, and one short-click
 * cell. The Start and End getters sort the two stored endpoints, so callers get an ordered range
 * whichever endpoint was set first. Indices are stored as given and never checked.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

// Tracks cell/header selection state while editing map tables.

public class TableListeners {

    // Header selection local state tracker flags
    private int rowclickflag = 0;
    private int colclickflag = 0;
    private int longclickflag = 0;

    // Long click flag trackers
    private int longclickrowindex = -1;
    private int longclickcolindex = -1;
    private int longclickrowend = -1;
    private int longclickcolend = -1;

    /**
     * Short-click cell position, also -1 until set; getFinalRow and getFinalColumn read these
     * fields, not the long-click end.
     */
    private int shortclickrowindex = -1;
    private int shortclickcolindex = -1;


    public int getRowClickHeader() { return rowclickflag; }
    public void setRowClickHeader(int click) { this.rowclickflag = click; }

    public int getColClickHeader() { return colclickflag; }
    public void setColClickHeader(int click) { this.colclickflag = click; }

    public int getLongClickCell() { return longclickflag; }
    public void setLongClickCell(int click) { this.longclickflag = click; }

    /**
     * Returns the smaller row endpoint, e.g. first=7 and second=3 gives 3; on a tie it returns
     * first. If only one endpoint was set, the other is still -1, so -1 comes back.
     */
    public int getLongRowStart() {
        if(getLongRowFirst() > getLongRowSecond()) {
            return getLongRowSecond();
        }
        else
        {
            return getLongRowFirst();
        }
    }

    public int getLongColStart() {
        if(getLongColFirst() > getLongColSecond()) {
            return getLongColSecond();
        }
        else
        {
            return getLongColFirst();
        }
    }

    /**
     * Returns the larger row endpoint, e.g. first=7 and second=3 gives 7, so Start..End is an
     * inclusive range whatever the drag direction.
     */
    public int getLongRowEnd() {
        if(getLongRowFirst() < getLongRowSecond()) {
            return getLongRowSecond();
        }
        else
        {
            return getLongRowFirst();
        }
    }

    public int getLongColEnd() {
        if(getLongColFirst() < getLongColSecond()) {
            return getLongColSecond();
        }
        else
        {
            return getLongColFirst();
        }
    }

    public int getLongRowFirst() { return longclickrowindex; }
    public void setLongRowFirst(int click) { this.longclickrowindex = click; }

    public int getLongColFirst() { return longclickcolindex; }
    public void setLongColFirst(int click) { this.longclickcolindex = click; }

    public int getLongRowSecond() { return longclickrowend; }
    public void setLongRowSecond(int click) { this.longclickrowend = click; }

    public int getLongColSecond() { return longclickcolend; }
    public void setLongColSecond(int click) { this.longclickcolend = click; }

    public int getFinalRow() { return shortclickrowindex; }
    public void setFinalRow(int click) { this.shortclickrowindex = click; }

    public int getFinalColumn() { return shortclickcolindex; }
    public void setFinalColumn(int click) { this.shortclickcolindex = click; }

}
