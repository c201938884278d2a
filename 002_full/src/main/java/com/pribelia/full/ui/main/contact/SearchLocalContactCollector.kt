/*
 * Turns one contact lookup response into a SubNeItem appended to a caller-owned list, and posts
 * nothing itself. A successful response adds the found contact with type 5. Any other response
 * adds a user holding only filter as a phone with country code, with type 6.
 */
package com.pribelia.full.ui.main.contact

import android.content.Context
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.full.ui.main.contact.adapter.RecentSearchAdapter.SubNeItem
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.RegisterContact
import com.pribelia.lite.util.getPhoneWithCountryCode
import kotlinx.coroutines.flow.FlowCollector

internal class SearchLocalContactCollector(
    private val result: MutableList<SubNeItem>,
    private val filter: String,
    private val context: Context,
    private val viewModel: ContactViewModel
) : FlowCollector<ApiResponse<RegisterContact>> {
    override suspend fun emit(it: ApiResponse<RegisterContact>) {
        // Null data still adds an item, with null id, name, picture and phone.
        if (it is ApiResponseSuccess) {
            result.add(
                SubNeItem(
                    NeUser(
                        id = it.data?.id,
                        fullName = it.data?.fullName,
                        profileUrl = it.data?.profileUrl,
                        phone = it.data?.phone
                    ),
                    _type = 5
                )
            )
        } else {
            // The country code is the country name code in the view model's preferences.
            result.add(
                SubNeItem(
                    NeUser(
                        phone = getPhoneWithCountryCode(
                            filter, context, viewModel.getPreferences.countryNameCode
                        )
                    ),
                    _type = 6
                )
            )
        }
    }
}
