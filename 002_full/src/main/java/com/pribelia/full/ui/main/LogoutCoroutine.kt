/*
 * Clears in-memory session state (the secret-chat accept map, both contact lists and the sticker
 * running flag), then collects the logout flow into LogoutCollector.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.repository.secretChat.ChatSecretUtils

class LogoutCoroutine(
	private val viewModel: MainSdkViewModel,
	private val callbackSuccess: () -> Unit
) {

	suspend fun execute() {
		ChatSecretUtils.secretAcceptHashMap.clear()
		viewModel.listContact.update(arrayListOf())
		viewModel.listRegisteredContact.update(arrayListOf())
		viewModel.stickerRepository.isRunning = false
		viewModel.authRepository.logout().collect(LogoutCollector(viewModel, callbackSuccess))
	}
}
