package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.quarobex.fp3.App;
import com.quarobex.fp3.R;
import com.quarobex.fp3.dialog.ShowDialog;
import com.quarobex.fp3.lib.Util;
import com.quarobex.fp3.structures.Slots;

public class SwitchesAdapter extends ArrayAdapter<ListItems> {

    Context context;

    private int layoutResourceId = R.layout.list_switches;
    private ListItems data[] = null;

    private ListItems status;

    public SwitchesAdapter(Context context, ListItems[] data) {
        super(context, R.layout.list_switches, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FP3Holder.getInstance().inflater = ((Activity) context).getLayoutInflater();
        FP3Holder.getInstance().row = FP3Holder.getInstance().inflater.inflate(layoutResourceId, parent, false);

        FP3Holder.getInstance().switchState = (Switch)FP3Holder.getInstance().row.findViewById(R.id.switchstate);

        FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());

        // Row position is also the switch bank index in the selected slot, so data must be in bank
        // order and no longer than the slot's banks.
        status = data[position];
        FP3Holder.getInstance().switchState.setText(status.title);
        FP3Holder.getInstance().switchState
                .setChecked(Slots.getInstance()
                    .getSlot(Slots.getInstance().getSelectedSlot())
                    .getSwitchBank(position).getSwitchState());

        // For a slot that cannot be edited the switch stays enabled so a tap reaches its click
        // listener, which shows the no-permission dialog; the checked-change listener undoes the
        // toggle.
        if(!Util.isEditable(Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot()))) {

            FP3Holder.getInstance().switchState.setEnabled(true);
            FP3Holder.getInstance().switchState.setClickable(true);
            FP3Holder.getInstance().switchState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShowDialog(
                            (Activity) context,
                            R.string.error,
                            App.getContext().getResources().getString(R.string.no_permission_to_edit),
                            false);
                }
            });
        }

        // A checked change on an editable slot writes the new state to the selected slot's bank and
        // marks that slot for saving; on any other slot it is undone. setChecked above runs before
        // this listener is attached, so filling the row does not mark the slot.
        FP3Holder.getInstance().switchState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!Util.isEditable(Slots.getInstance().getSlot(Slots.getInstance().getSelectedSlot()))) {
                    buttonView.setChecked(!isChecked);
                    return;
                }

                Slots.getInstance()
                    .getSlot(Slots.getInstance().getSelectedSlot())
                    .getSwitchBank(position)
                    .setSwitchState(isChecked);

                int slotId = Slots.getInstance().getSelectedSlot();
                Slots.getInstance().getSlot(slotId).setSaveSlot(true);
            }
        });

        return FP3Holder.getInstance().row;
    }
}
