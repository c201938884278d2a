/*
 * Merges server username-search results into a list already filled by the local search, then
 * publishes that list through the view model's searchContacts event. A server entry is added only
 * when no existing item's user has a username or phone equal to the entry's userName. An error
 * response adds nothing, but the current list is still posted.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.full.ui.main.contact.adapter.RecentSearchAdapter
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.RegisterContact

import kotlinx.coroutines.flow.FlowCollector

class ContactUserNameCollector(
    private val viewModel: ContactViewModel,
    private val result: MutableList<RecentSearchAdapter.SubNeItem>
) : FlowCollector<ApiResponse<List<RegisterContact>>> {
    /**
     * Runs once per flow emission on the shared result list, so every emission adds to the same
     * list and posts all of it.
     */
    override suspend fun emit(value: ApiResponse<List<RegisterContact>>) {
        when (value) {
            is ApiResponseSuccess -> {
                // map is used only for its side effects, and null data skips the merge.
                value.data?.map {

                    // Search in the current results
                    val user = result.firstOrNull { rs ->
                        rs._neUser?.username == it.userName || rs._neUser?.phone == it.userName
                    }

                    if (user == null) {
                        if (it.phone == "ttest10") {
                            Logger.d("DDD: registerContact.phone == ${it.phone}")
                        }
                        // The new user gets only the id, full name, profile URL and phone from the
                        // server entry.
                        val mapUser = NeUser(
                            id = it.id,
                            fullName = it.fullName,
                            profileUrl = it.profileUrl,
                            phone = it.phone
                        )

                        result.add(
                            RecentSearchAdapter.SubNeItem(
                                _neUser = mapUser,
                                _type = 5
                            )
                        )
                    } else {
                        Logger.d("DDD: user != null ${user._neUser}")
                    }

                }
            }
            is ApiResponseError -> {
            }
        }

        viewModel.searchContacts.postEvent(result)
        Logger.d("SEARCH_TASK: searchContacts.postEvent")
    }
}
