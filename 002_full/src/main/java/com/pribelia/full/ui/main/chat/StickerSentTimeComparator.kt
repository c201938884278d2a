/*
 * Sorts stickers by sentTime in descending order, newest first, because b's time is compared
 * against a's.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.NeSticker
import kotlin.comparisons.compareValues

internal class StickerSentTimeComparator<T> : Comparator<NeSticker> {

    override fun compare(a: NeSticker, b: NeSticker): Int = compareValues(b.sentTime, a.sentTime)
}
