/*
 * Hides the avatar loading indicator, if one is given, by setting it GONE.
 */
package com.pribelia.full.ui.main.group

import android.view.View
import android.widget.ProgressBar

suspend fun GroupViewModel.hideUpdateAvatarLoadingView(loadingView: ProgressBar?) {
    loadingView?.visibility = View.GONE
}
