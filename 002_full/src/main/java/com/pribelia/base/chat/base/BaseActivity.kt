package com.pribelia.base.chat.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import com.pribelia.full.basechat.savedStateCreationExtras

/**
 * Base of the SDK's plain activities (no data binding): shows layoutId, then runs initViews and
 * initData.
 */
abstract class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    init {
        enableSavedStateHandles()
    }

    /** The extras its fragments' view models are created with (they take the activity's). */
    override fun getDefaultViewModelCreationExtras(): CreationExtras =
        savedStateCreationExtras(this, application, intent?.extras)

    abstract fun initViews()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }
}
