/*
 * Any group update, whatever its content, makes the fragment show its group-unavailable popup.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.lite.entity.database.group.DbGroupEntity
import kotlinx.coroutines.flow.FlowCollector

class UpdateMemberCollector constructor(
    private val fragment: ChatInfoFragment
) : FlowCollector<DbGroupEntity> {

    override suspend fun emit(value: DbGroupEntity) {
        fragment.showNotAvailableGroupPopup {
            // Goes back only on a true result, and the cast throws unless viewModel is a
            // BaseSDKViewModel.
            if (it) (fragment.viewModel as BaseSDKViewModel).onBack()
        }
    }
}
