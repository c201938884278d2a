/*
 * Collects the view model's event stream, running one group sync per event until collection ends.
 */
package com.pribelia.full.ui.main.chat

internal class EventUpdateSync(private val fragment: BaseChatFragment) {

    suspend operator fun invoke(){
        fragment.mainSdkViewModel.eventUpdate.events.collect(EventUpdateCollector(fragment = fragment))
    }

}
