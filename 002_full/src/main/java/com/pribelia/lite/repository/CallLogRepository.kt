package com.pribelia.lite.repository

import com.google.gson.reflect.TypeToken
import com.pribelia.lite.entity.ui.call.NeCallLog
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.network.ChatApi
import javax.inject.Inject
import javax.inject.Singleton

/** The user's call history: read from the server into the local store, deleted locally. */
@Singleton
class CallLogRepository @Inject constructor(
    private val api: ChatApi, private val dbManager: DbManager, private val preferences: PreferencesHelperImpl
) {

    /**
     * All calls, newest first; the server's entries are stored first when it answers. A call is missed when not all
     * its members ([NeCallLog.calleeIds], the caller among them) were on it ([NeCallLog.acceptIds]).
     */
    suspend fun getCallLogs(): List<NeCallLog> {
        api.parse<List<NeCallLog>>(api.get("calllogs"), object : TypeToken<List<NeCallLog>>() {}.type)?.forEach {
            dbManager.saveCallLog(it.apply { isMissCall = acceptIds?.size != calleeIds?.size })
        }
        val deleted = preferences.deletedCallLogs.toSet()
        return dbManager.getCallLogs().filter { it.callId !in deleted }
    }

    /** The calls with the user [relateUid] (an id, or a request naming one). */
    suspend fun getCallLogsByUser(relateUid: Any?): List<NeCallLog> {
        val uid = (relateUid as? Number)?.toString() ?: relateUid.toString().filter { it.isDigit() }
        return getCallLogs().filter { it.callerId == uid || it.calleeIds?.contains(uid) == true }
    }

    /** Removes entries (an [NeCallLog], a list of them, or a request naming call ids) from the history. */
    suspend fun deleteCallLog(entry: Any?) {
        val ids = when (entry) {
            is NeCallLog -> listOfNotNull(entry.callId)
            is List<*> -> entry.mapNotNull { (it as? NeCallLog)?.callId ?: it?.toString() }
            else -> Regex("\\d+").findAll(entry.toString()).map { it.value }.toList()
        }
        dbManager.deleteCallLogs(ids)
        preferences.deletedCallLogs = preferences.deletedCallLogs + ids
    }
}
