package com.pribelia.full.basechat

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.full.R
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import javax.inject.Inject

/**
 * Base of the SDK's data-bound dialogs (type parameters view model first). Inflates [layoutID],
 * takes the activity's [viewModelClass] view model (shared with the screen that opened it), binds it to the layout variable named by
 * [setViewModel], runs [initViews], [setupTheme] and [initData], and sizes the window
 * as [setLayoutHeight] asks: full screen, or full width around its content. Messages the view
 * model posts on screenStateError are shown in a snackbar.
 */
abstract class BaseSDKDialog<VM : BaseViewModel, DB : ViewDataBinding>(
    private val layoutID: Int,
    private val viewModelClass: Class<VM>
) : DialogFragment() {

    @Inject
    lateinit var themeHelperImpl: ThemeHelperImpl

    @Inject
    lateinit var preferencesHelperImpl: PreferencesHelperImpl

    init {
        enableSavedStateHandles()
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras =
        savedStateCreationExtras(this, activity?.application, arguments)

    lateinit var binding: DB

    /** Created on first use with the activity's view-model factory (Hilt's, once injected). */
    val viewModel: VM by lazy { ViewModelProvider(requireActivity())[viewModelClass] }

    /** The BR id of the layout variable that receives [viewModel]. */
    abstract fun setViewModel(): Int

    /** Height code of the window: [FULL_HEIGHT] fills the screen, any other code wraps the content. */
    abstract fun setLayoutHeight(): Int

    abstract fun initViews()

    abstract fun initData()

    /** Applies the theme colours to the views. */
    abstract fun setupTheme()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutID, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(setViewModel(), viewModel)
        collectScreenErrors(viewLifecycleOwner, viewModel) { showSnackBar(it) }
        initViews()
        setupTheme()
        initData()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        if (setLayoutHeight() == FULL_HEIGHT) {
            // The layout draws its own background, so the window's inset frame is dropped.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun showSnackBar(@StringRes message: Int) = showSdkSnackBar(getString(message))

    fun showSnackBar(message: String?) = showSdkSnackBar(message)

    fun checkPermissionStorage(onGranted: () -> Unit, onDenied: () -> Unit) =
        requestSdkPermissions(STORAGE_PERMISSIONS, R.string.permission_storage_denied, onGranted, onDenied)

    companion object {
        /** The [setLayoutHeight] code of a dialog that fills the screen. */
        const val FULL_HEIGHT = 4
    }
}
