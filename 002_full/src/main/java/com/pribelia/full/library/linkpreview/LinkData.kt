package com.pribelia.full.library.linkpreview

/**
 * What a link preview shows: the page's [title], [description], [imageUrl] and [siteName], read
 * from its Open Graph tags (or its title tag), for the page at [url].
 */
data class LinkData(
    val url: String,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val siteName: String? = null
)
