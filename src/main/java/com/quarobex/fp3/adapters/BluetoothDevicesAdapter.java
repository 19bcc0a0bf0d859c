/*
 * Lists Bluetooth devices from an array of ListItems, one newly inflated device_name row per item,
 * with each title shown as given. The address stored under BT_ADDRESS in the PREF_BT preferences
 * marks the default device: a row whose title contains that address turns fp3_color and gets the
 * current_default label after its first line.
 */
package com.quarobex.fp3.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quarobex.fp3.R;
import com.quarobex.fp3.structures.Constants;

public class BluetoothDevicesAdapter extends ArrayAdapter<ListItems> {
	private Context context;
	private int layoutResourceId = R.layout.device_name;
	private ListItems status;
	private ListItems data[] = null;

	public BluetoothDevicesAdapter(Context context, ListItems[] data) {
		super(context, R.layout.device_name, data);
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FP3Holder.getInstance().inflater = ((Activity) context).getLayoutInflater();

		FP3Holder.getInstance().row = FP3Holder.getInstance().inflater
				.inflate(layoutResourceId, parent, false);

		FP3Holder.getInstance().txtTitle = (TextView) FP3Holder.getInstance().row
				.findViewById(R.id.txt);

		FP3Holder.getInstance().row.setTag(FP3Holder.getInstance());

		status = data[position];

		// If TextView has title available, set it, otherwise skip.
		if (status.title != null) {
			FP3Holder.getInstance().txtTitle.setText(status.title);
		}

		// Preferences are read again for every row, so a changed default shows on the next redraw;
		// when nothing is stored, the empty default skips the marking.
		SharedPreferences pref = context.getSharedPreferences(
				Constants.pref.PREF_BT.getString(), Context.MODE_PRIVATE);
		String defaultBluetooth = pref.getString(
				Constants.pref.BT_ADDRESS.getString(), "");

		// mark the default address, and display on the screen
		if (!defaultBluetooth.isEmpty() && status.title != null
				&& status.title.contains(defaultBluetooth)) {
			FP3Holder.getInstance().txtTitle.setTextColor(context.getResources()
					.getColor(R.color.fp3_color));
			String text = FP3Holder.getInstance().txtTitle.getText().toString();
			// The title is expected to hold at least two lines split by a newline, such as
			// "Name\nAddr", which becomes "Name <current_default>\nAddr"; any third line is
			// dropped.
			String[] displaytext = text.split("\n");
			FP3Holder.getInstance().txtTitle.setText(displaytext[0] + " "
					+ context.getResources().getString(R.string.current_default)
					+ "\n" + displaytext[1]);
		}

		return FP3Holder.getInstance().row;

	}

}
