package com.pribelia.lite.define

/** Where a list is loaded from: the local database, the server, or the database first and then the server. */
enum class SyncType {
    LIST_SYNC_DB,
    LIST_SYNC_SERVER,
    LIST_SYNC_DB_SERVER
}
