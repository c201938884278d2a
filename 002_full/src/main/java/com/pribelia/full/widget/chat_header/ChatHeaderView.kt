/*
 * Chat screen header that inflates its layout through data binding and switches between a normal
 * mode (title, avatar, member count or status, call icons) and a change-background mode. The
 * visibility of btnChangeBg acts as the mode flag. While it is shown, setHeader parks new chat
 * info instead of binding it, and the call-icon methods keep the call buttons hidden.
 * showChangeBackground enters the mode. hideChangeBackground leaves it, binds the parked info and
 * restores the header from the remembered groupType.
 */
package com.pribelia.full.widget.chat_header

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.full.databinding.ViewChatHeaderBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.local.prefs.PreferencesHelperImpl
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings
import javax.inject.Inject

@WithFragmentBindings
@AndroidEntryPoint
class ChatHeaderView : Hilt_ChatHeaderView {
    private lateinit var mBinding: ViewChatHeaderBinding


    @set:Inject
    internal lateinit var themeHelperImpl: ThemeHelperImpl

    @set:Inject
    internal lateinit var preferencesHelperImpl: PreferencesHelperImpl

    /**
     * Latest chat info received during change-background mode; hideChangeBackground binds it and
     * clears it.
     */
    private var storeUpdateItem: NeChatInfo? = null


    /**
     * Last non-null group type seen. A later chat info without a group leaves it unchanged, so
     * once set it is never reset to null. Type 4 keeps the call icons hidden.
     */
    private var groupType: Int? = null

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

    /**
     * Attaches the inflated layout as a child of this view, so every other method depends on
     * mBinding having been set here first.
     */
    private fun init(context: Context) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_chat_header, this, true)
        setupTheme()

    }

    /**
     * Binds at once only outside change-background mode. For example, with group type 2 or 4 the
     * status line shows getTotalMemberAndStatusOnline, while other types leave whatever
     * updateStatus last wrote.
     */
    fun setHeader(neChatInfo: NeChatInfo) {
        if (mBinding.btnChangeBg.isGone) {
            mBinding.item = neChatInfo
        } else {
            // Kept until the change-background mode is closed
            storeUpdateItem = neChatInfo
        }

        neChatInfo.neGroup?.let {
            this.groupType = it.type
        }

        groupType?.let {
            when (it) {

                2 -> mBinding.txtTotalMemberOrStatus.text =
                    neChatInfo.getTotalMemberAndStatusOnline
                4 -> mBinding.txtTotalMemberOrStatus.text =
                    neChatInfo.getTotalMemberAndStatusOnline
            }
        }
    }

    fun showCallIcon() {
        // Icons appear only outside change-background mode and for any group type other than 4.
        if (mBinding.btnChangeBg.isGone && groupType != 4) {
            mBinding.imgVoiceCall.isVisible = true
            mBinding.imgVideoCall.isVisible = true
        }

    }

    fun registerCallBack(callback: ViewChatHeaderCallBack) {
        mBinding.handlers = callback
    }

    /**
     * Does nothing in change-background mode, so it cannot reveal icons that mode hides.
     */
    fun isGroup(isGroup: Boolean = false) {
        if (!mBinding.btnChangeBg.isGone) {
            return
        }
        mBinding.imgVoiceCall.isGone = isGroup
        mBinding.imgVideoCall.isGone = isGroup
    }

    fun isNewContact(isNewContact: Boolean = false) {
        mBinding.layoutNewContact.isVisible = isNewContact
    }

    fun updateStatus(isOnline: Boolean? = false) {

        mBinding.txtTotalMemberOrStatus.text = if (isOnline == true) {
            StringUtils.getString(com.pribelia.lite.R.string.str_online_status)
        } else {
            StringUtils.getString(com.pribelia.lite.R.string.str_offline_status)
        }
    }


    fun initForSecret() {
        themeHelperImpl.setThemeColorForSecretChat(
            mBinding.imgBack,
            mBinding.imgVideoCall,
            mBinding.imgVoiceCall
        )

        mBinding.txtTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_secret_title,
            0
        )
    }

    fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            mBinding.imgBack,
            mBinding.imgVideoCall,
            mBinding.imgVoiceCall,
            mBinding.btnChangeBg
        )
    }

    fun hideCallAndVideo(isHide: Boolean = true) {
        // In change-background mode, or for type 4, both icons are hidden whatever isHide says.
        if (!mBinding.btnChangeBg.isGone || groupType == 4) {
            mBinding.imgVoiceCall.isVisible = false
            mBinding.imgVideoCall.isVisible = false
        } else {
            mBinding.imgVoiceCall.isVisible = !isHide
            mBinding.imgVideoCall.isVisible = !isHide
        }
    }

    fun hideActionBlock(isHide: Boolean) {
        mBinding.tvBlock.isVisible = !isHide
    }

    fun hideMemberOrStatus() {
        mBinding.txtTotalMemberOrStatus.isVisible = false
    }

    fun hideChangeBackground(isGroup: Boolean = false) {
        mBinding.btnChangeBg.isVisible = false
        mBinding.txtChangeBackground.isVisible = false
        mBinding.txtTitle.isVisible = true
        // Prefers the parked item and falls back to the currently bound one when nothing was
        // parked.
        mBinding.txtTitle.text =  storeUpdateItem?.getDisplayName?: mBinding.item?.getDisplayName
        mBinding.imgAvatar.isVisible = true
        mBinding.txtTotalMemberOrStatus.text = storeUpdateItem?.getTotalMemberAndStatusOnline?: mBinding.item?.getTotalMemberAndStatusOnline
        storeUpdateItem?.let { mBinding.item = it }
        storeUpdateItem = null

        // Types null, 1, 2 and 3 get their call icons back and the status line. showCallIcon
        // passes its check because btnChangeBg was hidden above. Type 4 gets only the status line,
        // and any other value gets neither.
        if (groupType == null || groupType == 1 || groupType == 3 || groupType == 2) {
            showCallIcon()
            mBinding.txtTotalMemberOrStatus.isVisible = true
        }

        if (groupType == 4) {
            mBinding.txtTotalMemberOrStatus.isVisible = true
        }
    }

    /**
     * Callers use this as the mode query, since btnChangeBg is visible only between
     * showChangeBackground and hideChangeBackground.
     */
    fun isBackgroundChangeVisible(): Boolean = mBinding.btnChangeBg.isVisible

    fun showLineDevide(isShow: Boolean) {
        mBinding.lineDevide.isVisible = isShow
    }

    fun applyBackground(backgroundUrl: String) {
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setCheckConnection(isConnected: Boolean) {
        mBinding.checkConnection.isVisible = !isConnected
    }

    /**
     * Uses invisible rather than gone for the avatar so its space is kept. btnChangeBg is shown
     * last, which switches the other methods into change-background behaviour.
     */
    fun showChangeBackground() {
        mBinding.txtTitle.isVisible = false
        hideCallAndVideo()
        hideMemberOrStatus()
        mBinding.imgAvatar.isInvisible = true
        mBinding.txtChangeBackground.isVisible = true
        mBinding.btnChangeBg.isVisible = true
    }

}
