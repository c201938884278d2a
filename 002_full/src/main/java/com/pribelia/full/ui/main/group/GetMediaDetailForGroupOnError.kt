/*
 * Error callback for the media-detail request, and invoking it does nothing.
 */
package com.pribelia.full.ui.main.group

internal object GetMediaDetailForGroupOnError : () -> Unit {
    override fun invoke() {

    }

}
