package com.pribelia.lite.repository.configs

import com.pribelia.lite.define.SyncType

/**
 * What page of the conversation list to load: [page] (or [offset]) and [limit], the group types
 * to keep ([groupTypes], all when null) and where from ([typeLoad]/[syncType]: the local store,
 * the server, or both).
 */
data class GroupConfig(
    var offset: Int = 0,
    var page: Int = 0,
    var limit: Int = 20,
    var groupTypes: List<Int>? = null,
    var syncType: SyncType? = null,
    var typeLoad: SyncType? = null,
    var lastUpdate: String? = null,
    var isLoadOnline: Boolean = true,
    var currentSize: Int = 0
) {
    /** Where the page comes from. */
    val groupType: SyncType get() = typeLoad ?: syncType ?: SyncType.LIST_SYNC_DB_SERVER

    /** Index of the first group of the page. */
    val start: Int get() = if (currentSize > 0) currentSize else offset + page * limit
}
