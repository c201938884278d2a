/*
 * Secret message timeout callback that ignores its string argument and requests a group sync.
 */
package com.pribelia.full.ui.main.chat

internal class SecretMessageTimeOutCallback(private val fragment: BaseChatFragment) :
    Function1<@ParameterName(name = "it") String, Unit> {
    override fun invoke(it: String) {
        fragment.mainSdkViewModel.syncGroup()
    }
}
