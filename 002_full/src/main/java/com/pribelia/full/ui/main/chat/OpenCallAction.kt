/*
 * Opens a call for the fragment's current group, passing whether callType equals 2.
 */
package com.pribelia.full.ui.main.chat

class OpenCallAction(private val fragment: BaseChatFragment, private val callType: Int) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.mainSdkViewModel.openCall(fragment.neGroup, callType == 2)
    }
}
