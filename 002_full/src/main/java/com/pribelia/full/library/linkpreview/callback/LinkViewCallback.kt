/*
 * Reports either the finished LinkData result or the exception raised instead.
 */
package com.pribelia.full.library.linkpreview.callback

import com.pribelia.full.library.linkpreview.LinkData

interface LinkViewCallback {

    fun onSuccess(data: LinkData)

    fun onError(exception: Exception)

}
