/*
 * Supplies the host activity's default ViewModel factory on demand; invoking it before the
 * fragment is attached throws.
 */
package com.pribelia.full.ui.main.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
