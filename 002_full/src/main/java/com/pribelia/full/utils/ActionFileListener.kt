/*
 * Callbacks for actions on media items, each with an empty default, so implementers override only
 * what they need.
 */
package com.pribelia.full.utils

import com.pribelia.lite.entity.ui.media.NeMedia

interface ActionFileListener {
    fun closeClick(){}
    fun longClick(media: NeMedia){}
    fun openClick(media: NeMedia){}
    fun showActionClick(media: NeMedia){}
}
