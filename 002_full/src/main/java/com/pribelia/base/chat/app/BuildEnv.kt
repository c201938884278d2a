package com.pribelia.base.chat.app

import com.pribelia.full.BuildConfig

/**
 * Build checks read from the SDK's BuildConfig. The build environment flavour is "prod" or
 * "dev"; logs are written everywhere except in production.
 */
fun isProduction(): Boolean = BuildConfig.FLAVOR_buildEnv == "prod"

fun isRelease(): Boolean = BuildConfig.BUILD_TYPE == "release"

fun isShowLog(): Boolean = !isProduction()
