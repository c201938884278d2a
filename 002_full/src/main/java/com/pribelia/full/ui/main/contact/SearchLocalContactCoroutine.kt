/*
 * Builds the local search results for a query in several stages and posts them. Name matches
 * against the cached contacts come first. The phone-number fallbacks run only while the list is
 * still empty. Group matches are then appended, using the name matches. A repository lookup
 * through a collector is the final fallback.
 */
package com.pribelia.full.ui.main.contact

import android.content.Context
import com.pribelia.full.ui.main.contact.adapter.RecentSearchAdapter
import com.pribelia.lite.util.AppUtils

internal suspend fun searchLocalContactCoroutine(
    viewModel: ContactViewModel,
    resultSearchContact: MutableList<RecentSearchAdapter.SubNeItem>,
    rawQuery: String,
    context: Context
) {
    // With no cached contacts this becomes an empty list, so the group search below still receives
    // a non-null list.
    val searchByNames = viewModel.cacheContact?.let {
        viewModel.searchContactFromName(
            rawQuery,
            it
        )
    } ?: emptyList()
    resultSearchContact.addAll(
        viewModel.getSearchContactResult(
            searchByNames
        )
    )
    if (resultSearchContact.isEmpty() && AppUtils.isMiniVnPhoneNumber(
            rawQuery
        )
    ) {
        // Only contacts whose isRegistered is exactly true are searched here; null isRegistered is
        // excluded by both this filter and the false filter below.
        val searchPhoneSearchList = viewModel.cacheContact
            ?.filter { contact -> contact.isRegistered == true }
            ?.let { contacts ->
                viewModel.searchContactFromNumber(
                    rawQuery,
                    contacts
                )
            }
        (if (searchPhoneSearchList != null) {
            viewModel
                .getSearchContactResult(
                    searchPhoneSearchList
                )
        } else null)?.let { resultSearchContact.addAll(it) }
    }
    if (resultSearchContact.isEmpty() && AppUtils.isVnPhoneNumber(
            rawQuery
        )
    ) {
        // This runs only if the registered-number step added nothing. Unregistered matches are
        // built with a different result method.
        val searchPhoneSearchList = viewModel.cacheContact
            ?.filter { contact -> contact.isRegistered == false }
            ?.let { contacts ->
                viewModel.searchContactFromNumber(
                    rawQuery,
                    contacts
                )
            }
        (if (searchPhoneSearchList != null) {
            viewModel
                .getSearchPhoneInPersonalContactResult(
                    searchPhoneSearchList
                )
        } else null)?.let { resultSearchContact.addAll(it) }
    }
    // Group matches are appended even when contacts were found, and this step is skipped when
    // cacheGroup is null.
    viewModel.cacheGroup
        ?.let { viewModel.getSearchGroupResult(rawQuery, it, searchByNames) }
        ?.let { resultSearchContact.addAll(it) }
    // Because groups were added above, this lookup runs only when neither contacts nor groups
    // matched.
    if (resultSearchContact.isEmpty() && AppUtils.isVnPhoneNumber(rawQuery)) {
        viewModel.contactRepository.checkContactByPhoneNumber(rawQuery)
            .collect(SearchLocalContactCollector(resultSearchContact, rawQuery, context, viewModel))
    }
    viewModel.searchContacts.postEvent(resultSearchContact)
}
