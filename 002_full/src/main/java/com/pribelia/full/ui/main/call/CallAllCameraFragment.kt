package com.pribelia.full.ui.main.call

import dagger.hilt.android.AndroidEntryPoint

/** The "all calls" tab of the call log: every call, missed or not. */
@AndroidEntryPoint
class CallAllCameraFragment : Hilt_CallAllCameraFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CallAllCameraFragment()
    }

    override fun syncEvent() {
        super.syncEvent()
        isMissCall = false
        viewModel.getCallLogs(isMissCall)
    }
}
