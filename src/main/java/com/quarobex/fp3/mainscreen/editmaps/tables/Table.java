/*
 * Shows one map table of the selected slot at a time, with the table names listed either as a
 * two-column vertical picker or as a one-row horizontal strip above the grid. Category and table
 * picks from the bottom navigation go through onCategorySelected and onTableSelected into
 * updateTopTableRecyclerViewAdapter and updateTableView. Those look up the table index in
 * titleTableMap, push an undo snapshot and hand the grid to the inner FamilyMapRowAdapter. Some
 * titles open a separate dial or settings activity instead of a grid. The adapter's touch, click
 * and long-click handlers share selection state through mListeners and open ChangeCellDialog for
 * single-cell, row, column, whole-table or rectangular bulk edits. refresh runs on every resume
 * and whenever the simplified mode or the name layout changes, and rebuilds the lists and the
 * current table.
 */
package com.quarobex.fp3.mainscreen.editmaps.tables;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.TableAdapter;
import com.quarobex.fp3.adapters.TableNameAdapter;
import com.quarobex.fp3.dialog.ChangeCellDialog;
import com.quarobex.fp3.dialog.ContinueInfoDialog;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.dialog.TableInfoDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.editmaps.activeexhaust.AEDial;
import com.quarobex.fp3.mainscreen.editmaps.decelPop.DecelPopDial;
import com.quarobex.fp3.mainscreen.editmaps.progressivity.ProgressivityDial;
import com.quarobex.fp3.mainscreen.editmaps.speedometerCalibration.SpeedCalActivity;
import com.quarobex.fp3.process.ProcessStatus;
import com.quarobex.fp3.structures.ActionBarTitle;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.MapLayout.SingleTableParams;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.view.SegmentedControlView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Table extends AppCompatActivity implements
        BottomCategoryNavigationView.OnTableSelectedListener,
        BottomCategoryNavigationView.OnCategorySelectedListener {
    /**
     * Intent extra keys that a starting activity sets to choose simplified mode, sub-table mode,
     * the table to show (as a string resource id) and the initial name layout; onCreate reads all
     * four.
     */
    public static final String IS_SIMPLIFIED_PARAM = "IS_SIMPLIFIED_PARAM";
    public static final String SHOWING_SUB_TABLE_PARAM = "SHOWING_SUB_TABLE_PARAM";
    public static final String MAP_STRING_ID_PARAM = "MAP_STRING_ID_PARAM";
    public static final String IS_TABLE_NAME_TWOCOLUMN_VERTICAL_PARAM =
            "IS_TABLE_NAME_TWOCOLUMN_VERTICAL_PARAM";
    /**
     * String resource ids of the titles offered in simplified mode; getSimplifiedTableNameList
     * resolves them into SIMPLIFIED_TABLE_NAMES_SET_STRINGS.
     */
    private static final int[] SIMPLIFIED_TABLE_NAMES_STRING_RESOURCES = {
            R.string.table_decel_pop_dial,
            R.string.table_progressivity,
            R.string.table_idlerpm,
            R.string.table_revlimit,
            R.string.table_engine_displacement,
            R.string.camshaft_screen_title,
            R.string.table_injec_size,
            R.string.speedLim
    };
    /**
     * Built once when the class initializes, through the application context, so App.getContext()
     * must already return a context before anything touches Table. The set cannot be modified
     * afterwards.
     */
    public static final Set<String> SIMPLIFIED_TABLE_NAMES_SET_STRINGS =
            Collections.unmodifiableSet(new HashSet<>(getSimplifiedTableNameList()));
    /**
     * Title used by refresh when showingSubTable is set; onCreate replaces it with the title from
     * MAP_STRING_ID_PARAM when that id resolves.
     */
    String defaultTableName;
    String defaultTableNameForSimplified;
    FloatingActionButton fab, fab1, fab2, fab3;
    LinearLayout fabLayout1, fabLayout2, fabLayout3;
    View fabBGLayout;
    /**
     * True between showFABMenu and closeFABMenu; the close animation's end callback checks it so
     * the sub-buttons are hidden only if the menu was not reopened meanwhile.
     */
    boolean isFABOpen = false;
    SegmentedControlView mSegmentedControlView;
    private SlotMap.MapTable mTable;
    private SlotMap mSelectedSlot;
    private RelativeLayout mParentRelativeLayout;
    private TableFixHeaders mTableFixHeaders;
    private TableAdapter mBaseTableAdapter;
    private boolean mIsLandscape;
    private boolean mIsSimplified;
    /**
     * Flash action for the action bar's second right icon, wired in setupActionBar when a full
     * (non-sub-table) title layout is shown.
     */
    View.OnClickListener rightIcon1OnClickListenerForFlash = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            flash();
        }
    };
    private SingleTableParams mParams;
    private int mMapIndex;
    private TableListeners mListeners;
    /**
     * Counts edit dialogs opened since the last resetUpdatePerTouchCounter call; the cell and
     * header handlers refuse a new dialog while it is above zero, so a burst of touch events opens
     * only one dialog.
     */
    private int updatePerTouchCounter = 0;
    private RecyclerView mTopTablesRecyclerView;
    private TableNameAdapter mTableNameAdapter;
    private BottomCategoryNavigationView mBottomCategoryNavigationView;
    /**
     * Undo stack of table snapshots, all from the table at mSavedGridMapIndex; the last entry
     * mirrors the table's present values.
     */
    private ArrayList<double[][]> savedGridDataArray = new ArrayList<>();
    /**
     * Maps a displayed table name to its index in the bike's table params; filled by
     * initTitleTableMap.
     */
    private HashMap<String, Integer> titleTableMap;
    private AbstractList<int[]> colorGradient;
    /**
     * Side length of each undo snapshot; rows and columns index into it directly.
     */
    private int GRIDSIZE = 60;
    /**
     * True when the names fill the screen as a two-column grid and the table is hidden; false when
     * they form a horizontal strip above a visible table.
     */
    private boolean mIsTableNameTwoColumnVertical = true;
    private TextView mCategoryTitleForVerticalTableNames;
    private RecyclerView mBottomCategoryRecyclerView;
    private String mCategorySelectedTitle;
    private TableInfoDialog diag;
    /**
     * Set from SHOWING_SUB_TABLE_PARAM; in this mode refresh always shows defaultTableName, hides
     * both navigation lists, and back finishes the activity directly.
     */
    private boolean showingSubTable = false;
    /**
     * Index of the table the undo stack belongs to; -1 matches no table, so the first saveGridData
     * call always clears the stack and claims it.
     */
    private int mSavedGridMapIndex = -1;
    /**
     * Switches the name layout, swaps the toggle icon to match the new mode, then rebuilds the
     * name list and redraws the table the adapter has selected.
     */
    View.OnClickListener rightIcon1OnClickListener
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImageView imageView = (ImageView) v;
            toggleTableNameView();
            imageView.setImageDrawable(AppCompatResources.getDrawable(v.getContext(),
                    mIsTableNameTwoColumnVertical ? R.drawable.ic_app_icon_map_toggle_dealer :
                            R.drawable.ic_app_icon_map_toggle_vh));
            updateTopTableRecyclerViewAdapter();
            updateTableView(((ListItems) mTableNameAdapter.getSelectedTable()).title);
        }
    };

    /**
     * Resolves each id in SIMPLIFIED_TABLE_NAMES_STRING_RESOURCES through the application context,
     * keeps array order and leaves out any null result.
     */
    private static List<String> getSimplifiedTableNameList() {
        List<String> list = new ArrayList<>();
        for (int titleId : SIMPLIFIED_TABLE_NAMES_STRING_RESOURCES) {
            String tableName = App.getContext().getString(titleId);
            if (tableName != null) {
                list.add(tableName);
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call stays
        // ahead of the next line.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.table);
        defaultTableName =
                getString(R.string.table_frontve);
        defaultTableNameForSimplified =
                getString(R.string.table_idlerpm);
        mParentRelativeLayout = (RelativeLayout) findViewById(R.id.container);
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mListeners = new TableListeners();
        mTableFixHeaders = (TableFixHeaders) findViewById(R.id.table);
        mBottomCategoryNavigationView =
                (BottomCategoryNavigationView) findViewById(R.id.bottom_nav_category_view);
        // This activity listens for both category and table picks from the bottom navigation.
        mBottomCategoryNavigationView.setOnCategorySelectedListener(this);
        mBottomCategoryNavigationView.setOnTableSelectedListener(this);
        mCategoryTitleForVerticalTableNames =
                (TextView) findViewById(R.id.category_title_for_vertical_table_names);
        // Build the title map before any table lookup; updateTableView returns early for every
        // title that is missing from it.
        initTitleTableMap();
        mSelectedSlot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
        // Falls back to -1 when the extra is absent; getString(-1) then throws NotFoundException,
        // title stays null and defaultTableName keeps the front VE title.
        int tableParamString = getIntent().getIntExtra(MAP_STRING_ID_PARAM, -1);
        mIsTableNameTwoColumnVertical =
                getIntent().getBooleanExtra(IS_TABLE_NAME_TWOCOLUMN_VERTICAL_PARAM, true);
        mIsSimplified = getIntent().getBooleanExtra(IS_SIMPLIFIED_PARAM, false);
        String title = null;
        try {
            title = getString(tableParamString);
        } catch (Resources.NotFoundException e) {
            // No sub table to display.
        }
        if (title != null) {
            defaultTableName = title;
        }
        showingSubTable = getIntent().getBooleanExtra(SHOWING_SUB_TABLE_PARAM, false);
        // Starting category; onCategorySelected compares later picks against this value.
        mCategorySelectedTitle = getString(R.string.cat_air_and_fuel);
        initTopRecyclerViews();
        fabLayout1 = (LinearLayout) findViewById(R.id.fabLayout1);
        fabLayout2 = (LinearLayout) findViewById(R.id.fabLayout2);
        fabLayout3 = (LinearLayout) findViewById(R.id.fabLayout3);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab1 = (FloatingActionButton) findViewById(R.id.fab1);
        fab2 = (FloatingActionButton) findViewById(R.id.fab2);
        fab3 = (FloatingActionButton) findViewById(R.id.fab3);
        fabBGLayout = findViewById(R.id.fabBGLayout);
        // The main button flashes directly; showFABMenu is not wired to it here.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flash();
            }
        });
        // Tapping the dimmed background collapses the sub-button menu.
        fabBGLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFABMenu();
            }
        });
    }

    /**
     * Refuses to flash while the engine runs. Otherwise it marks the selected slot as the download
     * destination and starts ProcessStatus with the edit-selected-map flag passed as a String
     * extra.
     */
    private void flash() {
        if (Util.getInstance().isEngineRunning()) {
            new ShowDialog(this, R.string.engine_running, R.string.unable_to_flash, false);
        } else {
            Slots.getInstance().setDownloadDestinationSlot(Slots.getInstance().getSelectedSlot());
            Intent flashingActivityIntent =
                    new Intent(this, ProcessStatus.class);
            flashingActivityIntent.putExtra("flag",
                    String.valueOf(Constants.name.EDITSELECTEDMAP.getValue()));
            startActivity(flashingActivityIntent);
        }
    }

    /**
     * Shows the three sub-button rows, rotates the main button half a turn and slides the rows up
     * by increasing dimensions so they stack above it.
     */
    private void showFABMenu() {
        isFABOpen = true;
        fabLayout1.setVisibility(View.VISIBLE);
        fabLayout2.setVisibility(View.VISIBLE);
        fabLayout3.setVisibility(View.VISIBLE);
        fabBGLayout.setVisibility(View.VISIBLE);
        fab.animate().rotationBy(180);
        fabLayout1.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        fabLayout2.animate().translationY(-getResources().getDimension(R.dimen.standard_100));
        fabLayout3.animate().translationY(-getResources().getDimension(R.dimen.standard_145));
    }

    /**
     * Reverses showFABMenu; the rows stay visible until the slide-back animation ends so they do
     * not vanish mid-slide.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        fabBGLayout.setVisibility(View.GONE);
        fab.animate().rotationBy(-180);
        fabLayout1.animate().translationY(0);
        fabLayout2.animate().translationY(0);
        // The listener sits only on the third row's animator; all three rows run the same
        // translation, so its end stands for all of them.
        fabLayout3.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!isFABOpen) {
                    fabLayout1.setVisibility(View.GONE);
                    fabLayout2.setVisibility(View.GONE);
                    fabLayout3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Runs through every table param index. A table whose subtitle is not table_none is keyed by
     * its resolved subtitle string, otherwise by its title. If two tables resolve to the same
     * string, the higher index overwrites the lower one in the HashMap.
     */
    private void initTitleTableMap() {
        titleTableMap = new HashMap<String, Integer>();
        for (int i = 0; i < Bike.getInstance().getBikeMaps().getTableParamsSize(); i++) {
            String s1 =
                    getString(Bike.getInstance().getBikeMaps().getTableParams(i).getTitle());
            String s2 =
                    getString(Bike.getInstance().getBikeMaps().getTableParams(i).getSubTitle());
            // Tables with a sub title are keyed by their sub title.
            if (Bike.getInstance().getBikeMaps().getTableParams(i).getSubTitle() !=
                    R.string.table_none) {
                titleTableMap.put(s2, i);
            } else {
                // If the table does not have a child, just set the table title.
                titleTableMap.put(s1, i);
            }
        }
    }

    private void initTopRecyclerViews() {
        mTopTablesRecyclerView = (RecyclerView) findViewById(R.id.top_navigation);
        // The list's own size does not depend on its contents, which lets RecyclerView skip a
        // relayout of the list when the items change.
        mTopTablesRecyclerView.setHasFixedSize(true);
    }

    /**
     * Chooses the simplified or the full name adapter from the bottom navigation, then sets the
     * adapter type and the layout manager to match mIsTableNameTwoColumnVertical before attaching
     * the adapter.
     */
    private void updateTopTableRecyclerViewAdapter() {
        if (mIsSimplified) {
            mTableNameAdapter = mBottomCategoryNavigationView.getSimplifiedTableNameAdapter();
        } else {
            mTableNameAdapter = mBottomCategoryNavigationView.getCurrentTableNameAdapter();
        }
        if (mIsTableNameTwoColumnVertical) {
            mTableNameAdapter.setType(TableNameAdapter.TYPE.TWO_COLUMN_VERTICAL);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            mTopTablesRecyclerView.setLayoutManager(gridLayoutManager);
            mTableNameAdapter.notifyDataSetChanged();
        } else {
            mTableNameAdapter.setType(TableNameAdapter.TYPE.ONE_ROW_HORIZONTAL);
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mTopTablesRecyclerView.setLayoutManager(layoutManager);
            mTableNameAdapter.notifyDataSetChanged();
            // In strip mode the selected name is scrolled toward the centre. For example, a 1080
            // px list and a 200 px item give an offset of 540 - 100 = 440 px. This needs the
            // selected view to have been laid out already and is skipped when there is none.
            View selectedView = mTableNameAdapter.getSelectedView();
            if (selectedView != null) {
                layoutManager.scrollToPositionWithOffset(mTableNameAdapter.getSelectedIndex(),
                        Math.abs(mTopTablesRecyclerView.getWidth() / 2 -
                                selectedView.getWidth() / 2));
            }
        }
        mTopTablesRecyclerView.setAdapter(mTableNameAdapter);
    }

    /**
     * Loads the table named by param1String: sets mMapIndex, mTable and mParams, pushes an undo
     * snapshot, installs a new adapter, copies the slot's breakpoints and values into the params
     * as the row and column labels, then rebuilds the action bar and the layout. Titles that
     * belong to dial screens also launch their activity after the grid is set up.
     */
    private void updateTableView(String param1String) {
        // Some titles have no table behind them.
        if (titleTableMap.get(param1String) == null) {
            return;
        }
        // The lookup is done again after the null check because the map only holds boxed Integers;
        // unboxing a missing key would throw.
        mMapIndex = titleTableMap.get(param1String);
        mTable = mSelectedSlot.getGridmap(mMapIndex);
        mParams = Bike.getInstance().getBikeMaps().getTableParams(mMapIndex);

        // Every table load pushes a snapshot, so a resume that reloads the same table adds one
        // equal to the current values.
        saveGridData();

        mBaseTableAdapter = new FamilyMapRowAdapter(this);
        mTableFixHeaders.setAdapter(mBaseTableAdapter);
        // Copy the axis labels only when the slot provides them; otherwise mParams keeps the axis
        // points it already held.
        if (mSelectedSlot.getGridmap(mMapIndex).getBreakpoints() != null) {
            mParams.setYaxisPoints(mSelectedSlot.getGridmap(mMapIndex).getBreakpoints());
        }
        if (mSelectedSlot.getGridmap(mMapIndex).getValues() != null) {
            mParams.setXaxisPoints(mSelectedSlot.getGridmap(mMapIndex).getValues());
        }
        setupActionBar();
        if (mIsTableNameTwoColumnVertical) {
            // Hide the table while the table names fill the screen.
            mTableFixHeaders.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, R.id.bottom_nav_category_view);
            params.addRule(RelativeLayout.BELOW, R.id.category_title_for_vertical_table_names);
            // A view's RelativeLayout rules only change through new layout params, so the name
            // list is removed and added back with params that match the mode.
            mParentRelativeLayout.removeView(mTopTablesRecyclerView);
            mParentRelativeLayout.addView(mTopTablesRecyclerView, params);
        } else {
            mTableFixHeaders.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.category_title_for_vertical_table_names);
            mParentRelativeLayout.removeView(mTopTablesRecyclerView);
            mParentRelativeLayout.addView(mTopTablesRecyclerView, params);
        }
        if (param1String.equals(getString(R.string.table_decel_pop_dial))) {
            Intent intent =
                    new Intent(this, DecelPopDial.class);
            startActivity(intent);
        } else if (param1String.equals(getString(R.string.table_speedometer_calibration_title))) {
            // While the activity serves as a sub-table screen, reloading the speedometer title
            // must not start the calibration screen again.
            if (!showingSubTable) {
                Intent intent =
                        new Intent(this, SpeedCalActivity.class);
                if (titleTableMap.get(param1String) == null) {
                    return;
                }
                // The calibration screen receives the table index as a String extra, not an int.
                intent.putExtra("speedometerCalibrationListViewIndex",
                        String.valueOf(titleTableMap.get(param1String)));
                startActivity(intent);
            }
        } else if (param1String.equals(getString(R.string.table_progressivity))) {
            Intent intent =
                    new Intent(this, ProgressivityDial.class);
            startActivity(intent);
        } else if (param1String.equals(getString(R.string.camshaft_screen_title))) {
            startCamshaftActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this activity, including from a dial or dialog activity, rebuilds the
        // lists and reloads the current table from the slot.
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Does not call super, so the system default of finishing the activity never runs;
     * finishActivity decides what back does.
     */
    @Override
    public void onBackPressed() {
        // The custom back handling decides whether the activity finishes.
        finishActivity(null);
    }

    /**
     * Back steps out in stages: a sub-table screen finishes at once; in the name-grid view the
     * unsaved-changes check runs; in the table view back first returns to the name grid.
     */
    public void finishActivity(View v) {
        if (showingSubTable) {
            finish();
        } else if (mIsTableNameTwoColumnVertical) {
            finish_activity_tasks();
        } else {
            toggleTableNameView();
        }
    }

    /**
     * When the slot reports unsaved changes, a ContinueInfoDialog is shown instead of finishing,
     * with a different description if the selected slot is also the bike's active slot. With no
     * pending changes the activity finishes here.
     */
    private void finish_activity_tasks() {
        if (mSelectedSlot.getSaveSlot()) {
            if (Slots.getInstance().getSelectedSlot() == Bike.getInstance().getActiveSlot()) {
                new ContinueInfoDialog(this,
                        R.string.dialog_map_changes_title, R.string.dialog_map_changes_active_desc,
                        true);
            } else {
                new ContinueInfoDialog(this,
                        R.string.dialog_map_changes_title, R.string.dialog_map_changes_desc,
                        true);
            }
        } else {
            finish();
        }
    }

    /**
     * Builds a 172-entry RGB ramp in four legs of 43 steps (165..207 inclusive). It starts at
     * {165,165,207}, raises green to 207, lowers blue to 165, raises red to 207, then lowers green
     * and ends at {207,165,165}.
     */
    private void createColorGradient() {
        colorGradient = new ArrayList<int[]>();
        for (int i = 165; i <= 207; i++) {
            int[] rgb = {165, i, 207};
            colorGradient.add(rgb);
        }
        for (int i = 207; i >= 165; i--) {
            int[] rgb = {165, 207, i};
            colorGradient.add(rgb);
        }
        for (int i = 165; i <= 207; i++) {
            int[] rgb = {i, 207, 165};
            colorGradient.add(rgb);
        }
        for (int i = 207; i >= 165; i--) {
            int[] rgb = {207, i, 165};
            colorGradient.add(rgb);
        }
    }

    /**
     * Features and active-exhaust picks open their own screens and leave this one unchanged. Any
     * other category reloads the name list and shows the table the adapter has selected.
     */
    @Override
    public void onCategorySelected(String newSelectedCategoryTitle) {
        if (newSelectedCategoryTitle.equals(getString(R.string.table_features))) {
            startActivity(new Intent(this, Switches.class));
        } else if (newSelectedCategoryTitle.equals(getString(R.string.table_active_exhaust_duty))) {
            startActivityForResult(new Intent(this, AEDial.class), 1);
        } else {
            // Compared by reference: only when the listener passes the very String object held as
            // the current category does the pick toggle between the name grid and the table; any
            // other String is stored as the new category and shown as the heading.
            if (newSelectedCategoryTitle == mCategorySelectedTitle) {
                toggleTableNameView();
            } else {
                mCategorySelectedTitle = newSelectedCategoryTitle;
                mCategoryTitleForVerticalTableNames.setText(newSelectedCategoryTitle);
            }
            updateTopTableRecyclerViewAdapter();
            updateTableView(((ListItems) mTableNameAdapter.getSelectedTable()).title);
        }
    }

    /**
     * Known titles update mMapIndex before any branching, so it changes even when the pick opens a
     * dial screen. Dial, calibration, camshaft and speed limiter titles start their activities;
     * any other title switches to the table view if the name grid is showing and loads that table.
     */
    @Override
    public void onTableSelected(String newSelectedTableTitle) {
        if (titleTableMap.get(newSelectedTableTitle) != null) {
            mMapIndex = titleTableMap.get(newSelectedTableTitle);
        }
        if (newSelectedTableTitle.equals(getString(R.string.table_decel_pop_dial))) {
            startActivity(new Intent(this, DecelPopDial.class));
        } else if (newSelectedTableTitle.equals(getString(R.string.table_speedometer_calibration_title))) {
            Intent mIntent = new Intent(this, SpeedCalActivity.class);
            // Calibration is only launched for a title that has a table index to pass along.
            if (titleTableMap.get(newSelectedTableTitle) == null) {
                return;
            }
            mIntent.putExtra("speedometerCalibrationListViewIndex",
                    String.valueOf(titleTableMap.get(newSelectedTableTitle)));
            startActivity(mIntent);
        } else if (newSelectedTableTitle.equals(getString(R.string.table_progressivity))) {
            startActivity(new Intent(this, ProgressivityDial.class));
        } else if (newSelectedTableTitle.equals(getString(R.string.camshaft_screen_title))) {
            startCamshaftActivity();
        } else if (newSelectedTableTitle.equals(getString(R.string.speedLim))) {
            startActivity(new Intent(this, SpeedLimiter.class));
        } else {
            if (mIsTableNameTwoColumnVertical) {
                toggleTableNameView();
            }
            updateTopTableRecyclerViewAdapter();
            updateTableView(newSelectedTableTitle);
        }
    }

    private void startCamshaftActivity() {
        Intent mIntent = new Intent(this, CamshaftActivity.class);
        startActivity(mIntent);
    }

    /**
     * Highlights the inclusive rectangle between two corners given in either order; for example
     * (3,5,1,2) covers rows 1..3 and columns 2..5. Cells whose layout is null are skipped.
     */
    public void showSelectedCells(int row_first, int col_first, int row_second, int col_second) {
        for (int Y = Math.min(row_first, row_second);
             Y <= Math.max(row_first, row_second); Y++) {
            for (int X = Math.min(col_first, col_second);
                 X <= Math.max(col_first, col_second); X++) {
                if (mTable.getLayout(Y, X) != null) {
                    mTable.getLayout(Y, X).setBackgroundResource(R.drawable.map_cells_selected_neighbors);
                }
            }
        }
    }

    /**
     * Clears the one-dialog-per-touch guard so the next touch can open an edit dialog again.
     */
    public void resetUpdatePerTouchCounter() {
        updatePerTouchCounter = 0;
    }

    /**
     * Leaves range selection (state 0) and redraws every cell so the range highlights are cleared.
     */
    private void exitBulkEdit() {
        mListeners.setLongClickCell(0);
        mBaseTableAdapter.notifyDataSetChanged();
    }

    /**
     * True only while one corner of a bulk range is anchored (state 1); once the range is complete
     * (state 2) header touches open their dialogs again.
     */
    private Boolean isBulkEdit() {
        if (mListeners.getLongClickCell() == 1) return true;
        return false;
    }

    /**
     * Copies rows from 1 up to the breakpoint count and columns from 0 up to the value count of
     * the current table into a fresh GRIDSIZE square. Row 0 stays zero because the grid never
     * shows it (it has zero height). The rev-limit table stores the single bike rev limit in every
     * cell instead of table data.
     */
    public void saveGridData() {
        double[][] grid = new double[GRIDSIZE][GRIDSIZE];

        String[] columns = mSelectedSlot.getGridmap(mMapIndex).getValues();
        String[] rows = mSelectedSlot.getGridmap(mMapIndex).getBreakpoints();

        // Rows and columns index straight into the GRIDSIZE array, so a table needs fewer than 60
        // breakpoints and at most 60 values.
        for (int i = 1; i < rows.length; i++) {
            for (int j = 0; j < columns.length; j++) {
                if (mParams.getTitle() == R.string.table_revlimit) {
                    grid[i][j] = Bike.getInstance().getRevLimit();
                } else {
                    grid[i][j] = mTable.getData(i, j);
                }
            }
        }
        // The undo stack holds snapshots of one table only and is cleared when the table changes.
        if (mMapIndex != mSavedGridMapIndex) {
            savedGridDataArray.clear();
            mSavedGridMapIndex = mMapIndex;
        }
        savedGridDataArray.add(grid);
    }

    /**
     * Drops the newest snapshot and writes the one below it back into the table. For example, a
     * stack [A, B] becomes [A] and the cells get A's values. With one or no snapshot, or when the
     * stack holds another table, nothing happens, because the only entry equals the present
     * values.
     */
    public void undoChange() {

        if (savedGridDataArray.size() <= 1 || mMapIndex != mSavedGridMapIndex) return;
        savedGridDataArray.remove(savedGridDataArray.size() - 1);

        String[] columns = mSelectedSlot.getGridmap(mMapIndex).getValues();
        String[] rows = mSelectedSlot.getGridmap(mMapIndex).getBreakpoints();

        double[][] grid =
                savedGridDataArray.get(savedGridDataArray.size() - 1);

        for (int i = 1; i < rows.length; i++) {
            for (int j = 0; j < columns.length; j++) {

                // For rev limit every cell writes the same setting, so the last cell's value is
                // what remains.
                if (mParams.getTitle() == R.string.table_revlimit) {
                    Bike.getInstance().setRevLimit(grid[i][j]);
                } else {
                    mTable.setData(i, j, grid[i][j]);
                }

                mBaseTableAdapter.notifyDataSetChanged();

                // The stored cell colour is recomputed from the restored value within the table's
                // min and max, so later redraws and highlight resets match the new data.
                mTable.setColor(
                        i,
                        j,
                        Util.getInstance().getSpreadViewBackgroundColor(
                                grid[i][j],
                                mTable.getMin(),
                                mTable.getMax()));

            }
        }
    }

    /**
     * Flips the name layout, updates the heading and the bottom navigation, then runs a full
     * refresh so the list, the table visibility and the layout rules follow the new mode.
     */
    private void toggleTableNameView() {
        if (mIsTableNameTwoColumnVertical) {
            mIsTableNameTwoColumnVertical = false;
        } else {
            mIsTableNameTwoColumnVertical = true;
        }
        showTableNameView(mIsTableNameTwoColumnVertical);
        refresh();
    }

    private void showTableNameView(boolean isTwoColumnVertical) {
        // The category heading is only shown above the two-column name grid in full mode; the text
        // is set in both branches so it is current when the heading next appears.
        if (isTwoColumnVertical && !mIsSimplified) {
            mCategoryTitleForVerticalTableNames.setVisibility(View.VISIBLE);
            mCategoryTitleForVerticalTableNames.setText(mCategorySelectedTitle);
        } else {
            mCategoryTitleForVerticalTableNames.setVisibility(View.GONE);
            mCategoryTitleForVerticalTableNames.setText(mCategorySelectedTitle);
        }
        mBottomCategoryNavigationView.setIsTableNameTwoColumnVertical(isTwoColumnVertical);
    }

    /**
     * mIsLandscape is only assigned in onConfigurationChanged, so it stays false until that
     * callback runs.
     */
    public boolean isLandscape() {
        return mIsLandscape;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mIsLandscape =
                newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The bottom navigation is initialized again and the name list rebuilt, since the layout
        // of both depends on orientation.
        mBottomCategoryNavigationView.init();
        updateTopTableRecyclerViewAdapter();
    }

    /**
     * Call order matters: the bottom navigation must know the mode and rebuild its lists before
     * updateTopTableRecyclerViewAdapter picks an adapter from it, and that adapter must be in
     * place before its selected table is read.
     */
    private void refresh() {
        mBottomCategoryNavigationView.setIsSimplified(mIsSimplified);
        mBottomCategoryNavigationView.updateBottomCategoryList();
        updateTopTableRecyclerViewAdapter();
        if (showingSubTable) {
            updateTableView(defaultTableName);
        } else {
            updateTableView(((ListItems) mTableNameAdapter.getSelectedTable()).title);
        }
        showTableNameView(mIsTableNameTwoColumnVertical);
        // A sub-table screen shows only the grid, so both navigation lists are hidden after being
        // rebuilt.
        if (showingSubTable) {
            mTopTablesRecyclerView.setVisibility(View.GONE);
            mBottomCategoryNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * The segmented views may be missing from the current layout, in which case findViewById
     * returns null and no listeners are set. Each segment sets the simplified flag and refreshes
     * the whole screen.
     */
    private void setSegmentedControlOnClickListener() {
        TextView simple = (TextView) findViewById(R.id.seg_one);
        TextView advanced = (TextView) findViewById(R.id.seg_two);
        if (simple != null && advanced != null) {
            simple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsSimplified = true;
                    refresh();
                }
            });
            advanced.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsSimplified = false;
                    refresh();
                }
            });
        }
    }

    /**
     * Fills the chosen segment with the app colour and white text and makes the other white with
     * black text; skipped when either view is missing.
     */
    private void refreshSegmentedControlUI() {
        TextView simple = (TextView) findViewById(R.id.seg_one);
        TextView advanced = (TextView) findViewById(R.id.seg_two);
        if (simple != null && advanced != null) {
            if (mIsSimplified) {
                simple.setBackgroundColor(getResources().getColor(R.color.fp3_color));
                simple.setTextColor(getResources().getColor(R.color.white));
                advanced.setBackgroundColor(getResources().getColor(R.color.white));
                advanced.setTextColor(getResources().getColor(R.color.black));
            } else {
                advanced.setBackgroundColor(getResources().getColor(R.color.fp3_color));
                advanced.setTextColor(getResources().getColor(R.color.white));
                simple.setBackgroundColor(getResources().getColor(R.color.white));
                simple.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Titles the action bar with the table's subtitle when it has one and makes the name list
     * highlight the parent title; otherwise the table title is used. The info icon opens
     * TableInfoDialog for that same resource.
     */
    private void setupActionBar() {
        int titleRes;
        if (mParams.getSubTitle() != R.string.table_none) {
            titleRes = mParams.getSubTitle();
            mTableNameAdapter.setSelectedTitle(getString(mParams.getTitle()));
            mTableNameAdapter.notifyDataSetChanged();
        } else {
            titleRes = mParams.getTitle();
        }
        View.OnClickListener tableInfoOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TableInfoDialog(Table.this, titleRes);
            }
        };
        // A sub-table screen shows only the info icon; the icon view exists only after
        // setTitleLayout has built it, so it is looked up and wired afterwards.
        if (showingSubTable) {
            ActionBarTitle.getInstance().setTitleLayout(
                    getString(titleRes),
                    R.drawable.icon_info,
                    this,
                    true
            );
            View createdInfoIcon = findViewById(R.id.title_right_image);
            createdInfoIcon.setOnClickListener(tableInfoOnClickListener);
        } else {
            ActionBarTitle.getInstance().setTitleLayoutWithTableLayout(
                    getString(titleRes),
                    R.drawable.icon_info, R.drawable.nav_flash, this, true,
                    tableInfoOnClickListener,
                    rightIcon1OnClickListenerForFlash);
        }
        // Undo is offered on every table screen and acts on the stack kept by saveGridData.
        ActionBarTitle.getInstance().showUndoButton(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        undoChange();
                    }
                }
        );
        // Segment listeners and colours are set again on every table load, since the title layout
        // is rebuilt each time.
        setSegmentedControlOnClickListener();
        refreshSegmentedControlUI();
    }

    public void RightIcon(View view) {
    }

    /**
     * Adapter over mParams and mTable of the enclosing activity, so it shows whichever table was
     * last loaded. Row and column -1 are the headers and row 0 is a zero-height row. Body cells
     * register their views with mTable so selection code can recolour them directly.
     */
    public class FamilyMapRowAdapter extends TableAdapter {
        private final float density;

        public FamilyMapRowAdapter(Context context) {
            // Display density turns the dp sizes below into pixels.
            density = context.getResources().getDisplayMetrics().density;
        }

        @Override
        public int getRowCount() {
            return mParams.getYaxisPoints().length;
        }

        @Override
        public int getColumnCount() {
            return mParams.getXaxisPoints().length;
        }

        @Override
        public int getWidth(int column) {
            // The row-header column is 75 dp wide and body columns 55 dp; at density 1.5 that
            // gives Math.round(112.5) = 113 px and Math.round(82.5) = 83 px.
            if (column == -1) {
                return Math.round(75 * density);
            }
            return Math.round(55 * density);
        }

        @Override
        public int getHeight(int row) {
            // The header row is 35 dp, row 0 is 0 dp and every other row 45 dp; at density 2 that
            // gives 70, 0 and 90 px.
            return Math.round((row == -1 ? 35 : row == 0 ? 0 : 45) * density);
        }

        /**
         * Checks run in order, so (-1,-1) is the corner (0), any other header-row cell is a column
         * header (1), every row-0 cell including (0,-1) is the empty family view (4), the rest of
         * column -1 are row headers (2) and all else are body cells (3).
         */
        @Override
        public int getItemViewType(int row, int column) {
            if (row == -1 && column == -1) return 0;
            if (row == -1) return 1;
            if (row == 0) return 4;
            if (column == -1) return 2;
            return 3;
        }

        @Override
        public int getViewTypeCount() {
            return 5;
        }

        @Override
        public View getView(final int row, final int column, View convertView, ViewGroup parent) {
            View view;
            switch (getItemViewType(row, column)) {
                case 0:
                    view = updateAllCells(row, column, parent);
                    break;
                case 1:
                    view = updateColumn(row, column, parent);
                    break;
                case 2:
                    view = updateRow(row, column, parent);
                    break;
                case 3:
                    view = getBody(row, column, parent);
                    break;
                case 4:
                    view = getFamilyView(parent);
                    break;
                default:
                    throw new RuntimeException("?");
            }
            return view;
        }

        /**
         * The corner header: touching it opens ChangeCellDialog for the whole table, rows 1 to the
         * row count and columns 0 to the column count. In bulk selection a touch cancels the
         * selection instead, and a slot that cannot be edited only gets an error dialog.
         */
        private View updateAllCells(final int row, final int column, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.item_table_header_first, parent,
                    false);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText(mParams.getHeader());
            textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (!Util.isEditable(mSelectedSlot)) {
                        new ShowDialog(Table.this, R.string.error,
                                App.getContext().getResources().getString(R.string.no_permission_to_edit), false);
                    } else if (isBulkEdit()) {
                        exitBulkEdit();
                    } else {
                        // The row is always -1 here, so the check is simply whether a dialog was
                        // already opened since the last reset.
                        if (row == -1 && updatePerTouchCounter > 0) {
                            return false;
                        }
                        updatePerTouchCounter = updatePerTouchCounter + 1;
                        new ChangeCellDialog(Table.this, Constants.name.TABLECELL_HEADER_ALL.getValue(),
                                mListeners, mBaseTableAdapter, mMapIndex, 1, 0,
                                getRowCount(), getColumnCount());
                    }
                    return false;
                }
            });
            return view;
        }

        /**
         * A column header: touching it highlights that column and opens a column-wide dialog over
         * rows 1 to the row count and columns column to column + 1. Editability and bulk-selection
         * checks come first, as in the corner header.
         */
        private View updateColumn(final int row, final int column, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.item_table_header, parent, false);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText(mParams.getXaxisPoints()[column]);
            textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (!Util.isEditable(mSelectedSlot)) {
                        new ShowDialog(Table.this, R.string.error,
                                App.getContext().getResources().getString(R.string.no_permission_to_edit), false);
                    } else if (isBulkEdit()) {
                        exitBulkEdit();
                    } else {
                        if (row == -1 && updatePerTouchCounter > 0) {
                            return false;
                        }
                        mListeners.setColClickHeader(column);
                        // The highlight rectangle runs from row 0 to getRowCount() inclusive;
                        // cells with no layout are skipped by showSelectedCells.
                        showSelectedCells(0, column, getRowCount(), column);
                        mListeners.setFinalRow(5);
                        mListeners.setFinalColumn(5);
                        updatePerTouchCounter = updatePerTouchCounter + 1;
                        new ChangeCellDialog(Table.this, Constants.name.TABLECELL_HEADER_COLUMN.getValue(),
                                mListeners, mBaseTableAdapter, mMapIndex, 1, column,
                                getRowCount(), column + 1);
                    }
                    return false;
                }
            });
            return view;
        }

        /**
         * A row header: touching it highlights its row and opens a row-wide dialog over rows row
         * to row + 1 and all columns, after the same editability and bulk-selection checks.
         */
        private View updateRow(final int row, final int column, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.item_table_first, parent, false);
            view.setBackgroundResource(R.drawable.bg_table_color);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText(mParams.getYaxisPoints()[row]);
            textView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (!Util.isEditable(mSelectedSlot)) {
                        new ShowDialog(Table.this, R.string.error,
                                App.getContext().getResources().getString(R.string.no_permission_to_edit), false);
                    } else if (isBulkEdit()) {
                        exitBulkEdit();
                    } else {
                        // The column is always -1 here, so this only checks whether a dialog was
                        // already opened since the last reset.
                        if (column == -1 && updatePerTouchCounter > 0) {
                            return false;
                        }
                        mListeners.setRowClickHeader(row);
                        showSelectedCells(row, 0, row, getColumnCount());
                        updatePerTouchCounter = updatePerTouchCounter + 1;
                        new ChangeCellDialog(Table.this, Constants.name.TABLECELL_HEADER_ROW.getValue(),
                                mListeners, mBaseTableAdapter, mMapIndex, row, 0,
                                row + 1, getColumnCount());
                    }
                    return false;
                }
            });
            return view;
        }

        /**
         * Builds a body cell: formats its value, registers the view with mTable, draws any
         * bulk-selection highlights, records and applies the value's colour, and attaches the
         * handlers for touch highlighting, single-cell editing and range selection.
         */
        private View getBody(final int row, final int column, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.item_table, parent, false);
            view.setBackgroundResource(R.drawable.map_cells);

            TextView dataTextView = (TextView) view.findViewById(android.R.id.text1);

            // Every rev-limit cell shows the first entry of the bike's rev limit array rather than
            // table data. The int cast is needed because a "%d" format given a double throws
            // IllegalFormatConversionException.
            if (mParams.getTitle() == R.string.table_revlimit) {
                dataTextView.setText(String.valueOf(String.format(Locale.US, mParams.getDataType(),
                        (int) Bike.getInstance().getRevLimitArray(0))));
            } else if (mParams.getDataType().equals("%d")) {
                dataTextView.setText(String.valueOf(String.format(Locale.US, mParams.getDataType(),
                        (int) mTable.getData(row, column))));
            } else {
                dataTextView.setText(String.valueOf(String.format(Locale.US, mParams.getDataType(),
                        (mTable.getData(row, column)))));
            }


            mTable.setLayout(row, column, (LinearLayout) view);
            // While a range is being chosen, cells inside the start-to-end bounds from mListeners
            // get the neighbour highlight. The start cell, and the end cell when the state is 1,
            // get the selected drawable, and in state 1 the first anchored cell is marked too.
            if (mListeners.getLongClickCell() > 0) {
                if (row >= mListeners.getLongRowStart()) {
                    if (row <= mListeners.getLongRowEnd()) {
                        if (column >= mListeners.getLongColStart()) {
                            if (column <= mListeners.getLongColEnd()) {
                                if (mTable.getLayout(row, column) != null) {
                                    mTable.getLayout(row, column).setBackgroundResource(R.drawable.map_cells_selected_neighbors);
                                }
                            }
                        }
                    }
                }
                if ((row == mListeners.getLongRowStart() && column == mListeners.getLongColStart()) ||
                        (row == mListeners.getLongRowEnd() && column == mListeners.getLongColEnd()) && mListeners.getLongClickCell() == 1) {
                    if (mTable.getLayout(row, column) != null) {
                        mTable.getLayout(row, column).setBackgroundResource(R.drawable.map_cells_selected);
                    }
                }
                if (mListeners.getLongClickCell() == 1) {
                    mTable.getLayout(mListeners.getLongRowFirst(), mListeners.getLongColFirst()).setBackgroundResource(R.drawable.map_cells_selected);
                }
            }
            // The colour is spread between the table's min and max; rev-limit cells are coloured
            // by the shared rev limit value so they all match.
            if (mParams.getTitle() == R.string.table_revlimit) {
                mTable.setColor(
                        row,
                        column,
                        Util.getInstance().getSpreadViewBackgroundColor(
                                (int) Bike.getInstance().getRevLimitArray(0),
                                mTable.getMin(),
                                mTable.getMax())
                );
            } else {
                mTable.setColor(
                        row,
                        column,
                        Util.getInstance().getSpreadViewBackgroundColor(
                                mTable.getData(row, column),
                                mTable.getMin(),
                                mTable.getMax())
                );
            }
            // The stored colour becomes this cell's background when it is built.
            mTable.getLayout(row, column).setBackgroundColor(mTable.getColor(row, column));

            // Outside range selection, a press restores all body colours, then paints the pressed
            // cell's row and column with the neighbour highlight and the cell itself with the
            // selected drawable. Any event other than down or move, such as up or cancel, restores
            // the colours. Returning false lets click and long-click handling still run.
            dataTextView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (mListeners.getLongClickCell() == 0) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            for (int Y = 1; Y < getRowCount(); Y++) {
                                for (int X = 0; X < getColumnCount(); X++) {
                                    if (mTable.getLayout(Y, X) != null) {
                                        mTable.getLayout(Y, X).setBackgroundColor(mTable.getColor(Y, X));
                                    }
                                }
                            }

                            for (int Y = 1; Y < getRowCount(); Y++) {
                                for (int X = 0; X < getColumnCount(); X++) {
                                    if (mTable.getLayout(row, X) != null) {
                                        mTable.getLayout(row, X).setBackgroundResource(R.drawable.map_cells_selected_neighbors);
                                    }
                                }

                                if (mTable.getLayout(Y, column) != null) {
                                    mTable.getLayout(Y, column).setBackgroundResource(R.drawable.map_cells_selected_neighbors);
                                }
                            }
                            ((View) view.getParent()).setBackgroundResource(R.drawable.map_cells_selected);

                        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                            for (int Y = 1; Y < getRowCount(); Y++) {
                                for (int X = 0; X < getColumnCount(); X++) {
                                    if (mTable.getLayout(Y, X) != null) {
                                        mTable.getLayout(Y, X).setBackgroundColor(mTable.getColor(Y, X));
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
            });

            // In state 0 a tap records the cell as the final row and column and opens a
            // single-cell dialog, unless one was already opened since the last reset. In state 1 a
            // tap sets the second corner, resets all colours and cancels the selection if it is
            // the anchored cell; otherwise it marks the anchor again.
            dataTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (!Util.isEditable(mSelectedSlot)) {
                        new ShowDialog(Table.this, R.string.error,
                                App.getContext().getResources().getString(R.string.no_permission_to_edit), false);
                    } else {
                        if (mListeners.getLongClickCell() == 0) {
                            mListeners.setFinalRow(row);
                            mListeners.setFinalColumn(column);
                            if (updatePerTouchCounter > 0) {
                                return;
                            }
                            updatePerTouchCounter = updatePerTouchCounter + 1;
                            new ChangeCellDialog(Table.this, Constants.name.TABLECELL_SINGLE.getValue(),
                                    mListeners, mBaseTableAdapter, mMapIndex);
                        } else if (mListeners.getLongClickCell() == 1) {
                            mListeners.setLongRowSecond(row);
                            mListeners.setLongColSecond(column);
                            // These bounds include getRowCount() and getColumnCount(), one past
                            // the last index; positions with no layout are skipped by the null
                            // check.
                            for (int Y = 0; Y <= getRowCount(); Y++) {
                                for (int X = 0; X <= getColumnCount(); X++) {
                                    if (mTable.getLayout(Y, X) != null) {
                                        mTable.getLayout(Y, X).setBackgroundColor(mTable.getColor(Y, X));
                                    }
                                }
                            }
                            if (mListeners.getLongRowFirst() == mListeners.getLongRowSecond() &&
                                    mListeners.getLongColFirst() == mListeners.getLongColSecond()) {
                                mListeners.setLongClickCell(0);
                                mBaseTableAdapter.notifyDataSetChanged();
                            } else {
                                mTable.getLayout(mListeners.getLongRowFirst(), mListeners.getLongColFirst()).setBackgroundResource(R.drawable.map_cells_selected);
                            }
                        }
                    }
                }
            });

            // Long presses drive range selection. The first press anchors a cell (state 1); a
            // second press on another cell completes the range (state 2), highlights it and opens
            // a bulk-edit dialog; pressing the anchor again cancels. From state 2 a new long press
            // drops back to state 1 and keeps the old anchor, so it picks a new second corner.
            dataTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View view) {
                    if (!Util.isEditable(mSelectedSlot)) {
                        new ShowDialog(Table.this, R.string.error,
                                App.getContext().getResources().getString(R.string.no_permission_to_edit), false);
                        return false;
                    } else {

                        if (mListeners.getLongClickCell() > 1) {
                            mListeners.setLongClickCell(1);
                        }

                        // All body cells return to their value colours before the new selection is
                        // drawn.
                        for (int Y = 1; Y < getRowCount(); Y++) {
                            for (int X = 0; X < getColumnCount(); X++) {
                                if (mTable.getLayout(Y, X) != null) {
                                    mTable.getLayout(Y, X).setBackgroundColor(mTable.getColor(Y, X));
                                }
                            }
                        }

                        if (mListeners.getLongClickCell() == 0) {
                            mListeners.setLongRowFirst(row);
                            mListeners.setLongRowSecond(row);
                            mListeners.setLongColFirst(column);
                            mListeners.setLongColSecond(column);
                            mListeners.setLongClickCell(mListeners.getLongClickCell() + 1);
                            mTable.getLayout(row, column).setBackgroundResource(R.drawable.map_cells_selected);

                        } else if (mListeners.getLongClickCell() == 1) {
                            mListeners.setLongRowSecond(row);
                            mListeners.setLongColSecond(column);
                            if (mListeners.getLongRowFirst() == mListeners.getLongRowSecond() &&
                                    mListeners.getLongColFirst() == mListeners.getLongColSecond()) {
                                exitBulkEdit();
                            } else {
                                mListeners.setLongClickCell(mListeners.getLongClickCell() + 1);
                                for (int Y = mListeners.getLongRowStart(); Y <= mListeners.getLongRowEnd(); Y++) {
                                    for (int X = mListeners.getLongColStart(); X <= mListeners.getLongColEnd(); X++) {
                                        if (mTable.getLayout(Y, X) != null) {
                                            mTable.getLayout(Y, X).setBackgroundResource(R.drawable.map_cells_selected_neighbors);
                                        }
                                    }
                                }
                                mTable.getLayout(mListeners.getLongRowFirst(), mListeners.getLongColFirst()).setBackgroundResource(R.drawable.map_cells_selected);

                                mTable.getLayout(row, column).setBackgroundResource(R.drawable.map_cells_selected);

                                mListeners.setFinalRow(row);
                                mListeners.setFinalColumn(column);
                                // The dialog gets the range start and end plus one on each axis;
                                // for example, a range over rows 2..4 and columns 1..3 passes 2,
                                // 1, 5, 4.
                                new ChangeCellDialog(Table.this, Constants.name.TABLECELL_BULK_EDIT.getValue(),
                                        mListeners, mBaseTableAdapter, mMapIndex,
                                        mListeners.getLongRowStart(), mListeners.getLongColStart(),
                                        mListeners.getLongRowEnd() + 1, mListeners.getLongColEnd() + 1);
                            }
                        }
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for it.
                    return true;
                }
            });
            return view;
        }

        /**
         * Row 0 is zero high, so its cells are empty placeholders.
         */
        private View getFamilyView(ViewGroup parent) {
            View view = getLayoutInflater().inflate(
                    R.layout.item_table_family, parent, false);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            textView.setText("");
            return view;
        }
    }
}
