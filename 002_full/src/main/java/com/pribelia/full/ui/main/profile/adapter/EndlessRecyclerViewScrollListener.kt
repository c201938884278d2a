package com.pribelia.full.ui.main.profile.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of a list when the user scrolls within a few rows of its end. Pages are
 * counted from 0 (the first, already shown page); a new request is made only after the item count
 * has grown since the last one. Call [resetState] when the list is reloaded from scratch.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    /** Rows left below the last visible one when the next page is requested (times the span count). */
    private val visibleThreshold =
        VISIBLE_THRESHOLD * ((layoutManager as? GridLayoutManager)?.spanCount ?: 1)
    private var currentPage = STARTING_PAGE
    private var previousTotalItemCount = 0
    private var isLoading = true

    /** Loads page [page]; the list holds [totalItemsCount] items at this point. */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // The list shrank: it was reloaded, so counting starts over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE
            previousTotalItemCount = totalItemCount
            isLoading = totalItemCount == 0
        }
        // The requested page arrived.
        if (isLoading && totalItemCount > previousTotalItemCount) {
            isLoading = false
            previousTotalItemCount = totalItemCount
        }
        if (!isLoading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            isLoading = true
        }
    }

    /** Starts the page count over, for a list that is loaded again from its first page. */
    fun resetState() {
        currentPage = STARTING_PAGE
        previousTotalItemCount = 0
        isLoading = true
    }

    private companion object {
        const val STARTING_PAGE = 0
        const val VISIBLE_THRESHOLD = 5
    }
}
