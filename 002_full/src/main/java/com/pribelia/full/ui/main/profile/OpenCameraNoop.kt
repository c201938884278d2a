/*
 * A camera-open action whose invocation does nothing and returns Unit.
 */
package com.pribelia.full.ui.main.profile

internal object OpenCameraNoop : () -> Unit {
    override fun invoke() = Unit
}
