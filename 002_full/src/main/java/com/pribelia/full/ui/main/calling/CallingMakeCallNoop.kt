/*
 * A function value that does nothing when invoked, for call paths.
 */
package com.pribelia.full.ui.main.calling

internal val CallingMakeCallNoop: () -> Unit = {}
