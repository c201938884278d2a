/*
 * Shows call logs from a flow in the chat info screen's call log list. Each emitted list gets a
 * new CallLogAdapter, which is attached to rcvCallLogs. When isNotNull rejects the list, the
 * flowCallLogs section is hidden instead.
 */
package com.pribelia.full.ui.main.group

import androidx.core.view.isGone
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.databinding.FragmentChatInfoBinding
import com.pribelia.full.ui.main.call.adapter.CallLogAdapter
import com.pribelia.lite.entity.ui.call.NeCallLog
import kotlinx.coroutines.flow.FlowCollector

class CallLogCollector(private val fragment: ChatInfoFragment) : FlowCollector<List<NeCallLog>> {
    override suspend fun emit(value: List<NeCallLog>) {
        if (value.isNotNull()) {
            val rcvCallLogs = (fragment.binding as FragmentChatInfoBinding).rcvCallLogs
            // A new adapter is built on every emission, so the view shows only the latest list.
            // Info and remove clicks do nothing, and item clicks only log.
            val adapterCallLogs = CallLogAdapter(
                user = (fragment.viewModel as GroupViewModel).getUser,
                languageApp = LanguageUtils.getLanguage(),
                isCallLogDetail = true,
                themeHelperImpl = fragment.themeHelperImpl,
                infoClick = { _ ->

                },
                removeClick = { _ ->

                },
                itemClick = { _, _, _ ->
                    Logger.d("CallLogAdapter Item Click")
                }
            )
            // Show at most the first 5 call logs
            val newList = if (value.size > 5)
                // subList gives a view of value, not a copy. For example, 8 logs give indices 0 to
                // 4, which is 5 items.
                value.subList(0, 5)
            else
                value
            adapterCallLogs.display(newList)
            rcvCallLogs.adapter = adapterCallLogs
        } else {
            (fragment.binding as FragmentChatInfoBinding).flowCallLogs.isGone = true
        }
    }
}
