/*
 * Collects contact search responses into a caller-supplied list of NeUser entries and publishes
 * that list through the view model. Each successful emission appends only contacts that pass the
 * duplicate check. Every emission, including errors and null data, then posts the whole list, so
 * the list keeps growing across emissions.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.RegisterContact
import kotlinx.coroutines.flow.FlowCollector

/** Flow collector with value of Unique Neocat users */
internal class SearchAllContactsCollector(
    private val viewModel: ContactViewModel,
    private val result: MutableList<NeUser>
) : FlowCollector<ApiResponse<List<RegisterContact>>> {
    override suspend fun emit(state: ApiResponse<List<RegisterContact>>) {
        if (state is ApiResponseSuccess) {
            state.data?.map {
                // A contact is skipped when an entry already in result has getPhone equal to this
                // contact's userName.
                if (result.find { any -> any.getPhone == it.userName } == null) {
                    result.add(
                        NeUser(
                            id = it.id,
                            fullName = it.fullName,
                            profileUrl = it.profileUrl,
                            getPhone = it.phone
                        )
                    )
                }
            }
        } else if (state is ApiResponseError) {
            // TODO: Handle error
        }
        viewModel.searchAllContacts.postEvent(result)
    }
}
