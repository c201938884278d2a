/*
 * Shows a captured photo in a dialog, lets the user stamp it with the device's current address,
 * day and time, and coordinates, and returns the chosen image to the caller as a fragment result.
 * The photo URI and whether stamping is offered come from navigation arguments read in initViews.
 * drawLocation toggles the overlay and records in hasDrawLocation whether it was filled; sendImage
 * reads that flag to choose between the original URI and a new file rendered from the image
 * layout. If location services are off, a system dialog is shown, and onActivityResult retries
 * drawLocation after the user enables them.
 */
package com.pribelia.full.ui.main.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.util.TimeUtils
import com.pribelia.base.chat.util.toast
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.FragmentDrawLocationImageBinding
import com.pribelia.full.firebase.LocationTrackerHelper
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.SnackbarUtils
import com.pribelia.lite.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ConfirmImageFragment :
    Hilt_ConfirmImageFragment(R.layout.fragment_draw_location_image, ChatViewModel::class.java) {

    private val args: ConfirmImageFragmentArgs by navArgs()
    override fun setLayoutHeight() = 4
    override fun setViewModel() = BR.viewModel
    /**
     * True only while the overlay holds a successful lookup; sendImage renders the layout to a
     * file only when it is true.
     */
    private var hasDrawLocation = false
    /**
     * Overwritten from the navigation argument in initViews before any click can read it.
     */
    private var useDrawLocation = true

    override fun initData() {
    }

    override fun initViews() {
        useDrawLocation = args.useDrawLocation
        binding.ivPhoto.setImageURI(Uri.parse(args.uri))
        binding.ivInfoLocation.clickDebounce { drawLocation() }
        binding.tvLocationInfo.clickDebounce { drawLocation() }
        binding.btnSendImage.clickDebounce {
            sendImage()
        }
        binding.ivClose.clickDebounce {
            dismiss()
        }
        binding.tvRecapture.clickDebounce {
            // The SDK flag is cleared, then an empty OPEN_IMAGE_CAMERA result asks the caller to
            // capture again.
            NetAloSDK.cameraImageLaunched = false
            setFragmentResult("OPEN_IMAGE_CAMERA", bundleOf())
            dismiss()
        }
        binding.tvUseImage.clickDebounce {
            // With stamping allowed, the question layout is swapped for the stamping and save
            // controls; otherwise the original URI is returned at once.
            if (useDrawLocation) {
                binding.layoutAsk.isGone = true
                binding.layoutControl.isVisible = true
                binding.ivClose.isVisible = true
                binding.ivSave.isVisible = true
            } else {
                setFragmentResult(CONFIRM_CAPTURED_IMAGE, bundleOf("data" to Uri.parse(args.uri)))
                dismiss()
            }
        }
        binding.ivSave.clickDebounce {
            // The bitmap is drawn from the views on the main thread before switching to IO, where
            // only the gallery write runs; the snackbar needs the main dispatcher, and a failed
            // save shows nothing.
            val bm = binding.rlImage.drawToBitmap()
            lifecycleScope.launch(Dispatchers.IO) {
                if (AppUtils.saveToGallery(requireContext(), bm)) {
                    withContext(Dispatchers.Main) {
                        SnackbarUtils.with(requireView()).setMessage(getString(R.string.str_save_success)).showSuccess(true)
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun drawLocation() {
        val lm: LocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(lm)) {
            LocationTrackerHelper.getLocationEnableDialog(this, LOCATION_DIALOG_REQUEST_CODE)
            return
        }
        // A hidden overlay means this tap fills it; a visible one means this tap hides it, so both
        // tap targets act as a toggle.
        if (binding.layoutText.visibility == View.GONE)
            LocationTrackerHelper.getLastLocation({ it: Location? ->
                if (it == null) {
                    requireContext().toast(StringUtils.getString(R.string.str_location_not_found))
                } else {
                    try {
                        // The flag and visibility are set before the address lookup; if the
                        // lookup throws, the catch below hides the overlay again.
                        hasDrawLocation = true
                        binding.ivInfoLocation.setImageResource(R.drawable.ic_info_location)
                        binding.tvLocationInfo.setTextColor(Color.WHITE)
                        binding.layoutText.isVisible = true
                        val geocoder = Geocoder(requireContext(), Locale.getDefault())
                        // Only one result is requested; a null or empty list throws here and is
                        // handled by the catch, as is any Geocoder exception.
                        binding.tvAddress.text =
                            geocoder.getFromLocation(it.latitude, it.longitude, 1)!![0].getAddressLine(
                                0
                            )
                        val nowTime: String =
                            TimeUtils.toDate(System.currentTimeMillis(), "dd/MM/yyyy - hh:mm:ss")
                        // The weekday name from SimpleDateFormat "EEEE" in the default locale
                        // comes first, then a comma and the TimeUtils string.
                        binding.tvDateTime.text = "${
                            SimpleDateFormat("EEEE").format(
                                Date()
                            )
                        }, $nowTime"
                        binding.tvLatitude.text =
                            AppUtils.getSpannedText(getString(R.string.str_latitude, it.latitude.toString()))
                        binding.tvLongitude.text =
                            AppUtils.getSpannedText(getString(R.string.str_longitude, it.longitude.toString()))
                    } catch (e: Exception) {
                        // Restores the same hidden state as the toggle-off branch, so sendImage
                        // returns the unstamped photo.
                        hasDrawLocation = false
                        binding.ivInfoLocation.setImageResource(R.drawable.ic_info_location_disable)
                        binding.tvLocationInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_grey_959595))
                        binding.layoutText.isVisible = false
                        requireContext().toast(StringUtils.getString(R.string.str_location_not_found))

                    }
                }
            }, requireActivity())
        else {
            hasDrawLocation = false
            binding.ivInfoLocation.setImageResource(R.drawable.ic_info_location_disable)
            binding.tvLocationInfo.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_grey_959595))
            binding.layoutText.isVisible = false
        }
    }

    private fun sendImage() {
        // Without an overlay, the original URI is returned unchanged and no new file is written.
        if (!hasDrawLocation) {
            setFragmentResult(CONFIRM_CAPTURED_IMAGE, bundleOf("data" to Uri.parse(args.uri)))
            dismiss()
            return
        }
        // The image layout, overlay included, is rendered to a file; if createFileFromBitmap
        // returns null, nothing is sent and the dialog stays open.
        AppUtils.createFileFromBitmap(requireContext(), binding.rlImage.drawToBitmap())?.let {
            setFragmentResult(CONFIRM_CAPTURED_IMAGE, bundleOf("data" to it.toUri()))
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result from the location-enable dialog re-runs drawLocation; a cancel
        // leaves the overlay unchanged.
        if (requestCode == LOCATION_DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK)
            drawLocation()
    }

    override fun setupTheme() {
        binding.apply {
            getThemeHelperImpl().setThemeColorForViews(
                ivClose, btnSendImage
            )
        }
    }

    companion object {
        /**
         * Result key shared by the "use image" and send paths; the bundle's "data" entry holds the
         * image URI.
         */
        const val CONFIRM_CAPTURED_IMAGE = "CONFIRM_CAPTURED_IMAGE"
        /**
         * Passed to LocationTrackerHelper and matched in onActivityResult to recognise the
         * location-enable dialog's result.
         */
        const val LOCATION_DIALOG_REQUEST_CODE = 9999
    }
}
