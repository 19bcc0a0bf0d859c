/*
 * Reacts to three Bluetooth broadcasts for the status screen: the adapter turning on or off, an
 * ACL link dropping, and bond-state changes. Adapter changes rerun BluetoothStateAction's hardware
 * check and, unless the adapter is on, drop the link. Disconnects count only for the saved FP3
 * address, and bond changes only for the address stored as the pairing candidate. Whatever the
 * action, it ends by asking SystemStatus's handler to redraw the status list, so every broadcast
 * it receives refreshes the view.
 */
package com.quarobex.fp3.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;

/**
 * Follows Bluetooth being turned on or off, the FP3 link dropping and the pairing asked for in the
 * device list, and refreshes the status list.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

	private final SystemStatus status;
	/**
	 * Built once with the same SystemStatus and reused for every broadcast.
	 */
	private final BluetoothStateAction btaction;

	public ConnectivityChangeReceiver(SystemStatus status) {
		this.status = status;
		this.btaction = new BluetoothStateAction(status);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		BluetoothSPP spp = BluetoothSPP.getInstance();
		// Null for adapter state broadcasts, which carry no device; both branches that use it
		// check for null first.
		BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		String action = intent.getAction();

		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			// The hardware check runs for every adapter state, turning on as well as off.
			btaction.check_hardware();
			// with Bluetooth off the link waits at NO_ACTION until check_hardware sees it on again
			if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) != BluetoothAdapter.STATE_ON) {
				spp.connectionLost();
				spp.setBtState(Constants.blue.NO_ACTION);
			}
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			// Links to any other device are ignored, so only the saved FP3 dropping ends the
			// session.
			if (device != null && device.getAddress().equals(FP3.getInstance().getBtAddress())) {
				spp.connectionLost();
			}
		} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
			if (device != null && device.getAddress().equals(FP3.getInstance().getBTAddrPair())) {
				// BOND_NONE is the default, so a bond broadcast without the extra falls into the
				// failure branch.
				switch (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)) {
					case BluetoothDevice.BOND_BONDING:
						spp.setBtState(Constants.blue.FP3_PAIRING);
						break;
					case BluetoothDevice.BOND_BONDED:
						// the new FP3 becomes the saved one and is connected to
						new BluetoothPreferences().SaveFP3(FP3.getInstance().getBTNamePair(), device.getAddress());
						spp.setBtState(Constants.blue.FP3_PAIRED);
						break;
					default:
						// pairing failed or was refused: back to the saved FP3, if any
						if (spp.getBtState() == Constants.blue.FP3_PAIRING || spp.getBtState() == Constants.blue.FP3_PAIRREQUEST) {
							spp.setBtState(Constants.blue.NO_ACTION);
							btaction.check_hardware();
						}
						break;
				}
			}
		}
		status.getmHandler().sendEmptyMessage(Constants.name.UPDATE_SYS_STATUS.getValue());
	}
}
