/*
 * Shows bike map categories as one or two horizontal RecyclerView rows and tells outside listeners
 * which category or table the user picked. Construction inflates the layout, indexes table titles
 * from the Bike singleton and builds the row adapters through updateBottomCategoryList, which also
 * caches one TableNameAdapter per category title. Category taps arrive through onCategorySelected,
 * which handles the less and more entries, keeps the highlight in one row and stores the chosen
 * category for getCurrentTableNameAdapter. A simplified mode switches to its own lazily built
 * category and table adapters once setIsSimplified is followed by updateBottomCategoryList.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.adapters.CategoryAdapter
import com.quarobex.fp3.adapters.ListItems
import com.quarobex.fp3.adapters.TableNameAdapter
import com.quarobex.fp3.structures.MapLayout.Bike

/**
 * Acts as the listener for both category rows and for every TableNameAdapter it creates, and
 * passes picks on to the listeners set through its setters.
 */
class BottomCategoryNavigationView : LinearLayout, CategoryAdapter.OnCategorySelectedListener,
        TableNameAdapter.OnTableSelectedListener {

    /**
     * Read through the application context when the view is created, and it is the stored category
     * until the first tap.
     */
    private val defaultCategoryTitle: String = App.getContext().getString(R.string.cat_air_and_fuel)
    private var mCategorySelectedTitle: String = defaultCategoryTitle
    private var mCategoryAdapter: CategoryAdapter? = null
    private var mCategoryAdapter2: CategoryAdapter? = null
    private var simplifiedTableAdapter: TableNameAdapter? = null
    private var mSimplifiedCategoryAdapter: CategoryAdapter? = null
    private var mOnTableSelectedListener: OnTableSelectedListener? = null
    private var mOnCategorySelectedListener: OnCategorySelectedListener? = null
    private var titleTableMap: HashMap<String, Int>? = null
    /**
     * Cache of table-name adapters keyed by category title, shared by both rows, so a title
     * present in both rows maps to one adapter whose table selection survives repeated rebuilds.
     */
    private var titleTableAdapterMap: HashMap<String, TableNameAdapter> = HashMap()
    private var mBottomNavigationView: RecyclerView? = null
    private var mBottomNavigationView2: RecyclerView? = null
    /**
     * Changed only by the less and more entries, and updateBottomCategoryList applies it to the
     * second row on every full rebuild.
     */
    private var mIsBottomNavigationView2Visible: Boolean = false
    private var mIsTableNameTwoColumnVertical: Boolean = false
    private var mIsSimplified: Boolean = false

    /**
     * Table taps from any TableNameAdapter pass straight through, nothing is stored here, and
     * nothing happens if no listener is set.
     */
    override fun onTableSelected(newSelectedTableTitle: String) {
        mOnTableSelectedListener?.onTableSelected(newSelectedTableTitle)
    }

    override fun onCategorySelected(newSelectedTitle: String) {
        // The less and more entries only show or hide the second row and return early, so the
        // outside listener never hears of them and the stored category stays as it was.
        if (newSelectedTitle == context.getString(R.string.text_less)) {
            mIsBottomNavigationView2Visible = true
            setBottomNavigationView2Visibility(true)
            requestLayout()

            return
        } else if (newSelectedTitle == context.getString(R.string.text_more)) {
            mIsBottomNavigationView2Visible = false
            setBottomNavigationView2Visibility(false)
            requestLayout()
            return
        }

        // Features and active exhaust duty titles leave both rows' highlights and the stored
        // category unchanged, but they are still forwarded below.
        if (newSelectedTitle == context.getString(R.string.table_features)
                || newSelectedTitle == context.getString(R.string.table_active_exhaust_duty)) {
        } else {
            // A title missing from the first row must come from the second, so the first row's
            // highlight is cleared with -1, the value of RecyclerView.NO_POSITION. Otherwise, if
            // the title is missing from the second row, that row is cleared instead. For example,
            // picking a second-row title leaves only the second row highlighted.
            if (mCategoryAdapter?.getTitleIndex(newSelectedTitle) == null) {
                mCategoryAdapter?.setSelectedIndex(-1)
                mCategoryAdapter?.notifyDataSetChanged()
            } else if (mCategoryAdapter2?.getTitleIndex(newSelectedTitle) == null) {
                mCategoryAdapter2?.setSelectedIndex(-1)
                mCategoryAdapter2?.notifyDataSetChanged()
            }
        }

        if ((newSelectedTitle != context.getString(R.string.table_features))
                && (newSelectedTitle != context.getString(R.string.table_active_exhaust_duty))) {
            mCategorySelectedTitle = newSelectedTitle
        }

        // Forwarded last, so the listener sees this view's highlight and stored category already
        // updated.
        mOnCategorySelectedListener?.onCategorySelected(newSelectedTitle)
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden second row takes no space.
     */
    private fun setBottomNavigationView2Visibility(newVisibility: Boolean) {
        if (newVisibility) {
            mBottomNavigationView2?.visibility = View.VISIBLE
        } else {
            mBottomNavigationView2?.visibility = View.GONE
        }
    }

    /**
     * Only updateBottomCategoryList reads this flag, so a change shows after the next call to it.
     * Because init runs while the flag is still false, the full layout is always built first.
     */
    fun setIsSimplified(isSimplified: Boolean) {
        mIsSimplified = isSimplified
    }

    interface OnTableSelectedListener {
        fun onTableSelected(newSelected: String)
    }

    fun setOnTableSelectedListener(listener: OnTableSelectedListener) {
        this.mOnTableSelectedListener = listener
    }

    interface OnCategorySelectedListener {
        fun onCategorySelected(newSelected: String)
    }

    fun setOnCategorySelectedListener(listener: OnCategorySelectedListener) {
        this.mOnCategorySelectedListener = listener
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun setTableNameAdapter(pTitle: String, tableNameAdapter: TableNameAdapter) {
        titleTableAdapterMap.put(pTitle, tableNameAdapter)
    }

    private fun getTableNameAdapter(pTitle: String): TableNameAdapter? {
        return titleTableAdapterMap.get(pTitle)
    }

    /**
     * Called from every constructor after the superclass and property initializers have run. The
     * layout must be inflated first because initRecyclerViews looks up both rows in it, and the
     * rows must exist before updateBottomCategoryList attaches adapters.
     */
    fun init() {
        View.inflate(context, R.layout.bottom_nav_category_view, this)
        initTitleTableMap()
        initRecyclerViews()
        updateBottomCategoryList()
    }

    /**
     * Reads the current display width in pixels on each access. The view's context must be an
     * Activity, or the cast throws ClassCastException.
     */
    val screenWidth: Int
        get() {
            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)

            return metrics.widthPixels
        }

    /**
     * Maps each table's localized title to its index in the bike's map list, and if two tables
     * share a title, the later index wins.
     */
    private fun initTitleTableMap() {
        titleTableMap = HashMap()
        for (i in 0 until Bike.getInstance().bikeMaps.tableParamsSize) {
            val title = context.getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
            titleTableMap?.put(title, i)
        }
    }

    private fun initRecyclerViews() {
        mBottomNavigationView = findViewById(R.id.bottom_navigation)
        mBottomNavigationView2 = findViewById(R.id.bottom_navigation2)

        mBottomNavigationView?.setHasFixedSize(true)

        mBottomNavigationView2?.setHasFixedSize(true)

        val bottomNavigationLayoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val bottomNavigationLayoutManager2 =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        mBottomNavigationView?.layoutManager = bottomNavigationLayoutManager
        mBottomNavigationView2?.layoutManager = bottomNavigationLayoutManager2

        // Clearing these makes the next updateBottomCategoryList build fresh adapters.
        mSimplifiedCategoryAdapter = null
        mCategoryAdapter = null
        simplifiedTableAdapter = null
    }

    /**
     * Gives the first row a fresh horizontal layout manager, then reattaches the first-row adapter
     * and redraws all its items.
     */
    private fun updateBottomCategoryRecyclerViewAdapter() {
        val newLayoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false)
        mBottomNavigationView?.layoutManager = newLayoutManager
        mBottomNavigationView?.requestLayout()

        mBottomNavigationView?.adapter = mCategoryAdapter
        mCategoryAdapter?.notifyDataSetChanged()
    }

    fun updateBottomCategoryList() {
        // Simplified mode builds its adapters once and reuses them. Only the first row is used,
        // and the second row is hidden if the flag says it is shown.
        if (mIsSimplified) {
            if (mSimplifiedCategoryAdapter == null) {
                mSimplifiedCategoryAdapter = getSimplifiedCategoryAdapter()
            }

            if (simplifiedTableAdapter == null) {
                simplifiedTableAdapter = getSimplifiedTableNameAdapter()
            }

            mBottomNavigationView?.adapter = mSimplifiedCategoryAdapter

            if (mIsBottomNavigationView2Visible) {
                mBottomNavigationView2?.visibility = View.GONE
            }
        } else {
            // The first row's adapter is built with 0 as the middle argument, and the second row's
            // with getMaxItemsPerRow() - 1.
            if (mCategoryAdapter == null) {
                mCategoryAdapter = CategoryAdapter.getCategoryAdapter(screenWidth, 0,
                        this)
            }

            for (category: ListItems in mCategoryAdapter!!.getCategoryList()) {
                val title: String = category.title

                // An existing adapter is reused so its table selection survives repeated calls,
                // and a newly built air and fuel adapter starts with the table_frontve entry
                // selected.
                var tableNameAdapter = getTableNameAdapter(title)
                if (tableNameAdapter == null) {
                    tableNameAdapter = TableNameAdapter.getTopTableRecyclerAdapter(screenWidth,
                            category.title, this)

                    if (category.title == context.getString(R.string.cat_air_and_fuel)) {
                        val bs = context.getString(R.string.table_frontve)
                        tableNameAdapter.setSelectedTitle(bs)
                    }
                }

                setTableNameAdapter(title, tableNameAdapter)
            }

            mBottomNavigationView?.adapter = mCategoryAdapter

            if (mCategoryAdapter2 == null) {
                mCategoryAdapter2 = CategoryAdapter.getCategoryAdapter(screenWidth,
                        CategoryAdapter.getMaxItemsPerRow() - 1, this)
            }

            // Uses the same caching as the first row, so a category present in both rows gets a
            // single adapter.
            for (category: ListItems in mCategoryAdapter2?.getCategoryList()!!) {
                val title: String = category.title
                var tableNameAdapter: TableNameAdapter? = getTableNameAdapter(title)
                if (tableNameAdapter == null) {
                    tableNameAdapter = TableNameAdapter.getTopTableRecyclerAdapter(screenWidth,
                            category.title, this)

                    if (category.title == context.getString(R.string.cat_air_and_fuel)) {
                        val bs = context.getString(R.string.table_frontve)
                        tableNameAdapter.setSelectedTitle(bs)
                    }
                }

                setTableNameAdapter(title, tableNameAdapter)
            }

            mBottomNavigationView2?.adapter = mCategoryAdapter2
            // Applies the visibility stored from the last less or more tap, since a rebuild does
            // not reset it.
            setBottomNavigationView2Visibility(mIsBottomNavigationView2Visible)

            // The selected category is resolved in this order: first row, then second row,
            // otherwise (a bike with no air and fuel tables) the first-row item at index 0 is
            // selected and used.
            mCategorySelectedTitle = if (!(mCategoryAdapter?.getSelectedIndex() == RecyclerView.NO_POSITION)) {
                mCategoryAdapter!!.getSelectedCategory().title
            } else if (!(mCategoryAdapter2?.getSelectedIndex() == RecyclerView.NO_POSITION)) {
                mCategoryAdapter2!!.getSelectedCategory().title
            } else {
                mCategoryAdapter?.setSelectedIndex(0)
                mCategoryAdapter?.notifyDataSetChanged()
                mCategoryAdapter!!.getSelectedCategory().title
            }

            // Clears the highlight in the row that does not hold the resolved title, as
            // onCategorySelected does for taps. For example, if the title is only in the second
            // row, getTitleIndex on the first row returns null and the first row is set to
            // NO_POSITION.
            if (mCategoryAdapter?.getTitleIndex(mCategorySelectedTitle) == null) {
                mCategoryAdapter?.setSelectedIndex(RecyclerView.NO_POSITION)
                mCategoryAdapter?.notifyDataSetChanged()
            } else if (mCategoryAdapter2?.getTitleIndex(mCategorySelectedTitle) == null) {
                mCategoryAdapter2?.setSelectedIndex(RecyclerView.NO_POSITION)
                mCategoryAdapter2?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Uses the same resource as defaultCategoryTitle, but reads it through the view's context on
     * every access.
     */
    val defaultSelectedCategoryTitle: String
        get() = context.getString(R.string.cat_air_and_fuel)

    /**
     * Returns the cached adapter for the stored category. If none exists, a new one is built and
     * returned without being added to the cache, so each such call makes another instance, with
     * table_frontve preselected for air and fuel.
     */
    fun getCurrentTableNameAdapter(): TableNameAdapter? {
        var tableNameAdapter = getTableNameAdapter(mCategorySelectedTitle)
        if (tableNameAdapter == null) {
            tableNameAdapter = TableNameAdapter.getTopTableRecyclerAdapter(screenWidth,
                    mCategorySelectedTitle, this)

            //this is the default selected title.
            if (mCategorySelectedTitle == App.getContext()
                            .getString(R.string.cat_air_and_fuel)) {
                val bs = App.getContext().getString(R.string.table_frontve)
                tableNameAdapter.setSelectedTitle(bs)
            }
        }

        return tableNameAdapter
    }

    /**
     * Built on first use over the simplified table name set, with the table_idlerpm entry
     * preselected, and later calls return the same instance.
     */
    fun getSimplifiedTableNameAdapter() : TableNameAdapter {
        if (simplifiedTableAdapter == null) {
            val adapter = TableNameAdapter.getTopTableRecyclerAdapterSimplified(screenWidth, Table.SIMPLIFIED_TABLE_NAMES_SET_STRINGS, this)
            adapter.setSelectedTitle(App.getContext().getString(R.string.table_idlerpm))
            simplifiedTableAdapter = adapter
        }
        return simplifiedTableAdapter as TableNameAdapter
    }

    /**
     * Built on first use with its first item selected, and later calls return the same instance.
     */
    fun getSimplifiedCategoryAdapter() : CategoryAdapter {
        if (mSimplifiedCategoryAdapter == null) {
            val adapter = CategoryAdapter.getCategoryAdapterSimplified(screenWidth, 0, this)
            adapter.setSelectedIndex(0)
            mSimplifiedCategoryAdapter = adapter
        }

        return mSimplifiedCategoryAdapter as CategoryAdapter
    }

    fun setIsTableNameTwoColumnVertical(isTableNameTwoColumnVertical: Boolean) {
        mIsTableNameTwoColumnVertical = isTableNameTwoColumnVertical
    }
}
