/*
 * Builds the category ribbon, a horizontal row of icon-and-title cards. A companion factory reads
 * the bike's table parameters and the selected slot, keeps one entry per known category, appends
 * the features entry and sorts them into a fixed order. The constructor then trims the list to one
 * row, sized by orientation and device type, ends it with a "more" entry when it overflows, and
 * picks air and fuel as the default selection. Binding tints the selected card, and clicks update
 * the selection, pass the tapped title to the listener and rebind every card.
 */
package com.quarobex.fp3.adapters

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.lib.Util
import com.quarobex.fp3.structures.AEPresets.AEPresets
import com.quarobex.fp3.structures.MapLayout.Bike
import com.quarobex.fp3.structures.SlotMap
import com.quarobex.fp3.structures.Slots

class CategoryAdapter(
    screenWidth: Int,
    startingSources: List<ListItems>,
    startingIndex: Int,
    listener: OnCategorySelectedListener?
): RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Entries actually displayed; shorter than the source list when a "more" entry cuts it off.
     */
    private var mCategoryList: ArrayList<ListItems> = ArrayList(0)
    /**
     * Position of the highlighted entry; stays -1 unless the constructor finds the air-and-fuel
     * entry.
     */
    private var mSelectedIndex: Int = -1
    private var selectedColor: Int = ContextCompat.getColor(App.getContext(), R.color.blue)
    private var unselectedColor: Int = ContextCompat.getColor(App.getContext(), R.color.white)
    /**
     * Maps each displayed title to its position, so a title from the listener can be turned back
     * into an index through getTitleIndex.
     */
    private var titleIndexMap = HashMap<String, Int>()
    private var mVisibleRows: Int = 1
    /**
     * Row capacity, overwritten in init from orientation and the tablet check; also the divisor
     * for card widths.
     */
    private var mMaxItemsPerRow: Int = 5
    /**
     * Full width in pixels shared among the cards of one row.
     */
    private var mScreenWidth: Int = screenWidth
    private var mListener: OnCategorySelectedListener? = null

    companion object {
        const val VIEW_TYPE_ORIENTATION_PORTRAIT     = 0
        const val VIEW_TYPE_ORIENTATION_LANDSCAPE    = 1
        const val VIEW_TYPE_MORE_BUTTON         = 3

        const val MAX_ITEMS_PER_ROW_PHONE_PORTRAIT     = 5
        const val MAX_ITEMS_PER_ROW_PHONE_LANDSCAPE    = 7
        const val MAX_ITEMS_PER_ROW_TABLET_PORTRAIT    = 9
        const val MAX_ITEMS_PER_ROW_TABLET_LANDSCAPE   = 9

        /**
         * When no slot is selected yet (-1), it first falls back to the bike's active slot,
         * because that slot's switch bank and hidden tables decide the active exhaust icon.
         */
        fun getCategoryAdapter(screenWidth: Int, startingIndex: Int, listener: OnCategorySelectedListener?): CategoryAdapter {
            val tempCategoryList = ArrayList<ListItems>()
            // Category names already emitted; many tables share one category, so only the first
            // table of each category produces an entry.
            var tempStringArrayList = ArrayList<String>()

            if (Slots.getInstance().getSelectedSlot() == -1) {
                Slots.getInstance().setSelectedSlot(Bike.getActiveslot())
            }

            //Instance of the currently-selected slot
            val tempSelectedSlotToUse: SlotMap = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot())

            for (index in 0 until Bike.getInstance().bikeMaps.tableParamsSize) {
                // Categories are compared as resolved strings, not as resource ids.
                if (!tempStringArrayList.contains(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(
                        index
                    ).categoryName))) {
                    tempStringArrayList.add(App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(
                        index
                    ).categoryName))

                    //Determine if this is the special Active Exhaust option
                    when (Bike.getInstance().bikeMaps.getTableParams(index).categoryName) {
                        R.string.cat_general -> {
                            tempCategoryList.add(ListItems(0, 0, R.drawable.app_icon_general_white, 1.00F, App.getContext().getString(
                                Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                        }
                        R.string.cat_air_and_fuel -> {
                            tempCategoryList.add(ListItems(0, 0, R.drawable.app_icon_airfuel_white, 1.00F, App.getContext().getString(
                                Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                        }
                        R.string.cat_startup_idle -> {
                            tempCategoryList.add(ListItems(0, 0, R.drawable.app_icon_start_up_idle_white, 1.00F, App.getContext().getString(
                                Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                        }
                        R.string.cat_spark -> {
                            tempCategoryList.add(ListItems(0, 0, R.drawable.app_icon_spark_white, 1.00F, App.getContext().getString(
                                Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                        }
                        R.string.cat_pe_mode -> {
                            tempCategoryList.add(ListItems(0, 0, R.drawable.app_icon_perfenrich_white, 1.00F, App.getContext().getString(
                                Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                        }
                        // The active exhaust icon reflects the slot: with the switch off it shows
                        // closed, and when on, the AE setting table's cell at (1, 0) is read as an
                        // integer, where 2 shows stock, 3 shows open, and 0, 1 or any other value
                        // shows custom. Category names matched by no branch of this when get no
                        // entry.
                        R.string.table_active_exhaust_duty -> {
                            val activeExhaustSwitchState: Boolean = tempSelectedSlotToUse.getSwitchBank(Bike.getInstance().bikeMaps.getSwitchIndexByDescription(R.string.bike_switch_active_exhaust)).switchState
                            if (activeExhaustSwitchState) {
                                when (tempSelectedSlotToUse.getHiddenGridMap(Bike.getInstance().bikeMaps.getHiddenTableIndexByTitle(R.string.table_ae_setting)).getData(1, 0).toInt()) {
                                    0 -> {
                                        tempCategoryList.add(ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, R.drawable.icon_activeexhaust, 0.00F, App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                                    }
                                    // Besides choosing the icon, value 1 writes the current preset
                                    // map number back into that cell, so building the adapter
                                    // changes the slot's data.
                                    1 -> {
                                        //Custom: update with latest data
                                        tempSelectedSlotToUse.getHiddenGridMap(
                                            Bike.getInstance().bikeMaps.getHiddenTableIndexByTitle(R.string.table_ae_setting)
                                        ).setData(1, 0,
                                            AEPresets.getInstance().currentMap.toDouble()
                                        )

                                        tempCategoryList.add(ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, R.drawable.icon_activeexhaust, 0.00F, App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                                     }
                                    2 -> {
                                        //Stock
                                        tempCategoryList.add(ListItems(R.drawable.wheel_icon_stock, R.drawable.wheel_icon_stock, R.drawable.icon_activeexhaust, 0.00F, App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                                    }
                                    3 -> {
                                        //Open
                                        tempCategoryList.add(ListItems(R.drawable.wheel_icon_open, R.drawable.wheel_icon_open, R.drawable.icon_activeexhaust, 0.00F, App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                                    }
                                    else -> tempCategoryList.add(ListItems(R.drawable.wheel_icon_custom, R.drawable.wheel_icon_custom, R.drawable.icon_activeexhaust, 0.00F, App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                                }
                            } else {
                                //Off
                                tempCategoryList.add(ListItems(R.drawable.wheel_icon_closed, R.drawable.wheel_icon_closed, R.drawable.icon_activeexhaust, 0.00F, App.getContext().getString(Bike.getInstance().bikeMaps.getTableParams(index).categoryName)))
                            }
                        }
                    }
                }
            }

            //This is hard-coded and added after the table categories
            tempCategoryList.add(ListItems(0, 0, R.drawable.icon_systemswitches_v2, 1.00F, App.getContext().getString(
                R.string.table_features)))

            //Enforce the particular item order from this point; this makes sure the categories are always displayed in the "correct" order
            val tempOrder = HashMap<String, Int>()
            tempOrder[App.getContext().getString(R.string.cat_air_and_fuel)] = 0
            tempOrder[App.getContext().getString(R.string.cat_startup_idle)] = 1
            tempOrder[App.getContext().getString(R.string.cat_spark)] = 2
            tempOrder[App.getContext().getString(R.string.cat_general)] = 3
            tempOrder[App.getContext().getString(R.string.cat_pe_mode)] = 4
            tempOrder[App.getContext().getString(R.string.table_features)] = 5

            // Titles missing from tempOrder, such as active exhaust, rank as Int.MAX_VALUE and so
            // follow all ranked ones; sortedWith is stable, so they keep their discovery order.
            // Example: comparing features (5) with air and fuel (0) gives 5, so air and fuel comes
            // first.
            val sortedCategoryList = tempCategoryList.sortedWith(Comparator { a, b ->
                (tempOrder[a?.title] ?: Int.MAX_VALUE) - (tempOrder[b?.title] ?: Int.MAX_VALUE)
            })

            return CategoryAdapter(screenWidth, sortedCategoryList, startingIndex, listener)
        }

        /**
         * Returns a one-entry adapter holding only the map optimization item, without reading the
         * bike's tables or slots.
         */
        fun getCategoryAdapterSimplified(screenWidth: Int, startingIndex: Int, listener: OnCategorySelectedListener?): CategoryAdapter {
            val tempCategoryList = ArrayList<ListItems>()

            //Only one choice allowed if 'Simple Mode' has been selected
            tempCategoryList.add(ListItems(0, 0, R.drawable.icon_horsepower, 1.00F, App.getContext().getString(R.string.main_txt_map_optimization)))
            return CategoryAdapter(screenWidth, tempCategoryList, startingIndex, listener)
        }

        /**
         * Same orientation and tablet choice as init, read afresh on each call.
         */
        fun getMaxItemsPerRow(): Int {
            val orientation = App.getContext().resources.configuration.orientation

            return if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                if (Util.getInstance().isTablet())
                    MAX_ITEMS_PER_ROW_TABLET_LANDSCAPE
                else
                    MAX_ITEMS_PER_ROW_PHONE_LANDSCAPE
            else
                if (Util.getInstance().isTablet())
                    MAX_ITEMS_PER_ROW_TABLET_PORTRAIT
                else
                    MAX_ITEMS_PER_ROW_PHONE_PORTRAIT
        }

        //Comparator that ignores the selectors and always orders the first item before the second
        fun <ListItem> compareBy(vararg selectors: (ListItem) -> Comparable<*>): Comparator<ListItem> {
            return object : Comparator<ListItem> {
                override fun compare(a: ListItem, b: ListItem): Int {
                    return -1
                }
            }
        }
    }

    init {
        val orientation = App.getContext().resources.configuration.orientation

        mMaxItemsPerRow =
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                if (Util.getInstance().isTablet())
                    MAX_ITEMS_PER_ROW_TABLET_LANDSCAPE
                else
                    MAX_ITEMS_PER_ROW_PHONE_LANDSCAPE
            else
                if (Util.getInstance().isTablet())
                    MAX_ITEMS_PER_ROW_TABLET_PORTRAIT
                else
                    MAX_ITEMS_PER_ROW_PHONE_PORTRAIT

        // Copies sources from startingIndex; at any later multiple of mMaxItemsPerRow - 1 a "more"
        // entry takes that slot and copying stops, unless only one source remains, which then fits
        // in the slot itself. Example: capacity 5, start 0, seven sources: at i = 4, 4 % 4 == 0
        // and 7 - 4 = 3 > 1, so four categories plus "more" are shown; with five sources 5 - 4 =
        // 1, so all five show.
        for (i in startingIndex until startingSources.size) {
            //The first item is always added; a "more" button may only replace a later one
            if (i != startingIndex && i > 0 && i % (mMaxItemsPerRow - 1) == 0 && startingSources.size - i > 1) {
                mCategoryList.add(ListItems(0, 0, android.R.drawable.ic_menu_more, 1.0F, App.getContext().getString(
                    R.string.text_more)))
                break
            }
            mCategoryList.add(startingSources[i])
        }

        mListener = listener

        // Built after trimming, so categories cut off by "more" have no index; a repeated title
        // keeps its last position.
        for (index in 0 until mCategoryList.size) {
            titleIndexMap[mCategoryList[index].title] = index
        }

        //This is the default selected index
        val airAndFuelIndex: Int? = titleIndexMap[App.getContext().getString(R.string.cat_air_and_fuel)]
        // Without an air-and-fuel entry, as in the simplified adapter, the index stays -1 and no
        // card is highlighted.
        if (airAndFuelIndex != null) {
            mSelectedIndex = airAndFuelIndex
        }
    }

    fun getCategoryList(): ArrayList<ListItems> {
        return mCategoryList
    }

    fun getSelectedIndex(): Int {
        return mSelectedIndex
    }

    fun setSelectedIndex(newSelectedIndex: Int) {
        mSelectedIndex = newSelectedIndex
    }

    /**
     * Needs a selection first: while the index is -1 the list lookup throws.
     */
    fun getSelectedCategory(): ListItems {
        return mCategoryList[mSelectedIndex]
    }

    /**
     * Null when the title is not among the displayed entries.
     */
    fun getTitleIndex(title : String): Int? {
        return titleIndexMap[title]
    }

    override fun getItemCount(): Int {
        return if (mVisibleRows * mMaxItemsPerRow > mCategoryList.size)
            mCategoryList.size
        else {
            mCategoryList.size
        }
    }

    /**
     * Each bind sets both text and tint, because recycled holders would otherwise keep the
     * previous entry's colours; the image is the entry's icon2 resource, tinted with MULTIPLY.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.categoryTitle.text = mCategoryList[position].title
        holder.categoryIcon.setImageResource(mCategoryList[position].icon2)
        if (mSelectedIndex == position) {
            holder.categoryTitle.setTextColor(selectedColor)
            holder.categoryIcon.setColorFilter(selectedColor, PorterDuff.Mode.MULTIPLY)
        } else {
            holder.categoryTitle.setTextColor(unselectedColor)
            holder.categoryIcon.setColorFilter(unselectedColor, PorterDuff.Mode.MULTIPLY)
        }
    }

    /**
     * Cards share mScreenWidth: with fewer entries than the row capacity they split it evenly,
     * otherwise each takes one unit. Heights divide before multiplying; e.g. width 1080 and
     * capacity 5 give a unit of 216, so portrait cards are 288 tall with 144 each for icon and
     * title, and three entries would each be 360 wide.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val constraintLayoutCategories: ConstraintLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.category_card_view, parent, false) as ConstraintLayout
        val categoryViewHolder = CategoryViewHolder(constraintLayoutCategories)

        val unitWidth: Int = (mScreenWidth / mMaxItemsPerRow)
        val itemWidth: Int =
            if (mCategoryList.size < mMaxItemsPerRow)
                mScreenWidth / mCategoryList.size
            else
                mScreenWidth / mMaxItemsPerRow


        //Size of ribbon
        constraintLayoutCategories.layoutParams.width = itemWidth
        when (viewType) {
            (VIEW_TYPE_ORIENTATION_PORTRAIT) -> {
                constraintLayoutCategories.layoutParams.height =
                    (unitWidth / 3 * 4)  //A bit longer so we can put the icon and the title above one another
                categoryViewHolder.categoryIcon.layoutParams.height = (unitWidth / 3 * 2)
                categoryViewHolder.categoryIcon.layoutParams.width = itemWidth
                categoryViewHolder.categoryTitle.layoutParams.width = itemWidth
                categoryViewHolder.categoryTitle.layoutParams.height = (unitWidth / 3 * 2)
            }
            (VIEW_TYPE_ORIENTATION_LANDSCAPE) -> {
                // Landscape cards are flatter: a unit of 216 gives a card 144 tall, with 72 each
                // for icon and title.
                constraintLayoutCategories.layoutParams.height = unitWidth / 3 * 2
                categoryViewHolder.categoryIcon.layoutParams.height = (unitWidth / 9 * 3)
                categoryViewHolder.categoryIcon.layoutParams.width = itemWidth
                categoryViewHolder.categoryTitle.layoutParams.width = itemWidth
                categoryViewHolder.categoryTitle.layoutParams.height = (unitWidth / 9 * 3)
            }
        }

        return categoryViewHolder
    }

    /**
     * The type depends only on the current orientation, so every card created at one time is sized
     * the same way.
     */
    override fun getItemViewType(position: Int): Int {
        val orientation = App.getContext().resources.configuration.orientation
        return if (orientation == Configuration.ORIENTATION_LANDSCAPE) VIEW_TYPE_ORIENTATION_LANDSCAPE
        else VIEW_TYPE_ORIENTATION_PORTRAIT
    }


    private fun recalculateMaxItemsPerRow() {
        mMaxItemsPerRow = getMaxItemsPerRow()
    }

    /**
     * Receives the tapped title; for the "more" entry this is the label after toggling, so "less"
     * arrives when "more" was tapped.
     */
    interface OnCategorySelectedListener {
        fun onCategorySelected(newSelectedTitle: String)
    }

    /**
     * One click handler is registered on the card and on both children, so a tap anywhere on the
     * card is handled the same way.
     */
    inner class CategoryViewHolder(itemLayout: ConstraintLayout) :
        RecyclerView.ViewHolder(itemLayout), View.OnClickListener {
        val categoryTitle: TextView = itemView.findViewById(R.id.category_title)
        val categoryIcon: ImageView = itemView.findViewById(R.id.category_icon)

        init {
            itemView.setOnClickListener(this)
            categoryTitle.setOnClickListener(this)
            categoryIcon.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Ignores taps on a holder that no longer has a bound position, such as during a data
            // change.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The "more"/"less" entry only flips its own label; the displayed list is not expanded
            // or shrunk here.
            if (mCategoryList[adapterPosition].title == App.getContext().getString(R.string.text_more)) {
                mCategoryList[adapterPosition].title = App.getContext().getString(R.string.text_less)
            } else if (mCategoryList[adapterPosition].title == App.getContext().getString(R.string.text_less)) {
                mCategoryList[adapterPosition].title = App.getContext().getString(R.string.text_more)
            } else {
                // Taps on features or active exhaust leave the highlight where it was; only the
                // listener call below reacts to them.
                if (mCategoryList[adapterPosition].title != App.getContext().getString(R.string.table_features) && mCategoryList[adapterPosition].title != App.getContext().getString(R.string.table_active_exhaust_duty))  //These are handled outside of the receiver
                    mSelectedIndex = adapterPosition
            }

            mListener?.onCategorySelected(mCategoryList[adapterPosition].title)

            // Rebinds every card so both the previously and newly selected cards repaint their
            // colours.
            notifyDataSetChanged()
        }
    }
}
