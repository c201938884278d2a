package com.pribelia.lite.entity.ui

import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/** A country of the sign-in country list: [name], ISO [nameCode] and dialling [phoneCode]. */
data class NeCountryData(
    var name: String? = null,
    var nameCode: String? = null,
    var phoneCode: String? = null
) : JsonParcelable {
    /** The dialling code with a leading "+". */
    val getPhoneWithPlus: String
        get() = "+" + phoneCode.orEmpty().removePrefix("+")

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(NeCountryData::class.java)
    }
}
