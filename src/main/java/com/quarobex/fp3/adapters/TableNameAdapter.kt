/*
 * Shows the titles of tuning tables as a selectable RecyclerView list, and builds that list from
 * the current bike's table parameters. The companion factories call getListItemArrayList, which
 * filters tables by category or by a whitelist, merges related tables into one entry and adds
 * wheel icons read from the selected slot. The adapter copies that list and records each title's
 * position in titleIndexMap. Binding gives the row at mSelectedIndex selectedColor and every other
 * row unselectedColor. A click moves the selection unless the row has one of five excluded titles,
 * then passes the title to the listener and rebinds all rows.
 */
package com.quarobex.fp3.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.structures.Constants
import com.quarobex.fp3.structures.MapLayout.Bike
import com.quarobex.fp3.structures.Slots

/**
 * screenWidth is used only to size items in TWO_COLUMN_VERTICAL mode, and startingSources is
 * copied rather than kept. listener may be null; clicks then still change the selection and
 * rebind.
 */
class TableNameAdapter(screenWidth: Int, startingSources: List<ListItems>, listener: OnTableSelectedListener?) : RecyclerView.Adapter<TableNameAdapter.TableNameViewHolder>() {
    private var mScreenWidth: Int = screenWidth
    private var mTableNameList = ArrayList<ListItems>()
    /**
     * Maps each title to its row index. When two rows share a title, the later index wins because
     * put overwrites, so getTitleIndex returns the last one.
     */
    private val titleIndexMap = HashMap<String, Int>()
    private var mListener: OnTableSelectedListener? = listener
    private var mType: TYPE = TYPE.ONE_ROW_HORIZONTAL
    /**
     * Starts at 0, so the first row is highlighted before any click or setSelectedTitle call.
     * setStringList leaves it unchanged.
     */
    private var mSelectedIndex = 0
    /**
     * Stays null until a row that can be selected is clicked.
     */
    private var mSelectedView:View? = null
    private var selectedColor = ContextCompat.getColor(App.getContext(), R.color.blue)
    private var unselectedColor = ContextCompat.getColor(App.getContext(), R.color.white)

    enum class TYPE{
        ONE_ROW_HORIZONTAL,
        TWO_COLUMN_VERTICAL
    }

    init {
        mTableNameList.addAll(startingSources)
        indexTitles()
    }

    private fun indexTitles() {
        // Clearing first keeps titles from a replaced list from pointing at stale positions.
        titleIndexMap.clear()
        for (i in mTableNameList.indices) {
            titleIndexMap.put(mTableNameList[i].title, i)
        }
    }

    /**
     * This affects only view holders created after the call, and it does not notify. Call it
     * before the RecyclerView creates its holders.
     */
    fun setType(type: TYPE){
        mType = type
    }

    /**
     * Returns null for a title that is not in the current list.
     */
    fun getTitleIndex(title: String): Int? {
        return titleIndexMap[title]
    }

    /**
     * The list is replaced and titleIndexMap is rebuilt from it, so getTitleIndex and
     * setSelectedTitle(String) follow the new rows.
     */
    fun setStringList(sourceList: ArrayList<ListItems>) {
        // The items are copied, as in the init block, so the caller's list is never cleared.
        mTableNameList = ArrayList(sourceList)
        indexTitles()
        notifyDataSetChanged()
    }

    fun getSelectedIndex(): Int {
        return mSelectedIndex
    }

    fun getSelectedView(): View? {
        return mSelectedView
    }

    /**
     * A title that is not in the list leaves the selection unchanged. Neither overload notifies
     * the adapter, so the highlight moves on the next bind.
     */
    fun setSelectedTitle(title: String){
        val integer = titleIndexMap[title]
        if (integer != null) {
            mSelectedIndex = integer
        }
    }

    /**
     * The index must be a valid position, because getSelectedTable reads the list at it directly.
     */
    fun setSelectedTitle(index: Int){
        mSelectedIndex = index
    }

    override fun getItemCount(): Int {
        return mTableNameList.size
    }

    override fun onBindViewHolder(holder: TableNameViewHolder, position: Int) {
        // Set the table name text
        holder.tableNameTitle.text = mTableNameList[position].title
        // Both branches set a colour because a recycled holder keeps the colour of the row it last
        // showed.
        if (mSelectedIndex == position) {
            holder.tableNameTitle.setTextColor(selectedColor)
        } else {
            holder.tableNameTitle.setTextColor(unselectedColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableNameViewHolder {
        val view: CardView
        // The layout is chosen from mType, not from the viewType argument.
        if (mType == TYPE.ONE_ROW_HORIZONTAL){
            view = LayoutInflater.from(parent.context).inflate(R.layout.name_card_view, parent, false) as CardView
            return TableNameViewHolder(view)
        } else {
            view = LayoutInflater.from(parent.context).inflate(R.layout.name_plain_view, parent, false) as CardView
            // Half the screen width minus 5 pixels, so 1080 gives 535 and two cards fit across the
            // screen.
            view.layoutParams.width = ((mScreenWidth / 2) - 5)
            return TableNameViewHolder(view)
        }
    }

    companion object {
        /**
         * Filters by category only. With a null category, every visible table is listed except the
         * camshaft and speed-limiter ones.
         */
        fun getTopTableRecyclerAdapter(screenWidth: Int, category: String?, listener: OnTableSelectedListener): TableNameAdapter {
            val listItemArrayList = getListItemArrayList(category, null)
            return TableNameAdapter(screenWidth, listItemArrayList, listener)
        }

        /**
         * Filters by whitelist only. The camshaft and speed-limiter entries appear only when the
         * whitelist holds their merged titles, and other tables only when it holds their own
         * title.
         */
        fun getTopTableRecyclerAdapterSimplified(screenWidth: Int, whiteList:Set<String>, listener: OnTableSelectedListener): TableNameAdapter {
            val listItemArrayList = getListItemArrayList(null, whiteList)
            return TableNameAdapter(screenWidth, listItemArrayList, listener)
        }

        private fun getListItemArrayList(category: String?, whiteList: Set<String>?): ArrayList<ListItems> {
            val list = ArrayList<ListItems>()
            // Holds every title already added, so a title shared by several tables is listed once.
            val _category = java.util.ArrayList<String?>()
            // The selected slot is looked up once; its hidden settings tables decide the wheel
            // icons below.
            val theSlot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot())

            for (i in 0 until Bike.getInstance().bikeMaps.getTableParamsSize()) {
                // Both intake-valve tables are merged into the single camshaft entry.
                if (App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getTitle()).equals(App.getContext().getResources().getString(R.string.table_intake_valve_open), ignoreCase = true) ||
                    App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getTitle()).equals(App.getContext().getResources().getString(R.string.table_intake_valve_cls), ignoreCase = true)) {

                    // Included when no whitelist is given and the category passed matches this
                    // table's category name, or when the whitelist names the camshaft entry.
                    if (!_category.contains(App.getContext().getString(R.string.camshaft_screen_title)) && ((whiteList == null && category != null && category == App.getContext().getResources().getString(Bike.getInstance().bikeMaps.getTableParams(i).getCategoryName())) || (whiteList != null && whiteList.contains(App.getContext().getString(R.string.camshaft_screen_title))))){
                        // Skipped when the bike's web model equals that of STREET_750_2020.
                        if (Bike.getInstance().getWebModel() != Constants.biketype.STREET_750_2020.webModel) {
                            // Add once to avoid duplicates
                            _category.add(App.getContext().getString(R.string.camshaft_screen_title))
                            list.add(ListItems(App.getContext().getString(R.string.camshaft_screen_title)))
                        }
                    }
                } else if (isSpeedLimiterTable(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getTitle()))) {
                    // Same rule as the camshaft entry but without the bike-model check. Every
                    // table matched by isSpeedLimiterTable shares the one speedLim entry.
                    if (!_category.contains(App.getContext().getString(R.string.speedLim)) && ((whiteList == null && category != null && category == App.getContext().getResources().getString(Bike.getInstance().bikeMaps.getTableParams(i).getCategoryName())) || (whiteList != null && whiteList.contains(App.getContext().getString(R.string.speedLim))))){
                        // Add once to avoid duplicates
                        _category.add(App.getContext().getString(R.string.speedLim))
                        list.add(ListItems(App.getContext().getString(R.string.speedLim)))
                    }
                } else if ((whiteList == null || (whiteList.contains(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getTitle())))) && (category == null || category == App.getContext().getResources().getString(Bike.getInstance().bikeMaps.getTableParams(i).getCategoryName())) && (whiteList == null || whiteList.contains(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getTitle())))) {
                    // When the progressivity category itself is being listed, its tables show
                    // their subtitles instead of one progressivity entry. This branch does not
                    // consult _category, so each such table adds its own subtitle.
                    if (category == App.getContext().getString(R.string.table_progressivity) && category == App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)) {
                        // Progressivity sub-titles; the switchover gear table is left out on J1850 bikes
                        val j1850 = Bike.getInstance().isJ1850!!
                        if (!j1850 || App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getSubTitle()) != App.getContext().getString(R.string.prog_table_switchovergear)) {
                            _category.add(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getSubTitle()))
                            list.add(ListItems(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getSubTitle())))
                        }
                    } else if (!_category.contains(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getTitle())) && !Bike.getInstance().bikeMaps.getTableParams(i).isHide()) {
                        // Hidden tables are skipped, and a title already in _category is not added
                        // again.
                        _category.add(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).getTitle()))

                        // Attach wheel icons for the progressivity and decel pop dials
                        if (Bike.getInstance().bikeMaps.getTableParams(i).title == R.string.table_progressivity) {
                            // The title check above compares resource ids rather than strings. The
                            // value at row 1, column 0 of the hidden progressivity setting table
                            // picks the icons: 3 gives wheel_icon_1, wheel_icon_5 and 0.45f. A
                            // value of 0, or any value outside 1 to 5, gives the custom icon twice
                            // with 0.0f.
                            when (theSlot.getHiddenGridMap(Bike.getInstance().bikeMaps.getHiddenTableIndexByTitle(R.string.table_prog_setting)).getData(1, 0).toInt()) {
                                1 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_1,
                                        R.drawable.wheel_icon_1,
                                        0.0f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                2 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_1,
                                        R.drawable.wheel_icon_3,
                                        0.15f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                3 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_1,
                                        R.drawable.wheel_icon_5,
                                        0.45f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                4 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_1,
                                        R.drawable.wheel_icon_7,
                                        0.75f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                5 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_1,
                                        R.drawable.wheel_icon_9,
                                        1.0f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                0 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_custom,
                                        R.drawable.wheel_icon_custom,
                                        0.0f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                else -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_custom,
                                        R.drawable.wheel_icon_custom,
                                        0.0f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }
                            }
                        } else if (Bike.getInstance().bikeMaps.getTableParams(i).title == R.string.table_decel_pop_dial) {
                            // Same lookup in the hidden decel pop setting table. 0 and any
                            // unlisted value give the stock icon, 1 gives severe, 2 gives medium
                            // with 0.15f and 3 gives light with 0.45f.
                            when (theSlot.getHiddenGridMap(Bike.getInstance().bikeMaps.getHiddenTableIndexByTitle(R.string.table_decel_pop_setting)).getData(1, 0).toInt()) {
                                0 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_decelpop_stock,
                                        R.drawable.wheel_icon_decelpop_stock,
                                        0.0f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                1 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_decelpop_severe,
                                        R.drawable.wheel_icon_decelpop_severe,
                                        0.0f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                2 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_decelpop_medium,
                                        R.drawable.wheel_icon_decelpop_medium,
                                        0.15f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                3 -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_decelpop_light,
                                        R.drawable.wheel_icon_decelpop_light,
                                        0.45f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }

                                else -> {
                                    list.add(ListItems(
                                        R.drawable.wheel_icon_decelpop_stock,
                                        R.drawable.wheel_icon_decelpop_stock,
                                        0.0f,
                                        App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)
                                    ))
                                }
                            }
                            // If it's not a special table, add it to the list as usual
                        } else {
                            list.add(ListItems(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(i).title)))
                        }
                    }
                }
            }
            // Rows follow getTableParams index order, and each merged entry sits where its first
            // qualifying table occurs.
            return list
        }
        /**
         * Compares case-insensitively against the rear and front speed-limiter tables and the
         * enable and disable entries.
         */
        fun isSpeedLimiterTable(title: String): Boolean{
            return (title.equals(App.getContext().getString(R.string.table_speedLim_rear), ignoreCase = true) ||
                    title.equals(App.getContext().getString(R.string.table_speedLim_front), ignoreCase = true) ||
                    title.equals(App.getContext().getString(R.string.speedLim_disable), ignoreCase = true) ||
                    title.equals(App.getContext().getString(R.string.speedLim_enable), ignoreCase = true))
        }
    }

    /**
     * onClick calls this with the clicked row's title, after any change to the selection.
     */
    interface OnTableSelectedListener {
        fun onTableSelected(newSelectedTableTitle: String)
    }

    inner class TableNameViewHolder constructor(itemLayout: CardView) : RecyclerView.ViewHolder(itemLayout),
        View.OnClickListener {
        val tableNameTitle: TextView
        override fun onClick(v: View?) {
            // The holder can lack a position while the data is changing, for example after
            // notifyDataSetChanged and before the next layout. The click is ignored then.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // These tables don't change the selected index
            if (!mTableNameList[adapterPosition].title.equals(App.getContext().getString(R.string.camshaft_screen_title)) &&
                !mTableNameList[adapterPosition].title.equals(App.getContext().getString(R.string.table_progressivity)) &&
                !mTableNameList[adapterPosition].title.equals(App.getContext().getString(R.string.table_decel_pop_dial)) &&
                !mTableNameList[adapterPosition].title.equals(App.getContext().getString(R.string.table_speedometer_calibration_title)) &&
                !mTableNameList[adapterPosition].title.equals(App.getContext().getString(R.string.speedLim))) {
                // Index and view are updated together, so getSelectedIndex and getSelectedView
                // describe the same click.
                mSelectedIndex = adapterPosition
                mSelectedView = v
            }
            // The listener hears about every click, including the five titles that leave the
            // selection alone.
            if (mListener != null) {
                mListener!!.onTableSelected(mTableNameList[adapterPosition].title)
            }
            // Rebinds every row so the old and new selected rows both change colour.
            notifyDataSetChanged()
        }

        init {
            // Either layout may be inflated, so both must contain table_name_text.
            tableNameTitle = itemView.findViewById<TextView>(R.id.table_name_text)
            itemView.setOnClickListener(this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // View type 1 in landscape orientation, 0 otherwise
        val value: Int = if (App.getContext().getResources().getConfiguration().orientation == 2) {
            1
        } else {
            0
        }
        return value
    }

    /**
     * Needs a non-empty list with mSelectedIndex inside it; otherwise the list access throws.
     */
    fun getSelectedTable(): ListItems{
        return mTableNameList[mSelectedIndex]
    }
}
