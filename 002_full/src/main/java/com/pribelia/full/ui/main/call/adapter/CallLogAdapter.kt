/*
 * Shows a list of call logs in one of two row layouts, chosen once for the whole adapter by
 * isCallLogDetail. One is a compact row with info, remove and open actions; the other is a detail
 * row that marks whether the current user placed the call. Each bind wraps the log and the user in
 * a NeCallLogItem, hands both to data binding, and then applies the bindings at once. CallLogDiff
 * lets the base list adapter match logs by callId and redraw only the rows whose content changed.
 */
package com.pribelia.full.ui.main.call.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.pribelia.base.chat.adapter.BaseListAdapter
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemRcvCallLogsDetailBinding
import com.pribelia.full.databinding.RowCallLogBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.call.NeCallLog
import com.pribelia.lite.entity.ui.call.NeCallLogItem
import com.pribelia.lite.entity.ui.user.NeUser

class CallLogAdapter(
    private var user: NeUser?,
    private val languageApp: String,
    private val isCallLogDetail: Boolean = false,
    private val themeHelperImpl: ThemeHelperImpl,
    private val infoClick: (NeCallLog) -> Unit,
    private val removeClick: (NeCallLog) -> Unit,
    itemClick: ((NeCallLog, View, Int) -> Unit)?,
) : BaseListAdapter<NeCallLog, ViewDataBinding>(itemClick, CallLogDiff()) {

    /**
     * The layout depends only on isCallLogDetail and viewType is ignored. So every holder of one
     * adapter has the same binding class, which the casts in the two bind helpers rely on.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<ViewDataBinding> {
        val baseViewHolder: BaseViewHolder<ViewDataBinding>
        if (isCallLogDetail) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_rcv_call_logs_detail,
                parent,
                false
            ) as ItemRcvCallLogsDetailBinding
            baseViewHolder = BaseViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_call_log,
                parent,
                false
            ) as RowCallLogBinding
            baseViewHolder = BaseViewHolder(binding)
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        if (isCallLogDetail) {
            val callLogItem = NeCallLogItem(item, user)
            bindCallLogsDetail(holder, item, callLogItem)
        } else {
            val callLogItem = NeCallLogItem(item, user)
            bindCallLogs(holder, item, callLogItem, position)
        }
        // Applies the bound values immediately, so the row is up to date before it is measured and
        // drawn.
        holder.binding.executePendingBindings()
    }

    /**
     * The id follows the position, so an item that moves in the list gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position. onCreateViewHolder never reads this value.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun bindCallLogsDetail(
        holder: BaseViewHolder<ViewDataBinding>, logCall: NeCallLog, neLogCallItem: NeCallLogItem
    ) {
        val binding = holder.binding as ItemRcvCallLogsDetailBinding
        binding.apply {
            item = logCall
            callLogItem = neLogCallItem
            // isCaller compares the user's id, turned into text, with the log's callerId string.
            isCaller = user?.id.toString() == callLogItem?.callLog?.callerId
        }
    }
    private fun bindCallLogs(
        holder: BaseViewHolder<ViewDataBinding>, logCall: NeCallLog?, neLogCallItem: NeCallLogItem,
        position: Int
    ) {
        // With no log, the method returns before setting any data or click listeners on the row.
        if (logCall == null) {
            return
        }
        val binding = holder.binding as RowCallLogBinding
        binding.apply {
            this.item = logCall
            callLogItem = neLogCallItem
            this.language = languageApp
            // Listeners are set again on every bind and capture this row's log and position. A
            // recycled row therefore reports the item it currently shows.
            callInfo.clickDebounce {
                infoClick(logCall)
            }
            actionRemove.clickDebounce {
                // Removal only applies while the row is swiped open
                if (swipeLayout.isMenuOpen) {
                    removeClick(logCall)
                }
            }
            layoutCallLogs.clickDebounce {
                itemClick?.invoke(logCall, holder.itemView, position)
            }
            // The info button is handed to the theme helper on every bind, not only when the row
            // is created.
            themeHelperImpl.setThemeColorForViews(callInfo)
        }
    }

    /**
     * areItemsTheSame matches logs by callId alone, so the same call keeps its row while its other
     * fields change.
     */
    private class CallLogDiff : DiffUtil.ItemCallback<NeCallLog>() {
        override fun areItemsTheSame(oldItem: NeCallLog, newItem: NeCallLog): Boolean {
            return oldItem.callId == newItem.callId
        }

        override fun areContentsTheSame(oldItem: NeCallLog, newItem: NeCallLog): Boolean {
            // The whole log is compared along with its partner avatar and name, so any changed
            // field rebinds the row.
            return oldItem == newItem &&
                    oldItem.getPartnerAvatar == newItem.getPartnerAvatar &&
                    oldItem.getPartnerName == newItem.getPartnerName
        }
    }
}
