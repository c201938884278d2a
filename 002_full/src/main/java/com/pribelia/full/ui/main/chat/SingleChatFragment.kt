/*
 * An empty subclass that takes all of its behaviour from BaseChatFragment.
 */
package com.pribelia.full.ui.main.chat

class SingleChatFragment : BaseChatFragment(){

}
