package com.pribelia.base.chat.util

import android.app.ActivityManager
import android.app.Service
import android.content.Context

/**
 * True while a service of serviceClass of this app is running.
 */
@Suppress("DEPRECATION")
fun isServiceRunning(context: Context, serviceClass: Class<out Service>): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Int.MAX_VALUE).any {
        it.service.className == serviceClass.name && it.service.packageName == context.packageName
    }
}
