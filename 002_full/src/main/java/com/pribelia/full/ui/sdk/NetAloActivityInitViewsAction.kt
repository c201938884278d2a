/*
 * Declares an empty lambda that does nothing when invoked.
 */
package com.pribelia.full.ui.sdk

internal val activityInitViewsAction = {}
