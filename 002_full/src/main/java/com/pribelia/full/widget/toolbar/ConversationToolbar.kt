/*
 * Provides a call control bar that inflates its own layout and forwards debounced taps on the
 * camera, mic, speaker, end, accept and cancel controls to one listener. The show and enable
 * methods set the visibility and checked state of single controls. Four mode methods combine them
 * into preset layouts for incoming and outgoing audio and video calls. The query methods read the
 * checked state back from the toggles. The listener can be set at any time, because each handler
 * looks it up when the tap happens, and taps made while it is null are dropped.
 */
package com.pribelia.full.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.R

class ConversationToolbar : FrameLayout {

    /**
     * The handlers read this at tap time rather than at init, so a replacement listener takes
     * effect for every later tap.
     */
    private var mCallBack: DToolbarListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing true attaches the inflated views as children of this layout, so the later
        // findViewById calls on this view can find them.
        val view = LayoutInflater.from(context).inflate(R.layout.view_conversation_toolbar, this, true)

        view.findViewById<AppCompatToggleButton>(R.id.toggle_camera)?.apply {
            // isChecked is read inside the handler, so the listener gets the state the toggle
            // holds when the debounced click runs.
            clickDebounce {
                mCallBack?.onToggleCamera(isChecked)
            }
        }
        view.findViewById<AppCompatToggleButton>(R.id.toggle_mic)?.apply {
            clickDebounce {
                mCallBack?.onToggleMicro(isChecked)
            }
        }
        view.findViewById<AppCompatToggleButton>(R.id.toggle_speaker)?.apply {
            clickDebounce {
                mCallBack?.onToggleSpeaker(isChecked)
            }
        }
        view.findViewById<AppCompatImageView>(R.id.button_end)?.apply {
            clickDebounce {
                mCallBack?.onHangUp()
            }
        }
        view.findViewById<AppCompatImageView>(R.id.btnCallIncomingAccept)?.apply {
            clickDebounce {
                mCallBack?.onAccept()
            }
        }
        view.findViewById<AppCompatImageView>(R.id.btnCallIncomingCancel)?.apply {
            // Cancelling an incoming call reuses onHangUp, so the listener cannot tell a rejected
            // call from an ended one by the callback alone.
            clickDebounce {
                mCallBack?.onHangUp()
            }
        }
    }

    // Shows the incoming-call accept/cancel layout in place of the in-call layout
    fun showAcceptCancel(isShow: Boolean) {
        findViewById<LinearLayoutCompat>(R.id.layoutCalling)?.isVisible = !isShow
        findViewById<ConstraintLayout>(R.id.layoutCallIncoming)?.isVisible = isShow
    }

    fun showEndCall(isShow: Boolean) {
        findViewById<AppCompatImageView>(R.id.button_end)?.isVisible = isShow
    }

    fun showMic(isShow: Boolean) {
        findViewById<AppCompatToggleButton>(R.id.toggle_mic)?.isVisible = isShow
    }
    fun showMic(isShow: Boolean, isCheck: Boolean) {
        findViewById<AppCompatToggleButton>(R.id.toggle_mic)?.apply {
            isVisible = isShow
            isChecked = isCheck
        }
    }

    private fun enableMicro(isChecked: Boolean) {
        findViewById<AppCompatToggleButton>(R.id.toggle_mic)?.isChecked = isChecked
    }

    fun showSpeaker(isShow: Boolean) {
        findViewById<AppCompatToggleButton>(R.id.toggle_speaker)?.isVisible = isShow
    }

    fun showSpeaker(isShow: Boolean, isCheck: Boolean) {
        findViewById<AppCompatToggleButton>(R.id.toggle_speaker)?.apply {
            isVisible = isShow
            isChecked = isCheck
        }
    }

    private fun enableSpeaker(isChecked: Boolean) {
        findViewById<AppCompatToggleButton>(R.id.toggle_speaker)?.isChecked = isChecked
    }

    private fun showCamera(isShow: Boolean) {
        findViewById<AppCompatToggleButton>(R.id.toggle_camera)?.isVisible = isShow
    }
    fun showCamera(isShow: Boolean, isCheck: Boolean) {
        findViewById<AppCompatToggleButton>(R.id.toggle_camera)?.apply {
            isVisible = isShow
            isChecked = isCheck
        }
    }

    /**
     * Unlike enableMicro and enableSpeaker, this calls the listener before it sets the toggle, so
     * a camera change made from code still reaches onToggleCamera.
     */
    fun enableCamera(isChecked: Boolean) {
        mCallBack?.onToggleCamera(isChecked)
        findViewById<AppCompatToggleButton>(R.id.toggle_camera)?.isChecked = isChecked
    }

    /**
     * Only accept and cancel stay visible. The mic is left checked and the speaker unchecked, so
     * isAudioOn returns true and isSpeakerOn returns false until a tap changes them.
     */
    fun setAudioInMode() {
        showAcceptCancel(true)
        showMic(false)
        showSpeaker(false)
        showCamera(false)
        showEndCall(false)

        enableMicro(true)
        enableSpeaker(false)
    }

    fun setAudioOutMode() {
        showAcceptCancel(false)
        showMic(true)
        showSpeaker(true)
        showCamera(false)
        showEndCall(true)

        enableMicro(true)
        enableSpeaker(false)
    }

    /**
     * Unlike setAudioInMode, this leaves the checked states as they were, so the toggles keep
     * whatever was set last.
     */
    fun setVideoInMode() {
        showAcceptCancel(true)
        showMic(false)
        showSpeaker(false)
        showCamera(false)
        showEndCall(false)
    }

    /**
     * The visibility is the same as in setAudioOutMode; the only difference is that the speaker
     * toggle starts checked here.
     */
    fun setVideoOutMode() {
        showAcceptCancel(false)
        showMic(true)
        showSpeaker(true)
        showCamera(false)
        showEndCall(true)

        enableMicro(true)
        enableSpeaker(true)
    }

    /**
     * Returns false if the toggle is missing from the layout, the same as when it is unchecked.
     */
    fun isCameraOn(): Boolean {
        return findViewById<AppCompatToggleButton>(R.id.toggle_camera)?.isChecked ?: false
    }

    fun isSpeakerOn(): Boolean {
        return findViewById<AppCompatToggleButton>(R.id.toggle_speaker)?.isChecked ?: false
    }

    fun isAudioOn(): Boolean {
        return findViewById<AppCompatToggleButton>(R.id.toggle_mic)?.isChecked ?: false
    }

    /**
     * Passing null detaches the listener, so taps do nothing until a new one is set.
     */
    fun setDToolbarClickListener(listener: DToolbarListener?) {
        mCallBack = listener
    }
}
