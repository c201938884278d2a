/*
 * Hosts the SDK navigation graph and starts it with arguments copied from the launching intent's
 * extras.
 */
package com.pribelia.full.ui.sdk

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.pribelia.full.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SdkActivity : Hilt_SdkActivity(R.layout.activity_sdk) {
    private val navController by lazy { findNavController(R.id.nav_sdk) }

    override fun initViews() {
        // When the intent has no extras, setGraph is skipped entirely.
        intent.extras?.let {
            with(navController.navInflater.inflate(R.navigation.nav_sdk)) {
                // maxSelections is read as an Int and passed on as a Long, while galleryType is
                // read as a Long. Missing keys become false, 0 or 0L by Bundle defaults.
                navController.setGraph(
                    this,
                    bundleOf(
                        "isShowDocumented" to it.getBoolean("isShowDocumented"),
                        "maxSelections" to it.getInt("maxSelections").toLong(),
                        "autoDismissOnMaxSelections" to it.getBoolean("autoDismissOnMaxSelections"),
                        "galleryType" to it.getLong("galleryType")
                    )
                )
            }
        }
    }

    override fun initData() {

    }

}
