/*
 * Starts four separate view-model coroutines, so one suspending listener does not hold up the
 * others.
 */
package com.pribelia.full.ui.main

fun MainSdkViewModel.initSocket() {
    launchOnViewModelScope {
        socketUpdateCall()
    }
    launchOnViewModelScope {
        executeAcceptSecretChatEvent()
    }
    launchOnViewModelScope {
        executeDeleteSecretChatEvent()
    }
    launchOnViewModelScope {
        observeJoinGroupCall()
    }
}
