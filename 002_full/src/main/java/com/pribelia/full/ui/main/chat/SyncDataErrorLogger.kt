/*
 * Upload error logger that debug-logs only the second argument; the Boolean and the third string
 * are ignored.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger

internal object SyncDataErrorLogger : Function3<Boolean, String?, String, Unit> {
    override fun invoke(p1: Boolean, p2: String?, p3: String) {
        Logger.d(p2)
    }
}
