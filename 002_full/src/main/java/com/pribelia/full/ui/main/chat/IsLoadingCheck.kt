/*
 * Reads the loading flag after casting the fragment's view model to ChatViewModel.
 */
package com.pribelia.full.ui.main.chat

class IsLoadingCheck(private val fragment: BaseChatFragment) : () -> Boolean{
    override fun invoke(): Boolean {
        return (fragment.viewModel as ChatViewModel).isLoading
    }

}
