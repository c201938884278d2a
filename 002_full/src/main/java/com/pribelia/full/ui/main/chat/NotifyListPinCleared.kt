/*
 * Hands null to the given success callback at once and does nothing else.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup

private fun notifyListPinCleared(callbackSuccess: (NeGroup?) -> Unit) {
    callbackSuccess.invoke(null)
}
