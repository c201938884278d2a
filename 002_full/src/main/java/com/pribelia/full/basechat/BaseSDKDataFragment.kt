package com.pribelia.full.basechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.full.R
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import javax.inject.Inject

/**
 * Base of the SDK's full-screen data-bound fragments. Inflates [layoutID], takes the activity's
 * [viewModelClass] view model (shared with the dialogs it opens), binds it to the layout variable named by [setViewModel] and
 * then runs [initViews], [setupTheme], [initData] and [syncEvent] once the view exists. Messages the
 * view model posts on screenStateError are shown in a snackbar.
 */
abstract class BaseSDKDataFragment<DB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutID: Int,
    private val viewModelClass: Class<VM>
) : Fragment() {

    @Inject
    @get:JvmName("preferencesHelperImplValue")
    lateinit var preferencesHelperImpl: PreferencesHelperImpl

    @Inject
    @get:JvmName("themeHelperImplValue")
    lateinit var themeHelperImpl: ThemeHelperImpl

    lateinit var binding: DB

    /** Created on first use with the activity's view-model factory (Hilt's, once injected). */
    val viewModel: VM by lazy { ViewModelProvider(requireActivity())[viewModelClass] }

    init {
        enableSavedStateHandles()
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras =
        savedStateCreationExtras(this, activity?.application, arguments)

    /** Getter form of [preferencesHelperImpl], for callers written that way. */
    fun getPreferencesHelperImpl(): PreferencesHelperImpl = preferencesHelperImpl

    /** Getter form of [themeHelperImpl], for callers written that way. */
    fun getThemeHelperImpl(): ThemeHelperImpl = themeHelperImpl

    /** The BR id of the layout variable that receives [viewModel]. */
    abstract fun setViewModel(): Int

    abstract fun initViews()

    abstract fun initData()

    /** Applies the theme colours to the views. */
    abstract fun setupTheme()

    /** Starts collecting the view model's events; nothing by default. */
    open fun syncEvent() {}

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
        syncEvent()
    }

    fun showSnackBar(@StringRes message: Int) = showSdkSnackBar(getString(message))

    fun showSnackBar(msg: String?) = showSdkSnackBar(msg)

    fun checkPermissionCamera(onGranted: () -> Unit, onDenied: () -> Unit) =
        requestSdkPermissions(CAMERA_PERMISSIONS, R.string.permission_camera_denied, onGranted, onDenied)

    fun checkPermissionCall(onPermissionGranted: () -> Unit, onPermissionDenied: () -> Unit) =
        requestSdkPermissions(CALL_PERMISSIONS, R.string.permission_camera_denied, onPermissionGranted, onPermissionDenied)

    fun checkPermissionStorage(onGranted: () -> Unit, onDenied: () -> Unit) =
        requestSdkPermissions(STORAGE_PERMISSIONS, R.string.permission_storage_denied, onGranted, onDenied)

    fun checkPermissionRecordAudio(onRecordPermissionAccess: () -> Unit, onRecordPermissionDenied: () -> Unit) =
        requestSdkPermissions(RECORD_AUDIO_PERMISSIONS, null, onRecordPermissionAccess, onRecordPermissionDenied)
}
