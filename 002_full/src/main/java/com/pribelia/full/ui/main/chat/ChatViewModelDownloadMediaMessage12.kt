/*
 * A no-op callback that ignores its nullable integer argument.
 */
package com.pribelia.full.ui.main.chat

private object ChatViewModelDownloadMediaMessage12 : (Int?) -> Unit {
    override operator fun invoke(p1: Int?) = Unit
}
