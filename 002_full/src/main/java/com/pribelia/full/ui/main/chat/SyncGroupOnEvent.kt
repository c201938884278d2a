/*
 * String callback that ignores its argument and asks the view model to sync the group.
 */
package com.pribelia.full.ui.main.chat

private class SyncGroupOnEvent(private val fragment: BaseChatFragment) : (String) -> Unit {

    override operator fun invoke(it: String) {
        fragment.mainSdkViewModel.syncGroup()
    }
}
