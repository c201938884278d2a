/*
 * Missed-call tab: each sync puts the fragment in missed-call mode and reloads call logs with that
 * flag.
 */
package com.pribelia.full.ui.main.call

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CallMissCameraFragment : Hilt_CallMissCameraFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CallMissCameraFragment()
    }

    override fun syncEvent() {
        super.syncEvent()
        isMissCall = true
        viewModel.getCallLogs(isMissCall)
    }
}
