/*
 * Collects the view model's local-media events in the given scope; for each event it hides the
 * loading bar and builds the media list, which goes to the media adapter.
 */
package com.pribelia.full.ui.main.profile

import android.view.View

import com.pribelia.full.databinding.FragmentSelectPhotoBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class MediaObserveLauncher(
    private val scope: CoroutineScope,
    private val fragment: SelectMediaFragment,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val selectMediaViewModel = fragment.viewModel as SelectMediaViewModel
            selectMediaViewModel.localMediaResult.events.collect {
                (fragment.binding as FragmentSelectPhotoBinding).pbFileLoading.visibility = View.GONE
                // Only in chat is the gallery type taken from the arguments; elsewhere it is fixed
                // at 1L.
                selectMediaViewModel.initListMediaLocal(it, if (fragment.isChat) fragment.args.galleryType else 1L) { listMedia ->
                    fragment.mediaAdapter?.display(listMedia)
                }
            }
        }
    }
}
