/*
 * Posts the newly added user as an event on addNewContactSuccess.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.lite.entity.ui.user.NeUser

internal suspend fun ContactViewModel.postNewContactSuccess(neUser: NeUser) {
    addNewContactSuccess.postEvent(neUser)
}
