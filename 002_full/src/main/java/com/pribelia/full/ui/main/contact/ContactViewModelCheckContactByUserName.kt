/*
 * Calls getCacheData, then reports true only when searching cacheContact for userName returns a
 * non-empty result; a null cache gives false.
 */
package com.pribelia.full.ui.main.contact

suspend fun ContactViewModel.checkContactByUserNameBody(
    userName: String,
    callback: (Boolean) -> Unit,
) {
    getCacheData()
    val result = cacheContact?.let {
        searchContactFromName(userName, it)
    }
    callback(result.orEmpty().isEmpty().not())
}
