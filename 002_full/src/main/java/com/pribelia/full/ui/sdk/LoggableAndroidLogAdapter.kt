/*
 * Log adapter whose output depends only on the global isShowLog setting; priority and tag are
 * ignored, so all levels are on or off together.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.app.isShowLog
import com.pribelia.base.chat.logger.AndroidLogAdapter
import com.pribelia.base.chat.logger.FormatStrategy

internal class LoggableAndroidLogAdapter(formatStrategy: FormatStrategy) :
    AndroidLogAdapter(formatStrategy) {

    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return isShowLog()
    }
}
