/*
 * A no-op callback that ignores a path list and a name.
 */
package com.pribelia.full.ui.main.chat

private object ChatViewModelDownloadMediaMessage13 : (List<String>, String) -> Unit {
    override operator fun invoke(file: List<String>, fileName: String) = Unit
}
