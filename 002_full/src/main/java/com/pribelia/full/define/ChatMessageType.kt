/*
 * Integer type codes for chat list rows: four standalone rows (time, first message, group update,
 * leave group) plus matching codes for own and partner messages of each kind. Every value is
 * distinct, so one code picks exactly one row layout.
 */
package com.pribelia.full.define

object ChatMessageType {
    const val TIME_MESSAGE = 0
    const val FIRST_MESSAGE = 10
    const val UPDATE_GROUP = 20
    const val LEAVE_GROUP = 30

    //Kiểu hiển thị tin nhắn của chính mình
    const val MY_MESSAGE_TEXT = 1
    const val MY_MESSAGE_IMAGE = 2
    const val MY_MESSAGE_AUDIO = 3
    const val MY_MESSAGE_CALL = 4
    const val MY_MESSAGE_VIDEO = 5
    const val MY_MESSAGE_REPLY = 6
    const val MY_MESSAGE_FORWARD = 7
    const val MY_MESSAGE_FILE = 8
    const val MY_MESSAGE_STICKER = 9

    /**
     * Own-message codes resume at 21, skipping 10 and 20, which FIRST_MESSAGE and UPDATE_GROUP
     * already use.
     */
    const val MY_MESSAGE_LOCATION = 21
    const val MY_MESSAGE_LIVE_LOCATION = 22
    const val MY_MESSAGE_SOS = 23
    const val MY_MESSAGE_GROUP_CALL = 24

    //Kiểu hiển thị tin nhắn của người khác to mình
    const val PARTNER_MESSAGE_TEXT = 11
    const val PARTNER_MESSAGE_IMAGE = 12
    const val PARTNER_MESSAGE_AUDIO = 13
    const val PARTNER_MESSAGE_CALL = 14
    const val PARTNER_MESSAGE_VIDEO = 15
    const val PARTNER_MESSAGE_REPLY = 16
    const val PARTNER_MESSAGE_FORWARD = 17
    const val PARTNER_MESSAGE_FILE = 18
    const val PARTNER_MESSAGE_STICKER = 19

    /**
     * Each partner code is its own-message code plus 10, e.g. MY_MESSAGE_LOCATION 21 pairs with
     * 31; 30 stays LEAVE_GROUP.
     */
    const val PARTNER_MESSAGE_LOCATION = 31
    const val PARTNER_MESSAGE_LIVE_LOCATION = 32
    const val PARTNER_MESSAGE_SOS = 33
    const val PARTNER_MESSAGE_GROUP_CALL = 34
}
