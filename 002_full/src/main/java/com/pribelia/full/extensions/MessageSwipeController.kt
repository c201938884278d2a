/*
 * Lets a chat message be swiped left to start a reply, acting as an ItemTouchHelper callback for
 * the chat RecyclerView. getMovementFlags runs first for each row: it caches that row's view, the
 * list and a theme-tinted reply icon, then allows the swipe only for eligible messages.
 * onChildDraw moves the row within a distance limit, records the last offset and draws the icon
 * beside it. While swiping, it also attaches a touch listener to the list. When the finger lifts,
 * that listener calls showReplyUI if the row moved far enough, and sets swipeBack so the next
 * direction conversion returns 0 and the row springs back.
 */
package com.pribelia.full.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.R
import com.pribelia.full.ui.main.chat.adapter.ListChatDiffUtilAdapter
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.message.NeSubMessage
import com.pribelia.lite.util.AppUtils
import kotlin.math.abs

class MessageSwipeController(
    private val context: Context,
    private val swipeControllerActions: SwipeControllerActions,
    private val themeHelperImpl: ThemeHelperImpl
) : ItemTouchHelper.Callback() {

    private var imageDrawable: Drawable? = null
    private var currentItemViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Row view from the latest getMovementFlags call; onChildDraw, the touch listener and drawBTN
     * all measure against it, so getMovementFlags must have run before any of them.
     */
    private lateinit var mView: View
    /**
     * Set by the touch listener on finger up or cancel, and consumed once by
     * convertToAbsoluteDirection.
     */
    private var swipeBack = false
    private var startTracking = false
    /**
     * Gap in pixels between the row edge and the icon; the row's offset must also pass this value
     * before the icon appears.
     */
    private val iconHorizontalMargin: Int = 48
    /**
     * Last horizontal offset handed to the default drawing, read by drawBTN to place the icon.
     */
    private var dX: Float = 0F
    private var iconSize = 0
    private var halfIcon = 0
    private lateinit var recyclerView: RecyclerView

    interface SwipeControllerActions {
        fun showReplyUI(position: Int)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        mView = viewHolder.itemView
        this.recyclerView = recyclerView
        // Reloaded and tinted on each call; iconSize falls to 0 when no drawable is returned.
        imageDrawable = themeHelperImpl.setThemeColorForDrawable(ContextCompat.getDrawable(context, R.drawable.ic_reply))
        iconSize = imageDrawable?.intrinsicHeight ?: 0
        halfIcon = iconSize / 2
        val pos = viewHolder.layoutPosition
        // Yields null when the position is past the item count or the adapter is not a
        // ListChatDiffUtilAdapter; a null message then fails the type check below, so the row
        // cannot be swiped.
        val posItem: NeSubMessage? = recyclerView.adapter?.itemCount?.let {
            if (it > pos) (recyclerView.adapter as? ListChatDiffUtilAdapter)?.getData?.get(pos) else null
        }
        val neMessage = posItem?.neMessage
        // Only supported message types with a settled status can be swiped to reply
        if (neMessage?.type !in listOf(0, 2, 4, 12, 10, 8, 3, 14, 15)
            || neMessage?.status == -1L
            || neMessage?.status == 0L
            || neMessage?.status == 3L) {
            return 0
        }
        // Leftward swipe only, with no drag directions.
        return makeMovementFlags(0, ItemTouchHelper.LEFT)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        Logger.d("MessageSwipeController - onMove")
        // No drag flags are ever granted, so reordering never takes place.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        Logger.d("MessageSwipeController - onSwiped")
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // After a lift, reporting no direction once makes ItemTouchHelper treat the swipe as not
        // allowed, so the row returns to place rather than completing the swipe.
        if (swipeBack) {
            swipeBack = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Installed on every swipe frame; setOnTouchListener replaces the previous listener,
            // so only one is active at a time.
            setTouchListener(recyclerView, viewHolder)
        }
        // The row follows the finger only while its translation is under the limit or the offset
        // is shrinking; otherwise it stays at its last drawn position while the icon is still
        // drawn.
        if (mView.translationX < AppUtils.pxToDp(context, 130)
                .toInt() || dX < this.dX
        ) {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
            this.dX = dX
            startTracking = true
        }
        currentItemViewHolder = viewHolder

        drawBTN(c)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Returns false so ItemTouchHelper and the list still receive every event.
        recyclerView.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            swipeBack = motionEvent.action == MotionEvent.ACTION_CANCEL || motionEvent.action == MotionEvent.ACTION_UP
            if (swipeBack) {
                // Reply fires only when the row's translation, in either direction, has reached
                // the threshold at the moment the finger lifts or the gesture is cancelled.
                if (abs(mView.translationX) >= AppUtils.pxToDp(context, 200).toInt())
                    swipeControllerActions.showReplyUI(viewHolder.layoutPosition)
            }
            false
        }
    }

    private fun drawBTN(canvas: Canvas) {
        try {
            when {
                // Rightward offset places the icon at the row's left edge plus the margin.
                dX > 0 -> {
                    if (dX > iconHorizontalMargin) {
                        val top: Int = mView.top + ((mView.bottom - mView.top) / 2 - halfIcon)
                        imageDrawable?.bounds = Rect(mView.left + iconHorizontalMargin,
                                top,
                                mView.left + iconHorizontalMargin + (imageDrawable?.intrinsicWidth ?: 0),
                                top + (imageDrawable?.intrinsicHeight ?: 0))
                        imageDrawable?.draw(canvas)
                    }
                }
                dX < 0 -> {
                    // Example: a row with right 1080, top 100 and bottom 300, and a 48-pixel icon,
                    // gives bounds 984 to 1032 across and 176 to 224 down, vertically centred.
                    if (dX < -iconHorizontalMargin) {
                        val halfIcon = iconSize / 2
                        val top: Int = mView.top + ((mView.bottom - mView.top) / 2 - halfIcon)
                        val left = mView.right - iconHorizontalMargin - halfIcon * 2
                        imageDrawable?.bounds = Rect(left,
                                top,
                                mView.right - iconHorizontalMargin,
                                top + (imageDrawable?.intrinsicHeight ?: 0))
                        imageDrawable?.draw(canvas)
                    }
                }
            }
        } catch (e: Exception) {
            // Drawing failures are reported to Crashlytics and swallowed, so an error in one frame
            // does not crash the list.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
}
