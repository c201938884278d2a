package com.pribelia.base.chat.android_utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the application for the SDK's utilities and keeps the list of its living activities,
 * the most recently resumed one last.
 */
object Utils {

    private var application: Application? = null

    private val activities = CopyOnWriteArrayList<Activity>()

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            moveToTop(activity)
        }

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) {
            moveToTop(activity)
        }

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }

    /** Same as getApp(). */
    val app: Application
        @JvmName("application") get() = getApp()

    /** Stores app and starts tracking its activities; later calls with the same app do nothing. */
    fun init(app: Application) {
        if (application === app) return
        application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        activities.clear()
        application = app
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * The application given to init. Before init it is asked from the framework and stored.
     */
    fun getApp(): Application {
        application?.let { return it }
        val current = currentApplication()
            ?: throw IllegalStateException("Utils.init has not been called")
        init(current)
        return current
    }

    /** The most recently created or resumed activity that is still alive, or null. */
    fun getTopActivity(): Activity? =
        activities.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** All living activities, oldest first. */
    fun getActivityList(): List<Activity> = activities.toList()

    private fun moveToTop(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as? Application
    } catch (e: Exception) {
        null
    }
}
