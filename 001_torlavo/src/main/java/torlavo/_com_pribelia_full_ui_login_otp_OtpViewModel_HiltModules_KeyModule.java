/*
 * An empty marker whose annotation installs OtpViewModel_HiltModules.KeyModule into Hilt's
 * ActivityRetainedComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.pribelia.full.ui.login.otp.OtpViewModel_HiltModules.KeyModule"
)
public class _com_pribelia_full_ui_login_otp_OtpViewModel_HiltModules_KeyModule {
}
