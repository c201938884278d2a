package com.pribelia.lite.entity.ui.theme

/**
 * Colours of the SDK's theme as "#RRGGBB" text: [mainColor] for accents, [subColor] for light
 * surfaces, [darkColor] for pressed states, and the resource name of the toolbar drawable.
 */
data class NeTheme(
    var mainColor: String? = null,
    var subColor: String? = null,
    var darkColor: String? = null,
    var toolbarDrawable: String? = null
)
