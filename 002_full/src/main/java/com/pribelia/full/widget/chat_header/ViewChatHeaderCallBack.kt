/*
 * Click and navigation callbacks a chat header view sends to its host. Implementers must supply
 * every member.
 */
package com.pribelia.full.widget.chat_header

interface ViewChatHeaderCallBack {
    fun onBlockUserClicked()
    fun onMakeFriendClicked()
    fun onVoiceCallClicked()
    fun onVideoCallClicked()
    fun onSosCallClicked()
    fun onSosStopClicked()
    fun onMoreClicked()
    fun onBack()
    fun onGoneNewContact()
    fun onChangeBackgroundClicked()
}
