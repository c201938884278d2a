package com.pribelia.full.ui.main.calling

import kotlinx.coroutines.flow.collect

// Closes the incoming screen when the ended call is the one shown here.
internal suspend fun InComeActivity.observeEndIncomeCall() {
    mainSdkViewModel.endIncomeCall.events.collect {
        // Null ids never match, so a screen with no call id stays open.
        if (it != null && it == args.call?.callId) {
            (viewModel as CallingViewModel).closeIncomingScreenWithoutSendEvent()
        }
    }
}
