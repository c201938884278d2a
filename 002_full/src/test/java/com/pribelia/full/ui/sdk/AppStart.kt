package com.pribelia.full.ui.sdk

import android.app.Activity
import android.os.Looper
import android.view.View
import com.pribelia.full.R
import com.pribelia.full.app.SDKApplicationEntryPoint
import com.pribelia.lite.entity.ui.user.NeUser
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start as the device's launcher makes it: the manifest's launcher activity is created; one that finishes in
 * onCreate is then destroyed, as Android does, any other started and resumed.
 */
fun launchApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).create()
    return (if (launcher.get().isFinishing) launcher.destroy() else launcher.start().postCreate(null).resume().visible()).get()
}

/**
 * With [user] stored as signed in and no connection yet, as in a new start, starts the app and gives the main shell
 * that its launcher opens, on the chat list once the user's connection is up.
 */
fun openShell(user: NeUser): NetAloActivity {
    val core = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SDKApplicationEntryPoint::class.java).netAloSdkCore()
    core.getIOSocket.disConnectSocket()
    core.getPreferences.user = user
    val shell = Robolectric.buildActivity(NetAloActivity::class.java, shadowOf(launchApp()).nextStartedActivity).setup().get()
    idleUntil { shell.navController.currentDestination?.id == R.id.groupFragment && core.getIOSocket.isConnect() }
    return shell
}

/** Taps the views [ids] in turn, each once it is shown: a tab of the bottom navigation, then rows of its screen. */
fun NetAloActivity.tap(vararg ids: Int) = ids.forEach { id ->
    idleUntil { findViewById<View>(id)?.isShown == true }
    findViewById<View>(id).performClick()
}

private fun idleUntil(condition: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}
