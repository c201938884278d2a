/*
 * Starts eleven sync coroutines for a GroupFragment at once, each in its own launch so that one
 * collector suspending never holds up the others.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.syncEventBlock(
    fragment: GroupFragment
) {
    // Cancelling the receiver scope cancels all eleven child coroutines together.
    launch { syncEventPart1(fragment) }
    launch { syncEventPart2(fragment) }
    launch { syncEventPart3(fragment) }
    launch { syncEventPart4(fragment) }
    launch { syncEventPart5(fragment) }
    launch { syncEventPart6(fragment) }
    launch { syncEventPart7(fragment) }
    launch { syncEventPart8(fragment) }
    launch { syncEventPart9(fragment) }
    launch { syncEventPart10(fragment) }
    launch { syncEventPart11(fragment) }
}
