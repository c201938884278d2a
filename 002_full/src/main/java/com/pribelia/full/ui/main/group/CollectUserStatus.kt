/*
 * Passes each userStatus event list to a UserStatusCollector for this fragment.
 */
package com.pribelia.full.ui.main.group

suspend fun ChatInfoFragment.collectUserStatus() {
    mainSdkViewModel.userStatus.events.collect(UserStatusCollector(this))
}
