package com.pribelia.full.ui.main.group

/*
 * The collectors the chat-info sheet's syncEvent starts, one part each.
 */

/** The group as it changes, redrawn in the sheet. */
suspend fun syncEventPart1(fragment: ChatInfoFragment) = fragment.collectUpdateGroup()

/** Online status of the partner and members. */
suspend fun syncEventPart2(fragment: ChatInfoFragment) = fragment.collectUserStatus()

/** Call logs with the partner. */
suspend fun syncEventPart3(fragment: ChatInfoFragment) = fragment.collectCallLogsByUser()

/** Call events started from the sheet. */
suspend fun syncEventPart4(fragment: ChatInfoFragment) = CallEventObserver(fragment).observe()

/** A created group link, shown for sharing. */
suspend fun syncEventPart5(fragment: ChatInfoFragment) = CreateDeepLinkObserver(fragment).observe()

/** A deleted secret group closes the sheet. */
suspend fun syncEventPart6(fragment: ChatInfoFragment) = DeleteSecretGroupObserver(fragment).observe()

/** Member changes of the group. */
suspend fun syncEventPart7(fragment: ChatInfoFragment) = UpdateMemberObserver(fragment).observe()

/** A deleted user account. */
suspend fun syncEventPart8(fragment: ChatInfoFragment) = UserDeletedObserver(fragment).observe()
