/*
 * Renders text as a 500×500 black-and-white QR bitmap inside a view model coroutine, then reports
 * the bitmap or the encoding error through the CallbackResult.
 */
package com.pribelia.full.ui.main.chat

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.util.CallbackResult

import kotlinx.coroutines.withContext

fun ChatViewModel.generateQrCode(text: String, callbackResult: CallbackResult<Bitmap>) {
    launchOnViewModelScope {

        val width = 500
        val height = 500

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val codeWriter = MultiFormatWriter()

        try {

            val bitMatrix = codeWriter.encode(text, BarcodeFormat.QR_CODE, width, height)
            // 500 × 500 gives 250,000 setPixel calls; each true matrix cell becomes a black pixel.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }

            // Only success switches to the main dispatcher; the error callback below runs in the
            // launching context.
            withContext(getPostExecutionThread.main) {
                callbackResult.callBackSuccess(bitmap)
            }

        } catch (ex: Exception) {
            Logger.d("generateQRCode: ${ex.message}")
            // A null message becomes the text "null" through toString().
            callbackResult.callBackError(ex.message.toString())
        }
    }
}
