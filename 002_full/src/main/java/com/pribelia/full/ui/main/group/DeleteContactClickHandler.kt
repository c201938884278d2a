package com.pribelia.full.ui.main.group

/** Deletes the contact of the current chat, if there is one. */
internal class DeleteContactClickHandler(private val fragment: EditInfoFragment) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // Does nothing without a user; a missing username, phone or id is sent as an empty string
        // or 0.
        fragment.neChatInfo.neUser?.also { deletedUser ->
            fragment.viewModel.deletedContact(
                deletedUser.username ?: "",
                deletedUser.phone ?: "",
                deletedUser.id ?: 0L,
                DeleteContactResultHandler(fragment, deletedUser)
            )
        }
    }
}
