package com.pribelia.full.basechat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pribelia.base.chat.base.BaseViewModel
import com.pribelia.full.R
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import javax.inject.Inject

/**
 * Base of the SDK's data-bound bottom sheets. Inflates [layoutID], takes the activity's
 * [viewModelClass] view model (shared with the screen that opened it), binds it to the layout variable named by [setViewModel], runs
 * [initViews], [setupTheme] and [initData], and opens the sheet expanded at the
 * height [setLayoutHeight] asks for; messages the view model posts on screenStateError are shown in
 * a snackbar. Added to a container instead of shown, it acts as a plain fragment.
 */
abstract class BaseSDKBottomDialog<DB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutID: Int,
    private val viewModelClass: Class<VM>
) : BottomSheetDialogFragment() {

    @Inject
    @get:JvmName("themeHelperImplValue")
    lateinit var themeHelperImpl: ThemeHelperImpl

    @Inject
    @get:JvmName("preferencesHelperImplValue")
    lateinit var preferencesHelperImpl: PreferencesHelperImpl

    init {
        enableSavedStateHandles()
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras =
        savedStateCreationExtras(this, activity?.application, arguments)

    lateinit var binding: DB

    /** Created on first use with the activity's view-model factory (Hilt's, once injected). */
    @get:JvmName("viewModelValue")
    val viewModel: VM by lazy { ViewModelProvider(requireActivity())[viewModelClass] }

    /** The overlay shown by [showLoadingOverlay], while it is shown. */
    private var loadingOverlay: View? = null

    /** Getter forms of the members above, for callers written that way. */
    fun getThemeHelperImpl(): ThemeHelperImpl = themeHelperImpl

    fun getPreferencesHelperImpl(): PreferencesHelperImpl = preferencesHelperImpl

    /** The BR id of the layout variable that receives [viewModel]. */
    abstract fun setViewModel(): Int

    /** Height code of the sheet: [FULL_HEIGHT] fills the screen, any other code wraps the content. */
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
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams = sheet.layoutParams.apply {
            height = if (setLayoutHeight() == FULL_HEIGHT) ViewGroup.LayoutParams.MATCH_PARENT
            else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        loadingOverlay = null
        super.onDestroyView()
    }

    /** Lets the user drag the sheet, or stops that so drags reach the content (e.g. a map). */
    fun setAllowDraggable(isAllow: Boolean) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = isAllow
    }

    fun showSnackBar(@StringRes message: Int) = showSdkSnackBar(getString(message))

    fun showSnackBar(message: String?) = showSdkSnackBar(message)

    /** Covers the dialog window with a progress indicator that swallows touches, or removes it again. */
    fun showLoadingOverlay(isShow: Boolean) {
        val root = (dialog?.window?.decorView ?: view) as? ViewGroup ?: return
        if (!isShow) {
            loadingOverlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
            loadingOverlay = null
        } else if (loadingOverlay == null) {
            loadingOverlay = FrameLayout(root.context).apply {
                isClickable = true
                addView(
                    CircularProgressIndicator(root.context).apply { isIndeterminate = true },
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                    )
                )
            }.also {
                root.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }

    fun showProgressLoading() = showLoadingOverlay(true)

    fun hideProgressLoading() = showLoadingOverlay(false)

    fun checkPermissionCamera(onGranted: () -> Unit, onDenied: () -> Unit) =
        requestSdkPermissions(CAMERA_PERMISSIONS, R.string.permission_camera_denied, onGranted, onDenied)

    fun checkPermissionCall(onPermissionGranted: () -> Unit, onPermissionDenied: () -> Unit) =
        requestSdkPermissions(CALL_PERMISSIONS, R.string.permission_camera_denied, onPermissionGranted, onPermissionDenied)

    fun checkPermissionStorage(onGranted: () -> Unit, onDenied: () -> Unit) =
        requestSdkPermissions(STORAGE_PERMISSIONS, R.string.permission_storage_denied, onGranted, onDenied)

    fun checkPermissionLocation(onGranted: () -> Unit, onDenied: () -> Unit) =
        requestSdkPermissions(LOCATION_PERMISSIONS, R.string.permission_location_denied, onGranted, onDenied)

    companion object {
        /** The [setLayoutHeight] code of a sheet that fills the screen. */
        const val FULL_HEIGHT = 4
    }
}

/**
 * [BaseSDKBottomDialog.viewModel] in getter form, for callers written that way. An extension: a member of that
 * name is hidden from Kotlin subclasses that extend the sheet through a Java (Hilt) base.
 */
fun <VM : BaseViewModel> BaseSDKBottomDialog<*, VM>.getViewModel(): VM = viewModel
