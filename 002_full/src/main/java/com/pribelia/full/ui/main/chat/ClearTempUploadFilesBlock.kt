/*
 * Gives ChatViewModel a block that only calls clearTempUploadFiles.
 */
package com.pribelia.full.ui.main.chat

fun ChatViewModel.onClearedBlock() {
    clearTempUploadFiles()
}
