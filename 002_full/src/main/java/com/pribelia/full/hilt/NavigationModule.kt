package com.pribelia.full.hilt

import androidx.navigation.NavController
import com.pribelia.full.dispatchers.Dispatcher
import com.pribelia.full.dispatchers.MainDispatcher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One navigation dispatcher for the whole app: view models emit navigation actions on it, and the activity that
 * hosts the nav graph collects and runs them on its NavController.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NavigationModule {
    @Binds
    @Singleton
    abstract fun bindNavigationDispatcher(
        dispatcher: MainDispatcher<(NavController) -> Unit>
    ): Dispatcher<(NavController) -> Unit>
}
