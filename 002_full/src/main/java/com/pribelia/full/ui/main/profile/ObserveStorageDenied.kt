package com.pribelia.full.ui.main.profile

/** Storage was refused: the document list stays empty. */
internal object ObserveStorageDenied : () -> Unit {
    override fun invoke() = Unit
}
