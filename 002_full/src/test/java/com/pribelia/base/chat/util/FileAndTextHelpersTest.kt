/*
 * Checks the helpers behind the chat's file sizes, file names and links: sizes step by 1024 and
 * clamp negatives to zero, an extension is only what follows the last dot of the name itself, and
 * "0" or "null" ids count as unset.
 */
package com.pribelia.base.chat.util

import com.pribelia.base.chat.android_utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The size, file-name and link rules that the chat's file rows, uploads and media viewers rest on. */
class FileAndTextHelpersTest {
    @Test
    fun sizesStepBy1024AndNeverGoNegative() {
        // 1023 stays in bytes; 1024 is the first value to step up, and 1536 × 1024 divides twice
        // to 1.5 MB, with one decimal shown once a unit is reached.
        assertEquals("1023 B", ConvertUtil.convertSize(1023))
        assertEquals("1.0 KB", ConvertUtil.convertSize(1024))
        assertEquals("1.5 MB", ConvertUtil.convertSize(1536L * 1024))
        assertEquals("0 B", ConvertUtil.convertSize(-5))
    }

    @Test
    fun extensionsComeFromTheNameAfterItsLastDotOnly() {
        // Only the last dot counts, so "archive.tar.gz" splits into "archive.tar" and "gz".
        assertEquals("gz", FileUtils.getFileExtension("/data/archive.tar.gz"))
        assertEquals("archive.tar", FileUtils.getFileNameNoExtension("/data/archive.tar.gz"))
        // The dot in the directory "v1.2" is ignored, so README has no extension; a name that
        // starts with a dot keeps the whole name and has no extension.
        assertEquals("", FileUtils.getFileExtension("/data/v1.2/README"))
        assertEquals(".hidden", FileUtils.getFileNameNoExtension("/data/.hidden"))
    }

    @Test
    fun onlyDevicePathsAndUrisAreLocalAndUnsetIdsAreNotValid() {
        // Device file paths and content URIs are local, while an https link is not; "0" and the
        // literal text "null" are not valid ids.
        assertTrue("/storage/emulated/0/a.jpg".isLocalLink())
        assertTrue("content://media/external/images/1".isLocalLink())
        assertFalse("https://files.example/a.jpg".isLocalLink())
        assertFalse("0".isValid())
        assertFalse("null".isValid())
        assertTrue("42".isValid())
    }
}
