package com.pribelia.lite.define

/** Paging directions of the message list request: messages before an anchor, or the latest page. */
object SocketConst {
    const val BEFORE = "before"
    const val LAST = "last"
}
