/*
 * Stores the chosen FP3's Bluetooth name and address in private preferences and mirrors them into
 * the FP3 singleton. LoadFP3 copies the stored values in; SaveFP3 stores new ones and updates FP3
 * at once.
 */
package com.quarobex.fp3.bluetooth;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarobex.fp3.App;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;

/**
 * The FP3 chosen in the device list, kept in the DEFAULT_BT preferences; "none" when there is none.
 */
public class BluetoothPreferences {

	/**
	 * Opened when the object is built, so App's context must exist by then.
	 */
	private final SharedPreferences pref = App.getContext().getSharedPreferences(Constants.pref.PREF_BT.getString(), Context.MODE_PRIVATE);

	public void LoadFP3() {
		FP3.getInstance().setBTName(pref.getString(Constants.pref.BT_NAME.getString(), "none"));
		FP3.getInstance().setBTAddr(pref.getString(Constants.pref.BT_ADDRESS.getString(), "none"));
	}

	/**
	 * apply() writes in the background; FP3 is updated at once, so readers see the new device
	 * before the write lands.
	 */
	public void SaveFP3(String name, String address) {
		pref.edit()
				.putString(Constants.pref.BT_NAME.getString(), name)
				.putString(Constants.pref.BT_ADDRESS.getString(), address)
				.apply();
		FP3.getInstance().setBTName(name);
		FP3.getInstance().setBTAddr(address);
	}
}
