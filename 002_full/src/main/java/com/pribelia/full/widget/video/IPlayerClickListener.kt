/*
 * Callback that ExoPlayerView uses to report whether playback controls are visible.
 */
package com.pribelia.full.widget.video

interface IPlayerClickListener {
    fun isShowController(isVisible: Boolean)
}
