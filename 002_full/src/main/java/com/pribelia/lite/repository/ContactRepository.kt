package com.pribelia.lite.repository

import android.content.Context
import android.provider.ContactsContract
import com.google.gson.reflect.TypeToken
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.mapper.Contact_DB_UI_Mapper
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.entity.database.contact.DbContactEntity
import com.pribelia.lite.entity.database.contact.DbSearchContactEntity
import com.pribelia.lite.entity.ui.contact.ContactInfo
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.local.db.DbManager
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import com.pribelia.lite.network.ChatApi
import com.pribelia.lite.network.model.response.ContactResponse
import com.pribelia.lite.network.model.response.RegisterContact
import com.pribelia.lite.repository.base.State
import com.pribelia.lite.repository.base.apiError
import com.pribelia.lite.repository.base.apiSuccess
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Contacts: the phone's address book, the registered users among it (synced with the chat
 * server and kept in the local store), users found by name or phone, and recent searches.
 */
@Singleton
class ContactRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ChatApi,
    private val dbManager: DbManager,
    private val preferences: PreferencesHelperImpl
) {
    private val userList = object : TypeToken<List<NeUser>>() {}.type

    fun getUser(): NeUser? = preferences.user

    private fun NeUser.toContact(localName: String? = null) = DbContactEntity(
        contactId = id, contactPhone = phone, localName = localName, fullName = fullName, userName = username, email = email,
        avatar = avatar, isPartner = true, isOnline = isOnline, lastSeenAt = lastSeenAt)

    private fun DbContactEntity.toUser() = NeUser(id = contactId, fullName = fullName, phone = contactPhone, username = userName,
        email = email, avatar = avatar, displayName = localName, isOnline = isOnline, lastSeenAt = lastSeenAt,
        isBlocked = blocked, deleted = deleted)

    private fun NeUser.toRegister() = RegisterContact(id, fullName, username, phone, email, avatar)

    /** Phone numbers and names of the device's address book (empty without the permission). */
    fun getLocalContacts(): List<ContactInfo> = runCatching {
        context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME), null, null, null)
            ?.use { c -> generateSequence { if (c.moveToNext()) ContactInfo(c.getString(0)?.filter { it.isDigit() || it == '+' }, c.getString(1)) else null }.toList() }
    }.getOrNull().orEmpty()

    /** Sends the address book to the server and stores the registered users it names. */
    fun getContactRegistered(): Flow<State<List<NeUser>>> = flow {
        emit(State.Loading())
        emit(State.SuccessLocal(getAllContacts()))
        val local = getLocalContacts()
        val reply = api.post("contacts/sync", mapOf("phones" to local.mapNotNull { it.phone }))
        if (reply.error != null) return@flow emit(State.Error(reply.error))
        api.parse<List<NeUser>>(reply, userList).orEmpty().forEach { u ->
            dbManager.saveContact(u.toContact(local.firstOrNull { it.phone == u.phone }?.name))
        }
        emit(State.SuccessMerged(getAllContacts()))
    }

    fun sendPhoneContacts(contacts: List<ContactInfo>): Flow<Boolean> = flow {
        val reply = api.post("contacts/sync", mapOf("phones" to contacts.mapNotNull { it.phone }))
        api.parse<List<NeUser>>(reply, userList).orEmpty().forEach { dbManager.saveContact(it.toContact(contacts.firstOrNull { c -> c.phone == it.phone }?.name)) }
        emit(reply.error == null)
    }

    /** The user's contact list from the server, a page at a time, stored as it comes. */
    fun getUserContacts(page: Int = 0, size: Int = 1000): Flow<State<ArrayList<ContactResponse>>> = flow {
        emit(State.Loading())
        val reply = api.get("contacts", mapOf("page" to page, "size" to size))
        if (reply.error != null) return@flow emit(State.Error(reply.error))
        val users = api.parse<List<NeUser>>(reply, userList).orEmpty()
        users.forEach { dbManager.saveContact(it.toContact(dbManager.getContact(it.id)?.localName)) }
        emit(State.SuccessMerged(ArrayList(users.map { ContactResponse(it.id, it.phone, it.getDisplayName, it.username, it.fullName, it.avatar, true) })))
    }

    fun getAllContacts(): List<NeUser> = dbManager.getContacts().filter { it.isPartner == true }.map { it.toUser() }
    fun getUserById(id: Long?): NeUser? = dbManager.getContact(id)?.toUser()
    fun getContactByPhone(phone: String?): NeUser? = dbManager.getContactByPhone(phone)?.toUser()

    /** Address-book entries that are not registered users. */
    fun getListContactNotRegister(): List<ContactInfo> {
        val registered = dbManager.getContacts().mapNotNull { it.contactPhone }.toSet()
        return getLocalContacts().filter { it.phone !in registered }
    }

    fun saveLocalContact(users: List<NeUser>) = users.forEach { dbManager.saveContact(it.toContact(dbManager.getContact(it.id)?.localName)) }

    fun deleteDBByContactId(id: Long?) = dbManager.deletedContact(id)

    /** Re-reads one user from the server into the store. */
    suspend fun refreshSingleContact(id: Long?): NeUser? =
        api.parse<List<NeUser>>(api.get("users", mapOf("ids" to id)), userList)?.firstOrNull()?.also { saveLocalContact(listOf(it)) }

    fun searchContactFromServerByUserName(name: String): Flow<ApiResponse<List<RegisterContact>>> = flow {
        val reply = api.get("users/search", mapOf("q" to name))
        emit(if (reply.error != null) apiError(reply.error) else apiSuccess(api.parse<List<NeUser>>(reply, userList).orEmpty().map { it.toRegister() }))
    }

    private fun add(body: Map<String, String?>): Flow<ApiResponse<RegisterContact>> = flow {
        val reply = api.post("contacts/add", body)
        val u = api.parse<NeUser>(reply, NeUser::class.java)
        if (u == null) emit(apiError(reply.error)) else { saveLocalContact(listOf(u)); emit(apiSuccess(u.toRegister())) }
    }

    fun addContact(phone: String?): Flow<ApiResponse<RegisterContact>> = add(mapOf("phone" to phone))
    fun addContactByUserName(userName: String?): Flow<ApiResponse<RegisterContact>> = add(mapOf("username" to userName))

    /** Looks up the registered user of [phone] without adding it. */
    fun checkContactByPhoneNumber(phone: String?): Flow<ApiResponse<RegisterContact>> = flow {
        val reply = api.get("users/search", mapOf("q" to phone))
        if (reply.error != null) return@flow emit(apiError(reply.error))
        val found = api.parse<List<NeUser>>(reply, userList).orEmpty().firstOrNull { it.phone == phone }
        emit(if (found == null) apiError("user not registered") else apiSuccess(found.toRegister()))
    }

    fun removeContactByUserName(userName: String?): Flow<ApiResponse<Boolean>> = flow {
        val reply = api.post("contacts/remove", mapOf("keys" to listOf(userName)))
        emit(if (reply.error == null) apiSuccess(true) else apiError(reply.error))
    }

    // ---- recent searches ----

    fun saveSearchContact(user: NeUser) = dbManager.saveSearch(DbSearchContactEntity(user.id, user.getDisplayName, user.getDisplayAvatar,
        user.phone, System.currentTimeMillis()))

    fun deleteContactSearch(id: Long? = null) = dbManager.deleteSearch(id)

    fun getListUserFromSearchContacts(): List<NeUser> =
        dbManager.getSearches().map { NeUser(id = it.memberId, fullName = it.memberUserName, avatar = it.memberAvatar, phone = it.memberPhone) }

    fun getListUserFromRecentContact(): List<NeUser> = getListUserFromSearchContacts()

    /** Re-reads the account of the address-book entry [contact] into the store. */
    suspend fun refreshSingleContact(contact: ContactInfo): NeUser? = refreshSingleContact(contact.uid?.toLongOrNull())

    /** The [limit] most recent searched users. */
    fun getListUserFromRecentContact(limit: Long): List<NeUser> = getListUserFromSearchContacts().take(limit.toInt())

    /** Stores [entity] as a recent search. */
    fun saveSearchContact(entity: DbSearchContactEntity) = dbManager.saveSearch(entity)

    // ---- stored contacts as rows, for the contact screens' search ----

    /** Maps a stored contact row to the user the screens show. */
    val getContactDbUiMapper = Contact_DB_UI_Mapper()

    /** Every stored contact row, registered or not. */
    fun getAllContactsDb(): List<DbContactEntity> = dbManager.getContacts()

    /** Stores the contact rows as given. */
    @JvmName("saveLocalContactDb")
    fun saveLocalContact(contacts: List<DbContactEntity>) = contacts.forEach { dbManager.saveContact(it) }

    /** Adds the contact of [phone], saved under [name]. */
    fun addContact(name: String?, phone: String?): Flow<ApiResponse<RegisterContact>> = add(mapOf("phone" to phone, "name" to name))

    /** Adds the user of [userName] (saved as [fullName]); the outcome goes to [callback]. */
    suspend fun addContactByUserName(userName: String?, fullName: String?, callback: CallbackResult<Boolean>) =
        add(mapOf("username" to userName, "name" to fullName)).collect {
            if (it is ApiResponseSuccess) callback.callBackSuccess(true) else callback.callBackError((it as? ApiResponseError)?.message)
        }

    /** Removes the contact of [userName]; the outcome goes to [callback]. */
    suspend fun removeContactByUserName(userName: String?, callback: CallbackResult<Boolean>) =
        removeContactByUserName(userName).collect {
            if (it is ApiResponseSuccess) callback.callBackSuccess(true) else callback.callBackError((it as? ApiResponseError)?.message)
        }
}
