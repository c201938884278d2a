/*
 * Extension on MainSdkViewModel that prepares a group for secret chat on the view-model scope. If
 * the group has no partner public key, it builds one from a pending accept that ChatSecretUtils
 * holds under the group id. With a key, it initialises ChatSecretUtils, posts the group through
 * acceptSecretChat and reports success. Otherwise it posts null and reports an error.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.secret.NePublicKey
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

fun MainSdkViewModel.initSecretChat(neGroup: NeGroup?, callbackResult: CallbackResult<NeGroup>?) {
    launchOnViewModelScope {
        // Build the partner key from a pending accept when the group has none yet
        if(neGroup?.partnerPublicKey == null){
            // When there is no accept for this id, the key stays null and the error branch below
            // runs.
            if(ChatSecretUtils.getSecretAcceptHashMap().containsKey(neGroup?.id)){
                val secretAccept = ChatSecretUtils.getSecretAcceptHashMap()[neGroup?.id]
                secretAccept?.let { mSecretAccept ->
                    neGroup?.let { mNeGroup ->
                        val publicKey = NePublicKey()
                        publicKey.pUin = mSecretAccept.uin
                        publicKey.pBaseKey = mSecretAccept.baseKey
                        publicKey.pIdentityKey = mSecretAccept.identityKey
                        publicKey.pDeviceId = mSecretAccept.deviceId
                        publicKey.pOneTimePreKey = mSecretAccept.oneTimePreKey
                        mNeGroup.partnerPublicKey = publicKey
                    }
                }
            }
        }
        if (neGroup?.partnerPublicKey != null) {
            // Creator only when the owner's id matches getUserId; this flag is passed on to
            // ChatSecretUtils.init.
            val isCreator = neGroup.owner?.id == getUserId
            ChatSecretUtils.init(neGroup, isCreator)
            acceptSecretChat.postEvent(neGroup)
            // The event is posted first; the callback then runs on the main dispatcher.
            withContext(getPostExecutionThread.main) {
                callbackResult?.callBackSuccess(neGroup)
            }
        } else {
            // Reached both for a null group and for a group still lacking a key.
            acceptSecretChat.postEvent(null)
            withContext(getPostExecutionThread.main) {
                callbackResult?.callBackError()
            }
        }
    }
}
