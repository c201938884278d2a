/*
 * Handles each emitted avatar by storing it on the fragment and showing it. It also enables the
 * toolbar's right action and tints it with the theme's main color.
 */
package com.pribelia.full.ui.main.group

import android.net.Uri
import com.pribelia.base.chat.imageloader.loadAvatar
import com.pribelia.base.chat.util.getThemeColor
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarCollector<T>(
    private val fragment: EditInfoFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Uri throws ClassCastException, while null passes through to the
        // loader.
        val uri = value as Uri?
        fragment.avatarFile = uri
        fragment.binding.imgAvatar.loadAvatar(uri)
        // Any emission, even null, counts as a change.
        fragment.hasChangedAvatar = true
        fragment.binding.toolbarInfo.setEnableActionRight(fragment.hasChangedAvatar)
        fragment.binding.toolbarInfo.setColorTextRight(
            fragment.themeHelperImpl.getMainColor().getThemeColor()
        )
    }
}
