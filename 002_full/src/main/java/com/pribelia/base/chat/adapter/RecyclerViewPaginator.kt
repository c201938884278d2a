package com.pribelia.base.chat.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when recyclerView is scrolled near its last item. With isReverse older
 * items come first in the list and sit at the top of the screen, so the next page is asked for
 * when scrolling up near the first item. Nothing is asked while isLoading or once isLastPage
 * returns true; pages are counted from 1, and the first page is the caller's own initial load.
 */
class RecyclerViewPaginator(
    recyclerView: RecyclerView,
    private val isLoading: () -> Boolean,
    private val isReverse: Boolean,
    private val loadMore: (page: Int) -> Unit,
    private val isLastPage: () -> Boolean
) : RecyclerView.OnScrollListener() {

    /** Items left before the end at which the next page is asked for. */
    private val threshold = 5

    private var currentPage = 1

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a scroll towards the older end can reach it.
        if (if (isReverse) dy >= 0 else dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val total = layoutManager.itemCount
        // With isReverse the older end is the start of the list, shown at the top.
        val visible = if (isReverse) layoutManager.findFirstVisibleItemPosition() else layoutManager.findLastVisibleItemPosition()
        if (total == 0 || visible == RecyclerView.NO_POSITION) return
        if ((if (isReverse) visible <= threshold else visible + threshold >= total - 1) && !isLoading() && !isLastPage()) {
            currentPage++
            loadMore(currentPage)
        }
    }
}
