/*
 * Each open-camera action collected from the shared view model makes the chat view model open the
 * camera.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.observeActionOpenCamera() = mainSdkViewModel.actionOpenCamera
    .collect {
        viewModel.openCamera()
    }
