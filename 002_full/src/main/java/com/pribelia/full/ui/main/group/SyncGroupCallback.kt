/*
 * When a group request succeeds, this asks the shared SDK view model to resync groups; failures
 * show a snackbar, using the generic failure text when no error message is given.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

class SyncGroupCallback(
    private val fragment: ChatInfoFragment
) : CallbackResult<NeGroup> {

    override fun callBackSuccess(result: NeGroup) {
        fragment.mainSdkViewModel.syncGroup()
    }

    override fun callBackError(error: String?) {
        if (isNull(error)) {
            fragment.showSnackBar(R.string.common_failure)
        } else {
            fragment.showSnackBar(error)
        }
    }
}
