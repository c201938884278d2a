package com.pribelia.lite.repository.secretChat.impl

import com.pribelia.lite.local.db.DbManager

/** The store the secret-chat code reads groups from; set before an encrypted message is handled. */
object RealmStatic {
    var db: DbManager? = null
        private set

    fun init(dbManager: DbManager) {
        db = dbManager
    }

    fun clear() {
        db = null
    }
}
