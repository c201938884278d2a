package com.pribelia.base.chat.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.pribelia.full.basechat.BaseSDKBottomDialog

/**
 * Bottom sheet of the SDK. Binding, view model, the injected helpers, setLayoutHeight and the
 * screen steps come from BaseSDKBottomDialog.
 */
abstract class BaseDialogBottomFragment<DB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes layoutId: Int,
    viewModelClass: Class<VM>
) : BaseSDKBottomDialog<DB, VM>(layoutId, viewModelClass)
