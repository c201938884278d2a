/*
 * Emits the given phone number as an event on inviteFriend.
 */
package com.pribelia.full.ui.main.contact

suspend fun ContactViewModel.postInviteFriend(phoneNumber: String){
    inviteFriend.postEvent(phoneNumber)
}
