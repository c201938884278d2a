/*
 * A callback that takes Unit and does nothing.
 */
package com.pribelia.full.ui.main.chat

import kotlin.Unit

object StopNoticeSosDone : ((Unit) -> Unit) {
    override fun invoke(p1: Unit) {
    }
}
