package com.pribelia.full.extensions

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list layout that, in a list sized to its content, grows only up to [setMaxCount]
 * rows; beyond that the list scrolls.
 */
class LinearLayoutCountManager(context: Context?) : LinearLayoutManager(context) {

    private var maxCount = Int.MAX_VALUE

    /** The most rows the list shows at once. */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        requestLayout()
    }

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
        val firstChild = getChildAt(0) ?: return
        if (itemCount <= maxCount) return
        val limit = getDecoratedMeasuredHeight(firstChild) * maxCount + paddingTop + paddingBottom
        if (childrenBounds.height() + paddingTop + paddingBottom > limit) {
            setMeasuredDimension(
                chooseSize(wSpec, childrenBounds.width() + paddingLeft + paddingRight, minimumWidth),
                chooseSize(hSpec, limit, minimumHeight)
            )
        }
    }
}
