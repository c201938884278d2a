package com.pribelia.lite.repository

import com.google.gson.reflect.TypeToken
import com.pribelia.base.chat.android_utils.AppUtils
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.ui.BlockedItem
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.network.model.response.AppUpdateResponse
import com.pribelia.lite.network.model.response.CampaignResponse
import com.pribelia.lite.network.model.response.CountryListResponse
import com.pribelia.lite.network.model.response.GetProfileResponse
import com.pribelia.lite.network.model.response.LoginResponse
import com.pribelia.lite.network.model.response.OtpConfirmResponse
import com.pribelia.lite.repository.base.apiError
import com.pribelia.lite.repository.base.apiSuccess
import com.pribelia.lite.sdk.SdkState
import com.pribelia.lite.socket.IOSocket
import com.pribelia.lite.socket.request.BlockListRequest
import com.pribelia.lite.util.CallbackResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * Sign-in and the user's account on the chat server: phone + one-time code, user name +
 * password, profile, referral, app version, sign-out. The session (token and user) is kept in
 * the preferences.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val api: ChatApi,
    private val preferences: PreferencesHelperImpl,
    private val socket: IOSocket,
    private val groupRepository: GroupRepository
) {
    /** The phone the last code was sent to; resending and confirming use it. */
    private var phone: String? = null
    private val state = MutableStateFlow<SdkState?>(null)

    /** Requests from the host to the SDK screens (EXIT). */
    val flowEvent: StateFlow<SdkState?> get() = state

    val user: NeUser?
        @JvmName("userValue") get() = preferences.user
    fun getUser(): NeUser? = preferences.user
    val token: String? get() = preferences.token

    private fun <T> call(type: TypeToken<T>, block: suspend () -> ChatApi.Reply): Flow<ApiResponse<T>> =
        flow { emit(api.response(block(), type.type)) }

    /** The app needs no separate app token on this server. */
    fun getAppToken(): Flow<ApiResponse<String>> = flow { emit(apiSuccess("")) }

    /** Sends a sign-in code to [phoneNumber], kept as the stored user's phone (no session yet) for the code screen to show. */
    fun login(phoneNumber: String): Flow<ApiResponse<Any>> {
        phone = phoneNumber
        preferences.user = NeUser(phone = phoneNumber)
        return call(object : TypeToken<Any>() {}) { api.post("auth/login", mapOf("phone" to phoneNumber), null) }
    }

    fun reSendOtp(): Flow<ApiResponse<Any>> = call(object : TypeToken<Any>() {}) { api.post("auth/resend", mapOf("phone" to phone), null) }

    /** Checks the code; the answer tells an existing account from a new one and carries the session token. */
    fun confirmRegisterOTP(otp: String): Flow<ApiResponse<OtpConfirmResponse>> = flow {
        val reply = api.post("auth/otp", mapOf("phone" to phone, "otp" to otp), null)
        val login = api.parse<LoginResponse>(reply, LoginResponse::class.java)
        val isNew = reply.data?.asJsonObject?.get("isNewUser")?.asBoolean == true
        emit(if (reply.error != null || login == null) apiError(reply.error)
        else apiSuccess(OtpConfirmResponse(if (isNew) OtpConfirmResponse.NEW_USER else OtpConfirmResponse.OLD_USER, login)))
    }

    /** Opens the session of [token]: checks it and stores it with its user. */
    fun getSessionForChangeProfile(token: String): Flow<ApiResponse<LoginResponse>> = flow {
        val reply = api.get("profile", token = token)
        val u = api.parse<NeUser>(reply, NeUser::class.java)
        if (reply.error != null || u == null) emit(apiError(reply.error))
        else {
            saveSession(u, token)
            emit(apiSuccess(LoginResponse(token, u.id, u)))
        }
    }

    fun loginWithPassword(userName: String, password: String): Flow<ApiResponse<LoginResponse>> = flow {
        val reply = api.post("auth/password", mapOf("username" to userName, "password" to password), null)
        val login = api.parse<LoginResponse>(reply, LoginResponse::class.java)
        emit(if (reply.error != null || login == null) apiError(reply.error) else apiSuccess(login.apply { user_id = user?.id }))
    }

    /** The profile of the session [token]. */
    fun getCurrentUser(token: String?): Flow<ApiResponse<GetProfileResponse>> = getProfile(token, null)

    /** The profile of the session [token], stored as the signed-in user. */
    fun getProfile(token: String?, userId: String?): Flow<ApiResponse<GetProfileResponse>> = flow {
        val reply = api.get("profile", token = token)
        val u = api.parse<NeUser>(reply, NeUser::class.java)
        if (reply.error != null || u == null) emit(apiError(reply.error))
        else {
            saveSession(u, token)
            emit(apiSuccess(GetProfileResponse(u.id, u.username, u.fullName, u.phone, u.email, u.avatar, u.isAdmin)))
        }
    }

    /** Refreshes the stored profile of the signed-in user. */
    suspend fun getProfile() {
        val reply = api.get("profile")
        api.parse<NeUser>(reply, NeUser::class.java)?.let { saveSession(it, token) }
    }

    private fun saveSession(u: NeUser, token: String?) {
        preferences.token = token
        preferences.user = u.copy(token = token, isAdmin = u.isAdmin ?: preferences.user?.isAdmin)
    }

    /** Sets the display name and avatar (a stored file's id or URL). */
    fun updateProfile(name: String?, avatar: String? = null): Flow<ApiResponse<String>> = flow {
        val reply = api.post("profile", mapOf("fullName" to name, "avatar" to avatar))
        val u = api.parse<NeUser>(reply, NeUser::class.java)
        if (reply.error != null || u == null) emit(apiError(reply.error))
        else {
            saveSession(u, token)
            emit(apiSuccess(u.fullName.orEmpty()))
        }
    }

    /** The users the signed-in user blocked, with their chats. */
    suspend fun getBlockList(callbackResult: CallbackResult<List<BlockedItem>>) {
        when (val r = socket.getBlockList(BlockListRequest(preferences.getUserId, 0, 0))) {
            is ResultData.Success -> callbackResult.callBackSuccess(r.data.orEmpty().mapNotNull { b ->
                groupRepository.getUserById(b.uin)?.let { BlockedItem(it, b.groupId.toLongOrNull() ?: 0L) }
            })
            is ResultData.Failed -> callbackResult.callBackError(r.message)
            else -> callbackResult.callBackError(null)
        }
    }

    fun getReferral(): CampaignResponse? = preferences.getReferral()

    /** Whether the user already applied a referral code; stored for the profile screen. */
    fun checkReferralCode(): Flow<ApiResponse<CampaignResponse>> = flow {
        val reply = api.get("referral")
        val campaign = api.parse<CampaignResponse>(reply, CampaignResponse::class.java)
        if (reply.error != null || campaign == null) emit(apiError(reply.error))
        else {
            preferences.setReferral(campaign)
            emit(apiSuccess(campaign))
        }
    }

    fun applyReferralCode(code: String): Flow<ApiResponse<Boolean>> =
        call(object : TypeToken<Boolean>() {}) { api.post("referral", mapOf("code" to code)) }

    /** Whether this build (by default the app's own version) is the latest the server offers. */
    fun checkAppUpdate(version: String? = AppUtils.getAppVersionName()): Flow<ApiResponse<AppUpdateResponse>> =
        call(object : TypeToken<AppUpdateResponse>() {}) { api.get("app/version", mapOf("version" to version), null) }

    /** The country list for the phone field; this server has none, so the screen uses its own. */
    fun getCountryList(): Flow<ApiResponse<CountryListResponse>> = flow { emit(apiError("no country list")) }

    /** Ends the session on the server; the caller clears the local data after unregistering the device. */
    fun logout(): Flow<ApiResponse<String>> = flow {
        val reply = api.post("auth/logout")
        emit(if (reply.error == null || reply.code == 401) apiSuccess("") else apiError(reply.error))
    }

    fun exitApp() {
        state.value = SdkState.EXIT
    }

    fun resetState() {
        state.value = null
    }
}
