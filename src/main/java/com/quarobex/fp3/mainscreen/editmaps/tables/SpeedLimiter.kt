/*
 * Shows one on/off switch for a speed limiter made of four map tables of the connected bike, and
 * writes the user's choice into the selected slot. SpeedLimiter sets up the action bar and the
 * list each time it starts. SpeedLimiterAdapter draws one row for a single SpeedLimiterWrapper.
 * The wrapper holds four SpeedLimiterModel objects, one per table, and passes each toggle on to
 * all of them. Each model finds its table by title among the bike's visible tables and reads or
 * writes cell (1, 0) of that table.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables

import android.app.Activity
import android.app.ListActivity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.adapters.FP3Holder
import com.quarobex.fp3.dialog.ShowDialog
import com.quarobex.fp3.dialog.TableInfoDialog
import com.quarobex.fp3.lib.Util
import com.quarobex.fp3.structures.ActionBarTitle
import com.quarobex.fp3.structures.MapLayout.Bike
import com.quarobex.fp3.structures.Slots

class SpeedLimiter : ListActivity() {

    private var adapter: SpeedLimiterAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listview)

        //text view
        val TextViewDesc = findViewById<TextView>(R.id.desc)
    }

    /**
     * The adapter is rebuilt on every start, so coming back to this screen reads the table cells
     * and the selected slot again.
     */
    public override fun onStart() {
        super.onStart()
        setupActionBar()
        updateAdapter()
    }

    override fun onStop() {
        super.onStop()
        // Clears the title layout that setupActionBar sets, so each start is paired with a stop.
        ActionBarTitle.getInstance().clearTitleLayout()
    }

    /**
     * The View parameter gives this method the signature of a layout onClick handler.
     */
    fun finishActivity(v: View) {
        this.finish()
    }

    /**
     * Back closes the activity directly, the same as the title's back view.
     */
    override fun onBackPressed() {
        this.finish()
    }

    private fun updateAdapter() {
        // The list always holds exactly one wrapper, built here, so the four cells are read at
        // this moment.
        adapter = SpeedLimiterAdapter(this, arrayOf(SpeedLimiterWrapper()))
        val listView = findViewById<View>(android.R.id.list) as ListView
        listView.adapter = adapter
    }

    private fun setupActionBar() {
        ActionBarTitle.getInstance().setTitleLayout(getString(R.string.speedLim), R.drawable.icon_info, this, true)

        ActionBarTitle.getInstance().getTitleBackId(this).setOnClickListener { finish() }


        // This is the info icon passed to setTitleLayout above, and it opens the table help for
        // the speed limiter title.
        findViewById<View>(R.id.title_right_image).setOnClickListener {
            TableInfoDialog(
                this  //Context
                , R.string.speedLim //TitleResID
            )
        }

    }

    /**
     * When the tables are absent, enabled stays true and every model stays null, so the switch
     * shows as on. Otherwise the switch is on only if none of the four cells holds 255.0. For
     * example, if only the rear cell holds 255.0, the switch shows as off, and the next toggle
     * overwrites all four cells.
     */
    class SpeedLimiterWrapper {
        var speedLimiterFront: SpeedLimiterModel? = null
        var speedLimiterRear: SpeedLimiterModel? = null
        var speedLimiterDisable: SpeedLimiterModel? = null
        var speedLimiterEnable: SpeedLimiterModel? = null

        var enabled: Boolean
            private set

        init {
            enabled = true
            // exist is computed again on each read, with four title lookups on the bike's maps.
            if (exist) {
                speedLimiterFront = SpeedLimiterModel(SPEED_LIMITER_FRONT_STRING)
                speedLimiterRear = SpeedLimiterModel(SPEED_LIMITER_REAR_STRING)
                speedLimiterDisable = SpeedLimiterModel(SPEED_LIMITER_DISABLE_STRING)
                speedLimiterEnable = SpeedLimiterModel(SPEED_LIMITER_ENABLE_STRING)
                this.enabled =
                    (speedLimiterFront?.enabled ?: false) && (speedLimiterRear?.enabled ?: false) && (speedLimiterDisable?.enabled ?: false) && (speedLimiterEnable?.enabled ?: false)
            }
        }

        /**
         * If the tables are absent, this does nothing, and enabled keeps its old value.
         */
        fun enableSpeedLimiter(enable: Boolean) {
            if (exist) {
                this.enabled = enable
                speedLimiterFront?.enableSpeedLimiter(enable)
                speedLimiterRear?.enableSpeedLimiter(enable)
                speedLimiterDisable?.enableSpeedLimiter(enable)
                speedLimiterEnable?.enableSpeedLimiter(enable)
            }

        }

        companion object {
            @JvmField
            val TITLE = R.string.speedLim
            @JvmField
            val SPEED_LIMITER_FRONT_STRING = R.string.table_speedLim_front
            @JvmField
            val SPEED_LIMITER_REAR_STRING = R.string.table_speedLim_rear
            @JvmField
            val SPEED_LIMITER_ENABLE_STRING = R.string.speedLim_enable
            @JvmField
            val SPEED_LIMITER_DISABLE_STRING = R.string.speedLim_disable

            //can we edit this feature? (asked of the bike connected now)
            val exist get() = Bike.getInstance().bikeMaps.getVisibleTableIndexByTitle(
                SPEED_LIMITER_FRONT_STRING
            ) != -1
                    && Bike.getInstance().bikeMaps.getVisibleTableIndexByTitle(
                SPEED_LIMITER_REAR_STRING
            ) != -1
                    && Bike.getInstance().bikeMaps.getVisibleTableIndexByTitle(
                SPEED_LIMITER_DISABLE_STRING
            ) != -1
                    && Bike.getInstance().bikeMaps.getVisibleTableIndexByTitle(
                SPEED_LIMITER_ENABLE_STRING
            ) != -1
        }

    }

    /**
     * Models are only built after exist has found every title, so gridMapIndex is never -1 when
     * the wrapper creates one.
     */
    class SpeedLimiterModel {
        val titleResID: Int
        var gridMapIndex: Int
        var OEMvalue: Double
        var enabled: Boolean

        constructor(titleResID: Int) {
            this.titleResID = titleResID
            this.gridMapIndex =
                Bike.getInstance().bikeMaps.getVisibleTableIndexByTitle(titleResID)
            // The stock value is read from slot 0, so re-enabling restores that value rather than
            // whatever the selected slot held before.
            this.OEMvalue =
                Slots.getInstance().getSlot(0).getGridmap(gridMapIndex).getData(1, 0)
            // A limiter counts as enabled unless its table cell (1, 0) in the selected slot holds
            // the 255.0 sentinel.
            this.enabled = Slots.getInstance().getSlot(Slots.getInstance().selectedSlot)
                .getGridmap(gridMapIndex).getData(1, 0) != 255.0
        }

        /**
         * Enabling writes the slot-0 value back into cell (1, 0); disabling overwrites it with
         * 255.0, so the selected slot's own earlier value is lost.
         */
        fun enableSpeedLimiter(enable: Boolean) {
            // The flag is set first, and then exactly one of the two writes runs against whichever
            // slot is selected now.
            this.enabled = enable
            if (enable) {
                Slots.getInstance().getSlot(Slots.getInstance().selectedSlot).getGridmap(
                    gridMapIndex
                ).setData(1, 0, OEMvalue)
            } else {
                Slots.getInstance().getSlot(Slots.getInstance().selectedSlot).getGridmap(
                    gridMapIndex
                ).setData(1, 0, 255.0)
            }
        }
    }

    class SpeedLimiterAdapter(
        private val c: Context,
        private var data: Array<SpeedLimiterWrapper>
    ) : ArrayAdapter<SpeedLimiterWrapper>(c, R.layout.list_switches, data) {
        /**
         * This is the same layout passed to the ArrayAdapter constructor.
         */
        private val layoutResourceId: Int = R.layout.list_switches

        /**
         * Inflates a new row on every call instead of reusing convertView. The inflater, row and
         * switch live in the shared FP3Holder singleton, so each call overwrites them, and row.tag
         * points to that shared holder.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            FP3Holder.getInstance().inflater = (c as Activity)
                .layoutInflater
            FP3Holder.getInstance().row =
                FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent, false)
            FP3Holder.getInstance().switchState =
                FP3Holder.getInstance().row.findViewById<View>(R.id.switchstate) as Switch

            FP3Holder.getInstance().row.tag = FP3Holder.getInstance()
            // Position is always 0 here, because updateAdapter supplies a one-element array.
            val wrapper = data[position]

            FP3Holder.getInstance().switchState.setText(c.getString(R.string.speedLim))
            // The checked state is set before any listener is attached, so showing the row writes
            // nothing to the tables.
            FP3Holder.getInstance().switchState.isChecked = wrapper.enabled
            //If cannot edit this feature
            if (!Util.isEditable(
                    Slots.getInstance().getSlot(Slots.getInstance().selectedSlot)
                )
            ) {
                // The switch stays enabled so a tap opens the no-permission dialog; the
                // checked-change listener undoes the toggle.
                FP3Holder.getInstance().switchState.isEnabled = true
                FP3Holder.getInstance().switchState.isClickable = true
                FP3Holder.getInstance().switchState.setOnClickListener {
                    ShowDialog(
                        c as Activity,
                        R.string.error,
                        App.getContext().resources.getString(R.string.no_permission_to_edit),
                        false
                    )
                }
            }
            // A toggle on an editable slot marks the selected slot for saving, even when the
            // limiter tables are absent and nothing was written; on any other slot it is undone.
            FP3Holder.getInstance().switchState.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!Util.isEditable(Slots.getInstance().getSlot(Slots.getInstance().selectedSlot))) {
                    buttonView.isChecked = !isChecked
                    return@setOnCheckedChangeListener
                }
                // Writes the new state into all four tables through the wrapper, using the slot-0
                // values when turning the limiter on.
                wrapper.enableSpeedLimiter(isChecked)
                Slots.getInstance().getSlot(Slots.getInstance().selectedSlot).setSaveSlot(true)
            }
            // The returned row is the holder's current row, which the next getView call replaces.
            return FP3Holder.getInstance().row
        }
    }

}
