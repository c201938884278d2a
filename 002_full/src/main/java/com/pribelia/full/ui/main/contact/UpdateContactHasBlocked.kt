/*
 * Sets each user's isBlocked flag from its one-to-one group, then sorts the users and caches them
 * on the view model. The sorted list is then handed to the callback on the main dispatcher.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import kotlinx.coroutines.withContext

suspend fun updateContactHasBlocked(
    viewModel: ContactViewModel,
    listContact: List<NeUser>,
    sortSelected: String,
    updatedGroup: NeGroup,
    callbackResult: (List<SubNeContact>) -> Unit
) {
    listContact.forEach { contact ->
        run {
            val group = viewModel.groupRepository.getGroupOneToOneByUserId(contact.id ?: 0L)
            // When the user's group is updatedGroup, its new blockers are used instead of the
            // stored copy. A missing group or null blockers counts as not blocked.
            val isBlocked = if (group?.id == updatedGroup.id) {
                updatedGroup.blockers?.isNotEmpty() == true
            } else {
                group?.blockers?.isNotEmpty() == true
            }
            contact.isBlocked = isBlocked
        }
    }
    val members = ContactUtils.sortContacts(sortSelected, listContact)
    viewModel.cacheContactUI = members

    withContext(viewModel.getPostExecutionThread.main) {
        callbackResult.invoke(members)
    }
}
