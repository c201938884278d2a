/*
 * doWork first parses the payload, then makes sure the conversation is in the local database, and
 * only then calls show, because openIntent and partnerOf read that stored group to find the
 * partner. A payload that is missing or cannot be parsed ends in failure without a notice. Any
 * exception is recorded to Crashlytics and also ends in failure. fcmLocalMapper and sdkCore are
 * accepted but neither kept nor used.
 */
package com.pribelia.full.worker.message

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.json.JsonSerializer
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.ui.sdk.NetAloActivity
import com.pribelia.full.ui.sdk.NetAloSdkCore
import com.pribelia.lite.entity.fcm.FcmNotification
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.mapper.Fcm_Local_Mapper
import com.pribelia.lite.mapper.Group_DB_UI_Mapper
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.util.CallbackResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Shows the local notification described by the [FcmNotification] JSON in "KEY_DATA" (a message,
 * new contact, secret-chat or group-call notice). A conversation not stored yet is first fetched
 * from the server and stored, so that tapping the notification can open it. The tap opens the SDK
 * screen; for a one-to-one conversation straight into the chat with the partner.
 */
@HiltWorker
class MessageWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val groupDbUiMapper: Group_DB_UI_Mapper,
    private val jsonSerializer: JsonSerializer,
    private val preferencesHelperImpl: PreferencesHelperImpl,
    val groupRepository: GroupRepository,
    private val themeHelperImpl: ThemeHelperImpl,
    @Suppress("UNUSED_PARAMETER") fcmLocalMapper: Fcm_Local_Mapper,
    @Suppress("UNUSED_PARAMETER") sdkCore: NetAloSdkCore
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result = try {
        val notification = jsonSerializer.asObject(inputData.getString(KEY_DATA), FcmNotification::class.java)
        if (notification == null) {
            Result.failure()
        } else {
            Logger.d("MessageWorker=$notification")
            // Without a group_id, the fetch is skipped and show falls back to other ids.
            notification.group_id?.let { groupId ->
                if (groupRepository.getGroupDbById(groupId.toString()) == null) {
                    // collect suspends until the flow completes, so whatever GroupUpdateCollector
                    // does with each value finishes before show reads the database. The empty
                    // CallbackResult object supplies no callback behaviour of its own.
                    groupRepository.getGroupInfoById(groupId)
                        .collect(GroupUpdateCollector(object : CallbackResult<NeGroup?> {}, this))
                }
            }
            // show may return without posting anything when notifications are off, but the work
            // still reports success.
            show(notification)
            Result.success()
        }
    } catch (exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        Result.failure()
    }

    private fun show(notification: FcmNotification) {
        val manager = NotificationManagerCompat.from(applicationContext)
        // When notifications are disabled, neither the channel nor the notification is created.
        if (!manager.areNotificationsEnabled()) return
        // Importance is fixed once a channel exists, so HIGH only takes effect the first time this
        // channel is created.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(applicationContext.getString(R.string.common_notification))
                .build()
        )
        // The title falls back from title to name to the app name. For example, with title null
        // and name set, the sender's name is shown.
        val title = notification.title ?: notification.name ?: applicationContext.getString(R.string.app_name)
        val built = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_vndirect_notification)
            .setColor(themeHelperImpl.mainColor)
            .setContentTitle(title)
            .setContentText(notification.content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.content))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            .setContentIntent(openIntent(notification))
            .build()
        // One notification per conversation: a newer message replaces the older one.
        manager.notify(notification.group_id?.hashCode() ?: notification.hashCode(), built)
    }

    /** Opens the SDK screen; into the chat for a one-to-one conversation, joining the call for an invite. */
    private fun openIntent(notification: FcmNotification): PendingIntent {
        // NetAloActivity reads these extras: "neGroup" carries the group id as text, or null when
        // the notice has none.
        val intent = Intent(applicationContext, NetAloActivity::class.java).apply {
            putExtra("isSdk", true)
            putExtra("isNotification", true)
            putExtra("neGroup", notification.group_id?.toString())
            partnerOf(notification)?.let { putExtra("neUser", it) }
            // Only type 4 (group call invite) carries the whole notification for joining the call.
            if (notification.type == TYPE_GROUP_CALL_INVITE) putExtra("EXTRA_INVITE_GROUP_CALL_OBJECT", notification)
            // NEW_TASK is needed because the activity is started from an application context, not
            // from an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // From Android M, FLAG_IMMUTABLE keeps the receiver from changing the intent. Android S
        // and later demand a mutability flag.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // The request code is the group id's hash, so notices of one group share one
        // PendingIntent, and UPDATE_CURRENT swaps in the newest extras. Every notice without a
        // group uses code 0, so they share one intent as well.
        return PendingIntent.getActivity(applicationContext, notification.group_id?.hashCode() ?: 0, intent, flags)
    }

    /** The other member of a stored one-to-one (or secret) conversation, or null for a group. */
    private fun partnerOf(notification: FcmNotification): NeUser? {
        // Returns null when the notice has no group_id or the group is not stored, which is why
        // doWork fetches missing groups first.
        val entity = groupRepository.getGroupDbById(notification.group_id?.toString() ?: return null) ?: return null
        val group = groupDbUiMapper.mapFromEntity(entity, preferencesHelperImpl.getUserId)
        // Only types 1 (secret) and 3 (one-to-one) have a single partner. Groups and channels
        // return null.
        if (group.type != TYPE_SECRET && group.type != TYPE_ONE_TO_ONE) return null
        // The first member whose id differs from the current user. It is null when the member list
        // is missing or holds only the user.
        return group.members?.firstOrNull { it.id != preferencesHelperImpl.getUserId }
    }

    private companion object {
        /**
         * The group types 1 and 3 match DbGroupEntity.groupType. Type 4 is the notification's own
         * type, not a group type.
         */
        const val KEY_DATA = "KEY_DATA"
        const val CHANNEL_ID = "message"
        const val TYPE_GROUP_CALL_INVITE = 4
        const val TYPE_SECRET = 1
        const val TYPE_ONE_TO_ONE = 3
    }
}
