/*
 * Requests the current user's profile with the stored token and user id, and passes each result to
 * GetProfileCollector.
 */
package com.pribelia.full.ui.main

class GetProfileRoutine(
    private val viewModel: MainSdkViewModel
) {
    suspend operator fun invoke() {
        viewModel.authRepository.getProfile(
            viewModel.authRepository.token,
            viewModel.authRepository.user?.id.toString()
        ).collect(GetProfileCollector)
    }
}
