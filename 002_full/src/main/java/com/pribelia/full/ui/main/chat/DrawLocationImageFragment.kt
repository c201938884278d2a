/*
 * Shows the photo from the navigation argument uri and lets the user stamp it with their current
 * address, date and coordinates before sending or saving it. The user first chooses either to
 * recapture, which is signalled to the caller through a fragment result, or to use the image,
 * which reveals the controls. Tapping the location icon or its label toggles the overlay. The
 * hasDrawLocation flag records whether the overlay is shown, and sendImage reads it to choose
 * between rendering the image container to a new file and sending the original uri.
 */
package com.pribelia.full.ui.main.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Geocoder
import android.location.LocationManager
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
class DrawLocationImageFragment :
    Hilt_DrawLocationImageFragment<FragmentDrawLocationImageBinding, ChatViewModel>(
        R.layout.fragment_draw_location_image,
        ChatViewModel::class.java
    ) {

    override fun setLayoutHeight(): Int = 4

    override fun setViewModel(): Int = BR.viewModel

    companion object {
        /**
         * Passed to the location-enable dialog and matched again in onActivityResult, so both
         * places must use the same value.
         */
        const val LOCATION_DIALOG_REQUEST_CODE = 9999
    }

    private val args: DrawLocationImageFragmentArgs by navArgs()

    /**
     * True only while the overlay is visible with a resolved address; sendImage reads it to decide
     * whether to render the view or send the original uri.
     */
    private var hasDrawLocation: Boolean = false

    override fun initViews() {
        binding.ivPhoto.setImageURI(args.uri.toUri())

        binding.ivInfoLocation.clickDebounce { drawLocation() }
        binding.tvLocationInfo.clickDebounce { drawLocation() }
        binding.btnSendImage.clickDebounce { sendImage() }
        binding.ivClose.clickDebounce {
            dismiss()
        }
        binding.tvRecapture.clickDebounce {
            // Clears the SDK flag before emitting OPEN_IMAGE_CAMERA; the bundle is empty, so only
            // the key carries the request.
            NetAloSDK.cameraImageLaunched = false
            setFragmentResult(
                "OPEN_IMAGE_CAMERA",
                bundleOf()
            )
            dismiss()
        }
        binding.tvUseImage.clickDebounce {
            // Swaps the prompt for the controls; the close and save buttons stay hidden until this
            // runs.
            binding.layoutAsk.isGone = true
            binding.layoutControl.isVisible = true
            binding.ivClose.isVisible = true
            binding.ivSave.isVisible = true
        }
        binding.ivSave.clickDebounce {
            // The bitmap is captured on the calling thread because it reads views, and only the
            // gallery write runs on IO. The snackbar is posted back on Main, and only when saving
            // succeeds; a failure shows nothing.
            val bitmap = binding.rlImage.drawToBitmap()
            lifecycleScope.launch(Dispatchers.IO) {
                val success = AppUtils.saveToGallery(requireContext(), bitmap)
                if (success) {
                    withContext(Dispatchers.Main) {
                        SnackbarUtils.with(requireView())
                            .setMessage(getString(R.string.str_save_success))
                            .showSuccess(true)
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.ivClose, binding.btnSendImage
        )
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun drawLocation() {

        val lm: LocationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With location services off, the method raises the enable dialog and returns without
        // toggling; onActivityResult calls it again if the user accepts.
        if (!LocationManagerCompat.isLocationEnabled(lm)) {
            LocationTrackerHelper.getLocationEnableDialog(
                this,
                LOCATION_DIALOG_REQUEST_CODE
            )
            return
        }
        // Toggles the location overlay: show it with the current position, or hide it
        if (binding.layoutText.isGone) {
            // The overlay is hidden here, so this branch fetches a single fix and fills the
            // overlay from it in the callback.
            LocationTrackerHelper.requestSingleLocation(
                { location ->
                    if (location == null) {
                        requireContext().toast(StringUtils.getString(R.string.str_location_not_found))
                    } else {
                        try {
                            // Uses the first address line of the first geocoder result. A null
                            // list makes the !! throw and an empty list makes [0] throw; both land
                            // in the catch below and show the not-found toast.
                            val address = Geocoder(requireContext(), Locale.getDefault()).getFromLocation(
                                location.latitude, location.longitude, 1
                            )!![0].getAddressLine(0)

                            // The flag and overlay are set only once an address is found, so a
                            // failed lookup leaves the overlay hidden.
                            hasDrawLocation = true
                            binding.ivInfoLocation.setImageResource(R.drawable.ic_info_location)
                            binding.tvLocationInfo.setTextColor(Color.WHITE)
                            binding.layoutText.isVisible = true

                            binding.tvAddress.text = address

                            // The pattern uses hh, a 12-hour clock with no AM/PM marker. The
                            // weekday name comes from a separate format in the default locale and
                            // is prefixed with a comma before the date.
                            val date = TimeUtils.toDate(System.currentTimeMillis(), "dd/MM/yyyy - hh:mm:ss")
                            val dateOfWeek = SimpleDateFormat("EEEE").format(Date())
                            binding.tvDateTime.text = "$dateOfWeek, $date"

                            binding.tvLatitude.text = AppUtils.getSpannedText(
                                requireContext().getString(R.string.str_latitude, location.latitude.toString())
                            )

                            binding.tvLongitude.text = AppUtils.getSpannedText(
                                requireContext().getString(
                                    R.string.str_longitude,
                                    location.longitude.toString()
                                )
                            )
                        } catch (_: Exception) {
                            // Uses context? rather than requireContext, so the handler does not
                            // throw again when the fragment is no longer attached.
                            context?.toast(StringUtils.getString(R.string.str_location_not_found))
                        }
                    }
                }, requireActivity()
            )
        } else {
            // Hiding clears the flag, so a later send uses the untouched original image.
            hasDrawLocation = false
            binding.ivInfoLocation.setImageResource(R.drawable.ic_info_location_disable)
            binding.tvLocationInfo.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_grey_959595
                )
            )
            binding.layoutText.isVisible = false
        }
    }

    private fun sendImage() {
        if (hasDrawLocation) {
            // Renders rlImage together with the visible overlay. If the file cannot be created,
            // nothing is sent and the screen stays open.
            val bitmap = binding.rlImage.drawToBitmap()
            val imgFile = AppUtils.createFileFromBitmap(requireContext(), bitmap)
            if (imgFile != null) {
                viewModel.sendLocationImage(imgFile.toUri())
                dismiss()
            }
        } else {
            val uri = args.uri.toUri()
            viewModel.sendLocationImage(uri)
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and a cancelled dialog are ignored, leaving the overlay as it was.
        if (requestCode == LOCATION_DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            drawLocation()
        }
    }
}
