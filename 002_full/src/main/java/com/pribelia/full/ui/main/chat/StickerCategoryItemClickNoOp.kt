/*
 * Sticker category click handler that ignores the category, view and position it is given.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import com.pribelia.lite.entity.ui.SubNeCategory

internal object StickerCategoryItemClickNoOp : (SubNeCategory, View, Int) -> Unit {
    override fun invoke(category: SubNeCategory, view: View, position: Int) {
        // NO-OP
    }
}
