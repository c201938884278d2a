package com.pribelia.full.basechat

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner

/**
 * The creation extras a view-model factory reads (lifecycle 2.5): the [owner]'s saved state and store, its [args] and
 * the [application]. Activity 1.3 and fragment 1.3 hand none, so the screens give them, as later versions do.
 */
internal fun <T> savedStateCreationExtras(owner: T, application: Application?, args: Bundle?): CreationExtras
        where T : SavedStateRegistryOwner, T : ViewModelStoreOwner = MutableCreationExtras().apply {
    set(SAVED_STATE_REGISTRY_OWNER_KEY, owner)
    set(VIEW_MODEL_STORE_OWNER_KEY, owner)
    args?.let { set(DEFAULT_ARGS_KEY, it) }
    application?.let { set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, it) }
}

/**
 * [factory] for view models asked for with `by viewModels()` / `by activityViewModels()` (fragment and activity 1.3),
 * which hand no creation extras: those get [owner]'s own, as later versions give them.
 */
fun withOwnerCreationExtras(owner: HasDefaultViewModelProviderFactory, factory: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (extras[SAVED_STATE_REGISTRY_OWNER_KEY] != null) factory.create(modelClass, extras)
        else factory.create(modelClass, MutableCreationExtras(owner.defaultViewModelCreationExtras).apply {
            extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY]?.let { set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, it) }
        })
}
