/*
 * Wraps the view model's socketLiveLocation call in a suspending extension function.
 */
package com.pribelia.full.ui.main

suspend fun MainSdkViewModel.launchSocketLiveLocation() = socketLiveLocation()
