package com.pribelia.lite.socket

import com.pribelia.lite.define.SocketState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Where the socket is: a collector gets the current state, then each change. A refused sign-in
 * ([SocketState.LOGIN_FAILED]) belongs to the session it refused: once the stored session token ([token]) is
 * another one, the state reads [SocketState.DISCONNECTED], so a collector started for the next session hears no
 * stale refusal.
 */
class SocketStateFlow(private val token: () -> String?) : Flow<SocketState> {
    private val state = MutableStateFlow<Pair<SocketState, String?>>(SocketState.DISCONNECTED to null)

    /** The token of the session the last refusal was for. */
    @Volatile
    private var refusedToken: String? = null

    private fun current(s: SocketState) =
        if (s == SocketState.LOGIN_FAILED && token() != refusedToken) SocketState.DISCONNECTED else s

    var value: SocketState
        get() = current(state.value.first)
        set(value) {
            if (value == SocketState.LOGIN_FAILED) refusedToken = token()
            state.value = value to refusedToken
        }

    override suspend fun collect(collector: FlowCollector<SocketState>) {
        state.map { current(it.first) }.distinctUntilChanged().collect(collector)
    }
}
