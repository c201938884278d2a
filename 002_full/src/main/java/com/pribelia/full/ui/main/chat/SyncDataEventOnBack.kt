/*
 * Invoking it presses back on the fragment's activity, or returns null when detached.
 */
package com.pribelia.full.ui.main.chat

class SyncDataEventOnBack(private val fragment: BaseChatFragment) : () -> Unit? {
    override fun invoke(): Unit? {
        return fragment.activity?.onBackPressed()
    }
}
