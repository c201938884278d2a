/*
 * Document-pick callbacks; both do nothing by default, so implementers override only what they
 * need.
 */
package com.pribelia.full.ui.main.profile.adapter

import com.pribelia.lite.entity.ui.local.LocalFileModel

interface SelectDocumentAction {
    fun onSelectedDocument(document: LocalFileModel) {}
    fun onCancel() {}
}
