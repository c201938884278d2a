/*
 * Orders call logs newest first by createAt, with null createAt values placed last.
 */
package com.pribelia.full.ui.main.call

import com.pribelia.lite.entity.ui.call.NeCallLog

class CallLogUserFollowDateComparator: Comparator<NeCallLog> {
    override fun compare(o1: NeCallLog, o2: NeCallLog): Int {
        return compareValues(o2.createAt, o1.createAt)
    }
}
