/*
 * No-op seven-argument callback, used as the pre-upload completion handler for captured videos;
 * every argument is discarded.
 */
package com.pribelia.full.ui.main.chat

internal object SyncDataCallback7 :
    Function7<String?, Long, Long, Int?, String?, String?, String?, Unit> {
    override fun invoke(
        p1: String?, p2: Long, p3: Long, p4: Int?, p5: String?, p6: String?, p7: String?
    ) {
        // Intentionally ignored.
    }
}
