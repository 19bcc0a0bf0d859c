/*
 * Draws a two-way scrolling grid from a TableAdapter, keeping only the cells in view as children.
 * reset reads the adapter's sizes into width, height and position arrays. fillCells turns the body
 * scroll into a range of visible rows and columns, recycles cells that left that range and places
 * the rest through placeCell, and drawChild clips each cell to its own area. Touches pass through
 * onInterceptTouchEvent, which claims the gesture once it passes the touch slop, and then through
 * onTouchEvent, which scrolls by the finger's motion and starts a fling on release; computeScroll
 * feeds the fling back into scrollBody.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.quarobex.fp3.adapters.TableAdapter;
import com.quarobex.fp3.adapters.TableAdapterInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A grid whose header row (row -1), header column (column -1) and corner stay in place while the
 * body scrolls both ways by drag and fling. Only the cells in view are children; cells that leave
 * the view are kept per view type and offered back to the adapter as convertView.
 */
public class TableFixHeaders extends ViewGroup {

    private TableAdapter adapter;
    /**
     * Any change or invalidation throws away every cell and size and reads them again, rather than
     * updating cells one by one; the scroll position is kept and is clamped again on the next
     * layout.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    /**
     * widths[c + 1] is the width of column c and heights[r + 1] the height of row r, so index 0 is
     * the header; left[c + 1] and top[r + 1] are the body positions of the body columns and rows.
     */
    private int[] widths = new int[1];
    private int[] heights = new int[1];
    private int[] left = new int[1];
    private int[] top = new int[1];
    /**
     * May be set past the scroll range by a drag or fling, but fillCells clamps it to
     * 0..maxScrollX() and 0..maxScrollY() before any cell is placed.
     */
    private int bodyScrollX;
    private int bodyScrollY;

    private final Map<Long, View> cells = new HashMap<>();
    /**
     * One scrap list per adapter view type, indexed by the type number; the lists are rebuilt in
     * reset.
     */
    private final List<List<View>> recycled = new ArrayList<>();

    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Both touch methods write these, so a gesture taken over by onInterceptTouchEvent goes on
     * from the point where that method left off.
     */
    private float lastX;
    private float lastY;
    private boolean dragging;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(TableAdapter adapter) {
        // Unregistering first means changes in the old adapter no longer reset this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at the top-left.
        bodyScrollX = 0;
        bodyScrollY = 0;
        reset();
    }

    /**
     * Drops every cell and reads the sizes again; the cells are rebuilt by the next layout.
     */
    private void reset() {
        // The scrap lists are cleared along with the children, so no view from the old data is
        // handed back as a convertView.
        cells.clear();
        removeAllViewsInLayout();
        recycled.clear();
        int rows = adapter == null ? 0 : adapter.getRowCount();
        int columns = adapter == null ? 0 : adapter.getColumnCount();
        widths = new int[columns + 1];
        left = new int[columns + 1];
        heights = new int[rows + 1];
        top = new int[rows + 1];
        if (adapter != null) {
            // The scrap lists must exist before the next layout, because placeCell indexes them by
            // view type.
            for (int i = 0; i < adapter.getViewTypeCount(); i++) {
                recycled.add(new ArrayList<View>());
            }
            // Starting at -1 puts the header width at index 0. left[0] and left[1] stay 0, and
            // each later body column starts where the one before it ends: body widths 100, 120 and
            // 90 give left[1..3] = 0, 100, 220.
            for (int c = -1; c < columns; c++) {
                widths[c + 1] = adapter.getWidth(c);
                if (c > 0) left[c + 1] = left[c] + widths[c];
            }
            for (int r = -1; r < rows; r++) {
                heights[r + 1] = adapter.getHeight(r);
                if (r > 0) top[r + 1] = top[r] + heights[r];
            }
        }
        requestLayout();
        invalidate();
    }

    private static int sum(int[] sizes) {
        int total = 0;
        for (int size : sizes) total += size;
        return total;
    }

    /**
     * The header plus body widths, less the view width: a total of 500 in a view 300 wide can
     * scroll 200, and a narrower table gives 0.
     */
    private int maxScrollX() {
        return Math.max(0, sum(widths) - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, sum(heights) - getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(sum(widths), widthMeasureSpec),
                resolveSize(sum(heights), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            measureCell(getChildAt(i));
        }
    }

    private void measureCell(View view) {
        CellParams params = (CellParams) view.getLayoutParams();
        view.measure(MeasureSpec.makeMeasureSpec(widths[params.column + 1], MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heights[params.row + 1], MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        fillCells();
    }

    /**
     * Makes the children match the cells in view: removes those that left, adds those that came
     * in, and places them all for the current body scroll.
     */
    private void fillCells() {
        if (adapter == null) return;
        // Clamping here also covers a view that shrank or data that got smaller since the last
        // scroll.
        bodyScrollX = Math.min(Math.max(bodyScrollX, 0), maxScrollX());
        bodyScrollY = Math.min(Math.max(bodyScrollY, 0), maxScrollY());
        int bodyWidth = getWidth() - widths[0];
        int bodyHeight = getHeight() - heights[0];
        // A first column past every column and a last column before every column leave the placing
        // loops empty when no column is visible, as with a table that has none.
        int firstColumn = widths.length - 1, lastColumn = -1;
        for (int c = 0; c < widths.length - 1; c++) {
            // A column counts as visible if it overlaps [bodyScrollX, bodyScrollX + bodyWidth).
            // With a scroll of 150, a body width of 220 and columns at 0, 100 and 220 that are
            // 100, 120 and 90 wide, column 0 ends at 100 and is out, while columns 1 and 2 are in.
            if (left[c + 1] + widths[c + 1] >= bodyScrollX && left[c + 1] < bodyScrollX + bodyWidth) {
                firstColumn = Math.min(firstColumn, c);
                lastColumn = c;
            }
        }
        int firstRow = heights.length - 1, lastRow = -1;
        for (int r = 0; r < heights.length - 1; r++) {
            if (top[r + 1] + heights[r + 1] >= bodyScrollY && top[r + 1] < bodyScrollY + bodyHeight) {
                firstRow = Math.min(firstRow, r);
                lastRow = r;
            }
        }

        Iterator<View> iterator = cells.values().iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            CellParams params = (CellParams) view.getLayoutParams();
            // Header cells are tested only on their scrolling axis: the header row is dropped when
            // its column leaves and the header column when its row leaves, and the corner is never
            // dropped.
            if ((params.row != -1 && (params.row < firstRow || params.row > lastRow))
                    || (params.column != -1 && (params.column < firstColumn || params.column > lastColumn))) {
                iterator.remove();
                removeViewInLayout(view);
                recycle(view);
            }
        }

        // The corner comes first so the headers can go below it, and the body below them all:
        // touches then reach what is drawn on top.
        placeCell(-1, -1);
        for (int c = firstColumn; c <= lastColumn; c++) placeCell(-1, c);
        for (int r = firstRow; r <= lastRow; r++) placeCell(r, -1);
        for (int r = firstRow; r <= lastRow; r++) {
            for (int c = firstColumn; c <= lastColumn; c++) placeCell(r, c);
        }
    }

    private static long key(int row, int column) {
        // The row goes in the high 32 bits and the masked column in the low 32. Without the mask,
        // column -1 would sign-extend over all 64 bits, so key(0, -1) would equal key(-1, -1).
        return ((long) row << 32) | (column & 0xFFFFFFFFL);
    }

    private void placeCell(int row, int column) {
        long key = key(row, column);
        View view = cells.get(key);
        if (view == null) {
            // IGNORE_ITEM_VIEW_TYPE gets no scrap list and so always a null convertView; otherwise
            // the most recently recycled view of that type is reused.
            int type = adapter.getItemViewType(row, column);
            List<View> scrap = type == TableAdapterInterface.IGNORE_ITEM_VIEW_TYPE ? null : recycled.get(type);
            View convertView = scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
            view = adapter.getView(row, column, convertView, this);
            // Index -1 appends the corner as the last child, a header is inserted at the corner's
            // index just before it, and a body cell goes to 0 before every header.
            int index = 0;
            if (row == -1 && column == -1) {
                index = -1;
            } else if (row == -1 || column == -1) {
                index = indexOfChild(cells.get(key(-1, -1)));
            }
            addViewInLayout(view, index, new CellParams(row, column), true);
            cells.put(key, view);
            measureCell(view);
        }
        // Headers stay at 0 on their fixed axis. With a header width of 80, a column left of 220
        // and bodyScrollX at 150, x is 150.
        int x = column == -1 ? 0 : widths[0] + left[column + 1] - bodyScrollX;
        int y = row == -1 ? 0 : heights[0] + top[row + 1] - bodyScrollY;
        view.layout(x, y, x + widths[column + 1], y + heights[row + 1]);
    }

    private void recycle(View view) {
        CellParams params = (CellParams) view.getLayoutParams();
        int type = adapter.getItemViewType(params.row, params.column);
        if (type != TableAdapterInterface.IGNORE_ITEM_VIEW_TYPE && type < recycled.size()) {
            recycled.get(type).add(view);
        }
    }

    /**
     * Each part is clipped to its own area, so the body never draws over the headers.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        CellParams params = (CellParams) child.getLayoutParams();
        canvas.save();
        // The clip keeps a body cell to the right of the header column and below the header row,
        // keeps a header-row cell to the right of the corner and a header-column cell below it,
        // and gives the corner no inner bound.
        canvas.clipRect(params.column == -1 ? 0 : widths[0], params.row == -1 ? 0 : heights[0],
                getWidth(), getHeight());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }

    private void scrollBody(int x, int y) {
        bodyScrollX = x;
        bodyScrollY = y;
        fillCells();
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollBody(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // A touch during a fling stops it and is taken as a drag.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Waiting for the slop lets taps reach the cell. Resetting lastX/lastY here keeps
                // the scroll from jumping by the slop distance.
                if (Math.abs(event.getX() - lastX) > touchSlop || Math.abs(event.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which scrolls the body right. lastX
                // 100.0 and x 96.7 give dx 3 and lastX 97.0, leaving 0.3 for the next move.
                int dx = (int) (lastX - event.getX());
                int dy = (int) (lastY - event.getY());
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // The fractions left over are kept for the next move.
                    lastX -= dx;
                    lastY -= dy;
                    scrollBody(bodyScrollX + dx, bodyScrollY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Pixels per second, capped at the system maximum; negated because the body
                    // moves against the finger.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int vx = (int) -velocityTracker.getXVelocity();
                    int vy = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(vx) > minimumVelocity || Math.abs(vy) > minimumVelocity) {
                        // The bounds stop the fling at the table's edges.
                        scroller.fling(bodyScrollX, bodyScrollY, vx, vy, 0, maxScrollX(), 0, maxScrollY());
                        postInvalidateOnAnimation();
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * Ties each child to its table cell. measureCell ignores the MATCH_PARENT sizes and always
     * takes the size from widths and heights.
     */
    private static class CellParams extends LayoutParams {
        final int row;
        final int column;

        CellParams(int row, int column) {
            super(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.row = row;
            this.column = column;
        }
    }
}
