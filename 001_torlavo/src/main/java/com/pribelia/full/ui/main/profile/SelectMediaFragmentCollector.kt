/*
 * On each emitted media list, hides the fragment's loading bar and hands the list to the view
 * model with a gallery type.
 */
package com.pribelia.full.ui.main.profile

import androidx.core.view.isGone

import kotlinx.coroutines.flow.FlowCollector

class SelectMediaFragmentCollector<T>(private val fragment: SelectMediaFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as List<MediaMachine>
        fragment.binding.pbFileLoading.isGone = true
        fragment.viewModel.initListMediaLocal(
            result,
            if (fragment.isChat) fragment.args.galleryType else 1L,
            { localMedia ->
                if (!localMedia.isNullOrEmpty()) fragment.onProcessLocalMedia(localMedia)
            }
        )
    }
}
