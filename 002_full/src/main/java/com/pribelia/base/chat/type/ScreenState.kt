package com.pribelia.base.chat.type

/**
 * What a screen is showing. INIT is the state before any load started: the state overlay
 * stays hidden, as for DATA and OTHER.
 */
enum class ScreenState {
    INIT,
    LOADING,
    DATA,
    EMPTY,
    ERROR,
    OTHER
}
