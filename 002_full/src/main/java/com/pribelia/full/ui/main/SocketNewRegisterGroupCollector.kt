/*
 * Turns each non-null group-registration event from the socket into a local notification. The
 * group is mapped to a notification payload. After a one-second suspension, a MessageWorker job
 * carrying that payload is enqueued with WorkManager, and then the socket's flowNewRegisterGroup
 * is cleared.
 */
package com.pribelia.full.ui.main

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.worker.message.MessageWorker
import com.pribelia.lite.entity.socket.Group
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

internal class SocketNewRegisterGroupCollector(private val model: MainSdkViewModel) :
    FlowCollector<Group?> {
    override suspend fun emit(value: Group?) {
        if (value == null) {
            return
        }
        if (model.isShowLog) {
            Logger.e("socketNewRegisterGroup=" + value)
        }
        // handle local notification
        val notiMessageEntity: String? = model.groupRepository.mapGroupToFcm(value)
        // A null payload ends handling here, and flowNewRegisterGroup keeps its value.
        if (notiMessageEntity == null) {
            return
        }
        // This suspends the collector for 1000 ms before the job is built and enqueued.
        delay(1000L)
        // The job has no constraints, and retries back off linearly from 10000 ms.
        val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<MessageWorker>()
            .setInputData(workDataOf("KEY_DATA" to notiMessageEntity))
            .setConstraints(
                Constraints.Builder().build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(Utils.getApp()).enqueue(request)
        model.getIOSocket.flowNewRegisterGroup.value = null
    }
}
