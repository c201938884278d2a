package com.pribelia.full.model

import android.os.Parcelable
import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallInfoModel(
    var neGroup: NeGroup,
    val callerId: String? = null,
    var isMissCall: Boolean = false,
    var isFromCallLog: Boolean = false,
    var date: Long = 0L
    ) : Parcelable
