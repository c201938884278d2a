/*
 * Takes a ResultData<String> thumbnail result and ignores it entirely.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ResultData

object NoOpThumbnailCallbackSecond : Function1<ResultData<String>, Unit> {
    override fun invoke(p1: ResultData<String>) {
    }
}
