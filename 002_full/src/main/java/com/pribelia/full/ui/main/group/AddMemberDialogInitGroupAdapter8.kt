/*
 * A do-nothing callback that takes a contact, its view and its position and ignores every call.
 */
package com.pribelia.full.ui.main.group

import android.view.View
import com.pribelia.full.ui.main.contact.model.SubNeContact

internal object AddMemberDialogInitGroupAdapter8 : (SubNeContact, View, Int) -> Unit {
    override fun invoke(contact: SubNeContact, view: View, index: Int) = Unit
}
