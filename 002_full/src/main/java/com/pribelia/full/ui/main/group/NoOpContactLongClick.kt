/*
 * Long-click callback that ignores all its arguments, for contact lists where long presses do
 * nothing.
 */
package com.pribelia.full.ui.main.group

import android.view.View

import com.pribelia.full.ui.main.contact.model.SubNeContact

object NoOpContactLongClick : (SubNeContact, View, Int) -> Unit {
    override fun invoke(contact: SubNeContact, view: View, position: Int) {}
}
