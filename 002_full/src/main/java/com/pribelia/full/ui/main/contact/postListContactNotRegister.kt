/*
 * Turns unregistered contacts into users holding only fullName and phone, then posts them wrapped
 * in ResultData.Success; repository exceptions propagate uncaught.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.user.NeUser

internal suspend fun ContactViewModel.postListContactNotRegister() {
    listContactNotRegister.postEvent(ResultData.Success(contactRepository.getListContactNotRegister().map { NeUser(fullName = it.name, phone = it.phone) }))
}
