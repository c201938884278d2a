/*
 * On success, this passes the result string and newName to ContactUtils.updatePhoneContact. Its
 * own errors and the outcome of that inner update are both discarded.
 */
package com.pribelia.full.ui.main.group

import android.content.Context
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.lite.util.CallbackResult

class UpdateContactNameCallback(
    private val context: Context,
    private val newName: String
) : CallbackResult<String> {

    override fun callBackSuccess(result: String) {
        ContactUtils.updatePhoneContact(
            context,
            result,
            newName,
            object : CallbackResult<String> {
                override fun callBackSuccess(result: String) {}
                override fun callBackError(error: String?) {}
            }
        )
    }

    override fun callBackError(error: String?) {}
}
