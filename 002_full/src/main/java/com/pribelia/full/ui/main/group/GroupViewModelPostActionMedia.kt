/*
 * Forwards a media-view action to the onActionMedia event inside the view-model scope.
 */
package com.pribelia.full.ui.main.group

fun GroupViewModel.postActionMedia(actionMedia: ViewMediaFragment.Action) {
    launchOnViewModelScope {
        onActionMedia.postEvent(actionMedia)
    }
}
