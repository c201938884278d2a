/*
 * Deletes every log grouped with a chosen entry. Logs from the view model's full list that share
 * its day of week, groupNum and partner name have their call IDs sent in one delete request, and
 * each resulting state goes to DeletedCallLogsCollector.
 */
package com.pribelia.full.ui.main.call

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.util.DateTimeUtils
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.call.NeCallLog
import com.pribelia.lite.network.model.request.CallLogDeleteRequest
import java.util.Calendar

class DeletedCallLogsAction(private val viewModel: CallLogViewModel, private  val entry: NeCallLog, private val isMissCall: Boolean){
    suspend fun run() {
        var idList = listOf<String>()
        // A null createAt is passed as 0L, on both sides of the comparison below.
        var date = DateTimeUtils.parseCalenderFromString(entry.createAt ?: 0L)?.get(Calendar.DAY_OF_WEEK)
        val listPartner = viewModel.listFullLogs.filter {DateTimeUtils.parseCalenderFromString(it.createAt ?: 0L)?.get(Calendar.DAY_OF_WEEK) == date && it.groupNum == entry.groupNum && it.getPartnerName == entry.getPartnerName}
        idList = listPartner.map {it.callId ?: "" }
        var ids = ""
        idList.forEachIndexed { index, it ->
            ids += if(index == idList.size-1) it else "$it,"
        }
        // A single match whose callId is null yields an empty string here, so an error is posted
        // instead of sending a request.
        if(ids.length>0) {
            val paramGetPartnerDetail = CallLogDeleteRequest(ids.split(","))
            viewModel.callLogRepository.deleteCallLog(paramGetPartnerDetail).collect(
                DeletedCallLogsCollector(viewModel, isMissCall))
        }else{
            viewModel.postError(viewModel.callLogScreenState, StringUtils.getString(R.string.error_server_msg))
        }

    }
}
