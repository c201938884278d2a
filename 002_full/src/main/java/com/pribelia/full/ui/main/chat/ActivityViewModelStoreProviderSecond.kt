/*
 * Returns the host activity's ViewModelStore each time it is invoked; requireActivity throws if
 * the fragment is not attached.
 */
package com.pribelia.full.ui.main.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderSecond(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
