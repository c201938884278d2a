// Stand-in for push delivery without a FirebaseApp: polls the chat server's push queue and hands each push to FirebaseService.
package com.pribelia.stubs.android

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Stand-in for push delivery where Firebase Cloud Messaging can't reach Google (no FirebaseApp):
 * [start] hands out this device's push token in place of `FirebaseMessaging.getInstance().token`
 * and polls the chat server's push queue each second while the session is valid. Like FCM it
 * gives the token to the app's messaging service (`onNewToken`) and each push's data
 * (`onMessageReceived`), starting the service for them; the service [attach]es itself when
 * created (under Robolectric, when the test creates it) and gets what waited.
 */
object PushStandIn {
    private val token = UUID.randomUUID().toString()
    private val client = OkHttpClient()
    private val waiting = mutableListOf<(FirebaseMessagingService) -> Unit>()
    private var service: FirebaseMessagingService? = null
    @Volatile
    private var session: String? = null
    private var tokenSent = false
    private lateinit var app: Context
    private lateinit var serviceClass: Class<out FirebaseMessagingService>

    /** Polls [pushUrl] with [sessionToken] for pushes to [serviceClass]; the task gives the device token. */
    @Synchronized
    fun start(context: Context, serviceClass: Class<out FirebaseMessagingService>, pushUrl: String, sessionToken: String?): Task<String> {
        app = context.applicationContext
        this.serviceClass = serviceClass
        if (!tokenSent) {
            tokenSent = true
            deliver { it.onNewToken(token) }
        }
        if (sessionToken != null && sessionToken != session) {
            session = sessionToken
            thread(isDaemon = true, name = "push-stand-in") { poll(pushUrl, sessionToken) }
        }
        return Tasks.forResult(token)
    }

    /** Called by the messaging service once created: it gets whatever waited for it. */
    @Synchronized
    fun attach(service: FirebaseMessagingService) {
        this.service = service
        waiting.forEach { it(service) }
        waiting.clear()
    }

    @Synchronized
    fun detach(service: FirebaseMessagingService) {
        if (this.service === service) this.service = null
    }

    @Synchronized
    private fun deliver(push: (FirebaseMessagingService) -> Unit) {
        service?.let(push) ?: run {
            waiting.add(push)
            app.startService(Intent(app, serviceClass))
        }
    }

    /** Until the server refuses the session (logged out) or a newer session starts. */
    private fun poll(url: String, sessionToken: String) {
        while (session == sessionToken) {
            val request = Request.Builder().url(url).header("Authorization", "Bearer $sessionToken").build()
            val pushes = runCatching {
                client.newCall(request).execute().use { r -> if (r.code == 401) null else JsonParser.parseString(r.body?.string()).asJsonObject }
            }.getOrElse { JsonObject() } ?: break
            pushes.getAsJsonArray("data")?.forEach { item ->
                val data = item.asJsonObject.get("Data")?.asString ?: return@forEach
                deliver { it.onMessageReceived(RemoteMessage.Builder("$token@push").addData("Data", data).build()) }
            }
            Thread.sleep(1000)
        }
        synchronized(this) { if (session == sessionToken) session = null }
    }
}
