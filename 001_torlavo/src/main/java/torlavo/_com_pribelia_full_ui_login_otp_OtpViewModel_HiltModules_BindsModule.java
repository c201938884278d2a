/*
 * An empty marker whose annotation installs OtpViewModel_HiltModules.BindsModule into Hilt's
 * ViewModelComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.pribelia.full.ui.login.otp.OtpViewModel_HiltModules.BindsModule"
)
public class _com_pribelia_full_ui_login_otp_OtpViewModel_HiltModules_BindsModule {
}
