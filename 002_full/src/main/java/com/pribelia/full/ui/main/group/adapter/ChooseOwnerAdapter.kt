/*
 * Turns the contact picker into a single-choice selector for a group's new owner. It reuses
 * CreateGroupAdapter with isChangeOwner set and overrides only the check handling. Checking a row
 * marks it, clears the checked flag on every other row and redraws the list. Unchecking touches
 * only that row. Both paths report the user, position and new state through checkClick.
 */
package com.pribelia.full.ui.main.group.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pribelia.full.R
import com.pribelia.full.ui.main.contact.model.ItemNeContact
import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.user.NeUser

class ChooseOwnerAdapter(
    itemClick: ((SubNeContact, View, Int) -> Unit)?,
    private val checkClick: (NeUser, Int, Boolean) -> Unit,
    private val themeHelperImpl: ThemeHelperImpl
) : CreateGroupAdapter(
itemClick = itemClick,
checkClick = checkClick,
themeHelperImpl = themeHelperImpl,
isChangeOwner = true
) {
    override fun checkClickCheckBox(
        itemMember: ItemNeContact,
        ivCheck: AppCompatImageView,
        tvOwnerCheck: AppCompatTextView,
        position: Int
    ) {
        // The row's own isChecked flag decides the direction of the toggle, and the icon and owner
        // label are switched here directly rather than through a rebind.
        if (itemMember.isChecked) {
            //Unchecking a member
            ivCheck.setImageBitmap(null)
            tvOwnerCheck.isGone = true
            itemMember.isChecked = false
            (getItem(position))?._itemNeContact?._checked = false
            itemMember._neContact?.let { checkClick(it, position, false) }
        } else {
            ivCheck.setImageResource(R.drawable.ic_single_check)
            tvOwnerCheck.isVisible = true
            itemMember.isChecked = true
            (getItem(position))?._itemNeContact?._checked = true
            // Clearing every other row's flag and then calling notifyDataSetChanged keeps at most
            // one owner checked. Without the full redraw, other visible rows would keep their old
            // check mark.
            getData.forEach {
                if (it != getItem(position)) {
                    it._itemNeContact?._checked = false
                }
            }
            itemMember._neContact?.let {
                checkClick(it, position, true)
            }
            notifyDataSetChanged()
        }
    }
}
