/*
 * No-op six-argument callback, used as the pre-upload error handler for captured videos.
 */
package com.pribelia.full.ui.main.chat

internal object SyncDataCallback6 :
    Function6<String?, Int, Int?, String?, String?, String?, Unit> {
    override fun invoke(
        p1: String?, p2: Int, p3: Int?, p4: String?, p5: String?, p6: String?
    ) {
        // Intentionally ignored.
    }
}
