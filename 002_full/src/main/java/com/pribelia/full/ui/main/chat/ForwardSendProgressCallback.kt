/*
 * A no-op progress callback that ignores all seven of its arguments.
 */
package com.pribelia.full.ui.main.chat

val ForwardSendProgressCallback: (String?, Long, Long, Int?, String?, String?, String?) -> Unit =
    { _, _, _, _, _, _, _ -> }
