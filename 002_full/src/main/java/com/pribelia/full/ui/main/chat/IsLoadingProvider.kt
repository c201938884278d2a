/*
 * Exposes the chat view model's isLoading flag as a Boolean-returning function.
 */
package com.pribelia.full.ui.main.chat

internal class IsLoadingProvider(
    private val fragment: BaseChatFragment
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.viewModel.isLoading
}
