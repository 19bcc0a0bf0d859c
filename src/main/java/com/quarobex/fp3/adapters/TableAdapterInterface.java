package com.quarobex.fp3.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Table adapter interface that supports different view height and different view width.
 */
public interface TableAdapterInterface {
    /**
     * Return this from getItemViewType for a cell whose view should not be recycled by type.
     */
    int IGNORE_ITEM_VIEW_TYPE = -1;

    /**
     * Gets row count.
     * @return count value of rows.
     */
    int getRowCount();

    /**
     * Gets column count.
     * @return count value of column.
     */
    int getColumnCount();

    /**
     * Gets preferred/desired width of item view for specific column
     * @param column    The column position in the list for which a width is requested.
     * @return          width value
     */
    int getWidth(final int column);

    /**
     * Gets preferred/desired height of item view for specific row
     * @param row   The row position in the list for which a height is requested.
     * @return      height value
     */
    int getHeight(final int row);

    /**
     * Gets a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters defined in the layout file.
     * You should keep in mind that the view you receive may be either newly constructed or a
     * previous view that can be re-used.
     *
     * @param row The row of the item within the adapter's data set of the item whose view
     *        we want.
     * @param column The column of the item within the adapter's data set of the item whose view
     *        we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *        is non-null and of an appropriate type before using. If it is not possible to convert
     *        this view to display the correct data, this method can create a new view.
     * @param parent The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    View getView(int row, int column, View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the object that gets notified when the data set changes.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * Gets the type of View that will be created by {@link #getView} for the specified row and column.
     *
     * @param row      the index of the row
     * @param column   the index of the column
     * @return An integer representing the type of View. Two views should share the same type if one
     *         can be converted to the other in {@link #getView}.
     */
    int getItemViewType(int row, int column);

    /**
     * <p>Returns the number of types of Views that will be created by
     * {@link #getView}. Each type represents a set of views that can be
     * converted.</p>
     *
     * <p>The recyclable views mechanism will consider views from different cells as being of the
     * same type if the adapter indicates that those views are of the same type.</p>
     *
     * @return An integer indicating the number of types of Views that will be
     *         created by this adapter
     */
    int getViewTypeCount();
}
