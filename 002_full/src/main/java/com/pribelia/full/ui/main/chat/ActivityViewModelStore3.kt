/*
 * Returns the hosting activity's ViewModelStore on each call, so view models kept there follow the
 * activity's lifetime.
 */
package com.pribelia.full.ui.main.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore3(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
