/*
 * Backs the contact, search and invite screens. Public entry points launch a coroutine in
 * viewModelScope and hand off to a suspend body, and results go back through the event-bus fields,
 * caller callbacks or the navigation dispatcher. Searches read contacts and groups that
 * getCacheData loads once into cacheContact and cacheGroup. The name, number and group filters
 * narrow those lists, and the result builders wrap them into SubNeItem rows, with a header row
 * placed before each section that has matches. searchAllContacts merges local name matches with
 * server results, and it asks the server only for queries of at least five non-blank-edged
 * characters.
 */
package com.pribelia.full.ui.main.contact

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.pribelia.base.chat.base.BroadcastEventBus
import com.pribelia.base.chat.base.SingleShotEventBus
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.network.ResultData
import com.pribelia.base.chat.util.unAccentText
import com.pribelia.full.basechat.BaseSDKViewModel
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.ui.main.contact.adapter.RecentSearchAdapter
import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.full.utils.SearchUtil
import com.pribelia.lite.entity.database.contact.DbContactEntity
import com.pribelia.lite.entity.database.contact.DbSearchContactEntity
import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.RegisterContact
import com.pribelia.lite.repository.ContactRepository
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.standardizedPhoneNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The repositories are injected by Hilt and passed to BaseSDKViewModel. contactRepository is
 * internal, so code in the same module can reach it. navigationDispatcher is kept privately
 * because every open and back action below emits to it.
 */
@ExperimentalCoroutinesApi
@HiltViewModel
class ContactViewModel @Inject constructor(
    socketRepository: SocketRepository,
    groupRepository: GroupRepository,
    internal val contactRepository: ContactRepository,
    private val navigationDispatcher: Dispatcher<((NavController) -> Unit)>,
    ) : BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher) {

    companion object {
        const val TAG = "_ContactViewModel"
    }

    /**
     * Each bus carries one kind of screen result; searchAllContacts, for example, is filled only
     * by the suspend function of the same name, possibly several times for one query.
     */
    val recentContacts = SingleShotEventBus<List<NeUser>>()
    val recentContactsSearch = SingleShotEventBus<List<RecentSearchAdapter.SubNeItem>>()
    val searchContacts = SingleShotEventBus<List<RecentSearchAdapter.SubNeItem>>()
    val listContactNotRegister = SingleShotEventBus<ResultData<List<NeUser>>>()
    val inviteFriend = SingleShotEventBus<String>()
    val addNewContactSuccess = BroadcastEventBus<NeUser>()
    val searchAllContacts = SingleShotEventBus<List<NeUser>>()
    val refreshSearchData = SingleShotEventBus<String>()

    var cacheContactUI: List<SubNeContact>? = null

    /**
     * A null value means not loaded yet. getCacheData fills it and the search helpers read it; an
     * empty list counts as loaded and is not reloaded unless forced.
     */
    internal var cacheContact: List<DbContactEntity>? = null
    internal var cacheGroup: List<DbGroupEntity>? = null

    fun addNewContactSuccess(neUser: NeUser) {
        // In a CoroutineContext sum the later elements replace same-key elements from
        // viewModelScope's context. So the body runs on the io dispatcher with handlerError
        // attached while still being cancelled with the ViewModel. The other launchers follow the
        // same pattern.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            postNewContactSuccess(neUser)
        }
    }

    fun getListContactNotRegister() {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            postListContactNotRegister()
        }
    }

    fun getContactByPhone(phone: String, callbackResult: CallbackResult<NeUser>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            searchContactByPhone(phone, callbackResult)
        }
    }

    fun addContact(name: String, phone: String, callbackResult: CallbackResult<RegisterContact>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            addContactAndCollect(name, phone, callbackResult)
        }
    }

    fun inviteFriend(phoneNumber: String) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            postInviteFriend(phoneNumber)
        }
    }

    fun getRecentlyContact(limit: Long) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            fetchRecentlyContact(limit)
        }
    }

    fun getRecentContactsSearch() {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            searchRecentContacts()
        }
    }

    fun saveSearchContact(_dbSearchContactEntity: DbSearchContactEntity) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            saveSearchContactScope(_dbSearchContactEntity)
        }
    }

    fun deleteContactSearch(callbackResult: CallbackResult<Boolean>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            deleteContactSearchBody(callbackResult)
        }
    }

    /**
     * Loads the two caches on the io dispatcher. Each cache is fetched only when it is still null
     * or isForce is true, so a repeated call without isForce costs no database read. The suspend
     * call returns only after both caches are filled.
     */
    internal suspend fun getCacheData(isForce: Boolean = false) {
        withContext(getPostExecutionThread.io) {
            if (cacheContact == null || isForce) {
                cacheContact = contactRepository.getAllContactsDb()
                Logger.d("TESTERROR1 cacheContact count=${cacheContact?.size}")
            }

            if (cacheGroup == null || isForce) {
                cacheGroup = groupRepository.getDBAllGroupOfUser()
            }
            // The contact count prints -1 only when cacheContact is still null; mapping to
            // contactId does not change the size.
            Logger.d("cacheGroup=${cacheGroup?.size}, all cacheContact=${cacheContact?.map { it.contactId }?.size ?: -1}")
        }
    }

    fun searchLocalContact(filter: String, context: Context) {
        // Uses the default dispatcher rather than io, since the search work below is in-memory
        // filtering.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.default + handlerError) {
            searchLocalContactLaunch(filter, context)
        }
    }

    /**
     * Returns the group section of a search. Groups whose unaccented, lowercased name contains any
     * keyword come first, in keyword order. Then come remaining groups that have at least one
     * member whose id equals a contactId in listContact. The block resumes synchronously, so the
     * suspension ends as soon as the list is built.
     */
    internal suspend fun getSearchGroupResult(
        filter: String,
        listGroup: List<DbGroupEntity>,
        listContact: List<DbContactEntity>
    ): List<RecentSearchAdapter.SubNeItem> = suspendCancellableCoroutine {
        val result: MutableList<RecentSearchAdapter.SubNeItem> = mutableListOf()

        val groupSearchResults: MutableList<DbGroupEntity> = mutableListOf()
        // The filter is lowercased before unaccenting, while group names are unaccented before
        // lowercasing; both sides end up in the same lowercase unaccented form for comparison.
        val rawKeyWord =
            SearchUtil.getFilterKeysFromFilter(filter.lowercase(Locale.getDefault()).unAccentText())
        var groupUseForSearchs = listGroup.toMutableList()
        rawKeyWord.forEach {
            val searchGroupByKey = groupUseForSearchs.filter { neGroup ->
                neGroup.groupName.orEmpty().unAccentText().lowercase(Locale.getDefault()).contains(it)
            }
            groupSearchResults += searchGroupByKey
            // Moving matched groups out of the candidate list keeps each group in the result at
            // most once, even when several keywords match it.
            groupUseForSearchs.removeAll(searchGroupByKey)
        }

        //Search by partner
        val groupSearchByPartners = groupUseForSearchs.filter { neGroup ->
            neGroup.groupMember.any { partner ->
                listContact.any { it.contactId == partner }
            }
        }
        // Only groups that matched no keyword reach the member check. The check compares every
        // member with every contact, so its cost grows with members × contacts.
        groupSearchResults += groupSearchByPartners

        if (groupSearchResults.isNotEmpty()) {//SubNeItem are display
            // Adds the type 3 header row (101 here, 100 for contacts) only when there are matches,
            // followed by one type 2 row per group converted by groupRepository.
            result += RecentSearchAdapter.SubNeItem(
                _type = 3,
                _neHeader = 101
            )
            result += groupSearchResults.map {
                RecentSearchAdapter.SubNeItem(
                    _neGroup = groupRepository.convertDBToNeGroup(it),
                    _type = 2
                )
            }
        }
        // The empty lambda is the onCancellation handler; nothing needs releasing because the
        // result is already computed.
        it.resume(result) {}
    }

    /**
     * Returns an empty list, with no header, for a null or empty input; otherwise returns one
     * header row followed by one type 1 user row per contact, in input order.
     */
    internal suspend fun getSearchContactResult(listContact: List<DbContactEntity>?): List<RecentSearchAdapter.SubNeItem> =
        suspendCancellableCoroutine {
            val result: MutableList<RecentSearchAdapter.SubNeItem> = mutableListOf()

            //Set result for search contact
            if (!listContact.isNullOrEmpty()) {
                result += RecentSearchAdapter.SubNeItem(
                    _type = 3,
                    _neHeader = 100
                )
                result += listContact.map {
                    RecentSearchAdapter.SubNeItem(
                        _neUser = contactRepository.getContactDbUiMapper.mapFromEntity(it),
                        _type = 1
                    )
                }
            }

            it.resume(result) {}
        }

    /**
     * Search for any phone register to server
     */
    internal suspend fun getSearchPhoneInPersonalContactResult(listContact: List<DbContactEntity>?): List<RecentSearchAdapter.SubNeItem> =
        suspendCancellableCoroutine {
            val result: MutableList<RecentSearchAdapter.SubNeItem> = mutableListOf()

            if (!listContact.isNullOrEmpty()) {
                // Produces rows without a header. The row type is 5 only when isPartner is exactly
                // true; false and null both give 4.
                result += listContact.map {
                    RecentSearchAdapter.SubNeItem(
                        _neUser = contactRepository.getContactDbUiMapper.mapFromEntity(
                            it
                        ),
                        _type = if (it.isPartner == true) 5 else 4
                    )
                }
            }

            it.resume(result) {}
        }

    /**
     * Search for any users register to server
     */
    internal suspend fun getSearchUserInPersonalContactResult(listContact: List<DbContactEntity>?): List<RecentSearchAdapter.SubNeItem> =
        suspendCancellableCoroutine {
            val result: MutableList<RecentSearchAdapter.SubNeItem> = mutableListOf()

            if (!listContact.isNullOrEmpty()) {
                // Same as the phone variant, except that a contact flagged isDeleted == true also
                // gets type 5.
                result += listContact.map {
                    if (it.contactPhone == "ttest10") Logger.d("DDD: it.isPartner = ${it.isPartner} - it.isDeleted = ${it.isDeleted}")
                    RecentSearchAdapter.SubNeItem(
                        _neUser = contactRepository.getContactDbUiMapper.mapFromEntity(
                            it
                        ),
                        _type = if (it.isPartner == true || it.isDeleted == true) 5 else 4
                    )
                }
            }

            it.resume(result) {}
        }

    internal suspend fun searchContactFromNumber(filter: String, listContact: List<DbContactEntity>): List<DbContactEntity> =
        suspendCancellableCoroutine {
            // Strips exactly one leading "0" before the substring match. "0912" becomes "912", so
            // a stored phone such as "84912345" still matches. A filter of just "0" becomes "",
            // which every non-null phone contains. Contacts with a null contactPhone never match.
            val filterPhoneSearch = if (filter.startsWith("0")) filter.subSequence(1, filter.length).toString() else filter
            val searchContactResults = listContact.filter { contactEntity ->
                contactEntity.contactPhone?.contains(filterPhoneSearch) == true
            }
            it.resume(searchContactResults) {}
        }

    /**
     * The filter is only lowercased here, not unaccented. Each field is tested both lowercased and
     * unaccented-then-lowercased, so an accented query can match only the raw form of a name.
     */
    internal suspend fun searchContactFromName(filter: String, listContact: List<DbContactEntity>): List<DbContactEntity> =
        suspendCancellableCoroutine {
            val searchContactResults: MutableList<DbContactEntity> = mutableListOf()
            val rawKeyWord =
                SearchUtil.getFilterKeysFromFilter(filter.lowercase(Locale.getDefault()))
            // For sdkConfig appId 17 every cached contact is searchable; for any other or missing
            // config only contacts with isRegistered == true are searchable, and a null flag is
            // excluded.
            val netaloContacts = if (getPreferences.sdkConfig?.appId == 17) listContact.toMutableList() else listContact.filter { it.isRegistered == true }.toMutableList()
            Logger.d("SEARCH_TASK: netaloContacts = ${netaloContacts.map { it.contactPhone }}")
            // As in the group search, matches for each keyword are appended and removed from the
            // candidates. The result is ordered by the first keyword a contact matched, with no
            // duplicates. The phone field is tested against each keyword as well as the names.
            rawKeyWord.forEach { stringSearch ->
                val searchForKeyResult = netaloContacts.filter { contactEntity ->
                    contactEntity.registerName?.lowercase(Locale.getDefault())
                        ?.contains(stringSearch) == true ||
                            contactEntity.localName?.lowercase(Locale.getDefault())
                                ?.contains(stringSearch) == true ||

                            contactEntity.localName?.unAccentText()?.lowercase(Locale.getDefault())
                                ?.contains(stringSearch) == true ||
                            contactEntity.registerName?.unAccentText()
                                ?.lowercase(Locale.getDefault())
                                ?.contains(stringSearch) == true ||

                            contactEntity.contactPhone?.unAccentText()
                                ?.lowercase(Locale.getDefault())
                                ?.contains(stringSearch) == true
                }
                searchContactResults += searchForKeyResult
                netaloContacts.removeAll(searchForKeyResult)
            }

            it.resume(searchContactResults) {}
        }

    /**
     * Check information of contact by phone number
     */
    fun checkContactByPhoneNumber(
        phoneNumber: String,
        callbackResult: CallbackResult<RegisterContact>
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            checkContactByPhoneNumberBody(phoneNumber, callbackResult)
        }
    }

    /**
     * Save list of contacts to database
     */
    fun saveContactToDb(listContact: List<DbContactEntity>) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            saveContactToDbScope(listContact)
        }
    }

    /**
     * Open screen add contact by input name and phone
     */
    fun openAddContact(className: String? = null) {
        // Navigation only emits an action object; whoever collects navigationDispatcher performs
        // it with a NavController. The optional className is carried inside the action.
        navigationDispatcher.emit(OpenAddContactAction(className))
    }

    /**
     * Open screen search
     */
    fun openSearch() {
        navigationDispatcher.emit(OpenSearchAction)
    }

    /**
     * Open screen friends for invite
     */
    fun openInvite() {
        navigationDispatcher.emit(OpenInviteAction)
    }

    /**
     * Open screen invite friend by name, phone
     */
    fun openInviteFriend(name: String, phoneNumber: String) {
        navigationDispatcher.emit(OpenInviteFriendAction(name, phoneNumber))
    }

    /**
     * Navigate with contact selected from search
     */
    fun actionSearch(neContact: NeUser, className: String? = null) {
        navigationDispatcher.emit(ActionSearchAction(neContact, className))
    }

    /**
     * Back screen previous
     */
    fun back() {
        navigationDispatcher.emit(ContactBackNavigation)
    }

    /**
     * Check is my phone number
     */
    fun checkIsMyPhone(phoneNumber: String): Boolean {
        // Both numbers go through standardizedPhoneNumber, so differently formatted forms of the
        // same number compare equal. A missing stored user or phone returns false.
        val standardCheckPhone = standardizedPhoneNumber(phoneNumber)
        return getPreferences.user?.getPhone?.let { myPhoneNumber ->
            standardCheckPhone == standardizedPhoneNumber(myPhoneNumber)
        } ?: false
    }

    /**
     * Filter out contact has blocked user
     *
     * @param listContact list contact neUser will be show on screen
     * @param sortSelected type of sort filter
     * @param callbackResult returning with neContact sub-ui will show on screen
     */
    fun filterContactHasBlocked(
        listContact: List<NeUser>,
        sortSelected: String,
        callbackResult: (List<SubNeContact>) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            filterContactHasBlockedBody(listContact, sortSelected, callbackResult)
        }
    }

    /**
     * Filter out contact has blocked user
     *
     * @param listContact list contact neUser will be show on screen
     * @param sortSelected type of sort filter
     * @param updatedGroup The group that update information or members
     * @param callbackResult returning with neContact sub-ui will show on screen
     */
    fun updateContactHasBlocked(
        listContact: List<NeUser>,
        sortSelected: String,
        updatedGroup: NeGroup,
        callbackResult: (List<SubNeContact>) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // The call passes this ViewModel as an extra first argument, so it resolves to a
            // five-parameter updateContactHasBlocked rather than to this four-parameter member and
            // does not recurse.
            updateContactHasBlocked(
                this@ContactViewModel,
                listContact,
                sortSelected,
                updatedGroup,
                callbackResult
            )
        }
    }

    /**
     * Get contact by username
     */
    fun getContactByUserName(username: String) {
        // Logged on the caller's thread before the coroutine starts.
        Logger.d("SEARCH_TASK: username = $username")
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            searchContactByUserName(username)
        }
    }

    /**
     * Search all users by search name from database and get all from server
     */
    suspend fun searchAllContacts(searchName: String) {
        // Runs in the caller's context; only getCacheData itself switches to io. The caches are
        // loaded here if they are still null, but they are never forced to refresh.
        getCacheData()
        val result: MutableList<NeUser> = mutableListOf()

        //Local
        val searchByNames = cacheContact?.let { searchContactFromName(searchName, it) } ?: listOf()
        result += searchByNames.map { contactEntity ->
            contactRepository.getContactDbUiMapper.mapFromEntity(contactEntity)
        }

        // The length is checked after trimming, so "anna " counts as 4 characters and gets a
        // single post of local matches with no server request. "annab" reaches the server.
        if (searchName.trim().length < 5) {
            searchAllContacts.postEvent(result)
            return
        }
        // The same result list is used for every emission, so each Success adds its server users
        // after the local matches and everything found so far. When no Success arrives, the local
        // matches are posted once the collection ends.
        var posted = false
        // collect suspends until the server flow completes. Responses that are not
        // ApiResponseSuccess add nothing and post nothing.
        contactRepository.searchContactFromServerByUserName(searchName).collect {
            when (it) {
                is ApiResponseSuccess -> {
                    //Server user
                    result += it.data.orEmpty().map { r -> NeUser(id = r.id, fullName = r.fullName, profileUrl = r.profileUrl, phone = r.phone) }
                    searchAllContacts.postEvent(result)
                    posted = true
                }
                else -> {//do nothing
                }
            }
        }
        if (!posted) searchAllContacts.postEvent(result)
    }

    /**
     * Add contact by username
     */
    fun addContactByUserName(
        userName: String,
        fullName: String, callbackResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            addContactByUserNameAndCollect(userName, fullName, callbackResult)
        }
    }

    /**
     * Remove contact by username
     */
    fun removeContactByUserName(
        contactId: Long,
        userName: String, callbackResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            // The body takes userName first and contactId second, which is the reverse of this
            // method's own parameter order.
            removeContactByUserNameScope(userName, contactId, callbackResult)
        }
    }

    /**
     * Check contact exists by username
     */
    fun checkContactByUserName(
        userName: String, callback: (Boolean) -> Unit
    ) {
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            checkContactByUserNameBody(userName, callback)
        }
    }

    /**
     * Request refresh of search contact data
     *
     * @param userName username searching
     */
    fun callRefreshSearchContactData(userName: String) {
        // userName is passed unchanged to refreshSearchContacts inside the io coroutine.
        viewModelScope.launch(viewModelScope.coroutineContext + getPostExecutionThread.io + handlerError) {
            refreshSearchContacts(userName)
        }
    }
}
