/*
 * Routes GroupViewModel photo-edit events into AvatarCollector, and throws if viewModel is not a
 * GroupViewModel.
 */
package com.pribelia.full.ui.main.group

internal suspend fun EditInfoFragment.syncEditPhotoEvents() {
    (viewModel as GroupViewModel).editPhoto.events.collect(
        AvatarCollector(this)
    )
}
