/*
 * Success callback that takes a media-detail response, and invoking it does nothing.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.network.model.response.MediaInGroupResponse

internal object GetMediaDetailForGroupOnSuccess : (MediaInGroupResponse) -> Unit {
    override fun invoke(it: MediaInGroupResponse) {

    }

}
