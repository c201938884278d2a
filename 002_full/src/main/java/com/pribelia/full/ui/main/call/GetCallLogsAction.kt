package com.pribelia.full.ui.main.call

class GetCallLogsAction(private val viewModel: CallLogViewModel, private val isMissCall:Boolean) {



    suspend fun run()  {
        // Suspends until the flow completes, passing each emitted state to CallLogsEmitter in
        // order.
        viewModel.callLogRepository.getCallLogs()
            .collect(CallLogsEmitter(viewModel, isMissCall))
    }
}
