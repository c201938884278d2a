package com.pribelia.full.widget.swipe_layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of [SwipeLayout] rows that keeps at most one row open: touching another row or
 * scrolling the list closes the open menu.
 */
class SwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_DRAGGING) closeMenus(except = null)
            }
        })
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            closeMenus(except = findChildViewUnder(event.x, event.y))
        }
        return super.onInterceptTouchEvent(event)
    }

    /** Closes the open menus of all shown rows other than the row [except]. */
    private fun closeMenus(except: android.view.View?) {
        for (index in 0 until childCount) {
            val row = getChildAt(index)
            if (row !== except && row is SwipeLayout && row.isMenuOpen) row.closeMenu()
        }
    }
}
