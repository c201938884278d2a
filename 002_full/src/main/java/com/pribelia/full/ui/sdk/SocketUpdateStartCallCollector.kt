/*
 * Routes each successful start-call socket result either to a background WorkManager job or to
 * direct handling by the SDK core. The app's foreground or background state is checked for every
 * emitted call, so the path can change from one call to the next. In the background path the call
 * is serialized to JSON and passed to CallWorker as input data. In the foreground path,
 * sdkCore.handleReceiveCall handles it at once.
 */
package com.pribelia.full.ui.sdk

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import com.pribelia.base.chat.android_utils.Utils
import com.pribelia.base.chat.app.isShowLog
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.worker.call.CallWorker
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.util.AppUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

internal class SocketUpdateStartCallCollector(
    private val sdkCore: NetAloSdkCore
): FlowCollector<ResultData<Call>> {
    override suspend fun emit(value: ResultData<Call>) {
        if (value is ResultData.Success) {
            if (isShowLog()) {
                Logger.e("socketUpdateStartCall=${value.data}")
            }
            // A success result with null data is dropped without any further action.
            val call = value.data ?: return
            sdkCore.apply {
                if (AppUtils.isAppBackground(Utils.getApp().applicationContext)) { // app is in background, so the call is handed to a worker
                    // If serialization returns null, no work is enqueued and the call is lost.
                    val json = jsonSerializer.asJson(call, Call::class.java) ?: return
                    val workManager = WorkManager.getInstance(Utils.getApp().applicationContext)
                    val dataBuilder = workDataOf("KEY_DATA" to json)
                    // The retry backoff grows linearly from WorkManager's minimum delay, and the
                    // empty Constraints builder adds no conditions on running.
                    val otwReq = OneTimeWorkRequestBuilder<CallWorker>()
                        .setBackoffCriteria(BackoffPolicy.LINEAR,
                            WorkRequest.MIN_BACKOFF_MILLIS,
                            TimeUnit.MILLISECONDS)
                        .setInputData(dataBuilder)
                        .setConstraints(
                            Constraints.Builder().build()
                        )
                        .build()
                    workManager.enqueue(otwReq)
                } else {
                    handleReceiveCall(call)
                }
            }
        }
    }

}
