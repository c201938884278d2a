package com.pribelia.base.chat.android_utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import kotlin.system.exitProcess

/**
 * Information about the running app and ways to leave or restart it.
 */
object AppUtils {

    fun getAppPackageName(): String = Utils.getApp().packageName

    fun getAppVersionName(): String = packageInfo()?.versionName ?: ""

    fun getAppVersionCode(): Long = packageInfo()?.let { PackageInfoCompat.getLongVersionCode(it) } ?: -1L

    /** Opens the system settings page of this app, where permissions can be granted. */
    fun launchAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + getAppPackageName()))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val app = Utils.getApp()
        if (intent.resolveActivity(app.packageManager) != null) app.startActivity(intent)
    }

    /** Starts the launcher activity in a new task and ends the current process. */
    fun relaunchApp() {
        val app = Utils.getApp()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        app.startActivity(intent)
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    @Suppress("DEPRECATION")
    private fun packageInfo() = try {
        val app = Utils.getApp()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.packageManager.getPackageInfo(
                app.packageName, android.content.pm.PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            app.packageManager.getPackageInfo(app.packageName, 0)
        }
    } catch (e: Exception) {
        null
    }
}
