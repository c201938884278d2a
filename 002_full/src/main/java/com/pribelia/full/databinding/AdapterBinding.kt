/*
 * Binding adapters that hand list data to the adapter a RecyclerView already has, instead of
 * creating adapters. Each one acts only when the bound list is non-null and the view's adapter is
 * the expected type; otherwise the call is a no-op and the current list stays shown.
 */
package com.pribelia.full.databinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.full.ui.main.contact.ContactUtils
import com.pribelia.full.ui.main.contact.adapter.ContactAdapter
import com.pribelia.full.ui.main.contact.adapter.RecentContactAdapter
import com.pribelia.full.ui.main.group.adapter.ListGroupAdapter
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser

@BindingAdapter("adapterListGroup")
fun bindAdapterListGroup(
    view: RecyclerView,
    listNeGroup: List<NeGroup>?
) {
    listNeGroup?.let {
        (view.adapter as? ListGroupAdapter)?.display(it)
    }
}

@BindingAdapter(value = ["isCallScreen", "listContact"], requireAll = false)
fun bindAdapterListContact(
    view: RecyclerView,
    isCallScreen: Boolean = false,
    listContact: List<NeUser>?
) {
    // A call screen always sorts by "SORT_BY_NAME"; other screens use the shared
    // ContactUtils.sortSelectedKey. With requireAll = false, a missing isCallScreen attribute
    // arrives as false.
    listContact?.let {
        (view.adapter as? ContactAdapter)?.display(
            ContactUtils.sortContacts(
                if (isCallScreen) "SORT_BY_NAME"
                else ContactUtils.sortSelectedKey, it
            )
        )
    }
}

@BindingAdapter("adapterRecentContact")
fun bindAdapterListRecentContact(
    view: RecyclerView,
    listNeUser: List<NeUser>?
) {
    // The list is shown in the order given, without the sorting the contact list gets.
    listNeUser?.let {
        (view.adapter as? RecentContactAdapter)?.display(it)
    }
}
