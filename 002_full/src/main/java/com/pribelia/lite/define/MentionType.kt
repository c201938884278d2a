package com.pribelia.lite.define

/** Whose bubble a mention is drawn in, which decides the colour of the mention span. */
enum class MentionType {
    MINE,
    PARTNER,
    REPLY
}
