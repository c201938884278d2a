package com.pribelia.full.ui.main.group

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

/** Posts each captured image to the group view model. */
internal class CaptureImageFlowCollector(private val fragment: EditInfoFragment) : FlowCollector<Uri> {

    /**
     * Fails with ClassCastException unless the fragment's viewModel is a GroupViewModel.
     */
    override suspend fun emit(value: Uri) {
        (fragment.viewModel as GroupViewModel).postImage(value)
    }
}
