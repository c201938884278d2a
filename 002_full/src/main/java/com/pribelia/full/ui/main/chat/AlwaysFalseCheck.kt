/*
 * A single shared no-argument predicate that returns false on every call.
 */
package com.pribelia.full.ui.main.chat

object AlwaysFalseCheck:  () -> Boolean{
    override fun invoke(): Boolean {
        return false
    }
}
