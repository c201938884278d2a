/*
 * A single shared back action that does nothing when invoked.
 */
package com.pribelia.full.basechat

internal object BackNoOp : () -> Unit {
    override fun invoke() {}
}
