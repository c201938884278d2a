package com.pribelia.base.chat.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.pribelia.full.basechat.BaseCoreCallCameraFragment

/**
 * Data-binding screen with the SDK's camera, call and permission handling. Binding, view model,
 * injected helpers and the screen steps (setViewModel, initViews, initData, syncEvent,
 * setupTheme) come from BaseCoreCallCameraFragment and BaseSDKDataFragment.
 */
abstract class BaseDataFragment<DB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes layoutId: Int,
    viewModelClass: Class<VM>
) : BaseCoreCallCameraFragment<DB, VM>(layoutId, viewModelClass)
