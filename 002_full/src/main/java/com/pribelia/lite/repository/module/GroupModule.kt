package com.pribelia.lite.repository.module

import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.repository.secretChat.impl.RealmStatic

/** In-memory chat state that outlives the screens; cleared on sign-out. */
object GroupModule {
    fun clearData() {
        ChatSecretUtils.clear()
        RealmStatic.clear()
    }
}
