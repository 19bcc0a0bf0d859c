/*
 * Activity that lists devices so the user can pick the FP3 to use. onCreate fills the paired list
 * from the adapter's bonded set and wires the scan button to discovery. It also registers a
 * receiver that adds each unbonded device found to the second list and re-enables scanning when
 * discovery finishes. A tap on either list cancels discovery, then either keeps the current
 * connection or drops it and records the choice. A bonded device is saved at once; an unbonded one
 * is marked for pairing.
 */
package com.quarobex.fp3.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.quarobex.fp3.R;
import com.quarobex.fp3.adapters.BluetoothDevicesAdapter;
import com.quarobex.fp3.adapters.ListItems;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.FP3;

import java.util.ArrayList;

/**
 * The device list: the paired devices and, after a scan, the new ones found near by. Choosing one
 * makes it the FP3 to connect to (a new one is paired first) and returns RESULT_OK.
 */
public class FP3ListSettings extends Activity implements AdapterView.OnItemClickListener {

	private BluetoothAdapter adapter;
	private ListView newDevicesList;
	private ProgressBar progress;
	private Button scanButton;
	/**
	 * Devices found in the current scan; cleared when a new scan starts, and used to drop repeats,
	 * since ACTION_FOUND can arrive more than once for one device.
	 */
	private final ArrayList<ListItems> newDevices = new ArrayList<>();

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
				BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Bonded devices already appear in the paired list, so they are not shown twice.
				if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
					ListItems item = new ListItems(device.getName() + "\n" + device.getAddress());
					for (ListItems listed : newDevices) {
						// Repeats are matched on the whole "name\naddress" row text, so the same
						// address under another name would show again.
						if (listed.title.equals(item.title)) return;
					}
					newDevices.add(item);
					// The adapter is rebuilt from the whole list for each new device rather than
					// updated in place.
					newDevicesList.setAdapter(new BluetoothDevicesAdapter(FP3ListSettings.this, newDevices.toArray(new ListItems[0])));
				}
			} else {
				// discovery finished
				progress.setVisibility(View.INVISIBLE);
				scanButton.setEnabled(true);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fp3list_settings);

		adapter = BluetoothAdapter.getDefaultAdapter();
		newDevicesList = findViewById(R.id.new_devices);
		progress = findViewById(R.id.marker_progress);
		scanButton = findViewById(R.id.button_scan);
		progress.setVisibility(View.INVISIBLE);

		ArrayList<ListItems> paired = new ArrayList<>();
		for (BluetoothDevice device : adapter.getBondedDevices()) {
			paired.add(new ListItems(device.getName() + "\n" + device.getAddress()));
		}
		ListView pairedList = findViewById(R.id.paired_devices);
		pairedList.setAdapter(new BluetoothDevicesAdapter(this, paired.toArray(new ListItems[0])));
		pairedList.setOnItemClickListener(this);
		newDevicesList.setOnItemClickListener(this);

		scanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing first makes a rescan start from an empty list; the button stays
				// disabled until ACTION_DISCOVERY_FINISHED arrives.
				newDevices.clear();
				newDevicesList.setAdapter(null);
				progress.setVisibility(View.VISIBLE);
				scanButton.setEnabled(false);
				adapter.startDiscovery();
			}
		});

		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		// Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
		// activity.
		registerReceiver(receiver, filter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Discovery stops as soon as a choice is made; onDestroy stops it again in case the list
		// is left without a choice.
		adapter.cancelDiscovery();
		// rows read "name\naddress"
		String[] device = ((ListItems) parent.getItemAtPosition(position)).title.split("\n");
		String name = device[0];
		String address = device[1];
		BluetoothSPP spp = BluetoothSPP.getInstance();

		// Tapping the FP3 that is already connected leaves the link and state untouched and just
		// closes the list; any other choice drops the current link first.
		if (!(address.equals(FP3.getInstance().getBtAddress()) && spp.getBtState() == Constants.blue.CONNECTED)) {
			spp.connectionLost();
			if (adapter.getRemoteDevice(address).getBondState() == BluetoothDevice.BOND_BONDED) {
				new BluetoothPreferences().SaveFP3(name, address);
				spp.setBtState(Constants.blue.FP3_PAIRED);
			} else {
				// SystemStatus asks for the pairing; ConnectivityChangeReceiver saves the FP3 once
				// it is paired
				FP3.getInstance().setBTNamePair(name);
				FP3.getInstance().setBTAddrPair(address);
				spp.setBtState(Constants.blue.FP3_PAIRREQUEST);
			}
		}
		// RESULT_OK is returned in every case, including when nothing changed.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.cancelDiscovery();
		unregisterReceiver(receiver);
	}
}
