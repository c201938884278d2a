package com.pribelia.lite.entity.ui

/** A sticker pack tab of the picker and whether it is the selected one. */
data class SubNeCategory(
    var isSelect: Boolean = false,
    var neCategory: NeCategory = NeCategory()
)
