/*
 * Hides the fragment's file-loading progress bar, then shows each emitted document list in the
 * document adapter when one is set.
 */
package com.pribelia.full.ui.main.profile

import android.view.View

import com.pribelia.full.databinding.FragmentSelectPhotoBinding
import com.pribelia.lite.entity.ui.local.LocalFileModel

import kotlinx.coroutines.flow.FlowCollector

internal class DocumentListCollector<T>(
    private val fragment: SelectMediaFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be a List; any other value throws ClassCastException before the
        // bar is hidden.
        val listDocument = value as List<*>
        (fragment.binding as FragmentSelectPhotoBinding).pbFileLoading.visibility = View.GONE
        fragment.documentAdapter?.display(listDocument as List<LocalFileModel>?)
    }
}
