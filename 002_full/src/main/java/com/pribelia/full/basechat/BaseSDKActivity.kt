package com.pribelia.full.basechat

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.pribelia.base.chat.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the SDK's data-bound activities: sets [layoutID] as the content view, creates the
 * activity's [viewModelClass] view model, binds it to the layout variable named by [setViewModel]
 * and then runs [initViews] and [initData]. Bare `launch` calls run on the lifecycle scope.
 */
abstract class BaseSDKActivity<DB : ViewDataBinding, VM : BaseViewModel?>(
    private val layoutID: Int,
    private val viewModelClass: Class<VM>
) : AppCompatActivity(), CoroutineScope {

    lateinit var binding: DB

    /** Created on first use with the activity's view-model factory (Hilt's, once injected). */
    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this)[viewModelClass as Class<ViewModel>] as VM
    }

    override val coroutineContext: CoroutineContext
        get() = lifecycleScope.coroutineContext

    /** The BR id of the layout variable that receives [viewModel]. */
    abstract fun setViewModel(): Int

    abstract fun initViews()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutID)
        binding.lifecycleOwner = this
        binding.setVariable(setViewModel(), viewModel)
        initViews()
        initData()
    }

    /** Shows [message] in a snackbar; with [actionText] the snackbar gets a button running [actionCallback]. */
    fun showSnackBar(
        @StringRes message: Int,
        @StringRes actionText: Int? = null,
        actionCallback: (() -> Unit)? = null
    ) {
        snackBar(getString(message), actionText?.let { getString(it) }, actionCallback)
    }

    /** Shows [message] in a snackbar; a null message shows nothing. */
    fun showSnackBar(message: String?) {
        message?.let { snackBar(it, null, null) }
    }

    private fun snackBar(message: String, actionText: String?, actionCallback: (() -> Unit)?) {
        val host = findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(host, message, Snackbar.LENGTH_LONG).apply {
            if (actionText != null) setAction(actionText) { actionCallback?.invoke() }
        }.show()
    }
}
