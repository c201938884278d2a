/*
 * Returns the hosting activity's view model store, so view models are activity-scoped; throws if
 * the fragment has no activity.
 */
package com.pribelia.full.ui.main.group

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class RequireActivityViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
