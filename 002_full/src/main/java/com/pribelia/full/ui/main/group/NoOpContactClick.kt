/*
 * Click callback that ignores the contact, view and position, for adapters that need a handler but
 * no click action.
 */
package com.pribelia.full.ui.main.group

import android.view.View

import com.pribelia.full.ui.main.contact.model.SubNeContact

// No-op click handler for contacts
object NoOpContactClick : (SubNeContact, View, Int) -> Unit {
    override fun invoke(contact: SubNeContact, view: View, position: Int) {}
}
