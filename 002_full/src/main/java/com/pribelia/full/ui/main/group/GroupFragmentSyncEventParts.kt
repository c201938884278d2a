package com.pribelia.full.ui.main.group

/*
 * The collectors syncEventBlock starts for the group list screen, one part each; part 9 (the
 * appended pages) is in GroupFragmentSyncEventPart9.kt.
 */

/** The group list from the shared view model, shown in the adapter. */
suspend fun syncEventPart1(fragment: GroupFragment) = GroupListObserver(fragment)()

/** Empty, loading and error states of the list. */
suspend fun syncEventPart2(fragment: GroupFragment) = fragment.observeGroupScreenState()

/** Sync requests of this screen, passed on to the shared view model. */
suspend fun syncEventPart3(fragment: GroupFragment) = GroupSyncObserver(fragment)()

/** A changed group replaces its row. */
suspend fun syncEventPart4(fragment: GroupFragment) = fragment.observeUpdateGroup()

/** A removed group triggers a fresh sync. */
suspend fun syncEventPart5(fragment: GroupFragment) = fragment.collectRemoveGroup()

/** Online status of the partners. */
suspend fun syncEventPart6(fragment: GroupFragment) = fragment.observeUserStatus()

/** Socket connection shown in the toolbar. */
suspend fun syncEventPart7(fragment: GroupFragment) = fragment.collectConnectState()

/** A deleted secret group triggers a sync. */
suspend fun syncEventPart8(fragment: GroupFragment) = fragment.observeDeleteSecretGroup()

/** An SOS live-location message triggers a sync. */
suspend fun syncEventPart10(fragment: GroupFragment) = fragment.observeMessageSosLiveLocationUpdate()

/** A group joined through a link is opened. */
suspend fun syncEventPart11(fragment: GroupFragment) = GroupJoinDeepLinkObserver(fragment)()
