/*
 * Sorts messages by ascending orderId, using compareValues on each pair.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage

class OrderIdComparator<T> : Comparator<NeMessage> {
    override fun compare(a: NeMessage, b: NeMessage): Int = compareValues(a.orderId, b.orderId)
}
