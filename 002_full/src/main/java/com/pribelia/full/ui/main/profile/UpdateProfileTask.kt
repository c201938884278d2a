/*
 * Marks the update action in progress, sends the new name with the user's existing avatar, and
 * follows the reply through UpdateProfileCollector.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.lite.entity.ui.user.NeUser

class UpdateProfileTask(private val model: ProfileViewModel, private val name: String) {

    suspend fun run() {
        model.setDoingT(model.updateAction)

        model.authRepository.updateProfile(name, avatar=(model.user.value() as NeUser?)?.avatar)
            .collect(UpdateProfileCollector(model))
    }
}
