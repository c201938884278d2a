/*
 * Feeds callLogsByUser events to a CallLogCollector for this fragment while suspended.
 */
package com.pribelia.full.ui.main.group

suspend fun ChatInfoFragment.collectCallLogsByUser() {
    callLogViewModel.callLogsByUser.events.collect(CallLogCollector(this))
}
