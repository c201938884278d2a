package com.pribelia.base.chat.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.full.basechat.BaseCoreCallCameraFragment
import kotlinx.coroutines.launch

/**
 * Data-binding screen with the SDK's camera, call and permission handling. Binding, view model,
 * injected helpers and the screen steps (setViewModel, initViews, initData, syncEvent,
 * setupTheme) come from BaseCoreCallCameraFragment and BaseSDKDataFragment.
 */
abstract class BaseDataFragment<DB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes layoutId: Int,
    viewModelClass: Class<VM>
) : BaseCoreCallCameraFragment<DB, VM>(layoutId, viewModelClass) {

    /**
     * Runs action with the current value of model and then with every change, while the view is
     * at least started. Call it once the view exists, for example from syncEvent.
     */
    fun <T> observe(model: StateModel<T>, action: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.state.collect { action(it) }
            }
        }
    }
}
