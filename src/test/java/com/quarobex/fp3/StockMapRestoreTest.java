/*
 * Connects through the harness with the server set to ask for a slot 0 restore for the device's
 * VIN. It then checks the device's slot 0 and the server's request log.
 */
package com.quarobex.fp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarobex.fp3.harness.Screens;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockMapRestoreTest {

	private StandIns standIns;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	/** The update check asks for slot 0 to be restored: the server's map goes into slot 0 before the main menu opens. */
	@Test
	public void restoresSlot0WhenTheUpdateCheckAsks() {
		standIns.server.setSlot0Restore(Fp3Device.VIN, "1003");
		Screens.connect();
		// Slot 0 must now hold the name of the map from the server.
		assertEquals("TW 107 Stock Exh", standIns.device.slotName(0));
		// The app must report the outcome back in an updateInfo request that carries
		// slot0=success.
		assertTrue(standIns.server.requests().stream().anyMatch(r -> r.contains("method=updateInfo") && r.contains("slot0=success")));
	}
}
