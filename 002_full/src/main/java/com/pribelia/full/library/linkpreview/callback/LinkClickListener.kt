/*
 * Callback for reacting to a tap on a link preview view.
 */
package com.pribelia.full.library.linkpreview.callback

import android.view.View
import com.pribelia.full.library.linkpreview.LinkData

interface LinkClickListener {

    fun onClick(view: View, linkData: LinkData)
}
