/*
 * Implements Android's TextWatcher with all three callbacks left empty, so an instance attached to
 * a text field takes no action on any edit.
 */
package com.pribelia.full.ui.main.chat

import android.text.Editable
import android.text.TextWatcher

class ForwardMessageTextWatcher : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op override
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op override
    }

    override fun afterTextChanged(editable: Editable?) {
        // No-op override
    }
}
