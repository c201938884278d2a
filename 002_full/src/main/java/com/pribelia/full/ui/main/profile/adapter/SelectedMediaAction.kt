/*
 * Per-row media callbacks whose methods all have empty defaults, so implementers override only
 * what they need.
 */
package com.pribelia.full.ui.main.profile.adapter

import com.pribelia.lite.entity.ui.local.LocalFileModel

interface SelectedMediaAction {
    fun showCameraAction(){}
    fun selectedMediaAction(isSelected: Boolean, position : Int, item : LocalFileModel){}
    fun selectedDocumentAction(position : Int, item : LocalFileModel){}
}
