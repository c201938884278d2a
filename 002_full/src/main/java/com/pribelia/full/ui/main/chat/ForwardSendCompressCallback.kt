/*
 * A no-op compression callback that ignores all six of its arguments.
 */
package com.pribelia.full.ui.main.chat

val ForwardSendCompressCallback: (String?, Int, Int?, String?, String?, String?) -> Unit =
    { _, _, _, _, _, _ -> }
