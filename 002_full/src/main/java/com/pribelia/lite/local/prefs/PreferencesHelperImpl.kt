package com.pribelia.lite.local.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pribelia.lite.config.EndPoint
import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.ui.NePermission
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.theme.NeTheme
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.CampaignResponse
import com.pribelia.lite.network.model.response.SettingResponse
import com.pribelia.lite.sdk.SdkConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK's settings and session, kept in SharedPreferences: each value is stored under the
 * name it is read by, objects as JSON. Values that callers change in place (the permission
 * flags) are cached, so the change is seen by every reader.
 */
@Singleton
class PreferencesHelperImpl @Inject constructor(@ApplicationContext context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("pribelia_sdk", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val cache = HashMap<String, Any?>()

    init {
        EndPoint.configure(sdkConfig)
    }

    private fun <T> read(key: String, type: Type): T? = synchronized(cache) {
        if (cache.containsKey(key)) return cache[key] as T?
        val value: T? = prefs.getString(key, null)?.let { runCatching { gson.fromJson<T>(it, type) }.getOrNull() }
        cache[key] = value
        value
    }

    private fun write(key: String, value: Any?) = synchronized(cache) {
        cache[key] = value
        prefs.edit().apply { if (value == null) remove(key) else putString(key, gson.toJson(value)) }.apply()
    }

    private inline fun <reified T> type(): Type = object : TypeToken<T>() {}.type

    /** The signed-in user, with the session token. */
    var user: NeUser?
        @JvmName("userValue") get() = read("user", NeUser::class.java)
        @JvmName("userValue") set(value) = write("user", value)

    fun getUser(): NeUser? = user
    fun setUser(value: NeUser?) { user = value }

    /** Id of the signed-in user, 0 when signed out. */
    @get:JvmName("getUserIdValue")
    val getUserId: Long get() = user?.id ?: 0L
    fun getGetUserId(): Long = getUserId

    /** Session token of the REST API and the socket. */
    var token: String?
        get() = read("token", String::class.java) ?: user?.token
        set(value) = write("token", value)

    var sdkConfig: SdkConfig?
        @JvmName("sdkConfigValue") get() = read("sdkConfig", SdkConfig::class.java)
        @JvmName("sdkConfigValue") set(value) {
            write("sdkConfig", value)
            EndPoint.configure(value)
        }

    fun getSdkConfig(): SdkConfig? = sdkConfig

    var neTheme: NeTheme?
        get() = read("neTheme", NeTheme::class.java)
        set(value) = write("neTheme", value)

    /** Settings the host app passed (CDN addresses). */
    var setting: SettingResponse?
        get() = read("setting", SettingResponse::class.java)
        set(value) = write("setting", value)

    var nePermission: NePermission?
        get() = read("nePermission", NePermission::class.java) ?: NePermission().also { write("nePermission", it) }
        set(value) = write("nePermission", value)

    fun isContactPermission(): Boolean? = nePermission?.contactPermission

    /** Whether read receipts are shown under own messages. */
    var privacySeenEnabled: Boolean
        @JvmName("privacySeenEnabledValue") get() = read("privacySeenEnabled", Boolean::class.java) ?: true
        @JvmName("privacySeenEnabledValue") set(value) = write("privacySeenEnabled", value)

    fun getPrivacySeenEnabled(): Boolean = privacySeenEnabled
    fun setPrivacySeenEnabled(value: Boolean) { privacySeenEnabled = value }

    /** Live-location messages this user is sharing now. */
    var messagesLiveLocation: List<NeMessage>?
        @JvmName("messagesLiveLocationValue") get() = read("messagesLiveLocation", type<List<NeMessage>>())
        @JvmName("messagesLiveLocationValue") set(value) = write("messagesLiveLocation", value)

    fun getMessagesLiveLocation(): List<NeMessage>? = messagesLiveLocation

    /** Message ids of the group calls this device joined. */
    var groupCallJoined: List<String>
        get() = read("groupCallJoined", type<List<String>>()) ?: emptyList()
        set(value) = write("groupCallJoined", value)

    /** Ids of the calls the user deleted from the history; the server still lists them. */
    var deletedCallLogs: List<String>
        get() = read("deletedCallLogs", type<List<String>>()) ?: emptyList()
        set(value) = write("deletedCallLogs", value)

    /** Server ids of the sticker packs the user owns. */
    var currentUserStickers: List<String>?
        @JvmName("currentUserStickersValue") get() = read("currentUserStickers", type<List<String>>())
        @JvmName("currentUserStickersValue") set(value) = write("currentUserStickers", value)

    fun getCurrentUserStickers(): List<String>? = currentUserStickers

    /** Number of sticker packs the SDK ships, and of packs the user added. */
    var defaultStickerSize: Int
        get() = read("defaultStickerSize", Int::class.java) ?: 0
        set(value) = write("defaultStickerSize", value)

    var currentStickerSize: Int
        get() = read("currentStickerSize", Int::class.java) ?: 0
        set(value) = write("currentStickerSize", value)

    var countryCode: String?
        @JvmName("countryCodeValue") get() = read("countryCode", String::class.java)
        @JvmName("countryCodeValue") set(value) = write("countryCode", value)

    fun setCountryCode(value: String?) { countryCode = value }

    var countryNameCode: String?
        @JvmName("countryNameCodeValue") get() = read("countryNameCode", String::class.java)
        @JvmName("countryNameCodeValue") set(value) = write("countryNameCode", value)

    fun getCountryNameCode(): String? = countryNameCode
    fun setCountryNameCode(value: String?) { countryNameCode = value }

    var referral: CampaignResponse?
        @JvmName("referralValue") get() = read("referral", CampaignResponse::class.java)
        @JvmName("referralValue") set(value) = write("referral", value)

    fun getReferral(): CampaignResponse? = referral
    fun setReferral(value: CampaignResponse?) { referral = value }

    /** When the campaign banner was dismissed (0 shows it again). */
    var offCampaignDate: Long?
        get() = read("offCampaignDate", Long::class.java)
        set(value) = write("offCampaignDate", value)

    /** Name of the current network type, set when it changes. */
    var networkChange: String?
        @JvmName("networkChangeValue") get() = read("networkChange", String::class.java)
        @JvmName("networkChangeValue") set(value) = write("networkChange", value)

    fun getNetworkChange(): String? = networkChange

    /** True once the user chose "later" on an optional update. */
    var userIgnoreOptionUpdate: Boolean
        @JvmName("userIgnoreOptionUpdateValue") get() = read("userIgnoreOptionUpdate", Boolean::class.java) ?: false
        @JvmName("userIgnoreOptionUpdateValue") set(value) = write("userIgnoreOptionUpdate", value)

    fun getUserIgnoreOptionUpdate(): Boolean = userIgnoreOptionUpdate
    fun setUserIgnoreOptionUpdate(value: Boolean) { userIgnoreOptionUpdate = value }

    var fcmToken: String?
        @JvmName("fcmTokenValue") get() = read("fcmToken", String::class.java)
        @JvmName("fcmTokenValue") set(value) = write("fcmToken", value)

    fun setFcmToken(value: String?) { fcmToken = value }

    /** Whether the next group call is joined with audio only. */
    var audioOnlyJitsi: Boolean
        @JvmName("audioOnlyJitsiValue") get() = read("audioOnlyJitsi", Boolean::class.java) ?: false
        @JvmName("audioOnlyJitsiValue") set(value) = write("audioOnlyJitsi", value)

    fun setAudioOnlyJitsi(value: Boolean) { audioOnlyJitsi = value }

    /** The last call CallWorker handled, so a repeated push for it is dropped. */
    fun getLatestCallWorker(): Call? = read("latestCallWorker", Call::class.java)
    fun setLatestCallWorker(value: Call?) = write("latestCallWorker", value)

    /** This user's secret-chat key pair (public:private, Base64). */
    var secretKeys: String?
        get() = read("secretKeys", String::class.java)
        set(value) = write("secretKeys", value)

    /** Group invite link waiting to be joined once the socket is signed in. */
    val deepLinkToken = MutableStateFlow(read<String>("deepLinkToken", String::class.java))
    val deepLinkTokenFlow: StateFlow<String?> get() = deepLinkToken

    fun setDeepLinkToken(value: String?) {
        write("deepLinkToken", value)
        deepLinkToken.value = value
    }

    /** Forgets the session and the user's data; the SDK configuration and theme stay. */
    fun clear() = synchronized(cache) {
        val keep = listOf("sdkConfig", "neTheme", "setting", "nePermission").associateWith { cache[it] ?: prefs.getString(it, null) }
        prefs.edit().clear().apply()
        cache.clear()
        deepLinkToken.value = null
        keep.forEach { (k, v) -> if (v != null) prefs.edit().putString(k, v as? String ?: gson.toJson(v)).apply() }
    }
}
