/*
 * Suspends while it collects listGroupLoadMore events into a GroupListAppendCollector built for
 * the fragment.
 */
package com.pribelia.full.ui.main.group

suspend fun syncEventPart9(fragment: GroupFragment) {
    with(fragment.viewModel as GroupViewModel) {
        listGroupLoadMore.events.collect(GroupListAppendCollector(fragment))
    }
}
