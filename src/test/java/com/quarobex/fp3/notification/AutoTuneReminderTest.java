/*
 * Covers two paths that post the autotune reminder: a broadcast to AlarmReceiver, and a connection
 * through SystemStatus after NotificationWrapper has stored an odometer target. Notifications are
 * read from Robolectric's shadow NotificationManager. The odometer tests store the target, set the
 * odometer and connect until SystemStatus starts MainScreen. By then the check has run. Their
 * readings sit one meter apart, on either side of the target.
 */
package com.quarobex.fp3.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quarobex.fp3.R;
import com.quarobex.fp3.SystemStatus;
import com.quarobex.fp3.bluetooth.BluetoothSPP;
import com.quarobex.fp3.harness.StandIns;
import com.quarobex.fp3.mainscreen.MainScreen;
import com.quarobex.fp3.structures.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The reminders that an autotune is still running: the 28-day alarm and the odometer target. */
@RunWith(RobolectricTestRunner.class)
public class AutoTuneReminderTest {

	/** The odometer when the autotune started; the reminder is due 321800 m (200 miles) later. */
	private static final long START = 12345678, DUE = START + NotificationWrapper.AUTOTUNE_REMIND_AFTER_METERS;

	private StandIns standIns;
	private Application app;

	@Before
	public void setUp() throws Exception {
		standIns = StandIns.start();
		standIns.device.setPaired(true);
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		standIns.stop();
	}

	@Test
	public void theAlarmPostsTheReminder() {
		app.sendBroadcast(new Intent(app, AlarmReceiver.class));
		StandIns.await("the alarm", 5000, () -> !notifications().isEmpty());

		// The reminder is taken as the first notification; the wait above only proves one exists.
		Notification n = notifications().get(0);
		assertEquals(app.getString(R.string.notification_autotune_still_in_title), n.extras.getString(Notification.EXTRA_TITLE));
		// getSavedIntent unwraps the PendingIntent, so the screen it opens can be compared by
		// class name.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(SystemStatus.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void remindsOnceTheBikePassesTheStoredOdometer() {
		// Sets the device as an autotune start leaves it: base slot 0 copied into the last slot,
		// which the ECU then runs.
		standIns.device.setAutotune(0);
		// The stored target is DUE, 12345678 + 321800 = 12667478 with the distance the field
		// comment gives, as noReminderUntilThen reads back.
		NotificationWrapper.INSTANCE.setAutoTuneNotification(app, START, NotificationWrapper.AUTOTUNE_REMIND_AFTER_METERS);
		// DUE + 1 is the first reading past the target.
		standIns.device.setOdometer(DUE + 1);
		connect();
		assertEquals(1, notifications().size());
	}

	@Test
	public void noReminderUntilThen() {
		standIns.device.setAutotune(0);
		NotificationWrapper.INSTANCE.setAutoTuneNotification(app, START, NotificationWrapper.AUTOTUNE_REMIND_AFTER_METERS);
		// At exactly DUE no reminder is posted, so only a reading above the target triggers it.
		standIns.device.setOdometer(DUE);
		connect();
		assertTrue(notifications().isEmpty());
		// The stored target is still DUE after connecting; the -1 default makes a missing key
		// fail.
		assertEquals(DUE, app.getSharedPreferences(NotificationWrapper.NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE)
				.getLong(NotificationWrapper.NOTIFICATION_AUTOTUNE_ALARM_AT_ODOMETER_METER, -1));
	}

	/** Connects to the FP3 and waits until SystemStatus has read the bike and opens the main menu. */
	private void connect() {
		// setup() takes the activity through create, start and resume.
		SystemStatus status = Robolectric.buildActivity(SystemStatus.class).setup().get();
		StandIns.await("the link", 20000, () -> BluetoothSPP.getInstance().getBtState() == Constants.blue.CONNECTED);
		StandIns.await("the main menu", 30000, () -> {
			// peekNextStartedActivity leaves the intent in place, so every poll sees it until
			// MainScreen appears.
			Intent next = shadowOf(status).peekNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(MainScreen.class.getName());
		});
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}
}
