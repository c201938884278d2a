package com.pribelia.base.chat.android_utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Builds notifications on a channel that is created on first use.
 */
object NotificationUtils {

    /** Settings of a notification channel; importance is a NotificationManager.IMPORTANCE_ value. */
    class ChannelConfig(val id: String, val name: CharSequence, val importance: Int) {
        var description: String? = null
    }

    /**
     * Creates the channel of config when missing, lets block fill a builder for it and returns
     * the built notification.
     */
    fun getNotification(
        config: ChannelConfig,
        block: (NotificationCompat.Builder) -> Unit
    ): Notification {
        val app = Utils.getApp()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(config.id, config.name, config.importance)
            channel.description = config.description
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(app, config.id)
        block(builder)
        return builder.build()
    }
}
