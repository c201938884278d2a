/*
 * Backs the call-log screen. It loads logs from CallLogRepository and fills in partner name,
 * avatar and a missed flag using CallingRepository. It then collapses the logs into display rows
 * and posts them through single-shot event buses. getCallLogs and deletedCallLogs share
 * listFullLogs. They also share groupNum, a running counter that grouping stamps onto each log so
 * that one row can stand for a run of similar logs. Navigation to the new-call dialog, the call
 * activity and the chat-info dialog is emitted through navigationDispatcher.
 */
package com.pribelia.full.ui.main.call

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.base.StateModel
import com.pribelia.base.chat.model.ScreenStateObj
import com.pribelia.base.chat.util.DateTimeUtils
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.call.NeCallLog
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.repository.CallLogRepository
import com.pribelia.lite.repository.CallingRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@ExperimentalCoroutinesApi
@HiltViewModel
class CallLogViewModel @Inject constructor(
    socketRepository: SocketRepository,
    internal val callLogRepository: CallLogRepository,
    groupRepository: GroupRepository,
    internal val callingRepository: CallingRepository,
    internal val navigationDispatcher: Dispatcher<((NavController) -> Unit)>,
) : BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher) {

    val callLogScreenState = StateModel(ScreenStateObj.INIT())
    /**
     * Never reset, so numbers keep rising across reloads; starting at -1 makes the first row after
     * creation get 0, and only equality within one load matters to deletion.
     */
    internal var groupNum: Long = -1L

    /**
     * Last enriched list from getCallLogs, before the missed-call filter; deletedCallLogs searches
     * it, so nothing can be deleted until a load has finished.
     */
    internal var listFullLogs: List<NeCallLog> = mutableListOf()
    val groupCallLogs = SingleShotEventBus<List<NeCallLog>>()
    /** Held until the screen that asked collects it, as the list may be ready before the screen collects. */
    val callLogsByUser = SingleShotEventBus<List<NeCallLog>>()

    var cacheCallLogs: Pair<Int, List<NeCallLog>?> = Pair(-1, null)

    /**
     * Replaces listFullLogs on every call, then optionally keeps only missed calls; the posted
     * list holds one log per display row, not every log.
     */
    fun getCallLogs(isMissCall: Boolean = false) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            listFullLogs = updateNeCallLogs(callLogRepository.getCallLogs())
            val callLogs = if (isMissCall) listFullLogs.filter { it.isMissCall } else listFullLogs
            groupCallLogs.post(groupCallLogs(callLogs))
        }
    }

    /**
     * Narrows the user's enriched logs to one caller, one missed state and the calendar day of
     * millisCallLog.
     */
    fun getCallLogsByUser(relateUid: String, callerId: String?, isMissCall: Boolean, millisCallLog: Long) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            val callLogs = updateNeCallLogs(callLogRepository.getCallLogsByUser(relateUid))
            callLogsByUser.post(getCallLogOfUserFollowDate(callLogs, callerId, isMissCall, millisCallLog))
        }
    }

    fun deletedCallLogs(entry: NeCallLog, isMissCall: Boolean) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // The row stands for every log with the entry's weekday, groupNum and partner name: all of them go.
            val day = DateTimeUtils.parseCalenderFromString(entry.createAt ?: 0L)?.get(Calendar.DAY_OF_WEEK)
            // All matching logs are passed to the repository in a single call, taken from
            // listFullLogs so a missed-only view still removes answered logs of the same row.
            callLogRepository.deleteCallLog(listFullLogs.filter {
                DateTimeUtils.parseCalenderFromString(it.createAt ?: 0L)?.get(Calendar.DAY_OF_WEEK) == day
                        && it.groupNum == entry.groupNum && it.getPartnerName == entry.getPartnerName
            })
            // Starts a fresh reload in its own coroutine, which regroups and reposts the rows with
            // new groupNum values.
            getCallLogs(isMissCall)
        }
    }

    fun gotoNewCallDialog() {
        navigationDispatcher.emit {
            it.navigate(R.id.newCallDialog)
        }
    }

    /**
     * The group and video flag reach the call activity as the bundle arguments "neGroup" and
     * "isVideoEnable".
     */
    fun makeCall(_neGroup: NeGroup, isVideoEnable: Boolean) {
        navigationDispatcher.emit {
            it.navigate(
                R.id.callActivity,
                bundleOf(Pair("neGroup", _neGroup), Pair("isVideoEnable", isVideoEnable))
            )
        }
    }

    fun gotoChatInfoDialog(entry: NeCallLog, callbackError: ((message: String) -> Unit)) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // Falls back to the server when the group is not stored locally
            val group = groupRepository.getGroupById(entry.groupId)
            if (group != null) {
                navigationDispatcher.emit {
                    // A missing createAt is passed as 0.
                    it.navigate(R.id.chatInfoDialog, bundleOf(Pair("callInfo", CallInfoModel(group, entry.callerId, entry.isMissCall, true, entry.createAt ?: 0L))))
                }
            } else {
                getGroupInfoFromServer(entry, callbackError)
            }
        }
    }

    /**
     * Accepts a null log; its missed state then defaults to false and the group id passed to the
     * server is null.
     */
    internal fun getGroupInfoFromServer(neCallLog: NeCallLog?, callbackError: ((message: String) -> Unit)) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            val group = groupRepository.getGroupInfoFromServer(neCallLog?.groupId)
            if (group != null) {
                navigationDispatcher.emit {
                    it.navigate(R.id.chatInfoDialog, bundleOf(Pair("callInfo", CallInfoModel(group, neCallLog?.callerId, neCallLog?.isMissCall ?: false, true, neCallLog?.createAt ?: 0L))))
                }
            } else {
                callbackError("Group not found")
            }
        }
    }

    internal suspend fun updateNeCallLogs(callLogs: List<NeCallLog>): List<NeCallLog> {
        // Ids are collected as a list, so duplicates stay, and a non-numeric id becomes 0.
        val partnerIdSet = mutableListOf<Long>()
        callLogs.forEach {
            it.calleeIds?.map { id ->
                partnerIdSet.add(id.toLongOrNull() ?: 0L)
            }
        }

        // One batch lookup covers the callees of every log, instead of one request per log.
        val userList = callingRepository.getListPartnerInfoById(partnerIdSet.toTypedArray())
        val myId = getUserId
        return callLogs.map {
            // The last callee that is not the current user is taken as the partner
            var partnerId = 0L
            it.calleeIds?.forEach { id ->
                if (id.toLongOrNull() != myId) {
                    partnerId = id.toLongOrNull() ?: 0L
                }
            }

            val user = userList?.find { partnerId == it.id }
            // Missed when the accepted count differs from the callee count: 3 callees with 2
            // accepts is missed. Null acceptIds with non-null calleeIds also counts as missed,
            // while both null counts as answered.
            val isMissCall = it.acceptIds?.size != it.calleeIds?.size
            // A new log is built rather than the stored one being changed, carrying the looked-up
            // display name and avatar.
            NeCallLog(
                it.callId,
                it.groupId,
                it.mediaType,
                it.callerId,
                it.calleeIds,
                it.acceptIds,
                it.startAt,
                it.stopAt,
                it.createAt,
                user?.getDisplayName,
                user?.avatar,
                it.acceptAt,
                it.connectedAt,
                isMissCall
            )
        }
    }

    /**
     * The work is synchronous and resumes immediately; the coroutine wrapper only makes it a
     * suspend call.
     */
    internal suspend fun groupCallLogs(allCallLogs: List<NeCallLog>): List<NeCallLog> =
        suspendCancellableCoroutine { continuation ->
            val groupCallLogs = mutableListOf<NeCallLog>()

            // Newest year first
            val groupByYear = allCallLogs.sortedWith { t1, t2 ->
                compareValues(
                    DateTimeUtils.parseCalenderFromString(t2.createAt ?: 0)?.get(Calendar.YEAR),
                    DateTimeUtils.parseCalenderFromString(t1.createAt ?: 0)?.get(Calendar.YEAR),
                )
            }

            // groupBy keeps first-seen key order, so days come out newest year first but keep
            // incoming order within a year; logs whose date does not parse share one null key.
            val groupByDate = groupByYear.groupBy {
                DateTimeUtils.parseCalenderFromString(it.createAt ?: 0)
                    ?.let { c -> Pair(c.get(Calendar.YEAR), c.get(Calendar.DAY_OF_YEAR)) }
            }
            if (groupByDate.isNotEmpty()) {
                groupByDate.values.forEach { callLogs ->
                    groupCallLogs.addAll(groupByNameAndCallType(callLogs))
                }
            }
            // The empty lambda is the cancellation handler, so nothing is undone if the caller was
            // cancelled.
            continuation.resume(groupCallLogs) {}
        }

    /**
     * Merges consecutive logs with the same partnerName and missed state into the first of the
     * run, and is called once per day, so runs never cross days. Example: A missed, A missed, B
     * answered gives rows A and B, with both A logs sharing one number and B getting the next. The
     * first log always starts a row, because comparing its Boolean with null is false.
     */
    private fun groupByNameAndCallType(listForGroup: List<NeCallLog>): List<NeCallLog> {
        val groupCallLogs = mutableListOf<NeCallLog>()
        var preCallLog: NeCallLog? = null
        listForGroup.forEach {
            if (it.partnerName == preCallLog?.partnerName
                && it.isMissCall == preCallLog?.isMissCall
            ) {

            } else {
                groupNum += 1L
                groupCallLogs.add(it)
                preCallLog = it
            }
            // Every log, merged or kept, records the number of its row; deletion later uses this
            // to find the whole run.
            it.groupNum = groupNum.toInt()
        }
        return groupCallLogs

    }

    /**
     * Sorts newest first, then keeps logs with the given caller and missed state whose year and
     * day of year both equal those of millis.
     */
    internal fun getCallLogOfUserFollowDate(
        callLogs: List<NeCallLog>,
        callerId: String?,
        isMissCall: Boolean,
        millis: Long
    ): List<NeCallLog> {
        return callLogs.sortedByDescending { it.createAt }.filter {
            it.callerId == callerId
                    && it.isMissCall == isMissCall
                    && DateTimeUtils.parseCalenderFromString(it.createAt ?: 0)?.get(Calendar.YEAR) ==
                    DateTimeUtils.parseCalenderFromString(millis)?.get(Calendar.YEAR)
                    && DateTimeUtils.parseCalenderFromString(it.createAt ?: 0)
                ?.get(Calendar.DAY_OF_YEAR) ==
                    DateTimeUtils.parseCalenderFromString(millis)
                        ?.get(Calendar.DAY_OF_YEAR)
        }
    }
}
