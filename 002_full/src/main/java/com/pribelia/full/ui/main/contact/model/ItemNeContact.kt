package com.pribelia.full.ui.main.contact.model

import com.pribelia.lite.entity.ui.user.NeUser

/** A contact in a list, with whether it is ticked for a selection. */
data class ItemNeContact(
    val _neContact: NeUser,
    var _checked: Boolean = false
) {
    var isChecked: Boolean
        get() = _checked
        set(value) { _checked = value }
}
