package com.pribelia.lite.repository

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.pribelia.base.chat.base.StateModel
import com.pribelia.lite.entity.database.sticker.DbEmotionEntity
import com.pribelia.lite.entity.database.sticker.StickerEntity
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.util.CallbackStickerResult
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Sticker packs. The server lists every pack (`GET api/stickers`: `serverId`, `name`, `thumbnail`,
 * `isDefault`, `stickerType`, `updatedAt` and its `stickers` with `id`, `name`, `filePath` URL) and
 * the ids of the packs the user added (`api/stickers/mine`). Every listed pack is stored; the
 * stickers of the default packs and of the user's are downloaded to the app's files, and the
 * stored pack then carries their local paths. Callbacks run on the main thread.
 */
@Singleton
class StickerRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ChatApi,
    private val dbManager: DbManager,
    private val preferences: PreferencesHelperImpl,
    private val downloadRepository: DownloadRepository
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Mutex()

    /** Turns true each time stickers were stored; chat rows waiting for a sticker redraw then. */
    @get:JvmName("stickerAvailableValue")
    val stickerAvailable = StateModel(false)

    fun getStickerAvailable(): StateModel<Boolean> = stickerAvailable

    /** True while [loadStickers] runs; logging out clears it so the next user loads again. */
    var isRunning = false

    /** The stored packs whose stickers are downloaded, in the user's order. */
    fun getStickerCategory(): List<DbEmotionEntity> =
        dbManager.getStickerCategories().filter { !it.stickers.isNullOrEmpty() }.sortedBy { it.localPosition ?: Int.MAX_VALUE }

    /** The downloaded packs as the sticker market lists them. */
    fun getDownloadStickers(): List<StickerEntity> = getStickerCategory().mapNotNull { dbManager.getStickerEntityById(it.serverId) }

    /** Every pack the server offers, for the sticker market; empty when it can't be reached. */
    suspend fun getAllStickers(): List<StickerEntity> = fetchPacks().orEmpty().map {
        StickerEntity(id = it.serverId, name = it.name, thumbnail = it.thumbnail, categoryId = it.serverId?.toString(),
            stickerType = it.stickerType, appID = preferences.sdkConfig?.appId, isDefault = it.isDefault)
    }

    /** Tells [callback] whether the default packs, and the packs the user added, are already downloaded. */
    fun initStickers(callback: CallbackStickerResult) {
        val stored = getStickerCategory().mapNotNull { it.serverId }
        callback.callBackDefaultStickerSuccess(getStickerCategory().any { it.isDefault })
        callback.callBackMoreStickerSuccess(preferences.currentUserStickers?.all { it.toIntOrNull() in stored } == true)
    }

    /** Stores the server's packs and downloads the user's, once at a time. */
    suspend fun loadStickers() {
        if (isRunning) return
        isRunning = true
        try { sync(downloadRepository, mine = true) } finally { isRunning = false }
    }

    fun getDefaultStickersFromServer(downloadRepository: DownloadRepository, onDone: () -> Unit) {
        scope.launch {
            sync(downloadRepository, mine = false)
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Reads which packs the user added and downloads those not stored yet. */
    fun getMoreStickersOfCurrentUserFromServer(downloadRepository: DownloadRepository, onSuccess: () -> Unit, onError: () -> Unit) {
        scope.launch {
            val ok = sync(downloadRepository, mine = true)
            withContext(Dispatchers.Main) { if (ok) onSuccess() else onError() }
        }
    }

    /** Downloads the market pack [stickerEntity] and adds it to the user's packs. */
    suspend fun downloadAndAddStickerToDBFromMarket(
        stickerEntity: StickerEntity, downloadRepository: DownloadRepository, callbackSuccess: () -> Unit, callbackError: () -> Unit
    ) {
        val pack = fetchPacks()?.firstOrNull { it.serverId == stickerEntity.id }
        val ok = pack != null && lock.withLock { download(pack, downloadRepository, dbManager.getStickerCategories().size) }
        if (ok) {
            addOrRemoveStickerOfCurrentUser(pack!!.serverId ?: 0, true)
            stickerAvailable.post(true)
        }
        withContext(Dispatchers.Main) { if (ok) callbackSuccess() else callbackError() }
    }

    /** Adds pack [stickerId] to the user's packs or removes it, here at once and then on the server. */
    fun addOrRemoveStickerOfCurrentUser(stickerId: Int, isAdd: Boolean) {
        val mine = preferences.currentUserStickers.orEmpty().filter { it != stickerId.toString() }
        preferences.currentUserStickers = if (isAdd) mine + stickerId.toString() else mine
        scope.launch { api.post("stickers/mine", mapOf("id" to stickerId.toString(), "add" to isAdd)) }
    }

    /** Stores [dbEmotionEntities] in their `localPosition` order (list order where unset). */
    fun saveEmotionListToDb(dbEmotionEntities: List<DbEmotionEntity>) =
        dbEmotionEntities.forEachIndexed { i, it -> dbManager.saveStickerCategory(it, it.localPosition ?: i) }

    /** Records that sticker [stickerId] was sent at [time], for the recent stickers. */
    fun recentStickerClick(stickerId: String?, time: Long) {
        val pack = dbManager.getStickerCategories().firstOrNull { c -> c.stickers?.any { it.id?.toString() == stickerId } == true } ?: return
        pack.stickers?.filter { it.id?.toString() == stickerId }?.forEach { it.sentTime = time }
        dbManager.saveStickerCategory(pack, pack.localPosition ?: 0)
    }

    private suspend fun fetchPacks(): List<DbEmotionEntity>? =
        api.get("stickers").takeIf { it.error == null }?.let { api.parse(it, object : TypeToken<List<DbEmotionEntity>>() {}.type) }

    /**
     * Stores every listed pack and downloads the default ones (and, when [mine], first reads the
     * user's packs from the server) that are not downloaded yet. False when something failed.
     */
    private suspend fun sync(downloads: DownloadRepository, mine: Boolean): Boolean = lock.withLock {
        val packs = fetchPacks() ?: return@withLock false
        if (mine) {
            val reply = api.get("stickers/mine")
            if (reply.error != null) return@withLock false
            preferences.currentUserStickers = api.parse<List<String>>(reply, object : TypeToken<List<String>>() {}.type)
                .orEmpty()
        }
        val owned = preferences.currentUserStickers.orEmpty()
        preferences.defaultStickerSize = packs.count { it.isDefault }
        preferences.currentStickerSize = packs.count { !it.isDefault && it.serverId?.toString() in owned }
        val stored = dbManager.getStickerCategories().associateBy { it.serverId }
        var ok = true
        packs.forEachIndexed { i, pack ->
            val old = stored[pack.serverId]
            val position = old?.localPosition ?: i
            when {
                !old?.stickers.isNullOrEmpty() -> Unit
                pack.isDefault || pack.serverId?.toString() in owned -> ok = download(pack, downloads, position) && ok
                else -> dbManager.saveStickerCategory(pack.copy(id = pack.serverId?.toString(), stickers = null, localPosition = position), position)
            }
        }
        stickerAvailable.post(true)
        ok
    }

    /**
     * Downloads the stickers of [pack] and stores it with their local paths and its `thumbnail` as the image the
     * picker's strip shows; false when one failed.
     */
    private suspend fun download(pack: DbEmotionEntity, downloads: DownloadRepository, position: Int): Boolean {
        val id = pack.serverId?.toString() ?: return false
        val dir = File(context.filesDir, "stickers/$id").apply { mkdirs() }
        val stickers = pack.stickers.orEmpty().map { sticker ->
            val body = downloads.downloadFile(sticker.filePath).responseBody ?: return false
            val file = File(dir, sticker.id.toString())
            try {
                body.use { b -> file.outputStream().use { b.byteStream().copyTo(it) } }
            } catch (e: IOException) {
                return false
            }
            sticker.copy(filePath = file.absolutePath, categoryId = id, stickerType = sticker.stickerType ?: pack.stickerType)
        }
        dbManager.saveStickerCategory(pack.copy(id = id, imageUrl = pack.thumbnail, stickers = stickers, localPosition = position), position)
        return true
    }

    /** Index of the pack in [categories] that holds sticker [stickerId]; -1 when none does. */
    fun getStickerCategoryPositionByStickerId(categories: List<com.pribelia.lite.entity.ui.SubNeCategory>, stickerId: String): Int =
        categories.indexOfFirst { category -> category.neCategory.stickers?.any { it.id?.toString() == stickerId } == true }
}
