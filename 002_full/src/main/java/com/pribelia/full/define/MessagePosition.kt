/*
 * A sealed set of four singletons, so a when over them needs no else branch.
 */
package com.pribelia.full.define

sealed class MessagePosition {
    object TOP : MessagePosition()
    object MID : MessagePosition()
    object BOTTOM : MessagePosition()
    object SINGLE : MessagePosition()
}
