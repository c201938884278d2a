/*
 * Loads the next page of groups when the endless scroll listener fires. It shows the progress bar
 * and passes a GroupConfig to GroupViewModel. The socket connection state chooses between server
 * and database loading, and the adapter's current rows supply the size and cursor.
 */
package com.pribelia.full.ui.main.group

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.ui.main.profile.adapter.EndlessRecyclerViewScrollListener
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.repository.configs.GroupConfig

class LoadMoreScrollListener(
    private val fragment: GroupFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {

    /**
     * Sends page + 1, so page 2 requests page 3. lastUpdate is the last row's last-message id, and
     * it is null when the list is empty or that row has no last message.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        fragment.binding.progressLoading.visibility = View.VISIBLE
        val isConnectSocket = fragment.mainSdkViewModel.isConnectSocket().value()
        Logger.d("Load more with page index = ${page + 1}, with isConnectSocket = $isConnectSocket")
        (fragment.viewModel as GroupViewModel).loadMoreGroup(
            GroupConfig(
                page = page + 1,
                lastUpdate = fragment.groupAdapter.getData.lastOrNull()?.lastMessage?.id,
                isLoadOnline = isConnectSocket,
                currentSize = fragment.groupAdapter.getData.size,
                typeLoad = if (isConnectSocket) {
                    SyncType.LIST_SYNC_SERVER
                } else {
                    SyncType.LIST_SYNC_DB
                }
            )
        )
    }
}
