/*
 * Turns the adapter's presence and power into BluetoothSPP's hardware state, and that together
 * with the link state into the status row. check_hardware posts UPDATE_SYS_STATUS to
 * SystemStatus's handler only when the hardware state changes, so repeated calls cost little.
 * perform_bluetooth_state_action refreshes the hardware state first, then picks the row. A
 * disabled adapter overrides any link state. Pairing states name the device being paired, other
 * connecting states name the saved device, and any other state gets the unavailable row.
 */
package com.quarobex.fp3.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;

/**
 * Keeps the Bluetooth hardware state and builds the Bluetooth row of the status list.
 */
public class BluetoothStateAction {

	private final SystemStatus status;

	public BluetoothStateAction(SystemStatus status) {
		this.status = status;
	}

	/**
	 * Reads whether Bluetooth is there and on; once on, a saved FP3 is connected to (NO_ACTION
	 * becomes FP3_PAIRED). A change refreshes the status list.
	 */
	public void check_hardware() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothSPP spp = BluetoothSPP.getInstance();
		Constants.bluehw hardware;
		if (adapter == null) {
			hardware = Constants.bluehw.HW_UNAVAILABLE;
		} else if (!adapter.isEnabled()) {
			hardware = Constants.bluehw.HW_DISABLED;
		} else {
			hardware = Constants.bluehw.HW_ENABLED;
			// Only a saved address that passes checkBluetoothAddress moves NO_ACTION to
			// FP3_PAIRED; the "none" default fails it, and other states are left alone.
			if (spp.getBtState() == Constants.blue.NO_ACTION && BluetoothAdapter.checkBluetoothAddress(FP3.getInstance().getBtAddress())) {
				spp.setBtState(Constants.blue.FP3_PAIRED);
			}
		}
		// The first call sends the message unless the adapter is missing, because HW_UNAVAILABLE
		// is BluetoothSPP's initial value.
		if (hardware != spp.getBtHardware()) {
			spp.setBtHardware(hardware);
			status.getmHandler().sendEmptyMessage(Constants.name.UPDATE_SYS_STATUS.getValue());
		}
	}

	/**
	 * The Bluetooth row for the present state; the title differs from state to state.
	 */
	public ListItems perform_bluetooth_state_action(Activity a, ListItems current) {
		// May itself post UPDATE_SYS_STATUS, which asks for the list to be rebuilt again.
		check_hardware();
		BluetoothSPP spp = BluetoothSPP.getInstance();
		if (spp.getBtHardware() == Constants.bluehw.HW_DISABLED) {
			return new ListItems(R.drawable.icon_bluetooth, a.getString(R.string.status_txt_bt_off),
					a.getString(R.string.status_desc_bt_off), R.drawable.icon_circle_fp3color);
		}
		switch (spp.getBtState()) {
			case CONNECTED:
				return new ListItems(R.drawable.icon_bluetooth, a.getString(R.string.subtitle_device, FP3.getInstance().getBTName()),
						a.getString(R.string.status_desc_connected), R.drawable.icon_circle_fp3color);
			case FP3_PAIRREQUEST:
			case FP3_PAIRING:
				return new ListItems(R.drawable.icon_bluetooth, a.getString(R.string.status_txt_connecting, FP3.getInstance().getBTNamePair()),
						a.getString(R.string.status_desc_connecting), R.drawable.icon_circle_fp3color);
			case FP3_PAIRED:
			case CONNECTING:
			case LOST_CONNECTION:
			case REQUEST_CONNECTION:
				return new ListItems(R.drawable.icon_bluetooth, a.getString(R.string.status_txt_connecting, FP3.getInstance().getBTName()),
						a.getString(R.string.status_desc_connecting), R.drawable.icon_circle_fp3color);
			default:
				return new ListItems(R.drawable.icon_unabletofind, a.getString(R.string.status_txt_unavailable),
						a.getString(R.string.status_desc_unavailable), R.drawable.icon_circle_fp3color);
		}
	}
}
