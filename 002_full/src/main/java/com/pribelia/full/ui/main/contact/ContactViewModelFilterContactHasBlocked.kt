/*
 * Sets isBlocked on each contact whose one-to-one group has blockers, sorts the list, stores the
 * result in cacheContactUI and delivers it on the main dispatcher.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.lite.entity.ui.user.NeUser
import kotlinx.coroutines.withContext

suspend fun ContactViewModel.filterContactHasBlockedBody(
    listContact: List<NeUser>,
    sortSelected: String,
    callbackResult: (List<SubNeContact>) -> Unit,
) {
    listContact.filter {
        // A null id is looked up as 0L, and a missing group or null blockers counts as not
        // blocked.
        val groupOneToOne =
            groupRepository.getGroupOneToOneByUserId(it.id ?: 0L)
        groupOneToOne?.blockers?.isNotEmpty() ?: false
    }.forEach { it.isBlocked = true }
    val contactSort = ContactUtils.sortContacts(sortSelected, listContact)
    cacheContactUI = contactSort
    withContext(getPostExecutionThread.main) {
        callbackResult(contactSort)
    }
}
