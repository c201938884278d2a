package com.pribelia.full.basechat

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import com.pribelia.base.chat.base.BaseDataActivity
import com.pribelia.base.chat.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the SDK's screens that are activities: the data-bound activity of [BaseDataActivity]
 * (layout, view model, setViewModel / initViews / initData, snackbars) that shows the messages its
 * view model posts on screenStateError, and whose bare `launch` calls run on its lifecycle scope.
 */
abstract class BaseSDKActivity<DB : ViewDataBinding, VM : BaseViewModel?>(
    layoutID: Int,
    viewModelClass: Class<VM>
) : BaseDataActivity<DB, VM>(layoutID, viewModelClass), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    init {
        enableSavedStateHandles()
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras =
        savedStateCreationExtras(this, application, intent?.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectScreenErrors(this, viewModel) { showSnackBar(it) }
    }
}
