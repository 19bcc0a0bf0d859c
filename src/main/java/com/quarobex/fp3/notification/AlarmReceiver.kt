/*
 * Turns each broadcast it receives into one call that shows the autotune notification; the
 * intent's contents are not read.
 */
package com.quarobex.fp3.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the autotune reminder alarm that NotificationWrapper schedules and shows the autotune
 * notification.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        NotificationWrapper.popAutoTuneNotification(context)
    }
}
