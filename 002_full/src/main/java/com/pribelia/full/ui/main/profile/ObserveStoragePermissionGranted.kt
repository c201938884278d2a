package com.pribelia.full.ui.main.profile

import kotlinx.coroutines.CoroutineScope

/** Once storage may be read, loads the first page of documents into the media sheet. */
internal class ObserveStoragePermissionGranted(
    @Suppress("unused") private val scope: CoroutineScope,
    private val fragment: SelectMediaFragment
) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as SelectMediaViewModel).getDocument()
    }
}
