package com.pribelia.lite.repository

import com.pribelia.lite.entity.ui.user.NeUser
import javax.inject.Inject
import javax.inject.Singleton

/** What the call screens need besides the socket: the callees' profiles and the answering devices. */
@Singleton
class CallingRepository @Inject constructor(private val groupRepository: GroupRepository) {
    /** The connection id of the device that answered each call, by call id. */
    val allCallConnectIds = HashMap<String?, String>()

    suspend fun getPartnerInfoById(id: Long?): NeUser? = groupRepository.getUserById(id)

    suspend fun getNeUser(id: Long): NeUser? = groupRepository.getUserById(id)

    suspend fun getListPartnerInfoById(ids: Array<Long>): List<NeUser> = ids.mapNotNull { groupRepository.getUserById(it) }
}
