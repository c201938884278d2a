/*
 * Collects the Boolean result of sending contacts; false reports an error, while true updates the
 * first contact's name in the view model and the repository, and reports success only when the
 * repository returns true.
 */
package com.pribelia.full.ui.main.group

import android.content.Context

import com.pribelia.lite.entity.ui.contact.ContactInfo
import com.pribelia.lite.util.CallbackResult

import kotlinx.coroutines.flow.FlowCollector

internal class GroupViewModelUpdateSingleContactCollector(
  private val userId: Long?,
  private val callbackResult: CallbackResult<Boolean>,
  private val listContacts: List<ContactInfo>,
  private val viewModel: GroupViewModel,
  private val context: Context
) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    if (!value) {
      callbackResult.callBackError("")
      return
    }
    val id = userId ?: return
    // Only the first contact is used, so the list must not be empty; a null userId or name ends
    // with no callback.
    val nameContact = listContacts[0].name ?: return
    if (listContacts[0].phone.isNotBlank()) {
      viewModel.updateContactName(context, nameContact, listContacts[0].phone)
    }
    viewModel.contactRepository.updateNameForContact(id, nameContact)?.let {
      if (it) {
        callbackResult.callBackSuccess(true)
      }
    }
  }
}
