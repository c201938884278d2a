package com.pribelia.base.chat.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the SDK's activities: shows layoutId through data binding, gives the binding the view
 * model of viewModelClass under the variable id from setViewModel, then runs initViews and
 * initData. The view model comes from the activity's default factory, which is Hilt's for an
 * entry point.
 */
abstract class BaseDataActivity<DB : ViewDataBinding, VM : BaseViewModel?>(
    @LayoutRes private val layoutId: Int,
    private val viewModelClass: Class<VM>
) : AppCompatActivity() {

    /** Set in onCreate; reading it earlier throws. */
    lateinit var binding: DB

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this)[viewModelClass as Class<BaseViewModel>] as VM
    }

    /** The BR id of the layout's view model variable. */
    abstract fun setViewModel(): Int

    abstract fun initViews()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        binding.setVariable(setViewModel(), viewModel)
        initViews()
        initData()
    }

    /** Shows message in a snackbar; nothing is shown for a null or empty message. */
    fun showSnackBar(message: String?) {
        if (message.isNullOrEmpty()) return
        Snackbar.make(snackBarParent(), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Shows the text message in a snackbar. With actionText, the snackbar has a button of that
     * text that runs actionCallback and stays until it is tapped or swiped away.
     */
    fun showSnackBar(
        @StringRes message: Int,
        @StringRes actionText: Int? = null,
        actionCallback: (() -> Unit)? = null
    ) {
        val duration = if (actionText != null) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
        val snackBar = Snackbar.make(snackBarParent(), message, duration)
        if (actionText != null) snackBar.setAction(actionText) { actionCallback?.invoke() }
        snackBar.show()
    }

    private fun snackBarParent(): View {
        val content: View? = findViewById(android.R.id.content)
        return content ?: window.decorView
    }
}
