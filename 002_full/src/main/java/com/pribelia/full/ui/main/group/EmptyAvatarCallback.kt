/*
 * Supplies a shared handler for avatar upload results that ignores every outcome.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.network.ResultData

object EmptyAvatarCallback : (ResultData<String>) -> Unit {
    override fun invoke(it: ResultData<String>) {}
}
