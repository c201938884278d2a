/*
 * Parser result channel that delivers parsed LinkData or the failure exception.
 */
package com.pribelia.full.library.linkpreview.callback

import com.pribelia.full.library.linkpreview.LinkData

interface ParserCallback {

    fun onData(linkData: LinkData)

    fun onError(exception: Exception)

}
