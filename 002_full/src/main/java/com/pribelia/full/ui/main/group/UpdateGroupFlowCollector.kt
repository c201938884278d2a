/*
 * Forwards each emitted Uri to the fragment's view model as a posted image.
 */
package com.pribelia.full.ui.main.group

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

/** Handles each update-group event. */
internal class UpdateGroupFlowCollector(private val fragment: EditInfoFragment) : FlowCollector<Uri> {

    /**
     * The fragment's view model must be a GroupViewModel, or the cast throws ClassCastException.
     */
    override suspend fun emit(value: Uri) {
        (fragment.viewModel as GroupViewModel).postImage(value)
    }
}
