package com.pribelia.lite.entity.database.contact

/** An entry of the recent searches: the user or group picked and when ([time], in milliseconds). */
data class DbSearchContactEntity(
    var memberId: Long? = null,
    var memberUserName: String? = null,
    var memberAvatar: String? = null,
    var memberPhone: String? = null,
    var time: Long? = null
)
