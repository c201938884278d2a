/*
 * Sorts messages by ascending orderId, the same order that OrderIdComparator gives.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage

class PinMessageOrderComparator<T>: Comparator<NeMessage> {
    override fun compare(a: NeMessage, b: NeMessage): Int {
        return  compareValues(a.orderId, b.orderId)
    }
}
