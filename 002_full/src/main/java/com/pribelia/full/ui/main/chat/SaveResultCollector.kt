package com.pribelia.full.ui.main.chat

import com.pribelia.full.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Class de collect ket qua sau khi luu msg tren thiet bi
 *
 * [fragment] fragment hien thi ket qua
 */
class SaveResultCollector(private val fragment: BaseChatFragment) : FlowCollector<Boolean> {
    /**
     * true shows str_save_success and false shows str_save_fail.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.showSnackBar(R.string.str_save_success)
        } else {
            fragment.showSnackBar(R.string.str_save_fail)
        }
    }
}
