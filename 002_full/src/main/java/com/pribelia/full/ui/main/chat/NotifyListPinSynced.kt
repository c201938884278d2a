/*
 * Forwards the given group, null included, straight to the success callback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.group.NeGroup

private fun notifyListPinSynced(callbackSuccess : (NeGroup?)->Unit, listPin: NeGroup?){
    callbackSuccess.invoke(listPin)
}
