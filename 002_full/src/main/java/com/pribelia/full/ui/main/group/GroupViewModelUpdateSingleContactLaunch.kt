/*
 * Sends the contacts through the repository with fixed arguments and hands each emitted result to
 * the single-contact collector, which reports back through the callback.
 */
package com.pribelia.full.ui.main.group

import android.content.Context

import com.pribelia.lite.entity.ui.contact.ContactInfo
import com.pribelia.lite.util.CallbackResult

internal suspend fun launchUpdateSingleContact(
  viewModel: GroupViewModel,
  listContacts: List<ContactInfo>,
  userId: Long?,
  callbackResult: CallbackResult<Boolean>,
  context: Context
) {
  viewModel.contactRepository.sendPhoneContacts("", 1, listContacts).collect(
    GroupViewModelUpdateSingleContactCollector(userId, callbackResult, listContacts, viewModel, context)
  )
}
