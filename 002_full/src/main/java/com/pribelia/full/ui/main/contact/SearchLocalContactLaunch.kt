/*
 * Calls getCacheData, then runs searchLocalContactCoroutine on a new empty result list and
 * suspends until it completes.
 */
package com.pribelia.full.ui.main.contact

import android.content.Context
import com.pribelia.full.ui.main.contact.adapter.RecentSearchAdapter.SubNeItem
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal suspend fun ContactViewModel.searchLocalContactLaunch(
    filter: String, context: Context
) {
    getCacheData()
    val result = arrayListOf<SubNeItem>() // Result list
    // A failing child doesn't cancel the caller's scope, but await rethrows its error.
    supervisorScope {
        val job1 = async { searchLocalContactCoroutine(this@searchLocalContactLaunch, result, filter, context) }
        job1.await()
    }
}
