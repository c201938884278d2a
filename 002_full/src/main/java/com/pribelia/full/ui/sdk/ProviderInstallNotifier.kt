/*
 * Listener for the outcome of installing the Play services security provider: success needs no
 * action, while a failure posts the error notification that GoogleApiAvailability provides for
 * that error code.
 */
package com.pribelia.full.ui.sdk

import android.app.Application
import android.content.Intent
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller

internal class ProviderInstallNotifier(private val context: Application) :
    ProviderInstaller.ProviderInstallListener {

    override fun onProviderInstalled() {}

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        GoogleApiAvailability.getInstance().showErrorNotification(context, errorCode)
    }
}
