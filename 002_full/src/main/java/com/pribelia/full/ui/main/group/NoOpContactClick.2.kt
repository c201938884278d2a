/*
 * Supplies a shared contact-click callback that ignores its contact, view and position arguments.
 */
package com.pribelia.full.ui.main.group

import android.view.View
import com.pribelia.full.ui.main.contact.model.SubNeContact

internal object NoOpContactClick : (SubNeContact, View, Int) -> Unit {
  override fun invoke(
    contact: SubNeContact,
    view: View,
    position: Int,
  ) = Unit
}
