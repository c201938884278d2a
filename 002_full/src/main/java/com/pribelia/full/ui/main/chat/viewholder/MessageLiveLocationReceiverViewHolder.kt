/*
 * Binds a received live-location chat message to its row: it sets the data-binding variables,
 * shows a map snapshot at a fixed 300 by 130 dp, colours the countdown from the theme, and
 * switches the row between an ended state and an active state with a running timer. When groupType
 * is 1, the snapshot is read from an encrypted cache kept per message under the secret folder. If
 * that file is missing, it is downloaded on an IO coroutine, saved encrypted, and loaded on the
 * main thread. Other group types load the image straight from its URL. The only state kept across
 * binds is downloadJob, which bind cancels before it sets up the new message.
 */
package com.pribelia.full.ui.main.chat.viewholder

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pribelia.base.chat.adapter.BaseViewHolder
import com.pribelia.base.chat.android_utils.SizeUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.full.databinding.RowMessageLiveLocationReceiverBinding
import com.pribelia.full.define.MessagePosition
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.AbstractItemClickListener
import com.pribelia.full.widget.countdown.TickTockView
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.handlefile.DownloadRepository
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * groupType picks how the image is found: 1 uses the encrypted local cache with a download
 * fallback, and any other value uses the URL directly.
 */
class MessageLiveLocationReceiverViewHolder(private val context: Context, val _binding: RowMessageLiveLocationReceiverBinding,
                                             private val contentClickListener: AbstractItemClickListener,
                                             private val groupRepository: GroupRepository,
                                             private val themeHelperImpl: ThemeHelperImpl,
                                             private val groupType: Int,
                                             private val downloadRepository: DownloadRepository) : BaseViewHolder<ViewDataBinding>(_binding) {

    /**
     * Holds the coroutine that fetches a missing secret-chat image for the current bind, or null
     * when no download was started.
     */
    private var downloadJob: Job? = null

    /**
     * Does nothing when message is null. The message, pin flag and position go into the layout's
     * binding variables before the image, timer and click handlers are set up.
     */
    fun bind(message: NeMessage?, messagePosition: MessagePosition, isPinMessage: Boolean, avatarCallback: () -> Unit) {
        // A recycled holder may still have a download running for its previous message, so that
        // job is cancelled first.
        message?.let { msg ->
            downloadJob?.cancel()
            downloadJob = null
            _binding.item = msg
            _binding.isPinMessage = isPinMessage
            _binding.messagePosition = messagePosition
            msg.attachment?.liveLocation?.let { liveLocation ->
                liveLocation.imageUrl?.let { url ->
                    if (groupType == 1) {
                        // Secret chat: the image is cached encrypted in the secret folder
                        val uid = url.split("/").last()
                        // The cache path is the secret folder, then the message id, then the last
                        // URL segment. For example, url a/b/f.jpg on message 7 gives <secret
                        // folder>/7/f.jpg.
                        val localImageSecretPath =
                            FileUtils.getSecretFolderPath().plus("/").plus(msg.id).plus("/").plus(uid)
                        // If the file is already cached, it is shown at once and no download job
                        // is created.
                        if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(localImageSecretPath)) {
                            _binding.ivPhoto.layoutParams.apply {
                                width = SizeUtils.dp2px(300f)
                                height = SizeUtils.dp2px(130f)
                            }
                            _binding.ivPhoto.loadImage(localImageSecretPath)
                        } else {
                            // The download runs on IO. Only the view updates are switched to Main
                            // with withContext, because views must be changed on the main thread.
                            downloadJob = CoroutineScope(Dispatchers.IO).launch {
                                val listLink = arrayListOf<String>()
                                listLink.add(url.getFileUrl().orEmpty())
                                downloadRepository
                                    .downloadFiles(listLink)
                                    .collect(object : FlowCollector<ApiResponse<ResponseBody>> {
                                        override suspend fun emit(value: ApiResponse<ResponseBody>) {
                                            if (value is ApiResponseSuccess) {
                                                // Only a success response with a non-null body is
                                                // saved. It is written under the same folder and uid
                                                // that the cache check uses, so a later bind of this
                                                // message can find it locally.
                                                value.data?.let { body ->
                                                    val path = FileUtils.saveEncryptedFileToLocal(
                                                        body,
                                                        FileUtils.getSecretFolderPath().plus("/").plus(msg.id),
                                                        uid
                                                    )
                                                    withContext(Dispatchers.Main){
                                                        _binding.ivPhoto.layoutParams.apply {
                                                            width = SizeUtils.dp2px(300f)
                                                            height = SizeUtils.dp2px(130f)
                                                        }
                                                        _binding.ivPhoto.loadImage(path)
                                                    }
                                                }
                                            } else if (value is ApiResponseError) {
                                            }
                                        }
                                    })
                            }
                        }
                    } else {
                        // Other chats: load from the url directly
                        val temp = url.split("/")
                        // A url that splits into more than two parts is used as it is. For
                        // example, a/b/c gives 3 parts and is kept, while x/y gives 2 and goes
                        // through getFileUrl.
                        val isTemp = temp.size > 2
                        val urlImage = if (isTemp) {
                            url
                        } else {
                            url.getFileUrl()
                        }
                        _binding.ivPhoto.layoutParams.apply {
                            width = SizeUtils.dp2px(300f)
                            height = SizeUtils.dp2px(130f)
                        }
                        _binding.ivPhoto.loadImage(urlImage)
                    }
                }
            }
            // This uses plain let, not ?.let, so the block runs on null too. The countdown text is
            // cleared only when startTimeLocation is null; otherwise it is left for the tick
            // listener to fill.
            msg.attachment?.liveLocation?.startTimeLocation.let {
                if (it.isNull()) {
                    _binding.tvCountDown.text = ""
                }
            }
            // The label and the timer take their colours from the theme's main and sub colours on
            // every bind, so a recycled row follows the current theme.
            _binding.tvCountDown.setTextColor(themeHelperImpl.getMainColor().getThemeColor())
            _binding.timerCountdown.apply {
                setNormalColor(
                    themeHelperImpl.getMainColor().getThemeColor(),
                    themeHelperImpl.getSubColor().getThemeColor()
                )
            }
            themeHelperImpl.setThemeColorForViews(_binding.imgSortPinMessage)
            // Status 2: live location sharing has ended
            if (msg.attachment?.liveLocation?.statusLiveLocation == 2){
                // The ended state hides the indicator, timer, countdown text and SOS icon, and
                // shows the ended labels.
                _binding.ivIndicator.visibility = View.GONE
                _binding.timerCountdown.visibility = View.GONE
                _binding.tvCountDown.visibility = View.GONE
                _binding.ivSos.visibility = View.GONE
                _binding.tvShareLiveLocationTitle.text = StringUtils.getString(R.string.text_live_location)
                _binding.tvShareLiveLocationDescription.text = StringUtils.getString(R.string.text_ended)
                // The timer is stopped in both branches, so a countdown started for a previously
                // bound message does not keep running in this row.
                _binding.timerCountdown.stop()
            }
            else {
                // In the active state the SOS icon is INVISIBLE rather than GONE, so it still
                // takes up its space in the layout.
                _binding.ivSos.visibility = View.INVISIBLE
                _binding.ivIndicator.visibility = View.VISIBLE
                _binding.timerCountdown.visibility = View.VISIBLE
                _binding.tvCountDown.visibility = View.VISIBLE
                _binding.tvShareLiveLocationTitle.text = StringUtils.getString(R.string.str_live_trip_title)
                _binding.tvShareLiveLocationDescription.text = StringUtils.getString(R.string.str_live_trip_description)
                _binding.timerCountdown.stop()
                // The timer is started only when both the start and end times are present.
                // Otherwise it stays stopped, with the active labels showing.
                msg.attachment?.liveLocation?.startTimeLocation?.let { startTime ->
                    msg.attachment?.liveLocation?.endTimeLocation?.let { endTime ->
                        val tickTimer = msg.attachment?.liveLocation?.startTimeLocation?.toLong() ?: 0L
                        // Inside these lets both times are non-null, so the 0L fallbacks are not
                        // reached here.
                        val endTimer = msg.attachment?.liveLocation?.endTimeLocation?.toLong() ?: 0L
                        _binding.timerCountdown.setOnTickListener(object : TickTockView.OnTickListener {
                            override fun onTick(timeRemainingInMillis: Long) {
                                try {
                                    // Each tick formats the remaining milliseconds into the
                                    // countdown label. An exception while formatting is caught,
                                    // and the label keeps its last text.
                                    _binding.tvCountDown.text =  AppUtils.calculatorDurationForLiveLocation(timeRemainingInMillis)
                                }catch (e: Exception){}
                            }
                            override fun onFinish() {
                            }
                        })
                        _binding.timerCountdown.start(tickTimer, endTimer)
                    }
                }
            }

            // A tap on the snapshot is ignored when the message has no attachment. Otherwise the
            // attachment's location and the message are passed to the click listener.
            _binding.ivPhoto.clickDebounce {
                msg.attachment?.let { it ->
                    contentClickListener.onLocationClick(it.location, neMessage = msg)
                }
            }
            // The avatar tap is debounced and simply calls the callback supplied by the caller.
            _binding.ivAvatarReceiver.clickDebounce {
                avatarCallback()
            }
        }
    }
}
