/*
 * Drives the SDK gallery from start to finish. A fake provider under the "media" authority
 * supplies one photo, and NetAloSDK.openGallery starts SdkActivity from a bare host activity. The
 * test then taps the photo and the selected button in SelectMediaFragment. The host side is a
 * coroutine already waiting on netAloEvent; it must receive exactly the provider's path, and after
 * that the SDK activity must be finishing.
 */
package com.pribelia.full.ui.main.profile

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.pribelia.full.R
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.ui.sdk.SdkActivity
import com.pribelia.lite.entity.ui.local.LocalFileModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** JOBS.md 6: the host opens the gallery, the user picks a photo, and the host gets the file on the SDK bus. */
@RunWith(RobolectricTestRunner::class)
class MediaPickerTest {
    /** The device's media store with one photo. */
    class OnePhoto : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets the same single row whatever it asks for. The row holds five values, so
         * it only fits a projection of five columns in this order.
         */
        override fun query(uri: Uri, cols: Array<out String>?, sel: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(cols).apply { addRow(arrayOf(PHOTO, "beach.jpg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, 10L, 1L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, sel: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, sel: String?, args: Array<out String>?) = 0
    }

    companion object {
        const val PHOTO = "/sdcard/DCIM/beach.jpg"
    }

    /**
     * Alternates draining the main looper with a real 25 ms sleep for background threads, for up
     * to 400 rounds, then fails with AssertionError.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aPickedPhotoReachesTheHost() = runBlocking {
        Robolectric.setupContentProvider(OnePhoto::class.java, "media")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // UNDISPATCHED runs the body at once up to its first suspension, so the receiver is
        // already collecting before openGallery can deliver the pick.
        val picked = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) {
            withTimeout(30_000) { NetAloSDK.netAloEvent!!.receive<List<LocalFileModel>>().first() }
        }
        NetAloSDK.openGallery(host, maxSelections = 5, autoDismissOnMaxSelections = false)
        val activity = Robolectric.buildActivity(SdkActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val sheet = { activity.supportFragmentManager.findFragmentById(R.id.nav_sdk)!!.childFragmentManager.fragments
            .filterIsInstance<SelectMediaFragment>().first() }
        // The row that is tapped sits at adapter position 1; the click waits until that view
        // holder is laid out.
        waitUntil { sheet().binding.rcvSelectPhotos.findViewHolderForAdapterPosition(1) != null }
        sheet().binding.rcvSelectPhotos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The selected button is clicked only once the pick has enabled it.
        waitUntil { sheet().binding.rlSelected.isEnabled }
        sheet().binding.rlSelected.performClick()
        waitUntil { picked.isCompleted }
        assertEquals(listOf(PHOTO), picked.await().map { it.filePath })
        assertTrue(activity.isFinishing)
    }
}
