/*
 * Builds one modal number-entry dialog on a shared layout and sets it up for four kinds of edit,
 * chosen by the constructor that runs. The four kinds are: a bounded single setting held in a list
 * of raw values; a single cell or long-press range of the selected slot's grid map; a header or
 * bulk rectangle of that map; and a trip-odometer name entry. Each constructor stores its inputs
 * in fields and builds and shows the dialog at once, so callers only construct it. Grid edits read
 * and write the slot's map through table, clamp to the table limits, flag the slot for saving and
 * redraw the adapter. Rev-limit tables go to Bike's rev-limit values instead. The layout's four
 * step buttons and its done button are relabelled for each mode as steps, operators, Apply/Cancel
 * or Reset.
 */
package com.quarobex.fp3.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.adapters.TableAdapter;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.mainscreen.editmaps.tables.Table;
import com.quarobex.fp3.mainscreen.editmaps.tables.TableListeners;
import com.quarobex.fp3.mainscreen.maintenance.SvcOdometer;
import com.quarobex.fp3.structures.AEPresets.AEPresets;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.structures.ProgressivityPresets.ProgressivityPresets;
import com.quarobex.fp3.structures.SlotMap;
import com.quarobex.fp3.structures.Slots;
import com.quarobex.fp3.toast.FP3GeneralToast;

import java.util.ArrayList;
import java.util.Locale;

public class ChangeCellDialog {


    /**
     * Host activity that owns the dialog and supplies strings and system services. When it is a
     * Table or SvcOdometer, the closing paths also call back into it.
     */
    private Activity a;
    private int mapIndex;
    private Dialog alert;
    /**
     * Working value for single-cell edits: the clamped cell value that update_value shows and
     * update_data writes.
     */
    private double progress_dec = 0;
    /**
     * Running percent for multi-cell edits. Step buttons add to it and the done button applies it
     * to each selected cell. It is reset to 0 when the dialog opens.
     */
    private double multi_percent = 0;
    /**
     * Edit mode, compared against Constants.name values (single, multi, header row/column/all,
     * bulk edit) to pick labels and behaviour.
     */
    private int edit_cells;
    private TextView cell_description;
    private TableListeners listeners;
    private TableAdapter baseTableAdapter;
    private SlotMap activeslot;
    private SlotMap.MapTable table;
    private int index;
    /**
     * Corners of the rectangle for header and bulk edits. updateSelectedCells sorts them, so their
     * order does not matter.
     */
    private int row1, row2, col1, col2;
    /**
     * Text field used by the header, bulk, generic and odometer dialogs. show_dialog uses its own
     * local field instead.
     */
    private EditText userInputData;
    private SvcOdometer svcOdometer;
    private ArrayList<ListItems> listItemsArr;
    private String formatter;
    /**
     * Step sizes (decrements stored negated), bounds and the value being edited in the generic
     * dialog. For engine temperature, editValue stays in Fahrenheit while the field shows Celsius
     * on metric bikes.
     */
    private double smallDecVal, largeDecVal, smallIncVal, largeIncVal, minVal, maxVal, editValue;
    /**
     * List of raw setting values. The generic dialog writes its result into it in place at
     * currentAutotuneSettingIndex, so the caller's list sees the change.
     */
    private ArrayList<Double> tempAutotuneSetting = new ArrayList<>();
    private int currentAutotuneSettingIndex;
    /**
     * Selects the raw/float conversion and turns on the special cases for engine temperature and
     * O2 voltage in the generic dialog.
     */
    private Constants.name tag;
    private String title;

    /**
     * Generic bounded-setting dialog. smallVal and largeVal are positive step sizes whose
     * negatives drive the decrement buttons; a small step of 0 hides both small buttons. The start
     * value is the raw entry at currentAutotuneSettingIndex, converted by liveDataRawToFloat for
     * this tag, so that index must be valid for the list.
     */
    public ChangeCellDialog(Activity a,
                            Constants.name tag,
                            String title,
                            String formatter,
                            ArrayList<Double> tempAutotuneSetting,
                            int currentAutotuneSettingIndex,
                            double minVal,
                            double maxVal,
                            double smallVal,
                            double largeVal) {

        this.a = a;
        this.tag = tag;
        this.title = title;
        this.formatter = formatter;
        this.tempAutotuneSetting = tempAutotuneSetting;
        this.currentAutotuneSettingIndex = currentAutotuneSettingIndex;
        // Negated here so one updateGenericDialog(step) call handles both directions. With
        // smallVal 0.5 the two small buttons add -0.5 and +0.5.
        this.smallDecVal = smallVal * -1;
        this.largeDecVal = largeVal * -1;
        this.smallIncVal = smallVal;
        this.largeIncVal = largeVal;
        this.minVal = minVal;
        this.maxVal = maxVal;
        this.editValue = Util.getInstance().liveDataRawToFloat(tempAutotuneSetting.get(currentAutotuneSettingIndex),tag);
        show_dialog_generic();


    }




    /**
     * Single or multi cell edit on the map at mapIndex of the selected slot. The Table host must
     * be an Activity. The target cell or range is read from listeners each time a button is
     * pressed, not stored here.
     */
    public ChangeCellDialog(Table a,
                            int edit_cells,
                            TableListeners listeners,
                            TableAdapter baseTableAdapter,
                            int mapIndex) {

        this.a = a;
        this.mapIndex = mapIndex;
        this.listeners = listeners;
        this.baseTableAdapter = baseTableAdapter;
        this.edit_cells = edit_cells;

        // Kept so later edits can flag the slot for saving and reach its hidden setting tables.
        activeslot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
        table = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot()).getGridmap(mapIndex);
        show_dialog();


    }


    /**
     * Header (row, column, all) or bulk edit over a rectangle of the map. Callers pass the larger
     * row and column one past the last cell, since updateSelectedCells stops before them.
     */
    public ChangeCellDialog(Table a,
                            int edit_cells,
                            TableListeners listeners,
                            TableAdapter baseTableAdapter,
                            int mapIndex,
                            int row1, int col1,
                            int row2, int col2) {

        this.a = a;
        this.mapIndex = mapIndex;
        this.listeners = listeners;
        this.baseTableAdapter = baseTableAdapter;
        this.edit_cells = edit_cells;
        this.row1 = row1;
        this.row2 = row2;
        this.col1 = col1;
        this.col2 = col2;

        activeslot = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot());
        table = Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot()).getGridmap(mapIndex);
        table = activeslot.getGridmap(mapIndex);
        show_dialog2();


    }



    /**
     * Trip-name editor for the odometer list entry at index. The SvcOdometer is both the host
     * activity and the owner called back on reset and on done.
     */
    public ChangeCellDialog(SvcOdometer a,
                            ArrayList<ListItems> listItemsArr, int index) {

        svcOdometer = a;
        this.a = a;
        this.listItemsArr = listItemsArr;
        this.index = index;

        showOdometerSettingDialog();

    }



    /**
     * Applies one step or the typed text. In multi mode only multi_percent and the field change;
     * cells change later, when done is pressed. In single mode, value 0 means "take the typed
     * text"; otherwise the step is added to the stored cell, or to the rev limit for the rev-limit
     * table. The result is then clamped, shown and written through update_data. In both modes the
     * slot is marked for saving and the grid is redrawn.
     */
    private void update_value(EditText valueInput,double value) {

        if (edit_cells == Constants.name.TABLECELL_MULTI.getValue()) {
            // For example, two presses of a 5 percent step give 10.0, and the text watcher then
            // appends the percent sign.
            multi_percent += value;
            valueInput.setText(String.valueOf(multi_percent));
        } else {
            if (value == 0) {
                // Value 0 comes from the done button: the typed text becomes the new value, before
                // clamping.
                progress_dec = Double.parseDouble(valueInput.getText().toString());
            } else {
                // Steps start from the stored value, not from the field text, so typed but
                // unapplied text is replaced. Rev-limit tables keep their value in Bike's
                // rev-limit array at index 0 rather than in the grid.
                progress_dec = (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_revlimit)?
                        Bike.getInstance().getRevLimitArray(0) + value
                        : table.getData(listeners.getFinalRow(), listeners.getFinalColumn())
                        + value;
                // For the two blade-control tables, the ceiling is the column's x-axis label
                // parsed as a number, so a column labelled 50 caps the cell at 50. The floor is
                // still the table minimum, and these labels must parse as numbers.
                if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.prog_table_bladecontrol1 ||
                        Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.prog_table_bladecontrol2) {
                    double max = Double.parseDouble(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints()[listeners.getFinalColumn()]);

                    if (progress_dec < table.getMin()) {
                        progress_dec = table.getMin();

                    } else if (progress_dec > max) {
                        progress_dec = max;
                    }
                } else {
                    if (progress_dec > table.getMax()) {
                        progress_dec = table.getMax();
                    } else if (progress_dec < table.getMin()) {
                        progress_dec = table.getMin();
                    }
                }
            }

            // "%d" cannot format a double, so integer tables are cast first; 12.7 is shown as 12.
            if(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType().equals("%d")){
                valueInput.setText(String.format(Locale.US, Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType(), (int) progress_dec));
            }else{
                valueInput.setText(String.format(Locale.US, Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType(), progress_dec));
            }


            // update_data reads the field text just set, not progress_dec, as its source value.
            update_data(listeners.getFinalRow(), listeners.getFinalColumn(), valueInput);
        }

        // Marked for every change, including multi-mode steps that have not yet touched any cell.
        activeslot.setSaveSlot(true);
       if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_progressivity) {
            activeslot.setProgressivitySaveAlert(true);
       }


        baseTableAdapter.notifyDataSetChanged();


    }


    /**
     * Single/multi cell dialog. The four step buttons use the table's increments: raw amounts in
     * single mode, percents in multi mode. Done applies the value, clears the cell highlights,
     * saves the grid and closes.
     */
    private void show_dialog() {

        alert = new Dialog(a);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back does not close it; it leaves only through done, which ends in
        // doExitTasks.
        alert.setCancelable(false);
        alert.setContentView(R.layout.dialog_tablecell);

        final EditText valueInput = (EditText) alert.findViewById(R.id.percent);

        // Current cell value, used for the title; rev-limit tables show the rev limit instead.
        double cell_value = table.getData(listeners.getFinalRow(), listeners.getFinalColumn());


        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_revlimit) {
            cell_value = Bike.getInstance().getRevLimitArray(0);
        }


        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps one trailing percent sign in multi mode. Every percent sign is removed,
                // one is appended and the cursor is placed before it. setText re-enters this
                // method, but the new text ends in '%', so the rewrite stops there. For example,
                // typing 5 after "0%" gives "0%5", which is rewritten to "05%".
                if (edit_cells == Constants.name.TABLECELL_MULTI.getValue()) {
                    if (s.length() > 0 && !s.equals("%")) {
                        String input = valueInput.getText().toString();
                        if (input.charAt(input.length() - 1) != '%') {
                            String replacePercentWithSpace = "";
                            for (int i = 0; i < input.length(); i++) {
                                if (input.charAt(i) != '%') {
                                    replacePercentWithSpace = replacePercentWithSpace + input.charAt(i);
                                }
                            }
                            valueInput.setText(replacePercentWithSpace + "%");
                            valueInput.setSelection(replacePercentWithSpace.length());
                        }
                    }
                    // A lone percent sign is cleared so the field reads as empty.
                    if (valueInput.getText().toString().equals("%")) {
                        valueInput.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        cell_description = (TextView) alert.findViewById(R.id.cell_select);
        String cell_x;
        // Same int cast as in update_value, so "%d" tables format without error.
        if(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType().equals("%d")){
            cell_x = String.format(Locale.US, Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType(), (int) cell_value);
        }else{
            cell_x = String.format(Locale.US, Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType(), cell_value);
        }

        final TextView alertTitle = (TextView) alert.findViewById(R.id.standard_title_dialog);
        alertTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        // Single mode names the row and column headers of the tapped cell. Multi mode names the
        // start and end corners of the long-press range.
        if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
            alertTitle.setText(a.getString(R.string.dialog_seekbar_title) + " " + cell_x);
            cell_description.setText(
                    Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getYaxisPoints()[listeners.getFinalRow()]
                            + " " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescY()
                            + ",  " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints()[listeners.getFinalColumn()]
                            + " " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescX());

        } else {
            alertTitle.setText(a.getString(R.string.dialog_seekbar_title_multi));
            cell_description.setText(
                    Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getYaxisPoints()[listeners.getLongRowStart()]
                            + " " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescY()
                            + ",  " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints()[listeners.getLongColStart()]
                            + " " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescX() + " "
                            + "\n-" + "\n "
                            + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getYaxisPoints()[listeners.getLongRowEnd()]
                            + " " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescY()
                            + ",  " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints()[listeners.getLongColEnd()]
                            + " " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescX());
        }

        // Multi mode starts at 0 percent, so pressing done with no step leaves each cell's value
        // apart from clamping and rounding.
        if (edit_cells == Constants.name.TABLECELL_MULTI.getValue()) {
            valueInput.setText("0%");
            multi_percent = 0;
        }

        // In multi mode the labels show the percent steps; the click handlers pass the same
        // amounts to update_value.
        final Button remove3 = (Button) alert.findViewById(R.id.remove_large);
        if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
            remove3.setText(String.valueOf(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getLargeDecrement()));
        } else {
            remove3.setText(String.valueOf(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getLargeDecrementPercent()) + "%");
        }

        remove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
                    update_value(valueInput,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getLargeDecrement());
                } else {
                    update_value(valueInput, Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getLargeDecrementPercent());
                }


            }
        });

        final Button remove1 = (Button) alert.findViewById(R.id.remove_small);
        if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
            remove1.setText(String.valueOf(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSmallDecrement()));
        } else {
            remove1.setText(String.valueOf(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSmallDecrementPercent()) + "%");
        }

        remove1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
                    update_value(valueInput,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSmallDecrement());
                } else {
                    update_value(valueInput,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSmallDecrementPercent());
                }

            }
        });

        final Button add1 = (Button) alert.findViewById(R.id.add_small);
        if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
            add1.setText(String.valueOf(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSmallIncrement()));
        } else {
            add1.setText(String.valueOf(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSmallIncrementPercent()) + "%");
        }

        add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
                    update_value(valueInput, Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSmallIncrement());
                } else {
                    update_value(valueInput,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSmallIncrementPercent());
                }

            }
        });

        final Button add3 = (Button) alert.findViewById(R.id.add_large);
        if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
            add3.setText(String.valueOf(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getLargeIncrement()));
        } else {
            add3.setText(String.valueOf(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getLargeIncrementPercent()) + "%");
        }

        add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
                    update_value(valueInput,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getLargeIncrement());
                } else {
                    update_value(valueInput,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getLargeIncrementPercent());
                }

            }

        });

        // Done: validates the text, applies it to one cell or the whole range, resets highlights,
        // saves if text was given, then closes.
        ImageButton dialog_done = (ImageButton) alert.findViewById(R.id.tablecell_done);
        dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Percent signs are stripped only for this check. Empty input skips the check and
                // is treated below as no change.
                String input = valueInput.getText().toString().replace("%", "");

                boolean catchError = false;

                if (input.length() > 0) {
                    try {
                        Double.parseDouble(input);
                    } catch (Exception e) {
                        new FP3GeneralToast(a, R.drawable.icon_calibrationmaps, a.getString(R.string.toast_changecell_invalid));
                        catchError = true;
                        if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
                            valueInput.setText("");
                        } else {
                            valueInput.setText("0%");
                        }
                    }
                }

                if (!catchError) {
                    if (edit_cells == Constants.name.TABLECELL_SINGLE.getValue()) {
                        // Empty single-mode text leaves the cell as it is.
                        if (valueInput.getText().toString().length() > 0) {
                            update_value(valueInput,0);
                        }

                    } else if (edit_cells == Constants.name.TABLECELL_MULTI.getValue()) {
                        // Sets the long-press state to 0 before the loops, which then read the
                        // range bounds from listeners. Both ends of each range are inclusive.
                        listeners.setLongClickCell(0);

                        for (int i = listeners.getLongRowStart(); i <= listeners.getLongRowEnd(); i++) {

                            for (int j = listeners.getLongColStart(); j <= listeners.getLongColEnd(); j++) {

                                // Read again for each cell; empty text counts as 0 percent.
                                String getInputData = valueInput.getText().toString().replace("%", "");

                                if (getInputData.equals("")) {
                                    getInputData = "0.0";
                                }
                                update_data_group(i, j, Double.parseDouble(getInputData));

                            }
                        }

                    }

                    // Resets the background of every cell view the table holds; positions where
                    // getLayout gives null are skipped.
                    for (int i = 0; i <= Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getYaxisPoints().length; i++) {
                        for (int j = 0; j <= Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints().length; j++) {

                            if (table.getLayout(i, j) != null) {
                                table.getLayout(i, j).setBackgroundResource(R.drawable.map_cells);
                            }
                        }
                    }
                    // Saves only when the field had text. In multi mode the field starts as "0%",
                    // so it saves unless the user cleared it.
                    if (input.length() > 0) {
                        if (a instanceof Table) {
                            ((Table) a).saveGridData();
                        }
                    }

                    // Closes the dialog and redraws the grid with the new data.
                    doExitTasks();

                }//if (!catchError)


            }

        });

        // Asks for the soft keyboard once the dialog window is shown. SHOW_IMPLICIT is a request,
        // so the system may still keep the keyboard closed.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(valueInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // A finishing activity gets no dialog, so no window is attached to an activity that is
        // closing.
        if (!a.isFinishing()) {
            alert.show();
        }


    }//show dialog

    /**
     * Header and bulk dialog for the rectangle row1..row2, col1..col2. It sets the title, hint and
     * description for the mode, then doHeaderDialog or doBulkEditDialog relabels the buttons. Each
     * of those buttons passes an operator to processUserInputData.
     */
    private void show_dialog2() {

        alert = new Dialog(a);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(false);
        alert.setContentView(R.layout.dialog_tablecell);


        cell_description = (TextView) alert.findViewById(R.id.cell_select);

        final TextView alertTitle = (TextView) alert.findViewById(R.id.standard_title_dialog);
        alertTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        userInputData = (EditText) alert.findViewById(R.id.percent);


        // Row mode names the row it was opened from and column mode names the column. All and bulk
        // modes show the table title.
        if (edit_cells == Constants.name.TABLECELL_HEADER_ROW.getValue()) {
            userInputData.setHint("Change cells horizontally");
            alertTitle.setText("Value For All: " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescX());
            cell_description.setText(
                    "at " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getYaxisPoints()[row1] + " "
                            + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescY());
        } else if (edit_cells == Constants.name.TABLECELL_HEADER_COLUMN.getValue()) {
            userInputData.setHint("Change cells vertically");
            alertTitle.setText("Value For All: " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescY());
            cell_description.setText(
                    "at " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints()[col1] + " "
                            + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescX());
        } else if (edit_cells == Constants.name.TABLECELL_HEADER_ALL.getValue()) {
            userInputData.setHint("Change all cells");
            alertTitle.setText("Value For All: " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescY()
                    + ", " + Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getHeaderDescX());
            // getTitle gives a string resource id, so this setText overload looks up the text.
            cell_description.setText(
                    Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle());
        } else if (edit_cells == Constants.name.TABLECELL_BULK_EDIT.getValue()) {
            userInputData.setHint("Change mSelected cells");
            alertTitle.setText(R.string.bulkEditTitle);
            cell_description.setText(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle());

        }

        userInputData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Modes other than header and bulk get no button wiring and keep the layout's buttons
        // without listeners.
        if (edit_cells == Constants.name.TABLECELL_HEADER_ROW.getValue()
                || edit_cells == Constants.name.TABLECELL_HEADER_COLUMN.getValue()
                || edit_cells == Constants.name.TABLECELL_HEADER_ALL.getValue()) {

            doHeaderDialog();

        } else if (edit_cells == Constants.name.TABLECELL_BULK_EDIT.getValue()) {
            doBulkEditDialog();

        } //bulkedit




        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(userInputData, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        if (!a.isFinishing()) {
            alert.show();
        }

    }//show dialog2

    /**
     * Bounded single-value editor for the generic constructor. Every button goes through
     * updateGenericDialog, which keeps editValue in range and rewrites the field. Done commits
     * editValue to the raw list and closes.
     */
    private void show_dialog_generic() {
        alert = new Dialog(a);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(false);
        alert.setContentView(R.layout.dialog_tablecell);


        cell_description = (TextView) alert.findViewById(R.id.cell_select);

        final TextView alertTitle = (TextView) alert.findViewById(R.id.standard_title_dialog);
        alertTitle.setText(title);
        double val = this.editValue;
        String unit = "";
        // Engine temperature is stored in Fahrenheit; metric bikes show it, and take input, in
        // Celsius.
        if(tag == Constants.name.ENGINE_TEMP) {
            unit = a.getString(R.string.gauge_et_unit);

            if(Bike.getInstance().isMetricBike()){
                unit = a.getString(R.string.gauge_et_unit_cel);
                val = Util.convertFahrenheitToCelsius(this.editValue);
            }
        }

        // Shows the value as it was when the dialog opened; the field below holds the edits.
        cell_description.setText(a.getString(R.string.cur_value)+ ":  "+Util.getInstance().numberFormatter(formatter, val) + unit);
        alertTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        userInputData = (EditText) alert.findViewById(R.id.percent);
        userInputData.setHint("Enter new valueVariable");

        final Button remove3 = (Button) alert.findViewById(R.id.remove_large);
        remove3.setText(Util.getInstance().numberFormatter(formatter,largeDecVal));
        remove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGenericDialog(largeDecVal);
            }
        });

        final Button remove1 = (Button) alert.findViewById(R.id.remove_small);
        // A step of 0 removes the small buttons instead of leaving buttons that do nothing.
        if(smallDecVal != 0){
            remove1.setText(Util.getInstance().numberFormatter(formatter,smallDecVal));
            remove1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateGenericDialog(smallDecVal);
                }
            });
        }else{
           remove1.setVisibility(View.GONE);
        }

        final Button add1 = (Button) alert.findViewById(R.id.add_small);
        if(smallIncVal != 0) {
            add1.setText(Util.getInstance().numberFormatter(formatter, smallIncVal));
            add1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateGenericDialog(smallIncVal);
                }
            });
        }else{
            add1.setVisibility(View.GONE);
        }

        final Button add3 = (Button) alert.findViewById(R.id.add_large);
        add3.setText(Util.getInstance().numberFormatter(formatter,largeIncVal));

        add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateGenericDialog(largeIncVal);

            }
        });



        ImageButton dialog_done = (ImageButton) alert.findViewById(R.id.tablecell_done);
        dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Applies any typed text first. If that text does not parse, editValue stays as it
                // was and that value is the one written.
                updateGenericDialog(0);

                // Converts back to the raw form for this tag before storing at the index the
                // constructor was given.
                tempAutotuneSetting.set(currentAutotuneSettingIndex,Util.getInstance().liveDataFloatToRaw(editValue,tag));
                if(tag == Constants.name.O2_VOLTAGE){
                    // For O2 voltage the same raw value also goes to entry 6, so the list needs at
                    // least seven entries in that case.
                    tempAutotuneSetting.set(6,Util.getInstance().liveDataFloatToRaw(editValue,tag));
                }


                // Only dismisses: this path does not call doExitTasks, since no table is involved.
                alert.dismiss();



            }

        });

        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(userInputData, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        if (!a.isFinishing()) {
            alert.show();
        }

    }

    /**
     * Start value is the typed text if there is any, otherwise the current value in display units.
     * The increment is added, the result is converted to stored units, clamped to minVal..maxVal
     * and shown again formatted. Example on a metric bike: 212°F shows as 100; +5 gives 105°C,
     * stored as 221°F before clamping.
     */
    private void updateGenericDialog(double increment) {

        String input = userInputData.getText().toString().replace("%", "");

        double val = this.editValue;
        if(tag == Constants.name.ENGINE_TEMP) {


            if(Bike.getInstance().isMetricBike()){
                val = Util.convertFahrenheitToCelsius(this.editValue);
            }
        }

        // Invalid text leaves editValue unchanged, clears the field and shows a toast.
        try {
            if(input.length() > 0) {
                val = Double.parseDouble(input);
            }

        } catch (Exception e) {
            new FP3GeneralToast(a, R.drawable.icon_calibrationmaps, a.getString(R.string.toast_changecell_invalid));
            userInputData.setText("");
            return;
        }

        val += increment;

        if(tag == Constants.name.ENGINE_TEMP && Bike.getInstance().isMetricBike()) {
            this.editValue = Util.convertCelsiusToFahrenheit(val);
        }else{
            this.editValue = val;
        }

        // Bounds are compared in stored units, so for engine temperature they are Fahrenheit
        // values.
        if (this.editValue > maxVal) {
            this.editValue = maxVal;
        }



        if (this.editValue < minVal) {
            this.editValue = minVal;
        }

        // Converted back after clamping, so the field shows the clamped value in display units.
        if(tag == Constants.name.ENGINE_TEMP && Bike.getInstance().isMetricBike()) {
            val = Util.convertFahrenheitToCelsius(this.editValue);
        }else{
            val = this.editValue;
        }


        userInputData.setText(Util.getInstance().numberFormatter(formatter,val));


    }

    /**
     * Header modes hide done and turn the two add buttons into Apply and Cancel. Apply ("=") sets
     * every cell in the rectangle to the typed value; Cancel closes without changes.
     */
    private void doHeaderDialog() {
        ImageButton dialog_done = (ImageButton) alert.findViewById(R.id.tablecell_done);
        dialog_done.setVisibility(View.GONE);

        Button applyButton = (Button) alert.findViewById(R.id.add_small);
        Button cancelButton = (Button) alert.findViewById(R.id.add_large);

        applyButton.setText("Apply");
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processUserInputData("=");
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExitTasks();
            }
        });
        // Row and column modes offer only Apply and Cancel.
        if (edit_cells == Constants.name.TABLECELL_HEADER_ROW.getValue()
                || edit_cells == Constants.name.TABLECELL_HEADER_COLUMN.getValue()) {
            Button remove3 = (Button) alert.findViewById(R.id.remove_large);
            Button remove1 = (Button) alert.findViewById(R.id.remove_small);
            remove3.setVisibility(View.GONE);
            remove1.setVisibility(View.GONE);
        } else if (edit_cells == Constants.name.TABLECELL_HEADER_ALL.getValue()) {


            // All mode turns the two remove buttons into percent scaling of every cell by the
            // typed amount.
            Button scaleUpButton = (Button) alert.findViewById(R.id.remove_large);
            Button scaleDownButton = (Button) alert.findViewById(R.id.remove_small);
            scaleUpButton.setText("+%");

            scaleUpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processUserInputData("+%");
                }
            });

            scaleDownButton.setText("-%");
            scaleDownButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processUserInputData("-%");
                }
            });

        }
    }

    /**
     * Bulk mode maps the four step buttons to +, -, * and /, and done to "=". Each applies the
     * typed value to the whole rectangle.
     */
    private void doBulkEditDialog() {
        Button remove3 = (Button) alert.findViewById(R.id.remove_large);
        Button remove1 = (Button) alert.findViewById(R.id.remove_small);
        Button add1 = (Button) alert.findViewById(R.id.add_small);
        Button add3 = (Button) alert.findViewById(R.id.add_large);
        ImageButton dialog_done = (ImageButton) alert.findViewById(R.id.tablecell_done);

        remove3.setText("+");
        remove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processUserInputData("+");
            }
        });

        remove1.setText("-");
        remove1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processUserInputData("-");
            }
        });

        add1.setText("*");
        add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processUserInputData("*");
            }
        });

        add3.setText("/");
        add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processUserInputData("/");
            }
        });

        dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processUserInputData("=");
            }
        });

    }

    /**
     * Shared handler for the header and bulk buttons. Empty text closes the dialog with no change.
     * Text that parses after removing percent signs is applied with the operator, then the dialog
     * closes. Any exception shows a toast, clears the field and leaves the dialog open.
     */
    private void processUserInputData(String type) {
        String input = userInputData.getText().toString().replace("%", "");

        try {
            if (input.length() > 0) {
                // This parse is only a check; updateSelectedCells parses the field text again.
                Double.parseDouble(input);
                updateSelectedCells(row1, col1, row2, col2, type, userInputData);
            }
            doExitTasks();

        } catch (Exception e) {
            new FP3GeneralToast(a, R.drawable.icon_calibrationmaps, a.getString(R.string.toast_changecell_invalid));
            userInputData.setText("");
        }


    }



    /**
     * Scales one cell by a percent for the multi-cell dialog. It then clamps the value, rounds it
     * by the table's format and writes it back. For example, 10 on a cell of 200 gives 220 before
     * clamping, and -10 gives 180.
     */
    private void update_data_group(int i, int j, double percent) {

        double newValue = 0.0;

        // Percent 0 leaves the value as it is, though it is still clamped and rounded.
        if (percent != 0){
            newValue =  table.getData(i,j) * percent / 100;
        }

        progress_dec = table.getData(i,j) + newValue;

        // Blade-control tables cap each column at its x-axis label value; all other tables use the
        // table maximum.
        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSubTitle() == R.string.prog_table_bladecontrol1 ||
                Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSubTitle() == R.string.prog_table_bladecontrol2) {

            double max = Double.parseDouble(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints()[j]);
            if (progress_dec < table.getMin()) {
                progress_dec = table.getMin();
            } else if (progress_dec > max) {
                progress_dec = max;
            }


        } else {
            if (progress_dec < table.getMin()) {
                progress_dec = table.getMin();
            } else if (progress_dec > table.getMax()) {
                progress_dec = table.getMax();
            }
        }




        // Integer tables are rounded to two decimals rather than formatted with "%d", which cannot
        // take a double. Other formats round to their own precision, so "%.1f" turns 12.34 into
        // 12.3.
        if(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType().equals("%d")){
            table.setData(i, j,Double.parseDouble(String.format(Locale.US,"%.2f", progress_dec)));
        }else{
            table.setData(i, j,Double.parseDouble(String.format(Locale.US,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType(), progress_dec)));
        }


        // After a progressivity or active-exhaust duty edit, the hidden setting table at (1,0)
        // gets the current map from the matching presets singleton.
        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_progressivity) {
            activeslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_prog_setting)).setData(1, 0, ProgressivityPresets.getInstance().getCurrentMap());
        } else if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getCategoryName() == R.string.table_active_exhaust_duty) {
            activeslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_ae_setting)).setData(1, 0, AEPresets.getInstance().getCurrentMap());
        }




    }

    /**
     * Writes the field's value, or its hint when the field is empty, to the selected cell after
     * clamping. The cell is taken from listeners' final row and column; the parameter j only picks
     * the blade-control ceiling.
     */
    private void update_data(int i, int j, EditText valueInput) {

        double limit;
        // Empty text falls back to the hint, which then has to parse as a number.
        if (valueInput.getText().toString().length() > 0) {
            limit = Double.parseDouble(valueInput.getText().toString());
            if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_revlimit) {
                limit = Double.parseDouble(valueInput.getText().toString());
            }
        } else {
            limit = Double.parseDouble(valueInput.getHint().toString());
            if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_revlimit) {
                limit = Double.parseDouble(valueInput.getHint().toString());
            }
        }


        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSubTitle() == R.string.prog_table_bladecontrol1 ||
                Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSubTitle() == R.string.prog_table_bladecontrol2) {

            double max = Double.parseDouble(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints()[j]);
            if (limit < table.getMin()) {
                limit = table.getMin();
            } else if (limit > max) {
                limit = max;
            }


        } else {
            if (limit < table.getMin()) {
                limit = table.getMin();
            } else if (limit > table.getMax()) {
                limit = table.getMax();
            }
        }

        // Idle RPM values under 900 raise the slot's idle alert; the value is still written.
        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_idlerpm) {
            if (limit < 900) {
                activeslot.setIdleBelow900Alert(true);
            }
        }

        progress_dec = limit;
        // Rev-limit tables store the value in the rev-limit array and set the rev limit to it plus
        // the delta at index 0. For example, 9000 with a delta of 200 gives 9200.
        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_revlimit) {
            Bike.getInstance().setRevLimitArray(0,progress_dec);
            Bike.getInstance().setRevLimit(progress_dec + Bike.getInstance().getRevLimitDeltaArray(0));
        } else {

            if(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType().equals("%d")){
                table.setData(listeners.getFinalRow(), listeners.getFinalColumn(),Double.parseDouble(String.format(Locale.US,"%.2f", progress_dec)));
            }else{
                table.setData(listeners.getFinalRow(), listeners.getFinalColumn(),Double.parseDouble(String.format(Locale.US,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType(), progress_dec)));
            }


            if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_progressivity) {
                activeslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_prog_setting)).setData(1, 0, ProgressivityPresets.getInstance().getCurrentMap());
            } else if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getCategoryName() == R.string.table_active_exhaust_duty) {
                activeslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_ae_setting)).setData(1, 0, AEPresets.getInstance().getCurrentMap());
            }
        }


    }

    /**
     * Applies one operator with the typed value to every cell in the rectangle. The corners are
     * sorted with min and max first; the larger row and column are one past the last cell, as
     * every caller passes them. Empty text returns without changes. "/" with 0 leaves cells
     * unchanged. "+%" and "-%" scale by percent: 5 on 200 gives 210 or 190.
     */
    public void updateSelectedCells(int row1, int col1, int row2, int col2, String calcType, EditText userData) {
        double newValue = 0.00;
        double curValue = 0.00;
        double maxlimit = 0.00;

        if (userData.getText().toString().length() == 0) {
            return;
        }
        double val = Double.parseDouble(userData.getText().toString());

        int startRow = Math.min(row1, row2);
        int endRow = Math.max(row1, row2);
        int startCol = Math.min(col1, col2);
        int endCol = Math.max(col1, col2);

        for (int i = startRow; i < endRow; ++i) {
            for (int j = startCol; j < endCol; ++j) {
                // Rev-limit tables read the current value from Bike instead of the grid, so every
                // position starts from that same value.
                if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_revlimit) {
                    curValue =  Bike.getInstance().getRevLimitArray(0);
                } else {
                    curValue =  table.getData(i, j);
                }

                if (calcType.equalsIgnoreCase("=")) {
                    newValue = val ;
                }
                if (calcType.equalsIgnoreCase("+")) {
                    newValue = curValue + val;
                }
                if (calcType.equalsIgnoreCase("-")) {
                    newValue = curValue - val;
                }
                if (calcType.equalsIgnoreCase("/")) {
                    if (val != 0){
                        newValue =  curValue / val ;
                    }else{
                        newValue =  curValue;
                    }

                }
                if (calcType.equalsIgnoreCase("*")) {
                    newValue =  curValue * val;
                }
                if (calcType.equalsIgnoreCase("+%")) {

                    // Adds a percent of the grid cell, so 5 on 200 adds 10.
                    newValue =   curValue + table.getData(i,j) * val / 100;
                }

                if (calcType.equalsIgnoreCase("-%")) {
                    newValue =  curValue - (curValue * val) / 100;
                }


                // maxlimit holds the floor (table minimum) and minlimit the ceiling. The ceiling
                // is the table maximum, or the column's x-axis label for blade-control tables, and
                // the value is clamped between the two.
                maxlimit = table.getMin();
                double minlimit = table.getMax();
                if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSubTitle() == R.string.prog_table_bladecontrol1 ||
                        Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getSubTitle() == R.string.prog_table_bladecontrol2) {
                    minlimit = Double.parseDouble(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getXaxisPoints()[j]);

                }

                if (newValue < maxlimit) {
                    newValue = maxlimit;
                } else if (newValue > minlimit) {
                    newValue = minlimit;
                }
                // Goes through updateGridData, which also handles the idle alert, the rev limit
                // and the preset tables.
                updateGridData(i, j, newValue);
            }
        }
        // After the whole rectangle: marks the slot for saving, raises the progressivity alert if
        // needed, and saves through a Table host.
        activeslot.setSaveSlot(true);
        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_progressivity) {
            activeslot.setProgressivitySaveAlert(true);
        }
        if (a instanceof Table) {
            ((Table) a).saveGridData();
        }
    }

    /**
     * Stores one already clamped value. Idle RPM below 900 raises the alert, and rev-limit tables
     * set the rev limit. Other tables write the rounded cell and refresh the hidden preset
     * settings, as update_data_group does.
     */
    private void updateGridData(int row, int col, double value) {
        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_idlerpm) {
            if (value < 900) {
                activeslot.setIdleBelow900Alert(true);
            }
        }
        if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_revlimit) {
            // Sets the rev limit to the value plus the delta at index 0; the rev-limit array is
            // not written here.
            Bike.getInstance().setRevLimit(value + Bike.getInstance().getRevLimitDeltaArray(0));
        } else {
            double newData = value;

            if(Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType().equals("%d")){
                table.setData(row,col,Double.parseDouble(String.format(Locale.US,"%.2f", newData)));
            }else{
                table.setData(row,col,Double.parseDouble(String.format(Locale.US,Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getDataType(), newData)));
            }


            if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getTitle() == R.string.table_progressivity) {
                activeslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_prog_setting)).setData(1, 0, ProgressivityPresets.getInstance().getCurrentMap());
            } else if (Bike.getInstance().getBikeMaps().getTableParams(mapIndex).getCategoryName() == R.string.table_active_exhaust_duty) {
                activeslot.getHiddenGridMap(Bike.getInstance().getBikeMaps().getHiddenTableIndexByTitle(R.string.table_ae_setting)).setData(1, 0, AEPresets.getInstance().getCurrentMap());
            }
        }
    }

    /**
     * Closing steps shared by the table dialogs. Bulk mode clears the long-press state, then the
     * adapter redraws the grid, the dialog closes and a Table host resets its per-touch counter.
     */
    private void doExitTasks() {

        if (edit_cells == Constants.name.TABLECELL_BULK_EDIT.getValue()) {
            listeners.setLongClickCell(0);
        }
        baseTableAdapter.notifyDataSetChanged();
        alert.dismiss();
        if (a instanceof Table) {
            ((Table) a).resetUpdatePerTouchCounter();
        }

    }


    /**
     * Trip odometer entry editor. The field holds the entry's name, and only two actions remain:
     * Reset restarts the trip at the current odometer reading, and done renames the trip.
     */
    private void showOdometerSettingDialog() {
        final ListItems items = listItemsArr.get(index);
        alert = new Dialog(a);
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setCancelable(false);
        alert.setContentView(R.layout.dialog_tablecell);
        final TextView alertTitle = (TextView) alert.findViewById(R.id.standard_title_dialog);
        alertTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        alertTitle.setText(a.getString(R.string.odometer_setting));
        cell_description = (TextView) alert.findViewById(R.id.cell_select);
        cell_description.setText(items.desc);
        userInputData = (EditText) alert.findViewById(R.id.percent);
        // Plain text input, since the field holds a trip name rather than a number.
        userInputData.setInputType(InputType.TYPE_CLASS_TEXT);
        userInputData.setText(items.title);
        final Button remove3 = (Button) alert.findViewById(R.id.remove_large);
        final Button remove1 = (Button) alert.findViewById(R.id.remove_small);
        final Button add1 = (Button) alert.findViewById(R.id.add_small);
        final Button add3 = (Button) alert.findViewById(R.id.add_large);
        remove3.setVisibility(View.GONE);
        remove1.setVisibility(View.GONE);
        add1.setVisibility(View.GONE);
        add3.setText(a.getString(R.string.reset));
        add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trip start is the current odometer sensor reading with one decimal;
                // getTripOdometer builds the shown description from it.
                items.descVal = String.format(Locale.US, "%.1f", (double) Bike.getInstance().getSensor(Constants.sensor.GAUGE_ODOMETER.getPosition()));
                items.desc = svcOdometer.getTripOdometer(items.descVal);
                // Empty text keeps the old name on reset.
                if (!userInputData.getText().toString().isEmpty()) {
                    items.title = userInputData.getText().toString();
                }

                alert.dismiss();
                if (a instanceof SvcOdometer) {
                    ((SvcOdometer) a).resetOdomterSettings(index);
                }
            }
        });
        ImageButton dialog_done = (ImageButton) alert.findViewById(R.id.tablecell_done);
        dialog_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!userInputData.getText().toString().isEmpty()) {
                    items.title = userInputData.getText().toString();
                } else {
                    // Empty text sets the name to "Available".
                    items.title = "Available";
                }
                alert.dismiss();
                // The host applies the new name to the entry at this index.
                if (a instanceof SvcOdometer) {
                    ((SvcOdometer) a).applyTripName(index, items.title);
                }
            }

        });

        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(userInputData, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        if (!a.isFinishing()) {
            alert.show();
        }
    }


}//end class
