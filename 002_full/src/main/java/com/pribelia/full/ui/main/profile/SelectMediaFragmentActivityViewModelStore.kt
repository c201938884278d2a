/*
 * Each call returns the host activity's ViewModelStore, so ViewModels are shared at activity
 * scope. It throws if the fragment is detached.
 */
package com.pribelia.full.ui.main.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SelectMediaFragmentActivityViewModelStore constructor(
    private val fragment: Fragment
) : Function0<ViewModelStore>{
    override operator fun invoke() = this.fragment.requireActivity().viewModelStore
}
