/*
 * Gives every table adapter its observer bookkeeping, so subclasses only supply content. The table
 * registers a DataSetObserver here, and notifyDataSetChanged passes the change to all registered
 * observers at once.
 */
package com.quarobex.fp3.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Base class of the adapters shown by TableFixHeaders. Row -1 is the fixed header row and column
 * -1 the fixed header column; rows and columns from 0 are the body. Subclasses give the counts,
 * sizes, view types and views of TableAdapterInterface.
 */
public abstract class TableAdapter implements TableAdapterInterface {

    /**
     * DataSetObservable throws IllegalStateException on registering the same observer twice or
     * unregistering one that is not registered.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    /**
     * Tells the table that the data changed, so it asks again for counts, sizes and views.
     */
    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }
}
