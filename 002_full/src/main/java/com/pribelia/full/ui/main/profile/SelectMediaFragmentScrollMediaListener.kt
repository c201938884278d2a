/*
 * Forwards the endless-scroll callback of the media list to the fragment's view model, so reaching
 * the list end asks for another page.
 */
package com.pribelia.full.ui.main.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pribelia.full.ui.main.profile.adapter.EndlessRecyclerViewScrollListener

class SelectMediaFragmentScrollMediaListener constructor(
    layoutManager: LinearLayoutManager,
    private val fragment: SelectMediaFragment
) : EndlessRecyclerViewScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        // The view model receives page + 1, so a callback with page 2 requests page 3.
        fragment.viewModel.mediaListScrolled(page + 1)
    }
}
