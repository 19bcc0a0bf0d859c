package com.quarobex.fp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.Constants;
import com.quarobex.fp3.structures.MapLayout.Bike;
import com.quarobex.fp3.stub.Fp3Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemStatusTest {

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

	@Test
	public void connectsToTheSavedFp3AndOpensTheMainMenu() {
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		StandIns.await("the link", 20000, () -> BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED);
		MainScreen main = StandIns.next(status, MainScreen.class, 30000);
		assertEquals(Fp3Device.VIN, Bike.getInstance().getVin());
		assertTrue(Bike.getInstance().pairedToThisBike());
		main.finish();
	}
}
