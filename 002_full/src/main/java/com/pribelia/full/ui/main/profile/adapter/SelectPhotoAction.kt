/*
 * Events the media picker adapter reports to its parent screen.
 */
package com.pribelia.full.ui.main.profile.adapter

import com.pribelia.lite.entity.ui.local.LocalFileModel

interface SelectPhotoAction {
    fun onOpenCamera()
    fun updateCount(count: Int)
    fun selectFull()
    fun autoClose()
    fun onSelectedDocument(document : LocalFileModel)
}
