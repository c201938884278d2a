/*
 * Loading-state provider that always returns false, meaning not loading.
 */
package com.pribelia.full.ui.main.chat

internal object NoMoreLoadingProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
