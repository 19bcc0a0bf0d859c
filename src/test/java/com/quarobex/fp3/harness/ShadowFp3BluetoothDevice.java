/*
 * Robolectric shadow for BluetoothDevice that makes each createRfcommSocketToServiceRecord call
 * return a new socket and hands it to StandIns.link, which wires it to the current Fp3Device.
 */
package com.quarobex.fp3.harness;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.util.UUID;

/**
 * Every RFCOMM socket the app opens is a new one (Robolectric keeps a single socket, which can't be
 * connected again once closed), with the FP3 stand-in at its far end.
 */
@Implements(BluetoothDevice.class)
public class ShadowFp3BluetoothDevice extends ShadowBluetoothDevice {

	@Implementation
	protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
		// Clears the socket Robolectric kept from the last call, so the super call builds a new
		// one.
		ShadowBluetoothDevice.reset();
		BluetoothSocket socket = super.createRfcommSocketToServiceRecord(uuid);
		// Linked before it is returned, so the app's first write on the socket already reaches the
		// Fp3Device.
		StandIns.link(socket);
		return socket;
	}
}
