package com.pribelia.full.ui.main.profile

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.pribelia.base.chat.android_utils.ImageUtils
import com.pribelia.base.chat.android_utils.UriUtils
import com.pribelia.lite.util.CompressUtil

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OpenCameraAction(
    private val fragment: SelectMediaFragment,
) : () -> Unit {
    override fun invoke() {
        // This catch surrounds only the launch call; the coroutine body runs later on an IO
        // thread, outside this try.
        try {
            // Creates a temp image file on the IO dispatcher, rotates its bitmap about its centre,
            // stores the file's Uri on the fragment, and launches the camera request with it.
            CoroutineScope(Dispatchers.IO).launch {
                val photoFileTemp = CompressUtil.createTempImageFile()

                // If no temp file is created, nothing further happens and the camera is not
                // launched.
                photoFileTemp?.let {
                    val getSize = ImageUtils.getSize(it.path)
                    ImageUtils.rotate(
                        ImageUtils.getBitmap(it.path),
                        ImageUtils.getRotateDegree(it.path),
                        getSize[0] / 2,
                        getSize[1] / 2,
                        true
                    )
                    // Set before launching, because the launch call reads fileUri back from the
                    // fragment.
                    fragment.fileUri = UriUtils.file2Uri(photoFileTemp)
                    fragment.getCameraImage.launch(fragment.fileUri)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
