package com.pribelia.full.ui.sdk

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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

/** Touches the views [ids] in turn, each once it is shown: a tab of the bottom navigation, then rows of its screen. */
fun NetAloActivity.tap(vararg ids: Int) = ids.forEach { id ->
    idleUntil { findViewById<View>(id)?.isShown == true }
    touch(findViewById(id))
}

/**
 * Touches [view] as a finger does: ACTION_DOWN then ACTION_UP at the centre of its part that shows, dispatched to the root of the window
 * it is in (activity or dialog), so the touch goes where Android sends it and a 0×0, hidden, covered or disabled view
 * does not get it. A view below the fold is scrolled into sight first, as a user scrolls to it. [holdMs] keeps the finger
 * down that long first (a long press).
 */
fun touch(view: View, holdMs: Long = 0) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    // The centre of the part that shows: a row half under the list's edge is touched where it shows.
    val shows = Rect().also { view.getGlobalVisibleRect(it) }
    val x = shows.exactCenterX()
    val y = shows.exactCenterY()
    val down = SystemClock.uptimeMillis()
    fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also {
        view.rootView.dispatchTouchEvent(it)
        it.recycle()
    }
    send(MotionEvent.ACTION_DOWN)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
    send(MotionEvent.ACTION_UP)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Drags [row] from its end towards its start, as a finger does to open a row's swipe actions. */
fun swipeTowardsStart(row: View) {
    val y = row.height / 2f
    fun drag(action: Int, x: Float) = MotionEvent.obtain(0, 0, action, x, y, 0).also { row.dispatchTouchEvent(it); it.recycle() }
    drag(MotionEvent.ACTION_DOWN, row.width - 10f)
    for (step in 1..10) drag(MotionEvent.ACTION_MOVE, row.width - 10f - step * row.width / 10f)
    drag(MotionEvent.ACTION_UP, 10f)
}

private fun idleUntil(condition: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}
