/*
 * Each call returns the host activity's default ViewModel factory, so ViewModels are resolved at
 * activity scope. It throws if the fragment is detached.
 */
package com.pribelia.full.ui.main.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SelectMediaFragmentActivityViewModelFactory constructor(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory>{
    override operator fun invoke() = this.fragment.requireActivity().defaultViewModelProviderFactory
}
