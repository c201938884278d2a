/*
 * Posts a chosen image Uri to the editPhoto event inside the view-model scope.
 */
package com.pribelia.full.ui.main.group

import android.net.Uri

fun GroupViewModel.postImage(uri: Uri) {
    launchOnViewModelScope {
        editPhoto.postEvent(uri)
    }
}
