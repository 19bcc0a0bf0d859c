/*
 * Reminds the user that autotune is still active, by time through an AlarmManager broadcast to
 * AlarmReceiver and by distance through an odometer target kept in SharedPreferences.
 * setAutoTuneNotification stores the target once, shouldPopAutoTuneOdometerNotification compares
 * the current reading with it, and cancelAll clears both the alarm and the target.
 * createNotificationChannel must have run on API 26+ before popAutoTuneNotification posts, since
 * both use the id "CHANNEL_ID". alarmMgr and alarmIntent are shared object state built in init.
 */
package com.quarobex.fp3.notification

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.SystemStatus
import com.quarobex.fp3.lib.Util

import java.util.Calendar

object NotificationWrapper {
    // autotune notification related
    const val NOTIFICATION_SHARED_PREF = "NOTIFICATION_SHARED_PREF"
    /**
     * Key of the odometer reading, in meters, at which the distance reminder falls due.
     */
    const val NOTIFICATION_AUTOTUNE_ALARM_AT_ODOMETER_METER = "NOTIFICATION_AUTOTUNE_ALARM_AT_ODOMETER_METER"
    /**
     * Marks "no target stored"; it is the default handed to getLong, so a missing key reads as
     * this value.
     */
    const val NOTIFICATION_EMPTY_ODOMETER_LONG = -1L
    //  After about 200 miles, ask autotune remaining
    const val AUTOTUNE_REMIND_AFTER_METERS = 321800L
    //  After 28 days, ask autotune remaining
    const val AUTOTUNE_REMIND_AFTER_MILLISECONDS = 2419200000L
    private var alarmMgr: AlarmManager? = null
    private lateinit var alarmIntent: PendingIntent

    /**
     * Builds the same request-code-0 broadcast as setAlarmAfterMillisecond, so cancelAll can match
     * a pending alarm even if nothing was scheduled in this process.
     */
    init {
        alarmMgr = App.getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmIntent = Intent(App.getContext(), AlarmReceiver::class.java).let { intent ->
            PendingIntent.getBroadcast(App.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }
    }
    /**
     * Trigger time is now plus the delay, e.g. AUTOTUNE_REMIND_AFTER_MILLISECONDS is 28 ×
     * 86,400,000 = 2,419,200,000 ms; reusing the same PendingIntent replaces any earlier alarm, so
     * at most one is pending.
     */
    fun setAlarmAfterMillisecond(context: Context, millisecond: Long) {
        alarmIntent = Intent(context, AlarmReceiver::class.java).let { intent ->
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }
        val calendar: Calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }
        alarmMgr?.set(AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis + millisecond,
            alarmIntent
        )
    }

    /**
     * Clears the pending alarm and the stored odometer target; a notification already posted
     * stays.
     */
    fun cancelAll(context: Context) {
        alarmMgr?.cancel(alarmIntent)
        removeAutoTuneOdometerNotification(context)
    }


    // Add/cancel notification
    fun popAutoTuneNotification(context: Context) {
        // Open activity when notification is clicked
        val pendingIntent: PendingIntent = Intent(context, SystemStatus::class.java).let { notificationIntent ->
            PendingIntent.getActivity(
                context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
            )
        }
        // The channel id must match the one registered in createNotificationChannel, or API 26+
        // drops the notification; there the channel's importance, not this priority, decides how
        // it shows.
        val builder = NotificationCompat.Builder(context, "CHANNEL_ID")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(context.getString(R.string.notification_autotune_still_in_title))
                    .setContentText(context.getString(R.string.notification_autotune_still_in))
                    .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.notification_autotune_still_in)))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // notificationId is a unique int for each notification that you must define.
        with(NotificationManagerCompat.from(context)) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // No notification without the permission
                return
            }
            // Fixed id 0, so each new reminder replaces the previous one instead of stacking.
            notify(0, builder.build())
        }
    }

    /**
     * Registering an existing channel id again changes nothing important, so calling this on every
     * start is harmless.
     */
    fun createNotificationChannel(context: Context) {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "CHANNEL_ID"
            val channelName = "chanel name"
            val descriptionText = "notification description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


    /**
     * Only the first call stores a target: with starting 1,000,000 m and alarmDistance 321,800 m
     * it saves 1,321,800, and later calls keep that until removeAutoTuneOdometerNotification
     * deletes it.
     */
    fun setAutoTuneNotification(context: Context, starting: Long, alarmDistance: Long) {
        val sharedPref = context.getSharedPreferences(NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE) ?: return
        with(sharedPref) {
            if (getLong(NOTIFICATION_AUTOTUNE_ALARM_AT_ODOMETER_METER,
                    NOTIFICATION_EMPTY_ODOMETER_LONG) == NOTIFICATION_EMPTY_ODOMETER_LONG
            ) {
                val editor = sharedPref.edit()
                editor.putLong(
                    NOTIFICATION_AUTOTUNE_ALARM_AT_ODOMETER_METER,
                    starting + alarmDistance
                )
                // commit writes synchronously, so a check right after sees the new target.
                editor.commit()
            }
        }
    }

    fun removeAutoTuneOdometerNotification(context: Context) {
        val sharedPref =
            context.getSharedPreferences(NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE)
                ?: return

        with (sharedPref.edit()) {
            remove(NOTIFICATION_AUTOTUNE_ALARM_AT_ODOMETER_METER)
            commit()
        }
    }

    /**
     * With autotune off, the alarm and target are cleared, so a later setAutoTuneNotification
     * starts a fresh target.
     */
    fun shouldPopAutoTuneOdometerNotification(context: Context, currentMeter: Long): Boolean {
        // No autotune notification if the autotune is off
        if (!Util.getInstance().isAutotuneActive()) {
            cancelAll(context)
            return false
        }
        // Check autotune notification distance
        val sharedPref =
            context.getSharedPreferences(NOTIFICATION_SHARED_PREF, Context.MODE_PRIVATE)
                ?: return false
        // Due only when a target exists and is strictly passed: against 1,321,800, a reading of
        // 1,321,800 gives false and 1,321,801 gives true.
        sharedPref.getLong(NOTIFICATION_AUTOTUNE_ALARM_AT_ODOMETER_METER, NOTIFICATION_EMPTY_ODOMETER_LONG).apply {
            return this != NOTIFICATION_EMPTY_ODOMETER_LONG && currentMeter > this
        }
    }

}
