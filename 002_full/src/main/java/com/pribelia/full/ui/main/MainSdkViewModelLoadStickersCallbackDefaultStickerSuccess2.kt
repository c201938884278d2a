/*
 * A second singleton empty function, a separate object from the first.
 */
package com.pribelia.full.ui.main

// No-op callback.
internal object MainSdkViewModelLoadStickersCallbackDefaultStickerSuccess2 :
    () -> Unit {
    override fun invoke() {
    }

}
