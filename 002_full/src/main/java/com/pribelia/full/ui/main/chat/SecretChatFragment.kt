/*
 * Declares a chat fragment that inherits everything from BaseChatFragment and adds nothing.
 */
package com.pribelia.full.ui.main.chat

class SecretChatFragment : BaseChatFragment()
