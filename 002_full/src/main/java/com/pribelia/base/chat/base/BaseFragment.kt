package com.pribelia.base.chat.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.pribelia.full.basechat.BaseSDKDataFragment

/**
 * Data-binding screen of the SDK. Binding, view model, the injected preferences and theme
 * helpers and the screen steps come from BaseSDKDataFragment.
 */
abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes layoutId: Int,
    viewModelClass: Class<VM>
) : BaseSDKDataFragment<DB, VM>(layoutId, viewModelClass)
