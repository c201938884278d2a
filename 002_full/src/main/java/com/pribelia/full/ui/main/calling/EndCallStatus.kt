package com.pribelia.full.ui.main.calling

/** Status of a call answer from the server: the callee accepted, or both sides are connecting. */
enum class EndCallStatus(val value: Int) {
    ANSWER(1),
    CONNECTING(2)
}
